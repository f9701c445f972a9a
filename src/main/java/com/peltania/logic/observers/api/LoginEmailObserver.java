/*
 * Logs in with email credentials and then loads the logged-in user, delivering that user to a UI
 * callback. The login observable is chained with flatMap: the login response is stored globally
 * and a getUser request follows, so the listener receives a FootbarUser rather than the login
 * response. An error from either request ends the chain and reaches the failure path.
 */
package com.peltania.logic.observers.api;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.LoginResponse;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginEmailObserver extends BaseObserver<FootbarUser> {
    private final UserInterfaceCallback<FootbarUser> listener;

    public LoginEmailObserver(LoginPostEmail loginPost, UserInterfaceCallback<FootbarUser> listener) {
        // If login fails, flatMap never runs, nothing is stored in GlobalUser, and the error
        // passes down the chain unchanged.
        super(NetworkManager.getInstance().getNetworkOkocha().loginEmail(loginPost).flatMap(new Function<LoginResponse, ObservableSource<FootbarUser>>() {
            @Override
            public ObservableSource<FootbarUser> apply(LoginResponse loginResponse) throws Exception {
                // Stored before getUser() is called, so the user request is built only after the
                // global login state is updated; it stays stored even if the user request later
                // fails.
                GlobalUser.getInstance().setLoginResponse(loginResponse);
                return NetworkManager.getInstance().getNetworkOkocha().getUser();
            }
        }));
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        if (listener != null) listener.onLoadStart();
    }

    @Override
    protected void onObservableDone() {
        if (listener != null) listener.onLoadDone();
    }

    @Override
    protected void onObservableSuccess(FootbarUser footbarUser) {
        if (listener != null) listener.onSuccess(footbarUser);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
