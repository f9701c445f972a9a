/*
 * Renders a shareable profile card from a ProfileDetails received as a parcelable extra, and
 * shares it as an image. onBundle stores the details before onScreenReady fills the header (club
 * logo, avatar, nickname, hexagon score), the fun and pro stat panels and the date; each filler
 * that takes the details skips its views when they are missing. A radio group switches which panel
 * is visible. The validate button snapshots the card view to a PNG in the temporary share folder,
 * and onDestroy deletes that folder.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.PositionType;
import com.peltania.config.TeamsType;
import com.peltania.databinding.ProfileShareScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FavoriteClub;
import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.models.ProfileCumulative;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileScores;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetFavoriteClubObs;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;

import java.io.File;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ProfileShareScreen extends BaseScreen<ProfileShareScreenBinding, BaseViewModel> {

    // ---| EXTRAS |-------------------------------------------------------------------------------

    private ProfileDetails profileDetails;

    // ---| INTENT |-------------------------------------------------------------------------------

    public static Intent getOpenIntent(ProfileDetails profileDetails) {
        // The extra key must stay equal to the one onBundle reads; otherwise profileDetails stays
        // null and the card stays empty.
        return new ActivityBridge.Builder(getIntentContext(),
                new Intent(getIntentContext(), ProfileShareScreen.class))
                .addExtra("EXTRA_PROFILE_DETAILS", profileDetails)
                .build().get();
    }

    // ---| LIFECYCLE |----------------------------------------------------------------------------

    @Override
    protected void onBundle(Bundle bundle) {
        // With no bundle the field stays null, so every header, stats and date filler and the
        // radio setup return without touching their views.
        if (bundle != null) {
            this.profileDetails = bundle.getParcelable("EXTRA_PROFILE_DETAILS");
        }
    }

    @Override
    protected ProfileShareScreenBinding getView(LayoutInflater layoutInflater) {
        return ProfileShareScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onScreenReady(ProfileShareScreenBinding binding, BaseViewModel model) {
        // add actionbar
        addActionBar(binding.toolbarApp.toolbar, "");

        // add header items
        addItemClubLogo(binding, this.profileDetails);
        addItemLogo(binding, this.profileDetails);
        addItemName(binding, this.profileDetails);
        addItemScore(binding, this.profileDetails);

        // add radio value
        addRadioAction(binding, this.profileDetails);

        // add stats
        addFunData(binding, this.profileDetails);
        addDate(binding, this.profileDetails);
        addProData(binding, this.profileDetails);

        // add btn validate
        addValidateButton(binding);
    }

    // ---| HEADER |-------------------------------------------------------------------------------

    private void addItemClubLogo(ProfileShareScreenBinding binding, ProfileDetails item) {
        if (item == null) return;
        // Without a club id, the logo comes from the local TeamsType lookup keyed by the favorite
        // club value. With an id, the id string is parsed to an int and the club is fetched from
        // the server.
        if (item.getFavClubId() == null) {
            AppImage.INSTANCE.image(TeamsType.getLogo(item.getFavClub()), binding.itemClubIcon, false);
        } else {
            GetFavoriteClubObs getFavoriteClubObs = new GetFavoriteClubObs(Integer.parseInt(item.getFavClubId()), new BaseObs.BaseObsCallback<FavoriteClubResponse>() {
                @Override
                public void onSuccess(FavoriteClubResponse response) {
                    // Only the first result's logo is used; a null or empty result list leaves the
                    // icon unchanged.
                    if (response.getResults() != null && !response.getResults().isEmpty()) {
                        FavoriteClub footballClub = response.getResults().get(0);
                        AppImage.INSTANCE.image(footballClub.getLogo(), binding.itemClubIcon, false);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    AppErrorManager.getInstance().errorManager(e);
                }
            });
            // Started on the screen's owner, like the other server calls in this screen.
            getFavoriteClubObs.start(getOwner());
        }
    }

    private void addItemLogo(ProfileShareScreenBinding binding, ProfileDetails item) {
        if (item == null) return;
        // An empty or null picture path falls back to the bundled body icon.
        if (!TextUtils.isEmpty(item.getProfilePic())) {
            AppImage.INSTANCE.user(
                    item.getProfilePic(), binding.itemLogo, true);
        } else {
            binding.itemLogo.setImageResource(R.drawable.profile_user_body_icon);
        }
    }

    private void addItemName(ProfileShareScreenBinding binding, ProfileDetails item) {
        // A null or empty nickname leaves the name view with its layout default.
        if (item != null && !TextUtils.isEmpty(item.getNickname())) {
            binding.itemName.setText(String.valueOf(item.getNickname()));
        }
    }

    private void addItemScore(ProfileShareScreenBinding binding, ProfileDetails item) {
        // The hexagon is filled only when pace data exists. Its number is the global score cast to
        // int and formatted with %d in the default locale.
        if (item != null && item.getScores() != null && item.getScores().getPace() != null) {
            String scoreText = String.format(Locale.getDefault(), "%d", (int) item.getScores().getGlobal());
            // The label is the PositionType key upper-cased. No favorite position gives an empty
            // label, which is then hidden with GONE.
            String positionText = (item.getFavPosition() != null) ?
                    PositionType.getKey(item.getFavPosition()).toUpperCase(Locale.getDefault()) : "";

            binding.generalHexagonShapeView.itemShapeValue.setText(scoreText);
            binding.generalHexagonShapeView.itemShapeValue.setTextSize(24);
            binding.generalHexagonShapeView.itemShapeValue.setTypeface(binding.generalHexagonShapeView.itemShapeValue.getTypeface(), Typeface.BOLD);

            binding.generalHexagonShapeView.itemShapeLabel.setText(positionText);
            binding.generalHexagonShapeView.itemShapeLabel.setTextSize(14);
            binding.generalHexagonShapeView.itemShapeLabel.setVisibility(!TextUtils.isEmpty(positionText) ? View.VISIBLE : View.GONE);
        }
    }

    // ---| RADIO |--------------------------------------------------------------------------------

    private void addRadioAction(ProfileShareScreenBinding binding, ProfileDetails item) {
        // The listener is attached before the first child is checked, so that setChecked fires it
        // and the initial panel visibility is applied. With the steps reversed, both containers
        // would keep their layout state until the user taps.
        if (item == null) return;
        binding.shareRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.share_radio_pro) {
                // The hidden panel uses INVISIBLE rather than GONE, so it keeps its space and the
                // card keeps the same size whichever panel shows.
                findViewById(R.id.container_pro).setVisibility(View.VISIBLE);
                findViewById(R.id.container_fun).setVisibility(View.INVISIBLE);
            } else if (checkedId == R.id.share_radio_fun) {
                findViewById(R.id.container_pro).setVisibility(View.INVISIBLE);
                findViewById(R.id.container_fun).setVisibility(View.VISIBLE);
            }
        });
        ((RadioButton) binding.shareRadioGroup.getChildAt(0)).setChecked(true);
    }

    // ---| STATS |--------------------------------------------------------------------------------

    private void addProData(ProfileShareScreenBinding binding, ProfileDetails item) {
        // The converted distance string with its unit, the locale's decimal separator and
        // SMALL_COEFFICIENT are passed to the spannable builder for styling. Balls, passes and
        // shots are plain integers shown as text.
        if (item != null && item.getCumulativeData() != null) {
            ProfileCumulative cumulativeData = item.getCumulativeData();
            binding.distanceValue.setText(AppUtils.spannableStringBuilder(
                    AppMetricUtils.getConvertedDistanceWithUnit(cumulativeData.getDistance()),
                    DecimalFormatSymbols.getInstance().getDecimalSeparator(),
                    AppConfig.SMALL_COEFFICIENT
            ));
            binding.ballsValue.setText(String.valueOf(cumulativeData.getBallsPlayed()));
            binding.passesValue.setText(String.valueOf(cumulativeData.getPasses()));
            binding.shootsValue.setText(String.valueOf(cumulativeData.getShots()));
        }
    }

    /**
     * Each of the six stats shows its level, or "0" when the stat or its level is null. Labels are
     * set from string resources on every call.
     */
    private void addFunData(ProfileShareScreenBinding binding, ProfileDetails item) {
        if (item != null && item.getScores() != null) {
            ProfileScores scores = item.getScores();

            binding.statsPac.itemLabel.setText(getString(R.string.txt_pac_dots));
            binding.statsPac.itemValue.setText((scores.getPace() != null && scores.getPace().getLevel() != null) ? String.valueOf(scores.getPace().getLevel()) : "0");

            binding.statsDri.itemLabel.setText(getString(R.string.txt_dri_dots));
            binding.statsDri.itemValue.setText((scores.getDribbling() != null && scores.getDribbling().getLevel() != null) ? String.valueOf(scores.getDribbling().getLevel()) : "0");

            binding.statsSho.itemLabel.setText(getString(R.string.txt_sho_dots));
            binding.statsSho.itemValue.setText((scores.getShooting() != null && scores.getShooting().getLevel() != null) ? String.valueOf(scores.getShooting().getLevel()) : "0");

            binding.statsDef.itemLabel.setText(getString(R.string.txt_def_dots));
            binding.statsDef.itemValue.setText((scores.getDefending() != null && scores.getDefending().getLevel() != null) ? String.valueOf(scores.getDefending().getLevel()) : "0");

            binding.statsPas.itemLabel.setText(getString(R.string.txt_pas_dots));
            binding.statsPas.itemValue.setText((scores.getPassing() != null && scores.getPassing().getLevel() != null) ? String.valueOf(scores.getPassing().getLevel()) : "0");

            binding.statsPhy.itemLabel.setText(getString(R.string.txt_phy_dots));
            binding.statsPhy.itemValue.setText((scores.getPhysicality() != null && scores.getPhysicality().getLevel() != null) ? String.valueOf(scores.getPhysicality().getLevel()) : "0");
        }
    }

    // ---| DATE |---------------------------------------------------------------------------------

    private void addDate(ProfileShareScreenBinding binding, ProfileDetails item) {
        if (item == null) return;
        binding.dateLabel.setText(getString(R.string.txt_date_dots));
        // Shows the current day and month in dd/MM form at the moment the screen is built, not a
        // date taken from the profile.
        binding.dateValue.setText(TimeUtils.millis2String(System.currentTimeMillis(), "dd/MM"));
    }

    // ---| BUTTON |-------------------------------------------------------------------------------

    private void addValidateButton(ProfileShareScreenBinding binding) {
        // Each tap writes a new file, named with the current milliseconds, into the temp share
        // folder. The bitmap is drawn from containerCard as it looks at that moment, including
        // whichever radio panel is visible.
        binding.buttonValidate.setOnClickListener(view -> {
            File file = new File(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE() + File.separator + System.currentTimeMillis() + ".png");
            // Sharing happens only if the save succeeds; otherwise the tap has no visible effect.
            if (ImageUtils.save(ImageUtils.view2Bitmap(binding.containerCard), file, Bitmap.CompressFormat.PNG)) {
                // share
                Intent share = new Intent(android.content.Intent.ACTION_SEND);

                // prepare
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/jpeg");
                // getUriForFile needs an authority that matches a provider declared for the app,
                // and a file inside one of its configured paths, or it throws. The read-grant flag
                // added above lets the receiving app open the URI.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.peltania.prod.fileprovider", file));
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message));

                // open chooser
                startActivity(Intent.createChooser(share, ""));

                // Event
                AnalyticsTracker.getInstance().logImageShareEvent();
            }
        });
    }

    // ---| LIFECYCLE |----------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        // clean cache
        FileUtils.delete(AppConfig.INSTANCE.getSTORAGE_TEMP_SHARE_FILE());
        // The cleanup above runs before the base teardown and deletes the whole folder that the
        // validate button writes into, so every file from this screen's taps is removed at once.
        super.onDestroy();
    }

}
