package jp.co.velbemex.android.elenote2.widget.calendar.todo;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget;
import jp.co.velbemex.android.elenote2.widget.service.WidgetTodoService;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTodo;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * ToDoウィジェットのメインクラス
 */
public class TodoWidget extends AppWidgetProvider {

	/**
	 * The views of the widget being updated; movePager builds them anew for each widget.
	 */
	private RemoteViews mRemoteViews = null;
	/**
	 * Realm handle the helpers share. Each helper assigns a new instance from RealmUtil and closes
	 * it before it returns. When one helper calls another (initShape, onAppWidgetOptionsChanged),
	 * the inner call reassigns the field.
	 */
	private Realm mRealm = null;
	/**
	 * Day the widget shows. It is set to now by onUpdate and by the time broadcasts, or to the
	 * Calendar sent with the setting-complete broadcast. It goes to the list service and the click
	 * intents as KEY_CURRENT_CALENDAR. If nothing earlier in this instance set it, it is still
	 * null when the resize path calls movePager.
	 */
	private Calendar mCurrentDay;

	/**
	 * ウィジェット配置時処理
	 * 
	 * @param context
	 *            コンテキスト
	 */
	public void onEnabled(Context context) {
		// ウィジェット数に応じて、ALARMの登録/解除の制御
		WidgetUtil.registerAlarm(context,
				"jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", this.getClass());
		// The alarm sends WIDGET_UPDATE_ALL to this class. onReceive answers by redrawing every
		// widget and registering the next alarm, so the cycle keeps itself going.
		super.onEnabled(context);
	}

	/**
	 * Binds grid_todo_list to WidgetTodoService for one widget. It writes into mRemoteViews, so it
	 * must run after movePager has created them.
	 */
	private void setRemoteAdapter(final Context context,
			int appWidgetId) {

		Intent intent = new Intent(context, WidgetTodoService.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// カレンダーを設定
		intent.putExtra("KEY_CURRENT_CALENDAR", mCurrentDay);
		intent.setData(Uri.parse("data://" + context.getPackageName()
				+ ".appwidget.todo/" + System.currentTimeMillis() + "/"
				+ appWidgetId));
		intent.setPackage(context.getPackageName());
		// The adapter only takes effect when movePager passes mRemoteViews to updateAppWidget.
		mRemoteViews.setRemoteAdapter(R.id.grid_todo_list, intent);

	}

	/**
	 * Makes sure each given id has a TempTodoWidget row and creates missing ones with column type
	 * 2. Rows that already exist keep their type.
	 */
	private void initShape(final Context context, int[] appWidgetIds) {
		mRealm = RealmUtil.getInstance(context);
		for (int appWidgetId : appWidgetIds) {
			TempTodoWidget todoWidget = mRealm.where(TempTodoWidget.class)
					.equalTo("appwidgetId", appWidgetId).findFirst();
			// updateTodoWidgetById opens and closes its own instance into mRealm, so the close
			// below acts on whatever mRealm holds at the end of the loop.
			if (todoWidget == null) {
				// なければ作成する
				updateTodoWidgetById(context, appWidgetId, 2);
			}
		}
		RealmUtil.close(mRealm);
	}

	/** Update method */
	public void onUpdate(final Context context,
			AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// まずはカレンダーをゲット
		mCurrentDay = Calendar.getInstance();
		// カラムタイプを初期化(ない場合は2とする
		initShape(context, appWidgetIds);
		// 全てのウィジェットを更新する
		updateWidgetsAll(context, true);
		// initShape runs first so that getColumnType finds a row. updateWidgetsAll then redraws
		// every widget of this provider, not only appWidgetIds, and with needUpdate true it
		// rewrites stored types: 2 or 3 become 2, and anything lower becomes 1.
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	public void onDeleted(Context context, int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {
			// Ids without a row are skipped inside removeTodoWidgetById.
			removeTodoWidgetById(context, appWidgetIds[i]);
		}
		// ウィジェット数に応じて、ALARMの登録/解除の制御
		WidgetUtil.unregisterAlarmIfNeeded(context);
		super.onDeleted(context, appWidgetIds);
	}

	/**
	 * 全ウィジェット破棄時処理
	 * 
	 * @param context
	 *            コンテキスト
	 */
	public void onDisabled(Context context) {
		// No cleanup of its own; per-widget rows go away in onDeleted.
		super.onDisabled(context);
	}

	/** Receive method */
	public void onReceive(Context context, Intent intent) {
		// super dispatches the standard widget broadcasts to onUpdate, onDeleted and the other
		// callbacks first. Only then are the custom actions below checked.
		super.onReceive(context, intent);
		// Setting-complete broadcast: redraws one widget. The Calendar extra is stored under the
		// action string itself. A missing id defaults to 0, for which movePager builds the views
		// but pushes nothing.
		if ("jp.co.velbemex.android.elenote2.widget.calendar.todo.ACTION_SETTING_COMPLETE_TODO".equals(intent.getAction())) {
			// 対象ウィジェットIDに変更
			int appWidgetId = intent.getIntExtra(
					AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

			// If the extra is absent, mCurrentDay becomes null and is passed on as such.
			mCurrentDay = (Calendar) intent
					.getSerializableExtra("jp.co.velbemex.android.elenote2.widget.calendar.todo.ACTION_SETTING_COMPLETE_TODO");
			// Types 2 and 3 get the layout with buttons. 0 (no row) and 1 get the buttonless one;
			// for example type 3 gives widget_todo. The stored type is not changed on this path.
			if (2 <= getColumnType(context, appWidgetId)) {
				movePager(context, appWidgetId, R.layout.widget_todo);
			} else {
				movePager(context, appWidgetId, R.layout.widget_todo_buttonless);
			}
		} else if ("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL".equals(intent
				.getAction())
				|| Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())
				|| intent.getBooleanExtra(
						"isUpdateAppWidget", false)
				|| Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
			// 日付・時刻の変更を意味する
			// 現在の日付に更新
			mCurrentDay = Calendar.getInstance();
			// Reached on the alarm, a time or time zone change, or any intent with
			// isUpdateAppWidget true. It redraws everything with today's date, and needUpdate
			// false leaves the stored column types as they are.
			updateWidgetsAll(context, false);
			// 次のALARMを登録します
			WidgetUtil.registerAlarm(context,
					"jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", this.getClass());
		}
	}

	/**
	 * 全てのウィジェットを検索して更新する
	 * 
	 * @param context
	 * @param needUpdate
	 *            カラムタイプもアップデートするかどうか
	 */
	private void updateWidgetsAll(final Context context, boolean needUpdate) {
		// WidgetManager経由でIDを取得する
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// Lists every placed instance of this provider; an empty array redraws nothing.
		int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context
				.getPackageName(), TodoWidget.class.getName()));
		// Each pass opens Realm separately in getColumnType, in updateTodoWidgetById when
		// needUpdate is set, and in movePager's helpers.
		for (int appWidgetId : appWidgetIds) {
			LogUtil.logDebug(" todoWidget updateWidgetsAll *** appWidgetId="
					+ appWidgetId);
			// 対象ウィジェットを取得
			if (2 <= getColumnType(context, appWidgetId)) {
				// Normalises the type: 3 is stored back as 2.
				if (needUpdate) {
					updateTodoWidgetById(context, appWidgetId, 2);
				}
				// ボタンありのレイアウト
				movePager(context, appWidgetId, R.layout.widget_todo);
			} else {
				// Type 0 (no row) or 1 is stored as 1; updateTodoWidgetById creates the row if it
				// is missing.
				if (needUpdate) {
					updateTodoWidgetById(context, appWidgetId, 1);
				}
				// ボタンなしのレイアウト
				movePager(context, appWidgetId, R.layout.widget_todo_buttonless);
			}
		}
	}

	/** Widget resize method */
	public void onAppWidgetOptionsChanged(final Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		// ウィジェットサイズ取得
		int minWidth = newOptions
				.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
		// minWidth is the new minimum width in dp. Without a TempTodoWidget row the resize changes
		// nothing.
		mRealm = RealmUtil.getInstance(context);
		TempTodoWidget todoWidget = mRealm.where(TempTodoWidget.class)
				.equalTo("appwidgetId", appWidgetId).findFirst();
		if (todoWidget != null) {
			// Only one step per event. For example, type 1 resized to 250 goes to 2 here, and a
			// later event at the same width moves 2 to 3 in the third branch. Widths 100 and 240
			// are the thresholds.
			if (1 == todoWidget.getColumnType() && 100 <= minWidth) {
				// 1カラムから2カラムに変更
				updateTodoWidgetById(context, appWidgetId, 2);
				movePager(context, appWidgetId, R.layout.widget_todo);
			} else if (2 == todoWidget.getColumnType() && 100 > minWidth) {
				// 2カラムから1カラムに変更
				updateTodoWidgetById(context, appWidgetId, 1);
				movePager(context, appWidgetId, R.layout.widget_todo_buttonless);
			} else if (2 == todoWidget.getColumnType() && 240 <= minWidth) {
				// 2カラムから3カラムに
				updateTodoWidgetById(context, appWidgetId, 3);
				// A change between 2 and 3 keeps the widget_todo layout. Only theme designs
				// redraw, because changeDesign uses the column count only to pick theme drawables.
				// Plain colours would look the same.
				if (WidgetUtil.isDesignTheme(getDesignColor(context, appWidgetId))) {
					movePager(context, appWidgetId, R.layout.widget_todo);
				}
			} else if (3 == todoWidget.getColumnType() && 240 > minWidth) {
				// 3カラムから2カラムに
				updateTodoWidgetById(context, appWidgetId, 2);
				if (WidgetUtil.isDesignTheme(getDesignColor(context, appWidgetId))) {
					movePager(context, appWidgetId, R.layout.widget_todo);
				}
			}
		}
		RealmUtil.close(mRealm);
	}

	/**
	 * Synchronized on this provider. It builds, wires and pushes one widget's views, and the
	 * helpers it calls all write into the new mRemoteViews. Order: adapter, then click intents,
	 * then colours.
	 */
	private synchronized void movePager(final Context context,
			int appWidgetId, int layoutId) {
		// New views on every call, so each widget gets its own layoutId and no actions queued for
		// an earlier widget.
		mRemoteViews = new RemoteViews(context.getPackageName(), layoutId);
		// リストのアダプタを設定
		setRemoteAdapter(context, appWidgetId);
		// ボタンに独自のイベント（インテント）を割り当てます
		setPendingIntent(context, appWidgetId);
		// ウィジェットプロパティを設定
		setProperty(context, appWidgetId);

		// ウィジェット更新
		if (appWidgetId != 0) {
			// Makes the list factory reload its data, so items follow the new mCurrentDay and
			// edits, not just the outer layout.
			AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId,
					mRemoteViews);
			// リストデータの更新を通知
			AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.grid_todo_list);
		}
	}

	/**
	 * プロパティを設定します。
	 * 
	 * @param context
	 */
	private void setProperty(final Context context, int appWidgetId) {
		// movePager always sets mRemoteViews before this call; the check covers other callers.
		if (mRemoteViews == null) {
			return;
		}
		mRealm = RealmUtil.getInstance(context);
		// 設定情報取得
		TodoWidgetConfig todowidgetConfig = mRealm
				.where(TodoWidgetConfig.class)
				.equalTo("appwidgetId", appWidgetId).findFirst();

		// Without a config row, for example before the setting screen has saved, the layout's
		// default colours stay.
		if (todowidgetConfig != null) {
			changeDesign(context, todowidgetConfig, appWidgetId);
		}
		RealmUtil.close(mRealm);
	}

	private void changeDesign(final Context context,
			final TodoWidgetConfig todoWidgetConfig, int appWidgetId) {
		int isColumn;

		// Clear both background images and their alpha first, so plain colour choices show no
		// theme image.
		mRemoteViews.setInt(R.id.header_img, "setImageResource", 0); // ヘッダーレイアウトの背景
		mRemoteViews.setInt(R.id.header_img, "setImageAlpha", 0); // ヘッダーレイアウトの背景
		mRemoteViews.setInt(R.id.body_img, "setImageResource", 0); // ボディの背景画像
		mRemoteViews.setInt(R.id.body_img, "setImageAlpha", 0); // ボディの背景画像

		setColor(R.id.todo_body, "setBackgroundColor", 0,
				ContextCompat.getColor(context, R.color.white1)); // リスト部分のレイアウトの背景
		setColor(R.id.todo_entire, "setBackgroundColor",
				todoWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));

		// For theme designs as WidgetUtil.isDesignTheme judges them, the header image comes from
		// getDailyThemeDrawable, keyed by colour code and column type. imgs[1] is used as a body
		// image only for codes 200 and 300.
		if (WidgetUtil.isDesignTheme(todoWidgetConfig.getColor()))	{
			isColumn = getColumnType(context, appWidgetId);
			int transparency = WidgetUtil.convertToBase255(todoWidgetConfig
					.getTransparency()); // %を0-255へ変換する

			int[] imgs = WidgetUtil.getDailyThemeDrawable(todoWidgetConfig.getColor(), isColumn);

			mRemoteViews.setInt(R.id.header_img, "setImageResource", imgs[0]); // ヘッダーレイアウトの背景
			mRemoteViews.setInt(R.id.header_img, "setImageAlpha", transparency);
			if (todoWidgetConfig.getColor() == 400) {
				setColor(R.id.todo_entire, "setBackgroundColor",
						todoWidgetConfig.getTransparency(),
						ContextCompat.getColor(context, R.color.white1));
			} else if (todoWidgetConfig.getColor() == 100) {
				setColor(R.id.todo_entire, "setBackgroundColor",
						todoWidgetConfig.getTransparency(),
						ContextCompat.getColor(context, R.color.yellow5));
			} else if (todoWidgetConfig.getColor() == 200) {
				setColor(R.id.todo_entire, "setBackgroundColor",
						todoWidgetConfig.getTransparency(),
						ContextCompat.getColor(context, R.color.white1));
				mRemoteViews.setInt(R.id.body_img, "setImageResource", imgs[1]); // ボディの背景画像
				mRemoteViews.setInt(R.id.body_img, "setImageAlpha", transparency);
			} else if (todoWidgetConfig.getColor() == 300) {
				setColor(R.id.todo_entire, "setBackgroundColor",
						todoWidgetConfig.getTransparency(),
						ContextCompat.getColor(context, R.color.white1));
				mRemoteViews.setInt(R.id.body_img, "setImageResource", imgs[1]); // ボディの背景画像
				mRemoteViews.setInt(R.id.body_img, "setImageAlpha", transparency);
			}
		}

		// Second chain, run whether or not the theme block ran. It sets header text, backgrounds,
		// separator and button icons per code, so theme codes pass through both blocks. Codes not
		// listed, including 0 when no colour was stored, fall to the final else: black text and
		// icons on white1.
		if (todoWidgetConfig.getColor() == 10) {
			setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));

			setColor(R.id.todo_entire, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.black));
			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.black));

			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.white1)));

			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_white);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_white);
		} else if (todoWidgetConfig.getColor() == 40) {
			// Same shape as code 10, with navyblue4 backgrounds and a blue11 separator.
			setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));

			setColor(R.id.todo_entire, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.navyblue4));
			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.navyblue4));

			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.blue11)));

			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_white);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_white);
		} else if (todoWidgetConfig.getColor() == 30) {
			setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));

			setColor(R.id.todo_entire, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.pink4));
			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.pink5));
			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.pink4)));
			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_white);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_white);
		} else if (todoWidgetConfig.getColor() == 50) {

			// Yellow backgrounds take black header text and black icons.
			setColor(R.id.todo_entire, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.yellow4));
			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.yellow5));

			setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.yellow4)));

			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_black);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_black);
		} else if (todoWidgetConfig.getColor() == 100) {
			setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.yellow5)));

			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_white);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_white);
		} else if (todoWidgetConfig.getColor() == 400) {
			setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.white1));
			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.white1)));
			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_black);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_black);
		} else if (todoWidgetConfig.getColor() == 200) {
			setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.white1));
			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.darkgray4)));
			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_white);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_white);
		} else if (todoWidgetConfig.getColor() == 300) {
			// Same settings as code 200.
			setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.white1));
			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.darkgray4)));
			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_white);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_white);
		}  else {
			// Fallback design: both backgrounds white1 with the configured transparency, and black
			// text and icons.
			setHeaderFontColor(ContextCompat.getColor(context, R.color.black));

			setColor(R.id.todo_body, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.white1));
			setColor(R.id.todo_entire, "setBackgroundColor",
					todoWidgetConfig.getTransparency(),
					ContextCompat.getColor(context, R.color.white1));

			mRemoteViews.setInt(
					R.id.separator_line,
					"setBackgroundColor",
					WidgetUtil.getTransMixedColor(todoWidgetConfig.getTransparency(),
							ContextCompat.getColor(context,
									R.color.darkgray4)));
			mRemoteViews.setImageViewResource(R.id.settingBtn,
					R.drawable.btn_widget_setting_s_black);
			mRemoteViews.setImageViewResource(R.id.newtaskBtn,
					R.drawable.btn_widget_add_s_black);
		}
	}

	/**
	 * 色を設定します。
	 * 
	 * @param viewId
	 * @param method
	 * @param transparency
	 * @param color
	 */
	private void setColor(int viewId, String method, int transparency,
			int color) {
		// Every background colour goes through getTransMixedColor with the raw config
		// transparency. That is the same value convertToBase255 turns from a percentage into 0-255
		// for image alpha.
		mRemoteViews.setInt(viewId, method,
				WidgetUtil.getTransMixedColor(transparency, color));
	}

	/**
	 * ヘッダの文字色を設定します。
	 * 
	 * @param color
	 */
	private void setHeaderFontColor(int color) {
		// Only the title view is recoloured; other header text keeps its layout colour.
		mRemoteViews.setTextColor(R.id.title, color);
	}

	/**
	 * ボタンに独自のイベント（インテント）を割り当てます
	 * 
	 * @param context
	 *            コンテキスト
	 */
	private void setPendingIntent(final Context context, int appWidgetId) {

		// Four tap targets: settings and new task via startActivity, list items via a template,
		// and the header via setIntentForTodo.
		startActivity(context, mRemoteViews, appWidgetId, R.id.settingBtn,
				WidgetSettingTodo.class);

		// 新規タスク画面
		startActivity(context, mRemoteViews, appWidgetId, R.id.newtaskBtn,
				EditToDo.class);

		// WidgetのアイテムをクリックしたらEditToDoアクティビティを起動するようにPendingIntentをセット
		setOnItemButtonClick(context, mRemoteViews, appWidgetId, R.id.grid_todo_list, EditToDo.class);

		// ヘッダのタップでToDoアプリを起動
		setIntentForTodo(context, mRemoteViews, appWidgetId);

	}

	/**
	 * タップイベントをWidgetに登録します
	 * 
	 * @param context
	 *            コンテキスト
	 * @param remoteViews
	 *            ウィジェットにアクセスするための RemoteViews
	 * @param appWidgetId
	 *            タップ時のイベントをつけたいウィジェットのid
	 * @param viewId
	 *            タップ対象のView
	 * @param cls
	 *            タップされたときに起動するActivity
	 */
	private void startActivity(Context context, RemoteViews remoteViews,
			int appWidgetId, int viewId, Class<?> cls) {

		// インテントの生成
		Intent intent = new Intent(context, cls);

		// Only EditToDo gets event id -1 and the widget's group id; the settings screen gets
		// neither.
		if (cls == EditToDo.class) {
			intent.putExtra("extra_event_id", -1L);
			// 新規作成用のグループIDを取得
			mRealm = RealmUtil.getInstance(context);
			TodoWidgetConfig config = mRealm.where(TodoWidgetConfig.class)
					.equalTo("appwidgetId", appWidgetId).findFirst();
			// No config means no groupId extra at all, so no default value is added.
			if (config != null) {
				// グループを渡す
				intent.putExtra("groupId", config.getTodoGroupId());
			}
			RealmUtil.close(mRealm);
		}
		// ウィジェットIDを渡す
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

		// カレンダーを設定
		intent.putExtra("KEY_CURRENT_CALENDAR", mCurrentDay);

		// NEW_TASK is needed because the activity starts from outside any activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// Request code appWidgetId keeps widgets apart. The differing components keep the two
		// buttons of one widget apart, since they share that code. FLAG_UPDATE_CURRENT refreshes
		// the extras (date, group) of an existing PendingIntent on each redraw.
		PendingIntent mPendingIntent = PendingIntent.getActivity(context,
				appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag());

		// ボタンにタップ時のイベントを割り当て
		remoteViews.setOnClickPendingIntent(viewId, mPendingIntent);

	}

	/**
	 * WidgetのアイテムをクリックするとActivityを起動するようにします
	 * 
	 * @param context
	 * @param remoteViews
	 * @param appWidgetId
	 *            ウィジェットID
	 * @param viewId
	 *            View ID
	 * @param cls
	 *            起動するアクティビティクラス
	 */
	private void setOnItemButtonClick(Context context, RemoteViews remoteViews,
			int appWidgetId, int viewId, Class cls) {
		// インテントを用意
		Intent intent = new Intent(context, cls);
		// List items fire this template only once their views supply fill-in intents, which are
		// merged into it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// Request code 0 and the same component give every widget the same template PendingIntent,
		// whose extras FLAG_UPDATE_CURRENT replaces on each redraw.
		remoteViews.setPendingIntentTemplate(viewId,
				PendingIntent.getActivity(context, 0, intent,
						WidgetUtil.getMutableIntentFlag() | PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * ToDoアプリを起動するイベントを割り当てます
	 * 
	 * @param context
	 * @param reos
	 * @param appWidgetId
	 */
	private void setIntentForTodo(Context context, RemoteViews reos,
			int appWidgetId) {

		Intent intent = new Intent(context, ToDoActivity.class);
		intent.putExtra("is_exinfo_select_mode", false);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// Shares request code appWidgetId with the button intents but differs from them by
		// component, so it stays a separate PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				appWidgetId, intent, WidgetUtil.getMutableIntentFlag()
						| PendingIntent.FLAG_UPDATE_CURRENT);

		// ボタンにタップ時のイベントを割り当て
		reos.setOnClickPendingIntent(R.id.header_todo, pendingIntent);

	}

	/**
	 * ウィジェットのカラムタイプを保存します(データがなければ作成)
	 * 
	 * @param context
	 * @param appWidgetId
	 * @param column
	 */
	private synchronized void updateTodoWidgetById(final Context context,
			long appWidgetId, int column) {
		// Upsert of the column type, synchronized on this instance. The lookup runs before the
		// transaction starts, and the object is created with appWidgetId as its primary key value
		// only when none was found.
		mRealm = RealmUtil.getInstance(context);
		TempTodoWidget todoWidget = null;
		todoWidget = mRealm.where(TempTodoWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();

		mRealm.beginTransaction();
		if (todoWidget == null) {
			todoWidget = mRealm.createObject(TempTodoWidget.class, appWidgetId);
		}
		// Runs for both new and existing rows, so a repeated call with the same column is
		// harmless.
		todoWidget.setColumnType(column);
		mRealm.commitTransaction();
		RealmUtil.close(mRealm);
	}

	/**
	 * ToDO専用ウィジェットのデータを削除
	 * 
	 * @param context
	 *            コンテキスト
	 * @param appWidgetId
	 *            削除対象のウィジェットのID
	 */
	private void removeTodoWidgetById(final Context context, long appWidgetId) {
		// Ids without a row open and close Realm with no write.
		mRealm = RealmUtil.getInstance(context);
		TempTodoWidget todoWidget = null;
		todoWidget = mRealm.where(TempTodoWidget.class)
				.equalTo("appwidgetId", appWidgetId).findFirst();
		if (todoWidget != null) {
			// 対象を削除します。
			mRealm.beginTransaction();
			todoWidget.deleteFromRealm();
			mRealm.commitTransaction();
		}

		RealmUtil.close(mRealm);
	}

	/**
	 * ToDO専用ウィジェットのカラムタイプを取得
	 * 
	 * @param context
	 *            コンテキスト
	 * @param appWidgetId
	 *            対象のウィジェットのID
	 */
	private int getColumnType(final Context context, long appWidgetId) {
		// Returns 0 when no row exists; every caller tests 2 <= type, so 0 acts like 1.
		mRealm = RealmUtil.getInstance(context);
		TempTodoWidget todoWidget = null;
		todoWidget = mRealm.where(TempTodoWidget.class)
				.equalTo("appwidgetId", appWidgetId).findFirst();
		int columnType = 0;
		if (todoWidget != null) {
			// 返す
			columnType = todoWidget.getColumnType();
		}
		RealmUtil.close(mRealm);
		return columnType;
	}

	/**
	 * Colour code of the widget's config, or 0 without one. It uses a local Realm, so mRealm held
	 * by the caller is untouched.
	 */
	private int getDesignColor(final Context context, long appWidgetId) {
		Realm realm = RealmUtil.getInstance(context);
		TodoWidgetConfig config = null;
		config = realm.where(TodoWidgetConfig.class)
				.equalTo("appwidgetId", appWidgetId).findFirst();
		int color = 0;
		if (config != null) {
			// 返す
			color = config.getColor();
		}
		RealmUtil.close(realm);
		return color;
	}

	/**
	 * Group id from the widget's config, or 0 when there is none. Same local-Realm pattern as
	 * getDesignColor.
	 */
	private long getTodoGroupId(final Context context, long appWidgetId) {
		Realm realm = RealmUtil.getInstance(context);
		TodoWidgetConfig config = null;
		config = realm.where(TodoWidgetConfig.class)
				.equalTo("appwidgetId", appWidgetId).findFirst();
		long id = 0;
		if (config != null) {
			// 返す
			id = config.getTodoGroupId();
		}
		RealmUtil.close(realm);
		return id;
	}

}
