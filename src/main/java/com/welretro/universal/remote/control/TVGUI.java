/*
 * Shows a TV remote screen, loads the selected remote's codes from a JSON file and sends an
 * infrared code when a tagged button is clicked. onCreate chooses a transmitter from the
 * manufacturer and API level: an HTC compat manager, the LG IRBlaster SDK, or the platform
 * ConsumerIrManager. SendIR repeats the same branch conditions to pick the sender, so the two must
 * stay in step. A code is a "frequency,duration,duration,..." string, and Pronto hex is converted
 * into that form first. Settings and the remote name come from the "spwremote" preferences.
 */
package com.welretro.universal.remote.control;

import android.annotation.TargetApi;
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

@SuppressWarnings("deprecation")
public class TVGUI extends AppCompatActivity{

	public boolean irEmitterAvailable = false;
    ConsumerIrManager consumerIrManager;
    ConsumerIrManagerCompat compatIrManager;
    String releaseVersion, scanRemote, manufacturer, defaultRemote;
	RelativeLayout layout1;
	/**
	 * When true, durations are read as carrier cycles and turned into microseconds before sending.
	 * For example, at 38000 Hz a value of 38 becomes 38 * 1000000 / 38000 = 1000.
	 */
	boolean needsPatternScaling = false;
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	int currentapiVersion ;
	int count = 0;
	Object irdaService;
	private static Context mContext;
	JSONObject currentRemote = null;
	SharedPreferences preferences;
	Method irdaWriteMethod;
	private IRBlaster irBlaster;
	/**
	 * irBlasterReady is set to true only by the LG SDK callback below. The two LG flags come from
	 * the LGIRst and LGIRst2 preferences.
	 */
	boolean irBlasterReady = false, lgIrOff = false, lgIrForced = false;
	String scanRemote1 = "TV 00";
    @TargetApi(19)
    @SuppressWarnings("static-access")
	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tv_gui);
		layout1 = findViewById(R.id.layout1);
		preferences= getSharedPreferences("spwremote", MODE_PRIVATE);
		scanRemote =preferences.getString("TVRemote", "Samsung Smart TV");
		// A nonzero saved count replaces the stored remote name. Count 7 gives "TV 07" and 12
		// gives "TV 12", while 0 keeps TVRemote, which defaults to "Samsung Smart TV".
		int count = preferences.getInt("count", 0);
		if (count>0){
			if (count<10){
				scanRemote ="TV 0"+String.valueOf(count);
			}
		}
		if (count>=10){
			scanRemote ="TV "+String.valueOf(count);
		}

		if(preferences.getBoolean("port1", false)){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		lgIrOff= preferences.getBoolean("LGIRst", false);
		lgIrForced= preferences.getBoolean("LGIRst2", false);
		// Publishes this activity through getContext(). It stays null until the first onCreate.
		mContext = this;

    	// This must run before any click, because onClick reads currentRemote.
    	loadCurrentRemote(scanRemote);
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer = android.os.Build.MANUFACTURER;
		if ("HTC".equals(manufacturer) && currentapiVersion<Build.VERSION_CODES.M){
			try{
				compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
					compatIrManager.start();
			}
			catch (Exception e){
				Log.e("IR", "Error HTC IR API 19.");
				Toast.makeText(getApplicationContext(),  "Error HTC IR...Your HTC has IR blaster? Visit the support website." , Toast.LENGTH_LONG).show();
			}
		}
		else if (manufacturer.equalsIgnoreCase("lge")&& currentapiVersion<Build.VERSION_CODES.M&&!lgIrOff||lgIrForced){
				irBlaster = null;
				if (IRBlaster.isSdkSupported(this)) {
					irBlaster = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
				}
				if (irBlaster == null) {
					Log.e("IR", "No IR Blaster in this device");
					Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
					// Returning here also skips loading the ad below.
					return;
				}

		}
		else  {
			if ((currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT)) {
				consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
				irEmitterAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
				if (!irEmitterAvailable) {
					Toast.makeText(getApplicationContext(), "API: " + String.valueOf(currentapiVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
				}
			}
			releaseVersion = Build.VERSION.RELEASE;
			final boolean irstFlag = preferences.getBoolean("IRst", false);
			// Scaling is enabled on 4.4.3, 4.4.4 and Lollipop or later, unless the IRst preference
			// is set.
			if ((releaseVersion.equals("4.4.3")|| releaseVersion.equals("4.4.4")||currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP)&&!irstFlag) {
				needsPatternScaling = true;
			}
		}
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
    }

	/**
	 * The SDK calls IRBlasterReady once the blaster can be used. The learning and device-id
	 * callbacks are left empty.
	 */
	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
		@Override
		public void IRBlasterReady()
		{
			Log.d("IR", "IRBlaster is really ready");
			irBlasterReady = true;
		}

		@Override
		public void learnIRCompleted(int learningResult)
		{
		}

		@Override
		public void newDeviceId(int deviceId) {
		}
	};

    /**
     * Reads the file named rem under "tvcodes/" and takes the object keyed by the same name. On
     * any failure currentRemote keeps its old value and the title does not change.
     */
    private void loadCurrentRemote(String rem) { try { currentRemote = Utils.getJSONObjectFromFile(rem, "tvcodes/").getJSONObject(rem); setTitle(rem);} catch (Exception e) { e.printStackTrace(); }
    }

	public void onClick(View v){
		// The button's tag is the key into currentRemote. A null remote, a missing tag or a
		// missing key throws and is only printed, so nothing is sent.
		try { String cd = currentRemote.getString(v.getTag().toString()); SendIR(cd); } catch (Exception e) { e.printStackTrace(); }
	}




	@SuppressWarnings("unused")
	public void SendIR (String code){
		int l;
		if(preferences.getBoolean("vib", false)){
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// The vibration lasts 40 ms and happens only when the "vib" preference is on, even if
			// the code turns out to be null.
			v.vibrate(40);
		}
		if (code!=null){
			if(code.startsWith("0000 ")) {
				// Only strings beginning with "0000 " are treated as Pronto hex and turned into
				// the comma form.
				code = Utils.convertProntoHexStringToIntString(code);
			}

			String[] sCodes = code.split(",");
			// A string with no comma yields an empty pattern. A non-numeric field throws
			// NumberFormatException, which nothing here catches.
			int freq = Integer.parseInt(sCodes[0]);

			int[] pattern = new int[sCodes.length - 1];
			for (l = 0; l < sCodes.length - 1; l++) {
				pattern[l] = Integer.parseInt(sCodes[l + 1]);
			}
			if ("HTC".equals(manufacturer) && currentapiVersion < Build.VERSION_CODES.M) {
				try {
					compatIrManager.transmit(freq, pattern);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error HTC IR transmitting.");
					Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
				}
			}

			else if (manufacturer.equalsIgnoreCase("lge")&& currentapiVersion<Build.VERSION_CODES.M&&!lgIrOff||lgIrForced) {
				try {
					for (int i = 0; i < pattern.length; i++) {
						// The LG path always converts cycles to microseconds, no matter what
						// needsPatternScaling says.
						pattern[i] = (int) (pattern[i] * 1000000f / freq);
					}
					irBlaster.sendIRPattern(freq, pattern);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error LGE IR transmitting.");
					Toast.makeText(getApplicationContext(), "Error LG IR transmitting....You can visit the support website.", Toast.LENGTH_SHORT).show();
				}
			}

			else if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
				try {
					// Exactly one of these two blocks runs, so the code is sent once.
					if (!needsPatternScaling) {
						consumerIrManager.transmit(freq, pattern);
					}
					if (needsPatternScaling) {
						for (int i = 0; i < pattern.length; i++) {
							pattern[i] = (int) (pattern[i] * 1000000f / freq);
						}
						consumerIrManager.transmit(freq, pattern);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error IR transmitting.");
					Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
				}
			}
			else {
				// Below KitKat, the unsplit string, after any Pronto conversion, is handed to the
				// Samsung path.
				SIR(code);
			}
		}
	}



	//samsung based devices (API 18)
	public void SIR(String irdaCommandString)
	{
		try
		{
			// The "irda" service is reached by reflection, and its write_irsend(String) method is
			// called with the whole command string. Any lookup or invoke failure is caught and
			// shown as a toast.
			irdaService= getSystemService("irda");
			irdaWriteMethod = irdaService.getClass().getMethod("write_irsend", String.class);
			irdaWriteMethod.invoke(irdaService, irdaCommandString);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Sam IR ", "Error transmitting...");
			Toast.makeText(getApplicationContext(), "IR ???",Toast.LENGTH_SHORT).show();
		}
	}

    public static Context getContext() { return mContext; }

	@Override
	public void onResume() {
			super.onResume();
	}

	@Override
	public void onPause() {
			super.onPause();
	}

	public void Addfav(View v) {
		SharedPreferences.Editor edit = preferences.edit();

		// Saves the current remote name as the favourite. commit() writes synchronously and its
		// result is ignored.
		edit.putString("TVfav", scanRemote);
		edit.commit();
	}
}
