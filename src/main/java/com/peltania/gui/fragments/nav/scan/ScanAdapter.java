/*
 * Adapts a list of scanned trackers to rows showing each tracker's name and an "in use" indicator.
 * On each bind the row starts from the lock already cached on the item, then asks the server for
 * the current lock and updates the item and, if the row still shows that item, the indicator. The
 * adapter-wide scanOngoing flag dims and disables every row while a scan runs. onUpdate sets both
 * the item list and that flag.
 */
package com.peltania.gui.fragments.nav.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ScanItemContentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.TrackerLockInfoObs;

import java.util.List;

/**
 * <p>
 * Scanned tracker list adapter
 */
public class ScanAdapter extends BaseAdapter<TrackerDevice> {

    /**
     * Read by each holder at bind time; it is changed only by the constructor and onUpdate.
     */
    private boolean scanOngoing;

    public ScanAdapter(LifecycleOwner lifecycleOwner, List<TrackerDevice> items, boolean scanOngoing, BaseSelectListener<TrackerDevice> selectListener) {
        super(lifecycleOwner, items, selectListener);
        this.scanOngoing = scanOngoing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is ignored.
        return new ScanHolder(this, ScanItemContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TrackerDevice trackerDevice = getItems().get(position);
        ((ScanHolder) holder).onBind(trackerDevice, position);
    }

    /**
     * Used to update the adapter with the incoming scanned items
     *
     * @param items       scanned items
     * @param scanOngoing scanning
     */
    public void onUpdate(List<TrackerDevice> items, boolean scanOngoing) {
        // The flag is set before the items so that it is already current when the new items are
        // bound.
        this.scanOngoing = scanOngoing;
        super.setItems(items);
    }

    /**
     * {@link TrackerDevice} view holder
     */
    private static class ScanHolder extends BaseHolder<ScanAdapter, ScanItemContentBinding> {

        public ScanHolder(ScanAdapter adapter, ScanItemContentBinding binding) {
            super(adapter, binding);
        }

        /**
         * The position is captured when the row is bound, and the click listener passes that value
         * on.
         */
        public void onBind(final TrackerDevice item, final int position) {
            getBinding().itemName.setText(item.getName());
            // The tag records which item this recycled row currently shows, so the async lock
            // callback can tell whether the row has since been rebound.
            getBinding().itemUsedIndicator.setTag(item);
            // The first state comes from the lock cached on the item: the indicator is visible
            // only when a lock with a user exists.
            getBinding().itemUsedIndicator.setVisibility(item.getTrackerLock() != null && item.getTrackerLock().getUser() != null ?
                    View.VISIBLE : View.GONE);
            // Getting the lock status for the tracker
            new TrackerLockInfoObs(item.getMacAddressAsID(), new BaseObs.BaseObsCallback<TrackerLock>() {
                @Override
                public void onSuccess(TrackerLock response) {
                    // The lock is cached on the item even when the row has moved on, so a later
                    // bind of that item starts from fresh data.
                    item.setTrackerLock(response);
                    // The holder may have been rebound to another tracker while the request ran,
                    // and updating the indicator here would then show the wrong tracker's state.
                    if (getBinding().itemUsedIndicator.getTag() != item) {
                        return;
                    }
                    getBinding().itemUsedIndicator.setVisibility(item.getTrackerLock() != null && item.getTrackerLock().getUser() != null ?
                            View.VISIBLE : View.GONE);
                }
            }).start(getOwner());
            // Controlling input and alpha based on scanOngoing
            getBinding().itemBg.setAlpha(!getAdapter().scanOngoing ? 1f : 0.7f);
            // While scanning, rows are drawn at 0.7 alpha and are not clickable, and they are
            // reset to full alpha and enabled otherwise.
            getBinding().itemBg.setEnabled(!getAdapter().scanOngoing);
            getBinding().itemBg.setOnClickListener(view -> {
                // Both selection overloads are called on each tap: the first with the item alone
                // and the second with the item and its bound position.
                getAdapter().onSelectItem(item);
                getAdapter().onSelectItem(item, position);
            });
        }
    }
}
