/*
 * Builds a single-choice dialog of colour swatches with originalColor preselected. A tap reports
 * the chosen colour to the listener and dismisses the dialog. The constructor builds the dialog
 * and show displays it.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;

/**
 * 予定の色選択ダイアログ表記用クラス
 */
public class OrigEventColorPickerDialog {

    AlertDialog mAlertDialog;
    int currentColorIndex = 0;
    OnColorSelectedListener mOnColorSelectedListener;

    interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public OrigEventColorPickerDialog(Context context, final List<Integer> colorList, Integer originalColor, OnColorSelectedListener listener) {

        mOnColorSelectedListener = listener;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

        // The loop has no break, so if a colour appears twice the last match is checked; a null or
        // absent original leaves index 0.
        for (int i = 0; i < colorList.size(); i++) {
            if (originalColor != null) {
                if (originalColor.equals(colorList.get(i))) {
                    currentColorIndex = i;
                }
            }
        }

        alertDialogBuilder.setSingleChoiceItems(new ColorAdapter(context, colorList), currentColorIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                currentColorIndex = which;
                // The listener is called without a null check, so callers must pass one.
                mOnColorSelectedListener.onColorSelected(colorList.get(currentColorIndex));
                dialog.dismiss();
            }
        });

        mAlertDialog = alertDialogBuilder.create();
    }

    public void show() {
        mAlertDialog.show();
    }

    class ColorAdapter extends ArrayAdapter<Integer> {

        LayoutInflater mLayoutInflater;

        public ColorAdapter(Context context, List<Integer> colorList) {
            super(context, R.layout.list_item_orig_event_color_picker, colorList);

            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused, so both the swatch colour and the label visibility are set
            // on every call.
            if (convertView == null) {

                convertView = mLayoutInflater.inflate(R.layout.list_item_orig_event_color_picker, null);
            }

            convertView.findViewById(R.id.backgroundView).setBackgroundColor(getItem(position));

            TextView useCalendarText = ((TextView) convertView.findViewById(R.id.tv_use_calendar));

            // A colour value of 0 shows the tv_use_calendar label; other rows hide it with
            // INVISIBLE, which keeps every row the same height.
            if (getItem(position) == 0) {
                useCalendarText.setVisibility(View.VISIBLE);
            } else {
                useCalendarText.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
    }
}
