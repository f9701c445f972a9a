/*
 * Connects the intro_screen layout to code: a CoordinatorLayout root holding next and skip
 * buttons, a ViewPager and a CircleIndicator. inflate creates the tree and calls bind. bind
 * resolves the four children in a fixed order and either builds the binding or throws for the
 * first one absent. Callers keep the returned instance and reach the views through its final
 * fields instead of searching again.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltania.R;

import me.relex.circleindicator.CircleIndicator;

public final class IntroScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton introNext;

  @NonNull
  public final AppCompatButton introSkip;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CircleIndicator viewPagerIndicator;

  private IntroScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton introNext, @NonNull AppCompatButton introSkip,
      @NonNull ViewPager viewPager, @NonNull CircleIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.introNext = introNext;
    this.introSkip = introSkip;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the inflated root take layout
    // parameters suited to that parent without being added twice.
    View root = inflater.inflate(R.layout.intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroScreenBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if intro_skip is absent, intro_next was already found, but the message names
    // intro_skip and nothing is returned.
    int id;
    missingId: {
      id = R.id.intro_next;
      AppCompatButton introNext = ViewBindings.findChildViewById(rootView, id);
      if (introNext == null) {
        break missingId;
      }

      id = R.id.intro_skip;
      AppCompatButton introSkip = ViewBindings.findChildViewById(rootView, id);
      if (introSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      CircleIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new IntroScreenBinding((CoordinatorLayout) rootView, introNext, introSkip, viewPager,
          viewPagerIndicator);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
