/*
 * TV brand picker that initializes Mobile Ads and loads the banner already placed in the layout.
 * It shows a fixed list of brand labels and a second list read through Utils.lst("tvcodes").
 * Tapping an entry stores a remote name under "TVRemote", resets "count" to 0, commits and opens
 * TVGUI. For the fixed list, the two combined labels are first mapped to the names "LG TV1" and
 * "Sony TV1". The action_tvsc menu item opens TV_Sc.
 */
package com.welretro.universal.remote.control;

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

public class TV extends AppCompatActivity{
	
	ListView listView1;
	ListView listView2;
    String[] files;
	SharedPreferences preferences;
   private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
   private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/1111111111";
   private AdView adView;
   private InterstitialAd interstitial;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv);
		
		preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
      
       MobileAds.initialize(this.getApplicationContext(), AD_UNIT_ID);              
       // Unlike Proj and Setup, which build their banner in code, this screen finds the AdView
       // already declared in the tv layout.
       AdView adView = this.findViewById(R.id.adView);
       AdRequest adRequest = new AdRequest.Builder().build();
       adView.loadAd(adRequest);
       
	   listView1 = findViewById(R.id.list1);
	   listView2 = findViewById(R.id.list2); 

	    // The two labels containing a slash are display text only. The click handler stores "LG
	    // TV1" or "Sony TV1" for them and stores every other label as it is.
	    String[] values1 = new String[] { "LG / Vizio TV1",
	        		  					  "Panasonic TV1",
					        		  "Philips TV1",
                                      "Samsung Smart TV",
					        		  "Sharp AndroidTV2",
					        		  "Sony / Westinghouse TV1"
					        		  };
	    	    
	    ArrayList<String> list = Utils.lst("tvcodes");

	    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	        android.R.layout.simple_list_item_1,android.R.id.text1, values1);
	    final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
		        android.R.layout.simple_list_item_2,android.R.id.text1, list);
	    listView1.setAdapter(adapter);
	    listView2.setAdapter(adapter2);
	    
	    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	          @Override
	          public void onItemClick(AdapterView<?> parent, final View view,
	              int position, long id) {
	              final String item = (String) parent.getItemAtPosition(position);
	              // The rewrite works on a copy, and equalsIgnoreCase lets any letter case match.
	              // For example, tapping "Sony / Westinghouse TV1" stores "Sony TV1".
	              String itemA = item;
	            	  
	            	  if (itemA.equalsIgnoreCase("LG / Vizio TV1")){
	            		  
	            		  itemA = "LG TV1";
	            	  }
	            	  
	            	  if (itemA.equalsIgnoreCase("Sony / Westinghouse TV1")){
	            		  
	            		  itemA = "Sony TV1";
	            	  }
	    	              SharedPreferences.Editor ed = preferences.edit();
	    	              ed.putString("TVRemote", itemA);     
	    	              // Every pick from either list resets "count" to 0 before TVGUI opens.
	    	              ed.putInt("count", 0);
	    	              // commit writes synchronously, so TVGUI's onCreate reads the new
	    	              // "TVRemote".
	    	              ed.commit();

	    	      Intent intent = new Intent(getBaseContext(), TVGUI.class);
	    	      startActivity(intent);
	          }
	          
	     });
	    
	    listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	          @Override
	          public void onItemClick(AdapterView<?> parent, final View view,
	              int position, long id) {
	              final String item = (String) parent.getItemAtPosition(position);
	    	              SharedPreferences.Editor ed = preferences.edit();
	    	              // Names from the second list are stored unchanged, with no label
	    	              // rewriting.
	    	              ed.putString("TVRemote", item);    	      
	    	              ed.putInt("count", 0);
	    	              ed.commit();

	    	      Intent intent = new Intent(getBaseContext(), TVGUI.class);
	    	      startActivity(intent);
                  }
          });

	}

    // Invoke displayInterstitial() when you are ready to display an interstitial.
    public void displayInterstitial() {
    	
        if (interstitial.isLoaded()) {
        
           interstitial.show();
        }
    }

    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.tvmenu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.action_tvsc:
            // Returning true marks the item as handled; any other item goes to the default
            // handling.
            Intent intent = new Intent(this, TV_Sc.class);
            startActivity(intent);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
    public void onBackPressed() {
            super.onBackPressed();

        }

}
