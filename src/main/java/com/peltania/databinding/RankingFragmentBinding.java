/*
 * Gives typed access to the ranking_fragment layout: an app bar, a help button, a tab layout and a
 * ViewPager2, plus the bindings of two included layouts. The included leader_unlock_content and
 * leader_waiting_content layouts are exposed as their own binding objects, not as views. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the library bind with
 * R.layout.ranking_fragment, and the shorter ones add DataBindingUtil.getDefaultComponent(). The
 * concrete subclass forwards the model stored in mModel to the included bindings.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class RankingFragmentBinding extends ViewDataBinding {
  /**
   * Found by id and set once in the constructor, like the other view fields.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton itemHelp;

  /**
   * The subclass's setModel writes this and also pushes it on to the included bindings.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * A binding object for an included layout, not a plain view; its own views and model are reached
   * through it.
   */
  @Nullable
  public final LeaderUnlockContentBinding rankingUnlockContent;

  /**
   * Also an included layout's binding, handled the same way as rankingUnlockContent.
   */
  @Nullable
  public final LeaderWaitingContentBinding rankingWaitingContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass maps each one from
   * the right bindings[] slot.
   */
  protected RankingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton itemHelp, LeaderUnlockContentBinding rankingUnlockContent,
      LeaderWaitingContentBinding rankingWaitingContent, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemHelp = itemHelp;
    this.rankingUnlockContent = rankingUnlockContent;
    this.rankingWaitingContent = rankingWaitingContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding both stores the model and schedules a rebind that hands it to the
   * included layouts.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view detached, using root only for layout parameters.
    return ViewDataBinding.<RankingFragmentBinding>inflateInternal(inflater, R.layout.ranking_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<RankingFragmentBinding>inflateInternal(inflater, R.layout.ranking_fragment, null, false, component);
  }

  public static RankingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ranking_fragment.
    return (RankingFragmentBinding)bind(component, view, R.layout.ranking_fragment);
  }
}
