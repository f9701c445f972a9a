/*
 * Asks whether to update the tracker's firmware now. launchDfu forwards the MAC and name from this
 * screen's intent to DeviceDFUActivity, and onActivityResult relays success or cancellation to
 * this screen's caller and finishes. The postpone button finishes at once.
 */
package com.peltania.gui.screens.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.R;

public class DeviceDFUNeeded extends AppCompatActivity {
    @BindView(R.id.postpone_dfu)
    AppCompatButton postponeDFUButton;

    private static final int DFU_ACCEPTED = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_dfu_needed);

        ButterKnife.bind(this);

        postponeDFUButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DFU_ACCEPTED is 0, the same value as RESULT_CANCELED, so the caller sees
                // postponing as a cancelled result.
                setResult(DFU_ACCEPTED);
                finish();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Has the click-handler signature taking a View; nothing in this class calls it.
     */
    public void launchDfu(View view) {
        final Bundle extras = getIntent().getExtras();

        final Intent intent = new Intent(this, DeviceDFUActivity.class);
        intent.putExtra("tracker_mac", extras.getString("tracker_mac"));
        intent.putExtra("tracker_name", extras.getString("tracker_name"));

        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                LogUtils.i("DFU was a success");
                setResult(RESULT_OK);
            }
            else if (resultCode == RESULT_CANCELED) {
                LogUtils.i("DFU Canceled");
                setResult(RESULT_CANCELED);
            }
        }
        // Finishes for any request or result code; a result other than OK or CANCELED leaves this
        // screen's result at its default.
        finish();
    }
}
