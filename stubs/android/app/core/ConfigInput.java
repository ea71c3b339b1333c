package app.core;

/** Stand-in for Firebase Remote Config's ConfigContainer (firebase-config is not served), passed through by app.core.ApplyResultCallback. */
public class ConfigInput {
}
