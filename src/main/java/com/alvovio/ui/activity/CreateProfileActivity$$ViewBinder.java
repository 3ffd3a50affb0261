/*
 * Connects CreateProfileActivity's fields and click handlers to views found in the given source,
 * and returns an unbinder that undoes both. bind looks up each view, casts it where the field type
 * needs a cast, and attaches debounced listeners to the avatar, create and back views. The
 * unbinder keeps those three views so it can remove their listeners later. bind must run after the
 * layout is set, and unbind may run only once.
 */
package com.alvovio.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class CreateProfileActivity$$ViewBinder<T extends CreateProfileActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so an id missing from the layout makes findRequiredView throw with
   * the quoted description rather than leave a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'selectAvatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // The view is kept so unbind can remove its listener, and the same view also fills
    // target.avatar.
    unbinder.avatarClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a double tap runs selectAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'createProfile'");
    // btnCreate, c2 and c3 are plain View fields, so the found view is assigned without a cast.
    target.btnCreate = view;
    unbinder.createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.c1, "field 'c1'");
    target.c1 = finder.castView(view, R.id.c1, "field 'c1'");
    view = finder.findRequiredView(source, R.id.c2, "field 'c2'");
    target.c2 = view;
    view = finder.findRequiredView(source, R.id.c3, "field 'c3'");
    target.c3 = view;
    // btn_back has no field, so only the view is kept, for removing its listener.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateProfileActivity> implements Unbinder {
    private T target;

    View avatarClickView;

    View createButtonView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      avatarClickView.setOnClickListener(null);
      target.avatar = null;
      target.email = null;
      target.phone = null;
      target.birthday = null;
      target.txtName = null;
      createButtonView.setOnClickListener(null);
      target.btnCreate = null;
      target.c1 = null;
      target.c2 = null;
      target.c3 = null;
      backButtonView.setOnClickListener(null);
    }
  }
}
