package app.core;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

/**
 * Provides the coroutine scope bound to the lifecycle of a {@link LifecycleOwner}.
 */
public final class LifecycleScopeKt {
    /**
     * Returns the {@link LifecycleCoroutineScopeImpl} of the owner's lifecycle, creating
     * and registering it on first use
     *
     * @param owner implements {@link LifecycleOwner}
     * @return {@link LifecycleCoroutineScopeImpl}
     */
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "$this$lifecycleScope");
        Dispatch lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(lifecycle, "$this$coroutineScope");
        // Retries until a scope is published. compareAndSet lets only one caller install its
        // scope; a caller that loses loops and returns the winner's scope.
        while (true) {
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) lifecycle.scopeRef.get();
            if (existing != null) {
                return existing;
            }
            SupervisorJob newScope = new SupervisorJob(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, CoroutineContext.Combiner.INSTANCE.combine(newScope, MainDispatcherLoader.DISPATCHER.getImmediate()));
            if (lifecycle.scopeRef.compareAndSet(null, lifecycleCoroutineScopeImpl)) {
                // Only the caller whose compareAndSet succeeded launches registration, so it runs
                // at most once per lifecycle.
                CommonUtilsKt.Coroutines.launchCoroutine(lifecycleCoroutineScopeImpl, MainDispatcherLoader.DISPATCHER.getImmediate(), null, new RegisterObserverBlock(lifecycleCoroutineScopeImpl, null), 2, null);
                return lifecycleCoroutineScopeImpl;
            }
        }
    }
}
