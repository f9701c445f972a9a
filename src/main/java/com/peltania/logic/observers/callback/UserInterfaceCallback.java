/*
 * Callback contract for UI loading start, finish, result and failure.
 */
package com.peltania.logic.observers.callback;

public interface UserInterfaceCallback<T> {

    void onLoadStart();

    void onLoadDone();

    void onSuccess(T t);

    void onFailure(Throwable e);

}
