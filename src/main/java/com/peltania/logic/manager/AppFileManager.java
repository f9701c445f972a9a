/*
 * Synchronises session files from the sessions directory with the server. Each file is uploaded
 * with retries and deleted locally once uploaded. Unless a user permission flag is on, the
 * server's reply is checked for corruption and, if needed, rechecked after a delay; each session
 * it lists is then created on the server with the MAC parsed from the file name and the last
 * stored location. Every step sends a status line for the file through notifyPraulog. Results flow
 * back through nested UserInterfaceCallbacks to the caller of readLogFilesAndUploadIfExist, which
 * hears success once every file has completed. The createdFiles counter and the two public message
 * flags are the shared state.
 */
package com.peltania.logic.manager;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.global.GlobalUser;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.device.DeviceDetailsScreen;
import com.peltania.logic.models.MobileUpdateResponse;
import com.peltania.logic.models.RawFile;
import com.peltania.logic.models.RawFileResponse;
import com.peltania.logic.models.SessionCreateResponse;
import com.peltania.logic.models.SessionLocation;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.models.local.SyncProcessStatus;
import com.peltania.logic.models.post.MobileUpdateBody;
import com.peltania.logic.models.post.SessionCreatePost;
import com.peltania.logic.observers.api.MobileUpdateObserver;
import com.peltania.logic.observers.api.SessionCreateObserver;
import com.peltania.logic.observers.api.UpdateRawFileObserver;
import com.peltania.logic.observers.api.UploadRawFileObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.preferences.LocationPreferences;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.connection.AppConnectionCheck;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class AppFileManager {

    public static AppFileManager getInstance() {
        return AppFileManager.Loader.INSTANCE;
    }

    // files counter
    private int createdFiles;

    /**
     * Starts one upload chain per file and returns without waiting for any of them. The caller's
     * onSuccess fires once, from whichever file completes the count, and receives that file's
     * status string. Per-file failures are logged and reported but not counted, and this method
     * never calls the caller's onFailure.
     */
    public void readLogFilesAndUploadIfExist(UserInterfaceCallback<String> userInterfaceCallback) {

        // Reset before any upload starts so this scan counts from zero.
        createdFiles = 0;

        // Being offline, a missing directory, a null listing or an empty listing all return
        // silently without calling the callback.
        if (AppConnectionCheck.isConnection()) {

            File directory = AppConfig.SESSIONS_FILES_DIRECTORY;

            if (FileUtils.isFileExists(directory)) {

                if (directory.listFiles() != null) {

                    if (directory.listFiles().length != 0) {

                        // Fixed total for this scan, e.g. with 3 files the caller's onSuccess
                        // fires when the third per-file success arrives.
                        int filesToCreate = ArrayUtils.getLength(directory.listFiles());

                        for (File file : directory.listFiles()) {

                            // The file's position in the listing tags every status message for it,
                            // e.g. "UploadOk 0" for the first file.
                            SyncProcessStatus processStatus = new SyncProcessStatus(ArrayUtils.indexOf(directory.listFiles(), file));
                            // communicate via MLog
                            notifyPraulog(filesToCreate + " mlog", file);

                            // A retry count of 3 allows up to four upload attempts for this file.
                            uploadLogFile(file, new UserInterfaceCallback<String>() {
                                @Override
                                public void onLoadStart() {

                                }

                                @Override
                                public void onSuccess(String response) {

                                    String proc = "FileProcOK " + processStatus.getFileIndex();
                                    notifyPraulog(proc, file);
                                    AnalyticsTracker.getInstance().logSyncProcess("FileProcOK");

                                    createdFiles++;

                                    // Only the success that brings the count up to the total
                                    // reaches the caller.
                                    if (createdFiles == filesToCreate) {
                                        userInterfaceCallback.onSuccess(response);
                                    }

                                }

                                @Override
                                public void onFailure(Throwable throwable) {

                                    String proc = "FileProcFail" + processStatus.getFileIndex();
                                    notifyPraulog(proc, file);
                                    AnalyticsTracker.getInstance().logSyncProcess("FileProcFail");

                                    // A failed file is not counted, so in that scan createdFiles
                                    // stays below the total and the caller's onSuccess is not
                                    // called.
                                    AppExceptionManager.getInstance().sendException(throwable);

                                }

                                @Override
                                public void onLoadDone() {

                                }

                            },
                                    processStatus,
                                    3);
                        }

                    }

                }

            }

        }

    }

    // upload log file to the server
    private void uploadLogFile(File file,
                               UserInterfaceCallback<String> userInterfaceCallback,
                               SyncProcessStatus processStatus,
                               int retry) {

        // Each attempt builds a new UploadRawFileObserver; on failure the same file, callback and
        // status are retried with retry reduced by one.
        new UploadRawFileObserver(file, new UserInterfaceCallback<RawFileResponse>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onSuccess(RawFileResponse response) {

                String proc = "UploadOk " + processStatus.getFileIndex();
                notifyPraulog(proc, file);
                AnalyticsTracker.getInstance().logSyncProcess("UploadOk");

                // Deleted before any session step, so a later scan no longer finds this file even
                // if session creation fails.
                FileUtils.delete(file);

                // With this permission flag on, the file ends here with an empty status string and
                // no session steps.
                if (!GlobalUser.getInstance().getUserPermissions().isRefactor_1223_enabled()) {
                    // go further - session create process
                    prepareSessionCreate(file, response, userInterfaceCallback, processStatus);
                } else {
                    userInterfaceCallback.onSuccess("");
                }

            }

            @Override
            public void onFailure(Throwable throwable) {

                if (retry > 0) {

                    // Retries wait 1000 ms on the main looper; starting from 3, attempts run with
                    // 3, 2, 1 and 0 left, and only the one with 0 left can end in failure.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            String proc = "UploadRetry " + processStatus.getFileIndex();
                            notifyPraulog(proc, file);
                            uploadLogFile(file, userInterfaceCallback, processStatus, retry - 1);

                        }
                    }, 1000);

                } else {

                    // Only the last failed attempt logs the failure, shows the error dialog and
                    // passes the throwable up.
                    String proc = "UploadFail " + processStatus.getFileIndex();
                    notifyPraulog(proc, file);
                    AnalyticsTracker.getInstance().logSyncProcess("UploadFail");

                    AppDialogs.getInstance().error(StringUtils.getString(R.string.upload_fail_error)).show();

                    userInterfaceCallback.onFailure(throwable);

                }

            }

            @Override
            public void onLoadDone() {

            }

        }).startObserver();

    }

    // prepare session create
    private void prepareSessionCreate(File file,
                                      RawFileResponse response,
                                      UserInterfaceCallback<String> userInterfaceCallback,
                                      SyncProcessStatus processStatus) {

        // analyze mac from filename of uploaded file
        StringTokenizer tokenizer = new StringTokenizer(file.getName(), "_.");
        // The file name must start with a hex MAC before the first underscore or dot, e.g.
        // "a1b2c3_x" or "a1b2c3.x" gives 0xa1b2c3; another name throws NumberFormatException.
        Long mac = Long.parseLong(tokenizer.nextToken(), 16);

        // check integrity of created raw file
        if (!response.getIsCorrupted()) {

            // Not corrupted: sessions are created straight from the upload response, using the MAC
            // parsed above from the file name.
            String proc = "CorrOK " + processStatus.getFileIndex();
            notifyPraulog(proc, file);
            AnalyticsTracker.getInstance().logSyncProcess("CorrOK");

            // prepare sessions from raw file
            createSessions(file, response, mac, userInterfaceCallback, processStatus);

        } else {

            // Corrupted: the server is asked to recheck the file after a 10 second delay on the
            // main looper.
            String proc = "CorrCheck " + processStatus.getFileIndex();
            notifyPraulog(proc, file);
            AnalyticsTracker.getInstance().logSyncProcess("CorrCheck");

            // make check corruption on the server
            // add some delay
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The update request carries only the raw file id from the upload response.
                    RawFileResponse rawFileResponse = new RawFileResponse();
                    rawFileResponse.setId(response.getId());

                    new UpdateRawFileObserver(rawFileResponse, file, new UserInterfaceCallback<RawFileResponse>() {
                        @Override
                        public void onLoadStart() {

                        }

                        @Override
                        public void onSuccess(RawFileResponse response) {

                            String proc = "CorrCheckOK " + processStatus.getFileIndex();
                            notifyPraulog(proc, file);
                            AnalyticsTracker.getInstance().logSyncProcess("CorrCheckOK");

                            // Sessions now come from the recheck response, not from the original
                            // upload response.
                            createSessions(file, response, mac, userInterfaceCallback, processStatus);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                            String proc = "CorrChFail " + processStatus.getFileIndex();
                            notifyPraulog(proc, file);
                            AnalyticsTracker.getInstance().logSyncProcess("CorrChFail");

                            // A failed recheck ends this file as a failure, which the scan does
                            // not count as done.
                            userInterfaceCallback.onFailure(throwable);
                        }

                        @Override
                        public void onLoadDone() {

                        }
                    }).startObserver();
                }
            }, 10000);

        }

    }

    /**
     * Set to true when the all-sessions-created dialog could not be shown because
     * DeviceDetailsScreen was not the current activity; this class never clears it.
     */
    public boolean sessionMessageToShow;
    /**
     * The same rule applies to the no-sessions dialog after an empty file.
     */
    public boolean emptyMessageToShow;

    // start to create session on the server
    private void createSessions(File file,
                                RawFileResponse response,
                                Long mac,
                                UserInterfaceCallback<String> userInterfaceCallback,
                                SyncProcessStatus processStatus) {

        // One create request is sent per RawFile in the response; an empty list ends the file at
        // once with an EmptyMlog status.
        if (!response.getSessions().isEmpty()) {

            // Fixed target for the shared count in processStatus, e.g. with 3 sessions the file
            // completes on the third reply, in whatever order the replies arrive.
            int sessionsToCreate = response.getSessions().size();

            //send info
            String proc = "Sess " + sessionsToCreate + " - " + processStatus.getFileIndex();
            // The session total and file index are sent before any request, e.g. "Sess 3 - 0".
            notifyPraulog(proc, file);

            // iterate over sessions on this raw file
            for (RawFile session : response.getSessions()) {

                // send session
                UserInterfaceCallback<SessionCreateResponse> listener = new UserInterfaceCallback<SessionCreateResponse>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuccess(SessionCreateResponse response) {

                        String proc = "SesCreaOk " + processStatus.getFileIndex();
                        notifyPraulog(proc, file);
                        AnalyticsTracker.getInstance().logSyncProcess("SesCreaOk");

                        // Success and failure both increment, so every reply counts toward
                        // completion.
                        processStatus.incrementProcessedSessions();

                        if (processStatus.getProcessedSessions() == sessionsToCreate) {
                            // all sessions of this file processed

                            // inform UI about the process
                            if (AppApplication.getCompactActivity() instanceof DeviceDetailsScreen) {
                                AppDialogs.getInstance()
                                        .general(StringUtils.getString(R.string.device_details_download_title),
                                                StringUtils.getString(R.string.device_details_download_info))
                                        .isCancelable(false)
                                        .withPositiveButtonListener(StringUtils.getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {

                                            }
                                        })
                                        .show();
                            } else {
                                sessionMessageToShow = true;
                            }

                            // Reported once per file, by whichever reply is last.
                            userInterfaceCallback.onSuccess("FullSyncOK " + processStatus.getFileIndex());
                        }

                        // log session created event
                        AnalyticsTracker.getInstance().logsessionCreatedEvent();
                        //Sending sessionCreate event to Intercom
                        AnalyticsTracker.getInstance().logSessionCreatedEventIntercom(session.getStartDate(), session.getStopDate());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                        String proc = "SesCreaFail " + processStatus.getFileIndex();
                        notifyPraulog(proc, file);
                        AnalyticsTracker.getInstance().logSyncProcess("SesCreaFail");

                        processStatus.incrementProcessedSessions();

                        // A failing last reply still completes the file as a success, with the
                        // status "FullSyncOk" and the index.
                        if (processStatus.getProcessedSessions() == sessionsToCreate) {
                            // all sessions of this file processed
                            userInterfaceCallback.onSuccess("FullSyncOk " + processStatus.getFileIndex());
                        }

                        // Each failed session is reported on its own.
                        AppExceptionManager.getInstance().sendException(throwable);
                        LogUtils.e(throwable.getCause());

                    }

                    @Override
                    public void onLoadDone() {

                    }
                };

                // start create session process on the server
                sendSessionToServer(session, LocationPreferences.getInstance().getLastLocation(), mac, listener);

            }

        } else {

            // empty mlog
            String proc = "EmptyMlog " + processStatus.getFileIndex();

            // inform UI about the process
            if (AppApplication.getCompactActivity() instanceof DeviceDetailsScreen) {
                AppDialogs.getInstance()
                        .general(StringUtils.getString(R.string.device_details_no_session_title),
                                StringUtils.getString(R.string.device_details_no_session_text))
                        .isCancelable(false)
                        .withPositiveButtonListener(StringUtils.getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .show();
            } else {
                emptyMessageToShow = true;
            }

            // An empty file still counts as a success for the scan.
            userInterfaceCallback.onSuccess(proc);
        }

    }

    // send session to the server over API
    private void sendSessionToServer(RawFile rawFile,
                                     Location lastLocation,
                                     Long mac,
                                     UserInterfaceCallback<SessionCreateResponse> listener) {

        // The tracker is the MAC from the file name; start and stop dates come from the RawFile.
        SessionCreatePost sessionCreatePost = new SessionCreatePost();

        sessionCreatePost.setTracker(mac);
        sessionCreatePost.setStartDate(rawFile.getStartDate());
        sessionCreatePost.setStopDate(rawFile.getStopDate());

        // Without a stored location the request has no session location; with one, the coordinates
        // are latitude then longitude.
        if (lastLocation != null) {

            SessionLocation sessionLocation = new SessionLocation();
            List<Double> doubles = new ArrayList<>();

            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();

            doubles.add(latitude);
            doubles.add(longitude);
            sessionLocation.setCoordinates(doubles);
            sessionCreatePost.setSessionLocation(sessionLocation);

        }

        // ready post
        new SessionCreateObserver(sessionCreatePost, listener).startObserver();

    }

    // inform server about all activities
    private void notifyPraulog(String message, File file) {

        // Each call sends one report holding one Tracker built from the file name and the given
        // status.
        Tracker tracker = new Tracker();

        String id;
        // The id is the name up to the first underscore, or up to the first dot if there is none,
        // e.g. "a1b2.log" and "a1b2_3.log" both give "a1b2", parsed as hex 0xa1b2 = 41394.
        if (file.getName().indexOf("_") == -1) {

            StringTokenizer tokenizer = new StringTokenizer(file.getName(), ".");
            id = tokenizer.nextToken();

        } else {

            StringTokenizer tokenizer = new StringTokenizer(file.getName(), "_");
            id = tokenizer.nextToken();
        }

        // Id and MAC get the same hex value; a prefix that is not hex makes parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(id)) {
            tracker.setId(Long.parseLong(id, 16));
            tracker.setMac(Long.parseLong(id, 16));
        }
        // The status is left unset when the message is null.
        if (message != null) {
            tracker.setStatus(message);
        }

        List<Tracker> trackers = new ArrayList<>();
        trackers.add(tracker);

        final MobileUpdateBody body = new MobileUpdateBody();
        body.setTrackers(trackers);
        body.setOs("a");
        body.setVersion("4.1.19");

        // The location is passed longitude first, then latitude, and is omitted when none is
        // stored.
        if (LocationPreferences.getInstance().getLastLocation() != null) {
            double lng = LocationPreferences.getInstance().getLastLocation().getLongitude();
            double lat = LocationPreferences.getInstance().getLastLocation().getLatitude();
            body.setLocation(lng, lat);
        }

        // The report is sent only after the Firebase Messaging token arrives and is attached; only
        // a success listener is added, so no report goes out if the token request fails.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        body.setRegistrationId(s);
                        new MobileUpdateObserver(body, new UserInterfaceCallback<MobileUpdateResponse>() {
                            @Override
                            public void onLoadStart() {

                            }

                            @Override
                            public void onSuccess(MobileUpdateResponse theResponse) {

                            }

                            @Override
                            public void onFailure(Throwable throwable) {

                                // A failed report goes through AppErrorManager, which may show a
                                // dialog and reports the throwable.
                                AppErrorManager.getInstance().errorManager(throwable);

                            }

                            @Override
                            public void onLoadDone() {

                            }
                        }).startObserver();
                    }
                });

    }

    /**
     * Holder class: the single instance is created when getInstance first touches Loader.
     */
    private static class Loader {
        volatile static AppFileManager INSTANCE = new AppFileManager();
    }

}
