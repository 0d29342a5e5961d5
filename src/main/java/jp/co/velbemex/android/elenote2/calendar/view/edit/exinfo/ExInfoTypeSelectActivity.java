package jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import org.androidannotations.annotations.EActivity;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceListActivity;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.premium.PremiumRecommendActivity_;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoActivity;
import jp.co.velbemex.android.handwritelib.HandWriteListActivity;
import jp.co.velbemex.android.photomemolib.PhotoMemoActivity;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.contact.ContactSelectActivity;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_ex_info_type_select)
public class ExInfoTypeSelectActivity extends AppCompatActivity
{
    /**
     * Opened in onCreate and closed in onDestroy, so realmAdd can only run between the two.
     */
    private Realm mRealm;

    /**
     * Request codes that route a result into the photo-copy path in onActivityResult; every other
     * code, including the 0 used by the list screens, is forwarded as is.
     */
    private static final int REQUEST_GALLERY = 50;
    private static final int REQUEST_CAMERA = 55;

    /**
     * Plain file URI of the camera's output file, used when the camera result carries no data URI;
     * it is saved in onSaveInstanceState because the activity can be recreated while the camera
     * app is in front.
     */
    private Uri mUri;
    /**
     * Both paths are set by getFilePath just before a copy and end in the same timestamped file
     * name.
     */
    private String photoPath;
    private String thumbnailPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = PhotoMemoRealmHelper.openRealm(this);
        if (savedInstanceState != null) {
            mUri = savedInstanceState.getParcelable("mUri");
        }
        StatUtil.sendScreenView(getApplicationContext(), "SelectExtra");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mUri", mUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    public void onToDoButtonClicked(View view) {
        Intent intent = new Intent(this, ToDoActivity.class);
        intent.putExtra("is_exinfo_select_mode", true);
        startActivityForResult(intent, 0);
    }

    public void onTextButtonClicked(View view)
    {
        Intent intent = new Intent(this,TextMemoActivity.class);
        intent.putExtra("is_exinfo_select_mode", true);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any element other than 0 (PackageManager.PERMISSION_GRANTED) counts as a denial; an
        // empty array leaves allGranted true.
        boolean allGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != 0) allGranted = false;
        }

        if (allGranted) {
            // Re-enters the photo flow so the choice dialog appears once permissions are granted;
            // the view argument is not read there, so null is accepted.
            onPhotoButtonClicked(null);
        }
    }

    public void onPhotoButtonClicked(View view)
    {
        // Write-storage permission is checked only up to Android 9 (P), camera permission on every
        // version; on M or later a missing permission triggers a request and returns, while below
        // M the code falls through to the dialog.
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || PermissionUtil.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 99);
                }
                else {
                    requestPermissions(new String[] { Manifest.permission.CAMERA }, 99);
                }
                return;
            }
        }
        // The index of the picked entry in R.array.event_add_photo_types selects the source: 0
        // opens the photo memo list, 1 the camera, 2 an image picker.
        SimpleDialogUtil.createSimpleChoiceDialog(this
                , R.array.event_add_photo_types
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        switch (which) {
                            case 0:
                                intent = new Intent(ExInfoTypeSelectActivity.this, PhotoMemoActivity.class);
                                intent.putExtra("is_exinfo_select_mode", true);
                                startActivityForResult(intent, 0);
                                break;
                            case 1:
                                // Names the shot after the current epoch milliseconds, for example
                                // 123.jpg for a clock reading of 123.
                                String title = System.currentTimeMillis() + ".jpg";
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.TITLE, title);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                                File path = Environment
                                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                File file = new File(path, title);
                                // The camera gets a share URI from AppFileUtil, but mUri keeps the
                                // file URI so onActivityResult can read the same file back.
                                mUri = Uri.fromFile(file);
                                intent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);

                                intent.putExtra(MediaStore.EXTRA_OUTPUT, AppFileUtil.getShareUri(intent, ExInfoTypeSelectActivity.this, file));

                                startActivityForResult(intent, REQUEST_CAMERA);
                                break;
                            case 2:
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                } else {
                                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("image/*");
                                }
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(intent, REQUEST_GALLERY);
                                break;
                        }
                    }
                })
                .show();
    }

    public void onVoiceButtonClicked(View view)
    {
        Intent intent = new Intent(this, VoiceListActivity.class);
        intent.putExtra("is_exinfo_select_mode", true);
        startActivityForResult(intent, 0);
    }

    public void onHandwriteButtonClicked(View view) {
        Intent intent = new Intent(this, HandWriteListActivity.class);
        intent.putExtra("is_exinfo_select_mode", true);
        startActivityForResult(intent, 0);
    }

    public void onContactButtonClicked(View view) {
        // Contacts open directly only when the "isContactsFree" preference is true; otherwise the
        // premium screen is shown if online, or a network message if not.
        if(PreferenceHelper.read(getApplicationContext(), "isContactsFree", false)){
            Intent intent = new Intent(this, ContactSelectActivity.class);
            intent.putExtra("is_exinfo_select_mode", true);
            startActivityForResult(intent, 0);
        } else {
            if(HttpUtil.isOnline(this)) {
                Intent intent = new Intent(this, PremiumRecommendActivity_.class);
                intent.putExtra("select_item_id", "jp.co.velbemex.android.charis.inapp.func.contacts");
                // Uses request code 0, so a RESULT_OK from the premium screen is forwarded to the
                // caller like a list selection.
                startActivityForResult(intent, 0);
            } else {
                SimpleDialogUtil.createSimpleDialog(this, R.string.message_network).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results are ignored and this screen stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA) {
                Uri uri;
                // A gallery pick returns a content URI in data; a camera shot written to
                // EXTRA_OUTPUT usually returns none, so the stored mUri is used instead.
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                }
                else {
                    uri = mUri;
                }
                if (uri == null) return;
                InputStream in = null;
                // If the URI cannot be opened, the exception is logged, in stays null and nothing
                // is created.
                try {
                    in = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    LogUtil.logDebug(e);
                }
                if (in != null) {
                    OutputStream out = null;
                    try {
                        // Must run before the output stream opens: it sets photoPath and
                        // thumbnailPath and creates the target folders.
                        getFilePath();

                        out = new FileOutputStream(new File(photoPath));

                        // Copies in 4096-byte chunks until read returns -1 at end of stream.
                        byte[] buffer = new byte[4096];
                        while (true)
                        {
                            int len = in.read(buffer);
                            if (-1 == len) {
                                break;
                            }
                            out.write(buffer, 0, len);
                        }
                        in.close();
                        out.close();
                    }
                    catch (Exception e)
                    {
                        // A failed copy is logged and the streams are closed. No thumbnail, memo
                        // or result is created.
                        LogUtil.logDebug(e);
                        try { in.close(); } catch (Exception ignored) { }
                        try { if (out != null) out.close(); } catch (Exception ignored) { }
                        return;
                    }
                    // Runs only after both streams are closed, so the thumbnail is made from the
                    // complete copy.
                    BitmapUtil.createThumbnail(photoPath, thumbnailPath);

                    long newId = realmAdd(mRealm);
                    long[] memoIds = {newId};

                    Intent intent = new Intent();
                    intent.putExtra("memoType", 1);
                    intent.putExtra("memoIds", memoIds);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            } else {
                // Results from the list screens (request code 0) are passed back with their data
                // untouched.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Takes the next id from RealmAutoIncrement before the transaction, then stores the photo with
     * a second-precision title such as "yyyyMMddHHmmss", identical create and update dates, and
     * group id -1.
     */
    private long realmAdd(Realm realm) {
        long newId = RealmAutoIncrement.newId(realm, PhotoMemoRealmData.class);

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = sdf.format(date);

        realm.beginTransaction();
        {
            PhotoMemoRealmData data = realm.createObject(PhotoMemoRealmData.class, newId);
            data.setTitle(dateStr);
            data.setFilePath(photoPath);
            data.setThumbPath(thumbnailPath);
            data.setUpdateDate(date);
            data.setCreateDate(date);
            data.setGroupId(-1L);
        }
        realm.commitTransaction();

        return newId;
    }

    /**
     * Builds <external files dir>/PHOTO/<stamp>.jpg and <external files
     * dir>/PHOTO/THUMBNAIL/<stamp>.jpg, where the stamp has millisecond precision
     * (yyyyMMddHHmmssSSS); mkdirs on the thumbnail folder also creates PHOTO.
     */
    private final void getFilePath() throws Exception
    {
        photoPath = this.getExternalFilesDir("").getPath() + "/PHOTO/";
        thumbnailPath = photoPath + "THUMBNAIL/";

        File fd = new File(thumbnailPath);
        if (!fd.exists()) {
           fd.mkdirs();
        }

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String dateStr = sdf.format(date);

        photoPath += dateStr + ".jpg";
        thumbnailPath += dateStr + ".jpg";
    }

    public void onCancelButtonClicked(View view)
    {
        // No setResult is called, so the caller receives RESULT_CANCELED.
        finish();
    }
}
