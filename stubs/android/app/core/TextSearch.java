package app.core;

import java.util.concurrent.Executor;

/** Stand-in for datatransport's transport-runtime WorkInitializer, built by app.core.ProviderFactory. */
public class TextSearch {
    public TextSearch(Executor executor, Scope scope, Dispatcher dispatcher, Config config) {
    }
}
