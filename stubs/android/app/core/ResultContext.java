package app.core;

/** Stand-in for the unidentified library type ResultContext that app.core.ResultCallback takes; nothing calls its members. */
public interface ResultContext {
}
