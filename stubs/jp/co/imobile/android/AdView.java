/*
 * Stand-in for the i-mobile ads SDK's banner view, for building and running this plug-in without
 * the SDK. A Unity project puts the real SDK jar beside the plug-in. It shows no ad and uses no
 * network: start() only logs which view was started.
 */
package jp.co.imobile.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private final int mediaId;
    private final int spotId;

    private AdView(Activity activity, int mediaId, int spotId) {
        super(activity);
        this.mediaId = mediaId;
        this.spotId = spotId;
    }

    public static AdView create(Activity activity, int mediaId, int spotId) {
        return new AdView(activity, mediaId, spotId);
    }

    public void start() {
        Log.i("AdView", "start id=" + getId() + " media=" + mediaId + " spot=" + spotId);
    }
}
