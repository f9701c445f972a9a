package com.peltania.gui.comp.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Check box whose state can also be set without calling its OnCheckedChangeListener.
 */
public class AppCheckBox extends MaterialCheckBox {
    /**
     * Kept here because it must be put back after setChecked(checked, false) has detached it.
     */
    private OnCheckedChangeListener listener;

    public AppCheckBox(Context context) {
        super(context);
    }

    public AppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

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
            // Detached only for this one setChecked call; when no listener was ever set, null is
            // put back, which changes nothing.
            super.setOnCheckedChangeListener(null);
            setChecked(checked);
            // Put back through super so the stored listener is left as it is.
            super.setOnCheckedChangeListener(listener);
        }
    }
}
