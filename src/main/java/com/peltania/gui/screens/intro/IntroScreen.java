/*
 * Shows a four-page onboarding pager whose two buttons either move between pages or leave for the
 * sign-in screen. onCreate binds the views, fills the pager from getFragments, then wires the next
 * and skip buttons, so the bound fields must be set before those steps run. A page-change listener
 * switches the skip button's label between skip on the first page and back on the others. Leaving
 * from either end starts SignInScreen, clears the first-run preference and finishes this activity.
 */
package com.peltania.gui.screens.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.fragments.intro.IntroFragmentFour;
import com.peltania.gui.fragments.intro.IntroFragmentOne;
import com.peltania.gui.fragments.intro.IntroFragmentThree;
import com.peltania.gui.fragments.intro.IntroFragmentTwo;
import com.peltania.gui.screens.intro.adapter.IntroAdapter;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.logic.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class IntroScreen extends BaseScreen {

    /**
     * These fields are package-visible so IntroScreen_ViewBinding can assign them directly.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    CircleIndicator viewPagerIndicator;
    @BindView(R.id.intro_skip)
    AppCompatButton introSkip;
    @BindView(R.id.intro_next)
    AppCompatButton introNext;

    /**
     * A null activity is ignored and nothing is started.
     */
    public static void openScreen(AppCompatActivity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, IntroScreen.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_screen);
        // Must run before the helpers below, which read the bound fields through the getters and
        // would otherwise see null.
        ButterKnife.bind(this);

        addPopulatePages(getViewPager(), getViewPagerIndicator(), getFragments());

        addNextAction(getIntroNext());
        addSkipAction(getIntroSkip());
    }

    /**
     * List order is page order, and the next button's check for position 3 relies on there being
     * exactly four pages.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(IntroFragmentOne.newInstance());
        fragments.add(IntroFragmentTwo.newInstance());
        fragments.add(IntroFragmentThree.newInstance());
        fragments.add(IntroFragmentFour.newInstance());

        return fragments;
    }

    /**
     * If either view is missing, nothing is populated and the pager keeps no adapter.
     */
    private void addPopulatePages(ViewPager viewPager, CircleIndicator circleIndicator, List<Fragment> fragments) {
        if (viewPager != null && circleIndicator != null) {
            // With four pages the limit is four, which keeps every page's fragment alive so
            // swiping never recreates one.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new IntroAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
            circleIndicator.setViewPager(viewPager);

            ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 labels the button skip because pressing it exits, and every later
                    // page labels it back because pressing it moves one page left.
                    if (position == 0) {
                        getIntroSkip().setText(getString(R.string.button_skip));
                    } else {
                        getIntroSkip().setText(getString(R.string.button_back));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

            viewPager.addOnPageChangeListener(onPageChangeListener);
            // Apply the initial button label once the pager is laid out
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    // ViewPager does not call onPageSelected for its starting item, so this call
                    // sets the label for page 0 itself.
                    onPageChangeListener.onPageSelected(viewPager.getCurrentItem());
                }
            });
        }
    }

    private void addNextAction(final AppCompatButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getViewPager().getCurrentItem();

                // On pages 0 to 2 this advances one page, for example from 1 to 2, while on page
                // 3, the last, it leaves for sign-in.
                if (position != 3) {
                    getViewPager().setCurrentItem(position + 1);
                } else {
                    // Finishing after starting sign-in removes this screen from the back stack,
                    // and the cleared first-run flag is saved before it closes.
                    startActivity(new Intent(IntroScreen.this, SignInScreen.class));
                    AppPreferences.getInstance().setFirstRun(false);
                    finish();
                }
            }
        });
    }

    private void addSkipAction(final AppCompatButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 0 this exits exactly as next does on the last page, and on pages 1 to 3
                // it steps back one page, for example from 2 to 1.
                int position = getViewPager().getCurrentItem();
                if (position == 0) {
                    startActivity(new Intent(IntroScreen.this, SignInScreen.class));
                    AppPreferences.getInstance().setFirstRun(false);
                    finish();
                } else if (position > 0) {
                    getViewPager().setCurrentItem(position - 1);
                }
            }
        });
    }

    private ViewPager getViewPager() {
        return viewPager;
    }

    private CircleIndicator getViewPagerIndicator() {
        return viewPagerIndicator;
    }

    private AppCompatButton getIntroSkip() {
        return introSkip;
    }

    private AppCompatButton getIntroNext() {
        return introNext;
    }
}
