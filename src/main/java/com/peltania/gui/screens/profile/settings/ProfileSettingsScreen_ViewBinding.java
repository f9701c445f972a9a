/*
 * Connects ProfileSettingsScreen to its layout with ButterKnife. It assigns every row as a plain
 * View, the premium title as an AppCompatTextView, and sets all of them back to null in unbind.
 */
package com.peltania.gui.screens.profile.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileSettingsScreen_ViewBinding implements Unbinder {
  private ProfileSettingsScreen target;

  public ProfileSettingsScreen_ViewBinding(ProfileSettingsScreen target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileSettingsScreen_ViewBinding(ProfileSettingsScreen target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing. profile_settings_screen must therefore contain
    // every one of these rows, or binding fails in onCreate.
    target.profilePreferences = Utils.findRequiredView(source, R.id.profile_preferences, "field 'profilePreferences'");
    target.profileGeneral = Utils.findRequiredView(source, R.id.profile_general, "field 'profileGeneral'");
    target.profileServices = Utils.findRequiredView(source, R.id.profile_services, "field 'profileServices'");
    target.profileConfidentiality = Utils.findRequiredView(source, R.id.profile_confidentiality, "field 'profileConfidentiality'");
    target.profilePassword = Utils.findRequiredView(source, R.id.profile_password, "field 'profilePassword'");
    target.profileSubscription = Utils.findRequiredView(source, R.id.profile_subscription, "field 'profileSubscription'");
    target.profileDelete = Utils.findRequiredView(source, R.id.profile_delete, "field 'profileDelete'");
    target.profileFAQ = Utils.findRequiredView(source, R.id.profile_faq, "field 'profileFAQ'");
    target.profileHelp = Utils.findRequiredView(source, R.id.profile_help, "field 'profileHelp'");
    target.profileSettingsLogOut = Utils.findRequiredView(source, R.id.profile_settings_log_out, "field 'profileSettingsLogOut'");
    // Typed lookup, because the screen calls setText on this view and so needs an
    // AppCompatTextView.
    target.premiumTitle = Utils.findRequiredViewAsType(source, R.id.premium_title, "field 'premiumTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProfileSettingsScreen target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any click or setText on these fields would hit null, so unbind should only run
    // once the screen is finished with its views.
    target.profilePreferences = null;
    target.profileGeneral = null;
    target.profileServices = null;
    target.profileConfidentiality = null;
    target.profilePassword = null;
    target.profileSubscription = null;
    target.profileDelete = null;
    target.profileFAQ = null;
    target.profileHelp = null;
    target.profileSettingsLogOut = null;
    target.premiumTitle = null;
  }
}
