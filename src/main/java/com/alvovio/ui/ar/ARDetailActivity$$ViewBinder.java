/*
 * Connects the AR detail screen's four view fields to views found in source, and clears them on
 * unbind. bind runs one find-then-cast pair per field, with a string that names the field being
 * bound. It returns an InnerUnbinder that keeps the target until unbind nulls the same four fields
 * and drops the reference.
 */
package com.alvovio.ui.ar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class ARDetailActivity$$ViewBinder<T extends ARDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field imageView is bound to the id imgView, so the layout must carry that id rather than
    // one matching the field name.
    view = finder.findRequiredView(source, R.id.imgView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imgView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.shows, "field 'shows'");
    target.shows = finder.castView(view, R.id.shows, "field 'shows'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ARDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is already null, so each unbinder works only once.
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
      target.address = null;
      target.shows = null;
      target.toolbar = null;
    }
  }
}
