/*
 * Draws one report card: month, a session count line and colors for three states. With no sessions
 * the card is dimmed and disabled; a read report has a dim stroke and plain white date; an unread
 * one gets the accent stroke and a gradient date. Clicks go back to the adapter's select methods
 * with the item and its bind-time position.
 */
package com.peltania.gui.fragments.nav.profile.reports.holder;

import android.graphics.Color;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.databinding.UserReportItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.nav.profile.reports.adapter.UserReportsAdapter;
import com.peltania.logic.models.Report;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.date.AppDate;
import com.peltania.utils.generic.AppUtils;

import java.util.Locale;

public class UserReportHolder extends BaseHolder<UserReportsAdapter, UserReportItemBinding> {

    /** -- METHODS -- **/

    public UserReportHolder(UserReportsAdapter adapter, UserReportItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(Report item, int pos) {
        // The month string is parsed with "MM yyy" and shown with "MMM yyy".
        getBinding().itemDate.setText(AppDate.Companion.formatDateFromString("MM yyy", "MMM yyy", item.getMonthDate()));

        // A nonzero count fills the count into the sessions format string; zero uses the fixed
        // no-sessions text.
        getBinding().itemSessions.setText(item.getNbSessions() != 0 ? String.format(Locale.getDefault(), StringUtils.getString(R.string.reports_sessions), item.getNbSessions()) : StringUtils.getString(R.string.reports_no_sessions));

        if (item.getNbSessions() == 0) {
            getBinding().itemParent.setStrokeColor(Color.parseColor("#3C3F4F"));
            getBinding().itemDate.setTextColor(Color.parseColor("#3C3F4F"));
            // Clearing the shader removes a gradient left by an unread report on this recycled
            // row; without it the plain color would not show.
            getBinding().itemDate.getPaint().setShader(null);
            getBinding().itemSessions.setTextColor(Color.parseColor("#3C3F4F"));
        } else {
            if (BooleanUtils.read(item.isRead())) {
                getBinding().itemParent.setStrokeColor(Color.parseColor("#3C3F4F"));
                getBinding().itemDate.getPaint().setShader(null);
                // The shader is cleared here too, for the same reason, before the white date color
                // is set.
                getBinding().itemDate.setTextColor(Color.parseColor("#ffffff"));
                getBinding().itemSessions.setTextColor(Color.parseColor("#C0BDD1"));
            } else {
                getBinding().itemParent.setStrokeColor(ColorUtils.getColor(R.color.general_accent_color));
                // The unread branch sets no plain date color; the gradient shader draws the date
                // text.
                AppUtils.txtGradientColor(getBinding().itemDate, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
                getBinding().itemSessions.setTextColor(ColorUtils.getColor(R.color.general_accent_color));
            }
        }

        // Rows with no sessions can't be clicked, the same rule the fragment's listener checks
        // again.
        getItemView().setClickable(item.getNbSessions() != 0);
        getItemView().setEnabled(item.getNbSessions() != 0);
        getItemView().setOnClickListener(view -> {
            // All three overloads are called on each click; pos is the position captured when this
            // row was bound.
            getAdapter().onSelectItem(item);
            getAdapter().onSelectItem(item, pos);
            getAdapter().onSelectItem(item, pos, getAdapter().getItems());
        });
    }
}
