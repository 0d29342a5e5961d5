/*
 * Shows a dialog with a seek bar for the stored fab_alpha preference, which can range from 30 to
 * 100. The seek bar works in a 0–70 range, and every read or write shifts the value by 30. The
 * label follows the bar while it is dragged. Only the save button writes the value back, and
 * closing discards it. The dialog is built once in the constructor, and show displays it.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class FabAlphaSettingDialog {

    Context mContext;

    TextView tvAlpha;
    SeekBar sbAlpha;

    AlertDialog mAlertDialog;

    public FabAlphaSettingDialog(Context context) {
        mContext = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.text_fab_alpha_title);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fab_alpha, null);
        builder.setView(view);
        // initViews reads mContext, so mContext must already be set when this runs.
        initViews(view);

        builder.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Converts the 0–70 progress back to the stored scale; for example, progress 45 is
                // saved as 75.
                PreferenceHelper.write(mContext, "fab_alpha", sbAlpha.getProgress() + 30);
            }
        });
        builder.setNegativeButton(R.string.close, null);

        mAlertDialog = builder.create();
    }

    private void initViews(View view) {
        tvAlpha = (TextView) view.findViewById(R.id.tv_alpha);
        sbAlpha = (SeekBar) view.findViewById(R.id.sb_alpha);

        // A maximum of 70 plus the offset of 30 gives stored values from 30 to 100, and 100 is
        // also the default when nothing is stored.
        sbAlpha.setMax(70);
        tvAlpha.setText(mContext.getString(R.string.text_format_alpha, Integer.toString(PreferenceHelper.read(mContext, "fab_alpha", 100))));
        // Subtracts the offset from the stored value, so with the default of 100 the bar starts at
        // 70, its maximum.
        sbAlpha.setProgress(PreferenceHelper.read(mContext, "fab_alpha", 100) - 30);

        sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the value that would be saved, not the raw progress.
                tvAlpha.setText(mContext.getString(R.string.text_format_alpha, Integer.toString(progress + 30)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    public void show(){
        mAlertDialog.show();
    }
}
