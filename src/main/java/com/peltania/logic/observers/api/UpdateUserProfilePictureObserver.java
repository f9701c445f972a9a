/*
 * Uploads a file as a multipart part named profile_pic through updateUserProfilePicture and relays
 * the returned FootbarUser and the load and failure hooks to an optional UserInterfaceCallback.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateUserProfilePictureObserver extends BaseObserver<FootbarUser> {
	private final UserInterfaceCallback<FootbarUser> listener;

	public UpdateUserProfilePictureObserver(File asset, UserInterfaceCallback<FootbarUser> listener){
		// The file becomes a multipart form part named profile_pic, with asset.getName() as the
		// filename and the file's contents as the body under media type multipart/form-data; a
		// null asset throws NullPointerException here.
		super(NetworkManager.getInstance().getNetworkOkocha().updateUserProfilePicture(MultipartBody.Part.createFormData("profile_pic", asset.getName(),
				RequestBody.create(MediaType.parse("multipart/form-data"), asset))));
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
