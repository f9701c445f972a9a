/*
 * Collects extras into a Bundle through the Builder, copies them onto the caller's Intent at build
 * time, and then either returns that Intent or starts it from the held context. putExtra picks the
 * Bundle setter by the value's runtime class, tested in a fixed order, and FragmentBridge's
 * builder uses it too.
 */
package com.peltania.utils.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the intent that opens a screen, with its extras put by their runtime type.
 */
public class ActivityBridge {

    private final Context context;
    private final Intent intent;

    private ActivityBridge(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public Intent get() {
        return intent;
    }

    public void open() {
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Receivers read with the matching Bundle getter (getString, getInt, getParcelable,
     * getParcelableArrayList...); a null value is not put.
     */
    @SuppressWarnings("unchecked")
    static void putExtra(Bundle bundle, String key, Object value) {
        if (value == null) return;
        // Order matters: Bundle is tested before Parcelable because a Bundle is itself Parcelable,
        // and a List of Parcelables is tested before Serializable because ArrayList is
        // Serializable; an empty list passes allMatch and goes in as an empty Parcelable list.
        if (value instanceof String) bundle.putString(key, (String) value);
        else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
        else if (value instanceof Long) bundle.putLong(key, (Long) value);
        else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
        else if (value instanceof Double) bundle.putDouble(key, (Double) value);
        else if (value instanceof Float) bundle.putFloat(key, (Float) value);
        else if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
        else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
        else if (value instanceof List && ((List<?>) value).stream().allMatch(item -> item instanceof Parcelable))
            bundle.putParcelableArrayList(key, new ArrayList<>((List<Parcelable>) value));
        else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
        else throw new IllegalArgumentException("Unsupported extra " + key + ": " + value.getClass().getName());
    }

    public static class Builder {
        private final Context context;
        private final Intent intent;
        private final Bundle extras = new Bundle();

        public Builder(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        /**
         * Example: addExtra("id", 5) stores 5 with putInt, so the receiver reads it back with
         * getInt, while addExtra("id", 5L) would store it with putLong.
         */
        public Builder addExtra(String key, Object value) {
            putExtra(extras, key, value);
            return this;
        }

        public ActivityBridge build() {
            // Extras reach the intent only here, so addExtra calls made after build are lost;
            // putExtras merges, so extras already on the intent under other keys stay.
            intent.putExtras(extras);
            return new ActivityBridge(context, intent);
        }
    }
}
