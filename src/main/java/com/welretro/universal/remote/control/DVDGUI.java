/*
 * Shows a DVD remote whose buttons send infrared codes. onCreate loads the remote named in the
 * "DVDRemote" preference from a JSON file under dvdcodes/. It then picks one transmit path from
 * Build.MANUFACTURER and the API level: ConsumerIrManagerCompat, the IRBlaster SDK, the platform
 * ConsumerIrManager, or the "irda" system service reached by reflection. A button tap goes through
 * onClick, which looks up the view's tag in the loaded remote and passes the code string to
 * SendIR. SendIR repeats the branch tests from onCreate, so it depends on the manager that
 * onCreate set up, and Addfav saves the loaded remote's name as the DVD favorite that Fav reads.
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

public class DVDGUI extends AppCompatActivity {

    /**
     * Looked up again by SIR on every call, from the "irda" system service through reflection;
     * only the fallback path uses it.
     */
    Method irdaWriteMethod;
    Object irdaService;
    private AdView adView;
    RelativeLayout layout1;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    SharedPreferences preferences;
    /**
     * Static handle to the most recently created instance, returned by getContext.
     */
    private static Context mContext;
    ConsumerIrManager consumerIrManager;
    ConsumerIrManagerCompat compatIrManager;
    String manufacturer;
    String androidVersion;
    int apiVersion;
    public boolean irEmitterAvailable = false;
    /**
     * Set in onCreate when SendIR must turn carrier-cycle counts into microseconds before calling
     * ConsumerIrManager.transmit.
     */
    boolean needsTimingScale = false;
    int count = 0;
    String defaultRemote, savedRemote;

    /**
     * Maps button tags to IR code strings; it stays null if loadCurrentRemote fails, and onClick
     * then sends nothing.
     */
    JSONObject currentRemote=null;
    String scanRemote1="TV 00";
    private IRBlaster irBlaster;
    boolean irBlasterReady = false;
    boolean lgIrOff = false;

    /**
     * The SDK reports readiness asynchronously through this callback; of its three methods, only
     * IRBlasterReady does any work, setting irBlasterReady.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void newDeviceId( int deviceId )
        {

        }
        @Override
        public void IRBlasterReady()
        {
            Log.d("IR", "IRBlaster is really ready");
            irBlasterReady = true;
        }
        @Override
        public void learnIRCompleted( int requestId)
        {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tv_gui);

        layout1 = findViewById(R.id.layout1);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        layout1.addView(adView);
        // The layout params are read after addView because the RelativeLayout parent assigns them
        // when the view is added; before that, getLayoutParams returns null.
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams)adView.getLayoutParams();
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(adParams);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // Fav.Dev5 writes this key; the default name applies only when the key is absent.
        savedRemote = preferences.getString("DVDRemote", "Motorola box1");
        // The orientation is locked only when the "port1" setting is on; otherwise the system
        // decides.
        if( preferences.getBoolean("port1",false) )setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext=this;

        // Must run before any button tap, since onClick reads currentRemote.
        loadCurrentRemote(savedRemote);
        androidVersion = Build.VERSION.RELEASE;
        apiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

        // When "LGIRst" is true, the IRBlaster branch is skipped both here and in SendIR, so those
        // devices use the ConsumerIrManager path instead.
        lgIrOff = preferences.getBoolean("LGIRst",false);
        // Create the consumer infrared manager
        if ( "HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            // Taken only for the first manufacturer match below API 23; it starts the compat
            // manager that SendIR uses under the same test.
            try {
                compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                compatIrManager.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else if( manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !lgIrOff)
        {
            irBlaster = null;
            // getIRBlaster is tried only when the SDK reports support; either failure leaves
            // irBlaster null.
            if( IRBlaster.isSdkSupported(this) )
            {
                irBlaster = IRBlaster.getIRBlaster( this, mIrBlasterReadyCallback );
            }
            if( irBlaster == null  )
            {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
                return;
            }

        }else {
            if (apiVersion >= Build.VERSION_CODES.KITKAT) {
                consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                // hasIrEmitter is asked only when the service exists, so a null manager counts as
                // having no emitter.
                irEmitterAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
                if (!irEmitterAvailable)
                    Toast.makeText(getApplicationContext(), "API: " + String.valueOf(apiVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
            }

            boolean irStatus = preferences.getBoolean("IRst", false);
            // Scaling is turned on for releases 4.4.3 and 4.4.4 and for API 21 or later, unless
            // the "IRst" setting is true. For example, release 4.4.2 on API 19 keeps raw cycle
            // counts.
            if ((androidVersion.equals("4.4.3") || androidVersion.equals("4.4.4") || apiVersion >= Build.VERSION_CODES.LOLLIPOP) && !irStatus) {
                needsTimingScale = true;
            }
        }



    }

    /**
     * Reads the JSON for remoteName through Utils and keeps the object stored under that same
     * name. On any exception, currentRemote and the title stay unchanged and only the stack trace
     * is printed.
     */
    private void loadCurrentRemote(String remoteName) {
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        try
        {
            JSONObject jsonObj = Utils.getJSONObjectFromFile(remoteName, "dvdcodes/");

            currentRemote = jsonObj.getJSONObject(remoteName);
            setTitle(remoteName);

        }catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Button handler: the view's tag is the key into currentRemote. A missing tag, a missing key
     * or a null remote throws and is only printed, and so are number-parsing errors raised inside
     * SendIR.
     */
    public void onClick(View v) {

        try {
            String tag = v.getTag().toString();
            String IRCmd = currentRemote.getString(tag);
            SendIR(IRCmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void SendIR(String cmdStr)
    {

        // Vibration happens before the null check, so a null command still gives feedback.
        if( preferences.getBoolean("vib",false) ) {
            Vibrator vib = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(40);
        }

        if (cmdStr == null) return;

        int freq;
        int[] pattern;
        String[] irstringtemp;
        // A string starting with "0000 " is treated as Pronto hex and rewritten into the comma
        // form parsed below; the rewritten string is also what SIR receives.
        if (cmdStr.startsWith("0000 ")) {
            cmdStr = Utils.convertProntoHexStringToIntString (cmdStr);
        }

        // In the comma form, the first field is the carrier frequency in Hz and the rest is the
        // on/off pattern. For "38000,342,171,21", freq is 38000 and pattern is [342, 171, 21]. A
        // non-numeric field throws NumberFormatException out of SendIR.
        irstringtemp = cmdStr.split(",");

        freq = Integer.parseInt(irstringtemp[0]);
        pattern = new int[irstringtemp.length - 1];
        for (int i = 0; i < irstringtemp.length - 1; i++) {
            pattern[i] = Integer.parseInt(irstringtemp[i + 1 ]);
        }

        // Uses the same branch tests as onCreate, so each path finds the manager that onCreate
        // prepared for it.
        if ( "HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){

            try {
                compatIrManager.transmit(freq, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
            }

        } else if( manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !lgIrOff )
        {
			try{
                // convert carrier cycle counts to microseconds
                for (int i = 0; i < pattern.length; i++) {
                    // Converts cycles to microseconds: 342 cycles at 38000 Hz gives 342 * 1e6 /
                    // 38000 = 9000, and 21 gives 552.6, which is truncated to 552.
                    pattern[i] = (int) (pattern[i] * 1e6f / freq);
                }
				irBlaster.sendIRPattern(freq, pattern);
			} catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();
            }

        } else if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            try {
                // Applied only when onCreate set needsTimingScale; otherwise the pattern is passed
                // on as parsed.
                if( needsTimingScale )
                {
                    // convert carrier cycle counts to microseconds
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = (int) (pattern[i] * 1e6f / freq);
                    }
                }
                consumerIrManager.transmit(freq, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error IR transmitting.");
                Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Reached below API 19 outside the vendor branches; the full comma string goes to SIR,
            // not the parsed frequency and array.
            SIR( cmdStr );
        }
    }

    // Fallback for devices exposing the legacy "irda" system service
    public void SIR( String cmdStr )
    {
        // write_irsend(String) is looked up by reflection on every call. If the service is absent,
        // getClass on null throws and is caught like any other failure.
        try {
            irdaService = getSystemService("irda");
            irdaWriteMethod = irdaService.getClass().getMethod("write_irsend",String.class);
            irdaWriteMethod.invoke(irdaService, cmdStr);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns null until an instance has run onCreate.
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
     * Saves the name read in onCreate as the DVD favorite; commit writes synchronously, so Fav
     * sees the value as soon as it opens.
     */
    public void Addfav(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("DVDfav", savedRemote);

        myEditor.commit();


    }



}
