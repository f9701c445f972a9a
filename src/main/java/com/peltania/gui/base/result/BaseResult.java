/*
 * Wraps an AndroidX activity result launcher so the result callback can be given at registration,
 * set later, or swapped at launch time. The constructor registers the contract with the caller
 * once and routes every result to callOnActivityResult. That method calls whichever callback is
 * stored when the result arrives, not the one stored at launch. Registration happens inside the
 * factory methods, so AndroidX requires them to be called before the caller reaches STARTED, for
 * example from a field initializer or onCreate.
 */
package com.peltania.gui.base.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseResult<Input, Result> {

    /**
     * Registered once in the constructor; every launch call reuses this same launcher.
     */
    private final ActivityResultLauncher<Input> launcher;
    /**
     * The latest assignment wins: a later setOnActivityResult made before the result comes back
     * replaces the callback passed to launch.
     */
    private OnActivityResult<Result> onActivityResult;

    public static <Input, Result> BaseResult<Input, Result> registerForActivityResult(@NonNull ActivityResultCaller caller,
                                                                                      @NonNull final ActivityResultContract<Input, Result> contract,
                                                                                      @Nullable final OnActivityResult<Result> onActivityResult) {
        return new BaseResult<>(caller, contract, onActivityResult);
    }

    public static <Input, Result> BaseResult<Input, Result> registerForActivityResult(@NonNull ActivityResultCaller caller,
                                                                                      @NonNull final ActivityResultContract<Input, Result> contract) {
        return registerForActivityResult(caller, contract, null);
    }

    /**
     * Shortcut for starting a plain Intent and receiving the raw ActivityResult, with no callback
     * until one is set or passed to launch.
     */
    public static BaseResult<Intent,ActivityResult> registerActivityForResult(@NonNull ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    private BaseResult(@NonNull ActivityResultCaller caller,
                      @NonNull final ActivityResultContract<Input, Result> contract,
                      @Nullable final OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        // The method reference ties results to this instance, so the callback is looked up when
        // the result is delivered.
        launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    public void setOnActivityResult(@Nullable final OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    public void launch(Input input, @Nullable final OnActivityResult<Result> onActivityResult) {
        // A null argument keeps the stored callback rather than clearing it; only
        // setOnActivityResult(null) clears it.
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult;
        }
        launcher.launch(input);
    }

    public void launch(Input input) {
        // Passes the stored callback, so the overload only reassigns the field to itself.
        launch(input, onActivityResult);
    }

    private void callOnActivityResult(Result result) {
        // With no callback stored, the result is dropped.
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(result);
        }
    }

    public interface OnActivityResult<O> {
        /**
         * Called when the result is received.
         *
         * @param result the received result
         */
        void onActivityResult(O result);
    }
}
