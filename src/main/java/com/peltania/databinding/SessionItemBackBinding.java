/*
 * Binds the session_item_back card layout: a CardView root holding a FrameLayout container and two
 * text views, a title and a text. bind resolves the three children in a fixed order and stops at
 * the first one not found, so the error names exactly one ID even when several are absent. The
 * public fields are final and set once in the private constructor, so a binding keeps the views it
 * was built from.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class SessionItemBackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout itemParentUnReveled;

  @NonNull
  public final AppCompatTextView itemUnReveledText;

  @NonNull
  public final AppCompatTextView itemUnReveledTitle;

  private SessionItemBackBinding(@NonNull CardView rootView,
      @NonNull FrameLayout itemParentUnReveled, @NonNull AppCompatTextView itemUnReveledText,
      @NonNull AppCompatTextView itemUnReveledTitle) {
    this.rootView = rootView;
    this.itemParentUnReveled = itemParentUnReveled;
    this.itemUnReveledText = itemUnReveledText;
    this.itemUnReveledTitle = itemUnReveledTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the CardView itself comes back and reaches bind; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.session_item_back, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both item_parent_un_reveled and
      // item_unReveled_title are missing, the block is left at this first lookup, so the exception
      // names item_parent_un_reveled.
      id = R.id.item_parent_un_reveled;
      FrameLayout itemParentUnReveled = ViewBindings.findChildViewById(rootView, id);
      if (itemParentUnReveled == null) {
        break missingId;
      }

      id = R.id.item_unReveled_text;
      AppCompatTextView itemUnReveledText = ViewBindings.findChildViewById(rootView, id);
      if (itemUnReveledText == null) {
        break missingId;
      }

      id = R.id.item_unReveled_title;
      AppCompatTextView itemUnReveledTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUnReveledTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException before any binding
      // exists.
      return new SessionItemBackBinding((CardView) rootView, itemParentUnReveled, itemUnReveledText,
          itemUnReveledTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
