/*
 * Shows a version-update dialog that cannot be cancelled, 2000 ms after start-up. Its button opens
 * the app's Play Store page and ends the process shortly after. `isVersionNotAccepted` decides
 * whether the dialog is needed, based on the stored app version.
 */
package com.peltania.gui.controls;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.peltania.databinding.VersionUpdateContentBinding;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.controls.base.StartBaseControl;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.models.Version;
import com.peltania.logic.prefs.AppPreferences;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.handler.AppHandler;

public class StartVersionControl extends StartBaseControl {
    public StartVersionControl(@NonNull BaseScreen<?, ?> screen) {
        super(screen);
    }

    @Override
    public void initialize() {

        final AppHandler handler = new AppHandler();
        handler.postDelayed(() -> {

            VersionUpdateContentBinding version = VersionUpdateContentBinding.inflate(getScreen().getLayoutInflater());
            version.itemValidate.setOnClickListener(v -> {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.peltania.prod");
                Intent gotoStore = new Intent(Intent.ACTION_VIEW, uri);
                getScreen().startActivity(gotoStore);
                // The 400 ms wait lets the store intent start before `System.exit` ends the
                // process.
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 400);
            });
            // The dialog cannot be dismissed, so leaving the app through the store button is the
            // only way out.
            AppDialogs.getInstance()
                    .general("", "")
                    .withView(version.getRoot())
                    .withCancelable(false)
                    .show();

        }, 2000, getScreen().getOwner());
    }

    /**
     * True only when a version is stored and its accepted flag does not read as true, so no stored
     * version means no dialog.
     */
    public boolean isVersionNotAccepted() {
        Version version = AppPreferences.getInstance().getAppVersion();
        return (version != null && !BooleanUtils.read(version.getAccepted()));
    }
}
