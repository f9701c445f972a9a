/*
 * Obtains one location fix that meets an accuracy threshold, using the available fused location
 * client, and reports the outcome through an optional PreciseLocationCallback. The constructor
 * picks the provider and builds the request and an update handler. getLocation checks the
 * provider, location services and permissions, then starts updates. Each update is either
 * accepted, which stops updates and reports success, or counted against a retry limit; once that
 * limit is exceeded, updates stop and ERROR_NO_LOCATION_FOUND is reported. Builder supplies the
 * context, threshold, retry limit and callback.
 */
package com.peltania.logic.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.AppApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.permissionx.guolindev.PermissionX;

import java.util.Optional;

public class AppPreciseLocation {
    private final UnifiedLocationProvider locationProvider;
    private final Context context;
    private final UnifiedLocationRequest unifiedLocationRequest;
    private final PreciseLocationCallback uiCallback;
    private final UnifiedLocationCallback unifiedLocationCallback;
    /**
     * Updates received since the last start; reset in onStartRequestLocation and compared with the
     * builder's retry limit.
     */
    private int totalRetries;

    public AppPreciseLocation(final Builder builder) {
        this.context = builder.context;
        this.uiCallback = builder.uiCallback;

        // Interval 2000 ms, fastest 1000 ms, maximum delay 2000 ms and priority 100, passed
        // unchanged to whichever provider is chosen.
        unifiedLocationRequest = new UnifiedLocationRequest(2000L, 1000L, 2000L, 100);
        unifiedLocationCallback = new UnifiedLocationCallback() {
            float foundAccuracy;

            @Override
            public void onLocationSuccess(Location location) {
                // An empty result and an inaccurate fix count the same way. The limit check runs
                // before the increment, so with retries 10 the error fires on the twelfth rejected
                // update, when totalRetries is 11.
                if (location != null) {
                    foundAccuracy = location.getAccuracy();
                    // getAccuracy is in metres, so the default threshold of 30 accepts a fix whose
                    // accuracy radius is 30 m or less.
                    if (foundAccuracy <= builder.accuracy) {
                        onStopRequestLocation();
                        onUISuccess(location);
                    } else {
                        if (totalRetries > builder.retries) {
                            onStopRequestLocation();
                            onUIError(PreciseLocationError.ERROR_NO_LOCATION_FOUND);
                        }
                    }
                } else {
                    if (totalRetries > builder.retries) {
                        onStopRequestLocation();
                        onUIError(PreciseLocationError.ERROR_NO_LOCATION_FOUND);
                    }
                }
                totalRetries++;
            }
        };

        // Google services are preferred when both are available; with neither, locationProvider
        // stays null and getLocation reports ERROR_NO_PLAY_SERVICE.
        if (isGooglePlayServicesAvailable()) {
            locationProvider = new GoogleLocationProvider(context);
        } else if (isHuaweiMobileServicesAvailable(context)) {
            locationProvider = new HuaweiLocationProvider(context);
        } else {
            locationProvider = null;
        }
    }

    /**
     * Checks run in this order, and the first failure is reported through onUIError without
     * starting updates.
     */
    public void getLocation() {
        if (locationProvider == null) {
            onUIError(PreciseLocationError.ERROR_NO_PLAY_SERVICE);
            return;
        }
        if (!isLocationServicesEnabled()) {
            onUIError(PreciseLocationError.ERROR_NO_LOCATION_SERVICE);
            return;
        }
        if (!isForegroundLocationEnabled()) {
            onUIError(PreciseLocationError.ERROR_NO_LOCATION_PERMISSION);
            return;
        }
        onStartRequestLocation();
    }

    @SuppressLint("MissingPermission")
    private void onStartRequestLocation() {
        // Repeats the permission check even after getLocation; if either permission is missing,
        // nothing happens and no callback is made.
        if (PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            onUIStart();
            // Reset before requesting so a reused instance gets the full retry budget.
            totalRetries = 0;
            // On the main looper, updates and the success or retry-limit callbacks they trigger
            // run on the main thread.
            locationProvider.requestLocationUpdates(unifiedLocationRequest, unifiedLocationCallback, Looper.getMainLooper());
        }
    }

    private void onStopRequestLocation() {
        if (locationProvider != null) {
            locationProvider.removeLocationUpdates(unifiedLocationCallback);
        }
    }

    private boolean isLocationServicesEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isLocationEnabled();
    }

    /**
     * True only when both location permissions are granted and location is enabled; the check uses
     * the application's LocationManager, and any exception is logged and yields false.
     */
    public boolean isForegroundLocationEnabled() {
        if (PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                LocationManager locationManager = (LocationManager) AppApplication.Companion.getInstance().getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    return LocationManagerCompat.isLocationEnabled(locationManager);
                }
            } catch (Exception exception) {
                LogUtils.e(exception);
            }
        }
        return false;
    }

    public boolean isGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppApplication.Companion.getInstance()) == ConnectionResult.SUCCESS;
    }

    private boolean isHuaweiMobileServicesAvailable(Context context) {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS;
    }

    private Context getContext() {
        return context;
    }

    private void onUIStart() {
        // A null uiCallback is allowed, and every UI notification is then skipped.
        Optional.ofNullable(uiCallback).ifPresent(PreciseLocationCallback::onTriggerStart);
    }

    private void onUISuccess(Location location) {
        // onTriggerDone always comes before the result, on success and on error alike.
        Optional.ofNullable(uiCallback).ifPresent(preciseLocationCallback -> {
            preciseLocationCallback.onTriggerDone();
            preciseLocationCallback.onLocationSuccess(location);
        });
    }

    private void onUIError(PreciseLocationError preciseLocationError) {
        Optional.ofNullable(uiCallback).ifPresent(preciseLocationCallback -> {
            preciseLocationCallback.onTriggerDone();
            preciseLocationCallback.onLocationFailed(preciseLocationError);
        });
    }

    /**
     * Each constant returns a fixed numeric code from getCode, 3000 to 3004 in declaration order.
     */
    public enum PreciseLocationError {
        ERROR_NO_PLAY_SERVICE {
            @Override
            public int getCode() {
                return 3000;
            }
        }, ERROR_NO_LOCATION_SERVICE {
            @Override
            public int getCode() {
                return 3001;
            }
        }, ERROR_LOCATION_MOCKED {
            @Override
            public int getCode() {
                return 3002;
            }
        }, ERROR_NO_LOCATION_PERMISSION {
            @Override
            public int getCode() {
                return 3003;
            }
        }, ERROR_NO_LOCATION_FOUND {
            @Override
            public int getCode() {
                return 3004;
            }
        };

        public abstract int getCode();
    }

    /**
     * Every method defaults to a no-op, so implementations override only what they need.
     */
    public interface PreciseLocationCallback {
        default void onTriggerStart() {
        }

        default void onTriggerDone() {
        }

        default void onLocationSuccess(Location location) {
        }

        default void onLocationFailed(PreciseLocationError preciseLocationError) {
        }
    }

    public static class Builder {
        private final Context context;
        private float accuracy = 30F;
        /**
         * A float compared with the int counter totalRetries, so a fractional limit such as 10.5
         * behaves like 10.
         */
        private float retries = 10F;
        private PreciseLocationCallback uiCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setRetries(float retries) {
            this.retries = retries;
            return this;
        }

        public Builder setCallback(PreciseLocationCallback uiCallback) {
            this.uiCallback = uiCallback;
            return this;
        }

        public AppPreciseLocation build() {
            return new AppPreciseLocation(this);
        }
    }
}
