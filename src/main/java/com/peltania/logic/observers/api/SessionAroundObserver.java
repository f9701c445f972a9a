/*
 * Wraps the sessionAround request for one user id in a BaseObserver and passes its start, done,
 * success and failure hooks on to an optional UserInterfaceCallback; a null listener makes every
 * hook do nothing.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.SessionAroundResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class SessionAroundObserver extends BaseObserver<SessionAroundResponse> {
	private final UserInterfaceCallback<SessionAroundResponse> listener;

	public SessionAroundObserver(int userId, UserInterfaceCallback<SessionAroundResponse> listener){
		// The request is created here, inside the super call, because Java requires the superclass
		// constructor to run before any other statement.
		super(NetworkManager.getInstance().getNetworkOkocha().sessionAround(userId));
		this.listener = listener;
	}

	@Override
	protected void onObservableStart() {
		if (listener != null)
			listener.onLoadStart();
	}

	@Override
	protected void onObservableDone()
	{
		if (listener != null)
			listener.onLoadDone();
	}

	@Override
	protected void onObservableSuccess(SessionAroundResponse response)
	{
		if (listener != null)
			listener.onSuccess(response);
	}

	@Override
	protected void onObservableFailed(Throwable e)
	{
		if (listener != null)
			listener.onFailure(e);
	}
}
