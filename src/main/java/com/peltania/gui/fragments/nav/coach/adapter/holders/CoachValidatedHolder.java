/*
 * Fills a tracker row for a validated session from the tracker's on/off state, connection state,
 * memory and battery. It wires the on/off switch, reconnect, empty-memory, remove and expand
 * controls to the adapter's callbacks. bind calls one helper per area of the row. Each helper sets
 * both content and listeners, so a recycled row carries nothing over. Most readings and controls
 * depend on the session state being CONNECTED; readings fall back to "?" otherwise.
 */
package com.peltania.gui.fragments.nav.coach.adapter.holders;

import static com.blankj.utilcode.util.ColorUtils.setAlphaComponent;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.peltania.R;
import com.peltania.databinding.CoachAfterAllocationItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.nav.coach.adapter.CoachAdapter;
import com.peltania.logic.models.local.TrackerDevice;

import java.text.MessageFormat;

public class CoachValidatedHolder extends BaseHolder<CoachAdapter, CoachAfterAllocationItemBinding> {
    public CoachValidatedHolder(CoachAdapter adapter, CoachAfterAllocationItemBinding binding) {
        super(adapter, binding);
    }

    public void bind(TrackerDevice item, CoachAdapter.CoachCallbacks callbacks) {
        addDeviceName(item);
        addDeviceStatus(item);
        addDeviceMemory(item, callbacks);
        addDeviceBattery(item);
        addDeviceOnOffAction(item, callbacks);
        addDeviceRemoveAction(item, callbacks);
        addDeviceExpandAction(item);
    }

    private void addDeviceName(TrackerDevice device) {
        getBinding().itemTrackerName.setText(device.getName());
        getBinding().itemPlayerName.setText(device.getPlayer() !=null ? device.getPlayer().getName() : getString(R.string.coach_fragment_no_player));
    }

    private void addDeviceStatus(TrackerDevice device) {
        // The status label shows the on or off string. The on colour is used for text and icon
        // when on, white when off, with the background set to 20% alpha of the same colour.
        getBinding().itemStatus.setText(getString(device.isOn() ? R.string.coach_device_on : R.string.coach_device_off));
        getBinding().itemStatus.setBackgroundColor(device.isOn() ? setAlphaComponent(Color.parseColor("#60D66A"), 0.2f) : setAlphaComponent(Color.parseColor("#ffffff"), 0.2f));
        getBinding().itemStatus.setBackgroundTintList(device.isOn() ? ColorStateList.valueOf(setAlphaComponent(Color.parseColor("#60D66A"), 0.2f)) : ColorStateList.valueOf(setAlphaComponent(Color.parseColor("#ffffff"), 0.2f)));
        getBinding().itemStatus.setBackgroundTintList(ColorStateList.valueOf(0));
        getBinding().itemStatus.setTextColor(device.isOn() ? Color.parseColor("#60D66A") : Color.parseColor("#ffffff"));
        getBinding().itemStatus.setIconResource(R.drawable.dot_icon);
        getBinding().itemStatus.setIconTint(device.isOn() ? ColorStateList.valueOf(Color.parseColor("#60D66A")) : ColorStateList.valueOf(Color.parseColor("#ffffff")));
        getBinding().itemStatus.setTextSize(14);
        getBinding().itemStatus.setTypeface(getBinding().itemStatus.getTypeface(), Typeface.BOLD);
    }

    private void addDeviceBattery(TrackerDevice device) {
        if(device.getSessionState() == TrackerDevice.SESSION.CONNECTED) {
            // The bar is always full at 100 of 100, so the level shows only through colour and
            // text; e.g. a battery of 5 gives red with the low text, and 50 gives green with the
            // high text.
            getBinding().itemBattery.setProgressBarColor(Color.parseColor(device.getBattery() < 10 ? "#FD395E" : "#60D66A"));
            getBinding().itemBatteryInfo.setText(getString(device.getBattery() > 10 ? R.string.device_battery_high : R.string.device_battery_low));
            getBinding().itemBattery.setProgressMax(100);
            getBinding().itemBattery.setProgress(100);
        }
        else {
            getBinding().itemBattery.setProgressMax(100);
            getBinding().itemBattery.setProgress(100);
            getBinding().itemBatteryInfo.setText("?");
        }
    }

    private void addDeviceMemory(TrackerDevice device, CoachAdapter.CoachCallbacks callbacks) {
        if(device.getSessionState() == TrackerDevice.SESSION.CONNECTED) {
            // Capacity is taken as 4*1024*1024 = 4,194,304 units, and the percentage uses integer
            // division; e.g. a used memory of 1,048,576 leaves 3,145,728 unused, which is 75%.
            var unusedMemory = 4*1024*1024 - device.getMemory();
            var unusedMemoryPercentage = 100*unusedMemory/(4*1024*1024);

            getBinding().itemMemory.setProgressMax(100);
            // While the device is on, the bar shows 0 and the label "-". The red colour test
            // compares raw unused units against 60, not the percentage.
            getBinding().itemMemory.setProgress(device.isOn() ? 0 : unusedMemoryPercentage);
            getBinding().itemMemory.setProgressBarColor(unusedMemory < 60 ?  Color.parseColor("#FD395E") : Color.parseColor("#60D66A"));
            getBinding().itemMemoryInfo.setText(device.isOn() ? "-" : MessageFormat.format("{0}%", unusedMemoryPercentage));
            // Emptying is offered only when the device is off and some memory is used, i.e. the
            // unused amount differs from the full capacity.
            getBinding().itemMemoryEmpty.setEnabled(!device.isOn() && unusedMemory!=4*1024*1024 );
            getBinding().itemMemoryEmpty.setAlpha(!device.isOn() && unusedMemory!=4*1024*1024 ? 1f : 0.5f);
            getBinding().itemMemoryEmpty.setOnClickListener(v -> {
                callbacks.onEmpty(device);
            });
        }
        else {
            getBinding().itemMemory.setProgressMax(100);
            getBinding().itemMemory.setProgress(100);
            getBinding().itemMemoryInfo.setText("?");
            getBinding().itemMemoryEmpty.setEnabled(false);
            getBinding().itemMemoryEmpty.setAlpha(0.5f);
        }
    }

    private void addDeviceOnOffAction(TrackerDevice device, CoachAdapter.CoachCallbacks callbacks) {
        // The checked state is applied before the new listener is attached, so this bind's own
        // state change cannot reach the listener for this device.
        getBinding().itemOnOff.setChecked(device.isOn(), false);
        getBinding().itemOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Switching on a device with full memory is reverted and a toast is shown, so
                // onOffOn is not called to turn it on; switching off always reaches the callback.
                if (device.hasMemoryFull() && isChecked) {
                    getBinding().itemOnOff.setChecked(false, false);
                    ToastUtils.showLong(getString(R.string.coach_device_is_full));
                } else {
                    callbacks.onOffOn(device, isChecked);
                }
            }
        });

        // The switch appears only when CONNECTED and reconnect only when NOT_CONNECTED; any other
        // session state shows neither control.
        var isConnected = device.getSessionState() == TrackerDevice.SESSION.CONNECTED;
        var userCanResynchronize = device.getSessionState() == TrackerDevice.SESSION.NOT_CONNECTED;
        getBinding().itemOnOff.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        getBinding().itemReconnect.setVisibility(userCanResynchronize  ? View.VISIBLE : View.GONE);
        getBinding().itemReconnect.setOnClickListener(v -> {
            callbacks.onSync(device);
        });
    }

    private void addDeviceRemoveAction(TrackerDevice device, CoachAdapter.CoachCallbacks callbacks) {
        // Removal is allowed when the device is not connected or is off; e.g. a connected device
        // that is on shows a disabled button at half alpha.
        var enabled = device.getSessionState() == TrackerDevice.SESSION.NOT_CONNECTED || !device.isOn();
        getBinding().itemRemove.setEnabled(enabled);
        getBinding().itemRemove.setAlpha(enabled ? 1f : 0.5f);
        getBinding().itemRemove.setOnClickListener(v -> {
            callbacks.onRemove(device);
        });
    }

    private void addDeviceExpandAction(TrackerDevice device) {
        // Every bind collapses the details and resets the arrow to 0°; each tap toggles the
        // details and turns the arrow to 180° when they are open.
        getBinding().itemParentDetails.setVisibility(View.GONE);
        getBinding().itemExpand.setVisibility(View.VISIBLE);
        getBinding().itemExpand.setEnabled(true);
        getBinding().itemExpand.setRotation(0f);
        getBinding().itemExpand.setOnClickListener(v -> {
            var visibility = getBinding().itemParentDetails.getVisibility();
            getBinding().itemParentDetails.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
            getBinding().itemExpand.setRotation(getBinding().itemParentDetails.getVisibility() == View.GONE ? 0f : 180f);
        });

        var lowBattery = device.getBattery() < 10;
        var hasData =  device.hasData();
        var disconnected = device.getSessionState() != TrackerDevice.SESSION.CONNECTED;

        getBinding().itemWarningBattery.setVisibility(lowBattery ? View.VISIBLE : View.GONE);
        // && binds tighter than ||: the data warning is hidden when there is no data, or when
        // there is data but the battery is low and the tracker disconnected; e.g. data, battery 50
        // and connected shows it.
        getBinding().itemWarningData.setVisibility(lowBattery && hasData && disconnected || !hasData ? View.GONE : View.VISIBLE);
        getBinding().itemWarningDisconnected.setVisibility(disconnected ? View.VISIBLE : View.GONE);
    }
}
