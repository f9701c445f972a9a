/*
 * Draws one connectable-service row, where only the logo is shown. On a tap it sends that service
 * back to the ConnectableServicesAdapter that created the holder.
 */
package com.peltania.gui.screen.profile.services.holder;

import androidx.annotation.NonNull;

import com.peltania.databinding.ConnectableServiceItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.screen.profile.services.adapter.ConnectableServicesAdapter;
import com.peltania.logic.models.ConnectableService;
import com.peltania.utils.image.AppImage;

public class ConnectableServiceHolder extends BaseHolder<ConnectableServicesAdapter, ConnectableServiceItemBinding> {

    public ConnectableServiceHolder(ConnectableServicesAdapter adapter, ConnectableServiceItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(@NonNull ConnectableService connectableService, int position) {
        AppImage.INSTANCE.image(connectableService.getLogo(), getBinding().serviceLogo, false);

        // The listener is replaced on every bind, so a recycled row reports its latest service.
        // The position is fixed when the row is bound, not looked up when tapped.
        getItemView().setOnClickListener(view -> {
            // Three onSelectItem overloads run in this order: item alone, item with position, then
            // item with position and the adapter's current items.
            getAdapter().onSelectItem(connectableService);
            getAdapter().onSelectItem(connectableService, position);
            getAdapter().onSelectItem(connectableService, position, getAdapter().getItems());
        });
    }
}
