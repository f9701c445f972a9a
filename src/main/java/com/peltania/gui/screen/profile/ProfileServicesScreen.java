/*
 * Lists the user's connected external services, lets the user disconnect one, and completes a new
 * connection when opened with callback values. openScreen and getOpenScreen carry code, state and
 * scope extras. When these are present, onScreenReady posts them to the server after starting the
 * first list request, and refetches once that succeeds. The items field is the one list the
 * adapter is built on, and every fetch or removal rewrites it. addPopulateData creates the adapter
 * on the first data and afterwards only pushes updates. Returning from the services picker also
 * triggers a silent refetch.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.ProfileServicesScreenBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.profile.services.ServicesScreen;
import com.peltania.gui.screen.profile.services.adapter.ConnectedServicesAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ConnectedService;
import com.peltania.logic.models.ConnectedServicesResponse;
import com.peltania.logic.models.ServiceCreateResponse;
import com.peltania.logic.models.post.ServiceCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetConnectedServicesObs;
import com.peltania.logic.server.obs.ServiceCreateObs;
import com.peltania.logic.server.obs.ServiceDestroyObs;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ProfileServicesScreen extends BaseScreen<ProfileServicesScreenBinding, BaseViewModel> {

    /**
     * Shared backing list. It is replaced wholesale on each successful fetch and shrunk in place
     * on disconnect, then handed to the adapter again.
     */
    private final List<ConnectedService> items = new ArrayList<>();

    /**
     * Starts this screen from the base class's intent context. Passing three nulls, as the
     * settings screen does, makes addHandleCallbackCode send no create request.
     */
    public static void openScreen(String code, String state, String scope) {
        getIntentContext().startActivity(
                new Intent(getIntentContext(), ProfileServicesScreen.class)
                        .putExtra("code", code)
                        .putExtra("state", state)
                        .putExtra("scope", scope));
    }

    /**
     * Builds the same intent as openScreen but does not start it, so the caller decides how to
     * launch it.
     */
    public static Intent getOpenScreen(String code, String state, String scope) {
        return new Intent(getIntentContext(), ProfileServicesScreen.class)
                .putExtra("code", code)
                .putExtra("state", state)
                .putExtra("scope", scope);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    @Override
    protected ProfileServicesScreenBinding getView(LayoutInflater layoutInflater) {
        return ProfileServicesScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onScreenReady(ProfileServicesScreenBinding binding, BaseViewModel model) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.profile_settings_services));
        // Only this first fetch shows the loader; later refetches pass false and run silently.
        addConnectedServices(binding, true);
        // Runs right after the list request is started, so the create call and the first fetch can
        // be in flight together. A successful create schedules its own refetch.
        addHandleCallbackCode(binding, getIntent());
        // Whatever result code the picker returns, the list is refetched without the loader once
        // the asynchronous network check calls back.
        binding.servicesConnect.setOnClickListener(v -> this.startActivityForResult(
                ServicesScreen.getOpenScreen(),
                (resultCode, data) -> NetworkUtils.isAvailableAsync(isAvailable ->
                        this.addConnectedServices(binding, false)
                )
        ));
    }

    /**
     * showLoad decides both the show in onStart and the hide in onDone, so the loader is always
     * shown and hidden as a pair or not at all.
     */
    private void addConnectedServices(ProfileServicesScreenBinding binding, boolean showLoad) {
        new GetConnectedServicesObs(new BaseObs.BaseObsCallback<ConnectedServicesResponse>() {

            @Override
            public void onStart() {
                // Wrapping the Boolean in an Optional and filtering on itself runs onShowLoad only
                // when showLoad is true.
                Optional.of(showLoad).filter(it -> it).ifPresent(it -> onShowLoad());
            }

            @Override
            public void onDone() {
                Optional.of(showLoad).filter(it -> it).ifPresent(it -> onHideLoad());
            }

            @Override
            public void onSuccess(ConnectedServicesResponse it) {
                // A null result list is treated as empty, so the screen then shows no services
                // instead of keeping stale entries.
                items.clear();
                items.addAll(it.getResults() != null ? it.getResults() : new ArrayList<>());
                addPopulateData(binding, items);
            }

            @Override
            public void onFailure(Throwable e) {
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }

    /**
     * The first call builds a one-column grid with 16dp spacing and an adapter over the passed
     * list. Later calls only go through onUpdate, so the layout manager and decoration are added
     * once and the spacing does not stack.
     */
    private void addPopulateData(ProfileServicesScreenBinding binding, List<ConnectedService> items) {
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(
                    new GridLayoutManager(AppApplication.Companion.getInstance(), 1));

            binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,
                    ConvertUtils.dp2px(16), true));

            binding.recyclerView.setAdapter(new ConnectedServicesAdapter(
                    getOwner(),
                    items,
                    new BaseSelectListener<ConnectedService>() {
                        @Override
                        public void onSelect(ConnectedService it) {
                            // Selecting an item is the only way a disconnect starts, and it goes
                            // through a confirmation dialog first.
                            addDisconnectService(binding, items, it);
                        }
                    }));
        } else {
            ((ConnectedServicesAdapter) binding.recyclerView.getAdapter()).onUpdate(items);
        }
    }

    /**
     * A create request is sent only when both code and state are non-null. For example, opening
     * from settings with three nulls skips the whole block.
     */
    private void addHandleCallbackCode(ProfileServicesScreenBinding binding, Intent intent) {
        String code = intent.getStringExtra("code");
        String state = intent.getStringExtra("state");
        String scope = intent.getStringExtra("scope");

        if (code != null && state != null) {
            ServiceCreate item = new ServiceCreate();
            item.setState(state);
            item.setCode(code);
            // An empty or null scope is sent as null rather than as an empty string.
            item.setScope(TextUtils.isEmpty(scope) ? null : scope);

            new ServiceCreateObs(item, new BaseObs.BaseObsCallback<ServiceCreateResponse>() {
                @Override
                public void onSuccess(ServiceCreateResponse response) {
                    // After a 300 ms delay on the main thread, the list is refetched without the
                    // loader and a confirmation toast is shown.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        addConnectedServices(binding, false);
                        Toast.makeText(getApplicationContext(),
                                R.string.profile_services_connected, Toast.LENGTH_SHORT).show();
                    }, 300);
                }

                @Override
                public void onFailure(Throwable e) {
                    AppErrorManager.getInstance().errorManager(e);
                }
            }).start(getOwner());
        }
    }

    private void addDisconnectService(ProfileServicesScreenBinding binding,
                                      List<ConnectedService> items,
                                      ConnectedService item) {

        AppDialogs.getInstance().general(
                getString(R.string.profile_disconnect_service_title),
                getString(R.string.profile_disconnect_service_text)
        ).withPositiveButtonListener(getString(R.string.button_validate), () -> {
            // The server key is the numeric id as text when it is non-zero, otherwise the service
            // name. For example, id 12 gives "12", while id 0 falls back to the name.
            String name = (item.getId() != 0) ? String.valueOf(item.getId()) : item.getName();
            new ServiceDestroyObs(name, new BaseObs.BaseObsCallback<retrofit2.Response<Void>>() {
                // The loader is taken once, when the callback object is created, so onStart and
                // onDone show and close the same instance.
                final AppLoader loader = AppLoader.getInstance().getLoader();

                @Override
                public void onStart() {
                    loader.show();
                }

                @Override
                public void onDone() {
                    loader.close();
                }

                @Override
                public void onSuccess(retrofit2.Response<Void> unused) {
                    // The entry is removed from the shared list and the adapter refreshed only if
                    // it is still found. If a refetch has meanwhile replaced the contents and it
                    // is not found, nothing changes here.
                    int indexOf = items.indexOf(item);
                    if (indexOf != -1) {
                        items.remove(indexOf);
                        addPopulateData(binding, items);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    AppErrorManager.getInstance().errorManager(e);
                }
            }).start(getOwner());

        }).withNegativeButtonListener(getString(R.string.button_cancel), null).show();
    }

}
