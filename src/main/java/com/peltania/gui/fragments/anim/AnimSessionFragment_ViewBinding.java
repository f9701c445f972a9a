/*
 * Butter Knife view binding for AnimSessionFragment: it binds container in the constructor and
 * clears it in unbind, which throws if called a second time.
 */
package com.peltania.gui.fragments.anim;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class AnimSessionFragment_ViewBinding implements Unbinder {
    private AnimSessionFragment target;

    public AnimSessionFragment_ViewBinding(AnimSessionFragment target, View view) {

        this.target = target;

        // Throws when the id is missing or the view is not a LinearLayoutCompat.
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {

        AnimSessionFragment target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.container = null;
    }
}
