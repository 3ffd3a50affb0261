/*
 * Stores the image_view view of a gallery row in ImageVH.imageView after a required lookup and
 * cast through the Finder, and returns an InnerUnbinder that later nulls that field. The unbinder
 * drops its holder reference on the first unbind, so a second call throws IllegalStateException.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class GalleryAdapter$ImageVH$$ViewBinder<T extends GalleryAdapter.ImageVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    GalleryAdapter$ImageVH$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryAdapter.ImageVH> implements Unbinder {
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
     * Protected step that clears the field; the final unbind() calls it once before forgetting the
     * holder.
     */
    protected void unbind(T target) {
      target.imageView = null;
    }
  }
}
