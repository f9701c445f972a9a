/*
 * Writes tracker session bytes to files in the sessions directory and uploads them as multipart
 * form data, deleting each file once the server accepts it. readAndUploadFiles drives
 * processFiles, which uploads every file in that directory one after another and joins a per-file
 * status string. uploadAsync uploads a single file and reports its progress to PraulogService.
 * Both upload paths go through uploadLogFile and uploadRawFile, and writeDataToFile produces the
 * files they later consume.
 */
package com.peltania.logic.manager.file;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.config.AppConfig;
import com.peltania.logic.models.RawFileResponse;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.server.api.manager.NetworkManager;
import com.peltania.logic.services.PraulogService;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.retry.RetryWithDelay;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppFileManager {
    private final String LOGS_TAG = "AppFileManager";

    /**
     * Holder class: INSTANCE is created once, on the first getInstance call.
     */
    private static class Loader {
        static volatile AppFileManager INSTANCE = new AppFileManager();
    }

    public static AppFileManager getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * onStart runs synchronously on the caller's thread, and the result callbacks run on the main
     * thread. The subscription is not kept, so it cannot be cancelled from here.
     */
    public void readAndUploadFiles(AppFileCallback callback) {
        // OnStart event
        Optional.ofNullable(callback).ifPresent(AppFileCallback::onStart);

        // processFiles turns each per-file failure into a status string, so onFailure is reached
        // only by errors outside the per-file uploads.
        AppFileManager.getInstance().processFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            // OnSuccess & OnDone events
                            Optional.ofNullable(callback)
                                    .ifPresent(handler -> {
                                        // onDone is called before onSuccess, and before onFailure
                                        // below, so callers see the completion event first.
                                        handler.onDone();
                                        handler.onSuccess(s);
                                        LogUtils.i(LOGS_TAG, "File upload: " + s);
                                    });
                        },
                        throwable -> {
                            // OnError & OnDone events
                            Optional.ofNullable(callback)
                                    .ifPresent(handler -> {
                                        handler.onDone();
                                        handler.onFailure(throwable);
                                        LogUtils.i(LOGS_TAG, "File upload: " + throwable);
                                    });
                        });
    }

    // Asynchronous call to upload the complete log file.
    // Notifying Praulog upon success, failure, or during upload.
    public void uploadAsync(TrackerDevice tracker, File completeLogFile){
        // Sent before the null check, so a null file reports "uploading" and nothing after it.
        PraulogService.INSTANCE.notifyPraulog(tracker, "uploading", null);
        Optional.ofNullable(completeLogFile)
            .ifPresent(file -> getInstance().uploadLogFile(file)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        s -> {
                            LogUtils.i(LOGS_TAG, s);
                            // On success three statuses follow in this order; on failure the
                            // matching three failure statuses are sent instead.
                            PraulogService.INSTANCE.notifyPraulog(tracker, "uploadingSucc", null);
                            PraulogService.INSTANCE.notifyPraulog(tracker, "SesCreaOk", null);
                            PraulogService.INSTANCE.notifyPraulog(tracker, "FullSyncOK", null);
                        },
                        throwable -> {
                            LogUtils.i(LOGS_TAG, "File log upload: " + throwable);
                            PraulogService.INSTANCE.notifyPraulog(tracker, "uploadingFail", null);
                            PraulogService.INSTANCE.notifyPraulog(tracker, "SesCreaFail", null);
                            PraulogService.INSTANCE.notifyPraulog(tracker, "FullSyncNotOK", null);
                        }
            ));
    }

    /**
     * Deferred so connectivity and the directory listing are checked at subscription time, on the
     * io scheduler. A missing connection, missing directory or empty directory gives a status
     * string rather than an error.
     */
    private Single<String> processFiles() {
        return Single.defer(() -> {
            if (!NetworkUtils.isConnected()) {
                return Single.just("No connection");
            }

            File dir = AppConfig.INSTANCE.getSESSIONS_FILES_DIRECTORY();
            if (!FileUtils.isFileExists(dir)) {
                return Single.just("Directory does not exist");
            }

            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                return Single.just("Empty logs");
            }

            // concatMapSingle uploads files one at a time in listing order, and a failed file does
            // not stop the rest; its file stays on disk. For files a and b where b fails, the
            // result is "FullSyncOK for file: a, FullSyncKO for file: b".
            return Observable.fromArray(files)
                    .concatMapSingle(file -> uploadLogFile(file)
                            .onErrorReturn(error -> "FullSyncKO for file: " + file.getName())
                            .subscribeOn(Schedulers.io()))
                    .toList()
                    .map(results -> String.join(", ", results));
        });
    }

    private Single<String> uploadLogFile(File file) {
        return uploadRawFile(file)
                .flatMap(response -> {
                    // Deletion happens only after a successful response, and its result is
                    // ignored, so a file that fails to delete is uploaded again on the next run.
                    FileUtils.delete(file);
                    AnalyticsTracker.getInstance().logSyncProcess("UploadOk");
                    return Single.just("FullSyncOK for file: " + file.getName());
                });
    }

    private Single<RawFileResponse> uploadRawFile(File file) {
        MultipartBody.Part multipartFile = MultipartBody.Part.createFormData(
                "raw_file",
                file.getName(),
                RequestBody.create(file, MediaType.parse("multipart/form-data"))
        );
        // doOnError sits after retryWhen, so "UploadFail" is logged only once the RetryWithDelay
        // policy stops retrying, not on each failed attempt.
        return NetworkManager.getInstance().getNetworkDrogbaApi().uploadRawFile(multipartFile)
                .retryWhen(new RetryWithDelay(3, 10L, TimeUnit.SECONDS))
                .doOnError(error -> AnalyticsTracker.getInstance().logSyncProcess("UploadFail"));
    }

    /**
     * Null metadata or data is reported to Crashlytics, but writing continues with an empty array
     * in its place. The bytes are combined eagerly on the caller's thread; the directory and file
     * work runs only on subscription, on the io scheduler.
     */
    public Single<File> writeDataToFile(TrackerDevice tracker) {
        if (tracker.getMetaData() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Tracker: Metadata is null or empty."));
        }

        if (tracker.getData() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Tracker: Data is null or empty."));
        }

        byte[] metaDataBytes = Optional.ofNullable(tracker.getMetaData()).orElse(new byte[]{});
        byte[] dataBytes = Optional.ofNullable(tracker.getData()).orElse(new byte[]{});

        // Metadata comes first, then data: 16 metadata bytes and 100 data bytes give a 116-byte
        // file with the data starting at offset 16.
        byte[] allBytes = ByteBuffer.allocate(metaDataBytes.length + dataBytes.length)
                .put(metaDataBytes)
                .put(dataBytes)
                .array();

        // The file name is derived from the metadata bytes, so trackers with equal metadata map to
        // the same file, and FileOutputStream overwrites an existing one.
        String fileName = tracker.getMetaLogFileName(metaDataBytes);
        LogUtils.i(LOGS_TAG, "Write file name: " + fileName);

        return Single.fromCallable(() -> {
            File dir = AppConfig.INSTANCE.getSESSIONS_FILES_DIRECTORY();
            // True when the directory already exists or is created; otherwise the IOException
            // below becomes the Single's error.
            boolean isSuccess = FileUtils.createOrExistsDir(dir);
            if (!isSuccess) {
                LogUtils.i(LOGS_TAG, "Write failed to create directory: " + dir);
                throw new IOException("Write failed to create directory: " + dir);
            }

            // Create a new file in the directory
            File file = new File(dir, fileName);

            // The stream is closed by try-with-resources; a write failure propagates as an error
            // of the returned Single.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(allBytes);
                fos.flush();
            }

            // Log success with the file path.
            LogUtils.i(LOGS_TAG, "Write successful: " + file.getPath());

            return file;
        })
        .subscribeOn(Schedulers.io());
    }

    /**
     * Every method has an empty default, so callers override only the events they need.
     */
    public interface AppFileCallback {
        default void onStart() { }

        default void onSuccess(String message) { }

        default void onFailure(Throwable throwable) { }

        default void onDone() { }

    }
}
