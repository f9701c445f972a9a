/*
 * Runs 2000 ms after start-up and fetches the user's paywall record. From the first result it
 * decides whether to show a purchase screen and asks for a Play Store review. The session count
 * drives both choices. Each placement is opened at most once per run. The flag sent back to the
 * server afterwards keeps that placement from being picked again while the server reports it as
 * set.
 */
package com.peltania.gui.controls;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.data.DataManager;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.controls.base.StartBaseControl;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.logic.models.UserPaywall;
import com.peltania.logic.models.UserPaywallResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetUserPaywallObs;
import com.peltania.logic.server.obs.UpdatePaywallObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.handler.AppHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Optional;

public class StartPayWallControl extends StartBaseControl {
    public StartPayWallControl(@NonNull BaseScreen<?, ?> screen) {
        super(screen);
    }

    @Override
    public void initialize() {
        AppHandler handler = new AppHandler();
        handler.postDelayed(() -> new GetUserPaywallObs(new BaseObs.BaseObsCallback<UserPaywallResponse>() {
                    @Override
                    public void onStart() {
                        // These overrides only delegate to the interface defaults.
                        BaseObs.BaseObsCallback.super.onStart();
                    }

                    @Override
                    public void onDone() {
                        BaseObs.BaseObsCallback.super.onDone();
                    }

                    @Override
                    public void onSuccess(@NonNull UserPaywallResponse response) {
                        // A null or empty result list ends here with nothing shown.
                        Optional.of(response)
                                .map(UserPaywallResponse::getResults)
                                .filter(list -> !list.isEmpty())
                                .map(list -> list.get(0))
                                .ifPresent(wall -> {
                                    // A missing session count counts as zero.
                                    int nbSessions = Optional.ofNullable(wall.getNbSessions()).orElse(0);

                                    // The signup placement wins over the engaged one. With 5
                                    // sessions and no flags set, "signup" opens, and
                                    // "5_sessions_placement" waits for a later run.
                                    if (!BooleanUtils.read(wall.getSignupPaywall()) && nbSessions >= 1) {
                                        PurchaseScreen.openScreen("signup");

                                        UserPaywall update = new UserPaywall();
                                        update.setSignupPaywall(true);
                                        // Marks the signup paywall as shown for the current user.
                                        // No callback is given, so the result is ignored.
                                        new UpdatePaywallObs(DataManager.getInstance().getUser().getId(), update, null).start(getScreen());
                                    }

                                    else if (!BooleanUtils.read(wall.getEngagedPaywall()) && nbSessions >= 5) {
                                        PurchaseScreen.openScreen("5_sessions_placement");

                                        UserPaywall update = new UserPaywall();
                                        update.setEngagedPaywall(true);
                                        new UpdatePaywallObs(DataManager.getInstance().getUser().getId(), update, null).start(getScreen());
                                    }

                                    // Checked on its own, so with 6 or more sessions a review
                                    // request can come alongside a paywall.
                                    if (nbSessions >= 6) {
                                        addGoogleReview(getScreen());
                                    }
                                });
                    }
                }).start(getScreen()),
                2000,
                getScreen().getOwner()
        );
    }

    /**
     * Uses the Play review API in two steps: request review info, then launch the flow with it. A
     * failed request is logged as an error and a failed launch as info.
     */
    private void addGoogleReview(@NonNull Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(it -> {
                    if (!it.isSuccessful()) {
                        LogUtils.i(it.getException());
                    }

                });
            } else {
                LogUtils.e(task.getException());
            }
        });
    }

    /**
     * True for non-premium users.
     */
    public boolean isVisible() {
        return !DataManager.getInstance().isPremiumUser();
    }
}
