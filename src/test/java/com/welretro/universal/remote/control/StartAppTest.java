/*
 * Finds the app's only launcher activity through the package manager, as a phone's launcher would,
 * and starts it with the launcher intent. It then checks the home screen's toolbar title, its
 * banner view and that the app-open ad is loading.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start: the launcher entry opens the home screen. README names this as the start command. */
public class StartAppTest extends RemoteTestBase {

    @Test
    public void launcherOpensHomeWithToolbarAndBannerAndTellsTheAppOpenManager() throws Exception {
        // Robolectric installs no content provider of the manifest; on a phone this one runs
        // before the app. It may run once a process, so only this test starts it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // setPackage keeps other installed apps out, so exactly one entry means one launcher
        // activity in the manifest.
        assertEquals(1, entries.size());
        Class<? extends Activity> start =
                Class.forName(entries.get(0).activityInfo.name).asSubclass(Activity.class);
        MainUn home = (MainUn) Robolectric.buildActivity(start, launcher).setup().get();

        assertNotNull(home.getSupportActionBar());
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        // AppOpenAd.load as shown here never calls back, so no callback ends the loading while the
        // test looks.
        assertTrue(((UniversalRemoteApp) home.getApplication()).appOpenManager.isLoadingAd);
    }
}
