/*
 * Lets the logged-in user keep or delete their account. The keep button just closes the screen.
 * The delete button opens a confirmation bottom dialog, and confirming it sends a delete request
 * for the logged-in user's id. GlobalUser signs the user out only when that request succeeds, and
 * a failure is shown as an error while the screen stays open.
 */
package com.peltania.gui.screens.profile.additional.delete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.observers.api.UserDeleteObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.brasator.fancydialogslib.FancyBottomDialog;

public class ProfileDeleteScreen extends BaseScreen {

//    Views

    @BindView(R.id.button_keep)
    AppCompatButton buttonKeep;

    @BindView(R.id.button_delete)
    AppCompatButton buttonDelete;

//    Init
    public static void openScreen(AppCompatActivity activity)
    {
        // A null activity is ignored, so nothing is started.
        if (activity != null)
        {
            Intent intent = new Intent(activity, ProfileDeleteScreen.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_delete_screen);

        // Binding must follow setContentView so that buttonKeep and buttonDelete exist before the
        // listeners below are attached to them.
        ButterKnife.bind(this);

        addInitActionBar();
        addKeepAction(buttonKeep);
        addDeleteAction(buttonDelete);

        // The delete button is given the un-fill selector background after binding, which styles
        // it differently from the keep button.
        buttonDelete.setBackgroundResource(R.drawable.general_button_un_fill_selector);
    }

//    Action bar
    private void addInitActionBar()
    {
        setActionBar(findViewById(R.id.toolbar), "", true);
    }

//    Actions
    private void addKeepAction(AppCompatButton button)
    {
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
    }

    private void addDeleteAction(AppCompatButton button)
    {
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                deleteAccount();
            }
        });
    }

    /**
     * Nothing is deleted here directly. Only the dialog's positive button starts the request, so
     * the cancel button and leaving the dialog unanswered both keep the account.
     */
    public void deleteAccount()
    {
        FancyBottomDialog fancyBottomDialog = FancyBottomDialog.newInstance(AppApplication.getCompactActivity());
        fancyBottomDialog.setTitle(AppApplication.getContext().getString(R.string.profile_delete));
        fancyBottomDialog.setMessage(AppApplication.getContext().getString(R.string.profile_delete_confirmation));

        fancyBottomDialog.setPositiveButton(AppApplication.getContext().getString(R.string.button_ok), new FancyBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(View view)
            {
                // The id is read when OK is pressed, not when the screen opens, so it is the user
                // who is logged in at confirmation time.
                new UserDeleteObserver(GlobalUser.getInstance().getLoggedUser().getId(), new UserInterfaceCallback<Void>()
                {
                    // Both load callbacks are empty, so no progress indicator appears while the
                    // delete request runs.
                    @Override
                    public void onLoadStart()
                    {

                    }

                    @Override
                    public void onLoadDone()
                    {

                    }

                    @Override
                    public void onSuccess(Void obj)
                    {
                        // The user is signed out only when the delete request succeeds; a failed
                        // deletion is reported and the session is kept.
                        GlobalUser.getInstance().signOut();
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        // The error is shown through this screen, and the user stays signed in.
                        onShowError(e);
                    }
                }).startObserver();
            }
        });

        fancyBottomDialog.setNegativeButton(AppApplication.getContext().getString(R.string.button_cancel), new FancyBottomDialog.OnNegativeClickListener() {
            @Override
            public void onClick(View view)
            {

            }
        });

        // Because the dialog cannot be cancelled, it closes only through one of its two buttons.
        fancyBottomDialog.setIsCancelable(false);
        AppDialogs.getInstance().addStandardStyle(fancyBottomDialog);
        // The dialog is shown on the current top activity's fragment manager, cast to
        // AppCompatActivity, rather than on this screen's own manager.
        fancyBottomDialog.show(((AppCompatActivity)ActivityUtils.getTopActivity()).getSupportFragmentManager(), fancyBottomDialog.getTag());
    }

//    BundleBase
    @Override
    public void onBundle(Bundle bundle) {

    }
}
