/*
 * Binds the leader_fragment layout: a CoordinatorLayout root with an app bar, toolbar, tabs, a
 * ViewPager, a swipe-to-refresh container, a help text and two included sections. bind walks the
 * eight ids in order. For the two included sections it finds the container view and passes it to
 * LeaderUnlockContentBinding.bind and LeaderWaitingContentBinding.bind, storing those nested
 * bindings rather than raw views. inflate only creates the tree and defers to bind, so both entry
 * points enforce the same all-or-nothing check.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltania.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView divisionHelp;

  @NonNull
  public final SwipeRefreshLayout leaderRefresh;

  /**
   * Holds a nested binding, so views inside the included section are reached through this object's
   * own fields.
   */
  @NonNull
  public final LeaderUnlockContentBinding leaderUnlockContent;

  @NonNull
  public final LeaderWaitingContentBinding leaderWaitingContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private LeaderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView divisionHelp,
      @NonNull SwipeRefreshLayout leaderRefresh,
      @NonNull LeaderUnlockContentBinding leaderUnlockContent,
      @NonNull LeaderWaitingContentBinding leaderWaitingContent, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.divisionHelp = divisionHelp;
    this.leaderRefresh = leaderRefresh;
    this.leaderUnlockContent = leaderUnlockContent;
    this.leaderWaitingContent = leaderWaitingContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is not attached anywhere and receives no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leader_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.division_help;
      AppCompatTextView divisionHelp = ViewBindings.findChildViewById(rootView, id);
      if (divisionHelp == null) {
        break missingId;
      }

      id = R.id.leader_refresh;
      SwipeRefreshLayout leaderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (leaderRefresh == null) {
        break missingId;
      }

      // For included layouts the lookup is typed as plain View, since only the nested binding's
      // bind needs the concrete root.
      id = R.id.leader_unlock_content;
      View leaderUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (leaderUnlockContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups. The nested bind still happens on this view even when a
      // later id such as tab_layout is missing and the whole result is thrown away.
      LeaderUnlockContentBinding binding_leaderUnlockContent = LeaderUnlockContentBinding.bind(leaderUnlockContent);

      id = R.id.leader_waiting_content;
      View leaderWaitingContent = ViewBindings.findChildViewById(rootView, id);
      if (leaderWaitingContent == null) {
        break missingId;
      }
      LeaderWaitingContentBinding binding_leaderWaitingContent = LeaderWaitingContentBinding.bind(leaderWaitingContent);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument has passed its null check at this point, which is what backs the @NonNull
      // annotations on the fields.
      return new LeaderFragmentBinding((CoordinatorLayout) rootView, appBarLayout, divisionHelp,
          leaderRefresh, binding_leaderUnlockContent, binding_leaderWaitingContent, tabLayout,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
