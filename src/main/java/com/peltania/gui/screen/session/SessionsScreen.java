/*
 * Fetches the season list and, if its first entry is present, shows a sessions fragment for that
 * season in the screen's content area; otherwise the screen closes itself. The static openScreen
 * launches it with no extras, and onScreenReady sets the toolbar title and starts the request tied
 * to the screen's owner.
 */
package com.peltania.gui.screen.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.SessionsScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.nav.profile.sessions.UserSessionsFragment;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Season;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSeasonsObs;
import com.peltania.utils.bridge.ActivityBridge;

import java.util.List;

public class SessionsScreen extends BaseScreen<SessionsScreenBinding, BaseViewModel> {

  public static void openScreen() {
    Intent intent = new Intent(getIntentContext(), SessionsScreen.class);
    getIntentContext().startActivity(
        new ActivityBridge.Builder(getIntentContext(), intent).build().get());
  }

  /**
   * Left empty because openScreen adds no extras, so there is nothing to read.
   */
  @Override
  protected void onBundle(Bundle bundle) {

  }

  @Override
  protected SessionsScreenBinding getView(LayoutInflater inflater) {
    return SessionsScreenBinding.inflate(inflater);
  }

  @Override
  protected BaseViewModel getViewModel(LifecycleOwner owner) {
    return new BaseViewModel(owner);
  }

  @Override
  protected void onScreenReady(SessionsScreenBinding binding, BaseViewModel baseViewModel) {
    addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_tab_sessions));
    // Get seasons
    new GetSeasonsObs(new BaseObs.BaseObsCallback<List<Season>>() {
      @Override
      public void onSuccess(List<Season> response) {
        // Only the first season is used; an empty list or a null first entry means there is
        // nothing to show, so the screen finishes.
        if (!response.isEmpty() && response.get(0) != null) {
          UserSessionsFragment fragment = UserSessionsFragment.newInstance(response.get(0));
          FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
          fm.replace(binding.generalContent.getId(), fragment, fragment.getClass().getName());
          // The callback can arrive after the activity has saved its state, and this commit does
          // not throw in that case, though the change may be lost on restore.
          fm.commitAllowingStateLoss();
        }
        else {
          finish();
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        // On failure the screen stays open with an empty content area; only the error manager
        // reacts.
        AppErrorManager.getInstance().errorManager(throwable);
      }
    }).start(getOwner());
  }

}
