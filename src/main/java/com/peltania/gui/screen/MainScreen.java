/*
 * Runs the app's main screen: a bottom navigation bar bound to a nav graph whose third tab opens
 * one of two fragment classes, chosen by the user's access level. When the screen is ready it sets
 * up back handling and tab switching, asks the server about an ongoing tracker lock, checks the
 * local database for a coach session, listens for network loss, registers for push, fetches the
 * location once and uploads file logs. It then runs the first launch control whose condition
 * holds, or the in-app update check if none does. Bus events and onResume both use
 * pendingNavigationId: an event stores the requested tab and applies it, and onResume applies any
 * request still held. onResume also opens a pending paywall taken from the intent extra or from
 * stored preferences.
 */
package com.peltania.gui.screen;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.ui.NavigationUI;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.data.PaywallManager;
import com.peltania.databinding.MainScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.controls.StartInterviewControl;
import com.peltania.gui.controls.StartPayWallControl;
import com.peltania.gui.controls.StartProfileControl;
import com.peltania.gui.controls.StartTimeControl;
import com.peltania.gui.controls.StartVersionControl;
import com.peltania.gui.screen.device.lock.TrackerLockScreen;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.logic.database.CoachEntity;
import com.peltania.logic.location.AppPreciseLocation;
import com.peltania.logic.manager.file.AppFileManager;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.MenuSelect;
import com.peltania.logic.models.local.NavigationId;
import com.peltania.logic.models.local.SessionLockCreate;
import com.peltania.logic.models.local.SessionLockDestroy;
import com.peltania.logic.models.local.UserLocation;
import com.peltania.logic.prefs.AppPreferences;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.TrackerLockStateObs;
import com.peltania.logic.services.notifications.FireBaseFCM;
import com.peltania.logic.status.AppVersion;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.Objects;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainScreen extends BaseScreen<MainScreenBinding, BaseViewModel> {
    /**
     * Each control receives this activity when it is built. The first four are alternatives, and
     * onScreenReady runs at most one of them. The interview control is initialized on every start.
     */
    private final StartTimeControl startTimeControl = new StartTimeControl(this);
    private final StartProfileControl startProfileControl = new StartProfileControl(this);
    private final StartVersionControl startVersionControl = new StartVersionControl(this);
    private final StartPayWallControl startPayWallControl = new StartPayWallControl(this);
    private final StartInterviewControl startInterviewControl = new StartInterviewControl(this);
    /**
     * Set only from the bundle in onBundle. It stops only the automatic opening of the lock screen
     * at startup. The tab icon still shows the ongoing state, and a tap on the tab still opens the
     * lock screen.
     */
    private boolean skipOpenLockSession = false;

    /**
     * Registered with getOwner() at the end of onScreenReady. MAIN_ORDERED delivers each event on
     * the main thread, queued behind the current work, so the handlers can touch views directly.
     */
    private class BusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(MenuSelect data) {
            if (!isFinishing()) {
                // The id is stored first so that bus events and onResume go through the same
                // method, which clears the field once it has navigated.
                pendingNavigationId = data.getId();
                addPendingNavigationSelection();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(SessionLockCreate data) {
            // Uses the same two icons as the startup check, so the tab icon follows lock sessions
            // as they are created and destroyed.
            if (!isFinishing()) getBinding().itemScanDevices.setIconResource(R.drawable.navigation_3_ongoing);
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(SessionLockDestroy data) {
            if (!isFinishing()) getBinding().itemScanDevices.setIconResource(R.drawable.navigation_3);
        }
    }

    /**
     * A null value means no navigation is waiting.
     */
    private NavigationId pendingNavigationId = null;
    /**
     * Kept in a field only so that onDestroy can unregister the listener it registered.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkListener;

    @Override
    protected void onBundle(@Nullable Bundle bundle) {
        // Optionally skip opening the ongoing lock session screen
        if (bundle != null) {
            // A missing key gives false, so without this extra the ongoing lock screen opens as
            // usual.
            skipOpenLockSession = bundle.getBoolean("EXTRA_SKIP_OPEN_LOCK_SESSION", false);
        }
    }

    @Override
    protected MainScreenBinding getView(LayoutInflater inflater) {
        return MainScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(MainScreenBinding binding, BaseViewModel viewModel) {
        // Bottom navigation menu
        BottomNavigationView navView = binding.navView;

        // Controller and nav graph
        NavController navController = Navigation.findNavController(this, R.id.nav_host);
        // The graph is inflated by hand, not left to the nav host, so that a node's fragment class
        // can be changed before setGraph installs the graph.
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.mobile_navigation);

        // Change navigation tab dependend on app tier
        FragmentNavigator.Destination navCoach = (FragmentNavigator.Destination) navGraph.findNode(R.id.navigation_3);
        if(navCoach != null) {
            // Both choices keep the menu id R.id.navigation_3. Every later navigate call to that
            // id reaches whichever fragment was chosen here.
            String navigationCoach = DataManager.getInstance().hasMultiDumpAccess() ?
                    "com.peltania.gui.fragments.nav.coach.CoachFragment" : "com.peltania.gui.fragments.nav.scan.ScanFragment";
            navCoach.setClassName(navigationCoach);
        }

        // Pass graph with custom navigation change
        navController.setGraph(navGraph);

        // Pass the nav graph to the bottom navigation view
        NavigationUI.setupWithNavController(navView, navController);

        // The first menu item acts as the home tab. The menu must have at least one item, and its
        // item id must also be a destination id in the graph.
        int firstId = navView.getMenu().getItem(0).getItemId();

        // On back pressed dispatcher
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the home tab, back moves the whole task to the background and keeps the
                // activity alive. On any other tab, back returns to the home tab.
                if(navView.getSelectedItemId() == firstId) moveTaskToBack(true);
                else navController.navigate(firstId);
            }
        });

        // Listener
        navView.setOnItemSelectedListener(item -> {
            final int itemId = item.getItemId();
            // Prevent switching the current tab
            if(Objects.requireNonNull(navController.getCurrentDestination()).getId() != itemId) navController.navigate(itemId);
            // Selection is not marked here. The item is highlighted only when the navigation
            // actually happens, through the destination listener that setupWithNavController
            // installed.
            return false; // avoid at that time selection of the item
        });

        // Open device if it's active according to the server
        binding.itemScanDevices.setOnClickListener(view -> {
            // Every tap asks the server again, so a lock started or ended elsewhere is seen
            // without restarting the screen.
            new TrackerLockStateObs(new BaseObs.BaseObsCallback<TrackerLock>() {
                @Override
                public void onSuccess(TrackerLock response) {
                    // A null or zero MAC means no lock is ongoing, and the tap switches to the
                    // third tab unless it is already shown. For example, a response with MAC 0
                    // while on the home tab selects and navigates to R.id.navigation_3. Any
                    // non-zero MAC opens the lock screen instead.
                    Optional.ofNullable(response.getTrackerMac())
                            .filter(mac -> mac != 0)
                            .ifPresentOrElse(
                                    mac -> TrackerLockScreen.openScreen(response),
                                    () -> {
                                        if(Objects.requireNonNull(navController.getCurrentDestination()).getId() != R.id.navigation_3) {
                                            navView.setSelectedItemId(R.id.navigation_3);
                                            navController.navigate(R.id.navigation_3);
                                        }
                                    }
                            );
                }
            }).start(getOwner());
        });

        // Add connection listener
        addConnectionListener();

        // Check for ongoing lock session
        addCheckForOngoingLockSession(binding);

        // Check for ongoing coach session
        addCheckForOngoingCoachSession();

        // Check user location once
        addGetUserLocation();

        // Register the device for push as signed in (a failed registration is retried on the next start)
        FireBaseFCM.getInstance().initialize(true, null);

        // Launch
        if(startTimeControl.isInvalidTime()) {
            // The if-else chain runs only the first check that passes. If the time is invalid and
            // the profile is outdated, only the time control runs. The version update check runs
            // only when none of the four applies.
            startTimeControl.initialize();
        } else if(startProfileControl.isProfileNotUpdated()) {
            startProfileControl.initialize();
        } else if(startVersionControl.isVersionNotAccepted()) {
            startVersionControl.initialize();
        } else if(startPayWallControl.isVisible()) {
            startPayWallControl.initialize();
        } else {
            // Both callbacks show a snackbar that stays until dismissed, and its red action calls
            // completeUpdate on the manager it was given.
            AppVersion.Companion.getInstance().initialize(this, new AppVersion.OnVersionCheckCallback() {

                @Override
                public void onUpdateDownloaded(@NonNull AppUpdateManager manager) {
                    int length = Snackbar.LENGTH_INDEFINITE;
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.update_downloaded), length);
                    snackbar.setAction(getString(R.string.update_install), view -> {
                        manager.completeUpdate();
                    });
                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }

                @Override
                public void onUpdateReadyForInstall(AppUpdateManager appUpdateManager)
                {
                    int length = Snackbar.LENGTH_INDEFINITE;
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.update_ready_for_install), length);
                    snackbar.setAction(getString(R.string.update_install), view -> appUpdateManager.completeUpdate());
                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }

            });
        }

        // Has interview upcoming
        startInterviewControl.initialize();

        // Register to bus
        AppBusProvider.Companion.getInstance().registerBusListener(getOwner(), new BusListener());

        // Upload files logs if needed
        AppFileManager.getInstance().readAndUploadFiles(new AppFileManager.AppFileCallback() {
            @Override
            public void onSuccess(String response) {
                // Success and failure are only logged at info level. Nothing here retries the
                // upload or tells the user.
                LogUtils.i("Files logs upload sync: " + response);
            }

            @Override
            public void onFailure(Throwable error) {
                LogUtils.i("Files logs upload sync: " + error);
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, so a pending tab or paywall that
        // arrived while the screen was away is handled on return.
        super.onResume();

        // Pending navigation
        addPendingNavigationSelection();

        // Check for pending paywall
        addCheckForPendingPaywall();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy(). Clearing the field drops the reference to the
        // anonymous listener, which holds this activity.
        if(networkListener != null) NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        networkListener = null;
        super.onDestroy();
    }

    // Add connection listener (WiFi / Cellular)
    private void addConnectionListener() {
        // The assignment inside the call stores the same instance that is registered, so onDestroy
        // unregisters exactly this listener.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            // Holds the most recent warning so that onConnected can dismiss it. It is null until
            // the first disconnect, and each disconnect replaces it with a new snackbar.
            Snackbar snackbar;

            @Override
            public void onDisconnected() {
                // Internet warning
                snackbar = Snackbar.make(getWindow().findViewById(android.R.id.content), getString(R.string.general_connection_info), Snackbar.LENGTH_INDEFINITE);
                snackbar.setBackgroundTint(Color.BLACK);
                snackbar.setTextColor(Color.WHITE);
                snackbar.setActionTextColor(ColorUtils.getColor(R.color.general_accent_color));
                snackbar.setAction(getString(R.string.button_settings), view -> {
                    // Open Wi-Fi settings
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    // A Snackbar dismisses itself when its action is tapped, so the warning is
                    // shown again after 400 ms. It then stays visible when the user comes back
                    // from Wi-Fi settings while still offline.
                    startActivity(intent);
                    // Show again after the settings activity is displayed
                    new Handler(Looper.getMainLooper()).postDelayed(() -> snackbar.show(), 400);
                });

                // Change position to top
                View view = snackbar.getView();
                // The cast requires the snackbar view's layout params to be
                // FrameLayout.LayoutParams. TOP gravity with zero margins pins the bar to the top
                // edge, full width.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
                // The height is converted from dp to pixels. For example, at a density of 3.0, 56
                // dp becomes 168 px.
                params.height = ConvertUtils.dp2px(56);
                params.setMargins(0, 0, 0, 0);
                view.setLayoutParams(params);
                snackbar.show();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // The null check covers a connect event that arrives before any disconnect has
                // created a snackbar.
                if(snackbar != null) snackbar.dismiss();
            }
        });
    }

    // Handle pending navigation destination
    private void addPendingNavigationSelection() {
        // The request is used once. getResId() serves as both the menu item id and the destination
        // id, and the field is cleared afterwards so a later onResume does not navigate again.
        if(!isFinishing() && pendingNavigationId != null) {
            getBinding().navView.setSelectedItemId(pendingNavigationId.getResId());
            Navigation.findNavController(this, R.id.nav_host).navigate(pendingNavigationId.getResId());
            pendingNavigationId = null;
        }
    }

    // Check for ongoing tracker lock session
    private void addCheckForOngoingLockSession(MainScreenBinding binding) {
        // Runs once at startup. Unlike the tap handler, it also sets the tab icon for the no-lock
        // case, so the icon matches the server state from the start.
        new TrackerLockStateObs(new BaseObs.BaseObsCallback<TrackerLock>() {
            @Override
            public void onSuccess(TrackerLock response) {
                // Like the tap handler, this startup check treats only a non-zero MAC as ongoing
                // and sets the ongoing icon for it.
                Optional.ofNullable(response.getTrackerMac())
                        .filter(mac -> mac != 0)
                        .ifPresentOrElse(
                                mac -> {
                                    binding.itemScanDevices.setIconResource(R.drawable.navigation_3_ongoing);
                                    // The ongoing icon is set even when opening the screen is
                                    // skipped, so the tab still shows the session.
                                    if(!skipOpenLockSession) TrackerLockScreen.openScreen(response);
                                },
                                () -> binding.itemScanDevices.setIconResource(R.drawable.navigation_3)
                        );
            }
        }).start(getOwner());
    }

    // Check for ongoing coach session
    private void addCheckForOngoingCoachSession() {
        // Background thread for database access
        new Thread(() -> {
            // Check if coach session exists
            CoachEntity coachEntity = AppApplication.database.coachDao().getById("session_1");
            // The database query runs on a new background thread, and only the navigation is
            // posted back to the UI thread. A missing row, a null session, or a state other than
            // VALIDATED or DOWNLOADED leaves the current tab unchanged.
            if (coachEntity != null && coachEntity.getSession() != null) {
                CoachOngoingSession.STATE state = coachEntity.getSession().getState();
                // If session is validated OR downloaded
                if (state == CoachOngoingSession.STATE.VALIDATED || state == CoachOngoingSession.STATE.DOWNLOADED)
                    // Run on UI thread for screen access
                    runOnUiThread(() -> {
                        BottomNavigationView navView = getBinding().navView;
                        NavController navController = Navigation.findNavController(this, R.id.nav_host);
                        // Leaves the tab alone if the third tab is already shown.
                        if(navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.navigation_3) return;
                        navView.setSelectedItemId(R.id.navigation_3);
                        navController.navigate(R.id.navigation_3);
                    });
            }
        }).start();
    }

    // Open a pending paywall
    private void addCheckForPendingPaywall() {
        // Check for the intent extra first
        String extraPaywall = getIntent().getStringExtra("EXTRA_PENDING_PAYWALL");
        // The intent extra takes precedence. The return after scheduling it means a stored paywall
        // is not also opened during the same resume.
        if(extraPaywall != null && !extraPaywall.isEmpty()) {
            // If it become premium meanwhile
            if(DataManager.getInstance().isPremiumUser()) {
                // Removing the extra in this branch too means the next onResume does not show the
                // toast again.
                getIntent().removeExtra("EXTRA_PENDING_PAYWALL");
                Toast.makeText(this, getString(R.string.subscription_already_activated), Toast.LENGTH_LONG).show();
                return;
            }
            // Remove the extra before opening the purchase screen
            getIntent().removeExtra("EXTRA_PENDING_PAYWALL");
            // Open purchase screen after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> PurchaseScreen.openScreen(extraPaywall), 500);
            // The extra was removed before the delayed open was posted. A resume that happens
            // within the 500 ms delay therefore finds no extra and does not schedule a second
            // purchase screen.
            return;
        }

        // Fallback to the stored pending paywall
        String pendingPaywall = PaywallManager.getInstance(this).getPendingPaywall();
        // The stored value is cleared whether or not the user is premium, so each stored paywall
        // is handled at most once.
        if(pendingPaywall != null && !pendingPaywall.isEmpty()) {
            // If it become premium meanwhile
            if(DataManager.getInstance().isPremiumUser()) {
                PaywallManager.getInstance(this).clearPendingPaywall();
                Toast.makeText(this, getString(R.string.subscription_already_activated), Toast.LENGTH_LONG).show();
                return;
            }
            // Cleared before posting the delayed open, for the same reason as the extra: a quick
            // second onResume must not schedule the purchase screen twice.
            PaywallManager.getInstance(this).clearPendingPaywall();
            // Open purchase screen after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> PurchaseScreen.openScreen(pendingPaywall), 500);
        }
    }

    // Get user location once
    private void addGetUserLocation() {
        // Only the success callback is overridden here. The result is stored only when a location
        // arrives, so the preferences keep any earlier location otherwise.
        new AppPreciseLocation.Builder(AppApplication.Companion.getInstance())
                .setAccuracy(30.0f)
                .setRetries(10.0f)
                .setCallback(new AppPreciseLocation.PreciseLocationCallback() {
                    @Override
                    public void onLocationSuccess(Location location) {
                        // Only latitude and longitude are saved, as a UserLocation. The accuracy
                        // and other Location fields are dropped.
                        AppPreferences.getInstance().setUserLocation(new UserLocation(location.getLatitude(), location.getLongitude()));
                    }
                }).build().getLocation();
    }
}
