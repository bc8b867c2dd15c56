// Stand-in for Google's ads SDK (com.google.android.gms.ads): a full-screen ad that never loads,
// so isLoaded stays false and callers go on at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so no ad event ever reaches it.
     */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad server is reached, so the ad never loads. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing, since no ad is ever loaded. */
    public void show() {
    }
}
