/*
 * Shows the user's objectives as a one-column list filtered by status, with a tile that opens the
 * create screen. When the observed user is non-null and DataManager reports a premium user, the
 * tile and the status spinner are wired up. Picking a spinner entry stores its status in
 * selectedState and fetches objectives for it through GetObjectivesObs. On success,
 * addPopulateData fills or updates the adapter and sets the empty-state and filter visibility. A
 * bus listener reacts to created objectives by refetching or resetting the filter, and to deleted
 * ones by pruning the adapter's list and rerunning addPopulateData.
 */
package com.peltania.gui.fragments.objectives;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.ObjectiveStatus;
import com.peltania.data.DataManager;
import com.peltania.databinding.ObjectivesFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.objectives.adapter.ObjectivesAdapter;
import com.peltania.gui.screen.objectives.ObjectivesScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Objective;
import com.peltania.logic.models.ObjectiveCreate;
import com.peltania.logic.models.local.ObjectiveDeleted;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetObjectivesObs;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.handler.AppHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObjectivesFragment extends BaseFragment<ObjectivesFragmentBinding, BaseViewModel> {

    /**
     * Starts as the status that spinner position 0 maps to, so the bus handlers see ONGOING before
     * any selection arrives.
     */
    private String selectedState = ObjectiveStatus.ONGOING.getType();
    /**
     * Spinner positions, which must follow the order of R.array.objectives_statuses; otherwise the
     * label shown and the status fetched differ.
     */
    private final int STATE_ONGOING = 0,STATE_REACHED = 1,STATE_ARCHIVED = 2 , STATE_ALL = 3;

    public static ObjectivesFragment newInstance() {
        return new ObjectivesFragment();
    }

    @Override
    protected void onBundle(Bundle extras) {

    }

    @Override
    protected ObjectivesFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return ObjectivesFragmentBinding.inflate(inflater,container,false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(ObjectivesFragmentBinding binding, BaseViewModel model) {
        // Only a non-null premium user gets the tile and the spinner; without the spinner adapter,
        // no selection fires and no list is fetched from here.
        model.liveUser.observe(getOwner(), user -> {
            if(user != null){
                if(DataManager.getInstance().isPremiumUser()){
                    addSetNewObjective(binding);
                    addFilter(binding);
                }
            }
        });

        // The handlers in BusListener check isAdded before touching views, since events can arrive
        // while the fragment is detached.
        AppBusProvider.Companion.getInstance().registerBusListener(getOwner(),new BusListener());
    }

    private void addSetNewObjective(ObjectivesFragmentBinding binding) {
        // The title gets a two-colour gradient, and tapping the tile opens ObjectivesScreen.
        AppUtils.txtGradientColor(binding.itemAddTitle,Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
        binding.itemAddParent.setOnClickListener(l-> ObjectivesScreen.openScreen());
    }

    // Filter
    private void addFilter(ObjectivesFragmentBinding binding) {
        final String[] states = getResources().getStringArray(R.array.objectives_statuses);
        binding.itemFilter.setAdapter(new ArrayAdapter<>(getContext(), R.layout.general_simple_spinner_item, states));
        binding.itemFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Android's Spinner reports its initial selection after the adapter is laid out, and
            // that report triggers the first fetch, for position 0.
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                // Child 0 is the view shown in the closed spinner, which is recoloured with the
                // accent colour; it can be null before layout.
                if(adapter.getChildAt(0) != null){
                    ((TextView) adapter.getChildAt(0)).setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                }

                // A position outside 0..3 keeps the previous selectedState, but the fetch below
                // still runs with it.
                switch (i){
                    case STATE_ONGOING:
                        selectedState = ObjectiveStatus.ONGOING.getType();
                        break;
                    case STATE_REACHED:
                        selectedState = ObjectiveStatus.REACHED.getType();
                        break;
                    case STATE_ARCHIVED:
                        selectedState = ObjectiveStatus.ARCHIVED.getType();
                        break;
                    case STATE_ALL:
                        selectedState = ObjectiveStatus.ALL.getType();
                        break;
                }

                addGetObjectives(binding,selectedState);
            }
            public void onNothingSelected(AdapterView<?> parent) { }
        });

    }

    /**
     * Each call starts a new request. While it loads, the list and both empty-state views are
     * hidden; on failure they stay hidden and the error goes to AppErrorManager.
     */
    private void addGetObjectives(ObjectivesFragmentBinding binding, String state) {
        new GetObjectivesObs(state, new BaseObs.BaseObsCallback<List<Objective>>() {
            @Override
            public void onStart() {
                binding.itemNoDataParent.setVisibility(View.GONE);
                binding.itemNoDataInfo.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<Objective> response) {
                addPopulateData(binding,state,response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    /**
     * The adapter, layout manager and spacing decoration are created only on the first call,
     * because each addItemDecoration call would stack another decoration; later calls hand the
     * list to the existing adapter's onUpdate.
     */
    private void addPopulateData(ObjectivesFragmentBinding binding, String state, List<Objective> response) {
        final int span = 1;
        RecyclerView recyclerView = binding.recyclerView;

        if(recyclerView.getAdapter() == null){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), span));
            // Sets a 16 dp gap, converted to pixels, for a span of 1.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(span, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new ObjectivesAdapter(getOwner(),response));
        }else {
            ((ObjectivesAdapter)recyclerView.getAdapter()).onUpdate(response);
        }

        // Example: an empty result for ALL shows the no-data panel and hides the filter; an empty
        // result for ONGOING keeps the filter and shows the no-data info instead; a non-empty
        // result hides both no-data views.
        binding.itemNoDataParent.setVisibility(response.isEmpty() && state.equals(ObjectiveStatus.ALL.getType())  ? View.VISIBLE : View.GONE);
        binding.itemAddParent.setVisibility(View.VISIBLE);
        binding.itemFilterParent.setVisibility(response.isEmpty() && state.equals(ObjectiveStatus.ALL.getType())  ? View.GONE : View.VISIBLE);
        binding.itemNoDataInfo.setVisibility(response.isEmpty() && !state.equals(ObjectiveStatus.ALL.getType())  ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }


    private String getSelectedState(){
        return selectedState;
    }

    /**
     * Both handlers run on the main thread, as their annotations request, so they may touch views
     * directly.
     */
    private class BusListener extends AppBusListener{
        @Subscribe( threadMode = ThreadMode.MAIN )
        public void getMessage(ObjectiveCreate data){

            if(isAdded()){
                // Under ONGOING the list is refetched at once. Otherwise, after 100 ms the spinner
                // is set back to position 0, and its onItemSelected then sets ONGOING and fetches.
                // isAdded is checked again because the fragment may detach during the delay.
                if(getSelectedState().equals(ObjectiveStatus.ONGOING.getType())){
                    addGetObjectives(getBinding(),getSelectedState());
                }else {
                   getBinding().itemFilter.postDelayed(()->{
                       if(isAdded()) getBinding().itemFilter.setSelection(0,true);
                   },100);
                }

                // The confirmation toast comes 300 ms later through an AppHandler given the owner,
                // again only while the fragment is added.
                new AppHandler().postDelayed(()->{
                    if(isAdded()){
                        Toast.makeText(getContext(),getString(R.string.objectives_new_created),Toast.LENGTH_SHORT).show();
                    }
                },300,getOwner());

            }
        }

        @Subscribe( threadMode = ThreadMode.MAIN )
        public void getMessage(ObjectiveDeleted data){
            // Removes the deleted objective from the adapter's own list, by id, and refreshes the
            // views, so the empty-state logic reruns after the last item goes. The holder usually
            // removed it already, in which case nothing matches and only the views update.
            if(isAdded() && data.getObjective() != null){
                List<Objective> items;
                if(getBinding().recyclerView.getAdapter() != null){
                    items = ((ObjectivesAdapter)getBinding().recyclerView.getAdapter()).getItems();
                }else {
                    // With no adapter yet, an empty list goes to addPopulateData, which then
                    // creates the adapter around that list.
                    items = new ArrayList<>();
                }

                // Only the first item with a matching id is removed.
                items.stream().filter(objective -> objective.getId() == data.getObjective().getId())
                        .findFirst()
                        .ifPresent(items::remove);

                addPopulateData(getBinding(),getSelectedState(),items);
            }
        }
    }
}
