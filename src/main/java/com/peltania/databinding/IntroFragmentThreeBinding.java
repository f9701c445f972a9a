/*
 * Wraps the intro_fragment_three layout, whose root must be a LinearLayoutCompat, and exposes its
 * one TextView with id intro_title_3. Both inflate overloads lead into bind. bind looks the title
 * up once and throws a NullPointerException naming the id if it is absent. Otherwise it passes
 * both views to the private constructor, so each public field is set exactly once.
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

public final class IntroFragmentThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView introTitle3;

  private IntroFragmentThreeBinding(@NonNull LinearLayoutCompat rootView,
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
  public static IntroFragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.intro_fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.intro_title_3;
      TextView introTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (introTitle3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // LinearLayoutCompat.
      return new IntroFragmentThreeBinding((LinearLayoutCompat) rootView, introTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
