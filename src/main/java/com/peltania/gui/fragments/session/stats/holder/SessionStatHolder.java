/*
 * Fills one stat row from a WorkedStatItem and sends its clicks to the adapter's selection
 * callbacks. Items without a StatsType take their icon and label from the item. Typed items take
 * them from the StatsType and can show a record marker.
 */
package com.peltania.gui.fragments.session.stats.holder;

import android.text.TextUtils;
import android.view.View;

import com.peltania.config.AppConfig;
import com.peltania.config.StatsType;
import com.peltania.databinding.SessionStatItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.session.stats.adapter.SessionStatsAdapter;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.local.WorkedStatItem;
import com.peltania.utils.generic.AppUtils;

public class SessionStatHolder extends BaseHolder<SessionStatsAdapter, SessionStatItemBinding> {

    public SessionStatHolder(SessionStatsAdapter adapter, SessionStatItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(WorkedStatItem item, boolean showIcon, SessionDetails sessionDetails, boolean showOpenIndicator, int position) {
        StatsType statsType = item.getStatsType();
        // Plain item: it has no type key to look up in the records.
        if (statsType == null) {
            getBinding().itemImage.setImageResource(item.getIcon());
            getBinding().itemImage.setVisibility(showIcon ? View.VISIBLE : View.GONE);
            getBinding().itemLabel.setText(item.getLabel());
            getBinding().itemValue.setText(AppUtils.spannableStringBuilder(item.getValue(), ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));
            // Set explicitly because a recycled holder may still show the marker from a typed row.
            getBinding().itemRecord.setVisibility(View.GONE);
            getBinding().itemOpenIndicator.setVisibility(showOpenIndicator ? View.VISIBLE : View.GONE);
        } else {
            getBinding().itemImage.setImageResource(item.getStatsType().getIcon());
            getBinding().itemImage.setVisibility(showIcon ? View.VISIBLE : View.GONE);
            getBinding().itemLabel.setText(item.getStatsType().getString());
            getBinding().itemValue.setText(AppUtils.spannableStringBuilder(item.getValue(), ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));
            // Typed rows show the indicator only when the flag is on and the type's attribute is
            // non-empty.
            getBinding().itemOpenIndicator.setVisibility(showOpenIndicator && !TextUtils.isEmpty(item.getStatsType().getAttribute()) ? View.VISIBLE : View.GONE);
            // A null records list means no marker. Otherwise the type's key must appear in it.
            boolean isRecord = sessionDetails.getRecordsList() != null && sessionDetails.getRecordsList().contains(item.getStatsType().getKey());
            getBinding().itemRecord.setVisibility(isRecord ? View.VISIBLE : View.GONE);
        }
        // Enabled state follows the flag alone, so a row can be enabled while its indicator is
        // hidden for lack of an attribute.
        getItemView().setEnabled(showOpenIndicator);
        // The position is captured at bind time. A click calls three onSelectItem overloads in
        // order: with the item, then with its position, then with the full list.
        getItemView().setOnClickListener(view -> {
            getAdapter().onSelectItem(item);
            getAdapter().onSelectItem(item, position);
            getAdapter().onSelectItem(item, position, getAdapter().getItems());
        });
    }
}
