/*
 * Turns one ProgressCalendarAdapter.DataModel into row text of the form "earlier - later". The
 * span key the adapter passes selects the date pattern for each bound. Only the four keys the
 * adapter builds ranges for are matched; any other key leaves both parts empty.
 */
package com.peltania.gui.screen.progress.holder;

import androidx.annotation.NonNull;

import com.peltania.databinding.ProgressCalendarItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.screen.progress.adapter.ProgressCalendarAdapter;
import com.peltania.utils.date.AppDate;

import java.text.MessageFormat;

public class ProgressCalendarHolder extends BaseHolder<ProgressCalendarAdapter, ProgressCalendarItemBinding> {

    public ProgressCalendarHolder(ProgressCalendarAdapter adapter, ProgressCalendarItemBinding binding) {
        super(adapter, binding);
    }

    /**
     * timeSpan must be non-null, because equals is called on it directly; the adapter always
     * passes "" in place of null.
     */
    public void onBind(@NonNull ProgressCalendarAdapter.DataModel dataModel, String timeSpan) {

        var previewData = "";

        // For weekly and monthly spans the earlier date omits the year; the later date shows it,
        // which keeps short ranges compact.
        if (timeSpan.equals("one_week")) {
            previewData = AppDate.DATE.fromMilliseconds(dataModel.getPreviewTime(), "dd MMM");
        } else if (timeSpan.equals("one_month")) {
            previewData = AppDate.DATE.fromMilliseconds(dataModel.getPreviewTime(), "dd MMM");
        } else if (timeSpan.equals("six_months")) {
            previewData = AppDate.DATE.fromMilliseconds(dataModel.getPreviewTime(), "dd MMM yyy");
        } else if (timeSpan.equals("one_year")) {
            previewData = AppDate.DATE.fromMilliseconds(dataModel.getPreviewTime(), "dd MMM yyy");
        }

        var startData = "";

        // Each of the four keys uses the same pattern for the later date, so it always carries a
        // year.
        if (timeSpan.equals("one_week")) {
            startData = AppDate.DATE.fromMilliseconds(dataModel.getStartTime(), "dd MMM yyy");
        } else if (timeSpan.equals("one_month")) {
            startData = AppDate.DATE.fromMilliseconds(dataModel.getStartTime(), "dd MMM yyy");
        } else if (timeSpan.equals("six_months")) {
            startData = AppDate.DATE.fromMilliseconds(dataModel.getStartTime(), "dd MMM yyy");
        } else if (timeSpan.equals("one_year")) {
            startData = AppDate.DATE.fromMilliseconds(dataModel.getStartTime(), "dd MMM yyy");
        }

        // The preview comes first because it is the earlier bound. With an unknown span the row
        // reads just " - ".
        getBinding().itemValue.setText(MessageFormat.format("{0} - {1}", previewData,
                startData));
    }
}
