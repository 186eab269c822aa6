/*
 * Sends the board's restore-default command through HitvManager and returns its status code; only
 * code in this package can create an instance.
 */
package com.selnelor.android.tvapi;

import android.util.Log;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;

/**
 * System settings of the board, as HitvManager.getSystemSetting() hands them out.
 */
public class SystemSetting {
    private final static String TAG = "HiMW@SystemSetting";

    SystemSetting() {
    }

    public int restoreDefault() {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SYSTEM_RESTOREDEFAULT);
        Log.i(TAG, "restoreDefault, ret = " + ret);
        return ret;
    }
}
