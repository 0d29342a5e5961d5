/*
 * Exports a timetable to a JSON file in the layout that TimetableJsonSaveTools imports, and can
 * dump such JSON to the debug log. createJsonData reads the timetable and its subjects from Realm
 * and builds the JSON while the Realm is still open. It then closes the Realm and writes the text
 * to a fixed file in the app's temporary folder. Subject colors are written as six hex digits by
 * colorToString, and placements refer to subjects by their stored ids, which the importer remaps.
 */
package jp.co.velbemex.android.timetablelib.util;

import android.content.Context;
import android.graphics.Color;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject;
import jp.co.velbemex.android.timetablelib.realm.SubjectRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimetableShareUtil {
    /**
     * Together these give the output name timetable.sstmtbl, the same extension as the bundled
     * template assets.
     */
    private static final String FILE_NAME = "timetable";
    private static final String EXTENSION = ".sstmtbl";

    /**
     * create JSON data for timetable.
     *
     * @param context context used to open the database and the temporary folder
     * @param timetableId id of the timetable to export
     * @return File written file, or null on failure
     */
    public static File createJsonData(Context context, long timetableId) {
        // The Realm is closed in the finally block below, so every read from these managed objects
        // must finish inside the try.
        Realm realm = TimetableUtil.openRealm(context);
        TimetableRealmObject timetableRealmObject = realm.where(TimetableRealmObject.class)
                .equalTo("id", timetableId)
                .findFirst();
        // Subjects are queried by timetableId rather than taken from the placements, so subjects
        // not placed in any cell are exported too.
        RealmResults<SubjectRealmObject> subjectResult = realm.where(SubjectRealmObject.class)
                .equalTo("timetableId", timetableId)
                .findAll();
        // Stays null when building fails, which ends the method with a null return before any file
        // is written.
        String timetableJson = null;
        try {
            // time table
            JSONObject jsonRoot = new JSONObject();
            JSONObject jsonTimeTable = new JSONObject();
            // If no timetable has this id, timetableRealmObject is null and this call throws; the
            // broad catch below turns that into a null result.
            jsonTimeTable.put("name", timetableRealmObject.getName());
            jsonTimeTable.put("dayInWeek", timetableRealmObject.getDays());
            jsonTimeTable.put("hourInDay", timetableRealmObject.getTimeCount());

            // frame time
            JSONArray jsonFrameTimeArray = new JSONArray();
            // Frames are written in list order, and the importer rebuilds its list in the same
            // order.
            for (TimeFrameRealmObject timeFrameRealmObject : timetableRealmObject.getFrametime()) {
                JSONObject jsonFrameTime = new JSONObject();
                jsonFrameTime.put("beginTime", timeFrameRealmObject.getBeginTime());
                jsonFrameTime.put("endTime", timeFrameRealmObject.getEndTime());
                jsonFrameTimeArray.put(jsonFrameTime);
            }
            jsonTimeTable.put("frameTime", jsonFrameTimeArray);

            // subject items
            JSONArray jsonSubjectItemArray = new JSONArray();
            for (FrameTimetableRealmObject frameTimetableRealmObject : timetableRealmObject.getTimetable()) {
                JSONObject jsonSubjectItem = new JSONObject();
                // Cells without a subject are left out, since the importer needs a subjectId to
                // resolve. The empty JSONObject is simply dropped.
                if (frameTimetableRealmObject.getSubject() != null) {
                    // This is the stored subject id, matching the id written for each subject
                    // below, which is how the importer pairs them.
                    jsonSubjectItem.put("subjectId", frameTimetableRealmObject.getSubject().getId());
                    jsonSubjectItem.put("dayNumber", frameTimetableRealmObject.getDayNumber());
                    jsonSubjectItem.put("timeNumber", frameTimetableRealmObject.getTimeNumber());
                    jsonSubjectItemArray.put(jsonSubjectItem);
                }
            }
            jsonTimeTable.put("subjectItems", jsonSubjectItemArray);

            jsonRoot.put("timetable", jsonTimeTable);

            // subjects
            JSONArray jsonSubjectArray = new JSONArray();
            for (SubjectRealmObject subjectRealmObject : subjectResult) {
                JSONObject jsonSubject = new JSONObject();
                jsonSubject.put("id", subjectRealmObject.getId());
                // Null text fields are written as empty strings so that each subject always has
                // every key the importer reads with getString.
                if (subjectRealmObject.getName() != null) {
                    jsonSubject.put("name", subjectRealmObject.getName());
                } else {
                    jsonSubject.put("name", "");
                }
                if (subjectRealmObject.getLocation() != null) {
                    jsonSubject.put("location", subjectRealmObject.getLocation());
                } else {
                    jsonSubject.put("location", "");
                }
                if (subjectRealmObject.getTeacher() != null) {
                    jsonSubject.put("teacher", subjectRealmObject.getTeacher());
                } else {
                    jsonSubject.put("teacher", "");
                }
                // A missing color becomes an empty string, which the importer skips, leaving the
                // color unset.
                if (subjectRealmObject.getColor() != null) {
                    jsonSubject.put("color", colorToString(subjectRealmObject.getColor()));
                } else {
                    jsonSubject.put("color", "");
                }
                jsonSubjectArray.put(jsonSubject);
            }
            jsonRoot.put("subjects", jsonSubjectArray);
            timetableJson = jsonRoot.toString();
        } catch (Exception e) {
            LogUtil.logDebug(e);
            LogUtil.logDebug("JSONException");
        } finally {
            realm.close();
        }
        if (timetableJson == null) {
            return null;
        } else {
            AppFileUtil appFileUtil = new AppFileUtil();
            File outFile;
            try {
                // The file goes in the folder from AppFileUtil.getTmpFolder under a fixed name, so
                // FileWriter replaces any earlier export.
                outFile = new File(appFileUtil.getTmpFolder(context) + "/" + FILE_NAME + EXTENSION);
                FileWriter file = new FileWriter(outFile);
                BufferedWriter writer = new BufferedWriter(file);
                PrintWriter pw = new PrintWriter(writer);
                pw.write(timetableJson);
                // Closing the PrintWriter also closes the buffered and file writers beneath it,
                // which flushes the text to the file.
                pw.close();
                return outFile;
            } catch (Exception e) {
                LogUtil.logDebug(e);
                return null;
            }
        }
    }

    /**
     * Writes red, green and blue as two lowercase hex digits each and drops alpha, with no leading
     * #. For example, 0xFF0A80FF gives 0a, 80 and ff, so 0a80ff.
     */
    private static String colorToString(int color) {
        String red = Integer.toHexString(Color.red(color));
        if (red.length() == 1) {
            red = "0" + red;
        }
        String green = Integer.toHexString(Color.green(color));
        if (green.length() == 1) {
            green = "0" + green;
        }
        String blue = Integer.toHexString(Color.blue(color));
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        return red + green + blue;
    }

    /**
     * show JSON data to debug log.
     *
     * @param jsonData JSON data
     */
    public static void showJsonLog(String jsonData) {
        // Logs the raw text first, then each field in the export layout: timetable settings, frame
        // times, placements and subjects.
        LogUtil.logDebug(jsonData);
        try {
            // A missing key or malformed JSON raises JSONException, which stops the dump at that
            // point and logs the exception.
            JSONObject jsonRoot = new JSONObject(jsonData);
            JSONObject jsonTimeTable = jsonRoot.getJSONObject("timetable");
            LogUtil.logDebug("name:" + jsonTimeTable.getString("name"));
            LogUtil.logDebug("dayInWeek:" + jsonTimeTable.getString("dayInWeek"));
            LogUtil.logDebug("hourInDay:" + jsonTimeTable.getString("hourInDay"));
            // frame time
            LogUtil.logDebug("  begin frameTime");
            JSONArray jsonFrameTimeArray = jsonTimeTable.getJSONArray("frameTime");
            for (int index = 0; index < jsonFrameTimeArray.length(); index++) {
                JSONObject jsonFrameTime = jsonFrameTimeArray.getJSONObject(index);
                LogUtil.logDebug("beginTime:" + jsonFrameTime.getString("beginTime"));
                LogUtil.logDebug("endTime:" + jsonFrameTime.getString("endTime"));
            }
            LogUtil.logDebug("  end frameTime");
            // subject items
            LogUtil.logDebug("  begin subjectItems");
            JSONArray jsonSubjectItemArray = jsonTimeTable.getJSONArray("subjectItems");
            for (int index = 0; index < jsonSubjectItemArray.length(); index++) {
                JSONObject jsonSubjectItem = jsonSubjectItemArray.getJSONObject(index);
                LogUtil.logDebug("subjectId:" + jsonSubjectItem.getString("subjectId"));
                LogUtil.logDebug("dayNumber:" + jsonSubjectItem.getString("dayNumber"));
                LogUtil.logDebug("timeNumber:" + jsonSubjectItem.getString("timeNumber"));
            }
            LogUtil.logDebug("  end subjectItems");
            // subject list
            LogUtil.logDebug("  begin subjects");
            // subjects sits at the root beside timetable, not inside it.
            JSONArray jsonSubjectArray = jsonRoot.getJSONArray("subjects");
            for (int index = 0; index < jsonSubjectArray.length(); index++) {
                JSONObject jsonSubject = jsonSubjectArray.getJSONObject(index);
                LogUtil.logDebug("id:" + jsonSubject.getString("id"));
                LogUtil.logDebug("name:" + jsonSubject.getString("name"));
                LogUtil.logDebug("location:" + jsonSubject.getString("location"));
                LogUtil.logDebug("teacher:" + jsonSubject.getString("teacher"));
                LogUtil.logDebug("color:" + jsonSubject.getString("color"));
            }
            LogUtil.logDebug("  end subjects");
        } catch (JSONException e) {
            LogUtil.logDebug(e);
        }
   }
}
