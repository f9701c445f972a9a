/*
 * Shows a single loading dialog built from an inflated load layout, through a lazily created
 * shared instance. A getLoader call stores a new styled FancyDialog and returns the instance,
 * after which show puts it on the current activity's UI thread and close dismisses it. The show
 * overloads take the listener types from AppDialogs. The style matches AppDialogs except that
 * animation is off.
 */
package com.peltania.gui.dialogs;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.databinding.GeneralDialogLoadBinding;
import com.brasator.fancydialogs.FancyDialog;

public class AppLoader {
    public interface OnShowListener {
        void onShow(@NonNull FancyDialog dialog);
    }

    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed instance.
     */
    private static volatile AppLoader instance = null;
    private FancyDialog dialog;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from each creating one.
     */
    public static AppLoader getInstance() {
        if (instance == null) {
            synchronized (AppLoader.class) {
                if (instance == null) {
                    instance = new AppLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Throws if an instance is already stored, so a second construction after getInstance fails.
     */
    private AppLoader() {
        if (instance != null) {
            throw new AssertionError();
        }
    }

    /**
     * Message text stays as the layout defines it and the dialog is cancelable; any earlier loader
     * is not dismissed here, only its reference is dropped.
     */
    public AppLoader getLoader() {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        GeneralDialogLoadBinding binding = GeneralDialogLoadBinding.inflate(activity.getLayoutInflater());
        this.dialog = FancyDialog.newInstance();
        this.dialog.withView(binding.getRoot());
        this.addStandardStyle(this.dialog);
        this.dialog.withCancelable(true);
        return this;
    }

    public AppLoader getLoader(String message) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        GeneralDialogLoadBinding binding = GeneralDialogLoadBinding.inflate(activity.getLayoutInflater());
        // A null or empty message falls back to the generic load string, so passing "" shows
        // general_load_message.
        binding.itemMessage.setText(TextUtils.isEmpty(message) ? activity.getString(R.string.general_load_message): message);
        // The previous dialog is kept in a local so the posted dismissal targets it and not the
        // new dialog assigned just below.
        FancyDialog previous = this.dialog;
        if (previous != null) {
            activity.runOnUiThread(previous::dismissAllowingStateLoss);
        }
        this.dialog = FancyDialog.newInstance();
        this.dialog.withView(binding.getRoot());
        this.addStandardStyle(this.dialog);
        // Must follow addStandardStyle, which sets cancelable to true; this loader cannot be
        // canceled by the user.
        this.dialog.withCancelable(false);
        return this;
    }

    /**
     * Shows nothing if no loader was built or the current activity is finishing; the field is read
     * when the runnable runs.
     */
    public void show() {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        if (this.dialog != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLoader.this.dialog.show(activity.getSupportFragmentManager());
                }
            });
        }
    }

    /**
     * A null listener is accepted and skipped.
     */
    public void show(AppDialogs.OnShowListener showListener) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        if (this.dialog != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                this.dialog.show(activity.getSupportFragmentManager(), dialog -> {
                    if (showListener != null) {
                        showListener.onShow(dialog);
                    }
                });
            });
        }
    }

    public void show(AppDialogs.OnShowListener showListener, AppDialogs.OnDismissListener dismissListener) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        if (this.dialog != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                this.dialog.show(activity.getSupportFragmentManager(), new FancyDialog.OnShowListener() {
                    @Override
                    public void onShow(@NonNull FancyDialog dialog) {
                        if (showListener != null) {
                            showListener.onShow(dialog);
                        }
                    }
                }, () -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                });
            });
        }
    }

    /**
     * The field is kept after dismissal, so a later show without a new getLoader calls show on the
     * same dialog again.
     */
    public void close() {
        AppApplication.Companion.getActivity().runOnUiThread(() -> {
            if (this.dialog != null) {
                this.dialog.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Same values as the AppDialogs standard style except withAnimation(false); callers override
     * cancelable afterwards.
     */
    private void addStandardStyle(FancyDialog dialog) {
        if (dialog != null) {
            dialog.withTitleTxtSize(20);
            dialog.withTitleTxtGravity(Gravity.START);
            dialog.withTitleTxtAllCaps(true);
            dialog.withTitleTxtColor(Color.WHITE);

            dialog.withMessageTxtSize(16);
            dialog.withMessageTxtGravity(Gravity.START);
            dialog.withMessageTxtAllCaps(false);
            dialog.withMessageTxtColor(ColorUtils.setAlphaComponent(Color.WHITE, 0.7f));

            dialog.withButtonsTxtSize(14);
            dialog.withButtonsTextAllCaps(true);
            dialog.withButtonsOrientation(LinearLayout.HORIZONTAL);
            dialog.withButtonsHeight(42);

            dialog.withPositiveButtonTxtColor(Color.WHITE);
            dialog.withPositiveButtonBgColor(ColorUtils.getColor(R.color.general_accent_color));
            dialog.withNegativeButtonTxtColor(Color.WHITE);

            dialog.withIconColor(ColorUtils.getColor(R.color.general_accent_color));

            dialog.withGravity(Gravity.BOTTOM);
            dialog.withCancelable(true);
            dialog.withAnimation(false);
            dialog.withBackgroundColor(ColorUtils.getColor(R.color.colorBackgroundRegular));
        }
    }
}
