/*
 * Shows the sessions of one season as a single-column list, plus a banner counting the user's
 * sessions still waiting for analysis. newInstance stores the season under "EXTRA_SEASON" and
 * onBundle reads it back; onFragmentReady then loads the sessions and registers a bus listener.
 * addGetData fetches the list, and on success fills or refreshes the adapter and then calls
 * addShowAnalyse, which fetches the user to update the banner and its spinning circle. The bus
 * listener keeps the list current after a delete (an in-place removal) or an update (a full
 * reload), and both paths go back through addPopulateData with the same binding.
 */
package com.peltania.gui.fragments.nav.profile.sessions;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.UserSessionsFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.nav.profile.sessions.adapter.UserSessionsAdapter;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.Season;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.local.SessionDeleted;
import com.peltania.logic.models.post.SessionUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionsObs;
import com.peltania.logic.server.obs.user.UserGetObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.handler.AppHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * UserSessionsFragment
 */
public class UserSessionsFragment extends BaseFragment<UserSessionsFragmentBinding, BaseViewModel> {
    /**
     * Set only by onBundle; when it stays null, neither addGetData nor the SessionUpdate handler
     * sends a request.
     */
    private Season season;

    /**
     * Rotation of the analyse circle started by the last addShowAnalyse call, cancelled before a
     * new one is built.
     */
    private ObjectAnimator analyseRotation;

    /**
     * Instantiates a new user sessions fragment
     */
    public UserSessionsFragment() {

    }

    /**
     * Instance user sessions fragment fragment
     *
     * @param season the season
     * @return the user sessions fragment
     */
    public static UserSessionsFragment newInstance(final Season season) {
        // The key must match the one onBundle checks, or the season never reaches the fragment.
        return (UserSessionsFragment) new FragmentBridge.Builder(new UserSessionsFragment())
                .addExtra("EXTRA_SEASON", season)
                .build()
                .get();
    }

    /**
     * On bundle
     *
     * @param bundle the bundle
     */
    @Override
    protected void onBundle(final Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("EXTRA_SEASON")) {
                season = bundle.getParcelable("EXTRA_SEASON");
            }
        }
    }

    /**
     * Gets the view
     *
     * @param inflater  the inflater
     * @param container the container
     * @return the view
     */
    @Override
    protected UserSessionsFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return UserSessionsFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Gets the view model
     *
     * @param owner the owner
     * @return the view model
     */
    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * On fragment ready
     *
     * @param binding   the binding
     * @param viewModel the view model
     */
    @Override
    protected void onFragmentReady(final UserSessionsFragmentBinding binding, final BaseViewModel viewModel) {
        // The first load starts before the listener is registered, so a SessionDeleted event
        // handled before the list arrives finds no UserSessionsAdapter and is ignored.
        addGetData(binding, season);
        // Register bus listener
        AppBusProvider.Companion.getInstance().registerBusListener(getOwner(), new BusListener());
    }

    /**
     * Add get data
     *
     * @param binding the binding
     * @param season  the season
     */
    private void addGetData(final UserSessionsFragmentBinding binding, final Season season) {
        // A null season or an id of 0 sends no request, so the list and banner keep whatever they
        // showed. Otherwise the id is sent as text, e.g. 42 becomes "42".
        if (season != null && season.getId() != 0) {
            new GetSessionsObs(String.valueOf(season.getId()), new BaseObs.BaseObsCallback<List<Session>>() {
                @Override
                public void onStart() {
                    onShowLoad();
                }

                @Override
                public void onDone() {
                    onHideLoad();
                }

                @Override
                public void onSuccess(final List<Session> response) {
                    // The banner is refreshed only after a successful list fetch, so every reload,
                    // including the one a SessionUpdate triggers, also fetches the user again.
                    addPopulateData(binding, response);
                    addShowAnalyse(binding);
                }

                @Override
                public void onFailure(final Throwable throwable) {
                    // On failure the list and banner are left as they were.
                    AppErrorManager.getInstance().errorManager(throwable);
                }
            }).start(getOwner());
        }
    }

    /**
     * Add populate data
     *
     * @param binding  the binding
     * @param response the response
     */
    private void addPopulateData(final UserSessionsFragmentBinding binding, final List<Session> response) {
        final RecyclerView recyclerView = binding.recyclerView;
        // The layout manager, spacing decoration and adapter are set up only on the first result;
        // later results go to onUpdate. Without this check, every reload or deletion would add one
        // more item decoration and stack the spacing.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new UserSessionsAdapter(getOwner(), response, new BaseSelectListener<Session>() {
                @Override
                public void onSelect(final Session item, final int position) {
                    // Marking the session as animation played and no longer updating makes
                    // addAnimation show the front face when the row is rebound 300 ms later. The
                    // adapter is looked up again at that point, and the handler is tied to the
                    // owner.
                    SessionDetailsScreen.openScreen(item.getId(), item.getGameType());
                    item.setAnimationPlayed(true);
                    item.setUpdateInProgress(false);
                    // Update current item after a slight delay
                    final AppHandler handler = new AppHandler();
                    handler.postDelayed(() -> ((UserSessionsAdapter) recyclerView.getAdapter()).onUpdate(position), 300, getOwner());
                }
            }));
        } else {
            ((UserSessionsAdapter) recyclerView.getAdapter()).onUpdate(response);
        }
        // Show no data if needed
        addShowNoDataCheck(response);
    }

    /**
     * Add show analyse
     *
     * @param binding the binding
     */
    private void addShowAnalyse(final UserSessionsFragmentBinding binding) {
        // A user who is not logged in never sees the banner, and no user request is sent.
        if (DataManager.getInstance().isLogged()) {
            new UserGetObs(new BaseObs.BaseObsCallback<FootbarUser>() {
                @Override
                public void onSuccess(final FootbarUser response) {
                    // Sessions pending creation and pending update are added together. For
                    // example, 2 + 1 = 3 uses the plural string, giving "<analyse> 3
                    // <activities>". A count of 1, or of 0, uses the singular string, but 0 also
                    // hides the banner below.
                    final int sessionsToAnalyse = response.getSessionsPendingForCreation() + response.getSessionsPendingForUpdate();
                    final String txtActivity = sessionsToAnalyse > 1 ? getString(R.string.activities_text) : getString(R.string.activity_text);
                    final String txtAnalyse = String.format(Locale.getDefault(), "%s %d %s", getResources().getString(R.string.session_analyse), sessionsToAnalyse, txtActivity);
                    binding.itemAnalyseText.setText(txtAnalyse);
                    // A new animator is built on every call; the one started by an earlier call is
                    // cancelled first, so rotations do not stack.
                    if (analyseRotation != null) analyseRotation.cancel();
                    final ObjectAnimator objectRotate = ObjectAnimator.ofFloat(binding.itemAnalyseCircle, "rotation", 0f, 360f);
                    analyseRotation = objectRotate;
                    objectRotate.setDuration(600);
                    objectRotate.setRepeatCount(ValueAnimator.INFINITE);
                    // The circle spins only while there is work pending; otherwise the new
                    // animator is cancelled and the parent is hidden.
                    if (sessionsToAnalyse > 0) {
                        objectRotate.start();
                    } else {
                        objectRotate.cancel();
                    }
                    binding.itemAnalyseParent.setVisibility(sessionsToAnalyse > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onFailure(final Throwable throwable) {
                    // A failed user fetch hides the banner instead of showing a stale count.
                    binding.itemAnalyseParent.setVisibility(View.GONE);
                }
            }).start(getOwner());
        } else {
            binding.itemAnalyseParent.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the bus subscriptions for this fragment; it is registered against getOwner() in
     * onFragmentReady.
     */
    private class BusListener extends AppBusListener {
        /**
         * Gets the message
         *
         * @param data the data
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final SessionDeleted data) {
            // Events that arrive while the fragment is not added, or that carry no session, are
            // ignored.
            if (isAdded() && data.getSession() != null) {
                if (getBinding().recyclerView.getAdapter() instanceof UserSessionsAdapter) {
                    // The adapter's own item list is edited in place: the first session with the
                    // same id is removed and the list is then handed back through addPopulateData,
                    // so no server call is made.
                    final List<Session> sessions = getBinding().recyclerView.getAdapter() != null ? ((UserSessionsAdapter) getBinding().recyclerView.getAdapter()).getItems() : new ArrayList<>();
                    sessions.stream().filter(s -> s.getId() == data.getSession().getId()).findFirst().ifPresent(sessions::remove);
                    addPopulateData(getBinding(), sessions);
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getMessage(final SessionUpdate data) {
            // Any update triggers a full reload of the season from the server instead of a local
            // edit.
            if (isAdded() && season != null) {
                addGetData(getBinding(), season);
            }
        }
    }
}
