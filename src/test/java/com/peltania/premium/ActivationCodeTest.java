/*
 * Reaches FootbarGoldCodeEntryActivity the way a user does, through profile settings, the
 * subscription popup and its enter-code button, then submits codes against licence_keys rows
 * seeded in the store. Each test checks the toast shown, and where it matters whether validate
 * stays enabled, whether the screen finishes, and that neither the app nor the server row becomes
 * premium. submit clears earlier toasts and waits for a new one, because the answer arrives
 * asynchronously.
 */
package com.peltania.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.gui.screen.profile.FootbarGoldCodeEntryActivity;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void codeEnteredFromTheSettingsPopupIsRefused() {
        JsonObject user = backend.signIn("code@example.com", "secret123");
        // The activated flag is stored as the string "false", not a boolean.
        storeKey("GOLD-2024", "false");
        FootbarGoldCodeEntryActivity entry = fromSettingsPopup();

        // The code is padded with spaces around a key that exists and is not yet activated. The
        // expected outcome is still the subscription error, not the empty-code message.
        submit(entry, "  GOLD-2024 ");

        assertEquals(entry.getString(R.string.error_with_subscription), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.getBinding().buttonValidate.isEnabled());
        assertFalse(entry.isFinishing());
        assertFalse(DataManager.getInstance().isPremiumUser());
        // The refusal must leave the user's row on the server without an is_premium field.
        assertFalse(backend.server.store.get("users", user.get("id").getAsInt()).has("is_premium"));
    }

    @Test
    public void emptyCodeIsNotSent() {
        backend.signIn("empty@example.com", "secret123");
        FootbarGoldCodeEntryActivity entry = fromSettingsPopup();
        // A blank code is rejected before any request is sent, so its toast is checked right away
        // without waiting.
        entry.getBinding().editTextCode.setText("   ");
        entry.getBinding().buttonValidate.performClick();
        assertEquals(entry.getString(R.string.empty_footbar_gold_code), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.getBinding().buttonValidate.isEnabled());
    }

    @Test
    public void unknownCodeIsRefused() {
        backend.signIn("unknown@example.com", "secret123");
        FootbarGoldCodeEntryActivity entry = fromSettingsPopup();
        submit(entry, "NOT-A-CODE");
        assertEquals(entry.getString(R.string.error_with_subscription), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeAlreadyActivatedClosesTheScreen() {
        backend.signIn("used@example.com", "secret123");
        storeKey("USED-1", "true");
        FootbarGoldCodeEntryActivity entry = fromSettingsPopup();
        submit(entry, "USED-1");
        assertEquals(entry.getString(R.string.subscription_already_activated), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    /**
     * Inserts a gold key row whose activated flag is the given string, "true" or "false".
     */
    private void storeKey(String key, String activated) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("activated", activated);
        row.addProperty("keyType", "gold");
        backend.server.store.insert("licence_keys", row);
    }

    /**
     * The steps must run in this order. The subscription click shows the popup, and only its
     * enter-code button starts the entry activity that the assertion then checks.
     */
    private static FootbarGoldCodeEntryActivity fromSettingsPopup() {
        ProfileSettingsScreen settings = Screens.settings();
        settings.getBinding().profileSubscription.performClick();
        Screens.dialog().getDialogCustomView().findViewById(R.id.btn_enter_code).performClick();
        Intent next = Screens.next(settings);
        assertEquals(FootbarGoldCodeEntryActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(FootbarGoldCodeEntryActivity.class, next);
    }

    private static void submit(FootbarGoldCodeEntryActivity entry, String code) {
        // Without the reset, a toast from an earlier submit would satisfy the wait immediately.
        ShadowToast.reset();
        entry.getBinding().editTextCode.setText(code);
        entry.getBinding().buttonValidate.performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
