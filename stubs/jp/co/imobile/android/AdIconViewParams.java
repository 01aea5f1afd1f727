/*
 * Stand-in for the i-mobile ads SDK's icon view settings, for building and running this plug-in
 * without the SDK. Each setter only keeps its value under its own name; getValues() gives back
 * what was set, and a setting that was never set is absent.
 */
package jp.co.imobile.android;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdIconViewParams {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public AdIconViewParams(Activity activity) {
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public void setIconSize(int iconSize) { values.put("iconSize", iconSize); }

    public void setAdIconViewLayoutWidth(int width) { values.put("adIconViewLayoutWidth", width); }

    public void setIconGravity(String gravity) { values.put("iconGravity", gravity); }

    public void setIconSpaceMargin(int margin) { values.put("iconSpaceMargin", margin); }

    public void setIconJustify(boolean justify) { values.put("iconJustify", justify); }

    public void setIconMarginLeft(int margin) { values.put("iconMarginLeft", margin); }

    public void setIconMarginRight(int margin) { values.put("iconMarginRight", margin); }

    public void setIconMarginTop(int margin) { values.put("iconMarginTop", margin); }

    public void setIconMarginBottom(int margin) { values.put("iconMarginBottom", margin); }

    public void setIconTitleEnable(boolean enable) { values.put("iconTitleEnable", enable); }

    public void setIconTitleLengthCut(boolean cut) { values.put("iconTitleLengthCut", cut); }

    public void setIconTitleFontFileName(String fileName) { values.put("iconTitleFontFileName", fileName); }

    public void setIconTitleFontSize(int size) { values.put("iconTitleFontSize", size); }

    public void setIconTitleFontColor(int color) { values.put("iconTitleFontColor", color); }

    public void setIconTitleGravity(String gravity) { values.put("iconTitleGravity", gravity); }

    public void setIconTitleShadowEnable(boolean enable) { values.put("iconTitleShadowEnable", enable); }

    public void setIconTitleShadowColor(int color) { values.put("iconTitleShadowColor", color); }

    public void setIconTitleShadowDx(float dx) { values.put("iconTitleShadowDx", dx); }

    public void setIconTitleShadowDy(float dy) { values.put("iconTitleShadowDy", dy); }

    public void setIconTitleShadowRadus(float radius) { values.put("iconTitleShadowRadus", radius); }
}
