/*
 * Binds the six TextViews of the e-guide detail row holder: name, desc, phone1, phone2, fax and
 * address. bind looks up each one as a required view by id and casts it into the matching holder
 * field. It returns an unbinder that, on its one allowed call, sets all six fields back to null.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EGuideDetailAdapter$EGuideVH$$ViewBinder<T extends com.alvovio.ui.adapter.EGuideDetailAdapter.EGuideVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first, holding the target, but it is only returned after all six fields
    // are set.
    com.alvovio.ui.adapter.EGuideDetailAdapter$EGuideVH$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when a required view is not
    // found, so the row layout has to contain all six ids.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.phone1, "field 'phone1'");
    target.phone1 = finder.castView(view, R.id.phone1, "field 'phone1'");
    view = finder.findRequiredView(source, R.id.phone2, "field 'phone2'");
    target.phone2 = finder.castView(view, R.id.phone2, "field 'phone2'");
    view = finder.findRequiredView(source, R.id.fax, "field 'fax'");
    target.fax = finder.castView(view, R.id.fax, "field 'fax'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.alvovio.ui.adapter.EGuideDetailAdapter.EGuideVH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so a second unbind throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind set them.
     */
    protected void unbind(T target) {
      target.name = null;
      target.desc = null;
      target.phone1 = null;
      target.phone2 = null;
      target.fax = null;
      target.address = null;
    }
  }
}
