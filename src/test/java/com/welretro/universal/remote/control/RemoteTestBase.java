/*
 * Before each test a new IrEmitterStandIn takes the consumer IR service's place, so every transmit
 * lands in its list. The helpers start activities, follow the intents they fire, click views by
 * label or tag and read back the last pattern sent.
 */
package com.welretro.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.IConsumerIrService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welretro.universal.remote.control.standin.IrEmitterStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Plugs the IR emitter stand-in in as the phone's "consumer_ir" service, then drives the app as a
 * user would, from the home screen on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RemoteTestBase {
    protected IrEmitterStandIn emitter;

    /**
     * Runs before every test, so transmitted starts empty each time and the screens find an
     * emitter.
     */
    @Before
    public void plugInIrEmitter() {
        emitter = new IrEmitterStandIn();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spwremote", 0);
    }

    protected static MainUn home() {
        return Robolectric.buildActivity(MainUn.class).setup().get();
    }

    /** Starts the activity that from asked for last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric hands out started intents in order and removes each one it returns, so a
        // second call looks at the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the intent itself, so any extras it carries reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view showing that text (a button's label) or having that tag (a remote's key). */
    protected static void press(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no view " + label, view);
        view.performClick();
        // Runs what the click posted to the main looper, such as toasts and handlers, before the
        // test checks anything.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth first: the view itself is checked before its children and the first match
     * wins, so a label that appears twice hits the one earlier in the tree. Tags match only
     * through equals, so only a String tag equal to the label counts. Text is compared with
     * contentEquals, since getText returns a CharSequence.
     */
    private static View find(View view, String label) {
        if (label.equals(view.getTag())
                || view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks that button of the dialog shown last. */
    protected static void answer(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A "frequency,cycles,..." code as a phone from Android 4.4.3 on must get it: in microseconds. */
    protected static int[] inMicroseconds(String code) {
        String[] parts = code.split(",");
        int frequency = Integer.parseInt(parts[0]);
        int[] sent = new int[parts.length];
        sent[0] = frequency;
        for (int i = 1; i < parts.length; i++) {
            // The long keeps count times 1000000 from overflowing int on long durations, and the
            // division truncates. For "38000,171" this gives 171 × 1000000 / 38000 = 4500.
            sent[i] = (int) (Integer.parseInt(parts[i]) * 1000000L / frequency);
        }
        return sent;
    }

    /** The last pattern that reached the IR emitter, with the carrier first. */
    protected int[] lastSent() {
        // Fails with an assertion instead of an index error when nothing was sent.
        assertEquals(false, emitter.transmitted.isEmpty());
        return emitter.transmitted.get(emitter.transmitted.size() - 1);
    }
}
