/*
 * Lets the user pick a DVD or Blu-ray remote from two lists and opens DVDGUI for it, with a banner
 * ad pinned to the bottom of the layout. The first list holds five fixed names, and the second
 * holds the entries Utils.lst returns for "dvdcodes". A tap on either list saves the name under
 * "DVDRemote" in the "spwremote" preferences and starts DVDGUI with no extras, so the choice is
 * passed only through that stored key.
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

public class DVD extends AppCompatActivity {
    ListView listView1, listView2;
    SharedPreferences preferences;
    private AdView adView;
    private InterstitialAd interstitial;
    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
    private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/0000000002";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvd);

        // Same preference file that the list handlers below write the chosen name into.
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        RelativeLayout layout = findViewById(R.id.layoutdvd1);
        // This must run before getLayoutParams below, because adding the view to a RelativeLayout
        // is what gives it the RelativeLayout.LayoutParams that the cast relies on.
        layout.addView(adView);

// Place in to bottom of the layout
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        // Pins the banner to the bottom edge whatever height it takes once an ad loads.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(params);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad.
        adView.loadAd(adRequest);


        listView1 = findViewById(R.id.list1);
        listView2 = findViewById(R.id.list2);
        // Fixed names shown in the first list; a tapped name is stored unchanged.
        String[] values = new String[]{"LG BluRay1", "LG DVD1", "Samsung BluRay1","Samsung BluRay2", "Sony BluRay1"};
        ArrayList<String> list = Utils.lst("dvdcodes");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, values);
        // Uses the two-line row layout but fills only text1, so each row shows just the name.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_2, android.R.id.text1, list);
        listView1.setAdapter(adapter);
        listView2.setAdapter(adapter2);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String listName = (String) listView1.getItemAtPosition(position);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("DVDRemote", listName);
                // commit writes synchronously, so the name is saved before DVDGUI starts.
                editor.commit();
                Intent intent = new Intent(getBaseContext(), DVDGUI.class);
                startActivity(intent);
            }
        });
        // Same steps as the first list; both lists write "DVDRemote", so the last tap wins.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String listName = (String) listView2.getItemAtPosition(position);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("DVDRemote", listName);
                editor.commit();
                Intent intent = new Intent(getBaseContext(), DVDGUI.class);
                startActivity(intent);
            }
        });
    }
}
