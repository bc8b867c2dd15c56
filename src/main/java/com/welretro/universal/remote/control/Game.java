/*
 * Lets the user pick a game-console remote from two lists and opens it. One list holds a fixed
 * entry padded with empty rows; the other is filled from Utils.lst for the "gamecodes" folder.
 * Tapping a row in either list stores its text under "GameRemote" in the shared preferences and
 * starts GameGUI.
 */
package com.welretro.universal.remote.control;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class Game extends AppCompatActivity{

    SharedPreferences preferences;
    ListView listView1,listView2;

    private InterstitialAd interstitial;
    private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/1111111111";

    private AdView adView;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);

        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        RelativeLayout AdContainer = findViewById(R.id.layoutgame1);
        AdContainer.addView(adView);
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams)adView.getLayoutParams();
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(adParams);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        listView1 = findViewById(R.id.list1);
        listView2 = findViewById(R.id.list2);
        // Fixed first list of one name plus four empty rows; tapping an empty row stores an empty
        // string as the remote name.
        String[] listItem1 = new String[] { "XBox360","","","","" };{

        ArrayList<String> list = Utils.lst("gamecodes");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, listItem1);

        // simple_list_item_2 is bound only to text1 here, so each row shows a single line of text.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_2, android.R.id.text1, list);

        listView1.setAdapter(adapter);
        listView2.setAdapter(adapter1);

        }


        listView1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The row text itself is the remote name that gets stored.
                String item = (String) listView1
                        .getItemAtPosition(position);

                SharedPreferences.Editor myEditor = preferences.edit();

                myEditor.putString("GameRemote", item);

                // commit is synchronous, so the value is written before GameGUI starts and reads
                // it.
                myEditor.commit();

                Intent i = new Intent(getBaseContext(), GameGUI.class);

                startActivity(i);

            }
        });
        // Handled the same way as the first list, so both lists select a remote through the same
        // key.
        listView2.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                String item = (String) listView2
                        .getItemAtPosition(position);

                SharedPreferences.Editor myEditor = preferences.edit();

                myEditor.putString("GameRemote", item);

                myEditor.commit();

                Intent i = new Intent(getBaseContext(), GameGUI.class);

                startActivity(i);

            }
        });
    }
}
