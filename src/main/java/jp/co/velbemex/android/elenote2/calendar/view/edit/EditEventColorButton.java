/*
 * Shows the event color as a filled circle and lets the user change it by tapping. A tap opens a
 * palette dialog over selectColorList when that list has been built and is non-empty, and a free
 * color picker otherwise. setGroupAccountName builds the palette from the calendar provider's
 * event colors for a Google account, or from a fixed set when no account is given. It then puts 0
 * first as a no-color entry and snaps the current color to the nearest palette entry.
 * setEventColor stores a color and can optionally snap it, and each change is redrawn by init as a
 * state-dependent circular background.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.util.color.CIE2kDifference;
import jp.co.velbemex.android.elenote2.calendar.util.color.DColor;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

public class EditEventColorButton extends TextView {
    int mCircleRadius;
    /**
     * This is a field initializer, so the listener already exists when the constructors call
     * setOnClickListener.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A color picked in either dialog is stored without snapping, because the second
            // argument passed to setEventColor is false.
            if (selectColorList != null && !selectColorList.isEmpty()) {
                OrigEventColorPickerDialog dialog = new OrigEventColorPickerDialog(getContext(), selectColorList, mEventColor, new OrigEventColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        setEventColor(color, false);
                    }
                });
                dialog.show();
            } else {
                int defaultColor = ContextCompat.getColor(getContext(), R.color.blue4);
                // When no color has been set yet, the free picker opens on blue4.
                int color = mEventColor != null ? mEventColor : defaultColor;
                ColorPickerDialog dialog = new ColorPickerDialog(getContext(), color, 1, new ColorPickerDialog.Callback() {
                    @Override
                    public void onDialogPositiveButtonClicked(int color) {
                        setEventColor(color, false);
                    }

                    // Cancelling leaves the current color unchanged.
                    @Override
                    public void onDialogNegativeButtonClicked() {

                    }
                });
                dialog.show();
            }
        }
    };
    /**
     * A null or 0 value means no color, and init then draws a translucent black circle.
     */
    private Integer mEventColor;
    private String groupAccountName;
    /**
     * This stays null until setGroupAccountName builds it; once it is built, index 0 holds 0 for
     * no color.
     */
    private List<Integer> selectColorList;

    public EditEventColorButton(Context context) {
        super(context);
        setOnClickListener(mOnClickListener);
        init();
    }

    public EditEventColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(mOnClickListener);
        init();
    }

    /**
     * When m is true, the color is replaced by its nearest palette entry before the button is
     * redrawn.
     */
    public void setEventColor(Integer color, boolean m) {
        mEventColor = color;
        if (m) {
            adjustEventColor();
        }
        init();
    }

    public void setGroupAccountName(String groupAccountName) {
        this.groupAccountName = groupAccountName;

        // Outside Google saving, the palette is neither built nor replaced, so a tap keeps opening
        // whichever dialog the existing list selects.
        if (!ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            // google保存以外の選択ができない
            return;
        }

        // 色リストの作成
        if (groupAccountName != null) {
            ContentResolver cr = getContext().getContentResolver();

            // パーミッション取得
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                // Posting only asks for the permission, so the list is not built in this call.
                EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.READ_CALENDAR));
                return;
            }

            String selection = CalendarContract.Colors.ACCOUNT_NAME + "=?" + " and "
                    + CalendarContract.Colors.COLOR_TYPE + "=?" + " and "
                    + CalendarContract.Colors.ACCOUNT_TYPE + "=?";
            // Only event-type colors whose account name matches and whose account type is
            // com.google are returned.
            String[] selectionArgs = new String[]{groupAccountName, String.valueOf(CalendarContract.Colors.TYPE_EVENT), "com.google"};

            Cursor cursor = cr.query(CalendarContract.Colors.CONTENT_URI, null,
                    selection,
                    selectionArgs,
                    CalendarContract.Colors.COLOR_KEY + " desc");
            selectColorList = new ArrayList<>();
            LogUtil.logDebug("selection=" + selection + " size=" + cursor.getCount());
            // Each row pairs its COLOR with its COLOR_KEY, so the list can be reordered by key
            // afterwards.
            List<ColorIndex> indexList = new ArrayList<>();
            while (cursor.moveToNext()) {
                int eventColor = cursor.getInt(cursor.getColumnIndex(CalendarContract.Colors.COLOR));
                ColorIndex index = new ColorIndex();
                index.color = eventColor;
                index.colorIndex = cursor.getInt(cursor.getColumnIndex(CalendarContract.Colors.COLOR_KEY));
                indexList.add(index);
            }
            cursor.close();
            // Sorts by COLOR_KEY, highest first, matching the query order.
            Collections.sort(indexList, new Comparator<ColorIndex>() {
                @Override
                public int compare(ColorIndex lhs, ColorIndex rhs) {
                    return rhs.colorIndex - lhs.colorIndex;
                }
            });
            // Only the colors are kept, in sorted key order.
            for (int i = 0; i < indexList.size(); i++) {
                selectColorList.add(indexList.get(i).color);
            }
        } else {
            // Without an account name, a fixed list of eleven ARGB colors is used instead.
            selectColorList = new ArrayList<>();
            selectColorList.add(0xffdc2127);
            selectColorList.add(0xff51b749);
            selectColorList.add(0xff5484ed);
            selectColorList.add(0xffe1e1e1);
            selectColorList.add(0xff46d6db);
            selectColorList.add(0xffffb878);
            selectColorList.add(0xfffbd75b);
            selectColorList.add(0xffff887c);
            selectColorList.add(0xffdbadff);
            selectColorList.add(0xff7ae7bf);
            selectColorList.add(0xffa4bdfc);
        }

        int color = 0;
        // Inserting 0 at the front shifts every real color up by one, which is why matching starts
        // at index 1.
        selectColorList.add(0, color);

        adjustEventColor();
    }

    private void adjustEventColor() {
        // Snapping needs at least one real color besides the leading 0, and it skips unset or zero
        // colors.
        if (selectColorList != null && selectColorList.size() > 1 && mEventColor != null && mEventColor != 0) {
            // 設定された色をなるべく近い色に変更する
            DColor baseColor = new DColor(mEventColor);
            mEventColor = minDiffColor(baseColor);

            init();
        }
    }

    private int minDiffColor(DColor baseColor) {
        // 指定した色に最も近い色を返す
        double minDiff = 0;
        // The value -1 marks that no candidate has been seen yet, so the first candidate always
        // becomes the starting minimum.
        int minIndex = -1;
        CIE2kDifference diffMethod = new CIE2kDifference();
        for (int i = 1; i < selectColorList.size(); i++) {
            DColor diff = new DColor(selectColorList.get(i));
            double diffRate = diffMethod.difference(baseColor, diff);
            LogUtil.logDebug("EditEventColorButton baseColor=" + Double.toHexString(baseColor.r()) + Double.toHexString(baseColor.g()) + Double.toHexString(baseColor.b())
                    + " diff=" + Double.toHexString(diff.r()) + Double.toHexString(diff.g()) + Double.toHexString(diff.b())
                    + " minDiff=" + minDiff + " diff=" + diffRate);
            // Strict greater-than keeps the earliest color on ties; differences of 12, 5 and 5
            // pick the entry with the first 5.
            if (minIndex == -1 || minDiff > diffRate) {
                minDiff = diffRate;
                minIndex = i;
            }
        }
        return selectColorList.get(minIndex);
    }

    public Integer getEventColor() {
        return mEventColor;
    }

    private void init() {
        // Alpha 0x77 over black gives the placeholder circle shown when there is no color.
        int color = (mEventColor != null && mEventColor != 0) ? mEventColor : Color.argb(0x77, 0, 0, 0);

        mCircleRadius = getResources().getDimensionPixelSize(R.dimen.event_edit_button_circle_radius);

        {
            // 押下時・無効時は明度を半分にした色
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // Halving the HSV value turns, for example, a value of 0.8 into 0.4 for the pressed
            // and disabled states.
            hsv[2] *= 0.5f;
            int pressedColor = Color.HSVToColor(hsv);

            GradientDrawable gradientDrawable = createGroupDrawable(color);
            GradientDrawable pressedDrawable = createGroupDrawable(pressedColor);
            GradientDrawable disabledDrawable = createGroupDrawable(pressedColor);
            StateListDrawable sl = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, so the disabled entry must
            // come before the not-pressed one; otherwise a disabled button would show the normal
            // color.
            sl.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            sl.addState(new int[]{-android.R.attr.state_pressed}, gradientDrawable);
            sl.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            setBackground(sl);
        }
    }

    private GradientDrawable createGroupDrawable(int color) {
        // Both gradient stops use the same color, which gives a solid oval with a 1-pixel white
        // outline.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {color, color});
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke(1, Color.WHITE);

        return gradientDrawable;
    }

    /**
     * Pairs a color with its provider COLOR_KEY for sorting.
     */
    class ColorIndex {
        int color;
        int colorIndex;
    }
}
