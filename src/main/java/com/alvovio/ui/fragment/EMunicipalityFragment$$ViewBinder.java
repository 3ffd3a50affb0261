/*
 * Wires the four buttons in an EMunicipalityFragment layout to the fragment's click methods and
 * returns an unbinder that can detach them later. bind looks up each required view in the source
 * and stores it on the unbinder. It then attaches a debouncing listener that forwards the click to
 * the target. The unbinder works once: the first unbind clears the listeners and drops the target,
 * and any later call throws.
 */
package com.alvovio.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class EMunicipalityFragment$$ViewBinder<T extends EMunicipalityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the method
    // in that error.
    view = finder.findRequiredView(source, R.id.btn_mydebts, "method 'btnMyDebts'");
    // The view is kept on the unbinder, not the fragment, because only unbind needs it again to
    // remove the listener.
    unbinder.myDebtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMyDebts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_tax_debts, "method 'btnTaxDebts'");
    unbinder.taxDebtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTaxDebts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_imar, "method 'btnImar'");
    unbinder.imarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnImar();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_rayic, "method 'btnRayic'");
    unbinder.rayicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRayic();
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EMunicipalityFragment> implements Unbinder {
    private T target;

    View myDebtsView;

    View taxDebtsView;

    View imarView;

    View rayicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only listeners are cleared, because no fragment field holds these views.
     */
    protected void unbind(T target) {
      myDebtsView.setOnClickListener(null);
      taxDebtsView.setOnClickListener(null);
      imarView.setOnClickListener(null);
      rayicView.setOnClickListener(null);
    }
  }
}
