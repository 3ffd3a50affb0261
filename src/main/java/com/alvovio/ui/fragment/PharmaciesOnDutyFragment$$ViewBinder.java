/*
 * Fills the pharmacy list fragment's recyclerView, progressBar and emptyState fields from its
 * inflated view and returns an unbinder that nulls them. Only recyclerView is cast to a narrower
 * type; the other two are kept as plain Views.
 */
package com.alvovio.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class PharmaciesOnDutyFragment$$ViewBinder<T extends com.alvovio.ui.fragment.PharmaciesOnDutyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    target.emptyState = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.alvovio.ui.fragment.PharmaciesOnDutyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind can run only once, because target is already null on any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling progressBar here is what the fragment's pending callbacks test to tell that the
     * views are gone.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.progressBar = null;
      target.emptyState = null;
    }
  }
}
