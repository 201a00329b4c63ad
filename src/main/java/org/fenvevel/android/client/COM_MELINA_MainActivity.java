package org.fenvevel.android.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.fenvevel.android.client.databinding.ComMelinaMainCustomeLayoutBinding;

/**
 * Hosts the web page that runs the VPN; its web view is shared as appViewClone with the connection
 * screens. It stays in the back stack under them, so the web view lives on.
 */
public class COM_MELINA_MainActivity extends AppCompatActivity {
    public static boolean isRunning = false;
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
        appViewClone = binding.webView;
        appViewClone.getSettings().setJavaScriptEnabled(true);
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
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return info != null && info.isConnectedOrConnecting();
    }
}
