/*
 * Shows another competitor's profile. openScreen packs the Competitor into the intent as JSON,
 * onBundle parses it back, and onCreate sets up the toolbar and then asks
 * GetProfileDetailsObserver for that profile's details. The observer's callbacks drive
 * BaseScreen's load indicator and error display, and on success place a ProfileInfoFragment with
 * the fetched details into the container view. The competitor field is null until onBundle
 * receives a non-null bundle.
 */
package com.peltania.gui.screens.competitor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.base.transaction.BaseFragmentTransaction;
import com.peltania.gui.fragments.menu.profile.info.ProfileInfoFragment;
import com.peltania.logic.models.Competitor;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.observers.api.GetProfileDetailsObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;

public class CompetitorProfileScreen extends BaseScreen {

    @BindView(R.id.container)
    FragmentContainerView container;

    private Competitor competitor;

    public static void openScreen(AppCompatActivity context, Competitor competitor) {
        Intent intent = new Intent(context, CompetitorProfileScreen.class);
        // The competitor travels as a JSON string under EXTRA_COMPETITOR, so Competitor must
        // round-trip through AppGson; onBundle reads the same key.
        intent.putExtra("EXTRA_COMPETITOR", AppGson.getInstance().objectToJson(competitor));
        context.startActivity(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
        // With a null bundle, competitor stays null and onCreate loads nothing.
        if (bundle != null) {
            competitor = AppGson.getInstance().getGson().
                    fromJson(bundle.getString("EXTRA_COMPETITOR"), Competitor.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.competitor_profile_screen);
        ButterKnife.bind(this);
        setActionBar((Toolbar) findViewById(R.id.toolbar), StringUtils.getString(R.string.competitor_profile), true, R.drawable.android_back_white_24);
        // Depends on onBundle having set competitor beforehand; otherwise the fetch is skipped.
        addGetCompetitorProfile(getCompetitor());
    }

    private void addGetCompetitorProfile (Competitor competitor) {
        // The request is keyed by the profile's id, so both the competitor and its profile must be
        // present; if either is missing, nothing is loaded or shown.
        if (competitor != null
                && competitor.getProfile() != null) {
            new GetProfileDetailsObserver(competitor.getProfile().getId(), new UserInterfaceCallback<ProfileDetails>() {
                @Override
                public void onLoadStart() {
                    CompetitorProfileScreen.this.onShowLoad(true);
                }

                @Override
                public void onLoadDone() {
                    CompetitorProfileScreen.this.onHideLoad();
                }

                @Override
                public void onSuccess(ProfileDetails response) {
                    // The swap is handed to BaseFragmentTransaction as a TransitionHandler instead
                    // of being done here, so it runs whenever that object passes in a
                    // FragmentManager.
                    CompetitorProfileScreen.this.getBaseFragmentTransaction().
                            registerFragmentTransition(new BaseFragmentTransaction.TransitionHandler() {
                                @Override
                                public void onTransitionAvailable(FragmentManager fragmentManager) {
                                    // replace drops any fragment already in the container, so a
                                    // repeated success shows only the latest details;
                                    // commitAllowingStateLoss avoids the exception a plain commit
                                    // throws after the activity's state has been saved.
                                    fragmentManager.beginTransaction().
                                            replace(CompetitorProfileScreen.this.getContainer().getId(), ProfileInfoFragment.newInstance(response)).
                                            commitAllowingStateLoss();
                                }
                            });
                }

                @Override
                public void onFailure(Throwable t) {
                    CompetitorProfileScreen.this.onShowError(t);
                }
            }).startObserver(this);
        }
    }

    private FragmentContainerView getContainer() {
        return container;
    }

    private Competitor getCompetitor() {
        return competitor;
    }
}
