/*
 * Value object holding a platform and Android client info, either of which may be null, equal to
 * any ClientInfo2 whose getters return equal values.
 */
package app.core;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;

public final class ClientInfo extends ClientInfo2 {
    public final AndroidClientInfo androidClientInfo;
    public final ClientInfo2.Platform clientType;

    public ClientInfo(ClientInfo2.Platform platform, AndroidClientInfo m) {
        this.clientType = platform;
        this.androidClientInfo = m;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ClientInfo2) {
            ClientInfo2 q = (ClientInfo2) object;
            // Each field is compared null-safely: two nulls match, and a null never matches a
            // non-null value.
            return (this.clientType == null ? q.getPlatform() == null : this.clientType.equals(q.getPlatform()))
                    && (this.androidClientInfo == null ? q.getAppInfo() == null : this.androidClientInfo.equals(q.getAppInfo()));
        }
        return false;
    }

    @Override
    public final AndroidClientInfo getAppInfo() {
        return this.androidClientInfo;
    }

    @Override
    public final ClientInfo2.Platform getPlatform() {
        return this.clientType;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0; the two hashes are mixed with 1000003 in the same field
        // order that equals uses.
        return (((this.clientType == null ? 0 : this.clientType.hashCode()) ^ 1000003) * 1000003) ^ (this.androidClientInfo == null ? 0 : this.androidClientInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
