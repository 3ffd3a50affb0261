/*
 * Fills DutyVH.imageView and DutyVH.text from a pharmacy row by a required lookup and cast of the
 * image_view and text ids, and returns an InnerUnbinder holding that holder. unbind nulls both
 * fields and then drops the holder, so a second call throws IllegalStateException rather than
 * clearing again.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class PharmacyDutyAdapter$DutyVH$$ViewBinder<T extends PharmacyDutyAdapter.DutyVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups through a protected hook that a subclass can
    // override to return its own unbinder.
    PharmacyDutyAdapter$DutyVH$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PharmacyDutyAdapter.DutyVH> implements Unbinder {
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
      target.imageView = null;
      target.text = null;
    }
  }
}
