/*
 * Finds the tab layout, view pager and skip button by id and assigns them to the activity's
 * fields; unbind nulls those fields again. Each lookup is required and throws when the id is
 * missing or the view type does not match.
 */
package com.peltania.gui.screens.anim;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.tabs.TabLayout;

public class SessionAnimScreen_ViewBinding implements Unbinder {
    private SessionAnimScreen target;

    /**
     * With no source view given, the ids are searched in the activity window's decor view, so the
     * content view must be set before this runs.
     */
    public SessionAnimScreen_ViewBinding(SessionAnimScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public SessionAnimScreen_ViewBinding(SessionAnimScreen target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.actionSkip = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'actionSkip'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        SessionAnimScreen target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.actionSkip = null;
    }
}
