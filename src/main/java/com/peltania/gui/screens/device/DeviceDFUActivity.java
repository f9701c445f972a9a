/*
 * Runs a firmware update on a tracker over Bluetooth and routes the outcome. onCreate reads the
 * tracker's MAC and name, tints the progress bar, reports dfu_started to the server and starts
 * DfuService with a bundled zip. mDfuProgressListener, registered only between onResume and
 * onPause, turns library events into progress updates and opens DeviceDFUCompleted or
 * DeviceDFUAborted for a result. onActivityResult maps that child result onto this activity's own
 * result and finishes. notifyPraulog must run before concludeProcess, because it sets
 * stringMacAddress, which the completed screen parses.
 */
package com.peltania.gui.screens.device;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.MobileUpdate;
import com.peltania.logic.models.MobileUpdateResponse;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.models.post.MobileUpdateBody;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.MobileUpdateObs;
import com.peltania.utils.bluetooth.DfuService;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DeviceDFUActivity extends AppCompatActivity {

    /**
     * Request codes for the two outcome screens, told apart in onActivityResult.
     */
    private static final int DFU_COMPLETED = 0;
    private static final int DFU_ABORTED = 1;

    @BindView(R.id.dfu_progress_bar)
    ProgressBar mProgressBar;
    private DfuServiceController controller;
    private String trackerName;
    private String trackerMac;
    /**
     * Hex suffix of the tracker MAC, set by notifyPraulog during onCreate and handed to
     * DeviceDFUCompleted.
     */
    private String stringMacAddress;

    /**
     * Connection, mode-switch, validation and disconnect phases report no percentage, so they put
     * the bar into indeterminate mode; onProgressChanged switches it back.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {

        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            concludeProcess();
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            abortProcess();
        }

        // Leaves indeterminate mode so the library's percentage is drawn as a filled bar.
        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            mProgressBar.setIndeterminate(false);
            mProgressBar.setProgress(percent);
        }

        // Errors are handled like an abort, so the user sees the same aborted screen whatever the
        // error code.
        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            abortProcess();
        }
    };

    @Override
    public void onBackPressed() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,null);

        Toast toast = Toast.makeText(getApplicationContext(), R.string.toast_back_message, Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_dfu);

        ButterKnife.bind(this);

        final Bundle extras = getIntent().getExtras();

        // The launching intent must carry tracker_mac and tracker_name, as DeviceDFUNeeded
        // supplies; if getExtras() returned null, this line would throw.
        trackerMac  = extras.getString("tracker_mac");
        trackerName = extras.getString("tracker_name");

        final int color = ColorUtils.getColor(R.color.dfu_success);

        // The same color goes on both drawables, so the bar looks alike in determinate and
        // indeterminate modes.
        mProgressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Besides reporting, this sets stringMacAddress, which concludeProcess later needs.
        notifyPraulog("dfu_started");

        startDFU();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so events are handled only while this screen is
        // in front; while an outcome screen covers it, further events are not received.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    public void startDFU() {
        // The device is targeted by MAC address; the bond, notification and foreground settings
        // are passed to the library as given.
        final DfuServiceInitiator starter = new DfuServiceInitiator(trackerMac)
                .setDeviceName(trackerName)
                .setKeepBond(false)
                .setDisableNotification(true)
                .setForeground(false);

        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // The firmware package is a raw resource bundled with the app.
        starter.setZip(R.raw.bootloader_sd_astronaut_v17);
        // start returns at once; progress and outcome arrive later through mDfuProgressListener.
        controller = starter.start(this, DfuService.class);
    }

    private void concludeProcess() {
        final Intent intent = new Intent(this, DeviceDFUCompleted.class);
        intent.putExtra("string_mac_address", stringMacAddress);
        startActivityForResult(intent, DFU_COMPLETED);
    }

    private void abortProcess() {
        final Intent intent = new Intent(this, DeviceDFUAborted.class);
        startActivityForResult(intent, DFU_ABORTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child result other than RESULT_OK leaves this activity's result unset, so its caller
        // gets Android's default RESULT_CANCELED; either way this screen finishes.
        if (requestCode == DFU_COMPLETED && resultCode == RESULT_OK) setResult(RESULT_OK);
        else if (requestCode == DFU_ABORTED && resultCode == RESULT_OK) setResult(RESULT_CANCELED);

        finish();
    }

    private void notifyPraulog(String status) {

        Tracker trackerToSend = new Tracker();

        // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", and dropping the first four
        // characters leaves "CCDDEEFF". A MAC with fewer than four hex digits makes substring
        // throw.
        this.stringMacAddress = trackerMac.replace(":","").substring(4);
        // Eight hex digits give at most 0xFFFFFFFF, which is 4294967295, well inside a long;
        // "CCDDEEFF" parses to 3437096703, and id and mac both get that number.
        long id = Long.parseLong(this.stringMacAddress, 16);
        long mac = Long.parseLong(this.stringMacAddress, 16);

        trackerToSend.setId(id);
        trackerToSend.setMac(mac);

        // A null status leaves the tracker's status unset.
        if (status != null) trackerToSend.setStatus(status);
        List<Tracker> trackerList = new ArrayList<>();

        trackerList.add(trackerToSend);

        MobileUpdateBody body = new MobileUpdateBody();
        body.setTrackers(trackerList);
        body.setOs("a");
        body.setVersion("4.1.19");

        // The update is sent only after the messaging token arrives; if fetching the token fails,
        // no listener runs and nothing is sent.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                body.setRegistrationId(s);
                // The twin takes a MobileUpdate; no location is known here, so it goes as an empty Point,
                // as PraulogService sends it without a saved location.
                new MobileUpdateObs(new MobileUpdate(body.getTrackers(), body.getVersion(), body.getOs(), body.getRegistrationId(),
                        new MobileUpdate.LocationItem("Point", new ArrayList<>())), new BaseObs.BaseObsCallback<MobileUpdateResponse>() {

                    @Override
                    public void onStart() {
                        ;
                    }

                    @Override
                    public void onDone() {
                        ;
                    }

                    @Override
                    public void onSuccess(MobileUpdateResponse response) {
                        ;
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Only failures are acted on, by passing them to AppErrorManager; start,
                        // done and success do nothing.
                        AppErrorManager.getInstance().errorManager(t);
                    }
                }).start();
            }
        });
    }
}
