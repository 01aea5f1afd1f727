/*
 * Drives the plug-in as a Unity game would, making each call on a separate thread. After each call
 * it drains the main looper so that the UI tasks the call queued take effect, then prints every ad
 * view in the window. The four calls create a banner and an icon view, then hide the banner and
 * show it again.
 */
package jp.co.imobile.android.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the Unity host's part and no more: a game's Activity, and the plug-in's four calls made from
 * the game's own thread, on a phone-sized screen at density 2. Run it with mvn -B -ntp test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class UnityHostExample {

    private Activity activity;

    @Test
    public void run() throws InterruptedException {
        // Sends Log output to standard output, so the start lines that AdView and AdIconView write
        // appear beside the printed views.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so it has a window and a
        // content frame for the ads.
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        // At density 2 each dp is 2 px, so the offsets of 10 and 20 dp become 20 and 40 px, and
        // the banner's fixed 320x50 dp becomes 640x100 px.
        fromGame("createImobileAdView", () -> UnityPlugin.createImobileAdView(activity, 1000, 2000, 1, 10, 20));
        fromGame("createImobileAdIconView", () -> UnityPlugin.createImobileAdIconView(activity,
                1000, 3000, 2, 4, 10, 100, 300, 75, 57, 280, "center", 0, false, 0, 0, 0, 0,
                true, true, "#FFFFFF", 0, "", "center", true, "#000000", 0f, 0f, 0f));
        fromGame("hideImobileAdView(1)", () -> UnityPlugin.hideImobileAdView(activity, 1));
        fromGame("showImobileAdView(1)", () -> UnityPlugin.showImobileAdView(activity, 1));
    }

    /** Makes one call from a thread other than the UI thread, runs what it queued, prints the ads. */
    private void fromGame(String name, Runnable call) throws InterruptedException {
        Thread game = new Thread(call, "UnityMain");
        game.start();
        game.join();
        // Runs what the call posted to the UI thread; without this step the queued tasks would
        // still be waiting when the views are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after " + name + ":");
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // Ad views are printed and not descended into; other groups are walked depth first, so the
        // ads print in tree order.
        if (view instanceof AdView || view instanceof AdIconView) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            System.out.println("  " + view.getClass().getSimpleName() + " id=" + view.getId()
                    + " at (" + at[0] + ", " + at[1] + ") px, " + view.getWidth() + "x" + view.getHeight()
                    + " px, " + (view.getVisibility() == View.VISIBLE ? "visible" : "gone"));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
