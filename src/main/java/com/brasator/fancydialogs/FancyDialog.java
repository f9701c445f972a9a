/*
 * Shows a styled dialog fragment whose title, icon, message, custom view, two buttons and window
 * placement are all set through the with* setters before show() is called. The values live only in
 * fields. When the view is created, addOnPrepareItems copies them onto the inflated
 * DialogContentBinding, and onViewCreated styles the window (background shape, width, animation)
 * from the chosen gravity. show() first removes any fragment already under the shared tag and runs
 * the fragment transactions at once. The dismiss listener is called from dismiss(),
 * dismissAllowingStateLoss() and onCancel(). The button references are filled in only once the
 * dialog reports it is shown.
 */
package com.brasator.fancydialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brasator.fancydialogs.databinding.DialogContentBinding;

/**
 * simple and elegant dialog for android.
 * usage:
 * FancyDialog fancyDialog = new FancyDialog();
 * fancyDialog.withTitle("title");
 * fancyDialog.withTitleTxtSize(24)
 * fancyDialog.withTitleTxtColor(Color.BLACK);
 * fancyDialog.withTitleTxtGravity(Gravity.START);
 * fancyDialog.withIcon(icon);
 * fancyDialog.withIconColor(Color.BLACK);
 * fancyDialog.withMessage("this is a message...");
 * fancyDialog.withMessageTxtSize(24)
 * fancyDialog.withMessageTxtColor(Color.BLACK);
 * fancyDialog.withMessageTxtGravity(Gravity.START);
 * fancyDialog.withView(yourView);
 * // custom view padding will be automatically set to 24dp on left and right or
 * // you can use your custom value by using this method:
 * fancyDialog.withView(yourView, customPadding: in dp like 16dp);
 * fancyDialog.withPositiveButton("yes", new FancyDialog.OnButtonClickListener());
 * fancyDialog.withPositiveButtonTxtColor(Color.WHITE);
 * fancyDialog.withPositiveButtonBgColor(Color.BLACK);
 * fancyDialog.withNegativeButton("no", new FancyDialog.OnButtonClickListener());
 * fancyDialog.withNegativeButtonTxtColor(Color.BLACK);
 * fancyDialog.withButtonsTextAllCaps(true);
 * fancyDialog.withButtonsTxtSize(16);
 * fancyDialog.withButtonsOrientation(LinearLayout.HORIZONTAL);
 * fancyDialog.withButtonsHeight(48);
 * fancyDialog.withCancelable(true);
 * // fancyDialog will be dismissed by clicking on buttons if is true
 * fancyDialog.withDismissAfterAction(true);
 * fancyDialog.withGravity(Gravity.BOTTOM);
 * fancyDialog.withAnimation(true);
 * // set background color to transparent to use android default color:
 * fancyDialog.withBackgroundColor(Color.WHITE);
 * fancyDialog.show(fragmentManager, onShowListener, onDismissListener);
 *
 * get widgets of dialog :
 * fancyDialog.getPositiveButton() and fancyDialog.getNegativeButton()
 */
@SuppressWarnings({"SpellCheckingInspection", "unused", "UnusedReturnValue"})
public class FancyDialog extends AppCompatDialogFragment {

    // Every instance is added under this same tag, so showing one removes whatever fragment this
    // manager currently holds under it, including another FancyDialog that is still open.
    public static final String universalTag = "UniqueTag";
    // Both listeners are set only through the show overloads and are read when the dialog is
    // shown, dismissed or cancelled.
    private OnShowListener dialogShowListener;
    private OnDismissListener dialogDismissListener;

    private String dialogTitle = "";
    // Text sizes are in dp, not sp. dpToPix turns them into pixels and they are applied as
    // COMPLEX_UNIT_PX, so the user's font scale has no effect. At density 2.0 the default 24 gives
    // 24*2+0.5 = 48.5, truncated to 48 px.
    private int dialogTitleTxtSize = 24;
    private int dialogTitleTxtColor = Color.BLACK;
    private int dialogTitleTxtGravity = Gravity.START;
    private boolean dialogTitleTxtAllCaps = true;
    private Drawable dialogIcon;
    private int dialogIconColor = Color.BLACK;

    private String dialogMessage = "";
    private int dialogMessageTxtSize = 18;
    private int dialogMessageTxtColor = Color.BLACK;
    private int dialogMessageTxtGravity = Gravity.START;
    private boolean dialogMessageTxtAllCaps = true;

    private View dialogCustomView;
    // In dp, applied as equal start and end padding on the parent of the custom container, with no
    // top or bottom padding.
    private int dialogCustomViewPadding = 24;

    // A null or empty label hides the positive button. Because the negative button is positioned
    // against the positive one, it is hidden too whenever this label is empty.
    private String dialogPositiveButtonValue;
    private OnButtonClickListener dialogPositiveButtonCallback;
    private int dialogPositiveButtonTxtColor = Color.WHITE;
    private int dialogPositiveButtonBgColor = Color.BLACK;

    private String dialogNegativeButtonValue;
    private OnButtonClickListener dialogNegativeButtonCallback;
    private int dialogNegativeButtonTxtColor = Color.BLACK;

    private boolean dialogButtonsTextAllCaps = false;
    private int dialogButtonsTxtSize = 16;
    private int dialogButtonsOrientation = LinearLayout.HORIZONTAL;
    // Button height in dp, used for both buttons whichever orientation is chosen.
    private int buttonsHeight = 48;

    private boolean dialogCancelable = true;
    // When true, a click on either button first calls dismissAllowingStateLoss and only then runs
    // that button's callback.
    private boolean dialogWithDismissAfterAction = true;
    // Compared by exact equality with Gravity.BOTTOM and Gravity.TOP. Any other value, including a
    // combination such as BOTTOM|CENTER_HORIZONTAL, gets the all-round corners, the 32dp narrower
    // width and the fade animation.
    private int dialogGravity = Gravity.BOTTOM;
    private boolean dialogWithAnimation = true;
    // A value of 0 (Color.TRANSPARENT) skips the call that sets the content background, so the
    // layout keeps its own background.
    private int dialogBackgroundColor = Color.WHITE;

    // Null until the dialog's show callback runs with a live binding.
    private Button positiveButton , negativeButton;

    // Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
    // fragment's view exists.
    private DialogContentBinding binding;

    public static FancyDialog newInstance() {
        return new FancyDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title, message, buttons, listeners and the custom view are only held in fields, so a
        // dialog recreated from saved state (rotation, process restore) would come back empty: it
        // closes itself instead.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater comes from the fragment's context rather than from the parameter.
        // attachToRoot is false because the dialog fragment places the returned root itself.
        binding = DialogContentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 16dp in pixels, added on top of the top and bottom system bar insets below.
        float densityPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // In DialogFragment the dialog is built while the layout inflater is obtained, before
        // onCreateView, so a dialog exists by this point.
        Window window = getDialog().getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, true);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());

        // Passing false for both asks for light-coloured status and navigation bar icons, as
        // suited to a dark bar background.
        windowInsetsController.setAppearanceLightStatusBars(false);
        windowInsetsController.setAppearanceLightNavigationBars(false);

        // The root is padded by the system bar insets plus 16dp at top and bottom. For example, a
        // 48px bottom inset at density 2 gives 48+32 = 80px. Returning CONSUMED stops child views
        // from applying the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBarsInsets.left, (int) (systemBarsInsets.top + densityPx), systemBarsInsets.right, (int) (systemBarsInsets.bottom + densityPx));

            return WindowInsetsCompat.CONSUMED;
        });

        // The binding is non-null here because onCreateView has just assigned it.
        addOnPrepareItems(getBinding());

        // The DialogFragment flag governs whether back press and touches outside the dialog cancel
        // it, which leads to onCancel.
        setCancelable(isDialogCancelable());

        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            Dialog dialog = getDialog();
            Window dialogWindow = getDialog().getWindow();

            // With the dim flag cleared, the content behind the dialog is not darkened.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // With the decor padding removed, the rounded background drawable and the computed
            // width reach the window edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            int backgroundDrawable;
            // The rounded corners are chosen to face away from the screen edge the dialog is
            // attached to. A bottom sheet rounds its top, a top sheet rounds its bottom, and
            // anything else rounds all four corners.
            if (getDialogGravity() == Gravity.BOTTOM) {
                backgroundDrawable = R.drawable.round_top_corners;
            } else if (getDialogGravity() == Gravity.TOP) {
                backgroundDrawable = R.drawable.round_bottom_corners;
            } else {
                backgroundDrawable = R.drawable.round_all_corners;
            }
            dialogWindow.setBackgroundDrawable(AppCompatResources.getDrawable(
                    dialog.getContext(),
                    backgroundDrawable
            ));

            // The current window attributes are copied so that only gravity and width change, and
            // every other attribute is kept.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.gravity = getDialogGravity();
            // Width is the full system display width for TOP and BOTTOM, and 32dp less otherwise.
            // For example, on a 1080px display at density 2.75, dpToPix(32) = 88, which gives
            // 992px, a 16dp margin per side when the dialog is centred.
            layoutParams.width = getDisplayWith() - dpToPix((getDialogGravity() == Gravity.BOTTOM || getDialogGravity() == Gravity.TOP) ? 0 : 32);

            dialogWindow.setAttributes(layoutParams);

            // The animation style follows the same three-way gravity choice as the background:
            // slide from the bottom, slide from the top, or fade.
            if (isDialogWithAnimation()) {
                if (getDialogGravity() == Gravity.BOTTOM) {
                    dialogWindow.getAttributes().windowAnimations = R.style.MaterialDialogBottomSlide;
                } else if (getDialogGravity() == Gravity.TOP) {
                    dialogWindow.getAttributes().windowAnimations = R.style.MaterialDialogTopSlide;
                } else {
                    dialogWindow.getAttributes().windowAnimations = R.style.MaterialDialogFadeAnim;
                }
            }

            // The button references and the caller's show listener are delayed until the window is
            // actually on screen, so getPositiveButton and getNegativeButton stay null before
            // then.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The binding can be null if the view was destroyed before the show event
                    // arrived. In that case the fields keep their earlier values and the show
                    // listener still runs.
                    if (binding != null) {
                        positiveButton = binding.dialogPositiveButton;
                        negativeButton = binding.dialogNegativeButton;
                    }

                    if (getDialogShowListener() != null) {
                        getDialogShowListener().onShow(FancyDialog.this);
                    }
                }
            });
        }
    }

    // If the manager is destroyed or its state is already saved, this returns silently and nothing
    // is shown, so no state-loss exception is thrown. The removal of an older fragment is executed
    // immediately so that it finishes before this one is added under the same tag. The second
    // executePendingTransactions makes the dialog attach synchronously.
    public void show(@NonNull FragmentManager fragmentManager) {
        if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentByTag(universalTag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        super.show(fragmentManager, universalTag);
        fragmentManager.executePendingTransactions();
    }

    @MainThread
    public void show(@NonNull FragmentManager manager, @Nullable OnShowListener onShowListener) {
        this.dialogShowListener = onShowListener;

        show(manager);
    }

    @MainThread
    public void show(@NonNull FragmentManager manager, @Nullable OnShowListener onShowListener, @Nullable OnDismissListener onDismissListener) {
        this.dialogShowListener = onShowListener;
        this.dialogDismissListener = onDismissListener;

        show(manager);
    }

    @Override
    public void dismiss() {
        // The isAdded guard makes a call on an instance that is not attached do nothing, and the
        // dismiss listener is not called in that case. When the fragment is attached, the listener
        // runs after the dismissal has been requested.
        if (isAdded()) {
            super.dismiss();

            if (getDialogDismissListener() != null) {
                getDialogDismissListener().onDismiss();
            }
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The guard and listener order are the same as in dismiss(). Both button handlers and
        // onCreate use this variant, so it can run even after the state has been saved.
        if (isAdded()) {
            super.dismissAllowingStateLoss();

            if (getDialogDismissListener() != null) {
                getDialogDismissListener().onDismiss();
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        // Back press and touch outside cancel the dialog without going through dismiss().
        if (getDialogDismissListener() != null) {
            getDialogDismissListener().onDismiss();
        }
    }

    // Each section is shown only when its value is non-empty or non-null; otherwise it is set to
    // GONE. This keeps hidden sections from leaving blank space, and the method can be run again
    // on the same binding.
    private void addOnPrepareItems(DialogContentBinding dialogContentBinding) {
        if (!TextUtils.isEmpty(getDialogTitle())) {
            // Both title and message are parsed as HTML, so tags in them are rendered. HTML treats
            // raw newlines as whitespace, so each \n is turned into a <br> first to keep the line
            // breaks.
            dialogContentBinding.dialogTitle.setText(Html.fromHtml(getDialogTitle().replace("\n", "<br>")));
            dialogContentBinding.dialogTitle.setTextColor(getDialogTitleTxtColor());
            dialogContentBinding.dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPix(getDialogTitleTxtSize()));
            dialogContentBinding.dialogTitle.setGravity(getDialogTitleTxtGravity());
            dialogContentBinding.dialogTitle.setAllCaps(isDialogTitleTxtAllCaps());
            // The icon appears only when the title gravity is exactly Gravity.START. With any
            // other gravity, or with no icon, the icon is hidden and the title gets a 24dp start
            // margin instead of 16dp.
            if ((getDialogIcon() != null) && (getDialogTitleTxtGravity() == Gravity.START)) {
                Drawable icon = DrawableCompat.wrap(getDialogIcon());
                DrawableCompat.setTint(icon, getDialogIconColor());
                dialogContentBinding.dialogIcon.setImageDrawable(icon);
                dialogContentBinding.dialogIcon.setVisibility(View.VISIBLE);
                // A weight of 1 makes the title take the space in the row that the icon leaves
                // free.
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        1
                );
                layoutParams.setMarginStart(dpToPix(16));
                layoutParams.setMarginEnd(dpToPix(24));
                dialogContentBinding.dialogTitle.setLayoutParams(layoutParams);
            } else {
                dialogContentBinding.dialogIcon.setVisibility(View.GONE);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        1
                );
                layoutParams.setMarginStart(dpToPix(24));
                layoutParams.setMarginEnd(dpToPix(24));
                dialogContentBinding.dialogTitle.setLayoutParams(layoutParams);
            }
            dialogContentBinding.dialogTitle.setVisibility(View.VISIBLE);
        } else {
            dialogContentBinding.dialogTitle.setVisibility(View.GONE);
            dialogContentBinding.dialogIcon.setVisibility(View.GONE);
        }

        // The message gets the same HTML and newline handling as the title. Its all-caps flag also
        // defaults to true.
        if (!TextUtils.isEmpty(getDialogMessage())) {
            dialogContentBinding.dialogMessage.setText(Html.fromHtml(getDialogMessage().replace("\n", "<br>")));
            dialogContentBinding.dialogMessage.setTextColor(getDialogMessageTxtColor());
            dialogContentBinding.dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPix(getDialogMessageTxtSize()));
            dialogContentBinding.dialogMessage.setGravity(getDialogMessageTxtGravity());
            dialogContentBinding.dialogMessage.setAllCaps(isDialogMessageTxtAllCaps());
            dialogContentBinding.dialogMessage.setVisibility(View.VISIBLE);
        } else {
            dialogContentBinding.dialogMessage.setVisibility(View.GONE);
        }

        //noinspection ConstantConditions
        dialogContentBinding.dialogCustomContainer.removeAllViews();
        // The container is emptied first, so adding the custom view again on a rebuilt view does
        // not stack a second copy.
        if (getDialogCustomView() != null) {
            // Android rejects adding a view that already has a parent. The custom view must
            // therefore be detached; onDestroyView removes it from the container so the same
            // instance can be added on the next show.
            dialogContentBinding.dialogCustomContainer.addView(getDialogCustomView());
            dialogContentBinding.dialogCustomParent.setPadding(dpToPix(getDialogCustomViewPadding()), 0, dpToPix(getDialogCustomViewPadding()), 0);
            dialogContentBinding.dialogCustomParent.setVisibility(View.VISIBLE);
        } else {
            dialogContentBinding.dialogCustomParent.setVisibility(View.GONE);
        }

        // A null or empty label hides the positive button and also skips setting its click
        // listener and styling.
        if (!TextUtils.isEmpty(getDialogPositiveButtonValue())) {
            dialogContentBinding.dialogPositiveButton.setText(getDialogPositiveButtonValue());
            dialogContentBinding.dialogPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dismissal is requested before the callback, so a dismiss listener set
                    // through show runs before this button's callback.
                    if (isDialogWithDismissAfterAction()) {
                        dismissAllowingStateLoss();
                    }

                    if (getDialogPositiveButtonCallback() != null) {
                        getDialogPositiveButtonCallback().onClick();
                    }
                }
            });
            dialogContentBinding.dialogPositiveButton.setTextColor(getDialogPositiveButtonTxtColor());
            dialogContentBinding.dialogPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPix(getDialogButtonsTxtSize()));
            dialogContentBinding.dialogPositiveButton.setAllCaps(isDialogButtonsTextAllCaps());
            // A background tint is used rather than a new background, so the button keeps the
            // shape of its layout background and only changes colour.
            dialogContentBinding.dialogPositiveButton.setBackgroundTintList(ColorStateList.valueOf(getDialogPositiveButtonBgColor()));

            RelativeLayout.LayoutParams layoutParams;
            // Any orientation value other than LinearLayout.HORIZONTAL is laid out as vertical.
            // Horizontal uses a wrap-content button pinned to the parent's end. Vertical uses a
            // full-width button at the top, with the negative button stacked below it.
            if (getDialogButtonsOrientation() == LinearLayout.HORIZONTAL) {
                layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        dpToPix(getButtonsHeight())
                );
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        dpToPix(getButtonsHeight())
                );
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            dialogContentBinding.dialogPositiveButton.setLayoutParams(layoutParams);

            dialogContentBinding.dialogPositiveButton.setVisibility(View.VISIBLE);
        } else {
            dialogContentBinding.dialogPositiveButton.setVisibility(View.GONE);
        }

        // The negative button is shown only when the positive one is visible, because both of its
        // layouts are anchored to the positive button's id.
        if ((!TextUtils.isEmpty(getDialogNegativeButtonValue())) && (dialogContentBinding.dialogPositiveButton.getVisibility() == View.VISIBLE)) {
            dialogContentBinding.dialogNegativeButton.setText(getDialogNegativeButtonValue());
            dialogContentBinding.dialogNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isDialogWithDismissAfterAction()) {
                        dismissAllowingStateLoss();
                    }

                    if (getDialogNegativeButtonCallback() != null) {
                        getDialogNegativeButtonCallback().onClick();
                    }
                }
            });
            dialogContentBinding.dialogNegativeButton.setTextColor(getDialogNegativeButtonTxtColor());
            dialogContentBinding.dialogNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPix(getDialogButtonsTxtSize()));
            dialogContentBinding.dialogNegativeButton.setAllCaps(isDialogButtonsTextAllCaps());

            RelativeLayout.LayoutParams layoutParams;
            if (getDialogButtonsOrientation() == LinearLayout.HORIZONTAL) {
                layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        dpToPix(getButtonsHeight())
                );
                // Sits immediately before the positive button in reading order, separated by a
                // 16dp gap.
                layoutParams.addRule(RelativeLayout.START_OF, dialogContentBinding.dialogPositiveButton.getId());
                layoutParams.setMarginEnd(dpToPix(16));
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        dpToPix(getButtonsHeight())
                );
                // Sits below the positive button with an 8dp gap, taking the same full width and
                // height.
                layoutParams.addRule(RelativeLayout.BELOW, dialogContentBinding.dialogPositiveButton.getId());
                layoutParams.topMargin = dpToPix(8);
            }
            dialogContentBinding.dialogNegativeButton.setLayoutParams(layoutParams);

            dialogContentBinding.dialogNegativeButton.setVisibility(View.VISIBLE);
        } else {
            dialogContentBinding.dialogNegativeButton.setVisibility(View.GONE);
        }

        // Reads the field directly. Any non-zero colour replaces the content background, and 0
        // leaves it as the layout defines it.
        if (dialogBackgroundColor != 0) {
            dialogContentBinding.dialogParent.setBackgroundColor(dialogBackgroundColor);
        }
    }

    // The setters only store values, which are read when the view is created. Calls made after the
    // dialog is on screen change nothing until the view is created again.
    public void withTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void withTitleTxtSize(int dialogTitleTxtSize) {
        this.dialogTitleTxtSize = dialogTitleTxtSize;
    }

    public void withTitleTxtColor(int dialogTitleTxtColor) {
        this.dialogTitleTxtColor = dialogTitleTxtColor;
    }

    public void withTitleTxtGravity(int dialogTitleTxtGravity) {
        this.dialogTitleTxtGravity = dialogTitleTxtGravity;
    }

    public void withTitleTxtAllCaps(boolean dialogTitleTxtAllCaps) {
        this.dialogTitleTxtAllCaps = dialogTitleTxtAllCaps;
    }

    public void withIcon(Drawable dialogIcon) {
        this.dialogIcon = dialogIcon;
    }

    public void withIconColor(int dialogIconColor) {
        this.dialogIconColor = dialogIconColor;
    }

    public void withMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public void withMessageTxtSize(int dialogMessageTxtSize) {
        this.dialogMessageTxtSize = dialogMessageTxtSize;
    }

    public void withMessageTxtColor(int dialogMessageTxtColor) {
        this.dialogMessageTxtColor = dialogMessageTxtColor;
    }

    public void withMessageTxtGravity(int dialogMessageTxtGravity) {
        this.dialogMessageTxtGravity = dialogMessageTxtGravity;
    }

    public void withMessageTxtAllCaps(boolean dialogMessageTxtAllCaps) {
        this.dialogMessageTxtAllCaps = dialogMessageTxtAllCaps;
    }

    // This overload leaves the padding as it was, 24dp unless an earlier call changed it.
    public void withView(View dialogCustomView) {
        this.dialogCustomView = dialogCustomView;
    }

    public void withView(View dialogCustomView, int dialogCustomViewPadding) {
        this.dialogCustomView = dialogCustomView;
        this.dialogCustomViewPadding = dialogCustomViewPadding;
    }

    // The label and callback are stored together. A non-empty label with a null callback gives a
    // button that can only dismiss.
    public void withPositiveButton(String positiveButtonValue, OnButtonClickListener buttonCallback) {
        this.dialogPositiveButtonValue = positiveButtonValue;
        this.dialogPositiveButtonCallback = buttonCallback;
    }

    public void withPositiveButtonTxtColor(int dialogPositiveButtonTxtColor) {
        this.dialogPositiveButtonTxtColor = dialogPositiveButtonTxtColor;
    }

    public void withPositiveButtonBgColor(int dialogPositiveButtonBgColor) {
        this.dialogPositiveButtonBgColor = dialogPositiveButtonBgColor;
    }

    public void withNegativeButton(String negativeButtonValue, OnButtonClickListener buttonCallback) {
        this.dialogNegativeButtonValue = negativeButtonValue;
        this.dialogNegativeButtonCallback = buttonCallback;
    }

    public void withNegativeButtonTxtColor(int dialogNegativeButtonTxtColor) {
        this.dialogNegativeButtonTxtColor = dialogNegativeButtonTxtColor;
    }

    public void withButtonsTextAllCaps(boolean dialogButtonsTextAllCaps) {
        this.dialogButtonsTextAllCaps = dialogButtonsTextAllCaps;
    }

    public void withButtonsTxtSize(int dialogButtonsTxtSize) {
        this.dialogButtonsTxtSize = dialogButtonsTxtSize;
    }

    // Expects LinearLayout.HORIZONTAL or LinearLayout.VERTICAL. Any other value is handled as
    // vertical.
    public void withButtonsOrientation(int dialogButtonsOrientation) {
        this.dialogButtonsOrientation = dialogButtonsOrientation;
    }

    public void withButtonsHeight(int buttonsHeight) {
        this.buttonsHeight = buttonsHeight;
    }

    public void withCancelable(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
    }

    public void withDismissAfterAction(boolean dialogWithDismissAfterAction) {
        this.dialogWithDismissAfterAction = dialogWithDismissAfterAction;
    }

    // Expects a single Gravity constant. Only exact BOTTOM and TOP get the edge-attached width,
    // shape and slide animation.
    public void withGravity(int dialogGravity) {
        this.dialogGravity = dialogGravity;
    }

    public void withAnimation(boolean dialogWithAnimation) {
        this.dialogWithAnimation = dialogWithAnimation;
    }

    public void withBackgroundColor(int dialogBackgroundColor) {
        this.dialogBackgroundColor = dialogBackgroundColor;
    }

    // Null before onCreateView and after onDestroyView. Callers that touch views must check it for
    // null.
    @Nullable
    public DialogContentBinding getBinding() {
        return binding;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public int getDialogTitleTxtSize() {
        return dialogTitleTxtSize;
    }

    public int getDialogTitleTxtColor() {
        return dialogTitleTxtColor;
    }

    public int getDialogTitleTxtGravity() {
        return dialogTitleTxtGravity;
    }

    public boolean isDialogTitleTxtAllCaps() {
        return dialogTitleTxtAllCaps;
    }

    @Nullable
    public Drawable getDialogIcon() {
        return dialogIcon;
    }

    public int getDialogIconColor() {
        return dialogIconColor;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public int getDialogMessageTxtSize() {
        return dialogMessageTxtSize;
    }

    public int getDialogMessageTxtColor() {
        return dialogMessageTxtColor;
    }

    public int getDialogMessageTxtGravity() {
        return dialogMessageTxtGravity;
    }

    public boolean isDialogMessageTxtAllCaps() {
        return dialogMessageTxtAllCaps;
    }

    @Nullable
    public View getDialogCustomView() {
        return dialogCustomView;
    }

    public int getDialogCustomViewPadding() {
        return dialogCustomViewPadding;
    }

    @Nullable
    public String getDialogPositiveButtonValue() {
        return dialogPositiveButtonValue;
    }

    @Nullable
    public OnButtonClickListener getDialogPositiveButtonCallback() {
        return dialogPositiveButtonCallback;
    }

    public int getDialogPositiveButtonTxtColor() {
        return dialogPositiveButtonTxtColor;
    }

    public int getDialogPositiveButtonBgColor() {
        return dialogPositiveButtonBgColor;
    }

    @Nullable
    public String getDialogNegativeButtonValue() {
        return dialogNegativeButtonValue;
    }

    @Nullable
    public OnButtonClickListener getDialogNegativeButtonCallback() {
        return dialogNegativeButtonCallback;
    }

    public int getDialogNegativeButtonTxtColor() {
        return dialogNegativeButtonTxtColor;
    }

    public boolean isDialogButtonsTextAllCaps() {
        return dialogButtonsTextAllCaps;
    }

    public int getDialogButtonsTxtSize() {
        return dialogButtonsTxtSize;
    }

    public int getDialogButtonsOrientation() {
        return dialogButtonsOrientation;
    }

    public int getButtonsHeight() {
        return buttonsHeight;
    }

    public boolean isDialogCancelable() {
        return dialogCancelable;
    }

    public boolean isDialogWithDismissAfterAction() {
        return dialogWithDismissAfterAction;
    }

    public int getDialogGravity() {
        return dialogGravity;
    }

    public boolean isDialogWithAnimation() {
        return dialogWithAnimation;
    }

    @Nullable
    public OnShowListener getDialogShowListener() {
        return dialogShowListener;
    }

    @Nullable
    public OnDismissListener getDialogDismissListener() {
        return dialogDismissListener;
    }

    // Filled in by the dialog's show callback, so it returns null if called before the dialog has
    // appeared.
    @Nullable
    public Button getPositiveButton() {
        return positiveButton;
    }

    @Nullable
    public Button getNegativeButton() {
        return negativeButton;
    }

    // Receives this dialog once its window has been shown, which is the point at which the button
    // getters return views.
    public interface OnShowListener {

        void onShow(FancyDialog fancyDialog);

    }

    // Called from dismiss, from dismissAllowingStateLoss and from cancellation. It receives no
    // reason, so the caller cannot tell which of these led to it.
    public interface OnDismissListener {

        void onDismiss();

    }

    // Called after the click's optional dismissal, on the thread that delivers view clicks.
    public interface OnButtonClickListener {

        void onClick();

    }

    // Takes the width in pixels of the system display metrics, not the measured width of this
    // window or activity.
    private int getDisplayWith() {
        return (int) ((float) Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    // Uses system display density and adds 0.5 before truncating, so the result is rounded to the
    // nearest pixel. For example, 16dp at density 2.625 gives 42.0+0.5 = 42.5, truncated to 42.
    private int dpToPix(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((float) dp * scale + 0.5F);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //noinspection ConstantConditions
        if (binding != null) {
            // The views are removed so the custom view, which the field still holds, has no parent
            // when it is added to a new container. The binding is then set to null so the
            // destroyed view tree is no longer held.
            binding.dialogCustomContainer.removeAllViews();
            binding = null;
        }
    }

}
