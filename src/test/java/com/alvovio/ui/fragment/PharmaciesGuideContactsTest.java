package com.alvovio.ui.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.EGuideDetailActivity;
import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.activity.MapsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PharmaciesGuideContactsTest {

    /** Home with the drawer entry chosen. */
    public static HomeActivity open(int navId) {
        TestApp.servers();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.openDrawerEntry(home, navId);
        return home;
    }

    /** The texts of the given view in the list's rows, once the list shows count rows. */
    public static List<String> rows(final RecyclerView list, int id, final int count) {
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(count - 1) != null);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return texts;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The number that the activity started a call to. */
    public static String called(BaseActivity activity) {
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().getSchemeSpecificPart();
    }

    public static void grantCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void menu(BaseActivity home, int id) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Picks a date as a quick user does, with no time for an answer to be handled. */
    static void pickDate(BaseActivity home, int year, int month, int day) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_calendar, 0);
        home.getSupportFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The map screen that the activity started, with its map once ready. */
    public static GoogleMap startedMap(BaseActivity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        return map(Robolectric.buildActivity(MapsActivity.class, intent).setup().get());
    }

    public static GoogleMap map(BaseActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    @Test
    public void pharmaciesOfTodayThenOfAPickedDate() {
        HomeActivity home = open(R.id.nav_pharmacy);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(List.of("Çınar Eczanesi", "Deniz Eczanesi", "Yamaç Eczanesi"), rows(list, R.id.text, 3));
        assertEquals("Nöbetçi Eczaneler", home.getSupportActionBar().getTitle());

        // A date picked before the one before it was answered shows its own pharmacies alone.
        pickDate(home, 2026, 10, 20);
        pickDate(home, 2026, 10, 21);
        assertEquals(List.of("Sağlık Eczanesi", "Kayalıbağ Eczanesi"), rows(list, R.id.text, 2));
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void mapItemShowsTheListedPharmaciesThatHaveCoordinates() {
        HomeActivity home = open(R.id.nav_pharmacy);
        rows((RecyclerView) home.findViewById(R.id.recyclerView), R.id.text, 3);
        menu(home, R.id.action_map);
        GoogleMap map = startedMap(home);

        List<MarkerOptions> markers = map.getMarkerOptions();
        assertEquals(2, markers.size());
        assertEquals("Çınar Eczanesi", markers.get(0).getTitle());
        assertEquals(new LatLng(41.1241, 29.1003), markers.get(1).getPosition());
        assertEquals(41.12635, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(29.0989, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(15, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void aDateWithoutPharmaciesShowsTheEmptyStateAndAMapWithoutMarkers() {
        HomeActivity home = open(R.id.nav_pharmacy);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        rows(list, R.id.text, 3);
        pickDate(home, 2026, 0, 1);
        TestApp.waitUntil(() -> home.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        menu(home, R.id.action_map);
        assertEquals(0, startedMap(home).getMarkerOptions().size());
    }

    @Test
    public void eGuideCategoriesWithTheirIconsOpenTheirEntries() {
        HomeActivity home = open(R.id.nav_eguide);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(List.of("Muhtarlıklar", "Kamu Kurumları", "Sivil Toplum Kuruluşları", "Eczaneler", "Belediye Birimleri"),
                rows(list, R.id.text, 5));
        assertEquals("E-Rehber", home.getSupportActionBar().getTitle());
        ImageView icon = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_view);
        ImageView otherIcon = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.image_view);
        TestApp.waitUntil(() -> icon.getDrawable() != null && otherIcon.getDrawable() != null);
        assertEquals(R.drawable.kamu_kurumlari, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.beykoz_belediyesi, shadowOf(otherIcon.getDrawable()).getCreatedFromResId());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        EGuideDetailActivity detail = Robolectric.buildActivity(EGuideDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Kamu Kurumları", detail.getSupportActionBar().getTitle());
        RecyclerView entries = detail.findViewById(R.id.recyclerView);
        assertEquals(List.of("İlçe Kaymakamlığı", "İlçe Milli Eğitim Müdürlüğü", "Nüfus Müdürlüğü"), rows(entries, R.id.name, 3));
        View first = entries.findViewHolderForAdapterPosition(0).itemView;
        View last = entries.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Hükümet Konağı", text(first, R.id.desc));
        assertEquals("0216 555 22 09", text(first, R.id.fax));
        assertEquals(View.GONE, last.findViewById(R.id.phone2).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.fax).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());

        grantCalls();
        first.findViewById(R.id.phone2).performClick();
        assertEquals("0216 555 22 02", called(detail));
        first.findViewById(R.id.address).performClick();
        GoogleMap map = startedMap(detail);
        assertEquals(new LatLng(41.1292, 29.0988), map.getMarkerOptions().get(0).getPosition());
        last.findViewById(R.id.address).performClick();
        idle();
        assertEquals("Konum bilgisi yok", text(detail.getWindow().getDecorView(), R.id.snackbar_text));
    }

    @Test
    public void contactsFromTheAssetBelowTheHeader() {
        HomeActivity home = open(R.id.nav_contacts);
        ListView list = home.findViewById(R.id.listView);
        TestApp.waitUntil(() -> list.getChildCount() > 2);
        assertEquals("İletişim", home.getSupportActionBar().getTitle());
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(6, list.getAdapter().getCount());
        View first = list.getChildAt(1);
        assertEquals("Belediye Hizmet Binası", text(first, R.id.title));
        assertEquals("Cumhuriyet Meydanı No:1, Limanbaşı", text(first, R.id.address));
        assertEquals("0216 555 00 00 - 153", text(first, R.id.phone));
        assertEquals("0216 555 00 40", text(list.getChildAt(2), R.id.phone));
        assertNotNull(list.getChildAt(0).findViewById(R.id.imageView));
    }

    @Test
    public void contactButtonsCallTheNumberOrTheChosenOneAndShowThePlace() {
        HomeActivity home = open(R.id.nav_contacts);
        ListView list = home.findViewById(R.id.listView);
        TestApp.waitUntil(() -> list.getChildCount() > 2);
        grantCalls();
        list.getChildAt(2).findViewById(R.id.btn_hizmet_phone).performClick();
        assertEquals("0216 555 00 40", called(home));

        list.getChildAt(1).findViewById(R.id.btn_hizmet_phone).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Aranacak numara", dialog.getTitleView().getText().toString());
        ListView numbers = dialog.getListView();
        TestApp.waitUntil(() -> numbers.getChildCount() == 2);
        assertEquals("153", ((TextView) numbers.getChildAt(1)).getText().toString());
        numbers.performItemClick(numbers.getChildAt(1), 1, 1);
        assertEquals("153", called(home));

        list.getChildAt(1).findViewById(R.id.btn_hizmet_loc).performClick();
        GoogleMap map = startedMap(home);
        assertEquals(new LatLng(41.1289, 29.0991), map.getMarkerOptions().get(0).getPosition());
        assertEquals(new LatLng(41.1289, 29.0991), map.getCameraPosition().target);
        assertEquals(17, map.getCameraPosition().zoom, 0);
    }
}
