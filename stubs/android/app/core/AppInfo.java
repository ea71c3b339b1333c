package app.core;

/** Stand-in for datatransport cct AndroidClientInfo (not served), held by app.core.ClientInfo/ClientInfo2; nothing calls its members. */
public abstract class AppInfo {
}
