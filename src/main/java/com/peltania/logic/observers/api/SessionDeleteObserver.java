/*
 * Issues the sessionDelete request for a session id and forwards its lifecycle to an optional
 * UserInterfaceCallback typed on Void, since no response value is carried.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class SessionDeleteObserver extends BaseObserver<Void> {
	private final UserInterfaceCallback<Void> listener;

	public SessionDeleteObserver(int sessionId, UserInterfaceCallback<Void> listener){
		super(NetworkManager.getInstance().getNetworkOkocha().sessionDelete(sessionId));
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
	protected void onObservableSuccess(Void response)
	{
		// Void cannot be instantiated, so the response passed here is always null; listeners
		// should treat the onSuccess call itself as the signal.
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
