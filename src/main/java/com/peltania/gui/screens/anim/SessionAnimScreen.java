/*
 * Shows details for a session in three swipeable tabs after fetching them from the server.
 * openScreen serializes the Session to JSON in an intent extra, onBundle parses it back, and
 * onCreate binds the views and requests the details for the session's id. On success the first
 * result feeds three fragments placed in a ViewPager linked to a TabLayout, and
 * addUpdateCustomTabs restyles every tab each time the selection changes. The skip button simply
 * leaves the screen.
 */
package com.peltania.gui.screens.anim;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.common.GeneralTab;
import com.peltania.gui.common.GeneralViewPagerAdapter;
import com.peltania.gui.fragments.anim.AnimChampionshipFragment;
import com.peltania.gui.fragments.anim.AnimProfileFragment;
import com.peltania.gui.fragments.anim.AnimSessionFragment;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.AnimDetail;
import com.peltania.logic.models.AnimationDetailResponse;
import com.peltania.logic.models.Session;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetAnimationDetailObs;
import com.peltania.utils.gson.AppGson;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SessionAnimScreen extends BaseScreen {

    /**
     * Extra key shared by openScreen, which writes the JSON string, and onBundle, which reads it
     * back.
     */
    private static final String EXTRA_SESSION = "EXTRA_SESSION";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.action_skip)
    AppCompatButton actionSkip;

    private Session session;

    // region Open Screen

    public static void openScreen(final AppCompatActivity context,
                                  final Session session) {
        // A null context makes this a no-op, so no screen is opened and no error is raised.
        if (context != null) {
            final Intent intent = new Intent(context, SessionAnimScreen.class);
            // The session travels as a JSON string, so onBundle must parse it with the same Gson
            // setup into Session.class.
            intent.putExtra(EXTRA_SESSION, AppGson.getInstance().objectToJson(session));
            context.startActivity(intent);
        }
    }

    // endregion

    // region Intent Data

    @Override
    public void onBundle(Bundle bundle) {
        // With a null bundle session stays null; onCreate reads getSession().getId(), so session
        // must already be set when onCreate runs.
        if (bundle != null) {
            session = AppGson.getInstance().getGson().fromJson(bundle.getString(EXTRA_SESSION), Session.class);
        }
    }

    // endregion

    // region Life Cycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.session_anim_screen);
        // Views must be bound before the getters below are used, since they return the bound
        // fields.
        ButterKnife.bind(this);

        // The session's id is what gets sent as the animation id for the detail request.
        addGetAnimDetails(getSession().getId());

        // Skip does not load anything else; it just behaves like the back button.
        getActionSkip().setOnClickListener(v -> onBackPressed());
    }

    // endregion

    // region Observers

    private void addGetAnimDetails(final int animationId) {
        new GetAnimationDetailObs(animationId, new BaseObs.BaseObsCallback<AnimationDetailResponse>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(AnimationDetailResponse animationDetailResponse) {
                // Only the first result is used; an empty results list leaves the screen empty.
                if (animationDetailResponse.getResults().isEmpty()) {
                    return;
                }
                // The views come through the getters, and addContent checks them for null before
                // using them.
                addContent(getViewPager(),
                        getTabLayout(),
                        getTabs(animationDetailResponse.getResults().get(0)));
            }

            @Override
            public void onFailure(Throwable errorMessage) {
                AppErrorManager.getInstance().errorManager(errorMessage);
            }
        }).start();
    }

    // endregion

    // region View Pager

    private void addContent(ViewPager viewPager,
                            TabLayout tabLayout,
                            List<GeneralTab> tabs) {
        // If either view is null nothing is set up, and the screen stays without pages or tabs.
        if (viewPager != null && tabLayout != null) {
            // keep all pages alive once created
            viewPager.setOffscreenPageLimit(tabs.size());
            // The adapter receives the fragment manager and the tab list; its page titles are what
            // the TabLayout shows.
            final GeneralViewPagerAdapter viewPagerAdapter = new GeneralViewPagerAdapter(
                    getSupportFragmentManager(),
                    1,
                    tabs
            );

            // set data sources
            viewPager.setAdapter(viewPagerAdapter);
            // This must follow setAdapter, because the TabLayout builds its tabs from the
            // adapter's pages and titles.
            tabLayout.setupWithViewPager(viewPager);

            // Only selection needs handling: addUpdateCustomTabs restyles every tab, including the
            // one that lost the selection, so the unselected and reselected callbacks can stay
            // empty.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                // this is the important function listening to the new tab being selected
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    addUpdateCustomTabs(tabLayout);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });

            // Unselected labels are white at half alpha (0.5f), and the selected label is fully
            // white.
            tabLayout.setTabTextColors(
                    ColorUtils.setAlphaComponent(Color.WHITE, 0.5f),
                    Color.WHITE
            );

            // Styles the tabs once right away so they already have the custom look before any
            // selection change.
            addUpdateCustomTabs(tabLayout);
        }
    }

    /**
     * List order fixes tab positions: index 0 is the session page, 1 the championship page and 2
     * the profile page, and all three get the same AnimDetail.
     */
    private List<GeneralTab> getTabs(final AnimDetail animDetail) {
        List<GeneralTab> tabs = new ArrayList<>();

        tabs.add(new GeneralTab(AnimSessionFragment.newInstance(animDetail),
                StringUtils.getString(R.string.anim_tab_1)));
        tabs.add(new GeneralTab(AnimChampionshipFragment.newInstance(animDetail),
                StringUtils.getString(R.string.anim_tab_2)));
        tabs.add(new GeneralTab(AnimProfileFragment.newInstance(animDetail),
                StringUtils.getString(R.string.anim_tab_3)));

        return tabs;
    }

    /**
     * Custom tabs
     *
     * @param tabLayout current layout
     */
    private void addUpdateCustomTabs(final TabLayout tabLayout) {
        // custom background for selected tab
        GradientDrawable gdActive = new GradientDrawable();
        gdActive.setShape(GradientDrawable.RECTANGLE);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so the top corners are rounded by 24dp and the bottom corners stay square.
        gdActive.setCornerRadii(new float[]{
                ConvertUtils.dp2px(24), ConvertUtils.dp2px(24),
                ConvertUtils.dp2px(24), ConvertUtils.dp2px(24),
                ConvertUtils.dp2px(0), ConvertUtils.dp2px(0),
                ConvertUtils.dp2px(0), ConvertUtils.dp2px(0)
        });
        // The selected tab is filled with the app's accent color resource.
        gdActive.setColor(ColorUtils.getColor(R.color.general_accent_color));

        // custom background for unselected tab
        GradientDrawable gdInActive = new GradientDrawable();
        gdInActive.setShape(GradientDrawable.RECTANGLE);
        gdInActive.setCornerRadii(new float[]{
                ConvertUtils.dp2px(24), ConvertUtils.dp2px(24),
                ConvertUtils.dp2px(24), ConvertUtils.dp2px(24),
                ConvertUtils.dp2px(0), ConvertUtils.dp2px(0),
                ConvertUtils.dp2px(0), ConvertUtils.dp2px(0)
        });
        // The unselected tab gets a fixed dark fill instead of a color resource; its shape matches
        // the selected one.
        gdInActive.setColor(Color.parseColor("#242A38"));

        // custom tab content
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = vg.getChildAt(i);
            // The cast assumes the strip lays its children out with LinearLayout params; weight 1
            // gives each tab an equal share of the width.
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) tabView.getLayoutParams());
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.BOTTOM;

            // Margins in dp (left|right): a single tab gets 8|8; otherwise the first gets 16|8,
            // the last 8|16 and any middle tab 4|4. With three tabs that gives 16|8, 4|4 and 8|16.
            if (tabLayout.getTabCount() == 1) {
                layoutParams.setMargins(ConvertUtils.dp2px(8), ConvertUtils.dp2px(0), ConvertUtils.dp2px(8),
                        ConvertUtils.dp2px(0));
            } else {
                if (i == 0) {
                    layoutParams.setMargins(ConvertUtils.dp2px(16), ConvertUtils.dp2px(0), ConvertUtils.dp2px(8),
                            ConvertUtils.dp2px(0));
                } else if (i == tabLayout.getTabCount() - 1) {
                    layoutParams.setMargins(ConvertUtils.dp2px(8), ConvertUtils.dp2px(0), ConvertUtils.dp2px(16),
                            ConvertUtils.dp2px(0));
                } else {
                    layoutParams.setMargins(ConvertUtils.dp2px(4), ConvertUtils.dp2px(0), ConvertUtils.dp2px(4),
                            ConvertUtils.dp2px(0));
                }
            }

            // set background based on selected tab state
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The selected tab gets the accent background and a height of 48dp, the others 36dp;
            // because gravity is BOTTOM, the selected tab stands taller than its neighbours.
            tabView.setBackground(tab != null && tab.isSelected() ? gdActive : gdInActive);
            layoutParams.height = ConvertUtils.dp2px(tab != null && tab.isSelected() ? 48F : 36F);

            // The params are set again so the new weight, margins and height take effect on the
            // tab view.
            tabView.setLayoutParams(layoutParams);

            tabView.setElevation(4F);
            // requestLayout runs on each pass of the loop, so the TabLayout re-measures with the
            // updated tab sizes.
            tabLayout.requestLayout();
        }
    }

    // endregion

    // region Getter & Setter

    private TabLayout getTabLayout() {
        return tabLayout;
    }

    private ViewPager getViewPager() {
        return viewPager;
    }

    private Session getSession() {
        return session;
    }

    private AppCompatButton getActionSkip() {
        return actionSkip;
    }

    // endregion
}
