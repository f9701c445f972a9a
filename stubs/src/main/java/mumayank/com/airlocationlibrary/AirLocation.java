// Stand-in for the unserved AirLocation library: on start() hands the newest last known location from Android's LocationManager to the callback, or reports why there is none.
package mumayank.com.airlocationlibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;

public class AirLocation {
    public enum LocationFailedEnum { LOCATION_PERMISSION_NOT_GRANTED, LOCATION_SERVICE_OFF, NO_LOCATION_FOUND }

    public interface Callback {
        void onSuccess(ArrayList<Location> locations);

        void onFailure(LocationFailedEnum locationFailedEnum);
    }

    private final Activity mActivity;
    private final Callback mCallback;

    /**
     * The last three arguments are ignored, so no updates repeat and no settings toast shows,
     * where the library uses them to keep requesting locations.
     */
    public AirLocation(Activity activity, Callback callback, boolean isLocationRequiredOnlyOneTime, long locationInterval, String toastTextWhenOpenAppSettingsIfPermissionsPermanentlyDenied) {
        mActivity = activity;
        mCallback = callback;
    }

    /**
     * Reports missing permission or disabled location at once, where the library asks the user,
     * and hands back a cached fix rather than a fresh one.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mActivity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mCallback.onFailure(LocationFailedEnum.LOCATION_PERMISSION_NOT_GRANTED);
            return;
        }
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isLocationEnabled()) {
            mCallback.onFailure(LocationFailedEnum.LOCATION_SERVICE_OFF);
            return;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best == null) {
            mCallback.onFailure(LocationFailedEnum.NO_LOCATION_FOUND);
            return;
        }
        ArrayList<Location> list = new ArrayList<>();
        list.add(best);
        mCallback.onSuccess(list);
    }

    /** start() hands one location and keeps no updates running, so there is nothing to stop. */
    public void stopLocationUpdates() {
    }
}
