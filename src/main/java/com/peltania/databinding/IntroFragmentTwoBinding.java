/*
 * Inflates or binds the intro_fragment_two layout and exposes its root LinearLayoutCompat plus the
 * TextView found under id intro_title_3. inflate builds the view tree and delegates to bind, which
 * resolves the child. Only a complete lookup reaches the private constructor, so a returned
 * binding never holds a null field.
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

public final class IntroFragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView introTitle3;

  private IntroFragmentTwoBinding(@NonNull LinearLayoutCompat rootView,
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
  public static IntroFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.intro_title_3;
      TextView introTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (introTitle3 == null) {
        break missingId;
      }

      return new IntroFragmentTwoBinding((LinearLayoutCompat) rootView, introTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
