/*
 * Shows one connectable service as its logo and forwards taps on the whole row to the callback
 * held by the owning ConnectableServicesAdapter.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.logic.models.ConnectableService;
import com.peltania.utils.image.AppImageLoad;

public class ConnectableServicesHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.service_logo)
    AppCompatImageView serviceLogo;

    ConnectableServicesAdapter adapter;

    public ConnectableServicesHolder(View itemView, ConnectableServicesAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    /**
     * Rebinding a recycled holder replaces the previous click listener, so each tap reports the
     * item from the latest bind; position is not read.
     */
    public void onBind(ConnectableService item, int position) {
        AppImageLoad.getInstance().image(
                item.getLogo(),
                serviceLogo,
                null,
                false);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read through the adapter at click time, so a null callback makes
                // the tap do nothing.
                if (getAdapter().getCallback() != null){
                    getAdapter().getCallback().onItemClick(item);
                }
            }
        });
    }

    private ConnectableServicesAdapter getAdapter(){
        return adapter;
    }

}
