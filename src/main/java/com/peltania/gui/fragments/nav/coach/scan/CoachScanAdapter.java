/*
 * Shows scanned tracker devices as checkable rows and keeps the selection in a map keyed by MAC
 * address. The holder reads this map when it binds a row and writes to it when a row is toggled.
 * Each change to the selection is reported through OnSelectCallback with the live map. A loading
 * flag, set at construction or by onUpdate, disables the rows and makes toggles do nothing.
 * Selection is multiple or single, fixed at construction, and selectAll and unSelectAll change the
 * map in bulk and then refresh through the base adapter.
 */
package com.peltania.gui.fragments.nav.coach.scan;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.CoachScanItemBinding;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.logic.models.local.TrackerDevice;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

public class CoachScanAdapter extends BaseAdapter<TrackerDevice> {

    private static class CoachScanHolder extends BaseHolder<CoachScanAdapter, CoachScanItemBinding> {
        public CoachScanHolder(@NotNull CoachScanAdapter adapter, @NotNull CoachScanItemBinding binding) {
            super(adapter, binding);
        }

        /**
         * The checked state comes from the shared map, not from the row, so a recycled view shows
         * the selection of the device now bound to it.
         */
        public void bind(TrackerDevice item, OnSelectCallback callback) {
            getBinding().itemSelect.setText(item.getName());
            getBinding().itemSelect.setChecked(getAdapter().getSelectedItems().containsKey(
                    item.getMacAddress()), false);
            getBinding().itemSelect.setEnabled(!getAdapter().isLoading());
            getBinding().itemSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The rows are also disabled while loading, and this return keeps a toggle during
                // loading from touching the selection.
                if (getAdapter().isLoading()) {
                    return;
                }

                if (getAdapter().isAllowMultipleSelection()) {

                    if (isChecked) {
                        getAdapter().getSelectedItems().put(item.getMacAddress(), item);
                    } else {
                        getAdapter().getSelectedItems().remove(item.getMacAddress());
                    }
                    callback.onSelect(getAdapter().getSelectedItems());
                } else {
                    // Single selection empties the map first, so it holds at most one device. The
                    // adapter is updated after the callback because other rows keep showing their
                    // old check until bind runs again.
                    getAdapter().getSelectedItems().clear();
                    if (isChecked) {
                        getAdapter().getSelectedItems().put(item.getMacAddress(), item);
                    }
                    callback.onSelect(getAdapter().getSelectedItems());
                    getAdapter().onUpdate();
                }


            });
        }
    }

    /**
     * Holds entries in the order they were selected. The same map object is passed to every
     * callback, so receivers see later changes too.
     */
    public final LinkedHashMap<String, TrackerDevice> selectedItems;
    private final OnSelectCallback callback;
    private final boolean allowMultipleSelection;
    /**
     * Not final: it is replaced by each onUpdate call and read by every bind and toggle.
     */
    private boolean isLoading;


    public CoachScanAdapter(LifecycleOwner lifecycleOwner, boolean allowMultipleSelection, List<TrackerDevice> list, boolean isLoading, OnSelectCallback callback) {
        super(lifecycleOwner, list);
        selectedItems = new LinkedHashMap<>();
        this.allowMultipleSelection = allowMultipleSelection;
        this.isLoading = isLoading;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @NotNull CoachScanItemBinding binding = CoachScanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CoachScanHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrackerDevice item = getItems().get(position);
        ((CoachScanHolder) holder).bind(item, callback);
    }

    /**
     * Clears the selection only when clearControl is true. For example, onUpdate(list, false,
     * true) keeps the selected devices, even ones that are no longer in list.
     */
    public void onUpdate(List<TrackerDevice> list, boolean clearControl, boolean isLoading) {
        Optional.of(clearControl).filter(Boolean::booleanValue).ifPresent((x) -> {
            selectedItems.clear();
        });
        this.isLoading = isLoading;
        super.onUpdate(list);
    }

    public interface OnSelectCallback {
        void onSelect(LinkedHashMap<String, TrackerDevice> selectedMap);
    }

    /**
     * Does nothing in single-selection mode. Otherwise it adds every current item, and an item
     * whose MAC address is already a key overwrites that entry.
     */
    public void selectAll(){
        if(allowMultipleSelection){
            for ( TrackerDevice trackerDevice : getItems()) {
                selectedItems.put(trackerDevice.getMacAddress(), trackerDevice);
            }
            callback.onSelect(getSelectedItems());
            super.onUpdate();
        }
    }

    /**
     * Unlike selectAll, this runs in either selection mode.
     */
    public void unSelectAll(){
        selectedItems.clear();
        callback.onSelect(getSelectedItems());
        super.onUpdate();
    }

    public LinkedHashMap<String, TrackerDevice> getSelectedItems() {
        return selectedItems;
    }

    public boolean isAllowMultipleSelection() {
        return allowMultipleSelection;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
