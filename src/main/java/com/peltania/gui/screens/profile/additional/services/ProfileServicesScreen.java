/*
 * Lists the user's connected services in a single-column RecyclerView and opens ServicesListScreen
 * to add more. On creation it first sends any code and state extras to
 * ServiceConnectionCreateObserver, then fetches the connected services and installs the adapter.
 * connectedServicesList is the one list shared with ConnectedServicesAdapter: the fetch appends to
 * it, the adapter removes from it, and a reload clears it before fetching again.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.ConnectedService;
import com.peltania.logic.models.ConnectedServicesResponse;
import com.peltania.logic.models.ServiceConnectionCreateResponse;
import com.peltania.logic.models.post.ServiceConnectionCreatePost;
import com.peltania.logic.observers.api.GetConnectedServicesObserver;
import com.peltania.logic.observers.api.ServiceConnectionCreateObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;

import java.util.ArrayList;
import java.util.List;

public class ProfileServicesScreen extends BaseScreen {

  @BindView(R.id.services_connect)
  View servicesConnect;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /**
   * Passed by reference to the adapter, so removals made by the adapter show up here too.
   */
  ArrayList<ConnectedService> connectedServicesList = new ArrayList<>();

  @Override
  public void onBundle(Bundle bundle) {

  }

  /**
   * code, state and scope are put under the same keys that onCreate reads; null values are put as
   * they are.
   */
  public static void openScreen(AppCompatActivity activity, String code, String state, String scope) {
    if (activity != null) {
      Intent intent = new Intent(activity, ProfileServicesScreen.class);
      intent.putExtra("code", code);
      intent.putExtra("state", state);
      intent.putExtra("scope", scope);
      activity.startActivity(intent);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profile_services_screen);
    ButterKnife.bind(this);

    addInitActionBar();

    servicesConnect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ServicesListScreen.openScreen(ProfileServicesScreen.this);
      }
    });

    Intent intent = getIntent();
    if (intent != null) {
      String code = intent.getStringExtra("code");
      String state = intent.getStringExtra("state");
      // Only a pair of code and state triggers a connection request; scope may be absent.
      if (code != null && state != null) {
        String scope = intent.getStringExtra("scope");
        handleCallbackCode(code, state, scope);
      }
    }

    // Whichever of the two addPopulateData calls runs first creates the adapter; the other only
    // updates it with the same list.
    addConnectedServices();
    addPopulateData(recyclerView, connectedServicesList);
  }

  private void addInitActionBar() {
    setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
  }

  /**
   * Creates and configures the adapter on the first call and afterwards only swaps its list, so
   * repeated calls add no extra item decorations. It then hides the loader and toggles the no-data
   * view for itemList.
   */
  private void addPopulateData(RecyclerView recyclerView, List<ConnectedService> itemList) {
    if (recyclerView != null) {
      if (recyclerView.getAdapter() == null) {
        // One span gives a single column; the decoration is given a spacing of 0 dp.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppApplication.getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView
                .addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(0), false));
        recyclerView.setAdapter(new ConnectedServicesAdapter(itemList));
      } else {
        ((ConnectedServicesAdapter) recyclerView.getAdapter())
                .onUpdate(itemList);
      }
      onHideLoad();
      onShowOrHideNoData(itemList);
    }
  }

  private void addConnectedServices() {
    new GetConnectedServicesObserver(
            new UserInterfaceCallback<ConnectedServicesResponse>() {
              @Override
              public void onLoadStart() {

              }

              @Override
              public void onLoadDone() {
              }

              @Override
              public void onSuccess(ConnectedServicesResponse response) {
                // Appends rather than replaces, which is why reloadConnectedServices clears first;
                // for example, three services fetched twice without a clear would give six rows.
                connectedServicesList.addAll(response.getResults());
                addPopulateData(recyclerView, connectedServicesList);
              }

              @Override
              public void onFailure(Throwable throwable) {
                onShowError(throwable);
              }
            }).startObserver(this);
  }

  /**
   * Sends the code and state received with the intent as a new connection. On success it waits 100
   * ms on the main looper, then reloads the list and shows a confirmation toast.
   */
  private void handleCallbackCode(String code, String state, String scope) {
    ServiceConnectionCreatePost post = new ServiceConnectionCreatePost();
    post.setState(state);
    post.setCode(code);
    // A null or empty scope is left unset on the post.
    if (scope != null && !scope.isEmpty()) {
      post.setScope(scope);
    }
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
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    reloadConnectedServices();
                    Toast.makeText(getApplicationContext(), R.string.profile_services_connected, Toast.LENGTH_SHORT).show();
                  }
                }, 100);
              }

              @Override
              public void onFailure(Throwable throwable) {
                onShowError(throwable);
              }
            }).startObserver();
  }

  private void reloadConnectedServices() {
    // Clearing and notifying before the fetch empties the visible list at once, so the refetched
    // results are not appended to the old rows.
    connectedServicesList.clear();
    if (recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().notifyDataSetChanged();
    }
    addConnectedServices();
  }

}
