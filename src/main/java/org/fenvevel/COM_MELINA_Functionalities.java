/*
 * Runs a 500 ms Handler loop while the VPN is up. It shows elapsed time on the connection screens,
 * measures received bytes per tick and adds them to a daily total kept through
 * COM_MELINA_SpManager. It disconnects when the network drops or the total reaches DATA_LIMIT.
 * startTimer sets the shared context and byte baselines and starts the loop. removeCallBacks ends
 * it and clears handlerTimeLimit, so the next startTimer begins a fresh session. All state is
 * static and shared with the activities through their static fields.
 */
package org.fenvevel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.fenvevel.android.client.COM_MELINA_ConnectionActivity;
import org.fenvevel.android.client.COM_MELINA_MainActivity;
import org.fenvevel.android.client.COM_MELINA_Start_ConnectionActivity;

public class COM_MELINA_Functionalities {
    private static final String TAG = "VPNPRXY_Functionalities";
    public static final int TIME_LIMIT = 10;
    public static int main2Flag = 0;
    public static String main2FlagOnline = "0";

    public static int serverlistFlag = 0;
    public static String serverlistFlagOnline = "1";

    public static int connectionReportFlag = 0;
    public static String connectionReportFlagOnline = "1";

    public static String ads_loading_flg = "1";
    public static String ads_loading_flgactivity = "1";

    public static boolean showautoconpopup = false;
    public static boolean showskipbtn = false;
    public static boolean defuonautoconinstart = false;

    public static boolean needToShow = false;

    static int connectionType = 0;//0==CELLULAR , 1==WIFI//
    static double usageMB = 0.0;
    public static int cntryno = 0;
    public static boolean directstart = false;
    public static boolean fromsplashtostart = false;
    public static String cntryrandome = "0";
    public static Handler handlerTimeLimit;
    public static boolean connectedornot = false;
    public static String currentKey ;
    /**
     * Byte counter baselines. Each tick measures the difference from them and then moves them to
     * the current counters.
     */
    private static  long mStartRX, mStartTX;
    /**
     * Compared in monitorDataUsage with the day's stored total, in MB.
     */
    public static double DATA_LIMIT = 100;  //MB
    public static boolean AUTO_DISCONNECT = true;
    /**
     * Set by startTimer. isNetworkConnected, checkNetworkConnection, disconnected and
     * removeCallBacks rely on it, so startTimer must run before them.
     */
    static Context context;


    //Ads//
    public static String vk_mainAct = "1";
    public static String fullscreen_splash = "11";
    public static String fullscreen_serverlist = "11";
    public static String fullscreen_location = "11";
    public static String fullscreen_connectionback = "11";
    public static String fullscreen_connectads = "11";
    public static String fullscreen_disconnectads = "11";
    public static String fullscreen_disconnectads_start = "11";
    public static String fullscreen_connectads_start = "11";
    public static String fullscreen_connectionreport = "11";

    public static String banner_home = "11";
    public static String banner_location = "11";
    public static String native_home = "11";
    public static String nativeBgColor = "#33395E";
    public static String nativeTextColor = "#ffffff";
    public static String nativeBtnColor = "#00A2DD";


    public static String VPN_WiFi_Master_full_connection_report = "11";
    public static String VPN_WiFi_Master_full_connection_report_back = "11";
    public static String VPN_WiFi_Master_full_serverlistonclick = "11";
    public static String VPN_WiFi_Master_full_serverlistback = "11";
    public static String VPN_WiFi_Master_full_servers = "11";
    public static String VPN_WiFi_Master_full_Scanner = "11";
    public static String VPN_WiFi_Master_full_Speedtest = "11";
    public static String VPN_WiFi_Master_full_Security = "11";




    public static String VPN_WiFi_Master_banner_scanner = "11";
    public static String VPN_WiFi_Master_banner_severlist = "11";
    public static String VPN_WiFi_Master_banner_severs = "11";


    public static String VPN_WiFi_Master_native_speedtest = "11";
    public static String VPN_WiFi_Master_native_Security = "11";
    public static String VPN_WiFi_Master_native_connection = "11";
    public static String VPN_WiFi_Master_native_connection_report = "11";


    public static String selectedCountry;
    public static String disconnecttime = "";


    public static String StartAdFlagOnline = "1";

    public static String time = "" ;

    /**
     * Starts the session timer and usage loop, or only refreshes baselines and the service start
     * if the loop is already running. Returns early without starting the loop when there is no
     * network.
     */
    public static void startTimer(Context con) {
        context = con;
        if (handlerTimeLimit == null) {
            // The receive baseline is taken only on a fresh start, so a repeat call does not lose
            // bytes already counted. It reads the counter of the last connection type, which
            // initializeBytes below switches if the type changed.
            mStartRX = connectionType == ConnectivityManager.TYPE_WIFI ? TrafficStats.getTotalRxBytes() : TrafficStats.getMobileRxBytes();
        }
        Log.d(TAG, "startTimer: " + mStartRX);

        // The transmit baseline is only stored. The usage figure counts received bytes only.
        mStartTX = TrafficStats.getMobileTxBytes();

        // Switches the baselines to the Wi-Fi or mobile counters if the network type changed. With
        // no network this disconnects and clears the handler, and the session does not start.
        initializeBytes(checkNetworkConnection());
        if (!isNetworkConnected())
            return;
        // initialTime is captured by the runnable. A repeat call while the loop runs posts no new
        // runnable, so the shown elapsed time keeps counting from the first call.
        final long initialTime = System.currentTimeMillis();


        if (COM_MELINA_ConnectionActivity.vpnTime != null)
            COM_MELINA_ConnectionActivity.vpnTime.setVisibility(View.VISIBLE);


        //------ ADDITIONAL FEATURE ------------//
        try {
            context.startService(new Intent(context, Class.forName("com.belmenex.vyapaarvpnmaster.service.COM_MELINA_ClosingService")));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        // usageMB is overwritten with each tick's delta, so this loaded total matters only until
        // the first tick.
        usageMB = Double.parseDouble(COM_MELINA_SpManager.getDataUsage());

        if (handlerTimeLimit == null) {
            handlerTimeLimit = new Handler();
            Log.d(TAG, "Handler reseted....:)");

            // Each tick updates the timer text, refreshes baselines if the network type changed,
            // measures usage and stops the loop once the VPN is down.
            handlerTimeLimit.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // For example, 3,725,000 ms elapsed gives "01:02:05 ".
                    time = convertmilliSecondsToHMmSs(System.currentTimeMillis() - initialTime) + " ";

                    if (COM_MELINA_ConnectionActivity.vpnTime != null) {

                        COM_MELINA_ConnectionActivity.vpnTime.setText(time);
                    }
                    if (COM_MELINA_Start_ConnectionActivity.vpnTime != null)
                        COM_MELINA_Start_ConnectionActivity.vpnTime.setText(time);
                    // When offline, checkNetworkConnection itself calls removeCallBacks and clears
                    // handlerTimeLimit. The null check before reposting then ends the loop.
                    initializeBytes(checkNetworkConnection());

                    ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(myProcess);

                    Log.e(TAG, ": " + (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND));

                    Log.d("checkAppViewClone", "run: handler: => " + (handlerTimeLimit != null) + " splash: => " + (!COM_MELINA_AppMonitor.isSplashRunning) + " start: => " + (!COM_MELINA_AppMonitor.isStartScreenRunning) + " Main: => " + (!COM_MELINA_MainActivity.isRunning) + " Connection: => " + (!COM_MELINA_ConnectionActivity.isRunning) + " Exit: => " + (!COM_MELINA_AppMonitor.isExitScreenRunning) + "\n");
                    if (!COM_MELINA_AppMonitor.isSplashRunning && !COM_MELINA_AppMonitor.isStartScreenRunning && !COM_MELINA_MainActivity.isRunning && !COM_MELINA_ConnectionActivity.isRunning && !COM_MELINA_AppMonitor.isExitScreenRunning) {
                        Log.d("checkAppViewClone", "run: " + (COM_MELINA_MainActivity.appViewClone != null));
                    }
                    monitorDataUsage();

                    // Stopping happens here, but the loop only exits through the null check below,
                    // since removeCallBacks clears handlerTimeLimit.
                    if (!COM_MELINA_MainActivity.checkVPNStatus()) {
                        removeCallBacks();
                    }
                    if (handlerTimeLimit != null) {
                        handlerTimeLimit.postDelayed(this, 500);
                    }
                }
            }, 500);
        }
    }

    /**
     * Hides the timer, cancels the loop and clears the handler, then stops the service that
     * startTimer started. A second call finds the handler null and only repeats the hide and
     * stopService.
     */
    private static void removeCallBacks() {
        if (COM_MELINA_ConnectionActivity.vpnTime != null)
            COM_MELINA_ConnectionActivity.vpnTime.setVisibility(View.INVISIBLE);

        Log.d("checkAppViewClone", "removeCallBacks: ");
        if (handlerTimeLimit != null) {
            handlerTimeLimit.removeCallbacksAndMessages(null);
            handlerTimeLimit = null;
        }

        //------ ADDITIONAL FEATURE ------------//
        try {
            context.stopService(new Intent(context, Class.forName("com.belmenex.vyapaarvpnmaster.service.COM_MELINA_ClosingService")));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Hours are not wrapped at 24, so 90,000,000 ms gives "25:00:00".
     */
    public static String convertmilliSecondsToHMmSs(long milliseconds) {
        Log.d("timing", "convertmilliSecondsToHMmSs: ");
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milliseconds), TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1));
    }

    /**
     * Adds the bytes received since the last tick to the day's stored total and disconnects when
     * the total reaches DATA_LIMIT. Nothing is measured if the baseline counters report
     * TrafficStats.UNSUPPORTED.
     */
    private static void monitorDataUsage() {
        if (mStartRX != TrafficStats.UNSUPPORTED && mStartTX != TrafficStats.UNSUPPORTED) {

            String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            // The getDATE default never equals a yyyy-MM-dd string, so the first run saves today
            // and starts the total at zero. Each new day resets it again.
            if (!COM_MELINA_SpManager.getDATE().equals(today)) {
                COM_MELINA_SpManager.saveDateInSp(today);
                COM_MELINA_SpManager.saveDataUsage("0.0");
                usageMB = 0.0;
            }

            Log.d("CheckConnectionType", "monitorDataUsage: line 90" + connectionType);
            // bytes received since the previous tick
            long rxBytes;
            // Wi-Fi uses the total counter and anything else uses the mobile counter, matching how
            // the baseline was taken.
            if (connectionType == ConnectivityManager.TYPE_WIFI) {
                rxBytes = TrafficStats.getTotalRxBytes() - mStartRX;
            } else {
                rxBytes = TrafficStats.getMobileRxBytes() - mStartRX;
            }

            double bytesPerKB = 1024;
            double bytesPerMB = Math.pow(bytesPerKB, 2);


            // For example, 5,242,880 bytes received gives 5.0 MB.
            double rxBytesMB = rxBytes / bytesPerMB;
            Log.d("DataLimitConnectionType", "monitorDataUsage: line 104" + connectionType);
            Log.d("DataLimitConnectionType", "rxBytes: " + rxBytes);
            Log.d("DataLimitConnectionType", "rxBytes: " + rxBytes);

            // Moving the baselines to the current counters makes the next tick count only new
            // bytes.
            if (connectionType == ConnectivityManager.TYPE_WIFI) {
                mStartRX = TrafficStats.getTotalRxBytes();
                mStartTX = TrafficStats.getTotalTxBytes();
            } else {
                mStartRX = TrafficStats.getMobileRxBytes();
                mStartTX = TrafficStats.getMobileTxBytes();
            }
            usageMB = rxBytesMB;
            Log.d("DataLimitChecking", "UASGE:" + usageMB);


            // The absolute value keeps a counter reset from lowering the stored total.
            if (usageMB < 0) {
                usageMB = (usageMB * (-1));
            }

            // A delta of 100 MB or more in one tick is not added to the total. If the network is
            // gone, the session is disconnected instead.
            if (usageMB < 100) {
                if (isNetworkConnected()) {
                    COM_MELINA_SpManager.saveDataUsage(String.valueOf(Double.parseDouble(COM_MELINA_SpManager.getDataUsage()) + usageMB));
                    Log.d("DataLimitflaggggggg", "flag:" + usageMB);
                } else {
                    disconnected();
                }
            }

            Log.d("DataLimitUsageeeee", "monitorDataUsage: "+COM_MELINA_SpManager.getDataUsage() + " MB");

            // For example, a stored 99.8 plus a tick of 0.3 gives 100.1, which is at least the
            // default limit of 100, so the VPN is disconnected and the loop stopped.
            if (Double.parseDouble(COM_MELINA_SpManager.getDataUsage()) >= DATA_LIMIT) {
                Log.d("DataUsage", "monitorDataUsage:...LIMIT EXCEED USED> : " + (COM_MELINA_MainActivity.appViewClone != null));
                disconnected();
                removeCallBacks();
            }
        }
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Resets the baselines only when the type differs from the last one, so bytes counted under
     * the old type's counter are not compared with the new one. With TYPE_MOBILE = 0 and TYPE_WIFI
     * = 1, switching from 0 to 1 rereads the total counters.
     */
    public static void initializeBytes(int conType) {
        if (connectionType != conType) {
            Log.d("CheckConnectionType", "Connection Changed: line 138" + connectionType);
            if (conType == ConnectivityManager.TYPE_WIFI) {
                mStartRX = TrafficStats.getTotalRxBytes();
                mStartTX = TrafficStats.getTotalTxBytes();
            } else {
                mStartRX = TrafficStats.getMobileRxBytes();
                mStartTX = TrafficStats.getMobileTxBytes();
            }
            connectionType = conType;
        } else {
            Log.d("CheckConnectionType", "connection not changed: line 149" + connectionType);
        }
    }



    /**
     * Returns the active network's type. When offline it shows a toast, disconnects, stops the
     * loop and returns 0, which equals TYPE_MOBILE, so initializeBytes treats offline as cellular.
     */
    public static int checkNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            Log.d(TAG, "checkNetworkConnection: " + netInfo.getType());
            Log.d("DataUsage", "CONNECTION TYPE: 1=wifi 0=cellular  current===" + netInfo.getType());

            return netInfo.getType();
        } else {
            Log.d("DataUsage", "Check Your Network Connection: VPN DISCONNECTED");
            Toast.makeText(context, "Check Your Network Connection", Toast.LENGTH_SHORT).show();
            disconnected();
            removeCallBacks();
            return 0;
        }

    }

    /**
     * This has an effect only while the web view exists. Any exception is swallowed, and in that
     * case removeCallBacks is skipped.
     */
    public static void disconnected() {
        try{
            if (COM_MELINA_MainActivity.appViewClone != null) {
                if (COM_MELINA_ConnectionActivity.vpnTime != null)
                    COM_MELINA_ConnectionActivity.vpnTime.setText(time);
                // Triggers the page's customDisconnect JavaScript function inside the web view.
                COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
                removeCallBacks();

            }
        }catch(Exception e){

        }

    }

}
