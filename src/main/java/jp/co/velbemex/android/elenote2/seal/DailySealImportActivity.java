/*
 * Takes a photo with the camera or picks one from the gallery, crops it to a square, stores it in
 * the app's private stamp folder and records it in Realm as a user-added seal linked to a date.
 * onCreate checks runtime permissions and calls importPhoto, which starts the camera or the
 * picker. Each result comes back through onActivityResult, which either launches the 1:1 crop
 * screen or, when auto-trimming is on in the current calendar view settings, center-crops the
 * image through stampAutoResize. The crop screen's result returns to onActivityResult under a
 * separate request code, and both paths end in saveNewSeal, which writes the Realm objects and
 * finishes. mOutputPhotoPath is shared by all these steps and is kept in the saved instance state.
 */
package jp.co.velbemex.android.elenote2.seal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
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

/**
 * 写真を取り込んで日付シールとして登録する画面
 */
public class DailySealImportActivity extends AppCompatActivity {

    // Realm
    private Realm mRealm;

    // カレンダー設定RealmObject
    private CalendarViewRealmObject mCurrentCalendarViewRealmObject;

    // 撮影・トリミングした写真が一時フォルダに格納されるパス
    private String mOutputPhotoPath;

    // 画面の幅
    private int mContentViewWidth;

    // 画面の高さ
    private int mContentViewHeight;

    // リクエストコード
    private final static int REQUEST_GALLERY = 50;
    /**
     * Request codes let onActivityResult tell the three result sources apart; the crop library is
     * started with REQUEST_TRIMING, so its result arrives under that code too.
     */
    private final static int REQUEST_CAMERA = 55;
    private final static int REQUEST_TRIMING = 60;

    // 写真ファイル名の日付フォーマット
    private static final String DATEFORMAT = "yyyyMMddHHmmssSSS";

    private Uri mUri;

    private String photoPath;
    private String thumbnailPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Realm
        mRealm = RealmUtil.getInstance(this);
        // Loads the calendar view used last; its seal setting later decides between the manual
        // crop screen and automatic square cropping.
        mCurrentCalendarViewRealmObject = CalendarViewHelper.findCalendarView(mRealm, ApplicationSettingUtil.getLastCalendarViewId(this));

        // Screen size in pixels, which stampAutoResize uses to pick a decode sample size.
        mContentViewWidth = getResources().getDisplayMetrics().widthPixels;
        mContentViewHeight = getResources().getDisplayMetrics().heightPixels;

        // After recreation, only the temp output path is restored and no new import starts; a
        // result from the camera, picker or crop screen started earlier still arrives through
        // onActivityResult.
        if (savedInstanceState != null) {
            mOutputPhotoPath = savedInstanceState.getString("output_photo_path");
        } else if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                && PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && PermissionUtil.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Reached when the platform is above P and both camera and storage permissions are
            // already held, or when it is below M and has no runtime permissions.
            importPhoto();
        } else {
            // Otherwise asks with request code 99, for camera plus storage up to P and for camera
            // alone above P. On M through P the request is made even when both permissions are
            // already held, and onRequestPermissionsResult continues from there.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
            }
            else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 99);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate, which saveNewSeal uses.
        mRealm.close();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to and the crop screen reads from this temp file, so its path must
        // survive recreation.
        outState.putString("output_photo_path", mOutputPhotoPath);
    }

    // 写真をインポート
    private void importPhoto() {

        // Camera is the default when the caller passes no import_type_camera extra.
        if (getIntent().getBooleanExtra("import_type_camera", true)) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                Bundle extras = new Bundle();

                Date date = new Date();
                // The name comes from the current time to the millisecond, so repeated captures
                // get distinct file names.
                String photoName = new SimpleDateFormat(DATEFORMAT).format(date);

                // 撮影した写真は一時フォルダに出力する
                mOutputPhotoPath = new AppFileUtil().getTmpFolder(this).getPath() + "/" + photoName + ".jpg";

                // The camera app writes the full-size image to this temp file through a URI from
                // AppFileUtil, and onActivityResult reads it back by way of mOutputPhotoPath.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, AppFileUtil.getShareUri(intent, this, new File(mOutputPhotoPath)));

                intent.putExtras(extras);
                startActivityForResult(intent, REQUEST_CAMERA);
            } catch (Exception e) {
                // Any failure while setting up the capture ends the activity, which has no layout
                // of its own.
                LogUtil.logDebug(e);
                finish();
            }
        } else {
            Intent intent;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent();

                intent.setType("image/*");

                intent.setAction(Intent.ACTION_GET_CONTENT);

            } else {
                //　KITKAT以上の場合
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

            }

            // Applies after both branches, so the picker is always launched with
            // ACTION_GET_CONTENT; on KITKAT and above it keeps the openable category and the image
            // type set above.
            intent.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result counts as not granted, and any single denied permission also clears the
        // flag. requestCode is not checked, so every permission result for this activity lands
        // here.
        boolean granted = grantResults.length > 0;
        for(int i = 0; i < grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            importPhoto();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set whenever this result ends the flow. It stays false only when the crop screen has
        // just been launched and its result is still awaited.
        boolean isBack = false;

        if (resultCode == RESULT_OK) {

            try {
                String photoPath = null;


                // ギャラリーより戻り場合
                if (requestCode == REQUEST_GALLERY) {

                    // アルバムより、一時フォルダにコピーして、ファイルパスにする
                    photoPath = BitmapUtil.copyImageToTmpFolder(this, data.getData()).toString();

                    // From here on, mOutputPhotoPath names the temp copy, and the crop screen
                    // later writes its output over that same file.
                    mOutputPhotoPath = Uri.parse(photoPath).getPath();
                } else {

                    if (requestCode == REQUEST_TRIMING) {
                        // トリミングした後の画像を　一時フォルダにコピーして、ファイルパスにする
                        if (data.getData() == null) {
                            photoPath = BitmapUtil.copyImageToTmpFolder(this, Uri.fromFile(new File(mOutputPhotoPath))).toString();
                        } else {
                            photoPath = BitmapUtil.copyImageToTmpFolder(this, data.getData()).toString();

                            if (data.getData().getScheme().indexOf("content") != -1) {
                                // その場合は、MediaStoreに格納されているが、
                                // realmObjectに保存する前は不要なので削除
                                getContentResolver().delete(data.getData().buildUpon().build(), null, null);
                            }
                        }

                        // Runs only after the copy above, so the cropped image already sits in its
                        // own temp file before this source is deleted.
                        if (!TextUtils.isEmpty(mOutputPhotoPath)) {
                            // 一時フォルダの写真（拡大縮小・回転された元の写真）を削除
                            new File(mOutputPhotoPath).delete();
                        }

                    } else {
                        // カメラの後の画像を　一時フォルダにコピーして、ファイルパスにする
                        photoPath = BitmapUtil.readImageFromCamera(getContentResolver(), data, mOutputPhotoPath);
                    }
                }

                // Gallery and camera results go on to cropping, and only a crop result is stored
                // in the branch below.
                if (requestCode != REQUEST_TRIMING) {
                    // When auto-trimming is off, the crop library is started with this activity
                    // and REQUEST_TRIMING, so onActivityResult runs again with the square image
                    // and isBack stays false.
                    if (!mCurrentCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().isAutoTriming()) {
                        // 1：1のトリミング画面を起動
                        CropImage.activity(Uri.parse(photoPath)).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1)
                                .setOutputUri(Uri.fromFile(new File(mOutputPhotoPath))).start(this, REQUEST_TRIMING);
                    } else {
                        // オートトリミングの場合（画像をリサイズ）
                        // 変わった後写真は　stampフォルダにある
                        stampAutoResize(Uri.parse(photoPath));
                        // By this point stampAutoResize has saved the seal through saveNewSeal.
                        isBack = true;
                    }
                } else {

                    // 指定のprivateフォルダ内にファイルコピーして保存
                    saveNewSeal(BitmapUtil.copyImageToDataFolder(DailySealImportActivity.this, Uri.parse(photoPath), "stamp"));

                    if (requestCode == REQUEST_TRIMING) {
                        // 一時フォルダのトリミング後の写真を削除
                        File file = new File(Uri.parse(photoPath).getPath());
                        file.delete();
                    }

                    isBack = true;
                }


            } catch (Exception e) {
                // 取り込み失敗
                LogUtil.logDebug(e);
                // Any exception while copying, cropping or saving shows the trimming error and
                // closes the activity.
                AppSnackbar.show(DailySealImportActivity.this, getString(R.string.error_photo_triming));
                isBack = true;
            }
        } else {
            // A cancelled camera, picker or crop result closes the screen without saving anything.
            isBack = true;
        }

        if (isBack) {
            finish();
        }
    }

    /**
     * Center-crops the image to a square as wide as its shorter side, writes it as a JPEG into the
     * private stamp folder, saves the seal, then deletes the source file. Errors are logged and
     * rethrown so that onActivityResult shows the error message.
     */
    private void stampAutoResize(Uri imgUri) throws Exception {
        File srcfile = new File(imgUri.getPath());

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        // サイズのみ取得
        BitmapUtil.loadBitmap(srcfile.getPath(), opts);
        // Takes the integer ratio of image to screen on the larger axis. For example, a 4000x3000
        // image on a 1080x1920 screen gives max(3000/1920, 4000/1080) = max(1, 3) = 3. An image
        // smaller than the screen gives 0, which the decoder treats as 1.
        opts.inSampleSize = Math.max(opts.outHeight/mContentViewHeight, opts.outWidth/mContentViewWidth);   // centerInside

        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapUtil.loadBitmap(srcfile.getPath(), opts);

        // 正方形へトリミング
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();

        int x;
        int y;
        int size;

        // 縦<横：切り取り(左右)  縦>横：切り取り(上下)
        if (h > w) {
            // 縦切り取り
            x = 0;
            // Portrait example: 1200 wide by 1600 tall gives y = (1600 - 1200) / 2 = 200 and a
            // 1200 square, which trims 200 rows from both the top and the bottom.
            y = (h - w) / 2;
            size = w;
        } else {
            // 横切り取り
            x = (w - h) / 2;
            y = 0;
            // For landscape or square images the square takes the full height: 1600 wide by 1200
            // tall gives x = 200, and a square image gives x = 0 and is copied whole.
            size = h;
        }

        try {
            Bitmap squareBitmap = Bitmap.createBitmap(bitmap, x, y, size, size);

            String filesdir = getFilesDir().getPath();
            String outdir = filesdir + "/stamp/";
            File diroutFilePath = new File(outdir);
            diroutFilePath.mkdirs();

            // The file is named after the current millisecond.
            File outFilePath = new File(outdir + "/" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(outFilePath);
            try {
                // Quality 100 keeps the JPEG as close to the cropped bitmap as the format allows;
                // the finally block closes the stream even if compressing or flushing throws.
                squareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();
            } finally {
                fos.close();
            }

            // Both bitmaps are released only after the file is written. If an exception is thrown
            // earlier, they are not recycled here.
            bitmap.recycle();
            squareBitmap.recycle();

            // The seal is saved before the source is deleted, and saveNewSeal also finishes the
            // activity.
            saveNewSeal(outFilePath.getPath());

            srcfile.delete();

        } catch (Exception e) {
            LogUtil.logDebug(e);
            throw e;
        }
    }

    /**
     * In one Realm transaction, creates the seal with the next auto-increment id and a relation
     * object linking it to the date passed in current_date. It then reports success, sends the
     * widget update broadcast and finishes.
     */
    private void saveNewSeal(String imagePath) {

        mRealm.beginTransaction();

        DailySealRealmObject newSeal = mRealm.createObject(DailySealRealmObject.class, RealmAutoIncrement.newId(mRealm, DailySealRealmObject.class));
        newSeal.setCreatedDate(System.currentTimeMillis());
        newSeal.setUpdateDate(System.currentTimeMillis());

        File imageFile = new File(imagePath);
        newSeal.setFilaPath(Uri.fromFile(imageFile).toString());
        // Tab -1 marks a user-added seal; DailySealListView lists these through its tab-less query
        // on tabNo -1.
        newSeal.setTabNo(-1L);

        // 日付との中間テーブルに保存する
        RelationDailySealRealmObject r = new RelationDailySealRealmObject();

        Calendar c = Calendar.getInstance();
        // With no current_date extra, the time falls back to 0, the epoch; the value is converted
        // to UTC through CalendarUtils before it is stored.
        c.setTimeInMillis(getIntent().getLongExtra("current_date", 0));
        r.setUtcDate(CalendarUtils.switchLocalTimeToUTC(c));
        r.setStamp(newSeal);

        // The relation keeps its own copy of the file URI string next to the link to the seal.
        r.setFilePath(newSeal.getFilaPath());

        // copyToRealmOrUpdate stores the unmanaged relation inside the same transaction, replacing
        // any existing object that has the same primary key.
        mRealm.copyToRealmOrUpdate(r);

        mRealm.commitTransaction();

        setResult(RESULT_OK);
        BroadcastUtil.sendWidgetUpdateBroadcast(DailySealImportActivity.this);
        finish();
    }
}
