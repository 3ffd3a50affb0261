/*
 * Fills the project list fragment's recyclerView, progressBar and emptyState fields from its
 * inflated view, and reads the load_item_count integer resource into loadItemCount. Views are
 * found by id as required views; emptyState is cast to TextView while progressBar stays a plain
 * View. The returned unbinder nulls the three view fields once and throws on a second call.
 */
package com.alvovio.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class ProjectListFragment$$ViewBinder<T extends com.alvovio.ui.fragment.ProjectListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyState'");
    target.emptyState = finder.castView(view, R.id.empty_text, "field 'emptyState'");
    // This value comes from the context's resources rather than the view tree, and unbind leaves
    // it unchanged.
    target.loadItemCount = finder.getContext(source).getResources().getInteger(R.integer.load_item_count);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.alvovio.ui.fragment.ProjectListFragment> implements Unbinder {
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

    protected void unbind(T target) {
      target.recyclerView = null;
      target.progressBar = null;
      target.emptyState = null;
    }
  }
}
