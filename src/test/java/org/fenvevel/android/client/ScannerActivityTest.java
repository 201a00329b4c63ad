/*
 * Tests the Wi-Fi scanner screen against shadowed Wi-Fi and connectivity services. setUp supplies
 * four scan results, including a duplicate name and an empty one, and reports HomeNet as the
 * current connection. The tests expect one row per named network in scan order, with the current
 * network marked "connected" in the row button's content description. Tapping another row opens a
 * password dialog whose OK button adds and enables a configuration. Tapping the connected row, or
 * submitting an empty password, is refused with a toast. A network-state broadcast makes the
 * screen rebind its rows to the new connection.
 */
package org.fenvevel.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Android returns scan results only to apps holding location permission, so it is granted
        // before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Four results but two expected rows: the repeated HomeNet and the empty SSID must both be
        // left out of the list.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                result("HomeNet"), result("Cafe"), result("HomeNet"), result("")));
        connectTo("HomeNet");
        // Wi-Fi is also reported as a connected network, matching the connection info set just
        // above.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void listsSeenNetworksAndJoinsTappedOne() {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Lets the screen's posted scan handling finish, after which the scanning dialog has been
        // dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        // The first dialog shown is the scanning dialog.
        Dialog scanning = ShadowDialog.getShownDialogs().get(0);
        assertFalse(scanning.isShowing());

        RecyclerView list = activity.findViewById(R.id.recycle);
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 0, "HomeNet", "connected");
        assertRow(list, 1, "Cafe", "connect");

        Dialog dialog = tapRow(list, 1);
        assertEquals("Cafe", ((TextView) dialog.findViewById(R.id.textSSID1)).getText().toString());
        EditText password = dialog.findViewById(R.id.textPassword);
        password.setText("secret12");
        dialog.findViewById(R.id.icShow).performClick();
        // The show icon removes the password transformation, so the typed text is visible.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());

        // OK added one configuration, with its SSID wrapped in quotes as WifiConfiguration expects
        // for plain names.
        WifiConfiguration joined = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"Cafe\"", joined.SSID);
        // The added network id was the one enabled, and with its boolean argument set to true.
        assertEquals(joined.networkId, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertTrue(shadowOf(wifiManager).getLastEnabledNetwork().second);

        // The device reports the new connection; the list is rebound.
        connectTo("Cafe");
        // The screen reacts to this broadcast; idling delivers it and runs the rebind.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertRow(list, 0, "HomeNet", "connect");
        assertRow(list, 1, "Cafe", "connected");
    }

    @Test
    public void connectedRowAndEmptyPasswordAreRefused() {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycle);

        // No password prompt: the latest dialog is still the scanning one.
        assertSame(ShadowDialog.getShownDialogs().get(0), tapRow(list, 0));
        assertEquals("Already Connected", ShadowToast.getTextOfLatestToast());

        Dialog dialog = tapRow(list, 1);
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // An empty password adds and enables nothing and leaves the dialog open.
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
        assertNull(shadowOf(wifiManager).getLastEnabledNetwork());

        // The back control finishes the screen.
        activity.findViewById(R.id.backy).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Taps a row once the rows' shared three-second tap guard has passed; returns the latest dialog. */
    private static Dialog tapRow(RecyclerView list, int position) {
        // Three seconds of looper time clears the guard left by setup or the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void assertRow(RecyclerView list, int position, String name, String mark) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertEquals(name, ((TextView) row.itemView.findViewById(R.id.wifi_name)).getText().toString());
        // The row button's state is read from its content description, "connected" or "connect".
        assertEquals(mark, row.itemView.findViewById(R.id.connect).getContentDescription());
    }

    /**
     * Sets the SSID the Wi-Fi manager reports as current, which decides which row is marked
     * connected.
     */
    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /**
     * Only the SSID is set; every other field keeps its default.
     */
    private static ScanResult result(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        return result;
    }
}
