package app.core;

/** Stand-in for Play-services measurement internals (not served): the user-property setter owner app.core.SetUserPropertyTask reads. */
public class UserPropertyController {
    public final ServiceContext host;

    public UserPropertyController(ServiceContext host) {
        this.host = host;
    }
}
