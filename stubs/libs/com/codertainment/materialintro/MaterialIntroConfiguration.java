// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro, JitPack, not served): the settings bean.
package com.codertainment.materialintro;

import com.codertainment.materialintro.shape.Focus;
import com.codertainment.materialintro.shape.FocusGravity;
import com.codertainment.materialintro.shape.ShapeType;

/** The settings an intro view takes over in {@code withConfig}. Colours are colour values, except infoTextColor (a colour resource). */
public class MaterialIntroConfiguration {
    private int maskColor = 0x70000000;
    private boolean fadeInAnimationEnabled = true;
    private boolean fadeOutAnimationEnabled = true;
    private long fadeAnimationDurationMillis = 300L;
    /**
     * The focus type and gravity set here, the dot settings, userClickAsDisplayed and shapeType
     * are only stored by this stub: its view never reads them, unlike the library, which uses
     * focus and shape to draw and place the highlight on the target.
     */
    private Focus focusType = Focus.NORMAL;
    private FocusGravity focusGravity = FocusGravity.CENTER;
    private int padding = 10;
    private boolean dismissOnTouch = true;
    private boolean infoEnabled = true;
    private int infoTextAlignment = 0;
    private int infoCardBackgroundColor = 0xFFFFFFFF;
    private boolean helpIconEnabled = true;
    private int infoTextColor = 0;
    private int helpIconColor = 0xFF000000;
    private boolean dotViewEnabled = false;
    private boolean dotAnimationEnabled = false;
    private boolean performClick = false;
    private boolean showOnlyOnce = false;
    private boolean userClickAsDisplayed = true;
    private ShapeType shapeType = ShapeType.CIRCLE;

    public int getMaskColor() { return maskColor; }
    public void setMaskColor(int maskColor) { this.maskColor = maskColor; }
    public boolean isFadeInAnimationEnabled() { return fadeInAnimationEnabled; }
    public void setFadeInAnimationEnabled(boolean enabled) { this.fadeInAnimationEnabled = enabled; }
    public boolean isFadeOutAnimationEnabled() { return fadeOutAnimationEnabled; }
    public void setFadeOutAnimationEnabled(boolean enabled) { this.fadeOutAnimationEnabled = enabled; }
    public long getFadeAnimationDurationMillis() { return fadeAnimationDurationMillis; }
    public void setFadeAnimationDurationMillis(long millis) { this.fadeAnimationDurationMillis = millis; }
    public Focus getFocusType() { return focusType; }
    public void setFocusType(Focus focusType) { this.focusType = focusType; }
    public FocusGravity getFocusGravity() { return focusGravity; }
    public void setFocusGravity(FocusGravity focusGravity) { this.focusGravity = focusGravity; }
    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public boolean isDismissOnTouch() { return dismissOnTouch; }
    public void setDismissOnTouch(boolean dismissOnTouch) { this.dismissOnTouch = dismissOnTouch; }
    public boolean isInfoEnabled() { return infoEnabled; }
    public void setInfoEnabled(boolean infoEnabled) { this.infoEnabled = infoEnabled; }
    public int getInfoTextAlignment() { return infoTextAlignment; }
    public void setInfoTextAlignment(int alignment) { this.infoTextAlignment = alignment; }
    public int getInfoCardBackgroundColor() { return infoCardBackgroundColor; }
    public void setInfoCardBackgroundColor(int color) { this.infoCardBackgroundColor = color; }
    public boolean isHelpIconEnabled() { return helpIconEnabled; }
    public void setHelpIconEnabled(boolean enabled) { this.helpIconEnabled = enabled; }
    public int getInfoTextColor() { return infoTextColor; }
    public void setInfoTextColor(int colorRes) { this.infoTextColor = colorRes; }
    public int getHelpIconColor() { return helpIconColor; }
    public void setHelpIconColor(int color) { this.helpIconColor = color; }
    public boolean isDotViewEnabled() { return dotViewEnabled; }
    public void setDotViewEnabled(boolean enabled) { this.dotViewEnabled = enabled; }
    public boolean isDotAnimationEnabled() { return dotAnimationEnabled; }
    public void setDotAnimationEnabled(boolean enabled) { this.dotAnimationEnabled = enabled; }
    public boolean isPerformClick() { return performClick; }
    public void setPerformClick(boolean performClick) { this.performClick = performClick; }
    public boolean isShowOnlyOnce() { return showOnlyOnce; }
    public void setShowOnlyOnce(boolean showOnlyOnce) { this.showOnlyOnce = showOnlyOnce; }
    public boolean getUserClickAsDisplayed() { return userClickAsDisplayed; }
    public void setUserClickAsDisplayed(boolean value) { this.userClickAsDisplayed = value; }
    public ShapeType getShapeType() { return shapeType; }
    public void setShapeType(ShapeType shapeType) { this.shapeType = shapeType; }
}
