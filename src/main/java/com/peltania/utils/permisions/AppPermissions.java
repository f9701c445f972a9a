/*
 * Checks that the device has the hardware behind each requested permission group, then asks the
 * user through PermissionUtils and reduces its result to the small OnPermissionsCallback
 * interface. A missing feature ends the flow before any request is made. Otherwise the request
 * runs and later reports either success or the denied list. isGranted is a separate synchronous
 * check of one permission.
 */
package com.peltania.utils.permisions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.peltania.AppApplication;

import java.util.Arrays;
import java.util.List;

public class AppPermissions {

    public static void onPermissionsRequest(OnPermissionsCallback onPermissionsCallback, String... permission) {
        // With no callback there is no one to report to, so nothing is checked or requested.
        if (onPermissionsCallback == null)
            return;

        // The checks run in this order and the first one that fails returns, so at most one
        // missing feature is reported.
        if (Arrays.asList(permission).contains("LOCATION") && !AppApplication.Companion.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION)) {
            onPermissionsCallback.onFeatureMissing("LOCATION");
            return;
        }
        // CAMERA needs any camera, a front camera and autofocus. A device with only a rear
        // autofocus camera fails the front check and gets onFeatureMissing("CAMERA").
        if (Arrays.asList(permission).contains("CAMERA") && !AppApplication.Companion.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            onPermissionsCallback.onFeatureMissing("CAMERA");
            return;
        }
        if (Arrays.asList(permission).contains("CAMERA") && !AppApplication.Companion.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            onPermissionsCallback.onFeatureMissing("CAMERA");
            return;
        }
        if (Arrays.asList(permission).contains("CAMERA") && !AppApplication.Companion.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            onPermissionsCallback.onFeatureMissing("CAMERA");
            return;
        }
        // PHONE and SMS both rely on telephony, but each reports its own name.
        if (Arrays.asList(permission).contains("PHONE") && !AppApplication.Companion.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            onPermissionsCallback.onFeatureMissing("PHONE");
            return;
        }
        if (Arrays.asList(permission).contains("SMS") && !AppApplication.Companion.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            onPermissionsCallback.onFeatureMissing("SMS");
            return;
        }
        if (Arrays.asList(permission).contains("MICROPHONE") && !AppApplication.Companion.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            onPermissionsCallback.onFeatureMissing("MICROPHONE");
            return;
        }

        PermissionUtils.permission(permission).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                onPermissionsCallback.onGranted();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The list of permissions denied forever is not passed on.
                onPermissionsCallback.onDenied(permissionsDenied);
            }
        }).request();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isGranted(Context context, String permission) {
        // Compares the platform's answer for one permission name with PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public interface OnPermissionsCallback {
        void onGranted();

        void onDenied(List<String> permissionsDenied);

        void onFeatureMissing(String feature);
    }

}
