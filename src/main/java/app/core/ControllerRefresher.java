package app.core;

public class ControllerRefresher
        extends BaseController
        implements AppComponent {
    public ControllerRefresher(ServiceContext serviceContext) {
        super(serviceContext);
    }

    // Updates the component held by the service context.
    @Override
    public final void refresh() {
        // Fetches the component on every call, so a replaced component is the one updated.
        serviceContext.getComponent().update();
    }
}
