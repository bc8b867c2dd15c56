// Stand-in for LG's IR SDK (com.lge.hardware.IRBlaster), which no registry here serves. A plain
// blaster: it reports ready through the callback and logs each pattern it is sent.
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class IRBlaster {
    public static final String TAG = "IRBlaster";

    private IRBlaster() {
    }

    /**
     * Always true here; LG's SDK checks the device.
     */
    public static boolean isSdkSupported(Context context) {
        return true;
    }

    public static IRBlaster getIRBlaster(Context context, IRBlasterCallback callback) {
        IRBlaster blaster = new IRBlaster();
        callback.IRBlasterReady();
        return blaster;
    }

    /** Pattern in microseconds, as LG's SDK takes it. */
    public int sendIRPattern(int frequency, int[] pattern) {
        Log.i(TAG, frequency + ":" + Arrays.toString(pattern));
        return 0;
    }
}
