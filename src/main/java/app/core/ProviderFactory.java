/*
 * Builds a TextSearch from an executor, scope, dispatcher and config, each pulled from its own
 * provider at the moment get is called.
 */
package app.core;

import javax.inject.Provider;
import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider {

  public final Provider<Executor> executorProvider;

  public final Provider<Scope> scopeProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<Config> configProvider;

  public ProviderFactory(
      Provider<Executor> executorProvider,
      Provider<Scope> scopeProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Config> configProvider
  ) {
    this.executorProvider = executorProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    Executor executor = executorProvider.get();
    Scope scope = scopeProvider.get();
    Dispatcher dispatcher = dispatcherProvider.get();
    Config config = configProvider.get();
    // Nothing is cached: every call asks each provider again and creates a new TextSearch, so
    // sharing one instance needs a caching wrapper such as ScopedProvider.
    TextSearch result = new TextSearch(executor, scope, dispatcher, config);
    return result;
  }
}
