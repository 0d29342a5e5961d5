/*
 * Shows restore instructions for a backup kept on the device. It lets the user pick a backup file
 * through the system document picker and passes that file's URI to the restore screen. On create
 * it asks for external-storage write access only on API 23–28, and it closes if any requested
 * permission is refused. The next button opens the picker, and the chosen document gets a read
 * grant and a persistable-permission attempt. Its display name then decides the path: a name
 * containing ".eba" starts DeviceRestoreActivity_ with the URI and title and closes this screen,
 * and any other name shows an error dialog.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.device;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class DeviceRestoreAttentionActivity extends AppCompatActivity
{
    ImageView mHeaderIv;
    TextView mAttentionTv;
    TextView mAttention2Tv;
    TextView mAttention3Tv;

    /**
     * Fills the header image and three notice texts, so the view fields must already be bound; the
     * second text puts the app folder name into its string resource.
     */
    public void initialize(){
        mHeaderIv.setImageResource(R.drawable.bg_header_recovery_device);
        mAttentionTv.setText(R.string.text_restore_attention_device);
        mAttention2Tv.setText(getString(R.string.text_restore_attention_device_about_folder, AppFileUtil.APP_FOLDER_NAME));
        mAttention3Tv.setText(R.string.text_restore_attention_device_about_download_folder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission is requested only when it is not held and the SDK is between M and P
        // inclusive; on other versions nothing is asked here.
        if(PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},99);
        }
    }

    public void onBackButtonClicked(View v){
        finish();
    }

    public void onNextButtonClicked(View v){
        loadFiles();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts true and turns false on any denied entry, so one refusal closes the screen; an
        // empty result array leaves it true and keeps the screen open.
        boolean isPermission = true;
        for(int i = 0; i < grantResults.length; i++) {
            isPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED ? isPermission:false;
        }

        if(!isPermission){
            finish();
        }
    }

    public void loadFiles() {
        // Any MIME type is offered, so the ".eba" name check after selection is the only filter on
        // what can be restored.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("*/*");
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent or a missing URI, as when the picker is dismissed, ends here; neither
        // requestCode nor resultCode is examined, so any result carrying a URI continues.
        if(data == null || data.getData() == null){
            return;
        }

        Uri uri = data.getData();

        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // If the persistable flag is rejected with IllegalArgumentException, a
                    // read-only grant is tried instead; a SecurityException is ignored so the flow
                    // goes on.
                    grantUriPermission(getPackageName(), uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                } catch (IllegalArgumentException e) {
                    grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (java.lang.SecurityException e) {

                }
                // Keeps only the read and write bits that the picker actually granted in the
                // result intent, which is what takePersistableUriPermission accepts.
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
            }
        }catch(Exception e){
            // Failures in the grant steps are only logged, so the file name is still read and the
            // restore may still proceed.
            LogUtil.logDebug(e);
        }


        // ファイル名の取得
        DocumentFile file = DocumentFile.fromSingleUri(this, uri);
        String filename = file.getName();
        LogUtil.logDebug("RestoreFileName=" + filename);

        // The contains check guarantees a dot, so lastIndexOf is never -1; "notes.eba" gives the
        // title "notes", and "a.eba.bak" also passes and gives "a.eba".
        if(filename != null && filename.contains(".eba")){
            Intent intent = new Intent(this, DeviceRestoreActivity_.class);
            intent.putExtra("file_uri", uri.toString());
            intent.putExtra("file_title", filename.substring(0, filename.lastIndexOf(".")));
            startActivity(intent);
            finish();
        }else{
            SimpleDialogUtil.createSimpleDialog(this, R.string.error_restore_invalid_backup_folder).show();

        }


    }
}
