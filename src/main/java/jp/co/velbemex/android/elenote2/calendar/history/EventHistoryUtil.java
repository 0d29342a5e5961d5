/*
 * Reads and writes input history records in Realm; each method opens its own Realm through
 * RealmUtil and closes it before returning. The save methods look for a record of a fixed type
 * with the same text, and title records (type 1) must also match the color. A matching record only
 * gets its lastUsed time set to now; otherwise a new record with a fresh id and the current time
 * is written. Location and memo records use types 3 and 5 and store no color or icon. The lookup
 * by id returns a detached copy so callers can use it after the Realm is closed.
 */
package jp.co.velbemex.android.elenote2.calendar.history;

import android.content.Context;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class EventHistoryUtil {

  public EventHistoryUtil() {
  }

  /**
   * イベント入力履歴情報をidで取得する
   */
  public static EventHistoryRealmObject getEvenHistoryObjectFromId(Context context, long id) {

    // An id of -1 returns null without opening a Realm, and an id with no record also yields null.
    if (id == -1) {
      return null;
    } else {
      Realm realm = RealmUtil.getInstance(context);
      EventHistoryRealmObject result = realm.where(EventHistoryRealmObject.class).equalTo("id", id)
          .findFirst();
      // The copy is taken before the close, since a managed object cannot be read after its Realm
      // closes.
      EventHistoryRealmObject obj = result == null ? null : EventHistoryUtil.copyEventHistoryRealmObject(result);
      RealmUtil.close(realm);

      return obj;
    }
  }

  /**
   * イベントのタイトル入力履歴をRealmに保存、ようはなければ追加する
   */
  public static void saveEventTitleHistory(Context context, String text, Integer color, long iconId) {
    Realm realm = RealmUtil.getInstance(context);
    // Color is part of the match, so the same text with color 1 and color 2 gives two records. The
    // icon id is not part of the match, so an existing record keeps its old icon.
    EventHistoryRealmObject obj = realm.where(EventHistoryRealmObject.class).equalTo("type", 1)
        .equalTo("text", text).equalTo("color", color).findFirst();
    if (obj == null) {
      // テキストが見つからないので履歴に保存
      EventHistoryRealmObject newobj = new EventHistoryRealmObject();
      // The new id is drawn before the transaction starts. copyToRealmOrUpdate then inserts the
      // record, or overwrites one that has that id.
      newobj.setId(RealmAutoIncrement.newId(realm, EventHistoryRealmObject.class));
      newobj.setText(text);
      newobj.setLastUsed(System.currentTimeMillis());
      newobj.setType(1);
      newobj.setColor(color);
      newobj.setIconId(iconId);
      realm.beginTransaction();
      realm.copyToRealmOrUpdate(newobj);
      realm.commitTransaction();
    } else {
      // 最終追加時間を更新
      realm.beginTransaction();
      // Only the timestamp changes, which moves the entry to the top when the list is sorted by
      // lastUsed descending.
      obj.setLastUsed(System.currentTimeMillis());
      realm.commitTransaction();
    }

    RealmUtil.close(realm);
  }

  /**
   * イベントのLocation入力履歴をRealmに保存、ようはなければ追加する
   */
  public static void saveEventLocationHistory(Context context, String text) {
    Realm realm = RealmUtil.getInstance(context);
    EventHistoryRealmObject obj = realm.where(EventHistoryRealmObject.class).equalTo("type", 3)
        .equalTo("text", text).findFirst();
    if (obj == null) {
      // テキストが見つからないので履歴に保存
      EventHistoryRealmObject newobj = new EventHistoryRealmObject();
      newobj.setId(RealmAutoIncrement.newId(realm, EventHistoryRealmObject.class));
      newobj.setText(text);
      newobj.setLastUsed(System.currentTimeMillis());
      newobj.setType(3);
      realm.beginTransaction();
      realm.copyToRealmOrUpdate(newobj);
      realm.commitTransaction();
    } else {
      // 最終追加時間を更新
      realm.beginTransaction();
      obj.setLastUsed(System.currentTimeMillis());
      realm.commitTransaction();
    }

    RealmUtil.close(realm);
  }

  /**
   * イベントのMemo入力履歴をRealmに保存、ようはなければ追加する
   */
  public static void saveEventMemoHistory(Context context, String text) {
    Realm realm = RealmUtil.getInstance(context);
    EventHistoryRealmObject obj = realm.where(EventHistoryRealmObject.class).equalTo("type", 5)
        .equalTo("text", text).findFirst();
    if (obj == null) {
      // テキストが見つからないので履歴に保存
      EventHistoryRealmObject newobj = new EventHistoryRealmObject();
      newobj.setId(RealmAutoIncrement.newId(realm, EventHistoryRealmObject.class));
      newobj.setText(text);
      newobj.setLastUsed(System.currentTimeMillis());
      newobj.setType(5);
      realm.beginTransaction();
      realm.copyToRealmOrUpdate(newobj);
      realm.commitTransaction();
    } else {
      // 最終追加時間を更新
      realm.beginTransaction();
      obj.setLastUsed(System.currentTimeMillis());
      realm.commitTransaction();
    }

    RealmUtil.close(realm);
  }

  /**
   * EventHistoryRealmObjectのcopyを作成
   */
  private static EventHistoryRealmObject copyEventHistoryRealmObject(EventHistoryRealmObject src) {
    // Builds an unmanaged object holding all six fields, so it keeps its values after the Realm is
    // closed.
    EventHistoryRealmObject dstObj = new EventHistoryRealmObject();
    dstObj.setId(src.getId());
    dstObj.setText(src.getText());
    dstObj.setLastUsed(src.getLastUsed());
    dstObj.setType(src.getType());
    dstObj.setColor(src.getColor());
    dstObj.setIconId(src.getIconId());
    return dstObj;
  }
}
