/*
 * Shows a handwritten memo page and allows light editing of it. A ModulePaper holds the page
 * content and the cursor, and ViewPreviewMemo draws it. Toolbar buttons insert line breaks, spaces
 * and icons, delete a unit, change the paper background, or hand the page to ActEditor. The memo's
 * file name, title and row id are kept in HandwriteMemoRealmHelper; onCreate fills them from the
 * launching Intent or from saved state, then loads the paper or sets a default background. While
 * the activity is resumed, a 20 ms Handler loop drives cursor blinking and auto-scroll, and every
 * edit sets mModify, which the back key checks before it discards changes.
 */
package jp.co.velbemex.android.handwritelib.preview;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.ausmart.handwrite.paper.ModulePaper;
import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.editor.ActEditor;
import jp.co.velbemex.android.handwritelib.enhancing.SelectIconSample;
import jp.co.velbemex.android.handwritelib.enhancing.SelectPaperSample;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;

public class ActPreview extends AppCompatActivity implements
        SelectIconSample.OnEmojiClickListener {

    /**
     * Shared with ViewPreviewMemo, which reads it directly for drawing, cursor position and scroll
     * limits; created in onCreate and released in onDestroy.
     */
    public ModulePaper mPaper;
    /**
     * Self-rescheduling tick built in onResume; onPause sets it to null and clears mOnRunnable,
     * which together end the loop.
     */
    Runnable mUpdateImage;
    ViewPreviewMemo mViewPreviewMemo;
    LinearLayout mToolbarLayout;
    DisplayMetrics mMetrics;
    ImageButton mButtonSave;
    ImageButton mButtonEdit;
    ImageButton mButtonSheet;
    ImageButton mButtonBack;
    ImageButton mButtonIcon;
    ImageButton mButtonCr;
    ImageButton mButtonSpace;
    /**
     * Created on the activity's thread, so posted callbacks run on the UI thread, where views may
     * be changed.
     */
    Handler mHandler = new Handler();
    private HandwriteMemoRealmHelper mHandwriteMemoRealmHelper;
    /**
     * True once the page has unsaved changes; a back press then asks before finishing. Cleared
     * after each saveData call.
     */
    boolean mModify;
    SelectIconSample mSelectIconSample;
    private FrameLayout mEmojiKeyboard;
    /**
     * Mirrors the resumed state: set at the end of onResume and cleared in onPause.
     */
    boolean mOnActive = false;
    /**
     * Guards the blink loop: the tick re-posts itself only while this is true, so clearing it in
     * onPause stops the loop at the next tick.
     */
    private boolean mOnRunnable;
    /**
     * Logical state of the emoji panel; it turns false only after the hide animation ends, so a
     * toggle during that animation calls hide again instead of show.
     */
    private boolean mShownEmojiKeyboard = false;
    /**
     * Hides the panel only when the slide-out animation finishes; setting GONE earlier would cut
     * the animation off.
     */
    private Animation.AnimationListener mHideEmojiKeyboardAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Posting defers the visibility change until after the animation callback has
            // returned.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mEmojiKeyboard.setVisibility(View.GONE);
                    mShownEmojiKeyboard = false;
                }
            });
        }
    };
    private Context mContext;
    /**
     * Assigned on each custom icon click and then passed to loadBitmapFromContentUri.
     */
    ContentResolver cr;

    private void toggleEmojiKeyboard() {
        if (mShownEmojiKeyboard) {
            hideEmojiKeyboard();
        } else {
            showEmojiKeyboard();
        }
    }

    /**
     * The panel is made visible before the animation starts, because an animation on a GONE view
     * is not seen.
     */
    private void showEmojiKeyboard() {
        mEmojiKeyboard.setVisibility(View.VISIBLE);
        mShownEmojiKeyboard = true;

        Animation anim = AnimationUtils.loadAnimation(this,
                R.anim.handwrite_show);
        mEmojiKeyboard.startAnimation(anim);
    }

    /**
     * The panel stays visible while this animation runs; the listener then sets it GONE and clears
     * mShownEmojiKeyboard.
     */
    private void hideEmojiKeyboard() {
        Animation anim = AnimationUtils.loadAnimation(this,
                R.anim.handwrite_hide);
        anim.setAnimationListener(mHideEmojiKeyboardAnimationListener);
        mEmojiKeyboard.startAnimation(anim);
    }

    @Override
    public void onEmojiClick(int id) {
        // An id of -1 is the panel's close request and is not a drawable resource.
        if (id == -1) {
            hideEmojiKeyboard();
        } else {
            // Any other id is treated as a drawable resource, and its bitmap is added to the page
            // as a new icon unit.
            Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(id)).getBitmap();
            mPaper.addNewIconUnit(bmp);
            mModify = true;
            // invalidate redraws at once instead of waiting for the blink loop to request a
            // redraw.
            mViewPreviewMemo.invalidate();
        }
    }

    /**
     * Custom icons arrive as a URI string. loadBitmapFromContentUri returns null when reading
     * fails, and then nothing is added.
     */
    @Override
    public void onEmojiClick(String path) {
        cr = getContentResolver();
        Bitmap bmp = null;
        bmp = loadBitmapFromContentUri(cr, Uri.parse(path));
        if (bmp == null) {
            return;
        }
        mPaper.addNewIconUnit(bmp);
        mModify = true;
        mViewPreviewMemo.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        //-----------------------
        // Realm ヘルパーの生成
        //-----------------------
        mHandwriteMemoRealmHelper = new HandwriteMemoRealmHelper(mContext);

        //-----------------------
        // Intentからデータを取得
        //-----------------------
        Intent i = getIntent();

        //-----------------------
        // レイアウト選択
        //-----------------------
        setContentView(R.layout.handwrite_preview);

        // Read once here; the scaled density is passed to ModulePaper as its scale factor.
        mMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mMetrics);

        mEmojiKeyboard = findViewById(R.id.emoji_keyboard);
        // The icon picker is placed inside the emoji_keyboard container, which starts hidden.
        mSelectIconSample = new SelectIconSample(this);
        ((ViewGroup)findViewById(R.id.emoji_keyboard)).addView(mSelectIconSample);
        mEmojiKeyboard.setVisibility(View.GONE);

        // On a fresh launch the file name, title and row id come from the Intent. A missing title
        // falls back to the default string resource, and a missing row id becomes -1.
        if (savedInstanceState == null) {
            // 指定されたファイル名、タイトル名、行IDをセット
            mHandwriteMemoRealmHelper.setMemoFileName(i.getStringExtra("filename"));
            String strTitleName = i.getStringExtra("titlename");
            if (strTitleName == null) {
                strTitleName = getResources().getString(R.string.handwrite_title_name_default);
            }
            mHandwriteMemoRealmHelper.setMemoTitleName(strTitleName);
            mHandwriteMemoRealmHelper.setId(i.getLongExtra("rowid", -1));
        } else {
            // ファイル名、タイトル名を復元
            mHandwriteMemoRealmHelper.setMemoFileName(savedInstanceState.getString("filename"));
            mHandwriteMemoRealmHelper.setMemoTitleName(savedInstanceState.getString("titlename"));
            // After recreation the row id is not restored and is reset to -1.
            mHandwriteMemoRealmHelper.setId(-1);
        }

        // The blink loop stays off until onResume.
        mOnRunnable = false;
        //-----------------------------
        // 処理の要となる用紙オブジェクトの準備
        //-----------------------------
        mPaper = new ModulePaper(this, mMetrics.scaledDensity);
        // 起動パラメータに合わせて、処理に渡す用紙データをセット
        if (mHandwriteMemoRealmHelper.getMemoFileName() == null) {
            // A null file name means a new memo, so only the default background is set; otherwise
            // the stored page is loaded from that file.
            mPaper.setPaperBgDef();
        } else {
            mPaper.loadPaper(mHandwriteMemoRealmHelper.getMemoFileName());
        }

        //-----------------------------
        // 各種コントローラーからパーツを取得
        //-----------------------------
        // レイアウトに配置したビューの識別名を元にオブジェクトを特定
        mToolbarLayout = findViewById(R.id.layout_preview_toolbar);
        mViewPreviewMemo = findViewById(R.id.viewPreviewMemo);
        // This call must come before the first draw or size change, because the view dereferences
        // this activity's mPaper and toolbar at those points.
        mViewPreviewMemo.setActivity(this);
        mButtonSave = findViewById(R.id.preview_btn_save);
        // 保存ボタンのクリック処理
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            // Every toolbar action first reads the upgrade_storage_completed preference, which
            // defaults to false. When it is not set, Save finishes the activity without saving,
            // and the other buttons ignore the click.
            public void onClick(View v) {



                // アプリアップデート際に移行完了が終わっていないことを考慮
                if (!PreferenceHelper.read(ActPreview.this, "upgrade_storage_completed", false)) {
                    finish();
                    return;
                }


                // getId is read only after saveData, so the caller receives whatever row id the
                // helper holds once saving is done.
                mHandwriteMemoRealmHelper.saveData(mPaper);
                mModify = false;
                Intent intent = new Intent();
                intent.putExtra("rowid", mHandwriteMemoRealmHelper.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mButtonEdit = findViewById(R.id.preview_btn_editor);
        mButtonEdit.setOnClickListener(new View.OnClickListener() {
            // The page reaches ActEditor through a temporary paper file, not through the Intent;
            // request 6 in onActivityResult reads that file back and deletes it.
            public void onClick(View v) {


                // アプリアップデート際に移行完了が終わっていないことを考慮
                if (!PreferenceHelper.read(ActPreview.this, "upgrade_storage_completed", false)) {
                    return;
                }


                // 一時オブジェクトを書き出す
                mPaper.saveTmpPaper(ActPreview.this);

                Intent intent;
                intent = new Intent(ActPreview.this, ActEditor.class);
                intent.putExtra("filename", mHandwriteMemoRealmHelper.getMemoFileName());
                intent.putExtra("titlename", mHandwriteMemoRealmHelper.getMemoTitleName());
                // Request code 6 is matched in onActivityResult.
                startActivityForResult(intent, 6);
            }
        });

        mButtonSheet = findViewById(R.id.preview_btn_sheet);
        mButtonSheet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // アプリアップデート際に移行完了が終わっていないことを考慮
                if (!PreferenceHelper.read(ActPreview.this, "upgrade_storage_completed", false)) {
                    return;
                }


                // The flag is set before a paper is chosen, so cancelling the picker still leaves
                // the memo marked as modified.
                mModify = true;
                //---------------------------
                // アクティビティの起動
                //---------------------------
                Intent intent = new Intent(ActPreview.this, SelectPaperSample.class);
                // Request code 2 returns the chosen background index.
                startActivityForResult(intent, 2);
            }
        });

        mButtonBack = findViewById(R.id.preview_btn_back);
        // 削除ボタンのクリック処理
        mButtonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // アプリアップデート際に移行完了が終わっていないことを考慮
                if (!PreferenceHelper.read(ActPreview.this, "upgrade_storage_completed", false)) {
                    return;
                }


                // カーソルの直前のCRまたは画像を削除
                mPaper.deleteCurrentUnit();
                mViewPreviewMemo.invalidate();
                mModify = true;
            }
        });


        mButtonIcon = findViewById(R.id.preview_btn_icon);
        // アイコンボタンのクリック処理
        mButtonIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // アプリアップデート際に移行完了が終わっていないことを考慮
                if (!PreferenceHelper.read(ActPreview.this, "upgrade_storage_completed", false)) {
                    return;
                }


                // 絵文字画面の表示切り替え
                toggleEmojiKeyboard();
            }
        });

        mButtonCr = findViewById(R.id.preview_btn_enter);
        mButtonCr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // アプリアップデート際に移行完了が終わっていないことを考慮
                if (!PreferenceHelper.read(ActPreview.this, "upgrade_storage_completed", false)) {
                    return;
                }


                mModify = true;
                // CRコードを挿入
                mPaper.addCrUnit();
                // 画面の再描画
                mViewPreviewMemo.invalidate();
            }
        });


        mButtonSpace = findViewById(R.id.preview_btn_space);
        mButtonSpace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // アプリアップデート際に移行完了が終わっていないことを考慮
                if (!PreferenceHelper.read(ActPreview.this, "upgrade_storage_completed", false)) {
                    return;
                }


                mModify = true;
                // スペースを挿入
                mPaper.addSpaceUnit();
                // 画面の再描画
                mViewPreviewMemo.invalidate();
            }
        });
        // スクリーンナビゲーショントラッキング用
        StatUtil.sendScreenView(getApplicationContext(), "HandMemoPaper");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set before the Runnable is built, because the Runnable checks it on every tick.
        mOnRunnable = true;

        //----------------
        // タイマー開始
        //----------------
        // 点滅カーソル用タイマーの開始
        mUpdateImage = new Runnable() {
            @Override
            public void run() {
                // Each tick advances the cursor blink, may scroll the view, and then re-posts
                // itself 20 ms later, which is nominally 50 ticks a second. removeCallbacks first
                // keeps at most one copy pending.
                if (mOnRunnable) {
                    mViewPreviewMemo.run();
                    mHandler.removeCallbacks(mUpdateImage);
                    mHandler.postDelayed(mUpdateImage, 20);
                }
            }
        };
        // The first tick is delayed by 20 ms, like the ticks that follow it.
        mHandler.postDelayed(mUpdateImage, 20);
        mOnActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A tick that is already pending may still run once, but it sees false and does not
        // re-post.
        mOnRunnable = false;
        mUpdateImage = null;
        mOnActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the paper's data through recycleAll and deletes any temporary paper file left
        // from an editor round-trip.
        if (mPaper != null) {
            // 用紙データの解放
            mPaper.recycleAll();
            // 一時データを削除
            mPaper.deleteTmpPaper(this);
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes are 6 for the editor, 2 for the paper background picker, 7 for the custom
        // icon screen, and 3 for an icon returned as a drawable id.
        switch (requestCode) {
            case 6:
                // The edited page replaces the current one only on RESULT_OK. On a cancel, the
                // temporary file stays until onDestroy deletes it.
                if (resultCode == RESULT_OK) {
                    // 作業用一時オブジェクトを読み込む
                    mPaper.loadTmpPaper(this);
                    // 作業用一時オブジェクトを削除
                    mPaper.deleteTmpPaper(this);

                    // A result without the modify extra keeps mModify as it was; this branch never
                    // clears the flag.
                    boolean b = intent.getBooleanExtra("modify", false);
                    if (b) {
                        mModify = true;
                    }
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    // A missing index falls back to 1.
                    int idx = intent.getIntExtra("paperIndex", 1);
                    mPaper.setPaperBgId(idx);
                }
                break;

            case 7://カスタムアイコン
                // initViews is called on the icon panel for any result code, including a cancel.
                mSelectIconSample.initViews();
                break;

            case 3:
                if (resultCode == RESULT_OK) {

                    // The paperbg extra is used as a drawable resource id; 0 means no resource and
                    // adds nothing.
                    int paperId = intent.getIntExtra("paperbg", 0);

                    if (paperId != 0) {

                        //絵文字の追加
                        Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(paperId)).getBitmap();
                        mPaper.addNewIconUnit(bmp);
                        mModify = true;
                        mViewPreviewMemo.invalidate();
                    }
                }

                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the file name and title are saved. The row id and the paper are not, so onCreate
        // reloads the paper from the file and sets the id to -1.
        super.onSaveInstanceState(outState);
        // ファイル名、タイトル名をバックアップ
        outState.putString("filename", mHandwriteMemoRealmHelper.getMemoFileName());
        outState.putString("titlename", mHandwriteMemoRealmHelper.getMemoTitleName());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate and sets the same two values that onCreate already restored from
        // this bundle.
        super.onRestoreInstanceState(savedInstanceState);

        // ファイル名、タイトル名を復元
        mHandwriteMemoRealmHelper.setMemoFileName(savedInstanceState.getString("filename"));
        mHandwriteMemoRealmHelper.setMemoTitleName(savedInstanceState.getString("titlename"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes that the activity declares it handles.
        // The flag is set whenever orientation is landscape or portrait, whatever actually
        // changed; for example, another declared change made while in portrait still saves. Only
        // an undefined orientation with an undefined keyboard state skips the save.
        boolean flg = false;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            flg = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            flg = true;
        } else if (newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
            // ハードウェアキーボード非表示状態
            flg = true;
        } else if (newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {
            // ハードウェアキーボード表示状態
            flg = true;
        }

        if (flg) {
            // Saving clears mModify, so a later back press exits without the discard dialog.
            mHandwriteMemoRealmHelper.saveData(mPaper);
            mModify = false;
        }
    }

    //	***********************************************
    //	メールや他のアプリにBitmapを渡すインテントを発行
    //	***********************************************
    private void shareBitmap(Context context, Bitmap bmp) {
        // Writes the page as a PNG beside the memo file and offers it to other apps. The name
        // swaps ".mmd" for ".png", e.g. "memo.mmd" becomes "memo.png", and a null memo file name
        // throws NullPointerException. PNG is lossless, so the quality value 100 has no effect.
        // When no app can receive it, the method returns without notice; when writing fails, the
        // error is shown in a toast.
        Intent intent = null;
        Uri uri = null;
        String pictPath = null;
        pictPath = mHandwriteMemoRealmHelper.getMemoFileName().replace(".mmd", ".png");

        FileOutputStream fos = null;
        try {
            // The PNG is fully encoded in memory before the output file is opened.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            byte[] bmpByte = bos.toByteArray();
            bos.close();
            fos = new FileOutputStream(pictPath);
            fos.write(bmpByte, 0, bmpByte.length);
            fos.flush();
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            uri = AppFileUtil.getShareUri(intent, context, new File(pictPath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                // A null chooser title leaves the title to the system.
                context.startActivity(Intent.createChooser(intent, null));
            } catch (android.content.ActivityNotFoundException ex) {
            }

        } catch (FileNotFoundException e) {
            Toast.makeText(context, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            Toast.makeText(context, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            return;
        } finally {
            // The file stream is closed even when writing fails, and an error on close is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns 1 when s is empty or only whitespace after trimming, and 0 otherwise; for example, "
     * " gives 1 and " a" gives 0. A null argument throws NullPointerException at trim.
     */
    public final int checkBrank(String s) {
        s = s.trim();
        if (s.equals("") || s == null) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With unsaved changes, Back shows a Yes/No dialog and returns false without
                // calling super, so the activity stays open unless Yes calls finish; No just
                // closes the dialog.
                if (mModify) {
                    // (YES/NO)を選択するダイアログを表示
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.handwrite_dialog_warning))
                            .setMessage(getString(R.string.handwrite_dialog_dispose))
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // YES 終了
                                    finish();
                                }
                            })
                            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                    return false;
                }
                break;
        }

        // Unmodified memos and all other keys get the default handling, so Back finishes normally.
        return super.onKeyDown(keyCode, event);
    }

    //****************
    //UriからBitmap生成
    //****************
    public Bitmap loadBitmapFromContentUri(ContentResolver cr, Uri uri) {
        // Returns null when the data cannot be decoded or reading throws; exceptions are only
        // logged.
        InputStream imageStream = null;
        Bitmap bmRes = null;
        Bitmap bmTemp = null;

        try {
            imageStream = AppFileUtil.getInputStreamFromUriString(this, uri.toString());
            bmTemp = BitmapFactory.decodeStream(imageStream);
            // decodeStream returns null for data it cannot decode.
            if (bmTemp == null) {
                return null;
            }
            // 読み込んだ画像データをサイズ調整
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Every icon is forced to a square of 32 × scaledDensity pixels, whatever its aspect
            // ratio. At a scaledDensity of 3.0 that is 96 × 96; at 2.625 the int cast turns 84.0
            // into 84. This matches the view's line height.
            bmTemp = Bitmap.createScaledBitmap(bmTemp,
                    (int) (32 * metrics.scaledDensity),
                    (int) (32 * metrics.scaledDensity), true);
            bmRes = bmTemp;
        } catch (FileNotFoundException ex) {
            LogUtil.logDebug(ex);
        } catch (IOException ex) {
            LogUtil.logDebug(ex);
        } finally {
            try {
                if (imageStream != null) {
                    imageStream.close();
                }
            } catch (IOException ex) {
                LogUtil.logDebug(ex);
            }
        }
        return bmRes;
    }


}
