/*
 * Robolectric tests for the municipality profile and the project list screens, run against the
 * local servers. openMunicipality waits until the title is filled, which shows the profile has
 * arrived. The picture slider, the map, tour and share actions, and the two project tabs are then
 * checked from that state. click() and the list helpers read results back through the home
 * activity's shadow.
 */
package com.alvovio.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.activity.ImageGalleryActivity;
import com.alvovio.ui.activity.MapsActivity;
import com.alvovio.ui.activity.ProjectDetailActivity;
import com.alvovio.ui.adapter.ImagePagerAdapter;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MunicipalityAndProjectsTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        TestApp.servers();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void open(int navId) {
        TestApp.openDrawerEntry(home, navId);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private ViewPager openMunicipality() {
        open(R.id.nav_municipal);
        // The title is empty until the profile response has been bound, so its length marks when
        // loading is done.
        TestApp.waitUntil(() -> text(R.id.title).length() > 0);
        return home.findViewById(R.id.slider);
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private RecyclerView projects(String type) {
        for (Fragment f : home.getFragmentManager().getFragments()) {
            // The two project tabs share one fragment class and differ only in their project_type
            // argument: "1" is the finished list and "2" the ongoing one.
            if (f instanceof ProjectListFragment && type.equals(f.getArguments().getString("project_type"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no project list " + type);
    }

    private static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.add(list.getAdapter().getItemId(i));
        }
        return ids;
    }

    @Test
    public void municipalityShowsItsFactsAndOpensTheTappedPicture() {
        ViewPager slider = openMunicipality();

        assertEquals("Çınaraltı Belediyesi", text(R.id.title));
        // The population is shown with a dot as the thousands separator.
        assertEquals("84.650", text(R.id.population));
        assertEquals("112 km²", text(R.id.area));
        assertEquals("1987", text(R.id.establishmentDate));
        WebView web = home.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("14 mahalleli bir ilçedir"));
        assertEquals(4, slider.getAdapter().getCount());

        // The slide is selected without animation, so its image view exists and is shown once the
        // looper idles.
        slider.setCurrentItem(2, false);
        idle();
        ((ImagePagerAdapter) slider.getAdapter()).getImageView(2).performClick();
        idle();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        ImageGalleryActivity shown = Robolectric.buildActivity(ImageGalleryActivity.class, gallery).setup().get();
        // Slide 2 is the third picture, so the gallery opens at "3 / 4".
        assertEquals("3 / 4", ((TextView) shown.findViewById(R.id.position_label)).getText().toString());
    }

    @Test
    public void mapButtonOpensTheMapAndTheTourButtonTheTour() {
        openMunicipality();

        Intent map = click(R.id.mapButton);
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Çınaraltı Belediyesi", map.getStringExtra("title"));
        assertEquals(new LatLng(41.1289, 29.0991), map.getParcelableExtra("latlon"));
        // Building the map activity from this intent checks that it starts with the title and
        // position extras.
        Robolectric.buildActivity(MapsActivity.class, map).setup();

        assertEquals("http://www.virtualtour.example/iphone.php", click(R.id.a360Button).getDataString());
    }

    @Test
    public void shareSendsTitleTextAndThePicture() {
        openMunicipality();
        // The main looper is run on for a second so that delayed work has finished before the
        // share action builds its intent with the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        idle();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("Çınaraltı Belediyesi", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Çınaraltı, Boğaz'ın kuzeyinde"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void mapAndShareBeforeTheProfileArrivesStartNothing() throws Exception {
        // With the API silenced the profile never arrives, so neither share nor the map button may
        // start an activity, and the last click returns null.
        assertNull(TestApp.withSilentApi(() -> {
            open(R.id.nav_municipal);
            ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
            return click(R.id.mapButton);
        }));
    }

    @Test
    public void projectTabsListTheirOwnProjectsAndPageOnScroll() {
        open(R.id.nav_projects);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals("Tamamlanan", tabs.getTabAt(0).getText());
        assertEquals("Devam Eden", tabs.getTabAt(1).getText());
        RecyclerView finished = projects("1");
        RecyclerView ongoing = projects("2");
        TestApp.waitUntil(() -> ongoing.getAdapter().getItemCount() == 6);
        // The ongoing tab holds ids 408 to 413 only, all on one page.
        assertEquals(List.of(408L, 409L, 410L, 411L, 412L, 413L), ids(ongoing));

        TestApp.waitUntil(() -> {
            finished.scrollBy(0, 10000);
            // The finished list is scrolled until its last item is 427, which pulls in every page.
            return finished.getAdapter().getItemId(finished.getAdapter().getItemCount() - 1) == 427;
        });
        List<Long> expected = new ArrayList<>();
        for (long id = 401; id <= 427; id++) {
            // The finished list is 401 to 427 without the six ongoing ids, which gives 21 projects
            // in order.
            if (id < 408 || id > 413) {
                expected.add(id);
            }
        }
        assertEquals(expected, ids(finished));
    }

    @Test
    public void tappedProjectCardOpensItsDetail() {
        open(R.id.nav_projects);
        RecyclerView finished = projects("1");
        // The test waits until position 0 holds a card_view row and not a row of another layout.
        TestApp.waitUntil(() -> finished.findViewHolderForAdapterPosition(0) != null
                && finished.findViewHolderForAdapterPosition(0).itemView.getId() == R.id.card_view);
        finished.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The project id travels as a string extra, not an int.
        assertEquals("401", intent.getStringExtra("id"));

        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.title);
        TestApp.waitUntil(() -> title.length() > 0);
        assertEquals("Sahil Bisiklet Yolu", title.getText().toString());
        assertEquals("Sahil Bisiklet Yolu", detail.getSupportActionBar().getTitle());
        assertEquals("Tamamlanan Projeler", ((TextView) detail.findViewById(R.id.category)).getText().toString());
        assertEquals("28 Kasım 2026", ((TextView) detail.findViewById(R.id.date)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.desc)).getText().toString().contains("öz kaynaklarıyla"));
        // The detail slider shows the project's two pictures.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.slider)).getAdapter().getCount());
    }
}
