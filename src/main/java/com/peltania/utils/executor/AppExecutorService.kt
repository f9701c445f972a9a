/*
 * Runs Runnables on one fixed pool sized to the CPU count, starting each command when its
 * LifecycleOwner reaches CREATED. The whole pool is stopped with shutdownNow when any registered
 * owner is destroyed or shutdown is called. After that, later commands are skipped by the
 * isShutdown check.
 */
package com.peltania.utils.executor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppExecutorService() {

    private val executor: ExecutorService = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors()
    )

    fun execute(command: Runnable?, owner: LifecycleOwner?) {
        if (command != null && owner != null) {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    if(!executor.isShutdown) {
                        executor.execute(
                            command
                        )
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    if(!executor.isShutdown) {
                        executor.shutdownNow()
                    }
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
    }

    fun shutdown() {
        if(!executor.isShutdown) {
            executor.shutdownNow()
        }
    }
}
