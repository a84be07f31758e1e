// Stand-in for the ad SDK's InterstitialAd (ads are not rebuilt). There is no ad network: a load
// makes the ad loaded at once, and showing a loaded ad ends it at once. The listener's callbacks
// are posted to the main looper, never run inside loadAd or show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    public String adUnitId;
    public AdListener listener;
    public boolean loaded;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    /** A show without a loaded ad does nothing. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
