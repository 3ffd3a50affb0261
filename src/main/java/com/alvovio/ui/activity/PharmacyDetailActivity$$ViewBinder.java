/*
 * Connects a PharmacyDetailActivity to its layout. bind casts the address, phone and fax views
 * into the target's fields and routes clicks on the phone container to target.callPhone, passing
 * the clicked view. The returned InnerUnbinder keeps the target and that container; its single
 * allowed unbind nulls the three fields and removes the listener.
 */
package com.alvovio.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class PharmacyDetailActivity$$ViewBinder<T extends PharmacyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field or method, if the id is missing, so all four
    // views must be in the layout.
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.fax, "field 'fax'");
    target.fax = finder.castView(view, R.id.fax, "field 'fax'");
    view = finder.findRequiredView(source, R.id.phoneContainer, "method 'callPhone'");
    // The target has no field for the container, so the unbinder keeps it in order to clear its
    // listener later.
    unbinder.phoneContainerView = view;
    // Rapid repeat taps are ignored, and the tapped view is passed on for callPhone to use.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PharmacyDetailActivity> implements Unbinder {
    private T target;

    View phoneContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.address = null;
      target.phone = null;
      target.fax = null;

      // Only the listener is cleared here, because the container is not a field on the target.
      phoneContainerView.setOnClickListener(null);
    }
  }
}
