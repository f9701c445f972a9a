/*
 * Shows one player's profile: a header with score, club, division, follow counts and follow or
 * share buttons, then cumulative stats and a six-skill score list, and it reports score and follow
 * counts to Intercom. It starts either from ready ProfileDetails or from a Season, whose id is
 * used to fetch the details. Each emission of the view model's user triggers that fetch or a
 * redraw. addPopulateData drives every redraw: it calls the header, cumulative and score builders
 * in turn, then hides sections for non-public profiles. Follow and unfollow requests post a
 * FollowAddOrDelete event on the app bus, and this fragment's own listener receives it to refresh
 * the flag and redraw.
 */
package com.peltania.gui.fragments.nav.profile.info;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.ConfidentialityType;
import com.peltania.config.TeamsType;
import com.peltania.data.DataManager;
import com.peltania.databinding.GeneralStatsExtendedView1Binding;
import com.peltania.databinding.GeneralStatsExtendedViewPremiumBinding;
import com.peltania.databinding.ProfileStatsItemBinding;
import com.peltania.databinding.UserInfoCumulativeContentBinding;
import com.peltania.databinding.UserInfoFragmentBinding;
import com.peltania.databinding.UserInfoHeaderContentBinding;
import com.peltania.databinding.UserInfoScoreContentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.follow.FollowScreen;
import com.peltania.gui.screen.profile.ProfileShareScreen;
import com.peltania.gui.screen.search.club.SearchFavClubScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FavoriteClub;
import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.models.ProfileScore;
import com.peltania.logic.models.Season;
import com.peltania.logic.models.local.FollowAddOrDelete;
import com.peltania.logic.models.local.ProfileScoresStats;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.FollowAddObs;
import com.peltania.logic.server.obs.FollowDeleteObs;
import com.peltania.logic.server.obs.GetFavoriteClubObs;
import com.peltania.logic.server.obs.GetProfileObs;
import com.peltania.logic.services.IntercomService;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.textview.MaterialTextView;

import io.intercom.android.sdk.UserAttributes;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two factory methods pick the setup mode. When profileDetails is present, season is ignored
 * and no profile request is made.
 */
public class UserInfoFragment extends BaseFragment<UserInfoFragmentBinding, BaseViewModel> {

    /**
     * ACCESS
     */
    public static UserInfoFragment newInstance(ProfileDetails data) {
        // Only the details extra is set, so onBundle leaves season null and the fragment draws
        // straight from these details.
        return (UserInfoFragment) new FragmentBridge.Builder(
                new UserInfoFragment()
        ).addExtra("EXTRA_PROFILE_DETAILS", data).build().get();
    }

    public static UserInfoFragment newInstance(Season data) {
        // Only the season extra is set, so profileDetails stays null and each user emission or
        // follow event fetches the profile for this season's id.
        return (UserInfoFragment) new FragmentBridge.Builder(
                new UserInfoFragment()
        ).addExtra("EXTRA_SEASON", data).build().get();
    }

    /**
     * BLOCKS
     */
    private ProfileDetails profileDetails;
    /**
     * Both fields are filled once in onBundle. Follow callbacks and bus events change
     * profileDetails in place, but details fetched by season are never stored in it.
     */
    private Season season;

    /**
     * DATA
     */
    @Override
    protected void onBundle(Bundle bundle) {
        // A missing extra reads back as null, and that null is what selects the mode in
        // onFragmentReady.
        if (bundle != null) {
            profileDetails = bundle.getParcelable("EXTRA_PROFILE_DETAILS");
            season = bundle.getParcelable("EXTRA_SEASON");
        }
    }

    @Override
    protected UserInfoFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return UserInfoFragmentBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(UserInfoFragmentBinding binding, BaseViewModel viewModel) {
        // Runs on every liveUser emission, not only the first, so any user change refetches or
        // redraws. The emitted user value itself is not read.
        viewModel.liveUser.observe(getOwner(), user -> {
            if (profileDetails == null) {
                addGetData(binding, season);
            } else {
                // No request runs in this branch, so the loader is hidden here instead of by a
                // callback's onDone.
                onHideLoad();
                addPopulateData(binding, profileDetails);
            }
        });
        // Registers the listener that refreshes the follow state after follow or unfollow events,
        // including those posted by this fragment's own follow button.
        AppBusProvider.Companion.getInstance().registerBusListener(getOwner(), new BusListener());
    }

    /**
     * Code
     */
    private void addGetData(UserInfoFragmentBinding binding, Season season) {
        // Without a season there is no id to request, so nothing is drawn.
        if (season == null) return;
        // The numeric season id is sent as a string. onStart and onDone wrap the request with the
        // loader.
        GetProfileObs obs = new GetProfileObs(String.valueOf(season.getId()), new BaseObs.BaseObsCallback<ProfileDetailsResponse>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ProfileDetailsResponse data) {
                // Only the first result is used. An empty or missing list passes null, so the
                // three section builders return at once while the private panel and the Intercom
                // update still run. The result lives in this local, which shadows the field, so
                // the field stays null.
                ProfileDetails profileDetails = data.getResults() != null && !data.getResults().isEmpty() ? data.getResults().get(0) : null;
                addPopulateData(binding, profileDetails);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures go to the app-wide error manager and nothing is drawn.
                AppErrorManager.getInstance().errorManager(throwable);
            }
        });
        obs.start(getOwner());
    }

    /**
     * Each builder returns at once on null data, so null input only reaches the visibility flag
     * and Intercom. Every redraw repeats all of these steps, including the club request and the
     * Intercom update.
     */
    private void addPopulateData(UserInfoFragmentBinding binding, ProfileDetails data) {
        addProfileInfo(binding, data);
        addCumulativeData(binding, data);
        addScoresToggle(binding, data);

        // private profile
        boolean isPublic = DataManager.getInstance().isPublicProfile(data);
        // This panel is the inverse of the cumulative and score sections, which are shown only for
        // public profiles.
        binding.userInfoPrivateContent.getRoot().setVisibility(isPublic ? View.GONE : View.VISIBLE);

        // intercom Info
        IntercomService intercomService = IntercomService.INSTANCE;
        // Null data or scores send 0. The int cast truncates the global score, so 72.6 is sent as
        // 72.
        UserAttributes attributes = new UserAttributes.Builder()
                .withCustomAttribute("general_score", (data != null && data.getScores() != null) ? (int) data.getScores().getGlobal() : 0)
                .withCustomAttribute("follower_count", data != null ? data.getFollowerCnt() : 0)
                .withCustomAttribute("following_count", data != null ? data.getFollowingCnt() : 0)
                .build();

        // Performing the Intercom update
        intercomService.updateUser(attributes);
    }

    private void addProfileInfo(UserInfoFragmentBinding binding, ProfileDetails data) {
        if (data == null) return;
        UserInfoHeaderContentBinding content = binding.userInfoHeaderContent;
        // isPremium picks the badge background, the crown icon, the progress ring drawable and the
        // name shadow below.
        boolean isPremium = BooleanUtils.read(data.isPremium());
        boolean isMyProfile = DataManager.getInstance().isCurrentUserProfile(data);

        // premium
        content.itemScore.setBackgroundResource(isPremium ? R.drawable.grade_view_premium : R.drawable.grade_view_no_premium);
        content.itemUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isPremium ? R.drawable.input_crown_24 : 0, 0);
        int progressBar = isPremium ? R.drawable.circular_accent_progress_bar_premium : R.drawable.circular_accent_progress_bar;
        // The drawable swap is queued on the view and runs on a later main-thread pass. The bar
        // becomes visible only then, together with its premium or standard drawable.
        content.itemScoreProgress.post(() -> {
            Drawable drawable = ContextCompat.getDrawable(getContext(), progressBar);
            content.itemScoreProgress.setProgressDrawable(drawable);
            content.itemScoreProgress.setVisibility(View.VISIBLE);
        });

        // logo
        AppImage.INSTANCE.user(data.getProfilePic(), content.itemLogo, true);

        // score
        content.itemScore.setText(String.valueOf(data.getScores() != null ? Math.round(data.getScores().getGlobal()) : 0));
        // The text above rounds while the ring truncates. For a global score of 72.6 the text
        // shows 73 and the ring is set to 72.
        content.itemScoreProgress.setProgress(data.getScores() != null ? (int) data.getScores().getGlobal() : 0);
        content.itemUserName.setText(data.getNickname());
        // Premium names get a golden glow with radius 10; radius 0 removes the shadow for everyone
        // else.
        content.itemUserName.setShadowLayer(isPremium ? 10 : 0, 0, 0, Color.parseColor(isPremium ? "#E6C68C" : "#ffffff"));

        // data
        content.itemUserFullName.setText(String.format("%s %s", data.getFirstName(), data.getLastName()));

        // fav team
        content.itemClubName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isMyProfile ? R.drawable.input_edit_24 : 0, 0);
        // Disabled unless this is the viewer's own profile, so the click listener below opens club
        // search only there, matching the edit icon shown only in that case.
        content.itemClubName.setEnabled(isMyProfile);
        content.itemClubName.setOnClickListener(v -> {
            SearchFavClubScreen.openScreen();
            AnalyticsTracker.getInstance().logFavClubModification("ClickToModifyFavClub");
        });
        // Without a club id, the logo comes from the TeamsType lookup on favClub. The name text is
        // set only when favClub is non-null; otherwise the previous text stays.
        if (data.getFavClubId() == null) {
            AppImage.INSTANCE.image(TeamsType.getLogo(data.getFavClub()), content.itemClubIcon, false);
            if (data.getFavClub() != null) {
                content.itemClubName.setText(TeamsType.getValue(data.getFavClub()));
            }
        } else {
            // favClubId must parse as a decimal int. The logo and name are filled in later, only
            // if the response has a first result.
            int clubId = Integer.parseInt(data.getFavClubId());
            GetFavoriteClubObs obs = new GetFavoriteClubObs(clubId, new BaseObs.BaseObsCallback<FavoriteClubResponse>() {
                @Override
                public void onSuccess(FavoriteClubResponse data) {
                    // This data is the club response and shadows the outer ProfileDetails
                    // parameter inside the callback.
                    FavoriteClub result = data.getResults() != null && !data.getResults().isEmpty() ? data.getResults().get(0) : null;
                    if (result != null) {
                        AppImage.INSTANCE.image(result.getLogo(), content.itemClubIcon, false);
                        content.itemClubName.setText(result.getName());
                    }
                }
            });
            obs.start(getOwner());
        }

        // division
        if (data.getCompetitor() != null && data.getCompetitor().getDivision() != null) {
            // The dot, text and logo are always shown or hidden together, and only the logo's
            // image depends on the data.
            content.itemDivisionDot.setVisibility(View.VISIBLE);
            content.itemDivisionText.setVisibility(View.VISIBLE);
            content.itemDivisionLogo.setVisibility(View.VISIBLE);
            AppImage.INSTANCE.image(data.getCompetitor().getDivision().getLogo(), content.itemDivisionLogo, false);
        } else {
            content.itemDivisionDot.setVisibility(View.GONE);
            content.itemDivisionText.setVisibility(View.GONE);
            content.itemDivisionLogo.setVisibility(View.GONE);
        }

        // following
        content.itemFollowing.setText(String.valueOf(data.getFollowingCnt()));
        // Both sections open FollowScreen for this profile's user id. The following section passes
        // 0 and the followers section below passes 1.
        content.itemFollowingSection.setOnClickListener(v -> FollowScreen.openScreen(String.valueOf(data.getUser()), 0));

        // followers
        content.itemFollowers.setText(String.valueOf(data.getFollowerCnt()));
        content.itemFollowersSection.setOnClickListener(v -> FollowScreen.openScreen(String.valueOf(data.getUser()), 1));

        // share
        FootbarUser user = DataManager.getInstance().getUser();
        String myEmail = user != null ? user.getEmail() : null;
        String profileEmail = data.getEmail();
        String profileConfidentiality = data.getProfileConfidentiality();
        // The own-profile test compares emails. With no signed-in user and a null profile email,
        // Objects.equals(null, null) is true, so the profile counts as the viewer's own: follow is
        // hidden and share is shown.
        boolean isMyFollow = Objects.equals(myEmail, profileEmail);
        boolean isSecProfile = ConfidentialityType.SEC.getKey().equals(profileConfidentiality);
        // The follow button is hidden on the viewer's own profile and on profiles whose
        // confidentiality equals the SEC key.
        int vis = isMyFollow || isSecProfile ? View.GONE : View.VISIBLE;
        content.itemFollowAction.setVisibility(vis);

        // follow
        content.itemFollowAction.setText(getString(BooleanUtils.read(data.isFollowed()) ? R.string.follow_delete : R.string.follow_add));
        // A followed profile gets a button filled with the buttons color; otherwise the fill is
        // transparent. The stroke below keeps the same outline in both states.
        content.itemFollowAction.setBackgroundTintList(ColorStateList.valueOf(BooleanUtils.read(data.isFollowed()) ? ColorUtils.getColor(R.color.general_buttons_color) : Color.TRANSPARENT));
        content.itemFollowAction.setStrokeColor(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_buttons_color)));
        content.itemFollowAction.setOnClickListener(v -> {
            // The flag is read at click time, not at bind time. After a success has changed data,
            // the next click sends the opposite request even before the redraw.
            boolean isFollow = BooleanUtils.read(data.isFollowed());
            FollowCreate body = new FollowCreate();
            body.setFollow(data.getUser());
            if (isFollow) {
                // Unfollow runs without a loader. On success it clears the flag and posts the
                // event with false, and the bus listener then redraws.
                FollowDeleteObs obs = new FollowDeleteObs(body, new BaseObs.BaseObsCallback<FollowCreate>() {
                    @Override
                    public void onSuccess(FollowCreate response) {
                        data.setFollowed(false);
                        AppBusProvider.Companion.getInstance().postObject(new FollowAddOrDelete(body.getFollow(), false));
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AppErrorManager.getInstance().errorManager(error);
                    }
                });
                obs.start(getOwner());
            } else {
                FollowAddObs obs = new FollowAddObs(body, new BaseObs.BaseObsCallback<FollowCreate>() {
                    // The loader is fetched once when this callback is created, shown in onStart
                    // and closed in onDone.
                    final AppLoader loader = AppLoader.getInstance().getLoader();

                    @Override
                    public void onStart() {
                        loader.show();
                    }

                    @Override
                    public void onDone() {
                        loader.close();
                    }

                    @Override
                    public void onSuccess(FollowCreate response) {
                        data.setFollowed(true);
                        // Posting true lets BusListener store the new flag and redraw the button
                        // as an unfollow action.
                        AppBusProvider.Companion.getInstance().postObject(new FollowAddOrDelete(body.getFollow(), true));
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AppErrorManager.getInstance().errorManager(error);
                    }
                });
                obs.start(getOwner());
            }
        });

        // Share is offered only on the viewer's own profile, using the same email test as the
        // follow button.
        content.itemShare.setVisibility(isMyFollow ? View.VISIBLE : View.GONE);
        content.itemShare.setOnClickListener(v -> startActivity(ProfileShareScreen.getOpenIntent(data)));

        // visible
        content.getRoot().setVisibility(View.VISIBLE);
    }

    private void addCumulativeData(UserInfoFragmentBinding binding, ProfileDetails data) {
        if (data == null) return;
        // The match counter adds small-sided and 11-a-side counts, so 3 and 2 show 5. Missing
        // cumulative data shows 0 in the match, training and running counters.
        UserInfoCumulativeContentBinding content = binding.userInfoCumulativeContent;
        // match
        addCumulative(content.statsMatch, data.getCumulativeData() != null ? data.getCumulativeData().getSmallSided() + data.getCumulativeData().getSide11() : 0);

        // training
        addCumulative(content.statsTraining, data.getCumulativeData() != null ? data.getCumulativeData().getTraining() : 0);

        // running
        addCumulative(content.statsRunning, data.getCumulativeData() != null ? data.getCumulativeData().getRunning() : 0);

        // cumulative
        addCumulativeDistance(content.cumulativeDistance, data);
        addCumulativeBalls(content.cumulativeBalls, data);
        addCumulativePasses(content.cumulativePasses, data);
        addCumulativeShoots(content.cumulativeShoots, data);

        // These two use the premium tile binding and return without touching their tiles when
        // cumulative data is missing. The four tiles above show 0 in that case.
        addCumulativeGoals(content.cumulativeGoals, data);
        addCumulativeAssists(content.cumulativeAssists, data);

        // cumulative visible
        boolean isPublic = DataManager.getInstance().isPublicProfile(data);
        // The whole cumulative block is shown only for public profiles, even though every tile is
        // filled first.
        content.getRoot().setVisibility(isPublic ? View.VISIBLE : View.GONE);
    }

    /**
     * A null view is skipped. Each counter is written as plain digits at 20sp.
     */
    private void addCumulative(MaterialTextView textView, int value) {
        if (textView == null) return;
        textView.setText(String.valueOf(value));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
    }

    /**
     * The distance is unit-converted by AppMetricUtils and then passed to
     * AppUtils.spannableStringBuilder with a space separator and
     * AppConfig.EXTRA_SMALL_COEFFICIENT. Missing data shows "0". All extended tiles use 32sp
     * values.
     */
    private void addCumulativeDistance(GeneralStatsExtendedView1Binding content, ProfileDetails result) {
        content.itemImage.setImageResource(R.drawable.stats_distance);
        content.itemLabel.setText(getString(R.string.txt_distance));
        content.itemValue.setText((result.getCumulativeData() != null) ? AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(result.getCumulativeData().getDistance()), ' ', AppConfig.EXTRA_SMALL_COEFFICIENT) : String.valueOf(0));
        content.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
    }

    /**
     * Shows balls played from cumulative data, or 0 when that data is missing.
     */
    private void addCumulativeBalls(GeneralStatsExtendedView1Binding content, ProfileDetails result) {
        content.itemImage.setImageResource(R.drawable.stats_balls_played);
        content.itemLabel.setText(getString(R.string.txt_balls_played));
        content.itemValue.setText(String.valueOf(result.getCumulativeData() != null ? result.getCumulativeData().getBallsPlayed() : 0));
        content.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
    }

    private void addCumulativePasses(GeneralStatsExtendedView1Binding content, ProfileDetails result) {
        content.itemImage.setImageResource(R.drawable.stats_pass_count);
        content.itemLabel.setText(getString(R.string.txt_passes));
        content.itemValue.setText(String.valueOf(result.getCumulativeData() != null ? result.getCumulativeData().getPasses() : 0));
        content.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
    }

    private void addCumulativeShoots(GeneralStatsExtendedView1Binding content, ProfileDetails result) {
        content.itemImage.setImageResource(R.drawable.stats_shot_count);
        content.itemLabel.setText(getString(R.string.txt_shots));
        content.itemValue.setText(String.valueOf(result.getCumulativeData() != null ? result.getCumulativeData().getShots() : 0));
        content.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
    }

    /**
     * The label is singular unless goals exceed 1, so 0 and 1 use txt_goal and 2 uses txt_goals.
     * For non-premium profiles the number is hidden, but the icon and label stay.
     */
    private void addCumulativeGoals(GeneralStatsExtendedViewPremiumBinding content, ProfileDetails result) {
        if (result.getCumulativeData() == null) return;
        content.itemImage.setImageResource(R.drawable.stats_goals_count);
        content.itemLabel.setText(result.getCumulativeData().getGoals() > 1
                ? getString(R.string.txt_goals)
                : getString(R.string.txt_goal));
        content.itemValue.setText((result.getCumulativeData() != null) ? String.valueOf(result.getCumulativeData().getGoals()) : String.valueOf(0));
        content.itemValue.setVisibility((!BooleanUtils.read(result.isPremium())) ? View.GONE : View.VISIBLE);
        content.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
    }

    /**
     * Same rules as goals: the singular label unless assists exceed 1, and the value is hidden for
     * non-premium profiles.
     */
    private void addCumulativeAssists(GeneralStatsExtendedViewPremiumBinding content, ProfileDetails result) {
        if (result.getCumulativeData() == null) return;
        content.itemImage.setImageResource(R.drawable.stats_assists_count);
        content.itemLabel.setText(result.getCumulativeData().getAssists() > 1
                ? getString(R.string.txt_assists)
                : getString(R.string.txt_assist));
        content.itemValue.setText((result.getCumulativeData() != null) ? String.valueOf(result.getCumulativeData().getAssists()) : String.valueOf(0));
        content.itemValue.setVisibility((!BooleanUtils.read(result.isPremium())) ? View.GONE : View.VISIBLE);
        content.itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
    }

    /**
     * The listener is attached before the second button is checked, so checking it fires the
     * listener once and builds the first list. The lambda keeps this call's data for later
     * toggles.
     */
    private void addScoresToggle(UserInfoFragmentBinding binding, ProfileDetails data) {
        if (data == null) return;
        UserInfoScoreContentBinding content = binding.userInfoScoreContent;
        content.itemScoreRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.item_score_info) {
                addScoresContent(binding, data, true);
            } else if (id == R.id.item_score_values) {
                addScoresContent(binding, data, false);
            }
        });
        RadioButton radioButton = (RadioButton) content.itemScoreRadioGroup.getChildAt(1);
        radioButton.setChecked(true);
    }

    /**
     * isVisibleInfoData chooses between info text and level or progress values for every row.
     */
    private void addScoresContent(UserInfoFragmentBinding binding, ProfileDetails data, boolean isVisibleInfoData) {
        if (data == null) return;
        UserInfoScoreContentBinding content = binding.userInfoScoreContent;

        // The LinkedHashMap keeps insertion order, so rows appear as dribbling, physicality, pace,
        // shooting, passing, defending, keyed by their localized names. The container is cleared
        // before rows are added, so each toggle rebuilds the list instead of appending to it.
        Map<String, ProfileScoresStats> scoreStats = new LinkedHashMap<>();

        // dribbling
        ProfileScore dribbling = data.getScores() != null ? data.getScores().getDribbling() : null;
        // A missing score, or any null level, goal or progress, becomes 0. A season legend of "v3"
        // selects the _v3 info text.
        scoreStats.put(getString(R.string.txt_dribbling), new ProfileScoresStats(
                dribbling != null && dribbling.getLevel() != null ? dribbling.getLevel() : 0,
                dribbling != null && dribbling.getGoal() != null ? dribbling.getGoal() : 0,
                dribbling != null && dribbling.getProgress() != null ? dribbling.getProgress() : 0,
                getString(data.getSeason() != null && data.getSeason().getScoresLegend() != null && data.getSeason().getScoresLegend().equals("v3") ?
                        R.string.profile_dribbling_info_v3 : R.string.profile_dribbling_info)
        ));

        // physicality
        ProfileScore physicality = data.getScores() != null ? data.getScores().getPhysicality() : null;
        scoreStats.put(getString(R.string.txt_physicality), new ProfileScoresStats(
                physicality != null && physicality.getLevel() != null ? physicality.getLevel() : 0,
                physicality != null && physicality.getGoal() != null ? physicality.getGoal() : 0,
                physicality != null && physicality.getProgress() != null ? physicality.getProgress() : 0,
                getString(data.getSeason() != null && data.getSeason().getScoresLegend() != null && data.getSeason().getScoresLegend().equals("v3") ?
                        R.string.profile_physicality_info_v3 : R.string.profile_physicality_info)
        ));

        // pace
        ProfileScore pace = data.getScores() != null ? data.getScores().getPace() : null;
        scoreStats.put(getString(R.string.txt_pace), new ProfileScoresStats(
                pace != null && pace.getLevel() != null ? pace.getLevel() : 0,
                pace != null && pace.getGoal() != null ? pace.getGoal() : 0,
                pace != null && pace.getProgress() != null ? pace.getProgress() : 0,
                getString(data.getSeason() != null && data.getSeason().getScoresLegend() != null && data.getSeason().getScoresLegend().equals("v3") ?
                        R.string.profile_pace_info_v3 : R.string.profile_pace_info)
        ));

        // shooting
        ProfileScore shooting = data.getScores() != null ? data.getScores().getShooting() : null;
        scoreStats.put(getString(R.string.txt_shooting), new ProfileScoresStats(
                shooting != null && shooting.getLevel() != null ? shooting.getLevel() : 0,
                shooting != null && shooting.getGoal() != null ? shooting.getGoal() : 0,
                shooting != null && shooting.getProgress() != null ? shooting.getProgress() : 0,
                getString(data.getSeason() != null && data.getSeason().getScoresLegend() != null && data.getSeason().getScoresLegend().equals("v3") ?
                        R.string.profile_shooting_info_v3 : R.string.profile_shooting_info)
        ));

        // passing
        ProfileScore passing = data.getScores() != null ? data.getScores().getPassing() : null;
        scoreStats.put(getString(R.string.txt_passing), new ProfileScoresStats(
                passing != null && passing.getLevel() != null ? passing.getLevel() : 0,
                passing != null && passing.getGoal() != null ? passing.getGoal() : 0,
                passing != null && passing.getProgress() != null ? passing.getProgress() : 0,
                getString(data.getSeason() != null && data.getSeason().getScoresLegend() != null && data.getSeason().getScoresLegend().equals("v3") ?
                        R.string.profile_passing_info_v3 : R.string.profile_passing_info)
        ));

        // defending
        ProfileScore defending = data.getScores() != null ? data.getScores().getDefending() : null;
        scoreStats.put(getString(R.string.txt_defending), new ProfileScoresStats(
                defending != null && defending.getLevel() != null ? defending.getLevel() : 0,
                defending != null && defending.getGoal() != null ? defending.getGoal() : 0,
                defending != null && defending.getProgress() != null ? defending.getProgress() : 0,
                getString(data.getSeason() != null && data.getSeason().getScoresLegend() != null && data.getSeason().getScoresLegend().equals("v3") ?
                        R.string.profile_defending_info_v3 : R.string.profile_defending_info)
        ));

        // generate
        content.itemScoreContainer.removeAllViews();
        for (Map.Entry<String, ProfileScoresStats> entry : scoreStats.entrySet()) {
            // data
            String name = entry.getKey();
            ProfileScoresStats gs = entry.getValue();
            // vars
            int progressColor = 0;
            int progressDrawable = 0;
            // With int arithmetic this equals the level itself in normal ranges, so level 45 gives
            // a bar value of 45 out of the max of 100 set below.
            int scoreStatProgressBar = (gs.getLevel() * 100) / 100;
            // build
            ProfileStatsItemBinding cBind = ProfileStatsItemBinding.inflate(getLayoutInflater(), content.itemScoreContainer, false);
            // Passes the skill name, white and 3 to AppUtils.getFirsCharsColored for the row
            // title.
            cBind.itemName.setText(AppUtils.getFirsCharsColored(name, Color.WHITE, 3));
            // progress
            if (scoreStatProgressBar >= 0 && scoreStatProgressBar < 30) {
                // Bands: 0 to 29 use gradient 1, 30 to 59 gradient 2, 60 to 100 gradient 3; level
                // 45 falls in band 2. A level outside 0 to 100 matches no band and leaves both
                // color and drawable at 0.
                progressColor = ColorUtils.getColor(R.color.general_progress_color_1_end);
                progressDrawable = R.drawable.genera_progressbar_gradient_1;
            } else if (scoreStatProgressBar >= 30 && scoreStatProgressBar < 60) {
                progressColor = ColorUtils.getColor(R.color.general_progress_color_2_end);
                progressDrawable = R.drawable.genera_progressbar_gradient_2;
            } else if (scoreStatProgressBar >= 60 && scoreStatProgressBar <= 100) {
                progressColor = ColorUtils.getColor(R.color.general_progress_color_3_end);
                progressDrawable = R.drawable.genera_progressbar_gradient_3;
            }
            // Shows progress over goal in the default locale, such as "12/20", tinted with the
            // band color.
            cBind.itemValue1.setText(String.format(Locale.getDefault(), "%d/%d", gs.getProgress(), gs.getGoal()));
            cBind.itemValue1.setTextColor(progressColor);
            cBind.itemValue2.setText(String.valueOf(gs.getLevel()));
            cBind.itemValue2.setTextColor(Color.WHITE);
            cBind.itemInfo.setText(gs.getInfo());
            cBind.itemProgress.setMax(100);
            cBind.itemProgress.setProgress(scoreStatProgressBar);
            cBind.itemProgress.setProgressDrawable(ContextCompat.getDrawable(getContext(), progressDrawable));
            // In info mode the bar and level become INVISIBLE, keeping their layout space, and the
            // info text is shown. In values mode the info text is GONE.
            cBind.itemProgress.setVisibility(isVisibleInfoData ? View.INVISIBLE : View.VISIBLE);
            cBind.itemValue2.setVisibility(isVisibleInfoData ? View.INVISIBLE : View.VISIBLE);
            cBind.itemInfo.setVisibility(isVisibleInfoData ? View.VISIBLE : View.GONE);
            content.itemScoreContainer.addView(cBind.getRoot());
        }
        ((LinearLayoutCompat) content.itemScoreContainer.getParent()).setVisibility(!scoreStats.isEmpty() ? View.VISIBLE : View.GONE);

        // scores visible
        boolean isPublic = DataManager.getInstance().isPublicProfile(data);
        // The score block is shown only for public profiles, like the cumulative block.
        content.getRoot().setVisibility(isPublic ? View.VISIBLE : View.GONE);
    }

    /**
     * BUS
     */
    private class BusListener extends AppBusListener {
        /**
         * Events arrive on the main thread in posting order. The network check completes
         * asynchronously, so the event is dropped when offline, and isAdded guards against the
         * fragment having been removed in the meantime.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(FollowAddOrDelete data) {
            NetworkUtils.isAvailableAsync(isAvailable -> {
                if (isAvailable) {
                    if (isAdded()) {
                        if (profileDetails == null) {
                            // In season mode any follow event refetches the whole profile,
                            // whichever user it concerns.
                            addGetData(getBinding(), season);
                        } else if (data.getId() == profileDetails.getUser()) {
                            // Only an event for the shown user counts, and only its follow flag is
                            // taken; the follower counts shown stay as they were in the stored
                            // details until a fresh fetch replaces them.
                            profileDetails.setFollowed(data.getFollow() != null ? data.getFollow() : false);
                            // The redraw reruns every builder, so the follow button's text and
                            // fill change to match the new flag.
                            addPopulateData(getBinding(), profileDetails);
                        }
                    }
                }
            });
        }
    }
}
