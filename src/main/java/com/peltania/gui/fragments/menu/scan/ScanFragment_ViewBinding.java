/*
 * Wires a ScanFragment to the views of its inflated layout and later lets go of them. The
 * constructor looks up each view by id inside the given root view, checks it against the expected
 * widget class and stores it in the matching fragment field. unbind reverses this by nulling every
 * one of those fields and dropping the target reference. The constructor must run before the
 * fragment reads these fields, and unbind can succeed only once per instance.
 */
package com.peltania.gui.fragments.menu.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ScanFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null once unbind has run, which is how a second unbind
     * call is detected.
     */
    private ScanFragment target;

    public ScanFragment_ViewBinding(ScanFragment target, View source) {
        this.target = target;

        // Each lookup throws if source holds no view with this id or the view is not of the given
        // class; the quoted field name is used only in that error message.
        target.scanBluetoothCircle = Utils.findRequiredViewAsType(source, R.id.scan_bluetooth_circle, "field 'scanBluetoothCircle'", AppCompatImageView.class);
        target.scanBluetoothSearch = Utils.findRequiredViewAsType(source, R.id.scan_bluetooth_search, "field 'scanBluetoothSearch'", AppCompatTextView.class);
        target.scanBluetoothConfig = Utils.findRequiredViewAsType(source, R.id.scan_bluetooth_config, "field 'scanBluetoothConfig'", FrameLayout.class);
        target.scanBluetoothActivate = Utils.findRequiredViewAsType(source, R.id.scan_bluetooth_activate, "field 'scanBluetoothActivate'", AppCompatButton.class);
        target.scanBluetoothNoResult = Utils.findRequiredViewAsType(source, R.id.scan_bluetooth_no_result, "field 'scanBluetoothNoResult'", FrameLayout.class);
        target.scanBluetoothAgain = Utils.findRequiredViewAsType(source, R.id.scan_bluetooth_again, "field 'scanBluetoothAgain'", AppCompatButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.helpIcon=Utils.findRequiredViewAsType(source, R.id.help_icon, "field 'helpIcon'", ImageView.class);
        target.selectTrackerText=Utils.findRequiredViewAsType(source, R.id.select_tracker_text, "field 'selectTrackerText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ScanFragment target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the fragment holding no reference to any view of this layout.
        target.scanBluetoothCircle = null;
        target.scanBluetoothSearch = null;
        target.scanBluetoothConfig = null;
        target.scanBluetoothActivate = null;
        target.scanBluetoothNoResult = null;
        target.scanBluetoothAgain = null;
        target.recyclerView = null;
        target.helpIcon = null;
        target.selectTrackerText = null;
    }
}
