/*
 * Looks up eight views in the fragment's root view and assigns each to the matching fragment
 * field; unbind sets all eight back to null. Besides the container, info container, time and
 * no-data views, it binds a distance label and walking, running and sprint percentage labels.
 * Every lookup is required, so a layout that lacks any of these ids, or holds a view of another
 * type under one, makes construction throw.
 */
package com.peltania.gui.fragments.session.highlights;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class HighLightsDistanceFragment_ViewBinding implements Unbinder {
    private HighLightsDistanceFragment target;

    /**
     * source is the view the ids are searched under, so it must be the fragment's inflated layout;
     * the fields are set before the constructor returns.
     */
    public HighLightsDistanceFragment_ViewBinding(HighLightsDistanceFragment target, View source) {
        this.target = target;

        target.highLightsContainer = Utils.findRequiredViewAsType(source, R.id.high_lights_container, "field 'highLightsContainer'", LinearLayoutCompat.class);
        target.highLightsInfoContainer = Utils.findRequiredViewAsType(source, R.id.high_lights_info_container, "field 'highLightsInfoContainer'", LinearLayoutCompat.class);
        target.highLightsTime = Utils.findRequiredViewAsType(source, R.id.high_lights_time, "field 'highLightsTime'", AppCompatTextView.class);
        target.highLightsDistance = Utils.findRequiredViewAsType(source, R.id.high_lights_distance, "field 'highLightsDistance'", AppCompatTextView.class);
        target.highLightsNoData = Utils.findRequiredViewAsType(source, R.id.high_lights_no_data, "field 'highLightsNoData'", AppCompatTextView.class);
        target.walkingPercent = Utils.findRequiredViewAsType(source, R.id.walking_percent, "field 'walkingPercent'", AppCompatTextView.class);
        target.runningPercent = Utils.findRequiredViewAsType(source, R.id.running_percent, "field 'runningPercent'", AppCompatTextView.class);
        target.sprintPercent = Utils.findRequiredViewAsType(source, R.id.sprint_percent, "field 'sprintPercent'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HighLightsDistanceFragment target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.highLightsContainer = null;
        target.highLightsInfoContainer = null;
        target.highLightsTime = null;
        target.highLightsDistance = null;
        target.highLightsNoData = null;
        target.walkingPercent = null;
        target.runningPercent = null;
        target.sprintPercent = null;
    }
}
