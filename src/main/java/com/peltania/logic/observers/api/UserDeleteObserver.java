/*
 * Issues the userDelete request for a user id and relays its lifecycle to an optional
 * UserInterfaceCallback typed on Void, as no response value is carried.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class UserDeleteObserver extends BaseObserver<Void> {
	private final UserInterfaceCallback<Void> listener;

	public UserDeleteObserver(int userId, UserInterfaceCallback<Void> listener){
		super(NetworkManager.getInstance().getNetworkOkocha().userDelete(userId));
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
		// Void has no instances, so response is always null here; callers learn of success from
		// the call itself.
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
