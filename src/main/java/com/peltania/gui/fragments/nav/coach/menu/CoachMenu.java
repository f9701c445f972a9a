/*
 * Runs the coach menu actions, each of which first loads the stored ongoing coach session off the
 * main thread and then continues on the main thread. Syncing reports the session as loaded. Adding
 * trackers depends on the session state: before validation the scan result is merged in directly;
 * after validation one scanned tracker is paired with a game session through the player dialog
 * and, while the session is running, switched on behind a loading dialog before the session is
 * reported. Cancelling reports the session only after the user confirms in a dialog.
 */
package com.peltania.gui.fragments.nav.coach.menu;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.GeneralDialogLoadBinding;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.nav.coach.CoachFragment;
import com.peltania.gui.fragments.nav.coach.players.CoachPlayersControl;
import com.peltania.gui.fragments.nav.coach.scan.CoachScanControl;
import com.peltania.logic.database.CoachEntity;
import com.peltania.logic.manager.mode.CoachManager;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class CoachMenu {

    /**
     * View lifecycle of the fragment, passed to the switch-on call so the work is tied to the
     * fragment's view.
     */
    private final LifecycleOwner owner;

    private final Context context;

    private final CoachScanControl scanControl;

    private final CoachPlayersControl playersControl;


    /**
     * Must run after the fragment has a view and is attached, because getViewLifecycleOwner and
     * requireContext throw otherwise.
     */
    public CoachMenu(CoachFragment fragment) {
        this.owner = fragment.getViewLifecycleOwner();
        this.context = fragment.requireContext();
        this.scanControl = new CoachScanControl(fragment);
        this.playersControl = new CoachPlayersControl(fragment);
    }

    /**
     * Reports the stored session, or null when none is stored or the read fails.
     */
    public void syncAction(DoneCallback callback) {
        getSession(callback::onDone);
    }

    /**
     * A null session, or a state other than the two handled, leaves the callback uncalled.
     */
    public void addAction(DoneCallback callback) {
        getSession(session -> {
            // Every device from the scan is put into the session's map, replacing entries that
            // have the same key.
            if(session != null && session.getState() == CoachOngoingSession.STATE.NOT_VALIDATED) {
                scanControl.initialized(session, devices -> {
                    session.getDevices().putAll(devices);
                    callback.onDone(session);
                });
            }
            else if(session != null && session.getState() == CoachOngoingSession.STATE.VALIDATED) {
                // This map receives the paired tracker and is handed back through setDevices.
                LinkedHashMap<String, TrackerDevice> devices = session.getDevices();

                scanControl.initialized(session, map -> {
                    // Only the first entry of the scan result is paired with a player.
                    Map.Entry<String, TrackerDevice> entry = map.entrySet().iterator().next();
                    TrackerDevice tracker = entry.getValue();

                    playersControl.initialized(session, tracker,(trackerResult, gameSession) -> {
                        // Storing the game session on the tracker lets the player dialog filter
                        // this session out on later additions.
                        tracker.setGameSession(gameSession);

                        // Keyed by MAC address, so adding the same tracker again replaces its
                        // entry.
                        devices.put(tracker.getMacAddress(), tracker);

                        if(session.isSessionOn()) {
                            // The switch-on starts only from the loader's show listener, so the
                            // loading dialog is up before the work begins.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> addShowLoader(context.getString(R.string.coach_load_progress), d -> {
                                AtomicReference<Disposable> ref = new AtomicReference<>();
                                // Runs on the io scheduler and delivers on the main thread;
                                // doFinally closes the loader after both success and error.
                                ref.set(CoachManager.getInstance().switchOnRx(context, owner, tracker)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doFinally(this::addHideLoader)
                                        .subscribe(result -> {
                                            // The tracker returned by the switch replaces the
                                            // entry under its own MAC address.
                                            devices.put(result.getMacAddress(), result);
                                            session.setDevices(devices);
                                            callback.onDone(session);
                                        }, throwable -> {
                                            // The switch did not complete; the loader is closed by
                                            // doFinally and the session is not reported.
                                        })
                                );
                            }));
                        }
                        else {
                            // When the session is not running, the tracker is stored without being
                            // switched on.
                            session.setDevices(devices);
                            callback.onDone(session);
                        }
                    });
                });
            }
        });
    }

    public void cancelAction(DoneCallback callback) {
        getSession(session -> {
            String title = context.getString(R.string.coach_cancel_session_title);
            String message = context.getString(R.string.coach_cancel_session_message);

            // The dialog cannot be dismissed from outside; only the positive button reports the
            // session, and the back button has no listener.
            AppDialogs.getInstance().general(title, message)
                    .withCancelable(false)
                    .withPositiveButtonListener(context.getString(R.string.coach_cancel_session_button), () -> {
                        callback.onDone(session);
                    })
                    .withNegativeButtonListener(context.getString(R.string.button_back), null)
                    .show();
        });
    }

    /**
     * Reads the fixed key "session_1"; a null from the callable completes the Maybe empty, so a
     * missing entry and a failed read both reach the callback as null.
     */
    public void getSession(CoachFragment.DBSessionCallback callback) {
        AtomicReference<Disposable> ref = new AtomicReference<>();
        ref.set(Maybe.fromCallable(() -> {
                    CoachEntity entity = AppApplication.database.coachDao().getById("session_1");
                    if (entity != null)
                        return entity.getSession();

                    return null;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onDone, throwable -> callback.onDone(null), () -> callback.onDone(null)));
    }


    /**
     * The dialog shows only the inflated load layout with this message, cannot be cancelled, and
     * calls the listener once it is shown.
     */
    public void addShowLoader(String message, AppDialogs.OnShowListener listener) {
        GeneralDialogLoadBinding loadBinding = GeneralDialogLoadBinding.inflate(AppApplication.Companion.getLayoutInflater());

        loadBinding.itemMessage.setText(message);

        AppDialogs.getInstance().general("", "")
                .withView(loadBinding.getRoot())
                .withCancelable(false)
                .show(listener);
    }

    /**
     * Closes the loader through the same dialog manager used by addShowLoader.
     */
    public void addHideLoader() {
        AppDialogs.getInstance().close();
    }


    public interface DoneCallback {

        void onDone(CoachOngoingSession session);
    }
}
