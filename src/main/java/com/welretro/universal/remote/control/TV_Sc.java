/*
 * Subclasses set countKey, prefix, remoteScreen and folder before calling onCreate, and so scan
 * another kind. Next counts the assets whose names are the prefix followed by digits, advances the
 * stored step, and opens remoteScreen. The step is committed before the screen is started, so it
 * is already stored when that screen starts.
 */
package com.welretro.universal.remote.control;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welretro.universal.remote.control.utils.Utils;

/**
 * TV code scan. Each Next steps "count" to the next numbered remote ("TV 01", "TV 02", ... back to
 * the first after the last) and opens TVGUI on it. Leaving the scan sets "count" back to 0, so the
 * picked and favourite remotes load again.
 */
public class TV_Sc extends AppCompatActivity {
    /** Key of the step in "spwremote", and the name that the numbered remotes start with. */
    String countKey = "count", prefix = "TV ";
    Class<?> remoteScreen = TVGUI.class;
    String folder = "tvcodes";
    SharedPreferences preferences;
    TextView scanText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan);
        setTitle(getString(R.string.scan, prefix.trim()));
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
        scanText = findViewById(R.id.scantext);
    }

    public void Next(View v) {
        int total = 0;
        for (String name : Utils.lst(folder)) {
            // With prefix "TV " this counts "TV 03" but not "Sony TV1"; the prefix goes into the
            // regex as it stands.
            if (name.matches(prefix + "\\d+")) {
                total++;
            }
        }
        // Wraps within 1..total: a stored 0 gives 1, and with 12 remotes a stored 12 gives 12 % 12
        // + 1 = 1.
        int count = preferences.getInt(countKey, 0) % total + 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(countKey, count);
        editor.commit();
        scanText.setText(getString(R.string.scan_step, count, total));
        startActivity(new Intent(this, remoteScreen));
    }

    @Override
    protected void onDestroy() {
        // Only on a real exit; a destroy for a configuration change keeps the step.
        if (isFinishing()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(countKey, 0);
            editor.commit();
        }
        super.onDestroy();
    }
}
