/*
 * A two-int value for the prescaler gain. It has only a two-argument constructor, so both parts
 * must be known when it is built, although the setters can change either part later.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Prescaler gain, split into an integer part and a decimal part.
 */
public class AudioPreScalerInfo {
    private int integerGain;
    private int decimalGain;

    /**
     * There is no no-argument constructor, so both parts must always be passed here.
     */
    public AudioPreScalerInfo(int integerGain, int decimalGain) {
        this.integerGain = integerGain;
        this.decimalGain = decimalGain;
    }

    public int getIntegerGain() {
        return integerGain;
    }

    public void setIntegerGain(int integerGain) {
        this.integerGain = integerGain;
    }

    public int getDecimalGain() {
        return decimalGain;
    }

    public void setDecimalGain(int decimalGain) {
        this.decimalGain = decimalGain;
    }

    @Override
    public String toString() {
        return "AudioPreScalerInfo[integerGain=" + integerGain + ", decimalGain=" + decimalGain + "]";
    }
}
