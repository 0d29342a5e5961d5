/*
 * Lists the Google accounts stored through GoogleAccountUtil and lets the user add or remove them.
 * The add button calls startAuth from the base activity, and the result comes back through
 * completeAuth. There the account is saved, and it is appended to the on-screen list only if no
 * entry with the same name is already shown. Tapping a row asks for confirmation, then removes
 * that account from storage and from the list. The adapter reads mGoogleAccountRealmObjects
 * directly, so every change to that list is followed by an adapter notification.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.utillib.account.AbstGoogleAccountSettingActivity;
import jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class GoogleAccountSettingActivity extends AbstGoogleAccountSettingActivity {

    Toolbar mToolbar;
    RecyclerView mRecyclerView;

    List<GoogleAccountRealmObject> mGoogleAccountRealmObjects;
    AccountAdapter mAccountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_account_setting);
        mToolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.rv_list);
        findViewById(R.id.bt_add).setOnClickListener(this::onAddButtonClicked);
        // Initialize uses mToolbar and mRecyclerView, so it must run after they are looked up.
        Initialize();
    }

    public void Initialize() {

        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.color.gray12, 1));

        // The adapter reads this list directly; completeAuth and the row delete handler change it
        // in place.
        mGoogleAccountRealmObjects = GoogleAccountUtil.getGoogleAccountList(this);
        mAccountAdapter = new AccountAdapter();
        mRecyclerView.setAdapter(mAccountAdapter);
    }

    public void onAddButtonClicked(View view){
        startAuth();
    }

    @Override
    public void completeAuth(String accountName) {

        // saveAccount runs before the duplicate check, so a name already in the list is still
        // passed to it; only the on-screen list skips duplicates.
        GoogleAccountRealmObject accountRealmObject = GoogleAccountUtil.saveAccount(this, accountName);

        boolean isContained = false;
        // Matches by account name, so the first entry with an equal name marks the account as
        // already shown.
        for(int i = 0; i < mGoogleAccountRealmObjects.size(); i++){
            if(mGoogleAccountRealmObjects.get(i).getAccountName().equals(accountName)){
                isContained = true;
                break;
            }
        }
        if(!isContained){
            mGoogleAccountRealmObjects.add(accountRealmObject);
            // After the append, the new entry is the last item, at index getItemCount() - 1.
            mAccountAdapter.notifyItemInserted(mAccountAdapter.getItemCount() - 1);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The up arrow is handled like the back key, and the call then still falls through to
            // the base implementation.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String[] getRequestPermissionTags() {
        // Returns null to the base class for the permission tags it asks for.
        return null;
    }

    class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder>{
        LayoutInflater mLayoutInflater = LayoutInflater.from(GoogleAccountSettingActivity.this);

        @Override
        public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_item_singletext, parent, false);
            return new AccountHolder(view);
        }

        @Override
        public void onBindViewHolder(AccountHolder holder, final int position) {
            // Each row shows only the account name of the entry at its position.
            holder.nameTv.setText(mGoogleAccountRealmObjects.get(position).getAccountName());
            // The click handler captures the position this row was bound at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDialogUtil.createSimpleDialog(GoogleAccountSettingActivity.this, R.string.alert_account_logout, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Removes the account from storage by its id first, then removes the
                            // entry at the same index from the list.
                            GoogleAccountUtil.removeAccount(GoogleAccountSettingActivity.this, mGoogleAccountRealmObjects.get(position).getId());
                            mGoogleAccountRealmObjects.remove(position);
                            // notifyDataSetChanged rebinds the rows, so each click handler
                            // receives its current position again after a removal shifts the
                            // indexes.
                            mAccountAdapter.notifyDataSetChanged();
                        }
                    }, null).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count always equals the size of the shared list.
            return mGoogleAccountRealmObjects.size();
        }

        class AccountHolder extends RecyclerView.ViewHolder{

            TextView nameTv;

            public AccountHolder(View itemView) {
                super(itemView);
                nameTv = (TextView)itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
