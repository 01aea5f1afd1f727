/*
 * Builds and shows an icon ad view once per view id. run() reads the display density and returns
 * with no change if a view with viewId already exists. Otherwise it adds a padded wrapper
 * RelativeLayout to the activity's content, fills an AdIconViewParams from the stored settings,
 * then creates, sizes and starts the AdIconView inside the wrapper. All settings are captured at
 * construction, so the object can be posted to the UI thread and run later. run() works on views,
 * so it must run on that thread.
 */
package jp.co.imobile.android.unity;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdIconViewParams;

/**
 * iMobileのアイコン広告ビューを画面に追加するタスク
 */
final class AdIconViewCreator implements Runnable
{
	/**
	 * Activity whose window supplies the display metrics and whose content view receives the
	 * wrapper layout.
	 */
	private final Activity activity;
	/**
	 * Id given to the created ad view; if any view already has it, run() does nothing.
	 */
	private final int viewId;
	/**
	 * Left and top padding of the wrapper layout, multiplied by display density before use.
	 */
	private final int positionLeft;
	private final int positionTop;
	/**
	 * Passed to AdIconViewParams unscaled, unlike the position and layout size; zero keeps the
	 * value the params already hold.
	 */
	private final int iconSize;
	private final int adIconViewLayoutWidth;
	private final String iconGravity;
	private final int iconSpaceMargin;
	private final boolean iconJustify;
	private final int iconMarginLeft;
	private final int iconMarginRight;
	private final int iconMarginTop;
	private final int iconMarginBottom;
	private final boolean iconTitleEnable;
	private final boolean iconTitleLengthCut;
	private final String iconTitleFontFileName;
	private final int iconTitleFontSize;
	private final String iconTitleShadowColor;
	private final String iconTitleFontColor;
	private final String iconTitleGravity;
	private final boolean iconTitleShadowEnable;
	private final float iconTitleShadowDx;
	private final float iconTitleShadowDy;
	private final float iconTitleShadowRadus;
	private final int mediaId;
	private final int spotId;
	private final int iconNumber;
	/**
	 * Width and height of the ad view inside its wrapper, scaled by density.
	 */
	private final int layoutWidth;
	private final int layoutHeight;


	/**
	 * Only stores the arguments; no view is touched until run().
	 */
	AdIconViewCreator(Activity activity,
			          int viewId,
			          int positionLeft,
			          int positionTop,
			          int iconSize,
			          int adIconViewLayoutWidth,
			          String iconGravity,
			          int iconSpaceMargin,
			          boolean iconJustify,
			          int iconMarginLeft,
			          int iconMarginRight,
			          int iconMarginTop,
			          int iconMarginBottom,
			          boolean iconTitleEnable,
			          boolean iconTitleLengthCut,
			          String iconTitleFontFileName,
			          int iconTitleFontSize,
			          String iconTitleShadowColor,
			          String iconTitleFontColor,
			          String iconTitleGravity,
			          boolean iconTitleShadowEnable,
			          float iconTitleShadowDx,
			          float iconTitleShadowDy,
			          float iconTitleShadowRadus,
			          int mediaId,
			          int spotId,
			          int iconNumber,
			          int layoutWidth,
			          int layoutHeight)
	{
		this.activity = activity;
		this.viewId = viewId;
		this.positionLeft = positionLeft;
		this.positionTop = positionTop;
		this.iconSize = iconSize;
		this.adIconViewLayoutWidth = adIconViewLayoutWidth;
		this.iconGravity = iconGravity;
		this.iconSpaceMargin = iconSpaceMargin;
		this.iconJustify = iconJustify;
		this.iconMarginLeft = iconMarginLeft;
		this.iconMarginRight = iconMarginRight;
		this.iconMarginTop = iconMarginTop;
		this.iconMarginBottom = iconMarginBottom;
		this.iconTitleEnable = iconTitleEnable;
		this.iconTitleLengthCut = iconTitleLengthCut;
		this.iconTitleFontFileName = iconTitleFontFileName;
		this.iconTitleFontSize = iconTitleFontSize;
		this.iconTitleShadowColor = iconTitleShadowColor;
		this.iconTitleFontColor = iconTitleFontColor;
		this.iconTitleGravity = iconTitleGravity;
		this.iconTitleShadowEnable = iconTitleShadowEnable;
		this.iconTitleShadowDx = iconTitleShadowDx;
		this.iconTitleShadowDy = iconTitleShadowDy;
		this.iconTitleShadowRadus = iconTitleShadowRadus;
		this.mediaId = mediaId;
		this.spotId = spotId;
		this.iconNumber = iconNumber;
		this.layoutWidth = layoutWidth;
		this.layoutHeight = layoutHeight;
	}

	public final void run()
	{
		// The density of the default display turns stored sizes into pixels with (int)(value *
		// density + 0.5), which rounds for non-negative values: at density 1.5, a left position of
		// 15 gives 22.5 + 0.5 = 23 pixels.
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// A view left by an earlier run with the same viewId is found here and the whole build is
		// skipped, so repeat calls add no second ad and do not restart it. Any view found with
		// this id must be an AdIconView, or the cast throws.
		AdIconView existingAdIconView = (AdIconView)this.activity.findViewById(this.viewId);
		if (existingAdIconView == null) {
			// The wrapper, added at wrap-content size, places the ad only through its left and top
			// padding; right and bottom padding are zero.
			RelativeLayout layout = new RelativeLayout(this.activity);
			layout.setPadding((int)(dm.density * this.positionLeft + 0.5F), (int)(this.positionTop * dm.density + 0.5F), 0, 0);
			RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			this.activity.addContentView(layout, layoutParam);


			// Each numeric setting is set only when nonzero, the layout width only when positive,
			// and the font file name only when not empty, so those values leave the params as
			// built. The two colors are parsed with Color.parseColor only when they differ exactly
			// from "#FFFFFF" for the text and "#000000" for the shadow. The match is
			// case-sensitive, so "#ffffff" is still parsed, and a string parseColor cannot read
			// throws. The string settings must be non-null, since equals is called on them.
			AdIconViewParams param = new AdIconViewParams(activity);
			//iconSize
			if(iconSize != 0) param.setIconSize(iconSize);
			//iconAreaWidth
			if(adIconViewLayoutWidth > 0) param.setAdIconViewLayoutWidth(adIconViewLayoutWidth);
			//iconGravity
			param.setIconGravity(iconGravity);
			//adIconViewSpaceMargin
			if(iconSpaceMargin != 0) param.setIconSpaceMargin(iconSpaceMargin);
			//adIconViewIconJustify
			param.setIconJustify(iconJustify);
			//adIconViewIconMarginLeft
			if(iconMarginLeft != 0) param.setIconMarginLeft(iconMarginLeft);
			//adIconViewIconMarginRight
			if(iconMarginRight != 0) param.setIconMarginRight(iconMarginRight);
			//adIconViewIconMarginTop
			if(iconMarginTop != 0) param.setIconMarginTop(iconMarginTop);
			//adIconViewIconMarginBottom
			if(iconMarginBottom != 0) param.setIconMarginBottom(iconMarginBottom);
			//adIconViewDspTitle
			param.setIconTitleEnable(iconTitleEnable);
			//adIconViewCutTextTitle
			param.setIconTitleLengthCut(iconTitleLengthCut);
			//adIconViewTitleFont
			if(!iconTitleFontFileName.equals("")) param.setIconTitleFontFileName(iconTitleFontFileName);
			//adIconViewTitleFontSize
			if(iconTitleFontSize != 0) param.setIconTitleFontSize(iconTitleFontSize);
			//adIconViewTitleTextColor
			if(!iconTitleFontColor.equals("#FFFFFF")) param.setIconTitleFontColor(Color.parseColor(iconTitleFontColor));
			//adIconViewAlignText
			param.setIconTitleGravity(iconTitleGravity);
			//adIconViewDrowShadow
			param.setIconTitleShadowEnable(iconTitleShadowEnable);
			//adIconViewShadowColor
			if(!iconTitleShadowColor.equals("#000000")) param.setIconTitleShadowColor(Color.parseColor(iconTitleShadowColor));
			//adIconViewShadowDx
			if(iconTitleShadowDx != 0) param.setIconTitleShadowDx(iconTitleShadowDx);
			//adIconViewShadowDy
			if(iconTitleShadowDy != 0) param.setIconTitleShadowDy(iconTitleShadowDy);
			//adIconViewShadowRadus
			if(iconTitleShadowRadus != 0) param.setIconTitleShadowRadus(iconTitleShadowRadus);


			// The view is built from the media id, spot id, icon count and filled params, then
			// given viewId so that a later run finds it and stops.
			AdIconView currentImobileAdIconView = AdIconView.create(this.activity, this.mediaId, this.spotId, this.iconNumber, param);
			
			currentImobileAdIconView.setId(this.viewId);
			// At density 2, a layout of 300 by 75 becomes 600.5 and 150.5, truncated to 600 by 150
			// pixels.
			ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams((int)(this.layoutWidth * dm.density + 0.5F), (int)(this.layoutHeight * dm.density + 0.5F));
			
			layout.addView(currentImobileAdIconView, params);
			// start() is called after the view is in the layout, and only for a newly built view.
			currentImobileAdIconView.start();
		}
	}
}
