/*
 * Binds the timeline fragment's recycler view and progress bar by id, and reads the
 * load_item_count integer resource into loadItemCount through the context of the source view tree.
 * The unbinder clears only the two view fields, so loadItemCount keeps its value, and a second
 * unbind throws.
 */
package com.alvovio.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class TimelineFragment$$ViewBinder<T extends TimelineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // progressBar is declared as a plain View, so no cast is needed.
    target.progressBar = view;
    Context context = finder.getContext(source);
    // Read from resources, so the page size can differ by resource qualifiers without code
    // changes.
    target.loadItemCount = context.getResources().getInteger(R.integer.load_item_count);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimelineFragment> implements Unbinder {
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
    }
  }
}
