/*
 * Delayed task that, when it fires, disconnects a connected service after logging inactivity, and
 * does nothing if the service is already disconnected.
 */
package app.core;

public final class InactivityDisconnectTask extends DelayedTask {

  public final ConnectionService service;

  @Override
  public final void onRun() {
    ConnectionService service = this.service;
    // Verifies the caller is on the service's required thread before its connection state is read.
    service.checkThread();
    if (!service.isConnected()) {
      return;
    }
    LogChannel logger = service.app.getLogger().verbose;
    logger.log("Inactivity, disconnecting from the service");
    service.disconnect();
  }

  public InactivityDisconnectTask(ConnectionService connectionService, AppComponent appComponent) {
    super(appComponent);
    this.service = connectionService;
  }
}
