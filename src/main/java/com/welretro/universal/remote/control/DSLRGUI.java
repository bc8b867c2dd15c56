/*
 * Shows the button panel for one DSLR remote and turns button taps into infrared transmissions.
 * onCreate reads the remote name saved under "DSLRRemote" and loads that remote's JSON codes. It
 * then picks one of four send paths from the maker and API level: the HTC compat manager, the LG
 * IRBlaster SDK, the platform ConsumerIrManager, or a reflective call on the "irda" service below
 * KitKat. onClick maps a button's tag to a code string and passes it to SendIR, which converts
 * Pronto hex and parses the carrier and pulses. SendIR repeats onCreate's branch tests so that
 * each send uses the sender that path prepared.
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
import com.google.android.gms.ads.InterstitialAd;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;
import com.welretro.universal.remote.control.utils.Utils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class DSLRGUI extends AppCompatActivity {
    /**
     * True only when the platform manager exists and reports an emitter; when false, onCreate
     * shows the warning toast.
     */
    public boolean irEmitterAvailable = false;
    RelativeLayout layout1;
    String savedRemote;
    SharedPreferences preferences;
    ConsumerIrManager consumerIrManager;
    int currentapiVersion, count;
    String androidVersion;
    Method irdaWriteMethod;
    Object irdaService;
    /**
     * When true, the ConsumerIrManager path converts each pulse from carrier cycles to
     * microseconds before sending; it is set only in onCreate's platform branch.
     */
    boolean needsTimingScale = false;
    /**
     * Code map for the chosen remote, keyed by button tag; it stays null if loading fails, and
     * onClick then fails quietly.
     */
    JSONObject currentRemote;
    /**
     * Static handle to the most recently created instance, returned by getContext.
     */
    private static Context mContext;
    String defaultRemote, scanRemote1, manufacturer;
    ConsumerIrManagerCompat compatIrManager;
    private AdView adView;
    private InterstitialAd interstitial;
    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
    private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/0000000002";
    /**
     * irBlasterReady is set by the LG ready callback; lgIrOff comes from "LGIRst", and when it is
     * true LG devices take the platform path instead of the LG SDK.
     */
    boolean irBlasterReady, lgIrOff;
    private IRBlaster irBlaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        count = 0;
        currentRemote = null;
        scanRemote1 = "TV 00";
        irBlasterReady = false;
        lgIrOff = false;

        setContentView(R.layout.act_dslr_gui);

        layout1 = findViewById(R.id.layoutdslrgui1);

        // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        layout1.addView(adView);

// Place in to bottom of the layout
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(params);

// Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

// Start loading the ad.
        adView.loadAd(adRequest);

        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
        // Falls back to "Nikon DSLR" when DSLR has never saved a choice.
        savedRemote = preferences.getString("DSLRRemote", "Nikon DSLR");
        if (preferences.getBoolean("port1", false)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = this;
        loadCurrentRemote(savedRemote);
        androidVersion = Build.VERSION.RELEASE;
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        lgIrOff = preferences.getBoolean("LGIRst", false);
        // These branch tests must stay identical to those in SendIR, because each branch prepares
        // only its own sender and leaves the others null; "HTC" is matched exactly, while "lge"
        // ignores case.
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // HTC IR API
            try {
                // If creation or start throws, compatIrManager may stay null and each send fails into the
                // catch in SendIR.
                compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                compatIrManager.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(this.getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();

            }
        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && lgIrOff == false) {
            //LG IR Blaster
            irBlaster = null;
            if (IRBlaster.isSdkSupported(this)) {
                // irBlaster stays null when the LG SDK is not supported; sends then fail inside the
                // catch in SendIR and show a toast.
                irBlaster = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (irBlaster == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(this.getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else {
            // Below KitKat nothing is prepared here, and SendIR falls back to SIR, which looks up
            // the irda service on every send.
            if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
                //kit-kat API 19
                consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
                irEmitterAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
                if (!irEmitterAvailable) {
                    Toast.makeText(this.getApplicationContext(), "API: " + String.valueOf(currentapiVersion) + ", O.S: Android 4.4.2 or higher." + "\n" +
                            "Maybe your phone or tablet has not IR emitter." + "Visit the support website.", Toast.LENGTH_SHORT).show();
                }
            }
            // Pulse lengths are scaled on 4.4.3, 4.4.4 and API 21+ unless "IRst" is set
            boolean IRst = preferences.getBoolean("IRst", false);
            // Example: on Android 5.0 with "IRst" unset, needsTimingScale becomes true; on 4.4.2
            // it keeps its default false whatever "IRst" holds.
            if (androidVersion.equals("4.4.3") || androidVersion.equals("4.4.4")) {
                if (IRst) {
                    needsTimingScale = false;
                } else {
                    needsTimingScale = true;
                }
            } else if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                if (IRst) {
                    needsTimingScale = false;
                } else {
                    needsTimingScale = true;
                }
            }
        }
    }


    /**
     * Created as a field initializer, so it already exists when onCreate passes it to
     * IRBlaster.getIRBlaster.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            irBlasterReady = true;
        }

        @Override
        public void learnIRCompleted(int learnSuccessMask) {
        }

        @Override
        public void newDeviceId(int id) {

        }
    };


    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void loadCurrentRemote(String deviceName) {
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
        try {
            // Takes the JSON that Utils returns for this name from "dslrcodes/" and reads the
            // object stored under the same name. On any exception currentRemote keeps its previous
            // value and the title is left unchanged.
            currentRemote = Utils.getJSONObjectFromFile(deviceName, "dslrcodes/").getJSONObject(deviceName);
            setTitle(deviceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Button click handler; the view's tag names the command key. A missing tag, a missing key or
     * a null currentRemote throws here and is only logged.
     */
    public void onClick(View v) {
        try {
            SendIR(currentRemote.getString(v.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SendIR(String command) {
        // Vibration runs before the null check, so a null command still vibrates but sends
        // nothing.
        if (preferences.getBoolean("vib", false)) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(40);
        }
        if (command != null) {
            // Pronto hex, which starts with "0000 ", is converted first; because command is
            // reassigned, SIR also receives the converted string.
            if (command.startsWith("0000 ")) {
                command = Utils.convertProntoHexStringToIntString(command);
            }
            // After any Pronto conversion the command is "freq,pulse,pulse,..." with parts[0] as
            // the carrier in Hz and the rest filling pattern. An empty or non-numeric part throws
            // NumberFormatException here, which is caught by onClick when called from there.
            String[] parts = command.split(",");
            int freq = Integer.parseInt(parts[0]);

            // A command holding only a frequency gives an empty pattern.
            int[] pattern = new int[parts.length - 1];
            for (int i = 0; i < parts.length - 1; i++) {
                pattern[i] = Integer.parseInt(parts[i + 1]);
            }
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //HTC IR API
                try {
                    compatIrManager.transmit(freq, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(this.getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }
            } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && lgIrOff == false) {

                //LGE IR API
                try {
                    // The LG path always converts cycle counts to microseconds in place,
                    // multiplying each value by 1,000,000 / freq. Example: 10 cycles at 38000 Hz
                    // gives 10 × 1000000 / 38000 = 263.15…, which the cast truncates to 263.
                    for (int i = 0; i < pattern.length; i++)
                        pattern[i] = (int) (pattern[i] * 1000000F / freq);
                    irBlaster.sendIRPattern(freq, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(this.getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
                    //API 19+
                    try {
                        // Applies the same conversion as the LG path, but only when
                        // needsTimingScale is set; otherwise the parsed values go out unchanged.
                        if (needsTimingScale)
                            for (int i = 0; i < pattern.length; i++)
                                pattern[i] = (int) (pattern[i] * 1000000F / freq);
                        // A null consumerIrManager or a pattern the platform rejects throws into
                        // the catch below and shows a toast.
                        consumerIrManager.transmit(freq, pattern);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error IR transmitting.");
                        Toast.makeText(this.getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    SIR(command);
                }
            }
        }
    }

    /**
     * Sends the command string as is through a write_irsend(String) method found by reflection on
     * the "irda" system service. If the service or the method is absent, the exception is logged
     * and a toast is shown.
     */
    public void SIR(String command) {
        try {
            irdaService = this.getSystemService("irda");
            irdaService.getClass();
            irdaWriteMethod = irdaService.getClass().getMethod("write_irsend", String.class);
            irdaWriteMethod.invoke(irdaService, command);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(this.getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the instance that last ran onCreate, or null before any has.
     */
    public static Context getContext() {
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

    // add fav button
    public void Addfav(View v) {
        // Stores the remote name read in onCreate under "DSLRfav"; commit makes the write
        // synchronous.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DSLRfav", savedRemote);
        editor.commit();
    }
}
