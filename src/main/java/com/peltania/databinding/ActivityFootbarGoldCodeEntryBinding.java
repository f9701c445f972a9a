/*
 * Binds the gold-code entry layout to typed fields: an app bar, a validate button, a code input
 * field and the nested toolbar binding. inflate creates the layout and hands it to bind, which
 * looks up each required child by id and throws NullPointerException naming the first one missing.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("all")
public final class ActivityFootbarGoldCodeEntryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnValidate;

  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final ToolbarAppBinding toolbarApp;

  private ActivityFootbarGoldCodeEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnValidate,
      @NonNull TextInputEditText inputCode, @NonNull ToolbarAppBinding toolbarApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnValidate = btnValidate;
    this.inputCode = inputCode;
    this.toolbarApp = toolbarApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootbarGoldCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootbarGoldCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout root itself; the parent, if given, still
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_footbar_gold_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is found only by id under rootView, so changing an id in the layout must match the
   * id read here.
   */
  @NonNull
  public static ActivityFootbarGoldCodeEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the view that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      MaterialButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextInputEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.toolbar_app;
      View toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it gets its own binding; a view missing inside it
      // throws from ToolbarAppBinding.bind.
      ToolbarAppBinding binding_toolbarApp = ToolbarAppBinding.bind(toolbarApp);

      // The root is cast to CoordinatorLayout, so a layout with any other root type fails here
      // with ClassCastException.
      return new ActivityFootbarGoldCodeEntryBinding((CoordinatorLayout) rootView, appBarLayout,
          btnValidate, inputCode, binding_toolbarApp);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
