/*
 * Wires RegisterActivity's views and click handlers. bind looks up each required view in the
 * source by id and casts it into the matching field of the target. It then hooks the login and
 * back buttons to attemptLogin and goBack. It returns an InnerUnbinder that remembers both
 * clickable views, so a later unbind can null every field and detach both listeners. bind needs
 * the layout holding these ids to exist already, and unbind may run only once per bind.
 */
package com.alvovio.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the button views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what ButterKnife puts in the error raised when the id is absent
    // from the source or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.container_name, "field 'containerName'");
    target.containerName = finder.castView(view, R.id.container_name, "field 'containerName'");
    view = finder.findRequiredView(source, R.id.container_surname, "field 'containerSurname'");
    target.containerSurname = finder.castView(view, R.id.container_surname, "field 'containerSurname'");
    view = finder.findRequiredView(source, R.id.container_tckn, "field 'containerTckn'");
    target.containerTckn = finder.castView(view, R.id.container_tckn, "field 'containerTckn'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.surname, "field 'surname'");
    view = finder.findRequiredView(source, R.id.tckn, "field 'tckn'");
    target.tckn = finder.castView(view, R.id.tckn, "field 'tckn'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'attemptLogin'");
    target.btnLogin = view;
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.attemptLogin();
      }
    });
    // The back button has no field on the target, so the unbinder's own reference is the only way
    // to reach it again when clearing its listener.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    unbinder.btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a quick
    // double tap runs goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View btnLoginView;

    View btnBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields first, then detaches the listeners through the views kept at bind time,
     * since btnBackView cannot be reached from the target.
     */
    protected void unbind(T target) {
      target.imgLogo = null;
      target.containerName = null;
      target.containerSurname = null;
      target.containerTckn = null;
      target.name = null;
      target.surname = null;
      target.tckn = null;
      target.btnLogin = null;
      btnLoginView.setOnClickListener(null);
      btnBackView.setOnClickListener(null);
    }
  }
}
