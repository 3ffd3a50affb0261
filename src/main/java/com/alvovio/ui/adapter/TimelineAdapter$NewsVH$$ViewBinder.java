/*
 * Wires the eight views of a news row into a TimelineAdapter.NewsVH and returns an unbinder that
 * sets them back to null. bind looks up each view by id through the Finder, failing with the
 * quoted field description when an id is absent, and casts it to the field's type. The unbinder
 * holds the target until unbind clears it.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class TimelineAdapter$NewsVH$$ViewBinder<T extends TimelineAdapter.NewsVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned once every field is assigned;
    // createUnbinder is the hook a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.castView(view, R.id.img_header, "field 'imgHeader'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.titleBackup, "field 'titleBackup'");
    target.titleBackup = finder.castView(view, R.id.titleBackup, "field 'titleBackup'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    // gradient and cardView are plain Views, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.gradientView, "field 'gradient'");
    target.gradient = view;
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TimelineAdapter.NewsVH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the fields assigned in bind; a field added there must also be cleared here.
     */
    protected void unbind(T target) {
      target.imgHeader = null;
      target.imgLogo = null;
      target.title = null;
      target.titleBackup = null;
      target.content = null;
      target.date = null;
      target.gradient = null;
      target.cardView = null;
    }
  }
}
