/*
 * Shows where the device's traffic appears to come from. It picks an IP address, looks up its
 * location through a Retrofit API, and fills text views and a flag with the result. It then marks
 * that point on a Google Map. With a VPN connected, the address is the stored host IP; otherwise a
 * background thread fetches the public address over HTTPS and hands it to the main thread. The
 * parsed coordinates are kept in latLng, which onMapReady reads after setMap asks the fragment for
 * its map. The screen also carries a banner ad, and leaving it may first show an interstitial.
 */
package org.fenvevel.android.client;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.fenvevel.COM_MELINA_Common;
import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_SpManager;
import org.fenvevel.network.COM_MELINA_Api;
import org.fenvevel.network.COM_MELINA_RetrofitClient;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class COM_MELINA_LocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Bound to the activity itself; it is only read once onCreate has started, when the activity
     * is a usable Context.
     */
    Context context = COM_MELINA_LocationActivity.this;
    COM_MELINA_Api ipInfoApi;
    ImageView imgCountryFlag;
    /**
     * The address to look up, set once during startup either directly or from the background
     * fetch; it is null when the fetch found nothing.
     */
    String ip;
    /**
     * Stays null until a lookup response has been parsed; while it is null, onMapReady shows a
     * toast instead of markers.
     */
    LatLng latLng = null;
    AdView adView;
    SupportMapFragment supportMapFragment;
    private FrameLayout adContainerView;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_melina_activity_location);
        resize();
        // Built before either branch below, because getLocationInfo enqueues its request on it.
        ipInfoApi = COM_MELINA_RetrofitClient.getRetrofit().create(COM_MELINA_Api.class);
        // A connected VPN means the saved host IP is looked up right after the banner starts
        // loading; otherwise the lookup waits for the public address fetch.
        boolean vpn = checkVPNStatus();
        if (vpn) {
            ip = COM_MELINA_SpManager.getHostIp();
        } else {
            // The lookup can take up to the 15 second connect timeout plus the 15 second read
            // timeout, so it waits on its own thread and its result is applied on the main thread.
            new Thread(() -> {
                String publicIp = getPublicIPAddress(this);
                runOnUiThread(() -> {
                    ip = publicIp;
                    getLocationInfo();
                });
            }).start();
        }
        loadBanner();
        // In the VPN case the lookup starts here; in the other case it starts from the
        // runOnUiThread block once the fetch ends.
        if (vpn) getLocationInfo();

        Log.d("AlexMorgan", "getServerName: : " + COM_MELINA_SpManager.getHostIp());
        // The result is discarded, so this repeats the public IP request, on its own thread, for
        // nothing but its log output.
        new Thread(() -> getPublicIPAddress(this)).start();

        // Assigned after getLocationInfo may already have enqueued its request, which works
        // because the Retrofit callback, and so setMap, runs on the main thread only after
        // onCreate has returned.
        supportMapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);


        // The back arrow goes through onBackPressed, so it gets the same interstitial handling as
        // the system back action.
        findViewById(R.id.back_frm_loc_act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * onMapReady then runs with latLng already set, since this is only called after a response has
     * been parsed.
     */
    public void setMap() {
        supportMapFragment.getMapAsync(this::onMapReady);
    }

    private void getLocationInfo() {
        // Null comes from the fetch when there is no connection, an exception or an interrupt; a
        // non-200 reply gives an empty string instead, which passes this check and is sent as the
        // lookup key.
        if (ip == null) {
            Toast.makeText(context, "Unable to catch location.", Toast.LENGTH_SHORT).show();
            return;
        }

        ((TextView) findViewById(R.id.txtCurrentCountryName)).setText(ip);

        Log.d("CheckingInfo", "getLocationInfo: " + ip);
        // Retrofit delivers these callbacks on the main thread on Android, so the views can be
        // updated directly.
        ipInfoApi.getIpInfo(ip).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("RetrofitResponse", "onResponse: " + response.body());
                // A null body, a missing field or an unparsable coordinate throws before latLng is
                // set, so the catch shows a toast and the map is never requested.
                try {
                    String lat = response.body().get("lat").getAsString();
                    String lon = response.body().get("lon").getAsString();
                    String country = response.body().get("country").getAsString();
                    String region = response.body().get("regionName").getAsString();
                    String city = response.body().get("city").getAsString();
                    // For example, lat "48.85" and lon "2.35" become LatLng(48.85, 2.35).
                    latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

                    ((TextView) findViewById(R.id.txtCity)).setText("City : " + city);
                    ((TextView) findViewById(R.id.txtCountry)).setText("Country : \n" + country);
                    ((TextView) findViewById(R.id.txtRegion)).setText("Region : \n" + region);
                    ((TextView) findViewById(R.id.txtLatitude)).setText("Latitude\n" + lat);
                    ((TextView) findViewById(R.id.txtLongitude)).setText("Longitude\n" + lon);

                    ((ImageView) findViewById(R.id.flag)).setImageDrawable(COM_MELINA_Common.getCountryFlag(context, COM_MELINA_Common.getCountryCode(country)));


                    // Only called here, after latLng has been assigned, so the map gets the parsed
                    // point.
                    setMap();

                } catch (Exception e) {
                    Toast.makeText(COM_MELINA_LocationActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("RetrofitResponse", "onFailure: " + t.getMessage());

            }
        });
    }

    /**
     * Each call hands one view and two numbers to the resizer helper; the AsWidth variant is used
     * for the square or near-square views such as the flag, map, icons and back button.
     */
    private void resize() {
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.location_act_topbar), 1080, 150);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.location_act_topbar), 1080, 150);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.loc_act_ipbox), 749, 155);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.flag), 131, 131);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.map), 777, 777);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_latitude), 86, 87);
        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_longitude), 86, 87);

        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.view2), 4, 131);
        COM_MELINA_NewHelperResizer.setHeightWidth(context, findViewById(R.id.view3), 858, 4);

        COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.back_frm_loc_act), 80, 80);
    }

    /**
     * Blocks the calling thread until the fetch ends, which can take about 30 seconds with both
     * timeouts, so onCreate calls it only from worker threads. The network state is read on the
     * calling thread and checked inside the task, which runs on a new thread.
     */
    public String getPublicIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        FutureTask<String> result = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Without an active, available and connected network, null is returned and no
                // request is made.
                if (info == null || !info.isAvailable() || !info.isConnected()) {
                    return null;
                }

                StringBuilder result = new StringBuilder();
                URL url;
                BufferedInputStream in;

                HttpURLConnection urlConnection = null;
                try {
                    url = new URL("https://checkip.amazonaws.com/");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestProperty("User-Agent", "Android-device");
                    urlConnection.setReadTimeout(15000);
                    urlConnection.setConnectTimeout(15000);

                    urlConnection.setRequestMethod("GET");
                    urlConnection.setRequestProperty("Content-type", "application/json");

                    urlConnection.connect();

                    // Only a 200 reply is read; any other code leaves the builder empty, and the
                    // method returns an empty string.
                    if (urlConnection.getResponseCode() == 200) {
                        in = new BufferedInputStream(urlConnection.getInputStream());
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                        String line;
                        // readLine drops line endings, so a one-line reply comes back without its
                        // newline; several lines would be joined with no separator.
                        while ((line = bufferedReader.readLine()) != null)
                            result.append(line);
                    }
                    urlConnection.disconnect();

                    Log.d("CheckingIppfdj", "call: " + result.toString());

                    return result.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Public_IP_Address", "call: " + e.getMessage());
                    // A failure while connecting or reading disconnects any opened connection and
                    // returns null.
                    if (urlConnection != null) urlConnection.disconnect();
                    return null;
                }
            }
        });

        new Thread(result).start();
        try {
            // get waits for the task; an interrupt, or an exception thrown out of call, ends in
            // the null below.
            return result.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d("CheckingMap", "onMapReady: " + latLng);
        // Guards against the map arriving before any lookup has succeeded.
        if (latLng == null) {
            Toast.makeText(context, "Unable to find the location", Toast.LENGTH_SHORT).show();
            return;
        }
        // The marker and camera steps run on this map and again through mMap, the same object, so
        // two markers titled Server and Current Location sit on one point at zoom 10.
        googleMap.addMarker(new MarkerOptions().position(latLng).title("Server"));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));

        this.mMap = googleMap;
        LatLng newLatLng = latLng;
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 10));
        mMap.addMarker(new MarkerOptions()
                .position(newLatLng)
                .title("Current Location"));
    }

    /**
     * Looks only at the VPN network type through getNetworkInfo; the Boolean returned is unboxed
     * in onCreate.
     */
    public Boolean checkVPNStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        // No VPN network info means no VPN is connected
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // When fromsplashtostart is false, leaving may show an interstitial first; the activity
        // then finishes from an ad callback or a fallback branch, so it stays open while an ad is
        // up.
        if (!COM_MELINA_Functionalities.fromsplashtostart) {
            try {
                // First choice is the shared, already loaded interstitial, used unless
                // fullscreen_location is "11".
                if (COM_MELINA_NewHelperResizer.interstitialAd != null && !COM_MELINA_Functionalities.fullscreen_location.equalsIgnoreCase("11")) {
                    // needToShow is true while this ad is up, and both end callbacks clear it
                    // again.
                    COM_MELINA_Functionalities.needToShow = true;
                    COM_MELINA_NewHelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            COM_MELINA_Functionalities.needToShow = false;
                            // A new shared interstitial is requested before finishing so a later
                            // screen has one ready.
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            COM_MELINA_Functionalities.needToShow = false;
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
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
                    COM_MELINA_NewHelperResizer.interstitialAd.show(COM_MELINA_LocationActivity.this);
                } else if (!COM_MELINA_Functionalities.fullscreen_location.equalsIgnoreCase("11") && COM_MELINA_Functionalities.ads_loading_flg.equalsIgnoreCase("1")) {
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    // Not cancelable, so back cannot be pressed again while the load runs.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Showing Ads...");
                    progressDialog.show();
                    InterstitialAd.load(this, COM_MELINA_Functionalities.fullscreen_location, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    COM_MELINA_Functionalities.needToShow = false;
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    COM_MELINA_Functionalities.needToShow = false;
                                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                                    finish();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                }
                            });
                            // Set just before show; the dismissal and failure callbacks reset it.
                            COM_MELINA_Functionalities.needToShow = true;
                            interstitialAd.show(COM_MELINA_LocationActivity.this);
                            // The dialog closes once show has been requested; the isShowing check
                            // avoids dismissing a dialog that is already gone.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load still leaves the screen, after closing the dialog and
                            // asking for a shared ad.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                            finish();
                        }
                    });
                } else {
                    // No ad is shown here; the shared one is only reloaded before leaving.
                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                    finish();
                }
            } catch (Exception e) {
                // An exception while setting up an ad still ends in a reload and finish, so an ad
                // error does not keep the user here.
                COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                finish();
            }
        } else {
            try {
                // In this branch no ad is shown; the shared interstitial is only requested when
                // none is held, and the activity finishes at once.
                if (COM_MELINA_NewHelperResizer.interstitialAd == null) {
                    COM_MELINA_NewHelperResizer.loadInterstitial(getApplicationContext());
                }
            } catch (NullPointerException ignored) {
            }
            finish();
        }
    }

    /**
     * The banner is created in code and added to the container; its size must be set before
     * loadAd, whose request comes from the consent helper.
     */
    private void loadBanner() {
        // Locate the ad container
        adContainerView = findViewById(R.id.ad_view_container);

        // Initialize the Ad View
        adView = new AdView(COM_MELINA_LocationActivity.this);
        adView.setAdUnitId(COM_MELINA_Functionalities.banner_location);
        adContainerView.addView(adView);

        // Create an ad request and load the adaptive banner ad.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 pixels at density 3.0 gives 360 dp, the width passed for the anchored
        // adaptive banner.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
