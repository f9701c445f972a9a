/*
 * Plain view binding for start_screen: inflate builds the tree and bind wraps its root, which must
 * be a FrameLayout. There is no model or rebinding.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltania.R;

public final class StartScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StartScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false gives the root the parent's layout parameters. The
    // view is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.start_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartScreenBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StartScreenBinding((FrameLayout) rootView);
  }
}
