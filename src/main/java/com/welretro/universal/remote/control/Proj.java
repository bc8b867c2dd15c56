/*
 * Shows a projector picker screen with a banner ad pinned to the bottom and two lists: one of
 * fixed projector names and one filled from Utils.lst("projcodes"). Tapping an entry in either
 * list writes its text to the "ProjRemote" key of the "spwremote" preferences and then starts
 * ProjGUI. ProjGUI reads that key back to pick the code set to load. The value is committed before
 * the activity starts, so the next screen always sees the new choice.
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

public class Proj extends AppCompatActivity{

	/**
	 * listView1 shows the fixed names below, and listView2 shows the names returned by Utils.lst.
	 */
	ListView listView1;
	ListView listView2;

    SharedPreferences preferences;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/1111111111";
    private AdView adView;
    private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.proj);

        // ProjGUI and Setup open this same preferences file, so the key written below must match
        // the one ProjGUI reads.
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        RelativeLayout layout1 = findViewById(R.id.layoutproj1);
        // The view must be added before its layout params are read at the next step.
        // RelativeLayout gives a child its own LayoutParams type when it is added, which is what
        // makes the cast work; before addView, getLayoutParams returns null.
        layout1.addView(adView);

        // Pin the banner to the bottom and create an ad request.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(params2);
        AdRequest adRequest = new AdRequest.Builder()
        .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
		
	    listView1 = findViewById(R.id.list1);
	    listView2 = findViewById(R.id.list2);
	    
	    // Each label is stored verbatim as the chosen remote. ProjGUI uses that text both as a
	    // file name and as a JSON key under projcodes/, so the spelling must match the code data
	    // exactly.
	    String[] values1 = new String[] { "BenQ 1",
	        		  					  "Casio 1",
					        		  "Epson 1",
					        		  "Lenovo 1",
				                      ""
					        		  };
	    
	      ArrayList<String> list = Utils.lst("projcodes");

	    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	        android.R.layout.simple_list_item_1,android.R.id.text1, values1);
	    // simple_list_item_2 has two text rows, and binding only text1 fills just the first line
	    // with each name.
	    final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
		        android.R.layout.simple_list_item_2,android.R.id.text1, list);
	    listView1.setAdapter(adapter);
	    listView2.setAdapter(adapter2);
	    
	    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	          @Override
	          public void onItemClick(AdapterView<?> parent, final View view,
	              int position, long id) {
	              final String item = (String) parent.getItemAtPosition(position);
	              
	              SharedPreferences.Editor ed = preferences.edit();
	              ed.putString("ProjRemote", item);    	      
	              // commit writes synchronously, so ProjGUI's onCreate reads the new "ProjRemote"
	              // value instead of the previous one.
	              ed.commit();

	    	      Intent intent = new Intent(getBaseContext(), ProjGUI.class);
	    	      startActivity(intent);
	          }

	     });
	    	    
	    listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	          @Override
	          public void onItemClick(AdapterView<?> parent, final View view,
	              int position, long id) {
	              // This handler matches listView1's, so names from both lists reach ProjGUI the
	              // same way.
	              final String item = (String) parent.getItemAtPosition(position);
		              
	              SharedPreferences.Editor ed = preferences.edit();
	              ed.putString("ProjRemote", item);    	      
	              ed.commit();

	    	      Intent intent = new Intent(getBaseContext(), ProjGUI.class);
	    	      startActivity(intent);
	          }

	     });
	

	}
}
