/*
 * Shows the users that one user follows as a single-column list and refetches it when the app bus
 * reports a follow change. newInstance puts the user id into the arguments, and onBundle reads it
 * into userId. onFragmentReady runs the first fetch with the loading indicator and registers
 * BusListener. Each fetch runs GetFollowingObs, publishes the raw results to the static
 * liveFollowing, and passes them to addPopulateData. That method sets up the RecyclerView once and
 * later only updates its adapter.
 */
package com.peltania.gui.fragments.follow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.databinding.FollowingFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.follow.adapter.FollowAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.UserSocialResponse;
import com.peltania.logic.models.local.FollowAddOrDelete;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetFollowingObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowingFragment extends BaseFragment<FollowingFragmentBinding, BaseViewModel> {

    /**
     * This value is static, so it is shared by every instance of this fragment and by any other
     * code that reads it. It starts as an empty list and is replaced by each successful load.
     */
    public static final MutableLiveData<List<UserSocial>> liveFollowing = new MutableLiveData<>(new ArrayList<>());

    /**
     * Kept as a string from the arguments and parsed to an int per request. Null or empty means no
     * fetch.
     */
    private String userId;

    /**
     * The id is stored under "EXTRA_USER_ID", the key onBundle reads.
     */
    public static FollowingFragment newInstance(String userId) {
        return (FollowingFragment) new FragmentBridge.Builder(new FollowingFragment())
                .addExtra("EXTRA_USER_ID", userId)
                .build()
                .get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // Without a bundle userId stays null, and addGetData then does nothing.
        if (bundle != null) {
            userId = bundle.getString("EXTRA_USER_ID");
        }
    }

    @Override
    protected FollowingFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return FollowingFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(FollowingFragmentBinding binding, BaseViewModel model) {
        // The initial load shows the loading indicator, while bus-triggered reloads pass false.
        addGetData(binding, userId, true);

        AppBusProvider.Companion.getInstance()
                .registerBusListener(getOwner(), new BusListener());
    }

    /**
     * showLoad only toggles onShowLoad and onHideLoad around the request.
     */
    private void addGetData(FollowingFragmentBinding binding, String userId, boolean showLoad) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // An id that is not a number, such as "abc", throws NumberFormatException here before any
        // request starts.
        new GetFollowingObs(Integer.parseInt(userId), new BaseObs.BaseObsCallback<UserSocialResponse>() {
            @Override
            public void onStart() {
                // Through the filter, onShowLoad runs only when showLoad is true.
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
                // postValue delivers on the main thread later, so a getValue call right afterwards
                // can still return the previous list. The value is posted as returned, before the
                // null-to-empty substitution on the next line.
                liveFollowing.postValue(response.getResults());
                // A null result becomes an empty list, so the adapter and the no-data check always
                // get a list.
                addPopulateData(binding, response.getResults() != null ? response.getResults() : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The list on screen is left unchanged, and the error is handed to the shared
                // error manager.
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addPopulateData(FollowingFragmentBinding binding, List<UserSocial> response) {
        RecyclerView recyclerView = binding.recyclerView;
        // The layout manager, spacing and adapter are configured only once, because a second
        // addItemDecoration would add its spacing again.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            // 16 dp is converted to pixels for the device density, for example 48 px at density
            // 3.0. A span of 1 gives one column.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,
                    ConvertUtils.dp2px(16.0F), true));
            // TYPE_FOLLOWING makes a row's button unfollow and then remove that row from the list.
            recyclerView.setAdapter(new FollowAdapter(getOwner(), FollowAdapter.TYPE_FOLLOWING, response));
        } else {
            ((FollowAdapter) recyclerView.getAdapter()).onUpdate(response);
        }

        // This is checked after every populate, including an empty result.
        addShowNoDataCheck(response);
    }

    /**
     * Listens for the FollowAddOrDelete events FollowHolder posts after a follow or unfollow
     * succeeds, delivered in order on the main thread.
     */
    private class BusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(FollowAddOrDelete data) {
            // The network answer arrives asynchronously, so isAdded() guards against reloading
            // into a detached fragment.
            NetworkUtils.isAvailableAsync(b -> {
                if (b && isAdded()) {
                    // Uses the current binding from getBinding() and hides the loading indicator
                    // for this refresh.
                    FollowingFragment.this.addGetData(getBinding(), userId, false);
                }
            });
        }
    }

}
