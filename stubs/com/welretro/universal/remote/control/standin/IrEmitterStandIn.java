// Stand-in for the phone's IR emitter, which Robolectric lacks. Registered as the
// "consumer_ir" binder service, it reports an emitter and keeps every pattern that the real
// ConsumerIrManager hands it.
package com.welretro.universal.remote.control.standin;

import android.hardware.IConsumerIrService;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class IrEmitterStandIn implements IConsumerIrService {
    /** One transmit: the carrier in Hz followed by the pattern. */
    public final List<int[]> transmitted = new ArrayList<int[]>();

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        int[] sent = new int[pattern.length + 1];
        sent[0] = carrierFrequency;
        System.arraycopy(pattern, 0, sent, 1, pattern.length);
        transmitted.add(sent);
    }

    @Override
    public int[] getCarrierFrequencies() {
        // A fixed 30 to 60 kHz range, not the device's own.
        return new int[] {30000, 60000};
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
