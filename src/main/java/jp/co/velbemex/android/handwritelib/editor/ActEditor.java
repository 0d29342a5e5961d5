/*
 * Runs a handwriting memo editor: strokes drawn in the input view become bitmaps that are appended
 * to a paper model as units, alongside icon, space and line-break units, and a display view shows
 * the result. The paper (mPaper) is the state that every toolbar, palette and emoji handler
 * changes, and each such change sets mModify so the lifecycle methods know to persist it. onCreate
 * builds the paper and wires all listeners, onResume starts a 20 ms redraw loop, and onPause stops
 * that loop before writing the temporary paper. Leaving goes through onBackPressed: for a new memo
 * it saves and opens the preview, and the preview's result then finishes this screen with a
 * "modify" flag.
 */
package jp.co.velbemex.android.handwritelib.editor;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jp.co.velbemex.android.ausmart.handwrite.paper.ModulePaper;
import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.enhancing.SelectIconSample;
import jp.co.velbemex.android.handwritelib.preview.ActPreview;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

/**
 * エディター画面メインクラス
 *
 */
public class ActEditor extends AppCompatActivity implements SelectIconSample.OnEmojiClickListener,
        ColorPickerDialog.Callback{

    /**
     * Resolver fetched each time an icon arrives as a content URI string.
     */
    ContentResolver cr;

    /**
     * Memo model that the handlers append to or edit; created in onCreate and released with
     * recycleAll in onDestroy.
     */
    ModulePaper mPaper;
    /**
     * Created while the activity is constructed on the main thread, so posted tasks run on the UI
     * looper.
     */
    Handler 		mHandler = new Handler();
    /**
     * Repeating redraw task, rebuilt in each onResume and set to null in onPause.
     */
    Runnable 		mUpdateImage;

    /**
     * Unsaved-change flag, set by the edit handlers and cleared only in onPause after the
     * temporary paper is written.
     */
    boolean         mModify;

    /**
     * Set when onPause saves edits, so the result intents still report them as "modify".
     */
    boolean         mSavedModify;

    LinearLayout 	mToolbarLayout;

    ImageButton 	mButtonOk;

    ImageButton 	mButtonBack;
    ImageButton 	mButtonFront;
    ImageButton     mButtonSpace;
    ImageButton 	mButtonCr;
    ImageButton 	mButtonClose;

    SelectIconSample mSelectIconSample;
    private FrameLayout mEmojiKeyboard;

    PaletteButton mButtonColor0;
    PaletteButton mButtonColor1;
    PaletteButton mButtonColor2;

    ImageButton mButtonIcon;
    ImageButton mButtonPenSize;

    /**
     * True between onResume and onPause.
     */
    boolean			mOnActive = false;

    DisplayMetrics mMetrics;
    ViewInputMemo  mViewInputMemo;
    ViewDisplayMemo mViewDisplayMemo;

    private HandwriteMemoRealmHelper mHandwriteMemoRealmHelper;
    /**
     * Request codes matched in onActivityResult; 1 is used for the pen-size screen and 5 for the
     * preview.
     */
    private static final int ACTIVITY_REQUEST_CODE_PEN_SIZE = 1;
    private static final int ACTIVITY_REQUEST_CODE_PREVIEW			= 5;
    private static final int ACTIVITY_REQUEST_CODE_WALLPAPER = 7;

    /**
     * Group id from the launching intent's "groupId" extra, 0 when absent, and passed on to the
     * realm helper.
     */
    private long mGroupId;

    /**
     * 画像更新処理スイッチ
     * true:処理中/false:処理終了
     */
    private boolean mOnRunnable;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Becomes true as soon as the panel is shown, but false only after the hide animation ends, so
     * a toggle during that animation calls hide again.
     */
    private boolean mShownEmojiKeyboard = false;

    /**
     * Icon button handler: shows or hides the emoji panel according to mShownEmojiKeyboard.
     */
    private void toggleEmojiKeyboard() {
        if(mShownEmojiKeyboard) {
            hideEmojiKeyboard();
        } else {
            showEmojiKeyboard();
        }
    }

    /**
     * The panel is made VISIBLE before the show animation starts so that the animation is drawn.
     */
    private void showEmojiKeyboard() {
        //表示
        mEmojiKeyboard.setVisibility(View.VISIBLE);
        mShownEmojiKeyboard = true;

        //表示アニメーション
        Animation animation = AnimationUtils.
                loadAnimation(this, R.anim.handwrite_show);
        mEmojiKeyboard.startAnimation(animation);
    }

    private void hideEmojiKeyboard() {
        //非表示アニメーション
        Animation animation = AnimationUtils.
                loadAnimation(this, R.anim.handwrite_hide);
        // The listener makes the panel GONE only once the hide animation has finished; hiding it
        // at once would cut the animation short.
        animation.setAnimationListener(mHideEmojiKeyboardAnimationListener);
        mEmojiKeyboard.startAnimation(animation);
    }

    private Animation.AnimationListener mHideEmojiKeyboardAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The visibility change and flag reset run as a later message on mHandler instead of
            // inside the animation callback.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mEmojiKeyboard.setVisibility(View.GONE);
                    mShownEmojiKeyboard = false;
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * 画像がクリックした際の処理
     * @param resId
     */
    @Override
    public void onEmojiClick(int resId) {
        // -1 asks to close the panel; any other value is a drawable resource id whose bitmap
        // becomes an icon unit, which assumes the resource is a BitmapDrawable.
        if(resId == -1) {
            //非表示アニメーション
            hideEmojiKeyboard();
        } else {
            Drawable drawable = getResources().getDrawable(resId);
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            mPaper.addNewIconUnit(bmp);

            mModify = true;
            mViewDisplayMemo.invalidate();
        }
    }

    @Override
    public void onEmojiClick(String stringUri) {
        // URI icons go through loadBitmapFromContentUri, which scales them to 32 dp; on a null
        // result the paper is left as it was and mModify is not set.
        Uri uri = Uri.parse(stringUri);
        cr = getContentResolver();
        Bitmap bmp = loadBitmapFromContentUri(cr, uri);
        if (bmp == null) {
            return;
        }
        mPaper.addNewIconUnit(bmp);
        mModify = true;

        mViewDisplayMemo.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The paper has to exist before the color buttons and the input view read pen colors and
        // size from it further down.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.handwrite_editor);

        //変更があるかどうかフラグ
        mModify = false;

        if(getIntent() != null) {
            // A missing "groupId" extra yields 0.
            mGroupId = getIntent().getLongExtra("groupId", 0l);
        }

        mMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mMetrics);

        mEmojiKeyboard = (FrameLayout) findViewById(R.id.emoji_keyboard);
        mSelectIconSample = new SelectIconSample(this);
        ((ViewGroup) findViewById(R.id.emoji_keyboard)).addView(mSelectIconSample);

        // The panel starts hidden, which matches mShownEmojiKeyboard being false.
        mEmojiKeyboard.setVisibility(View.GONE);

        Intent intent = getIntent();

        //入力ファイル名の確認
        mHandwriteMemoRealmHelper = new HandwriteMemoRealmHelper(this);
        // A null "filename" extra marks a new memo; onBackPressed checks it again to choose
        // between saving with preview and a plain back.
        mHandwriteMemoRealmHelper.setMemoFileName(intent.getStringExtra("filename"));
        String titlename = intent.getStringExtra("titlename");
        if(titlename == null) {
            titlename = getResources().getString(R.string.handwrite_title_name_default);
        }
        mHandwriteMemoRealmHelper.setMemoTitleName(titlename);
        mHandwriteMemoRealmHelper.setGroupId(mGroupId);

        //---コンテンツ処理
        mPaper = new ModulePaper(this, mMetrics.scaledDensity);

        // A new memo gets the default background, and an existing one is restored from the
        // temporary paper.
        if(mHandwriteMemoRealmHelper.getMemoFileName() == null) {
            //ファイル名が未設定
            mPaper.setPaperBgDef();
        } else {
            mPaper.loadTmpPaper(ActEditor.this);
        }

        mToolbarLayout = (LinearLayout)findViewById(R.id.layout_editor_toolbar);

        //メモ表示領域
        mViewDisplayMemo = (ViewDisplayMemo)findViewById(R.id.viewDisplayMemo);
        mViewDisplayMemo.setActivity(this);

        // 色選択ボタンのセット
        mButtonColor0 = (PaletteButton)findViewById(R.id.editor_btn_color0);
        mButtonColor1 = (PaletteButton)findViewById(R.id.editor_btn_color1);
        mButtonColor2 = (PaletteButton)findViewById(R.id.editor_btn_color2);
        // Slot 0 starts selected, matching the input color taken from pen color 0 just below.
        mButtonColor0.setSelected(true);
        mButtonColor1.setSelected(false);
        mButtonColor2.setSelected(false);

        // 入力メモビューの設定
        mViewInputMemo = (ViewInputMemo)findViewById(R.id.inputmemo);
        mViewInputMemo.setColor(mPaper.getPenColor(0));
        mViewInputMemo.setSize(mPaper.getPenSize());
        // On recreation the saved pen size, color and draw rectangle replace the paper defaults;
        // onRestoreInstanceState repeats these steps after onStart.
        if (savedInstanceState != null) {
            mViewInputMemo.setSize(savedInstanceState.getInt("input_pensize"));
            mViewInputMemo.setColor(savedInstanceState.getInt("input_pencolor"));
            mViewInputMemo.mRectDrawArea = savedInstanceState.getParcelable("input_drawrect");

            LogUtil.logDebug("handwrite mPathPen set="+mPathPen);
            if (mPathPen != null) {
                mViewInputMemo.mPathPen = mPathPen;
            }
            // Reloads the paper that onSaveInstanceState wrote before the activity went away.
            mPaper.loadTmpPaper(ActEditor.this);

            mButtonColor0.setSelected(savedInstanceState.getBoolean("pal_slct_col0") );
            mButtonColor1.setSelected(savedInstanceState.getBoolean("pal_slct_col1") );
            mButtonColor2.setSelected(savedInstanceState.getBoolean("pal_slct_col2") );
        }

        //色0
        mButtonColor0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewInputMemo.setColor(mPaper.getPenColor(0));

                mButtonColor0.setSelected(true);
                mButtonColor1.setSelected(false);
                mButtonColor2.setSelected(false);

            }
        });
        // A long press opens the picker for slot 0; returning false leaves the long press
        // unconsumed, so the release also delivers the normal click that selects this slot.
        mButtonColor0.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // パレット表示
                showPaletteDialog(0);
                return false;
            }
        });
        // Paints button 0 with the paper's current color for slot 0.
        setPenColor(0);

        // 色1
        mButtonColor1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewInputMemo.setColor(mPaper.getPenColor(1));

                mButtonColor0.setSelected(false);
                mButtonColor1.setSelected(true);
                mButtonColor2.setSelected(false);

            }
        });
        mButtonColor1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // パレット表示
                showPaletteDialog(1);
                return false;
            }
        });
        setPenColor(1);

        // 色2
        mButtonColor2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewInputMemo.setColor(mPaper.getPenColor(2));

                mButtonColor0.setSelected(false);
                mButtonColor1.setSelected(false);
                mButtonColor2.setSelected(true);

            }
        });
        mButtonColor2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // パレット表示
                showPaletteDialog(2);
                return false;
            }
        });
        setPenColor(2);

        //---ツールバー処理

        // 戻るボタンイベント設定
        mButtonBack = (ImageButton)findViewById(R.id.editor_btn_back);
        mButtonBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While a stroke is being drawn in the input view, only that stroke is cleared;
                // otherwise the paper's current unit is deleted, and that counts as a change.
                if (mViewInputMemo.mOnEdit) {
                    mViewInputMemo.clear();
                } else {
                    mPaper.deleteCurrentUnit();
                    mModify = true;
                }

                mViewDisplayMemo.invalidate();
            }
        });

        // 進めるボタンイベント設定
        mButtonFront = (ImageButton)findViewById(R.id.editor_btn_forward);
        mButtonFront.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only moves the input view's draw area, so the paper and mModify stay untouched.
                mViewInputMemo.moveDrawArea();
                mViewInputMemo.invalidate();
            }
        });

        // スペースボタンイベント設定
        mButtonSpace= (ImageButton)findViewById(R.id.editor_btn_space);
        mButtonSpace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Appends a space unit to the paper and redraws the display.
                mPaper.addSpaceUnit();
                mModify = true;
                mViewDisplayMemo.invalidate();
            }
        });

        // 決定ボタンイベント設定
        mButtonOk = (ImageButton)findViewById(R.id.editor_btn_decide);
        mButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null bitmap from the input view means there is nothing to add, and nothing
                // changes.
                Bitmap bmp = mViewInputMemo.getDrawBitmap();

                if (bmp != null) {
                    // The size argument is 160 dp in pixels, so a density of 2.0 passes 320.
                    mPaper.addNewDrawUnit(bmp, (int)(160*mMetrics.density) );
                    // The bitmap is recycled right after the call, so nothing later may read it.
                    bmp.recycle();
                    mModify = true;

                    mViewInputMemo.clear();

                    mViewDisplayMemo.invalidate();
                }
            }
        });

        // 改行ボタンイベント設定
        mButtonCr = (ImageButton)findViewById(R.id.editor_btn_enter);
        mButtonCr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Appends a line-break unit.
                mPaper.addCrUnit();
                mModify = true;

                mViewDisplayMemo.invalidate();
            }
        });

        // 閉じるボタンイベント設定
        mButtonClose = (ImageButton)findViewById(R.id.editor_btn_close);
        mButtonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed, so a new memo is still saved and previewed.
                onBackPressed();
            }
        });

        // アイコンボタン設定
        mButtonIcon = (ImageButton)findViewById(R.id.editor_btn_icon);
        mButtonIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleEmojiKeyboard();
            }
        });

        // ペンサイズ設定ボタン設定
        mButtonPenSize = (ImageButton)findViewById(R.id.editor_btn_pen);
        mButtonPenSize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the pen-size screen with the current size; the chosen size comes back
                // under ACTIVITY_REQUEST_CODE_PEN_SIZE.
                Intent intent = new Intent(getApplicationContext(), ActSettingPenSize.class);
                intent.putExtra("pen_size", mPaper.getPenSize());
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE_PEN_SIZE);
            }
        });

        // Reports this screen view under the name "HandMemoEdit".
        StatUtil.sendScreenView(getApplicationContext(), "HandMemoEdit");


    }

    /**
     * Runs after onStart on recreation; it reapplies the same saved keys as onCreate's restore
     * block and reloads the temporary paper again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mViewInputMemo.setSize(savedInstanceState.getInt("input_pensize"));
        mViewInputMemo.setColor(savedInstanceState.getInt("input_pencolor"));
        mViewInputMemo.mRectDrawArea = savedInstanceState.getParcelable("input_drawrect");

        LogUtil.logDebug("handwrite mPathPen set=" + mPathPen);

        if (mPathPen != null) {
            mViewInputMemo.mPathPen = mPathPen;
        }
        mPaper.loadTmpPaper(ActEditor.this);

        // 色インデックスのどの色が選択されたかのセット
        mButtonColor0.setSelected(savedInstanceState.getBoolean("pal_slct_col0") );
        mButtonColor1.setSelected(savedInstanceState.getBoolean("pal_slct_col1") );
        mButtonColor2.setSelected(savedInstanceState.getBoolean("pal_slct_col2") );
    }

    /**
     * 戻る操作時の処理
     * 新規作成時はデータを保存してPreviewをstartActivityForResultで呼ぶ
     */
    @Override
    public void onBackPressed() {
        // "modify" is true if there are unsaved edits or if onPause has already saved some.
        Intent intent = new Intent();
        intent.putExtra("modify", mModify || mSavedModify);
        setResult(RESULT_OK, intent);

        //新規作成時は、手書きメモを保存してから手書きメモ一覧に戻る(手書きメモ一覧からされるときはファイル名が存在する)
        if (mHandwriteMemoRealmHelper.getMemoFileName() == null) {
            mHandwriteMemoRealmHelper.saveData(mPaper);

            Intent intentPreview = new Intent(getApplicationContext(), ActPreview.class);
            intentPreview.putExtra("filename", mHandwriteMemoRealmHelper.getMemoFileName());
            intentPreview.putExtra("titlename", mHandwriteMemoRealmHelper.getMemoTitleName());
            intentPreview.putExtra("rowid", mHandwriteMemoRealmHelper.getId());
            try {
                startActivityForResult(intentPreview, ACTIVITY_REQUEST_CODE_PREVIEW);
            } catch (Exception e) {
                LogUtil.logDebug(e);
            }
        } else {
            super.onBackPressed();
        }
    }

    /*
     * (非 Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        // Each run calls mViewDisplayMemo.run and schedules itself again 20 ms later, about 50
        // times a second, for as long as mOnRunnable is true.
        mOnRunnable = true;
        mUpdateImage = new Runnable() {
            @Override
            public void run() {
                if(mOnRunnable) {
                    mViewDisplayMemo.run();

                    // Removing pending copies before posting keeps at most one queued instance of
                    // the task.
                    mHandler.removeCallbacks(mUpdateImage);
                    mHandler.postDelayed(mUpdateImage, 20);
                }
            }
        };

        mHandler.postDelayed(mUpdateImage, 20);

        mOnActive = true;
    }

    /*
     * (非 Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();

        // A run that is already queued sees the false flag and does not reschedule, which ends the
        // loop.
        mOnRunnable = false;
        mUpdateImage = null;

        // The temporary paper is written only when something changed, and the flag is then
        // cleared. mSavedModify keeps the saved edits visible to a later onBackPressed or preview
        // result.
        if(mModify) {
            // The temporary paper is written only after edits; otherwise onPause leaves it as it
            // was.
            mPaper.saveTmpPaper(this);
            mSavedModify = true;
            mModify = false;
        }

        mOnActive = false;
    }

    /*
     * (非 Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the paper's resources and the three palette buttons.
        mPaper.recycleAll();
        mButtonColor0.recycle();
        mButtonColor1.recycle();
        mButtonColor2.recycle();
    }

    /**
     * startActivityForResult のリザルトの受け取り
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Whatever the preview returns, this screen finishes with the "modify" flag, so the
            // user goes back to the caller instead of the editor.
            case ACTIVITY_REQUEST_CODE_PREVIEW:
                Intent intent = new Intent();
                intent.putExtra("modify", mModify || mSavedModify);
                setResult(RESULT_OK, intent);
                finish();

                break;
            case ACTIVITY_REQUEST_CODE_PEN_SIZE:
                if(resultCode == RESULT_OK) {
                    // Falls back to size 2 if the result has no "pen_size" extra; the input view
                    // then takes the size from the paper.
                    mPaper.setPenSize(data.getIntExtra("pen_size", 2));
                    mViewInputMemo.setSize(mPaper.getPenSize());
                    mModify = true;
                }
                break;
            case ACTIVITY_REQUEST_CODE_WALLPAPER:
                // On this request code the icon panel rebuilds its views, whatever the result
                // code.
                mSelectIconSample.initViews();
                break;

            // Request code 3 with RESULT_OK carries a drawable resource id in "paperbg"; 0 means
            // none and is ignored, and any other id is added as an icon unit.
            case 3:
                if (resultCode == RESULT_OK) {
                    int wallpaper = data.getIntExtra("paperbg", 0);
                    if (wallpaper != 0) {
                        Drawable drawable = getResources().getDrawable(wallpaper);
                        Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                        mPaper.addNewIconUnit(bmp);
                        mModify = true;
                        mViewDisplayMemo.invalidate();
                    }
                }
        }

    }

    // 長押しされた色ボタンのカラーピッカーダイアログを表示する
    public void showPaletteDialog(int index){

        // Stores the slot so that onDialogPositiveButtonClicked knows which color to replace.
        mColorButtonLongClickedIndex = index;
        ColorPickerDialog dialog = new ColorPickerDialog(ActEditor.this, mPaper.getPenColor(index), 3, ActEditor.this);
        dialog.show();

    }

    // 色にあった背景をウィジェットにセットする
    private void setPenColor(int index) {
        // Only indices 0 to 2 map to buttons; any other index does nothing.
        switch (index) {

            case 0:
                mButtonColor0.setColor(mPaper.getPenColor(0));
                break;
            case 1:
                mButtonColor1.setColor(mPaper.getPenColor(1));
                break;
            case 2:
                mButtonColor2.setColor(mPaper.getPenColor(2));
                break;
        }
    }

    /**
     * Returns null if opening the stream throws FileNotFoundException or IOException, or if the
     * data cannot be decoded as an image. The stream
     * is closed in every case.
     */
    public Bitmap loadBitmapFromContentUri(ContentResolver cr, Uri uri){
        // Opens the URI's string form through AppFileUtil, decodes the stream and scales the
        // result to a square.
        InputStream is = null;
        Bitmap bitmap = null;
        try{

            is = AppFileUtil.getInputStreamFromUriString(ActEditor.this, uri.toString());
            bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                return null;
            }
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            //画像を32dpにスケーリングする
            int metricsDp = (int)(32.0 * dm.scaledDensity);
            bitmap = Bitmap.createScaledBitmap(bitmap, metricsDp, metricsDp, true);

        }catch (FileNotFoundException e) {
            LogUtil.logDebug(e);
        } catch (IOException e) {
            LogUtil.logDebug(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.logDebug(e);
                }
            }
        }
        // After an exception this returns whatever bitmap was assigned before it.
        return bitmap;
    }

    /**
     * Slot of the last long-pressed color button, 0 until one is pressed.
     */
    private int mColorButtonLongClickedIndex = 0;
    /**
     * Stroke list captured in onSaveInstanceState and given back to the input view on restore when
     * it is not null.
     */
    ArrayList<ViewInputMemo.DrawLine> mPathPen = null;

    /* (非 Javadoc)
     * Activity が OS にキルされるときに状態の保存をする処理。
     * 復帰したときに状態の復帰のための情報を取得。
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pen size, color, draw rectangle and palette selection, and always writes the
        // temporary paper, so that loadTmpPaper on restore sees the current content; mModify is
        // not cleared here.
        super.onSaveInstanceState(outState);
        outState.putInt("input_pensize", mViewInputMemo.getSize());
        outState.putInt("input_pencolor", mViewInputMemo.getColor());
        outState.putParcelable("input_drawrect", mViewInputMemo.mRectDrawArea);
        mPathPen = mViewInputMemo.mPathPen;

        // 色インデックスのどの色が選択されたかのセット
        outState.putBoolean("pal_slct_col0", mButtonColor0.isSelected());
        outState.putBoolean("pal_slct_col1", mButtonColor1.isSelected());
        outState.putBoolean("pal_slct_col2", mButtonColor2.isSelected());

        mPaper.saveTmpPaper(ActEditor.this);

    }

    @Override
    public void onDialogPositiveButtonClicked(int color) {
        // The chosen color replaces the paper slot, repaints its button, becomes the input color
        // and selects that slot; for example, after a long press on slot 1 button 1 is selected
        // and buttons 0 and 2 are not.
        mPaper.setPenColor(mColorButtonLongClickedIndex, color);
        setPenColor(mColorButtonLongClickedIndex);
        mViewInputMemo.setColor(mPaper.getPenColor(mColorButtonLongClickedIndex));
        mButtonColor0.setSelected(mColorButtonLongClickedIndex == 0);
        mButtonColor1.setSelected(mColorButtonLongClickedIndex == 1);
        mButtonColor2.setSelected(mColorButtonLongClickedIndex == 2);

        mModify = true;

    }

    @Override
    public void onDialogNegativeButtonClicked() {

    }
}
