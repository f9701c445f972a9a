/*
 * Authorizes a connection on the server and reports the PostAuthorizeConnectionResponse to an
 * optional UI callback. The constructor takes the body first and the connection string second, but
 * passes them to authorizeConnection in the opposite order: connection first, then body. The four
 * hooks forward start, done, success and failure to the listener when it is set.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.AuthorizeConnectionPost;
import com.peltania.logic.models.PostAuthorizeConnectionResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class PostAuthorizeConnectionObserver extends BaseObserver<PostAuthorizeConnectionResponse> {

    /**
     * May be null, in which case every hook returns without doing anything.
     */
    private final UserInterfaceCallback<PostAuthorizeConnectionResponse> listener;

    public PostAuthorizeConnectionObserver(AuthorizeConnectionPost authorizeConnectionPost, String connection, UserInterfaceCallback<PostAuthorizeConnectionResponse> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().authorizeConnection(connection, authorizeConnectionPost));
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
    protected void onObservableSuccess(PostAuthorizeConnectionResponse postAuthorizeConnectionResponse) {
        if (listener != null) {
            listener.onSuccess(postAuthorizeConnectionResponse);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
