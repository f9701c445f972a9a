/*
 * Maps the service_confirmation_screen layout to fields: an app bar, a connect button, a centre
 * container, a description text and a logo image, all under a ConstraintLayout root. inflate
 * creates the view tree and passes it to bind, which checks the five children in a fixed order and
 * builds the object only if all of them exist. Any absent child ends binding with an exception
 * that names its resource ID.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ServiceConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.appBarLayout, a camelCase ID unlike the snake_case IDs of the other fields; if
   * the ID is renamed in the layout, the lookup in bind must be changed to match.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonConnect;

  /**
   * A container, yet still a required lookup; its own children get no fields in this class.
   */
  @NonNull
  public final LinearLayoutCompat centerLayout;

  /**
   * Typed as a plain TextView, so bind accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final AppCompatImageView serviceLogo;

  private ServiceConfirmationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonConnect,
      @NonNull LinearLayoutCompat centerLayout, @NonNull TextView serviceDescription,
      @NonNull AppCompatImageView serviceLogo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConnect = buttonConnect;
    this.centerLayout = centerLayout;
    this.serviceDescription = serviceDescription;
    this.serviceLogo = serviceLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the next lines attach only when the flag is set, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.service_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceConfirmationScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app bar, button, centre layout, description, logo. For example, if
    // both description and logo are missing, id still holds service_description when the break
    // happens, so only that ID is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_connect;
      AppCompatButton buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayoutCompat centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.service_description;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_logo;
      AppCompatImageView serviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new ServiceConfirmationScreenBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConnect, centerLayout, serviceDescription, serviceLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
