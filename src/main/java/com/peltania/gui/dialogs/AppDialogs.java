/*
 * Builds and shows one app-styled FancyDialog at a time through a single shared instance. A
 * builder call (general, error, info, connection, signOut, session) replaces the stored dialog
 * with a new one, applies the standard style and returns the instance, so with* calls can chain
 * onto it before a show call puts it on screen. Every with* call and every show overload does
 * nothing while no dialog is stored. Other builders, show and close look up the application's
 * current activity at each call, and showing and closing run on that activity's UI thread.
 */
package com.peltania.gui.dialogs;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.gui.screen.start.StartScreen;
import com.brasator.fancydialogs.FancyDialog;

@SuppressWarnings("SpellCheckingInspection")
public class AppDialogs {
    public interface OnShowListener {
        void onShow(@NonNull FancyDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnButtonClickListener {
        void onClick();
    }

    /**
     * The only dialog the instance tracks; each builder overwrites it and close clears it, so a
     * second build before show drops the reference to the first.
     */
    private FancyDialog dialog;

    /**
     * Created lazily on the first call through the nested holder class, whose class initialization
     * the JVM performs once even under concurrent calls.
     */
    public static AppDialogs getInstance() {
        return Loader.INSTANCE;
    }

    private AppDialogs() {
    }

    /**
     * Sets title and message only, with no buttons, and needs no activity; the dialog is marked
     * cancelable.
     */
    public AppDialogs general(String title, String message) {
        this.dialog = FancyDialog.newInstance();
        this.dialog.withTitle(title);
        this.dialog.withMessage(message);
        this.addStandardStyle(this.dialog);
        this.dialog.withCancelable(true);
        return this;
    }

    /**
     * Title and OK label come from the current activity's resources; the OK action captures that
     * activity, so the start-screen check uses the activity at build time, not at click time.
     */
    public AppDialogs error(String message) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        this.dialog = FancyDialog.newInstance();
        this.dialog.withTitle(activity.getString(R.string.general_error_title));
        this.dialog.withMessage(message);
        this.dialog.withPositiveButton(activity.getString(R.string.button_ok), () -> {
            // An error on the start screen terminates the app
            if (activity instanceof StartScreen) {
                System.exit(0);
            }
        });
        addStandardStyle(this.dialog);
        this.dialog.withCancelable(true);
        return this;
    }

    public AppDialogs info(String message) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        this.dialog = FancyDialog.newInstance();
        this.dialog.withTitle(activity.getString(R.string.general_info_title));
        this.dialog.withMessage(message);
        this.dialog.withPositiveButton(activity.getString(R.string.button_ok), null);
        addStandardStyle(this.dialog);
        this.dialog.withCancelable(true);
        return this;
    }

    /**
     * With closeApp set, OK calls finishAffinity, which finishes the captured activity and those
     * beneath it in its task; without it, OK has no action of its own.
     */
    public AppDialogs connection(boolean closeApp) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        this.dialog = FancyDialog.newInstance();
        this.dialog.withTitle(activity.getString(R.string.conn_down_title));
        this.dialog.withMessage(activity.getString(R.string.conn_down_message));
        this.dialog.withPositiveButton(activity.getString(R.string.button_ok), () -> {
            if (closeApp)
                activity.finishAffinity();
        });
        addStandardStyle(this.dialog);
        // On the start screen the dialog is not cancelable, so the user has to press OK; elsewhere
        // it stays cancelable.
        this.dialog.withCancelable(!(activity instanceof StartScreen));
        return this;
    }

    /**
     * OK signs out through DataManager; Cancel carries no action.
     */
    public AppDialogs signOut() {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        this.dialog = FancyDialog.newInstance();
        this.dialog.withTitle(activity.getString(R.string.sign_out_title));
        this.dialog.withMessage(activity.getString(R.string.sign_out_msg));
        this.dialog.withPositiveButton(activity.getString(R.string.button_ok), () -> DataManager.getInstance().signOut());
        this.dialog.withNegativeButton(activity.getString(R.string.button_cancel), null);
        addStandardStyle(this.dialog);
        this.dialog.withCancelable(!(activity instanceof StartScreen));
        return this;
    }

    /**
     * Same buttons and cancel rule as signOut but with session texts; confirming also signs out
     * through DataManager.
     */
    public AppDialogs session() {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        this.dialog = FancyDialog.newInstance();
        this.dialog.withTitle(activity.getString(R.string.session_title));
        this.dialog.withMessage(activity.getString(R.string.session_message));
        this.dialog.withPositiveButton(activity.getString(R.string.button_ok), () -> DataManager.getInstance().signOut());
        this.dialog.withNegativeButton(activity.getString(R.string.button_cancel), null);
        addStandardStyle(this.dialog);
        this.dialog.withCancelable(!(activity instanceof StartScreen));
        return this;
    }

    /**
     * Skips when nothing is built or the current activity is finishing. The runnable reads the
     * field when it runs, so a builder called in between changes which dialog appears.
     */
    public void show() {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        if (this.dialog != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppDialogs.this.dialog.show(activity.getSupportFragmentManager());
                }
            });
        }
    }

    /**
     * The listener is wrapped so a null one is accepted and simply not called.
     */
    public void show(OnShowListener showListener) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        if (this.dialog != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> this.dialog.show(activity.getSupportFragmentManager(), dialog -> {
                if (showListener != null) {
                    showListener.onShow(dialog);
                }
            }));
        }
    }

    /**
     * Either listener may be null; each is called only when present.
     */
    public void show(OnShowListener showListener, OnDismissListener dismissListener) {
        AppCompatActivity activity = AppApplication.Companion.getActivity();

        if (this.dialog != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> this.dialog.show(activity.getSupportFragmentManager(), new FancyDialog.OnShowListener() {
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
            }));
        }
    }

    /**
     * After close has run, with* calls and show do nothing until another builder runs. The field
     * is cleared inside the posted runnable, so from a background thread, with* calls made right
     * after close can still reach the old dialog until the runnable has run.
     */
    public void close() {
        AppApplication.Companion.getActivity().runOnUiThread(() -> {
            if (this.dialog != null) {
                this.dialog.dismissAllowingStateLoss();
                this.dialog = null;
            }
        });
    }

    /**
     * A null view or no built dialog leaves everything unchanged; the padded variant below follows
     * the same rule.
     */
    public AppDialogs withView(View view) {
        if (this.dialog != null && view != null) {
            this.dialog.withView(view);
        }
        return this;
    }

    public AppDialogs withView(View view, int padding) {
        if (this.dialog != null && view != null) {
            this.dialog.withView(view, padding);
        }
        return this;
    }

    /**
     * A null listener yields a button with an empty action rather than no button.
     */
    public AppDialogs withPositiveButtonListener(String buttonText, OnButtonClickListener listener) {
        if (this.dialog != null) {
            this.dialog.withPositiveButton(buttonText, () -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
        }

        return this;
    }

    public AppDialogs withNegativeButtonListener(String buttonText, OnButtonClickListener listener) {
        if (this.dialog != null) {
            this.dialog.withNegativeButton(buttonText, () -> {
               if (listener != null) {
                   listener.onClick();
               }
            });
        }

        return this;
    }

    public AppDialogs withCancelable(boolean isCancelable) {
        if (this.dialog != null) {
            this.dialog.withCancelable(isCancelable);
        }
        return this;
    }

    public AppDialogs withDismissAfterAction(boolean withDismissAfterAction) {
        if (this.dialog != null) {
            this.dialog.withDismissAfterAction(withDismissAfterAction);
        }
        return this;
    }

    /**
     * Zero is skipped as no resource; a lookup failure is logged and the dialog keeps whatever
     * icon it had.
     */
    public AppDialogs withIcon(int drawableRes) {
        if (this.dialog != null && drawableRes != 0) {
            try {
                AppCompatActivity activity = AppApplication.Companion.getActivity();
                this.dialog.withIcon(ContextCompat.getDrawable(activity, drawableRes));
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return this;
    }

    public AppDialogs withIconColor(int color) {
        if (this.dialog != null) {
            this.dialog.withIconColor(color);
        }
        return this;
    }

    public AppDialogs withPositiveButtonBgColor(int color) {
        if (this.dialog != null) {
            this.dialog.withPositiveButtonBgColor(color);
        }
        return this;
    }

    /**
     * Builders already set horizontal buttons through the standard style, so this must come after
     * a builder to take effect.
     */
    public AppDialogs withButtonsOrientation(int orientation) {
        if (this.dialog != null) {
            this.dialog.withButtonsOrientation(orientation);
        }
        return this;
    }

    /**
     * Common look for every builder: white title, white message at 70% alpha, accent-colored
     * positive button and icon, shown at the bottom with animation. Builders set cancelable again
     * after this call.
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
            dialog.withAnimation(true);
            dialog.withBackgroundColor(ColorUtils.getColor(R.color.colorBackgroundRegular));
        }
    }

    /**
     * Null before the first builder call and after close has run.
     */
    public FancyDialog getDialog() {
        return this.dialog;
    }

    /**
     * Holder class: INSTANCE is created only when getInstance first touches it.
     */
    private static class Loader {
        static final AppDialogs INSTANCE = new AppDialogs();
    }
}
