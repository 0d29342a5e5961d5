/*
 * Shows an editing dialog for how event text is drawn: font face, size, bold, and a label style
 * for each event category. Each constructor first calls initView, which inflates the layout, fills
 * the shared fields with the starting values and wires the font, size and label pickers. The
 * constructor then loads the category previews from its source and adds a Save button that writes
 * everything back. The Realm constructor adds month/week and daily tabs and saves through
 * saveSettings, which writes in a Realm transaction and posts redraw events. The five widget
 * constructors copy values into their config object instead, and callers build the dialog and then
 * call show().
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.viewsetting.event.CalendarViewSettingChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

/**
 * イベントのフォント設定ダイアログ
 */
public class EventFontSettingDialog {

	/** カラーピッカーダイアログを識別するタイプの値 */
	public static final int FONT_SETTING_TYPE_EVENT = 3;
	/**
	 * Set as the first step of every constructor because initView reads it for resources, the
	 * layout inflater and the dialog builders. The font, size, label and colour pickers opened
	 * from initView's click handlers use it as well.
	 */
	public Context mContext;
	/**
	 * Assigned as the last statement of every constructor, after the Save and Close buttons are
	 * added; show() and dismiss() only delegate to it.
	 */
	AlertDialog mAlertDialog;

	int currentColor;
	/**
	 * Display labels for the font size choices, loaded in initView. The index into this array, not
	 * the label, is what fontSizeTv keeps in its tag and what Save writes back.
	 */
	String[] fontNames;
	/**
	 * Previews for the month/week categories, found in initView and given their settings by the
	 * constructor. Each Save handler reads the current setting back from these views.
	 */
	DummyEventLabelView notAlldayEventLabelView;
	DummyEventLabelView alldayEventLabelView;
	DummyEventLabelView holidayEventLabelView;
	DummyEventLabelView todoEventLabelView;
	/**
	 * Its text is the font display name that Save stores as the font name. Its tag is the font
	 * path String, kept next to the name so the two are saved as a pair.
	 */
	EditText fontNameTv;
    View fontSizeArea;
    /**
     * Its tag always holds an Integer size index, set in initView and in the size chooser. Save
     * handlers unbox it with a cast, so putting anything else in the tag would break saving.
     */
    EditText fontSizeTv;
	CheckBox boldChk;

	/**
	 * The inflated dialog layout, assigned in initView. Constructors look up tabs and daily
	 * previews in it, so initView has to run before any other lookup.
	 */
	View rootView;

	/**
	 * Edits the calendar view font settings stored in Realm. Unlike the widget constructors, this
	 * one also edits separate text colours for the daily view.
	 */
	public EventFontSettingDialog(final Context context, final Realm realm, final CalendarViewManager calendarViewManager, final CalendarViewRealmObject calendarViewRealmObject) {
		mContext = context;
		// The stored event font size goes into initView unchanged as an index into fontNames. This
		// differs from the widget constructors, which subtract one.
		AlertDialog.Builder builder = initView(calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontSize(),
				calendarViewRealmObject.getCalendarViewFontSettingRealmObject().isEventFontBold(),
				calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontName(),
				calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath());
		// The tab row is made visible only by this constructor. The widget constructors leave it
		// however the layout defines it.
		rootView.findViewById(R.id.ll_tab).setVisibility(View.VISIBLE);
		final View monthlyTab = rootView.findViewById(R.id.tab_monthly_weekly);
		final View dailyTab = rootView.findViewById(R.id.tab_daily);
		// The month/week tab starts selected. The two listeners below keep exactly one tab
		// selected and show only that tab's edit area.
		monthlyTab.setSelected(true);
		monthlyTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				monthlyTab.setSelected(true);
				dailyTab.setSelected(false);
				rootView.findViewById(R.id.edit_monthly_weekly_area).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.edit_daily_area).setVisibility(View.GONE);
			}
		});
		dailyTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				monthlyTab.setSelected(false);
				dailyTab.setSelected(true);
				rootView.findViewById(R.id.edit_monthly_weekly_area).setVisibility(View.GONE);
				rootView.findViewById(R.id.edit_daily_area).setVisibility(View.VISIBLE);
			}
		});
        // The four month/week previews are loaded from the Realm font-setting object. Nothing is
        // written to Realm until Save runs saveSettings.
        notAlldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
        alldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.ALLDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
        holidayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.HOLIDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
        todoEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.TODO, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
		// The daily previews are local finals because the colour-picker callbacks and the Save
		// listener capture them. Only this constructor gives them settings.
		final DummyEventLabelView dailyNotAlldayEventLabelView = (DummyEventLabelView) rootView.findViewById(R.id.daily_event_label_type_not_allday);
		final DummyEventLabelView dailyAlldayEventLabelView = (DummyEventLabelView) rootView.findViewById(R.id.daily_event_label_type_allday);
		final DummyEventLabelView dailyHolidayEventLabelView = (DummyEventLabelView) rootView.findViewById(R.id.daily_event_label_type_holiday);
		final DummyEventLabelView dailyTodoEventLabelView = (DummyEventLabelView) rootView.findViewById(R.id.daily_event_label_type_todo);
		dailyNotAlldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.DAILY_NOT_ALLDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
		dailyAlldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.DAILY_ALLDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
		dailyHolidayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.DAILY_HOLIDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
		dailyTodoEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.DAILY_TODO, calendarViewRealmObject.getCalendarViewFontSettingRealmObject()));
		// For a daily row, only the text colour can be edited: the picker opens with the current
		// colour. saveSettings likewise reads only getEventTextColor for the daily settings.
		dailyNotAlldayEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ColorPickerDialog(context, dailyNotAlldayEventLabelView.getEveentLabelSetting().getEventTextColor(), FONT_SETTING_TYPE_EVENT, new ColorPickerDialog.Callback() {
					@Override
					public void onDialogPositiveButtonClicked(int i) {
						// The chosen colour is written into the existing setting object, and then
						// that same object is passed back to the view so the preview can show the
						// change.
						dailyNotAlldayEventLabelView.getEveentLabelSetting().setEventTextColor(i);
						dailyNotAlldayEventLabelView.setEveentLabelSetting(dailyNotAlldayEventLabelView.getEveentLabelSetting());
					}
					@Override
					public void onDialogNegativeButtonClicked() { }
				}).show();
			}
		});
		dailyAlldayEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ColorPickerDialog(context, dailyAlldayEventLabelView.getEveentLabelSetting().getEventTextColor(), FONT_SETTING_TYPE_EVENT, new ColorPickerDialog.Callback() {
					@Override
					public void onDialogPositiveButtonClicked(int i) {
						dailyAlldayEventLabelView.getEveentLabelSetting().setEventTextColor(i);
						dailyAlldayEventLabelView.setEveentLabelSetting(dailyAlldayEventLabelView.getEveentLabelSetting());
					}
					@Override
					public void onDialogNegativeButtonClicked() { }
				}).show();
			}
		});
		dailyHolidayEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ColorPickerDialog(context, dailyHolidayEventLabelView.getEveentLabelSetting().getEventTextColor(), FONT_SETTING_TYPE_EVENT, new ColorPickerDialog.Callback() {
					@Override
					public void onDialogPositiveButtonClicked(int i) {
						dailyHolidayEventLabelView.getEveentLabelSetting().setEventTextColor(i);
						dailyHolidayEventLabelView.setEveentLabelSetting(dailyHolidayEventLabelView.getEveentLabelSetting());
					}
					@Override
					public void onDialogNegativeButtonClicked() { }
				}).show();
			}
		});
		dailyTodoEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ColorPickerDialog(context, dailyTodoEventLabelView.getEveentLabelSetting().getEventTextColor(), FONT_SETTING_TYPE_EVENT, new ColorPickerDialog.Callback() {
					@Override
					public void onDialogPositiveButtonClicked(int i) {
						dailyTodoEventLabelView.getEveentLabelSetting().setEventTextColor(i);
						dailyTodoEventLabelView.setEveentLabelSetting(dailyTodoEventLabelView.getEveentLabelSetting());
					}
					@Override
					public void onDialogNegativeButtonClicked() { }
				}).show();
			}
		});
		// Save gathers all eight settings plus the font controls. The fontNameTv tag is passed as
		// the path and its text as the name, matching saveSettings, where fontPath comes before
		// fontName.
		builder.setPositiveButton(R.string.button_save,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									saveSettings(realm, calendarViewRealmObject, calendarViewManager, notAlldayEventLabelView.getEveentLabelSetting(),
											alldayEventLabelView.getEveentLabelSetting(), holidayEventLabelView.getEveentLabelSetting(),
											todoEventLabelView.getEveentLabelSetting(), dailyNotAlldayEventLabelView.getEveentLabelSetting(),
											dailyAlldayEventLabelView.getEveentLabelSetting(), dailyHolidayEventLabelView.getEveentLabelSetting(),
											dailyTodoEventLabelView.getEveentLabelSetting(), (String) fontNameTv.getTag(), fontNameTv.getText().toString(), (Integer) fontSizeTv.getTag(),
											boldChk.isChecked());
									// Runs only after saveSettings has committed and posted its
									// events.
									dismiss();
								}
							});
		// Close has no listener. It writes nothing to Realm, so edits made in the previews are
		// dropped with the dialog.
		builder.setNegativeButton(R.string.close, null);
		mAlertDialog = builder.create();
	}

	/**
	 * Edits an event list widget config. The widget stores font size one higher than the fontNames
	 * index, so the constructor subtracts one on the way in and adds one on save.
	 */
	public EventFontSettingDialog(final Context context, final EventListWidgetConfig config) {
		mContext = context;
		// Converts the stored size to an index: a stored size of 3 becomes index 2, which shows
		// fontNames[2]. A stored size of 0 would give -1, which fontNames cannot take.
		AlertDialog.Builder builder = initView(config.getFontSize() - 1, config.isBold(), config.getEventFontName(), config.getEventFontPath());
        notAlldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, config));
        alldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.ALLDAY, config));
        holidayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.HOLIDAY, config));
        todoEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.TODO, config));
		// This Save writes straight into the config object, with no Realm transaction and no
		// events. Anything more done with the config after that is up to the caller.
		builder.setPositiveButton(R.string.button_save,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						config.setBold(boldChk.isChecked());
						// Adds back the offset removed in the constructor: picking index 4 in the
						// size chooser saves 5.
						config.setFontSize((int) fontSizeTv.getTag() + 1);
						// The name comes from the field's text, so if the config had no name, the
						// default label that initView put there is what gets saved.
						config.setEventFontName(fontNameTv.getText().toString());
						config.setEventFontPath((String) fontNameTv.getTag());
						// Each of the not-all-day, all-day and holiday categories copies seven
						// values: text colour, label, background, border and colour types (stored
						// through getValue), and background and border colours.
						config.setEventFontColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorAllday(alldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorAllday(alldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorAllday(alldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorHoliday(holidayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setTodoFontColor(todoEventLabelView.getEveentLabelSetting().getEventTextColor());
						dismiss();
					}
				});
		builder.setNegativeButton(R.string.close, null);
		mAlertDialog = builder.create();
	}

	/**
	 * Edits a monthly widget config, using the same one-based size offset and the same
	 * field-by-field Save as the event list widget constructor.
	 */
	public EventFontSettingDialog(final Context context, final MonthlyWidgetConfig config) {
		mContext = context;
		AlertDialog.Builder builder = initView(config.getFontSize() - 1, config.isBold(), config.getEventFontName(), config.getEventFontPath());
        notAlldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, config));
        alldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.ALLDAY, config));
        holidayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.HOLIDAY, config));
        todoEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.TODO, config));
		builder.setPositiveButton(R.string.button_save,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						config.setBold(boldChk.isChecked());
						config.setFontSize((int) fontSizeTv.getTag() + 1);
						config.setEventFontName(fontNameTv.getText().toString());
						config.setEventFontPath((String) fontNameTv.getTag());
						config.setEventFontColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorAllday(alldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorAllday(alldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorAllday(alldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorHoliday(holidayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setTodoFontColor(todoEventLabelView.getEveentLabelSetting().getEventTextColor());
						dismiss();
					}
				});
		builder.setNegativeButton(R.string.close, null);
		mAlertDialog = builder.create();
	}

	/**
	 * Edits a today widget config, using the same one-based size offset and the same
	 * field-by-field Save as the event list widget constructor.
	 */
	public EventFontSettingDialog(final Context context, final TodayWidgetConfig config) {
		mContext = context;
		AlertDialog.Builder builder = initView(config.getFontSize() - 1, config.isBold(), config.getEventFontName(), config.getEventFontPath());
        notAlldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, config));
        alldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.ALLDAY, config));
        holidayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.HOLIDAY, config));
        todoEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.TODO, config));
		builder.setPositiveButton(R.string.button_save,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						config.setBold(boldChk.isChecked());
						config.setFontSize((int) fontSizeTv.getTag() + 1);
						config.setEventFontName(fontNameTv.getText().toString());
						config.setEventFontPath((String) fontNameTv.getTag());
						config.setEventFontColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorAllday(alldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorAllday(alldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorAllday(alldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorHoliday(holidayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setTodoFontColor(todoEventLabelView.getEveentLabelSetting().getEventTextColor());
						dismiss();
					}
				});
		builder.setNegativeButton(R.string.close, null);
		mAlertDialog = builder.create();
	}

	/**
	 * Edits a weekly widget config, using the same one-based size offset and the same
	 * field-by-field Save as the event list widget constructor.
	 */
	public EventFontSettingDialog(final Context context, final WeeklyWidgetConfig config) {
		mContext = context;
		AlertDialog.Builder builder = initView(config.getFontSize() - 1, config.isBold(), config.getEventFontName(), config.getEventFontPath());
        notAlldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, config));
        alldayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.ALLDAY, config));
        holidayEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.HOLIDAY, config));
        todoEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.TODO, config));
		builder.setPositiveButton(R.string.button_save,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						config.setBold(boldChk.isChecked());
						config.setFontSize((int) fontSizeTv.getTag() + 1);
						config.setEventFontName(fontNameTv.getText().toString());
						config.setEventFontPath((String) fontNameTv.getTag());
						config.setEventFontColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorNotAllday(notAlldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorAllday(alldayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeAllday(alldayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorAllday(alldayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorAllday(alldayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setEventFontColorHoliday(holidayEventLabelView.getEveentLabelSetting().getEventTextColor());
						config.setEventLabelTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelType().getValue());
						config.setEventBackgroundTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBackgroundType().getValue());
						config.setEventBorderTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelBorderType().getValue());
						config.setEventFontColorTypeHoliday(holidayEventLabelView.getEveentLabelSetting().getEventLabelColorType().getValue());
						config.setEventBackgroundColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBackgroundColor());
						config.setEventBorderColorHoliday(holidayEventLabelView.getEveentLabelSetting().getBorderColor());
						config.setTodoFontColor(todoEventLabelView.getEveentLabelSetting().getEventTextColor());
						dismiss();
					}
				});
		builder.setNegativeButton(R.string.close, null);
		mAlertDialog = builder.create();
	}

	public EventFontSettingDialog(final Context context, final TodoWidgetConfig config) {
		mContext = context;
		AlertDialog.Builder builder = initView(config.getFontSize() - 1, config.isBold(), config.getEventFontName(), config.getEventFontPath());
		((View)notAlldayEventLabelView.getParent()).setVisibility(View.GONE);
		((View)alldayEventLabelView.getParent()).setVisibility(View.GONE);
		((View)holidayEventLabelView.getParent()).setVisibility(View.GONE);
        todoEventLabelView.setEveentLabelSetting(new EventLabelSetting(EventFontSettingType.TODO, config));
		builder.setPositiveButton(R.string.button_save,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						config.setBold(boldChk.isChecked());
						config.setFontSize((int) fontSizeTv.getTag() + 1);
						config.setEventFontName(fontNameTv.getText().toString());
						config.setEventFontPath((String) fontNameTv.getTag());
						config.setTodoFontColor(todoEventLabelView.getEveentLabelSetting().getEventTextColor());
						dismiss();
					}
				});
		builder.setNegativeButton(R.string.close, null);
		mAlertDialog = builder.create();
	}

	/**
	 * Builds the parts shared by all six constructors and returns the builder without buttons, so
	 * each constructor can add its own Save behaviour. It expects fontSize to be a valid index
	 * into fontNames.
	 */
	private AlertDialog.Builder initView(int fontSize, boolean isBold, String fontName, String fontPath) {
		// Loaded before anything else because the size label below is looked up in this array.
		fontNames = mContext.getResources().getStringArray(R.array.array_font_size);

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
		builder.setTitle(R.string.title_font_setting_event);

		// Inflated without a parent and attached through setView, so it sizes itself inside the
		// dialog. Later findViewById calls search this view.
		rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_font_setting_event, null);
		builder.setView(rootView);

        notAlldayEventLabelView =(DummyEventLabelView)rootView.findViewById(R.id.event_label_type_not_allday);
        alldayEventLabelView =(DummyEventLabelView)rootView.findViewById(R.id.event_label_type_allday);
        holidayEventLabelView =(DummyEventLabelView)rootView.findViewById(R.id.event_label_type_holiday);
        todoEventLabelView =(DummyEventLabelView)rootView.findViewById(R.id.event_label_type_todo);

		fontNameTv = (EditText) rootView.findViewById(R.id.et_font_name);
        fontSizeArea = (View) rootView.findViewById(R.id.ll_font_size);
		fontSizeTv = (EditText) rootView.findViewById(R.id.et_font_size);
		boldChk = (CheckBox) rootView.findViewById(R.id.chk_bold);

		// The tag keeps the index and the text shows its label. For example, an index of 2 shows
		// fontNames[2]. An index outside 0 to fontNames.length - 1 throws here.
		fontSizeTv.setTag(fontSize);
		fontSizeTv.setText(fontNames[fontSize]);
		boldChk.setChecked(isBold);
		// A null or empty name is shown as the default font label. Every Save reads the name from
		// this text, so that label becomes the stored name unless the user picks a font.
		if (TextUtils.isEmpty(fontName)) {
			fontName = mContext.getString(R.string.text_font_default);
		}
		fontNameTv.setText(fontName);
		// The path is kept exactly as given, even when the name was replaced by the default label.
		fontNameTv.setTag(fontPath);

		// These handlers read the view's setting only when clicked, so they work even though the
		// constructor assigns the settings after initView returns.
		notAlldayEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the label style list with this category and its current setting. On
				// completion, the returned setting replaces the one held by the preview.
				new EventLabelSettingListDialog(mContext, EventFontSettingType.NOT_ALLDAY, notAlldayEventLabelView.getEveentLabelSetting())
						.setListener(new EventLabelSettingListDialog.EventLabelSettingListener() {
							@Override
							public void onSettingCompleted(EventLabelSetting eventLabelSetting) {
								notAlldayEventLabelView.setEveentLabelSetting(eventLabelSetting);
							}
						}).show();
			}
		});
		alldayEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new EventLabelSettingListDialog(mContext, EventFontSettingType.ALLDAY, alldayEventLabelView.getEveentLabelSetting())
						.setListener(new EventLabelSettingListDialog.EventLabelSettingListener() {
							@Override
							public void onSettingCompleted(EventLabelSetting eventLabelSetting) {
								alldayEventLabelView.setEveentLabelSetting(eventLabelSetting);
							}
						}).show();
			}
		});
		holidayEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new EventLabelSettingListDialog(mContext, EventFontSettingType.HOLIDAY, holidayEventLabelView.getEveentLabelSetting())
						.setListener(new EventLabelSettingListDialog.EventLabelSettingListener() {
							@Override
							public void onSettingCompleted(EventLabelSetting eventLabelSetting) {
								holidayEventLabelView.setEveentLabelSetting(eventLabelSetting);
							}
						}).show();
			}
		});
		todoEventLabelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ColorPickerDialog(mContext, todoEventLabelView.getEveentLabelSetting().getEventTextColor(), FONT_SETTING_TYPE_EVENT, new ColorPickerDialog.Callback() {
					@Override
					public void onDialogPositiveButtonClicked(int i) {
						todoEventLabelView.getEveentLabelSetting().setEventTextColor(i);
						todoEventLabelView.setEveentLabelSetting(todoEventLabelView.getEveentLabelSetting());
					}
					@Override
					public void onDialogNegativeButtonClicked() { }
				}).show();
			}
		});

		// フォント種類選択ダイアログ表示
		fontNameTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker starts from the current display name. Its callback updates the name
				// text and the path tag together so they stay paired.
				new FontSelectDialog(mContext,
						fontNameTv.getText().toString(),
						new FontSelectDialog.Callback() {
							@Override
							public void onSelectFont(String fontName, String fontPath) {
								fontNameTv.setText(fontName);
								fontNameTv.setTag(fontPath);
							}
						}).show();
			}
		});

		// フォントサイズ選択ダイアログ表示
		fontSizeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder sizeDialogBuilder =
						new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
				// The chooser starts with the current index taken from the tag, so the current
				// size appears checked.
				sizeDialogBuilder.setSingleChoiceItems(
						fontNames,
						(int)fontSizeTv.getTag(),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Text and tag are updated together. Only the size chooser is
								// dismissed, so the main dialog stays open with the new size.
								fontSizeTv.setText(fontNames[which]);
								fontSizeTv.setTag(which);
								dialog.dismiss();
							}
						});

				sizeDialogBuilder.create().show();
			}
		});

		// The caller must still add buttons and call create before show() can be used.
		return builder;
	}

	/**
	 * Writes all edited values to the Realm font-setting object and then asks the calendar to
	 * redraw. The month/week categories store their full label setting, while the daily ones store
	 * only a text colour.
	 */
	private void saveSettings(Realm realm, CalendarViewRealmObject calendarViewRealmObject, CalendarViewManager calendarViewManager,
							  EventLabelSetting notAlldayEventLabelSetting, EventLabelSetting alldayEventLabelSetting,
							  EventLabelSetting holidayEventLabelSetting, EventLabelSetting todoEventLabelSetting,
							  EventLabelSetting dailyNotAlldayEventLabelSetting, EventLabelSetting dailyAlldayEventLabelSetting,
							  EventLabelSetting dailyHolidayEventLabelSetting, EventLabelSetting dailyTodoEventLabelSetting,
							  String fontPath, String fontName, int fontSize, boolean isBold) {
		// Every Realm setter below must run between beginTransaction and commitTransaction.
		realm.beginTransaction();
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontPath(fontPath);
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontSize(fontSize);
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontName(fontName);
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontBold(isBold);
		// writeToSetting is given the category, so each setting writes into that category's fields
		// of the shared font-setting object.
		notAlldayEventLabelSetting.writeToSetting(EventFontSettingType.NOT_ALLDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject());
		alldayEventLabelSetting.writeToSetting(EventFontSettingType.ALLDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject());
		holidayEventLabelSetting.writeToSetting(EventFontSettingType.HOLIDAY, calendarViewRealmObject.getCalendarViewFontSettingRealmObject());
		todoEventLabelSetting.writeToSetting(EventFontSettingType.TODO, calendarViewRealmObject.getCalendarViewFontSettingRealmObject());
		// The four daily categories each store only the text colour picked in the daily tab.
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDailyEventFontColorNotAllday(dailyNotAlldayEventLabelSetting.getEventTextColor());
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDailyEventFontColorAllday(dailyAlldayEventLabelSetting.getEventTextColor());
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDailyEventFontColorHoliday(dailyHolidayEventLabelSetting.getEventTextColor());
		calendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDailyEventFontColorTodo(dailyTodoEventLabelSetting.getEventTextColor());
		// The template flag is set only when a template object is linked, which keeps a null
		// template from being dereferenced.
		if (calendarViewRealmObject.getTemplateRealmObject() != null) {
			calendarViewRealmObject.getTemplateRealmObject().setIsTemplateChanged(true);
		}
		realm.commitTransaction();
		// Runs after the commit, so the view manager is reset only once the new values are saved
		// in Realm.
		calendarViewManager.resetViewSettings();
		// カレンダーに再描画依頼
		EventBus.getDefault().post(new CalendarInvalidateEvent(0));
		// Posted after the redraw request as a separate notification that the view settings have
		// changed.
		EventBus.getDefault().post(new CalendarViewSettingChangeEvent());
	}

	/**
	 * Only valid on a fully built instance, since every constructor creates mAlertDialog as its
	 * final step.
	 */
	public void show() {
		mAlertDialog.show();
	}
	/**
	 * Called by every Save handler after its values are written. Close dismisses through the
	 * dialog's own button handling instead.
	 */
	public void dismiss() {
		mAlertDialog.dismiss();
	}

    interface EventFontChangeListener {
		void onChanged();
	}
}
