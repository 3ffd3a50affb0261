/*
 * Binds the image, name and radio button of one event-filter row to EventFilterVH's fields and
 * returns an Unbinder that clears them. The description strings name the fields, so eventImage
 * maps to image_view and name maps to text. No listeners are attached here; the adapter sets them
 * each time it binds a row.
 */
package com.alvovio.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EventFilterAdapter$EventFilterVH$$ViewBinder<T extends EventFilterAdapter.EventFilterVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id throws with this description, so every row layout must contain all three views.
    view = finder.findRequiredView(source, R.id.image_view, "field 'eventImage'");
    target.eventImage = finder.castView(view, R.id.image_view, "field 'eventImage'");
    view = finder.findRequiredView(source, R.id.text, "field 'name'");
    target.name = finder.castView(view, R.id.text, "field 'name'");
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventFilterAdapter.EventFilterVH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so calling it twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.eventImage = null;
      target.name = null;
      target.radioButton = null;
    }
  }
}
