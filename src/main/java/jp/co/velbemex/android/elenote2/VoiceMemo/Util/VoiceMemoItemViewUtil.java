/*
 * Inflates and fills a small info view for one voice memo, showing its title and play time. When a
 * memo is given, tapping the view opens VoiceListActivity with the memo id under "rowid". When the
 * memo is null, the view shows a deleted-data message and loses its click handler.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceListActivity;

public class VoiceMemoItemViewUtil {

    /**
     * With attachToRoot false the view comes back unattached; parent only gives layout parameters.
     */
    public static final View createExinfoView(LayoutInflater inflater, ViewGroup parent ) {
        View viewItem = inflater.inflate( R.layout.view_exinfo_voice, parent, false );
        return viewItem;
    }

    // 追加情報テンプレートビューバインドメソッド
    public static final void bindExInfoView(final Context context, View view, final VoiceMemo data) {
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_play_time = (TextView) view.findViewById(R.id.tv_play_time);
        // Both branches set the title, the play time and the click listener, so a view bound
        // earlier to another memo shows nothing stale.
        if (data != null) {
            // データが存在すればデータを表示
            tv_title.setText(data.getTitle());
            tv_play_time.setText(VoiceUtil.getPlayTime(data.getDuration()));
            // データをタグへ
            view.setTag(data);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ボイスメモソースのリストへ遷移
                    // リストアクティビティーのIntentを作成
                    Intent intent = new Intent(context, VoiceListActivity.class);
                    // メモＩＤを設定
                    intent.putExtra( "rowid", data.getId());
                    // リストアクティビティーを起動
                    context.startActivity(intent);
                }
            });
        } else {
            // データが存在しなければ存在しない旨のメッセージ表示
            tv_title.setText(R.string.memo_data_is_deleted);
            tv_play_time.setText("");
            // タップしても何もしない
            view.setOnClickListener(null);
        }
    }
}
