/*
 * Projector remote screen that loads the IR code set named by the "ProjRemote" preference and
 * sends a code when a button is tapped. onCreate reads the settings and loads the JSON codes for
 * the saved remote into currentRemote. It then prepares one of four transmit paths, chosen by
 * manufacturer and API level: HTC's compat manager, LG's IRBlaster SDK, the platform
 * ConsumerIrManager, or a reflective "irda" service. onClick looks up the button's tag in
 * currentRemote and passes the code to SendIR. SendIR parses "frequency,duration,..." text,
 * converting Pronto hex first, and repeats onCreate's branch tests, so the two chains must stay in
 * step.
 */
package com.welretro.universal.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;
import com.welretro.universal.remote.control.utils.Utils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ProjGUI extends AppCompatActivity 
{
    
    /**
     * Set only on HTC devices below API 23 (Build.VERSION_CODES.M).
     */
    ConsumerIrManagerCompat compatIrManager;
    /**
     * Static reference to the most recently created instance, returned by getContext.
     */
    private static Context mContext;
	RelativeLayout layout1;
    ConsumerIrManager consumerIrManager;

	/**
	 * True only when ConsumerIrManager exists and reports an emitter; it is computed only on the
	 * API 19+ path.
	 */
	public boolean irEmitterAvailable=false;
    String releaseVersion;
    int currentapiVersion;
    String manufacturer;
    /**
     * When true, SendIR converts each duration from carrier cycles to microseconds before calling
     * ConsumerIrManager.transmit.
     */
    boolean usesCarrierScaling=false;
    /**
     * irdaService and irdaWriteMethod are looked up again by SIR on every send.
     */
    Object irdaService;
    Method irdaWriteMethod;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;
    
    SharedPreferences preferences;

    int count=0;
    String savedRemote;
    String defaultRemote;
    JSONObject currentRemote = null;
    
    String scanRemote1 = "TV 00";

    boolean irBlasterReady = false;
    /**
     * Mirrors the "LGIRst" box in Setup. When true, the LG branch is skipped in both onCreate and
     * SendIR, and the device falls through to the later branches.
     */
    boolean lgIrOff = false;
    private IRBlaster irBlaster;

	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_proj_lui);
        
		layout1 = findViewById(R.id.layoutproj);
		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		layout1.addView(adView);

		// Pin the banner to the bottom and create an ad request.
		RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(params3);
        AdRequest adRequest = new AdRequest.Builder()
        .build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	    
	    preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
	    // "Epson 1" is used when no projector has been picked yet.
	    savedRemote = preferences.getString("ProjRemote","Epson 1");
	    boolean port1 = preferences.getBoolean("port1",false);
	    
	    // The "port1" box in Setup locks this screen to portrait.
	    if(port1){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	    
	    mContext = this;
	    
	    // If loading fails, currentRemote stays null. Every onClick lookup then throws into
	    // onClick's catch, and nothing is sent.
	    loadCurrentRemote(savedRemote);
	    
		   //Get OS version
       releaseVersion = android.os.Build.VERSION.RELEASE; // "1.0" or "3.4b5" build
       currentapiVersion = android.os.Build.VERSION.SDK_INT; // "1" or "3" SDK number
      
      manufacturer = android.os.Build.MANUFACTURER;
      
      lgIrOff = preferences.getBoolean("LGIRst",false);
     
      // The order of these tests decides the path: HTC first, then LG, then any other device on
      // API 19+. A device below API 19 gets no setup here, and SendIR sends its codes through SIR.
      if (("HTC").equals(manufacturer) && currentapiVersion < Build.VERSION_CODES.M)
      {   
         
      try
      {
         // A failure to create or start the manager is logged and shown as a toast, and the
         // activity keeps running.
         compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
         compatIrManager.start();
      }
      catch(Exception e)
      {
         Log.e("IR", "Error HTC IR API 19.");
         Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.",
                Toast.LENGTH_LONG).show();
      }

      }
       else if (manufacturer.equalsIgnoreCase("lge") && currentapiVersion < Build.VERSION_CODES.M && !lgIrOff)
       {
          
          irBlaster = null;
          // irBlaster stays null when the SDK is unsupported, and the early return then leaves every
          // other IR field unset.
          if (IRBlaster.isSdkSupported(this))
              irBlaster = IRBlaster.getIRBlaster(this,
                      mIrBlasterReadyCallback);

          if (irBlaster == null) {
              Log.e("IR", "No IR Blaster in this device");
              Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.",
  	                Toast.LENGTH_LONG).show();
              return;
          }
 
       }
      
       else if(currentapiVersion >= Build.VERSION_CODES.KITKAT)
       {
           // getSystemService can return null, so the emitter check below tests for null before
           // calling hasIrEmitter.
           consumerIrManager =(ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);

          //Get Consumer IR emitter info
           irEmitterAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
          
          if(!irEmitterAvailable){
             // Only a warning is shown and setup continues; a later transmit failure is caught
             // inside SendIR.
             Toast.makeText(getApplicationContext(), "API: "+String.valueOf(currentapiVersion)+
                   ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
       }
          boolean IRst = preferences.getBoolean("IRst",false);
          
          // For example, an API 21 device with "IRst" unchecked enables scaling, while release
          // "4.4.2" (API 19) does not. Ticking "IRst" in Setup turns scaling off everywhere.
          if ((releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) &&
        		  !IRst){
        	  
        	  usesCarrierScaling = true;
        	  
         }     
       }
	}

	 /**
	  * Passed to IRBlaster.getIRBlaster; of its three callbacks, only the ready notification does
	  * any work.
	  */
	 public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback()
     {

         @Override
         public void IRBlasterReady() {
             Log.d("IR", "IRBlaster is really ready");
             irBlasterReady = true;
         }

         @Override
         public void learnIRCompleted(int id) {
         }

         @Override
         public void newDeviceId(int id) {
         }

     };
	 
	 /**
	  * Reads the file named someremote from "projcodes/" through Utils and takes the inner object
	  * stored under that same name. For example, the remote "Epson 1" needs {"Epson 1": {...}} in
	  * its file. The title is set only on success; on failure currentRemote keeps its earlier
	  * value.
	  */
	 private void loadCurrentRemote(String someremote) {
         preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
         
       	    try {
       	    	JSONObject obj =  Utils.getJSONObjectFromFile(someremote,"projcodes/");       			
       	    	currentRemote = obj.getJSONObject(someremote);
       			this.setTitle(someremote);
         		} catch (Exception e) {
       			e.printStackTrace();
       		}    
          }
	 
	 
    /**
     * The tapped view's tag is the key into currentRemote. A missing tag, a missing key or a null
     * currentRemote throws, and the exception is caught and printed, so no code is sent.
     */
    public void onClick(View v) {
       
       try {          
          String sendCode = currentRemote.getString(v.getTag().toString());
          SendIR(sendCode);          
       } catch (Exception e) {
          e.printStackTrace();
       }
     
    }
    
    public void SendIR(String ircode) 
    {
       
       // A 40 ms vibration is given when the "vib" box is ticked in Setup.
       boolean vibrate = preferences.getBoolean("vib",false);
  	  if(vibrate){
       Vibrator vib = (Vibrator) ProjGUI.this.getSystemService(Context.VIBRATOR_SERVICE);
       vib.vibrate(40);
       } 
  	  
  	  if( ircode != null)
  	  {
  		  
  		  // A code starting with "0000 " is taken as Pronto hex and converted by Utils into the
  		  // same comma-separated form parsed below.
  		  if(ircode.startsWith("0000 "))
  		  {
  			 ircode = Utils.convertProntoHexStringToIntString(ircode); 
  		  }

          // The first value is the carrier frequency in Hz and the rest are durations. For
          // example, "38000,342,171" gives frequency 38000, pattern {342,171} and length 2. Any
          // non-numeric part throws NumberFormatException, which reaches onClick's catch.
          String[] parts = ircode.split(",");
          int frequency = Integer.parseInt(parts[0]);        
          int length = parts.length-1;
          
          int[] pattern = new int[length];
          for (int i = 0; i < parts.length-1; i++)
          {
        	  pattern[i] = Integer.parseInt(parts[i+1]);
          }

          // This repeats onCreate's HTC test, so compatIrManager is the object set up there.
          if(("HTC").equals(manufacturer) && currentapiVersion < Build.VERSION_CODES.M)
          {
             try 
             {
            	compatIrManager.transmit(frequency, pattern);    
   
             }       
             catch (Exception e)
             {
                 e.printStackTrace();
                 Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
             }
          }
          
          else if (manufacturer.equalsIgnoreCase("lge") && currentapiVersion < Build.VERSION_CODES.M && !lgIrOff)
          {              			   
          try {
                    // Convert carrier cycles to microseconds
          	  for (int i = 0; i < length; i++){
                        // The LG path always converts, whatever usesCarrierScaling says. For
                        // example, 342 cycles at 38000 Hz gives 342*1000000/38000 = 9000 µs,
                        // truncated to int. The array is overwritten in place.
                        pattern[i] = (int) (pattern[i] * 1000000f / frequency);
                          }
                    
            	irBlaster.sendIRPattern(frequency, pattern);
                               
             } catch (Exception e) {
                 e.printStackTrace();
                 Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
                 }
          }          
          
          else if (currentapiVersion >= Build.VERSION_CODES.KITKAT)
          {     
             try {
            	 // Without scaling, the parsed values are passed through as they are.
            	 if (usesCarrierScaling)
            	 {
            		for (int i = 0; i < length; i++) {
            			pattern[i] = (int) (pattern[i] * 1000000f / frequency);
            		}
            	 }  
                 consumerIrManager.transmit(frequency, pattern );
               } catch (Exception e) {
               e.printStackTrace();
               Log.e(" IR ", "Error IR transmitting.");
                Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
               }   
          }
          
          else
          {
              // The fallback passes the text string, after any Pronto conversion, instead of the
              // parsed int pattern.
              SIR(ircode);
          }
               
       }
     }
    

  /**
   * Fetches the "irda" system service and calls its write_irsend(String) method by reflection on
   * each send. If the service is absent, getSystemService returns null and getClass throws. That
   * error, or a missing method, is caught, logged and shown as a toast.
   */
  public void SIR(String cmd1) {

		  try {
              irdaService = getSystemService("irda");
              Class<?> irdaClass = irdaService.getClass();
              irdaWriteMethod = irdaClass.getMethod("write_irsend", new Class[] {String.class});
              irdaWriteMethod.invoke(irdaService, new Object[] {cmd1});

      } catch (Exception e) {
               e.printStackTrace();
               Log.e("Sam IR ", "Error transmitting...");
                Toast.makeText(getApplicationContext() ,"IR ???", Toast.LENGTH_SHORT).show();
               }    
          }
 
	 
	 /**
	  * Returns null until some ProjGUI has run onCreate.
	  */
	 public static Context getContext(){
         
         return mContext;
         }
	 
    @Override
    public void onResume() {
      
    super.onResume();
    
     }
     
   @Override
   public void onPause() {  
     
   super.onPause();
    
   }

    /**
     * Stores under "Projfav" the remote name that was read in onCreate.
     */
    public void Addfav(View view){
    	
    SharedPreferences.Editor ed = preferences.edit();
    ed.putString("Projfav", savedRemote);  	      
    ed.commit();
      	        
   }

}
