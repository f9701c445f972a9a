/*
 * Fetches lookup candidates for a session from the server, shows them in a picker dialog and
 * reports the user's choice. Each of the three public methods follows the same path. It starts a
 * request observable with the session id. On success it either builds a dialog holding a
 * RecyclerView with the matching adapter, or it shows a one-button notice when the result list is
 * null or empty. Picking a row closes the dialog and passes the original SessionDetails together
 * with the chosen LookupComparison to the SessionSelectCallback, while request failures go to
 * AppErrorManager.
 */
package com.peltania.gui.fragments.session.compare.control;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.databinding.LookupFollowersContentBinding;
import com.peltania.databinding.LookupGameContentBinding;
import com.peltania.databinding.LookupPlayersContentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.session.compare.adapter.LookupFollowersAdapter;
import com.peltania.gui.fragments.session.compare.adapter.LookupGameAdapter;
import com.peltania.gui.fragments.session.compare.adapter.LookupPlayersAdapter;
import com.peltania.gui.view.VerticalItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.LookupComparison;
import com.peltania.logic.models.LookupComparisonResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetLookUpFollowerObs;
import com.peltania.logic.server.obs.GetLookUpGameObs;
import com.peltania.logic.server.obs.GetLookUpPlayerObs;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class SessionCompareControl {

    /**
     * This activity supplies the inflater and strings, is the LifecycleOwner handed to every
     * adapter, and is passed to each request's start.
     */
    private final FragmentActivity activity;

    public SessionCompareControl(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Lists the results with LookupPlayersAdapter, so each row shows a title and a start date.
     */
    public void selectAPlayer(SessionDetails details, SessionSelectCallback callback) {
        int currentSessionId = details.getId();
        // The request needs only the session id, but the closures keep the whole details object so
        // it can be handed back to the callback unchanged.
        new GetLookUpPlayerObs(currentSessionId, new BaseObs.BaseObsCallback<LookupComparisonResponse>() {
            @Override
            public void onSuccess(LookupComparisonResponse data) {
                // A null list and an empty list both take the notice branch, so the picker is
                // built only when there is at least one row.
                if (data.getResults() != null && !data.getResults().isEmpty()) {
                    List<LookupComparison> comparisons = data.getResults();
                    LookupPlayersContentBinding binding = LookupPlayersContentBinding.inflate(activity.getLayoutInflater());
                    // The lambdas below reach the dialog through this holder, which stays
                    // effectively final as Java requires for captured locals while its content is
                    // set once on the next line.
                    AtomicReference<AppDialogs> dialogs = new AtomicReference<>();
                    // The general dialog gets an empty title and message, so the inflated list
                    // layout supplies all of its visible content.
                    dialogs.set(AppDialogs.getInstance().general("", "").withView(binding.getRoot()));
                    dialogs.get().show(dialog -> {
                        binding.itemClose.setOnClickListener(view -> dialogs.get().close());
                        binding.itemRecyclerView.setNestedScrollingEnabled(false);
                        binding.itemRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        // dp2px(0) gives 0 pixels, so this list passes zero to the decoration,
                        // while the game list passes 8 dp.
                        binding.itemRecyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(0), false));
                        binding.itemRecyclerView.setAdapter(new LookupPlayersAdapter(activity, comparisons, new BaseSelectListener<LookupComparison>() {
                            @Override
                            public void onSelect(LookupComparison comparison) {
                                // The dialog closes before the callback runs. With a null callback
                                // a tap only closes the dialog.
                                dialogs.get().close();
                                if (callback != null) callback.onSelect(details, comparison);
                            }
                        }));
                    });
                } else {
                    // When there are no results, a notice appears with a title, a message and an
                    // OK button that has no listener of its own.
                    String title = activity.getString(R.string.lookup_no_result);
                    String message = activity.getString(R.string.lookup_no_result_games);
                    AppDialogs.getInstance().general(title, message)
                            .withPositiveButtonListener(activity.getString(R.string.button_ok), null)
                            .show();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Any failure the observable reports goes to the app-wide error manager, and this
                // class shows no dialog of its own.
                AppErrorManager.getInstance().errorManager(error);
            }
        }).start(activity);
    }

    /**
     * Same flow as selectAPlayer, but rows use LookupFollowersAdapter (photo and name) and the
     * empty notice uses the followers message.
     */
    public void selectAFollower(SessionDetails details, SessionSelectCallback callback) {
        int currentSessionId = details.getId();
        new GetLookUpFollowerObs(currentSessionId, new BaseObs.BaseObsCallback<LookupComparisonResponse>() {
            @Override
            public void onSuccess(LookupComparisonResponse data) {
                if (data.getResults() != null && !data.getResults().isEmpty()) {
                    List<LookupComparison> comparisons = data.getResults();
                    LookupFollowersContentBinding binding = LookupFollowersContentBinding.inflate(activity.getLayoutInflater());
                    AtomicReference<AppDialogs> dialogs = new AtomicReference<>();
                    dialogs.set(AppDialogs.getInstance().general("", "").withView(binding.getRoot()));
                    dialogs.get().show(dialog -> {
                        binding.itemClose.setOnClickListener(view -> dialogs.get().close());
                        binding.itemRecyclerView.setNestedScrollingEnabled(false);
                        binding.itemRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        binding.itemRecyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(0), false));
                        binding.itemRecyclerView.setAdapter(new LookupFollowersAdapter(activity, comparisons, new BaseSelectListener<LookupComparison>() {
                            @Override
                            public void onSelect(LookupComparison comparison) {
                                dialogs.get().close();
                                if (callback != null) callback.onSelect(details, comparison);
                            }
                        }));
                    });
                } else {
                    String title = activity.getString(R.string.lookup_no_result);
                    String message = activity.getString(R.string.lookup_no_result_followers);
                    AppDialogs.getInstance().general(title, message)
                            .withPositiveButtonListener(activity.getString(R.string.button_ok), null)
                            .show();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                AppErrorManager.getInstance().errorManager(error);
            }
        }).start(activity);
    }

    /**
     * Same flow again, with LookupGameAdapter rows showing photo, name, balls, distance and
     * position.
     */
    public void selectAGame(SessionDetails details, SessionSelectCallback callback) {
        int currentSessionId = details.getId();
        new GetLookUpGameObs(currentSessionId, new BaseObs.BaseObsCallback<LookupComparisonResponse>() {
            @Override
            public void onSuccess(LookupComparisonResponse data) {
                if (data.getResults() != null && !data.getResults().isEmpty()) {
                    List<LookupComparison> comparisons = data.getResults();
                    LookupGameContentBinding binding = LookupGameContentBinding.inflate(activity.getLayoutInflater());
                    AtomicReference<AppDialogs> dialogs = new AtomicReference<>();
                    dialogs.set(AppDialogs.getInstance().general("", "").withView(binding.getRoot()));
                    dialogs.get().show(dialog -> {
                        binding.itemClose.setOnClickListener(view -> dialogs.get().close());
                        binding.itemRecyclerView.setNestedScrollingEnabled(false);
                        binding.itemRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        // Unlike the other two lists, this one passes 8 dp converted to pixels to
                        // the decoration, for example 16 px on a screen with density 2.0.
                        binding.itemRecyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(8), false));
                        binding.itemRecyclerView.setAdapter(new LookupGameAdapter(activity, comparisons, new BaseSelectListener<LookupComparison>() {
                            @Override
                            public void onSelect(LookupComparison comparison) {
                                dialogs.get().close();
                                if (callback != null) callback.onSelect(details, comparison);
                            }
                        }));
                    });
                } else {
                    String title = activity.getString(R.string.lookup_no_result);
                    String message = activity.getString(R.string.lookup_no_result_player);
                    AppDialogs.getInstance().general(title, message)
                            .withPositiveButtonListener(activity.getString(R.string.button_ok), null)
                            .show();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                AppErrorManager.getInstance().errorManager(error);
            }
        }).start(activity);
    }

    /**
     * Called only from a row selection; closing the dialog, empty results and failures never
     * invoke it.
     */
    public interface SessionSelectCallback {

        void onSelect(SessionDetails details, LookupComparison comparison);

    }

}
