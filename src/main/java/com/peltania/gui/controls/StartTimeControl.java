/*
 * When automatic network time is off, shows a blocking error dialog after 2000 ms. Its button
 * opens the system date settings.
 */
package com.peltania.gui.controls;

import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.peltania.R;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.controls.base.StartBaseControl;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.utils.handler.AppHandler;

public class StartTimeControl extends StartBaseControl {
    public StartTimeControl(@NonNull BaseScreen<?, ?> screen) {
        super(screen);
    }

    @Override
    public void initialize() {
        final AppHandler handler = new AppHandler();
        handler.postDelayed(() -> {
            AppDialogs.getInstance()
                    .general(getScreen().getString(R.string.general_error_title), getScreen().getString(R.string.general_error_time_invalid))
                    .withCancelable(false)
                    .withPositiveButtonListener(getScreen().getString(R.string.button_validate), () -> {
                        // Opens the system date and time settings screen.
                        getScreen().startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                    })
                    .show();
        }, 2000, getScreen().getOwner());
    }

    /**
     * True whenever the global automatic-time setting is not 1.
     */
    public boolean isInvalidTime() {
        return !isTimeAutomatic();
    }

    private boolean isTimeAutomatic() {
        // A missing setting defaults to 0 and so counts as not automatic.
        return Settings.Global.getInt(getScreen().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }
}
