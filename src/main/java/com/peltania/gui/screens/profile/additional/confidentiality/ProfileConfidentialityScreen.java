/*
 * Lets the logged-in user pick one of three profile confidentiality levels and save it to the
 * server. onCreate binds the views, then reads the stored level from GlobalUser to check and tint
 * the matching radio button. Click listeners on the three buttons keep only one checked and
 * highlighted. The validate button reads the checked button, writes its level onto the user and
 * sends an update request. On success the returned user replaces the global logged-in user and the
 * screen closes.
 */
package com.peltania.gui.screens.profile.additional.confidentiality;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.server.ConfidentialityType;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.observers.api.UpdateUserObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.connection.AppConnectionCheck;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class ProfileConfidentialityScreen extends BaseScreen {

//    Views

    @BindView(R.id.button_validate)
    AppCompatButton buttonValidate;

//    Init
    public static void openScreen(AppCompatActivity activity)
    {
        // A null activity is ignored, so callers need no check of their own.
        if (activity != null)
        {
            Intent intent = new Intent(activity, ProfileConfidentialityScreen.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_confidentiality_screen);

        // Binding must happen after setContentView, because buttonValidate is looked up in the
        // inflated layout; getButtonValidate would return null without it.
        ButterKnife.bind(this);

        addInitActionBar();
        // The same logged-in user object is passed to both setup steps, so the validate listener
        // later changes the object that supplied the initial selection.
        addConfidentiality(GlobalUser.getInstance().getLoggedUser());
        addValidateAction(GlobalUser.getInstance().getLoggedUser(), getButtonValidate());

    }

//    Action bar
    private void addInitActionBar()
    {
        setActionBar(findViewById(R.id.toolbar), "", true);
    }

//    Actions
    private void addConfidentiality(FootbarUser user)
    {
        // The three buttons are looked up here and captured by the listeners below, instead of
        // being bound fields.
        MaterialRadioButton confidentialityPublic = findViewById(R.id.confidentiality_public);
        MaterialRadioButton confidentialityPrivate = findViewById(R.id.confidentiality_private);
        MaterialRadioButton confidentialitySecret = findViewById(R.id.confidentiality_secret);

        // The click itself checks the tapped button, so each listener only has to uncheck the
        // other two and move the accent tint to the tapped one. This keeps at most one button
        // checked and highlighted.
        confidentialityPublic.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                confidentialityPrivate.setChecked(false);
                confidentialitySecret.setChecked(false);
                confidentialityPublic.setButtonTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
                // The buttons that are not selected get this fixed hex tint, while the selected
                // one gets the general_accent_color resource.
                confidentialityPrivate.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
                confidentialitySecret.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            }
        });

        confidentialityPrivate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                confidentialityPublic.setChecked(false);
                confidentialitySecret.setChecked(false);
                confidentialityPublic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
                confidentialityPrivate.setButtonTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
                confidentialitySecret.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            }
        });

        confidentialitySecret.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                confidentialityPublic.setChecked(false);
                confidentialityPrivate.setChecked(false);
                confidentialityPublic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
                confidentialityPrivate.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
                confidentialitySecret.setButtonTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            }
        });

        // The stored value is compared with the enum constant names. For example, a stored "pri"
        // checks and accents only the private button.
        if (user.getProfileConfidentiality().equals(ConfidentialityType.pub.name()))
        {
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialityPublic.setChecked(true);
            confidentialityPrivate.setChecked(false);
            confidentialitySecret.setChecked(false);
        }
        else if (user.getProfileConfidentiality().equals(ConfidentialityType.pri.name()))
        {
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialityPublic.setChecked(false);
            confidentialityPrivate.setChecked(true);
            confidentialitySecret.setChecked(false);
        }
        else if (user.getProfileConfidentiality().equals(ConfidentialityType.sec.name()))
        {
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));
            confidentialityPublic.setChecked(false);
            confidentialityPrivate.setChecked(false);
            confidentialitySecret.setChecked(true);
        }
        else
        {
            // A stored value that matches none of the three names leaves every button unchecked
            // and with the inactive tint, until the user taps one.
            confidentialityPublic.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialityPrivate.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialitySecret.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#656973")));
            confidentialityPublic.setChecked(false);
            confidentialityPrivate.setChecked(false);
            confidentialitySecret.setChecked(false);
        }
    }

    /**
     * The selection is read from the views when the button is clicked, not when the screen is set
     * up, so taps made after onCreate are saved.
     */
    private void addValidateAction(FootbarUser user, AppCompatButton button)
    {
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // If the connection check fails, the click does nothing: the user is not changed
                // and no request is sent.
                if (AppConnectionCheck.getInstance().hasConnection(false))
                {
                    MaterialRadioButton confidentialityPublic = findViewById(R.id.confidentiality_public);
                    MaterialRadioButton confidentialityPrivate = findViewById(R.id.confidentiality_private);
                    MaterialRadioButton confidentialitySecret = findViewById(R.id.confidentiality_secret);

                    // This stays empty when no button is checked, which can happen after the
                    // unmatched-value case above. The empty string is then stored and sent.
                    String confidentiality = "";
                    if (confidentialityPublic.isChecked())
                        confidentiality = ConfidentialityType.pub.name();
                    else if (confidentialityPrivate.isChecked())
                        confidentiality = ConfidentialityType.pri.name();
                    else if (confidentialitySecret.isChecked())
                        confidentiality = ConfidentialityType.sec.name();

                    // The level is set on the user object before the request runs, so that object
                    // carries the new value even if the update fails.
                    user.setProfileConfidentiality(confidentiality);
                    onUpdateUserProcess(user);
                }
            }
        });
    }

//    Javas rest observers
    private void onUpdateUserProcess(FootbarUser user)
    {
        // The progress indicator runs between onLoadStart and onLoadDone. Failure shows the error
        // and leaves the screen open so the user can retry.
        UpdateUserObserver updateUserObserver = new UpdateUserObserver(user, new UserInterfaceCallback<FootbarUser>()
        {
            @Override
            public void onLoadStart()
            {
                onShowProgressLoad("");
            }

            @Override
            public void onLoadDone()
            {
                onHideProgressLoad();
            }

            @Override
            public void onSuccess(FootbarUser obj)
            {
                // The server's returned user becomes the global logged-in user, so other screens
                // read the confirmed confidentiality rather than the locally edited object.
                GlobalUser.getInstance().setLoggedUser(obj);
                onBackPressed();
            }

            @Override
            public void onFailure(Throwable e)
            {
                onShowError(e);
            }
        });
        // The activity is passed to startObserver, which the observer receives as its host.
        updateUserObserver.startObserver(this);
    }

//    Getters
    private AppCompatButton getButtonValidate()
    {return buttonValidate;}

//    BundleBase
    @Override
    public void onBundle(Bundle bundle) {

    }
}
