/*
 * Inflates or wraps the session_edit_premium_content layout and keeps typed references to its
 * LinearLayoutCompat root and its item_subscribe button. Both inflate overloads end in bind, which
 * looks the button up below the root. bind then either builds the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class SessionEditPremiumContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton itemSubscribe;

  private SessionEditPremiumContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton itemSubscribe) {
    this.rootView = rootView;
    this.itemSubscribe = itemSubscribe;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionEditPremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionEditPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root rather than
    // parent, which is the view bind must search; parent is still passed so the inflater can build
    // matching layout params.
    View root = inflater.inflate(R.layout.session_edit_premium_content, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it and a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionEditPremiumContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was
    // searched, which lets the code after the block name the absent view.
    missingId: {
      id = R.id.item_subscribe;
      AppCompatButton itemSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribe == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new SessionEditPremiumContentBinding((LinearLayoutCompat) rootView, itemSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
