/*
 * Shows a text memo as an external-info card. createExinfoView inflates the card layout.
 * bindExInfoView fills in the title and text and, on tap, opens EditTextMemo for that memo. When
 * the memo is null, the card shows a deleted-data notice instead.
 */
package jp.co.velbemex.android.elenote2.textmemo.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.velbemex.android.elenote2.textmemo.EditTextMemo;
import jp.co.velbemex.android.elenote2.textmemo.R;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;

public class TextMemoItemViewUtil {

    public static View createExinfoView(final LayoutInflater inflater, final ViewGroup viewGroup) {
        return inflater.inflate(R.layout.view_exinfo_text, viewGroup, false);
    }

    public static void bindExInfoView(final Context context, final View view,
                                       final TextMemoRealmData memoRealmData) {
        final TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        final TextView contentTv = (TextView) view.findViewById(R.id.tv_content);

        // A null memo stands for data that no longer exists; the else branch clears the text and
        // the click handler.
        if(memoRealmData != null){
            titleTv.setText(memoRealmData.getTitle());
            contentTv.setText(memoRealmData.getMemoText());
            // The memo is kept in the view's tag so the click handler reads the one bound most
            // recently.
            view.setTag(memoRealmData);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextMemoRealmData mMemoRealmData = (TextMemoRealmData)v.getTag();
                    Intent textEditIntent = new Intent(context,EditTextMemo.class);
                    // The editor receives the memo's primary key under the "rowId" extra.
                    textEditIntent.putExtra("rowId", mMemoRealmData.getId());
                    context.startActivity(textEditIntent);
                }
            });
        } else {
            titleTv.setText(R.string.memo_data_is_deleted);
            contentTv.setText("");
            view.setOnClickListener(null); //nullしない場合、前のViewのクリックリスナが反映される
        }
    }
}
