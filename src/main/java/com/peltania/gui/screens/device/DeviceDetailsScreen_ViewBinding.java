/*
 * Binds the views of DeviceDetailsScreen's layout to the screen's fields, and later clears them. A
 * constructor looks up thirteen view ids under a root view and stores each view, cast to its type,
 * in a package-visible field of the screen. unbind then sets each of those fields back to null.
 * The screen's layout must be in place before construction, and unbind may run only once per
 * binding.
 */
package com.peltania.gui.screens.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class DeviceDetailsScreen_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private DeviceDetailsScreen target;

  public DeviceDetailsScreen_ViewBinding(DeviceDetailsScreen target) {
    // Uses the activity window's decor view as the search root, so setContentView must have run
    // first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailsScreen_ViewBinding(DeviceDetailsScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout, and it also fails when the view is not of the given class. Each id
    // must therefore exist in this layout with a compatible type.
    target.itemCircle = Utils.findRequiredViewAsType(source, R.id.item_circle, "field 'itemCircle'", AppCompatImageView.class);
    target.deviceButton = Utils.findRequiredViewAsType(source, R.id.device_button, "field 'deviceButton'", AppCompatButton.class);
    target.deviceButtonImage = Utils.findRequiredViewAsType(source, R.id.device_button_image, "field 'deviceButtonImage'", ImageView.class);
    target.deviceBatteryProgress = Utils.findRequiredViewAsType(source, R.id.device_battery_progress, "field 'deviceBatteryProgress'", CircularProgressBar.class);
    // Field and id names do not always match: deviceBatteryIcon reads device_battery_state, and
    // deviceMemoryIcon reads device_memory_state, so renaming either side needs care.
    target.deviceBatteryIcon = Utils.findRequiredViewAsType(source, R.id.device_battery_state, "field 'deviceBatteryIcon'", AppCompatImageView.class);
    target.deviceBatteryStatus = Utils.findRequiredViewAsType(source, R.id.device_battery_status, "field 'deviceBatteryStatus'", AppCompatTextView.class);
    target.deviceMemoryProgress = Utils.findRequiredViewAsType(source, R.id.device_memory_progress, "field 'deviceMemoryProgress'", CircularProgressBar.class);
    target.deviceMemoryStatus = Utils.findRequiredViewAsType(source, R.id.device_memory_status, "field 'deviceMemoryStatus'", AppCompatTextView.class);
    target.deviceMemoryIcon = Utils.findRequiredViewAsType(source, R.id.device_memory_state, "field 'deviceMemoryIcon'", AppCompatImageView.class);
    target.deviceInfo = Utils.findRequiredViewAsType(source, R.id.device_info, "field 'deviceInfo'", AppCompatTextView.class);
    target.deviceDownload = Utils.findRequiredViewAsType(source, R.id.device_download, "field 'deviceDownload'", AppCompatButton.class);
    target.deviceDownloadProgress = Utils.findRequiredViewAsType(source, R.id.device_download_progress, "field 'deviceDownloadProgress'", ProgressBar.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.help_icon, "field 'helpIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailsScreen target = this.target;
    // A second unbind throws here because target was already set to null. That is why the field is
    // copied into a local and cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCircle = null;
    target.deviceButton = null;
    target.deviceButtonImage = null;
    target.deviceBatteryProgress = null;
    target.deviceBatteryIcon = null;
    target.deviceBatteryStatus = null;
    target.deviceMemoryProgress = null;
    target.deviceMemoryStatus = null;
    target.deviceMemoryIcon = null;
    target.deviceInfo = null;
    target.deviceDownload = null;
    target.deviceDownloadProgress = null;
    target.helpIcon = null;
  }
}
