/*
 * Tells the user the firmware update failed. Its only button returns RESULT_OK and closes, which
 * DeviceDFUActivity reads as an acknowledged abort and turns into RESULT_CANCELED for its own
 * caller.
 */
package com.peltania.gui.screens.device;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;

public class DeviceDFUAborted extends AppCompatActivity {
    @BindView(R.id.quit_dfu)
    AppCompatButton completeDFUButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_dfu_aborted);

        ButterKnife.bind(this);

        completeDFUButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button sends RESULT_OK; leaving by the back key returns Android's
                // default RESULT_CANCELED, for which DeviceDFUActivity sets no result and just
                // finishes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
