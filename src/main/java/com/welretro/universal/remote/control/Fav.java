/*
 * Lists one saved favorite remote per device category and opens it. onCreate caches the nine
 * "...fav" strings from the shared "spwremote" preferences. Each DevN handler copies its cached
 * favorite into the matching "...Remote" key and, if the value is not empty, starts that
 * category's remote screen, which reads that key when it is created. Reset asks for confirmation
 * and then blanks all nine favorites, both in the cached fields and in preferences. The remaining
 * handlers open other screens or external web pages.
 */
package com.welretro.universal.remote.control;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Fav extends AppCompatActivity {
    SharedPreferences preferences;
    Intent launchIntent;
    Uri uri;
    /**
     * Cached copies of the favorites, read once in onCreate and changed afterwards only by Reset;
     * the DevN handlers use these copies rather than fresh preference reads.
     */
    String favtv1, favac1, favcable1, favaudio1, favdvd1, favdslr1,favproj1,favgame1, favled1;
    /**
     * Instance reference that Pro and Sup use to start the VIEW intent.
     */
    final Context context = this;

    private AdView adView;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    @Override

    protected void onCreate ( final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);

        RelativeLayout layout1;
        layout1 = findViewById(R.id.layoutfav1);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        layout1.addView(adView);
        // The params exist only after addView, which is why this step comes after it.
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams)adView.getLayoutParams();
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(adParams);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        if( preferences.getBoolean("port1",false) )setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // An empty string means no favorite has been saved for that category, and each DevN
        // handler treats it that way.
        favtv1= preferences.getString("TVfav", "");
        favcable1= preferences.getString("Cablefav", "");
        favac1= preferences.getString("ACfav", "");
        favaudio1= preferences.getString("Audiofav", "");
        favdvd1= preferences.getString("DVDfav", "");
        favdslr1= preferences.getString("DSLRfav", "");
        favproj1= preferences.getString("Projfav", "");
        favgame1= preferences.getString("Gamefav", "");
        favled1= preferences.getString("LEDfav", "");
    }




    public void Reset(View v) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("RESET FAVORITES");

        alert.setMessage("Are you sure you want to reset , delete your favorites devices?");

        // Only YES clears anything. The fields are blanked as well, so DevN taps on this same
        // screen see no favorites without a reload.
        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                favtv1 = "";
                favcable1 = "";
                favac1 = "";
                favaudio1 = "";
                favdvd1 = "";
                favdslr1 = "";
                favproj1 = "";
                favgame1 = "";
                favled1 = "";

                SharedPreferences.Editor myEditor = preferences.edit();

                myEditor.putString("TVfav", favtv1);

                myEditor.putString("Cablefav", favcable1);

                myEditor.putString("ACfav", favac1);

                myEditor.putString("Audiofav", favaudio1);

                myEditor.putString("DVDfav", favdvd1);

                myEditor.putString("DSLRfav", favdslr1);

                myEditor.putString("Projfav", favproj1);

                myEditor.putString("Gamefav", favgame1);

                myEditor.putString("LEDfav", favled1);

                // All nine keys go into one commit, so they are cleared together.
                myEditor.commit();


            }
        });

        alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.show();


    }




    /**
     * TV slot: the favorite is copied to "TVRemote" before the empty check. With no favorite, the
     * key is set to an empty string and a toast is shown instead of opening TVGUI.
     */
    public void Dev1(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("TVRemote", favtv1);

        myEditor.commit();
        if (!"".equals(favtv1)) {
            startActivity(new Intent(this, TVGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            // The toast is anchored at the top centre, with a 150-pixel offset down from the edge.
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }

    }

    /**
     * Follows the same pattern as Dev1 for the cable slot, from "Cablefav" to "CableRemote" and
     * CableGUI.
     */
    public void Dev2(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("CableRemote", favcable1);

        myEditor.commit();
        if (!"".equals(favcable1)) {
            startActivity(new Intent(this, CableGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }

    /**
     * Follows the same pattern for the AC slot, opening ACGUI.
     */
    public void Dev3(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("ACRemote", favac1);

        myEditor.commit();
        if(!"".equals(favac1)) {
            startActivity(new Intent(this, ACGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }

    /**
     * Follows the same pattern for the audio slot, opening AudioGUI.
     */
    public void Dev4(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("AudioRemote", favaudio1);

        myEditor.commit();
        if(!"".equals(favaudio1)) {
            startActivity(new Intent(this, AudioGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }

    /**
     * Writes "DVDRemote", which DVDGUI.onCreate reads to choose the JSON code set it loads.
     */
    public void Dev5(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("DVDRemote", favdvd1);

        myEditor.commit();
        if(!"".equals(favdvd1)) {
            startActivity(new Intent(this, DVDGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }

    /**
     * Follows the same pattern for the DSLR slot, opening DSLRGUI.
     */
    public void Dev6(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("DSLRRemote", favdslr1);

        myEditor.commit();
        if(!"".equals(favdslr1)) {
            startActivity(new Intent(this, DSLRGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }

    /**
     * Follows the same pattern for the projector slot, opening ProjGUI.
     */
    public void Dev7(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("ProjRemote", favproj1);

        myEditor.commit();
        if(!"".equals(favproj1)) {
            startActivity(new Intent(this, ProjGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }

    /**
     * Game slot: it writes the same "GameRemote" key that the Game screen's lists write, so both
     * routes hand GameGUI its remote in the same way.
     */
    public void Dev7b(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("GameRemote", favgame1);

        myEditor.commit();
        if(!"".equals(favgame1)) {
            startActivity(new Intent(this, GameGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }

    /**
     * Follows the same pattern for the LED slot, opening LEDGUI.
     */
    public void Dev8(View v) {

        SharedPreferences.Editor myEditor = preferences.edit();

        myEditor.putString("LEDRemote", favled1);

        myEditor.commit();
        if(!"".equals(favled1)) {
            startActivity(new Intent(this, LEDGUI.class));
        } else {
            Toast spw = Toast.makeText(getApplicationContext(), "You do not added favorite device yet.In the free version you can add only one device from every category.", Toast.LENGTH_LONG);
            spw.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,150);
            spw.show();
        }
    }





    /**
     * Opens the MyTV screen directly, without writing any preference.
     */
    public void MyTV(View v) {
        startActivity(new Intent(this, MyTV.class));
    }


    /**
     * Opens MyACed directly, without writing any preference.
     */
    public void MyAC(View v) {
        startActivity(new Intent(this, MyACed.class));
    }




    public void Pro(View v) {
        uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
        launchIntent = new Intent(Intent.ACTION_VIEW,uri);
        // If no app can handle the VIEW intent, the exception is only logged and the user sees
        // nothing.
        try { context.startActivity(launchIntent); } catch (ActivityNotFoundException ex) {
            Log.e(" www ", "Error connect");
        }
    }

    public void Sup(View v) {
        // Handled the same way as Pro: a failed launch is only logged.
        uri = Uri.parse("http://www.support.example");
        launchIntent = new Intent(Intent.ACTION_VIEW,uri);
        try { context.startActivity(launchIntent); } catch (ActivityNotFoundException ex) {
            Log.e(" www ", "Error connect");
        }


    }



}
