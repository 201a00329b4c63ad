/*
 * Shows a status screen with the selected country and its flag, a time readout refreshed every
 * second, live upload and download speed, a five-star rating box and a native ad, and sends the
 * user onward behind interstitial ads. onCreate sets things up in a fixed order: layout, sizing,
 * view lookups, the timer, the native ad request, the traffic measurer and then the click
 * handlers. onResume and onPause attach and detach the speed listener, and onDestroy stops the
 * timer and the measurer. The top-bar back, system back and WiFi_Settings handlers share
 * mLastClickTime for debouncing and the static connectionReportFlag for alternating ad attempts.
 * Ad display is paced through static counters held in COM_MELINA_NewHelperResizer.
 */
package org.fenvevel.android.client;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fenvevel.COM_MELINA_Common;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.uldl_speed.COM_MELINA_ITrafficSpeedListener;
import org.fenvevel.uldl_speed.COM_MELINA_TrafficSpeedMeasurer;
import org.fenvevel.uldl_speed.COM_MELINA_Utils;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

import static org.fenvevel.COM_MELINA_Functionalities.connectionReportFlagOnline;

public class COM_MELINA_ConnectionReportActivity extends AppCompatActivity {

    /**
     * Passed as the second argument to COM_MELINA_Utils.parseSpeed for both directions, so
     * changing this constant changes both speed labels at once.
     */
    private static final boolean SHOW_SPEED_IN_BITS = false;
    /**
     * Field initializers run during construction, so this holds the activity itself; it is used
     * for toasts, the store intent and every resizer call.
     */
    Context context = this;
    TextView countryName, report_time;
    /**
     * Current rating, 0 to 5. A value of 0 means nothing has been picked yet and makes the rate
     * button show a prompt instead of acting. Only the five star listeners change it.
     */
    int star = 0;
    ImageView WiFi_Settings, settings_menu;
    /**
     * Receives speed samples once it is registered in onResume. It is removed again in onPause, so
     * samples taken while the screen is not in the foreground update nothing.
     */
    @NonNull
    private COM_MELINA_ITrafficSpeedListener mStreamSpeedListener
            = new COM_MELINA_ITrafficSpeedListener() {
        @Override
        public void onTrafficSpeedMeasured(final double upStream,
                                           final double downStream) {
            // Views may only be changed on the UI thread, and the thread the measurer calls from
            // is not assumed, so the label update is posted through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String txtUpStreamSpeed = COM_MELINA_Utils.parseSpeed(upStream, SHOW_SPEED_IN_BITS);
                    String txtDownStreamSpeed = COM_MELINA_Utils.parseSpeed(downStream, SHOW_SPEED_IN_BITS);
                    Log.d("CheckingULDL_SPeed", "Up Stream Speed: " + txtUpStreamSpeed + "\nDown Stream Speed: " + txtDownStreamSpeed);

                    // The views are looked up again on each sample instead of through the
                    // txtUploadData and txtDownloadData fields set in initializing(), which refer
                    // to the same ids.
                    TextView txtDataUpload = findViewById(R.id.txtUploadData);
                    txtDataUpload.setText("Data Upload\n" + txtUpStreamSpeed);

                    TextView txtDataDownload = findViewById(R.id.txtDownloadData);
                    txtDataDownload.setText("Data Download\n" + txtDownStreamSpeed);

                }
            });
        }
    };
    /**
     * Created and started in onCreate and stopped in onDestroy. onResume and onPause dereference
     * it, so they rely on onCreate having run first, which the activity lifecycle ensures.
     */
    private COM_MELINA_TrafficSpeedMeasurer mTrafficSpeedMeasurer;
    /**
     * The five star views in order, with index 0 for the first star. setStar relies on there being
     * exactly five entries.
     */
    ArrayList<View> starImagesArray;

    /**
     * Static, so the press count survives leaving and reopening this screen within the same
     * process, and all three navigation handlers share it. Its parity decides whether a press may
     * run the ad logic.
     */
    public static int connectionReportFlag = 0;
    /**
     * Elapsed-realtime stamp of the last accepted navigation press, shared by top-bar back,
     * WiFi_Settings and system back. Example: a WiFi_Settings press at 10000 ms makes a back press
     * at 11000 ms return early, because 1000 is under the 3000 ms back window.
     */
    private long mLastClickTime;
    /**
     * Debounce window in milliseconds, used only by the WiFi_Settings handler; both back handlers
     * compare against a literal 3000 instead.
     */
    public static final int NEXT_CLICK_TIME = 1500;

    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private FrameLayout flNativeAds;
    public NativeAdView nativeAdView;
    TextView txtUploadData,txtDownloadData;
    public static Context context1;



    /**
     * Reports true while a network of type TYPE_VPN is connected or connecting. It reads through
     * this activity, not the static context1, which is cleared when the activity is destroyed.
     */
    public Boolean checkVPNStatus() {
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no network of that type, and the null
        // check turns that case into false.
        NetworkInfo vpnInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (vpnInfo != null && vpnInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the main thread's
     * looper and the timer runnable runs on the UI thread. onDestroy removes every callback posted
     * to it.
     */
    Handler handler;

    ShimmerFrameLayout shimmerEffect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // Must come before resize, initializing and every findViewById below, since lookups by id
        // find nothing until the layout is inflated.
        setContentView(R.layout.com_melina_connection_report);

        handler = new Handler();


        // Static reference to this activity; onDestroy clears it while it still refers to this one.
        context1 = this;

        WiFi_Settings = findViewById(R.id.WiFi_Settings);
        settings_menu = findViewById(R.id.settings_menu);

        resize();

        initializing();



        // Starts the one-second readout. It needs handler, created above, and the report_time view
        // from the inflated layout.
        setTime();

        // Only "USA" and "UK" get full names. Any other value is shown as stored, and a null
        // selectedCountry would throw here.
        if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("USA"))
            countryName.setText("United States");
        else if (COM_MELINA_Functionalities.selectedCountry.equalsIgnoreCase("UK"))
            countryName.setText("United Kingdom");
        else
            countryName.setText(COM_MELINA_Functionalities.selectedCountry);

        // The native ad container starts hidden and becomes visible only in onNativeAdLoaded, so a
        // failed or pending ad leaves no empty frame.
        flNativeAds = findViewById(R.id.flNativeAds);
        flNativeAds.setVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException for a malformed colour string, which
        // would stop onCreate here. Both colours come from COM_MELINA_Functionalities.
        flNativeAds.setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBgColor));
        View adAttribution = findViewById(R.id.ad_attribution);
        adAttribution.setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBtnColor));
        initNativeAdvanceAds();

        // Measures all traffic types. It keeps running while the activity is paused; only the
        // listener is detached then.
        mTrafficSpeedMeasurer = new COM_MELINA_TrafficSpeedMeasurer
                (COM_MELINA_TrafficSpeedMeasurer.TrafficType.ALL);

        mTrafficSpeedMeasurer.startMeasuring();

        ((ImageView) findViewById(R.id.cr_flag)).setImageDrawable(COM_MELINA_Common.getCountryFlag(this,
                COM_MELINA_Common.getCountryCode(COM_MELINA_Functionalities.selectedCountry)
        ));
        starImagesArray = new ArrayList<>(Arrays.asList(
                findViewById(R.id.star1),
                findViewById(R.id.star2),
                findViewById(R.id.star3),
                findViewById(R.id.star4),
                findViewById(R.id.star5)
        ));

        // Top-bar back. After a 3000 ms debounce, it either runs the interstitial logic keyed by
        // VPN_WiFi_Master_full_connection_report_back or goes straight to
        // COM_MELINA_ConnectionActivity. Every branch ends by starting that activity and finishing
        // this one: after a dismissed ad, a failure to show, a failed load, a capped count or a
        // caught exception.
        findViewById(R.id.back_frm_con_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presses within 3000 ms of the last accepted one are dropped, so a double tap
                // cannot start two activities or request two ads.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (connectionReportFlagOnline.equalsIgnoreCase("0")) {
                    connectionReportFlag = 0;
                }
                // Only even counts take the ad path, so with connectionReportFlagOnline not "0"
                // every other press goes straight to the next screen. The count is incremented
                // after either branch, which starts the alternation.
                if (connectionReportFlag % 2 == 0) {
                    try {

                        // The first choice is the interstitial already preloaded in
                        // COM_MELINA_NewHelperResizer. When the key string equals "11", ads are
                        // skipped both here and in the on-demand branch below.
                        if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.
                                VPN_WiFi_Master_full_connection_report_back.equalsIgnoreCase("11")) {

                            // Set just before an ad is put up and cleared in both the dismiss and
                            // the failure callbacks, so it is true only while an interstitial is
                            // pending or on screen.
                            COM_MELINA_Functionalities.needToShow = true;

                            COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Only a dismissed ad counts toward ads_CountLeft. A failure
                                    // to show requests a new ad but adds nothing to the count.
                                    COM_MELINA_Functionalities.needToShow = false;
                                    // Called when fullscreen content is dismissed.
                                    COM_MELINA_NewHelperResizer.ads_CountLeft ++;

                                    // A new interstitial is requested into the shared slot before
                                    // leaving, so a later press may find one ready.
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                    startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    COM_MELINA_Functionalities.needToShow = false;
                                    // Called when fullscreen content failed to show.
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                    startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                    finish();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    COM_MELINA_NewHelperResizer.interstitialAd = null;

                                }
                            });
                            // Pacing works like this. While fewer than oneMinAds_TimeGap ms have
                            // passed since oneMinAds_TimeLeft, the ad shows only if ads_CountLeft
                            // is below ads_CountGap. Otherwise the window restarts now with a zero
                            // count and the ad shows. Example: with a gap of 60000 and a cap of 2,
                            // a press 30000 ms into the window after two dismissals skips the ad,
                            // while a press at 61000 ms resets the window and shows it.
                            if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                    COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                } else {
                                    // At the cap the preloaded ad is not shown and stays in the
                                    // shared slot for a later press; navigation happens at once.
                                    startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                    finish();
                                }
                            } else {
                                COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                            }

                        } else {
                            // With no preloaded ad, one is loaded on demand, but only when
                            // ads_loading_flgactivity is "1". Otherwise a preload is requested and
                            // navigation is immediate.
                            if (COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back.equalsIgnoreCase("11") == false && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {

                                // The dialog cannot be cancelled and appears only when the pacing
                                // check would allow showing, so a press that is over the cap loads
                                // without a visible wait. Both load callbacks close it if it is
                                // open.
                                final ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ConnectionReportActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                    if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                        progressDialog.show();
                                    }
                                } else {
                                    progressDialog.show();
                                }

                                // The load is asynchronous. This handler returns right away, and
                                // connectionReportFlag is incremented before either callback runs.
                                InterstitialAd.load(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report_back, ConsentSDK.getAdRequest(COM_MELINA_ConnectionReportActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when fullscreen content is dismissed.
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.ads_CountLeft++;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                                finish();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                                finish();
                                            }

                                            // Nothing needs clearing here, because this ad is held
                                            // only through the callback parameter and not in the
                                            // shared slot.
                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        // The pacing check is made again after loading, against
                                        // the current time, since the window may have moved on
                                        // while the request was running.
                                        COM_MELINA_Functionalities.needToShow = true;
                                        if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                            if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                                interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                            } else {
                                                startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                                finish();
                                            }
                                        } else {
                                            COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                            COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                            interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                        }

                                        // The dialog closes only after the show-or-skip decision
                                        // has been made, in both outcomes.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                        // A failed on-demand load still asks for a preload into
                                        // the shared slot, then navigates as if no ad were due.
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                        startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                        finish();
                                    }
                                });
                            } else {
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                finish();
                            }
                        }

                    }catch (Exception e){

                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                        finish();
                    }

                } else {
                    // Odd counts skip ads entirely and leave the shared interstitial and the
                    // pacing counters untouched.
                    startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                    finish();
                }
                connectionReportFlag++;
            }

        });


        // Each star stores its position and redraws the row. Tapping the third star, for example,
        // sets star to 3 and lights stars one to three.
        findViewById(R.id.star1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 1;
                setStar(star);
            }
        });
        findViewById(R.id.star2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 2;
                setStar(star);
            }
        });
        findViewById(R.id.star3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 3;
                setStar(star);
            }
        });
        findViewById(R.id.star4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 4;
                setStar(star);
            }
        });
        findViewById(R.id.star5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 5;
                setStar(star);
            }
        });

        findViewById(R.id.rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ratings of 3 or less open a mail composer for feedback; ratings of 4 or 5 open
                // the app's store listing.
                if (star == 0) {
                    Toast.makeText(context, "Please select a rating..", Toast.LENGTH_SHORT).show();
                } else {
                    if (star <= 3) {
                        // ACTION_SENDTO with a mailto URI limits handlers to mail apps, and
                        // setPackage narrows this further to a single mail app package. The catch
                        // turns ActivityNotFoundException into a toast.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setType("text/plain");
                        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Response For the " + getResources().getString(R.string.app_name) + " Application");
                        intent.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. \n");
                        intent.setPackage("com.google.android.gm");
                        try {
                            startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            // The market scheme opens the store app at this package. If no app
                            // handles it, the catch opens the store's web page for the same
                            // package name.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    }
                }
            }
        });

        // Hides only the rating box. The chosen star value is kept, and nothing shown here makes
        // the box visible again while this activity lives.
        findViewById(R.id.nothanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.cr_box2).setVisibility(View.GONE);
            }
        });

        // Uses the same ad gate as the back handlers, but it is keyed by
        // VPN_WiFi_Master_full_connection_report and debounced by NEXT_CLICK_TIME. The destination
        // is an activity class resolved by name at run time. None of its branches call finish, so
        // this screen stays on the back stack under the new one.
        WiFi_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < NEXT_CLICK_TIME) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (connectionReportFlagOnline.equalsIgnoreCase("0")) {
                    connectionReportFlag = 0;
                }
                if (connectionReportFlag % 2 == 0) {
                    try {

                        if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.
                                VPN_WiFi_Master_full_connection_report.equalsIgnoreCase("11")) {
                            COM_MELINA_Functionalities.needToShow = true;

                            COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    COM_MELINA_Functionalities.needToShow = false;
                                    // Called when fullscreen content is dismissed.
                                    COM_MELINA_NewHelperResizer.ads_CountLeft ++;
                                    // main2Flag is set to 1 only when an ad was shown and then
                                    // dismissed; the failure and skip paths leave it as it was.
                                    COM_MELINA_Functionalities.main2Flag=1;
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                    try {
                                        // If the named class is not present,
                                        // ClassNotFoundException is caught and printed, nothing is
                                        // started and the user stays on this screen.
                                        Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                        startActivity(intent);

                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    COM_MELINA_Functionalities.needToShow = false;
                                    // Called when fullscreen content failed to show.
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                                    try {
                                        Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                        startActivity(intent);

                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    COM_MELINA_NewHelperResizer.interstitialAd = null;
                                }
                            });
                            // Same pacing rule as the back handlers, using the same static
                            // counters, so ads shown from any of the three paths count toward one
                            // shared cap.
                            if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                    COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                } else {
                                    try {
                                        Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                        startActivity(intent);

                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                            }
                        } else {
                            // On-demand branch, used when no preloaded ad exists. It is gated by
                            // the same key and loading flag as the back handlers, but it loads the
                            // VPN_WiFi_Master_full_connection_report unit.
                            if ( 
                                    COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report.equalsIgnoreCase("11") == false && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {

                                // Shown under the same pacing condition as the later show
                                // decision, and closed in both load callbacks.
                                final ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ConnectionReportActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                    if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                        progressDialog.show();
                                    }
                                } else {
                                    progressDialog.show();
                                }

                                InterstitialAd.load(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report, ConsentSDK.getAdRequest(COM_MELINA_ConnectionReportActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when fullscreen content is dismissed.
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.ads_CountLeft++;
                                                COM_MELINA_Functionalities.main2Flag=1;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());


                                                try {
                                                    Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                                    startActivity(intent);

                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                COM_MELINA_Functionalities.needToShow = false;
                                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                                try {
                                                    Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                                    startActivity(intent);

                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        // The flag is raised only after loading succeeds, so it
                                        // stays false during the request itself.
                                        COM_MELINA_Functionalities.needToShow = true;
                                        if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                            if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                                interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                            } else {
                                                try {
                                                    Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                                    startActivity(intent);

                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                            COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                            interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                        }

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

                                        try {
                                            Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                            startActivity(intent);

                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                try {
                                    Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                                    startActivity(intent);

                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }catch (Exception e){
                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                        try {
                            Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                            startActivity(intent);

                        } catch (ClassNotFoundException e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    // Odd counts go straight to the named activity without touching any ad state.
                    try {
                        Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.MainActivity2"));
                        startActivity(intent);

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Incremented here as well, so presses alternate across handlers. With a count of
                // 0, a WiFi_Settings press takes the ad path and a back press right after it skips
                // ads.
                connectionReportFlag++;
            }
        });

        // Opens a settings activity resolved by name, with no debounce and no ads. A missing class
        // only prints a stack trace.
        settings_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(COM_MELINA_ConnectionReportActivity.this, Class.forName("com.johnriley.vyapaarvpnmaster.activity.SettingsActivity"));
                    startActivity(intent);

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // Added after all setup is done; it makes this window fullscreen, which hides the status
        // bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Refreshes report_time once a second. The runnable posts itself again before doing any work,
     * so the cycle continues through both branches until onDestroy removes every callback from
     * handler. The first update comes one second after onCreate, so until then the layout's own
     * text is shown.
     */
    private void setTime() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 1000);
                Log.d("timmeeeeee", "if" + "" + COM_MELINA_Functionalities.time);
                // A time of exactly "00:00:00" shows disconnecttime without checking the VPN. Any
                // other value shows disconnecttime when no VPN is connected or connecting, and the
                // time itself otherwise. Example: "00:12:05" with a VPN up shows 00:12:05; the
                // same value with the VPN down shows disconnecttime.
                if (COM_MELINA_Functionalities.time.equals("00:00:00")) {
                    Log.d("time", "run: " + COM_MELINA_Functionalities.disconnecttime);
                    ((TextView) findViewById(R.id.report_time)).setText(COM_MELINA_Functionalities.disconnecttime);
                    Log.d("timmeeeeeeiii", COM_MELINA_Functionalities.time);
                } else {
                    if (checkVPNStatus() == false) {
                        ((TextView) findViewById(R.id.report_time)).setText(COM_MELINA_Functionalities.disconnecttime);

                    } else {
                        ((TextView) findViewById(R.id.report_time)).setText(COM_MELINA_Functionalities.time);
                    }
                }

            }
        }, 1000);


    }

    /**
     * Timer callbacks are removed and the measurer is stopped here, so no tick or sampling
     * continues for a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mTrafficSpeedMeasurer.stopMeasuring();
        if (context1 == this) context1 = null;
    }

    @Override
    protected void onResume() {
        // Paired with the removal in onPause, so the speed labels update only while the activity
        // is in the foreground.
        super.onResume();
        mTrafficSpeedMeasurer.registerListener(mStreamSpeedListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTrafficSpeedMeasurer.removeListener(mStreamSpeedListener);
    }

    /**
     * Caches view references. countryName has to be set here before onCreate writes the country
     * text; report_time and the speed views are looked up again elsewhere instead of through these
     * fields.
     */
    private void initializing() {

        countryName = findViewById(R.id.cr_country_name);
        report_time = findViewById(R.id.report_time);
        txtUploadData = findViewById(R.id.txtUploadData);
        txtDownloadData = findViewById(R.id.txtDownloadData);

    }

    /**
     * Lights stars 1 to i and clears the rest. For i = 3 the first loop sets indices 0, 1 and 2 to
     * cr_press, and the second walks j = 4 then 3 to cr_unpress, so every star is redrawn. i = 0
     * clears all five, and values above 5 would index past the list.
     */
    public void setStar(int i) {
        for (int j = 0; j < i; j++)
            ((ImageView) starImagesArray.get(j)).setImageResource(R.drawable.cr_press);
        for (int j = 4; j > i - 1; j--)
            ((ImageView) starImagesArray.get(j)).setImageResource(R.drawable.cr_unpress);
    }

    /**
     * Passes fixed size pairs for each screen element to COM_MELINA_NewHelperResizer. The AsWidth
     * variant is used for images and icon buttons, and setHeightWidth for the bars, boxes and text
     * buttons. It runs before any view gets content.
     */
    private void resize() {
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.cr_topbar), 1080, 150);

        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.cr_box1), 990, 520);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.cr_box2), 1025, 710);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_flag), 189, 189);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_upload_data), 86, 87);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_download_data), 86, 87);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.rateus_logo), 189, 189);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star1), 66, 64);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star2), 66, 64);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star3), 66, 64);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star4), 66, 64);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star5), 66, 64);

        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.nothanks), 247, 92);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.rateus), 247, 92);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.back_frm_con_report), 80, 80);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.settings_menu), 80, 80);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.WiFi_Settings), 737, 237);
    }

    /**
     * Mirrors the top-bar back handler, with the same 3000 ms debounce and the same destination,
     * but its ad key is VPN_WiFi_Master_full_connection_report rather than the _back key.
     * super.onBackPressed is never called, so the activity closes only through the finish calls
     * below.
     */
    @Override
    public void onBackPressed() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (connectionReportFlagOnline.equalsIgnoreCase("0")) {
            connectionReportFlag = 0;
        }
        // Shares connectionReportFlag with the other two navigation handlers, so whether system
        // back may show an ad depends on earlier presses of any of them.
        if (connectionReportFlag % 2 == 0) {
            try {

                if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.
                        VPN_WiFi_Master_full_connection_report.equalsIgnoreCase("11")) {
                    COM_MELINA_Functionalities.needToShow = true;

                    COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            COM_MELINA_Functionalities.needToShow = false;
                            // Called when fullscreen content is dismissed.
                            COM_MELINA_NewHelperResizer.ads_CountLeft ++;
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                            startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            COM_MELINA_Functionalities.needToShow = false;
                            // Called when fullscreen content failed to show.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());

                            startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            COM_MELINA_NewHelperResizer.interstitialAd = null;
                        }
                    });
                    if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                        if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                            COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                        } else {
                            startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                            finish();
                        }
                    } else {
                        COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                        COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                        COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                    }

                } else {
                    if (
                            COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report.equalsIgnoreCase("11") == false && COM_MELINA_Functionalities.ads_loading_flgactivity.equalsIgnoreCase("1")) {

                        final ProgressDialog progressDialog = new ProgressDialog(COM_MELINA_ConnectionReportActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                            if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                progressDialog.show();
                            }
                        } else {
                            progressDialog.show();
                        }

                        // Loads the same unit that the WiFi_Settings handler uses for its
                        // on-demand ad.
                        InterstitialAd.load(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_Functionalities.VPN_WiFi_Master_full_connection_report, ConsentSDK.getAdRequest(COM_MELINA_ConnectionReportActivity.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.ads_CountLeft++;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        COM_MELINA_Functionalities.needToShow = false;
                                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                                COM_MELINA_Functionalities.needToShow = true;
                                if (SystemClock.elapsedRealtime() - COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft < COM_MELINA_NewHelperResizer.oneMinAds_TimeGap) {
                                    if (COM_MELINA_NewHelperResizer.ads_CountLeft < COM_MELINA_NewHelperResizer.ads_CountGap) {
                                        interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                    } else {
                                        startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                        finish();
                                    }
                                } else {
                                    COM_MELINA_NewHelperResizer.ads_CountLeft = 0;
                                    COM_MELINA_NewHelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    interstitialAd.show(COM_MELINA_ConnectionReportActivity.this);
                                }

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

                                startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                                finish();
                            }
                        });


                    } else {
                        COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                        finish();
                    }
                }

            }catch (Exception e){

                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
                finish();
            }

        } else {
            startActivity(new Intent(COM_MELINA_ConnectionReportActivity.this, COM_MELINA_ConnectionActivity.class));
            finish();
        }
        // Counted even when the on-demand branch later fails to load, because the increment
        // happens before any load callback runs.
        connectionReportFlag++;
    }

    /**
     * Registers each asset view with the NativeAdView before loading, so populateNativeAdView can
     * read them back through the getters. The lookups are scoped to the ad view itself.
     */
    private void initNativeAdvanceAds() {
        nativeAdView = findViewById(R.id.ad_view);

        // Register the view used for each individual asset.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));


        loadNativeAds();
    }

    /**
     * Requests a native ad from the VPN_WiFi_Master_native_connection_report unit with video set
     * to start with sound. A failed load is only logged and leaves the container hidden.
     */
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();


        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        adLoader = new AdLoader.Builder(this, COM_MELINA_Functionalities.VPN_WiFi_Master_native_connection_report)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        if (!adLoader.isLoading()) {
                            flNativeAds.setVisibility(View.VISIBLE);
                            //Populate Native Ads
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();

        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Fills the text assets and applies the configured colours. Optional assets that came back
     * null are hidden with INVISIBLE, so the layout keeps their space. setNativeAd is called last,
     * after every asset view has its content.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // The video lifecycle callback only passes onVideoEnd on to the default implementation.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Set other ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        ((TextView) adView.getHeadlineView())
                .setTextColor(Color.parseColor(COM_MELINA_Functionalities.nativeTextColor));
        ((TextView) adView.getBodyView())
                .setTextColor(Color.parseColor(COM_MELINA_Functionalities.nativeTextColor));

        adView.getCallToActionView()
                .setBackgroundColor(Color.parseColor(COM_MELINA_Functionalities.nativeBtnColor));

        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon hides the icon view; a present one is drawn and made visible again, since
        // the view may have been hidden before.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);

        }
        // The star rating is optional in a native ad. When present it is converted to float for
        // the RatingBar; otherwise the bar is hidden.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Links the ad object to the filled view; it comes after all assets have been set.
        adView.setNativeAd(nativeAd);

    }




}
