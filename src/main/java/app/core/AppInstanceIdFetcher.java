/*
 * Fetches an app instance id through the connection service's client and stores it in both the
 * cache and the preferences. A consent gate runs first: when the consent-check flag is on and
 * storage consent is not granted, both stored ids are cleared and no remote call is made. The
 * finally block reports the outcome to events().onFetchDone with the source callback on every exit
 * path, so the caller hears back even after an early return or a RemoteException.
 */
package app.core;

import android.os.RemoteException;

import java.util.Objects;

public final class AppInstanceIdFetcher implements Runnable
{
    public final ConnectionService service;

    public final UserPropertyRecord request;

    public final BundleCallback source;

    public final void run()
    {
        // Starts as null so the finally block reports null when consent is denied, the client is
        // missing or the remote call fails.
        String appInstanceId = null;
        try
        {
            Bootstrap.init();
            // If the flag is off, consent is not consulted at all.
            if (service.context.settings.isEnabled(null, ConfigFlags.CONSENT_CHECK) && !service.context.prefs().storageConsent().isGranted())
            {
                service.context.logger().info.log("Analytics storage consent denied; will not get app instance id");
                service.context.cache().appInstanceId.set(null);
                service.context.prefs().appInstanceId.set(null);
                return;
            }
            ServiceClient client = service.client;
            // With no client there is nothing to call or unbind, so this path only logs.
            if (client == null)
            {
                service.context.logger().error.log("Failed to get app instance id");
                return;
            }
            Objects.requireNonNull(request, "null reference");
            appInstanceId = client.getAppInstanceId(request);
            // A null result leaves the stored ids as they were.
            if (appInstanceId != null)
            {
                service.context.cache().appInstanceId.set(appInstanceId);
                service.context.prefs().appInstanceId.set(appInstanceId);
            }
            // Reached only after the remote call returns, null result included; the no-client path
            // and a RemoteException skip the unbind.
            service.unbind();
        }
        catch (RemoteException e)
        {
            service.context.logger().error.logWith("Failed to get app instance id", e);
        }
        finally
        {
            service.context.events().onFetchDone(source, appInstanceId);
        }
    }

    public AppInstanceIdFetcher(ConnectionService service, UserPropertyRecord request, BundleCallback source)
    {
        this.service = service;
        this.request = request;
        this.source = source;
    }
}
