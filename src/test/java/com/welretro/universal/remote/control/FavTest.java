/*
 * Checks the favourites flow across the nine remote kinds in KINDS. One test stores each kind's
 * remote, presses Add fav on its screen, and then opens Favourites to see the same remote
 * reopened. Other tests check the toast for an empty kind, that reset clears all favourites only
 * after a yes, and that Pro and Support open a web link with no dialog.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FavTest extends RemoteTestBase {
    // remote screen, its remote key, a remote, its favourite key, its button in Favourites
    static final Object[][] KINDS = {
            {TVGUI.class, "TVRemote", "Sony TV1", "TVfav", "TV"},
            {CableGUI.class, "CableRemote", "Dish VIP722", "Cablefav", "Cable / Sat"},
            {ACGUI.class, "ACRemote", "AC M1", "ACfav", "A/C"},
            {AudioGUI.class, "AudioRemote", "Aiwa HiFi", "Audiofav", "Audio"},
            {DVDGUI.class, "DVDRemote", "Sony BluRay1", "DVDfav", "DVD / BluRay"},
            {DSLRGUI.class, "DSLRRemote", "Sony DSLR", "DSLRfav", "DSLR"},
            {ProjGUI.class, "ProjRemote", "BenQ 1", "Projfav", "Projector"},
            {GameGUI.class, "GameRemote", "XBox360", "Gamefav", "Game"},
            {LEDGUI.class, "LEDRemote", "RGB LED1", "LEDfav", "LED"}};

    private Fav favourites() {
        MainUn home = home();
        press(home, "Favourites");
        return next(home, Fav.class);
    }

    @Test
    public void addfavStoresTheRemoteThatFavouritesThenOpens() {
        home();
        for (Object[] kind : KINDS) {
            // The remote key is set before the screen is built so that it loads that remote, and
            // blanked afterwards, so the title later can only come from the favourite key.
            prefs().edit().putString((String) kind[1], (String) kind[2]).commit();
            press(Robolectric.buildActivity((Class<? extends Activity>) kind[0]).setup().get(), "Add fav");
            prefs().edit().putString((String) kind[1], "").commit();
        }
        Fav fav = favourites();
        for (Object[] kind : KINDS) {
            // The favourite key holds the same name that was picked, for example "Sony TV1" under
            // TVfav.
            assertEquals(kind[2], prefs().getString((String) kind[3], null));
            press(fav, (String) kind[4]);
            assertEquals(kind[2], next(fav, (Class<? extends Activity>) kind[0]).getTitle().toString());
        }
    }

    @Test
    public void favouritesSaysSoWhenAKindHasNone() {
        Fav fav = favourites();
        press(fav, "DSLR");
        // No activity is started while DSLRfav is unset.
        assertNull(shadowOf(fav).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You do not added favorite device yet."));
    }

    @Test
    public void resetClearsAllFavouritesOnYesOnly() {
        for (Object[] kind : KINDS) {
            prefs().edit().putString((String) kind[3], (String) kind[2]).commit();
        }
        Fav fav = favourites();
        press(fav, "Reset favourites");
        // Answering no leaves the TV favourite in place.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Sony TV1", prefs().getString("TVfav", ""));

        press(fav, "Reset favourites");
        answer(AlertDialog.BUTTON_POSITIVE);
        for (Object[] kind : KINDS) {
            // Reset must store empty strings, not remove the keys, or the null default would come
            // back.
            assertEquals("", prefs().getString((String) kind[3], null));
        }
        press(fav, "TV");
        // An empty favourite opens nothing, just like one never set.
        assertNull(shadowOf(fav).getNextStartedActivity());
    }

    @Test
    public void proAndSupportOpenTheirLinksAtOnce() {
        Fav fav = favourites();
        for (String button : new String[] {"Pro / No ads", "Support"}) {
            press(fav, button);
            Intent link = shadowOf(fav).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getData().toString().startsWith("http"));
        }
    }
}
