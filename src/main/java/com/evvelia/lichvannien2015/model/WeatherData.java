package com.evvelia.lichvannien2015.model;

/**
 * visible is a boxed Boolean and stays null until set. scale and colorIndex are 0 until set.
 */
public class WeatherData {

    private float scale;
    private int colorIndex;
    private Boolean visible;
    private String label;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getColorIndex() {
        return colorIndex;
    }
}
