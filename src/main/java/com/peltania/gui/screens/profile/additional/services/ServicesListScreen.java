/*
 * Shows the services the user has not yet connected in a one-column list, and tapping one opens
 * the confirmation screen for that service. onCreate binds the views, sets up the toolbar, then
 * starts an observer whose success callback chooses one of three outcomes. If the response has no
 * results, a "no services" dialog is shown. If every result is already connected, an "all
 * connected" dialog is shown. Otherwise the list is filled. Both dialogs can only be closed with
 * OK, which leaves the screen, and a failed load is passed to onShowError.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.ConnectableService;
import com.peltania.logic.models.ConnectableServiceResponse;
import com.peltania.logic.observers.api.GetConnectableServiceObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.brasator.fancydialogslib.FancyBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ServicesListScreen extends BaseScreen {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the unconnected services from successful loads; onSuccess appends with addAll and this
     * class never clears it.
     */
    ArrayList<ConnectableService> connectableServicesList = new ArrayList<>();

    public ServicesListScreen() {

    }

    /**
     * A null activity makes this a no-op, so nothing is started.
     */
    public static void openScreen(AppCompatActivity compatActivity) {
        if (compatActivity != null) {
            Intent intent = new Intent(compatActivity, ServicesListScreen.class);
            compatActivity.startActivity(intent);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_list_screen);
        ButterKnife.bind(this);

        addInitActionBar();

        // The loading start and done callbacks are left empty; the observer is handed this screen
        // through startObserver.
        new GetConnectableServiceObserver(new UserInterfaceCallback<ConnectableServiceResponse>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadDone() {

            }

            @Override
            public void onSuccess(ConnectableServiceResponse data) {
                // Example: 3 results with 2 connected leave 1 item, so the list is shown; if all 3
                // are connected the list stays empty and the all-connected dialog appears.
                List<ConnectableService> dataConnectableService = data.getResults();

                // An empty response and a response with only connected services get different
                // dialogs, so the check runs before filtering.
                if (dataConnectableService.isEmpty())
                    showNoServices();
                else {

                    List<ConnectableService> filteredConnectableServices = filterConnectedServices(dataConnectableService);
                    connectableServicesList.addAll(filteredConnectableServices);

                    // The accumulated list is tested, not just the filtered batch, after the new
                    // items are added.
                    if (connectableServicesList.isEmpty())
                        showAllServicesConnected();
                    else
                        addPopulateData(recyclerView, connectableServicesList);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }
        }).startObserver(this);
    }


    private void addInitActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar, "", true, R.drawable.android_close_black_24);
    }


    /**
     * A null recyclerView skips everything, including hiding the load indicator.
     */
    private void addPopulateData(RecyclerView recyclerView, List<ConnectableService> items) {
        if (recyclerView != null) {
            // Only the first call installs the layout manager, the zero-spacing decoration and the
            // adapter. Later calls hand the items to the existing adapter's onUpdate, so the
            // decoration is not stacked.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(0), false));

                recyclerView.setAdapter(new ConnectableServicesAdapter(items, new ConnectableServicesAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(ConnectableService item) {
                        // The tapped service is passed on to the confirmation screen.
                        ServiceConfirmationScreen.openScreen(ServicesListScreen.this, item);
                    }
                }));
            } else {
                ConnectableServicesAdapter connectableServicesAdapter = (ConnectableServicesAdapter) recyclerView.getAdapter();
                connectableServicesAdapter.onUpdate(items);
            }

            // Runs after the adapter holds the items, then shows or hides the empty state for that
            // same list.
            onHideLoad();
            onShowOrHideNoData(items);
        }
    }

    /**
     * Returns a new list in the input's order holding only services whose isConnected is false;
     * the input list is left unchanged.
     */
    private List<ConnectableService> filterConnectedServices(List<ConnectableService> services) {
        List<ConnectableService> filteredList = new ArrayList<>();
        for (ConnectableService service : services) {
            if (!service.isConnected()) {
                filteredList.add(service);
            }
        }
        return filteredList;
    }

    /**
     * The dialog is created with the application's stored activity but shown on the top activity's
     * fragment manager, which must be an AppCompatActivity because of the cast.
     */
    public void showNoServices() {

        FancyBottomDialog dialog = FancyBottomDialog.newInstance(AppApplication.getCompactActivity());

        dialog.setTitle(AppApplication.getContext().getString(R.string.no_service_available_title));
        dialog.setMessage(AppApplication.getContext().getString(R.string.no_service_available_text));

        dialog.setPositiveButton(AppApplication.getContext().getString(R.string.button_ok), new FancyBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(View view) {
                // OK closes this screen through onBackPressed, since an empty list has nothing
                // left to show.
                ServicesListScreen.this.onBackPressed();
            }
        });

        // Non-cancelable, so OK is the only way out and the user always leaves the screen.
        dialog.setIsCancelable(false);
        AppDialogs.getInstance().addStandardStyle(dialog);
        dialog.show(((AppCompatActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), dialog.getTag());
    }


    /**
     * Same flow as showNoServices, differing only in the title and message strings.
     */
    public void showAllServicesConnected() {

        FancyBottomDialog dialog = FancyBottomDialog.newInstance(AppApplication.getCompactActivity());

        dialog.setTitle(AppApplication.getContext().getString(R.string.all_available_services_connected_title));
        dialog.setMessage(AppApplication.getContext().getString(R.string.all_available_services_connected_text));

        dialog.setPositiveButton(AppApplication.getContext().getString(R.string.button_ok), new FancyBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(View view) {
                ServicesListScreen.this.onBackPressed();
            }
        });

        dialog.setIsCancelable(false);
        AppDialogs.getInstance().addStandardStyle(dialog);
        dialog.show(((AppCompatActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), dialog.getTag());
    }
}
