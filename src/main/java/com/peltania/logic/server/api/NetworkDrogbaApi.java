/*
 * Retrofit calls for raw files: a multipart upload and a GET keyed by an integer id. Both paths
 * are relative, so they resolve under the path of the base URL.
 */
package com.peltania.logic.server.api;

import com.peltania.logic.models.RawFileResponse;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NetworkDrogbaApi {
    /**
     * The two static headers, each with the value 600, go on every upload request, and the
     * multipart body holds the one part the caller passes.
     */
    @Multipart
    @POST("v2/rawfile/create/")
    @Headers({"READ_TIMEOUT:600", "WRITE_TIMEOUT:600"})
    Single<RawFileResponse> uploadRawFile(@Part MultipartBody.Part file);

    @GET("rawfile/fixedfile/")
    Single<RawFileResponse> updateRawFile(@Query("original_file") int id);
}
