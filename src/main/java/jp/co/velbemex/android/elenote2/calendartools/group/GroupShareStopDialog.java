/*
 * Builds a multi-choice dialog that lists the accounts a group's calendar is shared with and stops
 * sharing for the ones chosen. The constructor selects the group's master account on the
 * credential. It filters the ACL rules the same way GroupAclListGetTask counts them and starts
 * every entry checked. Pressing release collects the checked rule ids, runs GroupAclStopTask
 * behind a progress dialog, and on either outcome dismisses both dialogs and notifies the
 * listener. Nothing appears until show is called.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.calendar.model.AclRule;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class GroupShareStopDialog {
    Context mContext;
    AppProgressDialog mAppProgressDialog;
    GroupShareStopListener mGroupShareStopListener;
    AlertDialog mAlertDialog;
    GroupShareStopData mGroupShareStopData;

    public GroupShareStopDialog(final Context context, final GoogleAccountCredential credential, final GroupShareStopData groupShareStopData, final GroupShareStopListener groupShareStopListener) {

        mContext = context;
        mGroupShareStopData = groupShareStopData;
        mGroupShareStopListener = groupShareStopListener;
        mAppProgressDialog = new AppProgressDialog(mContext);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.calendar_share_stop_title);

        final List<AclRule> items = groupShareStopData.getList().getItems();
        // The stop task reuses this credential, so its deletes are authorized as the master
        // account selected here.
        credential.setSelectedAccountName(groupShareStopData.getCalendarGroupRealmObject().getMasterAccount());

        // Sizing relies on the stored user count equalling the number of rules that pass the
        // filter below.
        final String[] accountNames = new String[groupShareStopData.getUserCount()];
        final String[] rules = new String[groupShareStopData.getUserCount()];
        final boolean[] checked = new boolean[groupShareStopData.getUserCount()];
        int index = 0;
        for(int i = 0; i < items.size(); i++) {
            if("owner".equals(items.get(i).getRole()) || "default".equals(items.get(i).getScope().getType())) {
                continue;
            }
            // Every entry starts checked, so pressing release without changes removes every listed
            // account.
            checked[index] = true;
            accountNames[index] = items.get(i).getScope().getValue();
            rules[index] = items.get(i).getId();
            index++;
        }

        builder.setMultiChoiceItems(accountNames, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                // Keeps the array in step with the checkboxes, because the release button reads
                // this array rather than the dialog's views.
                checked[i] = b;
            }
        });
        builder.setPositiveButton(R.string.btn_release, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                List<String> ruleId = new ArrayList<String>();
                // Index j lines up names and rule ids because both arrays were filled in the same
                // pass.
                for(int j = 0; j < accountNames.length; j++) {
                    if(checked[j]) {
                        ruleId.add(rules[j]);
                    }
                }

                // AlertDialog buttons dismiss the dialog after the click, so with nothing checked
                // the alert appears but the list closes anyway.
                if(ruleId.size() == 0) {
                    SimpleDialogUtil.createSimpleDialog(context, context.getString(R.string.alert_group_release_not_selected)).show();
                    return;
                }

                GroupAclStopTask stopTask = new GroupAclStopTask(credential, groupShareStopData, ruleId);

                stopTask.setGroupAclListGetListener(new GroupAclStopTask.GroupAclListStopListener() {
                    @Override
                    public void onCompleted() {
                        // Runs on the UI thread, because the task's Handler was created in this
                        // click handler on that thread.
                        mAppProgressDialog.dismiss();
                        mAlertDialog.dismiss();
                        mGroupShareStopListener.onGroupShareStopFinished();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        mAppProgressDialog.dismiss();
                        mAlertDialog.dismiss();
                        mGroupShareStopListener.onGroupShareStopFailed();
                    }
                });

                mAppProgressDialog.show();
                stopTask.start();
            }
        });
        // A null listener just lets the button dismiss the dialog, with no other action.
        builder.setNegativeButton(R.string.cancel, null);

        mAlertDialog = builder.create();

    }


    public void show() {
        mAlertDialog.show();
    }


    public interface GroupShareStopListener {
        void onGroupShareStopFinished();
        void onGroupShareStopFailed();
    }
}
