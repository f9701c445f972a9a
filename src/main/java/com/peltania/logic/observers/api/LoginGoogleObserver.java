/*
 * Signs a user in through Google social login, then fetches that user's profile, and reports each
 * stage to an optional UI callback. The constructor chains the two requests with flatMap and
 * stores the login response in GlobalUser before the user request is made. Only the resulting
 * FootbarUser reaches the listener. The four overridden hooks forward start, done, success and
 * failure to the listener.
 */
package com.peltania.logic.observers.api;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.LoginResponse;
import com.peltania.logic.models.post.LoginPostSocial;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginGoogleObserver extends BaseObserver<FootbarUser> {
    /**
     * May be null; every hook checks it and then does nothing.
     */
    private final UserInterfaceCallback<FootbarUser> listener;

    public LoginGoogleObserver(LoginPostSocial postparams, UserInterfaceCallback<FootbarUser> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().loginGoogle(postparams)
                .flatMap(new Function<LoginResponse, ObservableSource<FootbarUser>>() {
                    @Override
                    public ObservableSource<FootbarUser> apply(LoginResponse loginResponse) throws Exception {
                        // Runs only after the login request has emitted a response; a failed login
                        // goes straight to onObservableFailed and leaves GlobalUser unchanged.
                        GlobalUser.getInstance().setLoginResponse(loginResponse);
                        return NetworkManager.getInstance().getNetworkOkocha().getUser();
                    }
                }));
        this.listener = listener;
    }


    @Override
    protected void onObservableStart() {
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override
    protected void onObservableDone() {
        if (listener != null) {
            listener.onLoadDone();
        }
    }

    @Override
    protected void onObservableSuccess(FootbarUser footbarUser) {
        if (listener != null) {
            listener.onSuccess(footbarUser);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
