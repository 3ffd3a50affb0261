/*
 * Binds the video news fragment's recycler view, progress bar and empty_text label by id, and
 * reads load_item_count from resources into loadItemCount through the context of the source view
 * tree. The unbinder nulls the three view fields, and the fragment's callbacks test progressBar
 * for null to tell that the screen was left. loadItemCount is not reset, and unbinding twice
 * throws.
 */
package com.alvovio.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class VideoNewsFragment$$ViewBinder<T extends VideoNewsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // Kept as a plain View, since only its visibility is changed.
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'empty_text'");
    // Butter Knife's castView checks the found view against the TextView field type and fails with
    // this description if it differs.
    target.empty_text = finder.castView(view, R.id.empty_text, "field 'empty_text'");
    Context context = finder.getContext(source);
    target.loadItemCount = context.getResources().getInteger(R.integer.load_item_count);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoNewsFragment> implements Unbinder {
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
      target.empty_text = null;
    }
  }
}
