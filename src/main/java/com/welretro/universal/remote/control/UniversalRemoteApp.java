/*
 * Keeps the manager in a field for the process lifetime. Creating it is enough, since its
 * constructor registers it with the process lifecycle.
 */
package com.welretro.universal.remote.control;

import android.app.Application;

/** Creates the app-open ad manager when the app starts. */
public class UniversalRemoteApp extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
