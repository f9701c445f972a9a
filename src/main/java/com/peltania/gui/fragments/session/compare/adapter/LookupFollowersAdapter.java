/*
 * Shows lookup comparison results as list rows with a photo and a name. onCreateViewHolder
 * inflates one LookupFollowerItemBinding per holder, and onBindViewHolder takes the item at the
 * given position from the base adapter's list and passes it to that holder. The holder fills the
 * image and title and sends a tap on the whole row to the adapter's onSelectItem with that item.
 */
package com.peltania.gui.fragments.session.compare.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.LookupFollowerItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.logic.models.LookupComparison;
import com.peltania.utils.image.AppImage;

import java.util.List;

public class LookupFollowersAdapter extends BaseAdapter<LookupComparison> {

    public LookupFollowersAdapter(LifecycleOwner lifecycleOwner, List<? extends LookupComparison> items, BaseSelectListener<LookupComparison> listener) {
        super(lifecycleOwner, items, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LookupFollowerItemBinding binding = LookupFollowerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LookupHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast cannot fail, because onCreateViewHolder returns only LookupHolder instances for
        // this adapter.
        LookupComparison item = getItems().get(i);
        ((LookupHolder) viewHolder).onBind(item);
    }

    private static class LookupHolder extends BaseHolder<LookupFollowersAdapter, LookupFollowerItemBinding> {

        public LookupHolder(LookupFollowersAdapter adapter, LookupFollowerItemBinding binding) {
            super(adapter, binding);
        }

        public void onBind(LookupComparison item) {
            AppImage.INSTANCE.image(item.getPhoto(), getBinding().itemImage, true);
            getBinding().itemTitle.setText(item.getName());
            // A new listener is set on every bind and replaces the old one, so a recycled row
            // reports the item it currently shows.
            getItemView().setOnClickListener(view -> {
                getAdapter().onSelectItem(item);
            });
        }

    }

}
