/*
 * Plays one fixed stream: after binding, init points the EMVideoView at a hard-coded playlist
 * address and starts playback from a prepared listener once the player is ready.
 */
package com.alvovio.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.devbrackets.android.exomedia.EMVideoView;

public class TVActivity extends BaseActivity {
    @BindView(R.id.video_view)
    EMVideoView videoView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        String demoVideoUrl = "http://tvstream.example/live/broadcast.smil/Playlist.m3u8";
        // Playback does not begin here; start is called only from the prepared listener below.
        videoView.setVideoURI(Uri.parse(demoVideoUrl));

        // Register the listener for performing an action when the video is prepared
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Runs once preparation reports readiness, so playback starts as soon as the
                // stream can play.
                videoView.start();
            }
        });
    }
}
