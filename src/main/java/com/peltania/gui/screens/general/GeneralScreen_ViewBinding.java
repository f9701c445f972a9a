/*
 * Binds GeneralScreen's app bar and content frame fields to the views with matching ids under a
 * root view, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view, so the layout must be set first. A missing id or wrong view type makes
 * findRequiredViewAsType throw.
 */
package com.peltania.gui.screens.general;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.appbar.AppBarLayout;

public class GeneralScreen_ViewBinding implements Unbinder {
  private GeneralScreen target;

  @UiThread
  public GeneralScreen_ViewBinding(GeneralScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralScreen_ViewBinding(GeneralScreen target, View source) {
    this.target = target;

    target.generalActionBar = Utils.findRequiredViewAsType(source, R.id.general_action_bar, "field 'generalActionBar'", AppBarLayout.class);
    target.generalContent = Utils.findRequiredViewAsType(source, R.id.general_content, "field 'generalContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralScreen target = this.target;
    // Nulling target on the first unbind makes a repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalActionBar = null;
    target.generalContent = null;
  }
}
