/*
 * Imports images shared from another app into one of three places picked with radio buttons.
 * onCreate collects the shared URIs. The OK button then runs the import on a worker thread. Photo
 * memo import copies each stream into the PHOTO folder under the app's external files, makes a
 * thumbnail and adds a Realm record. Daily seal import crops a centred square, saves it as a JPEG
 * under the stamp folder and adds a DailySealRealmObject. The today option also links each new
 * seal to today's date. finishImport then swaps the form for a done message on the UI thread.
 */
package jp.co.velbemex.android.elenote2.util;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;

/**
 * 他アプリから写真を受け取った時に表示されるアクティビティ。画像のコピーを行う。
 */
@EActivity(R.layout.activity_receive_share_photo)
public class ReceiveSharePhotoActivity extends AppCompatActivity {

    /**
     * Stays null unless the intent is ACTION_SEND or ACTION_SEND_MULTIPLE with a MIME type. A
     * single send is wrapped in a one-element list, so every import loop treats both cases alike.
     */
    ArrayList<Uri> imageUris;

    @ViewById(R.id.photomemo_rb)
    RadioButton photomemoRb;
    @ViewById(R.id.dailyseal_rb)
    RadioButton dailysealRb;
    @ViewById(R.id.today_dailyseal_rb)
    RadioButton todayDailysealRb;
    @ViewById(R.id.type_rg)
    RadioGroup typeRg;
    @ViewById(R.id.first_area)
    View firstArea;
    @ViewById(R.id.progress_area)
    View progressArea;
    @ViewById(R.id.done_area)
    View doneArea;
    @ViewById(R.id.done_tv)
    TextView doneTv;

    /**
     * Display size in pixels, set in onCreate and used only as divisors when stampAutoResize picks
     * a sample size.
     */
    private int mContentViewWidth;
    private int mContentViewHeight;

    Handler mHandler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();

        // intent 情報を保存
        String action = intent.getAction();
        String type = intent.getType();

        int displayWidth;
        int displayHeight;
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        displayHeight = getResources().getDisplayMetrics().heightPixels;
        mContentViewWidth = displayWidth;
        mContentViewHeight = displayHeight;

        // A null type skips both branches, which leaves imageUris null and makes initViews return
        // before its setup.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            imageUris = new ArrayList<>();
            imageUris.add(imageUri);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array leaves granted true, so onOkButtonClicked runs again and
        // checks the permission itself before importing.
        boolean granted = true;
        for(int i = 0; i < grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        // 一度拒否されてこちらへ来る場合もあるのでパーミッションが許可されたかチェックする
        if(granted) {
            // Null is passed because onOkButtonClicked never reads its view argument.
            onOkButtonClicked(null);
        }
    }

    @AfterViews
    public void initViews() {

        // Makes the window full width with content height, so it can appear as a panel rather than
        // a full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (imageUris == null) {
            return;
        }

        // 取り込むファイルが1ファイルの場合を除き
        if (imageUris.size() > 1) {
            // ボタンを無効化
            todayDailysealRb.setEnabled(false);
        }

        // Returning true consumes every touch on the progress overlay, so the radio buttons and
        // other buttons beneath cannot be used during an import.
        progressArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    public void onOkButtonClicked(View v) {

        // パーミッションのチェック
        boolean checkPermission = false;
        if(PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission is only requested on API 23 to 28. On other levels the import goes
            // ahead even when checkSelfPermission reports it as not granted.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
                checkPermission = true;
            }
        }

        if(!checkPermission) {
            progressArea.setVisibility(View.VISIBLE);

            // Radio button state is read on this worker thread, and the URIs are imported one
            // after another.
            Thread thread = new Thread() {
                @Override
                public void run() {


                    // An exception from any URI stops the remaining ones, yet finishImport still
                    // runs, so the done message appears after a partial import too.
                    try {


                        if (photomemoRb.isChecked()) {

                            for (int i = 0; i < imageUris.size(); i++) {
                                importPhotoMemo(imageUris.get(i));
                            }


                        } else if (dailysealRb.isChecked()) {

                            for (int i = 0; i < imageUris.size(); i++) {
                                importDailySeal(imageUris.get(i));
                            }

                        } else { // todayDailyseal

                            for (int i = 0; i < imageUris.size(); i++) {
                                // importDailySeal returns -1 when stampAutoResize fails.
                                // importTodaySeal then finds no seal with that id and cancels its
                                // transaction.
                                long newDailySealId = importDailySeal(imageUris.get(i));
                                importTodaySeal(newDailySealId);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug(e);
                    }


                    finishImport();

                }
            };
            thread.start();
        }
    }

    @Override
    public void onBackPressed() {

        // Back is ignored while the import is in progress, so the activity cannot close
        // mid-import.
        if (progressArea.getVisibility() == View.VISIBLE) {
            return;
        }

        super.onBackPressed();
    }

    public void onCloseButtonClicked(View v) {
        finish();
    }

    /**
     * The message is picked with the same radio checks as the import, so it matches the branch
     * that ran.
     */
    private void finishImport() {

        // UIスレッドにUI変更
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                progressArea.setVisibility(View.GONE);
                firstArea.setVisibility(View.GONE);

                if (photomemoRb.isChecked()) {
                    doneTv.setText(R.string.import_done_photo_memo);
                } else if (dailysealRb.isChecked()) {
                    doneTv.setText(R.string.import_done_daily_seal);
                } else { // todayDailyseal
                    doneTv.setText(R.string.import_done_today_daily_seal);
                }

                doneArea.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Looks up the new seal inside the transaction. If no seal has that id, the transaction is
     * cancelled and the realm closed before returning.
     */
    private void importTodaySeal(long newDailySealId) {


        Realm realm = RealmUtil.getInstance(this);
        realm.beginTransaction();

        DailySealRealmObject ds = realm.where(DailySealRealmObject.class).equalTo("id", newDailySealId).findFirst();
        if (ds == null) {
            realm.cancelTransaction();
            realm.close();
            return;
        }

        RelationDailySealRealmObject relationDs = new RelationDailySealRealmObject();
        // The date stored is the start of today in local time, converted to UTC.
        relationDs.setUtcDate(CalendarUtils.switchLocalTimeToUTC(CalendarUtils.setToDayHead(Calendar.getInstance())));
        relationDs.setStamp(ds);
        // The relation copies the seal's stored file URI string as well as referencing the seal.
        relationDs.setFilePath(ds.getFilaPath());

        realm.copyToRealmOrUpdate(relationDs);

        realm.commitTransaction();
        realm.close();


        // ウィジェットを更新
        BroadcastUtil.sendWidgetUpdateBroadcast(this);
    }

    private long importDailySeal(Uri sharePhotoPath) throws Exception {


        // The stamp is built from a temporary copy of the shared image. stampAutoResize deletes
        // that copy only after the seal record is saved.
        String copiedPhotopath = BitmapUtil.copyImageToTmpFolder(this, sharePhotoPath).toString();


        // 一時フォルダにコピーしたファイルをもとにスタンプを生成
        Uri uri = Uri.parse(copiedPhotopath);

        long newStampId = stampAutoResize(uri);

        return newStampId;
    }

    /**
     * 渡された画像からスタンプを自動生成します。
     *
     * @param sdcardUri 画像パス
     */
    private long stampAutoResize(Uri sdcardUri) throws Exception {
        String resultFilename = "";

        File file = new File(sdcardUri.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first load serves only to fill outWidth and outHeight in options, which the next
        // line divides.
        Bitmap src = BitmapUtil.loadBitmap(file.getPath(), options);
        // Example: a 4000x3000 image on a 1080x1920 display gives max(3000/1920, 4000/1080) =
        // max(1, 3) = 3, and BitmapFactory rounds that down to a power of two, 2. An image smaller
        // than the display gives 0, which the decoder treats as 1.
        options.inSampleSize = Math.max(options.outHeight / mContentViewHeight, options.outWidth / mContentViewWidth);
        options.inJustDecodeBounds = false;
        src = BitmapUtil.loadBitmap(file.getPath(), options);

        // スケーリングしたbitmapから短辺を1辺とする正方形のbitmapを作る
        int xOffset = 0;
        int yOffset = 0;
        int squer = 0;
        // Example: a 1000x1500 bitmap gives yOffset 250 and a side of 1000, cutting the middle
        // square. A square source takes the else branch with both offsets at 0.
        if(src.getHeight() > src.getWidth()) {
            // 上下方向に長い
            yOffset = (src.getHeight() - src.getWidth()) / 2;
            squer = src.getWidth();
        } else {
            // 左右方向に長い
            xOffset = (src.getWidth() - src.getHeight()) / 2;
            squer = src.getHeight();
        }

        Bitmap drawbleDst;
        try {
            drawbleDst = Bitmap.createBitmap(src, xOffset, yOffset, squer, squer);


            // 保存先のパス作成
            File dir = getExternalFilesDir("");
            File dstFile = null;
            String dstDir = null;
            dstDir = dir.getPath() + "/stamp/";
            new File(dstDir).mkdirs();
            // The file name is the current time in milliseconds, placed under the stamp folder.
            dstFile = new File(dstDir + "/" + System.currentTimeMillis() + ".jpg");

            FileOutputStream fos = null;
            fos = new FileOutputStream(dstFile);
            try {
                drawbleDst.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            src.recycle();
            drawbleDst.recycle();

            resultFilename = dstFile.getPath();

            // If any step here throws, the exception is logged, -1 is returned and the temporary
            // copy is kept.
            long ret = saveNewSeal(resultFilename);
            file.delete();
            return ret;
        } catch(Exception e) {
            LogUtil.logDebug(e);
        }
        return -1;
    }

    /**
     * Creates the seal with an id from RealmAutoIncrement inside the same transaction. The id is
     * read before commit so the caller can link to it.
     */
    private long saveNewSeal(String fileName) {

        Realm realm;
        realm = RealmUtil.getInstance(this);

        realm.beginTransaction();
        //新しい DailySealRealmObject を追加
        DailySealRealmObject obj = realm.createObject(DailySealRealmObject.class, RealmAutoIncrement.newId(realm, DailySealRealmObject.class));

        // 作成日時・更新日時を登録
        obj.setCreatedDate(System.currentTimeMillis());
        obj.setUpdateDate(System.currentTimeMillis());

        // ファイルパスを登録
        obj.setFilaPath(Uri.fromFile(new File(fileName)).toString());

        // A tab number of -1 places the seal in no tab.
        obj.setTabNo(-1L);

        long ret = obj.getId();
        realm.commitTransaction();
        realm.close();

        return ret;

    }

    private void importPhotoMemo(Uri photoUri) throws Exception {

        // If the stream cannot be opened, is stays null and this URI is skipped without any file
        // or record.
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(photoUri);
        } catch (FileNotFoundException e) {
            LogUtil.logDebug(e);
        }

        if (is != null) {

            // コピー先のパス
            String photoFileDir = null;
            String thumbnailFileDir = null;
            File dir = getExternalFilesDir("");
            photoFileDir = dir.getPath() + "/PHOTO/";
            thumbnailFileDir = photoFileDir + "THUMBNAIL/";

            File thumbnailDirFile = new File(thumbnailFileDir);
            if (!thumbnailDirFile.exists()) {
                // サムネイル用フォルダを作成
                thumbnailDirFile.mkdirs();
            }

            // ファイル名指定
            Date date = new Date();
            // Names the copy and its thumbnail with the same millisecond timestamp.
            String baseName = (new SimpleDateFormat("yyyyMMddHHmmssSSS")).format(date);

            String originalPhotoPath = photoFileDir + baseName + ".jpg";
            String thumbnailPhotoPath = thumbnailFileDir + baseName + ".jpg";

            // コピー実行
            File newFile = new File(originalPhotoPath);
            OutputStream out = null;
            try {

                out = new FileOutputStream(newFile);

                byte[] buf = new byte[4096];
                int len;
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while ((len = is.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                is.close();
                out.close();

            } catch (FileNotFoundException e) {
                LogUtil.logDebug(e);
                newFile.delete();
                return;
            } catch (IOException e) {
                LogUtil.logDebug(e);
                newFile.delete();
                return;
            } finally {
                // Runs after the explicit closes too, so both streams are closed even when the
                // copy throws.
                AppFileUtil.closeQuietly(is);
                AppFileUtil.closeQuietly(out);
            }

            // サムネイル作成
            BitmapUtil.createThumbnail(originalPhotoPath, thumbnailPhotoPath);

            // Realm に追加
            addPhotoMemoToRealm(originalPhotoPath, thumbnailPhotoPath);

        }
    }

    /**
     * Unlike saveNewSeal, the new id is taken before the transaction opens. The title keeps the
     * time only to the second.
     */
    private void addPhotoMemoToRealm(String originalPhotoPath, String thumbnailPhotoPath) {

        Realm realm = PhotoMemoRealmHelper.openRealm(this);

        long newRealmId = RealmAutoIncrement.newId(realm, PhotoMemoRealmData.class);

        Date date = new Date();
        String title = (new SimpleDateFormat("yyyyMMddHHmmss")).format(date);

        realm.beginTransaction();

        PhotoMemoRealmData photoMemoRealmData = realm.createObject(PhotoMemoRealmData.class, newRealmId);
        photoMemoRealmData.setTitle(title);
        photoMemoRealmData.setFilePath(originalPhotoPath);
        photoMemoRealmData.setThumbPath(thumbnailPhotoPath);
        photoMemoRealmData.setUpdateDate(date);
        photoMemoRealmData.setCreateDate(date);
        photoMemoRealmData.setGroupId(-1L); // グループ未設定

        realm.commitTransaction();
        realm.close();

    }

    public void onCancelButtonClicked(View view) {
        finish();
    }


}
