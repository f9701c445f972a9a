/*
 * Fills the fragment's container, info container, time and no-data fields from its root view and
 * nulls them again in unbind, using the same four ids as the balls binding. Each lookup is
 * required and throws when its id is missing or the view type does not match.
 */
package com.peltania.gui.fragments.session.highlights;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class HighLightsSprintsFragment_ViewBinding implements Unbinder {
    private HighLightsSprintsFragment target;

    /**
     * source must be the fragment's inflated layout, since every id is searched beneath it.
     */
    public HighLightsSprintsFragment_ViewBinding(HighLightsSprintsFragment target, View source) {
        this.target = target;

        target.highLightsContainer = Utils.findRequiredViewAsType(source, R.id.high_lights_container, "field 'highLightsContainer'", LinearLayoutCompat.class);
        target.highLightsInfoContainer = Utils.findRequiredViewAsType(source, R.id.high_lights_info_container, "field 'highLightsInfoContainer'", LinearLayoutCompat.class);
        target.highLightsTime = Utils.findRequiredViewAsType(source, R.id.high_lights_time, "field 'highLightsTime'", AppCompatTextView.class);
        target.highLightsNoData = Utils.findRequiredViewAsType(source, R.id.high_lights_no_data, "field 'highLightsNoData'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HighLightsSprintsFragment target = this.target;
        // Guards against unbinding twice: target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.highLightsContainer = null;
        target.highLightsInfoContainer = null;
        target.highLightsTime = null;
        target.highLightsNoData = null;
    }
}
