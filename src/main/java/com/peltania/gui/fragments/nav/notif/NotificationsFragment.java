/*
 * Shows the user's notification list. When the fragment is ready it asks the server for
 * notifications, with a loading indicator around the request. It drops entries whose click action
 * is OPEN_INTERVIEW and then either fills the existing adapter or builds the list on the first
 * load. Selecting a row marks it read in the local list, refreshes that row, tells the server, and
 * then runs the notification's action. After each load the empty-state check runs on the filtered
 * list.
 */
package com.peltania.gui.fragments.nav.notif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.config.NotificationType;
import com.peltania.databinding.NotificationsFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.nav.notif.adapter.NotificationsAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Notification;
import com.peltania.logic.models.NotificationsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetNotificationsObs;
import com.peltania.logic.server.obs.NotificationMarkAsReadObs;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class NotificationsFragment extends BaseFragment<NotificationsFragmentBinding, BaseViewModel> {

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }


    @Override
    protected NotificationsFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return NotificationsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }


    /**
     * Data is loaded only once, when the base fragment reports that the binding and view model are
     * ready.
     */
    @Override
    protected void onFragmentReady(NotificationsFragmentBinding binding, BaseViewModel viewModel) {
        addGetData(binding);
    }


    private void addGetData(NotificationsFragmentBinding binding) {
        // onStart and onDone wrap the request with the loader, and errors go to the shared error
        // manager without touching the list.
        new GetNotificationsObs(new BaseObs.BaseObsCallback<NotificationsResponse>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(NotificationsResponse object) {
                // A missing result set becomes a new mutable list, so the removeIf filter that
                // follows can run on it, and an empty list still reaches the no-data check.
                addPopulateData(binding, object.getResults() != null ? object.getResults() : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable e) {
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }

    private void addPopulateData(NotificationsFragmentBinding binding, List<Notification> data) {
        // Filter out notifications with OPEN_INTERVIEW click action
        data.removeIf(notification -> "OPEN_INTERVIEW".equals(notification.getClickAction()));

        RecyclerView recyclerView = binding.recyclerView;

        // The layout manager, item decoration and adapter are set only when the RecyclerView has
        // no adapter yet, so a later load does not stack decorations; later loads only pass the
        // new list to onUpdate.
        Optional.ofNullable(recyclerView.getAdapter())
                .ifPresentOrElse(adapter -> ((NotificationsAdapter) recyclerView.getAdapter()).onUpdate(data), () -> {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                    // A single column with zero spacing, laid out as a grid.
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(0.0f), false));
                    recyclerView.setAdapter(new NotificationsAdapter(getOwner(), data, new BaseSelectListener<Notification>() {
                        @Override
                        public void onSelect(Notification object) {
                            // The read flag is set on the shared list item before the row is
                            // refreshed, so the holder draws it with the read color.
                            object.setRead(true);
                            ((NotificationsAdapter) recyclerView.getAdapter()).onUpdate(object, data.indexOf(object));
                            // The mark-as-read request is started with a null callback, so its
                            // result and any failure are ignored here.
                            new NotificationMarkAsReadObs(object.getId(), null).start(getOwner());

                            NotificationType.openAction(object);
                        }
                    }));
                });

        // Runs on both paths, with the already filtered list.
        addShowNoDataCheck(data);
    }

}
