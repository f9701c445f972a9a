/*
 * Binds the intro_fragment_one layout, a LinearLayoutCompat root with one TextView that is
 * resolved from the ID intro_title_3 and exposed as introTitle3. inflate builds the tree and hands
 * it to bind, which returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class IntroFragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView introTitle3;

  private IntroFragmentOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView introTitle3) {
    this.rootView = rootView;
    this.introTitle3 = introTitle3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, which is
    // the view bind expects. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.intro_fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.intro_title_3;
      TextView introTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (introTitle3 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat throws ClassCastException here.
      return new IntroFragmentOneBinding((LinearLayoutCompat) rootView, introTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
