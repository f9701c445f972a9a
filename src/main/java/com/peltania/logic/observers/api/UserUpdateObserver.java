/*
 * Sends a UserUpdatePaywall payload for a user id through userUpdate and relays the
 * UserUpdateResponse, load start, load done and failure to an optional UserInterfaceCallback.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.UserUpdatePaywall;
import com.peltania.logic.models.UserUpdateResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class UserUpdateObserver extends BaseObserver<UserUpdateResponse> {
	private final UserInterfaceCallback<UserUpdateResponse> listener;

	public UserUpdateObserver(int userId, UserUpdatePaywall userUpdatePost, UserInterfaceCallback<UserUpdateResponse> listener){
		// The user id travels as its own argument beside the payload rather than being read from
		// it, unlike SessionUpdateObserver, which takes the id from its post.
		super(NetworkManager.getInstance().getNetworkOkocha().userUpdate(userId, userUpdatePost));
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
	protected void onObservableSuccess(UserUpdateResponse response)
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
