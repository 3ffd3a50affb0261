/*
 * Opens news and announcement cards from the home timeline and checks the detail screen they lead
 * to: its title and date, the HTML handed to its WebView, the image slider and the share intent.
 * openCard goes home, waits for the first ten cards, clicks one and builds the detail from the
 * intent that click started, so every detail test depends on the timeline loading first. The last
 * test builds the image gallery directly from an intent it makes itself and follows the gallery's
 * position label as pages change.
 */
package com.alvovio.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedItemDetailTest {

    /**
     * Position is the adapter position of the card; the tests use 0, a news item with two
     * pictures, and 1, an announcement without pictures.
     */
    private static FeedItemDetailActivity openCard(int position) {
        TestApp.servers();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen after the wait can be clicked.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        FeedItemDetailActivity detail = Robolectric.buildActivity(FeedItemDetailActivity.class, intent).setup().get();
        // The date is filled only when the detail's own loading is done, so waiting for it keeps
        // callers from reading empty views.
        TestApp.waitUntil(() -> text(detail, R.id.date).length() > 0);
        return detail;
    }

    private static String text(FeedItemDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static String page(FeedItemDetailActivity detail) {
        // Returns the HTML last given to loadDataWithBaseURL, not a loaded URL, so callers can
        // search the page text with contains.
        return shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void newsDetailKeepsTheTextBetweenInlinePicturesShowsItsImagesOpensTheGalleryAndShares() {
        FeedItemDetailActivity detail = openCard(0);
        assertEquals("Sahil yolunda yeni bisiklet yolu hizmete açıldı", detail.getSupportActionBar().getTitle());
        assertEquals("14 Ara 2026 - 17:30", text(detail, R.id.date));
        // The paragraph that sits between two inline pictures must stay whole, with closing and
        // opening p tags on both sides.
        assertTrue(page(detail).contains("açıldı.</p><p>Yol boyunca 6 bisiklet park alanı ve 2 tamir istasyonu bulunuyor.</p><p>Yolun"));
        ViewPager slider = detail.findViewById(R.id.slider);
        assertEquals(2, slider.getAdapter().getCount());

        // The pager is moved to page 1 before that page's image is clicked, and the gallery must
        // open at that same index.
        slider.setCurrentItem(1);
        ((ImagePagerAdapter) slider.getAdapter()).getImageView(1).performClick();
        Intent gallery = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // 0 is the fallback when the extra is missing, so getting 1 back shows the index was
        // actually passed.
        assertEquals(1, gallery.getIntExtra("image_index", 0));

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sahil yolunda yeni bisiklet yolu hizmete açıldı\n\nSahil boyunca"));
        // The attached image is passed as a content URI under the app's file provider authority,
        // not as a raw file path.
        assertEquals("com.alvovio.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void announcementDetailWithoutImagesHidesTheSliderAndShares() {
        FeedItemDetailActivity detail = openCard(1);
        assertEquals("Su kesintisi: Akçınar Mahallesi", text(detail, R.id.title));
        assertEquals("13 Ara 2026 - 18:15", text(detail, R.id.date));
        assertTrue(page(detail).contains("Akçınar Mahallesi'nde yapılacak ana hat bakımı"));
        // With no images the whole slider container is gone, not just an empty pager.
        assertEquals(View.GONE, detail.findViewById(R.id.sliderContainer).getVisibility());

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        // The subject is the title with a fixed prefix in front.
        assertEquals("Belediye - Su kesintisi: Akçınar Mahallesi", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Su kesintisi: Akçınar Mahallesi\n\nAkçınar Mahallesi'nde yapılacak"));
    }

    @Test
    public void galleryLabelFollowsThePageAndCloseLeaves() {
        // No component is set, because Robolectric builds the gallery directly from this intent;
        // the list of names goes in wrapped by Parcels.
        Intent intent = new Intent().putExtra("image_index", 1)
                .putExtra("image_list", Parcels.wrap(new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"))));
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        TextView label = gallery.findViewById(R.id.position_label);
        ViewPager pager = gallery.findViewById(R.id.slider);
        assertEquals(1, pager.getCurrentItem());
        // The label counts from one: index 1 of 3 images reads 2 / 3.
        assertEquals("2 / 3", label.getText().toString());

        pager.setCurrentItem(2);
        // Changing the page updates the label at once, so index 2 gives 3 / 3.
        assertEquals("3 / 3", label.getText().toString());
        gallery.findViewById(R.id.close).performClick();
        // The close click is checked only after the main looper has run the work it queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.isFinishing());
    }
}
