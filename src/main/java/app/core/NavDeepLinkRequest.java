/*
 * Captures the URI, action and MIME type of an Intent as a deep link request and renders them as a
 * string.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

public class NavDeepLinkRequest {
    public final String action;
    public final String mimeType;
    public final Uri uri;

    /**
     * Any of the three fields is null when the intent lacks that part.
     */
    public NavDeepLinkRequest(Intent intent) {
        this.uri = intent.getData();
        this.action = intent.getAction();
        this.mimeType = intent.getType();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavDeepLinkRequest");
        sb.append("{");
        // Only non-null parts are printed. For example, an intent with just the action VIEW gives
        // NavDeepLinkRequest{ action=VIEW }.
        if (this.uri != null) {
            sb.append(" uri=");
            sb.append(this.uri.toString());
        }
        if (this.action != null) {
            sb.append(" action=");
            sb.append(this.action);
        }
        if (this.mimeType != null) {
            sb.append(" mimetype=");
            sb.append(this.mimeType);
        }
        sb.append(" }");
        return sb.toString();
    }
}
