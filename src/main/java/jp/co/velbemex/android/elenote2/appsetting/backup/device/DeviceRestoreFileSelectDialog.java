/*
 * Shows a dialog that lists local backup files and reports the one the user taps. The constructor
 * inflates the list layout, attaches a RecyclerView adapter over the given File array, adds a
 * close button and builds the AlertDialog. show() then displays that dialog. Tapping a row passes
 * the File and its title without the extension to the listener, then dismisses the dialog.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;

public class DeviceRestoreFileSelectDialog {

    public interface RestoreFileSelectListener{
        public void onFileSelected(File file, String title);
    }

    AlertDialog mAlertDialog;
    RestoreFileSelectListener mRestoreFileSelectListener;
    File[] mBackupFiles;
    Context mContext;

    public DeviceRestoreFileSelectDialog(Context context, File[] files, RestoreFileSelectListener listener) {
        mContext = context;
        mBackupFiles = files;
        mRestoreFileSelectListener = listener;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_restore_select_file, null);
        initViews(view);
        dialogBuilder.setView(view);

        // With a null listener, the close button only dismisses the dialog.
        dialogBuilder.setPositiveButton(R.string.close, null);

        mAlertDialog = dialogBuilder.create();
    }

    private void initViews(View view){
        RecyclerView fileRv = (RecyclerView)view.findViewById(R.id.rv_files);
        fileRv.setLayoutManager(new LinearLayoutManager(mContext));
        fileRv.setAdapter(new FileSelectAdapter());
    }

    public void show(){
        mAlertDialog.show();
    }


    class FileSelectAdapter extends RecyclerView.Adapter<FileSelectAdapter.FileHolder>{

        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_singletext, parent, false));
        }

        @Override
        public int getItemCount() {
            // The array is read directly, so it must be non-null; an empty array gives an empty
            // list.
            return mBackupFiles.length;
        }

        @Override
        public void onBindViewHolder(FileHolder holder, int position) {
            final File file = mBackupFiles[position];
            String title = file.getName();
            // Only the last extension is removed: "my.notes.eba" shows "my.notes", and a name
            // without a dot is shown unchanged.
            if(title.indexOf(".") != -1){
                title = title.substring(0, title.lastIndexOf("."));
            }

            holder.mTextView.setText(title);

            // A final copy of the title is made so the click listener can capture the trimmed
            // value for this row.
            final String finalTitle = title;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // on screen.
                    mRestoreFileSelectListener.onFileSelected(file, finalTitle);
                    mAlertDialog.dismiss();
                }
            });
        }

        class FileHolder extends RecyclerView.ViewHolder{

            TextView mTextView;

            public FileHolder(View itemView) {
                super(itemView);

                mTextView = (TextView)itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
