/*
 * Edits a single profile text value and returns it to the screen that opened it. getOpenScreen
 * passes one of the TYPE_ constants, onBundle reads it into type, and addOnInit uses it for the
 * hint and toolbar title. Confirming non-empty text sets RESULT_OK with the value under
 * EXTRA_INPUT_VALUE and finishes. Hiding the keyboard also closes the screen, without a result.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peltania.R;
import com.peltania.databinding.ProfileInputScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;

import java.util.Objects;

public class ProfileInputScreen extends BaseScreen<ProfileInputScreenBinding, BaseViewModel> {

    /**
     * Builds the launch intent instead of starting it, so callers can pass it to
     * startActivityForResult and receive the entered value.
     */
    public static Intent getOpenScreen(String inputType) {
        Intent intent = new Intent(getIntentContext(), ProfileInputScreen.class);
        intent.putExtra("EXTRA_INPUT_TYPE", inputType);
        return intent;
    }

    /**
     * These values travel as EXTRA_INPUT_TYPE and are matched in addOnInit. Any other value leaves
     * the hint and title unset.
     */
    public static final String TYPE_EMAIL = "TYPE_EMAIL";
    public static final String TYPE_USER_NAME = "TYPE_USER_NAME";
    public static final String TYPE_FIRST_NAME = "TYPE_FIRST_NAME";
    public static final String TYPE_LAST_NAME = "TYPE_LAST_NAME";

    private String type;

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getString("EXTRA_INPUT_TYPE");
        }
    }

    @Override
    protected ProfileInputScreenBinding getView(LayoutInflater inflater) {
        return ProfileInputScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ProfileInputScreenBinding binding, BaseViewModel viewModel) {
        addOnInit(binding);
        addValidateAction(binding);
    }

    private void addOnInit(ProfileInputScreenBinding binding) {
        binding.inputValue.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // type must already be set here, because a switch on a null String throws
        // NullPointerException. The screen therefore has to be launched with an intent from
        // getOpenScreen.
        switch (type) {
            case TYPE_USER_NAME:
                binding.inputLayout.setHint(getString(R.string.sign_up_username));
                addActionBar(binding.toolbarApp.toolbar, getString(R.string.sign_up_username));
                break;
            case TYPE_FIRST_NAME:
                binding.inputLayout.setHint(getString(R.string.sign_up_first_name));
                addActionBar(binding.toolbarApp.toolbar, getString(R.string.sign_up_first_name));
                break;
            case TYPE_LAST_NAME:
                binding.inputLayout.setHint(getString(R.string.sign_up_last_name));
                addActionBar(binding.toolbarApp.toolbar, getString(R.string.sign_up_last_name));
                break;
            case TYPE_EMAIL:
                binding.inputLayout.setHint(getString(R.string.sign_up_valid_email));
                addActionBar(binding.toolbarApp.toolbar, getString(R.string.sign_up_valid_email));
                break;
        }

        // After a 400 ms delay the field takes focus and the keyboard opens. The listener
        // registered afterwards finishes the screen when the keyboard height drops to 0, so
        // dismissing the keyboard acts as cancel and the caller never sees RESULT_OK.
        new Handler().postDelayed(() -> {
            binding.inputValue.requestFocus();
            KeyboardUtils.showSoftInput(binding.inputValue);
            KeyboardUtils.registerSoftInputChangedListener(getWindow(), height -> {
                if (height == 0) {
                    finish();
                }
            });
        }, 400);
    }

    private void addValidateAction(ProfileInputScreenBinding binding) {
        binding.buttonValidate.setOnClickListener(view -> {
            // The text is sent untrimmed, so input of only spaces passes this check. The general
            // screen trims values when it saves.
            if (!TextUtils.isEmpty(Objects.requireNonNull(binding.inputValue.getText()).toString())) {
                // The launch intent is reused as the result, so it carries EXTRA_INPUT_TYPE back
                // along with EXTRA_INPUT_VALUE.
                Intent intent = getIntent();
                intent.putExtra("EXTRA_INPUT_VALUE", Objects.requireNonNull(binding.inputValue.getText()).toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Empty input leaves like a back press, without setting a result, and the caller's
                // RESULT_OK check then ignores it.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }
}
