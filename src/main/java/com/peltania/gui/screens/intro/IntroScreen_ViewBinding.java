/*
 * Fills IntroScreen's four view fields by looking up each id in a source view and checking its
 * class, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that source.
 */
package com.peltania.gui.screens.intro;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

import me.relex.circleindicator.CircleIndicator;

public class IntroScreen_ViewBinding implements Unbinder {
  private IntroScreen target;

  public IntroScreen_ViewBinding(IntroScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroScreen_ViewBinding(IntroScreen target, View source) {
    this.target = target;

    // A missing view or one of the wrong class fails here, with the quoted field name in the
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", CircleIndicator.class);
    target.introSkip = Utils.findRequiredViewAsType(source, R.id.intro_skip, "field 'introSkip'", AppCompatButton.class);
    target.introNext = Utils.findRequiredViewAsType(source, R.id.intro_next, "field 'introNext'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    IntroScreen target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.introSkip = null;
    target.introNext = null;
  }
}
