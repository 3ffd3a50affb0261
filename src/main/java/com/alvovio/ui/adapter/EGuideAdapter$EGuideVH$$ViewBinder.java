/*
 * Binds the two views of an e-guide list row holder. bind looks up the required views image_view
 * and text in the source, casts them into the holder's imageView and text fields, and returns an
 * unbinder that later sets both fields back to null.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EGuideAdapter$EGuideVH$$ViewBinder<T extends com.alvovio.ui.adapter.EGuideAdapter.EGuideVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.alvovio.ui.adapter.EGuideAdapter$EGuideVH$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until the first unbind. A second unbind finds it null and throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends com.alvovio.ui.adapter.EGuideAdapter.EGuideVH> implements Unbinder {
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
     * Clears the same two fields that bind set.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.text = null;
    }
  }
}
