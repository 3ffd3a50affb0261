/*
 * Binds the video_view id into TVActivity's videoView field, failing with the field description if
 * the view is missing or of another type. The returned unbinder nulls that field, and a second
 * unbind throws because the target reference is already cleared.
 */
package com.alvovio.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;
import com.devbrackets.android.exomedia.EMVideoView;

public class TVActivity$$ViewBinder<T extends TVActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps no views of its own, since no click listener is bound that would need detaching.
   */
  protected static class InnerUnbinder<T extends TVActivity> implements Unbinder {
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

    protected void unbind(T target) {
      target.videoView = null;
    }
  }
}
