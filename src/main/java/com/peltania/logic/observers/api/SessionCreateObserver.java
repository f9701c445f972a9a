/*
 * Sends the given SessionCreatePost through the session-create call and relays the resulting
 * SessionCreateResponse, plus load start, load done and failure, to a UserInterfaceCallback. Every
 * hook checks the listener first, so passing null runs the request with no UI feedback.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.SessionCreateResponse;
import com.peltania.logic.models.post.SessionCreatePost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class SessionCreateObserver extends BaseObserver<SessionCreateResponse>
{
	private final UserInterfaceCallback<SessionCreateResponse> listener;

	public SessionCreateObserver(SessionCreatePost sessionCreatePost, UserInterfaceCallback<SessionCreateResponse> listener)
	{
		// Unlike the other session calls here, this one goes through getNetworkCantonaApi() rather
		// than getNetworkOkocha().
		super(NetworkManager.getInstance().getNetworkCantonaApi().sessionCreate(sessionCreatePost));
		this.listener = listener;
	}

	@Override
	protected void onObservableStart()
	{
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
	protected void onObservableSuccess(SessionCreateResponse response)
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
