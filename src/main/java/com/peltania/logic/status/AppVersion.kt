/*
 * Checks Google Play for a newer version of the app and, when one is available, starts the in-app
 * update flow from the given activity. It prefers the flexible update type and falls back to the
 * immediate one. The caller hears about results only through OnVersionCheckCallback:
 * onUpdateDownloaded fires once a flow started here finishes downloading, and
 * onUpdateReadyForInstall fires when a developer-triggered update is already downloaded. A failed
 * query produces no callback, and errors while starting the flow are only logged.
 */
package com.peltania.logic.status

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.peltania.AppApplication
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppVersion private constructor() {

    fun initialize(appCompatActivity: AppCompatActivity, versionCheckCallback : OnVersionCheckCallback) {

        // The manager is built from the application instance, so AppApplication.instance must
        // already be set or the !! throws.
        val appUpdateManager : AppUpdateManager = AppUpdateManagerFactory.create(
            AppApplication.instance!!
        )
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The check runs asynchronously, and initialize returns before any of this block executes.
        appUpdateInfoTask.addOnCompleteListener {
            if (it.isSuccessful) {
                val info = it.result

                if (info!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // start updating

                    try {
                        // The listener is registered before the flow starts so a download that
                        // finishes later still reaches onUpdateDownloaded; every other install
                        // state is only logged.
                        appUpdateManager.registerListener {
                            if (it.installStatus() == InstallStatus.DOWNLOADED) {
                                versionCheckCallback.onUpdateDownloaded(appUpdateManager)
                            } else {
                                LogUtils.i("InstallState: $it")
                            }
                        }

                        if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            // Both branches pass the same request code, so the activity's result
                            // handler cannot tell the two update types apart by code alone.
                            appUpdateManager.startUpdateFlowForResult(
                                info,
                                appCompatActivity,
                                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                                7009
                            )
                        } else {
                            appUpdateManager.startUpdateFlowForResult(
                                info,
                                appCompatActivity,
                                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                                7009
                            )
                        }
                    } catch (exception: Exception) {
                        // An exception from registering the listener or starting the flow is only
                        // logged, and the caller gets no callback.
                        LogUtils.i("InstallState: $exception")
                    }
                } else if (
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // An update that is still downloading or installing gets no callback; only a
                    // finished download is reported.
                    if (info.installStatus() == InstallStatus.DOWNLOADED
                    ) {
                        versionCheckCallback.onUpdateReadyForInstall(appUpdateManager)
                    }
                }
            }
        }
    }



    interface OnVersionCheckCallback {
        fun onUpdateDownloaded(appUpdateManager: AppUpdateManager)
        fun onUpdateReadyForInstall(appUpdateManager: AppUpdateManager)
    }



    private object Loader {
        /**
         * Built on first access of Loader.instance, and the private constructor keeps other code
         * from creating a second instance.
         */
        val instance = AppVersion()
    }

    companion object {
        val instance: AppVersion
            get() = Loader.instance
    }
}
