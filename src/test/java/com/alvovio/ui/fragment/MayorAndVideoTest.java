/*
 * Robolectric tests for the mayor screens, the project tabs and the video grid, all opened from
 * the home activity's drawer. Pages are found as attached fragment views through the platform
 * fragment manager. HTML content is read from the last loadDataWithBaseURL call on a page's web
 * view, and grids are scrolled in polling loops until their last page has loaded. tap() scrolls to
 * a row, clicks it and returns whatever activity that started.
 */
package com.alvovio.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.activity.ImageGalleryActivity;
import com.alvovio.ui.activity.YoutubePlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MayorAndVideoTest {
    private HomeActivity home;
    private TabLayout tabs;

    @Before
    public void setUp() {
        TestApp.servers();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tabs = home.findViewById(R.id.tab_layout);
    }

    private void open(int navId) {
        TestApp.openDrawerEntry(home, navId);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(Class<?> type) {
        for (Fragment f : home.getFragmentManager().getFragments()) {
            // Fragments left on the back stack keep their type, so only a view that is attached to
            // the window counts as the page on screen.
            if (type.isInstance(f) && f.getView() != null && f.getView().isAttachedToWindow()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private String tabTitles() {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every title is followed by a bar, so three tabs give "Mesaj|Biyografi|Galeri|".
            titles.append(tabs.getTabAt(i).getText()).append('|');
        }
        return titles.toString();
    }

    private static String html(View page) {
        WebView web = page.findViewById(R.id.web_view);
        // The HTML is loaded after the request returns, so the test waits for the first
        // loadDataWithBaseURL call.
        TestApp.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static void scrollToEnd(RecyclerView list, int count) {
        TestApp.waitUntil(() -> {
            list.scrollBy(0, 5000);
            // Each poll scrolls again to trigger the next page. It passes only when the count is
            // reached and the last item has an id other than RecyclerView.NO_ID (-1).
            return list.getAdapter().getItemCount() == count && list.getAdapter().getItemId(count - 1) != -1;
        });
    }

    private Intent tap(RecyclerView list, int position) {
        // Scrolling first makes sure a holder exists at that position before it is clicked.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void mayorShowsThreeTabsAndTheMessageWithThePicture() {
        open(R.id.nav_mayor);

        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Mesaj|Biyografi|Galeri|", tabTitles());
        View message = page(MayorMessageFragment.class);
        assertTrue(html(message).contains("<p>Değerli hemşehrilerim,</p>"));
        assertEquals(View.VISIBLE, message.findViewById(R.id.img).getVisibility());
    }

    @Test
    public void biographyDropsTheLineBreakBeforeItsPictures() {
        open(R.id.nav_mayor);
        tabs.getTabAt(1).select();
        idle();

        String bio = html(page(MayorBioFragment.class));
        assertTrue(bio.contains("Başkanı seçildi.</p><img src="));
        assertTrue(bio.contains("Evli ve iki çocuk annesidir."));
    }

    @Test
    public void galleryPagesOnScrollAndOpensTheTappedPicture() {
        open(R.id.nav_mayor);
        tabs.getTabAt(2).select();
        idle();
        RecyclerView grid = page(MayorGalleryFragment.class).findViewById(R.id.recyclerView);
        scrollToEnd(grid, 21);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Position 1 is the second picture, so the gallery label reads "2 / 21".
        Intent gallery = tap(grid, 1);

        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        ImageGalleryActivity shown = Robolectric.buildActivity(ImageGalleryActivity.class, gallery).setup().get();
        assertEquals("2 / 21", ((TextView) shown.findViewById(R.id.position_label)).getText().toString());
    }

    @Test
    public void tabsFollowTheScreenAndHideWhenItIsLeft() {
        open(R.id.nav_mayor);
        // Opening projects on top of the mayor screen replaces the tab titles with the project
        // tabs.
        open(R.id.nav_projects);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Tamamlanan|Devam Eden|", tabTitles());
        page(ProjectListFragment.class);

        home.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Mesaj|Biyografi|Galeri|", tabTitles());
        page(MayorMessageFragment.class);

        home.onBackPressed();
        idle();
        // Going back from the mayor screen leaves no tabbed screen, so the tab bar is hidden.
        assertEquals(View.GONE, tabs.getVisibility());
    }

    @Test
    public void videoGridPagesOnScrollAndOpensEachKindOfVideo() {
        open(R.id.nav_video_gallery);
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // The grid pages until all twelve videos are loaded; it is laid out in two columns.
        scrollToEnd(grid, 12);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        Intent youtube = tap(grid, 0);
        TextView title = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Sahil bisiklet yolu açılışı", title.getText().toString());
        assertEquals(YoutubePlayerActivity.class.getName(), youtube.getComponent().getClassName());
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, youtube).setup().get();
        WebView web = player.findViewById(R.id.web_view);
        assertEquals("https://www.youtube.com/watch?v=aQ3x9Lm2TpB", shadowOf(web).getLastLoadedUrl());

        // The fourth video is a plain file, so it is opened with a generic view intent of type
        // video/mp4 rather than the player activity.
        Intent plain = tap(grid, 3);
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals("video/mp4", plain.getType());
        assertTrue(plain.getDataString().endsWith("/video/video-4.mp4"));
    }
}
