/*
 * Shows a consent screen on which the user authorizes or declines a client application's access
 * request. The request arrives either as a JSON bundle extra written by openScreen or as a
 * custom-scheme deeplink parsed in handleDeeplink. onCreate binds the views and resolves the
 * request, and it closes the screen when there is none. It then wires the two buttons and loads
 * the client's name, description and logo by client id. Authorizing posts the request with allow
 * set to true and opens the redirect URI the server returns, while declining simply leaves the
 * screen.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.AuthorizeConnectionPost;
import com.peltania.logic.models.ClientApplication;
import com.peltania.logic.models.ClientApplicationResponse;
import com.peltania.logic.models.ExtraServiceNotification;
import com.peltania.logic.models.PostAuthorizeConnectionResponse;
import com.peltania.logic.observers.api.GetClientApplicationObserver;
import com.peltania.logic.observers.api.PostAuthorizeConnectionObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;

public class ServiceConsentScreen extends BaseScreen {

    @BindView(R.id.button_authorize)
    AppCompatButton button_authorize;

    @BindView(R.id.button_decline)
    AppCompatButton button_decline;

    @BindView(R.id.serviceImage)
    AppCompatImageView serviceImage;

    @BindView(R.id.label_title)
    AppCompatTextView labelTitle;

    @BindView(R.id.label_description)
    AppCompatTextView labelDescription;


    // Authorization request data, from the bundle or from a deeplink
    ExtraServiceNotification extraServiceNotification;
    Boolean allow;


    public ServiceConsentScreen() {

    }

    /**
     * Passes the request as JSON under the EXTRA_SERVICE key, the same key onBundle reads back; a
     * null activity makes this do nothing.
     */
    public static void openScreen(AppCompatActivity compatActivity, ExtraServiceNotification extraServiceNotification) {
        if (compatActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_SERVICE", AppGson.getInstance().objectToJson(extraServiceNotification));

            Intent intent = new Intent(compatActivity, ServiceConsentScreen.class);
            intent.putExtras(bundle);
            compatActivity.startActivity(intent);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // Rebuilds the request from the JSON that openScreen stored under the matching key.
            extraServiceNotification = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SERVICE"), ExtraServiceNotification.class);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_consent_screen);
        ButterKnife.bind(this);

        addInitActionBar();

        // When the deeplink is complete it replaces whatever request the field already held, so a
        // valid link takes precedence over bundle data.
        handleDeeplink();
        // Neither the bundle nor a complete consent deeplink gave a request: nothing to consent to
        if (extraServiceNotification == null) {
            finish();
            return;
        }


        button_authorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies all six request parameters unchanged; code challenge and its method may
                // be null for a deeplink request, since handleDeeplink does not require them.
                final AuthorizeConnectionPost authorize = new AuthorizeConnectionPost();
                authorize.setAllow(true);
                authorize.setClientId(extraServiceNotification.getClient_id());
                authorize.setResponseType(extraServiceNotification.getResponse_type());
                authorize.setRedirectUri(extraServiceNotification.getRedirect_uri());
                authorize.setCodeChallenge(extraServiceNotification.getCode_challenge());
                authorize.setCodeChallengeMethod(extraServiceNotification.getCode_challenge_method());
                authorize.setScope(extraServiceNotification.getScope());


                new PostAuthorizeConnectionObserver(authorize, extraServiceNotification.getClient_id(), new UserInterfaceCallback<PostAuthorizeConnectionResponse>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadDone() {

                    }

                    @Override
                    public void onSuccess(PostAuthorizeConnectionResponse data) {
                        // The server decides where to go next: its redirect URI is opened with
                        // ACTION_VIEW, so whatever app handles that URI receives the result, and
                        // this screen is then left through the back action.
                        String redirectUri = data.getRedirect_uri();

                        Uri uri = Uri.parse(redirectUri);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        ServiceConsentScreen.this.onBackPressed();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure the screen stays open, so the user can press authorize again.
                        onShowError(error);
                    }
                }).startObserver();


            }
        });


        button_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceConsentScreen.this.onBackPressed();
            }
        });

        // Only reached with a non-null request, because of the early finish above.
        setServiceData(extraServiceNotification.getClient_id());

    }


    private void addInitActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar, "", true);
    }

    private void setServiceData(String client_id) {

        new GetClientApplicationObserver(client_id, new UserInterfaceCallback<ClientApplicationResponse>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadDone() {

            }

            @Override
            public void onSuccess(ClientApplicationResponse data) {
                // An unknown client id gives no result; the layout's default text stays
                if (data.getResults() == null || data.getResults().isEmpty()) {
                    return;
                }

                // Only the first matching application is shown; any further results are ignored.
                ClientApplication clientApplication = data.getResults().get(0);

                // The name plus a space is prefixed to the localized wants_to_access_data text, so
                // a client named Notes gives "Notes " followed by that string.
                String text = clientApplication.getName() + " ";
                labelTitle.setText(String.format("%s%s", text, getString(R.string.wants_to_access_data)));
                labelDescription.setText(clientApplication.getDescription());

                AppImageLoad.getInstance().image(clientApplication.getLogo(), serviceImage, null, false);

            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).startObserver(this);


    }

    private void handleDeeplink() {
        Intent newIntent = getIntent();

        // Only intents carrying a data URI can be deeplinks
        if (newIntent != null && newIntent.getData() != null) {

            Uri uri = newIntent.getData();

            String scheme = uri.getScheme();
            System.out.println(scheme);

            // Scheme, host and path must all match exactly; a path of "/consent" without the
            // trailing slash, for example, is not taken as a consent deeplink and leaves the field
            // unchanged.
            if (scheme.equals("footbar")) {

                String host = uri.getHost();
                String path = uri.getPath();

                if (host.equals("service") && path.equals("/consent/")) {
                    // This is a deeplink to the consent screen
                    String responseType = uri.getQueryParameter("response_type");
                    String codeChallenge = uri.getQueryParameter("code_challenge");
                    String codeChallengeMethod = uri.getQueryParameter("code_challenge_method");
                    String client_id = uri.getQueryParameter("client_id");
                    String redirectUri = uri.getQueryParameter("redirect_uri");
                    String scope = uri.getQueryParameter("scope");

                    // code_challenge and code_challenge_method are optional here; a link missing
                    // any of the four checked parameters is ignored, and the screen falls back to
                    // the bundle data or closes if there is none.
                    if (responseType != null && client_id != null && redirectUri != null && scope != null) {
                        // All required parameters are present
                        extraServiceNotification = new ExtraServiceNotification(responseType, codeChallenge, codeChallengeMethod, client_id, redirectUri, scope);
                        allow = true;
                    }
                }
            }
        }
    }
}
