/*
 * Connects InstitutionalFragment to its layout. bind looks up each required view by id, casts it
 * where the field has a narrower type, stores it in the fragment's fields, and wires the map and
 * 360 buttons to the fragment's click methods. It returns an InnerUnbinder that keeps the two
 * button views, so that a single unbind call can null every field and detach both listeners.
 */
package com.alvovio.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;
import com.rd.PageIndicatorView;

// Generated code from Butter Knife. Do not modify!
public class InstitutionalFragment$$ViewBinder<T extends InstitutionalFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if source lacks the id, so the layout must contain every id listed
   * here; the description string only names the field or method in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.gradientView, "field 'gradientView'");
    target.gradientView = view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    // castView converts the found View to the field's declared type, here WebView, and throws if
    // the layout holds a view of another type.
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.population, "field 'population'");
    target.population = finder.castView(view, R.id.population, "field 'population'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.establishmentDate, "field 'establishmentDate'");
    target.establishmentDate = finder.castView(view, R.id.establishmentDate, "field 'establishmentDate'");
    view = finder.findRequiredView(source, R.id.sliderContainer, "field 'sliderContainer'");
    target.sliderContainer = view;
    view = finder.findRequiredView(source, R.id.slider, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.slider, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    view = finder.findRequiredView(source, R.id.mapButton, "method 'onMapClick'");
    unbinder.mapButton = view;
    // DebouncingOnClickListener filters out rapid repeat clicks and passes the clicked view on to
    // onMapClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.a360Button, "method 'on360Clicked'");
    unbinder.a360Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // on360Clicked takes no argument, so the clicked view is dropped here.
        target.on360Clicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind, plus the button views needed to remove their listeners, because
   * the fragment has no fields for those buttons.
   */
  protected static class InnerUnbinder<T extends InstitutionalFragment> implements Unbinder {
    private T target;

    View mapButton;

    View a360Button;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.gradientView = null;
      target.webView = null;
      target.population = null;
      target.area = null;
      target.title = null;
      target.establishmentDate = null;
      target.sliderContainer = null;
      target.viewPager = null;
      target.pageIndicatorView = null;

      // Removing the listeners drops the button views' references to the anonymous classes that
      // point at the fragment.
      mapButton.setOnClickListener(null);
      a360Button.setOnClickListener(null);
    }
  }
}
