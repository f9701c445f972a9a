/*
 * Shows one session's header (location, start and stop time, full date), the logged-in user's
 * picture and nickname, and a ranked list of players around that session with the logged user
 * merged in. openScreen puts the session details and the around-list into the intent extras,
 * onBundle reads them back under the same keys, and onScreenReady fills the header, user block and
 * list in that order. Rows are ranked by score stars, highest first. Tapping another player's row
 * opens the detail screen; the logged user's row is dimmed and gets no listener.
 */
package com.peltania.gui.screen.session.around;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.config.PositionType;
import com.peltania.data.DataManager;
import com.peltania.databinding.SessionAroundHeaderBinding;
import com.peltania.databinding.SessionAroundItemBinding;
import com.peltania.databinding.SessionAroundScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.SessionAround;
import com.peltania.logic.models.SessionDetails;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionAroundScreen extends BaseScreen<SessionAroundScreenBinding, BaseViewModel> {
  /**
   * Set only from the extras in onBundle, so both fields stay null when no bundle arrives.
   */
  private SessionDetails sessionDetails;
  private List<SessionAround> sessionAroundResponse;

  /**
   * Does nothing at all when either argument is null. The extra keys must match the ones onBundle
   * reads.
   */
  public static void openScreen(SessionDetails sessionDetails, List<SessionAround> sessionAroundResponse) {
    if (sessionDetails != null && sessionAroundResponse != null) {
      Intent intent = new Intent(getIntentContext(), SessionAroundScreen.class);
      getIntentContext().startActivity(
          new ActivityBridge.Builder(getIntentContext(), intent)
              .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
              .addExtra("EXTRA_SESSION_AROUND_RESPONSE", sessionAroundResponse)
              .build().get());
    }
  }

  @Override
  protected void onBundle(Bundle bundle) {
    if (bundle != null) {
      this.sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
      this.sessionAroundResponse = bundle.getParcelableArrayList("EXTRA_SESSION_AROUND_RESPONSE");
    }
  }

  @Override
  protected SessionAroundScreenBinding getView(LayoutInflater inflater) {
    return SessionAroundScreenBinding.inflate(inflater);
  }

  @Override
  protected BaseViewModel getViewModel(LifecycleOwner owner) {
    return new BaseViewModel(owner);
  }

  @Override
  protected void onScreenReady(SessionAroundScreenBinding binding, BaseViewModel baseViewModel) {
    addActionBar(binding.toolbarApp.toolbar, "");
    addHeaderInfo(binding, sessionDetails, sessionAroundResponse);
    addUserInfo(binding);
    // getPreparedData returns an empty list when sessionDetails is null, so in that case no rows
    // are added.
    addAroundUsers(binding, getPreparedData(sessionDetails, sessionAroundResponse));
  }

  private void addHeaderInfo(SessionAroundScreenBinding binding, SessionDetails sessionDetails, List<SessionAround> sessionAroundResponse) {
    if (sessionDetails != null && sessionAroundResponse != null) {
      SessionAroundHeaderBinding headerBinding = binding.sessionAroundHeader;
      // Header info
      headerBinding.itemLocation.setText(sessionDetails.getGameLocation());
      // A missing start or stop time falls back to the current moment, so the header still shows a
      // time span instead of failing.
      Date startDate = sessionDetails.getStartDate() != null ? sessionDetails.getStartDate() : new Date();
      Date stopDate = sessionDetails.getStopDate() != null ? sessionDetails.getStopDate() : new Date();
      // Epoch milliseconds are placed in the device's default time zone so the times shown are
      // local.
      org.joda.time.DateTime localStartDate = new org.joda.time.DateTime(startDate.getTime(), DateTimeZone.getDefault());
      org.joda.time.DateTime localStopDate = new org.joda.time.DateTime(stopDate.getTime(), DateTimeZone.getDefault());
      // Short time style follows the device locale, so the duration reads like "9:30 PM - 10:45
      // PM" in US English.
      DateTimeFormatter fmt = DateTimeFormat.shortTime().withLocale(Locale.getDefault());
      headerBinding.itemDuration.setText(String.format(Locale.getDefault(), "%s - %s", localStartDate.toString(fmt), localStopDate.toString(fmt)));
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
      // The start moment's local wall-clock value is turned back into a Date before being
      // formatted in the locale's full date style.
      headerBinding.itemDate.setText(dateFormat.format(localStartDate.toLocalDateTime().toDate()));
    }
  }

  private void addUserInfo(SessionAroundScreenBinding binding) {
    AppImage.INSTANCE.image(DataManager.getInstance().getProfileImage(), binding.loggedUserLogo, true);
    binding.loggedUserName.setText(DataManager.getInstance().getNickName());
  }

  private void addAroundUsers(SessionAroundScreenBinding binding, List<SessionAround> sessionsAround) {
    // Clears earlier rows so a repeated call does not duplicate the list.
    binding.itemUsers.removeAllViews();
    for (int i = 0; i < sessionsAround.size(); i++) {
      SessionAround sessionAround = sessionsAround.get(i);
      SessionAroundItemBinding itemBinding = SessionAroundItemBinding.inflate(getLayoutInflater(), binding.itemUsers, false);
      AppImage.INSTANCE.image(sessionAround.getPhoto(), itemBinding.userLogo, true);
      itemBinding.userName.setText(sessionAround.getName());
      itemBinding.userBalls.setText(String.valueOf(sessionAround.getBallsPlayed()));
      itemBinding.userDistance.setText(AppMetricUtils.getConvertedDistanceWithUnit(sessionAround.getDistance()));
      // An empty or null position shows "-"; otherwise the key PositionType gives for it is shown
      // in upper case.
      itemBinding.userPost.setText(!TextUtils.isEmpty(sessionAround.getPosition()) ? PositionType.getKey(sessionAround.getPosition()).toUpperCase(Locale.getDefault()) : "-");
      // The details screen receives the unmerged list from the extras, not the prepared list that
      // contains the logged user.
      itemBinding.getRoot().setOnClickListener(!sessionAround.isLoggedUser() ? item -> SessionAroundDetailsScreen.openScreen(sessionDetails, sessionAround, sessionAroundResponse) : null);
      // Alpha if is logged user
      itemBinding.getRoot().setAlpha(sessionAround.isLoggedUser() ? 0.5f : 1f);
      LinearLayoutCompat.LayoutParams layParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The 8 dp spacing between rows is converted to pixels for the current screen density.
      layParams.bottomMargin = ConvertUtils.dp2px(8);
      binding.itemUsers.addView(itemBinding.getRoot(), layParams);
    }
  }

  /**
   * Builds the displayed list: a synthetic entry for the logged user filled from the session
   * details, plus every entry from the response, then sorted by score stars in descending order.
   * For example, with the logged user at 3.5 and others at 4.0 and 2.0 the order is 4.0, 3.5, 2.0.
   * The sort is stable, so on a tie the logged user stays ahead of the players it ties with. With
   * null session details the result is empty.
   */
  private List<SessionAround> getPreparedData(SessionDetails sessionDetails, List<SessionAround> sessionAroundResponse) {
    List<SessionAround> sessionsAround = new ArrayList<>();
    if (sessionDetails != null) {
      FootbarUser user = DataManager.getInstance().getUser();
      SessionAround loggedUser = new SessionAround();
      loggedUser.setLoggedUser(true);
      loggedUser.setName(user.getNickname());
      loggedUser.setPhoto(user.getProfilePicUrl());
      loggedUser.setBallsPlayed(sessionDetails.getBallsPlayed());
      loggedUser.setDistance(sessionDetails.getDistance());
      loggedUser.setPosition(sessionDetails.getPosition());
      loggedUser.setScoreStars(sessionDetails.getScoreStars());
      sessionsAround.add(loggedUser);
      // A null response list adds nothing, leaving only the logged user.
      sessionsAround.addAll(sessionAroundResponse != null ? sessionAroundResponse : new ArrayList<>());
      sessionsAround.sort((u1, u2) -> Float.compare(u2.getScoreStars(), u1.getScoreStars()));
    }
    return sessionsAround;
  }

}
