/*
 * Runs the updateRawFile call for an existing raw file, identified by the id of the given
 * RawFileResponse, and relays the returned RawFileResponse and the load and failure hooks to an
 * optional UserInterfaceCallback.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.RawFileResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.io.File;

public class UpdateRawFileObserver extends BaseObserver<RawFileResponse>
{
	private final UserInterfaceCallback<RawFileResponse> listener;

	public UpdateRawFileObserver(RawFileResponse rawFile, File file, UserInterfaceCallback<RawFileResponse> listener)
	{
		// The request is keyed on rawFile.getId(); a null rawFile throws NullPointerException
		// before the superclass constructor runs.
		super(NetworkManager.getInstance().getNetworkDrogbaApi().updateRawFile(rawFile.getId()));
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
	protected void onObservableSuccess(RawFileResponse response)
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
