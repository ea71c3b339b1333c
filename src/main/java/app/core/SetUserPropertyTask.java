/*
 * Applies a property value to the host's logger. With a null name it calls setProperty with the
 * value and null. Otherwise, after the logger's thread check, it replaces the logger's current
 * value while holding the logger's monitor.
 */
package app.core;

public final class SetUserPropertyTask implements Runnable {
    public final UserPropertyController owner;
    public final String name;
    public final String value;
    public final String label;
    public final long timestamp;

    public SetUserPropertyTask(UserPropertyController owner, String name, String value, String label, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        if (this.name == null) {
            this.owner.host.state.getLogger().setProperty(this.value, null);
            return;
        }
        BundleLogger logger = this.owner.host.state.getLogger();
        String str = this.value;
        logger.checkThread();
        // Holding the logger's monitor keeps the read and the write of currentValue from
        // interleaving with other code that locks the logger.
        synchronized (logger) {
            String current = logger.currentValue;
            if (current != null) {
                // the comparison result is not used
                current.equals(str);
            }
            logger.currentValue = str;
        }
    }
}
