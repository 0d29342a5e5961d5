/*
 * Shows Drive backup files as a one-column list inside an AlertDialog and reports the tapped one
 * to a listener. The constructor inflates the layout, attaches the inner adapter over the given
 * list and builds the dialog. show must be called to display it. A tap passes the file and its
 * shown name to the listener, then dismisses the dialog.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.drive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.drive.model.File;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;

public class RestoreFileSelectDialog {

	RestoreFileSelectListener mRestoreFileSelectListener;
    /**
     * Read by the adapter on each bind, not copied, so it must not be null and should not change
     * while the dialog is shown.
     */
    List<File> mBackupFiles;
    AlertDialog mAlertDialog;
	Context mContext;

	public RestoreFileSelectDialog(Context context, List<File> files, RestoreFileSelectListener listener) {
		mContext = context;
        mBackupFiles = files;
		mRestoreFileSelectListener = listener;

		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_restore_select_file, null);
		initViews(v);
		builder.setView(v);

		// The button has no listener, so pressing it only closes the dialog and never calls the
		// listener.
		builder.setPositiveButton(R.string.chronometer_format, null);
		mAlertDialog = builder.create();
	}

	private void initViews(View v) {
		//----- init gallery -----//
		RecyclerView galleryView = (RecyclerView)v.findViewById(R.id.rv_gallery);
		galleryView.setLayoutManager(new LinearLayoutManager(
				mContext));
		galleryView.setAdapter(new FileSelectAdapter());
	}

    public void show() {
		mAlertDialog.show();
	}

    public interface RestoreFileSelectListener {
		void onFileSelected(File file, String fileName);
	}

    class FileSelectAdapter extends RecyclerView.Adapter<FileSelectAdapter.FileHolder>{

        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_singletext, parent, false);
            return new FileHolder(v);
        }

		@Override
		public int getItemCount() {
			return mBackupFiles.size();
		}

		@Override
		public void onBindViewHolder(final FileHolder holder, int position) {
			final File file = mBackupFiles.get(position);
			final String fileName;

			String title = file.getTitle();
			// The name shown drops everything from the last dot, e.g. "notes.v2.zip" becomes
			// "notes.v2"; a title without a dot is shown as is, and ".zip" becomes an empty name.
			if(title.indexOf(".") != -1){
				fileName = title.substring(0, title.lastIndexOf("."));
			} else {
				fileName = title;
			}
			holder.mTextView.setText(fileName);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener runs before dismiss, so it receives the same trimmed name the
					// row showed.
					mRestoreFileSelectListener.onFileSelected(file, fileName);
					mAlertDialog.dismiss();
				}
			});
		}

		class FileHolder extends RecyclerView.ViewHolder{

            TextView mTextView;

			public FileHolder(View itemView) {
				super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.tv_name);
			}
		}
	}
}
