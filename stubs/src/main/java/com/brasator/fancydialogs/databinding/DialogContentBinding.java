// Stand-in for the unserved fancydialogs library's dialog layout binding: builds FancyDialog's views in code (header with icon and title, message, custom-view slot, button bar).
package com.brasator.fancydialogs.databinding;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogContentBinding implements ViewBinding {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    public final LinearLayoutCompat dialogParent;
    public final ImageView dialogIcon;
    public final TextView dialogTitle, dialogMessage;
    public final FrameLayout dialogCustomParent, dialogCustomContainer;
    public final Button dialogPositiveButton, dialogNegativeButton;

    /**
     * A generated view binding inflates its layout resource and finds views by id; here every view
     * is built in code, and only the two buttons get ids, generated at run time.
     */
    private DialogContentBinding(Context c) {
        int dp8 = Math.round(8 * c.getResources().getDisplayMetrics().density);
        dialogParent = new LinearLayoutCompat(c);
        dialogParent.setOrientation(LinearLayoutCompat.VERTICAL);
        dialogParent.setBackgroundColor(Color.WHITE);
        dialogParent.setLayoutParams(new ViewGroup.LayoutParams(MATCH, WRAP));
        LinearLayoutCompat header = new LinearLayoutCompat(c);
        header.setOrientation(LinearLayoutCompat.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        dialogIcon = new ImageView(c);
        LinearLayoutCompat.LayoutParams iconParams = new LinearLayoutCompat.LayoutParams(3 * dp8, 3 * dp8);
        iconParams.setMarginStart(3 * dp8);
        header.addView(dialogIcon, iconParams);
        dialogTitle = new TextView(c);
        header.addView(dialogTitle, new LinearLayoutCompat.LayoutParams(MATCH, WRAP, 1));
        dialogParent.addView(header, new LinearLayout.LayoutParams(MATCH, WRAP));
        dialogMessage = new TextView(c);
        LinearLayoutCompat.LayoutParams messageParams = new LinearLayoutCompat.LayoutParams(MATCH, WRAP);
        messageParams.setMargins(3 * dp8, dp8, 3 * dp8, 0);
        dialogParent.addView(dialogMessage, messageParams);
        dialogCustomParent = new FrameLayout(c);
        dialogCustomContainer = new FrameLayout(c);
        dialogCustomParent.addView(dialogCustomContainer, new FrameLayout.LayoutParams(MATCH, WRAP));
        LinearLayoutCompat.LayoutParams customParams = new LinearLayoutCompat.LayoutParams(MATCH, WRAP);
        customParams.topMargin = dp8;
        dialogParent.addView(dialogCustomParent, customParams);
        RelativeLayout buttons = new RelativeLayout(c);
        buttons.setPadding(2 * dp8, 2 * dp8, 2 * dp8, dp8);
        dialogPositiveButton = new Button(c);
        dialogPositiveButton.setId(View.generateViewId());
        dialogNegativeButton = new Button(c);
        dialogNegativeButton.setId(View.generateViewId());
        buttons.addView(dialogPositiveButton, new RelativeLayout.LayoutParams(WRAP, WRAP));
        buttons.addView(dialogNegativeButton, new RelativeLayout.LayoutParams(WRAP, WRAP));
        dialogParent.addView(buttons, new LinearLayoutCompat.LayoutParams(MATCH, WRAP));
    }

    /**
     * A generated binding inflates against parent for the root's layout params; this one uses
     * parent only to attach the root when attachToParent is set.
     */
    public static DialogContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DialogContentBinding b = new DialogContentBinding(inflater.getContext());
        if (attachToParent && parent != null) parent.addView(b.dialogParent);
        return b;
    }

    @Override
    public LinearLayoutCompat getRoot() { return dialogParent; }
}
