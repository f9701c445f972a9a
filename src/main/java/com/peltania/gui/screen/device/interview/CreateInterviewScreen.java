/*
 * Runs a one-shot tracker download for the tracker lock passed in the launch extras. After a
 * Bluetooth connection is made, it runs the setup commands in order, creates the interview on the
 * server once, dumps the session data with live progress, writes it to a file and hands it off for
 * upload. It then destroys the lock and erases the tracker. A failed step or a disconnect cancels
 * the pending chain and opens a reconnect dialog, and reconnecting runs the whole chain again.
 * Once the server returns the interview, a session-type spinner rebuilds the form sections for the
 * chosen type; back presses are swallowed and the display is kept on.
 */
package com.peltania.gui.screen.device.interview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.databinding.TrackerInterviewScreenBinding;
import com.peltania.databinding.TrackerInterviewWarningModalBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.manager.TrackerManager;
import com.peltania.logic.manager.file.AppFileManager;
import com.peltania.logic.models.Interview;
import com.peltania.logic.models.Trace;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.models.local.MenuSelect;
import com.peltania.logic.models.local.NavigationId;
import com.peltania.logic.models.local.SessionLockDestroy;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.models.post.InterviewCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.InterviewCreateObs;
import com.peltania.logic.server.obs.TrackerLockDestroyObs;
import com.peltania.logic.services.PraulogService;
import com.peltania.logic.services.SentryService;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.bus.AppBusProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.ble.data.Data;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class CreateInterviewScreen extends BaseInterviewScreen<TrackerInterviewScreenBinding, BaseViewModel> {

    /**
     * Filled from the launch extras in onBundle and dereferenced without a null check by
     * addConnectToDevice and addReconnectWarning, so it must be set before onScreenReady runs.
     */
    private TrackerLock trackerLock;
    /**
     * Guards interview creation so it happens at most once per screen instance, even though every
     * reconnect reruns the whole connect chain. It is only read and written in a doOnSuccess
     * placed after observeOn(mainThread), so it is always touched from the main thread.
     */
    private boolean isInterviewCreateStarted = false;
    /**
     * Holds the running connect chain. clear() on error or disconnect cancels it but leaves the
     * container usable for the next reconnect. dispose() in onDestroy is final, and RxJava
     * disposes anything added after that at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A null lock starts nothing. The extra key must match the one read in onBundle.
     */
    public static void openScreen(TrackerLock trackerLock) {
        if (trackerLock != null) {
            final Intent intent = new Intent(getIntentContext(), CreateInterviewScreen.class);
            getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                    .addExtra("EXTRA_TRACKER_LOCK", trackerLock)
                    .build().get()
            );
        }
    }

    /**
     * Same intent as openScreen but returned to the caller instead of started, and without the
     * null check.
     */
    public static Intent getOpenScreen(@NonNull TrackerLock trackerLock) {
        final Intent intent = new Intent(getIntentContext(), CreateInterviewScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_TRACKER_LOCK", trackerLock)
                .build().get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place for the whole screen, including a long
        // Bluetooth dump during which the user may not touch the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            // The key is the one written by openScreen and getOpenScreen; the MenuSelect post
            // below only happens when a bundle exists.
            this.trackerLock = bundle.getParcelable("EXTRA_TRACKER_LOCK");

            // Select the navigation item after a short delay.
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    AppBusProvider.Companion.getInstance().postObject(new MenuSelect(NavigationId.NAVIGATION_1)), 300
            );
        }
    }

    @Override
    protected TrackerInterviewScreenBinding getView(LayoutInflater layoutInflater) {
        return TrackerInterviewScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(TrackerInterviewScreenBinding binding, BaseViewModel baseViewModel) {
        addConnectToDevice(binding, trackerLock);
        // An enabled callback with an empty body consumes every back press, so the screen only
        // closes through finish() in the reconnect dialog's negative button or in the
        // interview-create error dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // User cannot go back.
            }
        });
    }

    private void addConnectToDevice(
            TrackerInterviewScreenBinding binding, TrackerLock trackerLock
    ) {
        // Prefixes the literal to the MAC formatted as eight uppercase hex digits, then the regex
        // appends a colon after every two characters except the last pair. For example, 0x1A2B3C4D
        // gives "F0071A2B3C4D" and then "F0:07:1A:2B:3C:4D".
        String trackerMac = ("F007" + String.format("%08X", trackerLock.getTrackerMac()))
                .replaceAll("(.{2})(?!$)", "$1:");

        // Starts from a fresh device state; the pre-dump operations later fill in memory and
        // metadata on this same object.
        TrackerDevice trackerDevice = new TrackerDevice();
        trackerDevice.setMacAddress(trackerMac);
        trackerDevice.setName(TrackerManager.getInstance().getTrackerName(trackerLock.getTrackerMac()));
        trackerDevice.setDumpState(TrackerDevice.DUMP.NOT_STARTED);
        trackerDevice.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);

        // The AtomicReferences act as effectively-final holders, so the anonymous callbacks and
        // lambdas can reach the device and the BleManager. The manager is only read from them at
        // callback time, after set() has stored it.
        final java.util.concurrent.atomic.AtomicReference<TrackerDevice> atomicTrackerDevice = new java.util.concurrent.atomic.AtomicReference<>(trackerDevice);
        final java.util.concurrent.atomic.AtomicReference<BleManager> atomicBleManager = new java.util.concurrent.atomic.AtomicReference<>();
        // The manager is only built here; the connection itself starts in the lifecycle observer's
        // onCreate below.
        atomicBleManager.set(new BleManager(getContext(), getOwner(),
                atomicTrackerDevice.get().getMacAddress(),
                new BleManager.ConnectCallback() {
                    @Override
                    public void onConnected(BleManager bleManager) {
                        // The same TrackerDevice object is reused on every reconnect, so its state
                        // flags are reset by each path that ends a connection.
                        final TrackerDevice trackerDevice = atomicTrackerDevice.get();
                        trackerDevice.setSessionState(TrackerDevice.SESSION.CONNECTED);

                        // Prepare the tracker, read its info and download its data.
                        final Single<TrackerDevice> trackerDeviceSingle = bleManager.ledStatusRx()
                                // Check the led status first; when it is on, it gets turned off.
                                .flatMap(isLedOn ->
                                        Observable.fromIterable(getOperationsBeforeDump(bleManager, trackerDevice, isLedOn))
                                                .concatMap((Function<Single<?>, ObservableSource<TrackerDevice>>) single ->
                                                        single.ignoreElement().andThen(
                                                                Completable.timer(120, TimeUnit.MILLISECONDS)
                                                        ).toObservable())
                                                .ignoreElements().andThen(
                                                        Single.just(trackerDevice)
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .doOnSuccess(trackerDeviceResult -> {
                                                                    // Reached on every reconnect once the setup commands
                                                                    // succeed, but only the first pass starts the server
                                                                    // request. That request runs alongside the dump
                                                                    // rather than blocking it.
                                                                    if (!isInterviewCreateStarted) {
                                                                        isInterviewCreateStarted = true;
                                                                        addInterviewCreate(binding, trackerDeviceResult);
                                                                    }
                                                                })
                                                )
                                                // Start the download process
                                                .flatMap(resultDeviceInfo -> {
                                                    // A missing metadata value aborts the chain after it
                                                    // has been reported to Crashlytics and Sentry. The
                                                    // subscriber then shows the reconnect dialog, and
                                                    // reconnecting reruns metaRx.
                                                    if (resultDeviceInfo.getMetaData() == null) {
                                                        Exception exception = new Exception("Tracker metadata is null. We should read again the status.");
                                                        FirebaseCrashlytics.getInstance().recordException(exception);
                                                        SentryService.INSTANCE.capture(exception);
                                                        throw exception;
                                                    }

                                                    // Same handling for a zero session size read by
                                                    // sizeRx: it is reported, then the chain fails into
                                                    // the reconnect dialog.
                                                    if (resultDeviceInfo.getMemory() == 0) {
                                                        Exception exception = new Exception("Tracker memory size is 0. We should read again the status.");
                                                        FirebaseCrashlytics.getInstance().recordException(exception);
                                                        SentryService.INSTANCE.capture(exception);
                                                        throw exception;
                                                    }

                                                    return bleManager.dumpRx(new BleManager.DumpCallback() {
                                                                @Override
                                                                public void onStart() {
                                                                    // Resets the payload and counter at the start of
                                                                    // each dump, so a retry after a disconnect does not
                                                                    // keep bytes from an earlier, aborted attempt.
                                                                    resultDeviceInfo.setDumpState(TrackerDevice.DUMP.STARTED);
                                                                    resultDeviceInfo.setData(null);
                                                                    resultDeviceInfo.setDumpedDataSize(0);
                                                                }

                                                                @Override
                                                                public void onPublish(Data data) {
                                                                    // Stores the size of each published chunk, from
                                                                    // which getDumpProgress derives the percentage. UI
                                                                    // updates are posted to the main thread with
                                                                    // scheduleDirect because this callback is not bound
                                                                    // to it.
                                                                    resultDeviceInfo.setDumpedDataSize(data.size());
                                                                    resultDeviceInfo.setDumpState(TrackerDevice.DUMP.ONGOING);

                                                                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                                                        int progress = resultDeviceInfo.getDumpProgress();
                                                                        // Below 96 the label shows the download percentage,
                                                                        // for example 50 formats into the downloading
                                                                        // string. From 96 upward it already shows the
                                                                        // uploading text, matching what the next step
                                                                        // displays.
                                                                        String status = progress < 96 ?
                                                                                String.format(
                                                                                        Locale.getDefault(),
                                                                                        getString(R.string.tracker_interview_downloading),
                                                                                        progress
                                                                                ) :
                                                                                getString(R.string.tracker_interview_uploading);

                                                                        binding.itemMainAction.setEnabled(false);
                                                                        binding.itemMainAction.setProgress(progress);
                                                                        binding.itemMainAction.setText(status);
                                                                    });
                                                                }
                                                            })
                                                            .map(result -> {
                                                                // The final Data replaces the partial counters; its
                                                                // size becomes the dumped size and the state moves
                                                                // to DONE for the file writer.
                                                                resultDeviceInfo.setData(result.getValue());
                                                                resultDeviceInfo.setDumpedDataSize(result.size());
                                                                resultDeviceInfo.setDumpState(TrackerDevice.DUMP.DONE);
                                                                return resultDeviceInfo;
                                                            });
                                                })
                                )
                                // Start the saving & uploading
                                .flatMap(result -> Single.just(result)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSuccess(deviceWithData -> {
                                            binding.itemMainAction.setEnabled(false);
                                            binding.itemMainAction.setProgress(100);
                                            binding.itemMainAction.setText(
                                                    getString(R.string.tracker_interview_uploading)
                                            );
                                        })
                                        .observeOn(Schedulers.io())
                                        // Save data locally
                                        .flatMap(deviceWithData -> AppFileManager.getInstance().writeDataToFile(deviceWithData))
                                        // Upload data to server
                                        .map(file -> {
                                            // The upload is only started, not awaited, so the
                                            // chain succeeds as soon as the file exists. The
                                            // payload and metadata are then cleared from the
                                            // device object passed on to the subscriber.
                                            AppFileManager.getInstance().uploadAsync(result, file);
                                            result.setData(null);
                                            result.setMetaData(null);
                                            return result;
                                        })
                                );

                        // Start the execution of operations on the device.
                        compositeDisposable.add(
                                trackerDeviceSingle
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(result -> {
                                                    // On success the button changes from a progress bar
                                                    // to an enabled save action.
                                                    binding.itemMainAction.setEnabled(true);
                                                    binding.itemMainAction.setProgress(100);
                                                    binding.itemMainAction.setMaxProgress(100);
                                                    binding.itemMainAction.setText(getString(R.string.button_save));

                                                    // After a completed upload hand-off, the lock is
                                                    // destroyed on the server, a SessionLockDestroy
                                                    // event is posted on the bus, and Praulog is told
                                                    // erasing begins.
                                                    new TrackerLockDestroyObs(trackerLock, null).start();
                                                    AppBusProvider.Companion.getInstance().postObject(new SessionLockDestroy(trackerLock));
                                                    PraulogService.INSTANCE.notifyPraulog(result, "erasing", null);

                                                    // Erase tracker data
                                                    bleManager.eraseRx().ignoreElement().subscribe(() -> {
                                                    }, eraseError -> FirebaseCrashlytics.getInstance().recordException(eraseError));
                                                }, error -> addReconnectWarning(binding, atomicBleManager)
                                        )
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed connection marks the device disconnected and cancels pending
                        // work before offering a reconnect.
                        final TrackerDevice trackerDevice = atomicTrackerDevice.get();
                        trackerDevice.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);

                        compositeDisposable.clear();
                        addReconnectWarning(binding, atomicBleManager);
                    }
                }).registerConnectionListener(state -> {
                    // Disconnects that arrive while the screen is finishing or destroyed are
                    // ignored, so no dialog is shown on a closing activity.
                    if (!isFinishing() && !isDestroyed() && state == BleManager.STATE.DISCONNECTED) {
                        atomicTrackerDevice.get().setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);

                        compositeDisposable.clear();
                        addReconnectWarning(binding, atomicBleManager);
                    }
                })
        );

        // Connect on create and disconnect on destroy of the screen.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // The loader shown here is hidden by onDone of the interview-create request.
                onShowLoad();
                atomicBleManager.get().connectMeteor();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Order matters: disconnect first, then dispose, after which the container accepts
                // no more work, then detach this observer.
                atomicBleManager.get().disconnectMeteor(null);
                compositeDisposable.dispose();
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * Does nothing on a finishing or destroyed screen. Otherwise it resets the button to a
     * disabled 0 of 100 connecting state and shows a non-cancelable dialog with two choices:
     * reconnect, which reruns onConnected and the whole pipeline, or leave the screen.
     */
    private void addReconnectWarning(
            TrackerInterviewScreenBinding binding,
            java.util.concurrent.atomic.AtomicReference<BleManager> atomicBleManager
    ) {
        if (!isFinishing() && !isDestroyed()) {
            binding.itemMainAction.setEnabled(false);
            binding.itemMainAction.setProgress(0);
            binding.itemMainAction.setMaxProgress(100);
            binding.itemMainAction.setText(getString(R.string.tracker_interview_connecting));

            TrackerInterviewWarningModalBinding dialog = TrackerInterviewWarningModalBinding.inflate(getLayoutInflater());
            dialog.itemInfo1.setText(
                    String.format(
                            Locale.getDefault(),
                            getString(R.string.tracker_interview_away_message_1),
                            TrackerManager.getInstance().getTrackerName(trackerLock.getTrackerMac())
                    )
            );

            // The dialog is stored in an AtomicReference so the button listeners, created inside
            // show(), can close the same dialog instance.
            final java.util.concurrent.atomic.AtomicReference<AppDialogs> atomicAppDialogs = new java.util.concurrent.atomic.AtomicReference<>();
            atomicAppDialogs.set(
                    AppDialogs.getInstance()
                            .general(
                                    getString(R.string.tracker_lock_away_title),
                                    ""
                            )
                            .withCancelable(false)
                            .withView(dialog.getRoot())
            );

            // Show the dialog.
            atomicAppDialogs.get().show(fancyDialog -> {
                        // Configure the buttons.
                        dialog.itemPositive.setOnClickListener(view -> {
                            atomicAppDialogs.get().close();
                            // Reconnecting leads back to onConnected or onError, so every path out
                            // of the dialog either retries the pipeline or finishes the screen.
                            atomicBleManager.get().reconnectMeteor();
                        });
                        dialog.itemNegative.setOnClickListener(view -> {
                            atomicAppDialogs.get().close();
                            finish();
                        });
                    }
            );
        }
    }

    /**
     * Builds the ordered setup commands for one pass. The LED-on list only adds a leading LED-off
     * command; the rest is identical. The size and metadata side effects fill the fields that the
     * later metadata and memory checks and the interview request read.
     */
    protected List<Single<?>> getOperationsBeforeDump(BleManager bleManager, TrackerDevice trackerDevice, boolean isLedOn) {
        if (isLedOn) {
            return List.of(
                    // Turn off LED first
                    bleManager.ledOnOffRx(false).doOnSuccess(isOn -> trackerDevice.setOn(isOn)),
                    // Send command for date setting. We don't process the result.
                    bleManager.dateSetRx(),
                    // Get session size
                    bleManager.sizeRx().doOnSuccess(trackerDevice::setMemory),
                    // Get session data meta info
                    bleManager.metaRx().doOnSuccess(result -> trackerDevice.setMetaData(result.getValue())),
                    // Notify Praulog
                    bleManager.traceRx().doOnSuccess(rawBytes -> {
                        // A null trace payload is treated as an empty byte array, so getTraces
                        // always gets a non-null input; both Praulog notices carry the same trace
                        // list.
                        List<Trace> traces = PraulogService.INSTANCE.getTraces(rawBytes.getValue() != null ? rawBytes.getValue() : new byte[0]);
                        PraulogService.INSTANCE.notifyPraulog(trackerDevice, "trace", traces);
                        PraulogService.INSTANCE.notifyPraulog(trackerDevice, "synchronizing", traces);
                    })
            );
        } else {
            return List.of(
                    // Send command for date setting. We don't process the result.
                    bleManager.dateSetRx(),
                    // Get session size
                    bleManager.sizeRx().doOnSuccess(trackerDevice::setMemory),
                    // Get session data meta info
                    bleManager.metaRx().doOnSuccess(result -> trackerDevice.setMetaData(result.getValue())),
                    // Notify Praulog
                    bleManager.traceRx().doOnSuccess(rawBytes -> {
                        // Same trace handling as the LED-on branch.
                        List<Trace> traces = PraulogService.INSTANCE.getTraces(rawBytes.getValue() != null ? rawBytes.getValue() : new byte[0]);
                        PraulogService.INSTANCE.notifyPraulog(trackerDevice, "trace", traces);
                        PraulogService.INSTANCE.notifyPraulog(trackerDevice, "synchronizing", traces);
                    })
            );
        }
    }

    /**
     * Called once, after the setup commands have filled memory and metadata. The request carries
     * the tracker id, the session size and the start time formatted in UTC, falling back to the
     * current time when metaInfo is null. For example, a start time of 0 ms gives
     * "1970-01-01T00:00:00.000Z".
     */
    private void addInterviewCreate(TrackerInterviewScreenBinding binding, TrackerDevice trackerDevice) {

        final TrackerDevice.MetaInfo metaInfo = trackerDevice.getMetaInfo();

        InterviewCreate create = new InterviewCreate();
        create.setTrackerMac(trackerDevice.getMacAddressAsID());
        create.setDataSize(trackerDevice.getMemory());
        create.setTrackerStart(
                new DateTime(
                        metaInfo != null ? metaInfo.getStartTime() : System.currentTimeMillis(),
                        DateTimeZone.UTC
                ).toString(
                        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                .withZoneUTC()
                )
        );

        // onDone hides the loader shown when the connection started. Success builds the
        // session-type form. Failure shows a non-cancelable error dialog whose OK button closes
        // the screen, while any dump already running in the background is not cancelled by this.
        new InterviewCreateObs(create, new BaseObs.BaseObsCallback<Interview>() {

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(Interview response) {
                addGameType(binding, response);
            }

            @Override
            public void onFailure(Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                AppDialogs.getInstance()
                        .general(
                                getString(R.string.general_error_title),
                                t.getMessage()
                        )
                        .withCancelable(false)
                        .withPositiveButtonListener(
                                getString(R.string.button_ok),
                                CreateInterviewScreen.this::finish
                        )
                        .show();
            }
        }).start(getOwner());
    }

    /**
     * Fills the spinner with the GameType display labels. Each selection rebuilds every form
     * section for the chosen type, and the spinner is preselected from the interview's stored
     * session type.
     */
    private void addGameType(@NonNull TrackerInterviewScreenBinding binding, @NonNull Interview interview) {
        final AppCompatSpinner spinner = binding.itemSession.itemSessionSpinner;

        final List<String> menuItems = GameType.Companion.getValues();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.general_simple_spinner_item, menuItems);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the view showing the current selection; it is recolored only when it
                // is a TextView.
                Optional.ofNullable(parent.getChildAt(0))
                        .filter(child -> child instanceof TextView)
                        .map(child -> (TextView) child)
                        .ifPresent(child -> child.setTextColor(ColorUtils.getColor(R.color.general_accent_color)));

                // Maps the display label back to the key that the section builders expect.
                final String selectedItem = GameType.Companion.getKey(menuItems.get(position));

                addDateAndTime(binding, interview, selectedItem);
                addPosition(binding, interview, selectedItem);
                addTitle(binding, interview, selectedItem);

                addScore(binding, interview, selectedItem);
                addComment(binding, interview, selectedItem);
                addGoalsAndAssists(binding, interview, selectedItem);
                addPhoto(binding, interview, selectedItem);
                addDifficulty(binding, interview, selectedItem);
                addPros(binding, interview, selectedItem);
                // The save action is rebound on every selection, so it always uses the sections
                // built for the current type.
                addSaveAction(binding, interview);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A null session type falls back to "--". getPosition returns -1 when the label is not in
        // the adapter, in which case no selection is forced.
        int selectPosition = adapter.getPosition(
                GameType.Companion.getValue(
                        interview.getSessionType() != null ? interview.getSessionType() : "--"
                )
        );

        if (selectPosition >= 0) {
            spinner.setSelection(selectPosition);
        }

        // Display the session type selector
        binding.itemSession.getRoot().setVisibility(View.VISIBLE);
    }
}
