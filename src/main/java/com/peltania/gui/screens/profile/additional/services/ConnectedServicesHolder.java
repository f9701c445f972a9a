/*
 * Shows one connected service's logo and name. A tap on the row asks AppDialogs to disconnect the
 * service, keyed by its name when the id is 0 and by the id as text otherwise. When the disconnect
 * reports success, the holder looks up where it now sits and asks the adapter to drop that row; on
 * failure nothing changes. The adapter reference given at construction is the only route back to
 * the list.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.models.ConnectedService;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.image.AppImageLoad;

public class ConnectedServicesHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.service_logo)
    AppCompatImageView serviceLogo;

    @BindView(R.id.service_name)
    AppCompatTextView serviceName;

    @BindView(R.id.connected_item)
    LinearLayoutCompat connectedItem;

    /**
     * Set once in the constructor and used only to reach removeAt.
     */
    ConnectedServicesAdapter adapter;

    public ConnectedServicesHolder(View itemView, ConnectedServicesAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    /**
     * The listener is set on connectedItem rather than itemView, so only taps inside that layout
     * start a disconnect; the position argument is not read.
     */
    public void onBind(ConnectedService item, int position) {
        AppImageLoad.getInstance().image(
                item.getLogo(),
                serviceLogo,
                null,
                false);
        serviceName.setText(item.getName());

        // Services without an id are disconnected by name
        if (item.getId() == 0){
            connectedItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onLoadStart and onLoadDone are left empty, so this row shows no progress
                    // while the disconnect runs.
                    AppDialogs.getInstance().disconnectService(item.getName(), new UserInterfaceCallback<Void>() {
                        @Override
                        public void onLoadStart() {

                        }

                        @Override
                        public void onLoadDone() {

                        }

                        @Override
                        public void onSuccess(Void response) {
                            // Use the holder's current position, since earlier removals shift rows.
                            int current = getAdapterPosition();
                            if (current != RecyclerView.NO_POSITION) {
                                // removeAt drops the element from the adapter's list and animates
                                // the row away; for example, with three rows, removing 0 makes the
                                // former rows 1 and 2 become 0 and 1.
                                getAdapter().removeAt(current);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // The row is kept on failure, as the service is still connected.
                        }
                    });
                }
            });
        } else {
            connectedItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For an id of 42, the dialog receives the string "42"; the callback that
                    // follows mirrors the name branch.
                    AppDialogs.getInstance().disconnectService(String.valueOf(item.getId()), new UserInterfaceCallback<Void>() {
                        @Override
                        public void onLoadStart() {

                        }

                        @Override
                        public void onLoadDone() {

                        }

                        @Override
                        public void onSuccess(Void response) {
                            int current = getAdapterPosition();
                            // NO_POSITION means the holder is no longer attached to a row, so
                            // there is nothing to remove.
                            if (current != RecyclerView.NO_POSITION) {
                                getAdapter().removeAt(current);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // As in the name branch, failure keeps the row.
                        }
                    });
                }
            });
        }

    }

    private ConnectedServicesAdapter getAdapter(){
        return adapter;
    }

}
