/*
 * Opens today's pharmacies from the drawer, clicks a row and checks the pharmacy detail built from
 * the intent that click started: title, address, phone and fax texts, the map marker and zoom, and
 * which number the phone row dials. Row 0 has one number and coordinates, row 1 has two numbers
 * and row 2 has no coordinates. The shared helpers come from PharmaciesGuideContactsTest.
 */
package com.alvovio.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.TestApp;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.alvovio.ui.fragment.PharmaciesGuideContactsTest.called;
import static com.alvovio.ui.fragment.PharmaciesGuideContactsTest.grantCalls;
import static com.alvovio.ui.fragment.PharmaciesGuideContactsTest.map;
import static com.alvovio.ui.fragment.PharmaciesGuideContactsTest.open;
import static com.alvovio.ui.fragment.PharmaciesGuideContactsTest.rows;
import static com.alvovio.ui.fragment.PharmaciesGuideContactsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PharmacyDetailActivityTest {

    /** The detail of the given row of today's pharmacies. */
    private static PharmacyDetailActivity detail(int row) {
        HomeActivity home = open(R.id.nav_pharmacy);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // rows is called with 3 before any row is clicked, so positions 0 to 2, the ones the tests
        // use, must be on screen.
        rows(list, R.id.text, 3);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Call permission is granted before the detail is built, so its phone row can dial.
        grantCalls();
        return Robolectric.buildActivity(PharmacyDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void withOneNumberDialsItAtOnce() {
        PharmacyDetailActivity detail = detail(0);
        assertEquals("Çınar Eczanesi", detail.getSupportActionBar().getTitle());
        assertEquals("Cumhuriyet Meydanı No:3, Limanbaşı", text(detail.getWindow().getDecorView(), R.id.address));
        assertEquals("0216 555 11 01", text(detail.getWindow().getDecorView(), R.id.phone));
        // The fax text ends with a newline, and the assertion expects it.
        assertEquals("0216 555 11 02\n", text(detail.getWindow().getDecorView(), R.id.fax));
        GoogleMap map = map(detail);
        assertEquals(new LatLng(41.1286, 29.0975), map.getMarkerOptions().get(0).getPosition());
        // The zoom must be exactly 17, with no tolerance.
        assertEquals(17, map.getCameraPosition().zoom, 0);

        detail.findViewById(R.id.phoneContainer).performClick();
        // With a single number the click dials at once, with no dialog.
        assertEquals("0216 555 11 01", called(detail));
    }

    @Test
    public void withTwoNumbersDialsTheOneChosenInTheDialog() {
        PharmacyDetailActivity detail = detail(1);
        // The two numbers are shown on one line, joined by a space, a dash and a space.
        assertEquals("0216 555 12 01 - 0532 000 12 01", text(detail.getWindow().getDecorView(), R.id.phone));

        detail.findViewById(R.id.phoneContainer).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Telefon numaraları", dialog.getTitleView().getText().toString());
        // The dialog's list fills only after the dialog is shown, so the click waits for both rows
        // to be there.
        TestApp.waitUntil(() -> dialog.getListView().getChildCount() == 2);
        // Clicking position 1 picks the second number, and that one is dialed.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
        assertEquals("0532 000 12 01", called(detail));
    }

    @Test
    public void withoutCoordinatesShowsNoMarkerAndWithoutASecondNumberDialsTheFirst() {
        PharmacyDetailActivity detail = detail(2);
        // With no coordinates, no marker is added to the map.
        assertEquals(0, map(detail).getMarkerOptions().size());

        detail.findViewById(R.id.phoneContainer).performClick();
        // The only number is dialed directly here too.
        assertEquals("0216 555 13 01", called(detail));
    }
}
