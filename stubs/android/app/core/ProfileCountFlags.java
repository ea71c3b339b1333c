package app.core;

/** Stand-in for Play-services measurement internals (not served): a flag holder read by app.core.ProfileCountProvider. */
public class ProfileCountFlags {
    public static final ProfileCountFlags INSTANCE = new ProfileCountFlags();

    public ProfileCountFlags current() {
        return this;
    }

    public long profileCount() {
        return 0L;
    }
}
