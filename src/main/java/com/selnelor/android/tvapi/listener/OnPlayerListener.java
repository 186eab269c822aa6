/*
 * Turns raw player, source-detect, audio and CEC event messages into typed callbacks.
 * notifyMessage switches on the message code and reads that event's payload from the Parcel as a
 * fixed sequence of ints. It builds a value (a TimingInfo, a list of Integers or a boolean) and
 * hands it to one of the abstract on* methods that a subclass implements. Each case must read the
 * ints in exactly the order and number the sender wrote them, because one extra or missing read
 * shifts every later field. Codes with no case, including several defined in TVMessage, are only
 * logged as errors.
 */
package com.selnelor.android.tvapi.listener;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

/**
 * Subclasses get the decoding and implement only the on* handlers; all fifteen are abstract, so
 * even an event a subclass does not care about needs an empty body.
 */
public abstract class OnPlayerListener implements ITVListener {

    private static final String TAG = "HiMW@OnPlayerListener";

    /**
     * Most cases read from parcel, so it must be non-null for them; only the window-change case,
     * the audio-output case and the default never touch it.
     */
    @Override
    public void notifyMessage(int msg, int arg1, int arg2, Parcel parcel) {

        switch (msg) {
            case TVMessage.HI_TV_EVT_SIGNAL_STATUS: {
                int status = parcel.readInt();
                Log.d(TAG, "notify to report signal status [" + status + "]");
                onSignalStatus(status);
                break;
            }
            case TVMessage.HI_TV_EVT_TIMMING_CHANGED: {
                // Eight ints fill the timing in this order: width, height, frame, interlace flag,
                // HDMI format, 3D format, color space and MHL flag; each of the two flags is true
                // for any non-zero int.
                TimingInfo timing = new TimingInfo();
                timing.setiWidth(parcel.readInt());
                timing.setiHeight(parcel.readInt());
                timing.setiFrame(parcel.readInt());
                timing.setbInterlace(parcel.readInt() != 0);
                timing.setiHDMIFmt(parcel.readInt());
                timing.setI3dFmt(parcel.readInt());
                timing.setiColorSpace(parcel.readInt());
                timing.setbMHL(parcel.readInt() != 0);
                // One event fires two callbacks, the full timing first and then just the size; for
                // example, a 1920x1080 payload gives onActiveVideoSignalResolutionChange(1920,
                // 1080).
                onTimmingChanged(timing);
                onActiveVideoSignalResolutionChange(timing.getiWidth(), timing.getiHeight());
                Log.d(TAG, "notify timing changed, width = " + timing.getiWidth() + "height" + timing.getiHeight());
                break;
            }

            case TVMessage.HI_TV_EVT_PC_ADJ_STATUS: {
                onPCAutoAdjustStatus(parcel.readInt());
                break;
            }
            case TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE: {
                // The payload is source, then window, then result.
                int source = parcel.readInt();
                int window = parcel.readInt();
                int selectResult = parcel.readInt();
                Log.d(TAG, "notify select source complete, source:" + source + ", " + "window:" + window
                        + "status:" + selectResult);
                onSelectSourceComplete(source, window, selectResult);
                break;
            }
            case TVMessage.HI_TV_EVT_PLAYER_LOCK_CHANGED: {
                ArrayList<Integer> statusList = new ArrayList<Integer>();
                // the lock status is always sent for three windows
                for (int i = 0; i < 3; i++) {
                    statusList.add(parcel.readInt());
                }
                Log.d(TAG, "notify lock status changed, lock status list:" + statusList);
                onPlayLock(statusList);
                break;
            }
            case TVMessage.HI_TV_EVT_PLAYER_WIN_CHANGED: {
                // No payload is read here; the rectangle is fetched from the HitvManager singleton
                // at the time the event is handled.
                Rect window = HitvManager.getInstance().getCusEx().getActiveDisplayWindow();
                onActiveDisplayWindowChange(window);
                Log.d(TAG, "notify window change");
                break;
            }
            case TVMessage.HI_TV_EVT_STATE: {
                int nType = parcel.readInt();
                int nValue = parcel.readInt();
                onStatus(nType, nValue);
                Log.d(TAG, "notify power state, type:" + nType + ", value:" + nValue);
                break;
            }
            case TVMessage.HI_TV_EVT_PLUGIN: {
                int count = 0;
                ArrayList<Integer> sourceList = new ArrayList<Integer>();
                // The list is count-prefixed: a payload of [2, 5, 7] yields [5, 7], and a count of
                // zero or below yields an empty list and reads nothing more.
                count = parcel.readInt();
                for (int index = 0; index < count; index++) {
                    sourceList.add(parcel.readInt());
                }
                onSrcDetectPlugin(sourceList);
                Log.d(TAG, "notify plugin event on source detect");
                break;
            }
            case TVMessage.HI_TV_EVT_PLUGOUT: {
                int count = 0;
                ArrayList<Integer> sourceList = new ArrayList<Integer>();
                // Same count-prefixed layout as the plug-in case.
                count = parcel.readInt();
                for (int index = 0; index < count; index++) {
                    sourceList.add(parcel.readInt());
                }
                onSrcDetectPlugout(sourceList);
                Log.d(TAG, "notify plugout event on source detect");
                break;
            }
            case TVMessage.HI_TV_EVT_VOLUME_CHANGE: {
                int volume = 0;
                volume = parcel.readInt();
                onVolumeChange(volume);
                Log.d(TAG, "notify volume change, volume:" + volume);
                break;
            }
            case TVMessage.HI_TV_EVT_MUTE_CHANGE: {
                int mute = 0;
                mute = parcel.readInt();
                // Only exactly 1 means muted; 0, 2 or any other value is reported as unmuted.
                onMuteChange(mute == 1);
                Log.d(TAG, "notify mute change, mute:" + mute);
                break;
            }
            case TVMessage.HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE: {
                // The payload is the type, then the value.
                int type = parcel.readInt();
                int value = parcel.readInt();
                onAudioStreamChanged(type, value);
                Log.d(TAG, "notify audio stream changed, type:" + type + ", value:" + value);
                break;
            }
            case TVMessage.HI_TV_EVT_AUDIO_OUTPUT_STATE_CHANGE: {
                // This is a notification only, and no payload is read.
                onAudioOutputStateChange();
                Log.d(TAG, "notify audio output state change");
                break;
            }
            case TVMessage.HI_TV_EVT_CEC_SELECT_SOURCE: {
                int source = parcel.readInt();
                Log.d(TAG, "notify CEC select source");
                onSelectSource(source);
                break;
            }
            // Defined codes without a case also land here, for example HI_TV_EVT_SCAN_PROGRESS, so
            // no callback runs for them.
            default: {
                Log.e(TAG, "register post event callback error");
                break;
            }
        }
    }

    public abstract void onSignalStatus(int status);

    public abstract void onTimmingChanged(TimingInfo timing);

    public abstract void onPCAutoAdjustStatus(int status);

    public abstract void onSelectSourceComplete(int source, int window, int status);

    public abstract void onPlayLock(ArrayList<Integer> statusList);

    public abstract void onActiveDisplayWindowChange(Rect window);

    public abstract void onStatus(int type, int value);

    public abstract void onSrcDetectPlugin(ArrayList<Integer> sourceList);

    public abstract void onSrcDetectPlugout(ArrayList<Integer> sourceList);

    public abstract void onVolumeChange(int volume);

    public abstract void onMuteChange(boolean isMute);

    public abstract void onAudioStreamChanged(int type, int value);

    public abstract void onAudioOutputStateChange();

    public abstract void onActiveVideoSignalResolutionChange(int width, int height);

    public abstract void onSelectSource(int source);

}
