/*
 * Connects EventDetailActivity's view fields and two click handlers to the views found in a
 * layout, and returns an Unbinder that undoes this later. bind looks up each view by id, casts it
 * to the field's type and stores it on the target. The address and phone views also get listeners
 * that call back into the activity. The Unbinder keeps those two views so it can detach their
 * listeners, and it can be used only once.
 */
package com.alvovio.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the id is not in source, so every
    // field bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.gradientView, "field 'gradientView'");
    // No cast is needed because gradientView is declared as a plain View.
    target.gradientView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shorDesc, "field 'shorDesc'");
    target.shorDesc = finder.castView(view, R.id.shorDesc, "field 'shorDesc'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.hours, "field 'hours'");
    target.hours = finder.castView(view, R.id.hours, "field 'hours'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'openAddressInMap'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // Kept so InnerUnbinder.unbind can clear this listener later.
    unbinder.view2131624068 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // the map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddressInMap();
      }
    });
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber' and method 'callPhone'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    unbinder.view2131624096 = view;
    // The clicked view is passed on, and callPhone hands it to DeviceUtils.callNumber.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventDetailActivity> implements Unbinder {
    private T target;

    View view2131624068;

    View view2131624096;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.viewPager = null;
      target.gradientView = null;
      target.title = null;
      target.shorDesc = null;
      target.desc = null;
      target.date = null;
      target.hours = null;
      target.location = null;
      // The listeners are removed through the views held by this unbinder, so they are detached
      // even though the activity's own references are nulled.
      view2131624068.setOnClickListener(null);
      target.address = null;
      view2131624096.setOnClickListener(null);
      target.phoneNumber = null;
      target.pageIndicatorView = null;
    }
  }
}
