/*
 * Edits, stores and transmits two infrared codes, kept as comma-separated integer strings under
 * IRACOn and IRACOff in the "acremote" preferences. onCreate fills the edit fields and picks a
 * transmit path from the manufacturer, the Android version and two saved flags, preparing only
 * that path's object. SendIR repeats the same tests so it uses the object onCreate prepared, with
 * a reflective "irda" call as the last resort. The power buttons re-read the stored code on each
 * press, and Save writes the fields back unchecked.
 */
package com.welretro.universal.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

public class MyACed extends AppCompatActivity {

    /**
     * Loaded in onCreate to fill the edit fields, then overwritten by each power button just
     * before sending.
     */
    public String  IR_code1;
    public String  IR_code2;

    EditText edittxt1,edittxt2;
    SharedPreferences preferences;
    /**
     * Read from the shared "spwremote" file; when true, the LG branch is skipped in both onCreate
     * and SendIR, so such devices fall through to the last branch.
     */
    boolean lgIrOff;
    ConsumerIrManagerCompat compatIrManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myac_ed);

        preferences = getSharedPreferences("acremote", MODE_PRIVATE);
        // Each field gets the stored code or, when none was saved, the built-in default.
        IR_code1 = preferences.getString("IRACOn", "38000,173,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,207,173,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,5200");
        IR_code2 = preferences.getString("IRACOff", "38000,173,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,60,22,60,22,60,22,60,22,206,174,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,60,22,60,22,60,22,60,22,4200");

        // Keeps the keyboard hidden when the screen opens, even though it starts with editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        edittxt1=findViewById(R.id.editText1);edittxt1.setText(IR_code1);
        edittxt2=findViewById(R.id.editText7);edittxt2.setText(IR_code2);


        setTitle("My Remote Control A/C Setup");


        // SendIR must pick the same branch as the checks below, because compatIrManager, irBlaster
        // and consumerIrManager are each set only in their own branch.
        apiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer= android.os.Build.MANUFACTURER;
        lgIrOff = getSharedPreferences("spwremote", MODE_PRIVATE).getBoolean("LGIRst",false);


        // HTC below Android M uses the compat wrapper. If createInstance throws, compatIrManager stays null,
        // and SendIR's catch reports the transmit failure.
        if ("HTC".equals(manufacturer)&&android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {

            try{
                compatIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                compatIrManager.start();
            }catch(Exception e){

                Log.e("IR","Error HTC IR API 19.");
                Toast t=Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster ?\nVisit the website www.tv-help.example about this application.", Toast.LENGTH_LONG);
                t.show();

            }

        } else if (manufacturer.equalsIgnoreCase("LGE") && android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.M && !lgIrOff) {  //LGE  only

            irBlaster = null;
            // getIRBlaster is tried only when isSdkSupported reports the LG SDK; the callback
            // passed in is how the SDK later reports readiness.
            if (IRBlaster.isSdkSupported(this)) {
                irBlaster = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }

            // If no SDK blaster is found, irBlaster stays null. A later send then throws inside SendIR's
            // LG try and shows the LG error toast.
            if (irBlaster == null) {
                Log.e("IR","No IR Blaster in this device");
                return;
            }





        }else {

            // Below KitKat, consumerIrManager stays null and irEmitterAvailable stays false, so
            // SendIR takes the irda fallback.
            if (apiVersion>= Build.VERSION_CODES.KITKAT) {
                consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                // A null service counts as no emitter, and the short-circuit keeps hasIrEmitter
                // from being called on null.
                irEmitterAvailable = consumerIrManager != null && consumerIrManager.hasIrEmitter();
            }


            osRelease=android.os.Build.VERSION.RELEASE;
            boolean IRst = getSharedPreferences("spwremote", MODE_PRIVATE).getBoolean("IRst",false);

            // Example: on API 21 with IRst unset, scaleToMicros becomes true; with IRst saved as
            // true it stays false and patterns are sent as parsed. Release strings are compared
            // exactly, so only "4.4.3" and "4.4.4" qualify below Lollipop.
            if ((osRelease.equals("4.4.3")||osRelease.equals("4.4.4") || apiVersion>=Build.VERSION_CODES.LOLLIPOP) && !IRst ){  //5.0
                scaleToMicros=true;
            }
        }


    }



    /**
     * Holds the service looked up by name in SendIR's fallback; replaced on each use.
     */
    Object irService;
    public void SendIRpower(View v){
        // Re-read on every press, so a code saved with Save is sent without reopening the screen.
        IR_code1 = preferences.getString("IRACOn", "38000,173,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,207,173,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,60,22,60,22,5000");
        SendIR(IR_code1);
    }



    public void SendIRpowerOff(View v){
        // Same re-read for the off code.
        IR_code2 = preferences.getString("IRACOff","38000,173,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,60,22,60,22,60,22,60,22,206,174,173,22,60,22,21,22,60,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,21,22,60,22,21,22,60,22,60,22,60,22,60,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,60,22,21,22,21,22,60,22,60,22,60,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,21,22,60,22,60,22,60,22,60,22,60,22,5000");
        SendIR(IR_code2);
    }


    public void SendIR(String message){

        int frequency ;
        String[] numbers;
        int patternLen;
        int[] pattern;

        // Parse the input string into individual pulse lengths
        numbers = message.split(",");
        // Field 0 is the carrier frequency in Hz; fields 1..n form the pattern. An empty or
        // non-numeric field shows an error toast, and nothing is sent.
        try{
            // Example: "40000,20,60" gives frequency 40000 and pattern {20, 60}. A trailing comma
            // adds nothing because split drops trailing empty strings, and a field beyond int
            // range throws NumberFormatException like a non-number.
            frequency = Integer.parseInt(numbers[0]);
            // A code holding only the frequency yields an empty pattern, which still reaches the
            // transmit call.
            patternLen =numbers.length-1;
            pattern = new int[patternLen];
            for (int i=0; i<numbers.length-1; i++) {
                pattern[i] = Integer.parseInt(numbers[i+1]);
            }
        }catch(NumberFormatException e){
            Toast t=Toast.makeText(getApplicationContext(), "Error: the code must be numbers separated by commas.", Toast.LENGTH_SHORT);
            t.show();
            return;
        }





        // Reads Build.MANUFACTURER directly, the same value onCreate stored in manufacturer, so
        // this branch matches the one that set compatIrManager.
        if ("HTC".equals(android.os.Build.MANUFACTURER)&&android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {


            try{
                // Transmit the pattern using the built-in IR transmitter
                compatIrManager.transmit(frequency, pattern);
            }catch(Exception e){
                e.printStackTrace();
                Log.e(" IR ","Error HTC IR transmitting.");
                Toast t=Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT);
                t.show();

            }



        } else if (manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.M && !lgIrOff) {  //LGE



            try{
                // Entries are converted in place as value × 1,000,000 ÷ frequency in float
                // arithmetic, truncated by the cast. Example: frequency 40000 and entry 20 give
                // 20,000,000 ÷ 40000 = 500. A frequency of 0 throws nothing here, because float
                // division gives infinity and the cast turns a positive entry into
                // Integer.MAX_VALUE.
                for (int i = 0; i < patternLen; i++) {
                    pattern[i] =(int)(1000000.0f * pattern[i] / (frequency));
                }

                // A null irBlaster throws here, and the catch shows the LG error toast.
                irBlaster.sendIRPattern(frequency,pattern);
            }catch(Exception e){
                e.printStackTrace();
                Log.e(" IR ","Error LGE IR transmitting.");
                Toast t=Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G2,G3,G4 support.", Toast.LENGTH_SHORT);
                t.show();


            }


        }else{

            // Needs both the KitKat service and a reported emitter; otherwise control drops to the
            // irda fallback.
            if (apiVersion>= Build.VERSION_CODES.KITKAT && irEmitterAvailable) {

                try{
                    // ConsumerIrManager.transmit takes durations in microseconds; when
                    // scaleToMicros is set, entries are converted with the same formula as the LG
                    // branch, otherwise they are sent as parsed.
                    if (scaleToMicros) {
                        for (int i = 0; i < patternLen; i++) {
                            pattern[i] = (int)(1000000.0f * pattern[i] / (frequency));
                        }
                    }


                    consumerIrManager.transmit(frequency, pattern);
                }catch(Exception e){
                    e.printStackTrace();
                    Log.e(" IR ","Error transmitting.");
                    Toast t=Toast.makeText(getApplicationContext(), "Error transmitting.", Toast.LENGTH_SHORT);
                    t.show();

                }

            }else{

                try{
                    irService = getSystemService("irda");
                    // getSystemService returns null for a name no service answers to; this call
                    // then throws NullPointerException, which the catch turns into the long toast.
                    irService.getClass();
                    // Looks up write_irsend(String) by reflection and passes the original
                    // comma-separated text rather than the parsed pattern, so no scaling applies
                    // on this path.
                    irService.getClass().getMethod("write_irsend", String.class)
                            .invoke(irService, message);
                }catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Sam IR ", "Error transmitting...");
                    Toast t=Toast.makeText(getApplicationContext(), "Error IR transmitting...Do you have phone or tablet with IR blaster?Visit the support website.", Toast.LENGTH_LONG);
                    t.show();
                }


            }



        }


    }



    /**
     * Stores the fields as typed, with no validation, so a malformed code is refused only when
     * SendIR parses it. commit writes synchronously.
     */
    public void Save(View v){
        SharedPreferences.Editor editor = preferences.edit();


        String  ACOn=edittxt1.getText().toString();
        String  ACOff=edittxt2.getText().toString();


        // These are the keys onCreate and the power buttons read, so the next press sends the
        // edited text.
        editor.putString("IRACOn", ACOn);
        editor.putString("IRACOff", ACOff);

        editor.commit();
    }

    int apiVersion ;
    String osRelease,manufacturer;
    /**
     * Stays false below KitKat and outside the ConsumerIrManager branch of onCreate, which routes
     * SendIR to the irda fallback.
     */
    public boolean irEmitterAvailable = false;
    /**
     * Decided once in onCreate; SendIR reads it only in the ConsumerIrManager branch.
     */
    boolean scaleToMicros=false;

    private IRBlaster irBlaster;

    ConsumerIrManager consumerIrManager;
    /**
     * Set only by IRBlasterReady in the callback below.
     */
    boolean irBlasterReady=false;


    /**
     * Called by the LG SDK. IRBlasterReady sets irBlasterReady once the blaster can be used.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        // learnIRCompleted and newDeviceId do nothing here; only IRBlasterReady changes state.
        public void learnIRCompleted(int status) {
        }

        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            irBlasterReady = true;
        }

        public void newDeviceId(int deviceId) {
        }
    };
}
