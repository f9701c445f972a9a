/*
 * Binds the dialog_footbar_gold_popup layout to typed fields: a FrameLayout root, an overlay view,
 * a popup container, a close button and two action buttons. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then passes the root to bind. bind
 * looks up each required child by id and builds the holder only when all five are found.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class DialogFootbarGoldPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChooseSubscription;

  @NonNull
  public final Button btnEnterCode;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout popupContainer;

  private DialogFootbarGoldPopupBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnChooseSubscription, @NonNull Button btnEnterCode,
      @NonNull ImageButton closeBtn, @NonNull View overlay, @NonNull LinearLayout popupContainer) {
    this.rootView = rootView;
    this.btnChooseSubscription = btnChooseSubscription;
    this.btnEnterCode = btnEnterCode;
    this.closeBtn = closeBtn;
    this.overlay = overlay;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFootbarGoldPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFootbarGoldPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated root, not the parent, is returned and
    // can be handed to bind. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_footbar_gold_popup, parent, false);
    // The parent must be non-null when attachToParent is true, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFootbarGoldPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check. A break therefore leaves the id of the
    // first missing view for the error message.
    missingId: {
      id = R.id.btn_choose_subscription;
      Button btnChooseSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSubscription == null) {
        break missingId;
      }

      id = R.id.btn_enter_code;
      Button btnEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCode == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.popup_container;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      // The cast requires the passed root view to be a FrameLayout.
      return new DialogFootbarGoldPopupBinding((FrameLayout) rootView, btnChooseSubscription,
          btnEnterCode, closeBtn, overlay, popupContainer);
    }
    // Turns the numeric id into its resource name. For example, a missing close button is reported
    // by the resource name of close_btn inside the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
