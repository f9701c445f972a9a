/*
 * View model for code activation; its two requests report through callbacks, not return values:
 * LicenceInfoCallback for the lookup, ActivationCallback for activation.
 */
package com.peltania.gui.viewmodel

import androidx.lifecycle.ViewModel

class FootbarGoldActivationViewModel : ViewModel() {

    interface ActivationCallback {
        fun onSuccess()
        fun onError(t: Throwable)
    }

    interface LicenceInfoCallback {
        fun onSuccess(alreadyActivated: Boolean)
        fun onError(t: Throwable)
    }

    fun fetchLicenceInfo(key: String, callback: LicenceInfoCallback) {

    }

    fun activateLicence(key: String, callback: ActivationCallback) {
    }
}
