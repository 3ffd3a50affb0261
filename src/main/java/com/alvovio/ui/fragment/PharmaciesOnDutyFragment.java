/*
 * Lists the pharmacies on duty for one date, starting with today, and lets the user pick another
 * date or show the entries on a map. onCreateView binds the views, sets up the list and loads
 * today's date, and the calendar menu item calls load again with the date chosen in
 * DatePickerFragment. Each load empties the adapter and records its date, and a reply is used only
 * if its date matches the latest request and the views are still bound. The map item passes the
 * adapter's current markers to MapsActivity.
 */
package com.alvovio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.MiscCalls;
import com.alvovio.data.callback.TaskCallback;
import com.alvovio.data.model.PharmaciesResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.MapsActivity;
import com.alvovio.ui.adapter.PharmacyDutyAdapter;
import com.alvovio.ui.adapter.decoration.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmaciesOnDutyFragment extends BaseFragment {

	private BaseActivity host;
	private PharmacyDutyAdapter adapter;
	private SimpleDateFormat dateFormat;
	private String requestedDate;

	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.progressBar) View progressBar;
	@BindView(R.id.empty_state) View emptyState;
	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_basic_list, container, false);
		unbinder = ButterKnife.bind(this, v);

		host = (BaseActivity) getActivity();
		// Dates are sent as a four-digit year, then two-digit month and day, separated by slashes,
		// in ASCII digits as the date picker sends them.
		dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
		// Calendar.getInstance uses the device's default time zone, so "today" follows the phone's
		// clock.
		final String today = dateFormat.format(Calendar.getInstance().getTime());
		// Without this call the menu from onCreateOptionsMenu would not be shown.
		setHasOptionsMenu(true);

		init();

		load(today);

		// return view
		return v;
	}

	private void init() {
		adapter = new PharmacyDutyAdapter(host);
		LinearLayoutManager layoutManager = new LinearLayoutManager(host);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setNestedScrollingEnabled(true);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(host, LinearLayoutManager.VERTICAL));
	}

	private void load(String date) {
		// The bar shows until the answer for the date asked last comes. An earlier date's answer
		// is dropped, so two dates never mix, and so is one that comes after the views are unbound.
		requestedDate = date;
		progressBar.setVisibility(View.VISIBLE);
		// Flushing before the request empties the list while the new date loads, so entries from
		// the previous date never stay on screen under the bar.
		adapter.flush();

		MiscCalls.getPharmaciesOnDuty(host, date, new Callback<List<PharmaciesResponseModel>>() {
			@Override
			public void onResponse(Call<List<PharmaciesResponseModel>> call, Response<List<PharmaciesResponseModel>> response) {
				// progressBar is null once unbind has run, and date is the value this particular
				// call was made for.
				if (progressBar == null || !date.equals(requestedDate)) return;
				// After the flush the adapter holds only this reply's items, so a count of zero
				// means no pharmacy was returned for that date.
				if (response.isSuccessful()) {
					// notify adapter about the new items
					adapter.addItems(response.body());

					// empty state check
					if (adapter.getItemCount() == 0) emptyState.setVisibility(View.VISIBLE);
					else emptyState.setVisibility(View.GONE);
				} else {
					// On an error reply the list stays empty and the empty-state view keeps
					// whatever visibility it had before.
					ExceptionHandler.handle(host, response);
				}

				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<List<PharmaciesResponseModel>> call, Throwable t) {
				if (progressBar == null || !date.equals(requestedDate)) return;
				ExceptionHandler.with(host).parseThrowable(recyclerView, t);
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_pharmacy, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_calendar:
				// The picker returns a date string through TaskCallback, and load makes it the new
				// requestedDate.
				DialogFragment newFragment = DatePickerFragment.getFragment(new TaskCallback<String>() {
					@Override
					public void onFinished(String date) {
						load(date);
					}
				});
				newFragment.show(host.getSupportFragmentManager(), getString(R.string.dialog_title_date));
				break;
			case R.id.action_map:
				Intent intent = new Intent(host, MapsActivity.class);
				// The markers are taken from the adapter as it stands, so the map reflects
				// whichever date's list is loaded at that moment.
				intent.putExtra(MapsActivity.EXTRA_MAPMARKERMODEL, Parcels.wrap(adapter.getMarkerOptions()));
				intent.putExtra(MapsActivity.EXTRA_TITLE, getString(R.string.title_pharmacies_on_duty));
				host.startActivityWithTransition(intent);
				break;
			default:
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is set on every resume so that returning to this screen restores it.
		host.getSupportActionBar().setTitle(getString(R.string.title_pharmacies_on_duty));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
