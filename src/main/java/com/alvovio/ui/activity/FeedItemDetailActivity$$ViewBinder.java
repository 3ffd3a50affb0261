/*
 * Connects the detail screen's eight view fields to the views found by id in the given source, and
 * clears them again. bind looks up each id as required, casts the view to the field's type where
 * the field is not a plain View, and stores it on the target. The returned unbinder keeps the
 * target so that unbind can null every field once. Because the target reference is cleared after
 * the first unbind, a second call throws.
 */
package com.alvovio.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;
import com.rd.PageIndicatorView;

public class FeedItemDetailActivity$$ViewBinder<T extends FeedItemDetailActivity> implements ViewBinder<T>
{
    @Override public Unbinder bind(Finder finder, T target, Object source)
    {
        // The unbinder is created before any lookup, and createUnbinder is the hook a subclass can
        // override to return its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.slider, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.slider, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // gradientView and sliderContainer are declared as plain View, so they are assigned
        // without a cast.
        view = finder.findRequiredView(source, R.id.gradientView, "field 'gradientView'");
        target.gradientView = view;
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.sliderContainer, "field 'sliderContainer'");
        target.sliderContainer = view;
        view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
        target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FeedItemDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Setting target to null after the first call is what lets this check reject repeated
            // unbinds.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each of the eight fields that bind filled is set back to null here.
         */
        protected void unbind(T target) {
            target.toolbar = null;
            target.viewPager = null;
            target.title = null;
            target.gradientView = null;
            target.webView = null;
            target.date = null;
            target.sliderContainer = null;
            target.pageIndicatorView = null;
        }
    }
}
