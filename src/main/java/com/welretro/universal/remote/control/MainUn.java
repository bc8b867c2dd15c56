/*
 * Runs the app's main menu. Every category button, and the settings menu item, either shows the
 * preloaded interstitial ad or, if none is loaded, starts that category's activity at once.
 * onCreate loads the banner and the first interstitial. Each handler then installs a fresh
 * AdListener whose onAdClosed requests the next interstitial and starts the same activity, so with
 * an ad the user reaches the screen only after closing it. Separate dialogs offer the paid
 * version, the support site and the privacy text, and a saved flag can lock the screen to
 * portrait.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainUn extends AppCompatActivity {
    /**
     * Holds the most recently created instance, set in each onCreate; getContext returns null
     * until the first onCreate has run.
     */
    private static Context mContext;

    /**
     * Banner unit id; onCreate also passes this string to MobileAds.initialize.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    /**
     * Unit id for the single interstitial shared by every navigation handler.
     */
    private static final String AD_UNIT_ID2 = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";
    /**
     * One interstitial object serves all handlers; each onAdClosed reloads it through
     * requestNewInterstitial, so it is reused rather than recreated.
     */
    private InterstitialAd interstitial;
    /**
     * Shared by Pro and Sup: each Yes press overwrites this URI and playStoreIntent just before
     * starting the view.
     */
    Uri playStoreUri;
    private AdView adView;

    Intent playStoreIntent;
    /**
     * Captured as a field so the anonymous dialog listeners, where this means the listener, can
     * still start activities from the activity.
     */
    final Context activityContext=this;
    SharedPreferences preferences;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, which is where the items inflated in
        // onCreateOptionsMenu appear.
        setSupportActionBar(toolbar);

        // Reassigned on every creation, so after a recreation getContext returns the newest
        // instance.
        mContext =this;

        // The "spwremote" file also holds the portrait flag read below.
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        boolean Port= preferences.getBoolean("port1", false);
        // With port1 false or unsaved, no orientation is requested here and the activity keeps its
        // default.
        if (Port){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The ads SDK is initialised before either ad request below is built.
        MobileAds.initialize(getApplicationContext(),AD_UNIT_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The first interstitial is requested here so a later button press can find it loaded;
        // until it loads, buttons open their screens directly.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID2);


        AdRequest adRequest2 = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest2);
    }

    /**
     * Builds a new request on each call; every onAdClosed calls it so the next press can show a
     * fresh ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();


        interstitial.loadAd(adRequest);
    }
    /**
     * Shows the interstitial only when one is loaded and otherwise does nothing; it installs no
     * listener, so closing an ad shown here runs whichever listener the last button press
     * installed, if any.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Shows the ad when loaded, else opens TV at once. The listener is set after show() and
     * replaces any earlier one, so its onAdClosed opens the screen of this press.
     */
    public void TV(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            gototv();
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();

                // The reload is requested first, so the next ad loads while TV is in front.
                gototv();


            }

        });

    }

    /**
     * Plain navigation with no ad; used by TV's not-loaded branch and by its close callback.
     */
    public void gototv(){
        startActivity(new Intent(this, TV.class));
    }


    /**
     * Same ad-or-open flow as TV, ending in the Cable activity.
     */
    public void Cable(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            gotocable();
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();

                gotocable();


            }



        });


    }

    public void gotocable(){
        startActivity(new Intent(this, Cable.class));
    }

    /**
     * Same ad-or-open flow, ending in the AC activity through gotoac on both paths.
     */
    public void AC(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            gotoac();
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();

                gotoac();


            }

        });
    }
    public void gotoac(){
        startActivity(new Intent(this, AC.class));
    }

    /**
     * Same ad-or-open flow, ending in the Audio activity through gotoaudio on both paths.
     */
    public void Audio(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            gotoaudio();
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();

                gotoaudio();


            }

        });
    }

    public void gotoaudio(){
        startActivity(new Intent(this, Audio.class));
    }

    /**
     * Same pattern as TV, for the DVD screen.
     */
    public void DVD(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            gotodvd();
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();

                gotodvd();


            }

        });

    }

    public void gotodvd(){
        startActivity(new Intent(this, DVD.class));
    }

    /**
     * Same flow for DSLR, except the not-loaded branch builds its intent inline while the close
     * callback calls gotodslr; both start the DSLR class.
     */
    public void DSLR(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            Intent intent = new Intent(this, DSLR.class);
            startActivity(intent);
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();

                gotodslr();


            }

        });
    }

    /**
     * Follows the DSLR shape: an inline intent when no ad is loaded, gotoproj after the ad closes,
     * both starting Proj.
     */
    public void Proj(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            Intent intent = new Intent(this, Proj.class);
            startActivity(intent);
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();

                gotoproj();


            }

        });
    }

    /**
     * Follows the DSLR shape for Game, with gotogame in the close callback.
     */
    public void Game(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            Intent intent = new Intent(this, Game.class);
            startActivity(intent);
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when a ad is closed.
                requestNewInterstitial();

                gotogame();
            }
        });
    }

    /**
     * Follows the DSLR shape; both paths start the LED class, the close callback through gotoled.
     */
    public void Led(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            Intent intent2 = new Intent(this, LED.class);
            startActivity(intent2);
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when a ad is closed.
                requestNewInterstitial();

                gotoled();
            }
        });
    }

    /**
     * Follows the DSLR shape for Setup; the settings menu item runs the same flow and also ends in
     * gotosetup.
     */
    public void Setup(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            Intent intent = new Intent(this, Setup.class);
            startActivity(intent);
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when a ad is closed.
                requestNewInterstitial();

                gotosetup();
            }
        });

    }

    /**
     * Follows the DSLR shape for About, with gotoabout in the close callback.
     */
    public void About(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when a ad is closed.
                requestNewInterstitial();

                gotoabout();
            }
        });

    }

    /**
     * Same pattern as TV, for the favourites screen.
     */
    public void Fav(View view){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else{
            gotofav();
        }
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when a ad is closed.
                requestNewInterstitial();

                gotofav();
            }
        });

    }

    /**
     * Shared by Fav's not-loaded branch and its close callback.
     */
    public void gotofav(){
        startActivity(new Intent(this, Fav.class));
    }

    /**
     * Called by the close callbacks of both Setup and the settings menu item.
     */
    public void gotosetup(){
        startActivity(new Intent(this, Setup.class));
    }

    public void gotoabout(){
        startActivity(new Intent(this, About.class));
    }

    public void gotoled(){
        startActivity(new Intent(this, LED.class));
    }

    public void gotogame(){
        startActivity(new Intent(this, Game.class));
    }

    public void gotodslr(){
        startActivity(new Intent(this, DSLR.class));
    }

    public void gotoproj(){
        startActivity(new Intent(this, Proj.class));
    }

    /**
     * Asks before leaving the app: Yes builds a view intent for the store page of the paid
     * version, No only cancels the dialog.
     */
    public void Pro(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Universal Remote Control Pro / No Ads");
        builder.setMessage("Do you want to go to the Play Store to purchase the Pro version without Ads?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                playStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=com.sup.universal.remote.control");
                playStoreIntent = new Intent(Intent.ACTION_VIEW,playStoreUri);
                // If no installed app can handle the view intent, startActivity throws
                // ActivityNotFoundException; it is only logged, so the user sees no message.
                try {
                    activityContext.startActivity(playStoreIntent);
                } catch (ActivityNotFoundException anfe) {
                    Log.e(" www ", "Error connect");
                }

            }
        });

        builder.setNegativeButton("No",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();


            }
        });
        builder.show();
    }

    /**
     * Shows the privacy and terms text in a dialog that back presses and outside taps cannot
     * dismiss because of setCancelable(false). Either button still closes it, since AlertDialog
     * buttons dismiss by default; Yes does nothing else.
     */
    public void Privacy(View view) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);



        alertDialogBuilder.setMessage("Dear User, This free application use the Internet permission for the ad serving and the link buttons to lead to our website , to our email or other services only if you press them."+'\n'+"Your email address will never be shared with any 3rd parties if you send us support email and you will receive only the type of the content for which you requested.We do not keep your data."+'\n'+"Disclaimer of warranties.You use and try the app with your own risk.Your phone or tablet must has IR emitter to work as universal remote control to send IR signals to your device for example TV or A/C or DVD to control them. Regards.")


                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {



                            }
                        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();


                    }
                });


        AlertDialog alertDialog = alertDialogBuilder.create();


        // The title is set on the built dialog before show, so it appears as if set on the
        // builder.
        alertDialog.setTitle("Privacy Policy / Terms of use.");
        alertDialog.show();

    }



    /**
     * Same Yes/No shape as Pro, reusing the shared URI and intent fields to open the support site;
     * a missing handler is again only logged.
     */
    public void Sup(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Support website");
        builder.setMessage("Do you want to go to the support website ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                playStoreUri = Uri.parse("http://www.remote-help.example");
                playStoreIntent = new Intent(Intent.ACTION_VIEW,playStoreUri);
                try {
                    activityContext.startActivity(playStoreIntent);
                } catch (ActivityNotFoundException anfe) {
                    Log.e(" www ", "Error connect");
                }

            }
        });

        builder.setNegativeButton("No",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();


            }
        });
        builder.show();

    }


    /**
     * Static access to the last MainUn instance, an activity and not the application context.
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_un, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item runs the same ad-or-open flow as Setup and returns true to mark the
        // item handled; any other item goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            else{
                Intent intent = new Intent(this, Setup.class);
                startActivity(intent);
            }
            interstitial.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    //Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when a ad is closed.
                    requestNewInterstitial();

                    gotosetup();
                }
            });
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
