/*
 * Keeps a copy of the checked-change listener by overriding its setter. This lets setChecked with
 * notify false detach the listener around the state change and then put the same one back.
 */
package com.peltania.gui.view.switchsilent;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Switch whose state can also be set without calling its OnCheckedChangeListener.
 */
public class AppSwitch extends SwitchMaterial {
    /**
     * Only this override writes it, so it always matches the listener last set from outside.
     */
    private OnCheckedChangeListener listener;

    public AppSwitch(Context context) {
        super(context);
    }

    public AppSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the listener before passing it on, so a later silent change can restore it.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * With notify false the listener is not called for this change.
     */
    public void setChecked(boolean checked, boolean notify) {
        if (notify) {
            setChecked(checked);
        } else {
            // The listener is detached, the state is set and the listener is reattached. Going
            // through super skips the override, so the stored field is not cleared while the
            // listener is detached.
            super.setOnCheckedChangeListener(null);
            setChecked(checked);
            super.setOnCheckedChangeListener(listener);
        }
    }
}
