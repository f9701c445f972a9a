/*
 * Shows a popup pinned to the top of the screen for the first missed interview in a response.
 * Tapping it opens that interview and closes the popup. A null or empty result list shows nothing.
 */
package com.peltania.utils.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.screens.interview.InterviewScreen;
import com.peltania.logic.models.InterviewMissed;
import com.peltania.logic.models.InterviewMissingListResponse;

public class InterviewMissingToast {

    public static void showCustomToast(Context context, InterviewMissingListResponse interviewMissingListResponse) {
        if (interviewMissingListResponse.getResults() == null || interviewMissingListResponse.getResults().isEmpty())
            return;
        // Inflate the Layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View customToastroot = layoutInflater.inflate(R.layout.custom_toast_item, null);

        // Only the first result is used, and the list element is cast to InterviewMissed to read
        // its id.
        int interviewId = ((InterviewMissed) interviewMissingListResponse.getResults().get(0)).getId();

        // Using the PopupWindow class
        PopupWindow popup = new PopupWindow(customToastroot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);

        customToastroot.setOnClickListener(view -> {
            // The interview screen is opened from the application's current activity, not from the
            // context passed in.
            InterviewScreen.Companion.openInterviewScreen(AppApplication.getCompactActivity(), interviewId);
            popup.dismiss();
        });

        // The context must be an Activity here, because the popup is anchored to its content view
        // with zero offsets.
        popup.showAtLocation(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content), Gravity.TOP, 0, 0);
    }
}
