package com.peltania.utils.bluetooth;

import android.app.Activity;

import com.peltania.gui.screens.device.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // Activity opened when the user taps the DFU progress notification
        return NotificationActivity.class;
    }
}
