/*
 * Inflates or wraps the device_details_screen layout, rooted at a CoordinatorLayout, and exposes
 * fourteen child views as final typed fields: a Toolbar, two CircularProgressBar views, a
 * ProgressBar, two buttons, three text views and five image views. Both inflate overloads produce
 * a tree and pass it to bind. bind resolves every id in alphabetical field order and stops at the
 * first one it cannot find. A binding therefore exists only when all fourteen views are present,
 * and it holds no state beyond those references.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class DeviceDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressBar deviceBatteryProgress;

  @NonNull
  public final AppCompatImageView deviceBatteryState;

  @NonNull
  public final AppCompatTextView deviceBatteryStatus;

  @NonNull
  public final AppCompatButton deviceButton;

  @NonNull
  public final ImageView deviceButtonImage;

  @NonNull
  public final AppCompatButton deviceDownload;

  @NonNull
  public final ProgressBar deviceDownloadProgress;

  @NonNull
  public final AppCompatTextView deviceInfo;

  @NonNull
  public final CircularProgressBar deviceMemoryProgress;

  @NonNull
  public final AppCompatImageView deviceMemoryState;

  @NonNull
  public final AppCompatTextView deviceMemoryStatus;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final AppCompatImageView itemCircle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order must match the argument list at the return in bind. Several parameters
   * share a type: three AppCompatImageView, three AppCompatTextView, two CircularProgressBar, two
   * AppCompatButton and two ImageView. Swapped arguments of the same type would still compile but
   * wire the wrong views.
   */
  private DeviceDetailsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressBar deviceBatteryProgress,
      @NonNull AppCompatImageView deviceBatteryState,
      @NonNull AppCompatTextView deviceBatteryStatus, @NonNull AppCompatButton deviceButton,
      @NonNull ImageView deviceButtonImage, @NonNull AppCompatButton deviceDownload,
      @NonNull ProgressBar deviceDownloadProgress, @NonNull AppCompatTextView deviceInfo,
      @NonNull CircularProgressBar deviceMemoryProgress,
      @NonNull AppCompatImageView deviceMemoryState,
      @NonNull AppCompatTextView deviceMemoryStatus, @NonNull ImageView helpIcon,
      @NonNull AppCompatImageView itemCircle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deviceBatteryProgress = deviceBatteryProgress;
    this.deviceBatteryState = deviceBatteryState;
    this.deviceBatteryStatus = deviceBatteryStatus;
    this.deviceButton = deviceButton;
    this.deviceButtonImage = deviceButtonImage;
    this.deviceDownload = deviceDownload;
    this.deviceDownloadProgress = deviceDownloadProgress;
    this.deviceInfo = deviceInfo;
    this.deviceMemoryProgress = deviceMemoryProgress;
    this.deviceMemoryState = deviceMemoryState;
    this.deviceMemoryStatus = deviceMemoryStatus;
    this.helpIcon = helpIcon;
    this.itemCircle = itemCircle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout parameters and is not attached here.
    // Attaching happens below, at most once, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.device_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a tree from inflate or an existing view of this layout. All fourteen lookups
   * run before the constructor is called, so a failure never leaves a half-built binding.
   */
  @NonNull
  public static DeviceDetailsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.device_battery_progress;
      // findChildViewById is generic, and its result is assigned through an unchecked cast. If a
      // view of another class sits at this id, the assignment throws ClassCastException instead of
      // returning null.
      CircularProgressBar deviceBatteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryProgress == null) {
        break missingId;
      }

      id = R.id.device_battery_state;
      AppCompatImageView deviceBatteryState = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryState == null) {
        break missingId;
      }

      id = R.id.device_battery_status;
      AppCompatTextView deviceBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryStatus == null) {
        break missingId;
      }

      id = R.id.device_button;
      AppCompatButton deviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceButton == null) {
        break missingId;
      }

      id = R.id.device_button_image;
      ImageView deviceButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceButtonImage == null) {
        break missingId;
      }

      id = R.id.device_download;
      AppCompatButton deviceDownload = ViewBindings.findChildViewById(rootView, id);
      if (deviceDownload == null) {
        break missingId;
      }

      id = R.id.device_download_progress;
      ProgressBar deviceDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceDownloadProgress == null) {
        break missingId;
      }

      id = R.id.device_info;
      AppCompatTextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_memory_progress;
      CircularProgressBar deviceMemoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceMemoryProgress == null) {
        break missingId;
      }

      id = R.id.device_memory_state;
      AppCompatImageView deviceMemoryState = ViewBindings.findChildViewById(rootView, id);
      if (deviceMemoryState == null) {
        break missingId;
      }

      id = R.id.device_memory_status;
      AppCompatTextView deviceMemoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceMemoryStatus == null) {
        break missingId;
      }

      // helpIcon is typed as the platform ImageView, so any ImageView subclass at this id is
      // accepted.
      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.item_circle;
      AppCompatImageView itemCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemCircle == null) {
        break missingId;
      }

      // toolbar is checked last, so the message names toolbar only when the other thirteen views
      // were all found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a CoordinatorLayout
      // therefore surfaces as ClassCastException only when all children are present.
      return new DeviceDetailsScreenBinding((CoordinatorLayout) rootView, deviceBatteryProgress,
          deviceBatteryState, deviceBatteryStatus, deviceButton, deviceButtonImage, deviceDownload,
          deviceDownloadProgress, deviceInfo, deviceMemoryProgress, deviceMemoryState,
          deviceMemoryStatus, helpIcon, itemCircle, toolbar);
    }
    // At this point id holds the last value assigned before the break. For example, it is
    // R.id.device_info when the first seven views were found and the eighth, device_info, was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
