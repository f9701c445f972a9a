/*
 * Uploads a local file through uploadRawFile and passes the returned RawFileResponse, along with
 * load start, load done and failure, to an optional UserInterfaceCallback that may be null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.RawFileResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRawFileObserver extends BaseObserver<RawFileResponse>
{
	private final UserInterfaceCallback<RawFileResponse> listener;

	public UploadRawFileObserver(File file, UserInterfaceCallback<RawFileResponse> listener)
	{
		// The file goes out as a multipart part named raw_file with its own name as the filename;
		// OkHttp reads the body from the file when it writes the request, not here, so the file
		// must still exist then.
		super(NetworkManager.getInstance().getNetworkDrogbaApi().uploadRawFile(MultipartBody.Part.createFormData("raw_file", file.getName(),
				RequestBody.create(MediaType.parse("multipart/form-data"), file))));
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
