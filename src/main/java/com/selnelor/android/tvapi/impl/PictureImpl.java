/*
 * Picture settings through one lazily created shared instance. Each setter sends a CMD_PICTURE_*
 * command with one int through HitvManager.excuteCommandSet and returns its status code, and each
 * getter returns the value from excuteCommandGet. Values pass through unchanged and nothing is
 * cached, so a getter always asks the board. Every call is logged with its argument and, for
 * setters, the status text from retStatu.
 */
package com.selnelor.android.tvapi.impl;

import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;

/**
 * Picture: picture mode, its values, backlight and colour temperature, each a board command.
 */
public class PictureImpl
{
    private final static String TAG = "HiMW@PictureImpl";
	private long mNativeContext = 0;
	private static volatile PictureImpl instance = null;

	/**
	 * The check outside the lock keeps later calls lock-free, the check inside stops two threads
	 * that both saw null from building two instances, and volatile makes the finished object
	 * visible to every thread.
	 */
	public static PictureImpl getInstance() {
		if (instance == null) {
			synchronized(PictureImpl.class) {
				if (instance == null) {
					instance = new PictureImpl();
				}
			}
		}
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to get an instance; the native context is read from
	 * HitvManager once, when that instance is built.
	 */
	private PictureImpl(){
		mNativeContext = HitvManager.getInstance().getNativeContext();
	}

	/**
	 * Builds the log suffix, as AudioImpl does: 0 means success and anything else means failure.
	 */
	private String retStatu(int ret)
	{
		return (", execute " + ( ret ==  0 ? "successed" : "failed" ) + "   ret = " + ret);
	}

	public int setPictureMode( int mode )
	{
		// The mode number goes to the board as given; brightness, contrast, saturation, hue,
		// sharpness and backlight below follow the same one-command pattern with no range check
		// here.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETPICTUREMODE, mode);
		Log.i(TAG, "setPictureMode, mode:" + mode + retStatu(ret));
		return ret;
	}

	public int getPictureMode()
	{
		int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETPICTUREMODE);
		Log.i(TAG, "getPictureMode, mode:" + mode);
		return mode;
	}

	public int setBrightness( int value )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETBRIGHTNESS, value);
		Log.i(TAG, "setBrightness, value:" + value + retStatu(ret));
		return ret;
	}

	public int getBrightness()
	{
		int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETBRIGHTNESS);
		Log.i(TAG, "getBrightness, value:" + value);
		return value;
	}

	public int setContrast( int value )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETCONTRAST, value);
		Log.i(TAG, "setContrast, value:" + value + retStatu(ret));
		return ret;
	}

	public int getContrast()
	{
		int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETCONTRAST);
		Log.i(TAG, "getContrast, value:" + value);
		return value;
	}

	public int setSaturation( int value )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETSATURATION, value);
		Log.i(TAG, "setSaturation, value:" + value + retStatu(ret));
		return ret;
	}

	public int getSaturation()
	{
		int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETSATURATION);
		Log.i(TAG, "getSaturation, value:" + value);
		return value;
	}

	public int setHue( int value )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETHUE, value);
		Log.i(TAG, "setHue, value:" + value + retStatu(ret));
		return ret;
	}

	public int getHue()
	{
		int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETHUE);
		Log.i(TAG, "getHue, value:" + value);
		return value;
	}

	public int setSharpness( int value )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETSHARPNESS, value);
		Log.i(TAG, "setSharpness, value:" + value + retStatu(ret));
		return ret;
	}

	public int getSharpness()
	{
		int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETSHARPNESS);
		Log.i(TAG, "getSharpness, value:" + value);
		return value;
	}

	public int setBacklight( int value )
	{
		// Backlight uses its own command and is read back separately, like the other picture
		// values.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETBACKLIGHT, value);
		Log.i(TAG, "setBacklight, value:" + value + retStatu(ret));
		return ret;
	}

	public int getBacklight()
	{
		int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETBACKLIGHT);
		Log.i(TAG, "getBacklight, value:" + value);
		return value;
	}

	public int setColorTemp( int mode )
	{
		// Sends only a colour temperature mode number; the gains and offsets for a mode are
		// written by Factory.setColorTemp under a different command.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETCOLORTEMP, mode);
		Log.i(TAG, "setColorTemp, mode:" + mode + retStatu(ret));
		return ret;
	}

	public int getColorTemp()
	{
		// Returns the mode number, not the gains or offsets of that mode.
		int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETCOLORTEMP);
		Log.i(TAG, "getColorTemp, mode:" + mode);
		return mode;
	}
}
