package app.core;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider3 {

  public final Provider3<Executor> executorProvider;

  public final Provider3<Scope> scopeProvider;

  public final Provider3<Dispatcher> dispatcherProvider;

  public final Provider3<Config> configProvider;

  public ProviderFactory(
      Provider3<Executor> executorProvider,
      Provider3<Scope> scopeProvider,
      Provider3<Dispatcher> dispatcherProvider,
      Provider3<Config> configProvider
  ) {
    this.executorProvider = executorProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.configProvider = configProvider;
  }

  /**
   * Not cached: each get() fetches all four dependencies and builds a new TextSearch. Wrapping it
   * in ScopedProvider makes callers share one instance.
   */
  @Override
  public Object get() {
    Executor executor = executorProvider.get();
    Scope scope = scopeProvider.get();
    Dispatcher dispatcher = dispatcherProvider.get();
    Config config = configProvider.get();
    TextSearch result = new TextSearch(executor, scope, dispatcher, config);
    return result;
  }
}
