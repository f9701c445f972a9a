package com.peltania.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 🔑 ActivationKeyManager
 * ─────────────────────────────────────────────
 * Manages storage of a pending activation key.
 * 
 * The key is stored in SharedPreferences until it is cleared.
 */
public class ActivationKeyManager {
    
    private static final String PREF_NAME = "activation_key_prefs";
    private static final String KEY_PENDING_ACTIVATION = "pending_activation_key";
    
    private static ActivationKeyManager instance;
    private final SharedPreferences preferences;
    
    private ActivationKeyManager(@NonNull Context context) {
        // Holds the application context rather than the caller's, so the singleton never keeps an
        // Activity alive.
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * The first caller's context fixes the preferences file; later context arguments are ignored.
     */
    public static synchronized ActivationKeyManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ActivationKeyManager(context);
        }
        return instance;
    }
    
    /**
     * Store a pending activation key.
     */
    public void storePendingActivationKey(@NonNull String activationCode) {
        // apply() writes asynchronously; a read right after still sees the new value from the
        // in-memory copy.
        preferences.edit()
                .putString(KEY_PENDING_ACTIVATION, activationCode)
                .apply();
    }
    
    /**
     * Get the pending activation key, if any.
     */
    @Nullable
    public String getPendingActivationKey() {
        // Returns null when nothing was stored or after clearPendingActivationKey().
        return preferences.getString(KEY_PENDING_ACTIVATION, null);
    }
    
    /**
     * Clear the pending activation key.
     */
    public void clearPendingActivationKey() {
        preferences.edit()
                .remove(KEY_PENDING_ACTIVATION)
                .apply();
    }
}
