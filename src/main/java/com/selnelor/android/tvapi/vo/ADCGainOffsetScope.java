/*
 * Four ints, a minimum and a maximum for gain and for offset, each set and read on its own.
 * Nothing checks that a minimum stays at or below its maximum. With gainMin 10 and gainMax 20, a
 * gain of 10 or 20 fits and a gain of 21 does not.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Inclusive bounds the board accepts for ADC gains and offsets.
 */
public class ADCGainOffsetScope {
    private int gainMin;
    private int gainMax;
    private int offsetMin;
    private int offsetMax;

    public int getGainMin() {
        return gainMin;
    }

    public void setGainMin(int gainMin) {
        this.gainMin = gainMin;
    }

    public int getGainMax() {
        return gainMax;
    }

    public void setGainMax(int gainMax) {
        this.gainMax = gainMax;
    }

    public int getOffsetMin() {
        return offsetMin;
    }

    public void setOffsetMin(int offsetMin) {
        this.offsetMin = offsetMin;
    }

    public int getOffsetMax() {
        return offsetMax;
    }

    public void setOffsetMax(int offsetMax) {
        this.offsetMax = offsetMax;
    }

    @Override
    public String toString() {
        return "ADCGainOffsetScope[gainMin=" + gainMin + ", gainMax=" + gainMax + ", offsetMin=" + offsetMin + ", offsetMax=" + offsetMax + "]";
    }
}
