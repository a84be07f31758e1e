// Stand-in for the ad SDK's AdListener (ads are not rebuilt): the two events the app listens to.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
