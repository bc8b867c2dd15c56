/*
 * Runs an air-conditioner remote screen. onCreate reads the chosen remote name from the
 * "spwremote" preferences, loads that remote's code table as a JSON object, and picks one of four
 * infrared transmit paths from the manufacturer, the API level and preference flags. Button
 * handlers turn a function name such as "Cool Temp 22" into a lookup in that table. sendIRCode
 * then parses the resulting comma-separated string and sends it through the path onCreate
 * prepared. sendIRCode repeats onCreate's branch tests instead of storing the choice, so the two
 * must stay in step.
 */
package com.welretro.universal.remote.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class ACGUI extends AppCompatActivity  {
    private AdView adView;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_ID_1";
    RelativeLayout layout2;
    SharedPreferences preferences;
    /**
     * Code table of the selected remote, keyed by function name with comma-separated code strings
     * as values. It stays null when loading fails, and every lookup then throws inside its
     * caller's catch.
     */
    JSONObject currentRemote=null;
    String savedRemote;
    TextView textMode,textFan,textTemp;
    /**
     * Step counters for the Mode, Fan and Swing buttons. Each press increments one, and the
     * matching branch wraps it back to 0 after its last step: 5 modes, 4 fan speeds, 2 swing
     * positions.
     */
    public int counterMode=0;
    public int counterFan=0;
    /**
     * Starts one below the lowest setting, so the first TempUp press lands on 18. After each
     * press, TempUp and TempDown leave it within 18 to 30.
     */
    public int counterTemp=17;
    public int counterSwing=0;
    public boolean lockM =false;
    /**
     * Static reference set in each onCreate and returned by getContext, so it points at the
     * instance created most recently.
     */
    private static Context mContext;
    // AC and others IR system
    public boolean irEmitterAvailable=false;
    Object irdaService;
    Method writeIrsendMethod;
    ConsumerIrManager   consumerIrManager;
    int currentapiVersion ;
    /**
     * When true, the ConsumerIrManager path multiplies each pattern entry by 1,000,000 / frequency
     * before transmitting. Only onCreate's last branch can set it.
     */
    boolean scalePatternUs = false;
    String androidRelease ;
    //HTC IR system
    ConsumerIrManagerCompat   compatIrManager;
    String manufacturer;
    String defaultRemote;
    //LG IR system
    boolean irBlasterReady  =false;
    /**
     * Read from the "LGIRst" and "LGIRst2" preferences. The first turns the IRBlaster path off for
     * matching devices; the second selects that path on any device and API level.
     */
    boolean lgIrOff  =false;
    boolean lgIrForced  =false;
    private IRBlaster irBlaster;
    /**
     * Receives IRBlaster SDK events. Only IRBlasterReady acts, recording in irBlasterReady that
     * the SDK reported itself ready.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

        @Override
        public void newDeviceId(int id) {

        }

        @Override
        public void IRBlasterReady() {
            Log.d("IR","IRBlaster is really ready");
            irBlasterReady=true;
        }

        @Override
        public void learnIRCompleted(int irData_len) {

        }
    };

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ac_gui);
        layout2 =  findViewById(R.id.layout2);

        preferences= getSharedPreferences("spwremote",
                Context.MODE_PRIVATE);
        // Remote name saved by another screen, with "AC M1" used when none was saved. The same
        // string names the file to load and the key inside it.
        savedRemote = preferences.getString("ACRemote", "AC M1");
        if(preferences.getBoolean("port1", false)){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        lgIrOff=preferences.getBoolean("LGIRst", false);
        lgIrForced=preferences.getBoolean("LGIRst2", false);
        mContext =this;
        // Loaded before the views are looked up. A failure only leaves currentRemote null, so the
        // screen still opens.
        loadCurrentRemote(savedRemote);
        textMode = findViewById(R.id.textView1);
        textFan = findViewById(R.id.textView2);
        textTemp = findViewById(R.id.textView3);
        textMode.setTextColor(Color.RED);
        textMode.setText("A/C OFF");
        //IR AC
        currentapiVersion = Build.VERSION.SDK_INT;

        manufacturer = Build.MANUFACTURER;
        // This condition must match the first branch in sendIRCode. Otherwise sendIRCode would use
        // compatIrManager while it is still null.
        if("HTC".equals(manufacturer)&&Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            try{
                compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                compatIrManager.start();
            }catch(Exception e){
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.",
                        Toast.LENGTH_LONG).show();
            }
        }else if((manufacturer.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT<Build.VERSION_CODES.M&&lgIrOff==false)||lgIrForced==true){

            // The same condition as the LG branch in sendIRCode. That branch calls irBlaster without a
            // null check.
            irBlaster = null;
            if (IRBlaster.isSdkSupported(this)) {
                irBlaster = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (irBlaster==null){
                Log.e("IR", "No IR Blaster in this device");

                Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.",
                        Toast.LENGTH_LONG).show();
                // Returning here also skips the ad setup at the end of onCreate.
                return;
            }

        }else{
            // ConsumerIrManager exists only from KitKat (API 19). Below that, irEmitterAvailable
            // stays false and sendIRCode falls through to the "irda" reflection path.
            if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT)
            {
                consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                // hasIrEmitter is checked so that a device reporting the service but no hardware
                // leaves irEmitterAvailable false, which sends it to the reflection path in
                // sendIRCode.
                irEmitterAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
                if(!irEmitterAvailable){
                    Toast.makeText(getApplicationContext(), "API: "+ String.valueOf(currentapiVersion) +", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website."  ,
                            Toast.LENGTH_SHORT).show();

                }
            }
            androidRelease = Build.VERSION.RELEASE;
            boolean irStEnabled=preferences.getBoolean("IRst", false);
            // Scaling is switched on for releases 4.4.3 and 4.4.4 and for API 21 and above, unless
            // the "IRst" preference is set. Other KitKat releases pass patterns unchanged.
            if (androidRelease.equals("4.4.3")||androidRelease.equals("4.4.4")||currentapiVersion>=Build.VERSION_CODES.LOLLIPOP)
            {
                if(!irStEnabled){
                    scalePatternUs = true;
                }
            }

        }
        // ad
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/APP_ID");
        // The banner comes from the layout and gets one request per creation of the activity.
        final AdView mAdView = findViewById(R.id.adView);

        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Fetches the table for the given remote from the "accodes/" location through Utils and keeps
     * only the nested object named after the remote. Any exception, including a missing key, is
     * printed and leaves currentRemote and the title unchanged.
     */
    private void loadCurrentRemote(String remote) {
        try {
            currentRemote = Utils.getJSONObjectFromFile(remote, "accodes/").getJSONObject(remote);
            setTitle(remote);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Generic handler: the button's tag is both the label shown in red and the function key looked
     * up in currentRemote. A view without a tag throws before the label changes. A key missing
     * from the table throws after the label has changed. In both cases nothing is sent.
     */
    public void onClick(View button) {
        try {
            String buttonLabel = button.getTag().toString();
            textMode.setTextColor(Color.RED);
            textMode.setText(buttonLabel);
            sendIRCode(currentRemote.getString(buttonLabel));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // link for button Power on
    public void PowerOn(View view){
        SendIRFunction("Power On");
        textMode.setTextColor(Color.parseColor("#00ffff"));
        textMode.setText("Power On , Cool ");
        textFan.setText("Fan Auto");
        textTemp.setTextColor(Color.parseColor("#00ffff"));
        textTemp.setText("Temp 24");

    }
    /**
     * Sends "Power Off" and blanks the fan and temperature labels; the counters are again left
     * unchanged.
     */
    public void PowerOff(View view){
        SendIRFunction("Power Off");
        textMode.setTextColor(Color.parseColor("#ff0000"));
        textMode.setText("Power Off");
        textFan.setText(" ");
        textTemp.setTextColor(Color.parseColor("#00ffff"));
        textTemp.setText(" ");

    }
    /**
     * Thin wrappers: each name is a key that must exist in the loaded remote's table, otherwise
     * SendIRFunction sends nothing.
     */
    public void SendIRModeCool(){
        SendIRFunction("Cool");
    }
    public void SendIRModeDry(){
        SendIRFunction("Dry");
    }
    public void SendIRModeHeat(){
        SendIRFunction("Heat");
    }
    public void SendIRModeFan(){
        SendIRFunction("Fan");
    }
    public void SendIRModeAuto(){
        SendIRFunction("Auto");
    }
    /**
     * Shows the toast on every press, then advances counterMode and sends the matching mode.
     * Cycle: 1 Cool, 2 Dry, 3 Fan, 4 Heat, 5 Auto, after which the counter returns to 0, so the
     * sixth press sends Cool again.
     */
    public void Mode(View view){
        Toast toast = Toast.makeText(getApplicationContext(), "Availabe in the Pro paid version", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.show();
        counterMode++;
        if(counterMode==1){
            SendIRModeCool();
            textMode.setTextColor(Color.parseColor("#000000"));
            textMode.setText("Mode Cool");
        }
        if(counterMode==2){
            SendIRModeDry();
            textMode.setTextColor(Color.parseColor("#000000"));
            textMode.setText("Mode Dry");

        }
        if(counterMode==3){
            SendIRModeFan();
            textMode.setTextColor(Color.WHITE);
            textMode.setText("Mode Fan");
        }
        if(counterMode==4){
            SendIRModeHeat();
            textMode.setTextColor(Color.RED);
            textMode.setText("Mode Heat");
        }
        if(counterMode==5){
            SendIRModeAuto();
            textMode.setTextColor(Color.WHITE);
            textMode.setText("Mode Auto");
            counterMode=0;
        }
    }

    /**
     * Same cycle pattern with four steps (low, medium, high, auto), resetting to 0 on auto. Every
     * press also sets the temperature label to "Temp 24" without changing counterTemp or sending a
     * temperature code.
     */
    public void Fan(View view){
        Toast toast = Toast.makeText(getApplicationContext(), "Availabe in the Pro paid version", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.show();
        textTemp.setText("Temp 24");
        counterFan++;
        if(counterFan==1){
            SendIRFanLow();
            textFan.setText("Fan low");
        }
        if(counterFan==2){
            SendIRFanMedium();
            textFan.setText("Fan medium");
        }
        if(counterFan==3){
            SendIRFanHigh();
            textFan.setText("Fan high");
        }
        if(counterFan==4){
            SendIRFanAuto();
            textFan.setText("Fan auto");
            counterFan=0;
        }
    }

    public void SendIRFanLow(){
        SendIRFunction("Fan Low");
    }
    public void SendIRFanMedium(){
        SendIRFunction("Fan Medium");
    }
    public void SendIRFanHigh(){
        SendIRFunction("Fan High");
    }
    public void SendIRFanAuto(){
        SendIRFunction("Fan Auto");
    }

    /**
     * Increments counterTemp and sends the cooling code for the new value, colouring the label by
     * range: 18–24 black, 25–27 white, 28–30 red. Example: from the initial 17 a press gives 18
     * and sends "Cool Temp 18". At 30 a press gives 31, no branch matches so nothing is sent, and
     * the counter is set back to 30.
     */
    public void TempUp(View view){
        Toast toast = Toast.makeText(getApplicationContext(), "Availabe in the Pro paid version", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.show();
        textFan.setText("Fan auto");
        counterTemp++;
        if(counterTemp==18){
            SendIRFunction("Cool Temp 18");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 18");
        }
        if(counterTemp==19){
            SendIRFunction("Cool Temp 19");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 19");
        }
        if(counterTemp==20){
            SendIRFunction("Cool Temp 20");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 20");
        }
        if(counterTemp==21){
            SendIRFunction("Cool Temp 21");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 21");
        }
        if(counterTemp==22){
            SendIRFunction("Cool Temp 22");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 22");
        }
        if(counterTemp==23){
            SendIRFunction("Cool Temp 23");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 23");
        }
        if(counterTemp==24){
            SendIRFunction("Cool Temp 24");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 24");
        }
        if(counterTemp==25){
            SendIRFunction("Cool Temp 25");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("Temp 25");
        }
        if(counterTemp==26){
            SendIRFunction("Cool Temp 26");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("Temp 26");
        }
        if(counterTemp==27){
            SendIRFunction("Cool Temp 27");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("Temp 27");
        }
        if(counterTemp==28){
            SendIRFunction("Cool Temp 28");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("Temp 28");
        }
        if(counterTemp==29){
            SendIRFunction("Cool Temp 29");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("Temp 29");
        }
        if(counterTemp==30){
            SendIRFunction("Cool Temp 30");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("Temp 30");
        }
        if(counterTemp>=31){counterTemp=30;}

    }
    /**
     * Mirror of TempUp, except that the lower clamp runs before the sends. From 18 a press gives
     * 17, which is raised to 18, and "Cool Temp 18" is sent again. From the initial 17 the first
     * press also lands on 18.
     */
    public void TempDown(View view){
        Toast toast = Toast.makeText(getApplicationContext(), "Availabe in the Pro paid version", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.show();
        textFan.setText("Fan auto");
        counterTemp--;
        if(counterTemp<=17){counterTemp=18;}
        if(counterTemp==18){
            SendIRFunction("Cool Temp 18");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 18");
        }
        if(counterTemp==19){
            SendIRFunction("Cool Temp 19");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 19");
        }
        if(counterTemp==20){
            SendIRFunction("Cool Temp 20");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 20");
        }
        if(counterTemp==21){
            SendIRFunction("Cool Temp 21");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 21");
        }
        if(counterTemp==22){
            SendIRFunction("Cool Temp 22");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 22");
        }
        if(counterTemp==23){
            SendIRFunction("Cool Temp 23");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 23");
        }
        if(counterTemp==24){
            SendIRFunction("Cool Temp 24");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("Temp 24");
        }
        if(counterTemp==25){
            SendIRFunction("Cool Temp 25");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("Temp 25");
        }
        if(counterTemp==26){
            SendIRFunction("Cool Temp 26");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("Temp 26");
        }
        if(counterTemp==27){
            SendIRFunction("Cool Temp 27");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("Temp 27");
        }
        if(counterTemp==28){
            SendIRFunction("Cool Temp 28");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("Temp 28");
        }
        if(counterTemp==29){
            SendIRFunction("Cool Temp 29");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("Temp 29");
        }
        if(counterTemp==30){
            SendIRFunction("Cool Temp 30");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("Temp 30");
        }
    }
    /**
     * Alternates between "Swing 1" and "Swing 2", resetting the counter after the second; no label
     * is updated.
     */
    public void Swing(View view){
        Toast toast = Toast.makeText(getApplicationContext(), "Availabe in the Pro paid version", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.show();
        counterSwing++;
        if(counterSwing==1){
            SendIRFunction("Swing 1");
        }
        if(counterSwing==2){
            SendIRFunction("Swing 2");
            counterSwing=0;
        }
    }

    // ac function
    public void SendIRFunction(String Function){
        try {
            sendIRCode(currentRemote.getString(Function));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Expects a comma-separated string whose first entry is the carrier frequency in hertz and
     * whose remaining entries are pattern values. The first three branches parse it themselves;
     * the last passes it unparsed through reflection. Any parse or transmit error is caught,
     * logged and shown as a toast.
     */
    public void sendIRCode(String CodeFreqAndPattern) {
        // The optional 40 ms vibration, controlled by the "vib" preference, runs before any
        // branch, so it happens even when sending fails.
        if(preferences.getBoolean("vib",false)){
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(40);
        }
        if("HTC".equals(manufacturer)&&Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            try {
                String[] stringArray =
                        CodeFreqAndPattern.split(",");
                int freq = Integer.parseInt(stringArray[0]);
                // A string holding only a frequency yields an empty pattern. An empty or
                // non-numeric entry throws NumberFormatException, which is caught below.
                int[] pattern = new int[stringArray.length - 1];
                for (int i = 0; i < stringArray.length - 1; i++) {
                    pattern[i] = Integer.parseInt(stringArray[i + 1]);

                }
                compatIrManager.transmit(freq, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?",
                        Toast.LENGTH_SHORT).show();
            }
        }else if((manufacturer.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT<Build.VERSION_CODES.M&&lgIrOff==false)||lgIrForced==true){
            try {
                String[] stringArray =
                        CodeFreqAndPattern.split(",");
                int frequency = Integer.parseInt(stringArray[0]);
                int pattern[] = new int[stringArray.length - 1];
                for (int i = 0; i < stringArray.length - 1; i++) {
                    pattern[i] = Integer.parseInt(stringArray[i + 1]);
                }
                // Treats each value as a count of carrier periods and converts it to microseconds:
                // value × 1,000,000 / frequency. Example: 20 at 38000 Hz gives 20 × 1000000 /
                // 38000 ≈ 526.3, truncated to 526.
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = (int) (pattern[i] * 1000000f / frequency);
                }
                irBlaster.sendIRPattern(frequency, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error LG IR transmitting...",
                        Toast.LENGTH_SHORT).show();
            }

        }else if(currentapiVersion>=Build.VERSION_CODES.KITKAT&&irEmitterAvailable){
            try {
                String[] stringArray =
                        CodeFreqAndPattern.split(",");
                int frequency = Integer.parseInt(stringArray[0]);
                int pattern[] = new int[stringArray.length - 1];
                for (int i = 0; i < stringArray.length - 1; i++) {
                    pattern[i] = Integer.parseInt(stringArray[i + 1]);
                }
                // Same conversion as the IRBlaster branch, applied only when onCreate set
                // scalePatternUs; otherwise values are sent as given.
                if(scalePatternUs){
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = (int) (pattern[i] * 1000000f / frequency);
                    }
                }

                consumerIrManager.transmit(frequency, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error transmitting.");
                Toast.makeText(getApplicationContext(), "Error IR transmitting.",
                        Toast.LENGTH_LONG).show();
            }

        }else{
            try {
                // Looks up a system service named "irda" and calls its write_irsend(String) method
                // by reflection with the raw code string. If the service is absent,
                // getSystemService returns null and the getClass call throws, which lands in the
                // catch and shows the toast.
                irdaService = this
                        .getSystemService("irda");
                irdaService.getClass();
                writeIrsendMethod = irdaService.getClass().getMethod("write_irsend",
                        new Class[] { String.class });
                writeIrsendMethod.invoke(irdaService, CodeFreqAndPattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Samsung IR ", "Error IR transmitting...");
                Toast.makeText(getApplicationContext(),
                        "Error transmitting IR signal... Your phone or tablet has IR ?",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Stores the currently selected remote name as the favourite under "ACfav". commit writes
     * synchronously before returning.
     */
    public void Addfav(View view){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ACfav", savedRemote);
        editor.commit();
    }
    /**
     * Returns the instance set by the most recent onCreate, or null if none has run.
     */
    public static Context getContext() {
        return mContext;
    }

}
