/*
 * Binds the general_recycler_view layout, whose root is itself the RecyclerView, so recyclerView
 * and getRoot return the same object. inflate builds the view from the layout resource and passes
 * it to bind, which only checks for null and casts.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltania.R;

public final class GeneralRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private GeneralRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_recycler_view, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it. The root was
    // inflated unattached first, so bind receives the RecyclerView and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralRecyclerViewBinding bind(@NonNull View rootView) {
    // The null check runs at runtime; the @NonNull annotation alone does not stop a null argument
    // from reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root reference fills both fields. A root of any other view type fails here with a
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new GeneralRecyclerViewBinding((RecyclerView) rootView, recyclerView);
  }
}
