/*
 * Links the fragment's viewPager field to the view with that id in an inflated tree, and returns
 * an unbinder that later sets the field back to null. Butter Knife's findRequiredView fails if no
 * view has that id.
 */
package com.alvovio.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class ProjectsMainFragment$$ViewBinder<T extends ProjectsMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectsMainFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first clear makes a second unbind throw here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
       unbind(target);
       target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
    }
  }
}
