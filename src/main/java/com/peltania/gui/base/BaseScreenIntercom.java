/*
 * Shows the Intercom launcher when the screen is created, lifting it with a bottom padding of 150,
 * and shows it again on restart; screens get this by extending this class instead of BaseScreen.
 */
package com.peltania.gui.base;

import android.os.Bundle;

import io.intercom.android.sdk.Intercom;

public abstract class BaseScreenIntercom extends BaseScreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // show intercom launcher
        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);
        Intercom.client().setBottomPadding(150);
    }

    @Override
    protected void onRestart() {
        // Only visibility is set again here; the bottom padding is set only in onCreate.
        super.onRestart();
        // show intercom launcher
        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);
    }
}
