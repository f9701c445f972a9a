/*
 * Fetches the user's notifications when the fragment becomes ready and shows them in a
 * single-column list. It also logs a view event to Intercom. The fetch callback drives the loader,
 * the error display and addPopulateData, which builds the list on the first result and updates the
 * existing adapter on any later one.
 */
package com.peltania.gui.fragments.menu.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.fragments.menu.notifications.adapter.NotificationsAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.Notification;
import com.peltania.logic.observers.api.GetNotificationsObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;

import io.intercom.android.sdk.Intercom;

import java.util.List;

public class NotificationsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.notifications_fragment, container, false);
    }


    @Override
    public void onGetBundleExtra(Bundle extra) { }

    @Override
    public void onInitActionBar(View view) { }

    @Override
    public void onInitComponents(View view) { }

    @Override
    public void onFragmentReady() {
        addGetData();
        // The event is logged right after the fetch starts, without waiting for it to succeed, so
        // it counts every time the screen becomes ready.
        Intercom.client().logEvent("on_notif_view");
    }

    private void addGetData() {
        new GetNotificationsObserver(new UserInterfaceCallback<List<Notification>>() {
            @Override
            public void onLoadStart() {
                onShowLoad(true);
            }

            @Override
            public void onLoadDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(List<Notification> items) {
                addPopulateData(getRecyclerView(), items);
            }

            @Override
            public void onFailure(Throwable throwable) {
                onShowError(throwable);
            }
        }).startObserver(this);
    }

    /**
     * Results are ignored when the fragment is no longer added or the list view is not bound, so a
     * fetch that finishes late does not touch a detached view.
     */
    private void addPopulateData(RecyclerView recyclerView, List<Notification> items) {
        if (isAdded() && recyclerView != null) {
            // The layout manager, the zero-pixel spacing decoration and the adapter are set only
            // once, when no adapter is attached yet. Later results go to the adapter's onUpdate
            // instead, so decorations do not pile up.
            if (recyclerView.getAdapter() == null) {
                int spanCount = 1;
                recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), spanCount));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ConvertUtils.dp2px(0), false));
                recyclerView.setAdapter(new NotificationsAdapter(items));
            } else {
                ((NotificationsAdapter) recyclerView.getAdapter()).onUpdate(items);
            }
            // The empty-state view is toggled on both the first load and later updates, based on
            // the list just received.
            onShowOrHideNoData(items);
        }
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
