/*
 * Checks that the Wi-Fi details screen shows the current connection. The test fills a shadow
 * WifiInfo and DhcpInfo, builds the screen and compares each text view, expecting dotted addresses
 * and units of Mbps, MHz and dBm. It then checks that the back button finishes the screen.
 */
package org.fenvevel.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    @Test
    public void showsTheCurrentConnection() throws Exception {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 23}));
        shadowOf(info).setLinkSpeed(144);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setRssi(-58);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // Gateway and DNS are packed with address(), so the expected dotted strings follow octet
        // by octet.
        dhcp.gateway = address(192, 168, 1, 1);
        dhcp.dns1 = address(10, 0, 0, 53);
        shadowOf(wifiManager).setDhcpInfo(dhcp);

        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();

        assertText(activity, R.id.ssid, "HomeNet");
        assertText(activity, R.id.bssid, "aa:bb:cc:dd:ee:ff");
        assertText(activity, R.id.ip_add, "192.168.1.23");
        assertText(activity, R.id.gateway, "192.168.1.1");
        assertText(activity, R.id.dns, "10.0.0.53");
        assertText(activity, R.id.link_speed, "144 Mbps");
        assertText(activity, R.id.frequency, "2437 MHz");
        assertText(activity, R.id.rssi, "-58 dBm");
        // This label is fixed text, not connection data.
        assertText(activity, R.id.txt_ssid, "SSID");

        activity.findViewById(R.id.imgBackButton).performClick();
        assertTrue(activity.isFinishing());
    }

    /** DhcpInfo holds addresses with the first octet in the lowest byte. */
    private static int address(int a, int b, int c, int d) {
        // Shifts bind tighter than |, so each octet lands in its own byte. Example: address(10, 0,
        // 0, 53) = 10 + (53 << 24) = 889192458; reading its bytes lowest first gives 10.0.0.53. A
        // fourth octet above 127 turns the int negative but leaves its bytes the same.
        return a | b << 8 | c << 16 | d << 24;
    }

    private static void assertText(SecurityActivity activity, int id, String text) {
        assertEquals(text, ((TextView) activity.findViewById(id)).getText().toString());
    }
}
