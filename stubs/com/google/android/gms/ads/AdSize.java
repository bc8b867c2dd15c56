// Stand-in for Google's ads SDK (com.google.android.gms.ads): a banner size.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full screen width, height chosen by the screen's size. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    /**
     * Ignores both sizes; the SDK keeps them.
     */
    public AdSize(int width, int height) {
    }
}
