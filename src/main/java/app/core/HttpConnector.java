/*
 * Opens HTTP connections with fixed settings. Caching is off by default, the connect timeout is 60
 * seconds, the read timeout is 61 seconds, redirects are not followed and input is enabled.
 */
package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnector extends ServiceComponent {
    public HttpConnector(ServiceContext context) {
        super(context);
    }

    @Override
    public final boolean initializeInternal() {
        // Always reports false, and the component does no setup of its own here.
        return false;
    }

    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        if (openConnection instanceof HttpURLConnection) {
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            // setDefaultUseCaches changes the default for URLConnections created later, not only
            // for this one.
            httpURLConnection.setDefaultUseCaches(false);
            ServiceConfig config = context.config;
            // Timeouts are in milliseconds: 60000 gives 60 s to connect and 61000 gives 61 s to
            // read.
            httpURLConnection.setConnectTimeout(60000);
            ServiceConfig config1 = context.config;
            httpURLConnection.setReadTimeout(61000);
            // Redirect responses come back to the caller as 3xx statuses instead of being
            // followed.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            return httpURLConnection;
        }
        // URLs whose connection is not HTTP, such as file: URLs, end up here.
        throw new IOException("Failed to obtain HTTP connection");
    }
}
