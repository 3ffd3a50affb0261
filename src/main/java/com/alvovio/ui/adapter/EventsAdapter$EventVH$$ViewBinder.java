/*
 * Copies six views from an event row into the public fields of an EventsAdapter.EventVH, and hands
 * back an Unbinder that later clears them. bind looks up each id in the source through the Finder,
 * casts the result to the field's type and stores it. The InnerUnbinder keeps the holder until
 * unbind nulls the same six fields, and it refuses a second unbind. The quoted field names only
 * describe a failed lookup or cast.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EventsAdapter$EventVH$$ViewBinder<T extends EventsAdapter.EventVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through the protected createUnbinder hook, so a
    // subclass can return one that also clears its own fields.
    EventsAdapter$EventVH$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.eventImage, "field 'eventImage'");
    target.eventImage = finder.castView(view, R.id.eventImage, "field 'eventImage'");
    view = finder.findRequiredView(source, R.id.eventTypeIcon, "field 'eventTypeIcon'");
    target.eventTypeIcon = finder.castView(view, R.id.eventTypeIcon, "field 'eventTypeIcon'");
    view = finder.findRequiredView(source, R.id.eventTitle, "field 'eventTitle'");
    target.eventTitle = finder.castView(view, R.id.eventTitle, "field 'eventTitle'");
    view = finder.findRequiredView(source, R.id.eventTime, "field 'eventTime'");
    target.eventTime = finder.castView(view, R.id.eventTime, "field 'eventTime'");
    view = finder.findRequiredView(source, R.id.eventDay, "field 'eventDay'");
    target.eventDay = finder.castView(view, R.id.eventDay, "field 'eventDay'");
    view = finder.findRequiredView(source, R.id.eventMonthYear, "field 'eventMonthYear'");
    target.eventMonthYear = finder.castView(view, R.id.eventMonthYear, "field 'eventMonthYear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventsAdapter.EventVH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once: target is set to null after clearing, so a repeat call throws
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.eventImage = null;
      target.eventTypeIcon = null;
      target.eventTitle = null;
      target.eventTime = null;
      target.eventDay = null;
      target.eventMonthYear = null;
    }
  }
}
