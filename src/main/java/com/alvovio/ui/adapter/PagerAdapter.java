/*
 * Batches fragment changes: instantiateItem and destroyItem add to one FragmentTransaction opened
 * on demand, and finishUpdate commits it at the end of each pager update. The primaryItem field
 * tracks the page on screen. Only that fragment keeps its menu and user-visible hint on.
 */
package com.alvovio.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages framework fragments, with titles for a TabLayout. A page's fragment is added to the given
 * FragmentManager when first shown and detached, not destroyed, when the pager lets it go.
 */
public class PagerAdapter extends android.support.v4.view.PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public PagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Fragments and titles are parallel lists, so a page's title sits at the same index as its
     * fragment.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = fragments.get(position);
        // A fragment still held by the manager after a detach is attached again, which recreates
        // its view. A new fragment is added into the pager's container, so the container needs an
        // id.
        if (fragment.isAdded()) {
            transaction.attach(fragment);
        } else {
            transaction.add(container.getId(), fragment);
        }
        // Pages created beside the current one start hidden, and their menus and hints stay off
        // until setPrimaryItem picks them.
        if (fragment != primaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detach tears down the view but keeps the fragment and its state in the manager for a
        // later attach.
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Committed now so the fragments' views exist before the pager matches them in
            // isViewFromObject. State loss is allowed so that an update after state saving does
            // not throw.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
