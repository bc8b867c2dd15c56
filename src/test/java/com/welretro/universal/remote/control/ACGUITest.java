/*
 * Drives the A/C remote through the home screen and its picker. It checks that each button sends
 * the code stored under its function name in the loaded remote, and that it updates the mode, fan
 * and temperature texts. Sent patterns are compared after conversion to microseconds. The tests
 * also pin the cycling order of mode, fan and swing, and the 18 to 30 limits of the temperature.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

public class ACGUITest extends RemoteTestBase {
    private ACGUI ac;

    @Before
    public void openAcRemote() {
        MainUn home = home();
        press(home, "A/C");
        AC picker = next(home, AC.class);
        // Picking "AC M1" stores it the way a user would, so ACGUI loads that remote.
        PickersTest.pick((ListView) picker.findViewById(R.id.list1), "AC M1");
        ac = next(picker, ACGUI.class);
    }

    private void pressAndExpect(String button, String function, String mode, String fan, String temp) throws Exception {
        press(ac, button);
        assertArrayEquals(function, inMicroseconds(ac.currentRemote.getString(function)), lastSent());
        assertEquals(mode, ac.textMode.getText().toString());
        assertEquals(fan, ac.textFan.getText().toString());
        assertEquals(temp, ac.textTemp.getText().toString());
    }

    @Test
    public void buttonsSendTheirCodesAndShowTheState() throws Exception {
        assertEquals("A/C OFF", ac.textMode.getText().toString());
        pressAndExpect("Power on", "Power On", "Power On , Cool ", "Fan Auto", "Temp 24");
        pressAndExpect("Mode", "Cool", "Mode Cool", "Fan Auto", "Temp 24");
        pressAndExpect("Fan", "Fan Low", "Mode Cool", "Fan low", "Temp 24");
        // Temp + from the starting 24 shows 18, and the fan text now reads "Fan auto" in lower
        // case, unlike the starting "Fan Auto".
        pressAndExpect("Temp +", "Cool Temp 18", "Mode Cool", "Fan auto", "Temp 18");
        pressAndExpect("Swing", "Swing 1", "Mode Cool", "Fan auto", "Temp 18");
        pressAndExpect("Power off", "Power Off", "Power Off", " ", " ");
    }

    @Test
    public void modeFanAndSwingCycleBackToTheirFirstStep() throws Exception {
        String[] modes = {"Cool", "Dry", "Fan", "Heat", "Auto", "Cool"};
        for (String mode : modes) {
            press(ac, "Mode");
            assertEquals("Mode " + mode, ac.textMode.getText().toString());
        }
        String[] fans = {"low", "medium", "high", "auto", "low"};
        for (String fan : fans) {
            press(ac, "Fan");
            assertEquals("Fan " + fan, ac.textFan.getText().toString());
        }
        String[] swings = {"Swing 1", "Swing 2", "Swing 1"};
        for (String swing : swings) {
            press(ac, "Swing");
            assertArrayEquals(inMicroseconds(ac.currentRemote.getString(swing)), lastSent());
        }
    }

    @Test
    public void temperatureStaysBetween18And30() throws Exception {
        // Temp - at the start already reads 18; then 14 presses of Temp + reach 30 after 12, and
        // the last two stay there, proving the upper limit.
        press(ac, "Temp -");
        assertEquals("Temp 18", ac.textTemp.getText().toString());
        for (int i = 0; i < 14; i++) {
            press(ac, "Temp +");
        }
        assertEquals("Temp 30", ac.textTemp.getText().toString());
        assertArrayEquals(inMicroseconds(ac.currentRemote.getString("Cool Temp 30")), lastSent());
        press(ac, "Temp -");
        assertEquals("Temp 29", ac.textTemp.getText().toString());
    }
}
