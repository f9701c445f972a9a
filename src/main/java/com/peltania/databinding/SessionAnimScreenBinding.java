/*
 * Binds the session_anim_screen layout: a skip button, a TabLayout and a ViewPager inside a
 * LinearLayoutCompat root. inflate creates the tree and bind collects the three children, throwing
 * if any is absent. The binding only hands out the views and does not link the tabs to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.peltania.R;
import com.google.android.material.tabs.TabLayout;

public final class SessionAnimScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionSkip;

  /**
   * The tab strip, bound by ID; any pairing with viewPager is not done in this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private SessionAnimScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionSkip, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionSkip = actionSkip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionAnimScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionAnimScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and done by addView only when asked for, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.session_anim_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionAnimScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, then tab_layout, then view_pager; the first absent one is reported.
      id = R.id.action_skip;
      AppCompatButton actionSkip = ViewBindings.findChildViewById(rootView, id);
      if (actionSkip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat root.
      return new SessionAnimScreenBinding((LinearLayoutCompat) rootView, actionSkip, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
