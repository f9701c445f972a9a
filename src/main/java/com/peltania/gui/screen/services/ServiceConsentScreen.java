/*
 * Shows a consent page for a third-party client that asks to access the user's data, driven by the
 * parameters of an OAuth 2.0 authorization request with PKCE. getOpenScreen packs the six
 * parameters into intent extras. onScreenReady reads them back under the same keys, loads the
 * client's name, description and logo, and wires two buttons. Authorize posts the parameters with
 * allow set to true and, on success, opens the redirect URI the server returns and closes the
 * screen. Decline closes the screen without sending anything, and request errors go to
 * AppErrorManager.
 */
package com.peltania.gui.screen.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.ServiceConsentScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.AuthorizeConnectionPost;
import com.peltania.logic.models.ClientApplication;
import com.peltania.logic.models.ClientApplicationResponse;
import com.peltania.logic.models.PostAuthorizeConnectionResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.AuthorizeConnectionObs;
import com.peltania.logic.server.obs.GetServiceDetailsObs;
import com.peltania.utils.image.AppImage;

import java.util.Locale;

public class ServiceConsentScreen extends BaseScreen<ServiceConsentScreenBinding, BaseViewModel> {
    /**
     * These extra keys must match the ones read in onScreenReady. Any argument may be null, and
     * getStringExtra then returns null for it.
     */
    public static Intent getOpenScreen(String client_id, String response_type, String redirect_uri, String code_challenge, String code_challenge_method, String scope) {
        Intent intent = new Intent(getIntentContext(), ServiceConsentScreen.class);
        intent.putExtra("client_id", client_id);
        intent.putExtra("response_type", response_type);
        intent.putExtra("redirect_uri", redirect_uri);
        intent.putExtra("code_challenge", code_challenge);
        intent.putExtra("code_challenge_method", code_challenge_method);
        intent.putExtra("scope", scope);
        return intent;
    }

    @Override
    protected ServiceConsentScreenBinding getView(LayoutInflater inflater) {
        return ServiceConsentScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ServiceConsentScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_service_consent_title));

        Intent intent = getIntent();

        String client_id = intent.getStringExtra("client_id");
        String response_type = intent.getStringExtra("response_type");
        String redirect_uri = intent.getStringExtra("redirect_uri");
        String code_challenge = intent.getStringExtra("code_challenge");
        String code_challenge_method = intent.getStringExtra("code_challenge_method");
        String scope = intent.getStringExtra("scope");

        // The values are read once when the screen is ready and captured by this listener, so
        // every tap sends the same request.
        binding.itemAuthorize.setOnClickListener(v -> {
            AuthorizeConnectionPost model = new AuthorizeConnectionPost();
            model.setAllow(true);
            model.setClientId(client_id);
            model.setResponseType(response_type);
            model.setRedirectUri(redirect_uri);
            model.setCodeChallenge(code_challenge);
            model.setCodeChallengeMethod(code_challenge_method);
            model.setScope(scope);
            new AuthorizeConnectionObs(client_id, model, new BaseObs.BaseObsCallback<PostAuthorizeConnectionResponse>() {
                @Override
                public void onSuccess(PostAuthorizeConnectionResponse response) {
                    String url = response.getRedirectUri();
                    // ACTION_VIEW lets the system pick an app for the returned URI. The screen
                    // then closes itself through the back dispatcher rather than finish().
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);

                    getOnBackPressedDispatcher().onBackPressed();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    AppErrorManager.getInstance().errorManager(throwable);
                }
            }).start(getOwner());
        });
        // Declining sends no request, so the client receives nothing from this screen.
        binding.itemDecline.setOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
        // The buttons are wired before this request, so they work whether or not the details ever
        // arrive.
        addGetServiceData(binding, client_id);
    }

    private void addGetServiceData(ServiceConsentScreenBinding binding, String client_id) {
        new GetServiceDetailsObs(client_id, new BaseObs.BaseObsCallback<ClientApplicationResponse>() {
            @Override
            public void onSuccess(ClientApplicationResponse response) {
                // Only the first result is shown. A null or empty list leaves the title,
                // description and image as the layout defines them.
                ClientApplication clientApplication = (response.getResults() == null || response.getResults().isEmpty()) ? null : response.getResults().get(0);
                if (clientApplication != null) {
                    // The client's name fills the placeholder in the localized string resource.
                    binding.itemTitle.setText(String.format(Locale.getDefault(), getString(R.string.profile_service_wants_to_access_data), clientApplication.getName()));
                    binding.itemDescription.setText(clientApplication.getDescription());
                    AppImage.INSTANCE.image(clientApplication.getLogo(), binding.itemImage, false);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    @Override
    protected void onBundle(Bundle bundle) {

    }
}
