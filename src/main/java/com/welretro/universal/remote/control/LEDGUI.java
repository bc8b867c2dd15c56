/*
 * Shows an LED remote and sends its infrared codes when buttons are pressed. onCreate places a
 * banner ad and reads the remote name that LED stored under "LEDRemote". It then loads that
 * remote's codes from "ledcodes/" and picks the IR back end from the manufacturer string, the API
 * level and the "LGIRst" and "IRst" flags. onClick maps a button's tag to a code string and calls
 * SendIR. SendIR parses the code, scales it where needed, and repeats onCreate's branch tests so
 * it transmits through the same prepared field; Addfav stores the current name under "LEDfav".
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

public class LEDGUI extends AppCompatActivity {

    /**
     * Name of the LED remote, read in onCreate; it picks both the JSON object to load and the
     * value Addfav saves.
     */
    String savedRemote;

    ConsumerIrManager consumerIr;
    public boolean irEmitterAvailable = false;
    SharedPreferences preferences;
    /**
     * Only the last branch of onCreate can set this; when set, SendIR turns cycle counts into
     * microseconds before ConsumerIrManager.transmit.
     */
    boolean scalePattern = false;
    int currentapiVersion;
    int count = 0;
    /**
     * Maps button tags to code strings. It is null until loadCurrentRemote succeeds, and while
     * null every press ends in onClick's catch without sending.
     */
    JSONObject currentRemote = null;
    String defaultRemote, scanRemote1 = "TV 00";
    private static Context mContext;
    // Create the adView
    private AdView adView;

    // The ad unit ID
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    Method samsungIrMethod;
    Object irService;
    String manufacturer, androidVersion;
    boolean irBlasterReady = false; // LG IR flag

    /**
     * Non-null only after the first manufacturer branch in onCreate created it without an
     * exception.
     */
    ConsumerIrManagerCompat compatIrManager;
    /**
     * *
     * From LG IR Blaster
     ***/
    private IRBlaster irBlaster;
    // LG IR
    boolean lgIrOff = false;

    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            irBlasterReady = true;
        }

        // unused
        @Override
        public void learnIRCompleted(int id) {
        }

        @Override
        public void newDeviceId(int id) {
        }
    };
    RelativeLayout layout1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_led_lui);

        layout1 = findViewById(R.id.layoutled);

        // Create the adView.

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.

        layout1.addView(adView);

        // addView has already attached RelativeLayout parameters to adView, which is why this cast
        // holds and getLayoutParams is not null.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        adView.setLayoutParams(layoutParams);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.

        adView.loadAd(adRequest);

        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
        savedRemote = preferences.getString("LEDRemote", "RGB LED1");

        // "port1" true forces portrait; otherwise the orientation is left alone.
        boolean portrait = preferences.getBoolean("port1", false);
        if (portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mContext = this;

        // Called before the back-end setup, so a load failure still lets the IR branch below run.
        loadCurrentRemote(savedRemote);

        androidVersion = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

        // With "LGIRst" true, both this method and SendIR skip the IRBlaster branch and use the
        // ConsumerIrManager path instead.
        lgIrOff = preferences.getBoolean("LGIRst", false);

        // The order of these checks must match SendIR: each branch here sets up the field that the
        // matching branch there transmits with.
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            try {

                compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                compatIrManager.start();

            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(),
                        "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }

        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && lgIrOff == false) {

            irBlaster = null;
            if (IRBlaster.isSdkSupported(this)) {
                irBlaster = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);

            }
            // The early return leaves irBlaster null; later sends fail inside SendIR's LG catch.
            if (irBlaster == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(),
                        "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
                return;
            }

        } else {

            // Below KITKAT there is no ConsumerIrManager; consumerIr stays null and SendIR sends
            // through SIR.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                irEmitterAvailable = consumerIr != null && consumerIr.hasIrEmitter();
                if (!irEmitterAvailable) {
                    Toast.makeText(getApplicationContext(), "API: " + String.valueOf(currentapiVersion) +
                                    ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.",
                            Toast.LENGTH_SHORT).show();


                }
            }

            boolean irStPref = preferences.getBoolean("IRst", false);
            // Example: API 22 with "IRst" false sets scalePattern; release "4.4.2" on API 19
            // leaves it false, and so does any version when "IRst" is true.
            if ((androidVersion.equals("4.4.3") || (androidVersion.equals("4.4.4")) || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) && irStPref == false) {

                scalePattern = true;


            }
        }

    }

    /**
     * Load the named remote's codes and show its name as title
     */

    private void loadCurrentRemote(String currentRemoteName) {

        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        // The result must contain an object under a key equal to the remote name; its string
        // members are looked up by button tag in onClick.
        try {
            /** Get JSON remote object from the ledcodes file **/
            currentRemote = Utils.getJSONObjectFromFile(currentRemoteName, "ledcodes/").getJSONObject(currentRemoteName);


            // Reached only when the lookup succeeds; on an exception the trace is printed and
            // currentRemote keeps its old value.
            setTitle(currentRemoteName);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * ** clicked remote button **
     */
    public void onClick(View v) {
        try {
            // A missing tag or a tag absent from currentRemote throws here; that exception and any
            // parse error from SendIR are swallowed by the catch.
            String buttonName = v.getTag().toString();
            String irString = currentRemote.getString(buttonName);


            SendIR(irString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ** Transmit an IR code "frequency,pattern..." or pronto hex **
     */
    public void SendIR(String irCode) {

        // "vib" true vibrates for 40 ms on every call, even when irCode is null.
        boolean vibro = preferences.getBoolean("vib", false);
        if (vibro == true) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(40);

        }

        if (irCode != null) {

            if (irCode.startsWith("0000 ")) { //IR pronto hex


                irCode = Utils.convertProntoHexStringToIntString(irCode);

            }

            // Example: "38000,171,85" gives frequency 38000 and newIRPattern [171, 85]. A
            // non-numeric part throws NumberFormatException, and a code with no commas yields an
            // empty pattern.
            String[] pattern = irCode.split(",");
            int frequency = Integer.parseInt(pattern[0]);

            int[] newIRPattern = new int[pattern.length - 1];
            int index = 0;
            while (index < (pattern.length - 1)) {

                newIRPattern[index] = Integer.parseInt(pattern[index + 1]);

                index++;
            }


            /** * HTC implementation  ***/
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                try {

                    // A failed start-up in onCreate leaves compatIrManager null; that exception is caught
                    // here.
                    compatIrManager.transmit(frequency, newIRPattern);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();


                }
            }
            /** * LG implementation  ***/
            else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && lgIrOff == false) {

                try {
                    /** Convert the pattern from carrier cycles to microseconds **/
                    int len = newIRPattern.length;
                    for (int i = 0; i < len; i++) {

                        // Example: 26 cycles at 38000 Hz gives 26 * 1e6 / 38000 = 684.2, truncated
                        // to 684 microseconds.
                        newIRPattern[i] = (int) (newIRPattern[i] * 1e6f / frequency);

                    }

                    irBlaster.sendIRPattern(frequency, newIRPattern);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();

                }

            } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

                try {
                    /** When scaling is on, convert the pattern from carrier cycles to microseconds before transmitting ***/
                    if (scalePattern == true) {

                        int len = newIRPattern.length;
                        for (int i = 0; i < len; i++) {

                            // Applied only when scalePattern is true; for example, 171 cycles at
                            // 38000 Hz becomes exactly 4500 microseconds.
                            newIRPattern[i] = (int) (newIRPattern[i] * 1e6f / frequency);


                        }
                    }

                    // If consumerIr is null or transmit throws, the catch below logs it and shows
                    // a short toast.
                    consumerIr.transmit(frequency, newIRPattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error IR transmitting.");
                    Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
                }
            } else {
                /** * Samsung implementation  ***/
                SIR(irCode);


            }

        }

    }

    /**
     * * Samsung implementation  ***/
    public void SIR(String irCode) {


        try {
            // For an unknown service name getSystemService returns null, and the getClass call
            // then throws into the catch.
            irService = getSystemService("irda");
            irService.getClass();

            // The method is found by name through reflection on the returned object; the call
            // below passes it the code string, not the parsed frequency and pattern.
            samsungIrMethod = irService.getClass().getMethod("write_irsend", String.class);

            samsungIrMethod.invoke(irService, irCode);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Returns the instance stored by the most recent onCreate, or null if none has run.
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

    /**
     * Stores the current remote name under "LEDfav" with a synchronous commit whose result is not
     * checked.
     */
    public void Addfav(View v) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("LEDfav", savedRemote);
        edit.commit();


    }
}
