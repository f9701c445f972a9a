/*
 * Butter Knife view binding for AnimProfileFragment. The constructor looks up item_score and
 * container in the given view and assigns them to the fragment's fields, and unbind clears both
 * fields along with its own target reference.
 */
package com.peltania.gui.fragments.anim;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class AnimProfileFragment_ViewBinding implements Unbinder {
    private AnimProfileFragment target;

    public AnimProfileFragment_ViewBinding(AnimProfileFragment target, View view) {

        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // type.
        target.itemScore = Utils.findRequiredViewAsType(view, R.id.item_score, "field 'itemScore'", AppCompatTextView.class);
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {

        AnimProfileFragment target = this.target;

        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.itemScore = null;
        target.container = null;
    }
}
