/*
 * Settings screen backed by the "spwremote" preferences file, which the remote screens also use.
 * onCreate reads six boolean keys into checkboxes, applies the portrait lock if "port1" is set,
 * and adds a banner ad pinned to the bottom. onBackPressed is the only place the boxes are written
 * back, so leaving the screen any other way keeps the old values. Back commits all six values,
 * finishes this activity and starts MainUn with FLAG_ACTIVITY_NEW_TASK.
 */
package com.welretro.universal.remote.control;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Setup extends  AppCompatActivity 
{
	  SharedPreferences preferences;
	  
	  /**
	   * The checkboxes map to keys in order: Vibrbox "vib", Actstartbox "act", PortBox "port1",
	   * IRbox "IRst", LGIRbox "LGIRst", LGIRbox2 "LGIRst2".
	   */
	  CheckBox Vibrbox;
	  CheckBox Actstartbox;
	  CheckBox PortBox;
	  CheckBox IRbox;
	  CheckBox LGIRbox;
	  CheckBox LGIRbox2;

      private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
      private AdView adView;
      RelativeLayout layout1;


		@Override
	public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.setup);
      setTitle(" Setup ");
      
       Vibrbox = findViewById(R.id.boxvibrate);
       Actstartbox = findViewById(R.id.actstart);
       PortBox = findViewById(R.id.portbox);
       IRbox = findViewById(R.id.irstbox);
       LGIRbox = findViewById(R.id.lgirstbox);
       LGIRbox2 = findViewById(R.id.lgirstbox2);
       
   	   preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
       
   	   boolean port1 = preferences.getBoolean("port1",false); 
   	// Portrait is applied only when the screen opens; changing the box affects screens created
   	// afterwards.
   	if(port1){
       this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       }
   	                                                                 
       // Every key defaults to false, so on first launch all boxes start unchecked.
       boolean vibr = preferences.getBoolean("vib",false);
       Vibrbox.setChecked(vibr);
       
       boolean actstart = preferences.getBoolean("act",false);
       Actstartbox.setChecked(actstart);
       
       PortBox.setChecked(port1);
       
       // ProjGUI reads "IRst" to turn off carrier-cycle scaling and "LGIRst" to skip the LG SDK
       // path.
       boolean irst = preferences.getBoolean("IRst",false);
       IRbox.setChecked(irst);
        
       boolean lgirst = preferences.getBoolean("LGIRst",false);
       LGIRbox.setChecked(lgirst); 
       
       boolean lgirst2 = preferences.getBoolean("LGIRst2",false);
       LGIRbox2.setChecked(lgirst2);                                           
       
       layout1 = findViewById(R.id.layoutsetup);
       // Create an ad.
       adView = new AdView(this);
       adView.setAdSize(AdSize.SMART_BANNER);
       adView.setAdUnitId(AD_UNIT_ID);
       
       // Add the AdView to the view hierarchy. The view will have no size
       // until the ad is loaded.
       layout1.addView(adView);
       
       // Pin the banner to the bottom and create an ad request.
       RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) adView.getLayoutParams();
       params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
       adView.setLayoutParams(params4);
       AdRequest adRequest = new AdRequest.Builder()
       .build();
       
       // Start loading the ad in the background.
       adView.loadAd(adRequest);       
      }
      
    
	@Override
	public void onBackPressed()
	{
                               
       // super.onBackPressed is not called; finish() below closes the screen instead.
       SharedPreferences.Editor ed = preferences.edit();
       
       boolean vibr = Vibrbox.isChecked();
       boolean actstart = Actstartbox.isChecked();
       boolean port1 = PortBox.isChecked();
       boolean irst = IRbox.isChecked();
       boolean lgirst = LGIRbox.isChecked();
       boolean lgirst2 = LGIRbox2.isChecked();
       
       ed.putBoolean("IRst", irst);
       ed.putBoolean("LGIRst", lgirst);
       ed.putBoolean("LGIRst2", lgirst2);
       ed.putBoolean("vib", vibr);
       ed.putBoolean("act",actstart);
       ed.putBoolean("port1", port1);
       // commit writes synchronously, so MainUn and later screens read the saved values.
       ed.commit();
       
       // finish only marks this activity to close, so the startActivity call below still runs.
       this.finish();
       
       Intent intent = new Intent(this.getBaseContext(), MainUn.class);    		      
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       startActivity(intent);
       
	}


}
