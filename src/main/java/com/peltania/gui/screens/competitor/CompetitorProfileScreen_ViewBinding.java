/*
 * Connects CompetitorProfileScreen's container field to its FragmentContainerView. The
 * one-argument constructor searches the window's decor view and the two-argument one a given root;
 * unbind releases the field and the activity.
 */
package com.peltania.gui.screens.competitor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class CompetitorProfileScreen_ViewBinding implements Unbinder {
  private CompetitorProfileScreen target;

  @UiThread
  public CompetitorProfileScreen_ViewBinding(CompetitorProfileScreen target) {
    // Relies on setContentView having run, since the decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitorProfileScreen_ViewBinding(CompetitorProfileScreen target, View source) {
    this.target = target;

    // Fails with an error naming field 'container' if the layout lacks that id or holds another
    // view type there.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FragmentContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitorProfileScreen target = this.target;
    // target is cleared before the field, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
