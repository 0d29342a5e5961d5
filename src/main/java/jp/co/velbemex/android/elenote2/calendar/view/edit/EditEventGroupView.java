/*
 * A compound view that shows the selected calendar group as a name and a coloured circle, and lets
 * the user pick another group from a dialog. It loads the editable groups through
 * GroupLoadManager.getEditableGroup and selects the first. setCalendarViewId narrows that list to
 * the groups linked to a calendar view, and setCurrentGroupId selects a group by id, with an
 * optional access check. The dialog adapter reads the same list, so narrowing it also narrows the
 * choices. The current group is what the getters report, and each change notifies the registered
 * listener.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;

public class EditEventGroupView extends LinearLayout {

	TextView mNameTv;
	ImageView mGroupIv;

	/**
	 * This is null when no group is selected; the getters then return -1 or null.
	 */
	CalendarGroupRealmObject mCurrentCalendarGroupRealmObject;
	List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;

	OnGroupChangeListener mOnGroupChangeListener;

	/**
	 * Used as both the width and the height of every group circle, in pixels.
	 */
	int mCircleRadius;

	public interface OnGroupChangeListener {
	    public void onGroupChanged();
	}

	public EditEventGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);

		initLayout();

		mNameTv = (TextView)findViewById(R.id.tv_group);
		mGroupIv = (ImageView)findViewById(R.id.iv_group_color);

		mCircleRadius = getResources().getDimensionPixelSize(R.dimen.event_edit_group_circle_radius_);

		initCalendarGroup();
		setOnClickListener(mOnClickListener);

	}

	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_edit_event_group, this, true);
	}


	/**
	 * カレンダービューIDから、カレンダーグループを決定する
     */
	public void setCalendarViewId(long calendarViewId) {
        // The Realm stays open while the relation list is queried and is closed before the view is
        // redrawn.
        Realm realm = RealmUtil.getInstance(getContext());

        // このカレンダービューで表示可能なリストを取得する
        RealmList<RelationCalendarAndGroupRealmObject> relation = CalendarViewHelper.findCalendarView(realm, calendarViewId)
                .getRelationCalendarAndGroupRealmList();

        // mCalendarGroupRealmObjectsの中にrelationに含まれないカレンダーグループは削除する
        for(int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
            RelationCalendarAndGroupRealmObject result = relation.where().equalTo("calendarGroupId",
                    Long.valueOf(mCalendarGroupRealmObjects.get(i).getGroupId())).findFirst();
            if(result == null) {
                // 見つからないので１つ 削除する
                mCalendarGroupRealmObjects.remove(i);
                i--;
            }
        }

        // The first remaining group becomes current, or null when none remain. With null,
        // the name is blanked and the default colour is shown.
        if(mCalendarGroupRealmObjects.size() > 0){
            mCurrentCalendarGroupRealmObject = mCalendarGroupRealmObjects.get(0);
        } else {
            mCurrentCalendarGroupRealmObject = null;
            // This draws the blank name and the default colour; the updateCurrentGroupView call
            // below then returns early because the current group is null.
            setCurrentGroupId(-1, false);
        }

        RealmUtil.close(realm);
        updateCurrentGroupView();
    }

    public void setOnGroupChangeListener(OnGroupChangeListener listener) {
        mOnGroupChangeListener = listener;
    }

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	/**
	 * Opens a list dialog over the editable groups. The tapped position indexes the same list the
	 * adapter was built on.
	 */
	OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			AlertDialog.Builder adb = null;
			adb = new AlertDialog.Builder(getContext(),  R.style.MyAlertDialogStyle);

			adb.setTitle(R.string.title_group);

			adb.setAdapter(new EditGroupAdapter(getContext()), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				    mCurrentCalendarGroupRealmObject = mCalendarGroupRealmObjects.get(which);
				    updateCurrentGroupView();
				}
			});
			adb.create().show();
		}
	};

	/**
	 * Returns early for a null group, so the listener is notified only when a group is set. The
	 * listener runs before the name and circle are updated, and it runs even when the same group
	 * is chosen again.
	 */
	private void updateCurrentGroupView() {
        if(mCurrentCalendarGroupRealmObject == null) {
            return;
        }
        if(mOnGroupChangeListener != null) {
            mOnGroupChangeListener.onGroupChanged();
        }

	    mNameTv.setText(mCurrentCalendarGroupRealmObject.getName());
	    ShapeDrawable color = createGroupDrawable();
	    color.getPaint().setColor(mCurrentCalendarGroupRealmObject.getColor());
	    mGroupIv.setImageDrawable(color);
	}


	private void initCalendarGroup() {
		// When the list is empty, the current group stays null and the name and circle keep what
		// the layout inflated.
		mCalendarGroupRealmObjects = GroupLoadManager.getEditableGroup(getContext());
        if(mCalendarGroupRealmObjects.size() > 0){
		    mCurrentCalendarGroupRealmObject = mCalendarGroupRealmObjects.get(0);
        }
		updateCurrentGroupView();
	}

	/**
	 * With editCheck, the id is accepted only if it is in the editable list with an access level
	 * of at least 600. Otherwise the first listed group's id is used, or -1 when the list is
	 * empty.
	 */
	public void setCurrentGroupId(long groupId, boolean editCheck) {

		// 編集可能かどうかをチェックする
		if(editCheck){
			// 編集可能かどうかをチェックする
			boolean editable = false;
			for(int i = 0; i < mCalendarGroupRealmObjects.size(); i++){
				if(mCalendarGroupRealmObjects.get(i).getGroupId() == groupId &&  mCalendarGroupRealmObjects.get(i).getAccessLevel() >= 600) {
					editable = true;
				}
			}
			if(editable == false){

				if(mCalendarGroupRealmObjects.size() != 0) {
					groupId = mCalendarGroupRealmObjects.get(0).getGroupId();
				} else {
					groupId = -1;
				}
			}
		}

		// Id -1 shows a blank name and a fixed default colour and returns. The current group is
		// left unchanged.
		if(groupId == -1) {
			// 編集可能なグループが無いので、一時的にデフォルトカラーを設定する
            mNameTv.setText(" ");
            ShapeDrawable color = createGroupDrawable();
            color.getPaint().setColor(0xffff0000);
            mGroupIv.setImageDrawable(color);
            return;
		}

        // The name and colour are looked up among all groups, so a group outside the editable list
        // can still be displayed. Only the loop below changes the selection, and if the id is
        // absent from the editable list, the current selection stays as it was.
        List<CalendarGroupRealmObject> realmGroups = GroupLoadManager.getAllGroup(getContext());
        for(int i = 0; i < realmGroups.size(); i++){
            if(realmGroups.get(i).getGroupId() == groupId) {
                mNameTv.setText(realmGroups.get(i).getName());
                ShapeDrawable color = createGroupDrawable();
                color.getPaint().setColor(realmGroups.get(i).getColor());
                mGroupIv.setImageDrawable(color);
            }
        }

        for(int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
            if(groupId == mCalendarGroupRealmObjects.get(i).getGroupId()){
                mCurrentCalendarGroupRealmObject = mCalendarGroupRealmObjects.get(i);
                updateCurrentGroupView();
                break;
            }
        }
	}

	/**
	 * 現在選択されているグループが編集可能かどうかを示す
	 */
	public boolean isCurrentGroupEditable(){

        if(mCurrentCalendarGroupRealmObject == null) {
            return false;
        }

		// The same threshold of 600 is used by the editCheck in setCurrentGroupId.
		if(mCurrentCalendarGroupRealmObject.getAccessLevel() >= 600) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new drawable on each call, because each caller sets its own paint colour on it.
	 */
	private ShapeDrawable createGroupDrawable() {
		ShapeDrawable circleDrawable = new ShapeDrawable(new OvalShape());
		circleDrawable.setIntrinsicHeight(mCircleRadius);
		circleDrawable.setIntrinsicWidth(mCircleRadius);
		circleDrawable.setBounds(0, 0,mCircleRadius,mCircleRadius);
		return circleDrawable;
	}

    public long getSelectedGroupId() {
        if(mCurrentCalendarGroupRealmObject == null) {
            return -1;
        }
		return mCurrentCalendarGroupRealmObject.getGroupId();
	}

	public String getSelectedGroupAccount() {
        if(mCurrentCalendarGroupRealmObject == null) {
            return null;
        }
		// An account is returned only for the "com.google" account type; every other type gives
		// null.
		if(!"com.google".equals(mCurrentCalendarGroupRealmObject.getAccountType())){
			return null;
		}
		return mCurrentCalendarGroupRealmObject.getMasterAccount();
	}

	public String getSelectedGroupAccountType() {
        if(mCurrentCalendarGroupRealmObject == null) {
            return null;
        }
		return mCurrentCalendarGroupRealmObject.getAccountType();
	}

	//イベント編集画面用カレンダーグループアダプタ
	class EditGroupAdapter extends ArrayAdapter<CalendarGroupRealmObject> {

		LayoutInflater mLayoutInflater;
		/**
		 * The adapter is backed by the view's own group list, and the resource id is 0 because
		 * getView inflates its own rows.
		 */
		public EditGroupAdapter(Context context) {
			super(context, 0, mCalendarGroupRealmObjects);
			mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    // Recycled rows are reused, and only new rows are inflated; both kinds are refilled
		    // from the list entry at that position.
		    if (convertView == null) {
		        convertView = mLayoutInflater.inflate(R.layout.list_item_event_edit_group, null);
		    }
		    ImageView iv = (ImageView) convertView.findViewById(R.id.iv_group_color);
		    ShapeDrawable color = createGroupDrawable();
		    color.getPaint().setColor(mCalendarGroupRealmObjects.get(position).getColor());
		    iv.setImageDrawable(color);
		    TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
		    tv.setText(mCalendarGroupRealmObjects.get(position).getName());

		    return convertView;
		}
	}
}
