/*
 * Pager adapter that serves fragments from a list given at construction: position indexes straight
 * into that list, and the page count is its size.
 */
package com.peltania.gui.screens.intro.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over IntroScreen's fixed list of pages.
 */
public class IntroAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so changes to the caller's list change what is served.
     */
    private final List<Fragment> fragments;

    public IntroAdapter(final FragmentManager fm, final int behavior, final List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public Fragment getItem(final int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return fragments.get(position);
    }

    /** {@inheritDoc} */
    @Override
    public int getCount() {
        return fragments.size();
    }
}
