/*
 * Shows one ConnectableService's logo and description. When the connect button is pressed, it asks
 * ServiceConnectionCreateObserver to start a connection and opens the URL from the response with
 * an ACTION_VIEW intent. The service travels as JSON: openScreen writes it under
 * "connectableService" with AppGson, and onBundle parses the same key back into
 * connectableService, which setContent and the button handler read.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.ConnectableService;
import com.peltania.logic.models.ServiceConnectionCreateResponse;
import com.peltania.logic.models.post.ServiceConnectionCreatePost;
import com.peltania.logic.observers.api.ServiceConnectionCreateObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.image.AppImageLoad;
import com.google.gson.Gson;

public class ServiceConfirmationScreen extends BaseScreen {

  @BindView(R.id.service_logo)
  AppCompatImageView serviceLogo;

  @BindView(R.id.service_description)
  TextView serviceDescription;

  @BindView(R.id.button_connect)
  AppCompatButton buttonConnect;

  /**
   * Null until onBundle parses it; setContent and the connect handler dereference it without a
   * check, so it must be set before onCreate reaches setContent.
   */
  ConnectableService connectableService;

  @Override
  public void onBundle(Bundle bundle) {
    // A null bundle leaves connectableService unchanged.
    if (bundle != null) {
      String stringService = bundle.getString("connectableService");

      Gson gson = AppGson.getInstance().getGson();
      // Parses with the shared Gson from AppGson, matching the objectToJson call used by
      // openScreen.
      connectableService = gson.fromJson(stringService, ConnectableService.class);
    }
  }

  public static void openScreen(AppCompatActivity activity, ConnectableService service) {
    if (activity != null) {
      Intent intent = new Intent(activity, ServiceConfirmationScreen.class);
      intent.putExtra("connectableService", AppGson.getInstance().objectToJson(service));
      activity.startActivity(intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.service_confirmation_screen);
    ButterKnife.bind(this);

    addInitActionBar();
    setContent();

    buttonConnect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Unlike the post in ProfileServicesScreen, this one carries the service's name, code and
        // scope and no state.
        ServiceConnectionCreatePost post = new ServiceConnectionCreatePost();
        post.setName(connectableService.getName());
        post.setCode(connectableService.getCode());
        post.setScope(connectableService.getScope());

        new ServiceConnectionCreateObserver(post,
                new UserInterfaceCallback<ServiceConnectionCreateResponse>() {
                  @Override
                  public void onLoadStart() {
                    Log.e("loadStart", "");
                  }

                  @Override
                  public void onLoadDone() {
                    Log.e("loadDone", "");
                  }

                  @Override
                  public void onSuccess(ServiceConnectionCreateResponse response) {
                    String url = response.getUrl();
                    // ACTION_VIEW lets the system pick an app for the URL, such as a browser,
                    // while this screen stays on the back stack.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                  }

                  @Override
                  public void onFailure(Throwable throwable) {
                    onShowError(throwable);
                  }
                }).startObserver();
      }
    });
  }

  private void addInitActionBar() {
    setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
  }

  /**
   * Loads the logo with AppImageLoad, passing the same null and false arguments the list rows use,
   * and shows the description as plain text.
   */
  private void setContent(){
    AppImageLoad.getInstance().image(
            connectableService.getLogo(),
            serviceLogo,
            null,
            false);

    serviceDescription.setText(connectableService.getDescription());
  }

}
