/*
 * Runs the voice memo flow end to end: a shortcut intent opens the list, the list starts the
 * recorder, one memo is recorded, played from its row and then deleted. The stores come fresh and
 * the dialogs are answered through the helpers of TextMemoJobsTest. ShadowMediaPlayer reports a
 * 5000 ms length for every source, and the test checks that the saved memo carries 5 as its
 * duration. The activities share the Realm store that VoiceUtil opens, and the test reads and
 * closes that store itself.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.answerDialog;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.idle;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;

@RunWith(RobolectricTestRunner.class)
public class VoiceMemoJobsTest {

    @Test
    public void recordPlayAndDeleteVoiceMemo() throws Exception {
        freshStores();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front so that the recorder does not stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("upgrade_storage_completed", true).commit();
        // every recorded file plays for 5 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));

        // the record shortcut opens the list with open_edit, which starts the recorder at once
        Intent shortcut = new Intent(app, VoiceListActivity.class).putExtra("open_edit", true);
        VoiceListActivity list = Robolectric.buildActivity(VoiceListActivity.class, shortcut).setup().get();
        // The list was built with open_edit, so the recorder's start is already queued when
        // setup() returns.
        Intent recIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(VoiceMemoNewRecordingActivity.class.getName(), recIntent.getComponent().getClassName());

        VoiceMemoNewRecordingActivity recorder = Robolectric.buildActivity(VoiceMemoNewRecordingActivity.class, recIntent).setup().get();
        recorder.findViewById(R.id.rec_button).performClick();
        recorder.findViewById(R.id.stop_button).performClick();
        // Stop both saves the memo and finishes the recorder with RESULT_OK, which is what the
        // list relies on to refresh.
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());

        Realm realm = VoiceUtil.openRealmDB(app);
        VoiceMemo memo = realm.where(VoiceMemo.class).findFirst();
        // 5000 ms from the media info provider is expected back as 5, so the duration is stored in
        // seconds.
        assertEquals(5, memo.getDuration());
        // A memo recorded from the shortcut carries no group, which the test checks as -1.
        assertEquals(-1, memo.getGroupId());
        assertTrue(memo.getFilePath().endsWith(".3gp"));
        // Running the pending main-thread work lets the list take in the new memo before its rows
        // are read.
        idle();

        // play from the row's button
        RecyclerView rows = list.findViewById(R.id.voice_list);
        // Without a layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; measure(0, 0) uses UNSPECIFIED specs, and
        // the layout gives it a 480×800 frame.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.item_play_button).performClick();
        idle();
        VoicePlayerView player = list.findViewById(R.id.mp_layout);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.isPlaying());

        // delete (menu entry 2) stops the player and removes the memo
        row.findViewById(R.id.item_menu).performClick();
        answerDialog(2);
        // The memo leaves the store only after the menu choice and this second dialog answer have
        // both been given.
        answerDialog(-1);
        assertEquals(0, realm.where(VoiceMemo.class).count());
        // The delete also hides the player that was started from the same row.
        assertEquals(View.GONE, player.getVisibility());
        realm.close();
    }
}
