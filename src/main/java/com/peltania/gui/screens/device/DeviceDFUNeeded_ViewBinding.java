/*
 * Connects DeviceDFUNeeded's postponeDFUButton field to the postpone_dfu button. The one-argument
 * constructor searches the window's decor view and the two-argument one a given root; unbind
 * releases the field and the activity.
 */
package com.peltania.gui.screens.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class DeviceDFUNeeded_ViewBinding implements Unbinder {
  private DeviceDFUNeeded target;

  @UiThread
  public DeviceDFUNeeded_ViewBinding(DeviceDFUNeeded target) {
    // Requires setContentView to have run, because the decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDFUNeeded_ViewBinding(DeviceDFUNeeded target, View source) {
    this.target = target;

    // If postpone_dfu is missing or has another type, the error names field 'postponeDFUButton'.
    target.postponeDFUButton = Utils.findRequiredViewAsType(source, R.id.postpone_dfu, "field 'postponeDFUButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDFUNeeded target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postponeDFUButton = null;
  }
}
