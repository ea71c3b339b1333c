package app.core;

/** Stand-in for Firebase Remote Config's fetch response (firebase-config is not served), cast to by app.core.ThenStep. */
public class ResultSource {
}
