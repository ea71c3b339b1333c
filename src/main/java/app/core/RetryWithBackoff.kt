package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import kotlinx.coroutines.delay

/**
 * Runs the call and, while it fails, runs it again after a growing pause (200 ms, then 400 ms).
 * After the last try the last Fail is returned.
 */
suspend fun <T> retryWithBackoffDefault(
    times: Int = 3,
    initialDelayMillis: Long = 200,
    factor: Double = 2.0,
    block: suspend () -> CallResult<T>
): CallResult<T> {
    var pause = initialDelayMillis
    repeat(times - 1) {
        val result = block()
        if (result !is CallResult.Fail) return result
        delay(pause)
        pause = (pause * factor).toLong()
    }
    return block()
}
