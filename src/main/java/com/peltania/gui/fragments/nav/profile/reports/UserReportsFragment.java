/*
 * Shows the reports of one season in a single-column list and lets the user open those that have
 * sessions. The season arrives as a parcelable argument under "EXTRA_SEASON", set by newInstance
 * and read in onBundle. It must be set before onFragmentReady, which starts the request. The
 * loader shows from request start to done. Tapping a report marks it read, refreshes the list and
 * opens ReportScreen.
 */
package com.peltania.gui.fragments.nav.profile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.databinding.UserReportsFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.nav.profile.reports.adapter.UserReportsAdapter;
import com.peltania.gui.screen.report.ReportScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Report;
import com.peltania.logic.models.Season;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetReportsObs;
import com.peltania.utils.bridge.FragmentBridge;

import java.util.List;

/**
 * User Reports
 */
public class UserReportsFragment extends BaseFragment<UserReportsFragmentBinding, BaseViewModel> {

    /** -- VARS -- **/

    private Season season;




    /// METHODS

    public static UserReportsFragment newInstance(final Season season) {
        // The key must match the one onBundle reads, or season stays null and nothing loads.
        return (UserReportsFragment) new FragmentBridge.Builder(new UserReportsFragment())
                .addExtra("EXTRA_SEASON", season)
                .build()
                .get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // A null bundle or a missing key leaves season null.
        if (bundle != null && bundle.containsKey("EXTRA_SEASON"))
            this.season = bundle.getParcelable("EXTRA_SEASON");
    }

    @Override
    protected UserReportsFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return UserReportsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(final UserReportsFragmentBinding binding, BaseViewModel model) {
        addGetData(binding, season);
    }

    private void addGetData(final UserReportsFragmentBinding binding, final Season season) {
        // Without a season no request is made, so the list and the noData view keep their initial
        // state.
        if (season == null) return;

        // Reports are requested by season id; onStart and onDone bracket the call with the loader.
        new GetReportsObs(season.getId(), new BaseObs.BaseObsCallback<List<Report>>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(List<Report> response) {
                addData(binding, response);

                // Runs after addData, so an empty result still sets up the adapter, and noData
                // shows only when the list is empty.
                binding.noData.setVisibility(response.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addData(final UserReportsFragmentBinding binding, final List<Report> items) {
        final RecyclerView recyclerView = binding.recyclerView;

        // Only the first result sets the layout manager, decoration and adapter; later results
        // just pass the list to onUpdate, so the spacing decoration is never added twice.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            // One column with 16dp spacing converted to pixels for this device.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new UserReportsAdapter(getOwner(), items, new BaseSelectListener<Report>() {
                @Override
                public void onSelect(Report item, int pos) {
                    /// Can't open report if it has no sessions recorded
                    if (item.getNbSessions() == 0) return;

                    // Marking read makes the holder draw the read style on the next bind.
                    item.setRead(true);

                    // Removing and re-adding at pos puts the updated item back at the same index,
                    // so the order does not change before onUpdate redraws.
                    items.remove(pos);
                    items.add(pos, item);

                    ((UserReportsAdapter) recyclerView.getAdapter()).onUpdate(items);

                    /// Open Report Screen
                    ReportScreen.openScreen(item);
                }
            }));
        } else ((UserReportsAdapter) recyclerView.getAdapter()).onUpdate(items);
    }

}
