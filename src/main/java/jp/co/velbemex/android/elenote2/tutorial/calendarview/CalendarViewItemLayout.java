/*
 * Builds one page of the calendar view settings. It shows the view's name in an editable field,
 * loads its template thumbnail, lists groups with checkboxes through CalendarGroupCheckAdapter,
 * and has a button that opens the premium item list for this view. Each edit to the name is
 * committed straight to the Realm object in its own transaction. Group checks are written through
 * the adapter, so the page has no separate save step.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendarview;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.premium.PremiumItemListActivity_;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;

public class CalendarViewItemLayout extends FrameLayout {

    Realm mRealm;
    ImageView mThumbImageView;
    EditTextWithDeleteButton mCalendarViewNameEt;
    RecyclerView mRecyclerView;
    CalendarGroupCheckAdapter mGroupAdapter;
    CalendarViewRealmObject mCalendarViewRealmObject;

    public CalendarViewItemLayout(final Context context, Realm realm, CalendarViewRealmObject calendarViewRealmObject) {
        super(context);

        // レイアウトをviewにセットする
        (LayoutInflater.from(context))
                .inflate(R.layout.item_view_calendarview_setting, this, true);

        mCalendarViewRealmObject = calendarViewRealmObject;
        mRealm = realm;

        mThumbImageView = findViewById(R.id.iv_thumb);
        mCalendarViewNameEt = findViewById(R.id.et_calendarview_name);
        mRecyclerView = findViewById(R.id.rv_calendarview_groups);

        // A null name is shown as empty text.
        String name = calendarViewRealmObject.getName();
        if (name == null) {
            name = "";
        }
        // The text is set before the watcher is added, so filling in the stored name does not
        // trigger a write back.
        mCalendarViewNameEt.setText(name);

        // The thumbnail loads only when a template exists and its path is non-empty; otherwise the
        // image view keeps whatever the layout gives it.
        if (calendarViewRealmObject.getTemplateRealmObject() != null) {
            String thumbPath = calendarViewRealmObject.getTemplateRealmObject().getTemplateThumbnailPath();
            if (!TextUtils.isEmpty(thumbPath)) {
                Picasso.with(getContext()).load(thumbPath).into(mThumbImageView);
            }
        }

        mCalendarViewNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(final Editable s) {
                // Runs after every change to the text, and each change gets its own write
                // transaction, which Realm requires for changing a managed object.
                mRealm.beginTransaction();
                mCalendarViewRealmObject.setName(s.toString());
                mRealm.commitTransaction();
            }
        });

        // GroupLoadManager supplies a list that the adapter reads as label entries (group id -1)
        // mixed with groups.
        mGroupAdapter = new CalendarGroupCheckAdapter(getContext(), mRealm, GroupLoadManager.getLabelWithGroupList(getContext()), mCalendarViewRealmObject);
        mRecyclerView.setAdapter(mGroupAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        findViewById(R.id.btn_design_change).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PremiumItemListActivity_.class);
                // The tab indexes are passed under "premium_tabs", and this view's id under
                // "calendarview_id".
                int[] tabs = new int[] { 0, 5 };
                intent.putExtra("premium_tabs", tabs);
                intent.putExtra("calendarview_id", mCalendarViewRealmObject.getId());
                getContext().startActivity(intent);
            }
        });
    }

}
