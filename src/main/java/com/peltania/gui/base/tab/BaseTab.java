/*
 * Holds a fragment with its tab title and an optional icon resource id. The two-argument
 * constructor leaves the icon id at 0, and getIconResId then returns that 0.
 */
package com.peltania.gui.base.tab;

import androidx.fragment.app.Fragment;

/**
 * Object to define one tab.
 */
public class BaseTab {

  private final Fragment fragment;
  private final String title;
  private int iconResId;

  public BaseTab(Fragment fragment, String title) {
    this.fragment = fragment;
    this.title = title;
  }

  public BaseTab(Fragment fragment, String title, int iconResId) {
    this.fragment = fragment;
    this.title = title;
    this.iconResId = iconResId;
  }

  public Fragment getFragment() {
    return fragment;
  }

  public String getTitle() {
    return title;
  }

  public int getIconResId() {
    return iconResId;
  }
}
