/*
 * Looks up four views inside the fragment's root view and stores them in the fragment's fields,
 * then clears those fields again in unbind. findRequiredViewAsType throws an exception naming the
 * field when an id is absent or the view has the wrong type, so the layout must contain all four
 * ids with matching view classes.
 */
package com.peltania.gui.fragments.session.highlights;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class HighLightsBallsFragment_ViewBinding implements Unbinder {
    private HighLightsBallsFragment target;

    /**
     * All binding happens here, so the fragment's fields are usable as soon as this returns and
     * until unbind runs.
     */
    public HighLightsBallsFragment_ViewBinding(HighLightsBallsFragment target, View source) {
        this.target = target;

        target.highLightsContainer = Utils.findRequiredViewAsType(source, R.id.high_lights_container, "field 'highLightsContainer'", LinearLayoutCompat.class);
        target.highLightsInfoContainer = Utils.findRequiredViewAsType(source, R.id.high_lights_info_container, "field 'highLightsInfoContainer'", LinearLayoutCompat.class);
        target.highLightsTime = Utils.findRequiredViewAsType(source, R.id.high_lights_time, "field 'highLightsTime'", AppCompatTextView.class);
        target.highLightsNoData = Utils.findRequiredViewAsType(source, R.id.high_lights_no_data, "field 'highLightsNoData'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HighLightsBallsFragment target = this.target;
        // Clearing this.target before the fields makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.highLightsContainer = null;
        target.highLightsInfoContainer = null;
        target.highLightsTime = null;
        target.highLightsNoData = null;
    }
}
