/*
 * Sends a SessionUpdatePost to the sessionUpdate call and reports the SessionUpdateResponse, load
 * start, load done and failure to an optional UserInterfaceCallback, skipping every hook when the
 * listener is null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.SessionUpdateResponse;
import com.peltania.logic.models.post.SessionUpdatePost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class SessionUpdateObserver extends BaseObserver<SessionUpdateResponse> {
	private final UserInterfaceCallback<SessionUpdateResponse> listener;

	public SessionUpdateObserver(SessionUpdatePost sessionUpdatePost, UserInterfaceCallback<SessionUpdateResponse> listener)
	{
		// The post supplies both the session id argument and the request payload, so its id must
		// already be set; a null post throws NullPointerException before the superclass
		// constructor runs.
		super(NetworkManager.getInstance().getNetworkOkocha().sessionUpdate(sessionUpdatePost.getId(), sessionUpdatePost));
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
	protected void onObservableSuccess(SessionUpdateResponse response)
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
