package app.core;

/** Stand-in for the unidentified library type ResultStatus that app.core.ResultCallback takes; nothing calls its members. */
public interface ResultStatus {
}
