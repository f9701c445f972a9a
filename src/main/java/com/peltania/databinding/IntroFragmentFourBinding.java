/*
 * Binds the intro_fragment_four layout, a LinearLayoutCompat root with one TextView, so callers
 * get that text view as the introTitle4 field. bind looks it up by the ID intro_title_4 and, when
 * it is absent, throws a NullPointerException carrying that ID's resource name.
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

public final class IntroFragmentFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView introTitle4;

  private IntroFragmentFourBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView introTitle4) {
    this.rootView = rootView;
    this.introTitle4 = introTitle4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and its XML layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The addView below attaches the root when requested
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.intro_fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.intro_title_4;
      TextView introTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (introTitle4 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new IntroFragmentFourBinding((LinearLayoutCompat) rootView, introTitle4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
