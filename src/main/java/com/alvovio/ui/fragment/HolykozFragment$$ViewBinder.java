/*
 * Binds a HolykozFragment's webView field to the view with id webView in its layout and returns an
 * unbinder that clears that field. findRequiredView throws when the id is absent, and castView
 * checks that the view is a WebView. The first unbind drops the target, and any later call throws
 * IllegalStateException.
 */
package com.alvovio.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class HolykozFragment$$ViewBinder<T extends HolykozFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HolykozFragment> implements Unbinder {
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
     * Nulling the field lets the fragment release the WebView once its view is destroyed.
     */
    protected void unbind(T target) {
      target.webView = null;
    }
  }
}
