/*
 * Walks each of the nine pickers from the home screen. Its list must contain a known remote, and
 * picking a label must open the remote screen titled with the stored name, which can differ from
 * the label, as "LG / Vizio TV1" opens "LG TV1". A second test checks that a pick from the second
 * TV list is stored unchanged and sets the scan step "count" back to 0. items and pick are shared
 * helpers, and ACGUITest also uses pick.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PickersTest extends RemoteTestBase {

    @Test
    public void eachPickerListsItsRemotesAndAPickOpensTheRemoteScreenTitledWithIt() throws Exception {
        // home button, picker, a label of its first list, the name stored for it, remote screen,
        // a remote of its assets folder (the second list)
        Object[][] kinds = {
                {"TV", TV.class, "LG / Vizio TV1", "LG TV1", TVGUI.class, "TV 03"},
                {"Cable / Sat", Cable.class, "DirecTV 1", "DirecTV 1", CableGUI.class, "CableSat 02"},
                {"Audio", Audio.class, "Sony HiFi", "Sony HiFi", AudioGUI.class, "Aiwa HiFi"},
                {"DVD / BluRay", DVD.class, "Samsung BluRay2", "Samsung BluRay2", DVDGUI.class, "LG DVD1"},
                {"DSLR", DSLR.class, "Canon DSLR", "Canon DSLR", DSLRGUI.class, "Sony DSLR"},
                {"Projector", Proj.class, "Casio 1", "Casio 1", ProjGUI.class, "Lenovo 1"},
                {"Game", Game.class, "XBox360", "XBox360", GameGUI.class, "XBox360"},
                {"LED", LED.class, "RGB LED1", "RGB LED1", LEDGUI.class, "RGB LED1"},
                {"A/C", AC.class, "AC M1", "AC M1", ACGUI.class, "AC M1"}};
        for (Object[] kind : kinds) {
            MainUn home = home();
            press(home, (String) kind[0]);
            Activity picker = next(home, (Class<? extends Activity>) kind[1]);
            ListView first = (ListView) picker.findViewById(R.id.list1);
            ListView second = (ListView) picker.findViewById(R.id.list2);
            // Pickers with only one list, where list2 is absent, are checked on list1 instead.
            assertTrue(items(second == null ? first : second).contains(kind[5]));

            pick(first, (String) kind[2]);
            Activity remote = next(picker, (Class<? extends Activity>) kind[4]);
            assertEquals(kind[3], remote.getTitle().toString());
        }
    }

    @Test
    public void aPickFromTheAssetsListIsStoredUnchanged() {
        MainUn home = home();
        press(home, "TV");
        TV picker = next(home, TV.class);
        // A leftover scan step of 3 must be set back to 0 by the pick.
        prefs().edit().putInt("count", 3).commit();
        pick(picker.listView2, "Sony TV1");
        assertEquals(0, prefs().getInt("count", -1));
        assertEquals("Sony TV1", next(picker, TVGUI.class).getTitle().toString());
    }

    static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getItemAtPosition(i));
        }
        return items;
    }

    static void pick(ListView list, String item) {
        // Matches with equals on the list items, so the name must be written exactly as listed.
        int position = items(list).indexOf(item);
        // The click goes through the list's own listener with the real row id, as a tap would, but
        // with no view.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }
}
