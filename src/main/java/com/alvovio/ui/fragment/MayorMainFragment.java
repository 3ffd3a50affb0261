/*
 * Hosts three mayor pages in a view pager and drives the activity's shared tab strip from it.
 * onCreateView inflates the layout, binds viewPager and records the host activity, then init
 * builds the pager and links the tabs to it. onResume sets the action bar title, and onDestroyView
 * unbinds the views and may hide the tabs. The host must be both a HomeActivity and an
 * AppCompatActivity, because it is cast to each.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.adapter.PagerAdapter;

public class MayorMainFragment extends BaseFragment {

	private Activity host;
	private TabLayout tabLayout;

	@BindView(R.id.viewPager) ViewPager viewPager;

	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_parent, container, false);
		unbinder = ButterKnife.bind(this, v);

		host = getActivity();

		init();

		// return view
		return v;
	}

	private void init() {
		tabLayout = ((HomeActivity) host).getTablayout();
		// The tag marks this fragment as the current owner of the tab strip, and onDestroyView
		// compares against it before hiding the strip.
		tabLayout.setTag(this);

		PagerAdapter adapter = new PagerAdapter(host.getFragmentManager());
		adapter.addFragment(new MayorMessageFragment(), getString(R.string.title_mayor_message));
		adapter.addFragment(new MayorBioFragment(), getString(R.string.title_mayor_bio));
		adapter.addFragment(new MayorGalleryFragment(), getString(R.string.title_mayor_gallery));
		viewPager.setAdapter(adapter);

		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		// The adapter is set first so that setupWithViewPager builds one tab from each page title,
		// in the order the pages were added.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// tabLayout is not a bound field, so it is still usable after unbind.
		unbinder.unbind();
		// The shared TabLayout outlives this view, so it is hidden here once the pages are gone,
		// unless the screen that replaced this one has already taken it.
		if (tabLayout.getTag() == this) tabLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		((AppCompatActivity) host).getSupportActionBar().setTitle(getString(R.string.title_mayor));
	}
}
