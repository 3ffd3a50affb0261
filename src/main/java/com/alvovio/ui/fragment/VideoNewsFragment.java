/*
 * Shows video news items in a two-column grid that loads more pages as the user scrolls.
 * onCreateView inflates a network error layout or the gallery layout, binds the views, runs init
 * and requests page 0. init sets up the adapter, a two-span grid with spacing and an
 * InfiniteScrollListener that calls load with later pages. Each reply appends items, stops paging
 * on an empty page, shows empty_text when the adapter holds none and ends in loadFinished, which
 * hides the spinner once and clears the loading flag.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.TimelineCalls;
import com.alvovio.data.model.VideoNewsResponseModel;
import com.alvovio.ui.adapter.InfiniteScrollListener;
import com.alvovio.ui.adapter.VideoGalleryAdapter;
import com.alvovio.ui.adapter.decoration.GridSpacingItemDecoration;
import com.alvovio.util.DeviceUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoNewsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.empty_text)
    TextView empty_text;


    private Unbinder unbinder;
    private Activity host;

    @BindInt(R.integer.load_item_count)
    int loadItemCount;

    private InfiniteScrollListener scrollListener;
    /**
     * Starts true and is cleared by the first loadFinished.
     */
    boolean isFirstLoad = true;
    private static final int filterType = 0;
    private VideoGalleryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (!DeviceUtils.isNetworkConnected(getActivity())) {
            rootView = inflater.inflate(R.layout.error_network, container, false);
        } else
            rootView = inflater.inflate(R.layout.fragment_mayor_gallery, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        init();
        load(0);

        return rootView;
    }

    public void init() {
        progressBar.setVisibility(View.VISIBLE);

        host = getActivity();
        adapter = new VideoGalleryAdapter(host);
        // Without stable ids the list tracks changes by position rather than by item id.
        adapter.setHasStableIds(false);

        // Two spans give two columns, and the same count goes to the spacing decoration below so
        // its gaps match the grid.
        GridLayoutManager layoutManager =
                new GridLayoutManager(host, 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        scrollListener = new InfiniteScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                load(current_page);
            }
        };

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(host, 2,
                getResources().getDimensionPixelSize(R.dimen.album_spacing), false));
        // Attached after the layout manager and decoration are set, so paging starts with the grid
        // fully configured.
        recyclerView.addOnScrollListener(scrollListener);

    }

    private void load(int current_page) {
        // Each request asks for loadItemCount items at current_page; page 0 comes from
        // onCreateView and later pages from the scroll listener.
        adapter.dataStartedLoading();

        TimelineCalls.getVideoNews(host, loadItemCount, current_page, new Callback<List<VideoNewsResponseModel>>() {
            @Override
            public void onResponse(Call<List<VideoNewsResponseModel>> call, Response<List<VideoNewsResponseModel>> response) {
                // The views are unbound when the screen was left before the answer came.
                if (progressBar == null) return;

                adapter.dataFinishedLoading();
                if (response.isSuccessful()) {
                    adapter.addItems(response.body());

                    // An empty page stops further paging, even when earlier pages had items.
                    if (response.body().size() == 0)
                        scrollListener.setShouldLoad(false);

                    // Uses the adapter's total, so the text appears only when no page has returned
                    // any items; an empty later page does not show it.
                    if (adapter.getDataItemCount() == 0) {
                        empty_text.setVisibility(View.VISIBLE);
                        empty_text.setTextColor(ContextCompat.getColor(host, R.color.white));
                    }

                }

                loadFinished();
            }

            @Override
            public void onFailure(Call<List<VideoNewsResponseModel>> call, Throwable t) {
                // Same guard as in onResponse: unbinding nulls progressBar, so null means the
                // views are gone.
                if (progressBar == null) return;
                ExceptionHandler.with(host).parseThrowable(recyclerView, t);

                adapter.dataFinishedLoading();
                loadFinished();
            }
        });
    }

    private void loadFinished() {
        // No null check is needed here, since both callers return early when progressBar is null.
        if (isFirstLoad)
            progressBar.setVisibility(View.GONE);
        isFirstLoad = false;
        scrollListener.setLoading(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) host).getSupportActionBar().setTitle(getString(R.string.title_video_news));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
