/*
 * Runs billing retries as coroutines. connectionRetryPolicy launches at most one connection retry
 * job at a time on its own IO scope and keeps it in retryJob. cancelConnectionRetryPolicy cancels
 * and clears that job, so a later call can launch a fresh one. retryCounter is shared state that
 * starts at 1 and returns to 1 through resetConnectionRetryPolicyCounter. Task retries run on a
 * scope the caller supplies and are not tracked here.
 */
package io.fenteno.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import io.fenteno.ext.PLYLogger
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object RetryPolicy {

    private const val MAX_RETRY = 5
    private const val BASE_DELAY_MILLIS = 1_000L // 1 seconde
    private const val TASK_DELAY_MILLIS = 2_000L

    @Volatile
    private var retryJob: Job? = null
    private val retryCounter = AtomicInteger(1)
    /**
     * With SupervisorJob, a failing retry job does not cancel this scope, so later launches still
     * run.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Resets the connection retry counter to its initial state.
     */
    fun resetConnectionRetryPolicyCounter() {
        retryCounter.set(1)
        PLYLogger.d("[RetryPolicy] Connection retry counter reset to 1.")
    }

    /**
     * Starts the connection retry policy if not already running.
     *
     * @param block Action handed to the retry job.
     */
    fun connectionRetryPolicy(block: () -> Unit) {
        // A completed or cancelled job reports isActive false, which lets a new retry start once
        // the previous one ends.
        if (retryJob?.isActive == true) {
            PLYLogger.d("[RetryPolicy] Connection retry already in progress.")
            return
        }

        retryJob = coroutineScope.launch {
            connectionRetryPolicyJob(block)
        }
    }

    /**
     * Cancels the ongoing connection retry policy job, if any.
     */
    fun cancelConnectionRetryPolicy() {
        retryJob?.cancel()
        retryJob = null
        PLYLogger.d("[RetryPolicy] Connection retry cancelled.")
    }

    internal fun taskExecutionRetryPolicy(
        billingClient: BillingClient,
        listener: BillingClientStateListener,
        scope: CoroutineScope,
        task: () -> Unit
    ) {
        // The job is launched on the caller's scope, so cancelling that scope also stops this task
        // retry.
        scope.launch {
            taskExecutionRetryPolicyJob(billingClient, listener, task)
        }
    }
}
