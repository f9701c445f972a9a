/*
 * Runs one Callable on a background pool and hands its result or exception back on the main
 * thread, tied to a LifecycleOwner. Builder collects the command, an optional callback and the
 * owner, and its execute registers a lifecycle observer. The observer's onCreate submits the work,
 * and the posted result removes the observer and shuts the pool. Each Builder creates its own
 * AppExecutor, so each one serves a single task.
 */
package com.peltania.utils.executor

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppExecutor {
    private val executor: ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    private val handler = Handler(Looper.getMainLooper())

    interface ResultCallback<T> {
        fun onResult(result: T?, error: Throwable?)
    }

    private fun <T> execute(
        command: Callable<T>?,
        resultCallback: ResultCallback<T>?,
        owner: LifecycleOwner?
    ) {
        if (command != null && owner != null) {
            // Adding the observer replays lifecycle events up to the owner's current state, so
            // onCreate fires at once for an owner that is already created. An owner that is
            // already destroyed gets no events, and the command never runs.
            val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    if (!executor.isShutdown) {
                        executor.execute {
                            var result: T? = null
                            var exception: Throwable? = null
                            try {
                                result = command.call()
                            } catch (e: Exception) {
                                exception = e
                            }
                            // Deliver the result on the main thread while the owner is still alive
                            handler.post {
                                // After onDestroy, shutdownNow interrupts the command, but a run
                                // that still finishes posts here. The state is then DESTROYED, so
                                // the callback is skipped and only the cleanup runs.
                                val currentState = owner.lifecycle.currentState
                                if (resultCallback != null && currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                    resultCallback.onResult(result, exception)
                                }
                                owner.lifecycle.removeObserver(this)
                                // The pool serves only this task, so it is closed once the result
                                // has been handled.
                                executor.shutdown()
                            }
                        }
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    shutdown()
                    owner.lifecycle.removeObserver(this)
                }
            }
            owner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    fun shutdown() {
        if (!executor.isShutdown) {
            executor.shutdownNow()
        }
    }

    class Builder<T> {
        private val executor = AppExecutor()
        private var command: Callable<T>? = null
        private var resultCallback: ResultCallback<T>? = null
        private var owner: LifecycleOwner? = null

        fun withCommand(command: Callable<T>): Builder<T> {
            this.command = command
            return this
        }

        fun withCallback(callback: ResultCallback<T>): Builder<T> {
            this.resultCallback = callback
            return this
        }

        fun withOwner(owner: LifecycleOwner): Builder<T> {
            this.owner = owner
            return this
        }

        /**
         * Throws before any work is queued if the command or owner is missing. The callback may
         * stay null, in which case the result is dropped.
         */
        fun execute() {
            if (command == null || owner == null) {
                throw IllegalStateException("Command and LifecycleOwner must be set before execution.")
            }
            executor.execute(command!!, resultCallback, owner!!)
        }
    }
}
