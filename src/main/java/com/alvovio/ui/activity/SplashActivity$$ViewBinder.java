/*
 * Binds SplashActivity's background and logo images and its two buttons, hooking the buttons to
 * createProfile and skipProfile. It also reads the anim_duration integer resource into
 * animDuration through the source's context. The returned InnerUnbinder keeps both button views,
 * so unbind can detach their listeners before nulling the matching fields; animDuration keeps its
 * value.
 */
package com.alvovio.ui.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_background, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.img_background, "field 'imgBackground'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    // This view serves both the btnCreateProfile field and the click binding, so it is stored on
    // the target and on the unbinder.
    view = finder.findRequiredView(source, R.id.btn_create_profile, "field 'btnCreateProfile' and method 'createProfile'");
    target.btnCreateProfile = view;
    unbinder.btnCreateProfileView = view;
    // Debounced, so a quick double tap starts RegisterActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.createProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_skip_profile, "field 'btnSkipProfile' and method 'skipProfile'");
    target.btnSkipProfile = view;
    unbinder.btnSkipProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.skipProfile();
      }
    });
    // Resources come from the source's context, so the value follows that context's current
    // configuration.
    Resources res = finder.getContext(source).getResources();
    target.animDuration = res.getInteger(R.integer.anim_duration);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    View btnCreateProfileView;

    View btnSkipProfileView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The nulled target marks an unbind that has already finished, so calling again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before the field holding the same view is nulled.
     */
    protected void unbind(T target) {
      target.imgBackground = null;
      target.imgLogo = null;
      btnCreateProfileView.setOnClickListener(null);
      target.btnCreateProfile = null;
      btnSkipProfileView.setOnClickListener(null);
      target.btnSkipProfile = null;
    }
  }
}
