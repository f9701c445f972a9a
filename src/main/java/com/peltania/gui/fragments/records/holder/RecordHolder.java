/*
 * Fills one record row with the stat icon and name, the new value with its unit, the record's
 * date, and a marker for unread records.
 */
package com.peltania.gui.fragments.records.holder;

import android.view.View;

import com.peltania.config.AppConfig;
import com.peltania.config.StatsType;
import com.peltania.databinding.RecordSectionItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.records.adapter.RecordsAdapter;
import com.peltania.logic.models.Record;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.date.AppDate;
import com.peltania.utils.generic.AppUtils;

import java.util.Date;

public class RecordHolder extends BaseHolder<RecordsAdapter, RecordSectionItemBinding> {
    public RecordHolder(RecordsAdapter adapter, RecordSectionItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(Record item) {
        // A null label becomes an empty string only for formatting the value. The icon and name
        // lookups below still get the raw label.
        String type = item.getAttributeLabel() != null ? item.getAttributeLabel() : "";
        String value = StatsType.Companion.getFormattedValueWithUnit(type, item.getNewValue(), false);

        getBinding().itemImage.setImageResource(StatsType.Companion.getIcon(item.getAttributeLabel()));
        getBinding().itemTxt.setText(StatsType.Companion.getValue(item.getAttributeLabel()));
        getBinding().itemValue.setText(AppUtils.spannableStringBuilder(value, ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));

        // When the record has no date, the row shows the current date instead of leaving the field
        // blank.
        Date now = item.getRecordDate() != null ? item.getRecordDate() : new Date();
        getBinding().itemNewDate.setText(AppDate.DATE.fromMilliseconds(now.getTime(), "dd/MM/yyy"));
        // The marker is visible only while the record is not read, and it is hidden once it is
        // read.
        getBinding().itemReadIndicator.setVisibility(BooleanUtils.read(item.isRead()) ? View.GONE : View.VISIBLE);
    }
}
