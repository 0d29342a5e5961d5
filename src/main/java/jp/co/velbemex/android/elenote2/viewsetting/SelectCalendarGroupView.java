/*
 * Builds a vertical list of every calendar group, with a check box marking whether the group is
 * linked to one calendar view. The links are held in the given RealmList of relation objects.
 * Tapping a row flips its check box and creates or deletes the matching relation inside a Realm
 * transaction, then posts a calendar invalidate event. A final row opens the group settings
 * activity. While attached, the view listens on the default EventBus and rebuilds all rows when
 * groups are invalidated.
 */
package jp.co.velbemex.android.elenote2.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarGroupInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.tutorial.calendargroup.CalendarGroupSettingActivity_;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;

public class SelectCalendarGroupView extends LinearLayout {


    LayoutInflater mLayoutInflater;
    /**
     * The view's links to groups. Each row's checked state is derived from whether this list holds
     * an entry with that row's group id.
     */
    RealmList<RelationCalendarAndGroupRealmObject> mRelationCalendarAndGroupRealmObjects;
    Realm mRealm;
    /**
     * Written into every relation created here, so new links belong to this calendar view.
     */
    long mCalendarViewId;
    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;
    /**
     * Applied to every row's text. It also picks the white or black add icon in initItems.
     */
    int mTextColor = Color.WHITE;
    Typeface typeface;
    /**
     * A pixel size read from resources and used as both the width and height of each group's
     * colour dot.
     */
    int mCircleRadius;


    public SelectCalendarGroupView(Context context,
                                   Realm realm,
                                   RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmObjects,
                                   long calendarViewId,
                                   int textColor,
                                   Typeface typeface) {
        super(context);
        this.setOrientation(VERTICAL);
        this.mTextColor = textColor;
        this.typeface = typeface;
        mCircleRadius = context.getResources().getDimensionPixelSize(R.dimen.menu_group_circle_radius);
        mRelationCalendarAndGroupRealmObjects = relationCalendarAndGroupRealmObjects;
        mRealm = realm;
        mCalendarViewId = calendarViewId;
        mLayoutInflater =LayoutInflater.from(getContext());
        initItems();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attach and detach, so rebuild events reach only a view currently
        // on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Named for EventBus's main-thread delivery, so initItems can touch views safely when group
     * data changes elsewhere.
     */
    public void onEventMainThread(CalendarGroupInvalidateEvent event) {
        initItems();
    }

    View.OnClickListener mAddClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The context must be an Activity, because the activity is started for a result with
            // request code 5 and the "fromMenu" extra set.
            Activity activity = (Activity)getContext();
            Intent intent = new Intent(getContext(), CalendarGroupSettingActivity_.class);
            intent.putExtra("fromMenu", true);
            activity.startActivityForResult(intent, 5);
        }
    };

    View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is set in initItems to the row's group. The check box is flipped first, so
            // the branch below acts on the new state.
            CalendarGroupRealmObject calendarGroupRealmObject = (CalendarGroupRealmObject)v.getTag();
            CheckBox checkBox = (CheckBox)v.findViewById(R.id.chk_select);
            checkBox.setChecked(!checkBox.isChecked());

            // Checking creates a managed relation and appends it to the list. Unchecking looks up
            // the relation by group id and deletes it. Both run inside one transaction.
            mRealm.beginTransaction();
            if (checkBox.isChecked()) {
                RelationCalendarAndGroupRealmObject selectImpl =
                        mRealm.createObject(RelationCalendarAndGroupRealmObject.class);
                selectImpl.setCalendarGroupId(calendarGroupRealmObject.getGroupId());
                selectImpl.setCalendarViewId(mCalendarViewId);

                // Adding to the RealmList is what makes initItems find this link the next time it
                // rebuilds.
                mRelationCalendarAndGroupRealmObjects.add(selectImpl);

            } else {
                // Realm also removes a deleted object from any RealmList that holds it, so the
                // list no longer reports this group as selected.
                RelationCalendarAndGroupRealmObject selectImpl = mRelationCalendarAndGroupRealmObjects
                        .where()
                        .equalTo("calendarGroupId", calendarGroupRealmObject.getGroupId())
                        .findFirst();

                selectImpl.deleteFromRealm();
            }
            mRealm.commitTransaction();
            // Fired after the commit so the calendar redraws with the new group selection.
            EventBus.getDefault().post(new CalendarInvalidateEvent(1));
        }
    };

    private ShapeDrawable createGroupDrawable(){
        ShapeDrawable color = new ShapeDrawable(new OvalShape());
        // Setting the intrinsic size and the bounds to the same value gives a circle instead of a
        // stretched oval.
        color.setIntrinsicHeight(mCircleRadius);
        color.setIntrinsicWidth(mCircleRadius);
        color.setBounds(0, 0, mCircleRadius, mCircleRadius);

        return color;
    }

    private void initItems() {
        // Clears the old rows first, so a rebuild from a group invalidate event does not duplicate
        // them.
        this.removeAllViews();
        mCalendarGroupRealmObjects = GroupLoadManager.getAllGroup(getContext());

        LogUtil.logDebug("SelectCalendarGroupView initItems mCalendarGroupRealmObjects="
                + mCalendarGroupRealmObjects.size()
                + " mRelationCalendarAndGroupRealmObjects="
                + mRelationCalendarAndGroupRealmObjects.size()
                + " mCalendarViewId="
                + mCalendarViewId);

        for (int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
            CalendarGroupRealmObject calendarGroupRealmObject = mCalendarGroupRealmObjects.get(i);
            // Inflated with this as the parent for layout parameters but not attached, since
            // addView adds it at the end of each loop pass.
            View view = mLayoutInflater.inflate(R.layout.list_item_menu_select_group, this, false);
            ImageView colorImageView = (ImageView)view.findViewById(R.id.iv_group_color);
            TextView nameTextView = (TextView)view.findViewById(R.id.tv_name);
            CheckBox checkBox = (CheckBox)view.findViewById(R.id.chk_select);

            nameTextView.setTextColor(mTextColor);
            nameTextView.setTypeface(typeface);

            ShapeDrawable color = createGroupDrawable();
            color.getPaint().setColor(calendarGroupRealmObject.getColor());
            colorImageView.setImageDrawable(color);
            nameTextView.setText(calendarGroupRealmObject.getName());

            // The first relation in the list with this group id decides the check box; no match
            // leaves the box unchecked.
            RelationCalendarAndGroupRealmObject selectImpl = mRelationCalendarAndGroupRealmObjects
                    .where()
                    .equalTo("calendarGroupId", calendarGroupRealmObject.getGroupId())
                    .findFirst();
            checkBox.setChecked(selectImpl != null);

            view.setTag(calendarGroupRealmObject);
            view.setOnClickListener(mItemClickListener);

            this.addView(view);
        }

        // グループ作成
        View v = mLayoutInflater.inflate(R.layout.list_item_menu_create_calendargroup, this, false);
        TextView tv = (TextView)v.findViewById(R.id.tv_add_group);
        tv.setTextColor(mTextColor);
        tv.setTypeface(typeface);
        // Only an exact Color.WHITE text colour gets the white add icon. Any other colour gets the
        // black one.
        if (mTextColor == Color.WHITE)
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_new_white, 0, 0, 0);
        else
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_new_black, 0, 0, 0);
        v.setOnClickListener(mAddClickListener);
        this.addView(v);
    }
}
