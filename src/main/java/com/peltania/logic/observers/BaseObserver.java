/*
 * Runs one RxJava Observable on the io scheduler, delivers its result on the Android main thread,
 * and forwards the outcome to four abstract hooks. A start method subscribes, and onSubscribe
 * stores the Disposable and sets isRunning. The first onNext, onError or onComplete clears the
 * flag, disposes the subscription, and calls onObservableDone before the success or failure hook.
 * The Activity and Fragment overloads also dispose on the owner's onDestroy, but only when the
 * owner is a project base screen or base fragment.
 */
package com.peltania.logic.observers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peltania.gui.base.BaseAbstractFragment;
import com.peltania.gui.base.BaseAbstractScreen;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseObserver<T> {
    private Disposable disposable;
    /**
     * True from onSubscribe until a terminal callback or stopObserver, and it guards
     * executeObserver against a second live subscription.
     */
    private boolean isRunning;
    private final Observable<T> observable;

    public BaseObserver(Observable<T> observable) {
        this.observable = observable;
        // Swallow undeliverable errors globally
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            public void accept(Throwable e) throws Exception {
            }
        });
    }

    public BaseObserver<T> startObserver() {
        executeObserver();
        return this;
    }

    public BaseObserver<T> startObserver(AppCompatActivity activity) {
        executeObserver();
        // Only the base screen type exposes lifecycle callbacks, so any other activity gets no
        // automatic disposal and behaves like the no-argument start.
        if (activity instanceof BaseAbstractScreen) {
            ((BaseAbstractScreen) activity).registerScreenLifecycleCallbacks(new BaseAbstractScreen.ScreenLifecycle() {
                public void onCreate() {
                }

                public void onDestroy() {
                    BaseObserver.this.onStopDisposable(BaseObserver.this.disposable);
                }
            });
        }
        return this;
    }

    public BaseObserver<T> startObserver(Fragment fragment) {
        executeObserver();
        if (fragment instanceof BaseAbstractFragment) {
            ((BaseAbstractFragment) fragment).registerFragmentLifecycleCallbacks(new BaseAbstractFragment.FragmentLifecycle() {
                public void onCreate() {
                }

                public void onDestroy() {
                    BaseObserver.this.onStopDisposable(BaseObserver.this.disposable);
                }
            });
        }
        return this;
    }

    private void executeObserver() {
        // Does nothing when the observable is null or a subscription is live. RxJava calls
        // onSubscribe inside subscribe(), so isRunning is already true when this returns and a
        // repeated start is ignored.
        if (this.observable != null && !isRunning()) {
            this.observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
                public void onComplete() {
                    // An empty source ends here: only onObservableDone runs, with neither success
                    // nor failure.
                    BaseObserver.this.isRunning = false;
                    BaseObserver.this.onStopDisposable(BaseObserver.this.disposable);
                    BaseObserver.this.onObservableDone();
                }

                public void onSubscribe(Disposable d) {
                    BaseObserver.this.isRunning = true;
                    BaseObserver.this.disposable = d;
                    BaseObserver.this.onObservableStart();
                }

                // Only the first item is delivered; the subscription is disposed afterwards
                public void onNext(T t) {
                    // Done is reported before success, so a listener receives onLoadDone ahead of
                    // the result.
                    BaseObserver.this.isRunning = false;
                    BaseObserver.this.onStopDisposable(BaseObserver.this.disposable);
                    BaseObserver.this.onObservableDone();
                    BaseObserver.this.onObservableSuccess(t);
                }

                public void onError(Throwable e) {
                    BaseObserver.this.isRunning = false;
                    BaseObserver.this.onStopDisposable(BaseObserver.this.disposable);
                    BaseObserver.this.onObservableDone();
                    BaseObserver.this.onObservableFailed(e);
                }
            });
        }
    }

    /**
     * Null-safe and idempotent, because the same Disposable can be reached from a terminal
     * callback, stopObserver and an owner's onDestroy.
     */
    private void onStopDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Disposing and clearing the flag lets a later startObserver subscribe to the same observable
     * again.
     */
    public void stopObserver() {
        onStopDisposable(this.disposable);
        this.isRunning = false;
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    protected abstract void onObservableStart();

    protected abstract void onObservableDone();

    protected abstract void onObservableSuccess(T t);

    protected abstract void onObservableFailed(Throwable e);
}
