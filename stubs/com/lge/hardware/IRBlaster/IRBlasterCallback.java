// Stand-in for LG's IR SDK (com.lge.hardware.IRBlaster), which no registry here serves: what
// the blaster reports back.
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {
    void IRBlasterReady();

    void learnIRCompleted(int status);

    void newDeviceId(int deviceId);
}
