/*
 * Checks the plug-in's calls under Robolectric, using ad view classes that only log start() and
 * keep the settings they were given. Some tests make their calls from a separate thread and then
 * drain the main looper; others call straight from the test thread. Results are read back through
 * findViewById, the content frame's child count, the start lines in the log and the icon settings
 * map.
 */
package jp.co.imobile.android.unity;

import static java.util.Map.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.Set;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Calls the plug-in from another thread, as Unity does, then runs the queued UI tasks. */
    private void fromGameThread(Runnable call) throws InterruptedException {
        // join waits until the call has queued all its work, so the idle() that follows finds
        // every task.
        Thread game = new Thread(call);
        game.start();
        game.join();
        // Runs everything posted to the main looper, so the view changes are in place before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An icon call with every number zero, an empty font name and the given layout width and colors. */
    private void createIcon(int id, int layoutWidth, String fontColor, String shadowColor) {
        // After the id come 4 icons, offsets of 0 and 0 dp, a 300x75 dp view, icon size 0 and the
        // given layout width; the remaining arguments follow the order spelled out in
        // eachIconArgumentReachesItsSetter.
        UnityPlugin.createImobileAdIconView(activity, 10, 20, id, 4, 0, 0, 300, 75,
                0, layoutWidth, "center", 0, false, 0, 0, 0, 0, true, false,
                fontColor, 0, "", "center", false, shadowColor, 0f, 0f, 0f);
    }

    private Map<String, Object> iconParams(int id) {
        // A setting that never reached its setter is absent from this map, not present with a null
        // value.
        return ((AdIconView) activity.findViewById(id)).getParams().getValues();
    }

    private int layers() {
        // The tests expect one child here for each ad created, because each ad sits inside its own
        // padded layer.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    private int starts(String tag) {
        // Each start() logs exactly one line under its class name, so this counts the starts.
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void bannerJobAddsStartedAdViewOfFixedSize() throws InterruptedException {
        fromGameThread(() -> UnityPlugin.createImobileAdView(activity, 10, 20, 1, 0, 0));

        AdView banner = activity.findViewById(1);
        // Robolectric's default density is 1, so the banner's fixed 320x50 dp shows here as 320x50
        // px.
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(50, banner.getLayoutParams().height);
        assertEquals("start id=1 media=10 spot=20", ShadowLog.getLogsForTag("AdView").get(0).msg);
    }

    @Test
    public void iconJobAddsStartedAdIconViewOfGivenSize() throws InterruptedException {
        fromGameThread(() -> createIcon(2, 0, "#FFFFFF", "#000000"));

        AdIconView icon = activity.findViewById(2);
        assertEquals(300, icon.getLayoutParams().width);
        assertEquals(75, icon.getLayoutParams().height);
        assertEquals("start id=2 media=10 spot=20 icons=4", ShadowLog.getLogsForTag("AdIconView").get(0).msg);
    }

    @Test
    public void hideJobMakesAdViewGone() throws InterruptedException {
        // Both calls are queued before idle(), so the create task must run before the hide task
        // for the view to be found.
        fromGameThread(() -> {
            UnityPlugin.createImobileAdView(activity, 10, 20, 1, 0, 0);
            UnityPlugin.hideImobileAdView(activity, 1);
        });

        assertEquals(View.GONE, activity.findViewById(1).getVisibility());
    }

    @Test
    public void showJobMakesHiddenAdViewVisibleAgain() throws InterruptedException {
        fromGameThread(() -> {
            createIcon(2, 0, "#FFFFFF", "#000000");
            // The tasks run in the order they were posted, so hide followed by show leaves the
            // view visible.
            UnityPlugin.hideImobileAdView(activity, 2);
            UnityPlugin.showImobileAdView(activity, 2);
        });

        assertEquals(View.VISIBLE, activity.findViewById(2).getVisibility());
    }

    @Test
    public void hideAndShowOfIdWithoutViewChangeNothing() {
        // These calls run on the test thread, which owns the main looper, so the views are found
        // without an idle step.
        UnityPlugin.createImobileAdView(activity, 10, 20, 1, 0, 0);
        // No view has id 99, so both tasks find null and do nothing, and no extra layer appears.
        UnityPlugin.hideImobileAdView(activity, 99);
        UnityPlugin.showImobileAdView(activity, 99);

        assertEquals(View.VISIBLE, activity.findViewById(1).getVisibility());
        assertEquals(1, layers());
    }

    @Test
    public void bannerIsCreatedOncePerIdButStartedOnEveryCall() {
        UnityPlugin.createImobileAdView(activity, 10, 20, 1, 0, 0);
        View first = activity.findViewById(1);
        // A second call for id 1 with different offsets adds no second view, yet start() runs
        // again.
        UnityPlugin.createImobileAdView(activity, 10, 20, 1, 30, 30);

        assertSame(first, activity.findViewById(1));
        assertEquals(1, layers());
        assertEquals(2, starts("AdView"));
    }

    @Test
    public void iconCallForIdWithViewChangesNothing() {
        createIcon(2, 0, "#FFFFFF", "#000000");
        View first = activity.findViewById(2);
        // A second icon call for id 2, with a new width and a new font color, neither starts the
        // view again nor changes its settings.
        createIcon(2, 280, "#FF0000", "#000000");

        assertSame(first, activity.findViewById(2));
        assertEquals(1, layers());
        assertEquals(1, starts("AdIconView"));
        // The first call's width of 0 was never passed on, and the second call's 280 was not
        // applied.
        assertEquals(null, iconParams(2).get("adIconViewLayoutWidth"));
    }

    @Test
    public void iconDefaultsAreNotPassedOnAndOtherColorsAreParsed() {
        // Every number is zero, the width is -1, the colors are the defaults #FFFFFF and #000000
        // and the font name is empty, so only the two gravity strings and the four booleans are
        // set.
        createIcon(2, -1, "#FFFFFF", "#000000");
        assertEquals(Set.of("iconGravity", "iconJustify", "iconTitleEnable", "iconTitleLengthCut",
                "iconTitleGravity", "iconTitleShadowEnable"), iconParams(2).keySet());

        // The default check is case-sensitive: lower-case white is parsed and set.
        createIcon(3, 0, "#ffffff", "#FF0000");
        assertEquals(Color.WHITE, iconParams(3).get("iconTitleFontColor"));
        assertEquals(Color.RED, iconParams(3).get("iconTitleShadowColor"));

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and the
        // plug-in passes the exception on to the caller.
        assertThrows(IllegalArgumentException.class, () -> createIcon(4, 0, "#FFFFFF", "shadowy"));
    }

    @Test
    public void eachIconArgumentReachesItsSetter() {
        // Every value differs from its default, so all twenty settings appear; the margins -11,
        // 12, 13 and 14, in call order, land on bottom, top, left and right, and negative values
        // are passed on too.
        UnityPlugin.createImobileAdIconView(activity, 10, 20, 2, 4, 0, 0, 300, 75,
                57, 280, "left", 3, true, -11, 12, 13, 14, true, true,
                "#00FF00", 15, "font.ttf", "right", true, "#0000FF", 1.5f, 2.5f, -3.5f);

        assertEquals(Map.ofEntries(
                entry("iconSize", 57), entry("adIconViewLayoutWidth", 280), entry("iconGravity", "left"),
                entry("iconSpaceMargin", 3), entry("iconJustify", true),
                entry("iconMarginLeft", 13), entry("iconMarginRight", 14),
                entry("iconMarginTop", 12), entry("iconMarginBottom", -11),
                entry("iconTitleEnable", true), entry("iconTitleLengthCut", true),
                entry("iconTitleFontFileName", "font.ttf"), entry("iconTitleFontSize", 15),
                entry("iconTitleFontColor", Color.GREEN), entry("iconTitleGravity", "right"),
                entry("iconTitleShadowEnable", true), entry("iconTitleShadowColor", Color.BLUE),
                entry("iconTitleShadowDx", 1.5f), entry("iconTitleShadowDy", 2.5f),
                entry("iconTitleShadowRadus", -3.5f)), iconParams(2));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpBecomePixelsRoundedHalfUp() {
        // hdpi is density 1.5: 7 dp is 10.5 px and rounds to 11; the banner's 320x50 dp becomes
        // 480x75, and the icon's 300x75 dp becomes 450x112.5, which rounds to 113.
        UnityPlugin.createImobileAdView(activity, 10, 20, 1, 7, 7);
        UnityPlugin.createImobileAdIconView(activity, 10, 20, 2, 4, 7, 7, 300, 75,
                0, 0, "center", 0, false, 0, 0, 0, 0, true, false,
                "#FFFFFF", 0, "", "center", false, "#000000", 0f, 0f, 0f);

        for (int id : new int[] {1, 2}) {
            // The offsets become padding on the ad's parent layer, not margins on the ad itself.
            View layer = (View) activity.findViewById(id).getParent();
            assertEquals(11, layer.getPaddingLeft());
            assertEquals(11, layer.getPaddingTop());
        }
        assertEquals(480, activity.findViewById(1).getLayoutParams().width);
        assertEquals(75, activity.findViewById(1).getLayoutParams().height);
        assertEquals(450, activity.findViewById(2).getLayoutParams().width);
        assertEquals(113, activity.findViewById(2).getLayoutParams().height);
    }
}
