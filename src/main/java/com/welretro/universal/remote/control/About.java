/*
 * Fills the about text with the app name from resources, a line break, and the build's version
 * name from BuildConfig.
 */
package com.welretro.universal.remote.control;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the app's name and version. */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setTitle(R.string.about);
        TextView text = findViewById(R.id.abouttext);
        text.setText(getString(R.string.app_name) + "\nVersion " + BuildConfig.VERSION_NAME);
    }
}
