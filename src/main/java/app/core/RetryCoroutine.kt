/*
 * Runs the block a single time and returns its result.
 */
package app.core

private suspend fun <T> RetryCoroutine(block: suspend () -> T): T = block()
