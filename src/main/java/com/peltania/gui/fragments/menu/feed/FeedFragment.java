/*
 * Shows the session feed. When the fragment is ready it fetches the feed through
 * GetSessionFeedObserver, fills a one-column list with FeedAdapter and shows an empty-state panel
 * when there are no results. The view binding created in getContentView is the state every later
 * step reads, so getContentView must run before onFragmentReady or the bus handlers. A bus
 * listener registered in onInitComponents refetches the feed when a user is followed or unfollowed
 * or a session changes, but only while a connection exists. The listener is unregistered in
 * onDestroy. Taps open a user profile, session details or the search screen.
 */
package com.peltania.gui.fragments.menu.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.FeedeFragmentBinding;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.fragments.menu.feed.adapter.FeedAdapter;
import com.peltania.gui.screens.search.SearchScreen;
import com.peltania.gui.screens.session.details.SessionDetailsScreen;
import com.peltania.gui.screens.user.UserProfileScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.bus.AppBusListener;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.Profile;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionFeed;
import com.peltania.logic.models.SessionFeedResponse;
import com.peltania.logic.models.local.SessionUpdated;
import com.peltania.logic.models.local.UserFollowed;
import com.peltania.logic.models.local.UserUnFollowed;
import com.peltania.logic.observers.api.GetSessionFeedObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedFragment extends BaseFragment
{

    /**
     * Set in getContentView and read by every helper; it holds the feed list, the search button
     * and the empty-state panel.
     */
    private FeedeFragmentBinding binding;
    /**
     * The same instance must be passed to unregisterBus in onDestroy, which is why it is kept in a
     * field.
     */
    private BusListener          busListener;

    public static FeedFragment newInstance()
    {
        return new FeedFragment();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container)
    {
        binding = FeedeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onInitComponents(@NonNull final View view)
    {
        busListener = new BusListener();
        // Registration starts here, so bus events can trigger refetches from this point until
        // onDestroy.
        AppBusProvider.getInstance().registerBus(getBusListener());
    }

    @Override
    public void onInitActionBar(@NonNull final View view)
    {

    }

    @Override
    public void onGetBundleExtra(Bundle bundle)
    {

    }

    @Override
    public void onFragmentReady()
    {
        // The feed is fetched and the search tap is wired each time the fragment becomes ready.
        addGetData(getBinding());
        addSearchAction(getBinding());
        // Logs a feed view to Intercom on every ready call, including repeats.
        Intercom.client().logEvent("on_feed_view");
    }

    private void addGetData(FeedeFragmentBinding binding)
    {
        // The callback drives the loader: onLoadStart shows it and onLoadDone hides it, while a
        // success or a failure either fills the list or shows an error.
        new GetSessionFeedObserver(new UserInterfaceCallback<SessionFeedResponse>()
        {
            @Override
            public void onLoadStart()
            {
                onShowLoad(true);
            }

            @Override
            public void onLoadDone()
            {
                onHideLoad();
            }

            @Override
            public void onSuccess(SessionFeedResponse response)
            {
                // A null result list becomes an empty list, so the adapter always receives a list
                // and the empty-state check below still runs.
                addPopulateData(binding, response.getResults() != null ? response.getResults() : new ArrayList<>());

                // show no data
                addShowOrHideNoData(getBinding().feedNoData.getRoot(), response);
            }

            @Override
            public void onFailure(Throwable e)
            {
                onShowError(e);
            }
        }).startObserver(this);
    }

    private void addShowOrHideNoData(View view, SessionFeedResponse response)
    {
        // Visible when the response, its list or the list contents are missing; for example, zero
        // results shows the panel, while three results hides it.
        view.setVisibility((response == null || response.getResults() == null || response.getResults().isEmpty()) ? View.VISIBLE : View.GONE);

        // The listener is set again after every load; it checks getActivity because the fragment
        // may no longer be attached when the tap arrives.
        getBinding().feedNoData.buttonOpenTracker.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (getActivity() != null)
                {
                    Navigation.findNavController(getActivity(), R.id.nav_host).navigate(R.id.navigation_3);
                }
            }
        });

        // Puts the current user's nickname into the empty-state text through the format string.
        getBinding().feedNoData.item2.setText(String.format(getString(R.string.feed_no_data_info_1), GlobalUser.getInstance().getNickName()));
    }

    private void addPopulateData(FeedeFragmentBinding binding, List<SessionFeed> list)
    {
        // Only the first load builds the layout manager, the spacing decoration and the adapter;
        // later loads only hand the new list to onUpdate, so the decoration is not added a second
        // time.
        if (binding.itemRecyclerView.getAdapter() == null)
        {
            binding.itemRecyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
            // One column with 16 dp spacing, edges included.
            binding.itemRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            binding.itemRecyclerView.setAdapter(new FeedAdapter(list, new FeedAdapter.OnItemClick()
            {
                @Override
                public void onItemClick(Profile profile)
                {
                    UserProfileScreen.openScreenById(getCompactActivity(), profile.getId());
                }

                @Override
                public void onItemClick(SessionFeed item)
                {
                    // Waits 200 ms on the main thread before opening the details, and passes a
                    // Session that carries only the id and the game type.
                    new Handler(Looper.getMainLooper()).postDelayed(() ->
                    {
                        Session session = new Session();
                        session.setId(item.getId());
                        session.setGameType(item.getGameType());
                        SessionDetailsScreen.openScreen(session);

                    }, 200);
                }
            }));
        } else
        {
            ((FeedAdapter)binding.itemRecyclerView.getAdapter()).onUpdate(list);
        }

    }

    private void addSearchAction(FeedeFragmentBinding binding)
    {
        binding.itemSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens search on top of the current activity.
                SearchScreen.openScreen(getCompactActivity());
            }
        });
    }

    private FeedeFragmentBinding getBinding()
    {
        return binding;
    }

    private BusListener getBusListener()
    {
        return busListener;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering in onDestroy rather than when the view is destroyed means events can still
        // arrive while the view binding is stale.
        AppBusProvider.getInstance().unregisterBus(getBusListener());
    }

    /**
     * Each handler runs on the main thread in posting order and refetches the whole feed; an event
     * that arrives while offline is dropped and not retried.
     */
    private class BusListener extends AppBusListener
    {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(UserUnFollowed message)
        {
            // Skips the network call when there is no connection.
            if (AppConnectionCheck.isConnection())
            {
                addGetData(getBinding());
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(UserFollowed message)
        {
            if (AppConnectionCheck.isConnection())
            {
                addGetData(getBinding());
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(SessionUpdated message)
        {
            if (AppConnectionCheck.isConnection())
            {
                addGetData(getBinding());
            }
        }

    }

}
