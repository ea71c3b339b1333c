/*
 * Holds the executors and fixed settings for background work. Every value is set in the
 * constructor, and each of the two executors is its own fixed-size thread pool.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkerConfiguration {
    public final Executor taskExecutor = createExecutor();
    public final Executor backgroundExecutor = createExecutor();
    public final ClockProvider clock;
    public final IdGenerator idGenerator;
    public final int maxJobsPerBatch;
    public final int maxSchedulerLimit;
    public final int minLoggingLevel;
    public final BaseService runnableScheduler;

    public WorkerConfiguration(Builder builder) {
        String tag = ClockProvider.TAG;
        this.clock = new SystemClockProvider();
        this.runnableScheduler = new AppService();
        this.idGenerator = new IdGenerator();
        this.minLoggingLevel = 4;
        this.maxSchedulerLimit = Integer.MAX_VALUE;
        this.maxJobsPerBatch = 20;
    }

    public final Executor createExecutor() {
        // Pool size is the processor count minus one, clamped to 2..4. For example, 8 cores give 4
        // threads, 4 cores give 3, and 2 cores give 1, raised to 2.
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));
    }

    public static final class Builder {
    }

    public interface ConfigurationProvider {
        WorkerConfiguration getWorkerConfiguration();
    }
}
