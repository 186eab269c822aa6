/*
 * Defines int codes for sound output channels as constants of an abstract holder class.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumSoundChannel {
    public static final int CHANNEL_INTERNAL = 0;
    public static final int CHANNEL_EXTERNAL = 1;
    public static final int CHANNEL_BLUETOOTH = 2;
    public static final int CHANNEL_ARC = 3;
    public static final int CHANNEL_SPDIF = 4;
    public static final int CHANNEL_AVOUT = 5;
    public static final int CHANNEL_24G = 6;
    public static final int CHANNEL_I2S0 = 7;
    public static final int CHANNEL_HDMITX = 8;
    /**
     * These three form a separate set whose values 0 to 2 coincide with CHANNEL_INTERNAL,
     * CHANNEL_EXTERNAL and CHANNEL_BLUETOOTH.
     */
    public static final int CHANNEL_SPEAKER = 0;
    public static final int CHANNEL_HEADPHONE = 1;
    public static final int CHANNEL_UNKOWN = 2;

}
