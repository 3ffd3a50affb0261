/*
 * Calls each static method of TimelineCalls, EventCalls, MayorCalls, MiscCalls and ProjectCalls
 * against the stub servers and checks the body that comes back. The paging arguments are plain
 * ints in a fixed order, so swapping two of them changes which ids return, and the expected id
 * lists catch that. body() wraps a Callback, pumps the looper through TestApp.waitUntil, and
 * checks that the answer arrived on the main thread and was successful. Every call passes null as
 * its first argument.
 */
package com.alvovio.data.call;

import android.os.Looper;

import com.alvovio.TestApp;
import com.alvovio.data.gcm.GCMRResponseModel;
import com.alvovio.data.gcm.GCMRegisterationModel;
import com.alvovio.data.model.EGuideModel;
import com.alvovio.data.model.EGuideResponseModel;
import com.alvovio.data.model.EventDetailModel;
import com.alvovio.data.model.EventListModel;
import com.alvovio.data.model.EventTypeResponseModel;
import com.alvovio.data.model.FeedAnnouncementDetailModel;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.data.model.FeedNewsDetailModel;
import com.alvovio.data.model.LoginResponseModel;
import com.alvovio.data.model.MayorBioModel;
import com.alvovio.data.model.MayorGalleryModel;
import com.alvovio.data.model.MunicipalBioModel;
import com.alvovio.data.model.PharmaciesResponseModel;
import com.alvovio.data.model.ProjectDetailModel;
import com.alvovio.data.model.ProjectsResponseModel;
import com.alvovio.data.model.VideoNewsResponseModel;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Each Calls method against the stand-in API: its arguments reach the service's parameters in the
 * service's order, which the pages and filters of the answers prove.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    @Before
    public void setUp() {
        // Runs before each test, so library statics are reset even though the servers start only
        // once.
        TestApp.servers();
    }

    /** The body of a successful answer, delivered on the main thread. */
    private static <T> T body(Consumer<Callback<T>> call) {
        // Only a holder the callback can fill from inside the anonymous class; the wait loop reads
        // it.
        final AtomicReference<Response<T>> answer = new AtomicReference<>();
        call.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Fails if a callback is delivered on a network thread instead of being posted to
                // the main looper.
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                answer.set(response);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // This AssertionError is thrown while waitUntil runs the looper, and since it is
                // an Error it fails the test without being wrapped.
                throw new AssertionError(t);
            }
        });
        TestApp.waitUntil(() -> answer.get() != null);
        // The failure message is the status code, for example "404".
        assertTrue(answer.get().code() + "", answer.get().isSuccessful());
        return answer.get().body();
    }

    private static <T> List<String> ids(List<T> items, Function<T, Object> id) {
        List<String> out = new ArrayList<>();
        for (T item : items) {
            // String.valueOf lets int ids and String ids be compared the same way, as strings.
            out.add(String.valueOf(id.apply(item)));
        }
        return out;
    }

    @Test
    public void timelineCalls() {
        // Four items come back for size 4. Ids 205 to 208 fit page 1 counted from 0, in the type
        // whose items include announcement 201, fetched below.
        List<FeedItemModel> announcements = body(cb -> TimelineCalls.getTimeline(null, 4, 1, 2, cb));
        assertEquals(Arrays.asList("205", "206", "207", "208"), ids(announcements, m -> m.id));
        // Two items come back, so size comes first. Ids 3 and 4 fit page 1 counted from 0, the
        // second pair.
        List<VideoNewsResponseModel> videos = body(cb -> TimelineCalls.getVideoNews(null, 2, 1, cb));
        assertEquals(Arrays.asList("3", "4"), ids(videos, m -> m.id));
        FeedNewsDetailModel news = body(cb -> TimelineCalls.getNewsDetail(null, 103, cb));
        assertEquals("Limanbaşı Parkı yenilendi", news.title);
        FeedAnnouncementDetailModel announcement = body(cb -> TimelineCalls.getAnnouncementDetail(null, 201, cb));
        assertEquals("Su kesintisi: Akçınar Mahallesi", announcement.title);
    }

    @Test
    public void eventCalls() {
        // Three items for size 3, and ids 304 to 306 fit page 1 counted from 0. The last two
        // arguments are filters.
        List<EventListModel> page = body(cb -> EventCalls.getEventList(null, 3, 1, 0, "_", cb));
        assertEquals(Arrays.asList("304", "305", "306"), ids(page, m -> m.id));
        // Type 117 and the date string together narrow a ten-item first page down to the one event
        // 310.
        List<EventListModel> concerts = body(cb -> EventCalls.getEventList(null, 10, 0, 117, "2026/12/31", cb));
        assertEquals(Arrays.asList("310"), ids(concerts, m -> m.id));
        EventDetailModel detail = body(cb -> EventCalls.getEventDetail(null, 305, cb));
        assertEquals("Ebru Sanatı Atölyesi", detail.title);
        // The order matters: the second entry of the list must be "Konser".
        List<EventTypeResponseModel> types = body(cb -> EventCalls.getEventTypes(null, cb));
        assertEquals("Konser", types.get(1).name);
    }

    @Test
    public void mayorCalls() {
        MayorBioModel bio = body(cb -> MayorCalls.getMayorBio(null, cb));
        assertTrue(bio.bio.contains("1971"));
        MayorBioModel message = body(cb -> MayorCalls.getMayorMessage(null, cb));
        assertTrue(message.message.startsWith("<p>Değerli hemşehrilerim"));
        // Four images for size 4, and the first being galeri-09 fits page 2 counted from 0, with
        // eight images skipped.
        MayorGalleryModel gallery = body(cb -> MayorCalls.getMayorImageList(null, 4, 2, cb));
        assertEquals(4, gallery.imageUrlList.size());
        assertTrue(gallery.imageUrlList.get(0).endsWith("img/baskan-galeri-09.png"));
    }

    @Test
    public void miscCalls() {
        List<EGuideModel> types = body(cb -> MiscCalls.getEguideTypes(null, cb));
        assertEquals("Kamu Kurumları", types.get(1).name);
        // The guide list is asked for with the id the previous answer gave for the second type, so
        // the two calls are chained.
        List<EGuideResponseModel> guide = body(cb -> MiscCalls.getEGuideList(null, types.get(1).id, cb));
        assertEquals(Arrays.asList("604", "605", "606"), ids(guide, m -> m.id));
        MunicipalBioModel municipality = body(cb -> MiscCalls.getMunicipalBio(null, cb));
        assertEquals("Çınaraltı Belediyesi", municipality.title);
        // The date string picks the duty list; two pharmacies match it.
        List<PharmaciesResponseModel> pharmacies = body(cb -> MiscCalls.getPharmaciesOnDuty(null, "2026/11/21", cb));
        assertEquals(Arrays.asList("507", "508"), ids(pharmacies, m -> m.id));
        LoginResponseModel match = body(cb -> MiscCalls.login(null, "İsmail", "Çakıroğlu", "23456789138", cb));
        assertTrue(match.result);
        // Only the first name differs from the match above, and the result turns false, so every
        // field takes part in the check.
        LoginResponseModel noMatch = body(cb -> MiscCalls.login(null, "Ayşe", "Çakıroğlu", "23456789138", cb));
        assertFalse(noMatch.result);

        GCMRegisterationModel device = new GCMRegisterationModel();
        // The fields keep their capitalised names, and Gson serialises them under those names.
        device.VendorId = "calls-test";
        device.NotificationToken = "token-1";
        GCMRResponseModel registered = body(cb -> MiscCalls.subscribeGCM(null, device, cb));
        assertTrue(registered.isSuccess);
        // registrations() holds the JSON bodies the server received. Matching the model's default
        // Gson tree shows the device was sent field for field.
        assertTrue(TestApp.servers().registrations().contains(new Gson().toJsonTree(device)));
    }

    @Test
    public void projectCallsCutTheAskedPageOfTheType() {
        // Two ids come back for the arguments 1 and 2, so here the size comes last, after the type
        // and the page, unlike the other Calls methods where size comes first.
        List<ProjectsResponseModel> ongoing = body(cb -> ProjectCalls.getProjectList(null, "2", 1, 2, cb));
        assertEquals(Arrays.asList("410", "411"), ids(ongoing, m -> m.id));
        // Page 4 of size 5 skips 20 projects of type "1", and only one, 427, is left, so the last
        // page comes back short.
        List<ProjectsResponseModel> last = body(cb -> ProjectCalls.getProjectList(null, "1", 4, 5, cb));
        assertEquals(Arrays.asList("427"), ids(last, m -> m.id));
        ProjectDetailModel project = body(cb -> ProjectCalls.getProjectDetail(null, 403, cb));
        assertEquals("Kent Kütüphanesi", project.title);
    }
}
