/*
 * Answers analogue channel queries through one lazily created shared instance; the colour system
 * is asked from the board through HitvManager on every call.
 */
package com.selnelor.android.tvapi.impl;

import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;

/**
 * Analogue TV channel.
 */
public class AtvChannelImpl
{
    private final static String TAG = "HiMW@AtvChannelImpl";
	private long mNativeContext = 0;
	private static volatile AtvChannelImpl instance = null;

	/**
	 * Double-checked locking: volatile plus a second null check under the lock gives one instance
	 * even when several threads call at once.
	 */
	public static AtvChannelImpl getInstance() {
		if (instance == null) {
			synchronized(AtvChannelImpl.class) {
				if (instance == null) {
					instance = new AtvChannelImpl();
				}
			}
		}
		return instance;
	}

	private AtvChannelImpl(){
		mNativeContext = HitvManager.getInstance().getNativeContext();
	}

	/**
	 * Colour system of the analogue TV channel being played.
	 */
	public int getColorSystem()
	{
		int system = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETCOLORSYSTEM);
		Log.i(TAG, "getColorSystem, system:" + system);
		return system;
	}
}
