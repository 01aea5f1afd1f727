/*
 * Makes the ad view with the given id VISIBLE again when run, undoing HideAdViewTask; it must run
 * on the activity's UI thread.
 */
package jp.co.imobile.android.unity;

import android.app.Activity;
import android.view.View;

/**
 * 広告ビューを表示するタスク
 */
final class ShowAdViewTask implements Runnable {

    private final Activity activity;
    private final int viewId;

    ShowAdViewTask(final Activity activity, final int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    /**
     * Shows the banner or icon view with viewId; does nothing when there is none.
     */
    public final void run() {
        // findViewById gives the first match in the tree, so ad ids must not clash with other
        // views' ids.
        View adView = activity.findViewById(viewId);
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }
}
