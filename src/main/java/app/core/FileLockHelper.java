/*
 * Pairs an in-process lock, shared through a static map by every instance that points at the same
 * lock file path, with an optional file channel. release closes the channel if one is set,
 * ignoring close errors, and then unlocks the thread lock. ReentrantLock.unlock throws unless the
 * calling thread holds the lock.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FileLockHelper {
    public static final Map<String, Lock> LOCKS = new HashMap<>();
    public FileChannel channel;
    public final File lockFile;
    public final boolean shared;
    public final Lock threadLock;

    public FileLockHelper(String tag, File lockDir, boolean shared) {
        // For example, tag "db" in directory /x gives the lock file /x/db.lck.
        this.lockFile = new File(lockDir, Intrinsics.stringPlus(tag, ".lck"));
        String path = this.lockFile.getAbsolutePath();
        // Lookup and insert happen under the map's monitor, so two helpers for the same absolute
        // path always end up with the same Lock object.
        synchronized (LOCKS) {
            Lock lock = LOCKS.get(path);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(path, lock);
            }
            this.threadLock = lock;
        }
        this.shared = shared;
    }

    public void release() {
        if (this.channel != null) {
            try {
                this.channel.close();
            } catch (IOException ignored) {
            }
        }
        this.threadLock.unlock();
    }
}
