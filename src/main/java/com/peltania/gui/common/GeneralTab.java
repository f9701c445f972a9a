package com.peltania.gui.common;

import androidx.fragment.app.Fragment;

/**
 * Pairs a fragment with the title and optional icon shown on its tab.
 */
public class GeneralTab {
    /**
     * The fragment to be displayed by this tab.
     */
    private final Fragment fragment;

    /**
     * The name to be displayed on this tab.
     */
    private final String title;

    /**
     * The icon to be displayed on this tab.
     */
    private int iconResId;

    /**
     * Creates a Tab.
     *
     * @param fragment the fragment to be displayed by this tab
     * @param title the name to be displayed on this tab
     */
    public GeneralTab(final Fragment fragment, final String title) {
        // With this constructor the icon is left at 0, which means no icon resource.
        this.fragment = fragment;
        this.title = title;
    }

    /**
     * Creates a Tab with an Icon.
     *
     * @param fragment the fragment to be displayed by this tab
     * @param title the name to be displayed on this tab
     * @param iconResId the icon to be displayed on this tab
     */
    public GeneralTab(final Fragment fragment, final String title, final int iconResId) {
        this.fragment = fragment;
        this.title = title;
        this.iconResId = iconResId;
    }


    /**
     * Returns the fragment to be displayed by this tab.
     *
     * @return the fragment to be displayed by this tab
     */
    public Fragment getFragment() { return this.fragment; }

    /**
     * Returns the name to be displayed on this tab.
     *
     * @return the name to be displayed on this tab
     */
    public String getTitle() { return this.title; }

    /**
     * Returns the Icon to be displayed on this tab.
     *
     * @return the Icon to be displayed on this tab
     */
    public int getIconResId() { return this.iconResId; }
}
