/*
 * Has the shape of the handler that RxJava's Flowable.retryWhen takes. Each upstream error becomes
 * either a delay timer or a final error, depending on a running count.
 */
package com.peltania.utils.retry

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class RetryWithDelay(
    private val maxRetries: Int,
    retryDelay: Long,
    timeUnit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<Any>> {

    /**
     * The count is never reset, so one instance shares its retry budget across every stream it
     * handles. With maxRetries 3, the fourth error is passed on.
     */
    private var retryCount = 0
    private val retryDelayMillis: Long = timeUnit.toMillis(retryDelay)

    // Each error schedules a delayed retry until maxRetries is exceeded, then the error is passed on
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        return errors.flatMap {
            retryCount += 1
            if (retryCount <= maxRetries) {
                return@flatMap Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
            } else {
                return@flatMap Flowable.error<Any>(it)
            }
        }
    }
}
