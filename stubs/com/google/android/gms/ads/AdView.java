// Stand-in for Google's ads SDK (com.google.android.gms.ads), which no registry here serves.
// A banner that never gets an ad: it stays empty, as the real one does until an ad loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Size and unit ID are ignored here; the SDK needs both set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad server is reached, so no ad is ever shown. */
    public void loadAd(AdRequest request) {
    }
}
