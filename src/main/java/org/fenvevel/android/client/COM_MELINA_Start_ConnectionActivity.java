/*
 * Drives a VPN connect screen: it shows the selected country and its flag, refuses a connect once
 * the stored daily usage reaches the data limit, and asks the system for VPN consent before
 * acting. Connect and disconnect are not done here but by running JavaScript functions in the
 * WebView held statically by COM_MELINA_MainActivity. The activity learns the outcome only by
 * polling the platform's VPN network state. A 500 ms loop started by setUI redraws the button and
 * writes the status string that connectionToggle reads. setTextMsg runs a separate poll that waits
 * for the change, shows an interstitial ad and restores the button, while back, skip and a
 * finished connect also pass through an optional interstitial before starting another activity
 * looked up by class name. initializing() must run first, as it sets the static context that
 * checkVPNStatus and most other methods read.
 */
package org.fenvevel.android.client;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

import org.fenvevel.COM_MELINA_AppMonitor;
import org.fenvevel.COM_MELINA_Common;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

/**
 * Several fields are static (context, vpnTime, isRunning), so every instance of this screen shares
 * them. onDestroy clears context and vpnTime only while they still point at the instance being
 * destroyed.
 */
public class COM_MELINA_Start_ConnectionActivity extends AppCompatActivity {
    ShimmerFrameLayout shimmerEffect;
    /**
     * Besides checkVPNStatus, this is passed to resize, Glide, the flag lookup and the Toasts, so
     * those calls act on whichever instance last ran initializing().
     */
    public static Context context;
    /**
     * Holds the poll started by setTextMsg. It is replaced on every call and set back to null once
     * a connect or disconnect and its ad flow have finished.
     */
    Handler handlerForMsg;

    public static boolean isRunning;

    ImageView btnConnection,quickconnect;
    Button more_option;
    /**
     * Public static, so the view can be reached without an instance. initializing() makes it
     * visible only when the VPN is already up, and onDestroy nulls it.
     */
    public static TextView vpnTime;

    /**
     * Last status text passed to setTextMsg. setTextMsg compares its argument with the four-dot
     * "Disconnecting...." to choose the disconnect poll over the connect poll, so that exact
     * spelling matters.
     */
    String msg = "";

    /**
     * True from setTextMsg until a connect or disconnect flow finishes. While it is true, the
     * setUI loop leaves the button image alone so the animation loaded by Glide keeps playing.
     */
    boolean gifFlag = false;

    /**
     * Runs the 500 ms status loop posted by setUI; onDestroy removes its callbacks.
     */
    Handler connectionHandler;
    TextView txtVpnState;

    ImageView  imgCountryFlag;

    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by btnConnection, quickconnect and
     * the skip view. A tap on any one of them blocks the other two for one second as well.
     */
    long mLastClickTime = 0;


    //////////////////// banner ///////////////////


    private FrameLayout adContainerView;
    /**
     * Created by loadBanner, which also fills adContainerView.
     */
    AdView adView;

    //////////////////// banner ///////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_melina_activity_start_connection);

        // Static flag shared through COM_MELINA_AppMonitor. It is set on every create and cleared
        // in onDestroy.
        COM_MELINA_AppMonitor.isStartScreenRunning = true;

        // Formatted in the device's default time zone as zero-padded year, month and day joined by
        // hyphens. It is compared to the stored date as a plain string, so the limit check applies
        // only when getDATE() stores the same pattern.
        currentDate = DateFormat.format("yyyy-MM-dd", new Date()).toString();

        // initializing() must come before resize() and setUI(), because it fills the view fields
        // and the static context that both of them use.
        initializing();
        resize();

        // set textUI by initial data
        if (COM_MELINA_SpManager.getDATE().equals(currentDate)){
            double limit, usage;
            limit = COM_MELINA_Functionalities.DATA_LIMIT;
            // Same parse as in the click handlers. Nothing here catches a NumberFormatException,
            // so a non-numeric stored usage ends onCreate with an exception.
            usage = Double.parseDouble(COM_MELINA_SpManager.getDataUsage());

            // Only the label changes here; the click handlers do the blocking. The setUI loop
            // never writes txtVpnState, so this text stays until a connect or disconnect replaces
            // it. With usage equal to the limit, say 500 against 500, the >= test already counts
            // as exceeded.
            if (usage >= limit) {
                txtVpnState.setText("Limit Exceeded.");
            }
        }

        // Starts the repeating status loop. Its first tick comes 500 ms later, so status stays
        // empty until then.
        setUI();
        clicks();

        // The on-screen back arrow goes through the same ad-then-navigate path as the system back
        // key.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Wires more_option, btnConnection, quickconnect and the skip view. The two connect buttons
     * share one body: debounce, daily-limit check, VPN consent, then either a disconnect if the
     * VPN is up or connectionToggle if it is not.
     */
    private void clicks() {

        // Unlike the other buttons, this one has no debounce and shows no ad.
        more_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The target activity is looked up by its fully qualified name at run time. If
                    // that class cannot be found, the only effect is a printed
                    // ClassNotFoundException, and no screen opens.
                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        btnConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-second debounce on elapsed realtime, which ignores wall-clock changes. With
                // the last accepted tap at 10,000 ms, a tap at 10,800 is dropped (800 < 1000) and
                // one at 11,000 is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The daily data limit applies only when the stored date equals today's date; on
                // another day the stored usage is ignored. getDataUsage() must return a number
                // here, or parseDouble will throw. It refuses a connect only: a connected VPN can
                // still be disconnected.
                if (COM_MELINA_SpManager.getDATE().equals(currentDate)) {
                    double limit, usage;
                    limit = COM_MELINA_Functionalities.DATA_LIMIT;
                    usage = Double.parseDouble(COM_MELINA_SpManager.getDataUsage());
                    if (usage >= limit && !checkVPNStatus()) {
                        Toast.makeText(getApplicationContext(), "Limit Exceeded\n Can't Connect", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // When consent is still missing, checkVpnPermission opens the system dialog and
                // this tap ends here. The connect resumes from onActivityResult if the user
                // accepts.
                if (!checkVpnPermission()) {
                    return;
                }
                // A disconnect is sent straight to the WebView here, bypassing connectionToggle.
                // No network check is made, and clickedTime is reset rather than started.
                if (checkVPNStatus()) {
                    clickedTime = 0;
                    msg = "Disconnecting....";
                    setTextMsg(msg);
                    // Relies on COM_MELINA_MainActivity.appViewClone being set. The result is
                    // picked up by the poll that setTextMsg has just started, not by a return
                    // value.
                    COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
                } else {
                    connectionToggle();
                }
            }
        });

        // Same steps as the btnConnection handler, so a change to one handler has to be copied to
        // the other.
        quickconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (COM_MELINA_SpManager.getDATE().equals(currentDate)) {
                    double limit, usage;
                    limit = COM_MELINA_Functionalities.DATA_LIMIT;
                    usage = Double.parseDouble(COM_MELINA_SpManager.getDataUsage());
                    if (usage >= limit && !checkVPNStatus()) {
                        Toast.makeText(getApplicationContext(), "Limit Exceeded\n Can't Connect", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (!checkVpnPermission()) {
                    return;
                }
                if (checkVPNStatus()) {
                    clickedTime = 0;
                    msg = "Disconnecting....";
                    setTextMsg(msg);
                    COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
                } else {
                    connectionToggle();
                }
            }
        });


        // Moves on to the next screen, first showing a freshly loaded interstitial unless
        // fullscreen_disconnectads_start equals "11". Each path, including a failed load or a
        // thrown exception, ends by starting the same activity.
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (!COM_MELINA_Functionalities.fullscreen_disconnectads_start.equalsIgnoreCase("11")) {
                        // Not cancelable, so the user cannot leave the dialog while the ad request
                        // runs. It is dismissed in onAdLoaded after show() or in onAdFailedToLoad.
                        ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_Start_ConnectionActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        progressDialog.show();

                        InterstitialAd.load(COM_MELINA_Start_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_disconnectads_start, ConsentSDK.getAdRequest(COM_MELINA_Start_ConnectionActivity.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // In this flow needToShow is raised just before show() and
                                        // lowered here when the ad closes; the failure callback
                                        // lowers it too.
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        try {
                                            Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
                                            // instance of the target in this task forward instead
                                            // of stacking a new one.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            startActivity(intent);
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        try {
                                            Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            startActivity(intent);
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                                COM_MELINA_Functionalities.needToShow = true;
                                interstitialAd.show(COM_MELINA_Start_ConnectionActivity.this);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // After a failed load the dialog is dismissed first, then the flow
                                // continues as if no ad were configured.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                try {
                                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        // With this ad switched off, only loadInterstitial is called before
                        // navigating.
                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                        try {
                            Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Anything thrown while setting up the ad, such as equalsIgnoreCase on a null
                    // ad id, lands here, and the tap still navigates.
                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                    try {
                        Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    } catch (ClassNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Binds the view fields, stores the static context and fills the country row. When nothing is
     * selected yet, the selected country falls back to the stored default name.
     */
    private void initializing() {
        btnConnection = findViewById(R.id.swipe_to_connect);
        quickconnect = findViewById(R.id.quickconnect);
        more_option = findViewById(R.id.more_option);

        vpnTime = findViewById(R.id.txt_connection_time);

        imgCountryFlag = findViewById(R.id.img_country_flag);

        txtVpnState = findViewById(R.id.txt_vpn_state);

        // Stored before checkVPNStatus and the flag lookup below, which both read it.
        context = COM_MELINA_Start_ConnectionActivity.this;


        if (COM_MELINA_Functionalities.selectedCountry == null) {
            COM_MELINA_Functionalities.selectedCountry = COM_MELINA_SpManager.getDefaultName();
        }
        Log.d("TAG", "initializing: " + COM_MELINA_Functionalities.selectedCountry);
        // Names are matched ignoring case, so "usa" and "Usa" also show as United States, while
        // any other value is shown exactly as stored. The same mapping is repeated in setUI and
        // onRestart.
        if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("USA")) {
            TextView countryname = findViewById(R.id.txt_country_name);
            countryname.setText("United States");
        } else if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("UK")) {
            TextView countryname = findViewById(R.id.txt_country_name);
            countryname.setText("United Kingdom");
        } else {
            TextView countryname = findViewById(R.id.txt_country_name);
            countryname.setText(COM_MELINA_Functionalities.selectedCountry);
        }
        checkVPNStatus();
        // The flag comes from the country code derived from the same selectedCountry string.
        imgCountryFlag.setImageDrawable(COM_MELINA_Common.getCountryFlag(context, COM_MELINA_Common.getCountryCode(COM_MELINA_Functionalities.selectedCountry)));
        // Visibility of the skip view is read once here, from the static showskipbtn setting.
        if (COM_MELINA_Functionalities.showskipbtn) {
            findViewById(R.id.skip).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.skip).setVisibility(View.GONE);
        }

        // view_box ends hidden in both branches; only the connection time label depends on the VPN
        // state.
        if (checkVPNStatus()) {
            findViewById(R.id.view_box).setVisibility(View.GONE);
            vpnTime.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_box).setVisibility(View.GONE);
        }
    }


    /**
     * Disables the button and starts the connect timeout clock; if the VPN is already connected,
     * the same script call acts as a disconnect and the timeout is not started. With no network
     * nothing is sent, the user is told, and the button is enabled again.
     */
    private void connectionToggle() {
        // Enabled again only by the no-network branch below or when the poll started by setTextMsg
        // completes.
        btnConnection.setEnabled(false);
        msg = "Connecting...";
        // Wall-clock start of this attempt. The setUI loop resets it to 0 once more than
        // CONNECTION_TIME_OUT has passed: started at T, it is still set at T+7000 and cleared on
        // the first tick after that.
        clickedTime = System.currentTimeMillis();
        // status is whatever the setUI loop last wrote, up to 500 ms old. Before the loop's first
        // tick it is empty, which takes the connect path.
        if (status.equals("Connected")){
            clickedTime = 0;
            msg = "Disconnecting....";
        } else if (!isNetworkConnected()) {
            clickedTime = 0;
            Toast.makeText(context, "Please check Your Internet Connection", Toast.LENGTH_SHORT).show();
            btnConnection.setEnabled(true);
            return;
        }
        // Starts the animation and the poll that decides when this attempt has finished.
        setTextMsg(msg);
        Log.d("CheckingWebView", "connectionToggle: "+COM_MELINA_MainActivity.appViewClone.getUrl());

        COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");
        // Records the status seen at the moment the toggle was sent.
        clickedStatus = status;
    }

    /**
     * Puts the screen into the busy state and starts a poll that waits for the VPN to reach the
     * state that msg implies. The first check comes 1500 ms after the call and later ones every
     * 500 ms, so with a call at 0 the checks land at 1500, 2000, 2500 ms and so on.
     */
    private void setTextMsg(String msg){

        btnConnection.setEnabled(false);
        gifFlag = true;
        // Glide loads the animated vpn_2 drawable into the button. It stays there until gifFlag is
        // cleared and the next setUI tick redraws.
        Glide.with(context)
                .load(R.drawable.vpn_2)
                .into(btnConnection);

        txtVpnState.setText(msg);

        // A new Handler replaces the field each time; the poll of an earlier attempt still queued
        // on the previous one is cancelled first, so only one poll runs.
        if (handlerForMsg != null) {
            handlerForMsg.removeCallbacksAndMessages(null);
        }
        handlerForMsg = new Handler();

        Log.d("CheckingMsg", "setTextMsg: "+msg);
        // Only an exact match on the four-dot text selects the disconnect poll; every other
        // message, including "Connecting...", selects the connect poll.
        if (msg.equals("Disconnecting....")){
            handlerForMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The VPN is gone, so the ad flow runs. Each branch below finishes, directly
                    // or from an ad callback, by showing "Disconnected", enabling the button,
                    // dropping the poll handler and clearing gifFlag.
                    if (!checkVPNStatus()) {
                        try {
                            // First choice is the ad held in
                            // COM_MELINA_NewHelperResizer.interstitialAd, used unless
                            // fullscreen_disconnectads equals "11".
                            if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.fullscreen_disconnectads.equalsIgnoreCase("11")) {
                                COM_MELINA_Functionalities.needToShow = true;
                                COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        txtVpnState.setText("Disconnected");
                                        btnConnection.setEnabled(true);
                                        handlerForMsg.removeCallbacksAndMessages(null);
                                        handlerForMsg = null;
                                        gifFlag = false;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        txtVpnState.setText("Disconnected");
                                        btnConnection.setEnabled(true);
                                        handlerForMsg.removeCallbacksAndMessages(null);
                                        handlerForMsg = null;
                                        gifFlag = false;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // An interstitial can be shown only once, so the shared
                                        // reference is dropped as soon as it is on screen.
                                        // loadInterstitial is called when it closes or fails.
                                        COM_MELINA_NewHelperResizer.interstitialAd = null;
                                    }
                                });

                                COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_Start_ConnectionActivity.this);
                            }else if (!COM_MELINA_Functionalities.fullscreen_disconnectads.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flg.equalsIgnoreCase("1")) {
                                ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_Start_ConnectionActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                progressDialog.show();

                                InterstitialAd.load(COM_MELINA_Start_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_disconnectads, ConsentSDK.getAdRequest(COM_MELINA_Start_ConnectionActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                txtVpnState.setText("Disconnected");
                                                btnConnection.setEnabled(true);
                                                handlerForMsg.removeCallbacksAndMessages(null);
                                                handlerForMsg = null;
                                                gifFlag = false;
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                txtVpnState.setText("Disconnected");
                                                btnConnection.setEnabled(true);
                                                handlerForMsg.removeCallbacksAndMessages(null);
                                                handlerForMsg = null;
                                                gifFlag = false;
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        COM_MELINA_Functionalities.needToShow = true;
                                        interstitialAd.show(COM_MELINA_Start_ConnectionActivity.this);
                                        // The dialog closes only after show() has been called, so
                                        // it covers the gap until the ad appears.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        txtVpnState.setText("Disconnected");
                                        btnConnection.setEnabled(true);
                                        handlerForMsg.removeCallbacksAndMessages(null);
                                        handlerForMsg = null;
                                        gifFlag = false;
                                    }
                                });

                            }else {
                                // Either the ad is switched off or on-demand loading is disabled,
                                // so the disconnect finishes at once.
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                txtVpnState.setText("Disconnected");
                                btnConnection.setEnabled(true);
                                handlerForMsg.removeCallbacksAndMessages(null);
                                handlerForMsg = null;
                                gifFlag = false;
                            }
                        }catch (Exception e){
                            // An exception from the ad setup still restores the disconnected
                            // state, so the button is not left disabled.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            txtVpnState.setText("Disconnected");
                            btnConnection.setEnabled(true);
                            handlerForMsg.removeCallbacksAndMessages(null);
                            handlerForMsg = null;
                            gifFlag = false;
                        }
                    }else {
                        // Still connected: check again in 500 ms. As with the connect poll, there
                        // is no limit on retries.
                        handlerForMsg.postDelayed(this,500);
                    }
                }
            },1500);
        }else{
            handlerForMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The VPN is up, so the attempt succeeded.
                    if (checkVPNStatus()) {
                        // When the static defuonautoconinstart setting is on, a successful connect
                        // here also stores the auto-connect preference as true.
                        if (COM_MELINA_Functionalities.defuonautoconinstart) {
                            COM_MELINA_SpManager.saveAutoConnect(true);
                        }
                        try {
                            // Unlike the disconnect path, there is no held-ad branch and no
                            // progress dialog. An interstitial is loaded fresh unless
                            // fullscreen_connectads_start equals "11", and each outcome shows
                            // "Connected", restores the button and then moves to the next
                            // activity.
                            if (!COM_MELINA_Functionalities.fullscreen_connectads_start.equalsIgnoreCase("11")) {
                                InterstitialAd.load(COM_MELINA_Start_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_connectads_start, ConsentSDK.getAdRequest(COM_MELINA_Start_ConnectionActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                Log.d("connectttttt", "dismiss2");
                                                txtVpnState.setText("Connected");
                                                btnConnection.setEnabled(true);
                                                handlerForMsg.removeCallbacksAndMessages(null);
                                                handlerForMsg = null;
                                                gifFlag = false;
                                                try {
                                                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                                    startActivity(intent);
                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                Log.d("connectttttt", "fail2");
                                                txtVpnState.setText("Connected");
                                                btnConnection.setEnabled(true);
                                                handlerForMsg.removeCallbacksAndMessages(null);
                                                handlerForMsg = null;
                                                gifFlag = false;
                                                try {
                                                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                                    startActivity(intent);
                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                            }
                                        });
                                        COM_MELINA_Functionalities.needToShow = true;
                                        // The ad shows over this screen; the label keeps the busy
                                        // text until the ad closes or fails.
                                        interstitialAd.show(COM_MELINA_Start_ConnectionActivity.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        Log.d("connectttttt", "failtoload");
                                        txtVpnState.setText("Connected");
                                        btnConnection.setEnabled(true);
                                        handlerForMsg.removeCallbacksAndMessages(null);
                                        handlerForMsg = null;
                                        gifFlag = false;
                                        try {
                                            Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            startActivity(intent);
                                        } catch (ClassNotFoundException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                Log.d("connectttttt", "else");
                                txtVpnState.setText("Connected");
                                btnConnection.setEnabled(true);
                                handlerForMsg.removeCallbacksAndMessages(null);
                                handlerForMsg = null;
                                gifFlag = false;
                                try {
                                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // An exception from the ad setup still completes the connect and
                            // navigates.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            Log.d("connectttttt", "catch");
                            txtVpnState.setText("Connected");
                            btnConnection.setEnabled(true);
                            handlerForMsg.removeCallbacksAndMessages(null);
                            handlerForMsg = null;
                            gifFlag = false;
                            try {
                                Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.flnixo.smartvpn.fast_vpn.activity.Start2Activity"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            } catch (ClassNotFoundException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }else {
                        // VPN not up yet: poll again every 500 ms; this branch never gives up on
                        // its own, only onDestroy or a newer attempt removes the callbacks.
                        handlerForMsg.postDelayed(this,500);
                    }
                }
            },1500);
        }
    }

    //////////////////
    //CUSTOM CODE FOR STATUS
    //////////////////
    String clickedStatus = "";
    /**
     * Last VPN state seen by the setUI loop: empty until its first tick, then "Connected" or
     * "Disconnected". onActivityResult also forces "Disconnected" before a reconnect.
     */
    String status = "";
    /**
     * Wall-clock milliseconds when the current connect attempt started, or 0 when none is pending
     * or it has timed out.
     */
    long clickedTime = 0;
    /**
     * Timeout in milliseconds that the setUI loop applies to clickedTime.
     */
    long CONNECTION_TIME_OUT = 7000;// MILLIS

    // check Network Connection available or not
    boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo() is null when there is no default network, and that counts as
        // offline.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Starts an endless 500 ms loop on connectionHandler that turns the platform VPN state into
     * the on or off button image, the status string and the country row. The loop runs until
     * onDestroy removes its callbacks.
     */
    private void setUI() {
        connectionHandler = new Handler();
        connectionHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d("CheckingVpnState", "ClickedTime: "+clickedTime +"  CurrentTime: "+System.currentTimeMillis()+  "  Condition: "+(System.currentTimeMillis() - clickedTime > CONNECTION_TIME_OUT));

                // Reposting at the top keeps the loop alive whichever branch the rest of the tick
                // takes.
                connectionHandler.postDelayed(this, 500);

                // With CONNECTION_TIME_OUT at 7000 and a connect started at T, the tick at T+7000
                // keeps clickedTime, because the test is strictly greater than, and the first tick
                // after that sets it to 0.
                if (clickedTime != 0 && (System.currentTimeMillis() - clickedTime > CONNECTION_TIME_OUT)) {
                    clickedTime = 0;
                }

                 // Reads status before this tick updates it below. So the timer call and the
                 // hiding of view_box follow about one tick, 500 ms, after a connection is first
                 // seen, and they repeat on every tick while connected.
                 if (status.equals("Connected")) {
                     COM_MELINA_Functionalities.startTimer(context);
                     findViewById(R.id.view_box).setVisibility(View.GONE);
                 }
                Drawable myDrawable  = null;


                // Because a connecting VPN also counts as up, the on image and "Connected" status
                // can appear before the tunnel is fully established.
                if (checkVPNStatus()){
                    myDrawable = getResources().getDrawable(R.drawable.vpn_on_2);
                    status = "Connected";
                    if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("USA")) {
                        TextView countryname = findViewById(R.id.txt_country_name);
                        countryname.setText("United States");
                    } else if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("UK")) {
                        TextView countryname = findViewById(R.id.txt_country_name);
                        countryname.setText("United Kingdom");
                    } else {
                        TextView countryname = findViewById(R.id.txt_country_name);
                        countryname.setText(COM_MELINA_Functionalities.selectedCountry);
                    }
                    imgCountryFlag.setImageDrawable(COM_MELINA_Common.getCountryFlag(context, COM_MELINA_Common.getCountryCode(COM_MELINA_Functionalities.selectedCountry)));
                    Log.d("CheckingVpnState", "run: " + status);
                }
                else {
                    myDrawable = getResources().getDrawable(R.drawable.vpn_off_2);
                    status = "Disconnected";
                    findViewById(R.id.view_box).setVisibility(View.GONE);
                }

                // keep the loading animation while a connect/disconnect is in progress
                if (!gifFlag){
                    btnConnection.setImageDrawable(myDrawable);
                }
            }
        }, 500);

    }



    /**
     * Reads the static context, so this may only be called after initializing() has set it and
     * before onDestroy lets it go. The result counts "connecting" as up.
     */
    public static Boolean checkVPNStatus(){
            ConnectivityManager connectivityManager;

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);

        // getNetworkInfo returns null when there is no VPN network, which counts as down.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns true only when VpnService.prepare() gives no intent, meaning consent is already
     * granted. Otherwise it opens the consent screen with request code 1 and returns false.
     */
    private boolean checkVpnPermission() {
        // Prepare the VpnService
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            // It needs the permission from user
            startActivityForResult(intent, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each call passes one view and two fixed numbers to COM_MELINA_NewHelperResizer, together
     * with the static context and the button fields, so this must run after initializing().
     */
    void resize(){
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.back), 80, 80);

        COM_MELINA_NewHelperResizer.setHeightWidth(context,btnConnection,573,565);

        COM_MELINA_NewHelperResizer.setHeightWidth(context, quickconnect, 490,135);

        COM_MELINA_NewHelperResizer.setHeightWidth(context,findViewById(R.id.hm_sc_topbar),1080,150);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.speed_test), 80, 80);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.location), 80, 80);


        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.hm_sc_current_city_box), 749,155);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.view_box), 749,155);


        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.view_img), 95, 95);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.view), 74, 74);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_select_country), 74, 74);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_country_flag), 131, 131);

    }


    /**
     * Set once in onCreate and never refreshed. On a screen left open past midnight, the limit
     * checks keep comparing against the day it was created.
     */
    String currentDate;
    @Override
    public void onBackPressed() {
        try {
            // Three tiers: the held shared ad, then an on-demand load behind a progress dialog
            // when ads_loading_flg is "1", then straight navigation. If fullscreen_connectionback
            // equals "11", the first two tiers are skipped.
            if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.fullscreen_connectionback.equalsIgnoreCase("11")) {
                COM_MELINA_Functionalities.needToShow = true;
                COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        COM_MELINA_Functionalities.needToShow = false;
                        try {
                            Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        COM_MELINA_Functionalities.needToShow = false;
                        try {
                            Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        COM_MELINA_NewHelperResizer.interstitialAd = null;
                    }
                });

                COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_Start_ConnectionActivity.this);
            }else if (!COM_MELINA_Functionalities.fullscreen_connectionback.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flg.equalsIgnoreCase("1")) {
                ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_Start_ConnectionActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Showing Ads...");
                progressDialog.show();

                InterstitialAd.load(COM_MELINA_Start_ConnectionActivity.this, COM_MELINA_Functionalities.fullscreen_connectionback, ConsentSDK.getAdRequest(COM_MELINA_Start_ConnectionActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                COM_MELINA_Functionalities.needToShow = false;
                                try {
                                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                COM_MELINA_Functionalities.needToShow = false;
                                try {
                                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        COM_MELINA_Functionalities.needToShow = true;
                        interstitialAd.show(COM_MELINA_Start_ConnectionActivity.this);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }else {
                try {
                    Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            // Any exception during the ad setup falls back to plain navigation.
            try {
                Intent intent = new Intent(COM_MELINA_Start_ConnectionActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }
         }
    }


    @Override
    protected void onRestart() {
        // selectedCountry is static and may differ from its value when the views were filled. On
        // return, the country name and flag are rebuilt with the same USA and UK mapping as
        // initializing().
        super.onRestart();
        if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("USA")) {
            TextView countryname = findViewById(R.id.txt_country_name);
            countryname.setText("United States");
        } else if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("UK")) {
            TextView countryname = findViewById(R.id.txt_country_name);
            countryname.setText("United Kingdom");
        } else {
            TextView countryname = findViewById(R.id.txt_country_name);
            countryname.setText(COM_MELINA_Functionalities.selectedCountry);
        }
        imgCountryFlag.setImageDrawable(COM_MELINA_Common.getCountryFlag(context, COM_MELINA_Common.getCountryCode(COM_MELINA_Functionalities.selectedCountry)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode is not checked. RESULT_OK from any activity started for a result here,
        // including the consent screen opened with code 1, leads straight to connectionToggle.
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("SERVER_RESULT_TAG", "onActivityResult: ");

        if (resultCode == RESULT_OK) {
            connectionToggle();
        }

        // RESULT_OK is -1, so this branch is separate from the one above. It disconnects if the
        // VPN is up, passes the returned intent's action to the page's customForgot script, then
        // reconnects after 2000 ms.
        if (resultCode == 14) {
            Log.d("TAG", "onActivityResult: "+COM_MELINA_MainActivity.appViewClone.getUrl());
            txtVpnState.setText("Reconnecting...");
                if (checkVPNStatus()) {
                    COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
                }

                Log.d("SERVER_RESULT_TAG", "onActivityResult: "+(intent != null ? intent.getAction() : null));
                // Without an intent, customForgot is not called; only the disconnect and the
                // delayed reconnect happen.
                if (intent!=null) {
                    COM_MELINA_MainActivity.appViewClone.loadUrl("javascript:customForgot('" + intent.getAction() + "')");
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Forcing status to "Disconnected" makes connectionToggle take the connect
                        // branch even if the setUI loop has not yet seen the disconnect.
                        status = "Disconnected";
                        msg = "Connecting...";
                        connectionToggle();
                    }
                },2000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isStartScreenRunning is static and shared by all instances; the last one destroyed sets
        // it to false.
        COM_MELINA_AppMonitor.isStartScreenRunning = false;
        // Stops the connect or disconnect poll and the setUI loop so they do not touch the views
        // after destroy; the static context and vpnTime are let go while they are still this
        // instance's.
        if (handlerForMsg!=null){
            handlerForMsg.removeCallbacksAndMessages(null);
        }
        // connectionHandler is created by setUI during onCreate, so it is set here whenever
        // onCreate completed.
        connectionHandler.removeCallbacksAndMessages(null);
        if (context == this) {
            context = null;
            vpnTime = null;
        }
    }


    /////// Ad Functions /////


    private void loadBanner() {
        // Builds an adaptive banner at run time inside ad_view_container with the banner_home unit
        // id. The unit id and size are both set before loadAd, as the Mobile Ads SDK requires.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(COM_MELINA_Functionalities.banner_home);

        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = ConsentSDK.getAdRequest(this);

        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts pixels to a density-independent width and truncates: 1080 px at density 2.625
        // gives 411.43, so 411 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Returns an anchored adaptive banner size for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
