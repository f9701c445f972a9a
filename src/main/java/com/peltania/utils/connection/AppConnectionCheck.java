package com.peltania.utils.connection;

import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.gui.dialogs.AppDialogs;

public class AppConnectionCheck {
    public static AppConnectionCheck getInstance() {
        return Loader.INSTANCE;
    }

    public static boolean isConnection() {
        return NetworkUtils.isConnected();
    }

    /**
     * Shows the no-connection dialog and returns false when offline; isConnection checks without
     * showing anything.
     */
    public boolean hasConnection(boolean cancelable) {
        if (!NetworkUtils.isConnected()) {
            // The program's connection dialog sets its own cancelability; from here it never closes the app.
            AppDialogs.getInstance().connection(false).show();
            return false;
        }
        return true;
    }

    private static class Loader {
        static volatile AppConnectionCheck INSTANCE = new AppConnectionCheck();
    }
}
