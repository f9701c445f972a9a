/*
 * Shows the followers of one user as a single-column list and reloads that list whenever a follow
 * change is posted on the app bus. newInstance stores the user id in the fragment's arguments, and
 * onBundle copies it into userId. onFragmentReady starts the first fetch with the loading
 * indicator and registers BusListener. Each fetch runs GetFollowersObs and passes its results to
 * addPopulateData. The first populate builds the RecyclerView, and later populates only refresh
 * the adapter.
 */
package com.peltania.gui.fragments.follow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.databinding.FollowersFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.follow.adapter.FollowAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.UserSocialResponse;
import com.peltania.logic.models.local.FollowAddOrDelete;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetFollowersObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowersFragment extends BaseFragment<FollowersFragmentBinding, BaseViewModel> {

    /**
     * Holds the id as the string stored in the arguments, and addGetData parses it to an int, so
     * "42" becomes 42. A null or empty value means no request is ever made.
     */
    private String userId;

    /**
     * The id is stored under "EXTRA_USER_ID", the same key onBundle reads it back from.
     */
    public static FollowersFragment newInstance(String userId) {
        return (FollowersFragment) new FragmentBridge.Builder(new FollowersFragment())
                .addExtra("EXTRA_USER_ID", userId)
                .build()
                .get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // A null bundle leaves userId null, so addGetData later returns without fetching.
        if (bundle != null) {
            userId = bundle.getString("EXTRA_USER_ID");
        }
    }

    @Override
    protected FollowersFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return FollowersFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(FollowersFragmentBinding binding, BaseViewModel model) {
        // Only this first load shows the loading indicator, because BusListener reloads pass false
        // so the list refreshes quietly.
        addGetData(binding, userId, true);

        AppBusProvider.Companion.getInstance()
                .registerBusListener(getOwner(), new BusListener());
    }

    /**
     * showLoad only decides whether onShowLoad and onHideLoad run around the request. The result
     * always goes through addPopulateData.
     */
    private void addGetData(FollowersFragmentBinding binding, String userId, boolean showLoad) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // A non-numeric id such as "abc" throws NumberFormatException here, before any request
        // starts.
        new GetFollowersObs(Integer.parseInt(userId), new BaseObs.BaseObsCallback<UserSocialResponse>() {
            @Override
            public void onStart() {
                // The Optional filter makes this equivalent to calling onShowLoad only when
                // showLoad is true.
                Optional.of(showLoad)
                        .filter(b -> b)
                        .ifPresent(b -> onShowLoad());
            }

            @Override
            public void onDone() {
                Optional.of(showLoad)
                        .filter(b -> b)
                        .ifPresent(b -> onHideLoad());
            }

            @Override
            public void onSuccess(UserSocialResponse response) {
                // Null results are replaced by an empty list, so the adapter always gets a list
                // and the no-data check still runs.
                addPopulateData(binding, response.getResults() != null ? response.getResults() : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the current list stays as it is, and the error goes to the shared
                // error manager.
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addPopulateData(FollowersFragmentBinding binding, List<UserSocial> response) {
        RecyclerView recyclerView = binding.recyclerView;
        // Setup happens only while no adapter is set, because adding the item decoration on every
        // refresh would stack another 16 dp of spacing each time.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            // dp2px converts 16 dp to pixels for the screen density, for example 48 px at density
            // 3.0. A span count of 1 makes the grid behave as a vertical list.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,
                    ConvertUtils.dp2px(16.0F), true));
            // TYPE_FOLLOWERS makes each row's button toggle follow or unfollow in place rather
            // than remove the row.
            recyclerView.setAdapter(new FollowAdapter(getOwner(), FollowAdapter.TYPE_FOLLOWERS, response));
        } else {
            ((FollowAdapter) recyclerView.getAdapter()).onUpdate(response);
        }

        // This runs after every populate, so an empty result still reaches the no-data check.
        addShowNoDataCheck(response);
    }

    /**
     * Receives the FollowAddOrDelete events that FollowHolder posts after a successful follow or
     * unfollow. MAIN_ORDERED queues delivery onto the main thread in posting order.
     */
    private class BusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(FollowAddOrDelete data) {
            // The network check answers asynchronously, and the fragment may be detached by then.
            // For that reason the reload also requires isAdded().
            NetworkUtils.isAvailableAsync(b -> {
                if (b && isAdded()) {
                    // The binding is fetched with getBinding() at callback time instead of reusing
                    // the one captured in onFragmentReady.
                    FollowersFragment.this.addGetData(getBinding(), userId, false);
                }
            });
        }
    }

}
