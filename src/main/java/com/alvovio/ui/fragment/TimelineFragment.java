/*
 * Shows an endlessly scrolling timeline list, fetched in pages of loadItemCount items.
 * onCreateView inflates either a network error layout or the timeline layout, binds the views,
 * enables the options menu, runs init and then requests page 0. init builds the adapter and an
 * InfiniteScrollListener whose onLoadMore calls load with the next page number. Each load marks
 * the adapter as loading, and both the reply and the failure path end in loadFinished, which hides
 * the spinner after the first answer and lets the listener request again.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.TimelineCalls;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.ui.activity.TVActivity;
import com.alvovio.ui.adapter.InfiniteScrollListener;
import com.alvovio.ui.adapter.TimelineAdapter;
import com.alvovio.util.DeviceUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineFragment extends BaseFragment {


    /**
     * Sent unchanged with every page request.
     */
    private static final int filterType = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    View progressBar;
    @BindInt(R.integer.load_item_count)
    int loadItemCount;

    private TimelineAdapter adapter;
    private InfiniteScrollListener scrollListener;
    private Activity host;
    /**
     * True until the first reply or failure arrives, and gates the hiding of the progress bar.
     */
    boolean isFirstLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        if (!DeviceUtils.isNetworkConnected(getActivity())) {
            rootView = inflater.inflate(R.layout.error_network, container, false);
        } else
            rootView = inflater.inflate(R.layout.fragment_timeline, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        init();
        // Runs after init because load uses adapter and host, and its callbacks use
        // scrollListener.
        load(0);

        return rootView;
    }


    public void init() {
        isFirstLoad = true;
        progressBar.setVisibility(View.VISIBLE);

        host = getActivity();

        adapter = new TimelineAdapter(host);
        // Stable ids require the adapter's getItemId to return a distinct, unchanging id for each
        // item.
        adapter.setHasStableIds(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(host);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener = new InfiniteScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                load(current_page);
            }
        });

    }

    private void load(int current_page) {

        // Page 0 comes from onCreateView and later pages from the scroll listener; every path must
        // reach loadFinished so that setLoading(false) runs.
        adapter.dataStartedLoading();
        TimelineCalls.getTimeline(host, loadItemCount, current_page, filterType, new Callback<List<FeedItemModel>>() {
            @Override
            public void onResponse(Call<List<FeedItemModel>> call, Response<List<FeedItemModel>> response) {
                adapter.dataFinishedLoading();
                if (response.isSuccessful()) {
                    adapter.addItems(response.body());
                    // An empty page means there are no more items.
                    if (response.body().size() == 0)
                        scrollListener.setShouldLoad(false);
                } else
                    ExceptionHandler.handle(host, response);

                // Reached on success and on an error response alike, after ExceptionHandler has
                // handled the error.
                loadFinished();
            }

            @Override
            public void onFailure(Call<List<FeedItemModel>> call, Throwable t) {

                ExceptionHandler.with(host).parseThrowable(recyclerView, t);
                adapter.dataFinishedLoading();
                loadFinished();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_tv:
                startActivity(new Intent(host, TVActivity.class));
                break;
        }
        // The superclass result is returned even after action_tv is handled, so the tap is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_timeline, menu);
    }

    private void loadFinished() {
        // progressBar is checked because a reply may arrive after onDestroyView has nulled it.
        if (isFirstLoad && progressBar != null)
            progressBar.setVisibility(View.GONE);
        isFirstLoad = false;
        // Lets the scroll listener request the next page again.
        scrollListener.setLoading(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) host).getSupportActionBar().setTitle(getString(R.string.title_timeline));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
