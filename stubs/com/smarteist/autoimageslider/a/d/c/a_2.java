// Stand-in for the slider library's Indicator model: the setters the attribute reader calls,
// and b() = getAnimationType.
package com.smarteist.autoimageslider.a.d.c;

import com.smarteist.autoimageslider.a.c.d.e_2;
import com.smarteist.autoimageslider.model.d_2;

public class a_2 {
    private int animationDuration, unselectedColor, selectedColor, viewPagerId, count;
    private int selectedPosition, selectingPosition, lastSelectedPosition, radius, padding, stroke;
    private boolean interactiveAnimation, autoVisibility, dynamicCount;
    private float scaleFactor;
    private e_2 animationType;
    private d_2 rtlMode;
    private b_2 orientation;

    /**
     * Returns null until z is called, while the library's getAnimationType falls back to NONE.
     */
    public e_2 b() { return animationType; }
    public void y(int animationDuration) { this.animationDuration = animationDuration; }
    public void E(boolean interactiveAnimation) { this.interactiveAnimation = interactiveAnimation; }
    public void z(e_2 animationType) { this.animationType = animationType; }
    public void N(d_2 rtlMode) { this.rtlMode = rtlMode; }
    public void T(int unselectedColor) { this.unselectedColor = unselectedColor; }
    public void P(int selectedColor) { this.selectedColor = selectedColor; }
    public void U(int viewPagerId) { this.viewPagerId = viewPagerId; }
    public void A(boolean autoVisibility) { this.autoVisibility = autoVisibility; }
    public void C(boolean dynamicCount) { this.dynamicCount = dynamicCount; }
    public void B(int count) { this.count = count; }
    public void Q(int selectedPosition) { this.selectedPosition = selectedPosition; }
    public void R(int selectingPosition) { this.selectingPosition = selectingPosition; }
    public void F(int lastSelectedPosition) { this.lastSelectedPosition = lastSelectedPosition; }
    public void M(int radius) { this.radius = radius; }
    public void G(b_2 orientation) { this.orientation = orientation; }
    public void H(int padding) { this.padding = padding; }
    public void O(float scaleFactor) { this.scaleFactor = scaleFactor; }
    public void S(int stroke) { this.stroke = stroke; }
}
