/*
 * Connects DeviceDFUCompleted's completeDFUButton field to the complete_dfu button. The
 * one-argument constructor searches the window's decor view and the two-argument one a given root;
 * unbind releases the field and the activity.
 */
package com.peltania.gui.screens.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class DeviceDFUCompleted_ViewBinding implements Unbinder {
  private DeviceDFUCompleted target;

  @UiThread
  public DeviceDFUCompleted_ViewBinding(DeviceDFUCompleted target) {
    // setContentView must have run first, since the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDFUCompleted_ViewBinding(DeviceDFUCompleted target, View source) {
    this.target = target;

    // Raises an error naming field 'completeDFUButton' when complete_dfu is absent or isn't an
    // AppCompatButton.
    target.completeDFUButton = Utils.findRequiredViewAsType(source, R.id.complete_dfu, "field 'completeDFUButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDFUCompleted target = this.target;
    // Because target is cleared before the field, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeDFUButton = null;
  }
}
