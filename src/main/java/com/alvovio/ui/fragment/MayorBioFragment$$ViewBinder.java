/*
 * Binds MayorBioFragment's web view, portrait image and progress bar by id, casting the first two
 * to their field types. It returns an unbinder that nulls the same three fields once; a second
 * unbind throws IllegalStateException.
 */
package com.alvovio.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

// Generated code from Butter Knife. Do not modify!
public class MayorBioFragment$$ViewBinder<T extends MayorBioFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // R.id.img must be an ImageView in the layout, or castView throws.
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MayorBioFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first call, which is how a repeated unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webView = null;
      target.img = null;
      target.progressBar = null;
    }
  }
}
