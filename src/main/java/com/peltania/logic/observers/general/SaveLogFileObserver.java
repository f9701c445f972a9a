/*
 * Writes a byte array to a named file in the sessions directory when subscribed, then emits that
 * File. The write runs inside an Observable handed to the BaseObserver constructor. Each lifecycle
 * hook forwards to an optional listener, and a null listener simply drops the notification.
 */
package com.peltania.logic.observers.general;

import com.blankj.utilcode.util.FileUtils;
import com.peltania.config.app.AppConfig;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SaveLogFileObserver extends BaseObserver<File> {

    private final UserInterfaceCallback<File> listener;

    public SaveLogFileObserver(final String fileName, final byte[] data, final UserInterfaceCallback<File> listener) {
        super(Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                final File root = AppConfig.SESSIONS_FILES_DIRECTORY;
                // The directory must exist before the stream opens, or FileOutputStream throws for
                // the missing parent.
                FileUtils.createOrExistsDir(AppConfig.SESSIONS_FILES_DIRECTORY);

                // Opening without append truncates any existing file of the same name, and null
                // data produces an empty file.
                DataOutputStream oos = new DataOutputStream(new FileOutputStream(root + "/" + fileName));
                oos.write(data == null ? new byte[0] : data);
                oos.flush();
                oos.close();

                // An exception thrown above leaves subscribe before this point, so a failed write
                // emits no File and the stream errors instead.
                emitter.onNext(new File(root + "/" + fileName));
            }
        }));
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        if (listener != null)
            listener.onLoadStart();
    }

    @Override
    protected void onObservableDone() {
        if (listener != null)
            listener.onLoadDone();
    }

    @Override
    protected void onObservableSuccess(File file) {
        if (listener != null)
            listener.onSuccess(file);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
