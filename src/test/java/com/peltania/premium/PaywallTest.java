/*
 * Robolectric tests of the premium paywall for a signed-in user against the Backend rule's server.
 * Each test signs in first. The paywall is then reached through the settings screen or through the
 * premium lock in the objectives layout, or its record is read and written through
 * GetUserPaywallObs and UpdatePaywallObs. The server calls answer on callbacks, so each result is
 * kept in an AtomicReference and polled with Backend.waitFor before it is asserted. The lock test
 * also switches the cached DataManager user to premium and inflates the layout again to see the
 * lock hidden.
 */
package com.peltania.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.ObjectivesFragmentBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.comp.AppPremiumLock;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserPaywall;
import com.peltania.logic.models.UserPaywallResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetUserPaywallObs;
import com.peltania.logic.server.obs.UpdatePaywallObs;
import com.peltania.logic.services.FentenoService;

import io.fenteno.models.PLYSubscriptionData;
import io.fenteno.views.presentation.PLYPresentationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;


@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void unpaidUserSeesThePlainPaywallFromTheSettingsPopupAndStaysUnpaid() {
        backend.signIn("free@example.com", "secret123");
        ProfileSettingsScreen settings = Screens.settings();
        assertEquals(settings.getString(R.string.profile_settings_become_premium), settings.getBinding().premiumTitle.getText().toString());

        // On an unpaid account the subscription entry opens a dialog, not a screen; the dialog's
        // choose button starts the paywall. Screens.dialog idles the main looper first, so the
        // posted dialog is already there.
        settings.getBinding().profileSubscription.performClick();
        Screens.dialog().getDialogCustomView().findViewById(R.id.btn_choose_subscription).performClick();
        // The placement extra is "settings" on this path, "objective" from the lock and
        // "unsubscribe" from the subscription screen's cancel button.
        Intent paywall = Screens.next(settings);
        assertEquals(PurchaseScreen.class.getName(), paywall.getComponent().getClassName());
        assertEquals("settings", paywall.getStringExtra("EXTRA_PLACEMENT_ID"));

        PurchaseScreen purchase = Screens.open(PurchaseScreen.class, paywall);
        // The purchase screen's item container holds the presentation view as its first child.
        // That view's first child is a TextView titled after the placement, and tapping its second
        // child is expected to finish the screen.
        PLYPresentationView view = (PLYPresentationView) purchase.getBinding().itemContainer.getChildAt(0);
        assertEquals("Premium: settings", ((TextView) view.getChildAt(0)).getText().toString());
        view.getChildAt(1).performClick();
        assertTrue(purchase.isFinishing());

        AtomicReference<String> vendor = new AtomicReference<>();
        // The callback is expected to have run before the assertion below. With no store
        // subscription it keeps the vendor id it was given, which is empty here; "subscribed"
        // would mean a subscription came back.
        FentenoService.INSTANCE.getVendorId(new FentenoService.FentenoCallback() {
            @Override
            public void onSuccess(PLYSubscriptionData subscription, String vendorId) {
                vendor.set(subscription == null ? vendorId : "subscribed");
            }
        });
        assertEquals("", vendor.get());
        // Leaving the paywall without buying keeps the cached user unpaid.
        assertFalse(DataManager.getInstance().isPremiumUser());
    }

    @Test
    public void premiumLockShowsForAnUnpaidUserAndOpensThePaywall() {
        backend.signIn("locked@example.com", "secret123");
        ProfileSettingsScreen host = Screens.settings();
        AppPremiumLock lock = lockOf(host);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.findViewById(R.id.item_subscribe).performClick();
        Intent paywall = Screens.next(host);
        assertEquals(PurchaseScreen.class.getName(), paywall.getComponent().getClassName());
        assertEquals("objective", paywall.getStringExtra("EXTRA_PLACEMENT_ID"));

        // The lock is checked on a freshly inflated binding after the change, so it is bound
        // against the now premium user and is expected to be gone.
        FootbarUser premium = DataManager.getInstance().getUser();
        premium.setPremium(true);
        DataManager.getInstance().setUser(premium);
        assertEquals(View.GONE, lockOf(host).getVisibility());
    }

    @Test
    public void paywallStateIsUnpaidByDefaultAndRecordsTheShownPaywall() {
        JsonObject user = backend.signIn("wall@example.com", "secret123");
        UserPaywall wall = paywall();
        assertFalse(wall.isPremium());
        assertFalse(wall.getSignupPaywall());
        // The cast picks the int form of assertEquals for the boxed session count.
        assertEquals(0, (int) wall.getNbSessions());

        // The update asks for both the signup paywall and premium; the reload below expects only
        // the signup flag to stick.
        UserPaywall update = new UserPaywall();
        update.setSignupPaywall(true);
        update.setPremium(true);
        AtomicReference<UserPaywall> saved = new AtomicReference<>();
        new UpdatePaywallObs(user.get("id").getAsInt(), update, new BaseObs.BaseObsCallback<UserPaywall>() {
            @Override
            public void onSuccess(UserPaywall response) {
                saved.set(response);
            }
        }).start();
        // UpdatePaywallObs reports on its callback, so the record is fetched again only after the
        // saved response has arrived.
        Backend.waitFor(() -> saved.get() != null);

        wall = paywall();
        assertTrue(wall.getSignupPaywall());
        assertFalse(wall.getEngagedPaywall());
        assertFalse("the paywall update grants no premium", wall.isPremium());
    }

    /**
     * Starts GetUserPaywallObs, polls until its callback has stored a response, and returns the
     * first result, so the response must hold at least one record.
     */
    private static UserPaywall paywall() {
        AtomicReference<UserPaywallResponse> got = new AtomicReference<>();
        new GetUserPaywallObs(new BaseObs.BaseObsCallback<UserPaywallResponse>() {
            @Override
            public void onSuccess(UserPaywallResponse response) {
                got.set(response);
            }
        }).start();
        Backend.waitFor(() -> got.get() != null);
        return got.get().getResults().get(0);
    }

    /**
     * Inflates the objectives layout with a view model built on the host and runs pending bindings
     * at once. This gives the lock its visibility for the current user before it is searched for.
     */
    private static AppPremiumLock lockOf(ProfileSettingsScreen host) {
        ObjectivesFragmentBinding binding = ObjectivesFragmentBinding.inflate(host.getLayoutInflater());
        binding.setModel(new BaseViewModel(host));
        binding.executePendingBindings();
        return find((ViewGroup) binding.getRoot());
    }

    /**
     * Depth-first search for the first AppPremiumLock below the group; returns null when there is
     * none.
     */
    private static AppPremiumLock find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AppPremiumLock) return (AppPremiumLock) child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }
}
