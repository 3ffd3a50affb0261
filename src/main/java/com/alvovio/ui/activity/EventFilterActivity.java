/*
 * Lets the user pick one event type and returns its id to the caller as the activity result.
 * onCreate reads the id that is currently selected. init then fills EventFilterAdapter from the
 * types cached in PrefsUtils, or calls load to fetch them when the cache is empty. load puts the
 * all-events entry at the front, caches the list and fills the same adapter. The filter menu
 * action reads the adapter's selection and finishes with RESULT_OK.
 */
package com.alvovio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.EventCalls;
import com.alvovio.data.model.EventTypeResponseModel;
import com.alvovio.util.PrefsUtils;
import com.alvovio.util.ToolbarUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventFilterActivity extends BaseActivity {
    public static final String EXTRA_SELECTED_TYPE = "selected_type";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    View progressBar;

    /**
     * Created in init before any data arrives, so load's callback can fill it and
     * finalizeSelection can read it.
     */
    private EventFilterAdapter adapter;
    // 9999 is the id of the "all events" entry
    private int selectedType = 9999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setSlideTranslition(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_filter);
        ButterKnife.bind(this);
        // Without the extra, the screen starts with the all-events entry selected.
        selectedType = getIntent().getIntExtra(EXTRA_SELECTED_TYPE, 9999);
        init();
    }

    private void init() {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_event_filter));

        List<EventTypeResponseModel> eventTypes = PrefsUtils.getInstance(this).readEventTypes();
        adapter = new EventFilterAdapter(this);
        // The cached list already contains the all-events entry, because load inserts it before
        // writing the cache.
        if (eventTypes.size() != 0) {
            adapter.addItems(eventTypes);
            // Must come after addItems, because setSelectedItem only searches items already in the
            // adapter.
            adapter.setSelectedItem(this.selectedType);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        } else {
            load();
        }
    }

    private void load() {
        // The spinner is hidden again in both callbacks, whether the request succeeds, returns an
        // error code or fails.
        progressBar.setVisibility(View.VISIBLE);
        EventCalls.getEventTypes(this, new Callback<List<EventTypeResponseModel>>() {
            @Override
            public void onResponse(Call<List<EventTypeResponseModel>> call, Response<List<EventTypeResponseModel>> response) {
                if (response.isSuccessful()) {
                    // The all-events entry with id 9999 goes in at position 0 before caching, so
                    // later visits read it back from PrefsUtils and skip the network.
                    response.body().add(0, new EventTypeResponseModel(9999, getString(R.string.event_filter_all)));
                    PrefsUtils.getInstance(EventFilterActivity.this).writeEventTypes(response.body());
                    adapter.addItems(response.body());
                    adapter.setSelectedItem(selectedType);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(EventFilterActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setNestedScrollingEnabled(true);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adapter);
                } else {
                    // On an error code the list stays empty, so finalizeSelection returns the id
                    // this screen was opened with.
                    ExceptionHandler.handle(EventFilterActivity.this, response);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<EventTypeResponseModel>> call, Throwable t) {
                ExceptionHandler.with(EventFilterActivity.this).parseThrowable(recyclerView, t);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_event_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                finalizeSelection();
                break;
        }
        // The superclass handler is still called after finalizeSelection has finished the
        // activity.
        return super.onOptionsItemSelected(item);
    }

    private void finalizeSelection() {
        Intent result = new Intent(this, HomeActivity.class);
        // If no id matched and the user never tapped a row, this returns the id at position 0.
        // While no types are loaded, the type this screen was opened with goes back unchanged.
        result.putExtra(EXTRA_SELECTED_TYPE, adapter.getItemCount() == 0 ? selectedType : adapter.getSelectedItemId());
        // The intent names HomeActivity, but setResult only hands it back as result data to
        // whichever activity started this one.
        setResult(RESULT_OK, result);
        finish();
    }
}
