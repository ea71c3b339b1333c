/*
 * Runnable that holds an UploadManager and a Boolean, which may be null, and on run calls
 * update(value, true).
 */
package app.core;

public final class DelayedBooleanSetter implements Runnable
{

    public final UploadManager owner;
    public final Boolean value;

    public final void run()
    {
        owner.update(value, true);
    }

    public DelayedBooleanSetter(UploadManager owner, Boolean value)
    {
        this.owner = owner;
        this.value = value;
    }
}
