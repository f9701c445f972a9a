/*
 * Shows a premium user's records, filtered by match type, as technical and physical grid sections.
 * When the observed user is present and premium, the fragment fetches which match types have
 * records, enables only those radio buttons and checks the first available one. That check fires
 * the group's listener, which clears the container and fetches records for the chosen type.
 * Records are sorted on a background thread and drawn on the main thread only while the fragment
 * is still added.
 */
package com.peltania.gui.fragments.records;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.data.DataManager;
import com.peltania.databinding.RecordsFragmentBinding;
import com.peltania.databinding.RecordsSectionContentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.records.adapter.RecordsAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.Record;
import com.peltania.logic.models.RecordPossibility;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetRecordPossibilitiesObs;
import com.peltania.logic.server.obs.GetRecordsObs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class RecordsFragment extends BaseFragment<RecordsFragmentBinding, BaseViewModel> {

    public static RecordsFragment newInstance() {
        return new RecordsFragment();
    }

    @Override
    protected RecordsFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return RecordsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {

    }

    @Override
    protected void onFragmentReady(RecordsFragmentBinding binding, BaseViewModel model) {
        // Runs on every emission of liveUser, so each non-null emission for a premium user repeats
        // the request and reinstalls the filter listener. Non-premium users get no request at all.
        model.liveUser.observe(getOwner(), user -> {
            if (user != null && DataManager.getInstance().isPremiumUser()) {
                addGetData(binding);
            }
        });
    }

    /**
     * Reads the user from DataManager rather than the value liveUser emitted. Any failure is
     * passed to AppErrorManager and the filters stay unset.
     */
    private void addGetData(RecordsFragmentBinding binding) {
        final FootbarUser user = DataManager.getInstance().getUser();
        new GetRecordPossibilitiesObs(user.getId(), new BaseObs.BaseObsCallback<List<RecordPossibility>>() {
            @Override
            public void onSuccess(List<RecordPossibility> results) {
                addFiltersAction(binding, user.getId(), results);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addFiltersAction(RecordsFragmentBinding binding, int userId, List<RecordPossibility> recordPossibilities) {
        // Installed before any button is checked, so the programmatic check further down triggers
        // the first load. Each change clears the container first. A checked id that matches no
        // branch loads nothing.
        binding.itemMatchTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            binding.itemContainer.removeAllViews();

            if (checkedId == R.id.type_at) {
                addGetData(binding, userId, "at");
            } else if (checkedId == R.id.type_11) {
                addGetData(binding, userId, GameType.TYPE_11.getKey());
            } else if (checkedId == R.id.type_8) {
                addGetData(binding, userId, GameType.TYPE_8.getKey());
            } else if (checkedId == R.id.type_ss) {
                addGetData(binding, userId, GameType.TYPE_SS.getKey());
            } else if (checkedId == R.id.type_tr) {
                addGetData(binding, userId, GameType.TYPE_TR.getKey());
            }
        });

        // Main-looper handler lets the background availability check below post its view updates
        // back to the UI thread; each call starts a new single-thread executor for this one task.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        Executors.newSingleThreadExecutor().execute(() -> {
            final boolean isAT_Available = isMatchTypeAvailable("at", recordPossibilities);
            final boolean is11_Available = isMatchTypeAvailable(GameType.TYPE_11.getKey(), recordPossibilities);
            final boolean is8_Available = isMatchTypeAvailable(GameType.TYPE_8.getKey(), recordPossibilities);
            final boolean isSS_Available = isMatchTypeAvailable(GameType.TYPE_SS.getKey(), recordPossibilities);
            final boolean isTR_Available = isMatchTypeAvailable(GameType.TYPE_TR.getKey(), recordPossibilities);

            mainHandler.post(() -> {
                // If the fragment was detached while the check ran, the view updates are skipped.
                if (isAdded()) {
                    binding.typeAt.setEnabled(isAT_Available);
                    // Unavailable types stay visible, but are disabled and drawn at half opacity.
                    binding.typeAt.setAlpha(isAT_Available ? 1.f : .5f);
                    binding.type11.setEnabled(is11_Available);
                    binding.type11.setAlpha(is11_Available ? 1.f : .5f);
                    binding.type8.setEnabled(is8_Available);
                    binding.type8.setAlpha(is8_Available ? 1.f : .5f);
                    binding.typeSs.setEnabled(isSS_Available);
                    binding.typeSs.setAlpha(isSS_Available ? 1.f : .5f);
                    binding.typeTr.setEnabled(isTR_Available);
                    binding.typeTr.setAlpha(isTR_Available ? 1.f : .5f);

                    // The group is shown only once availability is known. The checks below pick
                    // children by position, so the group's children 0 to 4 must be the at, 11, 8,
                    // ss and tr buttons in that order.
                    binding.itemMatchTypeGroup.setVisibility(View.VISIBLE);

                    // Check the first available match type; this triggers loading its records
                    if (isAT_Available) {
                        ((RadioButton) getBinding().itemMatchTypeGroup.getChildAt(0)).setChecked(true);
                    } else if (is11_Available) {
                        ((RadioButton) getBinding().itemMatchTypeGroup.getChildAt(1)).setChecked(true);
                    } else if (is8_Available) {
                        ((RadioButton) getBinding().itemMatchTypeGroup.getChildAt(2)).setChecked(true);
                    } else if (isSS_Available) {
                        ((RadioButton) getBinding().itemMatchTypeGroup.getChildAt(3)).setChecked(true);
                    } else if (isTR_Available) {
                        ((RadioButton) getBinding().itemMatchTypeGroup.getChildAt(4)).setChecked(true);
                    } else {
                        // Reached only when no type has any possibility, e.g. an empty list; in
                        // that case no records request is made.
                        binding.progressNoDataBlock.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            });
        });
    }

    /**
     * True only when the key is non-null, the list is non-empty and some possibility's game type
     * equals the key. A null game type is compared as "", so it never matches. Example: types
     * [null, TYPE_11 key] give true for TYPE_11 and false for "at".
     */
    private boolean isMatchTypeAvailable(String filterTypeParam, List<RecordPossibility> recordPossibilities) {
        return filterTypeParam != null && recordPossibilities != null && !recordPossibilities.isEmpty() &&
                recordPossibilities.stream()
                        .map(gameType -> gameType.getGameType() != null ? gameType.getGameType() : "")
                        .anyMatch(gameType -> gameType.equals(filterTypeParam));
    }

    /**
     * Overload that fetches the records for one match type key ("at" or a GameType key) and passes
     * them to addDataRecords.
     */
    private void addGetData(RecordsFragmentBinding binding, int userId, String gameType) {
        new GetRecordsObs(userId, gameType, new BaseObs.BaseObsCallback<List<Record>>() {
            @Override
            public void onSuccess(List<Record> results) {
                addDataRecords(binding, results);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addDataRecords(RecordsFragmentBinding binding, List<Record> records) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        Executors.newSingleThreadExecutor().execute(() -> {
            final List<Record> technicalItems = new ArrayList<>();
            final List<Record> physicalItems = new ArrayList<>();

            for (Record record : records) {
                // A null attribute becomes "", and like any unlisted key it puts the record in
                // neither section. Example: attributes "sc", "di" and "xx" give one technical
                // record, one physical record and one dropped record.
                final String recordAttribute = record.getAttribute() != null ? record.getAttribute() : "";

                // The technical keys are the five used in ProgressFragment plus "dc"; the physical
                // keys are the same six as there.
                if (recordAttribute.equals("sc") || recordAttribute.equals("ss") || recordAttribute.equals("as")
                        || recordAttribute.equals("dd") || recordAttribute.equals("pc") || recordAttribute.equals("dc")) {
                    technicalItems.add(record);
                } else if (recordAttribute.equals("di") || recordAttribute.equals("ac") || recordAttribute.equals("vc")
                        || recordAttribute.equals("vs") || recordAttribute.equals("av") || recordAttribute.equals("ru")) {
                    physicalItems.add(record);
                }
            }

            mainHandler.post(() -> {
                if (!isAdded()) {
                    return;
                }

                // Cleared again right before adding, so when several responses overlap, each one
                // replaces what the previous one drew and the last to arrive stays.
                binding.itemContainer.removeAllViews();

                addItemsIntoContent(binding, getString(R.string.profile_stats_technical_activity), technicalItems);
                addItemsIntoContent(binding, getString(R.string.profile_stats_phy_activity), physicalItems);

                // The no-data block shows only when both lists are empty, including when every
                // record was dropped above.
                binding.progressNoDataBlock.getRoot().setVisibility((technicalItems.isEmpty() && physicalItems.isEmpty()) ?
                        View.VISIBLE : View.GONE);
            });
        });
    }

    /**
     * An empty list adds no section, so a category without records leaves no bare title. Otherwise
     * the grid setup matches ProgressFragment's, except that RecordsAdapter gets no select
     * listener.
     */
    private void addItemsIntoContent(RecordsFragmentBinding binding, String name, List<Record> records) {
        if (!records.isEmpty()) {
            RecordsSectionContentBinding recordsSectionContentBinding =
                    RecordsSectionContentBinding.inflate(getLayoutInflater(), binding.itemContainer, false);
            recordsSectionContentBinding.setModel(new BaseViewModel(getOwner()));
            recordsSectionContentBinding.itemSectionName.setText(name);
            recordsSectionContentBinding.recyclerView.setNestedScrollingEnabled(false);
            recordsSectionContentBinding.recyclerView.setLayoutManager(
                    new GridLayoutManager(getContext(), 2)
            );
            recordsSectionContentBinding.recyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), false)
            );
            recordsSectionContentBinding.recyclerView.setAdapter(
                    new RecordsAdapter(getOwner(), records)
            );
            binding.itemContainer.addView(recordsSectionContentBinding.getRoot());
        }
    }
}
