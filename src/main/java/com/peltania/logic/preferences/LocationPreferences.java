/*
 * Singleton that keeps the last known device location in the shared preferences file, storing each
 * coordinate as raw double bits because SharedPreferences has no double type. One editor created
 * with the instance is reused for every save.
 */
package com.peltania.logic.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.peltania.AppApplication;
import com.peltania.logic.preferences.base.AppBasePreferences;

public class LocationPreferences extends AppBasePreferences {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor = (sharedPreferences = AppApplication.getContext().getSharedPreferences("com.peltania.prod.prefs", Context.MODE_PRIVATE)).edit();

    public static synchronized LocationPreferences getInstance() {
        return LocationPreferences.Loader.INSTANCE;
    }

    public void saveLastLocation(Location location) {
        // A location with either coordinate exactly zero is skipped, which keeps the zero defaults
        // meaning that nothing was saved.
        if (location.getLongitude() != 0 && location.getLatitude() != 0) {
            // The raw bit patterns round-trip exactly through putLong and longBitsToDouble.
            // commit() writes synchronously on the calling thread.
            editor.putLong("USER_LATITUDE", Double.doubleToRawLongBits(location.getLatitude()))
                    .putLong("USER_LONGITUDE", Double.doubleToRawLongBits(location.getLongitude()))
                    .commit();
        }
    }

    public Location getLastLocation() {
        Location location = new Location("");
        location.setLatitude(Double.longBitsToDouble(sharedPreferences.getLong("USER_LATITUDE", 0)));
        location.setLongitude(Double.longBitsToDouble(sharedPreferences.getLong("USER_LONGITUDE", 0)));

        // Returns null only when both coordinates read back as zero, which is the state before any
        // save.
        if (location.getLongitude() == 0 && location.getLatitude() == 0) {
            return null;
        } else {
            return location;
        }
    }

    private static class Loader {
        static volatile LocationPreferences INSTANCE = new LocationPreferences();
    }
}
