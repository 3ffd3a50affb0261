/*
 * Binds SendRequestActivity's avatar, name, phone, image list, message field, privacy switch and
 * toolbar by id. It also hooks the add-photo and add-location buttons to addImage and addLocation.
 * The two buttons have no target fields, so their views live only on the returned InnerUnbinder.
 * On unbind, that unbinder nulls the fields and detaches both listeners. Binding needs the layout
 * with these ids to be in place, and a second unbind throws.
 */
package com.alvovio.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class SendRequestActivity$$ViewBinder<T extends SendRequestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with its description if the id is missing from the source, and each cast
    // fails the same way if the view's type differs from the field's.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The layout id edt_message fills the field named message, which is why the description quotes
    // the field name rather than the id.
    view = finder.findRequiredView(source, R.id.edt_message, "field 'message'");
    target.message = finder.castView(view, R.id.edt_message, "field 'message'");
    view = finder.findRequiredView(source, R.id.privacy_switch, "field 'privacySwitch'");
    target.privacySwitch = finder.castView(view, R.id.privacy_switch, "field 'privacySwitch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Only the unbinder keeps this view; without this assignment the click listener could not be
    // detached on unbind.
    view = finder.findRequiredView(source, R.id.btn_add_photo, "method 'addImage'");
    unbinder.btnAddPhotoView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a quick
    // double tap opens the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addImage();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_location, "method 'addLocation'");
    unbinder.btnAddLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addLocation();
      }
    });
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendRequestActivity> implements Unbinder {
    private T target;

    View btnAddPhotoView;

    View btnAddLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" marker; it is nulled right after clearing, so a
      // repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind set them, then detaches both listeners through the
     * stored views.
     */
    protected void unbind(T target) {
      target.avatar = null;
      target.name = null;
      target.phone = null;
      target.recyclerView = null;
      target.message = null;
      target.privacySwitch = null;
      target.toolbar = null;
      btnAddPhotoView.setOnClickListener(null);
      btnAddLocationView.setOnClickListener(null);
    }
  }
}
