package app.core;

/** Stand-in for Play-services measurement internals (not served): the user attribute app.core.SessionData copies. */
public class SessionRecord {
    public String name;
    public long timestamp;
    public Object value;
    public String source;
}
