/*
 * Connects DeviceDFUAborted's completeDFUButton field to the quit_dfu button. The one-argument
 * constructor searches the window's decor view and the two-argument one a given root; unbind
 * releases both the field and the activity.
 */
package com.peltania.gui.screens.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class DeviceDFUAborted_ViewBinding implements Unbinder {
  private DeviceDFUAborted target;

  @UiThread
  public DeviceDFUAborted_ViewBinding(DeviceDFUAborted target) {
    // The decor view only holds the button once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDFUAborted_ViewBinding(DeviceDFUAborted target, View source) {
    this.target = target;

    // The field is named completeDFUButton but is bound to quit_dfu; a missing view or wrong type
    // raises an error naming the field.
    target.completeDFUButton = Utils.findRequiredViewAsType(source, R.id.quit_dfu, "field 'completeDFUButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDFUAborted target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeDFUButton = null;
  }
}
