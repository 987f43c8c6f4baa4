/*
 * Full-screen video player. initData sets the static videoPlayUrl on the VideoView and starts
 * playback at once. The play button toggles pause and resume, and its icon shows iv_play_stop
 * while playing and iv_play_start when paused or finished.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.view.View;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

/**
 * Plays videoPlayUrl, a file path or an http URL, with a play/pause button.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {
    /**
     * Set by the caller before starting this screen.
     */
    public static String videoPlayUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPlayPlay.setOnClickListener(this);
        // When playback ends, the icon goes back to the start image, so the next tap calls start
        // again.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivPlayPlay.setImageResource(R.drawable.iv_play_start);
            }
        });
    }

    @Override
    public void initData() {
        // The static field is read only here, so it must be set before the screen starts.
        mDataBinding.videoView.setVideoPath(videoPlayUrl);
        mDataBinding.ivPlayPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPlayPlay) {
            // isPlaying decides the action, not the icon.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlayPlay.setImageResource(R.drawable.iv_play_start);
                mDataBinding.videoView.pause();
            } else {
                mDataBinding.ivPlayPlay.setImageResource(R.drawable.iv_play_stop);
                mDataBinding.videoView.start();
            }
        }
    }
}
