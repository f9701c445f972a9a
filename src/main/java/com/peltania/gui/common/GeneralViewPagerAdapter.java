/*
 * Pager adapter whose pages are the fragments and titles of a list of GeneralTab, taken by
 * position. onUpdate swaps the list and calls notifyDataSetChanged with the updating flag raised.
 * getItemPosition answers POSITION_NONE, so the pager treats every existing page as removed and
 * builds it again from the new list. destroyItem forwards to the superclass only while that flag
 * is set, so pages are destroyed during onUpdate and kept otherwise.
 */
package com.peltania.gui.common;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class GeneralViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<GeneralTab> tabs;

    /**
     * True only while notifyDataSetChanged runs inside onUpdate.
     */
    private boolean updating;

    public GeneralViewPagerAdapter(final FragmentManager fm, final int behavior, final List<GeneralTab> tabs) {
        super(fm, behavior);
        this.tabs = tabs;
    }

    /** {@inheritDoc} */
    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Outside onUpdate, destroy requests are ignored, so fragments that leave the offscreen
        // range stay in place.
        if (this.updating) {
            super.destroyItem(container, position, object);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getItemPosition(final Object object) {
        return POSITION_NONE;
    }

    /** {@inheritDoc} */
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return this.tabs != null ? this.tabs.size() : 0;
    }

    /** {@inheritDoc} */
    @Override
    public Fragment getItem(final int position) {
        // A null list or a position past the end yields a null fragment.
        return this.tabs != null && position < this.tabs.size() ? this.tabs.get(position).getFragment() : null;
    }

    /** {@inheritDoc} */
    @Override
    public CharSequence getPageTitle(final int position) {
        return this.tabs != null && this.tabs.get(position)!= null ?  this.tabs.get(position).getTitle() : "";
    }


    /**
     * Replaces the tabs and refreshes the pager.
     *
     * @param tabs the new tabs
     */
    public void onUpdate(final List<GeneralTab> tabs) {
        this.tabs = tabs;
        this.updating = true;
        // The finally block lowers the flag even if the refresh throws, so later destroy requests
        // are ignored again.
        try {
            notifyDataSetChanged();
        } finally {
            this.updating = false;
        }
    }

    public List<GeneralTab> getTabs() { return this.tabs; }
}
