/*
 * Builds the profile settings menu, where each row opens a profile sub-screen, the FAQ page in a
 * browser, the Intercom help messenger or the sign-out dialog. The premium flag from DataManager
 * is read once to pick the subscription row title. It is read again on each tap: premium users go
 * to their subscription screen and others get a gold popup offering purchase or code entry.
 */
package com.peltania.gui.screen.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.ProfileSettingsScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.logic.services.analitycs.AnalyticsTracker;

import io.intercom.android.sdk.Intercom;

import java.util.Locale;

public class ProfileSettingsScreen extends BaseScreen<ProfileSettingsScreenBinding, BaseViewModel> {

    @Override
    protected void onBundle(Bundle bundle) {

    }

    @Override
    protected ProfileSettingsScreenBinding getView(LayoutInflater layoutInflater) {
        return ProfileSettingsScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onScreenReady(ProfileSettingsScreenBinding binding, BaseViewModel model) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_settings));

        // The title is set only once here, while the click handler below rereads the flag on every
        // tap.
        binding.premiumTitle.setText(getString(DataManager.getInstance().isPremiumUser() ? R.string.profile_settings_premium : R.string.profile_settings_become_premium));

        binding.profileSubscription.setOnClickListener(v -> {
            if (DataManager.getInstance().isPremiumUser()) {
                ProfileSubscriptionScreen.openScreen();
            } else {
                showGoldPopup(this, (ViewGroup) binding.getRoot());
            }
        });
        binding.profilePreferences.setOnClickListener(v -> ProfilePrefsScreen.openScreen());
        binding.profileGeneral.setOnClickListener(v -> ProfileGeneralScreen.openScreen());
        // Three null extras make the services screen only list services, without sending a create
        // request.
        binding.profileServices.setOnClickListener(v -> ProfileServicesScreen.openScreen(null, null, null));
        binding.profileConfidentiality.setOnClickListener(v -> ProfileConfidentialityScreen.openScreen());
        binding.profilePassword.setOnClickListener(v -> ProfilePasswordScreen.openScreen());
        binding.profileDelete.setOnClickListener(v -> ProfileDeleteScreen.openScreen());
        binding.profileFaq.setOnClickListener(v -> {
            openFAQPage();
            AnalyticsTracker.getInstance().logFAQ();
        });
        binding.profileHelp.setOnClickListener(v -> Intercom.client().present());
        binding.profileSettingsLogOut.setOnClickListener(v -> AppDialogs.getInstance().signOut().show());
    }

    /**
     * Picks the help page from the device language. English and Portuguese share the English page
     * and French uses the page without a language segment. Any other code is inserted as the path
     * segment, so "de" gives the de page, and a null or empty language falls back to the English
     * page.
     */
    private void openFAQPage() {
        String languageCode = Locale.getDefault().getLanguage();
        String url;

        if (languageCode != null && !languageCode.isEmpty()) {
            url = switch (languageCode) {
                case "en" -> "https://app-vendor.example/en/pages/besoin-daide";
                case "pt" -> "https://app-vendor.example/en/pages/besoin-daide";
                case "fr" -> "https://app-vendor.example/pages/besoin-daide";
                default -> "https://app-vendor.example/" + languageCode + "/pages/besoin-daide";
            };
            openURL(url);
        } else {
            // Fallback to default URL if languageCode is null or empty
            url = "https://app-vendor.example/en/pages/besoin-daide";
            openURL(url);
        }
    }

    private void openURL(String urlString) {
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent for this URI.
        startActivity(intent);
    }

    /**
     * The popup is inflated against the root only for layout parameters, with attach set to false.
     * It is then shown as the custom view of a general dialog with empty title and text.
     */
    private void showGoldPopup(Activity activity, ViewGroup root) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popupView = inflater.inflate(R.layout.dialog_footbar_gold_popup, root, false);
        // Tapping the overlay or the close button only closes the dialog.
        popupView.findViewById(R.id.overlay).setOnClickListener(v -> AppDialogs.getInstance().close());
        popupView.findViewById(R.id.close_btn).setOnClickListener(v -> AppDialogs.getInstance().close());
        // Each action closes the dialog before navigating. Purchase is opened with the "settings"
        // source tag, and code entry opens its activity from the passed activity.
        popupView.findViewById(R.id.btn_choose_subscription).setOnClickListener(v -> {
            AppDialogs.getInstance().close();
            PurchaseScreen.openScreen("settings");
        });
        popupView.findViewById(R.id.btn_enter_code).setOnClickListener(v -> {
            AppDialogs.getInstance().close();
            Intent intent = new Intent(activity, FootbarGoldCodeEntryActivity.class);
            activity.startActivity(intent);
        });

        // The dialog is marked cancelable, so it can also be dismissed without using any of the
        // popup's buttons.
        AppDialogs.getInstance().general("", "")
                .withView(popupView, 0)
                .withCancelable(true)
                .show();
    }
}
