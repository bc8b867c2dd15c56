/*
 * Walks from the home screen to a device list and picks the scan item of its options menu. It
 * checks what each press of the scan screen's Next button opens, and that leaving the scan
 * restores the remote picked before.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

public class ScanTest extends RemoteTestBase {

    private static TV_Sc openScan(String homeButton, Class<? extends Activity> picker, int item,
            Class<? extends TV_Sc> scan) {
        MainUn home = home();
        press(home, homeButton);
        Activity list = next(home, picker);
        // A RoboMenu takes the place of the menu the framework would build, so onCreateOptionsMenu
        // fills it and the item can be found by id.
        Menu menu = new RoboMenu(list);
        list.onCreateOptionsMenu(menu);
        assertTrue(list.onOptionsItemSelected(menu.findItem(item)));
        return next(list, scan);
    }

    @Test
    public void tvAndCableScansStepThroughTheNumberedRemotes() {
        TV_Sc tvScan = openScan("TV", TV.class, R.id.action_tvsc, TV_Sc.class);
        // The last name comes back to the first: the scan wraps after TV 04, and for cable after
        // CableSat 03.
        for (String remote : new String[] {"TV 01", "TV 02", "TV 03", "TV 04", "TV 01"}) {
            press(tvScan, "Next");
            assertEquals(remote, next(tvScan, TVGUI.class).getTitle().toString());
        }
        TV_Sc cableScan = openScan("Cable / Sat", Cable.class, R.id.action_cabsc, Cab_Sc.class);
        for (String remote : new String[] {"CableSat 01", "CableSat 02", "CableSat 03", "CableSat 01"}) {
            press(cableScan, "Next");
            assertEquals(remote, next(cableScan, CableGUI.class).getTitle().toString());
        }
    }

    @Test
    public void leavingTheScanLoadsThePickedRemoteAgain() {
        prefs().edit().putString("CableRemote", "ATTUVERSE 1").commit();
        ActivityController<Cab_Sc> scan = Robolectric.buildActivity(Cab_Sc.class).setup();
        home();
        press(scan.get(), "Next");
        assertEquals(1, prefs().getInt("countb", 0));

        scan.get().finish();
        scan.pause().stop().destroy();
        // The default of -1 shows the count was written back as 0 on destroy, not merely absent.
        assertEquals(0, prefs().getInt("countb", -1));
        assertEquals("ATTUVERSE 1", Robolectric.buildActivity(CableGUI.class).setup().get().getTitle().toString());
    }
}
