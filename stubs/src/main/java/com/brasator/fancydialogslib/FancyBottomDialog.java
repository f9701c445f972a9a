// Stand-in for the unserved fancydialogslib library: a bottom dialog built in code with a title, a message and up to two buttons that close it.
package com.brasator.fancydialogslib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

public class FancyBottomDialog extends AppCompatDialogFragment {
    public interface OnPositiveClickListener { void onClick(View view); }

    public interface OnNegativeClickListener { void onClick(View view); }

    private String mTitle, mMessage, mPositiveText, mNegativeText;
    private OnPositiveClickListener mPositive;
    private OnNegativeClickListener mNegative;

    public static FancyBottomDialog newInstance(AppCompatActivity activity) { return new FancyBottomDialog(); }

    public void setTitle(String title) { mTitle = title; }

    public void setMessage(String message) { mMessage = message; }

    public void setPositiveButton(String text, OnPositiveClickListener listener) {
        mPositiveText = text;
        mPositive = listener;
    }

    public void setNegativeButton(String text, OnNegativeClickListener listener) {
        mNegativeText = text;
        mNegative = listener;
    }

    public void setIsCancelable(boolean cancelable) { setCancelable(cancelable); }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context c = inflater.getContext();
        int dp = Math.round(8 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(3 * dp, 3 * dp, 3 * dp, 2 * dp);
        addText(root, mTitle, 20, Color.BLACK);
        addText(root, mMessage, 15, Color.DKGRAY);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.END);
        bar.setPadding(0, 2 * dp, 0, 0);
        if (!TextUtils.isEmpty(mNegativeText)) addButton(bar, mNegativeText, v -> { if (mNegative != null) mNegative.onClick(v); });
        if (!TextUtils.isEmpty(mPositiveText)) addButton(bar, mPositiveText, v -> { if (mPositive != null) mPositive.onClick(v); });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void addText(LinearLayout root, String text, int sp, int color) {
        if (TextUtils.isEmpty(text)) return;
        TextView t = new TextView(root.getContext());
        t.setText(text);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setPadding(0, 0, 0, root.getPaddingTop() / 3);
        root.addView(t);
    }

    private void addButton(LinearLayout bar, String text, View.OnClickListener action) {
        Button b = new Button(bar.getContext());
        b.setText(text);
        b.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            action.onClick(v);
        });
        bar.addView(b);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        Window w = d != null ? d.getWindow() : null;
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
