/*
 * Binds report_rate_explain_content, a layout whose LinearLayoutCompat root is the only view
 * exposed. Both inflate overloads create the tree and pass its root to bind, which rejects null,
 * casts and wraps it.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.peltania.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportRateExplainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ReportRateExplainContentBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRateExplainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRateExplainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout's own view; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.report_rate_explain_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRateExplainContentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ReportRateExplainContentBinding((LinearLayoutCompat) rootView);
  }
}
