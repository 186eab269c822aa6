/*
 * Callback contract for volume level and mute on/off changes.
 */
package com.selnelor.android.tvapi.listener;

public interface AudioListener {

    void onVolumeChange(int volume);

    void onMuteChange(boolean mute);

}
