package com.welretro.universal.remote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * The IR path of HTC phones below API 23: start finds the phone's IR emitter, and transmit hands
 * it the pattern as given, with no scaling.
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

    /** Throws when the phone has no IR emitter; the callers then show their HTC error. */
    public void start() {
        irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager == null || !irManager.hasIrEmitter()) {
            throw new UnsupportedOperationException("No IR emitter");
        }
    }

    public void transmit(int frequency, int[] pattern) {
        irManager.transmit(frequency, pattern);
    }
}
