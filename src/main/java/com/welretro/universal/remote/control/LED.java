/*
 * Offers two lists of LED remotes. One is a fixed list whose first row is "RGB LED1" followed by
 * blank rows; the other is built by Utils.lst from "ledcodes". Tapping a row in either list writes
 * that row's text to the "LEDRemote" preference and starts LEDGUI, which reads the key back as the
 * remote to load. onCreate adds a bottom banner ad before filling the lists.
 */
package com.welretro.universal.remote.control;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welretro.universal.remote.control.utils.Utils;

import java.util.ArrayList;

/**
 * Lists the LED remotes; picking one stores it and opens LEDGUI.
 */
public class LED extends AppCompatActivity {

    private AdView adView;
    private InterstitialAd interstitial;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String AD_UNIT_ID2 = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

    /**
     * Shared "spwremote" store. The listeners write with commit, so the value is saved before
     * LEDGUI's onCreate reads it.
     */
    SharedPreferences preferences;
    ListView listView1, listView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.led);

        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        RelativeLayout layout1 = findViewById(R.id.layoutled1);
        layout1.addView(adView);

        // addView must run first: it gives adView RelativeLayout parameters, and both the cast and
        // the bottom-alignment rule rely on them.
        RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) adView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(layoutParams);


        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad.


        adView.loadAd(adRequest);


        listView1 = findViewById(R.id.list1);
        listView2 = findViewById(R.id.list2);

        // The empty strings show as blank rows; tapping one stores an empty remote name.
        String[] values = {"RGB LED1","","","",""};

        ArrayList list = Utils.lst("ledcodes");


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, values);
        // Both adapters bind only text1, so the simple_list_item_2 rows show a single line each.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, android.R.id.text1, list);

        listView1.setAdapter(adapter);
        listView2.setAdapter(adapter2);


        //RGB LED listener

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row text itself becomes the remote name; LEDGUI uses it as a JSON key, so it
                // must match that key exactly.
                String itemValue = (String) listView1.getItemAtPosition(position);


                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("LEDRemote",itemValue);
                edit.commit();
                Intent mIntent = new Intent(getBaseContext(), LEDGUI.class);
                startActivity(mIntent);
            }

        });

        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same save-and-open steps as the fixed list; the two listeners differ only in
                // which ListView they read.
                String itemValue = (String) listView2.getItemAtPosition(position);


                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("LEDRemote",itemValue);
                edit.commit();
                Intent mIntent = new Intent(getBaseContext(), LEDGUI.class);
                startActivity(mIntent);
            }

        });


    }

}
