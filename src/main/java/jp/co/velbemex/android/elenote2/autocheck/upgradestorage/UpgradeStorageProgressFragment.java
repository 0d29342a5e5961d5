/*
 * Runs the storage upgrade on a background thread as soon as the views exist, then swaps the
 * container to a result screen. It first estimates the space needed as twice the combined export
 * size of voice, handwriting and photo data. It compares that with the usable space of the app's
 * files directory. If there is enough room, it upgrades the three stores into folderUri in turn,
 * sets a completion preference, and shows the complete screen. Failures are sorted into
 * permission, capacity, folder or generic error screens. Each screen change is posted to the UI
 * thread and committed with commitAllowingStateLoss, which does not throw if the activity state
 * was already saved.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.handwritelib.util.HandwriteQueryUtil;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.UpgradeStorageError;

@EFragment(R.layout.upgrade_storage_progress_fragment)
@OptionsMenu({R.menu.empty})
public class UpgradeStorageProgressFragment extends Fragment {

    // 500 * 1024 * 1024 is worked out in int arithmetic as 524,288,000 bytes, which still fits
    // within Integer.MAX_VALUE.
    static final long MIN_STORAGE_SIZE = 500 * 1024 * 1024;
    // アップグレードで発生したエラーをすべて貯めておく
    static final ArrayList<UpgradeStorageError> errorList = new ArrayList<>();

    Handler handler = new Handler();

    // Filled from the "folder" argument. It stays null when the fragment is created without one,
    // and the permission checks below depend on that null.
    @FragmentArg("folder")
    Uri folderUri;

    @AfterViews
    public void initView() {
        // upgrade() is @Background, so this call returns at once and the work runs off the UI
        // thread.
        upgrade();
    }

    @Background
    public void upgrade() {
        long needSize = 0;
        needSize += VoiceUtil.getExportFileSize(getContext());
        needSize += HandwriteQueryUtil.getExportFileSize(getContext());
        needSize += PhotoMemoUtil.getExportFileSize(getContext());
        // The estimate is doubled. For example, exports of 100 MB, 50 MB and 50 MB give 200 MB,
        // which becomes a need of 400 MB.
        needSize *= 2;
        // Free space is measured on the internal files directory, not on the folder the user
        // chose.
        long freeSize = getContext().getFilesDir().getUsableSpace();

        try {
            LogUtil.logDebug("upgradeStorage needSize=" + needSize + " freeSize=" + freeSize + " total=" + getContext().getFilesDir().getTotalSpace() + " free=" + getContext().getFilesDir().getFreeSpace());
            if (needSize > freeSize) {
                // This only posts the capacity screen to the UI thread; the return is what stops
                // the upgrade from running.
                capacityError(freeSize, needSize);
                return;
            }
            // The three upgrades run in this order. An exception from one skips the ones after it,
            // and the completion flag is set only after all three return normally.
            VoiceUtil.upgradeStorage(getContext(), folderUri);
            HandwriteQueryUtil.upgradeStorage(getContext(), folderUri);
            PhotoMemoUtil.upgradeStorage(getContext(), folderUri);

            // アップグレード完了フラグをつけておく
            PreferenceManager.getDefaultSharedPreferences(getContext())
                    .edit()
                    .putBoolean("upgrade_storage_completed", true)
                    .commit();

            upgradeFinished(null);
        } catch (UpgradeStorageError e) {
            e.addLog("UpgradeStorageError folderUri=" + folderUri);
            // errorList is static, so errors build up across runs for as long as the process
            // lives. The whole list is later handed to the error screen.
            errorList.add(e);

            // The permission screen is shown only when no folder was passed and the wrapped
            // exception's message contains "Permission denied". With a folder set, the error goes
            // to upgradeFinished, which may show the folder screen instead.
            if (e.getException().getMessage() != null && e.getException().getMessage().contains("Permission denied") && folderUri == null) {
                permissionError();

            } else {
                upgradeFinished(e);
                LogUtil.logDebug(e);
            }
        } catch (IOException e) {
            if (e instanceof FileNotFoundException && e.getMessage() != null && e.getMessage().contains("Permission denied") && folderUri == null) {
                permissionError();

            } else if (e.getMessage() != null && e.getMessage().contains("No space left on device")) {
                // The second argument is needSize + freeSize. For example, free 500 MB and need
                // 400 MB gives the capacity screen a need value of 900 MB.
                capacityError(freeSize, needSize + freeSize);

            } else {
                upgradeFinished(e);
                LogUtil.logDebug(e);
            }
        } catch (Exception e) {
            // Any other exception goes to the generic error path and is not added to errorList.
            upgradeFinished(e);
            LogUtil.logDebug(e);
        }
    }

    @UiThread
    public void capacityError(long freeSize, long needSize) {
        // The capacity screen receives the two byte counts under the keys "free" and "need".
        UpgradeStorageCapacityErrorFragment_ upgradeStorageCapacityErrorFragment_ = new UpgradeStorageCapacityErrorFragment_();
        Bundle bundle = new Bundle();
        bundle.putLong("free", freeSize);
        bundle.putLong("need", needSize);
        upgradeStorageCapacityErrorFragment_.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.container, upgradeStorageCapacityErrorFragment_)
                .commitAllowingStateLoss();
    }

    @UiThread
    public void permissionError() {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new UpgradeStoragePermissionErrorFragment_())
                .commitAllowingStateLoss();
    }

    @UiThread
    public void upgradeFinished(Exception e) {
        if (e != null) {
            // An UpgradeStorageError that wraps a SecurityException leads to the folder error
            // screen. Every other error shows the error screen with both the single error and the
            // accumulated errorList.
            if (e instanceof UpgradeStorageError && ((UpgradeStorageError) e).getException() instanceof SecurityException) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new UpgradeStorageFolderErrorFragment_())
                        .commitAllowingStateLoss();

            } else {
                UpgradeStorageErrorFragment_ upgradeStorageErrorFragment_ = new UpgradeStorageErrorFragment_();
                Bundle bundle = new Bundle();
                bundle.putSerializable("error", e);
                bundle.putSerializable("errorList", errorList);
                upgradeStorageErrorFragment_.setArguments(bundle);

                getFragmentManager().beginTransaction()
                        .replace(R.id.container, upgradeStorageErrorFragment_)
                        .commitAllowingStateLoss();
            }

        } else {
            UpgradeStorageCompleteFragment_ upgradeStorageCompleteFragment_ = new UpgradeStorageCompleteFragment_();
            Bundle bundle = new Bundle();
            // On success the chosen folder URI is passed on, and it can be null.
            bundle.putParcelable("folder", folderUri);
            upgradeStorageCompleteFragment_.setArguments(bundle);

            getFragmentManager().beginTransaction()
                    .replace(R.id.container, upgradeStorageCompleteFragment_)
                    .commitAllowingStateLoss();
        }
    }

}
