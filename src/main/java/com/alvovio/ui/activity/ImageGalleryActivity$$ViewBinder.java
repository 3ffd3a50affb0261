/*
 * Connects an ImageGalleryActivity to its layout. bind looks up the slider and the position label
 * by id, casts them into the target's fields, and routes clicks on the close view to
 * target.close(). It returns an InnerUnbinder that holds the target and the close view; its unbind
 * clears those fields and the listener, and it can run only once.
 */
package com.alvovio.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class ImageGalleryActivity$$ViewBinder<T extends ImageGalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field or method, when the id is not in the layout,
    // so every bound view must exist.
    view = finder.findRequiredView(source, R.id.slider, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.slider, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.position_label, "field 'positionLabel'");
    target.positionLabel = finder.castView(view, R.id.position_label, "field 'positionLabel'");
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    // The target has no field for the close view, so the unbinder keeps it in order to detach its
    // listener later.
    unbinder.closeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImageGalleryActivity> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.positionLabel = null;

      closeView.setOnClickListener(null);
    }
  }
}
