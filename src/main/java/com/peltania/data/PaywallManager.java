package com.peltania.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 📲 PaywallManager
 * ─────────────────────────────────────────────
 * Manages storage of a pending paywall ID.
 * 
 * The paywall info is stored in SharedPreferences until it is cleared.
 */
public class PaywallManager {
    
    private static final String PREF_NAME = "paywall_prefs";
    private static final String KEY_PENDING_PAYWALL = "pending_paywall_id";
    
    private static PaywallManager instance;
    private final SharedPreferences preferences;
    
    private PaywallManager(@NonNull Context context) {
        // Holds the application context rather than the caller's, so the singleton never keeps an
        // Activity alive.
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * The first caller's context fixes the preferences file; later context arguments are ignored.
     */
    public static synchronized PaywallManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new PaywallManager(context);
        }
        return instance;
    }
    
    /**
     * Store a pending paywall ID.
     */
    public void storePendingPaywall(@NonNull String paywallId) {
        // apply() writes asynchronously; a read right after still sees the new value from the
        // in-memory copy.
        preferences.edit()
                .putString(KEY_PENDING_PAYWALL, paywallId)
                .apply();
    }
    
    /**
     * Get the pending paywall ID, if any.
     */
    @Nullable
    public String getPendingPaywall() {
        // Returns null when nothing was stored or after clearPendingPaywall().
        return preferences.getString(KEY_PENDING_PAYWALL, null);
    }
    
    /**
     * Clear the pending paywall ID.
     */
    public void clearPendingPaywall() {
        preferences.edit()
                .remove(KEY_PENDING_PAYWALL)
                .apply();
    }
}
