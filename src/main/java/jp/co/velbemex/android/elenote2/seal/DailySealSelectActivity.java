/*
 * Lets the user pick a sticker ("seal") for one calendar date and add new seals from the camera or
 * gallery. A horizontal tab strip and a pager of seal lists share one list of Realm tab rows and
 * are kept in sync. Tapping a seal stores a relation row keyed by the date converted to UTC, then
 * the activity closes. New images go through onActivityResult, where they are either
 * center-cropped automatically or sent to a 1:1 crop screen, then saved by saveNewSeal.
 * mOutputPhotoPath carries the temp image path across the camera, crop and cleanup steps, and
 * survives recreation through the instance state.
 */
package jp.co.velbemex.android.elenote2.seal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.seal.adapter.DailySealPagerAdapter;
import jp.co.velbemex.android.elenote2.seal.adapter.DailySealTabAdapter;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_daily_seal_select)
public class DailySealSelectActivity extends AppCompatActivity {
    /**
     * Request codes tell results apart in onActivityResult; REQUEST_ADD is checked first there and
     * only refreshes the two adapters and the selected page.
     */
    private static final int REQUEST_GALLERY = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_TRIMING = 2;
    private static final int REQUEST_STAMPFRENDS = 3;
    public static final int REQUEST_ADD = 4;

    /**
     * Timestamp pattern down to milliseconds, giving a 17-digit name for the camera temp file.
     */
    private static final String DATEFORMAT = "yyyyMMddHHmmssSSS";
    boolean mPermissionRequesting = false;

    DailySealPagerAdapter mDailySealPagerAdapter;
    DailySealTabAdapter mDailySealTabAdapter;

    /**
     * Both adapters get this same result list, so page position N and tab position N refer to the
     * same tab row.
     */
    RealmResults<DailySealTabObject> mDailySealTabObjects;
    @ViewById(R.id.rv_seal_tab)
    RecyclerView mSealTabRv;
    @ViewById(R.id.vp_seal)
    FixableViewPager mSealVp;

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Read in onCreate; its seal setting decides in onActivityResult whether a new camera or
     * gallery image is auto-trimmed or sent to the manual crop screen.
     */
    private CalendarViewRealmObject mCurrentCalendarViewRealmObject;
    /**
     * Screen width and height in pixels, used in stampAutoResize as the bound for subsampling
     * large images.
     */
    private int mContentViewWidth;
    private int mContentViewHeight;
    /**
     * Saved so that leaving edit mode can restore the original toolbar background after it was
     * replaced by a flat gray.
     */
    private Drawable mDefaultToolbarBackgroundColor;
    private boolean mIsEditMode = false;

    /**
     * Temp image path: the camera output, the gallery copy, and the crop destination. It is kept
     * in instance state so a result can still find its file after the activity is recreated.
     */
    private String mOutputPhotoPath;

    /**
     * Opened in onCreate and closed in onDestroy; every read and write in this class goes through
     * it.
     */
    Realm mRealm;

    /**
     * ステッカーデータ
     */
    private RelationDailySealRealmObject mCurrentDailySealObject;

    /**
     * 対象の日付
     */
    @Extra("current_date")
    long mCurrentDate;

    /**
     * Package names compared against the activities found by getBatterySaverPackage and
     * getStampFrendsPackage.
     */
    public static final String BATTERY_SAVER_PACKAGE = "jp.co.velbemex.android.batterysaver";
    public static final String STAMPFRENDS_PACKAGE_GP = "jp.co.velbemex.android.stampfriends";
    public static final String STAMPFRENDS_PACKAGE_AU = "jp.co.velbemex.android.stampfriends.au";
    public static final String STAMPFRENDS_PACKAGE_SB = "com.mobiroo.n.velbemex.stampfriends";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Realm is opened first so it is ready for the rest of onCreate and for initialize,
        // which runs after the views are bound.
        mRealm = RealmUtil.getInstance(this);
        super.onCreate(savedInstanceState);
        // Restores the temp image path on recreation so a pending camera or crop result can still
        // be processed.
        if (savedInstanceState != null) {
            mOutputPhotoPath = savedInstanceState.getString("path");
        }

        //既定のビューを取得
        mCurrentCalendarViewRealmObject = CalendarViewHelper.findCalendarView(mRealm, ApplicationSettingUtil.getLastCalendarViewId(this));

        // Full display size, not the size of the content view.
        mContentViewWidth = getResources().getDisplayMetrics().widthPixels;
        mContentViewHeight = getResources().getDisplayMetrics().heightPixels;

        //統計情報
        StatUtil.sendScreenView(getApplicationContext(), "DailySeal");

        // On API 28 and below the block is always entered. Above that it is entered only when a
        // permission is missing. Below API 23 nothing is requested. Up to API 28 both camera and
        // storage are requested; later versions request the camera only. Request code 99 is never
        // checked when the result arrives.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || (PermissionUtil.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 99);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is handled alike, whatever its request code.
        mPermissionRequesting = false;
        boolean isAllGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }
        // Any single denial closes the activity. An empty grantResults array, as from a cancelled
        // request, counts as all granted, so the activity stays open.
        if (!isAllGranted) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the Realm results held by the adapters can no longer be read.
        RealmUtil.close(mRealm);
    }

    @AfterViews
    public void initialize() {
        //データ取得＆セット
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mCurrentDate);
        // The date in milliseconds is turned into the same UTC key used when a seal is saved, so
        // this finds the row stored for that day. It is null when nothing is stored, and then the
        // delete action stays hidden.
        mCurrentDailySealObject = mRealm.where(RelationDailySealRealmObject.class).equalTo("utcDate", CalendarUtils.switchLocalTimeToUTC(current)).findFirst();
        // Captured before any edit-mode change alters the toolbar background.
        mDefaultToolbarBackgroundColor = mToolbar.getBackground();
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        // The up button shows the close icon and is routed to onBackPressed. In edit mode it
        // therefore leaves edit mode instead of closing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSealTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // All tab rows, unfiltered, in the order Realm returns them.
        mDailySealTabObjects = mRealm.where(DailySealTabObject.class).findAll();
        mDailySealTabAdapter = new DailySealTabAdapter(this, mDailySealTabObjects, mSealVp);
        mSealTabRv.setAdapter(mDailySealTabAdapter);

        // The listener is passed into every page, so a tap on a seal in any tab saves it and
        // closes the screen.
        mDailySealPagerAdapter = new DailySealPagerAdapter(this, mDailySealTabObjects, mDailySealItemSelectListener);
        mSealVp.setAdapter(mDailySealPagerAdapter);
        mSealVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip highlighted and scrolled to match the page. The menu is
                // rebuilt because the last page uses a different menu resource.
                mDailySealTabAdapter.setSelectTabIndex(position);
                mSealTabRv.scrollToPosition(position);
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * ImageButtonのクリック処理
     */
    public void onAddStampButtonClicked(View view) {
        //カメラorフォルダを選択
        String[] items = {getString(R.string.photo_menu_camera), getString(R.string.photo_menu_gallery)};
        // Position 0 starts the camera; any other position opens a picker for any image type, and
        // its result returns as REQUEST_GALLERY.
        new AlertDialog.Builder(this).setTitle(R.string.select_stamp).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (position == 0) {
                    executeCamera();
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            }
        }).show();
    }

    /**
     * シールがタップされたときの処理
     */
    DailySealListView.DailySealItemSelectListener mDailySealItemSelectListener = new DailySealListView.DailySealItemSelectListener() {
        @Override
        public void onDailySealItemSelected(DailySealRealmObject object) {
            //選択されたシールを保存
            mRealm.beginTransaction();
            // A fresh row is built for the UTC date. copyToRealmOrUpdate requires the class to
            // have a primary key, and it overwrites the row with the same key instead of adding a
            // second one.
            RelationDailySealRealmObject relatioObject = new RelationDailySealRealmObject();
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(mCurrentDate);
            relatioObject.setUtcDate(CalendarUtils.switchLocalTimeToUTC(current));
            relatioObject.setStamp(object);
            // Stores the seal's file path on the relation row as well as the link to the seal
            // itself.
            relatioObject.setFilePath(object.getFilaPath());
            mRealm.copyToRealmOrUpdate(relatioObject);
            mRealm.commitTransaction();

            // RESULT_OK tells the caller that the date's seal changed.
            setResult(RESULT_OK);

            //ログ
            String filePath = object.getFilaPath();
            File imageFile = new File(filePath);
            String mLabel = "";
            // Tab number -1 marks a user-added seal, as set in saveNewSeal. For example, a tab
            // file ".../tabA/x.png" gives the label "daily_seal.tabA.x.png", while a user seal
            // gives "daily_seal.photo.<name>".
            if (object.getTabNo() != -1) {
                //タブのフォルダ名をラベルに含める
                String tabPath = imageFile.getParentFile().getName();
                mLabel = "daily_seal." + tabPath + "." + imageFile.getName();
            } else {
                //マイフォルダのファイル
                mLabel = "daily_seal.photo."+imageFile.getName();
            }
            StatUtil.sendEvent(getApplicationContext(), "UseDailySeal", mLabel, "Click");

            //ウィジェットをアップデート
            BroadcastUtil.sendWidgetUpdateBroadcast(DailySealSelectActivity.this);

            // Closes right after saving, with no confirmation step.
            finish();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The last page gets the edit-mode menu, which is where action_check may exist; other
        // pages get the normal menu, hence the null checks. action_delete is looked up without a
        // null check, so both menu resources must contain it.
        if (mSealVp.getCurrentItem() == mDailySealPagerAdapter.getCount() - 1) {
            getMenuInflater().inflate(R.menu.menu_seal_editmode, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_seal_normalmode, menu);
        }
        // In edit mode, delete and check are hidden; otherwise both are shown.
        if (mIsEditMode) {
            menu.findItem(R.id.action_delete).setVisible(false);
            if (menu.findItem(R.id.action_check) != null) {
                menu.findItem(R.id.action_check).setVisible(false);
            }
        } else {
            menu.findItem(R.id.action_delete).setVisible(true);
            if (menu.findItem(R.id.action_check) != null) {
                menu.findItem(R.id.action_check).setVisible(true);
            }
        }
        // Applied last, so it overrides the line above: with no stored seal for the date, delete
        // stays hidden even outside edit mode.
        if (mCurrentDailySealObject == null) {
            menu.findItem(R.id.action_delete).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home and back share the same handling, so the edit-mode exit applies to both.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (menuItem.getItemId() == R.id.action_delete) {
            showDeleteSealDialog();
        } else if (menuItem.getItemId() == R.id.action_check) {
            setEditMode(true);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void showDeleteSealDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.message_delete_seal);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the stored relation for the date, refreshes the widgets, and reports
                // RESULT_OK before closing. The "no" button only dismisses the dialog.
                DailySealUtil.removeRelationObject(mRealm, mCurrentDailySealObject);
                dialog.dismiss();
                //ウィジェットをアップデート
                BroadcastUtil.sendWidgetUpdateBroadcast(DailySealSelectActivity.this);

                setResult(RESULT_OK);
                finish();
            }
        });
        builder.setNegativeButton(R.string.no, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; otherwise it finishes the activity as usual.
        if (mIsEditMode) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passes the flag to the tab adapter, the pager, and the page currently shown. getPrimaryItem
     * must return a page, so this needs a page on screen. invalidateOptionsMenu then re-runs
     * onCreateOptionsMenu to show or hide delete and check.
     */
    private void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        mDailySealTabAdapter.setEditMode(mIsEditMode);
        mSealVp.setFixMode(mIsEditMode);
        mDailySealPagerAdapter.getPrimaryItem().setEditMode(isEditMode);
        if (mIsEditMode) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.gray10));
            mToolbar.setTitle(R.string.menu_edit);
        } else {
            mToolbar.setBackground(mDefaultToolbarBackgroundColor);
            mToolbar.setTitle(R.string.activity_title_daily_seal);
        }
        invalidateOptionsMenu();
    }

    /**
     *  セーブデータを保存
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "path", which is read back both in onCreate and in onRestoreInstanceState.
        outState.putString("path", mOutputPhotoPath);
    }

    /**
     *  セーブデータを復元
     */
    @Override
    protected final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mOutputPhotoPath = savedInstanceState.getString("path");
    }

    private void executeCamera() {
        try {
            // Builds a temp path in the app's tmp folder from the current time and passes its
            // share URI as EXTRA_OUTPUT, so the camera writes the full image there.
            // onActivityResult later reads it through mOutputPhotoPath. Any exception is only
            // logged, so the user sees no message.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Bundle bundle = new Bundle();
            Date mydate = new Date();
            SimpleDateFormat dateformat = new SimpleDateFormat(DATEFORMAT);
            String name = dateformat.format(mydate);
            AppFileUtil fileUtil = new AppFileUtil();
            mOutputPhotoPath = fileUtil.getTmpFolder(this).getPath() + "/" + name + ".jpg";
            File output = new File(mOutputPhotoPath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, AppFileUtil.getShareUri(intent, this, output));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CAMERA);

        } catch (Exception e) {
            LogUtil.logDebug(e);
        }
    }

    private String getBatterySaverPackage() {
        PackageManager pm = getPackageManager();
        // Queries one explicit component and returns the package only if an activity resolves for
        // it; otherwise it returns null.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.setClassName(BATTERY_SAVER_PACKAGE, "jp.co.velbemex.ui.StampActivity");
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list != null) {
            for (ResolveInfo resolveInfo : list) {
                String packageName = resolveInfo.activityInfo.packageName;
                if (BATTERY_SAVER_PACKAGE.equals(packageName)) {
                    return BATTERY_SAVER_PACKAGE;
                }
            }
        }
        return null;
    }

    private String getStampFrendsPackage() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // The query targets one explicit component; the loop returns the first resolved package
        // that equals any of the three known package names, else null.
        intent.setClassName(STAMPFRENDS_PACKAGE_GP, "jp.co.velbemex.android.stampfriends.au.activity.SealGalleryActivity");
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list != null) {
            for (ResolveInfo resolveInfo : list) {
                String packageName = resolveInfo.activityInfo.packageName;
                if (STAMPFRENDS_PACKAGE_AU.equals(packageName)) {
                    return STAMPFRENDS_PACKAGE_AU;
                } else if (STAMPFRENDS_PACKAGE_SB.equals(packageName)) {
                    return STAMPFRENDS_PACKAGE_SB;
                } else if (STAMPFRENDS_PACKAGE_GP.equals(packageName)) {
                    return STAMPFRENDS_PACKAGE_GP;
                }
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            try {
                // Returns from the add screen only refresh the tabs and pages and reselect the tab
                // the tab adapter reports.
                if (requestCode == REQUEST_ADD) {
                    mDailySealTabAdapter.notifyDataSetChanged();
                    mDailySealPagerAdapter.notifyDataSetChanged();
                    int selectTabIndex = mDailySealTabAdapter.getSelectTabIndex();
                    if (selectTabIndex != RecyclerView.NO_POSITION) {
                        mSealVp.setCurrentItem(selectTabIndex);
                    }
                    return;
                }
                // String form of the image URI handled by the steps below.
                String uri = "" ;
                if (requestCode == REQUEST_GALLERY) {
                    // The gallery image is copied into the temp folder, and its path becomes
                    // mOutputPhotoPath. A manual crop then writes its output back over that copy.
                    Uri storedUri = BitmapUtil.copyImageToTmpFolder(this, intent.getData());
                    uri = storedUri.toString() ;
                    mOutputPhotoPath = Uri.parse(uri).getPath();
                }
                // スタンプフレンズから選択
                else if (requestCode == REQUEST_STAMPFRENDS) {
                    // An image from the seal app is used as returned and goes straight to saving,
                    // with no crop.
                    uri = intent.getData().toString();
                }
                // 切り取り完了後
                else if (requestCode == REQUEST_TRIMING) {
                    // A null result from the crop screen means the crop was written to
                    // mOutputPhotoPath, so that file is copied. Otherwise the returned URI is
                    // copied, and a content-scheme source is deleted after copying.
                    if (intent.getData() == null) {
                        File in = new File(mOutputPhotoPath);
                        Uri storedUri = BitmapUtil.copyImageToTmpFolder(this, Uri.fromFile(in));
                        uri = storedUri.toString() ;
                    } else {
                        Uri storedUri = BitmapUtil.copyImageToTmpFolder(this, intent.getData());
                        uri = storedUri.toString() ;
                        String scheme = intent.getData().getScheme();
                        // コンテンツを削除
                        if (scheme.indexOf("content") != -1) {
                            getContentResolver().delete(intent.getData().buildUpon().build(), null, null);
                        }
                    }
                    // テンポラリファイル削除
                    if (!TextUtils.isEmpty(mOutputPhotoPath)) {
                        File delFile = new File(mOutputPhotoPath);
                        delFile.delete();
                    }
                }
                else {
                    // Covers REQUEST_CAMERA and any other code, reading the camera's output at
                    // mOutputPhotoPath.
                    uri = BitmapUtil.readImageFromCamera(getContentResolver(), intent, mOutputPhotoPath);
                }
                // Seal-app and crop results are final: they are copied into the "stamp" data
                // folder and saved as a new seal, and for a crop the intermediate temp copy is
                // deleted. Camera and gallery images go on to trimming instead.
                if (requestCode == REQUEST_STAMPFRENDS || requestCode == REQUEST_TRIMING) {
                    String savedPath = BitmapUtil.copyImageToDataFolder(this, Uri.parse(uri), "stamp");
                    saveNewSeal(savedPath);
                    // 切り取りの場合は使用済tmpファイル削除
                    if (requestCode == REQUEST_TRIMING) {
                        Uri uriObj = Uri.parse(uri);
                        File del = new File(uriObj.getPath());
                        del.delete();
                    }
                } else {
                    // Auto-trim takes the center square in stampAutoResize. Otherwise the crop
                    // screen opens at a fixed 1:1 ratio, writes to mOutputPhotoPath, and returns
                    // here as REQUEST_TRIMING.
                    if (mCurrentCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().isAutoTriming()) {
                        //自動的に角をトリミング
                        stampAutoResize(Uri.parse(uri));
                    } else {
                        // 手動切り抜きへ移行
                        CropImage.activity(Uri.parse(uri))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(1, 1)
                                .setOutputUri(Uri.fromFile(new File(mOutputPhotoPath)))
                                .start(this, REQUEST_TRIMING);
                    }
                }
            } catch (Exception e) {
                // Any failure on the path above is logged and shown as the generic trimming error.
                LogUtil.logDebug(e);
                AppSnackbar.show(this, getString(R.string.error_photo_triming));
            }
        }
    }

    /**
     * ステッカーを自動リサイズ
     */
    private void stampAutoResize(final Uri uri) throws Exception {
        File file = new File(uri.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image bounds, so no pixels are loaded yet.
        options.inJustDecodeBounds = true;
        BitmapUtil.loadBitmap(file.getPath(), options);
        if (options.outHeight > mContentViewHeight || options.outWidth > mContentViewWidth){
            // Integer division truncates. For a 4000x3000 image on a 1080x1920 screen this gives
            // max(3000/1920, 4000/1080) = max(1, 3) = 3, which BitmapFactory rounds down to a
            // power of two, 2, decoding at 2000x1500. An image only 1.9 times the screen size gets
            // 1, so it is not reduced.
            options.inSampleSize = (int)Math.max(options.outHeight / mContentViewHeight, options.outWidth/mContentViewWidth);
        }
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapUtil.loadBitmap(file.getPath(), options);
        // The decoded size drives the square crop. In the 2000x1500 example, the square side is
        // 1500, the crop starts at x = 250, and y = 0.
        int outWidth = b.getWidth();
        int outHeight = b.getHeight();
        // 幅高さどっちか短い方を切り抜く正方形のサイズにする
        int size = outWidth > outHeight ? outHeight : outWidth;
        // X方向の切り取り開始位置を設定
        int x = outWidth > size ? (outWidth - size) / 2 : 0;
        // Y方向の切り取り開始位置を設定
        int y = outHeight > size ? (outHeight - size) / 2 : 0;

        try {
            // Writes the centered square as a JPEG at quality 100 into files/stamp, named with the
            // current time in milliseconds.
            Bitmap trim = Bitmap.createBitmap(b, x, y, size, size);
            String outDir = getFilesDir().getPath() + "/stamp/";
            File dir = new File(outDir);
            dir.mkdirs();
            File output = new File(outDir + "/" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(output)) {
                trim.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            // Both bitmaps are recycled once the file is written, since neither is used again.
            b.recycle();
            trim.recycle();
            // The source file is deleted only after the seal row exists. If anything in this block
            // fails, the error is logged here, the source stays, and the error snackbar is shown.
            saveNewSeal(output.getPath());
            file.delete();
        } catch (Exception e) {
            LogUtil.logDebug(e);
            AppSnackbar.show(this, getString(R.string.error_photo_triming));
        }
    }

    private void saveNewSeal(String path) {
        mRealm.beginTransaction();
        // The id comes from RealmAutoIncrement inside the same transaction. The path is stored as
        // a file URI string, and tab number -1 marks the seal as user-added. The new seal is not
        // linked to any date; the user still has to tap it.
        DailySealRealmObject obj = mRealm.createObject(DailySealRealmObject.class, RealmAutoIncrement.newId(mRealm, DailySealRealmObject.class));
        obj.setCreatedDate(System.currentTimeMillis());
        obj.setUpdateDate(System.currentTimeMillis());
        obj.setFilaPath(Uri.fromFile(new File(path)).toString());
        obj.setTabNo(-1);
        mRealm.commitTransaction();
    }

    /**
     * インポートする画像選択ダイアログの表示
     *
     * @param context     コンテキスト
     * @param filePath    表示する日に登録されたファイル
     * @param currentDate 処理に応じた日付
     */
    public final static void showSelectDailySeal(final Context context, final String filePath, final long currentDate) {
        // Static, so any screen can show this menu for a date. The context must be an Activity,
        // because it is cast to one when an item is chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_title_daily_seal_menu);

        String[] stampArray = context.getResources().getStringArray(R.array.calendar_context_seal_menu_arrays);

        // With no seal stored for the date, the last entry of the array is dropped. The array must
        // hold at least one entry, or the copy's size would be negative.
        if (TextUtils.isEmpty(filePath)) {
            //登録済ではない場合は登録解除ボタンは表示しない
            String[] noRemoveStampArray = new String[stampArray.length - 1];
            for (int i = 0; i < stampArray.length - 1; i++) {
                noRemoveStampArray[i] = stampArray[i];
            }
            stampArray = noRemoveStampArray;
        }

        ArrayAdapter<String> dailySealAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, stampArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                // Index 3 is drawn red and every other row black. Both colors are set each time
                // because recycled row views keep their old color.
                if (position == 3) {
                    textView.setTextColor(Color.RED);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        builder.setAdapter(dailySealAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Activity activity = (Activity) context;
                // Entries 0 to 2 open this screen or the import screen for the date, all with
                // REQUEST_STAMPFRENDS, so the result reaches the calling activity under code 3.
                // Entry 1 sets the camera flag to true and entry 2 to false.
                switch (which) {
                    //インポート起動
                    case 0: { //シール選択
                        Intent intent = new Intent(context, DailySealSelectActivity_.class);
                        intent.putExtra("current_date", currentDate);
                        activity.startActivityForResult(intent, REQUEST_STAMPFRENDS);
                        break;
                    }
                    case 1: { //カメラ
                        Intent intent = new Intent(context, DailySealImportActivity.class);
                        intent.putExtra("current_date", currentDate);
                        intent.putExtra("import_type_camera", true);
                        activity.startActivityForResult(intent, REQUEST_STAMPFRENDS);
                        break;
                    }
                    case 2: { //ギャラリー
                        Intent intent = new Intent(context, DailySealImportActivity.class);
                        intent.putExtra("current_date", currentDate);
                        intent.putExtra("import_type_camera", false);
                        activity.startActivityForResult(intent, REQUEST_STAMPFRENDS);
                        break;
                    }
                    // Any index above 2 removes the date's stored seal and posts an event so the
                    // calendar redraws.
                    default: //登録解除
                        DailySealUtil.removeRelationObject(context, currentDate);
                        // カレンダーを再描画
                        EventBus.getDefault().post(new CalendarInvalidateEvent(2));
                        break;
                }
            }
        });
        builder.create().show();
    }
}
