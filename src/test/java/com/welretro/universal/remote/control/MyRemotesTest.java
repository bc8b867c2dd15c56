/*
 * Tests the user's own A/C and TV remotes reached from Favourites. It checks the codes shown in
 * the fields, that they are saved to their own preference files, and that they are sent as
 * entered. CODE is a short frequency-and-cycles string used as the edited value.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MyRemotesTest extends RemoteTestBase {
    static final String CODE = "38000,342,171,21,64,21,1520";

    /**
     * Every screen is reached through home and Favourites, as a user would reach it.
     */
    private <T extends MyACed> T open(String button, Class<T> screen) {
        MainUn home = home();
        press(home, "Favourites");
        Fav fav = next(home, Fav.class);
        press(fav, button);
        return next(fav, screen);
    }

    @Test
    public void myAcShowsItsTwoCodesSavesEditsAndSendsEach() {
        MyACed myAc = open("My A/C", MyACed.class);
        assertTrue(myAc.edittxt1.getText().toString().startsWith("38000,173,173,22,60"));
        // Read before editing, so the power-off send can be checked against the untouched second
        // code.
        String off = myAc.edittxt2.getText().toString();

        myAc.edittxt1.setText(CODE);
        press(myAc, "Save");
        assertEquals(CODE, RuntimeEnvironment.getApplication().getSharedPreferences("acremote", 0).getString("IRACOn", null));
        press(myAc, "Send power on");
        assertArrayEquals(inMicroseconds(CODE), lastSent());
        press(myAc, "Send power off");
        assertArrayEquals(inMicroseconds(off), lastSent());
    }

    @Test
    public void myAcSaysSoWhenASavedCodeIsNotAllNumbers() {
        MyACed myAc = open("My A/C", MyACed.class);
        // An empty code is saved and then sent, which must transmit nothing and show an error
        // toast.
        myAc.edittxt1.setText("");
        press(myAc, "Save");
        press(myAc, "Send power on");
        assertTrue(emitter.transmitted.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: the code"));
    }

    @Test
    public void myAcSendsUnscaledWhenIrstIsSetInSetup() {
        prefs().edit().putBoolean("IRst", true).commit();
        press(open("My A/C", MyACed.class), "Send power on");
        // With IRst set, the first three values go out as stored, 38000 followed by the cycle
        // counts 173 and 173, not scaled to microseconds.
        assertArrayEquals(new int[] {38000, 173, 173}, Arrays.copyOf(lastSent(), 3));
    }

    @Test
    public void myTvEditsSavesAndSendsItsCodes() {
        MyTV myTv = open("My TV", MyTV.class);
        EditText volumeUp = (EditText) myTv.findViewById(R.id.tvcode2);
        assertEquals(MyTV.DEFAULTS[1], volumeUp.getText().toString());
        // Before any save, Send power uses DEFAULTS[0].
        press(myTv, "Send power");
        assertArrayEquals(inMicroseconds(MyTV.DEFAULTS[0]), lastSent());

        volumeUp.setText(CODE);
        press(myTv, "Save");
        // Send reads the saved code, so Save must come before it.
        press(myTv, "Send vol +");
        assertArrayEquals(inMicroseconds(CODE), lastSent());
        assertEquals(CODE, RuntimeEnvironment.getApplication().getSharedPreferences("tvremote", 0).getString("TVVolUp", null));
    }
}
