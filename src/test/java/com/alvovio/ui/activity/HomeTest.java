/*
 * Covers the home screen: starting on the timeline with the stored name in the drawer header, the
 * offline message, timeline paging, drawer entries and back navigation, the emergency call, the
 * request button, the web entry and the TV action. Each test builds a fresh HomeActivity through
 * home(), which calls TestApp.servers() first, and drawer entries are chosen through
 * TestApp.openDrawerEntry. One test closes screens before their loads answer and passes only if
 * nothing throws afterwards. Values kept in PrefsUtils, such as the name, are written before the
 * activity is built so that creating it reads them.
 */
package com.alvovio.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.fragment.AboutFragment;
import com.alvovio.ui.fragment.TimelineFragment;
import com.alvovio.util.PrefsUtils;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The Robolectric application of the running test, used for preferences, permissions and
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static HomeActivity home() {
        TestApp.servers();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void select(HomeActivity home, int id) {
        TestApp.openDrawerEntry(home, id);
    }

    private static String header(HomeActivity home) {
        // The name is read from the nav_userName text in the first header view of the navigation
        // drawer.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        return ((TextView) header.findViewById(R.id.nav_userName)).getText().toString();
    }

    private static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.recyclerView);
    }

    @Test
    public void opensOnTheTimelineWithTheStoredNameAndCachesTheEventTypes() {
        // Stored before home() so the header, filled when the activity is created, shows this
        // name.
        PrefsUtils.getInstance(app).put("fullname", "Ayşe Demir");
        HomeActivity home = home();
        // The first page of ten cards and the cached list of ten event types both arrive later, so
        // the test waits for both together.
        TestApp.waitUntil(() -> list(home).getAdapter().getItemCount() == 10
                && PrefsUtils.getInstance(app).readEventTypes().size() == 10);

        assertEquals("Ayşe Demir", header(home));
        assertTrue(home.getFragmentManager().findFragmentById(R.id.contentFrame) instanceof TimelineFragment);
        // The request button is visible while the timeline is the content.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_request).getVisibility());
    }

    @Test
    public void offlineTimelineSaysWhy() {
        // A null active network makes the connectivity manager report no connection before the
        // activity is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = home();

        ArrayList<View> shown = new ArrayList<>();
        // Collects the views inside the content frame whose text matches the network error string.
        home.findViewById(R.id.contentFrame).findViewsWithText(shown, home.getString(R.string.error_network),
                View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view holds the message, so this also proves the message exists;
        // isShown checks that the view and all its parents are visible.
        assertTrue(shown.get(0).isShown());
    }

    @Test
    public void scrollingTheTimelineLoadsTheNextPagesAndStopsAfterAnEmptyOne() {
        HomeActivity home = home();
        RecyclerView list = list(home);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // Scrolling to the last of the ten rows asks for the next page, and a count of 20 shows
        // that page was appended.
        list.scrollToPosition(9);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Each answered page takes the loading row away.
        final int[] answered = {0};
        // Counts removals, because every answered page request removes the loading row whether or
        // not the page has items.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                answered[0]++;
            }
        });
        // Reaching row 19 asks for the third page, which comes back empty.
        list.scrollToPosition(19);
        long end = System.currentTimeMillis() + 1000;
        // Waits up to one second for a second removal, which would mean another page was requested
        // after the empty one.
        TestApp.waitUntil(() -> answered[0] > 1 || System.currentTimeMillis() > end);
        // Exactly one removal means the empty page was answered and no further request followed,
        // so the count stays at 20.
        assertEquals(1, answered[0]);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void screensClosedBeforeTheirAnswersComeStayQuiet() throws Exception {
        TestApp.servers();
        // Each of these entries opens a screen that starts its own load.
        for (int id : new int[]{R.id.nav_municipal, R.id.nav_video_gallery, R.id.nav_pharmacy, R.id.nav_mayor}) {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            // The screen is opened as a tap does, with no time for an answer to be handled.
            ((NavigationView) home.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
            // Runs the fragment transaction now rather than on the looper, so the screen exists
            // before the activity is torn down.
            home.get().getFragmentManager().executePendingTransactions();
            ViewGroup content = home.get().findViewById(R.id.contentFrame);
            // Measuring the content at exactly 1080 by 1920 takes the new screen's views through a
            // measure pass without waiting for a frame.
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // The activity is destroyed while its screen's load is still outstanding.
            home.pause().stop().destroy();
        }
        // The pause gives outstanding answers time to arrive, and idling then delivers what they
        // posted to the main thread after their screens are gone; with no assertion, the test
        // fails only if that delivery throws.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerEntryOpensItsScreenAndBackReturnsToTheTimeline() {
        HomeActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertEquals(home.getString(R.string.app_name), header(home));

        // Opened without animation so the drawer is open at once.
        drawer.openDrawer(Gravity.START, false);
        // Back with the drawer open must close the drawer, not finish the activity.
        home.onBackPressed();
        // Idling for a second and then calling computeScroll lets the drawer finish closing before
        // its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());

        // Choosing About replaces the timeline in the content frame and hides the request button.
        select(home, R.id.nav_about);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.contentFrame) instanceof AboutFragment);
        assertEquals(View.GONE, home.findViewById(R.id.btn_request).getVisibility());

        // Back from another screen returns to the timeline; only a second back, on the timeline,
        // finishes the activity.
        home.onBackPressed();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.contentFrame) instanceof TimelineFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_request).getVisibility());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void emergencyEntryDialsOrAsksForThePermission() {
        HomeActivity home = home();
        // Without CALL_PHONE the entry only requests that permission and starts nothing.
        select(home, R.id.nav_emergency_call);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // Once the permission is granted, the same entry dials the emergency number with
        // ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        select(home, R.id.nav_emergency_call);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
    }

    @Test
    public void fabAndWebEntryOpenTheirPages() {
        HomeActivity home = home();
        // The request button starts an activity that carries the page address in the "url" extra.
        home.findViewById(R.id.btn_request).performClick();
        assertEquals("https://ebys.town-hall.example/ebelediye",
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        select(home, R.id.nav_rayic);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The web entry's intent builds the WebViewActivity, whose title and last loaded URL are
        // then checked.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(home.getString(R.string.title_rayic), web.getSupportActionBar().getTitle());
        assertEquals("https://webserver.town-hall.example/web/guest/5",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void tvActionPlaysTheStream() {
        HomeActivity home = home();
        // The TV menu action starts TVActivity, which is built here from that intent.
        shadowOf(home).clickMenuItem(R.id.action_tv);
        TVActivity tv = Robolectric.buildActivity(TVActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowVideoView video = shadowOf((VideoView) tv.findViewById(R.id.video_view));

        assertEquals("http://tvstream.example/live/broadcast.smil/Playlist.m3u8", video.getVideoURIString());
        // The shadow's prepared listener is called by hand; passing null as the player is enough
        // for the activity to start playback.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(tv.<VideoView>findViewById(R.id.video_view).isPlaying());
    }
}
