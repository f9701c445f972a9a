/*
 * Screen where the user enters a Footbar Gold code. The trimmed code is first looked up, and
 * activation is requested only when the lookup reports it is not already active. Every result
 * comes back through a view-model callback and is shown as a dialog inside runOnUiThread, so the
 * dialog is on the UI thread whichever thread calls back.
 */
package com.peltania.gui.screen.profile.purchase

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.peltania.databinding.ActivityFootbarGoldCodeEntryBinding
import com.peltania.gui.base.screen.BaseScreen
import com.peltania.gui.dialogs.AppDialogs
import com.peltania.gui.viewmodel.FootbarGoldActivationViewModel

class FootbarGoldCodeEntryScreen :
    BaseScreen<ActivityFootbarGoldCodeEntryBinding, FootbarGoldActivationViewModel>() {

    override fun getView(inflater: LayoutInflater) =
        ActivityFootbarGoldCodeEntryBinding.inflate(inflater)

    override fun getViewModel(owner: LifecycleOwner) = FootbarGoldActivationViewModel()

    override fun onScreenReady(
        binding: ActivityFootbarGoldCodeEntryBinding,
        viewModel: FootbarGoldActivationViewModel
    ) {
        addActionBar(binding.toolbarApp.toolbar, "Footbar Gold code")

        binding.inputCode.hint = "ABC"
        binding.btnValidate.setOnClickListener { view ->
            val key = binding.inputCode.text.toString().trim()
            // Blank or whitespace-only input is ignored: no request and no message.
            if (key.isNotEmpty()) {
                viewModel.fetchLicenceInfo(key, object : FootbarGoldActivationViewModel.LicenceInfoCallback {
                    override fun onError(t: Throwable) {
                        runOnUiThread {
                            // localizedMessage can be null, so the fixed text "Error" is shown
                            // instead.
                            AppDialogs.getInstance().error(t.localizedMessage ?: "Error").show()
                        }
                    }

                    override fun onSuccess(alreadyActivated: Boolean) {
                        runOnUiThread {
                            // An already activated code stops here with an info dialog, and no
                            // activation request is made.
                            if (alreadyActivated) {
                                AppDialogs.getInstance().info("Already Activated").show()
                            } else {
                                // Activation is started from inside the lookup's success callback
                                // with the same trimmed key, so it only begins after the lookup
                                // has answered.
                                viewModel.activateLicence(key, object : FootbarGoldActivationViewModel.ActivationCallback {
                                    override fun onError(t: Throwable) {
                                        runOnUiThread {
                                            AppDialogs.getInstance()
                                                .error(t.localizedMessage ?: "Error").show()
                                        }
                                    }

                                    override fun onSuccess() {
                                        runOnUiThread {
                                            AppDialogs.getInstance().info("Activated").show()
                                        }
                                    }
                                })
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onBundle(bundle: Bundle?) {}
}
