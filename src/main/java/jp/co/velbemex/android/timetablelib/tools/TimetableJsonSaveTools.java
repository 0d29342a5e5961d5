/*
 * Imports a timetable from JSON into Realm. Subjects are stored first, and each JSON id is
 * recorded against a newly assigned id. Time frames come next, then subject placements whose
 * subjectId is translated through that record, and finally the timetable row that holds both
 * lists. The mSubjectComparisonList field is state shared between steps: saveSubjectArray rebuilds
 * it and getNewSubjectItem reads it, so subjects must be saved before any placement. Each subject,
 * frame and placement is committed in its own transaction before the timetable itself is
 * committed.
 */
package jp.co.velbemex.android.timetablelib.tools;

import io.realm.Realm;
import io.realm.RealmList;

import jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject;
import jp.co.velbemex.android.timetablelib.realm.SubjectRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.temp.SubjectComparison;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimetableJsonSaveTools {
	private Realm mRealm;
	/**
	 * Old-to-new subject id pairs for the current import, one slot per entry of the JSON subjects
	 * array. It is replaced on every call of saveSubjectArray.
	 */
	private SubjectComparison[] mSubjectComparisonList;

	public TimetableJsonSaveTools(Realm realm) {
		mRealm = realm;
	}

	/**
	 * Reads name, dayInWeek and hourInDay from the timetable object and returns true once
	 * everything is committed. A JSONException yields false, but records committed by earlier
	 * steps stay in Realm.
	 */
	public boolean saveRealmFromJson(String strJson) {
		try {
		JSONObject objson = new JSONObject(strJson);
		JSONObject objSlot = objson.getJSONObject("timetable");
		// 時間割設定
		TimetableRealmObject obj = new TimetableRealmObject();
		long newId = RealmAutoIncrement.newId(mRealm, TimetableRealmObject.class);
		obj.setId(newId);
		obj.setName(objSlot.getString("name"));
		obj.setDays(objSlot.getInt("dayInWeek"));
		obj.setTimeCount(objSlot.getInt("hourInDay"));

		// 科目リストの登録
		JSONArray array = objson.getJSONArray("subjects");
		// Must run before the placements below, because it fills the id map they resolve subjects
		// through.
		saveSubjectArray(array, newId);

		// 時間枠リストの登録
		array = objSlot.getJSONArray("frameTime");
		RealmList<TimeFrameRealmObject> list = new RealmList<>();
		for (int i = 0; i < array.length(); i++) {
			list.add(saveFrameTime(array.getJSONObject(i), newId));
		}
		obj.setFrametime(list);

		// 時間割リストの登録
		array = objSlot.getJSONArray("subjectItems");
		obj.setTimetable(saveFrameTimetableArray(array, newId));

		// The timetable is copied last, together with the frame and placement lists built above,
		// so it refers to rows already stored under the same ids.
		mRealm.beginTransaction();
		mRealm.copyToRealmOrUpdate(obj);
		mRealm.commitTransaction();
		return true;

		} catch (JSONException e) {
			LogUtil.logDebug(e);
			return false;
		}
	}

	/**
	 * Same import as the one-argument overload, but the name and day count come from the arguments
	 * instead of the JSON. Returns the new timetable id, or -1 on a JSONException.
	 */
	public long saveRealmFromJson(String strJson, String name, int day) {
		try {
			JSONObject objson = new JSONObject(strJson);
			JSONObject objSlot = objson.getJSONObject("timetable");
			// 時間割設定
			TimetableRealmObject obj = new TimetableRealmObject();
			long newId = RealmAutoIncrement.newId(mRealm, TimetableRealmObject.class);
			obj.setId(newId);
			obj.setName(name);
			obj.setDays(day);
			obj.setTimeCount(objSlot.getInt("hourInDay"));

			// 科目リストの登録
			JSONArray array = objson.getJSONArray("subjects");
			saveSubjectArray(array, newId);

			// 時間枠リストの登録
			array = objSlot.getJSONArray("frameTime");
			RealmList<TimeFrameRealmObject> list = new RealmList<>();
			for (int i = 0; i < array.length(); i++) {
				list.add(saveFrameTime(array.getJSONObject(i), newId));
			}
			obj.setFrametime(list);

			// 時間割リストの登録
			array = objSlot.getJSONArray("subjectItems");
			obj.setTimetable(saveFrameTimetableArray(array, newId));

			mRealm.beginTransaction();
			mRealm.copyToRealmOrUpdate(obj);
			mRealm.commitTransaction();
			return newId;

		} catch (JSONException e) {
			LogUtil.logDebug(e);
			return -1;
		}
	}

	/**
	 * JSONから時間割枠の配列を生成
	 * @param array は時間割枠のJSON配列
	 * @param timetableId は時間割のId
	 * @return 時間割枠Realmオブジェクトを内包しているRealmListオブジェクト
	 * @throws JSONException jsonの解析ができなかった場合
	 */
	private RealmList<FrameTimetableRealmObject> saveFrameTimetableArray(JSONArray array, long timetableId) throws JSONException {
		// A placement whose subject cannot be resolved comes back null and is left out, so the
		// list can be shorter than the JSON array.
		RealmList<FrameTimetableRealmObject> list = new RealmList<FrameTimetableRealmObject>();
		for (int i = 0; i < array.length(); i++) {
			FrameTimetableRealmObject obj = saveFrameTimetable(array.getJSONObject(i), timetableId);
			if (null != obj) {
				list.add(obj);
			}
		}
		return list;
	}

	/**
	 * 時間割枠のJSONObjectからRealmオブジェクトを生成
	 * @param obj 時間割枠のJSON配列Obj
	 * @param timetableId 時間割のId
	 * @return 時間割枠Realmオブジェクト、対応する科目がない場合はnull
	 * @throws JSONException jsonの解析ができなかった場合
	 */
	private FrameTimetableRealmObject saveFrameTimetable(JSONObject obj, long timetableId) throws JSONException {
		FrameTimetableRealmObject frame = null;

		// The JSON subjectId is the exporter's id, so it is mapped to the id assigned during this
		// import.
		SubjectRealmObject subject = getNewSubjectItem(obj.getLong("subjectId"));
		if (null != subject) {
			frame = new FrameTimetableRealmObject();
			frame.setId(RealmAutoIncrement.newId(mRealm, FrameTimetableRealmObject.class));
			frame.setTimetableId(timetableId);
			frame.setSubject(subject);
			frame.setDayNumber(obj.getInt("dayNumber"));
			frame.setTimeNumber(obj.getInt("timeNumber"));

			mRealm.beginTransaction();
			mRealm.copyToRealmOrUpdate(frame);
			mRealm.commitTransaction();
		}
		return frame;
	}

	/**
	 * Linear search over the id pairs; if an old id appears more than once, the last match wins.
	 * Returns null when the id is unmapped or no subject with the new id exists. Example: with a
	 * pair of new 12 and old 3, a defId of 3 gives the subject with id 12.
	 */
	private SubjectRealmObject getNewSubjectItem(long defId) {
		long newId = -1;
		for (int i = 0; i < mSubjectComparisonList.length; i++) {
			if (mSubjectComparisonList[i].getOldId() == defId) {
				newId = mSubjectComparisonList[i].getNewId();
			}
		}
		if (newId != -1) {
			return mRealm.where(SubjectRealmObject.class).equalTo("id", newId).findFirst();
		}
		return null;
	}

	private void saveSubjectArray(JSONArray array, long timetableId) throws JSONException {
		// Sized to the JSON array so that each subject's array index is its slot.
		mSubjectComparisonList = new SubjectComparison[array.length()];
		for (int i = 0; i < array.length(); i++) {
			saveSubject(array.getJSONObject(i), timetableId, i);
		}
	}

	private void saveSubject(JSONObject objSubject, long timetableId, int index) throws JSONException {
		SubjectRealmObject obj = new SubjectRealmObject();
		// The JSON id is kept only for the map; the stored subject gets a fresh id.
		long defId = objSubject.getLong("id");
		long newId = RealmAutoIncrement.newId(mRealm, SubjectRealmObject.class);
		obj.setId(newId);
		obj.setTimetableId(timetableId);
		obj.setName(objSubject.getString("name"));
		obj.setLocation(objSubject.getString("location"));
		obj.setTeacher(objSubject.getString("teacher"));
		String strColor = objSubject.getString("color");
		// An empty color string leaves the subject's color unset instead of being parsed.
		if (!strColor.isEmpty()) {
			obj.setColor(TimetableUtil.getColorInteger(strColor));
		}
		// Memo is not part of the JSON, so imported subjects start with an empty memo.
		obj.setMemo("");
		mRealm.beginTransaction();
		mRealm.copyToRealmOrUpdate(obj);
		mRealm.commitTransaction();
		mSubjectComparisonList[index] = new SubjectComparison(newId, defId);
	}

	private TimeFrameRealmObject saveFrameTime(JSONObject objFrame, long timetableId) throws JSONException {
		TimeFrameRealmObject obj = new TimeFrameRealmObject();
		obj.setId(RealmAutoIncrement.newId(mRealm, TimeFrameRealmObject.class));
		obj.setTimetableId(timetableId);
		obj.setBeginTime(objFrame.getInt("beginTime"));
		obj.setEndTime(objFrame.getInt("endTime"));
		mRealm.beginTransaction();
		mRealm.copyToRealmOrUpdate(obj);
		mRealm.commitTransaction();
		// Returns the unmanaged instance, which the caller adds to the timetable's frame list.
		return obj;
	}

}
