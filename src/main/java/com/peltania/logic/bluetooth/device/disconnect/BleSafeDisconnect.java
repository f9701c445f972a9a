/*
 * Wraps an RxJava Single or Completable so that the device link is disconnected through BleManager
 * once the source finishes, whether it succeeded or failed. After the disconnect, the source's own
 * outcome is passed on: the value or completion on success, the original error on failure.
 */
package com.peltania.logic.bluetooth.device.disconnect;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.logic.bluetooth.device.BleManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public class BleSafeDisconnect {

    private static final String LOG_TAG = "BLEManager";

    /**
     * A failing disconnect on the success path also reaches onErrorResumeNext, which disconnects
     * again and then emits that disconnect error. On the error path, a failed disconnect is
     * ignored.
     */
    public static <T> Single<T> withAutoClose(Single<T> source, BleManager bleManager) {
        return source
                .flatMap(result -> bleManager.disconnectMeteorRx()
                        .doOnComplete(() -> LogUtils.i(LOG_TAG, "✅ Disconnected after success."))
                        .andThen(Single.just(result)))
                .onErrorResumeNext(error ->
                        bleManager.disconnectMeteorRx()
                                .doOnComplete(() -> LogUtils.i(LOG_TAG, "✅ Disconnected after error."))
                                .onErrorComplete()
                                .andThen(Single.error(error)));
    }

    public static Completable withAutoClose(Completable source, BleManager bleManager) {
        return source
                .andThen(bleManager.disconnectMeteorRx()
                        .doOnComplete(() -> LogUtils.i(LOG_TAG, "✅ Disconnected after Completable success.")))
                .onErrorResumeNext(error ->
                        bleManager.disconnectMeteorRx()
                                .doOnComplete(() -> LogUtils.i(LOG_TAG, "✅ Disconnected after Completable error."))
                                .onErrorComplete()
                                .andThen(Completable.error(error)));
    }
}
