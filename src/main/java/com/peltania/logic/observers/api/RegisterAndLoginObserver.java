/*
 * Registers a new account, logs it in with the same email and password, loads the user and the
 * user's permitted PUT actions, and reports the combined UserData to an optional UI callback. The
 * constructor builds one chain of four steps joined by flatMap. Each step starts only after the
 * previous one emits, so an error at any step skips the rest and reaches onObservableFailed.
 * GlobalUser is filled along the way: first the login response after login, then the logged user
 * and user options in the last step.
 */
package com.peltania.logic.observers.api;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.LoginResponse;
import com.peltania.logic.models.RegisterResponse;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.models.local.UserData;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.models.post.RegisterPost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.Response;

public class RegisterAndLoginObserver extends BaseObserver<UserData> {
    private final UserInterfaceCallback<UserData> listener;

    /**
     * registerPost is final because the anonymous login step reads its email and first password
     * after registration has succeeded.
     */
    public RegisterAndLoginObserver(final RegisterPost registerPost, UserInterfaceCallback<UserData> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().register(registerPost)
                .flatMap(new Function<RegisterResponse, ObservableSource<LoginResponse>>() {
                    @Override
                    public ObservableSource<LoginResponse> apply(RegisterResponse response) {
                        // The RegisterResponse itself is not used; its arrival only triggers the
                        // login with registerPost's email and getPassword1.
                        return NetworkManager.getInstance().getNetworkOkocha().loginEmail(new LoginPostEmail(registerPost.getEmail(), registerPost.getPassword1()));
                    }
                }).flatMap(new Function<LoginResponse, ObservableSource<FootbarUser>>() {
                    @Override
                    public ObservableSource<FootbarUser> apply(LoginResponse loginResponse) {
                        // The login response is stored before getUser is issued, so it is already
                        // in GlobalUser when the user request is built.
                        GlobalUser.getInstance().setLoginResponse(loginResponse);
                        return NetworkManager.getInstance().getNetworkOkocha().getUser();
                    }
                }).flatMap(new Function<FootbarUser, ObservableSource<UserData>>() {
                    @Override
                    public ObservableSource<UserData> apply(final FootbarUser footbarUser) {

                        return Observable.create(new ObservableOnSubscribe<UserData>() {
                            @Override
                            public void subscribe(ObservableEmitter<UserData> e) throws Exception {

                                // Fetch the user's permitted PUT actions synchronously before emitting
                                Response<UserOptionsResponse> userOptionsResponse = NetworkManager.getInstance().getNetworkOkocha().getUserOptionsAsCall().execute();
                                // body() is null when the options response is not successful. The
                                // execute call above blocks the subscribing thread, and if it
                                // throws, Observable.create passes the exception to onError.
                                UserOptionsResponse body = userOptionsResponse.body();
                                Map<String, UserOptionsResponse.Action> userAction = null;
                                // userAction stays null unless the body, its actions and their PUT
                                // map are all non-null, so UserData may hold a null action map.
                                if (body != null && body.getActions() != null && body.getActions().getPUT() != null) {
                                    userAction = body.getActions().getPUT();
                                }
                                // The logged user and the options are set together here; if
                                // anything above throws, only the earlier login response is in
                                // GlobalUser.
                                GlobalUser.getInstance().setLoggedUser(footbarUser);
                                UserData userData = new UserData(footbarUser, userAction);
                                GlobalUser.getInstance().setUserOptions(userData.getUserAction());
                                e.onNext(userData);
                            }
                        });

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
    protected void onObservableSuccess(UserData footbarUser) {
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
