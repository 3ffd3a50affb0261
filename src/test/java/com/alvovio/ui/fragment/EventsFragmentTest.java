/*
 * Robolectric tests for the home screen's events list, run against the local servers from TestApp.
 * They cover paging on scroll, filtering by type through EventFilterActivity, and picking a date
 * through DatePickerFragment. openEvents opens the drawer entry and waits for the first page of
 * ten events. Menu clicks, date picks and filter results are driven by hand through the shadows:
 * filter() builds the filter activity itself and passes its result back to the home activity with
 * receiveResult.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.activity.EventDetailActivity;
import com.alvovio.ui.activity.EventFilterActivity;
import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.adapter.EventsAdapter;
import com.alvovio.util.PrefsUtils;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {
    private HomeActivity home;
    private RecyclerView list;
    private EventsAdapter adapter;

    @Before
    public void openEvents() {
        TestApp.servers();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.openDrawerEntry(home, R.id.nav_events);
        list = home.findViewById(R.id.recyclerView);
        adapter = (EventsAdapter) list.getAdapter();
        // The first page holds ten events; every test starts from this state.
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 10);
    }

    @Test
    public void listsTheEventsPageByPageAndOpensOne() {
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kayıp Mektup", text(row, R.id.eventTitle));
        assertEquals("20:00", text(row, R.id.eventTime));
        assertEquals("19", text(row, R.id.eventDay));
        // The month and the year share one view and sit on two lines.
        assertEquals("Ara\n2026", text(row, R.id.eventMonthYear));

        scrollToEnd();
        // Each scroll to the end loads one more page: 10, then 20, then a third page that holds
        // only one event.
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 20);
        scrollToEnd();
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 21);
        assertEquals("Şehrin Hafızası", adapter.getEvents().get(20).title);
        // Its date has another format: the row is shown with no date.
        scrollToEnd();
        assertEquals("", text(list.findViewHolderForAdapterPosition(20).itemView, R.id.eventTime));

        list.scrollToPosition(0);
        idle();
        // The list is scrolled back first so that a holder exists for position 0 before it is
        // clicked.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(301, detail.getIntExtra("id", 0));
    }

    @Test
    public void filtersEveryLoadedPageToOneTypeAndBackToAll() {
        // The filter reads its types from the stored preferences, so the test waits until they
        // have been saved.
        TestApp.waitUntil(() -> PrefsUtils.getInstance(home).readEventTypes().size() > 0);
        scrollToEnd();
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 20);

        filter(0, 2);
        // The count is checked with no wait, so the filter acts on the twenty events already
        // loaded: three of them have type 117.
        assertEquals(3, adapter.getDataItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(117, adapter.getEvents().get(i).type);
        }

        // Row 2 is now the checked one; picking row 0 ("all") brings all twenty loaded events back
        // at once.
        filter(2, 0);
        assertEquals(20, adapter.getDataItemCount());
    }

    @Test
    public void aDatePickedAfterScrollingAndAnEmptyDatePagesAllItsEventsFromTheFirstPage() {
        scrollToEnd();
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 20);
        // Months are zero-based for the date picker, so 11 is December. That day has no events,
        // and loading ends with an empty list even though twenty were shown before.
        pickDate(2026, 11, 21);
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 0 && !adapter.isLoading);

        pickDate(2027, 0, 16);
        // The new date starts again from the first page, ten events, and the next scroll adds only
        // the remaining two.
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 10);
        scrollToEnd();
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 12);
        for (int i = 0; i < 12; i++) {
            assertTrue(adapter.getEvents().get(i).date.startsWith("2027-01-16"));
        }
    }

    @Test
    public void aPickedDateReloadsTheListAndAnUnmatchedTypeAsksAgain() {
        pickDate(2026, 11, 19);
        TestApp.waitUntil(() -> adapter.getDataItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(adapter.getEvents().get(i).date.startsWith("2026-12-19"));
        }

        filter(0, 6);
        // With the date set, choosing a type that no shown event has makes the list ask the server
        // again, so the test waits for loading to end before it checks that the list is empty and
        // the empty text is shown.
        TestApp.waitUntil(() -> !adapter.isLoading);
        assertEquals(0, adapter.getDataItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void theFilterConfirmedBeforeItsTypesArriveGivesBackTheTypeItWasOpenedWith() throws Exception {
        TestApp.waitUntil(() -> PrefsUtils.getInstance(home).readEventTypes().size() > 0);
        // Clearing the stored types means the filter opens with no list of types to show.
        PrefsUtils.getInstance(home).writeEventTypes(new ArrayList<>());
        shadowOf(home).clickMenuItem(R.id.action_filter);
        Intent intent = shadowOf(home).getNextStartedActivity();
        EventFilterActivity filter = TestApp.withSilentApi(
                () -> Robolectric.buildActivity(EventFilterActivity.class, intent).setup().get());
        shadowOf(filter).clickMenuItem(R.id.action_filter);
        // Confirming with nothing picked returns the type the filter received in its intent, which
        // here is 9999.
        assertEquals(9999, shadowOf(filter).getResultIntent().getIntExtra(EventFilterActivity.EXTRA_SELECTED_TYPE, 0));
    }

    private void pickDate(int year, int month, int day) {
        shadowOf(home).clickMenuItem(R.id.action_calendar);
        idle();
        // The picker fragment is found by its tag, which is the date dialog's title string; the
        // idle before this lets the fragment show its dialog.
        DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment) home.getSupportFragmentManager()
                .findFragmentByTag(home.getString(R.string.dialog_title_date))).getDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Opens the filter from the list, checks that all events come first and that the row at
     * checked is checked, picks the row at pick and hands the result back to the list.
     */
    private void filter(int checked, int pick) {
        shadowOf(home).clickMenuItem(R.id.action_filter);
        Intent intent = shadowOf(home).getNextStartedActivity();
        EventFilterActivity filter = Robolectric.buildActivity(EventFilterActivity.class, intent).setup().get();
        RecyclerView types = filter.findViewById(R.id.recyclerView);
        TestApp.waitUntil(() -> types.getChildCount() > 0);
        assertEquals(home.getString(R.string.event_filter_all), text(types.getChildAt(0), R.id.text));
        assertTrue(((RadioButton) types.getChildAt(checked).findViewById(R.id.radioButton)).isChecked());
        types.getChildAt(pick).performClick();
        idle();
        shadowOf(filter).clickMenuItem(R.id.action_filter);
        // The result is passed back with the same intent that opened the filter, because
        // Robolectric does not deliver results between activities by itself.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void scrollToEnd() {
        // Scrolling far past the end reaches the last row, which is what asks for the next page.
        list.scrollBy(0, 100000);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
