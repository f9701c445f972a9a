/*
 * RecyclerView adapter that makes one UserReportHolder per row from a freshly inflated item
 * binding and binds the report at each position. The item list and select listener are handed to
 * BaseAdapter.
 */
package com.peltania.gui.fragments.nav.profile.reports.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.UserReportItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.nav.profile.reports.holder.UserReportHolder;
import com.peltania.logic.models.Report;

import java.util.List;

public class UserReportsAdapter extends BaseAdapter<Report> {

    /** -- METHODS -- **/

    public UserReportsAdapter(LifecycleOwner owner, List<? extends Report> items, BaseSelectListener<Report> listener) {
        super(owner, items, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated without attaching to parent, since RecyclerView adds the row view itself.
        return new UserReportHolder(this, UserReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The report comes from the base adapter's list, so onUpdate changes what is bound here.
        final Report item = getItems().get(pos);
        ((UserReportHolder) holder).onBind(item, pos);
    }

}
