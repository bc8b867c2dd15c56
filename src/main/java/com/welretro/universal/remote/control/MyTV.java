/*
 * KEYS, DEFAULTS and FIELDS share an index, so entry i names the preference, the fallback code and
 * the view of the same button. onCreate fills each field with the saved code or its default, and
 * Save writes all six fields back at once. Send reads the stored value, not the field, so an
 * unsaved edit is not sent.
 */
package com.welretro.universal.remote.control;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The user's own TV remote, MyACed's twin: it edits, saves and sends six TV codes kept in the
 * private "tvremote" file, through MyACed's IR paths. Each code is "frequency,cycles,...".
 */
public class MyTV extends MyACed {

    /**
     * Preference keys; their order is the index that the button tags and the other two arrays
     * follow.
     */
    static final String[] KEYS = {"TVPower", "TVVolUp", "TVVolDown", "TVChUp", "TVChDown", "TVMute"};
    /** Samsung TV codes, used until Save stores the user's own. */
    static final String[] DEFAULTS = {
            "38000,171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,1778",
            "38000,171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,1778",
            "38000,171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,1778",
            "38000,171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,1778",
            "38000,171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,1778",
            "38000,171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,1778"};
    static final int[] FIELDS = {R.id.tvcode1, R.id.tvcode2, R.id.tvcode3, R.id.tvcode4, R.id.tvcode5, R.id.tvcode6};
    /**
     * Filled in onCreate; Save relies on every slot being set.
     */
    EditText[] fields = new EditText[FIELDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mytv_ed);
        setTitle("My Remote Control TV Setup");
        // Assigned after super.onCreate, so any value set there is replaced and all reads and
        // writes here use "tvremote".
        preferences = getSharedPreferences("tvremote", MODE_PRIVATE);
        for (int i = 0; i < FIELDS.length; i++) {
            fields[i] = findViewById(FIELDS[i]);
            fields[i].setText(preferences.getString(KEYS[i], DEFAULTS[i]));
        }
    }

    /** The button's tag is the index of its code; the stored code is sent, as in MyACed. */
    public void Send(View v) {
        // A tag of "1" selects TVVolUp; a tag outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException, and a non-numeric tag throws NumberFormatException.
        int i = Integer.parseInt(v.getTag().toString());
        SendIR(preferences.getString(KEYS[i], DEFAULTS[i]));
    }

    @Override
    public void Save(View v) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < FIELDS.length; i++) {
            // Stores the text as typed, with no check made here, even when the field is empty.
            editor.putString(KEYS[i], fields[i].getText().toString());
        }
        // commit writes all six entries together and blocks until done.
        editor.commit();
    }
}
