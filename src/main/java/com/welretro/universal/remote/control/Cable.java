/*
 * Lists cable remotes in two lists and opens CableGUI for the one tapped. The first list holds
 * five fixed names and the second the entries Utils.lst returns for "cablecodes". Both click
 * handlers store the tapped name under "CableRemote" in the "spwremote" preferences before
 * starting CableGUI, which reads that key in its onCreate. The options menu adds one item, which
 * opens Cab_Sc.
 */
package com.welretro.universal.remote.control;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.welretro.universal.remote.control.utils.Utils;

import java.util.ArrayList;

public class Cable extends AppCompatActivity {


	// Declare an instance of the AdView widget declared in the layout
	private AdView adView;

	// Gets the ad unit ID for the AdView in the layout file
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/1111111111";
	private InterstitialAd interstitial;

	ListView listView1;
	ListView listView2;

	SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cable);// load file xml
		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);


		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/2222222222");// replace with own!!
		
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		listView1 = findViewById(R.id.list1);// global list
		listView2 = findViewById(R.id.list2);// global list
		
		// These names must match files and top-level keys under "cablecodes/", since CableGUI
		// loads a remote by the stored name.
		String[] values = new String[] { "Motorola box1", "DirecTV 1",
				"Dish VIP722", "Cisco Explorer1", "ATTUVERSE 1" };

		ArrayList<String> list = Utils.lst("cablecodes");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, android.R.id.text1, values);// def cable remoter
		// Both adapters fill only android.R.id.text1, so the second row layout's text2 view stays
		// empty.
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_2, android.R.id.text1, list);
		listView1.setAdapter(adapter);
		listView2.setAdapter(adapter2);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {

				// The cast holds because getItemAtPosition returns the adapter's own String.
				String item = (String) listView1.getItemAtPosition(position);

				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("CableRemote", item); // value to store
				// commit finishes the write before CableGUI starts, so its onCreate reads the new
				// name; a positive "countb" still overrides it there.
				editor.commit();
				Intent intent = new Intent(getBaseContext(), CableGUI.class);
				startActivity(intent);
			}

		});

		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {

				String item2 = (String) listView2.getItemAtPosition(position);

				SharedPreferences.Editor editor = preferences.edit();
				// Same key as the fixed list, so whichever list was tapped last decides the
				// remote.
				editor.putString("CableRemote", item2); // value to store
				editor.commit();
				Intent intent = new Intent(getBaseContext(), CableGUI.class);
				startActivity(intent);
			}

		});

	}

	
	  @Override
public boolean onCreateOptionsMenu(Menu menu) {
	  // Inflate the menu; this adds items to the action bar if it is present.
	  getMenuInflater().inflate(R.menu.cabmenu, menu);
	  return true;
	  }
	  
	
	  @Override
public boolean onOptionsItemSelected(MenuItem item) {
	  // Handle item selection
	  switch (item.getItemId()) {
	  
	  // Only this item is handled here; any other item goes to the superclass.
	  case R.id.action_cabsc:

		  Intent intx = new Intent(this, Cab_Sc.class);
		// Returning true marks the item as consumed after Cab_Sc is started.
		startActivity(intx);return true;
		  
	  default:
	  return super.onOptionsItemSelected(item);
	  }
	  }
	  

}
