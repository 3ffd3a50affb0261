// Stand-in for ExoMedia's EMVideoView: a video view that plays streams through Android's own
// VideoView and MediaPlayer.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays a video from a URI; setVideoURI, setOnPreparedListener and start are VideoView's.
 */
public class EMVideoView extends VideoView {

    /**
     * Creates the view from code.
     */
    public EMVideoView(Context context) {
        // Playback always goes through the platform VideoView here; ExoMedia's view can play
        // through ExoPlayer instead.
        super(context);
    }

    /**
     * Creates the view from a layout.
     */
    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
