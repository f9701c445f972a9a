/*
 * Binds R.layout.profile_session_item, a CardView root holding a FrameLayout and two sub-trees,
 * each wrapped in a nested binding. bind finds each sub-tree root by id under the card and passes
 * it to that nested binding's own bind, so one call builds the whole hierarchy. A missing id at
 * this level throws a NullPointerException naming it.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfileSessionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout sessionItem;

  /**
   * Holds a whole nested binding rather than a single view; the views of that sub-tree are reached
   * through this object.
   */
  @NonNull
  public final SessionItemBackBinding sessionItemBack;

  @NonNull
  public final SessionItemFrontBinding sessionItemFront;

  private ProfileSessionItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout sessionItem, @NonNull SessionItemBackBinding sessionItemBack,
      @NonNull SessionItemFrontBinding sessionItemFront) {
    this.rootView = rootView;
    this.sessionItem = sessionItem;
    this.sessionItemBack = sessionItemBack;
    this.sessionItemFront = sessionItemFront;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSessionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.session_item;
      FrameLayout sessionItem = ViewBindings.findChildViewById(rootView, id);
      if (sessionItem == null) {
        break missingId;
      }

      id = R.id.session_item_back;
      // Looked up as a plain View because only the nested bind receives it; its class is not
      // checked at this level.
      View sessionItemBack = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemBack == null) {
        break missingId;
      }
      // The back sub-tree is bound before session_item_front is looked up, so if this nested bind
      // throws, the front is never checked.
      SessionItemBackBinding binding_sessionItemBack = SessionItemBackBinding.bind(sessionItemBack);

      id = R.id.session_item_front;
      View sessionItemFront = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemFront == null) {
        break missingId;
      }
      SessionItemFrontBinding binding_sessionItemFront = SessionItemFrontBinding.bind(sessionItemFront);

      // The FrameLayout and both nested bindings come from under the same card root, which is cast
      // here.
      return new ProfileSessionItemBinding((CardView) rootView, sessionItem,
          binding_sessionItemBack, binding_sessionItemFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
