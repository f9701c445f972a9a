/*
 * On start-up, asks the server for missing interviews. If there is at least one, a small popup
 * near the top of the screen offers to complete it. Tapping the popup opens the interview update
 * screen for the first entry and closes the popup. When the list is empty, nothing is shown.
 */
package com.peltania.gui.controls;

import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.databinding.InterviewToastContentBinding;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.controls.base.StartBaseControl;
import com.peltania.gui.screen.device.interview.UpdateInterviewScreen;
import com.peltania.logic.models.InterviewMissing;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.InterviewMissingObs;

import java.util.List;

public class StartInterviewControl extends StartBaseControl {
    public StartInterviewControl(@NonNull BaseScreen<?, ?> screen) {
        super(screen);
    }

    @Override
    public void initialize() {
        new InterviewMissingObs(new BaseObs.BaseObsCallback<List<InterviewMissing>>() {
            @Override
            public void onSuccess(@NonNull List<InterviewMissing> response) {
                // Only the first missing interview is offered, and an empty response leaves this
                // null so no popup appears.
                InterviewMissing interview = null;
                if (!response.isEmpty()) {
                    interview = response.get(0);
                }

                if (interview != null) {
                    InterviewToastContentBinding toast = InterviewToastContentBinding.inflate(getScreen().getLayoutInflater());
                    // The final `true` makes the popup focusable, and together with
                    // outside-touchable this lets a tap outside dismiss it.
                    PopupWindow popup = new PopupWindow(toast.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popup.setOutsideTouchable(true);

                    // Copied into a final local so the click lambda can capture it.
                    final InterviewMissing selected = interview;
                    toast.getRoot().setOnClickListener(v -> {
                        UpdateInterviewScreen.openScreen(selected.getId());
                        popup.dismiss();
                    });

                    // Anchored to the activity's content view at the top, offset 34dp downward.
                    popup.showAtLocation(
                            (View) getScreen().getWindow().getDecorView().findViewById(android.R.id.content),
                            Gravity.TOP, 0, ConvertUtils.dp2px(34.f)
                    );
                }
            }
        }).start(getScreen());
    }
}
