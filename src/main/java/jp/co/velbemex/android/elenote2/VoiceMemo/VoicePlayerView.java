/*
 * Shows one voice memo's title and stored duration, and plays its file with a single MediaPlayer.
 * showPlayerView drops any earlier player and plays the new memo from the start. The play button
 * pauses a playing player or otherwise starts or resumes it. The stop button releases the player,
 * so the next play prepares the file again from the beginning.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * 音声メモの再生エリア（タイトル・再生時間・再生/停止）
 */
public class VoicePlayerView extends LinearLayout {

    /**
     * Null until play() first prepares a file, and null again after a stop, a release or a
     * playback error.
     */
    private MediaPlayer mMediaPlayer;
    private TextView mTitleTv;
    private TextView mTimeTv;
    private String mFilePath;

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_voice_player, this, true);
        mTitleTv = findViewById(R.id.mp_title);
        mTimeTv = findViewById(R.id.mp_time);
        findViewById(R.id.mp_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing keeps the prepared player, so the next tap resumes from the paused
                // position.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                } else {
                    play();
                }
            }
        });
        findViewById(R.id.mp_stop).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopMp();
            }
        });
    }

    /** 再生エリアを表示し、メモを頭から再生する */
    public void showPlayerView(VoiceMemo memo) {
        // Dropping the old player makes play() prepare the new file instead of resuming the
        // previous memo.
        releaseMp();
        mFilePath = memo.getFilePath();
        setMpVoiceTitle(memo.getTitle());
        mTimeTv.setText(VoiceUtil.getPlayTime(memo.getDuration()));
        setVisibility(View.VISIBLE);
        play();
    }

    private void play() {
        // Nothing to play until a memo has been shown.
        if (mFilePath == null) {
            return;
        }
        try {
            // Prepares only when no player exists; a paused player is just started again.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(mFilePath);
                mMediaPlayer.prepare();
            }
            mMediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            LogUtil.logError(e.getMessage());
            // The failed player is dropped, so the next tap tries a fresh prepare.
            releaseMp();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void stopMp() {
        if (mMediaPlayer != null) {
            // stop() is called only while playing; a paused or finished player is released
            // directly.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            releaseMp();
        }
    }

    public void releaseMp() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void setMpVoiceTitle(String title) {
        mTitleTv.setText(title);
    }
}
