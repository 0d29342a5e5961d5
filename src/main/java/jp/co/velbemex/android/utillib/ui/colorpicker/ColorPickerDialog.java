/*
 * Shows a dialog that edits one color with alpha, red, green and blue sliders and a row of twelve
 * buttons. Eleven of the buttons are swatches loaded from the stored palette for the given mode,
 * and the twelfth stands for the slider color itself. The constructor loads the palette through
 * ColorPaletteRealmUtil, paints the swatches, syncs the sliders to the initial color and builds
 * the AlertDialog; show must then be called to display it. Dragging a slider updates the shared
 * channel fields and, while a swatch is selected, repaints that swatch. Confirming or deleting
 * reads each swatch's painted color back into the palette, saves it and passes the chosen color to
 * the Callback.
 */
package jp.co.velbemex.android.utillib.ui.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.utillib.R;

public class ColorPickerDialog
        implements View.OnClickListener
            , SeekBar.OnSeekBarChangeListener
{
    private AlertDialog mAlertDialog;

    /**
     * Channel values range from 0 to 255. The seek bars write them, and the OK button and
     * imageButton12 rebuild the color from them. The constructor overwrites all four with the
     * initial color.
     */
    private int mRed = 0;
    private int mGreen = 0;
    private int mBlue = 0;
    private int mAlpha = 0xFF;
    /**
     * Pixel size used as both the width and the height of each swatch circle.
     */
    private int mCircleRadius;

    private SeekBar mSbRed;
    private SeekBar mSbGreen;
    private SeekBar mSbBlue;
    private SeekBar mSbAlpha;
    private ImageView mIvColorWindow;
    /**
     * The selected button. While it is a swatch, slider drags repaint it; imageButton12 is the one
     * selected after setup.
     */
    private ImageView mCurrentButton;

    private TextView mTvRed;
    private TextView mTvGreen;
    private TextView mTvBlue;
    private TextView mTvAlpha;

    private int mMode;
    private Callback mCallback;
    private Context mContext;
    /**
     * Detached palette copy for this mode. setupUI reads the swatch colors from it, and
     * commitColor writes the painted colors back into it before saving.
     */
    private ColorPickerPaletteRealmObject mColorPickerPaletteRealmObject;

    /**
     * Order matters: the first eleven ids map to palette slots 0 to 10, and the last one is the
     * current-color button, which has no stored slot.
     */
    private final int[] mPalletButtonId = new int[]
    {
            R.id.imageButton1, R.id.imageButton2,
            R.id.imageButton3, R.id.imageButton4,
            R.id.imageButton5, R.id.imageButton6,
            R.id.imageButton7, R.id.imageButton8,
            R.id.imageButton9, R.id.imageButton10,
            R.id.imageButton11, R.id.imageButton12
    };

    /**
     * コンストラクタ
     * @param context   コンテキスト
     * @param color     初期色
     * @param mode      パレットの種類(呼び出し元によって変える)
     * @param callback  ダイアログで確定を押下した後の処理を記載したもの
     */
    public ColorPickerDialog(Context context, final int color, int mode, Callback callback)
    {
        mContext = context;
        mMode = mode;
        mCallback = callback;

        // The color is split into separate channels so the sliders and onProgressChanged can edit
        // each one on its own.
        mAlpha = Color.alpha(color);
        mRed = Color.red(color);
        mGreen = Color.green(color);
        mBlue = Color.blue(color);
        mCircleRadius = mContext.getResources().getDimensionPixelOffset(R.dimen.color_parette_circle_radius);

        LayoutInflater inflater = LayoutInflater.from(context);

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Modes without alpha always commit an opaque color. For example, SCHEDULE_COLOR
                // with mAlpha 0x80 and red 200 commits alpha 0xFF with red 200.
                int aCommitColor = Color.argb(isUseAlpha(mMode) ? mAlpha : 0xFF, mRed, mGreen, mBlue);
                // The palette is saved and the callback runs before the dialog closes.
                commitColor(aCommitColor);

                dismiss();
            }
        };

        View aContentsView = inflater.inflate(R.layout.dialog_colorpicker, null, false);

        // Loaded before setupUI, which paints each swatch from this object through
        // getPaletteColor.
        mColorPickerPaletteRealmObject = ColorPaletteRealmUtil.getColorPalletteRealmObject(mContext, mode);
        setupUI(aContentsView, mode);
        // Runs after setupUI because it writes to the sliders and labels found there. The
        // setProgress calls it makes report fromUser as false, so they only refresh the channel
        // fields.
        setColor(Color.argb(mAlpha, mRed, mGreen, mBlue));

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
        builder.setPositiveButton(R.string.ok, positiveListener);
        // Cancel has no listener, so the dialog just closes without saving swatch edits and
        // without calling the callback.
        builder.setNegativeButton(R.string.cancel, null);
        // 色の削除ボタンはグループ色・フォント色・時間割色以外で表示する
        if ( mode != Mode.CALENDAR_GROUP_COLOR &&
             mode != Mode.FONT_COLOR &&
             mode != Mode.TIMETABLE_COLOR ) {
            // The delete button commits 0 as the color and still saves any swatch edits through
            // commitColor.
            builder.setNeutralButton(
                    R.string.btn_color_delete,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            commitColor(0);
                            dismiss();

                        }
                    }
            );
        }
        builder.setView(aContentsView);
        mAlertDialog = builder.create();
        // Centers the dialog, clears the blur-behind flag and stretches it to full width, with the
        // height wrapping its content.
        Window aWindow = mAlertDialog.getWindow();
        WindowManager.LayoutParams aParam = aWindow.getAttributes();
        aParam.gravity = Gravity.CENTER;
        aParam.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        aWindow.setAttributes(aParam);
        mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * パレットを保存し、指定したカラーで確定する
     * @param color 確定する色
     */
    private void commitColor(int color) {
        // 各パレットボタンの色をパレット情報に反映させる
        for (int i = 0; i < mPalletButtonId.length - 1; i++) {
            // The loop stops one short of the array, so only the eleven swatches are read and
            // index i goes to palette slot i; imageButton12 is skipped and the default case is
            // never reached. For example, i = 3 reads imageButton4 and stores its color in
            // palette3.
            ImageView aButton = (ImageView) mAlertDialog.findViewById(mPalletButtonId[i]);
            LayerDrawable aLayerDrawable = (LayerDrawable) aButton.getBackground();
            // Layer 1 is the oval added by createCircleDrawable, so this reads the swatch as last
            // painted, including any slider edits made while it was selected.
            ShapeDrawable aShapeDrawable = (ShapeDrawable) aLayerDrawable.getDrawable(1);
            int aColor =  aShapeDrawable.getPaint().getColor();
            switch (i) {
                case 0:
                    mColorPickerPaletteRealmObject.setPalette0Color(aColor);
                    break;
                case 1:
                    mColorPickerPaletteRealmObject.setPalette1Color(aColor);
                    break;
                case 2:
                    mColorPickerPaletteRealmObject.setPalette2Color(aColor);
                    break;
                case 3:
                    mColorPickerPaletteRealmObject.setPalette3Color(aColor);
                    break;
                case 4:
                    mColorPickerPaletteRealmObject.setPalette4Color(aColor);
                    break;
                case 5:
                    mColorPickerPaletteRealmObject.setPalette5Color(aColor);
                    break;
                case 6:
                    mColorPickerPaletteRealmObject.setPalette6Color(aColor);
                    break;
                case 7:
                    mColorPickerPaletteRealmObject.setPalette7Color(aColor);
                    break;
                case 8:
                    mColorPickerPaletteRealmObject.setPalette8Color(aColor);
                    break;
                case 9:
                    mColorPickerPaletteRealmObject.setPalette9Color(aColor);
                    break;
                case 10:
                    mColorPickerPaletteRealmObject.setPalette10Color(aColor);
                    break;
                default:
                    break;
            }
        }
        // Saving replaces the stored row for this mode with the whole object, so all eleven slots
        // are rewritten.
        ColorPaletteRealmUtil.saveColorPalette(mContext, mColorPickerPaletteRealmObject);
        mCallback.onDialogPositiveButtonClicked(color);
    }

    public void show()
    {
        mAlertDialog.show();
    }

    public void dismiss()
    {
        mAlertDialog.dismiss();
    }

    /**
     * パレットボタン、シークバー、色表示のUIを設定する
     * モードに応じて透過率やパレットの表示を切り替える
     */
    private void setupUI(View aContentsView, int mode)
    {
        // Counts only the swatch buttons, so imageButton1 gets slot 0 and imageButton11 gets slot
        // 10. imageButton12 gets no circle and starts selected, so slider edits made before any
        // swatch is clicked repaint nothing.
        int aLoopCount = 0;
        for (int aId : mPalletButtonId)
        {
            ImageView aButton = (ImageView) aContentsView.findViewById(aId);
            aButton.setOnClickListener(this);
            if (aId != R.id.imageButton12)
            {
                aButton.setBackground(createCircleDrawable(getPaletteColor(aLoopCount)));
                aLoopCount++;
            }
            else
            {
                aButton.setSelected(true);
                mCurrentButton = aButton;
            }
        }

        // These fields must be set before setColor runs, since setColor writes progress and text
        // into them.
        mSbAlpha = (SeekBar) aContentsView.findViewById(R.id.seekbar_alpha);
        mSbRed = (SeekBar) aContentsView.findViewById(R.id.seekbar_red);
        mSbGreen = (SeekBar) aContentsView.findViewById(R.id.seekbar_green);
        mSbBlue = (SeekBar) aContentsView.findViewById(R.id.seekbar_blue);

        mSbAlpha.setOnSeekBarChangeListener(this);
        mSbRed.setOnSeekBarChangeListener(this);
        mSbGreen.setOnSeekBarChangeListener(this);
        mSbBlue.setOnSeekBarChangeListener(this);

        mTvAlpha = (TextView) aContentsView.findViewById(R.id.tv_alpha);
        mTvRed = (TextView) aContentsView.findViewById(R.id.tv_red);
        mTvGreen = (TextView) aContentsView.findViewById(R.id.tv_green);
        mTvBlue = (TextView) aContentsView.findViewById(R.id.tv_blue);

        mIvColorWindow = (ImageView) aContentsView.findViewById(R.id.imageView);

        // モードに応じてViewの表示/非表示を変更する
        if (!isUseAlpha(mode)) {
            // The alpha row is hidden for each mode that isUseAlpha rejects, which matches the
            // opaque colors those modes commit.
            aContentsView.findViewById(R.id.alpha_area).setVisibility(View.GONE);   // 透過度調整をなくす
        }
        // FONT_COLOR_ALPHA_ONLY passes isUseAlpha, so its alpha slider stays while the RGB sliders
        // are disabled and the swatch rows are hidden. The hidden swatches are still read and
        // saved on commit.
        if (mode == Mode.FONT_COLOR_ALPHA_ONLY)
        {
            // rgb色の設定とパレット色を消す、必要な透過率はそのまま
            aContentsView.findViewById(R.id.ll_template_1).setVisibility(View.GONE);
            aContentsView.findViewById(R.id.ll_template_2).setVisibility(View.GONE);
            mSbRed.setEnabled(false);
            mSbBlue.setEnabled(false);
            mSbGreen.setEnabled(false);
        }
    }

    /**
     * パレットの色を取得します
     *
     * @param index     パレットの番号
     * @return          色
     */
    private int getPaletteColor(int index)
    {
        // Maps indices 0 to 10 to the matching stored slot; any other index yields the current
        // channel color, though setupUI only passes 0 to 10.
        switch (index)
        {
            case 0: {
                return mColorPickerPaletteRealmObject.getPalette0Color();
            }
            case 1: {
                return mColorPickerPaletteRealmObject.getPalette1Color();
            }

            case 2: {
                return mColorPickerPaletteRealmObject.getPalette2Color();
            }

            case 3: {
                return mColorPickerPaletteRealmObject.getPalette3Color();
            }

            case 4: {
                return mColorPickerPaletteRealmObject.getPalette4Color();
            }

            case 5: {
                return mColorPickerPaletteRealmObject.getPalette5Color();
            }

            case 6: {
                return mColorPickerPaletteRealmObject.getPalette6Color();
            }

            case 7: {
                return mColorPickerPaletteRealmObject.getPalette7Color();
            }

            case 8: {
                return mColorPickerPaletteRealmObject.getPalette8Color();
            }

            case 9: {
                return mColorPickerPaletteRealmObject.getPalette9Color();
            }

            case 10: {
                return mColorPickerPaletteRealmObject.getPalette10Color();
            }

            default:
            {
                return Color.argb(mAlpha, mRed, mGreen, mBlue);
            }
        }
    }

    /**
     * The oval sits over the btn_color_alpha drawable at index 1, the index that commitColor and
     * getCircleColor read back. In modes without alpha the paint is forced opaque, so a stored
     * color with alpha 0x40 is painted, and later saved, with alpha 0xFF.
     */
    private LayerDrawable createCircleDrawable(int color)
    {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicHeight(mCircleRadius);
        shapeDrawable.setIntrinsicWidth(mCircleRadius);
        shapeDrawable.setBounds(0, 0, mCircleRadius, mCircleRadius);
        if ( isUseAlpha( mMode )) {// 色にアルファ要素を含める場合はそのままの色を設定する
            shapeDrawable.getPaint().setColor(color);
        }else{
            shapeDrawable.getPaint().setColor(Color.argb(0xFF, Color.red(color), Color.green(color), Color.blue(color)));
        }

        Drawable[] colorsAlpha = {
                ContextCompat.getDrawable(mContext, R.drawable.btn_color_alpha),
                shapeDrawable
        };
        LayerDrawable colorAlphaLayers = new LayerDrawable(colorsAlpha);
        return colorAlphaLayers;
    }

    /**
     * Returns the color currently painted on a palette button's circle (layer 1).
     */
    private int getCircleColor(View button)
    {
        LayerDrawable aLayerDrawable = (LayerDrawable) button.getBackground();
        return ((ShapeDrawable) aLayerDrawable.getDrawable(1)).getPaint().getColor();
    }

    //--------------------------------------------------------------------------------------------
    // クリック時処理
    //--------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v)
    {
        // Clears the selection on all twelve buttons, then selects the clicked one so that later
        // slider drags repaint it.
        int id = v.getId();
        // 以前のものの選択を解除して新しい選択を行う
        for (int i = 0; i < mPalletButtonId.length; i++)
        {
            View aButton = mAlertDialog.findViewById(mPalletButtonId[i]);
            aButton.setSelected(false);
        }
        v.setSelected(true);
        mCurrentButton = (ImageView) v;

        // 色を変更する
        if (id == R.id.imageButton1) {
            // Reads the circle's current paint, not the loaded palette object. setColor then moves
            // the sliders, which also updates mRed and the other channel fields.
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton2)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton3)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton4)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton5)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton6)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton7)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton8)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton9)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton10)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton11)
        {
            setColor(getCircleColor(v));
        }
        else if (id == R.id.imageButton12)
        {
            // 色の設定のボタン
            setColor(Color.argb(mAlpha, mRed, mGreen, mBlue));
        }
    }

    //--------------------------------------------------------------------------------------------
    // シークバーのリスナー
    //--------------------------------------------------------------------------------------------
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Every progress change, including those caused by setColor, lands in the matching channel
        // field, so the fields follow the sliders.
        int id = seekBar.getId();

        // シークバーの変更結果を取得する
        if (id == R.id.seekbar_red)
        {
            mRed = progress;
        }
        else if (id == R.id.seekbar_green)
        {
            mGreen = progress;
        }
        else if (id == R.id.seekbar_blue)
        {
            mBlue = progress;
        }
        else if (id == R.id.seekbar_alpha)
        {
            mAlpha = progress;
        }

        // Only user drags refresh the preview. setColor calls setProgress, which re-enters this
        // method with fromUser as false, and this guard stops that call from running setColor
        // again.
        if (fromUser)
        {
            setColor(Color.argb(mAlpha, mRed, mGreen, mBlue));

            // The selected swatch is repainted live. For example, with imageButton3 selected,
            // dragging red to 200 repaints its circle, and commitColor later stores that color in
            // palette2. imageButton12 has no circle background and is left alone.
            if (mCurrentButton.getId() != R.id.imageButton12)
            {
                mCurrentButton.setBackground(createCircleDrawable(Color.argb(mAlpha, mRed, mGreen, mBlue)));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    //--------------------------------------------------------------------------------------------
    // 色の設定を画面に反映する
    //
    // @param color カラー
    //--------------------------------------------------------------------------------------------
    private void setColor(int color) {

        // モードによって透過率をつけるか判定させる
        if (isUseAlpha(mMode)) {
            // The preview drops alpha in modes that ignore it, while the labels and sliders still
            // get the color's own alpha. The sliders are set last, and their changes feed the
            // channel fields through onProgressChanged.
            mIvColorWindow.setImageDrawable(new ColorDrawable(color));
        } else {
            mIvColorWindow.setImageDrawable(new ColorDrawable(Color.argb(0xFF, Color.red(color), Color.green(color), Color.blue(color))));
        }
        mTvAlpha.setText(String.valueOf(Color.alpha(color)));
        mTvRed.setText(String.valueOf(Color.red(color)));
        mTvGreen.setText(String.valueOf(Color.green(color)));
        mTvBlue.setText(String.valueOf(Color.blue(color)));

        mSbAlpha.setProgress(Color.alpha(color));
        mSbRed.setProgress(Color.red(color));
        mSbGreen.setProgress(Color.green(color));
        mSbBlue.setProgress(Color.blue(color));
    }

    //--------------------------------------------------------------------------------------------
    // 透過要素を持ったカラーを使用(true)するか使用しない(false)かを返す
    //
    // @param mode カラーピッカーのモード
    // @return 透過要素を使用する場合true
    //--------------------------------------------------------------------------------------------
    private boolean isUseAlpha(int mode)
    {
        // Only these four modes keep alpha; every other value, including unknown ones, returns
        // false.
        switch (mode)
        {
            case Mode.FONT_COLOR:
            case Mode.FONT_COLOR_ALPHA_ONLY:
            case Mode.MONTHLY_WEEKLY:
            case Mode.DAY_OF_WEEK_BACKGROUND:
            {
                return true;
            }

            default: {
            }
        }
        return false;
    }

    //--------------------------------------------------------------------------------------------
    // 　定数
    //--------------------------------------------------------------------------------------------
    public static class Mode {
        /**
         * These values are also the key of each stored palette row, so renumbering a mode detaches
         * it from its saved palette.
         */
        public final static int SCHEDULE_COLOR = 1;
        public final static int CALENDAR_GROUP_COLOR = 2;
        public final static int FONT_COLOR = 3;
        public final static int CALENDAR_SETTING = 4;
        public final static int DAY_OF_WEEK_BACKGROUND = 5;
        public final static int MONTHLY_WEEKLY = 6;
        public final static int TIMETABLE_COLOR = 7;
        public final static int FONT_COLOR_ALPHA_ONLY = 8;
    }

    //--------------------------------------------------------------------------------------------
    // コールバック
    //--------------------------------------------------------------------------------------------
    public interface Callback {
        /**
         * Receives the committed color from both the OK button and the delete button, which passes
         * 0.
         */
        void onDialogPositiveButtonClicked(int color);
        void onDialogNegativeButtonClicked();
    }
}
