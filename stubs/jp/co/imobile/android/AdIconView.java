/*
 * Stand-in for the i-mobile ads SDK's icon view, for building and running this plug-in without
 * the SDK. A Unity project puts the real SDK jar beside the plug-in. It shows no ad and uses no
 * network: start() only logs which view was started; getParams() gives back what it was made with.
 */
package jp.co.imobile.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdIconView extends View {

    private final int mediaId;
    private final int spotId;
    private final int iconNumber;
    private final AdIconViewParams params;

    private AdIconView(Activity activity, int mediaId, int spotId, int iconNumber, AdIconViewParams params) {
        super(activity);
        this.mediaId = mediaId;
        this.spotId = spotId;
        this.iconNumber = iconNumber;
        this.params = params;
    }

    public static AdIconView create(Activity activity, int mediaId, int spotId, int iconNumber, AdIconViewParams params) {
        return new AdIconView(activity, mediaId, spotId, iconNumber, params);
    }

    public AdIconViewParams getParams() {
        return params;
    }

    public void start() {
        Log.i("AdIconView", "start id=" + getId() + " media=" + mediaId + " spot=" + spotId + " icons=" + iconNumber);
    }
}
