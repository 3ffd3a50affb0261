/*
 * Shows the mayor's photos in a three-column grid, loaded page by page. onCreateView binds the
 * views, init builds the adapter, the layout manager and an InfiniteScrollListener whose
 * onLoadMore calls load with a page number, and then page 0 is requested. Each response adds its
 * URLs to the adapter, and loadFinished clears the listener's loading flag so that further
 * scrolling can ask for more; an empty page calls setShouldLoad(false). isFirstLoad lets only the
 * first finished request hide the progress bar.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.MayorCalls;
import com.alvovio.data.model.MayorGalleryModel;
import com.alvovio.ui.adapter.GalleryAdapter;
import com.alvovio.ui.adapter.InfiniteScrollListener;
import com.alvovio.ui.adapter.decoration.GridSpacingItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MayorGalleryFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) View progressBar;
    @BindView(R.id.empty_text) View emptyState;
    @BindInt(R.integer.load_item_count) int loadItemCount;

    private Activity host;
    private GalleryAdapter adapter;
    private InfiniteScrollListener scrollListener;
    boolean isFirstLoad = true;
    private final static int filterType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mayor_gallery, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        load(0);
        return rootView;
    }

    public void init() {
        host = getActivity();
        adapter = new GalleryAdapter(host);
        adapter.setHasStableIds(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(host, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The spacing decoration gets the same span count of 3 as the layout manager, so the gaps
        // line up with the columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(host, 3, getResources().getDimensionPixelSize(R.dimen.album_spacing), false));
        recyclerView.addOnScrollListener(scrollListener = new InfiniteScrollListener(layoutManager) {
            @Override
            public void onLoadMore(final int current_page) {
                load(current_page);
            }
        });
    }

    private void load(final int current_page) {
        // dataStartedLoading runs before every request, including page 0, and dataFinishedLoading
        // after a successful list or a failure.
        adapter.dataStartedLoading();
        // loadItemCount is the page size from resources and current_page the page number, 0 on the
        // first call.
        MayorCalls.getMayorImageList(host, loadItemCount, current_page, new Callback<MayorGalleryModel>() {
            @Override
            public void onResponse(Call<MayorGalleryModel> call, Response<MayorGalleryModel> response) {
                // loadFinished runs first, so the loading flag is cleared even when the body has
                // no list or the answer is an error.
                loadFinished();
                // A successful answer with a null list is handled like an error and goes to
                // ExceptionHandler.
                if (response.isSuccessful() && response.body().imageUrlList != null) {
                    adapter.addItems(response.body().imageUrlList);
                    // An empty page means there are no more pictures.
                    if (response.body().imageUrlList.size() == 0)
                        scrollListener.setShouldLoad(false);
                    adapter.dataFinishedLoading();
                    // Checks the total item count, so an empty later page does not show the empty
                    // state once items exist. emptyState is null once the view is unbound.
                    if (adapter.getItemCount() == 0 && emptyState != null) {
                        emptyState.setVisibility(View.VISIBLE);
                    }
                } else {
                    ExceptionHandler.handle(host, response);
                }
            }

            @Override
            public void onFailure(Call<MayorGalleryModel> call, Throwable t) {
                ExceptionHandler.with(host).parseThrowable(recyclerView, t);
                // Failure also ends the adapter's loading state and clears the listener's loading
                // flag.
                adapter.dataFinishedLoading();
                loadFinished();
            }
        });
    }

    /**
     * Only the first load hides progressBar, and the flag is cleared only while the fragment is
     * added. Every finished load lets scrolling ask for the next page.
     */
    private void loadFinished() {
        if (isAdded()) {
            if (isFirstLoad) {
                progressBar.setVisibility(View.GONE);
            }
            isFirstLoad =false;
        }
        // scrollListener is assigned in init before the first load, so it is set whenever a
        // callback reaches here.
        scrollListener.setLoading(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
