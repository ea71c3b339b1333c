/*
 * Callback that receives a result's context, status and payload in a single call.
 */
package app.core;

public interface ResultCallback {
    void onResult(ResultContext context, ResultStatus status, ResultPayload payload);
}
