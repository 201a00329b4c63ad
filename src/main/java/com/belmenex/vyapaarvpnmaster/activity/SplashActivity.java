/*
 * Shows a full-screen splash, loads remote ad and behaviour settings into static fields, and then
 * leads through the main VPN screen to COM_MELINA_FirstActivity. onCreate first applies values
 * cached in the "bdcPref" preferences. getOnlineIds then fetches a '#'-separated key$value text
 * with OkHttp, overwrites the statics it recognises, caches some of them, and calls next() on the
 * UI thread; when offline or when the request fails, next() runs on the cached values. next()
 * settles the auto-connect setting from the country code and starts COM_MELINA_MainActivity for
 * result 100. Its return and onResume both reach goToMain, whose goingToMain flag lets only one
 * wait run: either a countdown that tries the splash app open ad or a fixed three-second delay,
 * after which nextActivity opens COM_MELINA_FirstActivity with start flags chosen from VPN state
 * and daily data usage.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belmenex.vyapaarvpnmaster.databinding.ActivitySplashBinding;
import com.belmenex.vyapaarvpnmaster.service.COM_MELINA_Test;
import com.belmenex.vyapaarvpnmaster.util.HelperResizer;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.fenvevel.COM_MELINA_AppMonitor;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.android.client.COM_MELINA_MainActivity;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

public class SplashActivity extends AppCompatActivity {
    /**
     * Shared with other screens through static access. hasMatch keeps the last result of the
     * country-list test in next(); when onfromlist is false that test is inverted, so a listed
     * country counts as no match.
     */
    public static boolean isRunning = false, hasMatch, onfromlist = true;
    /**
     * Publisher id, read from the "pubid" cache key and replaced by a fetched "pubid" entry;
     * initConsentSDK passes whatever value it holds at that moment.
     */
    public static String pubid = "11";
    /**
     * Set to this activity in onCreate and used as the Intent context in nextActivity.
     */
    Context context;
    public static String ads_loading_flg = "1";
    /**
     * Replaced by a fetched "randomnomoduleby" entry; it is not written to the cache, so each
     * launch starts from "2".
     */
    public static String randomnomoduleby = "2";
    /**
     * Set only by the fetched "autocnt" and "autocntforce" entries and never cached. autocntforce
     * is what next() saves as the auto-connect setting when no country code is found.
     */
    public static boolean autocnt,autocntforce;
     /**
      * Seconds left on the splash countdown, written by each tick and reset to zero by goToMain
      * and onFinish.
      */
     private long secondsRemaining;
    // True from goToMain until nextActivity runs, so only one countdown to the first screen runs.
    private boolean goingToMain;
    /**
     * The countdown made by createTimer, held so onDestroy can cancel it; it stays null when
     * goToMain takes the fixed-delay path.
     */
    private CountDownTimer countDownTimer;
    /**
     * Made with the no-argument constructor while the activity is constructed on the main thread,
     * so it posts to the main looper; goToMain uses it for the three-second path and onDestroy
     * clears it.
     */
    private final Handler handler = new Handler();
    public static String ads_loading_flgactivity = "1";
    public static boolean firstTimeSplash = true;
    /**
     * Country list fetched under its own key and not cached; next() sets three screen flags to "0"
     * for a country found in it.
     */
    public static String VPN_WiFi_Master_backflow_country_list = "";
    public static String full_compass_Splash = "11";


    /**
     * These ad unit ids default to "11", and the same "11" is the fallback when their cache key is
     * missing. goToMain reads appopenSplash equal to "11" as no splash app open ad.
     */
    public static String VPN_WiFi_Master_banner_scan = "11";
    public static String VPN_WiFi_Master_banner_qrscan = "11";
    public static String VPN_WiFi_Master_banner_severs = "11";
    public static String VPN_WiFi_Master_full_preload = "11";
    public static String VPN_WiFi_Master_full_start = "11";
    public static String VPN_WiFi_Master_full_main = "11";
    public static String VPN_WiFi_Master_full_main_back = "11";
    public static String VPN_WiFi_Master_full_qrpreview_back = "11";
    public static String VPN_WiFi_Master_full_First = "11";
    public static String nativeid_start = "11";
    public static String VPN_WiFi_Master_native_main = "11";
    public static String VPN_WiFi_Master_native_signal = "11";
    public static String VPN_WiFi_Master_native_qrpreview = "11";
    public static String VPN_WiFi_Master_native_connection = "11";
    public static String nativeid_First = "11";
    public static String nativeid_exit = "11";
    public static String VPN_WiFi_Master_banner_settings = "11";
    public static String VPN_WiFi_Master_banner_scanner = "11";
    public static String VPN_WiFi_Master_full_notiWebactivity = "11";
    public static String VPN_WiFi_Master_nat_webnotification = "11";
    public static String appopen = "11";
    public static String appopenSplash = "11";
    public static boolean isExtraBannerCountryShow = false;
    /**
     * Assigned only by initConsentSDK.
     */
    private ConsentSDK consentSDK;




    /**
     * Native ad colours and their repeat flag. Fetched colour entries arrive without the '#',
     * which getOnlineIds adds, so "33395E" is stored as "#33395E"; the cached value keeps the '#'.
     */
    public static String colorisRepeat = "0";
    public static String nativeBgColor = "#33395E";
    public static String nativeBtnColor = "#00A2DD";
    public static String nativeTextColor = "#ffffff";
    public static String israndomno_flagon = "0";
    public static String VPN_WiFi_Master_list = "";
    public static String VPN_WiFi_Master_first_time_user = "";
    /**
     * appopenSplashtime is in seconds: goToMain passes it to createTimer, which multiplies by
     * 1000, so 30 gives a 30000 ms countdown.
     */
    public static long appOpenTime = 30;
    public static long appopenSplashtime = 30;
    public static String exitcountryList = "";
    public static String VPN_WiFi_Master_oneminaction = "";
    /**
     * Three notification ad switches, each read from and written back to the cache with "0" as the
     * default.
     */
    public static String showinteratnotific = "0", showexitinnotifi = "0", showinteronexitnotifi = "0";

    ActivitySplashBinding binding;

    /**
     * Points at "LaunchPrefs" during onCreate and is then reassigned to "bdcPref" by getOnlineIds.
     * myEdit is an editor on "bdcPref" made there; onResume and onActivityResult write through it,
     * so they rely on getOnlineIds having run in onCreate.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Requests full screen from the window before the remaining setup runs.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        // Obtains the COM_MELINA_Test view model scoped to this activity; the instance is not kept
        // in a field.
        new ViewModelProvider(this).get(COM_MELINA_Test.class);

        FirebaseApp.initializeApp(this);
        // Sets the "flag" key in "LaunchPrefs" to true; commit writes it synchronously before
        // setup continues.
        sharedPreferences = getSharedPreferences("LaunchPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("flag", true);
        editor.commit();
        // Subscribes this install to a messaging topic; the completion listener is empty, so
        // success and failure are treated alike.
        FirebaseMessaging.getInstance().subscribeToTopic("Fast_VPN_WiFi_Sample_Topic").addOnCompleteListener(new OnCompleteListener<Void>() {

            @Override

            public void onComplete(@NonNull Task<Void> task) {

            }

        });

        HelperResizer.getheightandwidth(SplashActivity.this);
        // doWork runs on its own thread and does not hold up the splash.
        new Thread(this::doWork).start();
        // Must run before getOnlineIds: when offline, getOnlineIds calls next() at once, and
        // next() reads the saved auto-connect setting through COM_MELINA_SpManager.
        COM_MELINA_SpManager.initializingSharedPreference(this);
        // Both running flags are raised before the config request starts; onDestroy lowers only
        // the app monitor flag.
        isRunning = true;
        COM_MELINA_AppMonitor.isSplashRunning = true;
        getOnlineIds();
        // Reads the screen size again before the logo and text are scaled to the sizes passed
        // below.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.splashlogo, 800, 800, true);
        HelperResizer.setSize(binding.splashtext, 799, 114, true);
        HelperResizer.setFullScreen(this);
    }

    /**
     * Sleeps one second per step for ten steps (progress 0 to 90 by 10), about ten seconds in all;
     * an interrupt or other exception is printed and the loop goes on to the next step.
     */
    public void doWork() {
        for (int progress = 0; progress < 100; progress += 10) {
            try {
                Thread.sleep(1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads settings in two layers: cached strings first, then, when a network is up, a fetched
     * text that overrides them. The offline path, the failure path and the success path each end
     * by calling next().
     */
    private void getOnlineIds() {
        // Switches sharedPreferences from "LaunchPrefs" to "bdcPref", the store that every cache
        // read and write below uses.
        sharedPreferences = getSharedPreferences("bdcPref", MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        // These cached values become the starting state. Each default matches its field's
        // initialiser, so a missing key acts like a fresh install.
        VPN_WiFi_Master_banner_scan = sharedPreferences.getString("VPN_WiFi_Master_banner_scan", "11");
        VPN_WiFi_Master_banner_qrscan = sharedPreferences.getString("VPN_WiFi_Master_banner_qrscan", "11");
        VPN_WiFi_Master_full_preload = sharedPreferences.getString("VPN_WiFi_Master_full_preload", "11");
        VPN_WiFi_Master_full_start = sharedPreferences.getString("VPN_WiFi_Master_full_start", "11");
        VPN_WiFi_Master_full_main = sharedPreferences.getString("VPN_WiFi_Master_full_main", "11");
        VPN_WiFi_Master_full_main_back = sharedPreferences.getString("VPN_WiFi_Master_full_main_back", "11");
        VPN_WiFi_Master_full_qrpreview_back = sharedPreferences.getString("VPN_WiFi_Master_full_qrpreview_back", "11");
        full_compass_Splash = sharedPreferences.getString("full_compass_Splash", "11");
        VPN_WiFi_Master_full_First = sharedPreferences.getString("VPN_WiFi_Master_full_First", "11");
        COM_MELINA_Functionalities.VPN_WiFi_Master_banner_severs = sharedPreferences.getString("VPN_WiFi_Master_banner_severs", "11");
        // The two ads_loading keys default to "1", not "11", and are read into
        // COM_MELINA_Functionalities; the fields of the same name on this activity keep their
        // initialisers.
        COM_MELINA_Functionalities.ads_loading_flgactivity = sharedPreferences.getString("ads_loading_flgactivity", "1");
        COM_MELINA_Functionalities.ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "1");
        nativeid_start = sharedPreferences.getString("nativeid_start", "11");
        VPN_WiFi_Master_native_main = sharedPreferences.getString("VPN_WiFi_Master_native_main", "11");
        VPN_WiFi_Master_native_signal = sharedPreferences.getString("VPN_WiFi_Master_native_signal", "11");
        VPN_WiFi_Master_native_qrpreview = sharedPreferences.getString("VPN_WiFi_Master_native_qrpreview", "11");
        COM_MELINA_Functionalities.VPN_WiFi_Master_native_connection = sharedPreferences.getString("VPN_WiFi_Master_native_connection", "11");

        nativeid_exit = sharedPreferences.getString("nativeid_exit", "11");
        VPN_WiFi_Master_banner_settings = sharedPreferences.getString("VPN_WiFi_Master_banner_settings", "11");
        nativeid_First = sharedPreferences.getString("nativeid_First", "11");

        COM_MELINA_Functionalities.VPN_WiFi_Master_banner_scanner = sharedPreferences.getString("VPN_WiFi_Master_banner_scanner", "11");
        VPN_WiFi_Master_full_notiWebactivity = sharedPreferences.getString("VPN_WiFi_Master_full_notiWebactivity", "11");
        VPN_WiFi_Master_nat_webnotification = sharedPreferences.getString("VPN_WiFi_Master_nat_webnotification", "11");

        showinteratnotific = sharedPreferences.getString("showinteratnotific", "0");
        showexitinnotifi = sharedPreferences.getString("showexitinnotifi", "0");
        showinteronexitnotifi = sharedPreferences.getString("showinteronexitnotifi", "0");

        // Cached colours already carry the '#' added when they were fetched, so they are not
        // prefixed again here.
        colorisRepeat = sharedPreferences.getString("colorisRepeat", "0");
        nativeBgColor = sharedPreferences.getString("nativeBgColor", "#33395E");
        nativeBtnColor = sharedPreferences.getString("nativeBtnColor", "#00A2DD");
        nativeTextColor = sharedPreferences.getString("nativeTextColor", "#ffffff");

        appopen = sharedPreferences.getString("appopen", "11");
        appopenSplash = sharedPreferences.getString("appopenSplash", "11");

        pubid = sharedPreferences.getString("pubid", "11");


        // Offline, no request is made and next() runs at once on the cached values.
        if (isNetworkAvailable()) {


            try {


                 OkHttpClient client = new OkHttpClient();
                 // The address is built from the package name plus a fixed suffix, so each
                 // application package reads its own file.
                 String url="https://config.example/"+getPackageName()+"v7.txt";
                 Request request = new Request.Builder()
                         .url(url).build();

                // enqueue runs the request on OkHttp's threads and calls back there, not on the UI
                // thread.
                client.newCall(request).enqueue(new Callback() {

                    @Override

                    public void onFailure(Call call, IOException e) {
                        // next() starts an activity, so it is posted to the UI thread from
                        // OkHttp's callback thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // A non-success status is a failed request: its body is closed and the
                        // splash moves on as onFailure does.
                        if (!response.isSuccessful()) {
                            response.close();
                            // Calls this callback's own onFailure, which posts next() to the UI
                            // thread.
                            onFailure(call, new IOException("Unexpected code " + response));
                            return;
                        }



                        Headers responseHeaders = response.headers();

                        // Writes each response header as "name: value" to standard output; the
                        // loop does not affect the parsing below.
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {

                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));

                        }



                        String responseBody;
                        try {
                            // string() reads the whole body into memory and closes it.
                            responseBody = response.body().string();
                        } catch (IOException e) {
                            // A body cut off while reading is a failed request too.
                            onFailure(call, e);
                            return;
                        }
                         // Trimming drops whitespace around the whole text, such as a final
                         // newline, before it is split.
                         String parsedResponse = responseBody.trim();

                        // Entries are separated by '#', each as key$value
                        String[] separated = parsedResponse.split("#");

                        // Example: "appopen$abc#colorisRepeat$1" splits into "appopen$abc" and
                        // "colorisRepeat$1", giving appopen "abc" and colorisRepeat "1". A later
                        // entry with the same key overwrites an earlier one.
                        for (int i = 0; i < separated.length; i++) {

                            // An entry with no '$' still yields a key here; an entry with no
                            // value after it is skipped, so that key keeps its value.
                            String[] keyValue = separated[i].split("\\$");
                            // split takes a regex, so '$' is escaped. Only the part right after
                            // the key is used, so "k$a$b" sets k to "a".
                            String key = keyValue[0].trim();
                            if (keyValue.length < 2 || keyValue[1].trim().isEmpty()) {
                                continue;
                            }

                            // A key the switch does not list is ignored. Each case splits the
                            // entry again and takes part [1], the value already checked to be
                            // non-empty.
                            switch (key) {

                                case "ads_loading_flg":

                                    // Some keys are stored on other classes' static fields rather
                                    // than on this activity; the block after the loop caches them
                                    // from there for the next launch.
                                    COM_MELINA_Functionalities.ads_loading_flg = separated[i].split("\\$")[1].trim();

                                    break;

                                case "ads_loading_flgactivity":

                                    COM_MELINA_Functionalities.ads_loading_flgactivity = separated[i].split("\\$")[1].trim();

                                    break;

                                // This list and the backflow and oneminaction lists are not
                                // cached, so on a launch without a successful fetch they keep
                                // their empty initialisers and next() finds no country in them.
                                case "VPN_WiFi_Master_list":

                                    try {
                                        VPN_WiFi_Master_list = separated[i].split("\\$")[1].trim();

                                    } catch (Exception ignored) {}

                                    break;


                                case "VPN_WiFi_Master_full_First":

                                    VPN_WiFi_Master_full_First = separated[i].split("\\$")[1].trim();

                                    break;

                                case "full_compass_Splash":

                                    full_compass_Splash = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_backflow_country_list":

                                    VPN_WiFi_Master_backflow_country_list = separated[i].split("\\$")[1].trim();

                                    break;



                                case "VPN_WiFi_Master_full_notiWebactivity":

                                    VPN_WiFi_Master_full_notiWebactivity = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_nat_webnotification":

                                    VPN_WiFi_Master_nat_webnotification = separated[i].split("\\$")[1].trim();

                                    break;
                                case "showinteratnotific":

                                    showinteratnotific = separated[i].split("\\$")[1].trim();

                                    break;
                                case "showexitinnotifi":

                                    showexitinnotifi = separated[i].split("\\$")[1].trim();

                                    break;
                                case "showinteronexitnotifi":

                                    showinteronexitnotifi = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_full_connection_report":
                                    COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report = separated[i].split("\\$")[1].trim();
                                    break;
                                case "VPN_WiFi_Master_full_connection_report_back":
                                    COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back = separated[i].split("\\$")[1].trim();
                                    break;
                                case "VPN_WiFi_Master_native_connection_report":
                                    COM_MELINA_Functionalities.VPN_WiFi_Master_native_connection_report = separated[i].split("\\$")[1].trim();
                                    break;
                                // connectionReportFlagOnline, serverlistFlagOnline and
                                // main2FlagOnline can afterwards be set to "0" by next() for a
                                // country in the backflow list, overriding what is set here.
                                case "connectionReportFlagOnline":
                                    try {
                                        COM_MELINA_Functionalities.connectionReportFlagOnline = separated[i].split("\\$")[1].trim();
                                    } catch (Exception ignored) {}
                                    break;
                                case "serverlistFlagOnline":
                                    try {
                                        COM_MELINA_Functionalities.serverlistFlagOnline = separated[i].split("\\$")[1].trim();
                                    } catch (Exception ignored) {}
                                    break;
                                case "main2FlagOnline":
                                    try {
                                        COM_MELINA_Functionalities.main2FlagOnline = separated[i].split("\\$")[1].trim();
                                    } catch (Exception ignored) {}
                                    break;
                                case "colorisRepeat":

                                    colorisRepeat = separated[i].split("\\$")[1].trim();

                                    break;
                                case "israndomno_flagon":

                                    israndomno_flagon = separated[i].split("\\$")[1].trim();

                                    break;
                                case "nativeBgColor":

                                    // The '#' is added here, so the fetched value is taken without
                                    // one: "33395E" becomes "#33395E", while "#33395E" would
                                    // become "##33395E".
                                    nativeBgColor = "#" + separated[i].split("\\$")[1].trim();

                                    break;
                                case "nativeBtnColor":

                                    nativeBtnColor = "#" + separated[i].split("\\$")[1].trim();

                                    break;
                                case "nativeTextColor":

                                    nativeTextColor = "#" + separated[i].split("\\$")[1].trim();

                                    break;
                                case "randomnomoduleby":

                                    randomnomoduleby = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_first_time_user":

                                    VPN_WiFi_Master_first_time_user = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_oneminaction":

                                    VPN_WiFi_Master_oneminaction = separated[i].split("\\$")[1].trim();

                                    break;

                                case "autocnt":

                                    // Example: "autocnt$0" sets autocnt true; "autocnt$1" or
                                    // "autocnt$true" sets it false. autocntforce below follows the
                                    // same rule.
                                    if (separated[i].split("\\$")[1].trim().equalsIgnoreCase("0")) {

                                        autocnt = true;

                                    } else

                                        autocnt = false;

                                    break;
                                case "autocntforce":

                                    if (separated[i].split("\\$")[1].trim().equalsIgnoreCase("0")) {

                                        autocntforce = true;

                                    } else

                                        autocntforce = false;

                                    break;


                                case "VPN_WiFi_Master_full_start":

                                    VPN_WiFi_Master_full_start = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_full_main":

                                    VPN_WiFi_Master_full_main = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_full_main_back":

                                    VPN_WiFi_Master_full_main_back = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_full_qrpreview_back":

                                    VPN_WiFi_Master_full_qrpreview_back = separated[i].split("\\$")[1].trim();

                                    break;


                                case "VPN_WiFi_Master_banner_severs":

                                    COM_MELINA_Functionalities.VPN_WiFi_Master_banner_severs = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_banner_severlist":

                                    COM_MELINA_Functionalities.VPN_WiFi_Master_banner_severlist = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_full_preload":

                                    VPN_WiFi_Master_full_preload = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_banner_scan":

                                    VPN_WiFi_Master_banner_scan = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_banner_qrscan":

                                    VPN_WiFi_Master_banner_qrscan = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_full_serverlistback":

                                    COM_MELINA_Functionalities.VPN_WiFi_Master_full_serverlistback = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_full_serverlistonclick":

                                    COM_MELINA_Functionalities.VPN_WiFi_Master_full_serverlistonclick = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_banner_scanner":

                                    COM_MELINA_Functionalities.VPN_WiFi_Master_banner_scanner = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_limit":
                                    try {
                                        // A value that is not a number leaves DATA_LIMIT
                                        // unchanged. nextActivity compares the day's stored usage
                                        // with this limit.
                                        COM_MELINA_Functionalities.DATA_LIMIT = Double.parseDouble(separated[i].split("\\$")[1].trim());
                                    } catch (Exception e) {

                                    }

                                    break;

                                case "autodisconnect":
                                    try {
                                        // Only "true", in any letter case, turns AUTO_DISCONNECT
                                        // on; any other value turns it off.
                                        if (separated[i].split("\\$")[1].trim().equalsIgnoreCase("true"))
                                            COM_MELINA_Functionalities.AUTO_DISCONNECT = true;
                                        else
                                            COM_MELINA_Functionalities.AUTO_DISCONNECT = false;
                                    } catch (Exception e) {

                                    }

                                    break;

                                case "VPN_WiFi_Master_native_main":

                                    VPN_WiFi_Master_native_main = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_native_signal":

                                    VPN_WiFi_Master_native_signal = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_native_qrpreview":

                                    VPN_WiFi_Master_native_qrpreview = separated[i].split("\\$")[1].trim();

                                    break;

                                case "VPN_WiFi_Master_native_connection":

                                    COM_MELINA_Functionalities.VPN_WiFi_Master_native_connection = separated[i].split("\\$")[1].trim();

                                    break;
                                case "nativeid_start":

                                    nativeid_start = separated[i].split("\\$")[1].trim();

                                    break;

                                case "nativeid_exit":

                                    nativeid_exit = separated[i].split("\\$")[1].trim();

                                    break;
                                case "VPN_WiFi_Master_banner_settings":

                                    VPN_WiFi_Master_banner_settings = separated[i].split("\\$")[1].trim();

                                    break;
                                case "nativeid_First":

                                    nativeid_First = separated[i].split("\\$")[1].trim();

                                    break;
                                case "DelyURLLoad":
                                    try {
                                        // Both delays are parsed as long; a value that is not a
                                        // number keeps the previous value.
                                        COM_MELINA_MainActivity.DelyURLLoad = Long.parseLong(separated[i].split("\\$")[1].trim());
                                    } catch (Exception e) {

                                    }
                                    break;

                                case "DelyWebLoad":
                                    try {
                                        COM_MELINA_MainActivity.DelyWebLoad = Long.parseLong(separated[i].split("\\$")[1].trim());
                                    } catch (Exception e) {

                                    }

                                    break;

                                case "denyCountServer":
                                    COM_MELINA_MainActivity.denyCountServer = Integer.parseInt(separated[i].split("\\$")[1].trim());
                                    break;

                                case "ads_CountGap":
                                    // Can be replaced by 5000 in next() when the country is in the
                                    // oneminaction list, since next() runs after this parsing.
                                    COM_MELINA_NewHelperResizer.ads_CountGap = Long.parseLong(separated[i].split("\\$")[1].trim());
                                    break;
                                case "oneMinAds_TimeGap":
                                    COM_MELINA_NewHelperResizer.oneMinAds_TimeGap = Long.parseLong(separated[i].split("\\$")[1].trim());
                                    break;
                                case "pubid":
                                    SplashActivity.pubid = separated[i].split("\\$")[1].trim();
                                    break;
                                case "appopenSplash":
                                    appopenSplash = separated[i].split("\\$")[1].trim();
                                    break;
                                case "appopen":
                                    appopen=separated[i].split("\\$")[1].trim();
                                    break;


                                case "appOpenTime":
                                    try {
                                        // A bad appOpenTime keeps its previous value, while a bad
                                        // appopenSplashtime falls back to 15 seconds below.
                                        appOpenTime = Long.parseLong(separated[i].split("\\$")[1].trim());
                                    } catch (Exception e) {

                                    }
                                    break;
                                case "appopenSplashtime":
                                    try {
                                        appopenSplashtime = Integer.parseInt(separated[i].split("\\$")[1].trim());
                                    } catch (Exception e) {
                                        appopenSplashtime=15;
                                    }
                                    break;
                                case "exitcountryList":
                                    try {
                                        exitcountryList = separated[i].split("\\$")[1].trim();
                                    } catch (Exception e) {

                                    }
                                    break;


                            }

                        }

                        // Writes the current values, fetched or cached, back under the keys read
                        // at the start of getOnlineIds. Keys parsed above but not listed here,
                        // such as the country lists, autocnt, autocntforce, DATA_LIMIT and
                        // appopenSplashtime, are not kept for the next launch.
                        myEdit.putString("VPN_WiFi_Master_banner_scan", VPN_WiFi_Master_banner_scan);
                        myEdit.putString("VPN_WiFi_Master_banner_qrscan", VPN_WiFi_Master_banner_qrscan);
                        myEdit.putString("VPN_WiFi_Master_banner_severs", COM_MELINA_Functionalities.VPN_WiFi_Master_banner_severs);
                        myEdit.putString("VPN_WiFi_Master_full_preload", VPN_WiFi_Master_full_preload);
                        myEdit.putString("VPN_WiFi_Master_full_start", VPN_WiFi_Master_full_start);
                        myEdit.putString("VPN_WiFi_Master_full_main", VPN_WiFi_Master_full_main);
                        myEdit.putString("VPN_WiFi_Master_full_main_back", VPN_WiFi_Master_full_main_back);
                        myEdit.putString("VPN_WiFi_Master_full_qrpreview_back", VPN_WiFi_Master_full_qrpreview_back);

                        myEdit.putString("full_compass_Splash", full_compass_Splash);
                        myEdit.putString("VPN_WiFi_Master_full_First", VPN_WiFi_Master_full_First);

                        myEdit.putString("nativeid_start", nativeid_start);
                        myEdit.putString("VPN_WiFi_Master_banner_scanner", COM_MELINA_Functionalities.VPN_WiFi_Master_banner_scanner);
                        myEdit.putString("nativeid_start", nativeid_start);
                        myEdit.putString("ads_loading_flgactivity", COM_MELINA_Functionalities.ads_loading_flgactivity);
                        myEdit.putString("ads_loading_flg", COM_MELINA_Functionalities.ads_loading_flg);
                        myEdit.putString("VPN_WiFi_Master_native_main", VPN_WiFi_Master_native_main);
                        myEdit.putString("VPN_WiFi_Master_native_signal", VPN_WiFi_Master_native_signal);
                        myEdit.putString("VPN_WiFi_Master_native_qrpreview", VPN_WiFi_Master_native_qrpreview);
                        myEdit.putString("VPN_WiFi_Master_native_connection", COM_MELINA_Functionalities.VPN_WiFi_Master_native_connection);
                        myEdit.putString("nativeid_First", nativeid_First);
                        myEdit.putString("nativeid_exit", nativeid_exit);
                        myEdit.putString("VPN_WiFi_Master_banner_settings", VPN_WiFi_Master_banner_settings);

                        myEdit.putString("VPN_WiFi_Master_full_notiWebactivity", VPN_WiFi_Master_full_notiWebactivity);
                        myEdit.putString("VPN_WiFi_Master_nat_webnotification", VPN_WiFi_Master_nat_webnotification);

                        myEdit.putString("showinteratnotific", showinteratnotific);
                        myEdit.putString("showexitinnotifi", showexitinnotifi);
                        myEdit.putString("showinteronexitnotifi", showinteronexitnotifi);

                        myEdit.putString("nativeBgColor", nativeBgColor);
                        myEdit.putString("nativeBtnColor", nativeBtnColor);
                        myEdit.putString("nativeTextColor", nativeTextColor);
                        myEdit.putString("colorisRepeat", colorisRepeat);
                        myEdit.putString("appopen", appopen);
                        myEdit.putString("appopenSplash", appopenSplash);
                        Log.e("TAG", "onResponse: "+appopen );
                        myEdit.putString("pubid", pubid);

                        // commit writes synchronously on this callback thread, so the cache is
                        // stored before next() is posted.
                        myEdit.commit();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();

                            }
                        });
                    }

                });
                // enqueue returns immediately; the callbacks above run next() once the request
                // ends, so it uses the values just fetched.

            } catch (Exception e) {
                // Building the request can throw, for example on a URL OkHttp rejects; the splash
                // then continues on the cached values.
                Log.d(TAG, "getOnlineIds123: ");
                next();

            }

        } else {
            next();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one next() uses to start COM_MELINA_MainActivity. RESULT_OK sets
        // "isFirstUser" in "bdcPref"; any result then continues to goToMain.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                myEdit.putBoolean("isFirstUser", true);
                myEdit.commit();
            }
            nextafterV();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also runs right after onCreate, so goToMain is reached here as well as from
            // onActivityResult; the goingToMain guard lets only one wait run at a time.
            SharedPreferences preferences = getSharedPreferences("bdcPref",
                    Context.MODE_PRIVATE);
            // A "1" left under "isFromVpnFinish" is used once: it is reset to "0" before
            // "isFirstUser" is set, so the next resume takes the other branch.
            String isFromVpnFinish = preferences.getString("isFromVpnFinish", "0");
            if (isFromVpnFinish.equalsIgnoreCase("1")) {

                preferences.edit().putString("isFromVpnFinish", "0").commit();
                myEdit.putBoolean("isFirstUser", true);
                myEdit.commit();
                nextafterV();

            } else {
                // Both branches continue to nextafterV; goToMain starts no second countdown while
                // one runs.
                nextafterV();
            }
        } catch (Exception e) {

        }
    }

    /**
     * getNetworkInfo(TYPE_VPN) returns null when there is no VPN network, which counts as down.
     */
    private Boolean checkVPNStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Runs once the config step is over, on the UI thread, and uses the static values as they
     * stand. It first applies country-based overrides, then settles auto-connect before opening
     * the main VPN screen.
     */
    void next() {
        // countryCode may be null, which leads to the last branch of the auto-connect choice
        // below.
        String countryCode = HelperResizer.getUserCountry(this);
        List<String> VPN_WiFi_Master_oneminactionSplit = HelperResizer.splitEqually(VPN_WiFi_Master_oneminaction, 2);
        try {
            // A country in the oneminaction list gets an ads_CountGap of 5000, replacing any
            // fetched value since parsing has finished by now.
            if (VPN_WiFi_Master_oneminactionSplit.contains(countryCode)) {
                COM_MELINA_NewHelperResizer.ads_CountGap = 5000;
            }
        } catch (Exception ignored) {

        }
        List<String> VPN_WiFi_Master_backflow_country_listSplit = HelperResizer.splitEqually(VPN_WiFi_Master_backflow_country_list, 2);
        try {
            // A country in the backflow list turns the three online flags to "0", whatever the
            // fetch set.
            if (countryCode != null && VPN_WiFi_Master_backflow_country_listSplit.contains(countryCode)) {
                COM_MELINA_Functionalities.serverlistFlagOnline = "0";
                COM_MELINA_Functionalities.main2FlagOnline = "0";
                COM_MELINA_Functionalities.connectionReportFlagOnline = "0";
            }
        } catch (Exception ignored) {

        }

        List<String> VPN_WiFi_Master_listSplit = HelperResizer.splitEqually(VPN_WiFi_Master_list, 2);
        // A saved true stays true; otherwise a known country is tested against
        // VPN_WiFi_Master_list, and an unknown one takes autocntforce. In each branch the timer
        // starts when a VPN is up and none is running, then COM_MELINA_MainActivity opens with
        // request code 100 so onActivityResult can continue.
        if (COM_MELINA_SpManager.getAutoConnect()) {
            COM_MELINA_SpManager.saveAutoConnect(true);
            Log.d("CheckingFlowNotf", "onCreate: " + getIntent().getBooleanExtra("notificationClick", false));
            if (checkVPNStatus() && COM_MELINA_Functionalities.handlerTimeLimit == null) {
                COM_MELINA_Functionalities.startTimer(this);
            }
            Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
            Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
            startActivityForResult(new Intent(this, COM_MELINA_MainActivity.class).putExtra("from", "SplashActivity"), 100);
        } else if (countryCode != null) {
            try {
                // Example: if the split list contains "IN" and onfromlist is true, a user in IN
                // gets auto-connect on; with onfromlist false the same user gets it off.
                hasMatch = VPN_WiFi_Master_listSplit.contains(countryCode);
                if (!onfromlist) {
                    hasMatch = !hasMatch;
                }
            } catch (Exception ignored) {

            }
            if (hasMatch) {
                COM_MELINA_SpManager.saveAutoConnect(true);
                Log.d("CheckingFlowNotf", "onCreate: " + getIntent().getBooleanExtra("notificationClick", false));
                if (checkVPNStatus() && COM_MELINA_Functionalities.handlerTimeLimit == null) {
                    COM_MELINA_Functionalities.startTimer(this);
                }
                Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
                Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
                startActivityForResult(new Intent(this, COM_MELINA_MainActivity.class).putExtra("from", "SplashActivity"), 100);
                // Returns so that the no-match steps below neither save false nor start the screen
                // a second time.
                return;
            }
            COM_MELINA_SpManager.saveAutoConnect(false);
            Log.d("CheckingFlowNotf", "onCreate: " + getIntent().getBooleanExtra("notificationClick", false));
            if (checkVPNStatus()) {
                Log.d("denycounttt", checkVPNStatus() + "  splash");
                if (COM_MELINA_Functionalities.handlerTimeLimit == null) {
                    COM_MELINA_Functionalities.startTimer(this);
                }
            }
            Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
            Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
            startActivityForResult(new Intent(this, COM_MELINA_MainActivity.class).putExtra("from", "SplashActivity"), 100);
        } else {
            // No country code: the fetched autocntforce decides, and it stays false when no fetch
            // set it.
            COM_MELINA_SpManager.saveAutoConnect(SplashActivity.autocntforce);
            Log.d("CheckingFlowNotf", "onCreate: " + getIntent().getBooleanExtra("notificationClick", false));
            if (checkVPNStatus() && COM_MELINA_Functionalities.handlerTimeLimit == null) {
                COM_MELINA_Functionalities.startTimer(this);
            }
            Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
            Log.d(TAG, "onCreate: 2nd" + COM_MELINA_MainActivity.isRunning);
            startActivityForResult(new Intent(this, COM_MELINA_MainActivity.class).putExtra("from", "SplashActivity"), 100);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lowers the monitor flag raised in onCreate; SplashActivity.isRunning is left as it is.
        COM_MELINA_AppMonitor.isSplashRunning = false;
        // A countdown still running would open the next screen after the user left.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Log.d(TAG, "onDestroy: ");
    }

    void nextafterV() {


        // Shared continuation for onActivityResult and onResume.
        goToMain();


    }

    /**
     * Clears the guard first so that a later resume can start a new wait. With a VPN up, the first
     * screen opens in direct-start mode and an interstitial starts loading. Otherwise direct start
     * needs the stored date to equal today and the stored usage to be at least DATA_LIMIT: usage
     * "120" against a limit of 100 gives direct start, while a stored date from another day gives
     * normal start whatever the usage.
     */
    private void nextActivity() {
        goingToMain = false;
        if (checkVPNStatus()) {
            Log.d(TAG, "nextActivity: 1");
            COM_MELINA_Functionalities.fromsplashtostart = true;
            COM_MELINA_Functionalities.directstart = true;
            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
            startActivity(new Intent(context, COM_MELINA_FirstActivity.class));
        } else {
            Log.d(TAG, "nextActivity:1 1");
            // Today's date as yyyy-MM-dd text; equals() below counts the stored date as today only
            // when it is in that same form.
            String currentDateString = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            String previousDate = COM_MELINA_SpManager.getDATE();
            if (previousDate.equals(currentDateString)) {
                if (Double.parseDouble(COM_MELINA_SpManager.getDataUsage()) >= COM_MELINA_Functionalities.DATA_LIMIT) {
                    COM_MELINA_Functionalities.fromsplashtostart = true;
                    COM_MELINA_Functionalities.directstart = true;
                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(context, COM_MELINA_FirstActivity.class));
                } else {
                    COM_MELINA_Functionalities.fromsplashtostart = false;
                    COM_MELINA_Functionalities.directstart = false;
                    startActivity(new Intent(context, COM_MELINA_FirstActivity.class));
                }
            } else {
                COM_MELINA_Functionalities.fromsplashtostart = false;
                COM_MELINA_Functionalities.directstart = false;
                startActivity(new Intent(context, COM_MELINA_FirstActivity.class));
            }
        }
    }


    /**
     * Starts the wait before the first screen, at most once until nextActivity clears goingToMain.
     * An app open ad load is begun first if none is ready, so the countdown may have one to show.
     */
    public void goToMain() {
        if (goingToMain) {
            return;
        }
        goingToMain = true;
        secondsRemaining = 0;

        if (!((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
            ((MyApplication) getApplication()).appOpenAdManager.loadAd(this);
        }

        // With the splash app open ad enabled, wait on a countdown for it; otherwise continue after a short delay.
        if (!appopenSplash.equalsIgnoreCase("11")) {
            createTimer(appopenSplashtime);
        } else {
            // Fixed 3000 ms path when the splash app open ad is off; onDestroy removes this
            // callback if the activity is destroyed first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextActivity();
                }
            }, 3000);
        }
    }


    /**
     * Create the countdown timer, which counts down to zero and show the app open ad.
     *
     */

    private void createTimer(long seconds) {
        // seconds come from appopenSplashtime; a value of zero or less gives a timer that goes
        // straight to onFinish.
        final long duration = seconds * 1000;
        countDownTimer =
                new CountDownTimer(duration, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up to whole seconds. With seconds 30 the first tick comes near
                        // 30000 ms, giving 30 or 31, which fails every "secondsRemaining <
                        // seconds" test; from the next tick, near 29000 ms giving 29, the checks
                        // apply, so each early exit waits about a second.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        // No network: move on without waiting for an ad.
                        if (secondsRemaining < seconds && !isNetworkAvailable()) {
                            // Set the flag that prevents the ads from showing if it arrives after
                            // the enough time has elapsed and the destination activity has started.
                            MyApplication.needToShow = false;
                            nextActivity();
                            cancel();
                            return;
                        } else if (secondsRemaining < seconds && ((MyApplication) getApplication()).appOpenAdManager.isFailedLoadingAd()) {
                            // Set the flag that prevents the ads from showing if it arrives after
                            // the enough time has elapsed and the destination activity has started.
                            MyApplication.needToShow = false;
                            ((MyApplication) getApplication()).appOpenAdManager.isFailedLoadingAd = false;
                            // The failed-load flag has just been cleared so that a later countdown
                            // starts without it; the user then moves on without an ad.
                            nextActivity();
                            cancel();
                            return;
                        } else if (secondsRemaining < seconds && (((MyApplication) getApplication()).appOpenAdManager.isAdAvailable())) {
                            // An ad is ready: it is shown now, and nextActivity runs from the
                            // listener once the ad reports completion.
                            Application application = getApplication();
                            if (!(application instanceof MyApplication)) {
                                // Set the flag that prevents the ads from showing if it arrives after
                                // the enough time has elapsed and the destination activity has started.
                                MyApplication.needToShow = false;
                                nextActivity();
                                cancel();
                                return;
                            }
                            ((MyApplication) application).showAdIfAvailable(SplashActivity.this,
                                    new MyApplication.OnShowAdCompleteListener() {
                                        @Override
                                        public void onShowAdComplete() {
                                            // Set the flag that prevents the ads from showing if it arrives after
                                            // the enough time has elapsed and the destination activity has started.
                                            MyApplication.needToShow = false;
                                            nextActivity();
                                        }
                                    });
                            // Cancelling stops further ticks and onFinish, so the move onward is
                            // left to the listener.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Reached when the full time passes with no early exit: the ad is handed
                        // to showAdIfAvailable, whose listener moves on.
                        secondsRemaining = 0;
                        Application application = getApplication();
                        if (!(application instanceof MyApplication)) {
                            // Set the flag that prevents the ads from showing if it arrives after
                            // the enough time has elapsed and the destination activity has started.
                            MyApplication.needToShow = false;
                            nextActivity();
                            return;
                        }
                        ((MyApplication) application)
                                .showAdIfAvailable(
                                        SplashActivity.this,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                // Set the flag that prevents the ads from showing if it arrives after
                                                // the enough time has elapsed and the destination activity has started.
                                                MyApplication.needToShow = false;
                                                nextActivity();
                                            }
                                        });
                    }
                };
        countDownTimer.start();
    }

    /**
     * True only for an active network that reports connected; a network still connecting counts as
     * offline here, unlike checkVPNStatus, which also accepts connecting.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The consent builder takes pubid as it stands when called, so a call after the fetch uses the
     * fetched id.
     */
    private void initConsentSDK(Context context) {
        String privacyUrl = "link";
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(privacyUrl)
                .addPublisherId(pubid).build();
    }


    /**
     * apply writes to disk in the background, but the in-memory value changes at once, so
     * isConsentDone sees true right after this call in the same process.
     */
    void setPref() {
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    /**
     * False until setPref has stored "isDone" in "consentpreff".
     */
    boolean isConsentDone() {
        return getSharedPreferences("consentpreff", MODE_PRIVATE).getBoolean("isDone", false);
    }

}
