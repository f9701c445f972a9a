/*
 * Shows one season's monthly reports as a single-column list and opens a report screen when a row
 * is tapped. The season travels as JSON in the fragment arguments and is read back in
 * onGetBundleExtra. onFragmentReady uses the season's id to request the reports. The callback
 * toggles the loading indicator, fills the list and shows the no-data text when nothing came back.
 * The list held in currentReports is the same one the adapter draws, so a tap edits it in place
 * and hands it back to redraw the row as read.
 */
package com.peltania.gui.fragments.menu.profile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.databinding.ProfileReportsFragmentBinding;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.common.OnItemClickListener;
import com.peltania.gui.fragments.menu.profile.reports.adapter.ProfileReportsAdapter;
import com.peltania.gui.screens.report.ReportScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.Report;
import com.peltania.logic.models.ReportsResponse;
import com.peltania.logic.models.Season;
import com.peltania.logic.observers.api.GetReportsObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.List;

public class ProfileReportsFragment extends BaseFragment {

    /*===========================
      Attributes and Variables
    ============================*/
    private ProfileReportsFragmentBinding binding;
    /**
     * Set only from the arguments bundle, and stays null if the EXTRA_SEASON key is absent.
     */
    private Season season;
    /**
     * The latest list passed to addData, shared by reference with the adapter, and edited by the
     * row click handler.
     */
    private List<Report> currentReports;

    /*===========================
          Instances
    ============================*/
    public static ProfileReportsFragment newInstance(Season season) {

        // Create new instance of bundle
        Bundle bundle = new Bundle();

        // Pass data to Bundle
        bundle.putString("EXTRA_SEASON", AppGson.getInstance().objectToJson(season));

        // The season is stored as a JSON string rather than as an object, under the same key that
        // onGetBundleExtra reads.
        ProfileReportsFragment fragment = new ProfileReportsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /*===========================
          Preparations
    ============================*/
    @Override
    public void onGetBundleExtra(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("EXTRA_SEASON")) {
                season = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_SEASON"), Season.class);
            }
        }
    }

    @Override
    public void onInitComponents(View view) {
    }

    @Override
    public void onInitActionBar(View view) {
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ProfileReportsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFragmentReady() {
        // Each call sends a fresh request, so it needs the season to have been read from the
        // arguments already.
        addGetData(getSeason());
    }

    /*===========================
            Request Data
     ============================*/
    private void addGetData(Season season) {
        // The observer drives the callbacks below: onLoadStart and onLoadDone bracket the request
        // with the loading indicator, onSuccess receives the response and onFailure receives any
        // error.
        new GetReportsObserver(season.getId(), new UserInterfaceCallback<ReportsResponse>() {
            @Override
            public void onLoadStart() {
                onShowLoad(true);
            }

            @Override
            public void onLoadDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ReportsResponse response) {

                List<Report> reports;

                // A null response or a null result list counts as empty, so the list is cleared
                // and the no-data text is shown.
                if (response != null && response.getResults() != null) {
                    reports = response.getResults();
                } else {
                    reports = new ArrayList<Report>();
                }

                addData(getBinding().recyclerView, reports);

                // Show OR hide No Data text
                getBinding().noData.setVisibility(reports.isEmpty()? View.VISIBLE:View.GONE);
            }

            @Override
            public void onFailure(Throwable exception) {
                onShowError(exception);
            }
        }).startObserver(this);
    }


    private void addData(final RecyclerView recyclerView, final List<Report> items) {

        // The click handler is created once, with the first adapter, so it reads this field to
        // always edit the most recent list rather than the one captured when it was made.
        currentReports = items;

        // The layout manager, the 16dp spacing decoration and the adapter are set up only on the
        // first load. Later loads just hand the new list to the adapter, so decorations do not
        // pile up on each refresh.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,
                    ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new ProfileReportsAdapter(items, new OnItemClickListener<Report>(){

                @Override
                public void onItemClick(Report item, int position) {

                    // The tapped report is marked read and put back at the same position, so the
                    // adapter rebinds it with read styling. The adapter forwards taps only for
                    // reports with at least one session.
                    item.setIsRead(true);
                    // Removing and then adding at the same index keeps the list's size and order
                    // unchanged.
                    currentReports.remove(position);
                    currentReports.add(position, item);

                    // Update view
                    ((ProfileReportsAdapter) recyclerView.getAdapter()).onUpdate(currentReports);

                    // open report screen
                    ReportScreen.openScreen(item.getId());

                }
            }));

        } else {
            ((ProfileReportsAdapter) recyclerView.getAdapter()).onUpdate(items);
        }

    }

    /*===========================
          Getter & Setter
    ============================*/
    private ProfileReportsFragmentBinding getBinding() {
        return binding;
    }

    private Season getSeason() {
        return season;
    }
}
