/*
 * Attaches AboutFragment's version text view and four click handlers to views found in a source,
 * and can later undo that. bind looks up each id, stores the TextView on the target and keeps each
 * clickable view in an InnerUnbinder. The unbinder's unbind clears that field and removes every
 * listener.
 */
package com.alvovio.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AboutFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails if the id is not in source; the string names the field or method
        // for that error message.
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");

        //onClick
        view = finder.findRequiredView(source, R.id.mobilionImage, "method 'openMobilionPage'");
        // Kept on the unbinder because the local view variable is reused for each lookup, and
        // unbind needs each clickable view to remove its listener.
        unbinder.mobilionView = view;
        // DebouncingOnClickListener passes a tap to doClick while ignoring rapid repeats, so each
        // tap here calls the matching fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMobilionPage();
            }
        });

        view = finder.findRequiredView(source, R.id.shareApp, "method 'shareApp'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareApp();
            }
        });

        view = finder.findRequiredView(source, R.id.rateApp, "method 'openGooglePlay'");
        unbinder.rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openGooglePlay();
            }
        });

        view = finder.findRequiredView(source, R.id.feedback, "method 'giveFeedback'");
        unbinder.feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.giveFeedback();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AboutFragment> implements Unbinder {
        private T target;
        View mobilionView;
        View shareView;
        View rateView;
        View feedbackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works once per bind: a second call finds target null and throws, and nulling target
         * drops the reference to the fragment.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // Clearing the view field and all four listeners leaves no binding pointing at the
            // fragment or its handlers after its view is gone.
            target.version = null;
            mobilionView.setOnClickListener(null);
            shareView.setOnClickListener(null);
            rateView.setOnClickListener(null);
            feedbackView.setOnClickListener(null);
        }
    }
}
