/*
 * Binding that assigns the running screen's validateButton from the button_validate view and
 * clears it on unbind. The one-argument constructor searches the activity window's decor view.
 * Unbind may run only once; a second call throws IllegalStateException.
 */
package com.peltania.gui.screens.share;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class SessionShareRunningScreen_ViewBinding implements Unbinder {
    private SessionShareRunningScreen target;

    public SessionShareRunningScreen_ViewBinding(SessionShareRunningScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public SessionShareRunningScreen_ViewBinding(SessionShareRunningScreen target, View source) {
        this.target = target;

        target.validateButton = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'validateButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        SessionShareRunningScreen target = this.target;
        // Because target is cleared right after this check, any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.validateButton = null;
    }
}
