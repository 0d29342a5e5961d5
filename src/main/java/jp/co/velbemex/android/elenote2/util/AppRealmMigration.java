/*
 * Upgrades an on-device Realm database from any older schema version to the current layout by
 * adding classes and fields and giving rows that already exist their starting values. The single
 * migrate method runs a chain of version-gated blocks in ascending order. Because each later block
 * tests "oldVersion < N", a database at version 2 runs the blocks for 3 through 7, and one at
 * version 0 runs all of them. Each block works on the schema left by the blocks before it, so
 * later steps depend on classes and fields that earlier steps or earlier schemas supplied.
 * Defaults for the event label style fields come from the int codes of the viewsetting.font enums
 * and from packed ARGB colors built with android.graphics.Color.
 */
package jp.co.velbemex.android.elenote2.util;

import android.graphics.Color;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;

/**
 * Stateless migration callback that Realm calls when the stored schema version is older than the
 * configured one. All changes go through the DynamicRealm and name classes and fields by string,
 * so renaming a model class or field elsewhere needs the matching string changed here too.
 */
public class AppRealmMigration implements RealmMigration {
    /**
     * Applies every pending step in order on the given realm. Each step adds a field with
     * addField, which gives every existing row that type's default: false, 0, or null for a String
     * added without REQUIRED. Where a different starting value is wanted, the step then calls
     * transform, which runs apply once for each stored object of that class. Adding a field name
     * that already exists throws, and schema.get returns null for an absent class, which makes the
     * chained call throw. The version tests therefore have to keep each block to one run per
     * database.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // One schema handle is shared by all blocks, so a class or field added in one block is
        // already visible to the next block in the same call.
        RealmSchema schema = realm.getSchema();

        // Only a version 0 database takes this block; for non-negative versions this test picks
        // the same databases as "oldVersion < 1".
        if(oldVersion == 0) {
            // addField alone would leave isVisibleHeader false on every stored weekly widget, so
            // the transform is what sets it to true for all widgets saved before the field
            // existed.
            schema.get("WeeklyWidgetConfig")
                    .addField("isVisibleHeader", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Runs once per WeeklyWidgetConfig row; an empty table means apply is
                            // never called and the block still succeeds.
                            obj.setBoolean("isVisibleHeader", true);
                        }
                    });
        }
        // Versions 0 and 1 both take this block, so a version 0 database gets isVisibleHeader and
        // these two PackRealmData fields in the same call.
        if(oldVersion < 2) {
            // Every PackRealmData row already stored starts with isAllFree false.
            schema.get("PackRealmData")
                    .addField("isAllFree", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Same value for every row; nothing from the existing object is read.
                            obj.setBoolean("isAllFree", false);
                        }
                    });
            // A second addField and transform pass over all PackRealmData rows for isAutoRenewing;
            // each transform walks the whole table on its own.
            schema.get("PackRealmData")
                    .addField("isAutoRenewing", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Every existing pack starts with isAutoRenewing false.
                            obj.setBoolean("isAutoRenewing", false);
                        }
                    });
        }
        if(oldVersion < 3) {
            // addField would leave bitmapSize at 0 on existing monthly widgets, so the transform
            // writes 80 instead.
            schema.get("MonthlyWidgetConfig")
                    .addField("bitmapSize", int.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // The 80 is written unconditionally; no per-row value decides it.
                            obj.setInt("bitmapSize", 80);
                        }
                    });

            // Weekly widgets get the same bitmapSize of 80 as monthly ones, so both kinds start
            // from one size after the upgrade.
            schema.get("WeeklyWidgetConfig")
                    .addField("bitmapSize", int.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt("bitmapSize", 80);
                        }
                    });

            schema.get("TodoWidgetConfig")
                    .addField("showOnlyToday", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("showOnlyToday", true);
                        }
                    });
        }
        // Versions 0 to 3. Creates two classes if they are missing, then adds a bold flag to the
        // calendar font setting and to four widget config classes.
        if(oldVersion < 4) {
            // schema.create throws if the class already exists, so the null check lets this step
            // run on a file where the class is already present. The version 6 block later adds
            // many fields to this class, so it has to exist by then, either from here or from the
            // old schema.
            if(schema.get("EventListWidgetConfig") == null) {
                // The long id primary key makes Realm reject a second row with the same id. The
                // primitive fields are non-null even without REQUIRED, and the two String group
                // fields are nullable.
                schema.create("EventListWidgetConfig")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("appwidgetId", long.class)
                        .addField("googleGroup", String.class)
                        .addField("localGroup", String.class)
                        .addField("color", int.class)
                        .addField("transparency", int.class)
                        .addField("rokuyo", boolean.class)
                        .addField("fontSize", int.class)
                        .addField("eventRange", int.class)
                        .addField("isBold", boolean.class);
            }

            // Same guard as above: the class is created only when schema.get finds no class of
            // that name.
            if(schema.get("TempEventListWidget") == null) {
                // Keyed by appwidgetId, so there is at most one row per widget id. columnType and
                // heightType are plain ints with no default written here.
                schema.create("TempEventListWidget")
                        .addField("appwidgetId", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("columnType", int.class)
                        .addField("heightType", int.class);
            }

            // eventFontBold starts false on every stored font setting row, and the isBold flags
            // added to the widget configs below also start false.
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventFontBold", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("eventFontBold", false);
                        }
                    });

            schema.get("MonthlyWidgetConfig")
                    .addField("isBold", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("isBold", false);
                        }
                    });

            schema.get("WeeklyWidgetConfig")
                    .addField("isBold", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("isBold", false);
                        }
                    });

            // TodayWidgetConfig must already exist in the old schema. Unlike
            // EventListWidgetConfig, it is not created here, and a missing class makes this chain
            // throw.
            schema.get("TodayWidgetConfig")
                    .addField("isBold", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("isBold", false);
                        }
                    });

            schema.get("TodoWidgetConfig")
                    .addField("isBold", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("isBold", false);
                        }
                    });
        }
        // Versions 0 to 4. Adds two fields to MonthlyWidgetConfig only.
        if(oldVersion < 5) {
            // Existing monthly widgets get showMonth 1 rather than the 0 addField would leave.
            schema.get("MonthlyWidgetConfig")
                    .addField("showMonth", int.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt("showMonth", 1);
                        }
                    });

            // currentTime is declared long; the transform below writes 0 into it through setInt,
            // so every upgraded row holds zero.
            schema.get("MonthlyWidgetConfig")
                    .addField("currentTime", long.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt("currentTime", 0);
                        }
                    });
        }

        // Versions 0 to 5. Adds event label style fields to the calendar font setting and to four
        // widget config classes, in three groups of seven: not-all-day, all-day and holiday
        // events. All addField calls come before any transform, because setInt on a field not yet
        // in the schema throws.
        if (oldVersion < 6) {
            // Each int field here is added with REQUIRED, so it reads as 0 on existing rows until
            // a transform further down writes it.
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventLabelTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBackgroundTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBackgroundColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBorderTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBorderColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventFontColorTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventFontColorNotAllday", int.class, FieldAttribute.REQUIRED);

            // The all-day group mirrors the not-all-day group field for field: label type,
            // background type and color, border type and color, font color type and font color.
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventLabelTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBackgroundTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBackgroundColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBorderTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBorderColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventFontColorTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventFontColorAllday", int.class, FieldAttribute.REQUIRED);

            // The holiday group has the same seven fields again, with the Holiday suffix.
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventLabelTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBackgroundTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBackgroundColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBorderTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventBorderColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventFontColorTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("eventFontColorHoliday", int.class, FieldAttribute.REQUIRED);

            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("todoFontColor", int.class, FieldAttribute.REQUIRED);

            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("dailyEventFontColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("dailyEventFontColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("dailyEventFontColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("dailyEventFontColorTodo", int.class, FieldAttribute.REQUIRED);

            // yearMonthFontColor, menuFontColor and monthDowFontColor are not written by the
            // transform for this class, so upgraded rows keep the 0 from addField.
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("yearMonthFontColor", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("menuFontColor", int.class, FieldAttribute.REQUIRED);
            // String fields are added without REQUIRED, so they are nullable, and every upgraded
            // row holds null in them until something writes a value. Code reading these fields
            // meets null on old data.
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("yearMonthFont", String.class);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("menuFont", String.class);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("yearMonthFontName", String.class);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("menuFontName", String.class);

            // The monthDow fields follow the same rule: the int color starts at 0, and the name
            // and path strings start as null.
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("monthDowFontColor", int.class, FieldAttribute.REQUIRED);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("monthDowFontName", String.class);
            schema.get("CalendarViewFontSettingRealmObject")
                    .addField("monthDowFontPath", String.class);

            // EventListWidgetConfig
            schema.get("EventListWidgetConfig")
                    .addField("eventLabelTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            // EventListWidgetConfig is present here either from the old schema or from the version
            // 4 block. If it were absent, schema.get would return null and this chain would throw.
            schema.get("EventListWidgetConfig")
                    .addField("eventBackgroundTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBackgroundColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBorderTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBorderColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventFontColorTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventFontColorNotAllday", int.class, FieldAttribute.REQUIRED);

            // All-day group for the event list widget, with the same seven field names as on the
            // calendar font setting.
            schema.get("EventListWidgetConfig")
                    .addField("eventLabelTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBackgroundTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBackgroundColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBorderTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBorderColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventFontColorTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventFontColorAllday", int.class, FieldAttribute.REQUIRED);

            // Holiday group for the event list widget.
            schema.get("EventListWidgetConfig")
                    .addField("eventLabelTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBackgroundTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBackgroundColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBorderTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventBorderColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventFontColorTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("EventListWidgetConfig")
                    .addField("eventFontColorHoliday", int.class, FieldAttribute.REQUIRED);

            schema.get("EventListWidgetConfig")
                    .addField("todoFontColor", int.class, FieldAttribute.REQUIRED);

            // Nullable font name and path strings, which are null on every upgraded row.
            schema.get("EventListWidgetConfig")
                    .addField("eventFontName", String.class);
            schema.get("EventListWidgetConfig")
                    .addField("eventFontPath", String.class);

            // MonthlyWidgetConfig
            schema.get("MonthlyWidgetConfig")
                    .addField("eventLabelTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBackgroundTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBackgroundColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBorderTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBorderColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontColorTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontColorNotAllday", int.class, FieldAttribute.REQUIRED);

            schema.get("MonthlyWidgetConfig")
                    .addField("eventLabelTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBackgroundTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBackgroundColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBorderTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBorderColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontColorTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontColorAllday", int.class, FieldAttribute.REQUIRED);

            schema.get("MonthlyWidgetConfig")
                    .addField("eventLabelTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBackgroundTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBackgroundColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBorderTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventBorderColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontColorTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontColorHoliday", int.class, FieldAttribute.REQUIRED);

            schema.get("MonthlyWidgetConfig")
                    .addField("todoFontColor", int.class, FieldAttribute.REQUIRED);

            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontName", String.class);
            schema.get("MonthlyWidgetConfig")
                    .addField("eventFontPath", String.class);

            // TodayWidgetConfig
            schema.get("TodayWidgetConfig")
                    .addField("eventLabelTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            // TodayWidgetConfig gets the same 24 fields, in the same order.
            schema.get("TodayWidgetConfig")
                    .addField("eventBackgroundTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBackgroundColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBorderTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBorderColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventFontColorTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventFontColorNotAllday", int.class, FieldAttribute.REQUIRED);

            schema.get("TodayWidgetConfig")
                    .addField("eventLabelTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBackgroundTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBackgroundColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBorderTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBorderColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventFontColorTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventFontColorAllday", int.class, FieldAttribute.REQUIRED);

            schema.get("TodayWidgetConfig")
                    .addField("eventLabelTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBackgroundTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBackgroundColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBorderTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventBorderColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventFontColorTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("TodayWidgetConfig")
                    .addField("eventFontColorHoliday", int.class, FieldAttribute.REQUIRED);

            schema.get("TodayWidgetConfig")
                    .addField("todoFontColor", int.class, FieldAttribute.REQUIRED);

            schema.get("TodayWidgetConfig")
                    .addField("eventFontName", String.class);
            schema.get("TodayWidgetConfig")
                    .addField("eventFontPath", String.class);

            // WeeklyWidgetConfig
            schema.get("WeeklyWidgetConfig")
                    .addField("eventLabelTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            // WeeklyWidgetConfig gets the same 24 fields.
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBackgroundTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBackgroundColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBorderTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBorderColorNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontColorTypeNotAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontColorNotAllday", int.class, FieldAttribute.REQUIRED);

            schema.get("WeeklyWidgetConfig")
                    .addField("eventLabelTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBackgroundTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBackgroundColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBorderTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBorderColorAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontColorTypeAllday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontColorAllday", int.class, FieldAttribute.REQUIRED);

            schema.get("WeeklyWidgetConfig")
                    .addField("eventLabelTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBackgroundTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBackgroundColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBorderTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventBorderColorHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontColorTypeHoliday", int.class, FieldAttribute.REQUIRED);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontColorHoliday", int.class, FieldAttribute.REQUIRED);

            schema.get("WeeklyWidgetConfig")
                    .addField("todoFontColor", int.class, FieldAttribute.REQUIRED);

            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontName", String.class);
            schema.get("WeeklyWidgetConfig")
                    .addField("eventFontPath", String.class);

            // This transform reads eventFontColor, which this migration never adds. That field
            // must already exist on CalendarViewFontSettingRealmObject in the old schema, or
            // getInt throws. Each row's old font color seeds every new per-kind and daily font
            // color, so the text color stored before the upgrade carries over.
            schema.get("CalendarViewFontSettingRealmObject")
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Not-all-day defaults are the LABEL label type, GROUP background and
                            // border types, and COLOR font color type. getValue stores each enum
                            // constant as its int code.
                            obj.setInt("eventLabelTypeNotAllday", EventLabelType.LABEL.getValue());
                            obj.setInt("eventBackgroundTypeNotAllday", EventLabelBackgroundType.GROUP.getValue());
                            // Color.argb(0xFF, 0, 0, 0) packs opaque black, 0xFF000000, which as a
                            // Java int is -16777216. The border color on the next lines packs all
                            // zeros, so it is stored as 0.
                            obj.setInt("eventBackgroundColorNotAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeNotAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorNotAllday", Color.argb(0x00, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeNotAllday", EventLabelColorType.COLOR.getValue());
                            // The value is copied from the same row. For example, an
                            // eventFontColor of 0xFFFFFFFF (white, int -1) leaves -1 in
                            // eventFontColorNotAllday.
                            obj.setInt("eventFontColorNotAllday", obj.getInt("eventFontColor"));

                            // All-day defaults use the WHOLE label type instead of LABEL, with
                            // GROUP background and border types.
                            obj.setInt("eventLabelTypeAllday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeAllday", EventLabelBackgroundType.GROUP.getValue());
                            // Alpha 0x4D is 77 of 255, about 30 percent opacity, so the stored
                            // background is translucent black, 0x4D000000. The all-day border on
                            // the following lines is opaque black.
                            obj.setInt("eventBackgroundColorAllday", Color.argb(0x4D, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeAllday", EventLabelColorType.COLOR.getValue());
                            obj.setInt("eventFontColorAllday", obj.getInt("eventFontColor"));

                            // Holiday defaults switch the background and border types from GROUP
                            // to COLOR and pair them with red tones.
                            obj.setInt("eventLabelTypeHoliday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeHoliday", EventLabelBackgroundType.COLOR.getValue());
                            // 0x4DFF0000 is red at about 30 percent opacity, the translucent match
                            // of the Color.RED border, 0xFFFF0000, written two lines below.
                            obj.setInt("eventBackgroundColorHoliday", Color.argb(0x4D, 0xFF, 0x00, 0x00));
                            obj.setInt("eventBorderTypeHoliday", EventLabelBorderType.COLOR.getValue());
                            obj.setInt("eventBorderColorHoliday", Color.RED);
                            obj.setInt("eventFontColorTypeHoliday", EventLabelColorType.COLOR.getValue());
                            obj.setInt("eventFontColorHoliday", obj.getInt("eventFontColor"));

                            // With this line and the four daily lines below, eight font color
                            // fields on each row end up equal to the old eventFontColor.
                            obj.setInt("todoFontColor", obj.getInt("eventFontColor"));

                            obj.setInt("dailyEventFontColorNotAllday", obj.getInt("eventFontColor"));
                            obj.setInt("dailyEventFontColorAllday", obj.getInt("eventFontColor"));
                            obj.setInt("dailyEventFontColorHoliday", obj.getInt("eventFontColor"));
                            obj.setInt("dailyEventFontColorTodo", obj.getInt("eventFontColor"));
                        }
                    });

            schema.get("EventListWidgetConfig")
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Not-all-day: LABEL type with GROUP background and border, as for the
                            // font setting.
                            obj.setInt("eventLabelTypeNotAllday", EventLabelType.LABEL.getValue());
                            obj.setInt("eventBackgroundTypeNotAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorNotAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeNotAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorNotAllday", Color.argb(0x00, 0x00, 0x00, 0x00));
                            // The font color type is set to COLOR, while the matching color field
                            // is left at its addField value.
                            obj.setInt("eventFontColorTypeNotAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeAllday", EventLabelType.WHOLE.getValue());
                            // All-day background and border types are GROUP, with translucent
                            // black and opaque black as the stored colors.
                            obj.setInt("eventBackgroundTypeAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorAllday", Color.argb(0x4D, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeHoliday", EventLabelType.WHOLE.getValue());
                            // Holiday background and border types are COLOR, with translucent red
                            // and Color.RED.
                            obj.setInt("eventBackgroundTypeHoliday", EventLabelBackgroundType.COLOR.getValue());
                            obj.setInt("eventBackgroundColorHoliday", Color.argb(0x4D, 0xFF, 0x00, 0x00));
                            obj.setInt("eventBorderTypeHoliday", EventLabelBorderType.COLOR.getValue());
                            obj.setInt("eventBorderColorHoliday", Color.RED);
                            obj.setInt("eventFontColorTypeHoliday", EventLabelColorType.COLOR.getValue());
                        }
                    });

            // Monthly widget rows get exactly the values written for EventListWidgetConfig.
            schema.get("MonthlyWidgetConfig")
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt("eventLabelTypeNotAllday", EventLabelType.LABEL.getValue());
                            obj.setInt("eventBackgroundTypeNotAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorNotAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeNotAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorNotAllday", Color.argb(0x00, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeNotAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeAllday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorAllday", Color.argb(0x4D, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeHoliday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeHoliday", EventLabelBackgroundType.COLOR.getValue());
                            obj.setInt("eventBackgroundColorHoliday", Color.argb(0x4D, 0xFF, 0x00, 0x00));
                            obj.setInt("eventBorderTypeHoliday", EventLabelBorderType.COLOR.getValue());
                            obj.setInt("eventBorderColorHoliday", Color.RED);
                            obj.setInt("eventFontColorTypeHoliday", EventLabelColorType.COLOR.getValue());
                        }
                    });

            // Today widget rows get the same values.
            schema.get("TodayWidgetConfig")
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt("eventLabelTypeNotAllday", EventLabelType.LABEL.getValue());
                            obj.setInt("eventBackgroundTypeNotAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorNotAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeNotAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorNotAllday", Color.argb(0x00, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeNotAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeAllday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorAllday", Color.argb(0x4D, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeHoliday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeHoliday", EventLabelBackgroundType.COLOR.getValue());
                            obj.setInt("eventBackgroundColorHoliday", Color.argb(0x4D, 0xFF, 0x00, 0x00));
                            obj.setInt("eventBorderTypeHoliday", EventLabelBorderType.COLOR.getValue());
                            obj.setInt("eventBorderColorHoliday", Color.RED);
                            obj.setInt("eventFontColorTypeHoliday", EventLabelColorType.COLOR.getValue());
                        }
                    });

            // Weekly widget rows get the same values. The four widget transforms and the font
            // setting transform repeat one set of defaults, so changing one default here means
            // changing it in all five.
            schema.get("WeeklyWidgetConfig")
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt("eventLabelTypeNotAllday", EventLabelType.LABEL.getValue());
                            obj.setInt("eventBackgroundTypeNotAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorNotAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeNotAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorNotAllday", Color.argb(0x00, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeNotAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeAllday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeAllday", EventLabelBackgroundType.GROUP.getValue());
                            obj.setInt("eventBackgroundColorAllday", Color.argb(0x4D, 0x00, 0x00, 0x00));
                            obj.setInt("eventBorderTypeAllday", EventLabelBorderType.GROUP.getValue());
                            obj.setInt("eventBorderColorAllday", Color.argb(0xFF, 0x00, 0x00, 0x00));
                            obj.setInt("eventFontColorTypeAllday", EventLabelColorType.COLOR.getValue());

                            obj.setInt("eventLabelTypeHoliday", EventLabelType.WHOLE.getValue());
                            obj.setInt("eventBackgroundTypeHoliday", EventLabelBackgroundType.COLOR.getValue());
                            obj.setInt("eventBackgroundColorHoliday", Color.argb(0x4D, 0xFF, 0x00, 0x00));
                            obj.setInt("eventBorderTypeHoliday", EventLabelBorderType.COLOR.getValue());
                            obj.setInt("eventBorderColorHoliday", Color.RED);
                            obj.setInt("eventFontColorTypeHoliday", EventLabelColorType.COLOR.getValue());
                        }
                    });

            // Created only when absent, like the version 4 classes. Its color fields are long,
            // while the config classes store colors as int. Widening an int ARGB value
            // sign-extends, so opaque black, int -16777216, becomes long -16777216, not
            // 4278190080.
            if(schema.get("EventLabelSettingRealmObject") == null) {
                    // id is the primary key. templateName is a nullable String, and the remaining
                    // fields are non-null primitives.
                    schema.create("EventLabelSettingRealmObject")
                            .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                            .addField("eventTextColor", long.class)
                            .addField("eventLabelType", int.class)
                            .addField("eventLabelBackgroundType", int.class)
                            .addField("eventLabelBorderType", int.class)
                            .addField("eventLabelColorType", int.class)
                            .addField("backgroundColor", long.class)
                            .addField("borderColor", long.class)
                            .addField("templateName", String.class)
                            .addField("isEditable", boolean.class);
            }

            schema.get("TodoWidgetConfig")
                    .addField("eventFontName", String.class)
                    .addField("todoFontColor", int.class, FieldAttribute.REQUIRED)
                    .addField("eventFontPath", String.class);
        }

        // Versions 0 to 6. Only creates classes, so no existing row is rewritten in this step.
        if (oldVersion < 7) {
            // Guarded like the other creates, so this step also runs on a file that already has
            // the class.
            if(schema.get("CalendarGroupColorRealmObject") == null) {
                // There is no primary key, so Realm does not stop several rows from sharing one
                // groupId; groupId is a nullable String.
                schema.create("CalendarGroupColorRealmObject")
                        .addField("groupId", String.class)
                        .addField("color", int.class);
            }

            // Created only if missing, for the same reason as the classes above.
            if(schema.get("ShortcutSettingRealmObject") == null) {
                // index is the primary key, so each index value appears in at most one row. order
                // is a separate non-key int, so it may repeat or change while index stays fixed.
                schema.create("ShortcutSettingRealmObject")
                        .addField("index", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("checked", boolean.class)
                        .addField("order", int.class);
            }
        }
    }
}
