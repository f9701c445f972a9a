/*
 * Runs one reactive request taken from a BaseObsParams and reports its progress to an optional
 * BaseObsCallback on the Android main thread. The plain start subscribes at once, while the
 * lifecycle variants register an observer that subscribes on create and disposes on destroy; stop
 * disposes the current subscription. The isDestroyed flag controls delivery: once stopObserver
 * runs, onDone, onSuccess and onFailure are skipped until a start or onCreate resets it. The get
 * method is a blocking alternative that bypasses the callback and both flags.
 */
package com.peltania.logic.server;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;
import java.util.concurrent.Executors;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseObs<T> {
    /**
     * Shared by every instance: a fixed pool of four threads per available processor, for example
     * 32 threads on an eight-core device, on which publishers are subscribed.
     */
    public static final Scheduler SCHEDULER = Schedulers.from(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 4));

    private final BaseObsCallback<T> callback;
    private final BaseObsParams<T> params;
    private Disposable disposable;
    /**
     * True from startObserver until the first item, an error or a stop.
     */
    private Boolean isRunning;
    private boolean isDestroyed;

    public BaseObs(BaseObsParams<T> params, BaseObsCallback<T> callback) {
        this.params = params;
        this.callback = callback;
        disposable = null;
        isRunning = false;
        isDestroyed = false;
        // Installs a process-wide RxJava error handler that logs undeliverable errors; each new
        // instance replaces it with the same handler.
        RxJavaPlugins.setErrorHandler(LogUtils::e);
    }

    /**
     * Resets isDestroyed so results of this run are delivered even after an earlier stop; onStart
     * runs on the calling thread.
     */
    final public void start() {
        isDestroyed = false;
        startObserver(params);
    }

    final public void start(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            // Registration is posted to the main thread; an observer added to an owner that is
            // already created still receives onCreate, which starts the request.
            AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(LifecycleOwner owner) {
                    isDestroyed = false;
                    startObserver(params);
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    // Suppresses results, disposes the subscription and unregisters, so the
                    // owner's lifecycle no longer holds this observer.
                    isDestroyed = true;
                    stopObserver();
                    owner.getLifecycle().removeObserver(this);
                }
            }));
        }
    }

    final public void start(Lifecycle lifecycle) {
        // Unlike the owner overload, this one registers only if the lifecycle has reached CREATED
        // at call time; a lifecycle still INITIALIZED or already DESTROYED is ignored.
        if (lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(LifecycleOwner owner) {
                    isDestroyed = false;
                    startObserver(params);
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    isDestroyed = true;
                    stopObserver();
                    owner.getLifecycle().removeObserver(this);
                }
            }));
        }
    }

    final public void stop() {
        stopObserver();
    }

    /**
     * For calls answered with no body: passes the response on, and turns a refusal into an
     * HttpException.
     */
    protected static <R> Response<R> successful(Response<R> response) {
        if (!response.isSuccessful()) throw new HttpException(response);
        return response;
    }

    /**
     * Blocks the calling thread until the publisher completes and returns its last item; empty when
     * the request fails or completes without items.
     */
    public Optional<T> get() {
        try {
            Publisher<T> publisher = getPublisher();
            if (publisher == null) {
                return Optional.empty();
            }
            // Runs the subscription on the caller's thread, not on SCHEDULER, and leaves isRunning
            // and the callback untouched.
            return Optional.ofNullable(Flowable.fromPublisher(publisher).blockingLast());
        } catch (Throwable throwable) {
            return Optional.empty();
        }
    }

    private void startObserver(BaseObsParams<T> params) {
        isRunning = true;
        callStart();
        // callSuccess runs for every item, so a Flowable with several items reports onDone and
        // onSuccess each time, while isRunning turns false at the first one.
        disposable = Flowable.fromPublisher(params.getPublisher())
                .subscribeOn(SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::callSuccess, this::callFailed);
    }

    private void stopObserver() {
        isRunning = false;
        // The disposable is cleared only when it was still live; a finished subscription keeps its
        // reference until the next start replaces it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // After stop, results are suppressed until start or a lifecycle onCreate resets the flag.
        isDestroyed = true;
    }

    public boolean isRunning() {
        return isRunning;
    }

    private Publisher<T> getPublisher() {
        return params.getPublisher();
    }

    private void callStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    private void callSuccess(T response) {
        isRunning = false;
        // onDone is always called before onSuccess, and both are skipped after a stop or destroy.
        if (!isDestroyed && callback != null) {
            callback.onDone();
            callback.onSuccess(response);
        }
    }

    private void callFailed(Throwable response) {
        isRunning = false;
        if (!isDestroyed && callback != null) {
            callback.onDone();
            callback.onFailure(response);
        }
    }

    /**
     * Every method defaults to a no-op, so implementers override only the events they need.
     */
    public interface BaseObsCallback<T> {
        default void onStart() {
        }

        default void onDone() {
        }

        default void onSuccess(T response) {
        }

        default void onFailure(Throwable response) {
        }
    }
}
