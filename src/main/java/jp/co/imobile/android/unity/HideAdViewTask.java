/*
 * Sets the ad view with the given id to GONE when run; it changes a view, so it must run on the
 * activity's UI thread.
 */
package jp.co.imobile.android.unity;

import android.app.Activity;
import android.view.View;

/**
 * 広告ビューを非表示にするタスク
 */
final class HideAdViewTask implements Runnable {

    private final Activity activity;
    private final int viewId;

    HideAdViewTask(final Activity activity, final int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    /**
     * Hides the banner or icon view with viewId; does nothing when there is none.
     */
    public final void run() {
        View adView = activity.findViewById(viewId);
        if (adView != null) {
            // GONE, unlike INVISIBLE, also frees the view's space in the layout.
            adView.setVisibility(View.GONE);
        }
    }
}
