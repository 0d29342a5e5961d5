/*
 * Draws the calendar header (two text lines, a today button, a menu button and a one-point image),
 * styled from the CalendarViewRealmObject whose id is the last-used calendar view id. Attaching
 * opens a Realm, loads that settings object, applies its colours and typeface, registers on the
 * default EventBus and draws the menu icon. Detaching unregisters and closes the Realm, so every
 * Realm query here runs only between those two callbacks. setCalendar records the month shown,
 * which the CalendarInvalidateEvent handler reuses to redraw the one-point image, and a
 * NewsShowEvent redraws the menu icon from the unread news count.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarShowTodayEvent;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.news.event.NewsShowEvent;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.TypefaceUtils;

public class HeaderView extends LinearLayout {

    TextView mHeaderText1;
    TextView mHeaderText2;
    ImageView mTodayButton;
    ImageView mMenuButton;
    ImageView mOnepointButton;
    /**
     * -1 means setCalendar has not been called yet, and the invalidate handler then clears the
     * one-point image instead of building a file path from it.
     */
    int mLastMonth = -1;

    Realm mRealm;
    /**
     * Loaded in onAttachedToWindow and null when no row matches the stored id; the one-point image
     * code checks for null before using it.
     */
    CalendarViewRealmObject mCalendarViewRealmObject;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_calendar_header, this, true);
        mHeaderText1 = (TextView)findViewById(R.id.tv_header_text_1);
        mHeaderText2 = (TextView)findViewById(R.id.tv_header_text_2);
        mMenuButton = (ImageView) findViewById(R.id.btn_menu);
        mOnepointButton = (ImageView) findViewById(R.id.iv_header_onepoint);
        mTodayButton = (ImageView)  findViewById(R.id.btn_today);
        mHeaderText1.setAlpha(0.6f);
        // The click only posts a CalendarShowTodayEvent; this view does not move the calendar
        // itself.
        findViewById(R.id.btn_today).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CalendarShowTodayEvent());
            }

        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRealm = RealmUtil.getInstance(getContext());
        // findFirst returns null when no CalendarViewRealmObject has the stored id.
        mCalendarViewRealmObject = mRealm.where(CalendarViewRealmObject.class).equalTo("id", ApplicationSettingUtil.getLastCalendarViewId(getContext())).findFirst();
        setCalendarViewRealmObject(mCalendarViewRealmObject);
        // Registration comes after the settings object is loaded, so the event handlers that read
        // it cannot run before it is set.
        EventBus.getDefault().register(this);
        onNewsInvalidate();
    }

    public void onEventMainThread(NewsShowEvent event){
        onNewsInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the Realm is closed keeps event handlers from querying a closed
        // Realm.
        EventBus.getDefault().unregister(this);
        RealmUtil.close(mRealm);
        super.onDetachedFromWindow();
    }

    /**
     * The toolbar icon colour picks the set: 1 gives the white icons and any other value the black
     * ones. Any unread NewsRealmItem picks the variant with a dot, so colour 1 with three unread
     * items gives btn_navigation_n_white.
     */
    private void onNewsInvalidate(){
        RealmResults<NewsRealmItem> news = mRealm.where(NewsRealmItem.class).equalTo("alreadyRead",false).findAll();
        //背景色によってメニューボタンの色を変える
        if(1==mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().getToolbarIconColor()) {
            if(news.size()==0){
                mMenuButton.setImageResource(R.drawable.btn_navigation_white);
            }else{
                // 未読のものがあるのでドットを表示
                mMenuButton.setImageResource(R.drawable.btn_navigation_n_white);
            }
        }else{
            if(news.size()==0){
                mMenuButton.setImageResource(R.drawable.btn_navigation_black);
            }else{
                // 未読のものがあるのでドットを表示
                mMenuButton.setImageResource(R.drawable.btn_navigation_n_black);
            }
        }
    }

    public void onEventMainThread(CalendarInvalidateEvent event){
        // When the background flag is set, colours, icons and typeface are applied again from the
        // values the same object now holds.
        if(event.isInvalidateBackground()) {
            setCalendarViewRealmObject(mCalendarViewRealmObject);
        }
        // With no template, the drawable named calender_logo is looked up in the package named
        // here. With a template and a month recorded, the image comes from a file, and otherwise
        // the image is cleared.
        if(mCalendarViewRealmObject!=null&&mCalendarViewRealmObject.getTemplateRealmObject()==null){
            mOnepointButton.setImageResource(getResources().getIdentifier("calender_logo", "drawable", "jp.co.velbemex.android.charis"));
        }else if(mCalendarViewRealmObject!=null&&mCalendarViewRealmObject.getTemplateRealmObject()!=null&&mLastMonth!=-1){
            String onePointPath = mCalendarViewRealmObject.getTemplateRealmObject().getOnePointPath();
            if(!TextUtils.isEmpty(onePointPath)) {
                // onePointPath is a format string whose first placeholder receives the month plus
                // one, so a stored month of 0 fills in "1" and 11 fills in "12".
                mOnepointButton.setImageURI(Uri.fromFile(new File(String.format(onePointPath, String.valueOf(mLastMonth + 1)))));
            }else{
                mOnepointButton.setImageDrawable(null);
            }
        }else{
            mOnepointButton.setImageDrawable(null);
        }
    }

    /**
     * Stores the object, then draws the menu and today icons from the same colour flag and unread
     * count as onNewsInvalidate. It then gives both header texts the year-month colour and
     * typeface, so the object must be non-null here.
     */
    private void setCalendarViewRealmObject(CalendarViewRealmObject calendarViewRealmObject){
        mCalendarViewRealmObject = calendarViewRealmObject;
        RealmResults<NewsRealmItem> news = mRealm.where(NewsRealmItem.class).equalTo("alreadyRead",false).findAll();

        int textColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFontColor();
        //背景色によってメニューボタンの色を変える
        if(1==mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().getToolbarIconColor()) {
            if(news.size()==0){
                mMenuButton.setImageResource(R.drawable.btn_navigation_white);
            }else{
                // 未読のものがあるのでドットを表示
                mMenuButton.setImageResource(R.drawable.btn_navigation_n_white);
            }
            mTodayButton.setImageResource(R.drawable.btn_today_white);
        }else{
            if(news.size()==0){
                mMenuButton.setImageResource(R.drawable.btn_navigation_black);
            }else{
                // 未読のものがあるのでドットを表示
                mMenuButton.setImageResource(R.drawable.btn_navigation_n_black);
            }
            mTodayButton.setImageResource(R.drawable.btn_today_black);
        }

        // The default typeface is kept when no font file path is set; otherwise the font is loaded
        // from that path.
        Typeface tf = Typeface.DEFAULT;
        if(!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getYearMonthFont())) {
            tf = TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getYearMonthFont());
        }
        mHeaderText1.setTextColor(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getYearMonthFontColor());
        mHeaderText2.setTextColor(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getYearMonthFontColor());
        mHeaderText1.setTypeface(tf);
        mHeaderText2.setTypeface(tf);
    }

    /**
     * Called by the owner whenever the shown period changes. INVISIBLE hides the today button but
     * keeps its space in the layout, and month is stored for later redraws by the invalidate
     * handler.
     */
    public void setCalendar(int line, int month, String text1, String text2,boolean disableToday){
        mHeaderText1.setText(text1);
        mHeaderText2.setText(text2);
        if(disableToday) {
            findViewById(R.id.btn_today).setVisibility(View.INVISIBLE);
        }else{
            findViewById(R.id.btn_today).setVisibility(View.VISIBLE);
        }
        mLastMonth = month;

        // Unlike the invalidate handler, an empty one-point path here leaves the current image in
        // place.
        if(mCalendarViewRealmObject!=null&&mCalendarViewRealmObject.getTemplateRealmObject()!=null){
            String onePointPath = mCalendarViewRealmObject.getTemplateRealmObject().getOnePointPath();
            if(!TextUtils.isEmpty(onePointPath)) {
                mOnepointButton.setImageURI(Uri.fromFile(new File(String.format(onePointPath, String.valueOf(month + 1)))));
            }
        }else if(mCalendarViewRealmObject!=null&&mCalendarViewRealmObject.getTemplateRealmObject()==null){
            mOnepointButton.setImageResource(getResources().getIdentifier("calender_logo", "drawable", "jp.co.velbemex.android.charis"));
        }
    }
}
