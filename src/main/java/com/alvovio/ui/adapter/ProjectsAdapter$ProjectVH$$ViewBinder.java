/*
 * Wires the views of a project row into a ProjectsAdapter.ProjectVH and returns an unbinder that
 * clears them again. bind looks up each view by its id in the source through the Finder, casts it
 * to the field's type and stores it on the target. unbind later sets the same six fields back to
 * null, so the holder no longer references the layout.
 */
package com.alvovio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvovio.R;

public class ProjectsAdapter$ProjectVH$$ViewBinder<T extends ProjectsAdapter.ProjectVH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned once every field is assigned;
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.img_header, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_header, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shorDesc, "field 'shortDesc'");
    target.shortDesc = finder.castView(view, R.id.shorDesc, "field 'shortDesc'");
    view = finder.findRequiredView(source, R.id.project_date, "field 'date'");
    target.date = finder.castView(view, R.id.project_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.project_category, "field 'projectCategory'");
    target.projectCategory = finder.castView(view, R.id.project_category, "field 'projectCategory'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    // cardView is declared as a plain View, so it is stored without a cast.
    target.cardView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectsAdapter.ProjectVH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of passing silently, because the first call sets
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
      target.title = null;
      target.shortDesc = null;
      target.date = null;
      target.projectCategory = null;
      target.cardView = null;
    }
  }
}
