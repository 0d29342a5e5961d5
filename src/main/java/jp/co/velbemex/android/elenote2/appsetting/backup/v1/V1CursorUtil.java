package jp.co.velbemex.android.elenote2.appsetting.backup.v1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Typed reads from a V1 cursor. A missing column gives the default instead of an exception.
 */
public class V1CursorUtil {

    /**
     * カーソルから value を取得します。
     *
     * @param c         カーソル
     * @param columnName     カラム名
     * @param defaultValue .
     * @return value / 指定カラムが存在しない場合は defaultValue
     */
    public static final String getCursorValue(Cursor c, String columnName, String defaultValue) {
        int columnIndex = c.getColumnIndex(columnName);
        // defaultValue applies only when the column is absent, not when its value is NULL.
        if (columnIndex == -1) return defaultValue;
        return c.getString(columnIndex);
    }

    /**
     * カーソルから value を取得します。
     *
     * @param c         カーソル
     * @param columnName     カラム名
     * @param defaultValue .
     * @return value / 指定カラムが存在しない場合は defaultValue
     */
    public static final int getCursorValue(Cursor c, String columnName, int defaultValue) {
        int columnIndex = c.getColumnIndex(columnName);
        if (columnIndex == -1) return defaultValue;
        return c.getInt(columnIndex);
    }

    /**
     * カーソルから value を取得します。
     *
     * @param c         カーソル
     * @param columnName     カラム名
     * @param defaultValue .
     * @return value / 指定カラムが存在しない場合は defaultValue
     */
    public static final long getCursorValue(Cursor c, String columnName, long defaultValue) {
        int columnIndex = c.getColumnIndex(columnName);
        if (columnIndex == -1) return defaultValue;
        return c.getLong(columnIndex);
    }

    /**
     * カーソルから value を取得します。
     *
     * @param c         カーソル
     * @param columnName     カラム名
     * @param defaultValue .
     * @return value / 指定カラムが存在しない場合は defaultValue
     */
    public static final boolean getCursorValue(Cursor c, String columnName, boolean defaultValue) {
        int columnIndex = c.getColumnIndex(columnName);
        if (columnIndex == -1) return defaultValue;
        // Only exactly 1 reads as true. 0, 2 and -1 all read as false.
        return c.getInt(columnIndex) == 1;
    }

    /**
     * カーソルから null かどうか を判定します。
     *
     * @param c .
     * @param columnName    .
     * @return null の時だけ true / 指定カラムが存在しない場合も true
     */
    public static final boolean isNull(Cursor c, String columnName) {
        // A missing column is reported as null too, so callers cannot tell the two cases apart.
        int columnIndex = c.getColumnIndex(columnName);
        if (columnIndex == -1) return true;
        return c.isNull(columnIndex);
    }

    public static boolean isTableExists(SQLiteDatabase db, String tableName) {
        // Returns false for null arguments or a closed database instead of throwing.
        if (tableName == null || db == null || !db.isOpen()) {
            return false;
        }
        // The table name is passed as a bound argument, not concatenated into the SQL text.
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", tableName});
        // COUNT(*) always yields one row, so this only guards an unexpected empty cursor.
        if (!cursor.moveToFirst()) {
            return false;
        }
        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }
}
