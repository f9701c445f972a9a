/*
 * Supplies the rows of a BaseAdapter-backed list of time-span choices, each showing the option's
 * value as white text. Every call to getView inflates a new row. The last row gets more bottom
 * padding and no divider line. onUpdate replaces the backing list and asks the attached view to
 * refresh.
 */
package com.peltania.gui.screens.progress.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.databinding.ProgressTimeSpanItemBinding;
import com.peltania.logic.models.local.ProgressTimeSpan;

import java.util.List;

public class ProgressTimeSpanAdapter extends BaseAdapter {

    private List<ProgressTimeSpan> items;

    public ProgressTimeSpanAdapter(List<ProgressTimeSpan> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not asked for positions.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position serves as the id, so ids are not stable across onUpdate.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        // convertView is ignored, so every call inflates a new row rather than reusing a recycled
        // one.
        ProgressTimeSpanItemBinding binding = ProgressTimeSpanItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        ProgressTimeSpan current = this.items.get(position);
        binding.itemName.setText(current.getValue());

        // Last item gets a larger bottom padding
        binding.itemName.setPadding(
                ConvertUtils.dp2px(16.0f),
                ConvertUtils.dp2px(8.0f),
                ConvertUtils.dp2px(16.0f),
                position != items.size() - 1 ? ConvertUtils.dp2px(8.0f) : ConvertUtils.dp2px(16.0f)
        );

        // Clears any compound drawables left on the text view.
        binding.itemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.itemName.setCompoundDrawablePadding(0);
        // The last position hides its divider, so no line appears below the final choice.
        binding.itemDivider.setVisibility(position == this.getCount() - 1 ? View.GONE : View.VISIBLE);
        binding.itemName.setTextColor(Color.WHITE);

        return binding.getRoot();
    }

    public void onUpdate(List<ProgressTimeSpan> timeSpans) {
        this.items = timeSpans;
        notifyDataSetChanged();
    }

}
