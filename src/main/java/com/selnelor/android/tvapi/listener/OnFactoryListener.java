/*
 * Dispatches factory events. notifyMessage switches on the message id, reads the ADC adjust status
 * from the parcel and passes it to onAutoCalibrationAdjustStatus, which subclasses must implement.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;
import android.util.Log;

/**
 * Turns factory event parcels into typed callbacks, as OnPlayerListener does for player events.
 */
public abstract class OnFactoryListener implements ITVListener {

    private static final String TAG = "HiMW@OnFactoryListener";

    @Override
    public void notifyMessage(int msg, int arg1, int arg2, Parcel parcel) {

        switch (msg) {
            case TVMessage.HI_TV_EVT_ADC_ADJ_STATUS: {
                // The parcel holds the calibration status: 1 success, 2 and 3 failure.
                int status = parcel.readInt();
                Log.d(TAG, "notify adc adjust status [" + status + "]");
                onAutoCalibrationAdjustStatus(status);
                break;
            }
            default: {
                // Any other id is only logged, and its parcel is never read.
                Log.e(TAG, "register post event callback error");
                break;
            }
        }
    }

    /**
     * Called on the thread that delivered notifyMessage, with the int just read from the parcel.
     */
    public abstract void onAutoCalibrationAdjustStatus(int status);

}
