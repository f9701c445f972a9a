/*
 * Fills one connected-service row with its logo and name. A tap on the row is passed to the owning
 * ConnectedServicesAdapter as three onSelectItem calls.
 */
package com.peltania.gui.screen.profile.services.holder;

import androidx.annotation.NonNull;

import com.peltania.databinding.ConnectedServiceItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.screen.profile.services.adapter.ConnectedServicesAdapter;
import com.peltania.logic.models.ConnectedService;
import com.peltania.utils.image.AppImage;

public class ConnectedServiceHolder extends BaseHolder<ConnectedServicesAdapter, ConnectedServiceItemBinding> {

    public ConnectedServiceHolder(ConnectedServicesAdapter adapter, ConnectedServiceItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(@NonNull ConnectedService connectedService, int position) {
        AppImage.INSTANCE.image(connectedService.getLogo(), getBinding().serviceLogo, false);
        // Unlike the connectable row, this row also shows the service name, in the serviceName
        // view.
        getBinding().serviceName.setText(connectedService.getName());
        // The lambda captures connectedService and position from this bind. Rebinding a recycled
        // row replaces it, so taps never report an earlier item.
        getItemView().setOnClickListener(view -> {
            getAdapter().onSelectItem(connectedService);
            getAdapter().onSelectItem(connectedService, position);
            getAdapter().onSelectItem(connectedService, position, getAdapter().getItems());
        });
    }
}
