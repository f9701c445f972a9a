/*
 * Shows a player's profile: a header with identity, club, score and follow controls, cumulative
 * activity totals, and a per-skill score list that switches between values and explanations. The
 * profile arrives either as JSON in the fragment arguments or is fetched by season id through
 * GetProfileObserver. Either way, addContentData fans the ProfileDetails out to the section
 * builders and reveals the scroll view half a second later. Following, unfollowing and bus events
 * run the same rendering path again, so each builder clears or overwrites what it drew before. The
 * bus listener is registered in onInitComponents and must be unregistered in onDestroy.
 */
package com.peltania.gui.fragments.menu.profile.info;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.ConfidentialityType;
import com.peltania.config.server.DistanceType;
import com.peltania.config.server.TeamsType;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.screens.follow.FollowScreen;
import com.peltania.gui.screens.profile.searchfavclub.SearchFavClubScreen;
import com.peltania.gui.screens.profile.share.ProfileShareScreen;
import com.peltania.logic.bus.AppBusListener;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileDistance;
import com.peltania.logic.models.ProfileScore;
import com.peltania.logic.models.Season;
import com.peltania.logic.models.local.ProfileScoresStats;
import com.peltania.logic.models.local.UserFollowed;
import com.peltania.logic.models.local.UserUnFollowed;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.observers.api.FollowOrUnfollowObserver;
import com.peltania.logic.observers.api.GetFavoriteClubObserver;
import com.peltania.logic.observers.api.GetProfileObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.connection.AppConnectionCheck;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.peltania.utils.metric.AppMetricUtils;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileInfoFragment extends BaseFragment {

	/**
	 * Hidden until addContentData's delayed post makes it visible, so the sections are not seen
	 * half-filled.
	 */
	@BindView(R.id.nested_scroll)
	NestedScrollView nestedScrollView;

	@BindView(R.id.profile_header_content)
	View profileHeaderContent;
	@BindView(R.id.profile_cumulative_content)
	View profileCumulativeContent;
	@BindView(R.id.profile_scores_graph_content)
	View profileScoresGraphContent;
	/**
	 * Notice panel shown in place of the detailed sections when GlobalUser.shouldShowInfo rejects
	 * the profile.
	 */
	@BindView(R.id.profile_private_content)
	View profilePrivateContent;

	/**
	 * Season to load from the network; set only by the season factory, and used when no
	 * ProfileDetails were passed in.
	 */
	private Season season;

	/**
	 * Preset profile from the arguments; when non-null, onFragmentReady renders it directly and
	 * the bus listener never refetches.
	 */
	private ProfileDetails profileDetails;

	/**
	 * Created in onInitComponents and unregistered in onDestroy; the same instance must be used
	 * for both calls.
	 */
	private BusListener busListener;

	/**
	 * Leaves both season and profileDetails null, so onFragmentReady goes on to the fetch path
	 * with no season to read an id from.
	 */
	public static ProfileInfoFragment newInstance() {
		return new ProfileInfoFragment();
	}

	/**
	 * The profile is stored as a JSON string in the arguments Bundle, which the fragment keeps
	 * when it is recreated; onGetBundleExtra parses it back.
	 */
	public static ProfileInfoFragment newInstance(ProfileDetails profileDetails) {
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_PROFILE_DETAILS", AppGson.getInstance().objectToJson(profileDetails));
		ProfileInfoFragment profileInfoFragment = new ProfileInfoFragment();
		profileInfoFragment.setArguments(bundle);
		return profileInfoFragment;
	}

	/**
	 * Stores the season as JSON under EXTRA_SEASON; the profile is then fetched for that season's
	 * id once the fragment is ready.
	 */
	public static ProfileInfoFragment newInstance(Season season) {
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_SEASON", AppGson.getInstance().objectToJson(season));
		ProfileInfoFragment profileInfoFragment = new ProfileInfoFragment();
		profileInfoFragment.setArguments(bundle);
		return profileInfoFragment;
	}

	@Override
	public void onGetBundleExtra(Bundle bundle) {
		if (bundle != null && bundle.containsKey("EXTRA_SEASON")) {
			season = AppGson.getInstance().getGson()
					.fromJson(bundle.getString("EXTRA_SEASON"), Season.class);
		}
		if (bundle != null && bundle.containsKey("EXTRA_PROFILE_DETAILS")) {
			profileDetails = AppGson.getInstance().getGson()
					.fromJson(bundle.getString("EXTRA_PROFILE_DETAILS"), ProfileDetails.class);
		}
	}

	@Override
	public View getContentView(LayoutInflater layoutInflater, ViewGroup container) {
		return layoutInflater.inflate(R.layout.profile_info_fragment, container, false);
	}

	@Override
	public void onInitActionBar(View view) {

	}

	@Override
	public void onInitComponents(View rootView) {
		busListener = new BusListener();
		AppBusProvider.getInstance().registerBus(getBusListener());
	}

	@Override
	public void onFragmentReady() {
		if (getProfileDetails() == null)
			addGetProfileDetails(getSeason(), true);
		else
			addContentData(getProfileDetails());
		Intercom.client().logEvent("on_profile_view");
	}

	/**
	 * Needs a non-null season because the request id is season.getId() turned into a string.
	 * isLoad is true for the first load and false for bus-driven refreshes, so refreshes happen
	 * without a loader.
	 */
	private void addGetProfileDetails(Season season, boolean isLoad) {
		new GetProfileObserver(String.valueOf(season.getId()), new UserInterfaceCallback<ProfileDetails>() {

			@Override
			public void onLoadStart() {
				onShowLoad(isLoad);
			}

			@Override
			public void onLoadDone() {

			}

			@Override
			public void onSuccess(ProfileDetails response) {
				addContentData(response);
			}

			@Override
			public void onFailure(Throwable throwable) {
				// On failure nothing is drawn, so the scroll view stays hidden.
				onShowError(throwable);
			}

		}).startObserver(this);
	}

	/**
	 * A null profile is ignored. The builders run header first, then totals, then the score list
	 * in values mode, and then the radio wiring, which may redraw the list in the mode of the
	 * checked button. This method is called again after each follow change, so every builder sets
	 * all of its views again.
	 */
	private void addContentData(ProfileDetails profileDetails) {
		if (profileDetails != null) {
			addProfileInfo(getProfileHeaderContent(), profileDetails);
			addCumulativeData(getProfileCumulativeContent(), profileDetails);
			addScoresGraph(getProfileScoresGraphContent(), profileDetails, false);
			addScoresHelpAction(getProfileScoresGraphContent(), profileDetails);

			// The private notice and the detailed sections are toggled by the same shouldShowInfo
			// test, in opposite directions.
			getProfilePrivateContent().setVisibility(GlobalUser.getInstance().shouldShowInfo(profileDetails) ? View.GONE : View.VISIBLE);

			//Delay time
			new Handler(Looper.getMainLooper()).postDelayed(() -> {
				nestedScrollView.setVisibility(View.VISIBLE);
				onHideLoad();
			}, 500L);
		}
	}

	/**
	 * Fills the header views from the profile and wires its click actions. Whether the viewer is
	 * the profile owner is decided in two ways: by user id for the club editor, and by email for
	 * the follow and share buttons.
	 */
	private void addProfileInfo(View itemContentView, ProfileDetails profileDetails) {
		if (itemContentView != null && profileDetails != null) {
			AppCompatImageView divisionLogo = itemContentView.findViewById(R.id.item_division_logo);
			AppCompatImageView userLogo = itemContentView.findViewById(R.id.item_user_logo);
			AppCompatTextView userName = itemContentView.findViewById(R.id.item_user_name);
			AppCompatTextView userFullName = itemContentView.findViewById(R.id.item_user_full_name);
			AppCompatImageView itemClubIcon = itemContentView.findViewById(R.id.item_club_icon);
			AppCompatTextView clubName = itemContentView.findViewById(R.id.item_club_name);
			LinearLayoutCompat favClubView = itemContentView.findViewById(R.id.view_fav_club);
			AppCompatImageView penIcon = itemContentView.findViewById(R.id.pen);
			AppCompatTextView divisionText = itemContentView.findViewById(R.id.division_text);
			AppCompatTextView followersText = itemContentView.findViewById(R.id.item_followers);
			AppCompatTextView followingText = itemContentView.findViewById(R.id.item_following);
			AppCompatTextView scoreText = itemContentView.findViewById(R.id.item_score);
			ProgressBar scoreProgress = itemContentView.findViewById(R.id.item_score_progress);
			AppCompatButton followAction = itemContentView.findViewById(R.id.item_follow_action);
			AppCompatButton shareAction = itemContentView.findViewById(R.id.item_share);
			View followDiv1 = itemContentView.findViewById(R.id.follow_div_1);
			View followDiv2 = itemContentView.findViewById(R.id.follow_div_2);
			AppCompatImageView premiumIcon = itemContentView.findViewById(R.id.premium_icon);
			LinearLayout gradeBackground = itemContentView.findViewById(R.id.grade_background);
			ImageView dot = itemContentView.findViewById(R.id.dot);
			LinearLayoutCompat divisionView = itemContentView.findViewById(R.id.view_division);

			// Accent ring by default; premium profiles switch to the premium ring drawable, show
			// the badge and get the premium grade background.
			int progressBg = R.drawable.circular_accent_progress_bar;
			if (profileDetails.IsPremium()) {
				premiumIcon.setVisibility(View.VISIBLE);
				gradeBackground.setBackgroundResource(R.drawable.grade_view_premium);
				progressBg = R.drawable.circular_accent_progress_bar_premium;
			}
			// Copied into a final local because the lambda below can only capture effectively
			// final variables.
			int finalProgressBg = progressBg;
			// Posted to the view's queue so the drawable is set after the bar is attached; a null
			// drawable leaves the current one in place.
			scoreProgress.post(() -> {
				scoreProgress.setVisibility(View.VISIBLE);
				Drawable drawable = ContextCompat.getDrawable(getCompactActivity(), finalProgressBg);
				if (drawable != null)
					scoreProgress.setProgressDrawable(drawable);
			});

			// The division row shows only when both competitor and division exist; otherwise the
			// row and its separating dot are hidden.
			if (profileDetails.getCompetitor() != null && profileDetails.getCompetitor().getDivision() != null) {
				divisionText.setText(R.string.competitor_division);
				divisionLogo.setVisibility(View.VISIBLE);
				AppImageLoad.getInstance().image(profileDetails.getCompetitor().getDivision().getLogo(), divisionLogo, 300, false);
				divisionLogo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});
			} else {
				divisionView.setVisibility(View.GONE);
				dot.setVisibility(View.GONE);
			}

			// A null or empty picture URL skips loading and leaves whatever image the layout
			// supplies.
			if (profileDetails.getProfilePic() != null && !profileDetails.getProfilePic().isEmpty())
				AppImageLoad.getInstance().image(profileDetails.getProfilePic(), userLogo, 300, true);

			// The text rounds the global score but the ring truncates it: a global of 72.6 shows
			// "73" while the progress is set to 72. With no scores, both are 0.
			long score = 0;
			if (profileDetails.getScores() != null)
				score = Math.round(profileDetails.getScores().getGlobal());

			scoreText.setText(String.valueOf(score));
			int finalScore = 0;
			if (profileDetails.getScores() != null)
				finalScore = (int) profileDetails.getScores().getGlobal();
			scoreProgress.setProgress(finalScore);

			userName.setText(profileDetails.getNickname());
			// Premium names get a 10 px glow in the given color; other names are drawn in white.
			if (profileDetails.IsPremium()) {
				userName.setShadowLayer(10, 0, 0, Color.parseColor("#E6C68C"));
			} else {
				userName.setTextColor(Color.WHITE);
			}
			// String.format writes a null name part as "null", so a missing last name shows as
			// "Ana null".
			userFullName.setText(String.format("%s %s", profileDetails.getFirstName(), profileDetails.getLastName()));

			// The club row can be edited only on the viewer's own profile. For other users the row
			// is made transparent and the pen is taken out of the layout, not just hidden.
			if (GlobalUser.getInstance().getLoggedUser().getId() != profileDetails.getUser()) {
				favClubView.setBackgroundColor(Color.TRANSPARENT);
				if (penIcon != null) {
					((ViewGroup) penIcon.getParent()).removeView(penIcon);
				}
			} else {
				favClubView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AnalyticsTracker.getInstance().logFavClubModification("ClickToModifyFavClub");
						SearchFavClubScreen.openScreen(getCompactActivity());
					}
				});
				penIcon.setVisibility(View.VISIBLE);
			}

			// Without a club id, the old favClub value is mapped through TeamsType to a logo and a
			// label. If that value is missing too, the label is hidden for other users, and the
			// owner sees a grey prompt.
			if (profileDetails.getFavClubId() == null) {
				AppImageLoad.getInstance().image(TeamsType.getLogo(profileDetails.getFavClub()), itemClubIcon, 300, false);
				if (profileDetails.getFavClub() != null) {
					clubName.setText(TeamsType.getValue(profileDetails.getFavClub()));
				} else if (GlobalUser.getInstance().getLoggedUser().getId() != profileDetails.getUser()) {
					clubName.setVisibility(View.GONE);
				} else {
					clubName.setText(R.string.profile_fav_club);
					clubName.setTextColor(ColorUtils.getColor(R.color.general_txt_grey));
				}
			} else {
				// parseInt throws NumberFormatException if the id is not numeric. Otherwise the
				// club is fetched asynchronously, so its logo and name arrive after the rest of
				// the header.
				int clubId = Integer.parseInt(profileDetails.getFavClubId());

				new GetFavoriteClubObserver(clubId, new UserInterfaceCallback<FavoriteClubResponse>() {
					@Override
					public void onLoadStart() {
						onShowLoad(true);
					}

					@Override
					public void onLoadDone() {

					}

					@Override
					public void onSuccess(FavoriteClubResponse response) {
						// Only the first result is used, so the response must hold at least one
						// club, or get(0) throws.
						AppImageLoad.getInstance().image(response.getResults().get(0).getLogo(), itemClubIcon, 300, false);
						clubName.setText(response.getResults().get(0).getName());
						clubName.setTextColor(ColorUtils.getColor(R.color.general_txt_grey_light));
					}

					@Override
					public void onFailure(Throwable throwable) {
						onShowError(throwable);
					}
				}).startObserver(this);
			}

			// These run right after the branch above, before any asynchronous club result comes
			// back.
			itemClubIcon.setVisibility(View.VISIBLE);
			clubName.setVisibility(View.VISIBLE);

			followersText.setText(String.valueOf(profileDetails.getFollowerCnt()));
			followingText.setText(String.valueOf(profileDetails.getFollowingCnt()));

			// Both sections open FollowScreen for this profile's user id; tab index 0 is passed
			// for following and 1 for followers.
			itemContentView.findViewById(R.id.following_section).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FollowScreen.openScreen(getCompactActivity(),
							String.valueOf(profileDetails.getUser()),
							0);
				}
			});
			itemContentView.findViewById(R.id.followers_section).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FollowScreen.openScreen(getCompactActivity(),
							String.valueOf(profileDetails.getUser()),
							1);
				}
			});

			// The label and style follow IsFollowed: a followed profile shows the remove text on
			// the filled selector, and otherwise the add text on the unfilled selector.
			followAction.setText(StringUtils.getString(
					profileDetails.IsFollowed() ? R.string.follow_delete : R.string.follow_add));
			followAction.setBackgroundResource(profileDetails.IsFollowed() ?
					R.drawable.general_button_selector : R.drawable.general_button_un_fill_selector);
			// Hidden when the viewer's email equals the profile email, or when the profile's
			// confidentiality string equals ConfidentialityType.sec's name.
			followAction.setVisibility(GlobalUser.getInstance().getLoggedUser().getEmail().equals(profileDetails.getEmail()) || profileDetails.getProfileConfidentiality().equals(ConfidentialityType.sec.name()) ?
					View.GONE : View.VISIBLE);
			followAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					new FollowOrUnfollowObserver(profileDetails, new UserInterfaceCallback<FollowCreate>() {
						@Override
						public void onLoadStart() {
							// The follow flag is flipped at load start, before the server answers,
							// so that the redraw in onSuccess shows the new state.
							profileDetails.setIsFollowed(!profileDetails.IsFollowed());
							onShowProgressLoad(StringUtils.getString(R.string.general_load_message));
						}

						@Override
						public void onLoadDone() {
							onHideProgressLoad();
						}

						@Override
						public void onSuccess(FollowCreate response) {
							profileDetails.setIsFollowed(profileDetails.IsFollowed());
							// Redraws every section from the same, now toggled, object, which also
							// restarts the 500 ms reveal.
							addContentData(profileDetails);
						}

						@Override
						public void onFailure(Throwable throwable) {
							onShowError(throwable);
						}
					}).startObserver(ProfileInfoFragment.this);
				}
			});

			// Share is offered only when the profile email matches the logged-in user's email.
			shareAction.setVisibility(GlobalUser.getInstance().getLoggedUser().getEmail().equals(profileDetails.getEmail()) ? View.VISIBLE : View.GONE);
			shareAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ProfileShareScreen.openScreen(getCompactActivity(), profileDetails);
				}
			});

			// The follow dividers show only on non-premium profiles.
			if (!profileDetails.IsPremium()) {
				followDiv1.setVisibility(View.VISIBLE);
				followDiv2.setVisibility(View.VISIBLE);
			} else {
				followDiv1.setVisibility(View.GONE);
				followDiv2.setVisibility(View.GONE);
			}

			updateUserIntercom(profileDetails);
		}
	}

	/**
	 * Sends profile attributes to Intercom. The name comes from the logged-in user, while
	 * birthday, gender, score and follow counts come from the displayed profile. The global score
	 * is sent truncated to an int, and both status callbacks are empty, so the outcome of the
	 * update is ignored.
	 */
	private void updateUserIntercom(ProfileDetails profileDetails) {
		UserAttributes userAttributes = new UserAttributes.Builder()
				.withName(GlobalUser.getInstance().getLoggedUser().getFirstName())
				.withLanguageOverride(AppConfig.FORMAT_LOCALE.getDisplayLanguage())
				.withCustomAttribute("birthday", profileDetails.getDOB())
				.withCustomAttribute("gender", profileDetails.getGender())
				.withCustomAttribute("general_score", (int) profileDetails.getScores().getGlobal())
				.withCustomAttribute("follower_count", profileDetails.getFollowerCnt())
				.withCustomAttribute("following_count", profileDetails.getFollowingCnt())
				.build();
		Intercom.client().updateUser(userAttributes, new IntercomStatusCallback() {
			@Override
			public void onSuccess() {

			}

			@Override
			public void onFailure(IntercomError intercomError) {

			}
		});
	}

	/**
	 * Matches count small-sided plus 11-a-side games, so 3 and 5 show as 8. Each total falls back
	 * to 0 when there is no cumulative data, and the section's visibility follows shouldShowInfo
	 * even when profileDetails is null.
	 */
	private void addCumulativeData(View itemContentView, ProfileDetails profileDetails) {
		if (profileDetails != null) {
			AppCompatTextView matches = itemContentView.findViewById(R.id.stats_match);
			int matchesValue = 0;
			if (profileDetails.getCumulativeData() != null)
				matchesValue = profileDetails.getCumulativeData().getSmallSided() + profileDetails.getCumulativeData().getSide11();
			addCumulative(matches, matchesValue);

			AppCompatTextView training = itemContentView.findViewById(R.id.stats_training);
			int trainingValue = 0;
			if (profileDetails.getCumulativeData() != null)
				trainingValue = profileDetails.getCumulativeData().getTraining();
			addCumulative(training, trainingValue);

			AppCompatTextView running = itemContentView.findViewById(R.id.stats_running);
			int runningValue = 0;
			if (profileDetails.getCumulativeData() != null)
				runningValue = profileDetails.getCumulativeData().getRunning();
			addCumulative(running, runningValue);

			addCumulativeDistance(itemContentView, profileDetails);
			addCumulativeBalls(itemContentView, profileDetails);
			addCumulativePasses(itemContentView, profileDetails);
			addCumulativeShoots(itemContentView, profileDetails);
			addCumulativeGoals(itemContentView, profileDetails);
			addCumulativeAssists(itemContentView, profileDetails);
		}

		itemContentView.setVisibility(GlobalUser.getInstance().shouldShowInfo(profileDetails) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Writes the number at 20sp; a null view is skipped quietly.
	 */
	private void addCumulative(AppCompatTextView cumulative, int value) {
		if (cumulative != null) {
			cumulative.setText(String.valueOf(value));
			cumulative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}
	}

	/**
	 * Fills the distance tile; when there is no cumulative data the value is a plain "0" with no
	 * unit.
	 */
	private void addCumulativeDistance(View itemContentView, ProfileDetails profileDetails) {
		if (itemContentView != null && profileDetails != null) {
			View itemView = itemContentView.findViewById(R.id.cumulative_distance);

			if (itemView != null) {
				AppCompatImageView itemImage = itemView.findViewById(R.id.item_image);
				AppCompatTextView itemName = itemView.findViewById(R.id.item_label);
				AppCompatTextView itemValue = itemView.findViewById(R.id.item_value);

				itemImage.setImageResource(R.drawable.cumulative_distance);
				itemName.setText(getString(R.string.txt_distance));
				// AppMetricUtils supplies the converted distance with its unit, and
				// AppUtils.spannableStringBuilder formats it using the space character and a 0.5
				// factor.
				itemValue.setText(profileDetails.getCumulativeData() != null ? AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(profileDetails.getCumulativeData().getDistance()), ' ', 0.5f) : String.valueOf(0));
				itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
		}
	}

	/**
	 * Each tile builder looks up its included layout by id, then sets the image, label and value
	 * of the shared item_image, item_label and item_value children; a missing include is skipped.
	 */
	private void addCumulativeBalls(View itemContentView, ProfileDetails profileDetails) {
		if (itemContentView != null && profileDetails != null) {
			View itemView = itemContentView.findViewById(R.id.cumulative_balls);

			if (itemView != null) {
				AppCompatImageView itemImage = itemView.findViewById(R.id.item_image);
				AppCompatTextView itemName = itemView.findViewById(R.id.item_label);
				AppCompatTextView itemValue = itemView.findViewById(R.id.item_value);

				itemImage.setImageResource(R.drawable.cumulative_balls);
				itemName.setText(getString(R.string.txt_balls_played));
				itemValue.setText(String.valueOf(profileDetails.getCumulativeData() != null ? profileDetails.getCumulativeData().getBallsPlayed() : 0));
				itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
		}
	}

	private void addCumulativePasses(View itemContentView, ProfileDetails profileDetails) {
		if (itemContentView != null && profileDetails != null) {
			View itemView = itemContentView.findViewById(R.id.cumulative_passes);

			if (itemView != null) {
				AppCompatImageView itemImage = itemView.findViewById(R.id.item_image);
				AppCompatTextView itemName = itemView.findViewById(R.id.item_label);
				AppCompatTextView itemValue = itemView.findViewById(R.id.item_value);

				itemImage.setImageResource(R.drawable.cumulative_passes);
				itemName.setText(getString(R.string.txt_passes));
				itemValue.setText(String.valueOf(profileDetails.getCumulativeData() != null ? profileDetails.getCumulativeData().getPasses() : 0));
				itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
		}
	}

	private void addCumulativeShoots(View itemContentView, ProfileDetails profileDetails) {
		if (itemContentView != null && profileDetails != null) {
			View itemView = itemContentView.findViewById(R.id.cumulative_shoots);

			if (itemView != null) {
				AppCompatImageView itemImage = itemView.findViewById(R.id.item_image);
				AppCompatTextView itemName = itemView.findViewById(R.id.item_label);
				AppCompatTextView itemValue = itemView.findViewById(R.id.item_value);

				itemImage.setImageResource(R.drawable.cumulative_shots);
				itemName.setText(getString(R.string.txt_shots));
				itemValue.setText(String.valueOf(profileDetails.getCumulativeData() != null ? profileDetails.getCumulativeData().getShots() : 0));
				itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
		}
	}

	private void addCumulativeGoals(View itemContentView, ProfileDetails profileDetails) {
		if (itemContentView != null && profileDetails != null) {
			View itemView = itemContentView.findViewById(R.id.cumulative_goals);

			if (itemView != null) {
				AppCompatImageView itemImage = itemView.findViewById(R.id.item_image);
				AppCompatTextView itemName = itemView.findViewById(R.id.item_label);
				AppCompatTextView itemValue = itemView.findViewById(R.id.item_value);

				itemImage.setImageResource(R.drawable.cumulative_goals);
				// The plural label is used only for more than one goal, so 0 and 1 both get the
				// singular label.
				itemName.setText(profileDetails.getCumulativeData() != null && profileDetails.getCumulativeData().getGoals() > 1
						? StringUtils.getString(R.string.feed_goals)
						: StringUtils.getString(R.string.feed_goal));
				itemValue.setText(String.valueOf(profileDetails.getCumulativeData() != null ? profileDetails.getCumulativeData().getGoals() : 0));
				// Non-premium profiles keep the icon and label, but the goal count is hidden.
				if (!profileDetails.IsPremium()) {
					itemValue.setVisibility(View.GONE);
				}
				itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
		}
	}

	private void addCumulativeAssists(View itemContentView, ProfileDetails profileDetails) {
		if (itemContentView != null && profileDetails != null) {
			View itemView = itemContentView.findViewById(R.id.cumulative_assists);

			if (itemView != null) {
				AppCompatImageView itemImage = itemView.findViewById(R.id.item_image);
				AppCompatTextView itemName = itemView.findViewById(R.id.item_label);
				AppCompatTextView itemValue = itemView.findViewById(R.id.item_value);

				itemImage.setImageResource(R.drawable.cumulative_assists);
				// The same rule as goals: plural only above 1, and the count hidden for
				// non-premium profiles.
				itemName.setText(profileDetails.getCumulativeData() != null && profileDetails.getCumulativeData().getAssists() > 1
						? StringUtils.getString(R.string.feed_assists)
						: StringUtils.getString(R.string.feed_assist));
				itemValue.setText(String.valueOf(profileDetails.getCumulativeData() != null ? profileDetails.getCumulativeData().getAssists() : 0));
				if (!profileDetails.IsPremium()) {
					itemValue.setVisibility(View.GONE);
				}
				itemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
		}
	}

	/**
	 * The radio group swaps the score list between values mode and explanation mode by redrawing
	 * it. Checking child index 1 fires the listener only if that changes the current selection, so
	 * a redraw here depends on the prior check state.
	 */
	private void addScoresHelpAction(final View itemContentView, final ProfileDetails profileDetails) {
		RadioGroup radioGroup = itemContentView.findViewById(R.id.profile_score_radio_group);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup checkedGroup, int checkedId) {
				switch (checkedId) {
					case R.id.profile_score_values:
						addScoresGraph(itemContentView, profileDetails, false);
						break;
					case R.id.profile_score_info:
						addScoresGraph(itemContentView, profileDetails, true);
						break;
				}
			}
		});
		RadioButton defaultRadio = (RadioButton) radioGroup.getChildAt(1);
		defaultRadio.setChecked(true);

		itemContentView.setVisibility(GlobalUser.getInstance().shouldShowInfo(profileDetails) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Builds one row per skill, six in all, in the order they are put into the LinkedHashMap:
	 * dribbling, physicality, pace, shooting, passing and defending. It reads every skill from
	 * getScores() without null checks, unlike the header. Keys are localized labels, so two equal
	 * labels would merge into one row.
	 */
	private void addScoresGraph(View itemContentView,
								ProfileDetails profileDetails,
								boolean isInfo) {
		if (itemContentView != null && profileDetails != null) {
			LinearLayoutCompat scoresContainer = itemContentView.findViewById(R.id.profile_score_container);

			LinkedHashMap<String, ProfileScoresStats> scoresMap = new LinkedHashMap<>();
			ProfileScore dribbling = profileDetails.getScores().getDribbling();
			// The explanation text is the v3 variant only when the profile's season exists and its
			// scoresLegend equals "v3"; any other case, null included, gets the default text.
			scoresMap.put(getString(R.string.txt_dribbling),
					new ProfileScoresStats(
							dribbling.getLevel(),
							dribbling.getGoal(),
							dribbling.getProgress(),
							getString(
									profileDetails.getSeason() != null &&
											profileDetails.getSeason().getScoresLegend() != null &&
											profileDetails.getSeason().getScoresLegend().equals("v3")
											? R.string.profile_dribbling_info_v3
											: R.string.profile_dribbling_info)));

			ProfileScore physicality = profileDetails.getScores().getPhysicality();
			scoresMap.put(getString(R.string.txt_physicality),
					new ProfileScoresStats(
							physicality.getLevel(),
							physicality.getGoal(),
							physicality.getProgress(),
							getString(
									profileDetails.getSeason() != null &&
											profileDetails.getSeason().getScoresLegend() != null &&
											profileDetails.getSeason().getScoresLegend().equals("v3")
											? R.string.profile_physicality_info_v3
											: R.string.profile_physicality_info)));

			ProfileScore pace = profileDetails.getScores().getPace();
			scoresMap.put(getString(R.string.txt_pace),
					new ProfileScoresStats(
							pace.getLevel(),
							pace.getGoal(),
							pace.getProgress(),
							getString(
									profileDetails.getSeason() != null &&
											profileDetails.getSeason().getScoresLegend() != null &&
											profileDetails.getSeason().getScoresLegend().equals("v3")
											? R.string.profile_pace_info_v3
											: R.string.profile_pace_info)));

			ProfileScore shooting = profileDetails.getScores().getShooting();
			scoresMap.put(getString(R.string.txt_shooting),
					new ProfileScoresStats(
							shooting.getLevel(),
							shooting.getGoal(),
							shooting.getProgress(),
							getString(
									profileDetails.getSeason() != null &&
											profileDetails.getSeason().getScoresLegend() != null &&
											profileDetails.getSeason().getScoresLegend().equals("v3")
											? R.string.profile_shooting_info_v3
											: R.string.profile_shooting_info)));

			ProfileScore passing = profileDetails.getScores().getPassing();
			scoresMap.put(getString(R.string.txt_passing),
					new ProfileScoresStats(
							passing.getLevel(),
							passing.getGoal(),
							passing.getProgress(),
							getString(
									profileDetails.getSeason() != null &&
											profileDetails.getSeason().getScoresLegend() != null &&
											profileDetails.getSeason().getScoresLegend().equals("v3")
											? R.string.profile_passing_info_v3
											: R.string.profile_passing_info)));

			ProfileScore defending = profileDetails.getScores().getDefending();
			scoresMap.put(getString(R.string.txt_defending),
					new ProfileScoresStats(
							defending.getLevel(),
							defending.getGoal(),
							defending.getProgress(),
							getString(
									profileDetails.getSeason() != null &&
											profileDetails.getSeason().getScoresLegend() != null &&
											profileDetails.getSeason().getScoresLegend().equals("v3")
											? R.string.profile_defending_info_v3
											: R.string.profile_defending_info)));

			if (scoresContainer != null) {
				// The old rows are cleared first because this method runs again on each mode
				// switch and on each redraw.
				scoresContainer.removeAllViews();
			}
			for (Map.Entry<String, ProfileScoresStats> entry : scoresMap.entrySet()) {
				String key = entry.getKey();
				ProfileScoresStats value = entry.getValue();
				LayoutInflater layoutInflater = LayoutInflater.from(getCompactActivity());
				LinearLayoutCompat itemView = (LinearLayoutCompat) layoutInflater.inflate(R.layout.profile_stats_item,
						scoresContainer,
						false);
				AppCompatTextView itemName = itemView.findViewById(R.id.item_name);
				AppCompatTextView itemValue1 = itemView.findViewById(R.id.item_value_1);
				AppCompatTextView itemValue2 = itemView.findViewById(R.id.item_value_2);
				AppCompatTextView itemInfo = itemView.findViewById(R.id.item_info);
				ProgressBar itemProgressBar = itemView.findViewById(R.id.item_progress);
				itemName.setText(AppUtils.getFirsCharsColored(key, Color.WHITE, 3));
				// In integer arithmetic (level * 100) / 100 gives the level itself, so a level of
				// 45 gives a progress of 45, which falls in the middle band.
				int progress = (value.getLevel() * 100) / 100;
				int drawableBg = 0;
				int color = 0;
				// The bands are 0–29, 30–59 and 60–100, each with its own gradient and end color.
				// A level outside 0–100 leaves both the drawable id and the color at 0.
				if (progress >= 0 && progress < 30) {
					drawableBg = R.drawable.genera_progressbar_gradient_1;
					color = ColorUtils.getColor(R.color.general_progress_color_1_end);
				} else if (progress >= 30 && progress < 60) {
					drawableBg = R.drawable.genera_progressbar_gradient_2;
					color = ColorUtils.getColor(R.color.general_progress_color_2_end);
				} else if (progress >= 60 && progress <= 100) {
					drawableBg = R.drawable.genera_progressbar_gradient_3;
					color = ColorUtils.getColor(R.color.general_progress_color_3_end);
				}

				// Shows progress against goal in the configured locale, for example "12/20",
				// tinted with the band color.
				itemValue1.setText(String.format(AppConfig.FORMAT_LOCALE, "%d/%d", value.getProgress(), value.getGoal()));
				itemValue1.setTextColor(color);
				itemValue2.setText(String.valueOf(value.getLevel()));
				itemValue2.setTextColor(Color.WHITE);
				itemInfo.setText(value.getInfo());
				itemProgressBar.setMax(100);
				itemProgressBar.setProgress(progress);
				itemProgressBar.setProgressDrawable(ContextCompat.getDrawable(getCompactActivity(),
						drawableBg));

				// Info mode uses INVISIBLE for the bar and level, so the row keeps its height, and
				// shows the explanation. Values mode removes the explanation entirely with GONE.
				itemProgressBar.setVisibility(isInfo ? View.INVISIBLE : View.VISIBLE);
				itemValue2.setVisibility(isInfo ? View.INVISIBLE : View.VISIBLE);
				itemInfo.setVisibility(isInfo ? View.VISIBLE : View.GONE);

				if (scoresContainer != null) {
					scoresContainer.addView(itemView);
				}
			}

			// The wrapper around the container is shown when at least one row was built.
			if (scoresContainer != null) {
				((LinearLayoutCompat) scoresContainer.getParent()).setVisibility(scoresMap.size() > 0
						? View.VISIBLE
						: View.GONE);
			}
		}
	}

	/**
	 * Wires the distance radio group: all, match (mapped to side_11), training and running each
	 * redraw the monthly bars. After wiring, the first button is checked and the "all" series is
	 * drawn explicitly, whether or not the check fired the listener.
	 */
	private void addDistanceSelectAction(final View itemContentView,
										 final ProfileDetails profileDetails) {
		LinearLayoutCompat profileDistanceContainer = itemContentView.findViewById(R.id.profile_distance_container);
		RadioGroup radioGroup = itemContentView.findViewById(R.id.profile_distance_radio_group);

		if (radioGroup != null) {
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup checkedGroup, int checkedId) {
					switch (checkedId) {
						case R.id.distance_all:
							addDistancesGraph(profileDetails, DistanceType.all.getString(), profileDistanceContainer);
							break;
						case R.id.distance_match:
							addDistancesGraph(profileDetails, DistanceType.side_11.getString(), profileDistanceContainer);
							break;
						case R.id.distance_training:
							addDistancesGraph(profileDetails, DistanceType.training.getString(), profileDistanceContainer);
							break;
						case R.id.distance_running:
							addDistancesGraph(profileDetails, DistanceType.running.getString(), profileDistanceContainer);
							break;
					}
				}
			});
			View firstRadio = radioGroup.getChildAt(0);
			radioGroup.check(firstRadio.getId());
			addDistancesGraph(profileDetails, DistanceType.all.getString(), profileDistanceContainer);
		}

		// The chart wrapper shows only when there is at least one monthly distance entry.
		if (radioGroup != null) {
			((LinearLayoutCompat) radioGroup.getParent()).setVisibility(profileDetails != null &&
					profileDetails.getDistancePerMonth() != null &&
					!profileDetails.getDistancePerMonth().isEmpty()
					? View.VISIBLE
					: View.GONE);
		}

		itemContentView.setVisibility(GlobalUser.getInstance().shouldShowInfo(profileDetails) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Finds the month with the largest value in the chosen series, then draws one bar per month in
	 * whole kilometres. The maximum is that month's km plus 1, so it stays at least 1: a peak of
	 * 12,500 m gives 13, and a month of 4,800 m fills 4. For side_11 and side_5, each bar shows
	 * side11 plus smallSided, while the maximum uses the top month's side11.
	 */
	private void addDistancesGraph(ProfileDetails profileDetails,
								   String type,
								   LinearLayoutCompat profileDistanceContainer) {
		if (profileDetails != null && profileDistanceContainer != null) {
			ProfileDistance maxProfileDistance = null;

			if (profileDetails.getDistancePerMonth() != null &&
					!profileDetails.getDistancePerMonth().isEmpty()) {
				// Any type string not listed below falls back to comparing getAll(), so "all" and
				// unknown types rank months the same way.
				maxProfileDistance = Collections.max(profileDetails.getDistancePerMonth(),
						new Comparator<ProfileDistance>() {
							@Override
							public int compare(ProfileDistance o1, ProfileDistance o2) {
								if (type.equals(DistanceType.running.getString())) {
									return o1.getRunning().compareTo(o2.getRunning());
								} else if (type.equals(DistanceType.side_11.getString())) {
									return o1.getSide11().compareTo(o2.getSide11());
								} else if (type.equals(DistanceType.side_5.getString())) {
									return o1.getSmallSided().compareTo(o2.getSmallSided());
								} else if (type.equals(DistanceType.training.getString())) {
									return o1.getTraining().compareTo(o2.getTraining());
								} else {
									return o1.getAll().compareTo(o2.getAll());
								}
							}
						});
			}

			// Cleared before drawing because this method runs on every radio change.
			profileDistanceContainer.removeAllViews();
			for (ProfileDistance profileDistance : profileDetails.getDistancePerMonth()) {
				LayoutInflater layoutInflater = LayoutInflater.from(getCompactActivity());
				LinearLayoutCompat itemView = (LinearLayoutCompat) layoutInflater.inflate(R.layout.profile_distance_item,
						profileDistanceContainer,
						false);
				AppCompatTextView itemValue1 = itemView.findViewById(R.id.item_value_1);
				AppCompatTextView itemValue2 = itemView.findViewById(R.id.item_value_2);
				ProgressBar itemProgressBar = itemView.findViewById(R.id.item_progress);

				double distance = 0;
				// With no maximum found, distance stays 0 and the bar keeps the layout's maximum.
				if (maxProfileDistance != null) {
					if (type.equals(DistanceType.all.getString())) {
						distance = profileDistance.getAll();
						itemProgressBar.setMax((maxProfileDistance.getAll().intValue() / 1000) + 1);
					} else if (type.equals(DistanceType.side_11.getString()) || type.equals(DistanceType.side_5.getString())) {
						distance = profileDistance.getSide11() + profileDistance.getSmallSided();
						itemProgressBar.setMax((maxProfileDistance.getSide11().intValue() / 1000) + 1);
					} else if (type.equals(DistanceType.training.getString())) {
						distance = profileDistance.getTraining();
						itemProgressBar.setMax((maxProfileDistance.getTraining().intValue() / 1000) + 1);
					} else if (type.equals(DistanceType.running.getString())) {
						distance = profileDistance.getRunning();
						itemProgressBar.setMax((maxProfileDistance.getRunning().intValue() / 1000) + 1);
					}
				}

				// The cast binds before the division: 4,800.7 m becomes 4800 and then 4 km, so
				// distances under 1 km show an empty bar.
				itemProgressBar.setProgress((int) distance / 1000);

				// The 'Z' is a literal, so the timestamp is read in the device's default time zone
				// and shown as a short month name. A parse failure is logged, and that row keeps
				// the layout's default month text.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
				try {
					itemValue1.setText(TimeUtils.date2String(
							sdf.parse(profileDistance.getIndex()),
							"MMM"));
				} catch (Exception e) {
					AppExceptionManager.getInstance().logException(e);
				}
				// The value label uses the full double distance, not the truncated kilometres used
				// for the bar.
				itemValue2.setText(AppMetricUtils.getConvertedDistanceWithoutUnit(distance));

				profileDistanceContainer.addView(itemView);
			}
		}
	}

	private View getProfileHeaderContent() {
		return profileHeaderContent;
	}

	private View getProfileCumulativeContent() {
		return profileCumulativeContent;
	}

	private View getProfileScoresGraphContent() {
		return profileScoresGraphContent;
	}

	private View getProfilePrivateContent() {
		return profilePrivateContent;
	}

	private Season getSeason() {
		return season;
	}

	private ProfileDetails getProfileDetails() {
		return profileDetails;
	}

	private BusListener getBusListener() {
		return busListener;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppBusProvider.getInstance().unregisterBus(getBusListener());
	}

	/**
	 * Each of the three events, a user update, a follow and an unfollow, refetches the season
	 * profile without a loader. It does so only when the fragment was opened by season, has no
	 * preset profile and the device is online. MAIN_ORDERED queues each delivery on the main
	 * thread, so the view updates run there one after another.
	 */
	private class BusListener extends AppBusListener {

		@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
		public void getMessage(final FootbarUser footbarUser) {
			if (getProfileDetails() == null && getSeason() != null &&
					AppConnectionCheck.isConnection()) {
				addGetProfileDetails(getSeason(), false);
			}
		}

		@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
		public void getMessage(final UserUnFollowed userUnFollowed) {
			if (getProfileDetails() == null && getSeason() != null &&
					AppConnectionCheck.isConnection()) {
				addGetProfileDetails(getSeason(), false);
			}
		}

		@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
		public void getMessage(final UserFollowed userFollowed) {
			if (getProfileDetails() == null && getSeason() != null &&
					AppConnectionCheck.isConnection()) {
				addGetProfileDetails(getSeason(), false);
			}
		}
	}

}
