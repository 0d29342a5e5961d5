/*
 * Records one voice memo from the microphone and saves it as a new VoiceMemo row in the group
 * given by the intent. The record button creates a file named by timestamp and starts a
 * MediaRecorder. A Handler runnable then redraws the level meter and elapsed time every 100 ms.
 * The stop button stops the recorder, reads the file's length, writes the memo in one Realm
 * transaction and returns RESULT_OK. A non-null mRecorder marks a recording in progress: the
 * updater, the stop button and onDestroy all test it, and onDestroy throws away a recording that
 * was never saved.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Constants.VoiceConstants;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

/**
 * 音声メモ新規録音画面。extra "groupId" のグループに新しいメモを作る。
 */
public class VoiceMemoNewRecordingActivity extends VoiceHomeActivity {

    /**
     * Non-null only between a successful start and stopRecorder.
     */
    private MediaRecorder mRecorder;
    private RecordingLevelView mLevelView;
    private TextView mTimeTv;
    private String mFilePath;
    /**
     * Wall-clock time in ms, set right after start() and used for the elapsed-time label.
     */
    private long mStartTime;
    /**
     * -1 when the intent has no groupId extra; copied into the saved memo as it is.
     */
    private long mGroupId;
    private final Handler mHandler = new Handler();

    /** 録音レベルと経過時間を100msごとに更新 */
    private final Runnable mLevelUpdater = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) return;
            // Scales the peak amplitude since the last call (0..32767) to 0..100 with integer
            // division, e.g. 16383 * 100 / 32767 = 49. The product stays well inside int range.
            mLevelView.setRecordingLevel(mRecorder.getMaxAmplitude() * 100 / 32767);
            mLevelView.invalidate();
            // Elapsed whole seconds, e.g. 65400 ms since start gives 65.
            mTimeTv.setText(VoiceUtil.getPlayTime((int) ((System.currentTimeMillis() - mStartTime) / 1000)));
            // Reschedules itself; removeCallbacks in stopRecorder or a null mRecorder ends the
            // loop.
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_memo_new_recording);
        mContext = this;
        // mContext and mRealm are inherited from VoiceHomeActivity; the Realm opened here is
        // closed in onDestroy.
        mRealm = openRealmDB(mContext, VoiceConstants.FILE_NAME);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.header_title_voice);
        toolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mLevelView = findViewById(R.id.level_view);
        mTimeTv = findViewById(R.id.rec_time);
        mGroupId = getIntent().getLongExtra("groupId", -1);
    }

    public void onRecordButtonClicked(View v) {
        String dir = getExternalFilesDir("").getPath() + "/VOICE/";
        DirectoryChecker.createDir(dir);
        // The millisecond timestamp gives recordings started in different milliseconds different
        // file names.
        mFilePath = dir + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + VoiceConstants.VOICE_EXTENSION;

        mRecorder = new MediaRecorder();
        // MediaRecorder needs the source, then the format, then the encoder, then the output file,
        // all before prepare(); another order makes these calls throw IllegalStateException.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(mFilePath);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            LogUtil.logDebug(e);
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mRecorder.start();
        mStartTime = System.currentTimeMillis();
        // The record button stays disabled after start, so there is one recording per screen.
        findViewById(R.id.rec_button).setEnabled(false);
        findViewById(R.id.stop_button).setEnabled(true);
        mHandler.post(mLevelUpdater);
    }

    public void onStopButtonClicked(View v) {
        // Ignores taps before a recording has started.
        if (mRecorder == null) return;
        if (!stopRecorder()) {
            // A failed stop has already deleted the file, so the screen closes without saving or
            // setting a result, and the caller gets the default RESULT_CANCELED.
            finish();
            return;
        }
        saveVoiceMemo();
        setResult(RESULT_OK);
        finish();
    }

    private boolean stopRecorder() {
        // Stops the updater first so it cannot read the recorder after release. Release and
        // nulling happen whether or not stop() succeeds, and the file is deleted only when stop()
        // throws.
        mHandler.removeCallbacks(mLevelUpdater);
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            LogUtil.logDebug(e);
            new File(mFilePath).delete();
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        return stopped;
    }

    /** 録音したファイルを新しい音声メモとして保存（再生時間は秒） */
    private void saveVoiceMemo() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Length in whole seconds, e.g. 65400 ms gives 65; the temporary MediaPlayer is released
        // right after.
        int duration = VoiceUtil.getDuration(mediaPlayer, mFilePath) / 1000;
        mediaPlayer.release();

        Date date = new Date();
        mRealm.beginTransaction();
        // The id comes from RealmAutoIncrement inside the open transaction, so the id and the row
        // are written together.
        VoiceMemo memo = mRealm.createObject(VoiceMemo.class, RealmAutoIncrement.newId(mRealm, VoiceMemo.class));
        // The title is the save time to the second, not the millisecond start time used in the
        // file name.
        memo.setTitle(new SimpleDateFormat("yyyyMMddHHmmss").format(date));
        memo.setFilePath(mFilePath);
        memo.setCreateDate(date);
        memo.setUpdateDateTime(date);
        memo.setGroupId(mGroupId);
        memo.setTag("");
        memo.setDuration(duration);
        mRealm.commitTransaction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes through onBackPressed, so the activity finishes and onDestroy throws away any
            // running recording.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // 保存せずに閉じた録音は捨てる
        if (mRecorder != null) {
            // stopRecorder already deletes the file when stop() fails; the delete below covers the
            // case where stop() succeeded.
            stopRecorder();
            new File(mFilePath).delete();
        }
        // The Realm is closed after any recording cleanup and before super.onDestroy.
        closeRealmDB();
        super.onDestroy();
    }
}
