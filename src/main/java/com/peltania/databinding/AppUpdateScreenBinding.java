/*
 * Inflates or wraps the app_update_screen layout, whose root is a FrameLayout, and exposes its
 * update button as a typed field. Both inflate overloads end in bind. bind looks up the button by
 * id and throws if it is absent, so every instance holds a non-null button and root.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class AppUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton buttonUpdateApp;

  private AppUpdateScreenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton buttonUpdateApp) {
    this.rootView = rootView;
    this.buttonUpdateApp = buttonUpdateApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters, while the
    // attach decision stays with the flag below. If the flag is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_update_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_update_app;
      AppCompatButton buttonUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when the button
      // was found.
      return new AppUpdateScreenBinding((FrameLayout) rootView, buttonUpdateApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
