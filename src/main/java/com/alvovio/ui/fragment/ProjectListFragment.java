/*
 * Pages through finished or ongoing projects, selected by the type string in the fragment's
 * arguments, and adds more to the list as the user scrolls. getFragment stores the type, and init
 * reads it back and attaches an InfiniteScrollListener whose onLoadMore calls load with a page
 * number. onCreateView starts with page 0. Each load asks for loadItemCount projects of that type,
 * appends them to the adapter, and ends in loadFinished, which hides the progress bar and clears
 * the listener's loading flag. An empty page stops further paging.
 */
package com.alvovio.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.v7.widget.LinearLayoutManager;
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
import com.alvovio.data.call.ProjectCalls;
import com.alvovio.data.model.ProjectsResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.adapter.InfiniteScrollListener;
import com.alvovio.ui.adapter.ProjectsAdapter;
import com.alvovio.util.DeviceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows list of finished projects or ongoing projects depending on the project type.
 */
public class ProjectListFragment extends Fragment {

	public static final String TYPE_PROJECT_FINISHED = "1";
	public static final String TYPE_PROJECT_ONGOING = "2";
	private static final String EXTRA_PROJECT_TYPE = "project_type";

	/**
	 * Lint uses this annotation to restrict getFragment's argument to the two type constants, and
	 * SOURCE retention keeps it out of the class files.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@StringDef({TYPE_PROJECT_FINISHED, TYPE_PROJECT_ONGOING })
	@interface ProjectType {}

	private ProjectsAdapter adapter;
	private InfiniteScrollListener scrollListener;
	private BaseActivity host;
	/**
	 * Stays true until a reply succeeds, so the progress bar appears on every attempt up to the
	 * first success and never after it.
	 */
	private boolean firstTime = true;
	private String projectType;

	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.progressBar) View progressBar;
	@BindView(R.id.empty_text) TextView emptyState;
	@BindInt(R.integer.load_item_count) int loadItemCount;
	private Unbinder unbinder;

	public static ProjectListFragment getFragment(@ProjectType String projectType) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_PROJECT_TYPE, projectType);
		ProjectListFragment projectListFragment = new ProjectListFragment();
		projectListFragment.setArguments(bundle);
		return projectListFragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;

		// add no network view
		if (!DeviceUtils.isNetworkConnected(getActivity())) rootView = inflater.inflate(R.layout.error_network, container, false);
		else rootView = inflater.inflate(R.layout.layout_basic_list, container, false);

		unbinder = ButterKnife.bind(this, rootView);
		host = (BaseActivity) getActivity();
		// Keeps this fragment object and its fields across activity recreation, while the view
		// itself is still rebuilt here.
		setRetainInstance(true);

		init();
		// Paging starts at page 0 here, and later page numbers come from the scroll listener.
		load(0);
		setHasOptionsMenu(true);
		return rootView;
	}

	private void init() {
		projectType = getArguments().getString(EXTRA_PROJECT_TYPE);

		adapter = new ProjectsAdapter(host);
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
		// The adapter is told that a load has started before the request is sent, and both
		// callbacks call dataFinishedLoading.
		adapter.dataStartedLoading();

		// show progress if first try
		if (firstTime) progressBar.setVisibility(View.VISIBLE);

		// make the request
		ProjectCalls.getProjectList(host, projectType, current_page, loadItemCount, new Callback<List<ProjectsResponseModel>>() {
			@Override
			public void onResponse(Call<List<ProjectsResponseModel>> call, Response<List<ProjectsResponseModel>> response) {
				// finished loading
				adapter.dataFinishedLoading();

				// Only an empty reply turns paging off; a short one does not. For example, with
				// loadItemCount at 10, a reply of 4 leaves paging on. A reply of 0 turns it off,
				// and if the adapter also holds nothing, the no_result_found text is shown.
				if (response.isSuccessful()) {
					// notify adapter about the new items
					adapter.addItems(response.body());
					// an empty page means there are no more projects
					if (response.body().size() == 0) scrollListener.setShouldLoad(false);

					// empty state check
					if (response.body().size() == 0 && adapter.getItemCount() == 0) {
						emptyState.setVisibility(View.VISIBLE);
						emptyState.setText(getString(R.string.no_result_found));
					} else emptyState.setVisibility(View.GONE);

					// disable progress from now on
					firstTime = false;
				} else {
					// unsuccessful response
					ExceptionHandler.handle(host, response);
				}

				// Error replies end here as well, so firstTime stays true and the progress bar
				// shows again on the next attempt.
				loadFinished();
			}

			@Override
			public void onFailure(Call<List<ProjectsResponseModel>> call, Throwable t) {
				ExceptionHandler.with(host).parseThrowable(recyclerView, t);
				adapter.dataFinishedLoading();
				loadFinished();
			}
		});
	}

	/**
	 * Runs after both success and failure, so the listener's loading flag is cleared whatever the
	 * outcome.
	 */
	private void loadFinished() {
		if (progressBar != null) progressBar.setVisibility(View.GONE);
		scrollListener.setLoading(false);
	}
}
