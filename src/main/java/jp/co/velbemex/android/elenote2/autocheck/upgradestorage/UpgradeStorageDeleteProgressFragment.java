/*
 * Deletes the old-format data files, then switches to the completion screen or the error screen.
 * Once the views are bound, the message is set and delete runs on a background thread. It gathers
 * old file paths from the voice, photo and handwriting utilities, deletes each existing file
 * either directly or through the picked folder tree, and prunes emptied folders. Both success and
 * failure are handed back to the UI thread, which replaces this fragment in the container.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.handwritelib.util.HandwriteQueryUtil;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

@EFragment(R.layout.upgrade_storage_delete_progress_fragment)
public class UpgradeStorageDeleteProgressFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmProgressMessageTextView)
    TextView messageTv;
    /**
     * The picked tree can arrive two ways: as a string under "uri" or as a Uri under "folder".
     * When both are set, the Uri is used.
     */
    @FragmentArg
    String uri;
    @FragmentArg("folder")
    Uri folderUri;

    Handler handler = new Handler();
    @AfterViews
    public void initView() {
        messageTv.setText(R.string.upgrade_storage_confirm_progress_delete);
        LogUtil.logDebug("deleteProgress start ");
        delete();
    }

    @Background
    public void delete() {
        Exception e = null;
        try
        {
            List<String> voiceList = VoiceUtil.getOldFilePathList(getContext());
            List<String> photoList = PhotoMemoUtil.getOldFilePathList(getContext());
            List<String> docList = HandwriteQueryUtil.getOldFilePathList(getContext());

            ArrayList<String> pathList = new ArrayList<String>();
            pathList.addAll( voiceList );
            pathList.addAll( photoList );
            pathList.addAll( docList );


            DocumentFile parentFile = null;
            // If neither argument is set, the tree stays null and only directly writable files can
            // be removed.
            Uri treeUri = folderUri != null ? folderUri : (uri != null ? Uri.parse(uri) : null);
            if (treeUri != null) {
                parentFile = DocumentFile.fromTreeUri(getContext(), treeUri);
            }

            for (String path : pathList) {
                File f = new File(path);
                if (f.exists()) {
                    LogUtil.logDebug("delete item start path=" + f.getPath());
                    DocumentFile file = DocumentFile.fromFile(f);
                    // The tree is consulted only when direct file access cannot write;
                    // AppFileUtil.findFile is then asked for the matching document inside the
                    // picked tree.
                    if (parentFile != null && ! file.canWrite()) {
                        file = AppFileUtil.findFile(getContext(), parentFile, f, 0);
                    }

                    LogUtil.logDebug("delete item start exists=" + f.exists() + " file canWrite=" + f.canWrite());

                    // A file that still exists but cannot be written, even through the tree,
                    // aborts the whole loop. The SecurityException is caught below and shown as
                    // the permission error.
                    if (f.exists() && ! file.canWrite()) {
                        throw new SecurityException();
                    }
                    LogUtil.logDebug("delete item canWrite=" + file.canWrite());

                    file.delete();

                    // After each deletion, the file's direct parent is removed if the deletion
                    // left it empty; any failure there is swallowed.
                    if (file.getParentFile() != null) {
                        LogUtil.logDebug("parentFile=" + file.getParentFile().getName() + " length=" + file.getParentFile().listFiles().length);
                        if (file.getParentFile().listFiles().length == 0) {
                            try {
                                file.getParentFile().delete();
                            } catch (Exception ex){}
                        }
                    }
                }
                // 選択されたフォルダが空なら削除する
                if (parentFile != null) {
                    // This check runs on every pass of the loop, so the picked folder is removed
                    // as soon as it becomes empty.
                    LogUtil.logDebug("parentFile=" + parentFile.getName() + " length=" + parentFile.listFiles().length);
                    if (parentFile.listFiles().length == 0) {
                        try {
                            parentFile.delete();
                        } catch (Exception ex){}
                    }
                }

                // 空になった親フォルダを削除する
                File folder = f.getParentFile();
                // Runs for every listed path, including ones that did not exist, climbing up from
                // the file's folder.
                deleteInFolderFiles(folder);
            }

            deleteFinished();
        }
        catch ( SecurityException ex )
        {
            // 削除時にセキュリティ権限が無い場合発生する。
            e = ex;
            LogUtil.logDebug(e);
            error(e);

        }
        catch ( Exception ex )
        {
            e = ex;
            LogUtil.logDebug(e);
            // Both catch blocks log the exception and pass it to error on the UI thread.
            error(e);
        }
    }

    /**
     * Removes f only when it is a directory whose listing is non-null and has zero entries. It
     * then recurses to the parent whether or not f was removed. The climb stops at the filesystem
     * root, or at the first path that, with "/" appended, no longer contains
     * AppFileUtil.APP_EXTERNAL_PATH2.
     */
    private void deleteInFolderFiles (File f) {
        if (f.isDirectory() && f.listFiles() != null && f.listFiles().length == 0) {
            try {
                LogUtil.logDebug("deleteFolder path=" + f.getPath() + " length=" + f.listFiles().length);
                DocumentFile.fromFile(f).delete();
            } catch (Exception ex){
                LogUtil.logDebug(ex);
            }
        }
        // フォルダなら上位のフォルダも削除。ただし外部ストレージ以下のフォルダのみ
        if (f.getParentFile() != null && (f.getPath() + "/").contains(AppFileUtil.APP_EXTERNAL_PATH2))
        {
            deleteInFolderFiles(f.getParentFile());
        }
    }

    /**
     * The exception is stored as a Serializable under "error", the key the delete-error screen's
     * field reads.
     */
    @UiThread
    public void error(final Exception e) {
        UpgradeStorageDeleteErrorFragment_ fragment = new UpgradeStorageDeleteErrorFragment_();
        Bundle data = new Bundle();
        data.putSerializable("error", e);
        fragment.setArguments(data);
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * Posted to the UI thread; swaps in the delete-complete screen.
     */
    @UiThread
    public void deleteFinished() {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new UpgradeStorageCompleteDeleteFragment_())
                .commit();
    }
}
