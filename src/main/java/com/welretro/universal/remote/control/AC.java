/*
 * Shows the A/C remote names found in the assets as a list, and on a tap records the chosen name
 * in shared preferences before opening ACGUI. The stored string is the list item itself, so the
 * saved name is the asset file name without its ".json" ending.
 */
package com.welretro.universal.remote.control;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welretro.universal.remote.control.utils.Utils;

/**
 * Lists the A/C remotes from Utils.lst("accodes"). A pick is stored as "ACRemote" in "spwremote",
 * which ACGUI reads when it starts.
 */
public class AC extends AppCompatActivity {

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);
        // Opened before the list is built, since the click listener writes through this field.
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        final ListView listView1 = findViewById(R.id.list1);
        listView1.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, Utils.lst("accodes")));
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ACRemote", (String) listView1.getItemAtPosition(position));
                // commit blocks until the value is written, so the name is stored before ACGUI is
                // started.
                editor.commit();
                startActivity(new Intent(getBaseContext(), ACGUI.class));
            }
        });
    }
}
