/*
 * Connects AppUpdateScreen's buttonUpdateApp field to its view. The one-argument constructor
 * searches the window's decor view and the two-argument one searches a given root; unbind drops
 * both the field and the reference to the activity.
 */
package com.peltania.gui.screens.appupdate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class AppUpdateScreen_ViewBinding implements Unbinder {
  private AppUpdateScreen target;

  @UiThread
  public AppUpdateScreen_ViewBinding(AppUpdateScreen target) {
    // Uses the window's decor view as the search root, so setContentView must already have run on
    // the target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppUpdateScreen_ViewBinding(AppUpdateScreen target, View source) {
    this.target = target;

    // Finds button_update_app under source and casts it to AppCompatButton; the quoted field name
    // only appears in the error raised when the view is missing or of another type.
    target.buttonUpdateApp = Utils.findRequiredViewAsType(source, R.id.button_update_app, "field 'buttonUpdateApp'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateScreen target = this.target;
    // target is cleared before the field, so a second unbind finds null here and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonUpdateApp = null;
  }
}
