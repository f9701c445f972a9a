/*
 * Maps ViewPager2 pages to a list of tabs: the page count is the tab count, and each position asks
 * the tab at that index for its fragment. Each constructor picks the fragment manager and
 * lifecycle that own the pages.
 */
package com.peltania.gui.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.peltania.gui.base.tab.BaseTab;

import java.util.List;

/**
 * ViewPager2 adapter showing one page per tab, each page being the tab's fragment.
 */
public class BaseViewPager2Adapter extends FragmentStateAdapter {

    private final List<BaseTab> tabs;

    public BaseViewPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<BaseTab> tabs) {
        super(fragmentManager, lifecycle);
        this.tabs = tabs;
    }

    public BaseViewPager2Adapter(@NonNull FragmentActivity activity, List<BaseTab> tabs) {
        super(activity);
        this.tabs = tabs;
    }

    public BaseViewPager2Adapter(@NonNull Fragment fragment, List<BaseTab> tabs) {
        super(fragment);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 only asks for positions below getItemCount, so a null tab list never reaches
        // this line.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return tabs != null ? tabs.size() : 0;
    }
}
