/*
 * Shows discovered Bluetooth devices as a list of rows, each with a name and MAC address, and
 * forwards row clicks to a listener. The device list drives row count and binding, while the
 * tracker list only supplies display names: a device whose MAC suffix matches a tracker's id is
 * shown under that tracker's name. onUpdate swaps both lists and redraws every row.
 */
package com.peltania.gui.fragments.menu.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.common.IOnItemClickListener;
import com.peltania.logic.bluetooth.models.DiscoveredBluetoothDevice;
import com.peltania.logic.models.Tracker;

import java.util.List;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ResourceHolder> {

    private List<DiscoveredBluetoothDevice> items;
    private List<Tracker> trackers;
    private IOnItemClickListener iOnItemClickListener;

    public ScanAdapter(List<DiscoveredBluetoothDevice> items, List<Tracker> trackers, IOnItemClickListener onLocalItemClickListener) {
        this.items = items;
        this.trackers = trackers;
        this.iOnItemClickListener = onLocalItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null device list gives an empty list rather than an error.
        return items != null ? items.size() : 0;
    }

    @Override
    public ResourceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_item_content, parent, false);
        return new ResourceHolder(view);
    }

    @Override
    public void onBindViewHolder(ResourceHolder holder, int position) {
        holder.bind(items.get(position), this.iOnItemClickListener);
    }

    public void onUpdate(List<DiscoveredBluetoothDevice> items, List<Tracker> trackers) {
        this.items = items;
        this.trackers = trackers;
        // Both lists are replaced by reference and every row is rebound, so names are recomputed
        // against the new trackers.
        notifyDataSetChanged();
    }

    public List<DiscoveredBluetoothDevice> getItems() {
        return items;
    }

    class ResourceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        AppCompatTextView itemName;
        @BindView(R.id.item_mac)
        AppCompatTextView itemMac;

        ResourceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(final DiscoveredBluetoothDevice item, final IOnItemClickListener onLocalItemClickListener) {
            if (item != null) {
                // Writes the resolved name back into the device object, so getItems callers see
                // the tracker name and a later rebind starts from it.
                item.setName(getDeviceName(item));
                itemName.setText(item.getName());
                itemMac.setText(String.valueOf(item.getMacAddress()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener, clicks are ignored.
                        if (onLocalItemClickListener != null)
                            onLocalItemClickListener.onItemClick(item);
                    }
                });
            }
        }

        private String getDeviceName(DiscoveredBluetoothDevice item) {
            String name = "";
            if (item != null) {
                // String.valueOf turns a null name into the text "null".
                name = String.valueOf(item.getName());
                if (trackers != null) {
                    for (Tracker tracker : trackers) {
                        // The tracker id is the MAC address without its first two bytes, read as hex
                        String macHex = item.getMacAddress().replace(":", "").substring(4);
                        // Example: 01:02:0A:0B:0C:0D gives 0A0B0C0D, which is 168496141; a non-hex
                        // address would throw NumberFormatException here.
                        long mac = Long.parseLong(macHex, 16);
                        if (mac == tracker.getId()) {
                            name = tracker.getName();
                            // The first matching tracker wins, and later trackers with the same id
                            // are ignored.
                            break;
                        }
                    }
                }
            }

            return name;
        }
    }
}
