/*
 * Confirms a finished firmware update. onCreate takes the hex MAC suffix that DeviceDFUActivity
 * passed as string_mac_address, reports dfu_finished to the server, and wires the button to return
 * RESULT_OK, which DeviceDFUActivity passes on to its caller. notifyPraulog builds the same
 * one-tracker MobileUpdate as DeviceDFUActivity's version and sends it once a messaging token is
 * available.
 */
package com.peltania.gui.screens.device;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.MobileUpdate;
import com.peltania.logic.models.MobileUpdateResponse;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.models.post.MobileUpdateBody;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.MobileUpdateObs;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class DeviceDFUCompleted extends AppCompatActivity {
    @BindView(R.id.complete_dfu)
    AppCompatButton completeDFUButton;

    private String stringMacAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_dfu_completed);

        ButterKnife.bind(this);

        final Bundle extras = getIntent().getExtras();
        // This value has already had its colons and first four characters removed by
        // DeviceDFUActivity, so it is parsed as is; if the extra is missing, parseLong receives
        // null and throws NumberFormatException.
        stringMacAddress = extras.getString("string_mac_address");

        // Runs on every onCreate, so recreating the activity, for example on rotation, reports
        // dfu_finished again.
        notifyPraulog("dfu_finished");

        completeDFUButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back key instead returns Android's default RESULT_CANCELED;
                // DeviceDFUActivity then sets no result, and DeviceDFUNeeded reports a
                // cancellation.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void notifyPraulog(String status) {
        Tracker trackerToSend = new Tracker();

        // Both id and mac get the same number; for example, "CCDDEEFF" gives 3437096703.
        long id = Long.parseLong(this.stringMacAddress, 16);
        long mac = Long.parseLong(this.stringMacAddress, 16);

        trackerToSend.setId(id);
        trackerToSend.setMac(mac);

        if (status != null) trackerToSend.setStatus(status);
        List<Tracker> trackerList = new ArrayList<>();

        trackerList.add(trackerToSend);

        MobileUpdateBody body = new MobileUpdateBody();
        body.setTrackers(trackerList);
        body.setOs("a");
        body.setVersion("4.1.19");

        // The request waits for the messaging token; if the token fetch fails, nothing is sent.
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
                        // Failures are passed to AppErrorManager; the other callbacks do nothing.
                        AppErrorManager.getInstance().errorManager(t);
                    }
                }).start();
            }
        });
    }
}
