package jp.co.velbemex.android.elenote2.widget.calendar.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.TypefaceUtils;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class TodoProvider implements RemoteViewsService.RemoteViewsFactory {
    /** コンテキスト */
    private Context mContext = null;

    /** カレンダー(開始時) */
    private Calendar mFromCalendar = Calendar.getInstance();

    /** カレンダー(終了時) */
    private Calendar mToCalendar = Calendar.getInstance();

    /**
     * Holds the query results keyed 0..n-1 in list order, so a position passed to getViewAt maps
     * straight to the nth to-do; it is cleared and refilled on every data change.
     */
    private HashMap<Integer,ToDoRealmData> mTodoMap = new HashMap<Integer,ToDoRealmData>();

    /**
     * Widget id from the launching intent, or AppWidgetManager.INVALID_APPWIDGET_ID when the extra
     * is missing; it is used both to look up the config row and to read the widget's size options.
     */
    private int mAppWidgetId;

    /**
     * Pixel width of the widget, refreshed by setWidgetSize before each row is built and used as
     * the base width of the title bitmap.
     */
    int mMonthBitmapWidth;

    /** 文字列描画用Paint */
    private Paint mEventPaint = new Paint();

    /**
     * Todo Widget コンストラクタ
     * @param context
     * @param intent
     */
    public TodoProvider(Context context, Intent intent) {
        mContext = context;
        mAppWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        LogUtil.logDebug("todoWidget const mAppWidgetId=" + mAppWidgetId);

        // This Paint is reused for bitmap-drawn titles; getViewAt overwrites its color, typeface,
        // size and bold flag for each row, so this initial size only matters until the first
        // bitmap row.
        mEventPaint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.daily_contents_text_size));
        mEventPaint.setAntiAlias(true);
    }

    @Override
    public void onCreate() {
        // no-op
    }

    @Override
    public void onDataSetChanged() {
        LogUtil.logDebug("[TodoLog] onDataSetChanged!");
        // The host calls this before querying getCount and getViewAt, so the map is rebuilt here
        // on every refresh rather than once in onCreate.
        createView();
    }

    private void createView(){
        // 対象の日付
        mFromCalendar = Calendar.getInstance();
        // The window runs from the start of today, as set by CalendarUtils.setToDayHead, to the
        // same instant one day later; cloning keeps mToCalendar independent of mFromCalendar.
        CalendarUtils.setToDayHead(mFromCalendar);
        mToCalendar = (Calendar) mFromCalendar.clone();
        mToCalendar.add(Calendar.DATE, 1);

        // Widget設定情報から必要な情報を取得
        Realm realm = RealmUtil.getInstance(mContext);
        TodoWidgetConfig widgetConfig = realm.where(TodoWidgetConfig.class)
                .equalTo("appwidgetId", mAppWidgetId)
                .findFirst();
        if (widgetConfig == null) {
            widgetConfig = new TodoWidgetConfig();
        }

        LogUtil.logDebug("todoWidget createView mAppWidgetId=" + mAppWidgetId + " config=" + widgetConfig.getAppwidgetId());

        // 表示対象のToDoを取得
        List<ToDoRealmData> todoList = ToDoUtil.getDataInSpan(
                mContext,
                mFromCalendar.getTime(),
                mToCalendar.getTime(),
                widgetConfig.getTodoGroupId(),
                widgetConfig.isShowCompleteTask(),
                WidgetUtil.getSortFieldsForTodoWidget(widgetConfig.getSortOrder()),
                WidgetUtil.getSortAscendingForTodoWidget(WidgetUtil.getSortAscendingOrNot(widgetConfig.getSortOrder())),
                widgetConfig.isShowOnlyToday());

        // Keys restart at 0 on each refresh, matching the positions 0..getCount()-1 that the host
        // will ask for.
        mTodoMap.clear();
        int key = 0;
        for (ToDoRealmData data : todoList) {
            mTodoMap.put(key, data);
            key++;
        }

        if (realm != null) {
            RealmUtil.close(realm);
        }
    }

    @Override
    public void onDestroy() {
        mTodoMap = null;
    }

    @Override
    public int getCount() {
        // Returns the size from the most recent onDataSetChanged, which is zero when the query
        // found nothing.
        return mTodoMap.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Re-reads the widget's current width first, so a resize is reflected in this row's bitmap
        // width.
        setWidgetSize();

        RemoteViews row = new RemoteViews(mContext.getPackageName(), R.layout.widget_grid_item_todo);
        // Realm is opened for each row and closed on every return path below, including the three
        // early returns that hand back an unfilled row.
        Realm realm = RealmUtil.getInstance(mContext);
        TodoWidgetConfig widgetConfig = realm.where(TodoWidgetConfig.class)
                .equalTo("appwidgetId", mAppWidgetId)
                .findFirst();
        // A missing config yields the bare layout, with no title, icon or click intent.
        if (widgetConfig == null) {
            if (realm != null) {
                RealmUtil.close(realm);
            }
            return row;
        }

        if (mTodoMap == null || mTodoMap.size() <= 0) {
            if (realm != null) {
                RealmUtil.close(realm);
            }
            return row;
        }

        ToDoRealmData todo = null;
        // containsKey guards positions outside 0..n-1, for example a request that arrives after a
        // refresh shrank the list; such positions also get the bare row.
        if (mTodoMap.containsKey(position)) {
            todo = mTodoMap.get(position);
        }

        if (todo == null) {
            if (realm != null) {
                RealmUtil.close(realm);
            }
            return row;
        }

        // 完了ステータス
        setCompleteStatusIcon(row, todo.isStatus(), widgetConfig.getColor());

        //フォントの設定（フォントパス未設定の場合は、テキストで設定。フォントパスが設定されている場合は、イメージで設定）
        if (TextUtils.isEmpty(widgetConfig.getEventFontPath())) {
            //タイトルの太字設定の設定
            if (widgetConfig.isBold()) {
                //太字
                SpannableString splittedTitleFormated = new SpannableString(todo.getTitle());
                // The StyleSpan covers the whole title length, so the TextView renders it bold
                // without a custom font.
                splittedTitleFormated.setSpan(new StyleSpan(Typeface.BOLD), 0, todo.getTitle().length(), 0);
                row.setTextViewText(R.id.widget_todo_row_title, splittedTitleFormated);
            } else {
                //標準
                row.setTextViewText(R.id.widget_todo_row_title, todo.getTitle());
            }

            //フォントサイズ設定
            row.setTextViewTextSize(R.id.widget_todo_row_title, TypedValue.COMPLEX_UNIT_PX, WidgetUtil.getAdjustedFontSize(mContext.getResources().
                    getDimensionPixelOffset(R.dimen.widget_todo_title_default_font_size),widgetConfig.getFontSize()));

            //フォントカラー設定
            row.setTextColor(R.id.widget_todo_row_title, widgetConfig.getTodoFontColor());

            //TextView・ImageView設定
            row.setViewVisibility(R.id.widget_todo_row_title_iv, View.GONE);
            // Only one of the two title views is visible at a time; text mode hides the ImageView
            // used by the bitmap mode, and the other branch does the reverse.
            row.setViewVisibility(R.id.widget_todo_row_title,View.VISIBLE);
        } else {
            //ImageViewにBitmapをセットして描画
            mEventPaint.setColor(blendColor(widgetConfig.getTodoFontColor(),widgetConfig));
            // The typeface is reset to the default before the optional custom font is applied, so
            // a font from an earlier row does not carry over when the configured file does not
            // exist.
            mEventPaint.setTypeface(Typeface.DEFAULT);

            //フォント設定（外部フォントの場合は、そのフォントを使用する）
            if (!TextUtils.isEmpty(widgetConfig.getEventFontPath())
                    && new File(widgetConfig.getEventFontPath()).exists()) {
                Typeface font = TypefaceUtils.createFromFile(widgetConfig.getEventFontPath());
                mEventPaint.setTypeface(font);
            }

            // This mode starts from widget_daily_title_default_font_size, while text mode starts
            // from widget_todo_title_default_font_size; both are then adjusted by the configured
            // font size.
            mEventPaint.setTextSize(WidgetUtil.getAdjustedFontSize(mContext.getResources().
                    getDimensionPixelOffset(R.dimen.widget_daily_title_default_font_size),widgetConfig.getFontSize()));

            //太字設定
            mEventPaint.setFakeBoldText(widgetConfig.isBold());

            //タイトルをBitmapに描画
            Bitmap bitmap = Bitmap.createBitmap(mMonthBitmapWidth - mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_todo),(int) ((mEventPaint.getFontMetrics().bottom) + (mEventPaint.getFontMetrics().top * -1)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Drawing the baseline at y = -top puts the tallest glyph at the bitmap's top edge,
            // and the bitmap height bottom - top (top is negative) spans the whole font box; for
            // example, top -30 and bottom 8 give 38 px. The width is the widget width minus
            // daily_item_left_margin_todo, and text beyond it is cut off.
            canvas.drawText(todo.getTitle(), 0f, mEventPaint.getFontMetrics().top * -1f, mEventPaint);
            row.setImageViewBitmap(R.id.widget_todo_row_title_iv, bitmap);

            //TextView・ImageView設定
            row.setViewVisibility(R.id.widget_todo_row_title_iv,View.VISIBLE);
            row.setViewVisibility(R.id.widget_todo_row_title, View.GONE);
        }
        // クリックイベント
        setOnItemClick(row, R.id.widget_todo_row, todo);

        if (realm != null) {
            RealmUtil.close(realm);
        }

        return row;
    }

    /**
     * 指定された色のアルファ値を考慮して、デザインの背景色と混合する
     *
     * @param color
     *            対象の色
     * @return 再描画する色の値（Color.argb）
     */
    private int blendColor(int color, TodoWidgetConfig config) {
        // Each output channel is computed as src*a/255 + backdrop*(255-a)/255, with each term
        // truncated to int and the result forced opaque. For example, a red channel of 255 at
        // alpha 128 over a backdrop red of 200 gives (int)(255*0.502)=128 plus
        // (int)(200*0.498)=99, which is 227.
        int curR = Color.red(color);
        int curG = Color.green(color);
        int curB = Color.blue(color);

        int bkR,bkG,bkB;
        // The config's design color value picks the backdrop: 10 selects black, 40 navyblue4, 30
        // pink5 and 50 yellow5, and every other value, listed below or not, selects white1.
        if (config.getColor() == 10) {
            int blackColor = ContextCompat.getColor(mContext, R.color.black);
            bkR = Color.red(blackColor);
            bkG = Color.green(blackColor);
            bkB = Color.blue(blackColor);
        } else if (config.getColor() == 40) {
            int blackColor = ContextCompat.getColor(mContext, R.color.navyblue4);
            bkR = Color.red(blackColor);
            bkG = Color.green(blackColor);
            bkB = Color.blue(blackColor);
        } else if (config.getColor() == 30) {
            int blackColor = ContextCompat.getColor(mContext, R.color.pink5);
            bkR = Color.red(blackColor);
            bkG = Color.green(blackColor);
            bkB = Color.blue(blackColor);
        } else if (config.getColor() == 50) {
            int blackColor = ContextCompat.getColor(mContext, R.color.yellow5);
            bkR = Color.red(blackColor);
            bkG = Color.green(blackColor);
            bkB = Color.blue(blackColor);
        } else if (config.getColor() == 100) {
            int whiteColor = ContextCompat.getColor(mContext, R.color.white1);
            bkR = Color.red(whiteColor);
            bkG = Color.green(whiteColor);
            bkB = Color.blue(whiteColor);
        } else if (config.getColor() == 400) {
            int blackColor = ContextCompat.getColor(mContext, R.color.white1);
            bkR = Color.red(blackColor);
            bkG = Color.green(blackColor);
            bkB = Color.blue(blackColor);
        } else if (config.getColor() == 200) {
            int blackColor = ContextCompat.getColor(mContext, R.color.white1);
            bkR = Color.red(blackColor);
            bkG = Color.green(blackColor);
            bkB = Color.blue(blackColor);
        } else if (config.getColor() == 300) {
            int blackColor = ContextCompat.getColor(mContext, R.color.white1);
            bkR = Color.red(blackColor);
            bkG = Color.green(blackColor);
            bkB = Color.blue(blackColor);
        } else {
            int whiteColor = ContextCompat.getColor(mContext, R.color.white1);
            bkR = Color.red(whiteColor);
            bkG = Color.green(whiteColor);
            bkB = Color.blue(whiteColor);
        }

        return Color.argb(
                255,
                (int) (curR * (Color.alpha(color) / 255f)) + (int) (bkR * ((255 - Color.alpha(color)) / 255f)),
                (int) (curG * (Color.alpha(color) / 255f)) + (int) (bkG * ((255 - Color.alpha(color)) / 255f)),
                (int) (curB * (Color.alpha(color) / 255f)) + (int) (bkB * ((255 - Color.alpha(color)) / 255f)));
    }

    /**
     * WidgetのViewサイズを測定して要素を設定する
     */
    @SuppressWarnings("deprecation")
    private void setWidgetSize(){
        //画面サイズ取得
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        Bundle option = appWidgetManager.getAppWidgetOptions(mAppWidgetId);
        // OPTION_APPWIDGET_MIN_WIDTH is given in dp, so it is multiplied by the display density to
        // get pixels; for example, 250 dp at density 2.0 gives 500 px.
        float widgetWidth = option.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        float pDensity = metrics.density;

        //Widgetサイズ算出
        widgetWidth = widgetWidth * pDensity;

        //Bitmapのサイズを設定
        mMonthBitmapWidth = (int)(widgetWidth);
    }

    /**
     * 各アイテムのOnClickイベント設定
     * @param row
     * @param rowId
     * @param todo
     */
    private void setOnItemClick(RemoteViews row, int rowId, ToDoRealmData todo){
        // The fill-in intent carries the to-do's id as "rowId"; the host merges it into the
        // pending-intent template set on the collection, so tapping this row opens EditToDo for
        // that item.
        Intent EditToDo = new Intent(mContext, EditToDo.class);
        EditToDo.putExtra("rowId", todo.getId() );
        EditToDo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        row.setOnClickFillInIntent(rowId,EditToDo);
    }

    private void setCompleteStatusIcon(RemoteViews row, boolean isComplete, int color) {
        // Design colors 10 and 40 get the white icon set and every other value gets the black set;
        // the completion flag picks the done or not-done variant within each set.
        if (color == 10 || color == 40) {
            if (isComplete) {
                row.setImageViewResource(R.id.widget_todo_row_is_complete, R.drawable.icon_widget_todo_do_white);
            } else {
                row.setImageViewResource(R.id.widget_todo_row_is_complete, R.drawable.icon_widget_todo_not_white);
            }
        } else {
            if (isComplete) {
                row.setImageViewResource(R.id.widget_todo_row_is_complete, R.drawable.icon_widget_todo_do_black);
            } else {
                row.setImageViewResource(R.id.widget_todo_row_is_complete, R.drawable.icon_widget_todo_not_black);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are bare positions, so they do not follow an item when a refresh changes the list's
        // order or size; returning false matches that.
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view while rows are built.
        return null;
    }
}
