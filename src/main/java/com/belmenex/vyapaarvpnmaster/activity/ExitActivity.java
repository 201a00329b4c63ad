/*
 * Keeps the chosen star count in rating, which starts at 0, and routes submit by it, so a star has
 * to be tapped before anything is sent. While the screen is in front it raises the shared
 * COM_MELINA_AppMonitor.isExitScreenRunning flag, and lowers it again when paused. When the screen
 * is created it also requests a native ad, whose views are filled only if the ad arrives.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.databinding.ActivityEndScreenBinding;
import com.belmenex.vyapaarvpnmaster.util.HelperResizer;
import com.google.android.gms.ads.AdLoader;

import org.fenvevel.COM_MELINA_AppMonitor;

/**
 * Exit screen: asks for a rating before leaving. Stars 1–3 send a feedback e-mail, 4–5 open the
 * store page; "not now" goes back to the first screen, exit closes every screen of the app.
 */
public class ExitActivity extends Activity {
    ActivityEndScreenBinding binding;
    ImageView[] stars;
    int rating = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEndScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stars = new ImageView[]{binding.star1, binding.star2, binding.star3, binding.star4, binding.star5};
        // value is a final copy of i + 1 because the lambda can't capture the changing loop
        // variable; the third star (index 2) calls setRating(3).
        for (int i = 0; i < stars.length; i++) {
            final int value = i + 1;
            stars[i].setOnClickListener(v -> setRating(value));
        }
        binding.subimg.setOnClickListener(v -> submit());
        binding.notimg.setOnClickListener(v -> finish());
        binding.exit.setOnClickListener(v -> finishAffinity());
        loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume and cleared in onPause, so the flag is true only while this screen is in
        // the foreground.
        COM_MELINA_AppMonitor.isExitScreenRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        COM_MELINA_AppMonitor.isExitScreenRunning = false;
    }

    /** Marks the tapped star and those before it. */
    void setRating(int value) {
        rating = value;
        // With value 3, indices 0 to 2 get the pressed image and 3 to 4 the unpressed one, so
        // picking a lower rating also clears the higher stars.
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < value ? R.drawable.cr_press : R.drawable.cr_unpress);
        }
        binding.ratetext.setText("You rated us " + value + " of 5");
    }

    void submit() {
        // rating is still 0 until a star is tapped, so submitting first only shows this toast.
        if (rating == 0) {
            Toast.makeText(this, "Please select a rating..", Toast.LENGTH_SHORT).show();
        } else if (rating <= 3) {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the recipient
            // goes in EXTRA_EMAIL instead.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Response For the " + getString(R.string.app_name) + " Application");
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            HelperResizer.giverate(this);
        }
    }

    private void loadNativeAd() {
        // flNativeAds is made visible only in this callback, so if the load fails it keeps its
        // layout visibility and no ad is shown.
        new AdLoader.Builder(this, SplashActivity.nativeid_exit).forNativeAd(nativeAd -> {
            binding.adHeadline.setText(nativeAd.getHeadline());
            binding.adBody.setText(nativeAd.getBody());
            binding.adCallToAction.setText(nativeAd.getCallToAction());
            // The headline, body and call-to-action views are registered before setNativeAd so
            // that the ad view can attach the ad's click handling to them.
            binding.adView.setHeadlineView(binding.adHeadline);
            binding.adView.setBodyView(binding.adBody);
            binding.adView.setCallToActionView(binding.adCallToAction);
            binding.adView.setNativeAd(nativeAd);
            binding.flNativeAds.setVisibility(View.VISIBLE);
        }).build().loadAd(ConsentSDK.getAdRequest(this));
    }
}
