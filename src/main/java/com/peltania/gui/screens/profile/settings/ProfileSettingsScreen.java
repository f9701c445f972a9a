/*
 * Settings hub for the user's profile. Each bound row opens another screen or an action on click.
 * The FAQ row opens a web page in the device language. The help row opens the Intercom messenger,
 * and the log-out row hands off to AppDialogs. The subscription row sends premium users to their
 * subscription screen and other users to FentenoScreen. A bus listener is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.peltania.gui.screens.profile.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.profile.additional.confidentiality.ProfileConfidentialityScreen;
import com.peltania.gui.screens.profile.additional.delete.ProfileDeleteScreen;
import com.peltania.gui.screens.profile.additional.general.ProfileGeneralScreen;
import com.peltania.gui.screens.profile.additional.password.ProfilePasswordScreen;
import com.peltania.gui.screens.profile.additional.preferences.ProfilePreferencesScreen;
import com.peltania.gui.screens.profile.additional.premium.ProfileSubscriptionScreen;
import com.peltania.gui.screens.profile.additional.premium.FentenoScreen;
import com.peltania.gui.screens.profile.additional.services.ProfileServicesScreen;
import com.peltania.logic.bus.AppBusListener;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.services.analitycs.AnalyticsTracker;

import io.intercom.android.sdk.Intercom;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileSettingsScreen extends BaseScreen {

  @BindView(R.id.profile_preferences) View profilePreferences;
  @BindView(R.id.profile_general) View profileGeneral;
  @BindView(R.id.profile_services) View profileServices;
  @BindView(R.id.profile_confidentiality) View profileConfidentiality;
  @BindView(R.id.profile_password) View profilePassword;
  @BindView(R.id.profile_subscription) View profileSubscription;
  @BindView(R.id.profile_delete) View profileDelete;
  @BindView(R.id.profile_faq) View profileFAQ;
  @BindView(R.id.profile_help) View profileHelp;
  @BindView(R.id.profile_settings_log_out) View profileSettingsLogOut;
  @BindView(R.id.premium_title) AppCompatTextView premiumTitle;

  /**
   * Kept in a field so that the same object can be unregistered in onDestroy.
   */
  private BusListener busListener;

  public static void openScreen(AppCompatActivity screen) {
    if (screen != null) {
      screen.startActivity(new Intent(screen, ProfileSettingsScreen.class));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profile_settings_screen);

    // Must run after setContentView, because the binding resolves every row id inside that layout.
    ButterKnife.bind(this);

    busListener = new BusListener();
    AppBusProvider.getInstance().registerBus(busListener);

    addInitActionBar();

    addOpenAdditionalSettings(GlobalUser.getInstance().getLoggedUser());

    // The title is chosen once from the user's IsPremium flag when the screen is created. The
    // subscription click instead asks GlobalUser.isPremiumUser() at the time of the tap.
    if (!GlobalUser.getInstance().getLoggedUser().IsPremium()) {
      premiumTitle.setText(R.string.profile_settings_become_premium);
    } else {
      premiumTitle.setText(R.string.profile_settings_is_premium);
    }
  }

  @Override public void onBundle(Bundle bundle) { }

  private void addInitActionBar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setActionBar(toolbar, "", true, R.drawable.android_close_black_24);
  }

  /**
   * Only attaches click listeners. Every target screen is started with this activity as its
   * launching context.
   */
  private void addOpenAdditionalSettings(FootbarUser user) {
    profilePreferences.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ProfilePreferencesScreen.openScreen(ProfileSettingsScreen.this);
      }
    });

    profileGeneral.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ProfileGeneralScreen.openScreen(ProfileSettingsScreen.this);
      }
    });

    profileServices.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Opens the services screen with null for each of its three extra arguments.
        ProfileServicesScreen.openScreen(ProfileSettingsScreen.this, null, null, null);
      }
    });

    profileConfidentiality.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ProfileConfidentialityScreen.openScreen(ProfileSettingsScreen.this);
      }
    });

    profilePassword.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ProfilePasswordScreen.openScreen(ProfileSettingsScreen.this);
      }
    });

    profileDelete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ProfileDeleteScreen.openScreen(ProfileSettingsScreen.this);
      }
    });

    profileFAQ.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The lang parameter comes from AppConfig.FORMAT_LOCALE. For example, a French locale
        // makes getLanguage return "fr", giving "?lang=fr".
        Uri uri = Uri.parse("https://www.sportsapp.example/pages/faq/?lang=" + AppConfig.FORMAT_LOCALE.getLanguage());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        // Logged only after startActivity returns, so an exception from launching the viewer skips
        // the event.
        AnalyticsTracker.getInstance().logFAQ();
      }
    });

    profileHelp.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intercom.client().present();
      }
    });

    profileSubscription.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (GlobalUser.getInstance().isPremiumUser()) {
          ProfileSubscriptionScreen.openScreen(ProfileSettingsScreen.this);
        } else {
          // Non-premium users go to FentenoScreen, with "settings" passed as its second argument.
          FentenoScreen.openScreen(ProfileSettingsScreen.this, "settings");
        }
      }
    });

    profileSettingsLogOut.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        AppDialogs.getInstance().logOut();
      }
    });
  }

  /**
   * Unregisters the same listener that onCreate registered, so the bus stops holding it once the
   * screen is destroyed.
   */
  @Override public void onDestroy() {
    super.onDestroy();

    AppBusProvider.getInstance().unregisterBus(busListener);
  }

  private class BusListener extends AppBusListener {
    /**
     * Subscribes to FootbarUser events, which EventBus delivers on the main thread in queued
     * order, but the handler does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED) public void getMessage(FootbarUser user) { }
  }
}
