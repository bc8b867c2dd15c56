/*
 * Wraps the platform ConsumerIrManager behind a factory, a start check and a transmit call. start
 * must succeed before transmit, since start is what sets irManager.
 */
package com.welretro.universal.remote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

/**
 * The IR path of HTC phones below API 23: start finds the phone's IR emitter, and transmit hands
 * it the pattern in carrier cycles, scaled to microseconds where ConsumerIrManager takes those
 * (4.4.3, 4.4.4 and API 21 on).
 */
public class ConsumerIrManagerCompat {
    private final Context context;
    private ConsumerIrManager irManager;

    private ConsumerIrManagerCompat(Context context) {
        this.context = context;
    }

    public static ConsumerIrManagerCompat createInstance(Context context) {
        return new ConsumerIrManagerCompat(context);
    }

    /**
     * Throws below API 19 (no ConsumerIrManager) or when the phone has no IR emitter; the callers
     * then show their HTC error.
     */
    public void start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw new UnsupportedOperationException("No ConsumerIrManager below API 19");
        }
        irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager == null || !irManager.hasIrEmitter()) {
            throw new UnsupportedOperationException("No IR emitter");
        }
    }

    public void transmit(int frequency, int[] pattern) {
        String release = Build.VERSION.RELEASE;
        // All other releases send the pattern still in carrier cycles.
        if (release.equals("4.4.3") || release.equals("4.4.4")
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < pattern.length; i++) {
                // Each count times 1,000,000 over the frequency, for example 21 cycles at 38000 Hz
                // gives 21 * 1000000 / 38000 = 552 after truncation; the caller's array is changed
                // in place.
                pattern[i] = (int) (pattern[i] * 1000000f / frequency);
            }
        }
        irManager.transmit(frequency, pattern);
    }
}
