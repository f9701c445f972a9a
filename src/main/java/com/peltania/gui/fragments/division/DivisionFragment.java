/*
 * Shows one division's ranked competitors in a single-column list and reacts to the championship's
 * end. Pool and division arrive as parcelable extras and are read back in onBundle.
 * onFragmentReady then uses them to build or refresh the list adapter, and after that to check the
 * championship status. On the first build it also finds the signed-in user's row by nickname and
 * sends that rank and division level to Intercom. The latest known championship stop date is kept
 * in private shared preferences and compared with the current time to decide whether to open the
 * division status screen.
 */
package com.peltania.gui.fragments.division;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.data.DataManager;
import com.peltania.databinding.DivisionFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.division.adapter.DivisionAdapter;
import com.peltania.gui.screen.division.DivisionStatusScreen;
import com.peltania.gui.screen.user.UserProfileScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.Competitor;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.Pool;
import com.peltania.logic.services.IntercomService;
import com.peltania.utils.bridge.FragmentBridge;

import io.intercom.android.sdk.UserAttributes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class DivisionFragment extends BaseFragment<DivisionFragmentBinding, BaseViewModel> {

    /**
     * Keys used both when newInstance adds the extras and when onBundle reads the parcelables
     * back.
     */
    private static final String EXTRA_POOL = "EXTRA_POOL";
    private static final String EXTRA_DIVISION = "EXTRA_DIVISION";
    /**
     * Preference file and key holding the latest championship stop date seen so far, stored as
     * epoch milliseconds.
     */
    private static final String PREFS_NAME = "ChampionshipEndDate";
    private static final String PREF_KEY_STOP_DATE = "stop_date";
    private Pool pool;
    private Division division;

    /**
     * Attaches pool and division as extras through FragmentBridge and casts the built result back
     * to this type.
     */
    public static DivisionFragment newInstance(Pool pool, Division division) {
        return (DivisionFragment) new FragmentBridge.Builder(new DivisionFragment())
                .addExtra(EXTRA_POOL, pool)
                .addExtra(EXTRA_DIVISION, division)
                .build()
                .get();
    }

    @Override
    protected void onBundle(Bundle savedInstanceState) {
        // With no bundle both fields stay null, and the later steps handle a null pool or
        // division.
        if (savedInstanceState != null) {
            pool = savedInstanceState.getParcelable(EXTRA_POOL);
            division = savedInstanceState.getParcelable(EXTRA_DIVISION);
        }
    }

    @Override
    protected DivisionFragmentBinding getView(LayoutInflater inflater,
                                              ViewGroup container) {
        return DivisionFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(DivisionFragmentBinding binding, BaseViewModel viewModel) {
        addPopulateData(binding, pool, division);
        addChampionshipStatus(pool, division);
    }

    private void addPopulateData(DivisionFragmentBinding binding, Pool pool, Division division) {
        final RecyclerView recyclerView = binding.recyclerView;
        // The adapter is created only once. Later calls reuse it and pass the new pool and
        // division to onUpdate, so the layout manager and spacing decoration are not added a
        // second time.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, false));
            recyclerView.setAdapter(new DivisionAdapter(getOwner(), pool, division, new BaseSelectListener<Competitor>() {
                @Override
                public void onSelect(@NonNull Competitor item) {
                    // A competitor without a profile has no id to open, so a tap on that row does
                    // nothing.
                    if (item.getProfile() == null)
                        return;
                    requireActivity().startActivity(UserProfileScreen.getOpenIntent(
                            item.getProfile().getId(), false));
                }
            }));

            // A null division or null competitor list becomes an empty list, so the search below
            // finds nothing and Intercom is not updated.
            List<Competitor> competitors = Optional.ofNullable(division)
                    .map(Division::getCompetitors)
                    .orElse(new ArrayList<>());

            String savedNickname = DataManager.getInstance().getNickName();
            // The first competitor whose profile nickname equals the stored nickname is taken as
            // the signed-in user.
            Optional<Competitor> optionalUser = competitors.stream()
                    .filter(competitor -> competitor.getProfile() != null && savedNickname.equals(competitor.getProfile().getNickname()))
                    .findFirst();

            if (optionalUser.isPresent()) {
                Competitor competitor = optionalUser.get();

                // Sent only on this first build, never on later refreshes through onUpdate.
                IntercomService.INSTANCE.updateUser(new UserAttributes.Builder()
                        .withCustomAttribute("actual_rank", competitor.getRank())
                        .withCustomAttribute("actual_division", division.getLevel())
                        .build());
            }
        } else {
            ((DivisionAdapter)recyclerView.getAdapter()).onUpdate(pool, division);
        }
    }

    private void addChampionshipStatus(Pool pool, Division division) {
        // No pool means no status check at all.
        if (pool != null) {
            // When no date has been saved, the stored value defaults to 0, which gives a date at
            // the start of the epoch.
            Date stopDate = getStopDateFromPreferences();
            Date poolDate = pool.getDivision() != null ? pool.getDivision().getStopDate() : null;

            Date currentDate = new Date();

            // The stored date only moves forward: a pool stop date later than the saved one
            // replaces it. The check below still uses the value read before this save, so a newly
            // saved date counts from the next call.
            if (poolDate != null && poolDate.after(stopDate)) {
                saveStopDateToPreferences(poolDate);
            }

            // Opens the status screen once the saved stop date is not after now. For example, a
            // saved date one minute in the past opens it, and so does the default epoch date when
            // nothing was saved.
            if (!stopDate.after(currentDate)) {
                DivisionStatusScreen.openScreen(division);
            }
        }
    }

    private void saveStopDateToPreferences(Date stopDate) {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(PREF_KEY_STOP_DATE, stopDate.getTime());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    private Date getStopDateFromPreferences() {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long timeInMillis = sharedPreferences.getLong(PREF_KEY_STOP_DATE, 0);
        return new Date(timeInMillis);
    }

}
