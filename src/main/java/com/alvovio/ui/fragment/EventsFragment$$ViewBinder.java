/*
 * Fills the list, progress bar and empty-text fields of an EventsFragment from its layout and
 * returns an unbinder that nulls those view fields. It also reads the page-size integer resource.
 * findRequiredView throws if an id is absent, and castView checks that the view has the expected
 * type. The unbinder works once; a second call throws IllegalStateException.
 */
package com.alvovio.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EventsFragment$$ViewBinder<T extends EventsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // progressBar is declared as a plain View, so no cast is needed.
    target.progressBar = view;
    view = (View) finder.findRequiredView(source, R.id.empty_text, "field 'emptyState'");
    target.emptyState = (TextView) finder.castView(view, R.id.empty_text, "field 'emptyState'");
    // This value comes from resources through the source's context, not from the view tree, and
    // unbind leaves it in place.
    target.loadItemCount = finder.getContext(source).getResources().getInteger(R.integer.load_item_count);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EventsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling these fields lets the fragment drop its views after onDestroyView. Callbacks that
     * run later must check for null.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.progressBar = null;
      target.emptyState = null;
    }
  }
}
