/*
 * Exercises the home screen: every button opens its screen, a loaded interstitial is shown first,
 * and the settings menu opens Setup. It also checks that the Pro and Support links ask first, that
 * the privacy dialog cannot be cancelled, that Setup saves its flags on back, and that About shows
 * the name and version.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends RemoteTestBase {

    @Test
    public void eachHomeButtonOpensItsScreenAtOnce() {
        MainUn home = home();
        Object[][] buttons = {{"TV", TV.class}, {"Cable / Sat", Cable.class}, {"A/C", AC.class},
                {"Audio", Audio.class}, {"DVD / BluRay", DVD.class}, {"DSLR", DSLR.class},
                {"Projector", Proj.class}, {"Game", Game.class}, {"LED", LED.class},
                {"Favourites", Fav.class}, {"Setup", Setup.class}, {"About", About.class}};
        for (Object[] button : buttons) {
            press(home, (String) button[0]);
            next(home, (Class<? extends Activity>) button[1]);
        }
    }

    @Test
    public void withAnAdLoadedEachButtonOpensItsScreenWhenTheAdClosesAndLoadsTheNextAd() {
        MainUn home = home();
        // Only the later buttons and the menu item are listed; a null label marks the settings
        // menu entry.
        Object[][] buttons = {{"DVD / BluRay", DVD.class}, {"DSLR", DSLR.class},
                {"Projector", Proj.class}, {"Game", Game.class}, {"LED", LED.class},
                {"Favourites", Fav.class}, {"Setup", Setup.class}, {"About", About.class}, {null, Setup.class}};
        for (Object[] button : buttons) {
            // A fresh mock for each button, so each verify counts only this button's calls.
            InterstitialAd ad = mock(InterstitialAd.class);
            when(ad.isLoaded()).thenReturn(true);
            // Puts the mock into MainUn's "interstitial" field by reflection, so the field name
            // must match.
            ReflectionHelpers.setField(home, "interstitial", ad);
            if (button[0] == null) {
                RoboMenu menu = new RoboMenu(home);
                home.onCreateOptionsMenu(menu);
                home.onOptionsItemSelected(menu.findItem(R.id.action_settings));
            } else {
                press(home, (String) button[0]);
            }
            verify(ad).show();
            // While the ad is up nothing has started yet; the screen waits for the close.
            assertNull(shadowOf(home).getNextStartedActivity());

            ArgumentCaptor<AdListener> listener = ArgumentCaptor.forClass(AdListener.class);
            verify(ad).setAdListener(listener.capture());
            // Closing the ad through the captured listener is what starts the screen and the next
            // load.
            listener.getValue().onAdClosed();
            verify(ad).loadAd(any(AdRequest.class));
            next(home, (Class<? extends Activity>) button[1]);
        }
    }

    @Test
    public void menuSettingsItemOpensSetup() {
        MainUn home = home();
        RoboMenu menu = new RoboMenu(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        next(home, Setup.class);
    }

    @Test
    public void proAndSupAskThenOpenTheirLinkOnYesOnly() {
        MainUn home = home();
        for (String button : new String[] {"Pro / No ads", "Support"}) {
            press(home, button);
            // No must start nothing; only yes opens an http link.
            answer(AlertDialog.BUTTON_NEGATIVE);
            assertNull(shadowOf(home).getNextStartedActivity());

            press(home, button);
            answer(AlertDialog.BUTTON_POSITIVE);
            Intent link = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getData().toString().startsWith("http"));
        }
    }

    @Test
    public void privacyShowsItsDialog() {
        press(home(), "Privacy");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy / Terms of use.", shadowOf(dialog).getTitle().toString());
        // The privacy dialog cannot be dismissed by back or by a tap outside it.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void setupShowsStoredFlagsSavesThemOnBackAndLocksPortrait() {
        // The flags are stored before the home screen starts, so Setup reads them when it opens.
        prefs().edit().putBoolean("vib", true).putBoolean("LGIRst2", true).commit();
        MainUn home = home();
        press(home, "Setup");
        Setup setup = next(home, Setup.class);
        assertTrue(setup.Vibrbox.isChecked());
        assertTrue(setup.LGIRbox2.isChecked());
        assertFalse(setup.PortBox.isChecked());

        setup.Vibrbox.setChecked(false);
        setup.PortBox.setChecked(true);
        setup.IRbox.setChecked(true);
        // Back saves the boxes: vib turns false, IRst turns true, and LGIRst2 keeps its stored
        // true though it was not touched.
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
        assertFalse(prefs().getBoolean("vib", true));
        assertTrue(prefs().getBoolean("IRst", false));
        assertTrue(prefs().getBoolean("LGIRst2", false));

        // Back also starts a new home screen, which applies the portrait lock just chosen.
        MainUn again = next(setup, MainUn.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, again.getRequestedOrientation());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        MainUn home = home();
        press(home, "About");
        String text = ((TextView) next(home, About.class).findViewById(R.id.abouttext)).getText().toString();
        assertTrue(text.contains("Universal Remote Control"));
        // The version comes from BuildConfig, so the test follows each build.
        assertTrue(text.contains(BuildConfig.VERSION_NAME));
    }
}
