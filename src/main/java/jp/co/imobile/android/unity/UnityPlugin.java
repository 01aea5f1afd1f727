/*
 * Static entry points that take the host Activity and plain values and never touch views directly.
 * Each one wraps its arguments in a Runnable task and passes it to runOnUiThread, so the view work
 * runs on the UI thread whichever thread calls in. The create tasks check for an existing view
 * with the given id, so that id ties later calls to the same view. Show and hide pass only the
 * activity and the id to their tasks.
 */
package jp.co.imobile.android.unity;

import android.app.Activity;

/**
 * Holds no state; each call builds a new task object.
 */
public class UnityPlugin {
	
	/**
	 * アイコン広告を画面に追加
	 */
	public static void createImobileAdIconView(final Activity activity,
			                                   final int mediaId,
			                                   final int spotId,
			                                   final int adIconViewId,
			                                   final int iconNumber,
			                                   final int adIconViewPositionLeft,
			                                   final int adIconViewPositionTop,
			                                   final int adIconViewWidth,
			                                   final int adIconViewHeight,
			                                   final int iconSize,
			                                   final int adIconViewLayoutWidth,
			                                   final String iconGravity,
			                                   final int iconSpaceMargin,
			                                   final boolean iconJustify,
			                                   final int iconMarginBottom,
			                                   final int iconMarginTop,
			                                   final int iconMarginLeft,
			                                   final int iconMarginRight,
			                                   final boolean iconTitleEnable,
			                                   final boolean iconTitleLengthCut,
			                                   final String iconTitleFontColor,
			                                   final int iconTitleFontSize,
			                                   final String iconTitleFontFileName,
			                                   final String iconTitleGravity,
			                                   final boolean iconTitleShadowEnable,
			                                   final String iconTitleShadowColor,
			                                   final float iconTitleShadowDx,
			                                   final float iconTitleShadowDy,
			                                   final float iconTitleShadowRadus) {
		// Arguments are reordered to match the constructor. Margins arrive bottom, top, left,
		// right and are passed left, right, top, bottom. Shadow color goes before font color.
		// adIconViewWidth and adIconViewHeight become the layout width and height. runOnUiThread
		// runs the task at once when called on the UI thread and queues it otherwise, so the view
		// may not exist yet when this returns.
		activity.runOnUiThread(new AdIconViewCreator(activity,
				                                     adIconViewId,
				                                     adIconViewPositionLeft,
				                                     adIconViewPositionTop,
				                                     iconSize,
				                                     adIconViewLayoutWidth,
				                                     iconGravity,
				                                     iconSpaceMargin,
				                                     iconJustify,
				                                     iconMarginLeft,
				                                     iconMarginRight,
				                                     iconMarginTop,
				                                     iconMarginBottom,
				                                     iconTitleEnable,
				                                     iconTitleLengthCut,
				                                     iconTitleFontFileName,
				                                     iconTitleFontSize,
				                                     iconTitleShadowColor,
				                                     iconTitleFontColor,
				                                     iconTitleGravity ,
				                                     iconTitleShadowEnable,
				                                     iconTitleShadowDx,
				                                     iconTitleShadowDy,
				                                     iconTitleShadowRadus,
				                                     mediaId,
				                                     spotId,
				                                     iconNumber,
				                                     adIconViewWidth,
				                                     adIconViewHeight));
	}
	
	/**
	 * imobile広告ビュー非表示
	 */
	 public static void hideImobileAdView(final Activity activity, final int imobileAdViewId) {
		 // From a non-UI thread, tasks queue in call order, so a hide posted after a create runs
		 // after it; a call made on the UI thread runs at once instead.
		 activity.runOnUiThread(new HideAdViewTask(activity, imobileAdViewId));
	 }
	 
	
	/**
	  * imobile広告ビュー表示
	  */
	 public static void showImobileAdView(final Activity activity, final int imobileAdViewId) {
		 // Posted the same way as hide, with ShowAdViewTask for the given id.
		 activity.runOnUiThread(new ShowAdViewTask(activity, imobileAdViewId));
	 }
	 
	 /**
	  * 広告を画面に追加
	  */
	 public static void createImobileAdView(final Activity activity,
			                                final int mediaId,
			                                final int spotId,
			                                final int adViewId,
			                                final int adViewPositionLeft,
			                                final int adViewPositionTop) {
		 // The view id and position come after the media and spot ids here but before them in the
		 // AdViewCreator constructor. No size is passed, because that task fixes the banner size
		 // itself.
		 activity.runOnUiThread(new AdViewCreator(activity,
				                                  adViewId,
				                                  adViewPositionLeft,
				                                  adViewPositionTop,
				                                  mediaId,
				                                  spotId));
	 }
}
