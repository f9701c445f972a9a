/*
 * Lists the services the user can still connect and starts connecting one. It fetches connectable
 * services with a loader, drops those already marked connected, and shows the rest in a one-column
 * grid. An empty list, or one with nothing left to connect, ends in a non-cancelable dialog whose
 * OK button goes back. Tapping a service opens a confirm dialog, and confirming posts a create
 * request, then opens the returned URL in an outside viewer. Leaving by back goes through the back
 * callback, which returns RESULT_OK with the launching intent.
 */
package com.peltania.gui.screen.profile.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.ServiceConfirmContentBinding;
import com.peltania.databinding.ServicesScreenBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.dialogs.AppLoader;
import com.peltania.gui.screen.profile.services.adapter.ConnectableServicesAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ConnectableService;
import com.peltania.logic.models.ConnectableServiceResponse;
import com.peltania.logic.models.ServiceCreateResponse;
import com.peltania.logic.models.post.ServiceCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetConnectableServicesObs;
import com.peltania.logic.server.obs.ServiceCreateObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.image.AppImage;

import java.util.ArrayList;
import java.util.List;

public class ServicesScreen extends BaseScreen<ServicesScreenBinding, BaseViewModel> {

    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ServicesScreen.class);
        getIntentContext().startActivity(intent);
    }

    /**
     * Returns the intent without starting it, so a caller can launch it for a result and receive
     * the RESULT_OK set on back.
     */
    public static Intent getOpenScreen() {
        return new Intent(getIntentContext(), ServicesScreen.class);
    }

    @Override
    protected ServicesScreenBinding getView(LayoutInflater inflaterIn) {
        return ServicesScreenBinding.inflate(inflaterIn);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ServicesScreenBinding view, BaseViewModel viewModel) {
        addActionBar(view.toolbarApp.toolbar, getString(R.string.profile_services_type_text));
        addGetData(view);
        // Registered with this activity as owner and enabled from the start, so back presses,
        // including those sent from the dialogs below, set the result before finishing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The original launching intent is sent back unchanged as the result data.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onBundle(Bundle bundle) {


    }

    private void addGetData(@NonNull ServicesScreenBinding view) {
        new GetConnectableServicesObs( new BaseObs.BaseObsCallback<ConnectableServiceResponse>() {
            @Override
            public void onStart() {
                // The loader shown here is hidden again in onDone.
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ConnectableServiceResponse connectableServiceResponse) {
                final List<ConnectableService> listItems;
                // A null results list is treated like an empty one, so both reach the no-service
                // dialog.
                if (connectableServiceResponse.getResults() != null){
                    listItems = connectableServiceResponse.getResults();
                }else {
                    listItems = new ArrayList<>();
                }
                if (listItems.isEmpty()){
                    AppDialogs.getInstance()
                            .general(getString(R.string.no_service_available_title),
                                    getString(R.string.no_service_available_text))
                            .withCancelable(false)
                            .withPositiveButtonListener(getString(R.string.button_ok), () -> {
                                // Goes back through the dispatcher rather than calling finish(),
                                // so the callback registered in onScreenReady still sets the
                                // result.
                                getOnBackPressedDispatcher().onBackPressed();
                            }).show();
                    return;
                }

                // This is a second, distinct empty case; for example, three services that are all
                // connected pass the check above but end here with the all-connected dialog.
                final List<ConnectableService> filteredServices = getFilterConnectedServices(listItems);
                if (filteredServices.isEmpty()){
                    AppDialogs.getInstance()
                            .general(getString(R.string.all_available_services_connected_title),
                                    getString(R.string.all_available_services_connected_text))
                            .withCancelable(false)
                            .withPositiveButtonListener(getString(R.string.button_ok), () -> {
                                getOnBackPressedDispatcher().onBackPressed();
                            }).show();
                    return;
                }


                addPopulateData(view, filteredServices);
            }

            @Override
            public void onFailure(Throwable codeException) {
                AppErrorManager.getInstance().errorManager(codeException);
            }
        }).start(getOwner());
    }

    private void addPopulateData(@NonNull ServicesScreenBinding view,
                                 List<ConnectableService> listItems) {
        final RecyclerView recyclerView = view.recyclerView;
        // The first load sets the layout manager, a 16dp spacing decoration and the adapter; later
        // loads reuse the adapter and only push the new list, so the decoration is not added
        // twice.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.Companion.getInstance(), 1));
            recyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(
                            1, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new ConnectableServicesAdapter(getOwner(), listItems, new BaseSelectListener<ConnectableService>() {
                @Override
                public void onSelect(ConnectableService item) {
                    addConfirmService(item);
                }
            }));
        } else {
            // The cast holds because this method is the only place in this class that sets the
            // adapter.
            ConnectableServicesAdapter servicesAdapter = (ConnectableServicesAdapter) recyclerView.getAdapter();
            servicesAdapter.onUpdate(listItems);
        }
        addShowNoDataCheck(listItems);
    }

    /**
     * Builds a new list in the original order, keeping each service whose connected flag, read
     * through BooleanUtils, is false; for example, A connected, B and C not, gives B then C. The
     * input list is not changed.
     */
    private List<ConnectableService> getFilterConnectedServices(List<ConnectableService> listItems) {
        final List<ConnectableService> filteredServices = new ArrayList<>();
        for (ConnectableService connectableService : listItems) {
            if (!BooleanUtils.read(connectableService.getConnected())) {
                filteredServices.add(connectableService);
            }
        }
        return filteredServices;
    }

    private void addConfirmService(ConnectableService item) {
        // The request body copies only name, code and scope from the chosen service and is built
        // before the dialog, so each Connect tap sends the same values.
        final ServiceCreate create = new ServiceCreate();
        create.setName(item.getName());
        create.setCode(item.getCode());
        create.setScope(item.getScope());

        final ServiceConfirmContentBinding binding = ServiceConfirmContentBinding.inflate(getLayoutInflater());
        // The title and text are empty because the inflated confirm view carries the content,
        // which is bound in the show callback once the dialog exists.
        AppDialogs.getInstance()
                .general("", "")
                .withView(binding.getRoot())
                .show(dialog -> {
                    AppImage.INSTANCE.image(item.getLogo(), binding.itemLogo,false);
                    binding.itemDescription.setText(item.getDescription());


                    binding.buttonConnect.setOnClickListener(v -> {

                        // The dialog is dismissed while allowing state loss before the request
                        // starts, so it still closes if the activity state was already saved.
                        dialog.dismissAllowingStateLoss();
                        new ServiceCreateObs(create, new BaseObs.BaseObsCallback<ServiceCreateResponse>() {
                            // The loader is fetched when this callback is created, so onStart and
                            // onDone show and close the same instance.
                            private final AppLoader loader = AppLoader.getInstance().getLoader();

                            @Override
                            public void onStart() {
                                loader.show();
                            }
                            @Override
                            public void onDone() {
                                loader.close();
                            }

                            @Override
                            public void onSuccess(ServiceCreateResponse s) {
                                String url = s.getUrl();
                                // The returned URL is opened with ACTION_VIEW, handing the
                                // connection step to whichever app handles it while this screen
                                // stays open behind it.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(i);
                            }

                            @Override
                            public void onFailure(Throwable codeException) {
                                AppErrorManager.getInstance().errorManager(codeException);
                            }
                        }).start(getOwner());
                    });
                });
    }
}
