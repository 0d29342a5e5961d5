/*
 * Shows a year-by-year calendar as a swipeable pager with a header, arrows and toolbar buttons.
 * The constructor inflates the layout and styles the toolbar and header from the calendar view
 * manager's stored settings. It then calls initViews, which builds a year range from 200 years
 * before now to 200 years after and hands it to a CalendarPagerAdapter. A page swipe, an arrow
 * tap, a year picked in the dialog or a tap on today moves the ViewPager. showHeaderLabel then
 * rewrites the header and posts a CalendarPageChangeEvent of type 4 on the default EventBus.
 * mSelectCalendarDay is the shared state: it changes on every page selection and is applied again
 * whenever the view is attached to a window.
 */
package jp.co.velbemex.android.elenote2.calendar.view.yearly;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.adapter.CalendarPagerAdapter;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.YearlyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarPageChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.TypefaceUtils;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.datetime.JapaneseCalendarUtil;

/**
 * 一年表示viewpagerのわくわく
 */
public class YearlyPagerView extends LinearLayout {

    /**
     * The context passed to the constructor, later handed to the pager adapter.
     */
    private Context mContext;
    private int mLastVisitedPageIndex = 0;
    private ViewPager mViewPager;
    private ImageView mLeftArrow;
    private ImageView mRightArrow;

    /**
     * Built in initViews, and both showSelectYearDialog and showHeaderLabel read it, so initViews
     * must have run before either is called.
     */
    YearlyRangeIndex mYearlyRangeIndex;

    CalendarViewManager mCalendarViewManager;


    private CalendarPagerAdapter mCalendarPagerAdapter;
    /**
     * The day whose year page should be shown; onAttachedToWindow applies it again, so the page
     * survives this view being detached and attached.
     */
    private CalendarDay mSelectCalendarDay;
    /**
     * Set to today once at construction and never changed here, so showHeaderLabel compares page
     * years against the year this view was created in.
     */
    private CalendarDay mCurrentCalendarDay;

    public YearlyPagerView(Context context, CalendarViewManager calendarViewManager) {
        super(context);
        mContext = context;
        mCalendarViewManager = calendarViewManager;

        this.setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_yearly_pager, this, true);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mLeftArrow = (ImageView) findViewById(R.id.leftArrow);
        mRightArrow = (ImageView) findViewById(R.id.rightArrow);
        mSelectCalendarDay = CalendarDay.today();
        mCurrentCalendarDay = CalendarDay.today();

        // Close hands off to the hosting activity's back handling, so the context must be an
        // Activity or the cast throws.
        findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });

        findViewById(R.id.btn_today).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through setSelectCalendarDay, so the pager jumps to today's year and the
                // header is redrawn in one step.
                setSelectCalendarDay(CalendarDay.today());
            }
        });

        findViewById(R.id.ll_year_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectYearDialog();
            }
        });


        ImageView closeButton = findViewById(R.id.btn_close);
        ImageView todayButton = findViewById(R.id.btn_today);
        int toolbarIconColor = mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getToolbarIconColor();
        // A stored toolbar icon color of 1 picks the white icons; any other value picks the black
        // ones.
        if (1 == toolbarIconColor) {
            closeButton.setImageResource(R.drawable.btn_close_white);
            todayButton.setImageResource(R.drawable.btn_today_white);
        } else {
            closeButton.setImageResource(R.drawable.btn_close_black);
            todayButton.setImageResource(R.drawable.btn_today_black);
        }

        TextView headerText1 = (TextView) findViewById(R.id.tv_header_text_1);
        TextView headerText2 = (TextView) findViewById(R.id.tv_header_text_2);
        TextView headerText3 = (TextView) findViewById(R.id.tv_header_text_3);

        // Header colour and font are applied only when a font setting object exists; otherwise the
        // layout's own styling stays.
        if (null != mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject()) {
            int headerFontColor = mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject().getYearMonthFontColor();
            String fontPath = mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject().getYearMonthFont();
            Typeface headerFont;

            // A null or empty font path falls back to the default typeface instead of loading a
            // font file.
            if (TextUtils.isEmpty(fontPath)) {
                headerFont = Typeface.DEFAULT;
            } else {
                headerFont = TypefaceUtils.createFromFile(fontPath);
            }

            headerText1.setTextColor(headerFontColor);
            headerText2.setTextColor(headerFontColor);
            headerText3.setTextColor(headerFontColor);
            headerText1.setTypeface(headerFont);
            headerText2.setTypeface(headerFont);
            headerText3.setTypeface(headerFont);
        }


        // Must come last, because it uses mViewPager and both arrows looked up above.
        initViews();
    }

    private void showSelectYearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // One entry per year in the range, the year number plus the localized year suffix. List
        // position i is range item i, so the preselected entry is the page now shown, and a chosen
        // index can go straight to the pager.
        String[] items = new String[mYearlyRangeIndex.getCount()];
        for (int i = 0; i < mYearlyRangeIndex.getCount(); i++) {
            items[i] = mYearlyRangeIndex.getItem(i).getYear() + getContext().getString(R.string.year);
        }
        builder.setSingleChoiceItems(items, mViewPager.getCurrentItem(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mViewPager.setCurrentItem(which, true);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void initViews() {

        // Both bounds come from the current date shifted by 200 years, so the present sits in the
        // middle of the page range.
        Calendar minCal = CalendarUtils.getInstance();
        minCal.add(Calendar.YEAR, -200);
        CalendarDay minDay = CalendarDay.from(minCal);

        Calendar maxCal = CalendarUtils.getInstance();
        maxCal.add(Calendar.YEAR, +200);
        CalendarDay maxDay = CalendarDay.from(maxCal);

        mYearlyRangeIndex = new YearlyRangeIndex(minDay, maxDay);


        mCalendarPagerAdapter = new CalendarPagerAdapter(
                mContext,
                mYearlyRangeIndex,
                1,
                mCalendarViewManager
        );

        // Keeps one page on each side built, so the neighbouring years are ready while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mCalendarPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                //矢印を制御

                if (mViewPager.getCurrentItem() == 0) {
                    mLeftArrow.setVisibility(View.INVISIBLE);
                } else {
                    mLeftArrow.setVisibility(View.VISIBLE);
                }

                if (mViewPager.getCurrentItem() == mYearlyRangeIndex.getCount() - 1) {
                    mRightArrow.setVisibility(View.INVISIBLE);
                } else {
                    mRightArrow.setVisibility(View.VISIBLE);
                }

                showHeaderLabel();
                // The selection becomes the adapter's day for the new page, and a second type-4
                // event follows with empty header texts and false for the current-year flag.
                mSelectCalendarDay = mCalendarPagerAdapter.getItem(position);

                EventBus.getDefault().post(new CalendarPageChangeEvent(
                        4,
                        mSelectCalendarDay,
                        "",
                        "",
                        false
                ));


                mLastVisitedPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mRightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds check here; the arrows are hidden at the range ends, and ViewPager
                // clamps an index outside its adapter's range anyway.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
        });

        mLeftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
            }
        });
    }


    public void setSelectCalendarDay(CalendarDay selectDay) {
        mSelectCalendarDay = selectDay;
        // Jumps without animation. The header is redrawn directly because ViewPager reports no
        // page selection when the target index is already current.
        mViewPager.setCurrentItem(mCalendarPagerAdapter.indexOfCalendarDay(selectDay));
        showHeaderLabel();
    }

    private void showHeaderLabel() {
        // The year comes from the pager's current index, not from mSelectCalendarDay.
        int year = mYearlyRangeIndex.getItem(mViewPager.getCurrentItem()).getYear();
        String headerText1 = String.valueOf(year);
        String headerText2 = getContext().getString(R.string.year);
        String headerText3 = null;

        // The third header line, the Japanese era year, is built only under a Japanese locale;
        // otherwise that view is set GONE, and nothing here makes it visible again.
        if (LocaleUtil.isJapanese()) {
            headerText3 = String.format("%s", JapaneseCalendarUtil.convertAnnoToWareki(year));
        }

        // The today button is hidden when the page year equals the creation year, and shown for
        // any other year.
        boolean isCurrentYear = (mCurrentCalendarDay.getYear() == year) ? true : false;

        TextView tvHeaderText1 = (TextView) this.findViewById(R.id.tv_header_text_1);
        TextView tvHeaderText2 = (TextView) this.findViewById(R.id.tv_header_text_2);
        TextView tvHeaderText3 = (TextView) this.findViewById(R.id.tv_header_text_3);


        tvHeaderText1.setText(headerText1);
        tvHeaderText2.setText(headerText2);
        if (headerText3 != null) {
            tvHeaderText3.setText(headerText3);
        } else {
            tvHeaderText3.setVisibility(View.GONE);
        }

        if (isCurrentYear) {
            this.findViewById(R.id.btn_today).setVisibility(INVISIBLE);
        } else {
            this.findViewById(R.id.btn_today).setVisibility(VISIBLE);
        }

        // Sends the header texts and the current-year flag together with the selected day; every
        // call of this method posts exactly one event.
        EventBus.getDefault().post(new CalendarPageChangeEvent(4,
                mSelectCalendarDay, headerText1, headerText2, isCurrentYear));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the saved selection again on each attach, which moves the pager and redraws the
        // header, then logs a screen view named Yearly.
        setSelectCalendarDay(mSelectCalendarDay);
        StatUtil.sendScreenView(getContext().getApplicationContext(), "Yearly");
    }
}
