/*
 * Asks the user for one text value and returns it to the calling activity. The caller passes an
 * input type through getOpenScreen, onBundle stores it, and addOnInit picks the matching hint and
 * toolbar title. After a short delay the field takes focus and the keyboard opens, and the
 * validate button returns the typed text as EXTRA_INPUT_VALUE with RESULT_OK.
 */
package com.peltania.gui.screens.profile.additional.general.input;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileGeneralInputScreen extends BaseScreen {

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.input_layout)
    TextInputLayout inputLayout;
    @BindView(R.id.input_value)
    TextInputEditText inputValue;
    @BindView(R.id.button_validate)
    AppCompatButton buttonValidate;

    /**
     * One of TYPE_FIRST_NAME, TYPE_LAST_NAME, TYPE_USER_NAME or TYPE_EMAIL gives a labelled
     * screen; addOnInit reads this field, so it must be set before onCreate reaches that call.
     */
    private String type;

    /**
     * Starts without an input type, so type stays null and the hint and title stay unset; use
     * getOpenScreen instead.
     */
    public static void openScreen(AppCompatActivity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ProfileGeneralInputScreen.class));
        }
    }

    public static Intent getOpenScreen(AppCompatActivity activity, String type) {
        Intent intent = new Intent(activity, ProfileGeneralInputScreen.class);
        intent.putExtra("EXTRA_INPUT_TYPE", type);
        return intent;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // With no bundle, type keeps its previous value, which is null on a fresh instance.
        if (bundle != null) {
            type = bundle.getString("EXTRA_INPUT_TYPE");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_general_input_screen);
        ButterKnife.bind(this);

        addInitActionBar();
        addOnInit();
        addValidateAction(buttonValidate);
    }

    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    private void addOnInit() {
        // The keyboard shows a Done action; no editor action listener is set here, so pressing
        // Done does not trigger the validate button.
        inputValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A missing or unknown type leaves the hint and title unset.
        switch (type == null ? "" : type) {
            case "TYPE_FIRST_NAME":
                inputLayout.setHint(StringUtils.getString(R.string.sign_up_first_name));
                toolbarTitle.setText(StringUtils.getString(R.string.sign_up_first_name));
                break;
            case "TYPE_LAST_NAME":
                inputLayout.setHint(StringUtils.getString(R.string.sign_up_last_name));
                toolbarTitle.setText(StringUtils.getString(R.string.sign_up_last_name));
                break;
            case "TYPE_USER_NAME":
                inputLayout.setHint(StringUtils.getString(R.string.sign_up_username));
                toolbarTitle.setText(StringUtils.getString(R.string.sign_up_username));
                break;
            case "TYPE_EMAIL":
                inputLayout.setHint(StringUtils.getString(R.string.sign_up_valid_email));
                toolbarTitle.setText(StringUtils.getString(R.string.sign_up_valid_email));
                break;
        }
        // The Handler is created on the main thread in onCreate, so after 400 ms the runnable
        // focuses the field and opens the soft keyboard on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputValue.requestFocus();
                KeyboardUtils.showSoftInput(inputValue);
            }
        }, 400);
    }

    private void addValidateAction(AppCompatButton buttonValidate) {
        buttonValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launching intent is reused, so EXTRA_INPUT_TYPE comes back with the value
                // and lets the caller see which type was edited.
                Intent intent = getIntent();
                // The text is returned exactly as typed, with no trimming or checks, so an empty
                // field returns an empty string.
                intent.putExtra("EXTRA_INPUT_VALUE", inputValue.getText().toString());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }
}
