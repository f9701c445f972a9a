/*
 * Hosts the app's main screen: a bottom-navigation shell that, on creation, starts several
 * independent background checks (user data, permissions, missing interviews, app version, clock
 * drift, paywall) and routes incoming links. Links arrive three ways: the launch URI matched
 * against the deeplinks table in onCreate, a Branch session opened in onStart, and a Branch
 * re-init in onNewIntent; the last two both feed handleDeeplink. Notification payloads travel as
 * JSON under the EXTRA_NOTIFICATION key, written by openScreen and read back by addGetBundleExtra.
 * A network listener registered in onCreate uploads pending log files on reconnection and is
 * unregistered in onDestroy.
 */
package com.peltania.gui.screens.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.server.NotificationType;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreenIntercom;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.appupdate.AppUpdateScreen;
import com.peltania.gui.screens.profile.additional.premium.FentenoScreen;
import com.peltania.gui.screens.profile.additional.services.ProfileServicesScreen;
import com.peltania.gui.screens.profile.additional.services.ServiceConsentScreen;
import com.peltania.gui.screens.signin.SignInScreen;
import com.peltania.gui.screens.signup.SignUpScreen;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.manager.AppFileManager;
import com.peltania.logic.models.AppVersionResponse;
import com.peltania.logic.models.ExtraServiceNotification;
import com.peltania.logic.models.InterviewMissingListResponse;
import com.peltania.logic.models.SystemNotification;
import com.peltania.logic.models.UserPaywallResponse;
import com.peltania.logic.models.UserPermissionsResponse;
import com.peltania.logic.models.UserUpdatePaywall;
import com.peltania.logic.models.local.UserData;
import com.peltania.logic.observers.api.GetAppVersionObserver;
import com.peltania.logic.observers.api.GetMissingItwListObserver;
import com.peltania.logic.observers.api.GetUserPaywallObserver;
import com.peltania.logic.observers.api.GetUserPermissions;
import com.peltania.logic.observers.api.UserUpdateObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.observers.sequentially.GetUserDataObserver;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.toast.InterviewMissingToast;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;
import io.fenteno.ext.Fenteno;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainScreen extends BaseScreenIntercom {

    /**
     * Maps a substring of the launch URI to a bottom-navigation destination. onCreate tests each
     * key with contains against the whole URI string and stops at the first hit, so a URI holding
     * two keys, such as both "home" and "profile", goes to whichever key HashMap iteration reaches
     * first, which is not insertion order.
     */
    private final Map<String, Integer> deeplinks = MapUtils.newHashMap(
            Pair.create("home", R.id.navigation_1),
            Pair.create("ranking", R.id.navigation_2),
            Pair.create("tracker", R.id.navigation_3),
            Pair.create("notifs", R.id.navigation_4),
            Pair.create("profile", R.id.navigation_5)
    );

    /**
     * The notification is serialized with AppGson so it can travel as a String extra;
     * addGetBundleExtra parses it back, whether the intent reaches onBundle or onNewIntent. A null
     * notification leaves the extra out, so nothing is dispatched, and a null activity makes the
     * call do nothing. The calling activity is finished after the start.
     */
    public static void openScreen(AppCompatActivity compactActivity, SystemNotification systemNotification) {
        if (compactActivity != null) {
            Intent intent = new Intent(compactActivity, MainScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (systemNotification != null) {
                intent.putExtra("EXTRA_NOTIFICATION", AppGson.getInstance().objectToJson(systemNotification));
            }
            compactActivity.startActivity(intent);
            compactActivity.finish();
        }
    }

    @Override
    public void onBundle(Bundle extras) {
        // Uses the same parser as onNewIntent, so a notification is handled the same way whether
        // this screen is freshly created or reused.
        addGetBundleExtra(extras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        ButterKnife.bind(this);
        // The navigation host lives in the main_screen layout, so setContentView must run before
        // this call and before the deep-link block below, since both look up R.id.nav_host.
        addInitBottomMenu();
        NetworkUtils.registerNetworkStatusChangedListener(networkCallback);
        AnalyticsTracker.getInstance().logStravaStatusEvent();
        // These calls start asynchronous work and do not wait for one another. fetchUserData only
        // requests when logged out and fetchUserPermissions only when logged in, so exactly one of
        // that pair sends a request.
        updatePremiumUserInfoIntercom();
        fetchUserData();
        fetchUserPermissions();
        addCheckMissingItw();
        checkUserAppVersion();
        checkLocalAndInternetTime();

        // showUserPaywall dereferences the logged user without checking it, so this guard has to
        // stay in front of the call.
        if (GlobalUser.getInstance().getLoggedUser() != null)
            showUserPaywall();

        // Example: a launch URI ending in "ranking" navigates to navigation_2. After the first
        // match the intent is replaced by an empty one, so a later getIntent sees no data and
        // cannot trigger the same navigation twice.
        if (getIntent().getData() != null) {
            for (String key : deeplinks.keySet()) {
                if (getIntent().getData().toString().contains(key)) {
                    NavController navController = Navigation.findNavController(this, R.id.nav_host);
                    navController.navigate(deeplinks.get(key));
                    // onStart runs after onCreate, so when a key matched here Branch receives null
                    // data for this launch.
                    setIntent(new Intent());
                    return;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is written on the activity's own intent; onNewIntent reads the same key from
        // incoming intents to decide whether to re-initialize the session.
        getIntent().putExtra("branch_force_new_session",true);
        Branch.sessionBuilder(this).withCallback(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
                if (error != null) {
                    Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
                } else {
                    Log.i("BranchSDK_Tester", "branch init complete!");
                    if (linkProperties != null) {
                        // A missing $deeplink_path key gives null after the cast, and
                        // handleDeeplink returns at once on null.
                        Object obj = linkProperties.getControlParams().get("$deeplink_path");
                        handleDeeplink((String) obj);
                    }
                }
            }
        }).withData(this.getIntent().getData()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first means getIntent in later lifecycle callbacks,
        // including onStart's Branch init, sees this intent instead of the launch one.
        setIntent(intent);
        addGetBundleExtra(intent.getExtras());

        // The session is re-initialized only when the incoming intent carries the flag set to
        // true; success then routes the $deeplink_path value from the referring parameters through
        // handleDeeplink.
        if (intent != null && intent.hasExtra("branch_force_new_session")
                && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {
                    if (error != null) {
                        Log.e("BranchSDK_Tester", error.getMessage());
                    } else if (referringParams != null) {
                        Log.i("BranchSDK_Tester", referringParams.toString());
                        handleDeeplink(referringParams.optString("$deeplink_path"));
                    }
                }
            }).reInit();
        }
    }

    /**
     * Pushes the logged user's premium state to Intercom as the is_premium custom attribute. Both
     * callbacks are empty, so a failed update goes unnoticed, and nothing is sent when no user is
     * logged in.
     */
    private void updatePremiumUserInfoIntercom(){
        if (GlobalUser.getInstance().getLoggedUser() != null) {
            UserAttributes userAttributes= new UserAttributes.Builder()
                    .withCustomAttribute("is_premium", GlobalUser.getInstance().getLoggedUser().IsPremium())
                    .build();
            Intercom.client().updateUser(userAttributes, new IntercomStatusCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(IntercomError intercomError) {
                }
            });
        }
    }

    /**
     * Sends the installed versionName to the version endpoint. When the first result is not
     * accepted, AppUpdateScreen is started; an empty result list leaves the screen as it is. A
     * NameNotFoundException for the app's own package is only printed.
     */
    private void checkUserAppVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appVersion = packageInfo.versionName;

            new GetAppVersionObserver(new UserInterfaceCallback<AppVersionResponse>() {
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onLoadDone() { }

                @Override
                public void onSuccess(AppVersionResponse response) {
                    if (!response.getResults().isEmpty()) {
                        if (!response.getResults().get(0).isAccepted()) {
                            // The Runnable is posted to the UI thread of the activity
                            // AppApplication reports as current, while the intent itself is built
                            // and started with MainScreen as context.
                            AppApplication.getCompactActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(MainScreen.this, AppUpdateScreen.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) { }

            }, appVersion).startObserver(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only for non-premium users and picks at most one placement per response because of the
     * else-if. Example: nbSessions 6 with the signup paywall already shown and the engaged one not
     * shown opens "5_sessions_placement"; nbSessions 6 with neither shown opens "signup", since
     * that test comes first.
     */
    private void showUserPaywall() {
        if (!GlobalUser.getInstance().getLoggedUser().IsPremium()) {
            new GetUserPaywallObserver(new UserInterfaceCallback<UserPaywallResponse>() {
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onLoadDone() {

                }

                @Override
                public void onSuccess(UserPaywallResponse response) {
                    if (!response.getResults().isEmpty()) {
                        if (!response.getResults().get(0).isSignupPaywall() && response.getResults().get(0).getNbSessions() >= 1) {
                            FentenoScreen.openScreen(MainScreen.this, "signup");

                            // After a paywall opens, its flag is stored on the user through
                            // UserUpdateObserver with a null callback, so a later response that
                            // reports the flag set skips this branch.
                            UserUpdatePaywall userUpdatePaywall = new UserUpdatePaywall();
                            userUpdatePaywall.setSignup_paywall(true);

                            new UserUpdateObserver(GlobalUser.getInstance().getLoggedUser().getId(), userUpdatePaywall, null).startObserver(MainScreen.this);
                        } else if (!response.getResults().get(0).isEngagedPaywall() && response.getResults().get(0).getNbSessions() >= 5) {
                            FentenoScreen.openScreen(MainScreen.this, "5_sessions_placement");

                            UserUpdatePaywall userUpdatePaywall = new UserUpdatePaywall();
                            userUpdatePaywall.setEngaged_paywall(true);

                            new UserUpdateObserver(GlobalUser.getInstance().getLoggedUser().getId(), userUpdatePaywall, null).startObserver(MainScreen.this);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    onShowError(t);
                }

            }).startObserver(this);
        }
    }

    /**
     * Shows a custom toast only when the missing-interview list is non-null and non-empty; a
     * failed request goes to onShowError instead.
     */
    private void addCheckMissingItw() {
        new GetMissingItwListObserver(new UserInterfaceCallback<InterviewMissingListResponse>() {
            @Override
            public void onLoadStart() { }

            @Override
            public void onLoadDone() { }

            @Override
            public void onSuccess(InterviewMissingListResponse response) {
                if (response.getResults() != null && !response.getResults().isEmpty()) {
                    InterviewMissingToast.showCustomToast(MainScreen.this, response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onShowError(t);
            }
        }).startObserver(this);
    }

    private void checkLocalAndInternetTime() {
        // The local time is captured before the request, so network delay is counted in the gap
        // compareTimes measures.
        String currentLocalTime = getCurrentLocalTime();
        fetchInternetTime(currentLocalTime);
    }

    private String getCurrentLocalTime() {
        // The pattern has no zone and drops milliseconds; compareTimes parses it back with the
        // same pattern, so the round trip reads it as an instant in the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    private void fetchInternetTime(String localTime) {
        // OkHttp runs enqueue callbacks on its own worker threads, which is why compareTimes posts
        // the dialog with runOnUiThread. FirebasePerfOkHttpClient wraps the call for Firebase
        // performance tracing. Network failures and non-successful responses are ignored.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://worldtimeapi.org/api/ip")
                .build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        // optString returns an empty string rather than null when the field is
                        // missing, so a response without "datetime" reaches compareTimes and fails
                        // there with a ParseException, which is printed.
                        String internetTime = jsonObject.optString("datetime");
                        compareTimes(localTime, internetTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void compareTimes(String localTime, String internetTime) {
        try {
            // The XXX zone-offset pattern letter is only available on Android from API 24 (N), so
            // older devices skip the check entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && localTime != null && internetTime != null){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
                // "S" counts milliseconds, so the fraction is cut to three digits: six would add minutes.
                java.util.Date internetDate = sdf.parse(internetTime.replaceFirst("(\\.\\d{3})\\d+", "$1"));
                if (internetDate != null) {
                    // The internet string carries its own offset and the local one is read in the
                    // default zone, so both become absolute instants and zone differences cancel
                    // out. Example: local 12:00:00 against internet 12:03:10 in the same zone
                    // gives 190000 ms, above the threshold, so the wrong-time dialog shows;
                    // 12:01:30 gives 90000 ms and nothing happens.
                    java.util.Date localDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(localTime);
                    if (localDate != null) {
                        long differenceInMillis = Math.abs(internetDate.getTime() - localDate.getTime());
                        long threshold = 120000; // 2 minutes
                        // The test is strictly greater, so a gap of exactly 120000 ms does not
                        // show the dialog.
                        if (differenceInMillis > threshold) {
                            runOnUiThread(() -> {
                                AppDialogs.getInstance().wrongTime().show();
                            });
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles four link kinds on the app's custom scheme: consent and callback under host
     * "service", each read from the URI query and then from the Branch session parameters, and the
     * "signup" host. The function returns early only when a query-based consent or callback screen
     * opens, so a URI whose query lacks fields goes on to the session-parameter block with the
     * same URI test.
     */
    private void handleDeeplink(String deeplink){

        if (deeplink == null) {
            return;
        }

        Uri uri = Uri.parse(deeplink);

        // Read once up front; only the two session-parameter blocks use it.
        JSONObject sessionParams = Branch.getInstance().getLatestReferringParams();

        //DEEPLINK WEB
        if (uri.getScheme() != null && uri.getScheme().equals("footbar")) {
            if (uri.getHost() != null && uri.getHost().equals("service")) {
                if (uri.getPath() != null && uri.getPath().equals("/consent/")) {
                    // code_challenge and code_challenge_method are read but not checked, so they
                    // may be null in the notification; the other four fields must all be present.
                    String responseType = uri.getQueryParameter("response_type");
                    String codeChallenge = uri.getQueryParameter("code_challenge");
                    String codeChallengeMethod = uri.getQueryParameter("code_challenge_method");
                    String clientId = uri.getQueryParameter("client_id");
                    String redirectUri = uri.getQueryParameter("redirect_uri");
                    String scope = uri.getQueryParameter("scope");

                    if (clientId != null && redirectUri != null && responseType != null && scope != null){

                        ExtraServiceNotification consentNotification = new ExtraServiceNotification(responseType,codeChallenge,codeChallengeMethod,clientId, redirectUri, scope);
                        // This screen opens on the activity AppApplication reports as current, not
                        // on this one, unlike the callback screens below.
                        ServiceConsentScreen.openScreen(AppApplication.getCompactActivity(), consentNotification);
                        return;
                    }
                }
            }
        }

        //DEEPLINK BRANCH
        if ("footbar".equals(uri.getScheme()) && "service".equals(uri.getHost()) && "/consent/".equals(uri.getPath())) {
            // Same scheme, host and path test as the block above, but the fields come from the
            // Branch session parameters instead of the query string.
            String responseType = sessionParams.optString("response_type");
            String codeChallenge = sessionParams.optString("code_challenge");
            String codeChallengeMethod = sessionParams.optString("code_challenge_method");
            String clientId = sessionParams.optString("client_id");
            String redirectUri = sessionParams.optString("redirect_uri");
            String scope = sessionParams.optString("scope");

            if (clientId != null && redirectUri != null && responseType != null && scope != null){
                ExtraServiceNotification consentNotification = new ExtraServiceNotification(responseType, codeChallenge, codeChallengeMethod, clientId, redirectUri, scope);
                ServiceConsentScreen.openScreen(AppApplication.getCompactActivity(), consentNotification);
            }

        }

        //CALLBACK WEB
        if (uri.getScheme() != null && uri.getScheme().equals("footbar")) {
            if (uri.getHost() != null && uri.getHost().equals("service")) {
                if (uri.getPath() != null && uri.getPath().equals("/callback/")) {
                    // code and state are required; scope may be missing and is passed on as it is.
                    String code = uri.getQueryParameter("code");
                    String state = uri.getQueryParameter("state");
                    String scope = uri.getQueryParameter("scope");

                    if (code != null && state != null) {
                        ProfileServicesScreen.openScreen(this, code, state, scope);
                        return;
                    }
                }
            }
        }

        //CALLBACK BRANCH
        if ("footbar".equals(uri.getScheme()) && "service".equals(uri.getHost()) && "/callback/".equals(uri.getPath())) {
            // Session-parameter version of the callback above, reached when the query did not
            // yield both code and state.
            String code = sessionParams.optString("code");
            String state = sessionParams.optString("state");
            String scope = sessionParams.optString("scope");

            if (code != null && state != null) {
                ProfileServicesScreen.openScreen(this, code, state, scope);
            }
        }

        //SIGNUP PAGE
        if (uri.getScheme() != null && uri.getScheme().equals("footbar")) {
            // Path and query are ignored for this host: a logged-in user is signed out, otherwise
            // the sign-up screen opens.
            if (uri.getHost() != null && uri.getHost().equals("signup")) {
                if (GlobalUser.getInstance().isLogged()) {
                    GlobalUser.getInstance().signOut();
                } else {
                    SignUpScreen.openScreen(this);
                }
            }
        }

    }

    /**
     * setupWithNavController links menu and controller, then its item listener is replaced with
     * one that navigates manually. The tab id is looked up in the parent graph of the current
     * destination, so an id that graph does not contain, or a null current destination, makes the
     * tap do nothing.
     */
    private void addInitBottomMenu() {
        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host);
        NavigationUI.setupWithNavController(navView, navController);

        navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem item) {
                // launchSingleTop keeps a repeated tap on the current tab from stacking a copy,
                // and setRestoreState(false) makes each tab open in a fresh state rather than its
                // saved back stack.
                NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(false).build();
                NavDestination currentDestination = navController.getCurrentDestination();
                if (currentDestination != null) {
                    NavGraph graph = currentDestination.getParent();
                    if (graph != null) {
                        NavDestination resolvedDest = graph.findNode(item.getItemId());
                        item.getOrder();

                        if (resolvedDest != null) {
                            navController.navigate(resolvedDest.getId(), null, navOptions);
                        }
                    }
                }
                return false; // navigation is done here, so the default item handling is skipped
            }
        });
    }

    /**
     * Fetch user data when no user is logged in; opens the sign in screen on failure
     */
    private void fetchUserData() {
        // Success stores the user and user options in GlobalUser; failure reports the exception
        // and opens SignInScreen. The paywall check in onCreate ran before this result could
        // arrive, so it saw the logged-out state.
        if (!GlobalUser.getInstance().isLogged()) {
            new GetUserDataObserver(new UserInterfaceCallback<UserData>() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadDone() {
                }

                @Override
                public void onSuccess(UserData response) {
                    GlobalUser.getInstance().setLoggedUser(response.getUser());
                    GlobalUser.getInstance().setUserOptions(response.getUserAction());
                }

                @Override
                public void onFailure(Throwable t) {
                    AppExceptionManager.getInstance().sendException(t);
                    SignInScreen.openScreen(MainScreen.this);
                }
            }).startObserver(this);
        }
    }

    /**
     * Fetch UserPermissionsAPI when the user is logged in
     */
    private void fetchUserPermissions() {
        // Successful permissions are stored in GlobalUser; a failure is only reported, and the
        // screen carries on without them.
        if (GlobalUser.getInstance().isLogged()) {
            new GetUserPermissions(new UserInterfaceCallback<UserPermissionsResponse>() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadDone() {
                }

                @Override
                public void onSuccess(UserPermissionsResponse response) {
                    GlobalUser.getInstance().setUserPermissions(response);
                }

                @Override
                public void onFailure(Throwable t) {
                    AppExceptionManager.getInstance().sendException(t);
                }
            }).startObserver(this);
        }
    }

    /**
     * The parameter receives intent extras from onNewIntent or whatever onBundle is handed, not a
     * saved state. The parsed notification is dispatched after 600 ms on the main looper and
     * dropped if the activity is finishing by then.
     */
    private void addGetBundleExtra(final Bundle savedInstanceState) {
        //get information of Bundle where we pass the SystemNotification (onNewIntent after singleTop)
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_NOTIFICATION")) {
            String jsonToObject = savedInstanceState.getString("EXTRA_NOTIFICATION");
            final SystemNotification systemNotification = AppGson.getInstance().getGson().fromJson(jsonToObject, SystemNotification.class);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        NotificationType.openAction(systemNotification);
                    }
                }
            }, 600);
        }
    }

    /**
     * Starts at zero, so the first back press always shows the toast, because 0 + 1300 is far
     * below the current time.
     */
    private long lastBackPressedTime;

    private long getLastBackPressedTime() {
        return lastBackPressedTime;
    }

    @Override
    public void onBackPressed() {
        // Example: presses 1000 ms apart close the app; presses 1500 ms apart show the toast
        // again, and a third press 500 ms later closes it, since every press, including the
        // closing one, resets the timestamp.
        if (getLastBackPressedTime() + 1300 > System.currentTimeMillis()) {
            finishAffinity();
        } else {
            Toast.makeText(this, getString(R.string.general_close_app), Toast.LENGTH_SHORT).show();
        }
        lastBackPressedTime = System.currentTimeMillis();
    }

    /**
     * Uploads pending log files once the network is connected.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener networkCallback = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Each connection event hands the upload to AppFileManager with empty callbacks, so
            // its results and errors are dropped; a disconnect does nothing.
            AppFileManager.getInstance().readLogFilesAndUploadIfExist(new UserInterfaceCallback<String>() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadDone() {
                }

                @Override
                public void onSuccess(final String jsonResult) {
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same listener instance registered in onCreate is removed here, and Fenteno.close()
        // runs on every destroy, including recreation after a configuration change.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkCallback);
        Fenteno.close();
    }

}
