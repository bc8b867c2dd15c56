/*
 * Keeps at most one preloaded app-open ad and shows it each time the whole process returns to the
 * foreground. Registering in the constructor ties the object to the process lifecycle for the
 * app's lifetime, and UniversalRemoteApp creates it once. Each foreground start first shows any
 * ready ad over the home screen. It then starts a new load unless one is already in flight, and
 * isLoadingAd guards against overlapping requests.
 */
package com.welretro.universal.remote.control;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad. It observes the process lifecycle, so AppOpenManager_LifecycleAdapter calls
 * onStart each time the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver {
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/APP_OPEN";
    private final Application application;
    private AppOpenAd appOpenAd;
    boolean isLoadingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Shows a loaded ad over the home screen, and loads the next one. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The home screen is the only host; if it is not running, the ready ad is kept for the
        // next start.
        Activity home = (Activity) MainUn.getContext();
        if (appOpenAd != null && home != null) {
            appOpenAd.show(home);
            // Cleared after showing, so one ad is never shown twice and the load below can run.
            appOpenAd = null;
        }
        if (appOpenAd != null || isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d("AppOpenManager", "App-open ad failed to load: " + errorCode);
                        isLoadingAd = false;
                    }
                });
    }
}
