/*
 * Shows a dialog that cannot be cancelled from outside, in which the coach chooses the game
 * session (player) to pair with a scanned tracker. The content is filled once the dialog is shown:
 * game sessions for the ongoing session's game are fetched, sorted by player name, and those
 * already paired with a tracker in the session are dropped. Confirm stays disabled until a row is
 * selected; it checks the pairing again, then passes tracker and session to the callback and
 * closes the dialog. Both buttons stay locked while the fetch runs.
 */
package com.peltania.gui.fragments.nav.coach.players;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peltania.R;
import com.peltania.databinding.CoachPlayerChooseContentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.nav.coach.base.CoachBaseControl;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Game;
import com.peltania.logic.models.GameSession;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetGameSessionsObs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

public class CoachPlayersControl extends CoachBaseControl {

    public CoachPlayersControl(BaseFragment<?, ?> baseFragment) {
        super(baseFragment);
    }


    public void initialized(CoachOngoingSession session, TrackerDevice item, CoachPlayerCallback callback) {
        CoachPlayerChooseContentBinding playerChooseBinding = CoachPlayerChooseContentBinding.inflate(getActivity().getLayoutInflater());

        AppDialogs.getInstance().general("", "")
                .withView(playerChooseBinding.getRoot())
                .withCancelable(false)
                .show(dialog -> addContent(playerChooseBinding, session, item, callback));
    }


    private void addContent(CoachPlayerChooseContentBinding content, CoachOngoingSession session, TrackerDevice tracker, CoachPlayerCallback callback) {
        content.itemTracker.setText(tracker.getName());

        RecyclerView recyclerView = content.recyclerView;
        // The first call sets up the list; if an adapter is already present, its items are cleared
        // instead.
        if(recyclerView.getAdapter() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new CoachPlayersAdapter(getBaseFragment().getOwner(), new ArrayList<>(), new BaseSelectListener<GameSession>() {
                @Override
                public void onSelect(GameSession item) {
                    content.itemConfirm.setEnabled(true);
                    content.itemConfirm.setAlpha(1F);
                }
            }));

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // The list takes a third of the screen height, e.g. 640 px on a 1920 px screen.
            params.height = ScreenUtils.getScreenHeight() / 3;

            recyclerView.setLayoutParams(params);
        }
        else {
            ((CoachPlayersAdapter) recyclerView.getAdapter()).onUpdate(new ArrayList<>());
        }

        // Enabled by the adapter's select listener once a row is chosen.
        content.itemConfirm.setEnabled(false);
        content.itemConfirm.setAlpha(0.5F);
        content.itemConfirm.setOnClickListener(v -> {
            if(((recyclerView.getAdapter() instanceof CoachPlayersAdapter))) {
                GameSession item = ((CoachPlayersAdapter) recyclerView.getAdapter()).getSelectedItem();
                // Checked again at click time against the session's current devices, not only when
                // the list was filtered.
                if(isAlreadyAssociated(item, session.getDevices())) {
                    ToastUtils.showLong(String.format(Locale.getDefault(), getString(R.string.coach_player_already_assigned), item.getPlayer() != null ? item.getPlayer().getName() : ""));
                    return;
                }

                callback.onSelect(tracker, item);
                AppDialogs.getInstance().close();
            }
        });

        // Stays locked until the fetch's onDone enables it.
        content.itemCancel.setEnabled(false);
        content.itemCancel.setAlpha(0.5F);
        content.itemCancel.setOnClickListener(v -> {
            AppDialogs.getInstance().close();
        });

        // Falls back to 0 when the session has no game or the game has no id.
        int gameId = 0;
        Game game = session.getGame();
        if(game != null && game.getId() != null) {
            gameId = game.getId().intValue();
        }

        new GetGameSessionsObs(gameId, new BaseObs.BaseObsCallback<List<GameSession>>() {
            @Override
            public void onStart() {
                content.itemLoad.getRoot().setVisibility(View.VISIBLE);
                // INVISIBLE keeps the list's space so the dialog does not change size while
                // loading.
                content.recyclerView.setVisibility(View.INVISIBLE);
                content.itemConfirm.setEnabled(false);
                content.itemConfirm.setAlpha(0.5F);
                content.itemCancel.setEnabled(false);
                content.itemCancel.setAlpha(0.5F);
            }

            @Override
            public void onDone() {
                // Confirm is not re-enabled here; it waits for a selection.
                content.itemLoad.getRoot().setVisibility(View.GONE);
                content.recyclerView.setVisibility(View.VISIBLE);
                content.itemCancel.setEnabled(true);
                content.itemCancel.setAlpha(1F);
            }

            @Override
            public void onSuccess(List<GameSession> response) {
                // Case-insensitive by player name, with a missing player or name treated as "", so
                // for "", "anna" and "Bob" the empty name comes first.
                response.sort((item1, item2) -> {
                    String name1 = item1.getPlayer() != null && item1.getPlayer().getName() != null ? item1.getPlayer().getName() : "";
                    String name2 = item2.getPlayer() != null && item2.getPlayer().getName() != null ? item2.getPlayer().getName() : "";

                    return name1.compareToIgnoreCase(name2);
                });

                // Drops sessions already paired with any tracker in the ongoing session.
                List<GameSession> filtered = response.stream()
                        .filter(gameSession -> !isAlreadyAssociated(gameSession, session.getDevices()))
                        .collect(Collectors.toList());

                ((CoachPlayersAdapter) recyclerView.getAdapter()).onUpdate(filtered);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the list keeps no items and the error is passed to the app's error
                // manager.
                AppErrorManager.getInstance().errorManager(t);
            }
        }).start(getBaseFragment().getOwner());
    }

    /**
     * True when any device's game session has the same id; devices without a game session are
     * skipped, and null ids match each other through Objects.equals.
     */
    private boolean isAlreadyAssociated(GameSession session, LinkedHashMap<String, TrackerDevice> devices) {
        Integer sessionId = session.getId();

        return devices.values().stream()
                .map(TrackerDevice::getGameSession)
                .anyMatch(item -> item != null && Objects.equals(item.getId(), sessionId));
    }


    public interface CoachPlayerCallback {

        void onSelect(TrackerDevice tracker, GameSession session);
    }
}
