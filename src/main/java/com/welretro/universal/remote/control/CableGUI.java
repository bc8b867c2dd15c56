/*
 * Shows a cable remote whose buttons send infrared codes. The remote name comes from the
 * "spwremote" preferences, where a positive "countb" overrides the name under "CableRemote".
 * onCreate loads that remote's JSON key map from "cablecodes/", sets up one IR backend picked by
 * manufacturer, API level and "LGIRst", and loads the layout's banner ad. onClick turns a button's
 * tag into a code string for SendIR. SendIR parses it into a frequency and a pattern and sends it
 * through that backend, or through SIR's reflective "irda" call below API 19. Addfav stores the
 * current name as the cable favourite.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;
import com.welretro.universal.remote.control.utils.Utils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class CableGUI extends AppCompatActivity {
	SharedPreferences preferences;
	/**
	 * Static, so getContext returns the most recently created instance; it stays null until an
	 * onCreate has run.
	 */
	private static Context mContext;
	private IRBlaster irBlaster;

	public boolean irEmitterAvailable = false;
	ConsumerIrManager consumerIrManager;
	ConsumerIrManagerCompat compatIrManager;
	/**
	 * Set only on the ConsumerIrManager path of onCreate; SendIR reads it to decide whether
	 * pattern entries are scaled before transmit.
	 */
	boolean needsTimingScale = false;
	String androidVersion, manufacturer;
	int currentapiVersion;
	int count = 0;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;
	/**
	 * Maps button tags to code strings; stays null when loadCurrentRemote fails, after which every
	 * onClick lookup throws and is swallowed.
	 */
	JSONObject currentRemote = null;
	String savedRemote, defaultRemote;
	String scanRemote1 = "TV 00";
	RelativeLayout layout1;
	/**
	 * When true, the lge branches in onCreate and SendIR are both skipped, so such devices fall
	 * through to the API 19 path.
	 */
	boolean lgIrOff = false;
	boolean irBlasterReady = false;
    Method irdaWriteMethod;
    Object irdaService;
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.act_tv_gui);
		layout1 = findViewById(R.id.layout1);

		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

		// Falls back to the first name of the fixed cable list when nothing was chosen.
		savedRemote = preferences.getString("CableRemote", "Motorola box1");
		int countr = preferences.getInt("countb", 0);
			// A positive count replaces the name with a two-digit "CableSat" remote: 7 gives
			// "CableSat 07", 12 gives "CableSat 12"; zero or a negative value keeps the stored
			// name.
			if(countr > 0 && countr < 10) {
				savedRemote = "CableSat 0"+String.valueOf(countr);
			}
			if ((countr >= 10)) {
				savedRemote = "CableSat "+String.valueOf(countr);
			}

		boolean portrait = preferences.getBoolean("port1", false);
		if (portrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		mContext = this;
		// Loading comes before IR setup and swallows its own errors, so an unreadable remote still
		// leaves transmission set up.
		loadCurrentRemote(savedRemote);
		androidVersion = Build.VERSION.RELEASE;// API get
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		manufacturer = android.os.Build.MANUFACTURER;// get Manu
		lgIrOff = preferences.getBoolean("LGIRst",false);
		// Here HTC is handled only below API 23. SendIR's test must match, since only this branch
		// creates compatIrManager.
		if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// HTC kk
			try {
	            compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
				compatIrManager.start();
			} catch (Exception e) {
				Log.e("IR", "Error HTC IR API 19.");
				Toast.makeText(
						getApplicationContext(),
						"Error HTC IR...Your HTC has IR blaster? Visit the support website.",
						Toast.LENGTH_LONG).show();
			}
		} else if (manufacturer.equalsIgnoreCase("lge") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (!lgIrOff)) {
			
			irBlaster = null;
			if (IRBlaster.isSdkSupported(this)) {
				// The callback passed here flips irBlasterReady when the service reports ready.
				irBlaster = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
			}
			if (irBlaster == null) {
				Log.e("IR", "No IR Blaster in this device");
				Toast.makeText(
						getApplicationContext(),
						"Error LG IR...Your LG has IR blaster? Visit the support website.",
						Toast.LENGTH_LONG).show();
				return;
			}
			
		} else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {// 4.4 KitKat 19
			consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);// new
																					// API
			irEmitterAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
			if (!irEmitterAvailable) {
				Toast.makeText(
						getApplicationContext(),
						"API: "
								+ String.valueOf(currentapiVersion)
								+ ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.",
						Toast.LENGTH_SHORT).show();
			}

			// needsTimingScale becomes true only on releases "4.4.3" or "4.4.4" or on API 21 and
			// later, and only while "IRst" is false; other 4.4 releases send patterns unscaled.
			boolean IRst = preferences.getBoolean("IRst", false);
			if (androidVersion.equals("4.4.3") || androidVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                needsTimingScale = !IRst;
			}

		}
		// Banner
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/2222222222");
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	private void loadCurrentRemote(String filename) {
		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
		try {
			// The file named after the remote is read from "cablecodes/" and its object under the
			// same name is kept; a missing file or key is printed and leaves currentRemote as it
			// was.
			currentRemote = Utils.getJSONObjectFromFile(filename, "cablecodes/").getJSONObject(filename);
			setTitle(filename);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClick(View v) {
		try {
			// The view's tag is the JSON key of its code; a missing tag, an unknown key or a null
			// currentRemote throws here, so nothing is sent and there is no vibration.
			SendIR(currentRemote.getString(v.getTag().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void SendIR(String ircodes) {
		// Vibration runs before any parsing, so it also happens when the code later fails to parse
		// or send.
		boolean vib = preferences.getBoolean("vib", false);
		if (vib) {
			Vibrator v = (Vibrator) this
					.getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrate for 40 milliseconds
			v.vibrate(40);
		}

		if (ircodes != null) {
			// Codes starting with "0000 " are Pronto hex and are turned into the comma form parsed
			// below; any other string must already be comma-separated.
			if (ircodes.startsWith("0000 ")) {
				ircodes = Utils.convertProntoHexStringToIntString(ircodes);
			}
            // The first field is the carrier frequency in Hz and the rest are pulse entries:
            // "38000,24,12" gives frequency 38000 and pattern [24, 12]. A non-numeric field throws
            // NumberFormatException, which reaches onClick's catch.
            String[] parts = ircodes.split(",");//prepare code pattern
            int frequency = Integer.parseInt(parts[0]);
            int[] pattern = new int[parts.length-1];
            for (int i = 0; i < parts.length-1; i++) {
                pattern[i] = Integer.parseInt(parts[i+1]);
            }
            if ("HTC".equals(manufacturer) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {//HTC

                try {
                    compatIrManager.transmit(frequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(
                            getApplicationContext(),
                            "Error HTC IR transmitting.Your HTC has IR blaster ?",
                            Toast.LENGTH_SHORT).show();
                }
			} else if (manufacturer.equalsIgnoreCase("lge") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (!lgIrOff)) {
				
				try {// pronto timing to normal pattern
                    for (int i = 0; i < pattern.length; i++) {
                        // Each entry becomes cycles × 1,000,000 / frequency, truncated: 24 at
                        // 38000 Hz gives 631 microseconds.
                        pattern[i] = (int) ((pattern[i] * 1000000F) / frequency);
                    }
                    irBlaster.sendIRPattern(frequency, pattern);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error LGE IR transmitting.");
					Toast.makeText(
							getApplicationContext(),
							"Error LG IR transmitting...",
							Toast.LENGTH_SHORT).show();
				}
			} else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {// 4.4 KitKat 19

				try {

					// When false the parsed entries go to transmit unchanged, since
					// ConsumerIrManager takes the pattern in microseconds.
					if (needsTimingScale) {
						// carrier cycle counts to microseconds
						for (int i = 0; i < pattern.length; i++) {
                            pattern[i] = (int) ((pattern[i] * 1000000F) / frequency);
						}

					}
                    consumerIrManager.transmit(frequency, pattern);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error IR transmitting.");
					Toast.makeText(getApplicationContext(), " IR ? ",
							Toast.LENGTH_SHORT).show();
				}

			} else {

				// SIR receives the comma string, converted if it was Pronto, not the parsed int
				// pattern.
				SIR(ircodes);
			}
		}

	}

	public void SIR(String irdat) {
		// SEC IR//

		try {

			// The service and its write_irsend(String) method are looked up on every send; a null
			// service makes getClass throw, and any failure ends in the catch with a toast.
			irdaService = this.getSystemService("irda");
			irdaService.getClass();
			irdaWriteMethod = irdaService.getClass().getMethod(
					"write_irsend", String.class);
			irdaWriteMethod.invoke(irdaService, irdat);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Sam IR ", "Error transmitting...");
			Toast.makeText(getApplicationContext(),
					"IR ???", Toast.LENGTH_SHORT).show();
		}
	}
	
	public static Context getContext() {
		return mContext;
	}

	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

		@Override
		public void newDeviceId(int deviceId) {

		}

		@Override
		public void learnIRCompleted(int a) {

		}

		@Override
		public void IRBlasterReady() {
			Log.d("IR", "IRBlaster is really ready");
			irBlasterReady = true;

		}

	};

	@Override
	public void onResume() {
        super.onResume();

	}

	@Override
	public void onPause() {
        super.onPause();

	}

	public void Addfav(View v) {

		SharedPreferences.Editor editor = preferences.edit();
		// savedRemote may be the "CableSat" name derived from "countb" rather than the list
		// choice, and that name is what gets stored as the favourite.
		editor.putString("Cablefav", savedRemote);
		editor.commit();

	}

	  @Override
	  public void onBackPressed() {
	      super.onBackPressed();
	  }

}
