/*
 * Four int picture settings with plain accessors and no range checks. Each field is 0 until its
 * setter runs. There is no toString, so a logged instance shows only the default Object form.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Brightness, contrast, saturation and hue of one display mode.
 */
public class PictureModeInfo {
    private int brightness;
    private int contrast;
    private int saturation;
    private int hue;

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }
}
