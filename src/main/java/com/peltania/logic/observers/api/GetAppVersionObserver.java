/*
 * Asks the getNetworkOkocha client for app version information and passes the AppVersionResponse
 * or error to an optional listener. Load start and done are reported the same way through the
 * BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.AppVersionResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetAppVersionObserver extends BaseObserver<AppVersionResponse> {
    private final UserInterfaceCallback<AppVersionResponse> listener;

    /**
     * Unlike most siblings, the listener comes first. The platform is always sent as the literal
     * "android" alongside the caller's version string.
     */
    public GetAppVersionObserver(UserInterfaceCallback<AppVersionResponse> listener, String version) {
        super(NetworkManager.getInstance().getNetworkOkocha().getAppVersion("android", version));
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        // All hooks tolerate a null listener by skipping the call.
        if (this.listener != null) {
            this.listener.onLoadStart();
        }
    }

    @Override
    protected void onObservableDone() {
        if (this.listener != null) {
            this.listener.onLoadDone();
        }
    }

    @Override
    protected void onObservableSuccess(AppVersionResponse obj) {
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (this.listener != null) {
            this.listener.onFailure(e);
        }
    }
}
