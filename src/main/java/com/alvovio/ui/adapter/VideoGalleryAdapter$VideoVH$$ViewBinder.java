/*
 * Connects the three view fields of a video row holder to views found in source, and later clears
 * them. bind looks up each id through the Finder, casts the view when the field has a narrower
 * type, and assigns it to the field. The returned unbinder keeps the target until unbind nulls the
 * same three fields.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class VideoGalleryAdapter$VideoVH$$ViewBinder<T extends VideoGalleryAdapter.VideoVH>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.gradientView, "field 'gradientView'");
    // gradientView is declared as a plain View, so the found view is stored without a cast.
    target.gradientView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoGalleryAdapter.VideoVH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each unbinder clears its holder only
     * once.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
      target.title = null;
      target.gradientView = null;
    }
  }
}
