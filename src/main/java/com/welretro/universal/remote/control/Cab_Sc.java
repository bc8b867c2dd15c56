/*
 * Reuses TV_Sc's whole scan by setting its four fields first, because super.onCreate already reads
 * prefix for the title.
 */
package com.welretro.universal.remote.control;

import android.os.Bundle;

/** Cable code scan: TV_Sc's steps, through "countb" and CableGUI's "CableSat NN" remotes. */
public class Cab_Sc extends TV_Sc {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        countKey = "countb";
        prefix = "CableSat ";
        remoteScreen = CableGUI.class;
        folder = "cablecodes";
        super.onCreate(savedInstanceState);
    }
}
