/*
 * Only getUrl changes, so the toolbar title still comes from WebViewActivity's title extra and the
 * page loads with JavaScript on.
 */
package com.alvovio.ui.activity;

/**
 * Plays a YouTube video by showing its page, given in the extra "video_link".
 */
public class YoutubePlayerActivity extends WebViewActivity {
    public static final String EXTRA_VIDEO_LINK = "video_link";

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_VIDEO_LINK);
    }
}
