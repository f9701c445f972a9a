/*
 * Connects DeviceDFUActivity's mProgressBar field to the dfu_progress_bar view. The one-argument
 * constructor searches the window's decor view and the two-argument one a given root; unbind
 * releases the field and the activity.
 */
package com.peltania.gui.screens.device;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class DeviceDFUActivity_ViewBinding implements Unbinder {
  private DeviceDFUActivity target;

  @UiThread
  public DeviceDFUActivity_ViewBinding(DeviceDFUActivity target) {
    // Valid only after setContentView, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDFUActivity_ViewBinding(DeviceDFUActivity target, View source) {
    this.target = target;

    // Throws an error naming field 'mProgressBar' if the view is missing or isn't a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.dfu_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDFUActivity target = this.target;
    // target is nulled first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
