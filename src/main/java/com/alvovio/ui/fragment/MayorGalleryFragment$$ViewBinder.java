/*
 * Binds MayorGalleryFragment's recycler view, progress bar and empty-state view by id, and reads
 * the page size from the load_item_count integer resource through the source's context. The
 * unbinder nulls the three views once, while loadItemCount is a primitive and keeps its value.
 */
package com.alvovio.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

// Generated code from Butter Knife. Do not modify!
public class MayorGalleryFragment$$ViewBinder<T extends MayorGalleryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView requires R.id.recyclerView to be a RecyclerView.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyState'");
    target.emptyState = view;
    Context context = finder.getContext(source);
    // Read at bind time, so loadItemCount is set before onCreateView calls init and load.
    target.loadItemCount = context.getResources().getInteger(R.integer.load_item_count);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MayorGalleryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.progressBar = null;
      target.emptyState = null;
    }
  }
}
