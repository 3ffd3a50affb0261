/*
 * Connects the settings fragment's switch, its three check boxes and the sub-settings container to
 * views found by id, and routes clicks on the btnSozlesme view to the fragment's sozlesme method.
 * The returned unbinder nulls the five fields and removes that click listener. It keeps its own
 * reference to the button view because the fragment has no field for it. A second unbind throws.
 */
package com.alvovio.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.notification_switch, "field 'notificationSwitch'");
    target.notificationSwitch = finder.castView(view, R.id.notification_switch, "field 'notificationSwitch'");
    view = finder.findRequiredView(source, R.id.cb_news, "field 'haberSwitch'");
    target.haberSwitch = finder.castView(view, R.id.cb_news, "field 'haberSwitch'");
    view = finder.findRequiredView(source, R.id.cb_events, "field 'eventsSwitch'");
    target.eventsSwitch = finder.castView(view, R.id.cb_events, "field 'eventsSwitch'");
    view = finder.findRequiredView(source, R.id.cb_announcements, "field 'duyuruSwitch'");
    target.duyuruSwitch = finder.castView(view, R.id.cb_announcements, "field 'duyuruSwitch'");
    view = finder.findRequiredView(source, R.id.sub_notification_settings, "field 'subNotificationSettings'");
    // subNotificationSettings is declared as a plain View, so it is stored without a cast.
    target.subNotificationSettings = view;
    view = finder.findRequiredView(source, R.id.btnSozlesme, "method 'sozlesme'");
    // Kept on the unbinder so that unbind can detach the listener later.
    unbinder.sozlesmeView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been reset, so a rapid double tap calls sozlesme once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sozlesme();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    private T target;
    View sozlesmeView;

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
      target.notificationSwitch = null;
      target.haberSwitch = null;
      target.eventsSwitch = null;
      target.duyuruSwitch = null;
      target.subNotificationSettings = null;
      sozlesmeView.setOnClickListener(null);
    }
  }
}
