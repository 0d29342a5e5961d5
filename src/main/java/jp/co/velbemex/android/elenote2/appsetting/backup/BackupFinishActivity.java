/*
 * Shows the screen that follows a finished backup. initialize fills the injected layout once
 * AndroidAnnotations has bound the views, choosing between two layouts from the intent extras. In
 * device mode it swaps the header image and offers an underlined link that opens the backup folder
 * in another app; otherwise it shows the backup name. The next button only closes the screen.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.LogUtil;

@EActivity(R.layout.activity_backup_finish)
public class BackupFinishActivity extends AppCompatActivity {


    @ViewById(R.id.iv_header) ImageView mHeaderIv;
    @ViewById(R.id.tv_backup_name) TextView backupNameTv;
    @ViewById(R.id.tv_open_backup_folder) TextView openBackupFolderTv;

    /**
     * Selects the layout used by initialize; it stays false when the extra is absent, so the
     * name-display layout is used.
     */
    @Extra("isDeviceMode") boolean mIsDeviceMode = false;
    @Extra("filePath") String mBackupName;
    /**
     * Tree URI of the folder the backup was written to; read only in device mode, for the log
     * lines and as the data of the view intent.
     */
    @Extra("folder") Uri folder = null;

    @Click(R.id.bt_next)
    public void onNextButtonClicked(View view)
    {
        finish();
    }

    @AfterViews
    public void initialize()
    {

        if(mIsDeviceMode)
        {
            mHeaderIv.setImageResource(R.drawable.bg_header_backup_device);
            backupNameTv.setVisibility(View.GONE);
            openBackupFolderTv.setPaintFlags(openBackupFolderTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Resolving the tree URI here only serves the debug log of the folder and parent
            // names; it does not change what is shown.
            DocumentFile folderObj = DocumentFile.fromTreeUri(BackupFinishActivity.this, folder);
            if(folderObj != null)
            {
                LogUtil.logDebug( "backup end folderName=" + folderObj.getName());
                if(folderObj.getParentFile() != null) {
                    LogUtil.logDebug("backup end folderParentName=" + folderObj.getParentFile().getName());
                }
            }
            // The link is shown only if at least one installed activity can handle viewing this
            // URI with the directory MIME type; with no handler the text is hidden rather than
            // left tappable with nothing to start.
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(folder, DocumentsContract.Document.MIME_TYPE_DIR);
            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

            if(activities.size() == 0)
            {
                openBackupFolderTv.setVisibility(View.GONE);
            }else{
                openBackupFolderTv.setVisibility(View.VISIBLE);
                openBackupFolderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(intent);
                    }
                });
            }


        }else{
            backupNameTv.setText(mBackupName);
            backupNameTv.setVisibility(View.VISIBLE);
            openBackupFolderTv.setVisibility(View.GONE);
        }
    }


}
