/*
 * Lists one season's sessions, plus a banner that counts the sessions still awaiting analysis and
 * spins a circle while any are pending. onFragmentReady requests the sessions by season id. On
 * success it fills the list and then requests the user, whose pending-creation and pending-update
 * counts drive the banner. A bus listener, registered in onInitComponents and unregistered in
 * onDestroy, handles two events: it removes a deleted session from the adapter's list in place,
 * and it reloads everything when a session is updated. Tapping a session while a connection is
 * available opens its details screen, and shortly afterwards the tapped row is marked done and
 * redrawn.
 */
package com.peltania.gui.fragments.menu.profile.sessions;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.databinding.ProfileSessionsFragmentBinding;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.fragments.menu.profile.sessions.adapter.ProfileSessionsAdapter;
import com.peltania.gui.screens.session.details.SessionDetailsScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.bus.AppBusListener;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.Season;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.local.SessionDeleted;
import com.peltania.logic.models.local.SessionUpdated;
import com.peltania.logic.observers.api.GetSessionsObserver;
import com.peltania.logic.observers.api.GetUserObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;
import com.peltania.utils.gson.AppGson;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileSessionsFragment extends BaseFragment {

    /*===========================
      Attributes and Variables
    ============================*/
    private ProfileSessionsFragmentBinding binding;
    /**
     * Read from the arguments, and null when absent, in which case no sessions are requested.
     */
    private Season season;
    /**
     * Kept so that the same instance registered on the bus can be unregistered in onDestroy.
     */
    private BusListener busListener;
    /**
     * The rotation currently running on the analyse circle, kept so a later banner refresh can
     * cancel it before creating another.
     */
    private ValueAnimator rotationAnimator;

    /*===========================
          Instances
    ============================*/
    public static ProfileSessionsFragment newInstance(Season season) {

        // Create new instance of bundle
        Bundle bundle = new Bundle();

        // Pass data to Bundle
        bundle.putString("EXTRA_SEASON", AppGson.getInstance().objectToJson(season));

        // The season goes into the arguments as JSON under EXTRA_SEASON, the key that
        // onGetBundleExtra reads.
        ProfileSessionsFragment fragment = new ProfileSessionsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /*===========================
          Preparations
    ============================*/
    @Override
    public void onGetBundleExtra(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("EXTRA_SEASON")) {
                season = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SEASON"), Season.class);
            }
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ProfileSessionsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onInitComponents(View view) {
        // The fragment receives deletion and update events from this registration until onDestroy
        // unregisters it.
        busListener= new BusListener();
        onRegisterParentBus(getBusListener());
    }

    @Override
    public void onInitActionBar(View view) {
    }

    @Override
    public void onFragmentReady() {
        // The SessionUpdated handler calls this again, so each update reloads both the sessions
        // and the analyse banner.
        addGetSessions(getSeason(), getBinding());
    }

    /*===========================
            Request Data
     ============================*/
    private void addGetSessions(Season season, ProfileSessionsFragmentBinding binding) {
        // A missing season skips both the session request and the banner request that follows it.
        if(season != null) {
            // The season id is sent as a string. addAnalyse runs only from onSuccess, so a failed
            // session load leaves the banner untouched.
            new GetSessionsObserver(String.valueOf(season.getId()), new UserInterfaceCallback<List<Session>>() {
                @Override
                public void onLoadStart() {
                    onShowLoad(true);
                }

                @Override
                public void onLoadDone() {
                    onHideLoad();
                }

                @Override
                public void onSuccess(List<Session> response) {
                    // populate view with data
                    addPopulateData(binding.recyclerView, response);

                    // Get Analyse Details
                    addAnalyse(binding);
                }

                @Override
                public void onFailure(Throwable exception) {
                    onShowError(exception);
                }
            }).startObserver(this);
        }
    }

    /**
     * The deletion handler reuses this method with the adapter's own edited list, which then takes
     * the update branch.
     */
    private void addPopulateData(final RecyclerView recyclerView, final List<Session> sessions) {
        // The layout manager, the 16dp decoration and the adapter are configured only once. Later
        // calls pass the list to the existing adapter instead of adding another decoration.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,
                    ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new ProfileSessionsAdapter(sessions, new ProfileSessionsAdapter.OnItemClick() {
                @Override
                public void onItemClick(final int position, final Session session) {

                    // Check if connection exits
                    if(AppConnectionCheck.getInstance().hasConnection(false)) {
                        // open session details screen
                        SessionDetailsScreen.openScreen(session);

                        // After the details screen is opened, a task delayed by 400 ms on the
                        // current thread's looper marks the session as animated and no longer
                        // updating, then redraws only the row at the position captured when it was
                        // tapped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                session.setAnimationPlayed(true);
                                session.setUpdateInProgress(false);

                                // refresh view
                                ((ProfileSessionsAdapter) recyclerView.getAdapter()).onUpdate(session, position);
                            }
                        }, 400);
                    }

                }
            }));
        } else {
            ((ProfileSessionsAdapter) recyclerView.getAdapter()).onUpdate(sessions);
        }

        // Show OR hide No Data text
        onShowOrHideNoData(sessions);
    }

    /**
     * The user is fetched only for the banner. Its loading and failure callbacks are empty, so
     * this second request shows no loading indicator or error.
     */
    private void addAnalyse(final ProfileSessionsFragmentBinding binding) {

        // load user from endpoint
        new GetUserObserver(new UserInterfaceCallback<FootbarUser>() {
            @Override
            public void onLoadStart() {
                // Do nothing
            }

            @Override
            public void onLoadDone() {
                // Do nothing
            }

            @Override
            public void onSuccess(FootbarUser response) {
                // populate view with data
                addShowAnalyse(response, binding);
            }

            @Override
            public void onFailure(Throwable exception) {
                // Do nothing
            }
        }).startObserver(this);
    }

    /**
     * Pending = pending creation + pending update. With 2 and 1 the total is 3: the banner shows,
     * and the plural string is used, giving the session_analyse text, then 3, then the
     * activities_text string. With 0 and 0 the banner is hidden and the new rotation is cancelled
     * without starting.
     */
    private void addShowAnalyse(FootbarUser user, ProfileSessionsFragmentBinding binding) {

        // A null user leaves the banner and any running rotation as they were.
        if(user != null) {

            // Get number of sessions pending analysis
            int nbOfSession = user.getSessionsPendingForCreation() + user.getSessionsPendingForUpdate();

            // Should show analyse layout
            binding.profileSessionsAnalyse.getRoot().setVisibility(nbOfSession > 0 ? View.VISIBLE : View.GONE);

            if(nbOfSession > 0) {
                // Show circle animation
                binding.profileSessionsAnalyse.scanBluetoothCircle2.setVisibility(View.VISIBLE);

                // Get text activity
                String textActivity =getResources().getString(nbOfSession > 1 ?
                        R.string.activities_text:R.string.activity_text);

                // Set analyse text
                binding.profileSessionsAnalyse.sessionAnalyseText.setText(String.format(AppConfig.FORMAT_LOCALE, "%s %d %s",
                        getResources().getString(R.string.session_analyse),
                        nbOfSession,
                        textActivity));
            }

            // Set circle
            if (rotationAnimator != null) {
                // Stops the rotation left by an earlier call, so only the animator created below
                // drives the circle's rotation.
                rotationAnimator.cancel();
            }
            // One full 0 to 360 degree turn every 600 ms, repeated until cancelled.
            ValueAnimator rotation = ObjectAnimator.ofFloat(binding.profileSessionsAnalyse.scanBluetoothCircle2, "rotation", 0f, 360f);
            rotationAnimator = rotation;
            rotation.setDuration(600);
            rotation.setRepeatCount(ObjectAnimator.INFINITE);
            if(nbOfSession > 0) {
                rotation.start();
            } else {
                // Any animator created by an earlier call was already cancelled above.
                rotation.cancel();
            }
        }
    }

    /*===========================
        Register Parent Bus
     ============================*/
    private void onRegisterParentBus(BusListener busListener) {
        AppBusProvider.getInstance().registerBus(busListener);
    }

    private void onUnRegisterParentBus(BusListener busListener) {
        AppBusProvider.getInstance().unregisterBus(busListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onInitComponents, so bus events stop reaching this
        // fragment once it is destroyed.
        onUnRegisterParentBus(getBusListener());
    }

    /*===========================
           BusListener
     ============================*/
    private class BusListener extends AppBusListener {

        /**
         * Bus events are delivered on the main thread, so the adapter's list can be edited and
         * redrawn here directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(SessionDeleted busEvent) {

            // The event is ignored if the list's adapter has not been set up yet.
            if(getBinding().recyclerView.getAdapter() instanceof ProfileSessionsAdapter) {
                // get list of sessions
                List<Session> sessions = ((ProfileSessionsAdapter) getBinding().recyclerView.getAdapter()).getItems();

                // search about session index
                int index = -1;

                // A linear search for the first session whose id matches the deleted one. The
                // index stays -1 when none matches, and then nothing changes.
                for(int i = 0; i < sessions.size(); i++) {

                    Session session = sessions.get(i);

                    if(session.getId() == busEvent.getSession().getId()) {
                        index = i;
                        break;
                    }
                }

                // remove session from list
                if(index != -1) {
                    // The session is removed from the adapter's own list, and that same list is
                    // passed back through addPopulateData, which redraws the rows and updates the
                    // no-data text.
                    sessions.remove(index);

                    // Refresh list
                    addPopulateData(getBinding().recyclerView, sessions);
                }
            }
        }

        /**
         * No partial update happens here: any session change triggers a full reload of the
         * sessions and the banner.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(SessionUpdated busEvent) {
            // Refresh
            onFragmentReady();
        }
    }

    /*===========================
           Getter & Setter
     ============================*/
    private ProfileSessionsFragmentBinding getBinding() {
        return binding;
    }

    private Season getSeason() {
        return season;
    }

    private BusListener getBusListener() {
        return busListener;
    }
}
