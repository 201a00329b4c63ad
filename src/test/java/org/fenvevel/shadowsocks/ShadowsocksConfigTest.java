package org.fenvevel.shadowsocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.fenvevel.TunnelConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowsocksConfigTest {

    @Test
    public void readsStandardAndUrlSafeKeys() {
        // "aes-256-gcm:p>?w~" encodes with '/' in standard base64 and '_' in the url-safe form.
        for (String key : new String[]{"ss://YWVzLTI1Ni1nY206cD4/d34=@127.0.0.1:8388",
                "ss://YWVzLTI1Ni1nY206cD4_d34@127.0.0.1:8388#My%20server"}) {
            ShadowsocksConfig config = ShadowsocksConfig.fromKey(key);
            assertEquals("aes-256-gcm", config.method);
            assertEquals("p>?w~", config.password);
            assertEquals("127.0.0.1", config.host);
            assertEquals(8388, config.port);
        }
    }

    @Test
    public void refusesMalformedKeys() {
        // The keys below cover, in turn: null, empty, another scheme, a missing '@', a missing
        // port, a non-numeric port, a port above 65535, an empty host, characters outside base64,
        // and a base64 user part that fromKey still refuses.
        for (String key : new String[]{null, "", "vmess://YWVzLTI1Ni1nY206cA==@127.0.0.1:8388",
                "ss://YWVzLTI1Ni1nY206cA==127.0.0.1:8388", "ss://YWVzLTI1Ni1nY206cA==@127.0.0.1",
                "ss://YWVzLTI1Ni1nY206cA==@127.0.0.1:port", "ss://YWVzLTI1Ni1nY206cA==@127.0.0.1:70000",
                "ss://YWVzLTI1Ni1nY206cA==@:8388", "ss://not*base64@127.0.0.1:8388",
                "ss://YWVzLTI1Ni1nY20=@127.0.0.1:8388"}) {
            // Passing the key as the assertion message means a failure names the key that slipped
            // through.
            assertNull(key, ShadowsocksConfig.fromKey(key));
        }
    }

    @Test
    public void tunnelConfigRoundTripsThroughParcelAndKeepsWhatFollows() {
        TunnelConfig config = new TunnelConfig();
        config.id = "vpn";
        config.name = "canada";
        config.proxy = ShadowsocksConfig.fromKey("ss://YWVzLTI1Ni1nY206cD4/d34=@127.0.0.1:8388");
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // A string is written after the config and the parcel is then rewound. If createFromParcel
        // read more or fewer bytes than writeToParcel wrote, the final readString would not return
        // "next".
        parcel.writeString("next");
        parcel.setDataPosition(0);

        TunnelConfig read = TunnelConfig.CREATOR.createFromParcel(parcel);
        assertEquals("vpn", read.id);
        assertEquals("canada", read.name);
        assertEquals("127.0.0.1", read.proxy.host);
        assertEquals(8388, read.proxy.port);
        assertEquals("aes-256-gcm", read.proxy.method);
        assertEquals("p>?w~", read.proxy.password);
        assertEquals("next", parcel.readString());
        parcel.recycle();
    }
}
