/*
 * Binds FollowScreen's tab layout, view pager and recycler view fields to the views with matching
 * ids under a root view, and sets them back to null on unbind. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set.
 * findRequiredViewAsType throws if an id is missing or has a different view type.
 */
package com.peltania.gui.screens.follow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.tabs.TabLayout;

public class FollowScreen_ViewBinding implements Unbinder {
  private FollowScreen target;

  @UiThread
  public FollowScreen_ViewBinding(FollowScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowScreen_ViewBinding(FollowScreen target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowScreen target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
  }
}
