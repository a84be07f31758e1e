/*
 * Shows a spinner for three seconds, then requests an interstitial ad whose events go to
 * InterstitialCallback, which is handed this activity. The isVisible flag links the lifecycle
 * methods. onStop clears it, and loadAd then skips the request. onResume opens MainActivity once
 * it is cleared. So leaving and coming back to the splash moves straight on to the main screen.
 */
package com.ralmelix.threestarvideo;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.video.core.InterstitialCallback;
import app.video.core.widget.spinner.SpinnerDrawable;
import app.video.helper.AdHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {


    /**
     * Starts true so the first onResume, which follows onCreate, doesn't jump to the main screen.
     */
    public boolean isVisible=true;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ProgressBar progressBar = findViewById(R.id.spin_kit);
        Drawable circle = new SpinnerDrawable();
        progressBar.setIndeterminateDrawable(circle);


        // The delayed runnable isn't removed in onStop, so it still runs after three seconds;
        // loadAd's own checks decide whether it does anything.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd(SplashActivity.this);
            }
        }, 3 * 1000); // wait for 3 seconds
    }

    @Override
    public void onResume() {
        // For example, the user presses home during the spinner: onStop sets the flag to false,
        // and on return this opens the main screen instead of waiting for the ad.
        if(!isVisible){
            openMain();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        isVisible=false;
        super.onStop();
    }

    /**
     * Requests an ad only while the activity is neither finishing nor stopped. When isOnline
     * returns false, it shows a connection toast and closes the splash.
     */
    public static void loadAd(final SplashActivity activity) {
        if (!activity.isFinishing()) {

            if (activity.isVisible) {
                if(AdHelper.isOnline(activity.getApplicationContext())) {
                    activity.interstitialAd = new InterstitialAd(activity);
                    activity.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                    activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    activity.interstitialAd.setAdListener(new InterstitialCallback(activity));
                }else{
                    Toast.makeText(activity, "Check your Connection", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        }
    }

    public void openMain(){
        Intent main=new Intent(this, MainActivity.class);
        startActivity(main);
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // doesn't return here.
        finish();
    }
}
