/*
 * Sends a FootbarUser through the updateUser call and hands the returned FootbarUser, along with
 * load start, load done and failure, to an optional UserInterfaceCallback.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class UpdateUserObserver extends BaseObserver<FootbarUser> {
	private final UserInterfaceCallback<FootbarUser> listener;

	public UpdateUserObserver(FootbarUser user, UserInterfaceCallback<FootbarUser> listener){
		super(NetworkManager.getInstance().getNetworkOkocha().updateUser(user));
		this.listener = listener;
	}

	@Override
	protected void onObservableStart() {
		// Each hook checks the listener on its own, so a null listener makes the request silent
		// rather than throwing.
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
	protected void onObservableSuccess(FootbarUser response)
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
