/*
 * Binds LeaderFragment's view fields to the views in its inflated layout by id. The constructor
 * fills every field and fails if a required view is missing or has the wrong type. unbind clears
 * them again and can be called only once.
 */
package com.peltania.gui.fragments.menu.leader;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.tabs.TabLayout;

public class LeaderFragment_ViewBinding implements Unbinder {
    private LeaderFragment target;

    public LeaderFragment_ViewBinding(LeaderFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description, which is used in the failure message when that
        // view cannot be found or cast.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.divisionHelp = Utils.findRequiredViewAsType(source, R.id.division_help, "field 'divisionHelp'", AppCompatTextView.class);
        target.leaderRefresh = Utils.findRequiredViewAsType(source, R.id.leader_refresh, "field 'leaderRefresh'", SwipeRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.leaderUnlockContent = Utils.findRequiredView(source, R.id.leader_unlock_content, "field 'leaderUnlockContent'");
        target.leaderWaitingContent = Utils.findRequiredView(source, R.id.leader_waiting_content, "field 'leaderWaitingContent'");
    }

    @Override
    public void unbind() {
        LeaderFragment target = this.target;
        // A second unbind throws instead of passing silently, because the target reference was
        // already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.divisionHelp = null;
        target.leaderRefresh = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.leaderUnlockContent = null;
        target.leaderWaitingContent = null;
    }
}
