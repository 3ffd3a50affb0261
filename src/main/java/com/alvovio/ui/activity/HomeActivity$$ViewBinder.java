/*
 * Attaches HomeActivity's toolbar and request button to the views with those ids, and routes the
 * button's clicks to sendRequest. The unbinder keeps the button view so that unbind can remove its
 * click listener as well as null both fields. A second unbind throws.
 */
package com.alvovio.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T>
{
    @Override public Unbinder bind(Finder finder, T target, Object source)
    {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.btn_request, "field 'fab' and method 'sendRequest'");
        target.fab = finder.castView(view, R.id.btn_request, "field 'fab'");
        // Kept on the unbinder because the listener is set on this view and has to be removed from
        // it in unbind.
        unbinder.btnRequestView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so one double tap does not call sendRequest twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.sendRequest(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
        private T target;

        View btnRequestView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.toolbar = null;
            btnRequestView.setOnClickListener(null);
            target.fab = null;
        }
    }
}
