package app.core;

/** Stand-in for the AutoValue-generated subclass of app.core.BackendResponse (datatransport; no annotation processing here). */
final class AutoValue_BackendResponse extends BackendResponse {
    private final BackendResponse.Status status;
    private final long nextRequestWaitMillis;

    AutoValue_BackendResponse(BackendResponse.Status status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public BackendResponse.Status getStatus() {
        return status;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }
}
