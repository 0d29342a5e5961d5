/*
 * Builds timetable data from bundled assets. createDefaultTimeFrameList parses defaultTime.json
 * with Jackson and stores one time frame per entry in a single transaction.
 * createTemplateTimeFrame reads one of three template files, chosen by school type, and imports it
 * through TimetableJsonSaveTools. getTemplateSubjectName reads the same template files and joins
 * their subject names for display. Failures are logged and reported as null, -1 or an empty
 * string.
 */
package jp.co.velbemex.android.timetablelib.util;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject;
import jp.co.velbemex.android.timetablelib.template.DefaultTimeDataList;
import jp.co.velbemex.android.timetablelib.template.TimeData;
import jp.co.velbemex.android.timetablelib.tools.TimetableJsonSaveTools;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateUtil {
	/**
	 * Returns null if the asset cannot be read; otherwise a list with one stored frame per default
	 * time entry, all tied to timetableId.
	 */
	public static RealmList<TimeFrameRealmObject> createDefaultTimeFrameList(Realm realm, long timetableId, Context context) {
		RealmList<TimeFrameRealmObject> list = null;
		try {
			list = createFrameTime(realm, loadDefaultTimeFrame(context), timetableId);
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}
		return list;
	}

	/**
	 * Types 0 and 1 each pick their own template, and any other value falls back to the third.
	 * Returns the new timetable id, or -1 when the asset cannot be read or the JSON import fails.
	 */
	public static long createTemplateTimeFrame(Realm realm, Context context, int schoolType, String name, int days) {
		long ret = -1;
		TimetableJsonSaveTools saveTools = new TimetableJsonSaveTools(realm);
		try {
			InputStream in;
			switch (schoolType) {
				case 0:
					in = context.getAssets().open("timetable_es.sstmtbl");
					break;
				case 1:
					in = context.getAssets().open("timetable_jh.sstmtbl");
					break;
				default:
					in = context.getAssets().open("timetable_hs.sstmtbl");
					break;
			}

			// The whole asset is read in one read sized by available() and decoded with the
			// platform default charset.
			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer);
			in.close();
			String str = new String(buffer);
			// The caller's name and days replace the template's own name and day count.
			ret = saveTools.saveRealmFromJson(str, name, days);
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}
		return ret;
	}

	/**
	 * All frames share one transaction, and the list holds the unmanaged objects that were copied,
	 * not the managed copies.
	 */
	private static RealmList<TimeFrameRealmObject> createFrameTime(Realm realm, List<TimeData> timeList, long timetableId) {
		RealmList<TimeFrameRealmObject> list = new RealmList<>();
		realm.beginTransaction();
		for (int i = 0; i < timeList.size(); i++) {
			TimeFrameRealmObject obj = new TimeFrameRealmObject();
			obj.setId(RealmAutoIncrement.newId(realm, TimeFrameRealmObject.class));
			obj.setTimetableId(timetableId);
			obj.setBeginTime(timeList.get(i).getBeginTime());
			obj.setEndTime(timeList.get(i).getEndTime());
			realm.copyToRealmOrUpdate(obj);
			list.add(obj);
		}

		realm.commitTransaction();
		return list;
	}

	private static List<TimeData> loadDefaultTimeFrame(Context context) throws IOException {
		InputStream in = context.getAssets().open("defaultTime.json");
		ObjectMapper mapper = new ObjectMapper();
		// The JSON root must carry a defaultTime array of begin and end times.
		DefaultTimeDataList list = mapper.readValue(in, DefaultTimeDataList.class);
		return list.getDefaultTime();
	}

	/**
	 * 指定したテンプレートタイプの科目名一覧をテキストにして返す
	 * @param context は、アプリケーションコンテキスト
	 * @param type は、テンプレートタイプ
	 * @return 指定したテンプレートの科目一覧の文字列、読み込みに失敗した場合は空文字を返す
	 */
	public static String getTemplateSubjectName(Context context, int type) {
		// Stays empty if the asset read fails; if only the JSON parse fails, the header string
		// alone is returned.
		String ret = "";
		try {
			InputStream in;
			switch (type) {
				case 0:
					in = context.getAssets().open("timetable_es.sstmtbl");
					break;
				case 1:
					in = context.getAssets().open("timetable_jh.sstmtbl");
					break;
				default:
					in = context.getAssets().open("timetable_hs.sstmtbl");
					break;
			}

			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer);
			in.close();
			String str = new String(buffer);
			ret = context.getString(R.string.timetable_template_subject_head) + getSubjectFromJson(str);
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}
		return ret;
	}

	/**
	 * Names are joined with 、 in array order, so A, B and C become A、B、C. Any JSONException gives
	 * an empty string rather than a partial list, because joining starts only after every name has
	 * been read.
	 */
	private static String getSubjectFromJson(String json) {
		String ret = "";
		try {
			JSONObject objson = new JSONObject(json);
			JSONArray array = objson.getJSONArray("subjects");

			String[] subjects = new String[array.length()];
			for (int i = 0; i < array.length(); i++) {
				JSONObject objSubject = array.getJSONObject(i);
				String strSubject = objSubject.getString("name");
				subjects[i] = strSubject;
			}
			for (int i = 0; i < subjects.length; i++) {
				if (i != 0) {
					ret += "、";
				}
				ret += subjects[i];
			}
		} catch (JSONException e) {
			LogUtil.logDebug(e);
		}
		return ret;
	}
}
