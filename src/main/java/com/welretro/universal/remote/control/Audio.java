/*
 * Lists audio remotes in two lists, with a banner ad pinned to the bottom. One list holds two
 * fixed names and the other holds the names Utils.lst returns for "audiocodes". Tapping an item in
 * either list saves its text under "AudioRemote" in the "spwremote" preferences and then opens
 * AudioGUI.
 */
package com.welretro.universal.remote.control;

import android.content.Context;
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

public class Audio extends AppCompatActivity
{
    SharedPreferences preferences;
    private AdView adView;
    private InterstitialAd interstitial;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_1";
    private static final String AD_UNIT_ID2= "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_2";
    ListView listView1,listView2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio);
        preferences = getSharedPreferences("spwremote",
                Context.MODE_PRIVATE);
        // The banner is created in code, added to the layout, and only then aligned to the bottom.
        // getLayoutParams returns the RelativeLayout.LayoutParams that addView assigned, so the
        // cast and the rule depend on this order.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        RelativeLayout layout = findViewById(R.id.layoutaudio1);
        layout.addView(adView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(params);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        listView1 = findViewById(R.id.list1);
        listView2 = findViewById(R.id.list2);
        String[] values ={ "Aiwa HiFi","Sony HiFi"};
        ArrayList<String> audioList=Utils.lst("audiocodes");
        // The first list shows the fixed names. The second shows whatever Utils.lst returns, in
        // simple_list_item_2 rows where only the first text line is filled.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, values);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_2, android.R.id.text1, audioList);
        listView1.setAdapter(adapter);
        listView2.setAdapter(adapter2);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                final String item = (String) listView1.getItemAtPosition(position);
                // commit writes synchronously, so the stored name is in place before AudioGUI is
                // started.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("AudioRemote", item);
                editor.commit();
                Intent i = new Intent(getBaseContext(), AudioGUI.class);
                startActivity(i);
            }
        });
        // Same handling as the first list. Both lists write the same "AudioRemote" key, so the
        // last tap decides which remote is stored.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                final String item = (String) listView2.getItemAtPosition(position);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("AudioRemote", item);
                editor.commit();
                Intent i = new Intent(getBaseContext(), AudioGUI.class);
                startActivity(i);
            }
        });
    }
}
