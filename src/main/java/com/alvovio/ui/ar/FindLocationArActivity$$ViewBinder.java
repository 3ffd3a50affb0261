/*
 * Binds the toolbar and AR surface view of a FindLocationArActivity to its fields and returns an
 * unbinder that later clears them. bind looks up each view by id, casts it and stores it, and the
 * unbinder it returns can be used only once.
 */
package com.alvovio.ui.ar;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class FindLocationArActivity$$ViewBinder<T extends FindLocationArActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text argument names the field in the error that is raised when a required view is
    // missing.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.arSurfaceView, "field 'arSurfaceView'");
    target.arSurfaceView = finder.castView(view, R.id.arSurfaceView, "field 'arSurfaceView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindLocationArActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and fails here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.arSurfaceView = null;
    }
  }
}
