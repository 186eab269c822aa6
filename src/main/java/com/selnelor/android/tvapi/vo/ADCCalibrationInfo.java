/*
 * A plain holder of six ints: one gain and one offset for each colour channel. Each field has a
 * getter and a setter that store any int unchecked, and every field stays 0 until it is set.
 * toString prints all six in a fixed order for logging.
 */
package com.selnelor.android.tvapi.vo;

/**
 * ADC calibration of one source: R/G/B gain and offset.
 */
public class ADCCalibrationInfo {
    /**
     * Nothing here enforces the bounds that ADCGainOffsetScope carries. Any check against them
     * must happen before the setters are called.
     */
    private int rGain;
    private int gGain;
    private int bGain;
    private int rOffset;
    private int gOffset;
    private int bOffset;

    public int getrGain() {
        return rGain;
    }

    public void setrGain(int rGain) {
        this.rGain = rGain;
    }

    public int getgGain() {
        return gGain;
    }

    public void setgGain(int gGain) {
        this.gGain = gGain;
    }

    public int getbGain() {
        return bGain;
    }

    public void setbGain(int bGain) {
        this.bGain = bGain;
    }

    public int getrOffset() {
        return rOffset;
    }

    public void setrOffset(int rOffset) {
        this.rOffset = rOffset;
    }

    public int getgOffset() {
        return gOffset;
    }

    public void setgOffset(int gOffset) {
        this.gOffset = gOffset;
    }

    public int getbOffset() {
        return bOffset;
    }

    public void setbOffset(int bOffset) {
        this.bOffset = bOffset;
    }

    @Override
    public String toString() {
        return "ADCCalibrationInfo[rGain=" + rGain + ", gGain=" + gGain + ", bGain=" + bGain + ", rOffset=" + rOffset + ", gOffset=" + gOffset + ", bOffset=" + bOffset + "]";
    }
}
