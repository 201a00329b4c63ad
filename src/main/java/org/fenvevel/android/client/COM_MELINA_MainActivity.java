/*
 * Loads the page that drives the VPN and shares its web view with the other screens through the
 * static appViewClone. onCreate enables JavaScript and attaches a VpnBridge under the name
 * "VpnBridge". It then fills the server list from assets and only after that queues the page load,
 * so VpnBridge.connect can find keys in serverList2. Static fields let other code check whether
 * this screen is in the foreground (isRunning) and whether a VPN network is up (checkVPNStatus,
 * which needs appContext).
 */
package org.fenvevel.android.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.fenvevel.COM_MELINA_AppMonitor;
import org.fenvevel.COM_MELINA_Common;
import org.fenvevel.COM_MELINA_Servers;
import org.fenvevel.android.client.databinding.ComMelinaMainCustomeLayoutBinding;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Hosts the web page that runs the VPN; its web view is shared as appViewClone with the connection
 * screens. It stays in the back stack under them, so the web view lives on.
 */
public class COM_MELINA_MainActivity extends AppCompatActivity {
    /**
     * True only between onResume and onPause of the latest instance.
     */
    public static boolean isRunning = false;
    /**
     * DelyURLLoad is the wait in ms before the page loads; with 0 the load still waits for the
     * next turn of the main looper.
     */
    public static long DelyURLLoad = 0, DelyWebLoad = 0;
    public static int denyCountServer = 0;
    @SuppressLint("StaticFieldLeak")
    public static WebView appViewClone;
    /** The application context, set by the application before any screen starts. */
    public static Context appContext;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComMelinaMainCustomeLayoutBinding binding = ComMelinaMainCustomeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each onCreate replaces the shared web view, so other screens always reach the newest
        // one.
        appViewClone = binding.webView;
        appViewClone.getSettings().setJavaScriptEnabled(true);
        // Attached before loadUrl because a JavaScript interface only becomes visible to pages
        // loaded after it is added.
        appViewClone.addJavascriptInterface(new VpnBridge(this), "VpnBridge");
        loadServers();
        // The Handler is bound to the main looper, since onCreate runs on the main thread.
        new Handler().postDelayed(() -> appViewClone.loadUrl("file:///android_asset/www/index.html"), DelyURLLoad);
        COM_MELINA_AppMonitor.checkAppIsKilled();
    }

    /** Fills COM_MELINA_Servers.serverList2 from assets/servers.json, one entry per country. */
    private void loadServers() {
        try (InputStream in = getAssets().open("servers.json")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one string.
            JSONArray countries = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // Cleared only after the whole array has parsed, so a recreated activity does not add
            // duplicates and an unreadable file keeps the previous list.
            COM_MELINA_Servers.serverList2.clear();
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.getJSONObject(i);
                String name = country.getString("country");
                JSONArray servers = country.getJSONArray("servers");
                ArrayList<String> keys = new ArrayList<>();
                for (int j = 0; j < servers.length(); j++) {
                    // Keys keep their file order; VpnBridge.connect falls back to index 0, the
                    // first server listed for a country.
                    keys.add(servers.getJSONObject(j).getString("key"));
                }
                COM_MELINA_Servers.serverList2.add(new COM_MELINA_ServerModel2(name, keys,
                        COM_MELINA_Common.getCountryFlag(this, COM_MELINA_Common.getCountryCode(name))));
            }
        } catch (IOException | JSONException e) {
            // A missing field in one country stops the loop, leaving only the countries read
            // before it in the list.
            Log.e("COM_MELINA_MainActivity", "loadServers: ", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }

    /** True while the device has a VPN network that is connected or connecting. */
    public static boolean checkVPNStatus() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when there is no VPN network at all, which counts as off.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return info != null && info.isConnectedOrConnecting();
    }
}
