/*
 * Adds a banner ad view at a given position, or restarts the one already shown under the same view
 * id. run() converts the position to pixels by display density. It builds a padded wrapper layout
 * and the AdView only when no view has the id, and in either case it calls start().
 */
package jp.co.imobile.android.unity;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import jp.co.imobile.android.AdView;

/**
 * 広告ビューを画面に追加するタスク
 */
final class AdViewCreator implements Runnable {

    private final Activity activity;
    private final int viewId;
    private final int positionLeft;
    private final int positionTop;
    private final int mediaId;
    private final int spotId;

    AdViewCreator(final Activity activity,
                  final int viewId,
                  final int positionLeft,
                  final int positionTop,
                  final int mediaId,
                  final int spotId) {
        this.activity = activity;
        this.viewId = viewId;
        this.positionLeft = positionLeft;
        this.positionTop = positionTop;
        this.mediaId = mediaId;
        this.spotId = spotId;
    }

    public final void run() {
    	DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Unlike the icon task, this one does not stop when the view exists: the build below is
        // bypassed, but start() at the end still runs on the found view.
        AdView currentImobileAdView = (AdView) activity.findViewById(viewId);
        if (currentImobileAdView == null) {
        	//コンテントビュー追加用Viewの作成
        	RelativeLayout layout = new RelativeLayout(activity);
        	// Both the padding and the fixed 320 by 50 banner size are scaled by density; at
        	// density 1.5 the banner becomes 480 by 75 pixels.
        	layout.setPadding((int) (positionLeft * dm.density + 0.5f), (int) (positionTop * dm.density + 0.5f), 0, 0);
        	RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        	activity.addContentView(layout, param);
        	
        	//iMobileSDK広告ビューの作成
        	currentImobileAdView = AdView.create(activity, mediaId, spotId);
        	// 識別IDを設定
        	currentImobileAdView.setId(viewId);
        	//広告追加
        	layout.addView(currentImobileAdView, new RelativeLayout.LayoutParams((int) (320 * dm.density + 0.5f), (int) (50 * dm.density + 0.5f)));        
        }
        
        // 広告を開始
        currentImobileAdView.start();
    }
}
