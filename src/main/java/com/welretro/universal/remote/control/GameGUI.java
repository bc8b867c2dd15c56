/*
 * Shows a game-console remote whose buttons send infrared codes read from a JSON file. onCreate
 * adds a bottom banner ad and reads the remote name and options from the "spwremote" preferences.
 * It then loads that remote's codes into currentRemote and prepares one IR back end, chosen from
 * Build.MANUFACTURER, the API level and two preference flags. A button press reaches onClick,
 * which looks up the view's tag and passes the code string to SendIR. SendIR parses the code,
 * repeats onCreate's checks in the same order so it transmits through the field onCreate prepared,
 * and hands the string to SIR when no branch matches.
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

public class GameGUI extends AppCompatActivity {

    /**
     * Remote name read from "GameRemote" in onCreate, with a fixed default; it selects the JSON
     * object to load and is the value Addfav stores.
     */
    String savedRemote;

    ConsumerIrManager consumerIr;
    public boolean irEmitterAvailable = false;
    SharedPreferences preferences;
    /**
     * Set only in the generic branch of onCreate; when true, SendIR converts each pattern value
     * from carrier cycles to microseconds before ConsumerIrManager.transmit.
     */
    boolean scalePattern = false;
    int currentapiVersion;
    int count = 0;
    /**
     * Maps button tags to code strings. It stays null if loadCurrentRemote fails, and onClick's
     * lookup then throws into its own catch, so presses send nothing.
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
     * Created and started only by the first manufacturer branch in onCreate; it stays null on
     * other devices or when creation throws.
     */
    ConsumerIrManagerCompat compatIrManager;
    /*** From LG IR Blaster  ***/
    private IRBlaster irBlaster;
// LG IR
    boolean lgIrOff = false;

    /**
     * The LG SDK reports readiness through this callback, which only sets irBlasterReady.
     */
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
        setContentView(R.layout.act_tv_gui);
        layout1 = findViewById(R.id.layout1);
        // Create the adView.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        layout1.addView(adView);

        // The cast works because addView has already given adView parameters generated by the
        // RelativeLayout; before addView, getLayoutParams would return null.
        RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) adView.getLayoutParams();

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        adView.setLayoutParams(layoutParams);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.

        adView.loadAd(adRequest);

        // The name is passed to Utils.getJSONObjectFromFile with the folder "gamecodes/" and is
        // then used as the key inside the result, so it must match that key exactly.
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
        savedRemote = preferences.getString("GameRemote", "XBox360");

        boolean portrait = preferences.getBoolean("port1",false);
        if (portrait)   {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        mContext= this;

        loadCurrentRemote(savedRemote);

        androidVersion = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

        // "LGIRst" true disables the IRBlaster branch here and in SendIR, so such devices fall
        // through to the ConsumerIrManager checks.
        lgIrOff = preferences.getBoolean("LGIRst",false);

        // SendIR tests these three conditions in the same order and uses the field set by
        // whichever branch matches here, so a change to one condition must be made in both places.
        if ( "HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {

            try {

                compatIrManager = ConsumerIrManagerCompat.createInstance( getApplicationContext() );
                compatIrManager.start();

            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(),
                        "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }

        }
        else if ( manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && lgIrOff == false){

            irBlaster = null;
            if (IRBlaster.isSdkSupported(this)) {
                irBlaster = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);

            }
            // With irBlaster null, SendIR's LG branch throws and shows its own error toast.
            if (irBlaster == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(),
                        "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            return;
            }

        }

        else {

            // ConsumerIrManager exists from KITKAT on; below it consumerIr stays null and SendIR
            // falls through to SIR.
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                irEmitterAvailable = consumerIr != null && consumerIr.hasIrEmitter();
                if (!irEmitterAvailable) {
                    Toast.makeText(getApplicationContext(), "API: " + String.valueOf(currentapiVersion) +
                                    ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.",
                            Toast.LENGTH_SHORT).show();

                }}
            boolean irStPref = preferences.getBoolean("IRst",false);
            // Example: release "4.4.2" on API 19 leaves scalePattern false, so values reach
            // transmit unchanged. API 21 or later, or release "4.4.3" or "4.4.4", sets it unless
            // "IRst" is true.
            if ( (androidVersion.equals("4.4.3")||  (androidVersion.equals("4.4.4")) || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) && irStPref == false)  {

                scalePattern = true;

            }
        }




    }
/* Load the named remote's codes and show its name as title */

    private void loadCurrentRemote (String currentRemoteName) {

        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        // The result must hold an object under a key equal to the remote name; its members map
        // button tags to code strings, as onClick reads them.
        try {
            /*** Get JSON remote object from the gamecodes file ***/
            currentRemote = Utils.getJSONObjectFromFile(currentRemoteName, "gamecodes/").getJSONObject(currentRemoteName);

            // The title changes only when the lookup succeeds; on any exception the stack trace is
            // printed and currentRemote keeps its previous value.
            setTitle(currentRemoteName);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /*** clicked remote button ***/
    public void onClick(View v) {
        try {
            // The tag is the JSON key. A view without a tag, or a tag missing from currentRemote,
            // throws here and the catch drops the press; parse errors from SendIR end there too.
            String buttonName = v.getTag().toString();
            String irString = currentRemote.getString(buttonName);
            SendIR(irString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** Transmit an IR code "frequency,pattern..." or pronto hex ***/
    public void SendIR(String irCode) {

        // "vib" true gives a 40 ms vibration on every call, before the null check, so even a null
        // code vibrates.
        boolean vibro = preferences.getBoolean("vib", false);
        if (vibro == true) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(40);

        }

        if (irCode != null) {

            if (irCode.startsWith("0000 ")) { //IR pronto hex

                irCode = Utils.convertProntoHexStringToIntString(irCode);

            }

            // Example: "38000,342,171,21" splits into four parts; frequency becomes 38000 and
            // newIRPattern [342, 171, 21]. A part that is not an integer throws
            // NumberFormatException out of SendIR, and a code with only a frequency gives an empty
            // pattern.
            String[] pattern = irCode.split(",");
            int frequency = Integer.parseInt(pattern[0]);

            int[] newIRPattern = new int[pattern.length - 1];
            int index = 0;
            while (index < (pattern.length - 1)) {

                newIRPattern[index] = Integer.parseInt(pattern[index + 1]);

                index++;
            }

             /*** HTC implementation  ***/
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                try {

                    // compatIrManager is null if start-up failed in onCreate; the resulting exception lands
                    // in this catch.
                    compatIrManager.transmit(frequency, newIRPattern);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();

                }
            }
/*** LG implementation  ***/
            else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && lgIrOff == false){

                try {
                    /** Convert the pattern from carrier cycles to microseconds **/
                    int len = newIRPattern.length;
                    for (int i = 0; i < len; i++) {

                        // Example: 22 cycles at 38000 Hz gives 22 * 1e6 / 38000 = 578.9, which the
                        // cast truncates to 578.
                        newIRPattern[i] = (int)(newIRPattern[i] * 1e6f / frequency);

                    }

                    irBlaster.sendIRPattern(frequency, newIRPattern);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();

                }

            }

            else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

                try {
/*** When scaling is on, convert the pattern from carrier cycles to microseconds before transmitting ***/
                    if (scalePattern == true) {

                        int len = newIRPattern.length;
                        for (int i = 0; i < len; i++) {

                            // Runs only when onCreate set scalePattern; for example, 342 cycles at
                            // 38000 Hz becomes exactly 9000 microseconds.
                            newIRPattern[i] = (int)(newIRPattern[i] * 1e6f / frequency);



                        }
                    }

                    consumerIr.transmit(frequency, newIRPattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error IR transmitting.");
                    Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                /*** Samsung implementation  ***/
                SIR(irCode);


            }

        }

    }
/*** Samsung implementation  ***/
    public void SIR(String irCode) {


        try {
            // getSystemService returns null for a name it does not know; the getClass call then
            // throws into the catch.
            irService = getSystemService("irda");
            irService.getClass();

            // Reflection looks up a public write_irsend(String) on whatever class the service
            // object has. The call below passes it the whole code string, not the parsed pattern.
            samsungIrMethod = irService.getClass().getMethod("write_irsend", String.class);

            samsungIrMethod.invoke(irService, irCode);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();

        }

    }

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
     * Saves the shown remote name under "Gamefav"; commit writes synchronously and its boolean
     * result is not checked.
     */
    public void Addfav(View v) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("Gamefav",savedRemote);
        edit.commit();
    }
}
