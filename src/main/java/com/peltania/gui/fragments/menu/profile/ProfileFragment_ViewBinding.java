/*
 * Fills the five view fields of ProfileFragment (toolbar, season spinner, tab layout, search card
 * and pager) from the fragment's root view, and clears them again. The constructor finds each
 * child by id and checks it against the expected widget class. unbind() drops the fragment and
 * nulls every field so they stop pointing at the views.
 */
package com.peltania.gui.fragments.menu.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), so a later call can tell the bindings are gone.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is there
    // for the error message when it does not.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.seasonsFilter = Utils.findRequiredViewAsType(source, R.id.seasons_filter, "field 'seasonsFilter'", AppCompatSpinner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", MaterialCardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.seasonsFilter = null;
    target.tabLayout = null;
    target.itemSearch = null;
    target.viewPager = null;
  }
}
