/*
 * Binds EGuideFragment's recycler view and progress bar from a source, and clears them again
 * through InnerUnbinder.
 */
package com.alvovio.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EGuideFragment$$ViewBinder<T extends EGuideFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        EGuideFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // Each lookup fails if its id is missing; the recycler view is cast to RecyclerView, while
        // the progress bar is stored as a plain View.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = view;

        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    protected static class InnerUnbinder<T extends EGuideFragment> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        /**
         * Only one unbind is allowed per bind: a second call finds target null and throws
         * IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }
        /**
         * Nulls both fields so the fragment holds no references to its destroyed views.
         */
        protected void unbind(T target) {
            target.recyclerView = null;
            target.progressBar = null;
        }
    }
}
