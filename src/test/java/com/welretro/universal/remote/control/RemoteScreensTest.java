/*
 * Opens each remote screen with a remote name stored in the preferences, presses one key and
 * checks what reached the IR emitter. Each transmit is stored as the carrier first and then the
 * pattern. Other tests switch preferences or the platform to reach the other send paths: no IR
 * service, vibration, Pronto codes, counts in carrier cycles, LG's SDK and the HTC compat manager.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.welretro.universal.remote.control.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class RemoteScreensTest extends RemoteTestBase {

    /**
     * Starts the home screen, then writes the remote name under the screen's key with commit. That
     * way the value is in place before the screen is built and set up, where it picks which remote
     * to load.
     */
    private <T extends Activity> T open(Class<T> screen, String key, String remote) {
        home();
        prefs().edit().putString(key, remote).commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns the first values entries of the last transmit, so with 3 that is the carrier and the
     * first mark and space. Arrays.copyOf pads with zeros if the transmit is shorter.
     */
    private int[] sentStart(int values) {
        return Arrays.copyOf(lastSent(), values);
    }

    @Test
    public void eachRemoteScreenSendsThePressedKeysCodeInMicroseconds() {
        // screen, its remote key, remote, key pressed, carrier and first mark and space in µs
        Object[][] screens = {
                {TVGUI.class, "TVRemote", "Samsung Smart TV", "Power", new int[] {38000, 4500, 4500}},
                {CableGUI.class, "CableRemote", "DirecTV 1", "ChUp", new int[] {38000, 9000, 4500}},
                {AudioGUI.class, "AudioRemote", "Sony HiFi", "VolUp", new int[] {40000, 2400, 600}},
                {DVDGUI.class, "DVDRemote", "LG BluRay1", "Play", new int[] {38000, 9000, 4500}},
                {DSLRGUI.class, "DSLRRemote", "Nikon DSLR", "Shutter", new int[] {38400, 2005, 27838}},
                {ProjGUI.class, "ProjRemote", "Epson 1", "Power", new int[] {38000, 9000, 4500}},
                {GameGUI.class, "GameRemote", "XBox360", "OK", new int[] {36000, 2666, 888}},
                {LEDGUI.class, "LEDRemote", "RGB LED1", "Red", new int[] {38000, 9000, 4500}}};
        for (Object[] screen : screens) {
            Activity remote = open((Class<? extends Activity>) screen[0], (String) screen[1], (String) screen[2]);
            press(remote, (String) screen[3]);
            // The row's remote name is the assertion message, so a failure names the remote.
            assertArrayEquals((String) screen[2], (int[]) screen[4], sentStart(3));
        }
    }

    @Test
    public void withNoIrServiceEachScreenOpensSaysSoAndSendsNothing() {
        // With the service unavailable, every screen must say so on open and must not fail when a
        // key is pressed anyway.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        Object[][] screens = {{TVGUI.class, "TVRemote", "Samsung Smart TV", "Power"},
                {CableGUI.class, "CableRemote", "DirecTV 1", "ChUp"}, {AudioGUI.class, "AudioRemote", "Sony HiFi", "VolUp"},
                {DVDGUI.class, "DVDRemote", "LG BluRay1", "Play"}, {DSLRGUI.class, "DSLRRemote", "Nikon DSLR", "Shutter"},
                {ProjGUI.class, "ProjRemote", "Epson 1", "Power"}, {GameGUI.class, "GameRemote", "XBox360", "OK"},
                {LEDGUI.class, "LEDRemote", "RGB LED1", "Red"}, {ACGUI.class, "ACRemote", "AC M1", "Power off"}};
        for (Object[] screen : screens) {
            // Cleared per screen so the latest toast is this screen's, not one left from the
            // screen before.
            ShadowToast.reset();
            Activity remote = open((Class<? extends Activity>) screen[0], (String) screen[1], (String) screen[2]);
            assertTrue((String) screen[2], ShadowToast.getTextOfLatestToast().contains("has not IR emitter"));
            press(remote, (String) screen[3]);
        }
        // MyACed reports the failed send with its own toast, and nothing at all reached the
        // emitter in this test.
        press(open(MyACed.class, "ACRemote", "AC M1"), "Send power on");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error IR transmitting"));
        assertTrue(emitter.transmitted.isEmpty());
    }

    @Test
    public void vibratesOnKeysOnlyWhenVibIsSet() {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        press(open(LEDGUI.class, "LEDRemote", "RGB LED1"), "On");
        // No vibration yet, since vib is unset; the shadow reports 0 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        prefs().edit().putBoolean("vib", true).commit();
        press(open(LEDGUI.class, "LEDRemote", "RGB LED1"), "On");
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void aProntoCodeGoesOutConverted() {
        CableGUI cable = open(CableGUI.class, "CableRemote", "Motorola box1");
        press(cable, "Power");
        // 0x006D is a 38028 Hz carrier; 0x0156 and 0x00AB cycles are the 9 ms and 4.5 ms header.
        assertArrayEquals(new int[] {38028, 8993, 4496}, sentStart(3));
    }

    @Test
    public void prontoConversionTakesTheBurstPairsThatItsHeaderDeclares() {
        // The header's 0002 and 0001 add up to three burst pairs, so six durations follow the
        // carrier. 0156, 00AB, 0015, 0001, 0015 and 0040 become 342, 171, 21, 1, 21 and 64, and
        // the last 0015 is dropped.
        assertEquals("38028,342,171,21,1,21,64",
                Utils.convertProntoHexStringToIntString("0000 006D 0002 0001 0156 00AB 0015 0001 0015 0040 0015"));
    }

    @Test
    public void withIrstSetCodesGoOutInCarrierCycles() {
        prefs().edit().putBoolean("IRst", true).commit();
        press(open(TVGUI.class, "TVRemote", "Samsung Smart TV"), "Power");
        // These are cycles rather than microseconds: the 4500 µs header mark times 38000 Hz over
        // 1000000 gives 171.
        assertArrayEquals(new int[] {38000, 171, 171}, sentStart(3));
    }

    @Test
    public void withLgirst2SetTvAndAcSendThroughTheLgSdk() {
        prefs().edit().putBoolean("LGIRst2", true).commit();
        press(open(TVGUI.class, "TVRemote", "Samsung Smart TV"), "Mute");
        ACGUI ac = open(ACGUI.class, "ACRemote", "AC M1");
        press(ac, "Power off");

        // Both sends leave the emitter untouched, and each writes one log line through
        // IRBlaster.sendIRPattern; the first line still carries microseconds, 4500 for the header.
        assertTrue(emitter.transmitted.isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag(IRBlaster.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(IRBlaster.TAG).get(0).msg.startsWith("38000:[4500, 4500, "));
    }

    @Test
    public void onHtcBelowApi23ConsumerIrManagerCompatSendsMicrosecondsFromApi21AndCyclesOn442() {
        ShadowBuild.setManufacturer("HTC");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        TVGUI tv = open(TVGUI.class, "TVRemote", "Samsung Smart TV");
        press(tv, "VolDown");
        assertTrue(tv.compatIrManager != null);
        // From API 21 the compat path sends microseconds: 21 cycles × 1000000 / 38000 truncates to
        // 552, and 64 cycles to 1684.
        assertArrayEquals(new int[] {38000, 4500, 4500, 552, 1684}, sentStart(5));

        // At API 19 with release 4.4.2 the same key goes out as cycles, 21 and 64, as in the IRst
        // case.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        ShadowBuild.setVersionRelease("4.4.2");
        press(open(TVGUI.class, "TVRemote", "Samsung Smart TV"), "VolDown");
        assertArrayEquals(new int[] {38000, 171, 171, 21, 64}, sentStart(5));
    }
}
