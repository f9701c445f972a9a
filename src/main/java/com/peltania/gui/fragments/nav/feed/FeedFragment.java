/*
 * Shows the user's session feed as a single-column list that is fetched from the server each time
 * the view model's user live data emits, and again when a follow change or session update arrives
 * on the app bus while the network is reachable. Each fetch runs GetSessionFeedObs: its callbacks
 * show and hide loading, then either fill the list and toggle the empty-state panel, or report the
 * error and force the empty state on. The adapter is built on the first result and updated in
 * place afterwards. Tapping a row opens session details, and the search item opens the user search
 * screen.
 */
package com.peltania.gui.fragments.nav.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.FeedFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.nav.feed.adapter.FeedAdapter;
import com.peltania.gui.screen.search.user.SearchScreen;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.SessionFeed;
import com.peltania.logic.models.SessionFeedResponse;
import com.peltania.logic.models.local.FollowAddOrDelete;
import com.peltania.logic.models.post.SessionUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionFeedObs;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedFragment extends BaseFragment<FeedFragmentBinding, BaseViewModel> {

    /**
     * The arguments bundle is always empty, and onBundle reads nothing from it, so every instance
     * starts the same way.
     */
    public static FeedFragment newInstance() {

        Bundle args = new Bundle();

        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies to the whole host activity window, not just this fragment, so content is laid
        // out behind the system bars from then on.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().getWindow(), false);
    }

    @Override
    protected FeedFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return FeedFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
    }

    @Override
    protected void onFragmentReady(FeedFragmentBinding binding, BaseViewModel viewModel) {
        // The emitted user model is ignored: any emission, including the first one delivered on
        // observe, only triggers a fresh feed request.
        viewModel.liveUser.observe(getOwner(), model -> addGetData(binding));
        binding.itemSearch.setOnClickListener(v -> startActivity(new Intent(getAppActivity(), SearchScreen.class)));
        // Both handlers in BusListener refetch through addGetData, so the list also refreshes on
        // follow and session changes without a user emission.
        AppBusProvider.Companion.getInstance().registerBusListener(getOwner(), new BusListener());
    }

    private void addGetData(FeedFragmentBinding binding) {
        // The callbacks use the binding passed in at call time, so each response updates the views
        // that were current when the request started.
        new GetSessionFeedObs(new BaseObs.BaseObsCallback<SessionFeedResponse>() {
            @Override
            public void onStart() {
                FeedFragment.this.onShowLoad();
            }

            @Override
            public void onDone() {
                FeedFragment.this.onHideLoad();
            }

            @Override
            public void onSuccess(SessionFeedResponse model) {
                // A null result list is replaced with an empty one so the adapter never receives
                // null.
                FeedFragment.this.addPopulateData(binding, model.getResults() != null ? model.getResults() : new ArrayList<>());
                // Gets the original response, not the substituted list, so both a null and an
                // empty result list show the empty-state panel.
                FeedFragment.this.addShowOrHideNoData(binding, model);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
                // Only the empty-state panel changes on failure; rows already in the adapter from
                // an earlier success stay in the list.
                FeedFragment.this.addShowOrHideNoData(binding, null);
            }
        }).start(getOwner());
    }

    private void addPopulateData(FeedFragmentBinding binding, final List<SessionFeed> list) {
        // Layout manager and spacing decoration are added only when no adapter exists yet, so
        // later refreshes do not stack another decoration and double the 16dp gaps.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.Companion.getInstance(), 1));
            binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            binding.recyclerView.setAdapter(new FeedAdapter(getOwner(), list, new BaseSelectListener<SessionFeed>() {
                @Override
                public void onSelect(SessionFeed item) {
                    // Opens details from the session id and game type alone; the rest of the item
                    // is not passed.
                    SessionDetailsScreen.openScreen(item.getId(), item.getGameType());
                }
            }));
        } else {
            ((FeedAdapter) binding.recyclerView.getAdapter()).onUpdate(list);
        }
    }

    private void addShowOrHideNoData(FeedFragmentBinding binding, SessionFeedResponse response) {
        // Visible when the response is null, has null results, or has an empty list. For example,
        // three results give GONE.
        binding.feedNoData.getRoot().setVisibility((response == null || response.getResults() == null || response.getResults().isEmpty()) ? View.VISIBLE : View.GONE);
        // Title and button listener are set on every call, even when the panel ends up hidden, so
        // they are ready if a later fetch comes back empty.
        binding.feedNoData.itemTitle.setText(String.format(Locale.getDefault(), getString(R.string.feed_no_data_info_1), DataManager.getInstance().getNickName()));
        binding.feedNoData.itemOpenScan.setOnClickListener(v -> {
            if (getActivity() != null) {
                // The click can arrive after the fragment is detached, so the activity is checked
                // before looking up the nav host and navigating to navigation_3.
                Navigation.findNavController(getActivity(), R.id.nav_host).navigate(R.id.navigation_3);
            }
        });

    }

    /**
     * Handlers run on the main thread in posting order, then check connectivity asynchronously.
     * The isAdded test skips the refetch if the fragment was removed before that check returned.
     */
    private class BusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(FollowAddOrDelete send) {
            NetworkUtils.isAvailableAsync(isAvailable -> {
                if (isAvailable && isAdded()) {
                    addGetData(getBinding());
                }
            });
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(SessionUpdate send) {
            NetworkUtils.isAvailableAsync(isAvailable -> {
                if (isAvailable && isAdded()) {
                    addGetData(getBinding());
                }
            });
        }
    }
}
