/*
 * Abstract access to audio effect parameters, each one set or read by an int type.
 */
package com.selnelor.android.tvapi;

/**
 * Audio as HitvManager.getAudio() hands it out. AudioImpl is the implementation.
 */
public abstract class Audio {

    public abstract int setEffectParameter(int type, int value);

    public abstract int getEffectParameter(int type);
}
