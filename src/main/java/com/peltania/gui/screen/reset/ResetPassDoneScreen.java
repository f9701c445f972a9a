/*
 * Confirms a password reset request and sends the user back to sign in. getOpenIntent carries the
 * email as an extra, onBundle reads it, and onScreenReady puts it into the message and passes it
 * on to SignInScreen. A back callback registered in onPostCreate swallows back presses, so the
 * login button is the way off this screen.
 */
package com.peltania.gui.screen.reset;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.ResetPassDoneScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.screen.signin.SignInScreen;
import com.peltania.utils.bridge.ActivityBridge;

import java.util.Locale;

public class ResetPassDoneScreen extends BaseScreen<ResetPassDoneScreenBinding, BaseViewModel> {

    private String email;

    /**
     * Returns the intent instead of starting it, and ResetPassScreen starts it.
     */
    public static Intent getOpenIntent(String email ) {
        Intent intent = new Intent(getIntentContext(), ResetPassDoneScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_EMAIL", email)
                .build()
                .get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if ( bundle != null ) {
            email = bundle.getString("EXTRA_EMAIL");
        }
    }

    @Override
    protected ResetPassDoneScreenBinding getView(LayoutInflater inflater) {
        return ResetPassDoneScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel( owner );
    }

    @Override
    protected void onScreenReady(ResetPassDoneScreenBinding binding, BaseViewModel model) {

        // The sign_up_success_email resource is used as a format string with the email as its one
        // argument. If the extra was absent, email is null here.
        String html = String.format( Locale.getDefault(), getString(R.string.sign_up_success_email), email );

        binding.email.setText( html );

        binding.itemLogin.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), SignInScreen.class);
            // CLEAR_TOP finishes any activities above an existing SignInScreen in the task. The
            // email extra lets that screen get the address, and finish removes this screen from
            // the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXTRA_EMAIL", email);
            startActivity(intent);
            finish();
        });

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // An enabled callback with an empty handler consumes every back press. Because it is
        // registered with this screen as its lifecycle owner, it is removed when the screen is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Do Nothing ! keep this
            }
        });

    }

}
