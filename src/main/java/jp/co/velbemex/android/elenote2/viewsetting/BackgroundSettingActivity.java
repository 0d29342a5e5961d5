/*
 * Lets the user edit the backgrounds of four screen areas (header, menu, calendar body and footer)
 * on a scaled preview, and stores the result as the template of the last used calendar view.
 * initialize prepares a working TemplateRealmObject. The tab buttons, the two alpha seek bars, the
 * color picker and the image pick-and-crop flow change that object, and only onSaveButtonClicked
 * writes it to Realm. mCurrentSettingType is the shared state that decides which area every
 * control edits; switchSettingType changes it and refreshes the preview and seek bars. Images go
 * through onActivityResult twice: a camera result (104–107) or gallery result (4–7) starts a crop,
 * and the crop result (0–3) stores the file path.
 */
package jp.co.velbemex.android.elenote2.viewsetting;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

/**
 * 背景、壁紙設定画面
 *
 */
@EActivity(R.layout.activity_background_setting)
public class BackgroundSettingActivity extends AppCompatActivity {

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Header preview uses two views, an image layer and a color layer, so that the image alpha and
     * the color alpha can be applied independently; the calendar, menu and footer areas follow the
     * same pairing.
     */
    @ViewById(R.id.iv_header_background_image)
    ImageView mHeaderBackgroundImageArea;
    @ViewById(R.id.v_header_background_color)
    View mHeaderBackgroundColorArea;
    @ViewById(R.id.tv_header_tab)
    TextView mHeaderTab;
    @ViewById(R.id.btn_header_setting)
    Button mHeaderSettingButton;

    @ViewById(R.id.iv_calendar_background_image)
    ImageView mCalendarBackgroundImageArea;
    @ViewById(R.id.v_calendar_background_color)
    View mCalendarBackgroundColorArea;
    @ViewById(R.id.tv_calendar_tab)
    TextView mCalendarTab;
    @ViewById(R.id.btn_calendar_setting)
    Button mCalendarSettingButton;

    /**
     * initialize picks this menu preview image from the menu font color; switchSettingType shows
     * it and the two other menu views only while the MENU tab is active.
     */
    @ViewById(R.id.iv_menu_dummy)
    ImageView mMenuDummyImageArea;
    @ViewById(R.id.iv_menu_background_image)
    ImageView mMenuBackgroundImageArea;
    @ViewById(R.id.v_menu_background_color)
    View mMenuBackgroundColorArea;
    @ViewById(R.id.tv_menu_tab)
    TextView mMenuTab;
    @ViewById(R.id.btn_menu_setting)
    Button mMenuSettingButton;

    @ViewById(R.id.iv_footer_background_image)
    ImageView mFooterBackgroundImageArea;
    @ViewById(R.id.v_footer_background_color)
    View mFooterBackgroundColorArea;
    @ViewById(R.id.tv_footer_tab)
    TextView mFooterTab;
    @ViewById(R.id.btn_footer_setting)
    Button mFooterSettingButton;
    
    /**
     * Image alpha of the current area, range 0–255 (set in initialize); the text view beside it
     * shows the value as a whole percent.
     */
    @ViewById(R.id.sb_image_alpha)
    SeekBar mBackgroundImageAlphaSb;
    @ViewById(R.id.tv_image_alpha)
    TextView mBackgroundImageAlphaTv;

    /**
     * Color alpha of the current area, kept as the alpha byte of that area's stored color rather
     * than as a separate field.
     */
    @ViewById(R.id.sb_color_alpha)
    SeekBar mBackgroundColorAlphaSb;
    @ViewById(R.id.tv_color_alpha)
    TextView mBackgrondColorAlphaTv;

    // 設定種別
    static class SettingTypes {
        /**
         * The numeric values double as the literal 0–3 cases in setBackgroundAlpha,
         * setBackgroundColorAlpha and onBackgroundColorSelectButtonClicked, so renumbering these
         * constants would break those switches.
         */
        public static final int HEADER = 0;
        public static final int MENU = 1;
        public static final int CALENDAR = 2;
        public static final int FOOTER = 3;
    }

    // 選択中の設定種別
    private int mCurrentSettingType = SettingTypes.CALENDAR;

    // Request Code
    private static final int REQUEST_CODE_CROP_HEADER = 0;
    /**
     * Crop results use 0–3, gallery results 4–7 and camera results 104–107. A camera code is the
     * gallery code plus 100, added in showCamera. onActivityResult tells the stages apart only by
     * these ranges, so the ranges must stay disjoint and in the same order of areas.
     */
    private static final int REQUEST_CODE_CROP_CALENDAR = 1;
    private static final int REQUEST_CODE_CROP_FOOTER = 2;
    private static final int REQUEST_CODE_CROP_MENU = 3;
    private static final int REQUEST_CODE_GET_HEADER = 4;
    private static final int REQUEST_CODE_GET_CALENDAR = 5;
    private static final int REQUEST_CODE_GET_FOOTER = 6;
    private static final int REQUEST_CODE_GET_MENU = 7;
    /**
     * Each camera code is its gallery code plus 100, e.g. REQUEST_CODE_GET_CALENDAR 5 becomes 105.
     */
    private static final int REQUEST_CODE_GET_HEADER_CAMERA = 104;
    private static final int REQUEST_CODE_GET_CALENDAR_CAMERA = 105;
    private static final int REQUEST_CODE_GET_FOOTER_CAMERA = 106;
    private static final int REQUEST_CODE_GET_MENU_CAMERA = 107;

    // Realm インスタンス
    Realm mRealm;

    // 編集対象となる TemplateRealmObject
    TemplateRealmObject mTemplateRealmObject;

    // スクリーンのサイズ
    private int mContentViewWidth, mContentViewHeight;

    // 写真撮影出力先ファイルパス
    private String mOutputPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the Realm that initialize and onSaveButtonClicked use and that onDestroy closes;
        // AndroidAnnotations runs the @AfterViews method after this onCreate, so mRealm is ready
        // there.
        mRealm = RealmUtil.getInstance(this);

        //権限チェック（Android10以上の場合は、Camera権限だけ必要。以外はCamera権限とStrage権限が必要）
        if ((Build.VERSION.SDK_INT <= 28
                        // ストレージ権限チェック
                        || PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        // カメラ権限チェック
                        || PermissionUtil.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                // Android 6, API 23以上でPermissionsの確認
                && Build.VERSION.SDK_INT >= 23) {
            // Traced through the test above: on API 23 to 28 the first clause is true, so both
            // permissions are requested on every creation. From API 29 a request for CAMERA alone
            // goes out only when storage or camera is not granted. Below API 23 nothing is
            // requested.
            if (Build.VERSION.SDK_INT <= 28) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, 99);
            } else {
                // Android10以上は、カメラ権限のみ
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                }, 99);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and flips on any denied entry; the requestCode is not checked, so every
        // permission result is judged the same way.
        boolean isGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        // One denial is enough to close the screen. An empty grantResults array leaves isGranted
        // true and keeps the screen open.
        if (!isGranted) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm opened in onCreate; no Realm object from this activity may be touched
        // after this point.
        RealmUtil.close(mRealm);
    }

    /**
     * Runs once the injected views exist. It sets up the toolbar, builds the working template for
     * the last used calendar view and prepares the seek bars. Drawing the preview waits for
     * onWindowFocusChanged, because view sizes are still zero here.
     */
    @AfterViews
    public void initialize() {
        // ツールバーの設置
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // カレンダービューの取得
        CalendarViewRealmObject calendarViewRealmObject =
                CalendarViewHelper.findCalendarView(mRealm, ApplicationSettingUtil.getLastCalendarViewId(this));

        // 編集対象のTemprateRealmObjectを取得
        // 存在しない場合は新規作成する
        TemplateRealmObject templateRealmObject = calendarViewRealmObject.getTemplateRealmObject();
        // An existing template is not edited in place. A copy from copyTmpData becomes the working
        // object, and the stored template is only replaced in onSaveButtonClicked.
        if (templateRealmObject != null) {
            mTemplateRealmObject = CalendarViewHelper.copyTmpData(templateRealmObject);
        } else {
            // Defaults for a view without a template: white header, calendar and footer colors at
            // full alpha, and a calendar image alpha of 51, which the label shows as 20
            // ((51/255)*100 = 20).
            mTemplateRealmObject = new TemplateRealmObject();
            mTemplateRealmObject.setCalendarViewId(ApplicationSettingUtil.getLastCalendarViewId(this));
            mTemplateRealmObject.setCalendarColor(Color.WHITE);
            mTemplateRealmObject.setHeaderColor(Color.WHITE);
            mTemplateRealmObject.setFooterColor(Color.WHITE);
            mTemplateRealmObject.setCalendarImageAlpha(51);
        }

        // メニューの画像を黒にするか白にするかはメニューの文字色が黒か白かで決める。
        if (calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFontColor() == Color.BLACK) {
            // The test is an exact match on Color.BLACK; every other font color, near-black
            // included, selects the other drawable.
            mMenuDummyImageArea.setImageResource(R.drawable.menu_white_450);
        } else {
            mMenuDummyImageArea.setImageResource(R.drawable.menu_black_450);
        }

        //mBackgroundImageAlphaSb, mBackgroundColorAlphaSb を初期化
        mBackgroundImageAlphaSb.setMax(255);
        // A maximum of 255 matches the 0–255 range of an alpha channel, so progress can be stored
        // directly as an image alpha or as a color's alpha byte.
        mBackgroundColorAlphaSb.setMax(255);
        // Both bars share one listener, which tells them apart by comparing the SeekBar it
        // receives with mBackgroundImageAlphaSb.
        mBackgroundImageAlphaSb.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mBackgroundColorAlphaSb.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // プレビューエリアの表示
        // これはsetBackgroundViewでビューのサイズを取得する都合上、onWindowFocusChangedメソッド内でする。
        if (mContentViewWidth == 0) {
            // Runs on every focus change, but the zero-width check makes the setup happen only
            // once: the first time focus arrives after the root layout has a non-zero width. If
            // the root still measured 0, the setup would wait for the next focus change.
            mContentViewWidth = findViewById(R.id.ll_root).getWidth();
            mContentViewHeight = findViewById(R.id.ll_root).getHeight();
            setBackgroundView();

            // Applies the starting tab (CALENDAR unless changed) so that the tab states, the
            // preview layers and both seek bars reflect the working template.
            switchSettingType(mCurrentSettingType);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 各ボタンが押下されたときの処理
            case android.R.id.home:
                // The close icon in the toolbar acts as Back. That path never calls
                // onSaveButtonClicked, so the edits are dropped, Realm is not written and no
                // RESULT_OK is set.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * プレビューエリアの設定
     */
    private void setBackgroundView() {
        // Keeps the preview in the screen's proportions. scale is the preview height divided by
        // the real content height, and the preview width and the header and footer heights are
        // multiplied by it. Example: preview 600 px high, content 1080×1800 px, so scale 0.333,
        // preview width 360 px, and a 150 px header dimension becomes 50 px.
        FrameLayout backgraundAreaFl = findViewById(R.id.fl_background_area);

        // 実際のスクリーンサイズと表示時のサイズの縮尺を算出する。
        float scale = (float) backgraundAreaFl.getHeight() / (float) mContentViewHeight;

        // 背景色プレビューの設定
        int scaledPreviewWidth = (int) (mContentViewWidth * scale);
        ViewGroup.LayoutParams flParams = backgraundAreaFl.getLayoutParams();
        flParams.width = scaledPreviewWidth;
        backgraundAreaFl.setLayoutParams(flParams);
        // White base under the color and image layers, so a transparent area color previews as
        // white.
        backgraundAreaFl.setBackgroundColor(Color.WHITE);

        // プレビューのサイズを本番のサイズに合わせて調整
        int defaultHeaderHeight = getResources().getDimensionPixelSize(R.dimen.calendar_header_all_height);
        int defaultFooterHeight = getResources().getDimensionPixelSize(R.dimen.calendar_footer_height);

        // プレビューエリアに対し、本番用で決められた相対サイズに従い高さをセット
        int headerHeight = (int)(defaultHeaderHeight * scale);
        // Image and color layers of the header and footer get the same scaled height so that they
        // overlay exactly; the calendar layers are not resized here.
        mHeaderBackgroundImageArea.getLayoutParams().height = headerHeight;
        mHeaderBackgroundImageArea.setLayoutParams(mHeaderBackgroundImageArea.getLayoutParams());
        int footerHeight = (int)(defaultFooterHeight * scale);
        mFooterBackgroundImageArea.getLayoutParams().height = footerHeight;
        mFooterBackgroundImageArea.setLayoutParams(mFooterBackgroundImageArea.getLayoutParams());

        mHeaderBackgroundColorArea.getLayoutParams().height = headerHeight;
        mHeaderBackgroundColorArea.setLayoutParams(mHeaderBackgroundColorArea.getLayoutParams());
        mFooterBackgroundColorArea.getLayoutParams().height = footerHeight;
        mFooterBackgroundColorArea.setLayoutParams(mFooterBackgroundColorArea.getLayoutParams());
    }

    /**
     * 処理対象のタイプが変更された時に、表示や色所得用のselectedを処理するメソッド
     * @param type 種別
     */
    private void switchSettingType(int type) {
        // Stored first because the seek bar listener and the color and image buttons read
        // mCurrentSettingType to decide which area they edit.
        mCurrentSettingType = type;

		/* タブ内容の表示の切り替えを行う。*/

        switch (mCurrentSettingType) {
            // Each case marks exactly one setting button and one tab as selected, gives that tab
            // the white1 text color and the others the deselected color, and makes the three menu
            // preview views visible only for MENU. Any other type value matches no case and leaves
            // the tabs as they are.
            case SettingTypes.HEADER: //　ヘッダーメニュータブが選択された場合
                findViewById(R.id.btn_header_setting).setSelected(true);
                findViewById(R.id.btn_calendar_setting).setSelected(false);
                findViewById(R.id.btn_footer_setting).setSelected(false);
                findViewById(R.id.btn_menu_setting).setSelected(false);

                mHeaderTab.setSelected(true);
                mCalendarTab.setSelected(false);
                mFooterTab.setSelected(false);
                mMenuTab.setSelected(false);

                mHeaderTab.setTextColor(ContextCompat.getColor(this, R.color.white1));
                mCalendarTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mFooterTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mMenuTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mMenuDummyImageArea.setVisibility(View.GONE);
                mMenuBackgroundColorArea.setVisibility(View.GONE);
                mMenuBackgroundImageArea.setVisibility(View.GONE);

                break;
            case SettingTypes.MENU: //　メニュータブが選択された場合
                findViewById(R.id.btn_header_setting).setSelected(false);
                findViewById(R.id.btn_calendar_setting).setSelected(false);
                findViewById(R.id.btn_footer_setting).setSelected(false);
                findViewById(R.id.btn_menu_setting).setSelected(true);

                mHeaderTab.setSelected(false);
                mCalendarTab.setSelected(false);
                mFooterTab.setSelected(false);
                mMenuTab.setSelected(true);

                mHeaderTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mCalendarTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mFooterTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mMenuTab.setTextColor(ContextCompat.getColor(this, R.color.white1));

                mMenuDummyImageArea.setVisibility(View.VISIBLE);
                mMenuBackgroundColorArea.setVisibility(View.VISIBLE);
                mMenuBackgroundImageArea.setVisibility(View.VISIBLE);
                break;
            case SettingTypes.CALENDAR: //　カレンダータブが選択された場合
                findViewById(R.id.btn_header_setting).setSelected(false);
                findViewById(R.id.btn_calendar_setting).setSelected(true);
                findViewById(R.id.btn_footer_setting).setSelected(false);
                findViewById(R.id.btn_menu_setting).setSelected(false);

                mHeaderTab.setSelected(false);
                mCalendarTab.setSelected(true);
                mFooterTab.setSelected(false);
                mMenuTab.setSelected(false);

                mHeaderTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mCalendarTab.setTextColor(ContextCompat.getColor(this, R.color.white1));
                mFooterTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mMenuTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mMenuDummyImageArea.setVisibility(View.GONE);
                mMenuBackgroundColorArea.setVisibility(View.GONE);
                mMenuBackgroundImageArea.setVisibility(View.GONE);
                break;
            case SettingTypes.FOOTER: //　フッタータブが選択された場合
                findViewById(R.id.btn_header_setting).setSelected(false);
                findViewById(R.id.btn_calendar_setting).setSelected(false);
                findViewById(R.id.btn_footer_setting).setSelected(true);
                findViewById(R.id.btn_menu_setting).setSelected(false);

                mHeaderTab.setSelected(false);
                mCalendarTab.setSelected(false);
                mFooterTab.setSelected(true);
                mMenuTab.setSelected(false);

                mHeaderTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mCalendarTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mFooterTab.setTextColor(ContextCompat.getColor(this, R.color.white1));
                mMenuTab.setTextColor(ContextCompat.getColor(this, R.color.background_setting_tab_diselect_text_color));
                mMenuDummyImageArea.setVisibility(View.GONE);
                mMenuBackgroundColorArea.setVisibility(View.GONE);
                mMenuBackgroundImageArea.setVisibility(View.GONE);
                break;
        }

        // プレビュー背景の表示切り替え
        // 編集中のテンプレートの設定を各背景レイアウトに適応
        setBackgroundLayouts();

        // SeekBarの値を切り替え
        setSeekBarValues(mCurrentSettingType);
    }

    /**
     * プレビュー背景の表示を各所設定・実機設定に準じて変更する
     */
    public void setBackgroundLayouts() {
        // Redraws every preview layer from mTemplateRealmObject, not only the current tab's, so it
        // can follow any change. For the header, calendar and footer, a null or empty image path
        // shows a bundled default image; otherwise the stored file is loaded by its file Uri.
        mHeaderBackgroundColorArea.setBackgroundColor(mTemplateRealmObject.getHeaderColor());
        mCalendarBackgroundColorArea.setBackgroundColor(mTemplateRealmObject.getCalendarColor());
        mFooterBackgroundColorArea.setBackgroundColor(mTemplateRealmObject.getFooterColor());
        if(TextUtils.isEmpty(mTemplateRealmObject.getHeaderImagePath())){
            mHeaderBackgroundImageArea.setImageResource(R.drawable.calender_header);
        } else {
            mHeaderBackgroundImageArea.setImageURI(Uri.fromFile(new File(mTemplateRealmObject.getHeaderImagePath())));
        }
        if(TextUtils.isEmpty(mTemplateRealmObject.getCalendarImagePath())){
            String packageName = "jp.co.velbemex.android.charis";
            int identifier = getResources().getIdentifier("calender_body", "drawable", packageName);
            mCalendarBackgroundImageArea.setImageResource(identifier);
        } else {
            mCalendarBackgroundImageArea.setImageURI(Uri.fromFile(new File(mTemplateRealmObject.getCalendarImagePath())));
        }
        if(TextUtils.isEmpty(mTemplateRealmObject.getFooterImagePath())){
            mFooterBackgroundImageArea.setImageResource(R.drawable.calender_footer);
        } else {
            mFooterBackgroundImageArea.setImageURI(Uri.fromFile(new File(mTemplateRealmObject.getFooterImagePath())));
        }
        // Stored image alphas (0–255) are applied to the header, calendar and footer image views.
        mHeaderBackgroundImageArea.setImageAlpha(mTemplateRealmObject.getHeaderImageAlpha());
        mCalendarBackgroundImageArea.setImageAlpha(mTemplateRealmObject.getCalendarImageAlpha());
        mFooterBackgroundImageArea.setImageAlpha(mTemplateRealmObject.getFooterImageAlpha());
        ContextCompat.getColor(this, R.color.navyblue2);
        String menuImageFilePath = null;
        // A stored menu color of 0 counts as unset. In that case the default menu color, full
        // alpha 255 and the bundled menu image are shown, and the stored menu image path and alpha
        // are ignored.
        int  menuLayoutColor = ContextCompat.getColor(this, R.color.charis_menu_bg_default);
        int  alpha = 255;
        if (mTemplateRealmObject != null && mTemplateRealmObject.getMenuBackgroundColor() != 0) {
            alpha = mTemplateRealmObject.getMenuBackgroundImageAlpha();
            menuLayoutColor = mTemplateRealmObject.getMenuBackgroundColor();
            menuImageFilePath = mTemplateRealmObject.getMenuBackgroundImagePath();
        }

        mMenuBackgroundColorArea.setBackgroundColor(menuLayoutColor);

        if(TextUtils.isEmpty(menuImageFilePath)){
            mMenuBackgroundImageArea.setImageResource(R.drawable.bg_menu);
        } else {
            // The menu image is decoded into a bitmap, while the other areas use setImageURI.
            // decodeFile returns null for a file it cannot read, which leaves the view without an
            // image.
            Bitmap imageBitmap = BitmapFactory.decodeFile(menuImageFilePath);
            mMenuBackgroundImageArea.setImageBitmap(imageBitmap);
        }

        mMenuBackgroundImageArea.setImageAlpha(alpha);

        // Writing the shown color and alpha back makes the unset case concrete. The template now
        // holds the default menu color and alpha 255, so setSeekBarValues for MENU reads real
        // values, and later calls take the stored branch as long as that color is not 0.
        mTemplateRealmObject.setMenuBackgroundColor(menuLayoutColor);
        mTemplateRealmObject.setMenuBackgroundImageAlpha(alpha);

    }

    /**
     * SeekBarの値を選択されている設定種別に合わせて変更する
     * @param settingType 種別
     */
    private void setSeekBarValues(int settingType) {
        // Reads the image alpha of the current type and the alpha byte of its color, then passes
        // them through the setters the seek bars use. Those setters move both bars, update the
        // labels and re-apply the values to the template and preview. Example: calendar color
        // 0x80FFFFFF gives a color alpha of 128 and the label 50. A type outside 0–3 leaves both
        // values at 0.
        int backgroundImageAlphaValue = 0;
        int backgroundColorAlphaValue = 0;

        switch (settingType) {
            case SettingTypes.HEADER:
                backgroundImageAlphaValue = mTemplateRealmObject.getHeaderImageAlpha();
                backgroundColorAlphaValue = Color.alpha(mTemplateRealmObject.getHeaderColor());
                break;
            case SettingTypes.MENU:
                backgroundImageAlphaValue = mTemplateRealmObject.getMenuBackgroundImageAlpha();
                backgroundColorAlphaValue = Color.alpha(mTemplateRealmObject.getMenuBackgroundColor());
                break;
            case SettingTypes.CALENDAR:
                backgroundImageAlphaValue = mTemplateRealmObject.getCalendarImageAlpha();
                backgroundColorAlphaValue = Color.alpha(mTemplateRealmObject.getCalendarColor());
                break;
            case SettingTypes.FOOTER:
                backgroundImageAlphaValue = mTemplateRealmObject.getFooterImageAlpha();
                backgroundColorAlphaValue = Color.alpha(mTemplateRealmObject.getFooterColor());
                break;
        }

        setBackgroundAlpha(settingType, backgroundImageAlphaValue);
        setBackgroundColorAlpha(settingType, backgroundColorAlphaValue);
    }

    /**
     * 背景（画像）の透過率をセットするメソッド
     * @param settingType 種別
     * @param alpha 透過率
     */
    private void setBackgroundAlpha(int settingType, int alpha) {
        // Setting progress from code fires onProgressChanged with fromUser false, which the
        // listener ignores, so this does not loop back into this method.
        mBackgroundImageAlphaSb.setProgress(alpha);
        // The label number is a truncated percentage: alpha 128 gives 128/255*100 = 50.19, shown
        // as "50"; alpha 255 gives "100"; alpha 0 gives "0".
        mBackgroundImageAlphaTv.setText(getString(R.string.text_format_alpha, Integer.toString(
                (int)(((float) alpha / (float) 255) * 100))));

        // The literal cases follow SettingTypes (0 header, 1 menu, 2 calendar, 3 footer). Each
        // stores the alpha and then applies the stored value to that area's image view only.
        switch (settingType) {
            case 0:
                mTemplateRealmObject.setHeaderImageAlpha(alpha);
                mHeaderBackgroundImageArea.setImageAlpha(mTemplateRealmObject.getHeaderImageAlpha());
                break;
            case 1:
                mTemplateRealmObject.setMenuBackgroundImageAlpha(alpha);
                mMenuBackgroundImageArea.setImageAlpha(mTemplateRealmObject.getMenuBackgroundImageAlpha());
                break;
            case 2:
                mTemplateRealmObject.setCalendarImageAlpha(alpha);
                mCalendarBackgroundImageArea.setImageAlpha(mTemplateRealmObject.getCalendarImageAlpha());
                break;
            case 3:
                mTemplateRealmObject.setFooterImageAlpha(alpha);
                mFooterBackgroundImageArea.setImageAlpha(mTemplateRealmObject.getFooterImageAlpha());
                break;
        }
    }

    /**
     * 背景（色）の透過率をセットするメソッド
     * @param settingType 種別
     * @param alpha 透過率
     */
    private void setBackgroundColorAlpha(int settingType, int alpha) {
        // Same bar and label handling as setBackgroundAlpha, with the same truncated percent.
        mBackgroundColorAlphaSb.setProgress(alpha);
        mBackgrondColorAlphaTv.setText(getString(R.string.text_format_alpha, Integer.toString(
                (int)(((float) alpha / (float) 255) * 100))));

        // Color alpha has no field of its own. Each case rewrites the alpha byte of the area's
        // stored color through alphaMixColor, keeping red, green and blue, and repaints only that
        // area's color layer.
        switch (settingType) {
            case 0:
                mTemplateRealmObject.setHeaderColor(alphaMixColor(mTemplateRealmObject.getHeaderColor(), alpha));
                mHeaderBackgroundColorArea.setBackgroundColor(mTemplateRealmObject.getHeaderColor());
                break;
            case 1:
                mTemplateRealmObject.setMenuBackgroundColor(alphaMixColor(mTemplateRealmObject.getMenuBackgroundColor(), alpha));
                mMenuBackgroundColorArea.setBackgroundColor(mTemplateRealmObject.getMenuBackgroundColor());
                break;
            case 2:
                mTemplateRealmObject.setCalendarColor(alphaMixColor(mTemplateRealmObject.getCalendarColor(), alpha));
                mCalendarBackgroundColorArea.setBackgroundColor(mTemplateRealmObject.getCalendarColor());
                break;
            case 3:
                mTemplateRealmObject.setFooterColor(alphaMixColor(mTemplateRealmObject.getFooterColor(), alpha));
                mFooterBackgroundColorArea.setBackgroundColor(mTemplateRealmObject.getFooterColor());
                break;
        }
    }

    /**
     * 背景色とアルファ値を合成するメソッド
     * @param color 色
     * @param alpha 透過率
     * @return 合成した色
     */
    private int alphaMixColor(int color, int alpha) {
        // Replaces only the alpha byte. Example: color 0xFF336699 with alpha 128 gives 0x80336699.
        // This code does not check the range of alpha; the seek bar maximum of 255 is what keeps
        // it within 0–255.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 背景色指定ボタンが押下されたときの処理を行うメソッド
     * @param v
     */
    public void onBackgroundColorSelectButtonClicked(View v) {
        // The picker opens on the stored color of the current area, alpha byte included. A type
        // outside 0–3 opens it on 0.
        int color = 0;
        switch (mCurrentSettingType) {
            case 0:
                color = mTemplateRealmObject.getHeaderColor();
                break;
            case 1:
                color = mTemplateRealmObject.getMenuBackgroundColor();
                break;
            case 2:
                color = mTemplateRealmObject.getCalendarColor();
                break;
            case 3:
                color = mTemplateRealmObject.getFooterColor();
                break;
        }
        ColorPickerDialog d = new ColorPickerDialog(this, color,
                4, new ColorPickerDialog.Callback() {

            @Override
            public void onDialogPositiveButtonClicked(int selectedColor) {
                // A picked 0 becomes 0x00FFFFFF (white, alpha 0), so that choice does not end up
                // stored as 0, the value setBackgroundLayouts reads as an unset menu color.
                if (selectedColor == 0) {
                    selectedColor = Color.argb(0, 255, 255, 255);
                }
                // The picker's own alpha is discarded and replaced by the color seek bar's value,
                // which switchSettingType set for this area. Example: picked 0xFF2196F3 with the
                // bar at 128 gives 0x802196F3.
                selectedColor = ColorUtils.setAlphaComponent(selectedColor, mBackgroundColorAlphaSb.getProgress());
                switch (mCurrentSettingType) {
                    case SettingTypes.HEADER:
                        mTemplateRealmObject.setHeaderColor(selectedColor);
                        break;
                    case SettingTypes.MENU:
                        mTemplateRealmObject.setMenuBackgroundColor(selectedColor);
                        break;
                    case SettingTypes.CALENDAR:
                        mTemplateRealmObject.setCalendarColor(selectedColor);
                        break;
                    case SettingTypes.FOOTER:
                        mTemplateRealmObject.setFooterColor(selectedColor);
                        break;
                }
                // Repaints all preview layers. The seek bars need no update, because the alpha
                // came from the bar itself.
                setBackgroundLayouts();

            }

            @Override
            public void onDialogNegativeButtonClicked() {
                //NOP
            }
        });
        d.show();
    }

    /**
     * Each tab handler only switches the edited area. The working template is kept across tabs, so
     * edits made in one area stay in place when another area is selected.
     */
    public void onHeaderSettingButtonClicked(View v) {
        switchSettingType(SettingTypes.HEADER);
    }

    public void onCalendarSettingButtonClicked(View v) {
        switchSettingType(SettingTypes.CALENDAR);
    }

    public void onMenuSettingButtonClicked(View v) {
        switchSettingType(SettingTypes.MENU);
    }

    public void onFooterSettingButtonClicked(View v) {
        switchSettingType(SettingTypes.FOOTER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera or crop output path across recreation. The camera or crop
        // screen can run while this activity is destroyed, and onActivityResult needs the path
        // afterwards.
        outState.putString("path", mOutputPhotoPath);
    }

    @Override
    protected final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the photo path comes back from the bundle. The working template is not stored
        // there, so after recreation initialize rebuilds it from Realm and unsaved edits are gone.
        mOutputPhotoPath = savedInstanceState.getString("path");
    }

    /**
     * 画像選択ボタン押下時の処理を行うメソッド
     */
    public void onBackgroundImageSelectButtonClicked(View v) {
        // カメラ・ギャラリーを選択するダイアログの表示
        int tmpRct = 0;
        // Maps the current area to its gallery code (4–7). The camera choice reuses the same code,
        // and showCamera adds 100 to it.
        switch (mCurrentSettingType) {
            case SettingTypes.HEADER:
                tmpRct = REQUEST_CODE_GET_HEADER;
                break;
            case SettingTypes.MENU:
                tmpRct = REQUEST_CODE_GET_MENU;
                break;
            case SettingTypes.CALENDAR:
                tmpRct = REQUEST_CODE_GET_CALENDAR;
                break;
            case SettingTypes.FOOTER:
                tmpRct = REQUEST_CODE_GET_FOOTER;
                break;
        }
        // A final copy so that the anonymous click listener below can capture the request code.
        final int finalRequestCode = tmpRct;

        String cameraString = getString(R.string.camera);
        String galleryString = getString(R.string.gallery);
        String items[] = {cameraString, galleryString};

        new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera and item 1 the gallery, matching the order of the
                        // items array.
                        if (which == 0) {
                            // カメラの選択
                            showCamera(finalRequestCode);
                        } else {
                            // ギャラリーの選択
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, finalRequestCode);
                        }
                    }
                }).show();
    }

    /**
     * カメラ表示
     * @param requestCode リクエストコード
     */
    private void showCamera(int requestCode) {
        try {
            // The photo file is named after the current time in milliseconds and placed in the
            // app's tmp folder.
            String filename = System.currentTimeMillis() + ".jpg";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, filename);
            values.put("mime_type", "image/jpeg");

            AppFileUtil fileUtil = new AppFileUtil();
            File file = new File(fileUtil.getTmpFolder(this).getPath(), filename);
            // The path is kept in a field because onActivityResult reads the photo from this path
            // in its 104–107 branch.
            mOutputPhotoPath = Uri.fromFile(file).getPath();

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri uri = AppFileUtil.getShareUri(intent, this, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // requestCode + 100 moves a gallery code into the camera range, e.g. 5 becomes 105.
            // Any exception before this point is only logged, and no camera screen opens.
            startActivityForResult(intent, requestCode + 100);

        } catch (Exception e) {
            LogUtil.logDebug(e);
        }
    }

    /**
     * 保存ボタン押下時の処理を行うメソッド
     * @param v
     */
    public void onSaveButtonClicked(View v) {
        // 選択された情報を保存
        mRealm.beginTransaction();
        // The calendar view is looked up again here, inside the transaction and by the same
        // last-used id as in initialize, so the link below is written to the current managed
        // object.
        CalendarViewRealmObject calendarViewRealmObject =
                CalendarViewHelper.findCalendarView(mRealm, ApplicationSettingUtil.getLastCalendarViewId(this));

        // 以前のデータが存在した場合、古いデータを削除
        if (calendarViewRealmObject.getTemplateRealmObject() != null) {
            // The old template row is deleted before the new one is linked, so the view is never
            // left with two templates.
            calendarViewRealmObject.getTemplateRealmObject().deleteFromRealm();
        }

        // Until this point the edits went only to the working object; copyToRealm stores it, and
        // the field now holds the managed object that copyToRealm returns.
        mTemplateRealmObject = mRealm.copyToRealm(mTemplateRealmObject);
        // Marks the stored template as changed, inside the same transaction as the link on the
        // next line.
        mTemplateRealmObject.setIsTemplateChanged(true);
        calendarViewRealmObject.setTemplateRealmObject(mTemplateRealmObject);
        mRealm.commitTransaction();
        // RESULT_OK tells the caller that a new template was stored. Leaving by Back or the close
        // icon sets no result, which Android reports as RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // A cancelled camera, gallery or crop screen returns a non-OK code and is ignored; the
        // template and mOutputPhotoPath stay as they were.
        if(resultCode != RESULT_OK) {
            return;
        }

        try {
            String tmpPath;
            // Second stage, the crop result. With no Uri in the intent, the crop output file at
            // mOutputPhotoPath is used; otherwise the returned Uri is the source. Either way the
            // image is copied into the data folder under "template", and that copy's path is what
            // the template stores.
            if (requestCode >= REQUEST_CODE_CROP_HEADER && requestCode <= REQUEST_CODE_CROP_MENU) {
                if (data.getData() == null) {
                    tmpPath = BitmapUtil.copyImageToDataFolder(this, Uri.fromFile(new File(mOutputPhotoPath)), "template");
                }
                else {
                    tmpPath = BitmapUtil.copyImageToDataFolder(this, data.getData(), "template");
                    // The test looks for "content" anywhere in the scheme. Only those Uris are
                    // deleted, and only after the copy above has succeeded.
                    if (data.getData().getScheme().indexOf("content") != -1) {
                        // ギャラリーとかで選択し、トリミングした時に古いファイルが残らないようにするための対応
                        getContentResolver().delete(data.getData().buildUpon().build(), null, null);
                    }
                }
                // Header, calendar and footer take the copied path directly and show it in their
                // preview image view.
                switch(requestCode) {
                    case REQUEST_CODE_CROP_HEADER:
                        mTemplateRealmObject.setHeaderImagePath(tmpPath);
                        mHeaderBackgroundImageArea.setImageURI(Uri.fromFile(new File(tmpPath)));
                        break;
                    case REQUEST_CODE_CROP_CALENDAR:
                        mTemplateRealmObject.setCalendarImagePath(tmpPath);
                        mCalendarBackgroundImageArea.setImageURI(Uri.fromFile(new File(tmpPath)));
                        break;
                    case REQUEST_CODE_CROP_FOOTER:
                        mTemplateRealmObject.setFooterImagePath(tmpPath);
                        mFooterBackgroundImageArea.setImageURI(Uri.fromFile(new File(tmpPath)));
                        break;
                    case REQUEST_CODE_CROP_MENU:
                        // メニュー色画像の場合は、グラデーション処理を実施
                        final AppProgressDialog appProgressDialog = new AppProgressDialog(BackgroundSettingActivity.this);
                        appProgressDialog.show();
                        new Thread() {
                            public void run() {
                                String filePath;
                                try {
                                    filePath = BitmapUtil.copyFadeImage(BackgroundSettingActivity.this, tmpPath);
                                    // The template and the preview change only on the UI thread,
                                    // the same thread where the seek bars and the picker edit the
                                    // template, and only when the faded copy succeeded.
                                    BackgroundSettingActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            appProgressDialog.dismiss();
                                            mTemplateRealmObject.setMenuBackgroundImagePath(filePath);
                                            mMenuBackgroundImageArea.setImageURI(Uri.fromFile(new File(filePath)));
                                        }
                                    });
                                } catch (IOException e) {
                                    LogUtil.logDebug(e);
                                    // On IOException only the dialog closes, and the previous menu
                                    // image path stays in the template.
                                    BackgroundSettingActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            appProgressDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }.start();
                        break;
                }
            } else if (requestCode >= REQUEST_CODE_GET_HEADER && requestCode <= REQUEST_CODE_GET_MENU) {
                // First stage, a gallery result. The aspect ratio comes from the on-screen size of
                // the target preview view. The calendar instead uses the full root layout size
                // measured in onWindowFocusChanged, which matches the real body rather than the
                // scaled preview.
                Uri inputUri = data.getData();
                int requestCodeTrim = 0;
                int aspectX = 0, aspectY = 0;
                switch(requestCode) {
                    case REQUEST_CODE_GET_HEADER:
                        aspectX = mHeaderBackgroundImageArea.getWidth();
                        aspectY = mHeaderBackgroundImageArea.getHeight();
                        requestCodeTrim = REQUEST_CODE_CROP_HEADER;
                        break;
                    case REQUEST_CODE_GET_CALENDAR:
                        aspectX = mContentViewWidth;
                        aspectY = mContentViewHeight;
                        requestCodeTrim = REQUEST_CODE_CROP_CALENDAR;
                        break;
                    case REQUEST_CODE_GET_FOOTER:
                        aspectX = mFooterBackgroundImageArea.getWidth();
                        aspectY = mFooterBackgroundImageArea.getHeight();
                        requestCodeTrim = REQUEST_CODE_CROP_FOOTER;
                        break;
                    case REQUEST_CODE_GET_MENU:
                        aspectX = mMenuBackgroundImageArea.getWidth();
                        aspectY = mMenuBackgroundImageArea.getWidth();
                        requestCodeTrim = REQUEST_CODE_CROP_MENU;
                        break;
                }
                // ギャラリーを選択した時にはキャッシュフォルダを使ってトリミングできないので一旦別の場所に画像をコピーしてトリミングを行う
                Uri tmpUri = BitmapUtil.copyImageToTmpFolder(this, inputUri);
                AppFileUtil fileUtil = new AppFileUtil();
                // A new time-named output path is stored before the crop starts. The crop branch
                // above falls back to this file when the crop result has no Uri.
                mOutputPhotoPath = Uri.fromFile(new File(fileUtil.getTmpFolder(this).getPath() + "/" + System.currentTimeMillis() + ".jpg")).getPath();
                // The crop is started with a crop code (0–3), so its result reaches the first
                // branch of this method.
                CropImage.activity(tmpUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(aspectX, aspectY)
                        .setOutputUri(Uri.fromFile(new File(mOutputPhotoPath)))
                        .start(this, requestCodeTrim);
            }
            else if (requestCode >=REQUEST_CODE_GET_HEADER_CAMERA && requestCode <= REQUEST_CODE_GET_MENU_CAMERA){
                // First stage, a camera result. Same aspect rules as the gallery branch, but the
                // source is the photo that the camera wrote to mOutputPhotoPath in showCamera.
                int requestCodeTrim = 0;
                int aspectX = 0, aspectY = 0;
                switch(requestCode) {
                    case REQUEST_CODE_GET_HEADER_CAMERA:
                        aspectX = mHeaderBackgroundImageArea.getWidth();
                        aspectY = mHeaderBackgroundImageArea.getHeight();
                        requestCodeTrim = REQUEST_CODE_CROP_HEADER;
                        break;
                    case REQUEST_CODE_GET_CALENDAR_CAMERA:
                        aspectX = mContentViewWidth;
                        aspectY = mContentViewHeight;
                        requestCodeTrim = REQUEST_CODE_CROP_CALENDAR;
                        break;
                    case REQUEST_CODE_GET_FOOTER_CAMERA:
                        aspectX = mFooterBackgroundImageArea.getWidth();
                        aspectY = mFooterBackgroundImageArea.getHeight();
                        requestCodeTrim = REQUEST_CODE_CROP_FOOTER;
                        break;
                    case REQUEST_CODE_GET_MENU_CAMERA:
                        aspectX = mMenuBackgroundImageArea.getWidth();
                        aspectY = mMenuBackgroundImageArea.getWidth();
                        requestCodeTrim = REQUEST_CODE_CROP_MENU;
                        break;
                }
                // The Uri must be built before mOutputPhotoPath is replaced on the next lines. In
                // the other order the crop would start from the new, not yet written crop output
                // file.
                Uri uri = Uri.fromFile(new File(mOutputPhotoPath));
                AppFileUtil fileUtil = new AppFileUtil();
                mOutputPhotoPath = Uri.fromFile(new File(fileUtil.getTmpFolder(this).getPath() + "/" + System.currentTimeMillis() + ".jpg")).getPath();
                CropImage.activity(uri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(aspectX, aspectY)
                        .setOutputUri(Uri.fromFile(new File(mOutputPhotoPath)))
                        .start(this, requestCodeTrim);
            }
        } catch (Exception e) {
            // Any exception in the three stages is logged and shown as the trimming error toast. A
            // null data intent is among them, and so is a failed copy.
            LogUtil.logDebug(e);
            Toast.makeText(this, getString(R.string.error_photo_triming), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * SeekBarに変更があった時の処理定義
     */
    SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Dispatches user drags to the current area: mBackgroundImageAlphaSb drives the image
        // alpha, and any other bar drives the color alpha.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // プログラムのコードで値を変更された場合は無視する。
            if (fromUser == false) {
                // setSeekBarValues calls setProgress from code when the tab changes. Without this
                // return, those calls would write the new tab's values back through the setters a
                // second time.
                return;
            }

            if (seekBar.equals(mBackgroundImageAlphaSb)) {
                setBackgroundAlpha(mCurrentSettingType, progress);
            } else {
                setBackgroundColorAlpha(mCurrentSettingType, progress);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // NOP
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // NOP
        }
    };
}
