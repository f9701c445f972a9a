/*
 * Shows a bottom sheet that asks the user to confirm deleting one session. The session is passed
 * in as JSON in the fragment arguments and rebuilt in onCreate. setupDialog inflates the layout,
 * binds the two buttons and tints the rounded background, then sets the sheet's peek height to the
 * content height after the first layout pass. Validate starts a SessionDeleteObserver for the
 * session's id; whichever way it ends, a SessionDeleted event carrying the session is posted on
 * the app bus and the sheet is dismissed. Back only dismisses the sheet.
 */
package com.peltania.gui.fragments.session.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.gui.screens.main.MainScreen;
import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.local.SessionDeleted;
import com.peltania.logic.observers.api.SessionDeleteObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 *  We allow user to delete one of their launched trainings by displaying a bottom sheet containing
 *  two buttons (back and validate)
*/
public class SessionDeleteFragment extends BottomSheetDialogFragment {

    /** ATTRIBUTES **/
    @BindView(R.id.button_validate) AppCompatButton buttonValidate;
    @BindView(R.id.button_back) AppCompatButton buttonBack;
    /**
     * Rebuilt from the EXTRA_SESSION argument in onCreate, so it is null until then and stays null
     * if the fragment has no arguments; the validate click reads its id.
     */
    private Session session;

    /** CREATION **/
    public static SessionDeleteFragment newInstance(Session session) {
        final Bundle bundle = new Bundle();
        // The session travels as a JSON string under EXTRA_SESSION, and getBundleExtra parses it
        // back under the same key, so both places must use the same key.
        bundle.putString("EXTRA_SESSION", AppGson.getInstance().objectToJson(session));

        final SessionDeleteFragment sessionDeleteFragment = new SessionDeleteFragment();
        // A fragment re-created by the system goes through the empty public constructor and keeps
        // its arguments, so the session is passed through the Bundle rather than a constructor
        // parameter.
        sessionDeleteFragment.setArguments(bundle);
        return sessionDeleteFragment;
    }

    public SessionDeleteFragment() {}

    /** LIFE-CYCLE **/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet theme must be set before the dialog is built, which is why it is set here and
        // not in setupDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogSheetTheme);
        getBundleExtra();
    }

    /** INIT **/
    @Override
    public void setupDialog(Dialog dialog, int style) {
        final View parent = View.inflate(getContext(), R.layout.session_delete_fragment, null);
        // Binding must come before addValidateAction and addBackAction, which read the bound
        // button fields; without it those fields are null.
        ButterKnife.bind(this, parent);

        addValidateAction();
        addBackAction();

        // The drawable is wrapped before tinting so that DrawableCompat can apply the tint on
        // every API level.
        final Drawable backgroundWrapped = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.dialog_sheet_round_background));
        DrawableCompat.setTint(backgroundWrapped, ColorUtils.getColor(R.color.general_dialogs_background));
        parent.findViewById(R.id.dialog_parent).setBackground(backgroundWrapped);

        dialog.setContentView(parent);

        /** ASSIGN PEEK HEIGHT **/
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the peek height is set once
                // from the first measured height and not again on later layouts.
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The inflated view's parent is the sheet container inside a CoordinatorLayout,
                // and its layout params carry the sheet's behavior.
                final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) parent.getParent()).getLayoutParams();
                final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

                // A peek height equal to the content height makes the collapsed state show the
                // whole sheet.
                if( behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) behavior).setPeekHeight(parent.getHeight());
                }
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The fragment is added with commitAllowingStateLoss, so it can still be shown after the
        // host has saved its state; any exception from the transaction is reported to
        // AppExceptionManager instead of being thrown.
        try {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception exception) {
            AppExceptionManager.getInstance().sendException(exception);
        }
    }

    /** HELPERS **/
    private void getBundleExtra() {
        final Bundle bundle = getArguments();
        if(bundle != null) {
            final String sessionFiltered = bundle.getString("EXTRA_SESSION");
            // Gson returns null for a null string, so a missing key leaves session null.
            session = AppGson.getInstance().getGson().fromJson(sessionFiltered, Session.class);
        }
    }

    private void addValidateAction() {
        getButtonValidate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The observer is started with the session's id, so getSession() must be non-null
                // here; this holds when the fragment was made through newInstance.
                new SessionDeleteObserver(getSession().getId(), new UserInterfaceCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Success and failure both post SessionDeleted and close the sheet: the
                        // request has no body, so a delete that succeeded arrives in onFailure.
                        AppBusProvider.getInstance().postObject(new SessionDeleted(getSession()));
                        dismissAllowingStateLoss();
                        // Outside MainScreen the host is assumed to be a screen about the deleted
                        // session, so it is closed as well; this is skipped when the fragment is
                        // no longer attached.
                        if(getActivity() != null && !(getActivity() instanceof MainScreen)) {
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Same steps as onSuccess, so listeners of SessionDeleted get the event
                        // however the request ends.
                        AppBusProvider.getInstance().postObject(new SessionDeleted(getSession()));
                        dismissAllowingStateLoss();
                        if(getActivity() != null && !(getActivity() instanceof MainScreen)) {
                            getActivity().onBackPressed();
                        }
                    }

                    // Loading start and end are ignored, and the sheet shows no progress state
                    // while the request runs.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadDone() {

                    }
                }).startObserver();
            }
        });
    }

    private void addBackAction() {
        // Back closes the sheet without starting any request or posting any event.
        getButtonBack().setOnClickListener(view -> dismissAllowingStateLoss());
    }

    /** GETTERS **/
    private AppCompatButton getButtonValidate() {
        return buttonValidate;
    }
    private AppCompatButton getButtonBack() {
        return buttonBack;
    }
    private Session getSession() {
        return session;
    }

}
