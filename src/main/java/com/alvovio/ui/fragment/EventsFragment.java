/*
 * Shows a paged list of events fetched from the server, filtered by a date from a calendar dialog
 * and a type chosen in EventFilterActivity. onCreateView binds the views, init builds the adapter
 * and an infinite-scroll listener, and load requests one page and appends it to both the adapter
 * and eventList. A new date restarts the query at page 0. A new type filters eventList locally and
 * only asks the server again when nothing matches. eventDate, eventType and current_page are
 * shared by these paths, so every later page repeats the last query's values.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.EventCalls;
import com.alvovio.data.callback.TaskCallback;
import com.alvovio.data.model.EventListModel;
import com.alvovio.data.model.EventTypeResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.EventFilterActivity;
import com.alvovio.ui.adapter.EventsAdapter;
import com.alvovio.ui.adapter.InfiniteScrollListener;
import com.alvovio.util.DeviceUtils;
import com.alvovio.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsFragment extends BaseFragment {

    /**
     * This request code lets onActivityResult recognise the filter screen's result.
     */
    public static final int REQUEST_CODE_FILTER = 551;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.empty_text)
    TextView emptyState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindInt(R.integer.load_item_count)
    int loadItemCount;
    private Unbinder unbinder;
    private EventsAdapter adapter;
    private InfiniteScrollListener scrollListener;
    private BaseActivity host;
    private List<EventListModel> eventList = new ArrayList<>();
    private List<EventListModel> filteredList = new ArrayList<>();
    /**
     * The date is sent with the first request and replaced by each date the user picks.
     */
    private String eventDate = "_";
    /**
     * Type sent with every request; 0 stands for all types.
     */
    private int eventType = 0;
    /**
     * This is the last page requested, and scrolling asks for this value plus one.
     */
    private int current_page = 0;
    /**
     * Stays true until the first successful response with a body. While it is true, every load
     * shows the progress bar.
     */
    private boolean firstTime = true;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        // Binding below still requires recyclerView, progressBar and empty_text, so whichever
        // layout is inflated must define those ids.
        if (!DeviceUtils.isNetworkConnected(getActivity())) {
            rootView = inflater.inflate(R.layout.error_network, container, false);
        } else {
            rootView = inflater.inflate(R.layout.layout_basic_list, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);

        // init must run before load, because load uses the adapter, scroll listener and host that
        // init sets.
        init();
        // The first page loads with isFilter false, so nothing is flushed.
        load(0, eventDate, false);

        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    public void init() {
        progressBar.setVisibility(View.VISIBLE);
        emptyState.setText(getString(R.string.no_result_found));

        host = (BaseActivity) getActivity();
        List<EventTypeResponseModel> eventTypes = PrefsUtils.getInstance(host).readEventTypes();
        adapter = new EventsAdapter(host, eventTypes);
        // Stable ids require the adapter's getItemId to return a fixed id for each event.
        adapter.setHasStableIds(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(host);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Pages loaded by scrolling reuse the current date and the current eventType, and follow
        // the last page asked for the current query.
        recyclerView.addOnScrollListener(scrollListener = new InfiniteScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                load(EventsFragment.this.current_page + 1, eventDate, false);
            }
        });
    }

    /**
     * With isFilter true this is a new query: the adapter and the loaded events are emptied, the
     * spinner shown and paging turned on again. Otherwise results are appended to the items
     * already shown.
     */
    private void load(int current_page,
                      String eventDate,
                      boolean isFilter) {

        if (isFilter) {
            adapter.flush();
            eventList = new ArrayList<>();
            // Turns paging back on in case an earlier empty page switched it off.
            scrollListener.setShouldLoad(true);
            progressBar.setVisibility(View.VISIBLE);
        }

        // The date is stored so that scroll-triggered pages and applyFilter's reload repeat it.
        this.eventDate = eventDate;
        this.current_page = current_page;
        // Every request is paired with dataStartedLoading here and dataFinishedLoading in both
        // callbacks.
        adapter.dataStartedLoading();

        if (firstTime) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The answer arrives later, possibly after onDestroyView has nulled the bound views. That
        // is why emptyState and progressBar are checked for null in the callbacks.
        EventCalls.getEventList(host, loadItemCount, current_page, eventType, eventDate, new Callback<List<EventListModel>>() {

            @Override
            public void onResponse(Call<List<EventListModel>> call, Response<List<EventListModel>> response) {

                adapter.dataFinishedLoading();

                // A successful answer with no body is handled as an error.
                if (response.isSuccessful() && response.body() != null) {

                    // eventList holds every event loaded for the current query, and applyFilter
                    // works on it.
                    eventList.addAll(response.body());
                    adapter.addItems(response.body());
                    // An empty page means there are no more events.
                    if (response.body().size() == 0)
                        scrollListener.setShouldLoad(false);

                    if (emptyState != null) {
                        // An empty page when the adapter already shows 20 items keeps the empty
                        // text hidden. Only an empty page on an empty list shows it.
                        if (response.body().size() == 0 && adapter.getItemCount() == 0) {
                            emptyState.setVisibility(View.VISIBLE);
                        } else {
                            emptyState.setVisibility(View.GONE);
                        }
                    }

                    firstTime = false;
                } else {
                    // On this path firstTime stays true, so the next load shows the progress bar
                    // again.
                    ExceptionHandler.handle(host, response);
                }

                // Runs after both success and error so that paging can resume.
                loadFinished();
            }

            @Override
            public void onFailure(Call<List<EventListModel>> call, Throwable throwable) {
                // The throwable is parsed with recyclerView passed along. The adapter and scroll
                // listener are then reset the same way as after a response.
                ExceptionHandler.with(host)
                        .parseThrowable(recyclerView, throwable);

                adapter.dataFinishedLoading();

                loadFinished();
            }
        });
    }

    /**
     * Clears the scroll listener's loading flag so that the next scroll to the end can request
     * another page. The spinner is hidden only if the view still exists.
     */
    private void loadFinished() {
        scrollListener.setLoading(false);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result leaves the list and eventType unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_FILTER:
                    // 9999 is the fallback when the extra is missing, and applyFilter treats it as
                    // all types.
                    applyFilter(data.getIntExtra(EventFilterActivity.EXTRA_SELECTED_TYPE, 9999));
                    break;

            }
        }
    }

    /*
     * Uygulama içi filtreleme, Response değişkenini boşaltmaz.
     */
    private void applyFilter(int filter) {
        // Filters every event loaded for the current query.
        eventType = filter == 9999 ? 0 : filter;

        // With filter 3 and loaded types 1, 3, 3, two events are kept. With filter 9999, eventType
        // becomes 0 and all three are copied.
        filteredList = new ArrayList<>();
        if (eventType != 0) {
            for (EventListModel bean : eventList) {
                if (bean.type == filter) {
                    filteredList.add(bean);
                }
            }
        } else {
            for (EventListModel bean : eventList) {
                filteredList.add(bean);
            }
        }

        adapter.flush(); // Filtre değişti, boşalt.
        adapter.addItems(filteredList);

        // When no loaded event matches, page 0 is requested with the new eventType. isFilter true
        // empties eventList first, so later filtering covers only the new results.
        if (filteredList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            load(0, eventDate, true);
        } else {
            // Hides any empty text left from an earlier empty result.
            emptyState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_event_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_filter:

                Intent filterIntent = new Intent(host, EventFilterActivity.class);
                // The current type is passed so the filter screen can start from it; 0 ("all") is
                // 9999 there.
                filterIntent.putExtra(EventFilterActivity.EXTRA_SELECTED_TYPE, eventType == 0 ? 9999 : eventType);
                // The chosen type comes back through onActivityResult under REQUEST_CODE_FILTER.
                host.startActivityWithTransitionForResult(this, filterIntent, REQUEST_CODE_FILTER);
                break;

            case R.id.action_calendar:

                // A picked date starts a fresh query from page 0 and keeps the current eventType.
                DialogFragment newFragment = DatePickerFragment.getFragment(new TaskCallback<String>() {
                    @Override
                    public void onFinished(String date) {
                        load(0, date, true);
                    }
                });
                newFragment.show(host.getSupportFragmentManager(), getString(R.string.dialog_title_date));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume so that it is restored when the user returns to this
        // screen.
        host.getSupportActionBar().setTitle(getString(R.string.title_events));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the pending response callbacks must
        // tolerate.
        unbinder.unbind();
    }
}
