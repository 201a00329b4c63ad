package org.fenvevel.shadowsocks;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The proxy server of a tunnel, read from an ss:// access key. writeToParcel and CREATOR mirror
 * each other exactly, because TunnelConfig embeds this encoding without a length of its own.
 */
public class ShadowsocksConfig implements Parcelable {
    public String host;
    public int port;
    public String password;
    public String method;

    /**
     * Parses ss://BASE64(method:password)@host:port[#name]; the base64 part may be standard or
     * url-safe, with or without padding. Returns null for anything else.
     */
    public static ShadowsocksConfig fromKey(String key) {
        if (key == null || !key.startsWith("ss://")) {
            return null;
        }
        String rest = key.substring(5);
        // The #name fragment is cut off first, so an '@' or ':' inside it cannot mislead the
        // searches below.
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        // Searching from the end takes host and port from the last '@' and ':'. colon < at means
        // no port follows the host.
        int at = rest.lastIndexOf('@');
        int colon = rest.lastIndexOf(':');
        // at <= 0 also rejects a key with an empty part before '@'.
        if (at <= 0 || colon < at) {
            return null;
        }
        ShadowsocksConfig config = new ShadowsocksConfig();
        config.host = rest.substring(at + 1, colon);
        try {
            config.port = Integer.parseInt(rest.substring(colon + 1));
            // '-' and '_' of the url-safe alphabet are mapped onto '+' and '/', so one decoder
            // reads both alphabets.
            String userInfo = new String(Base64.decode(rest.substring(0, at).replace('-', '+').replace('_', '/'),
                    Base64.DEFAULT), StandardCharsets.UTF_8);
            // The split is at the first ':', so the password may itself contain ':'. split <= 0
            // rejects an empty method.
            int split = userInfo.indexOf(':');
            if (split <= 0) {
                return null;
            }
            config.method = userInfo.substring(0, split);
            config.password = userInfo.substring(split + 1);
        } catch (IllegalArgumentException e) {
            // Not a number, or not base64.
            return null;
        }
        // Port 0 and values above 65535 parse as ints but are rejected here.
        if (config.host.isEmpty() || config.password.isEmpty() || config.port < 1 || config.port > 65535) {
            return null;
        }
        return config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is the same as in createFromParcel. A change must be made in both places, or
        // TunnelConfig reads shifted fields.
        out.writeString(host);
        out.writeInt(port);
        out.writeString(password);
        out.writeString(method);
    }

    public static final Creator<ShadowsocksConfig> CREATOR = new Creator<ShadowsocksConfig>() {
        @Override
        public ShadowsocksConfig createFromParcel(Parcel in) {
            ShadowsocksConfig config = new ShadowsocksConfig();
            config.host = in.readString();
            config.port = in.readInt();
            config.password = in.readString();
            config.method = in.readString();
            return config;
        }

        @Override
        public ShadowsocksConfig[] newArray(int size) {
            return new ShadowsocksConfig[size];
        }
    };
}
