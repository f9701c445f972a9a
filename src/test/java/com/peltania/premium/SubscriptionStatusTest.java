/*
 * Robolectric tests of the subscription status screen that a premium user reaches from settings.
 * premiumUser marks the user premium on both the server record and the cached DataManager user,
 * then stores a premiums row with a plan code and an optional end date. Plan "g" with an end date
 * must show R.string.licence_gold, the "valid until" title and the date, with no cancel button.
 * Plan "m" with no date shows an empty licence type, and its cancel button opens the paywall at
 * the "unsubscribe" placement.
 */
package com.peltania.premium;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.gui.screen.profile.ProfileSubscriptionScreen;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.logic.models.FootbarUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void premiumUserSeesTheStoredLicenceAndItsEndDate() {
        premiumUser("gold@example.com", "g", "2027-06-30T12:00:00Z");
        ProfileSubscriptionScreen status = fromSettings();
        Screens.waitFor(() -> status.getBinding().itemSubType.getText().toString().equals(status.getString(R.string.licence_gold)));
        assertEquals(status.getString(R.string.subscription_valid_until), status.getBinding().nextWithdrawalTitle.getText().toString());
        // 1814356800000 ms is 2027-06-30T12:00:00Z, the stored end date, formatted in the default
        // locale's medium date style.
        String until = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(1814356800000L));
        assertEquals(until, status.getBinding().itemDateNextWithdrawal.getText().toString());
        assertEquals(View.GONE, status.getBinding().itemCancel.getVisibility());
    }

    @Test
    public void storeSubscriptionIsReadFromThePaywallWhichHasNone() {
        premiumUser("monthly@example.com", "m", null);
        ProfileSubscriptionScreen status = fromSettings();
        // The edit button turning visible is the sign that the screen has finished loading this
        // subscription.
        Screens.waitFor(() -> status.getBinding().itemEdit.getVisibility() == View.VISIBLE);
        assertEquals("", status.getBinding().itemSubType.getText().toString());

        status.getBinding().itemCancel.performClick();
        Intent paywall = Screens.next(status);
        assertEquals(PurchaseScreen.class.getName(), paywall.getComponent().getClassName());
        assertEquals("unsubscribe", paywall.getStringExtra("EXTRA_PLACEMENT_ID"));
    }

    private void premiumUser(String email, String plan, String until) {
        JsonObject user = backend.signIn(email, "secret123");
        // Both the server's user record and the cached user are marked premium, so neither one
        // shows an unpaid account.
        user.addProperty("is_premium", true);
        FootbarUser signedIn = DataManager.getInstance().getUser();
        signedIn.setPremium(true);
        DataManager.getInstance().setUser(signedIn);
        JsonObject premium = new JsonObject();
        premium.addProperty("user", user.get("id").getAsInt());
        premium.addProperty("subscription_plan", plan);
        premium.addProperty("premium_subscription_until", until);
        backend.server.store.insert("premiums", premium);
    }

    private static ProfileSubscriptionScreen fromSettings() {
        ProfileSettingsScreen settings = Screens.settings();
        // A premium account gets the premium settings title, and its subscription entry starts the
        // status screen directly instead of the paywall dialog.
        assertEquals(settings.getString(R.string.profile_settings_premium), settings.getBinding().premiumTitle.getText().toString());
        settings.getBinding().profileSubscription.performClick();
        Intent next = Screens.next(settings);
        assertEquals(ProfileSubscriptionScreen.class.getName(), next.getComponent().getClassName());
        return Screens.open(ProfileSubscriptionScreen.class, next);
    }
}
