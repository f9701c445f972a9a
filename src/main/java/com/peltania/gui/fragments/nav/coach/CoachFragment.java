/*
 * Drives the coach screen for a group of trackers through one stored session, whose state moves
 * from NOT_VALIDATED to VALIDATED, DOWNLOADING, DOWNLOADED and FINISHED, or is cleared to null.
 * Nearly every user action follows one loop: read or change the CoachOngoingSession, write it with
 * setOngoingSession, then in the write's callback call addPopulateContent. That call redraws the
 * title, mode, status, tracker list and main button, and rebuilds the options menu. Tracker work
 * goes through CoachManager Rx calls and server work through the Obs request classes, and long
 * steps run inside addShowLoader and addHideLoader. Because the session lives in a single database
 * row, onFragmentReady can restore the screen on the next start, including a download that was
 * still running.
 */
package com.peltania.gui.fragments.nav.coach;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.CoachFinishNoteContentBinding;
import com.peltania.databinding.CoachFragmentBinding;
import com.peltania.databinding.CoachSessionWarningModalBinding;
import com.peltania.databinding.GeneralDialogLoadBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.nav.coach.adapter.CoachAdapter;
import com.peltania.gui.fragments.nav.coach.game.CoachGameControl;
import com.peltania.gui.fragments.nav.coach.menu.CoachMenu;
import com.peltania.gui.fragments.nav.coach.players.CoachPlayersControl;
import com.peltania.gui.fragments.nav.coach.scan.CoachScanControl;
import com.peltania.gui.fragments.nav.scan.ScanFragment;
import com.peltania.gui.view.VerticalItemDecoration;
import com.peltania.logic.database.CoachEntity;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.manager.mode.CoachManager;
import com.peltania.logic.models.Associate;
import com.peltania.logic.models.Attribution;
import com.peltania.logic.models.GameSession;
import com.peltania.logic.models.Success;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.models.post.AssociateBody;
import com.peltania.logic.models.post.GameUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GameCancelObs;
import com.peltania.logic.server.obs.GameUpdateObs;
import com.peltania.logic.server.obs.GetAttributionListObs;
import com.peltania.logic.server.obs.GetGameSessionsObs;
import com.peltania.logic.server.obs.SessionAssociateObs;
import com.peltania.logic.server.obs.SessionAssociateUpdateObs;
import com.peltania.utils.retry.RetryWithDelay;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brasator.fancydialogs.FancyDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/**
 * The shown code keeps no state in the view model; all state lives in the stored session and in
 * the views.
 */
public class CoachFragment extends BaseFragment<CoachFragmentBinding, BaseViewModel> {

    /**
     * Receives the session after a database read or write. The value may be null, which means no
     * session is stored or, for reads, that the read failed.
     */
    public interface DBSessionCallback {
        void onDone(CoachOngoingSession session);
    }

    /**
     * One-shot result hook used by addTurnOnAllDevices to hand back the session whether switching
     * on succeeded or not.
     */
    public interface ResultCallback<T> { void onResult(T result); }

    /**
     * Partial wake lock created in onCreate, held from the first onResume until onDestroy.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Helper controls built in onFragmentReady. CoachScanControl yields the device map for a new
     * session, CoachGameControl its game, and CoachPlayersControl the game session for one
     * tracker; each reports back through a callback.
     */
    private CoachScanControl coachScanControl;
    private CoachGameControl coachGameControl;
    private CoachPlayersControl coachPlayersControl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A partial wake lock keeps the CPU running while the screen is off, for example during
        // long tracker downloads. It is acquired in onResume and released in onDestroy.
        PowerManager pm = (PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "FootBar::WakelockTag"
        );
        // Without reference counting, the single release in onDestroy frees the lock even if
        // onResume acquired it several times.
        wakeLock.setReferenceCounted(false);
    }

    // ==========================================================================================
    // Fragment
    // ==========================================================================================

    @Override
    protected CoachFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return CoachFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(@NonNull CoachFragmentBinding binding, @NonNull BaseViewModel models) {
        addActionBar(binding.toolbarAppLogo.toolbar, "");

        Drawable drawable1 = ContextCompat.getDrawable(requireContext(), R.drawable.coach_more_options);

        if (drawable1 != null) {
            // The overflow icon is drawn into a 32 dp square bitmap so it has a fixed size. At a
            // density of 3.0, 32 dp becomes 96 px and the bitmap is 96 by 96.
            int sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

            Bitmap bitmap = Bitmap.createBitmap(sizeInPx, sizeInPx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before drawing; a drawable's default bounds are empty, so without
            // this nothing would be painted.
            drawable1.setBounds(0, 0, sizeInPx, sizeInPx);
            drawable1.draw(canvas);
            BitmapDrawable drawable2 = new BitmapDrawable(getResources(), bitmap);

            binding.toolbarAppLogo.toolbar.setOverflowIcon(drawable2);
        }
        // Init Control
        coachScanControl = new CoachScanControl(this);
        coachGameControl = new CoachGameControl(this);
        coachPlayersControl = new CoachPlayersControl(this);
        // Add Views
        addTopBarMenu();
        // First render: read the stored session and draw it without forcing tracker reads. If the
        // session was saved mid-download, restart the download, which calls multiDump again for
        // the whole session.
        getOngoingSession(session -> {
            addPopulateContent(session, false);

            if (session != null && session.getState() == CoachOngoingSession.STATE.DOWNLOADING) {
                addDownloadProcess(session);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // acquire() without a timeout holds the lock until onDestroy releases it.
        Optional.ofNullable(wakeLock)
                .ifPresent(PowerManager.WakeLock::acquire);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The isHeld filter keeps release from being called on a lock that was never acquired, for
        // example when onResume never ran.
        Optional.ofNullable(wakeLock)
                .filter(PowerManager.WakeLock::isHeld)
                .ifPresent(PowerManager.WakeLock::release);
    }

    /**
     * The provider is tied to the view lifecycle at RESUMED. It is added while the view is resumed
     * and taken away when the view drops below that state.
     */
    private void addTopBarMenu() {
        // One CoachMenu serves all item actions; its actions hand back a session, which is then
        // saved here.
        CoachMenu coachMenu = new CoachMenu(this);

        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.coach_menu, menu);

                // Visibility is set after an asynchronous read, so items first appear as inflated
                // and are adjusted once the session arrives. invalidateOptionsMenu in
                // addPopulateContent runs this again. VALIDATED shows sync, cancel and add.
                // NOT_VALIDATED shows cancel and add, plus random assign when some tracker has no
                // game session. DOWNLOADED with undumped trackers shows sync only. Null,
                // DOWNLOADING, FINISHED and a fully dumped DOWNLOADED session show none of the
                // four.
                getOngoingSession(session -> {
                    boolean showVisibleItem = session != null && session.getState() == CoachOngoingSession.STATE.VALIDATED;
                    boolean showSyncItem = session != null && session.getState() == CoachOngoingSession.STATE.DOWNLOADED && !session.isAllDumped();
                    boolean showMenuItem = session != null && session.getState() == CoachOngoingSession.STATE.NOT_VALIDATED;
                    boolean showRandomItem = session != null && session.getDevices().values().stream().anyMatch(device -> device.getGameSession() == null);

                    menu.findItem(R.id.action_sync).setVisible(showVisibleItem || showSyncItem);
                    menu.findItem(R.id.action_cancel).setVisible(showVisibleItem || showMenuItem);
                    menu.findItem(R.id.action_add).setVisible(showVisibleItem || showMenuItem);
                    menu.findItem(R.id.action_random_assign).setVisible(showMenuItem && showRandomItem);
                });

            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                int itemId = menuItem.getItemId();

                if (itemId == R.id.action_sync) {
                    // Sync saves the returned session first. A DOWNLOADED session with undumped
                    // trackers resumes the download; any other session hides the main button and
                    // is redrawn, with forced tracker reads unless it is FINISHED.
                    coachMenu.syncAction(session -> setOngoingSession(session, new DBSessionCallback() {
                        @Override
                        public void onDone(CoachOngoingSession session) {
                            // A null session is treated as NOT_VALIDATED. Because the state test
                            // below then fails first, isAllDumped is never called on null.
                            CoachOngoingSession.STATE state = session != null ? session.getState() : CoachOngoingSession.STATE.NOT_VALIDATED;

                            if (state == CoachOngoingSession.STATE.DOWNLOADED && !session.isAllDumped()) {
                                addDownloadProcess(session);
                            } else {
                                getBinding().itemMainAction.setVisibility(View.GONE);

                                // forceReadState only matters for VALIDATED sessions in
                                // addPopulateContent, where it makes every tracker be read again
                                // even if its status was already read.
                                addPopulateContent(session, state != CoachOngoingSession.STATE.FINISHED);
                            }
                        }
                    }));
                    return true;
                }
                if (itemId == R.id.action_add) {
                    // Add saves the returned session. A VALIDATED session then runs
                    // addAssociateCreate, which posts associations for every device, while the
                    // redraw below starts at once without waiting for that request.
                    coachMenu.addAction(session -> setOngoingSession(session, new DBSessionCallback() {
                        @Override
                        public void onDone(CoachOngoingSession session) {
                            if (session != null && session.getState() == CoachOngoingSession.STATE.VALIDATED) {
                                addAssociateCreate(session);
                            }

                            addPopulateContent(session, false);
                        }
                    }));
                    return true;
                }
                if (itemId == R.id.action_cancel) {
                    // Cancel lets CoachMenu supply the session, and addCancelSessionFlow then
                    // empties its trackers and clears the store.
                    coachMenu.cancelAction(session -> addCancelSessionFlow(session));
                    return true;
                }
                if (itemId == R.id.action_random_assign) {
                    // Random assign works only on a session with a game id; without one it
                    // silently does nothing.
                    getOngoingSession(currentSession -> {
                        if (currentSession == null || currentSession.getGame() == null || currentSession.getGame().getId() == null) {
                            return;
                        }

                        new GetGameSessionsObs(currentSession.getGame().getId(), new BaseObs.BaseObsCallback<List<GameSession>>() {
                            @Override
                            public void onSuccess(List<GameSession> playerList) {
                                // Players are sorted by name, ignoring case. A missing player or
                                // name sorts as an empty string, so such entries come first.
                                playerList.sort((p1, p2) -> {
                                    String name1 = p1.getPlayer() != null && p1.getPlayer().getName() != null ? p1.getPlayer().getName() : "";
                                    String name2 = p2.getPlayer() != null && p2.getPlayer().getName() != null ? p2.getPlayer().getName() : "";

                                    return name1.compareToIgnoreCase(name2);
                                });

                                List<TrackerDevice> deviceList = new ArrayList<>(currentSession.getDevices().values());

                                // The i-th device in map order is paired with the i-th player, and
                                // earlier assignments of those devices are overwritten. With 3
                                // devices and 5 players, the first 3 players in alphabetical order
                                // are assigned and the last 2 are unused. With 5 devices and 3
                                // players, the last 2 devices keep whatever game session they had.
                                int assignmentCount = Math.min(deviceList.size(), playerList.size());

                                for (int i = 0; i < assignmentCount; i++) {
                                    TrackerDevice device = deviceList.get(i);
                                    GameSession player = playerList.get(i);

                                    device.setGameSession(player);
                                    // Putting a device under an existing MAC key replaces the
                                    // entry in place, so the LinkedHashMap keeps its device order.
                                    currentSession.getDevices().put(device.getMacAddress(), device);
                                }

                                setOngoingSession(currentSession, session -> {
                                    addPopulateContent(session, false);

                                    addShowToast(getString(R.string.coach_random_assign_success));
                                });
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // Fetch errors go to the shared error manager, and the session is
                                // left unchanged.
                                AppErrorManager.getInstance().errorManager(throwable);
                            }
                        }).start(getOwner());
                    });
                    return true;
                }

                // Returning false leaves other item ids to other handlers.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    // ==========================================================================================
    // API
    // ==========================================================================================

    public void addPopulateContent(@Nullable CoachOngoingSession session, boolean forceReadState) {
        // If in 'NOT_VALIDATED' state, just inject data and show
        if (session != null && session.getState() == CoachOngoingSession.STATE.NOT_VALIDATED
                && session.getGame() != null && session.getGame().getId() != null) {

            // This is the central redraw, with three routes. A NOT_VALIDATED session with a game
            // id first fetches the game's attributions. A VALIDATED session first reads tracker
            // states. Anything else, null included, is drawn at once. On this first route, success
            // and failure both end in the same five add* calls, so a failed fetch still shows the
            // screen, only without attributions.
            new GetAttributionListObs(session.getGame().getId(), new BaseObs.BaseObsCallback<List<Attribution>>() {
                @Override
                public void onSuccess(List<Attribution> response) {
                    // Attributions are applied only while no device has a game session, so manual
                    // or random assignments are not overwritten by a later fetch. For example, if
                    // one of four devices is already assigned, nothing is applied.
                    boolean any = session.getDevices().values().stream()
                            .anyMatch(device -> device.getGameSession() != null);

                    if (!any) {
                        session.applyAttributions(response);

                        // The save is started, but the redraw below does not wait for it; it draws
                        // the in-memory session, which already holds the attributions.
                        setOngoingSession(session, session -> {/* No need to populate */});
                    }

                    addTitle(session);
                    addMode(session);
                    addStatus(session);
                    addTrackers(session);
                    addMainAction(session);

                    // Rebuilds the options menu, so onCreateMenu reads the session again and
                    // updates item visibility.
                    requireActivity().invalidateOptionsMenu();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    addTitle(session);
                    addMode(session);
                    addStatus(session);
                    addTrackers(session);
                    addMainAction(session);

                    requireActivity().invalidateOptionsMenu();
                }
            }).start(getOwner());

            return;
        }
        // Read Trackers State when Validated
        if (session != null && session.getState() == CoachOngoingSession.STATE.VALIDATED) {
            // A full refresh, with the loader shown, happens when the session asks for one or the
            // caller forces it. Otherwise the stream still runs, with the list hidden and no
            // loader, but only devices not yet read are queried.
            boolean needFullRefresh = session.shouldReadDeviceStatus() || forceReadState;
            // Show Loader or List
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().itemLoad.getRoot().setVisibility(needFullRefresh ? View.VISIBLE : View.GONE);
            // During a full refresh the main button is hidden until the reads finish; otherwise it
            // keeps its current visibility.
            getBinding().itemMainAction.setVisibility(needFullRefresh ? View.GONE : getBinding().itemMainAction.getVisibility());
            // Parallel Tracker Read
            Disposable disposable = Observable.fromIterable(session.getDevices().values())
                    .flatMap(device -> {
                        // A device already read is passed through unchanged unless the caller
                        // forces a read; flatMap runs at most three device reads at a time.
                        if (device.getStatusWasRead() && !forceReadState) {
                            return Observable.just(device);
                        }

                        // Each fresh read marks the returned tracker as read, so later redraws
                        // skip it until a read is forced.
                        return CoachManager.getInstance().stateRx(requireContext(), getOwner(), device)
                                .map(tracker -> {
                                    tracker.setStatusWasRead(true);

                                    return tracker;
                                })
                                .toObservable();
                    }, 3)
                    .collect(Collectors.toMap(TrackerDevice::getMacAddress, device -> device, (existing, replacement) -> existing, LinkedHashMap::new))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(trackerStateMap -> {
                        // The collected map is filled in the order reads finish, because flatMap
                        // interleaves results, so device order can differ from before. On a
                        // duplicate MAC the first entry stays. The new map replaces the session's
                        // devices and is saved together with the read flags.
                        session.setDevices(trackerStateMap);

                        // The views switch back and the redraw happens only after the save
                        // completes.
                        setOngoingSession(session, newSession -> {
                            getBinding().itemLoad.getRoot().setVisibility(View.GONE);
                            getBinding().recyclerView.setVisibility(View.VISIBLE);

                            addTitle(newSession);
                            addMode(newSession);
                            addStatus(newSession);
                            addTrackers(newSession);
                            addMainAction(newSession);

                            requireActivity().invalidateOptionsMenu();
                        });
                    }, throwable -> {
                        // One failing read fails the whole collected map, so no device result is
                        // kept or saved. The list returns with its earlier content, and only the
                        // main button is redrawn for the unchanged session.
                        getBinding().itemLoad.getRoot().setVisibility(View.GONE);
                        getBinding().recyclerView.setVisibility(View.VISIBLE);

                        addMainAction(session);

                        AppErrorManager.getInstance().errorManager(throwable);
                    });

            // The subscription is disposed when getOwner()'s lifecycle reaches onDestroy, and the
            // observer then unregisters itself.
            getOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    disposable.dispose();

                    owner.getLifecycle().removeObserver(this);
                }
            });

            return;
        }
        // Inject & Show
        addTitle(session);
        addMode(session);
        addStatus(session);
        addTrackers(session);
        addMainAction(session);

        requireActivity().invalidateOptionsMenu();
    }

    /**
     * The device count line is hidden only when there is no session.
     */
    private void addTitle(@Nullable CoachOngoingSession session) {
        if (session == null) {
            getBinding().itemSelectedDevices.setVisibility(View.GONE);
            return;
        }

        getBinding().itemSelectedDevices.setVisibility(View.VISIBLE);

        int size = session.getDevices().size();
        CoachOngoingSession.STATE state = session.getState();

        String title = "";

        // With 4 devices in VALIDATED, the selected format gets 4. In DOWNLOADING, with 1 of 4
        // trackers at DUMP.DONE, the downloaded format gets 1 and 4. FINISHED passes neither test
        // and shows an empty line while the view stays visible.
        if (state == CoachOngoingSession.STATE.NOT_VALIDATED || state == CoachOngoingSession.STATE.VALIDATED) {
            title = String.format(Locale.getDefault(), getString(R.string.coach_fragment_selected), size);
        } else if (state == CoachOngoingSession.STATE.DOWNLOADED || state == CoachOngoingSession.STATE.DOWNLOADING) {
            title = String.format(Locale.getDefault(), getString(R.string.coach_fragment_downloaded), getDownloadedDevices(session).size(), size);
        }

        getBinding().itemSelectedDevices.setText(title);
    }

    private void addMode(@Nullable CoachOngoingSession session) {
        // Mode choice is visible only when there is no session. The click handlers are attached on
        // every redraw, replacing earlier ones.
        getBinding().itemModeSelection.setVisibility(session == null ? View.VISIBLE : View.GONE);

        // A new session is built in two steps: the scan control yields the device map, then the
        // game control yields the game. Only after both is the session saved and drawn; its state
        // is whatever a new CoachOngoingSession starts with.
        getBinding().itemAdd.setOnClickListener(view -> getCoachScanControl().initialized(null, deviceList -> {
            CoachOngoingSession newSession = new CoachOngoingSession();
            newSession.setDevices(deviceList);

            getCoachGameControl().initialized(game -> {
                newSession.setGame(game);

                setOngoingSession(newSession, session1 -> addPopulateContent(session1, false));
            });
        }));
        // Solo mode clears the container and shows a ScanFragment as a child fragment inside this
        // screen. commitAllowingStateLoss lets the commit go through even after state was saved,
        // and executePendingTransactions applies it at once rather than on a later main-loop pass.
        getBinding().itemSolo.setOnClickListener(view -> {
            getBinding().itemContainer.removeAllViews();
            // Use the Child Manager
            FragmentManager fragmentManager = getChildFragmentManager();
            // Create Transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Create Replace
            fragmentTransaction.replace(getBinding().itemContainer.getId(), ScanFragment.newInstance());
            // Perform
            fragmentTransaction.commitAllowingStateLoss();
            // Complete
            fragmentManager.executePendingTransactions();
        });
    }

    private void addStatus(@Nullable CoachOngoingSession session) {
        // The status chip is one reused view, so each branch sets its width again; otherwise the
        // MATCH_PARENT width from the DOWNLOADING style would carry into the others.
        ViewGroup.LayoutParams layoutParams = getBinding().itemStatus.getLayoutParams();

        // When the view has no layout params yet, WRAP_CONTENT defaults are used so the width can
        // still be set.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        if (session != null && session.getState() == CoachOngoingSession.STATE.VALIDATED) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getBinding().itemStatus.setLayoutParams(layoutParams);

            // In VALIDATED the started status shows only while the session is on; a session that
            // is off hides the chip.
            getBinding().itemStatus.setVisibility(session.isSessionOn() ? View.VISIBLE : View.GONE);
            getBinding().itemStatus.setText(getString(R.string.coach_session_status_started));
            getBinding().itemStatus.setTextColor(Color.parseColor("#1AD66A"));
            getBinding().itemStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1A60D66A")));
            getBinding().itemStatus.setIconTint(ColorStateList.valueOf(Color.parseColor("#60D66A")));
            getBinding().itemStatus.setIconSize(ConvertUtils.dp2px(14));
            getBinding().itemStatus.setIconResource(R.drawable.dot_icon);
            getBinding().itemStatus.setTypeface(null, Typeface.BOLD);
            getBinding().itemStatus.setTextSize(14);
        } else if (session != null && session.getState() == CoachOngoingSession.STATE.DOWNLOADING) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getBinding().itemStatus.setLayoutParams(layoutParams);

            getBinding().itemStatus.setVisibility(View.VISIBLE);
            getBinding().itemStatus.setText(getString(R.string.coach_download_warning));
            getBinding().itemStatus.setTextColor(Color.parseColor("#FF802D"));
            getBinding().itemStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33FF8A4C")));
            getBinding().itemStatus.setIconTint(ColorStateList.valueOf(Color.parseColor("#FF802D")));
            getBinding().itemStatus.setIconSize(ConvertUtils.dp2px(24));
            getBinding().itemStatus.setIconResource(R.drawable.baseline_warning_24);
            getBinding().itemStatus.setTypeface(null, Typeface.NORMAL);
            getBinding().itemStatus.setTextSize(13);
        } else if (session != null && session.getState() == CoachOngoingSession.STATE.DOWNLOADED) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getBinding().itemStatus.setLayoutParams(layoutParams);

            getBinding().itemStatus.setVisibility(View.VISIBLE);
            getBinding().itemStatus.setText(getString(R.string.coach_session_status_downloaded));
            getBinding().itemStatus.setTextColor(Color.parseColor("#1AD66A"));
            getBinding().itemStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1A60D66A")));
            getBinding().itemStatus.setIconTint(ColorStateList.valueOf(Color.parseColor("#60D66A")));
            getBinding().itemStatus.setIconSize(ConvertUtils.dp2px(14));
            getBinding().itemStatus.setIconResource(R.drawable.dot_icon);
            getBinding().itemStatus.setTypeface(null, Typeface.BOLD);
            getBinding().itemStatus.setTextSize(14);
        } else {
            // Null, NOT_VALIDATED and FINISHED sessions show no status.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getBinding().itemStatus.setLayoutParams(layoutParams);

            getBinding().itemStatus.setVisibility(View.GONE);
        }
    }

    private void addTrackers(@Nullable CoachOngoingSession session) {
        // The adapter is created once, and later redraws reuse it through onUpdate, so the layout
        // manager and item decoration are not added twice.
        RecyclerView recyclerView = getBinding().recyclerView;

        if (recyclerView.getAdapter() instanceof CoachAdapter adapter) {
            adapter.onUpdate(session);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(8), ConvertUtils.dp2px(16)));
            // The callbacks below never use the session this adapter was built with; they ask the
            // adapter for its session at click time and pass it to the matching handler.
            recyclerView.setAdapter(new CoachAdapter(getOwner(), session, new CoachAdapter.CoachCallbacks() {
                @Override
                public void onInitPlayers(TrackerDevice device) {
                    Optional.ofNullable((CoachAdapter) recyclerView.getAdapter()).ifPresent(adapter -> addCallbackOnInitPlayers(adapter.getSession(), device));
                }

                @Override
                public void onEmpty(TrackerDevice device) {
                    Optional.ofNullable((CoachAdapter) recyclerView.getAdapter()).ifPresent(adapter -> addCallbackOnEmpty(adapter.getSession(), device));
                }

                @Override
                public void onOffOn(TrackerDevice device, boolean isOn) {
                    Optional.ofNullable((CoachAdapter) recyclerView.getAdapter()).ifPresent(adapter -> addCallbackOnOffOn(adapter.getSession(), device, isOn));
                }

                @Override
                public void onSync(TrackerDevice device) {
                    Optional.ofNullable((CoachAdapter) recyclerView.getAdapter()).ifPresent(adapter -> addCallbackSync(adapter.getSession(), device));
                }

                @Override
                public void onRemove(TrackerDevice device) {
                    Optional.ofNullable((CoachAdapter) recyclerView.getAdapter()).ifPresent(adapter -> addCallbackOnRemove(adapter.getSession(), device));
                }
            }));
        }
    }

    // MARK: Callback

    private void addCallbackOnInitPlayers(@Nullable CoachOngoingSession session, TrackerDevice device) {
        if (session == null) {
            return;
        }

        // The players control returns a game session for this device. It is stored on the device,
        // the device is put back under its MAC, and the session is saved and redrawn. In
        // NOT_VALIDATED the redraw fetches attributions again but no longer applies them, since a
        // device now has a game session.
        getCoachPlayersControl().initialized(session, device, (trackerDevice, gameSession) -> {
            device.setGameSession(gameSession);

            session.getDevices().put(device.getMacAddress(), device);

            setOngoingSession(session, session2 -> addPopulateContent(session2, false));
        });
    }

    private void addCallbackOnEmpty(@Nullable CoachOngoingSession session, TrackerDevice device) {
        if (session == null) {
            return;
        }

        // Emptying a tracker is confirmed by a dialog first; cancelling does nothing.
        String title = getString(R.string.coach_device_empty_title);
        String message = getString(R.string.coach_device_empty_message);

        String positive = getString(R.string.coach_device_empty_button);
        String negative = getString(R.string.button_cancel);

        AppDialogs.getInstance()
                .general(title, message)
                .withPositiveButtonListener(positive, new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        addShowLoader(getString(R.string.coach_load_progress), dialog -> {
                            AtomicReference<Disposable> disposable = new AtomicReference<>();

                            // The loader opens first, and emptying runs from its show callback.
                            // doFinally closes the loader after success or error; errors go to the
                            // error manager and nothing is saved.
                            disposable.set(CoachManager.getInstance()
                                    .emptyRx(requireContext(), getOwner(), device)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doFinally(CoachFragment.this::addHideLoader)
                                    .subscribe(safeEmptyDevice -> {
                                        // The device map is copied, the emptied tracker replaces
                                        // its entry under the same key so it keeps its position,
                                        // and the copy is set on the session.
                                        LinkedHashMap<String, TrackerDevice> deviceMap = new LinkedHashMap<>(session.getDevices());
                                        deviceMap.put(safeEmptyDevice.getMacAddress(), safeEmptyDevice);

                                        session.setDevices(deviceMap);

                                        setOngoingSession(session, session3 -> {
                                            addPopulateContent(session3, false);

                                            String toastMessage = String.format(Locale.getDefault(), getString(R.string.coach_device_emptied), safeEmptyDevice.getName());

                                            addShowToast(toastMessage);
                                        });
                                    }, throwable -> AppErrorManager.getInstance().errorManager(throwable))
                            );
                        });
                    }
                })
                .withNegativeButtonListener(negative, null)
                .show();
    }

    private void addCallbackOnOffOn(@Nullable CoachOngoingSession session, TrackerDevice device, boolean isOn) {
        if (session == null) {
            return;
        }

        // The loader message follows the requested direction.
        String message = getString(isOn ? R.string.coach_load_tun_on_message : R.string.coach_load_tun_off_message);

        addShowLoader(message, dialog -> {
            AtomicReference<Disposable> disposable = new AtomicReference<>();

            // Chooses switchOnRx or switchOffRx. The loader closes in doFinally either way, and
            // errors go to the error manager without any save.
            disposable.set((isOn ? CoachManager.getInstance().switchOnRx(requireContext(), getOwner(), device)
                    : CoachManager.getInstance().switchOffRx(requireContext(), getOwner(), device))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CoachFragment.this::addHideLoader)
                    .subscribe(new Consumer<TrackerDevice>() {
                        @Override
                        public void accept(TrackerDevice safeDevice) {
                            LinkedHashMap<String, TrackerDevice> deviceMap = new LinkedHashMap<>(session.getDevices());
                            deviceMap.put(safeDevice.getMacAddress(), safeDevice);

                            session.setDevices(deviceMap);

                            if (isOn) {
                                // Switching one tracker on can mark the whole session on, either
                                // because it already was or because shouldBeSessionOn() now says
                                // so. Switching off never clears the flag.
                                session.setSessionOn(session.isSessionOn() || session.shouldBeSessionOn());
                            }

                            setOngoingSession(session, new DBSessionCallback() {
                                @Override
                                public void onDone(CoachOngoingSession newSession) {
                                    addPopulateContent(newSession, false);

                                    String toastMessage;

                                    // A tracker reported as NOT_CONNECTED is announced as
                                    // disconnected first, whatever direction was requested.
                                    if (safeDevice.getSessionState() == TrackerDevice.SESSION.NOT_CONNECTED) {
                                        toastMessage = String.format(Locale.getDefault(), getString(R.string.coach_device_is_disconnected), safeDevice.getName());
                                    } else if (isOn) {
                                        toastMessage = String.format(Locale.getDefault(), getString(R.string.coach_device_turned_on), safeDevice.getName());
                                    } else {
                                        toastMessage = String.format(Locale.getDefault(), getString(R.string.coach_device_turned_off), safeDevice.getName());
                                    }

                                    addShowToast(toastMessage);
                                }
                            });
                        }
                    }, throwable -> AppErrorManager.getInstance().errorManager(throwable)));
        });
    }

    private void addCallbackSync(@Nullable CoachOngoingSession session, TrackerDevice device) {
        if (session == null) {
            return;
        }

        String message = getString(R.string.coach_load_sync_in_progress);

        addShowLoader(message, dialog -> {
            AtomicReference<Disposable> disposable = new AtomicReference<>();

            // Re-reads one tracker's state on the io scheduler, with the loader closed in
            // doFinally.
            disposable.set(CoachManager.getInstance().stateRx(requireContext(), getOwner(), device)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CoachFragment.this::addHideLoader)
                    .subscribe(tracker -> {
                        // On success the read tracker replaces its entry and the session is saved
                        // and redrawn. On error the unchanged session is only redrawn, with no
                        // error shown.
                        LinkedHashMap<String, TrackerDevice> deviceMap = new LinkedHashMap<>(session.getDevices());
                        deviceMap.put(tracker.getMacAddress(), tracker);

                        session.setDevices(deviceMap);

                        setOngoingSession(session, session1 -> addPopulateContent(session1, false));
                    }, throwable -> addPopulateContent(session, false)));
        });
    }

    private void addCallbackOnRemove(@Nullable CoachOngoingSession session, TrackerDevice device) {
        if (session == null) {
            return;
        }

        // In NOT_VALIDATED, removal is local only: the device is dropped from the map, then saved
        // and redrawn. When the list holds at most one device, confirming cancels the whole
        // session instead.
        if (session.getState() == CoachOngoingSession.STATE.NOT_VALIDATED) {
            boolean isLastOnList = session.getDevices().size() <= 1;

            String title = getString(isLastOnList ? R.string.coach_device_remove_cancel_title : R.string.coach_device_remove_title);
            String message = getString(isLastOnList ? R.string.coach_device_remove_message_last_one : R.string.coach_device_remove_message);
            String positive = getString(R.string.coach_device_remove_button);
            String negative = getString(R.string.button_cancel);

            if (isLastOnList) {
                AppDialogs.getInstance()
                        .general(title, message)
                        .withPositiveButtonListener(positive, () -> addCancelSessionFlow(session))
                        .withNegativeButtonListener(negative, null)
                        .show();
            } else {
                AppDialogs.getInstance()
                        .general(title, message)
                        .withPositiveButtonListener(positive, () -> {
                            session.getDevices().remove(device.getMacAddress());

                            setOngoingSession(session, session1 -> {
                                addPopulateContent(session1, false);

                                String toastMessage = String.format(Locale.getDefault(), getString(R.string.coach_device_removed), device.getName());

                                addShowToast(toastMessage);
                            });
                        })
                        .withNegativeButtonListener(negative, null)
                        .show();
            }

            return;
        }

        // In VALIDATED, the server association is also detached before the local removal. Sessions
        // in any other state ignore the request.
        if (session.getState() == CoachOngoingSession.STATE.VALIDATED) {
            boolean isLastOnList = session.getDevices().size() <= 1;

            String title = getString(isLastOnList ? R.string.coach_device_remove_cancel_title : R.string.coach_device_remove_title);
            String message = getString(isLastOnList ? R.string.coach_device_remove_message_last_one : R.string.coach_device_remove_message);
            String positive = getString(R.string.coach_device_remove_button);
            String negative = getString(R.string.button_cancel);

            if (isLastOnList) {
                AppDialogs.getInstance()
                        .general(title, message)
                        .withPositiveButtonListener(positive, () -> addCancelSessionFlow(session))
                        .withNegativeButtonListener(negative, null)
                        .show();
            } else {
                AppDialogs.getInstance()
                        .general(title, message)
                        .withPositiveButtonListener(positive, () -> {
                            String logMessage = getString(R.string.coach_load_remove_message);

                            addShowLoader(logMessage, dialog -> {
                                // The association is looked up by the device key. When present,
                                // its tracker MAC is cleared and the update is sent without a
                                // callback and not awaited, so the local removal goes ahead
                                // whatever the server answers.
                                Associate associate = session.getAssociates().get(device.getMacAddress());

                                if (associate != null) {
                                    int sessionId = associate.getSessionId();

                                    // Detach the tracker from its session on the server
                                    associate.setTrackerMac(null);

                                    new SessionAssociateUpdateObs(sessionId, associate, null).start();
                                }

                                session.getDevices().remove(device.getMacAddress());

                                setOngoingSession(session, session1 -> {
                                    // The loader stays up until the save finishes.
                                    addHideLoader();

                                    addPopulateContent(session1, false);

                                    String toastMessage = String.format(Locale.getDefault(), getString(R.string.coach_device_removed), device.getName());

                                    addShowToast(toastMessage);
                                });
                            });
                        })
                        .withNegativeButtonListener(negative, null)
                        .show();
            }

            return;
        }
    }

    public void addMainAction(@Nullable CoachOngoingSession session) {
        // NOT_VALIDATED shows the validation button. It is enabled and fully opaque only when
        // isFullAllocated() is true; otherwise it is dimmed to half alpha.
        if (session != null && session.getState() == CoachOngoingSession.STATE.NOT_VALIDATED) {
            getBinding().itemMainAction.setVisibility(View.VISIBLE);

            boolean isFullAllocated = session.isFullAllocated();

            getBinding().itemMainAction.setEnabled(isFullAllocated);
            getBinding().itemMainAction.setAlpha(isFullAllocated ? 1.0f : 0.5f);

            getBinding().itemMainAction.setText(getString(R.string.coach_validate_allocations));
            getBinding().itemMainAction.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            getBinding().itemMainAction.setIconTint(ColorStateList.valueOf(Color.BLACK));
            getBinding().itemMainAction.setIconResource(0);
            getBinding().itemMainAction.setTextColor(Color.WHITE);

            getBinding().itemMainAction.setOnClickListener(view -> {
                // Hiding the button first means it cannot be tapped again while validation runs.
                getBinding().itemMainAction.setVisibility(View.GONE);

                addAssociateCreate(session);
            });
        } else if (session != null && session.getState() == CoachOngoingSession.STATE.VALIDATED) {
            boolean isSessionOn = session.isSessionOn();

            getBinding().itemMainAction.setVisibility(View.VISIBLE);

            getBinding().itemMainAction.setEnabled(true);
            getBinding().itemMainAction.setAlpha(1.0f);

            // VALIDATED shows one button that toggles between turning everything on and off. Its
            // text, icon and click flow are chosen by isSessionOn.
            getBinding().itemMainAction.setText(getString(isSessionOn ? R.string.coach_turn_off_everything : R.string.coach_turn_on_everything));
            getBinding().itemMainAction.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            getBinding().itemMainAction.setIconTint(ColorStateList.valueOf(Color.WHITE));
            getBinding().itemMainAction.setIconResource(isSessionOn ? R.drawable.baseline_download_24 : R.drawable.baseline_play_24);
            getBinding().itemMainAction.setTextColor(ColorStateList.valueOf(Color.WHITE));

            // The listener is fixed for this redraw, so a change in isSessionOn takes effect only
            // after the next addPopulateContent.
            getBinding().itemMainAction.setOnClickListener(isSessionOn ? view -> addTurnOffSessionFlow(session) : view -> addTurnOnSessionFlow(session));
        } else if (session != null && session.getState() == CoachOngoingSession.STATE.DOWNLOADING) {
            // DOWNLOADING shows the button disabled at half alpha. No listener is set here, and a
            // disabled button does not deliver clicks.
            getBinding().itemMainAction.setVisibility(View.VISIBLE);

            getBinding().itemMainAction.setEnabled(false);
            getBinding().itemMainAction.setAlpha(0.5f);

            getBinding().itemMainAction.setText(getString(R.string.coach_end_session));
            getBinding().itemMainAction.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            getBinding().itemMainAction.setIconTint(ColorStateList.valueOf(Color.WHITE));
            getBinding().itemMainAction.setIconResource(R.drawable.baseline_download_24);
            getBinding().itemMainAction.setTextColor(Color.WHITE);
        } else if (session != null && session.getState() == CoachOngoingSession.STATE.DOWNLOADED) {
            getBinding().itemMainAction.setVisibility(View.VISIBLE);

            getBinding().itemMainAction.setEnabled(true);
            getBinding().itemMainAction.setAlpha(1.0f);

            getBinding().itemMainAction.setText(getString(R.string.coach_end_session));
            getBinding().itemMainAction.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            getBinding().itemMainAction.setIconTint(ColorStateList.valueOf(Color.WHITE));
            getBinding().itemMainAction.setIconResource(R.drawable.baseline_download_24);
            getBinding().itemMainAction.setTextColor(Color.WHITE);

            // DOWNLOADED ends the session; if some trackers are not dumped, a confirmation comes
            // first.
            getBinding().itemMainAction.setOnClickListener(view -> {
                if (session.isAllDumped()) {
                    addFinishNote(session);
                } else {
                    AppDialogs.getInstance()
                            .general(getString(R.string.coach_end_session_not_all_dumped_title), getString(R.string.coach_end_session_not_all_dumped_message))
                            .withPositiveButtonListener(getString(R.string.coach_end_session_confirm), () -> addFinishNote(session))
                            .withNegativeButtonListener(getString(R.string.button_cancel), null)
                            .show();
                }
            });
        } else if (session != null && session.getState() == CoachOngoingSession.STATE.FINISHED) {
            getBinding().itemMainAction.setVisibility(View.VISIBLE);

            getBinding().itemMainAction.setEnabled(true);
            getBinding().itemMainAction.setAlpha(1.0f);

            getBinding().itemMainAction.setText(getString(R.string.coach_end_session));
            getBinding().itemMainAction.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            getBinding().itemMainAction.setIconTint(ColorStateList.valueOf(Color.WHITE));
            getBinding().itemMainAction.setIconResource(R.drawable.baseline_download_24);
            getBinding().itemMainAction.setTextColor(Color.WHITE);

            // FINISHED goes straight to the finish note.
            getBinding().itemMainAction.setOnClickListener(view -> addFinishNote(session));
        } else {
            // Null sessions hide the button.
            getBinding().itemMainAction.setVisibility(View.GONE);
        }
    }

    private void addAssociateCreate(@Nullable CoachOngoingSession session) {
        if (session == null) {
            return;
        }

        String message = getString(R.string.coach_load_validate_allocations_message);

        addShowLoader(message, dialog -> {
            // One association is built per device, keyed like the device map.
            LinkedHashMap<String, Associate> associateList = new LinkedHashMap<>();

            session.getDevices().forEach((key2, value) -> {
                Associate associate = new Associate();
                // A device without a game session or session id gets session id 0. For example, a
                // game session with id 42L gives 42, and no game session gives 0.
                associate.setSessionId(value.getGameSession() != null && value.getGameSession().getId() != null ? value.getGameSession().getId().intValue() : 0);
                associate.setTrackerMac(value.getMacAddressAsID());

                associateList.put(key2, associate);
            });

            // Associations are set on the session before the body is built, because the body reads
            // them back through getAssociates().
            session.setAssociates(associateList);

            AssociateBody associateBody = new AssociateBody();
            associateBody.setSessions(new ArrayList<>(session.getAssociates().values()));

            new SessionAssociateObs(associateBody, new BaseObs.BaseObsCallback<Success>() {
                @Override
                public void onDone() {
                    // The loader is closed from the onDone hook rather than in both outcomes.
                    addHideLoader();
                }

                @Override
                public void onSuccess(Success response) {
                    // Only a successful request moves the session to VALIDATED. The redraw then
                    // takes the VALIDATED route and reads tracker states.
                    session.setState(CoachOngoingSession.STATE.VALIDATED);
                    session.setAssociates(associateList);

                    setOngoingSession(session, session1 -> addPopulateContent(session1, false));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // On failure the state stays NOT_VALIDATED and nothing is saved.
                    AppErrorManager.getInstance().errorManager(throwable);
                }
            }).start(getOwner());
        });
    }

    private void addTurnOnSessionFlow(@Nullable CoachOngoingSession session) {
        if (session == null) {
            return;
        }

        // Warnings are checked in a fixed order, and only the first non-empty group is shown:
        // disconnected, then low battery, then data present, then a plain confirmation. For
        // example, one disconnected tracker plus two with low battery shows only the disconnected
        // warning, listing one tracker.
        LinkedHashMap<String, TrackerDevice> disconnectedDevices = getDisconnectedDevices(session);
        LinkedHashMap<String, TrackerDevice> batteryLow = getDevicesWithLowBattery(session);
        LinkedHashMap<String, TrackerDevice> dataPresent = getDevicesWithData(session);

        if (!disconnectedDevices.isEmpty()) {
            CoachSessionWarningModalBinding content = CoachSessionWarningModalBinding.inflate(getLayoutInflater());
            content.itemIcon.setImageResource(R.drawable.warning_disconnect_icon);
            // getQuantityString receives the count twice: once to pick the plural form and once as
            // the format argument.
            content.itemTitle.setText(getResources().getQuantityString(R.plurals.coach_trackers_disconnected, disconnectedDevices.size(), disconnectedDevices.size()));

            for (Map.Entry<String, TrackerDevice> entry : disconnectedDevices.entrySet()) {
                TrackerDevice tracker = entry.getValue();

                MaterialTextView textView = new MaterialTextView(requireActivity());
                textView.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));
                // Each tracker becomes one bold bullet line in the dialog's container.
                textView.setText(MessageFormat.format("• {0}", tracker.getName()));
                textView.setTextSize(14);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setIncludeFontPadding(false);
                textView.setPadding(0, 0, 0, ConvertUtils.dp2px(4));

                content.itemContainer.addView(textView);
            }
            content.itemInfo.setText(getString(R.string.coach_trackers_disconnected_info));
            // Start anyway turns all trackers on, saves the session, closes the loader and
            // redraws. The back button only closes the dialog.
            AppDialogs.getInstance()
                    .general(getString(R.string.coach_session_start_title), "")
                    .withView(content.getRoot())
                    .withPositiveButtonListener(getString(R.string.coach_session_start_anyway_button), () -> addTurnOnAllDevices(session, it -> setOngoingSession(session, new DBSessionCallback() {
                        @Override
                        public void onDone(CoachOngoingSession session) {
                            addHideLoader();

                            addPopulateContent(session, false);
                        }
                    })))
                    .withNegativeButtonListener(getString(R.string.coach_session_start_back_button), null)
                    .show();
        } else if (!batteryLow.isEmpty()) {
            CoachSessionWarningModalBinding content = CoachSessionWarningModalBinding.inflate(getLayoutInflater());
            content.itemIcon.setImageResource(R.drawable.warning_battery_low_icon);
            // Low battery warning, reached only when no tracker is disconnected.
            content.itemTitle.setText(getResources().getQuantityString(R.plurals.coach_trackers_low_battery, batteryLow.size(), batteryLow.size()));

            for (Map.Entry<String, TrackerDevice> entry : batteryLow.entrySet()) {
                TrackerDevice tracker = entry.getValue();

                MaterialTextView textView = new MaterialTextView(requireActivity());
                textView.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));
                textView.setText(MessageFormat.format("• {0}", tracker.getName()));
                textView.setTextSize(14);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setIncludeFontPadding(false);
                textView.setPadding(0, 0, 0, ConvertUtils.dp2px(4));

                content.itemContainer.addView(textView);
            }
            content.itemInfo.setText(getString(R.string.coach_trackers_low_battery_info));
            AppDialogs.getInstance()
                    .general(getString(R.string.coach_session_start_title), "")
                    .withView(content.getRoot())
                    .withPositiveButtonListener(getString(R.string.coach_session_start_anyway_button), () -> addTurnOnAllDevices(session, it -> setOngoingSession(session, new DBSessionCallback() {
                        @Override
                        public void onDone(CoachOngoingSession session) {
                            addHideLoader();

                            addPopulateContent(session, false);
                        }
                    })))
                    .withNegativeButtonListener(getString(R.string.coach_session_start_back_button), null)
                    .show();
        } else if (!dataPresent.isEmpty()) {
            CoachSessionWarningModalBinding content = CoachSessionWarningModalBinding.inflate(getLayoutInflater());
            content.itemIcon.setImageResource(R.drawable.warning_data_present_icon);
            // Data present warning, reached only when no tracker is disconnected or low on
            // battery.
            content.itemTitle.setText(getResources().getQuantityString(R.plurals.coach_trackers_data_present, dataPresent.size(), dataPresent.size()));

            for (Map.Entry<String, TrackerDevice> entry : dataPresent.entrySet()) {
                TrackerDevice tracker = entry.getValue();

                MaterialTextView textView = new MaterialTextView(requireActivity());
                textView.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));
                textView.setText(MessageFormat.format("• {0}", tracker.getName()));
                textView.setTextSize(14);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setIncludeFontPadding(false);
                textView.setPadding(0, 0, 0, ConvertUtils.dp2px(4));

                content.itemContainer.addView(textView);
            }
            content.itemInfo.setText(getString(R.string.coach_trackers_data_present_info));
            AppDialogs.getInstance()
                    .general(getString(R.string.coach_session_start_title), "")
                    .withView(content.getRoot())
                    .withPositiveButtonListener(getString(R.string.coach_session_start_anyway_button), () -> addTurnOnAllDevices(session, it -> setOngoingSession(session, new DBSessionCallback() {
                        @Override
                        public void onDone(CoachOngoingSession session) {
                            addHideLoader();

                            addPopulateContent(session, false);
                        }
                    })))
                    .withNegativeButtonListener(getString(R.string.coach_session_start_back_button), null)
                    .show();
        } else {
            // With no warnings, a plain confirmation runs the same turn-on, save and redraw
            // sequence.
            AppDialogs.getInstance()
                    .general(getString(R.string.coach_session_start_title), getString(R.string.coach_session_start_message))
                    .withPositiveButtonListener(getString(R.string.coach_session_start_button), () -> addTurnOnAllDevices(session, it -> setOngoingSession(session, session1 -> {
                        addHideLoader();

                        addPopulateContent(session1, false);
                    })))
                    .withNegativeButtonListener(getString(R.string.button_cancel), null)
                    .show();
        }
    }

    private void addTurnOffSessionFlow(@Nullable CoachOngoingSession session) {
        if (session == null) {
            return;
        }

        // Turn-off warnings follow the same priority: disconnected, then off, then a plain
        // confirmation, and every confirm button starts addDownloadProcess. A tracker that is both
        // disconnected and off appears only in the disconnected dialog, since that group wins.
        LinkedHashMap<String, TrackerDevice> disconnectedDevices = getDisconnectedDevices(session);
        LinkedHashMap<String, TrackerDevice> offDevices = getOffDevices(session);

        if (!disconnectedDevices.isEmpty()) {
            CoachSessionWarningModalBinding content = CoachSessionWarningModalBinding.inflate(getLayoutInflater());
            content.itemIcon.setImageResource(R.drawable.warning_disconnect_icon);
            content.itemTitle.setText(getResources().getQuantityString(R.plurals.coach_trackers_disconnected, disconnectedDevices.size(), disconnectedDevices.size()));

            for (Map.Entry<String, TrackerDevice> entry : disconnectedDevices.entrySet()) {
                TrackerDevice tracker = entry.getValue();

                MaterialTextView textView = new MaterialTextView(requireActivity());
                textView.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));
                textView.setText(MessageFormat.format("• {0}", tracker.getName()));
                textView.setTextSize(14);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setIncludeFontPadding(false);
                textView.setPadding(0, 0, 0, ConvertUtils.dp2px(4));

                content.itemContainer.addView(textView);
            }
            content.itemInfo.setText(getString(R.string.coach_session_end_message_1));
            AppDialogs.getInstance()
                    .general(getString(R.string.coach_session_end_title), "")
                    .withView(content.getRoot())
                    .withPositiveButtonListener(getString(R.string.coach_session_end_download_button_1), () -> addDownloadProcess(session))
                    .withNegativeButtonListener(getString(R.string.button_cancel), null)
                    .show();
        } else if (!offDevices.isEmpty()) {
            CoachSessionWarningModalBinding content = CoachSessionWarningModalBinding.inflate(getLayoutInflater());
            content.itemIcon.setImageResource(R.drawable.warning_data_present_icon);
            content.itemTitle.setText(getResources().getQuantityString(R.plurals.coach_trackers_off, offDevices.size(), offDevices.size()));

            for (Map.Entry<String, TrackerDevice> entry : offDevices.entrySet()) {
                TrackerDevice tracker = entry.getValue();

                MaterialTextView textView = new MaterialTextView(requireActivity());
                textView.setTextColor(ColorUtils.getColor(R.color.general_txt_lighter));
                textView.setText(MessageFormat.format("• {0}", tracker.getName()));
                textView.setTextSize(14);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setIncludeFontPadding(false);
                textView.setPadding(0, 0, 0, ConvertUtils.dp2px(4));

                content.itemContainer.addView(textView);
            }
            content.itemInfo.setText(getString(R.string.coach_session_end_message_2));
            AppDialogs.getInstance()
                    .general(getString(R.string.coach_session_end_title), "")
                    .withView(content.getRoot())
                    .withPositiveButtonListener(getString(R.string.coach_session_end_download_button_1), () -> addDownloadProcess(session))
                    .withNegativeButtonListener(getString(R.string.button_cancel), null)
                    .show();
        } else {
            AppDialogs.getInstance()
                    .general(getString(R.string.coach_session_end_title), getString(R.string.coach_session_end_message_2))
                    .withPositiveButtonListener(getString(R.string.coach_session_end_download_button_2), () -> addDownloadProcess(session))
                    .withNegativeButtonListener(getString(R.string.button_cancel), null)
                    .show();
        }
    }

    private void addCancelSessionFlow(@Nullable CoachOngoingSession session) {
        // With no session, only the store is cleared and the empty screen is drawn.
        if (session == null) {
            setOngoingSession(null, session1 -> addPopulateContent(session1, false));

            return;
        }

        // The device map is captured before the loader opens; the stream works on its values as
        // they are at that point.
        LinkedHashMap<String, TrackerDevice> deviceMap = session.getDevices();

        String message = getString(R.string.coach_load_cancel_session_message);

        addShowLoader(message, new AppDialogs.OnShowListener() {
            @Override
            public void onShow(FancyDialog dialog) {
                // Every tracker is emptied, three at a time. A tracker whose emptying fails is
                // marked NOT_CONNECTED and kept, so one failure does not stop the rest.
                Disposable disposable = Observable.fromIterable(deviceMap.values())
                        .flatMap(device -> CoachManager.getInstance().
                                emptyRx(requireContext(), getOwner(), device)
                                .onErrorReturn(throwable -> {// Fallback here
                                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);

                                    return device;
                                })
                                .toObservable(), 3)
                        .collect(Collectors.toMap(TrackerDevice::getMacAddress, tracker -> tracker, (existing, replacement) -> existing, LinkedHashMap::new))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(CoachFragment.this::addHideLoader)
                        .subscribe(trackerMap -> {
                            // Once all trackers are handled, the game is cancelled on the server
                            // without waiting for a reply. The stored session is then replaced by
                            // null, which redraws the mode selection.
                            session.setDevices(trackerMap);

                            new GameCancelObs(session.getGame(), null).start(getOwner());

                            setOngoingSession(null, session1 -> addPopulateContent(session1, false));
                        }
                        );

                // Disposal follows the view lifecycle, and the observer removes itself after
                // disposing.
                getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        disposable.dispose();

                        owner.getLifecycle().removeObserver(this);
                    }
                });
            }
        });
    }

    private void addFinishNote(@Nullable CoachOngoingSession session) {
        // A null session gives an empty map and a count of 0.
        LinkedHashMap<String, TrackerDevice> trackers = session != null ? session.getDevices() : new LinkedHashMap<>();

        // Counts trackers whose dump state equals DUMP.DONE; for example, 5 trackers with 3 done
        // show 3.
        long completedTrackers = trackers.values().stream().filter(tracker -> TrackerDevice.DUMP.DONE.equals(tracker.getDumpState())).count();

        CoachFinishNoteContentBinding content = CoachFinishNoteContentBinding.inflate(getLayoutInflater());
        content.itemMessage.setText(String.format(Locale.getDefault(), getString(R.string.coach_finish_note_trackers), completedTrackers));

        // The user cannot dismiss this dialog, and only a positive button is added, so closing it
        // always finishes the session.
        AppDialogs.getInstance()
                .general("","")
                .withView(content.getRoot())
                .withCancelable(false)
                .withButtonsOrientation(LinearLayout.VERTICAL)
                .withPositiveButtonListener(getString(R.string.coach_finish_note_over), () -> {
                    // Update the back-end
                    if (session != null && session.getGame() != null && session.getGame().getId() != null) {
                        // The stop time is the current time, written by Joda DateTime's toString
                        // in ISO-8601 form. The update is sent without a callback.
                        GameUpdate gameUpdate = new GameUpdate();
                        gameUpdate.setId(session.getGame().getId());
                        gameUpdate.setStopDate(new DateTime().toString());

                        new GameUpdateObs(gameUpdate, null).start(getOwner());
                    }

                    // The stored session is cleared whatever the server answers. The redraw with
                    // null is posted 200 ms later on the main looper rather than run inline.
                    setOngoingSession(null, result -> {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addPopulateContent(result, false);
                            }
                        }, 200);
                    });
                })
                .show();
    }

    // MARK: Trackers State

    private void addTurnOnAllDevices(@Nullable CoachOngoingSession session, ResultCallback<CoachOngoingSession> callback) {
        // Only VALIDATED sessions are switched on. Any other session is returned at once,
        // unchanged and without a loader.
        if (session == null || session.getState() != CoachOngoingSession.STATE.VALIDATED) {
            callback.onResult(session); // No change

            return;
        }

        LinkedHashMap<String, TrackerDevice> deviceMap = session.getDevices();

        String message = getString(R.string.coach_load_tun_on_message);

        addShowLoader(message, new AppDialogs.OnShowListener() {
            @Override
            public void onShow(FancyDialog dialog) {
                // Switches every tracker on, three at a time, and collects the results by MAC in
                // completion order; on a duplicate MAC the first result stays.
                Disposable disposable = Observable.fromIterable(deviceMap.values())
                        .flatMap(device -> CoachManager.getInstance().switchOnRx(requireContext(), getOwner(), device).toObservable(), 3)
                        .collect(Collectors.toMap(
                                TrackerDevice::getMacAddress,
                                device -> device,
                                (existing, replacement) -> existing,
                                LinkedHashMap::new
                        ))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(CoachFragment.this::addHideLoader)
                        .subscribe(trackerMap -> {
                            session.setDevices(trackerMap);

                            // Once every call succeeds, the session is marked on, whatever state
                            // each returned tracker reports.
                            session.setSessionOn(true);

                            callback.onResult(session);
                        }, throwable -> {
                            // Any single failure fails the collect, so no device result is kept.
                            // The session is returned as it was, and callers still save and redraw
                            // it.
                            LogUtils.e("CoachFragment", "❌ Error during turning on trackers", throwable);

                            callback.onResult(session);
                        });

                getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        disposable.dispose();

                        owner.getLifecycle().removeObserver(this);
                    }
                });
            }
        });
    }

    /**
     * This helper and the ones below filter the session's devices into a new LinkedHashMap that
     * keeps map order; a null session gives an empty result.
     */
    private LinkedHashMap<String, TrackerDevice> getDisconnectedDevices(@Nullable CoachOngoingSession session) {
        LinkedHashMap<String, TrackerDevice> result = new LinkedHashMap<>();

        LinkedHashMap<String, TrackerDevice> devices = session != null ? session.getDevices() : new LinkedHashMap<>();
        for (Map.Entry<String, TrackerDevice> entry : devices.entrySet()) {
            String address = entry.getKey();
            TrackerDevice tracker = entry.getValue();

            // Only trackers whose session state is NOT_CONNECTED are included.
            if (tracker.getSessionState() == TrackerDevice.SESSION.NOT_CONNECTED) {
                result.put(address, tracker);
            }
        }

        return result;
    }

    private LinkedHashMap<String, TrackerDevice> getDevicesWithLowBattery(@Nullable CoachOngoingSession session) {
        LinkedHashMap<String, TrackerDevice> result = new LinkedHashMap<>();

        LinkedHashMap<String, TrackerDevice> devices = session != null ? session.getDevices() : new LinkedHashMap<>();
        for (Map.Entry<String, TrackerDevice> entry : devices.entrySet()) {
            String address = entry.getKey();
            TrackerDevice tracker = entry.getValue();

            // Only trackers that are off count as low battery. An off tracker at 9 is listed; one
            // at 9 that is on, or one at 10, is not.
            if (!tracker.isOn() && tracker.getBattery() < 10) {
                result.put(address, tracker);
            }
        }

        return result;
    }

    private LinkedHashMap<String, TrackerDevice> getDevicesWithData(@Nullable CoachOngoingSession session) {
        LinkedHashMap<String, TrackerDevice> result = new LinkedHashMap<>();

        LinkedHashMap<String, TrackerDevice> devices = session != null ? session.getDevices() : new LinkedHashMap<>();
        for (Map.Entry<String, TrackerDevice> entry : devices.entrySet()) {
            String address = entry.getKey();
            TrackerDevice tracker = entry.getValue();

            // Only trackers that are off and report data are included.
            if (!tracker.isOn() && tracker.hasData()) {
                result.put(address, tracker);
            }
        }

        return result;
    }

    private LinkedHashMap<String, TrackerDevice> getOffDevices(@Nullable CoachOngoingSession session) {
        LinkedHashMap<String, TrackerDevice> result = new LinkedHashMap<>();

        LinkedHashMap<String, TrackerDevice> devices = session != null ? session.getDevices() : new LinkedHashMap<>();
        for (Map.Entry<String, TrackerDevice> entry : devices.entrySet()) {
            String address = entry.getKey();
            TrackerDevice tracker = entry.getValue();

            // Every tracker whose isOn() is false is included, whatever its connection state.
            if (!tracker.isOn()) {
                result.put(address, tracker);
            }
        }

        return result;
    }

    private LinkedHashMap<String, TrackerDevice> getDownloadedDevices(@Nullable CoachOngoingSession session) {
        // The same DUMP.DONE filter, written as a stream. The keys come from a map and are unique,
        // so the merge function never runs.
        return ((session != null ? session.getDevices() : Collections.<String, TrackerDevice>emptyMap())
                .entrySet().stream()
                .filter(entry -> entry.getValue().getDumpState() == TrackerDevice.DUMP.DONE)
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,
                        (existing, replacement) -> existing,
                        LinkedHashMap::new
                )));
    }

    /**
     * Starts, or after a restart resumes, the download of every tracker in the session.
     */
    private void addDownloadProcess(@Nullable CoachOngoingSession session) {
        if (session == null) {
            return;
        }

        // DOWNLOADING is saved before the dump starts, so a later start of the screen sees it and
        // resumes the download from onFragmentReady.
        session.setState(CoachOngoingSession.STATE.DOWNLOADING);
        setOngoingSession(session, session1 -> {
            if (session1 == null) {
                return;
            }

            // Drawing first shows the download warning and a disabled main button.
            addPopulateContent(session1, false);

            // setOngoingSession hands back the object it was given, so session1 is the same
            // session this method just changed.
            CoachManager.getInstance().multiDump(requireContext(), getOwner(), session1, new CoachManager.MultiDumpCallback() {
                @Override
                public void onStart(TrackerDevice tracker) {
                    // onStart and onPublish only refresh one row through the adapter; nothing is
                    // saved.
                    if (getBinding().recyclerView.getAdapter() != null) {
                        ((CoachAdapter) getBinding().recyclerView.getAdapter()).onUpdate(tracker);
                    }
                }

                @Override
                public void onPublish(TrackerDevice trackerDevice) {
                    if (getBinding().recyclerView.getAdapter() != null) {
                        ((CoachAdapter) getBinding().recyclerView.getAdapter()).onUpdate(trackerDevice);
                    }
                }

                @Override
                public void onDone(TrackerDevice trackerDevice) {
                    // A finished tracker is stored in the session, saved and redrawn, but only
                    // while the list has an adapter.
                    if (getBinding().recyclerView.getAdapter() != null) {
                        session.getDevices().put(trackerDevice.getMacAddress(), trackerDevice);

                        setOngoingSession(session, new DBSessionCallback() {
                            @Override
                            public void onDone(CoachOngoingSession session) {
                                addPopulateContent(session, false);
                            }
                        });
                    }
                }

                   @Override
                   public void onDoneAll(@Nullable CoachOngoingSession session) {
                       // When all trackers are done, the session the manager reports moves to
                       // DOWNLOADED and is saved, which enables the end-session button.
                       session.setState(CoachOngoingSession.STATE.DOWNLOADED);

                       setOngoingSession(session, session2 -> addPopulateContent(session2, false));
                   }
            });
        });
    }

    // ==========================================================================================
    // DB
    // ==========================================================================================

    private static final String DB_SESSION_ID = "session_1";

    /**
     * Reads the stored session off the main thread and calls back exactly once on the main thread.
     * The callback gets the session, or null when no row exists, the row holds no session, or the
     * read fails.
     */
    public void getOngoingSession(DBSessionCallback callback) {
        AtomicReference<Disposable> disposable = new AtomicReference<>();

        disposable.set(Maybe.fromCallable(() -> {
                    // Only the row with id DB_SESSION_ID is read, so there is a single session
                    // slot; returning null makes the Maybe complete empty, which reaches the third
                    // handler.
                    CoachEntity coachEntity = AppApplication.database.coachDao().getById(DB_SESSION_ID);

                    return coachEntity != null ? coachEntity.getSession() : null;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        session -> callback.onDone(session),
                        throwable -> callback.onDone(null),
                        () -> callback.onDone(null)
                ));
    }

    /**
     * Writes the session, null included, wrapped in a new CoachEntity through insertOrUpdate on
     * the computation scheduler. It then calls back on the main thread with the same object it was
     * given; a null callback is allowed.
     */
    public void setOngoingSession(@Nullable CoachOngoingSession session, DBSessionCallback callback) {
        AtomicReference<Disposable> disposable = new AtomicReference<>();

        // retryWhen hands each failure to RetryWithDelay. If that gives up, the error is recorded
        // with Crashlytics and the callback never runs, so no redraw follows.
        disposable.set(Completable.fromAction(() -> AppApplication.database.coachDao().insertOrUpdate(new CoachEntity(session)))
                .subscribeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(3, 2, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            if (callback != null) {
                                callback.onDone(session);
                            }
                        },
                        throwable -> FirebaseCrashlytics.getInstance().recordException(throwable)
                ));
    }

    // ==========================================================================================
    // Controls
    // ==========================================================================================

    private CoachScanControl getCoachScanControl() {
        return coachScanControl;
    }

    private CoachGameControl getCoachGameControl() {
        return coachGameControl;
    }

    private CoachPlayersControl getCoachPlayersControl() {
        return coachPlayersControl;
    }

    // ==========================================================================================
    // Helper
    // ==========================================================================================

    public void addShowLoader(String message, AppDialogs.OnShowListener callback) {
        // When the fragment is detached, nothing is shown and the callback never runs, so any work
        // started from a loader, whether device calls or requests, is skipped entirely.
        if (!isAdded()) {
            return;
        }

        // The user cannot cancel the loader; it closes only through addHideLoader.
        GeneralDialogLoadBinding content = GeneralDialogLoadBinding.inflate(getLayoutInflater());
        content.itemMessage.setText(message);

        // The work passed in runs from the dialog's show listener, so it starts once the loader is
        // up.
        AppDialogs.getInstance()
                .general("", "")
                .withView(content.getRoot())
                .withCancelable(false)
                .show(callback);
    }

    public void addHideLoader() {
        // Closes through the shared AppDialogs instance; unlike addShowLoader, it does not check
        // isAdded.
        AppDialogs.getInstance().close();
    }

    // ==========================================================================================
    // Helper
    // ==========================================================================================

    private void addShowToast(String message) {
        if (!isAdded()) {
            return; // Prevents crashing if the Fragment is detached
        }

        // The snackbar attaches to the activity's content view and stays for 4000 ms; Snackbar
        // accepts a custom duration in milliseconds.
        Snackbar snackbar = Snackbar.make(
                requireActivity().getWindow().findViewById(android.R.id.content),
                message,
                4000);

        snackbar.setBackgroundTint(ColorUtils.getColor(R.color.general_accent_color));
        snackbar.setTextColor(Color.WHITE);

        View snackbarView = snackbar.getView();
        // The snackbar's params are read as FrameLayout params so gravity can be set. They move it
        // to the top, full width, 48 dp high, with no margins.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        // Position
        params.gravity = Gravity.FILL_HORIZONTAL | Gravity.TOP;
        // Height
        params.height = ConvertUtils.dp2px(48);
        // No margins
        params.setMargins(0, 0, 0, 0);

        snackbarView.setLayoutParams(params);

        // Text styling applies only if a TextView with this id is found inside the snackbar view.
        TextView textView = snackbarView.findViewById(android.R.id.content);
        if (textView != null) {
            textView.setGravity(Gravity.CENTER);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setTextSize(16);
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }

        snackbar.show();
    }

    /**
     * No fragment arguments are read.
     */
    @Override
    protected void onBundle(@Nullable Bundle arguments) {
        // Nothing to do here
    }
}
