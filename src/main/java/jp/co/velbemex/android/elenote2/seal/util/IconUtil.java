/*
 * Manages the links between calendar events and icon images in Realm. Each link is keyed by event
 * id together with a save-location flag, so one event can hold a separate icon for each location.
 * Lookups by event id use the flag from the current app setting, except where saveRelationObject
 * is given one. Readers return strings or unmanaged copies that outlive their Realm. A linked icon
 * is only flagged as deleted, and removeRelationObject deletes its file and record once its last
 * link goes.
 */
package jp.co.velbemex.android.elenote2.seal.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.BroadcastUtil;

public class IconUtil {
    /**
     * Field names used in queries; KEY_ICON_ID follows the relation's icon link to that icon's id.
     */
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_ID = "id";
    public static final String KEY_ICON_ID = "icon.id";
    /**
     * Returns the file path that was copied onto the relation when it was saved, or null when the
     * event has no icon for the current save location.
     */
    public static String getIconPath(Context context, long eventId) {
        Realm realm = RealmUtil.getInstance(context);
        RelationIconRealmObject iconObject = realm.where(RelationIconRealmObject.class)
                .equalTo(KEY_EVENT_ID, eventId)
                .equalTo("isSaveLocationGoogle", ApplicationSettingUtil.isSaveLocationGoogle(context))
                .findFirst();
        String path = null;
        if (iconObject != null) {
            path = iconObject.getFilePath();
        }
        RealmUtil.close(realm);

        return path;
    }

    /**
     * Uses the caller's Realm and leaves it open; the result is an unmanaged copy of the linked
     * icon, or null when no link exists.
     */
    public static IconRealmObject getIconData(Realm mRealm, Context context, long eventId) {
        RelationIconRealmObject iconRealmObject = mRealm.where(RelationIconRealmObject.class)
                .equalTo(KEY_EVENT_ID, eventId)
                .equalTo("isSaveLocationGoogle", ApplicationSettingUtil.isSaveLocationGoogle(context))
                .findFirst();
        IconRealmObject newObject = null;
        if (iconRealmObject != null) {
            newObject = copyIconData(iconRealmObject.getIcon());
        }
        return newObject;
    }

    public static IconRealmObject getIconDataFromIconUri(Context context, String iconUri) {
        Realm realm = RealmUtil.getInstance(context);
        IconRealmObject newObject = copyIconData(realm.where(IconRealmObject.class)
                .equalTo("fileUri", iconUri)
                .findFirst());
        RealmUtil.close(realm);
        return newObject;
    }

    public static IconRealmObject getIconDataFromIconId(Context context, long iconId) {
        Realm realm = RealmUtil.getInstance(context);
        IconRealmObject newObject = copyIconData(realm.where(IconRealmObject.class)
                .equalTo(KEY_ID, iconId)
                .findFirst());
        RealmUtil.close(realm);
        return newObject;
    }

    /**
     * Builds an unmanaged IconRealmObject from six fields of the managed one, so the copy can
     * still be read after the source Realm is closed; a null input gives a null result.
     */
    private static IconRealmObject copyIconData(IconRealmObject iconRealmObject) {
        IconRealmObject newObject = null;
        if (iconRealmObject != null) {
            newObject = new IconRealmObject();
            newObject.setId(iconRealmObject.getId());
            newObject.setCreatedDate(iconRealmObject.getCreatedDate());
            newObject.setFileUri(iconRealmObject.getFileUri());
            newObject.setIsDeleted(iconRealmObject.isDeleted());
            newObject.setTabNo(iconRealmObject.getTabNo());
            newObject.setUpdateDate(iconRealmObject.getUpdateDate());
        }
        return newObject;
    }

    /**
     * Opens its own transaction on the caller's Realm. An icon with no links is deleted outright,
     * while a linked one is only flagged, so events keep it until their links are removed.
     */
    public static void removeIconObject(Realm mRealm, IconRealmObject iconRealmObject) {
        mRealm.beginTransaction();
        RealmResults<RelationIconRealmObject> relationResults = mRealm
                .where(RelationIconRealmObject.class)
                .equalTo(KEY_ICON_ID, iconRealmObject.getId())
                .findAll();
        if (relationResults.size() == 0) {
            iconRealmObject.deleteFromRealm();
        } else {
            iconRealmObject.setIsDeleted(true);
        }
        mRealm.commitTransaction();
    }

    public static void removeRelationObject(Context context, long eventId) {
        Realm realm = RealmUtil.getInstance(context);
        realm.beginTransaction();
        RelationIconRealmObject relationIconRealmObject = realm.where(RelationIconRealmObject.class)
                .equalTo(KEY_EVENT_ID, eventId)
                .equalTo("isSaveLocationGoogle", ApplicationSettingUtil.isSaveLocationGoogle(context))
                .findFirst();
        if (relationIconRealmObject != null && relationIconRealmObject.getIcon() != null) {
            // The flag and id are taken before the relation is deleted, since a deleted relation
            // can no longer be read.
            boolean isDeleted = relationIconRealmObject.getIcon().isDeleted();
            long id = relationIconRealmObject.getIcon().getId();

            relationIconRealmObject.deleteFromRealm();
            if (isDeleted) {
                // Counted after the deletion, so an empty result means the flagged icon has lost
                // its last link and its file and record can be removed.
                RealmResults<RelationIconRealmObject> relationResults = realm
                        .where(RelationIconRealmObject.class)
                        .equalTo(KEY_ICON_ID, id)
                        .findAll();
                if (relationResults.size() == 0) {
                    IconRealmObject iconRealmObject = realm.where(IconRealmObject.class).equalTo(KEY_ID, id).findFirst();
                    String path = iconRealmObject.getFileUri();
                    File file = new File(path);
                    file.delete();
                    iconRealmObject.deleteFromRealm();
                }
            }
        }
        realm.commitTransaction();
        RealmUtil.close(realm);
        BroadcastUtil.sendWidgetUpdateBroadcast(context);
    }

    /**
     * Links the icon under the save location taken from the current app setting.
     */
    public static void saveRelationObject(Context context, long eventId, long iconId) {
        saveRelationObject(context, eventId, iconId, ApplicationSettingUtil.isSaveLocationGoogle(context));
    }

    public static void saveRelationObject(Context context, long eventId, long iconId, boolean isSaveLocationGoogle) {
        Realm realm = RealmUtil.getInstance(context);
        // An iconId with no matching icon clears the event's icon: the else branch removes any
        // existing link instead of creating one.
        IconRealmObject iconRealmObject = realm.where(IconRealmObject.class).equalTo(KEY_ID, iconId).findFirst();
        realm.beginTransaction();
        if (iconRealmObject != null) {
            // アイコン指定時
            RelationIconRealmObject relationIconRealmObject = realm.where(RelationIconRealmObject.class)
                    .equalTo(KEY_EVENT_ID, eventId)
                    .equalTo("isSaveLocationGoogle", isSaveLocationGoogle)
                    .findFirst();
            // Reuses the existing link for this event and location, so saving again replaces the
            // icon rather than adding a second link.
            if (relationIconRealmObject == null) {
                relationIconRealmObject = realm.createObject(RelationIconRealmObject.class);
            }
            relationIconRealmObject.setEventId(eventId);
            relationIconRealmObject.setIsSaveLocationGoogle(isSaveLocationGoogle);
            relationIconRealmObject.setIcon(iconRealmObject);
            // The icon's URI is copied onto the link, so getIconPath can return it without
            // following the icon reference.
            relationIconRealmObject.setFilePath(iconRealmObject.getFileUri());
        } else {
            // アイコン削除時
            RelationIconRealmObject relationIconRealmObject = realm.where(RelationIconRealmObject.class)
                    .equalTo(KEY_EVENT_ID, eventId)
                    .equalTo("isSaveLocationGoogle", isSaveLocationGoogle)
                    .findFirst();
            if (relationIconRealmObject != null) {
                relationIconRealmObject.deleteFromRealm();
            }
        }
        realm.commitTransaction();
        RealmUtil.close(realm);
        // Sent after the commit whether a link was set or cleared.
        BroadcastUtil.sendWidgetUpdateBroadcast(context);
    }
}
