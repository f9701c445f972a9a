/*
 * Shows lookup comparison results as list rows with a photo, name, balls played, distance and
 * position. Each field except distance falls back to a dash when it is missing. onCreateViewHolder
 * inflates a LookupGameItemBinding per holder, and onBindViewHolder picks the item by position.
 * The holder fills the views and sends a row tap to the adapter's onSelectItem.
 */
package com.peltania.gui.fragments.session.compare.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.config.PositionType;
import com.peltania.databinding.LookupGameItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.logic.models.LookupComparison;
import com.peltania.utils.image.AppImage;
import com.peltania.utils.metric.AppMetricUtils;

import java.util.List;

public class LookupGameAdapter extends BaseAdapter<LookupComparison> {

    public LookupGameAdapter(LifecycleOwner lifecycleOwner, List<? extends LookupComparison> items, BaseSelectListener<LookupComparison> listener) {
        super(lifecycleOwner, items, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LookupGameItemBinding binding = LookupGameItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LookupHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LookupComparison item = getItems().get(i);
        ((LookupHolder) viewHolder).onBind(item);
    }

    private static class LookupHolder extends BaseHolder<LookupGameAdapter, LookupGameItemBinding> {

        public LookupHolder(LookupGameAdapter adapter, LookupGameItemBinding binding) {
            super(adapter, binding);
        }

        public void onBind(LookupComparison item) {
            AppImage.INSTANCE.image(item.getPhoto(), getBinding().itemImage, true);
            // TextUtils.isEmpty treats null and an empty string alike, so either one shows a dash.
            getBinding().itemName.setText(!TextUtils.isEmpty(item.getName()) ? item.getName() : "-");
            // A count of zero shows a dash rather than 0, so zero and absent data look the same;
            // 12 shows as "12".
            getBinding().itemBalls.setText(item.getBallsPlayed() != 0 ? String.valueOf(item.getBallsPlayed()) : "-");
            // Distance has no dash fallback; whatever AppMetricUtils returns for the raw value is
            // shown as it is.
            getBinding().itemDistance.setText(AppMetricUtils.getConvertedDistanceWithUnit(item.getDistance()));
            // The position code is mapped through PositionType, and a null or empty result from
            // that mapping shows a dash.
            String position = PositionType.getValue(item.getPosition());
            getBinding().itemPosition.setText(!TextUtils.isEmpty(position) ? position : "-");
            getItemView().setOnClickListener(view -> {
                getAdapter().onSelectItem(item);
            });
        }

    }

}
