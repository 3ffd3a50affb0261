/*
 * Builds the projects screen: a view pager with two list pages, finished and ongoing, whose tabs
 * sit in a tab bar owned by the host activity. onCreateView inflates the layout, binds the pager
 * field, and then init fetches the activity's tab bar, tags it with this fragment and connects the
 * adapter, pager and tabs. onDestroyView reads that tag to decide whether to hide the bar, and
 * onResume sets the action bar title.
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

public class ProjectsMainFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Activity host;
    private TabLayout tabLayout;

    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_parent, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // host must be set before init, which casts it to HomeActivity to reach the tab bar; an
        // activity of another type throws ClassCastException.
        host = getActivity();
        init();
        return rootView;
    }

    private void init() {

        tabLayout = ((HomeActivity) host).getTablayout();
        // The tag records which fragment last took the bar, and onDestroyView reads it again.
        tabLayout.setTag(this);
        PagerAdapter adapter = new PagerAdapter(host.getFragmentManager());
        // Tabs follow insertion order: finished projects first, ongoing second.
        adapter.addFragment(ProjectListFragment.getFragment(ProjectListFragment.TYPE_PROJECT_FINISHED), getString(R.string.title_finished));
        adapter.addFragment(ProjectListFragment.getFragment(ProjectListFragment.TYPE_PROJECT_ONGOING), getString(R.string.title_ongoing));

        viewPager.setAdapter(adapter);
        // Fixed mode shows both tabs at once across the bar's width instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The tab bar belongs to the activity and outlives this view, so it is hidden here, unless
        // the screen that replaced this one has already taken it.
        if (tabLayout.getTag() == this) tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) host).getSupportActionBar().setTitle(getString(R.string.title_projects));
    }
}
