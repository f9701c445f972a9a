package com.peltania.gui.comp;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.fragments.nav.notif.NotificationsFragment;
import com.peltania.gui.fragments.nav.profile.sessions.UserSessionsFragment;

/**
 * Class to show no data view.
 */
public class AppNoDataView {

  private static class Loader {
    /**
     * Created once when the holder class is first loaded by getInstance.
     */
    static volatile AppNoDataView INSTANCE = new AppNoDataView();
  }

  public static AppNoDataView getInstance() {
    return AppNoDataView.Loader.INSTANCE;
  }

  /**
   * Method to show no data load for non-null fragment.
   */
  public void showLoadNoData(Fragment fragment) {
    // Requires an attached fragment with a view; otherwise nothing happens.
    if (fragment != null && fragment.getView() != null && fragment.isAdded()) {
      AppCompatTextView noData = fragment.getView().findViewById(R.id.no_data);
      if (noData != null) {
        noData.setText(getNoDataMessage(fragment));
        noData.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Method to hide no data load for non-null fragment.
   */
  public void hideLoadNoData(Fragment fragment) {
    if (fragment != null && fragment.getView() != null && fragment.isAdded()) {
      AppCompatTextView noData = fragment.getView().findViewById(R.id.no_data);
      if (noData != null) {
        noData.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Method to show no data load for non-null activity.
   */
  public void showLoadNoData(AppCompatActivity activity) {
    if (activity != null && !activity.isFinishing()) {
      AppCompatTextView noData = activity.findViewById(R.id.no_data);
      if (noData != null) {
        noData.setText(getNoDataMessage(activity));
        noData.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Method to hide no data load for non-null activity.
   */
  public void hideLoadNoData(AppCompatActivity activity) {
    if (activity != null && !activity.isFinishing()) {
      AppCompatTextView noData = activity.findViewById(R.id.no_data);
      if (noData != null) {
        noData.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Method to get custom no data message to show.
   */
  private String getNoDataMessage(Object source) {
    // Notifications and sessions screens get their own message; every other source gets the
    // generic one, and activities always do.
    if (source instanceof NotificationsFragment) {
      return AppApplication.Companion.getString(R.string.no_data_notifications);
    }
    else if (source instanceof UserSessionsFragment) {
      return AppApplication.Companion.getString(R.string.no_data_profile_sessions);
    }
    return AppApplication.Companion.getString(R.string.no_data);
  }
}
