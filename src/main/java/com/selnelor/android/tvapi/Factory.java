/*
 * Exposes the board's factory settings as thin methods, each sending one EnumSystemCmd factory
 * command through the HitvManager singleton and logging the outcome under TAG. Single values use
 * excuteCommandSet and excuteCommandGet, or their string forms. Multi-field records go into a
 * request Parcel as the command id followed by the fields and come back from the reply in that
 * same order, so a setter and its getter must list fields identically. Boolean switches travel as
 * 1 or 0, and nothing is cached, so every call reaches the board.
 */
package com.selnelor.android.tvapi;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;

/**
 * Factory: the board's factory settings, each a CMD_FACTORY_* board command. Records go through
 * parcels, as in AudioImpl: the command id first, then the arguments; the getter reads the reply in
 * the order the setter writes the record.
 */
public class Factory
{
    private final static String TAG = "HiMW@Factory";

	/**
	 * Package-private, so only code in this package can create an instance; the object holds no
	 * state of its own, and every call goes straight to HitvManager.
	 */
	Factory(){
	}

	/**
	 * Builds log text only: 0 reads as success and any other value as failure, so ret -1 gives ",
	 * execute failed   ret = -1". Callers still receive the raw code unchanged.
	 */
	private String retStatu(int ret)
	{
		return (", execute " + ( ret ==  0 ? "successed" : "failed" ) + "   ret = " + ret);
	}

	/**
	 * Starts the ADC auto calibration of the current source. -1 means it did not start (no
	 * signal); otherwise the result comes later as TVMessage.HI_TV_EVT_ADC_ADJ_STATUS.
	 */
	public int autoCalibration()
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_AUTOCALIBRATION);
		Log.i(TAG, "autoCalibration" + retStatu(ret));
		return ret;
	}

	/**
	 * The request carries only the command id; the reply is read as four ints in the order gain
	 * min, gain max, offset min, offset max.
	 */
	public ADCGainOffsetScope getADCGainOffsetScope()
	{
		// Both parcels come from the platform pool and go back with recycle only after the reply
		// has been read, since recycling clears a parcel's data.
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_GETADCSCOPE);
		// ret appears only in the log line: the scope is built from the reply whatever the command
		// returned.
		int ret = HitvManager.getInstance().invoke(request, reply);
		ADCGainOffsetScope scope = new ADCGainOffsetScope();
		// These reads must follow the order in which the board writes the reply; swapping two of
		// them would silently swap the values.
		scope.setGainMin(reply.readInt());
		scope.setGainMax(reply.readInt());
		scope.setOffsetMin(reply.readInt());
		scope.setOffsetMax(reply.readInt());
		Log.i(TAG, "getADCGainOffsetScope, " + scope + retStatu(ret));

		// The returned object holds plain ints copied out of the reply, so it stays valid after
		// both parcels are recycled.
		request.recycle();
		reply.recycle();

		return scope;
	}

	/**
	 * Request layout is the id, the source, then red, green and blue gains, then red, green and
	 * blue offsets; getADCGainOffset reads the same six fields in the same order, so a value set
	 * for a source reads back in the same place.
	 */
	public int setADCGainOffset(int source, ADCCalibrationInfo adcInfo)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_SETADCGAINOFFSET);
		// The source goes right after the id and before the six values, matching the request
		// layout of getADCGainOffset.
		request.writeInt(source);
		request.writeInt(adcInfo.getrGain());
		request.writeInt(adcInfo.getgGain());
		request.writeInt(adcInfo.getbGain());
		request.writeInt(adcInfo.getrOffset());
		request.writeInt(adcInfo.getgOffset());
		request.writeInt(adcInfo.getbOffset());
		// Unlike the record getters, this returns the command's code; 0 means success, as retStatu
		// logs it.
		int ret = HitvManager.getInstance().invoke(request, reply);
		Log.i(TAG, "setADCGainOffset, source:" + source + ", " + adcInfo + retStatu(ret));

		request.recycle();
		reply.recycle();

		return ret;
	}

	/**
	 * The request is the id plus the source; the reply is six ints in setADCGainOffset's order. A
	 * fresh ADCCalibrationInfo is filled on each call, so the caller owns the returned object.
	 */
	public ADCCalibrationInfo getADCGainOffset(int source)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_GETADCGAINOFFSET);
		request.writeInt(source);
		int ret = HitvManager.getInstance().invoke(request, reply);
		ADCCalibrationInfo adcInfo = new ADCCalibrationInfo();
		adcInfo.setrGain(reply.readInt());
		adcInfo.setgGain(reply.readInt());
		adcInfo.setbGain(reply.readInt());
		adcInfo.setrOffset(reply.readInt());
		adcInfo.setgOffset(reply.readInt());
		adcInfo.setbOffset(reply.readInt());
		Log.i(TAG, "getADCGainOffset, source:" + source + ", " + adcInfo + retStatu(ret));

		request.recycle();
		reply.recycle();

		return adcInfo;
	}

	/**
	 * Same record layout as setADCGainOffset but keyed by a colour temperature mode: id, mode,
	 * three gains, three offsets. It writes the values for one mode, while
	 * PictureImpl.setColorTemp sends only a mode number under a different command.
	 */
	public int setColorTemp(int mode, ColorTempInfo colorTempInfo)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_SETCOLORTEMP);
		request.writeInt(mode);
		request.writeInt(colorTempInfo.getrGain());
		request.writeInt(colorTempInfo.getgGain());
		request.writeInt(colorTempInfo.getbGain());
		request.writeInt(colorTempInfo.getrOffset());
		request.writeInt(colorTempInfo.getgOffset());
		request.writeInt(colorTempInfo.getbOffset());
		int ret = HitvManager.getInstance().invoke(request, reply);
		Log.i(TAG, "setColorTemp, mode:" + mode + ", " + colorTempInfo + retStatu(ret));

		request.recycle();
		reply.recycle();

		return ret;
	}

	/**
	 * Reads back what setColorTemp wrote for the same mode, field for field and in the same order.
	 */
	public ColorTempInfo getColorTemp(int mode)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_GETCOLORTEMP);
		request.writeInt(mode);
		int ret = HitvManager.getInstance().invoke(request, reply);
		ColorTempInfo colorTempInfo = new ColorTempInfo();
		colorTempInfo.setrGain(reply.readInt());
		colorTempInfo.setgGain(reply.readInt());
		colorTempInfo.setbGain(reply.readInt());
		colorTempInfo.setrOffset(reply.readInt());
		colorTempInfo.setgOffset(reply.readInt());
		colorTempInfo.setbOffset(reply.readInt());
		Log.i(TAG, "getColorTemp, mode:" + mode + ", " + colorTempInfo + retStatu(ret));

		request.recycle();
		reply.recycle();

		return colorTempInfo;
	}

	/**
	 * Layout is the id, the item, then the five points X0, X25, X50, X75 and X100 in that order;
	 * getNLAPoint reads them in the same order for the same item.
	 */
	public int setNLAPoint(int item, NLAPointInfo nlaInfo)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_SETNLAPOINT);
		request.writeInt(item);
		request.writeInt(nlaInfo.getX0());
		request.writeInt(nlaInfo.getX25());
		request.writeInt(nlaInfo.getX50());
		request.writeInt(nlaInfo.getX75());
		request.writeInt(nlaInfo.getX100());
		int ret = HitvManager.getInstance().invoke(request, reply);
		Log.i(TAG, "setNLAPoint, item:" + item + ", " + nlaInfo + retStatu(ret));

		request.recycle();
		reply.recycle();

		return ret;
	}

	/**
	 * An id-and-item request followed by five reads; a new NLAPointInfo is returned on each call.
	 */
	public NLAPointInfo getNLAPoint(int item)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_GETNLAPOINT);
		request.writeInt(item);
		int ret = HitvManager.getInstance().invoke(request, reply);
		NLAPointInfo nlaInfo = new NLAPointInfo();
		nlaInfo.setX0(reply.readInt());
		nlaInfo.setX25(reply.readInt());
		nlaInfo.setX50(reply.readInt());
		nlaInfo.setX75(reply.readInt());
		nlaInfo.setX100(reply.readInt());
		Log.i(TAG, "getNLAPoint, item:" + item + ", " + nlaInfo + retStatu(ret));

		request.recycle();
		reply.recycle();

		return nlaInfo;
	}

	/**
	 * Writes the rectangle as x, y, w, h after the id; unlike the records above, the request
	 * carries no source or mode key.
	 */
	public int setOverscan(RectInfo rect)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_SETOVERSCAN);
		request.writeInt(rect.getX());
		request.writeInt(rect.getY());
		request.writeInt(rect.getW());
		request.writeInt(rect.getH());
		int ret = HitvManager.getInstance().invoke(request, reply);
		Log.i(TAG, "setOverscan, " + rect + retStatu(ret));

		request.recycle();
		reply.recycle();

		return ret;
	}

	/**
	 * Reads x, y, w, h back in setOverscan's order into a new RectInfo.
	 */
	public RectInfo getOverscan()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_FACTORY_GETOVERSCAN);
		int ret = HitvManager.getInstance().invoke(request, reply);
		RectInfo rect = new RectInfo();
		rect.setX(reply.readInt());
		rect.setY(reply.readInt());
		rect.setW(reply.readInt());
		rect.setH(reply.readInt());
		Log.i(TAG, "getOverscan, " + rect + retStatu(ret));

		request.recycle();
		reply.recycle();

		return rect;
	}

	/**
	 * Single-value settings from here on share one pattern: the setter sends the id and one int
	 * through excuteCommandSet and returns that call's code, and the matching getter returns
	 * excuteCommandGet's value itself rather than a status.
	 */
	public int setNLAItem( int item )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETNLAITEM, item);
		Log.i(TAG, "setNLAItem, item:" + item + retStatu(ret));
		return ret;
	}

	public int getNLAItem()
	{
		// The number returned is the value; this getter has no separate status and logs no success
		// text.
		int item = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETNLAITEM);
		Log.i(TAG, "getNLAItem, item:" + item);
		return item;
	}

	public int setPoweronMode( int mode )
	{
		// The mode number is passed through unchanged; no range check is done here, so the board
		// alone decides how an unknown mode is handled.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETPOWERMODE, mode);
		Log.i(TAG, "setPoweronMode, mode:" + mode + retStatu(ret));
		return ret;
	}

	public int getPoweronMode()
	{
		int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETPOWERMODE);
		Log.i(TAG, "getPoweronMode, mode:" + mode);
		return mode;
	}

	public int setTestPattern( int pattern )
	{
		// Pattern numbers go to the board as given, and getTestPattern reads back whatever the
		// board reports.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETTESTPATTERN, pattern);
		Log.i(TAG, "setTestPattern, pattern:" + pattern + retStatu(ret));
		return ret;
	}

	public int getTestPattern()
	{
		int pattern = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETTESTPATTERN);
		Log.i(TAG, "getTestPattern, pattern:" + pattern);
		return pattern;
	}

	public int setPanelFlipMirror( int status )
	{
		// A single int carries the flip and mirror status; how it is split between the two is left
		// to the board.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETPANELFLIPMIRROR, status);
		Log.i(TAG, "setPanelFlipMirror, status:" + status + retStatu(ret));
		return ret;
	}

	public int getPanelFlipMirror()
	{
		int status = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETPANELFLIPMIRROR);
		Log.i(TAG, "getPanelFlipMirror, status:" + status);
		return status;
	}

	public int setPanelSpreadRatio( int ratio )
	{
		// Panel, LVDS, DDR and eMMC each have their own ratio and frequency commands, plus a
		// separate on/off switch further down such as enablePanelSpread; setting one of them sends
		// nothing for the others.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETSPREADRATIO, ratio);
		Log.i(TAG, "setPanelSpreadRatio, ratio:" + ratio + retStatu(ret));
		return ret;
	}

	public int getPanelSpreadRatio()
	{
		int ratio = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETSPREADRATIO);
		Log.i(TAG, "getPanelSpreadRatio, ratio:" + ratio);
		return ratio;
	}

	public int setPanelSpreadFreq( int freq )
	{
		// The frequency is a separate command from the ratio above, so changing both takes two
		// calls, each with its own return code.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETSPREADFREQ, freq);
		Log.i(TAG, "setPanelSpreadFreq, freq:" + freq + retStatu(ret));
		return ret;
	}

	public int getPanelSpreadFreq()
	{
		int freq = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETSPREADFREQ);
		Log.i(TAG, "getPanelSpreadFreq, freq:" + freq);
		return freq;
	}

	public int setPanelDrvCurrent( int current )
	{
		// Drive current, common voltage and emphasis follow the same set/get pattern with the
		// value passed through untouched; the LVDS versions further down are separate commands.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETDRVCURRENT, current);
		Log.i(TAG, "setPanelDrvCurrent, current:" + current + retStatu(ret));
		return ret;
	}

	public int getPanelDrvCurrent()
	{
		int current = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETDRVCURRENT);
		Log.i(TAG, "getPanelDrvCurrent, current:" + current);
		return current;
	}

	public int setPanelComVoltage( int voltage )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETCOMVOLTAGE, voltage);
		Log.i(TAG, "setPanelComVoltage, voltage:" + voltage + retStatu(ret));
		return ret;
	}

	public int getPanelComVoltage()
	{
		int voltage = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETCOMVOLTAGE);
		Log.i(TAG, "getPanelComVoltage, voltage:" + voltage);
		return voltage;
	}

	public int setPanelEmphasis( int emphasis )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETEMPHASIS, emphasis);
		Log.i(TAG, "setPanelEmphasis, emphasis:" + emphasis + retStatu(ret));
		return ret;
	}

	public int getPanelEmphasis()
	{
		int emphasis = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETEMPHASIS);
		Log.i(TAG, "getPanelEmphasis, emphasis:" + emphasis);
		return emphasis;
	}

	public int setVBOEmphasis( int emphasis )
	{
		// A separate command from setPanelEmphasis; the two values are set and read independently.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETVBOEMPHASIS, emphasis);
		Log.i(TAG, "setVBOEmphasis, emphasis:" + emphasis + retStatu(ret));
		return ret;
	}

	public int getVBOEmphasis()
	{
		int emphasis = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETVBOEMPHASIS);
		Log.i(TAG, "getVBOEmphasis, emphasis:" + emphasis);
		return emphasis;
	}

	public int setLvdsSpreadRatio( int ratio )
	{
		// LVDS spread ratio and frequency mirror the panel pair above under their own command ids.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADRATIO, ratio);
		Log.i(TAG, "setLvdsSpreadRatio, ratio:" + ratio + retStatu(ret));
		return ret;
	}

	public int getLvdsSpreadRatio()
	{
		int ratio = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETLVDSSPREADRATIO);
		Log.i(TAG, "getLvdsSpreadRatio, ratio:" + ratio);
		return ratio;
	}

	public int setLvdsSpreadFreq( int freq )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADFREQ, freq);
		Log.i(TAG, "setLvdsSpreadFreq, freq:" + freq + retStatu(ret));
		return ret;
	}

	public int getLvdsSpreadFreq()
	{
		int freq = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETLVDSSPREADFREQ);
		Log.i(TAG, "getLvdsSpreadFreq, freq:" + freq);
		return freq;
	}

	public int setLvdsDrvCurrent( int current )
	{
		// LVDS drive current and common voltage mirror the panel pair, under separate commands.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETLVDSDRVCURRENT, current);
		Log.i(TAG, "setLvdsDrvCurrent, current:" + current + retStatu(ret));
		return ret;
	}

	public int getLvdsDrvCurrent()
	{
		int current = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETLVDSDRVCURRENT);
		Log.i(TAG, "getLvdsDrvCurrent, current:" + current);
		return current;
	}

	public int setLvdsComVoltage( int voltage )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETLVDSCOMVOLTAGE, voltage);
		Log.i(TAG, "setLvdsComVoltage, voltage:" + voltage + retStatu(ret));
		return ret;
	}

	public int getLvdsComVoltage()
	{
		int voltage = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETLVDSCOMVOLTAGE);
		Log.i(TAG, "getLvdsComVoltage, voltage:" + voltage);
		return voltage;
	}

	public int setDdrSpreadRatio( int ratio )
	{
		// DDR spread ratio and frequency follow the same pattern; enableDdrSpread is the matching
		// switch.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETDDRSPREADRATIO, ratio);
		Log.i(TAG, "setDdrSpreadRatio, ratio:" + ratio + retStatu(ret));
		return ret;
	}

	public int getDdrSpreadRatio()
	{
		int ratio = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETDDRSPREADRATIO);
		Log.i(TAG, "getDdrSpreadRatio, ratio:" + ratio);
		return ratio;
	}

	public int setDdrSpreadFreq( int freq )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETDDRSPREADFREQ, freq);
		Log.i(TAG, "setDdrSpreadFreq, freq:" + freq + retStatu(ret));
		return ret;
	}

	public int getDdrSpreadFreq()
	{
		int freq = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETDDRSPREADFREQ);
		Log.i(TAG, "getDdrSpreadFreq, freq:" + freq);
		return freq;
	}

	public int setEmmcSpreadRatio( int ratio )
	{
		// eMMC spread ratio and frequency follow the same pattern; enableEmmcSpread is the
		// matching switch.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETEMMCSPREADRATIO, ratio);
		Log.i(TAG, "setEmmcSpreadRatio, ratio:" + ratio + retStatu(ret));
		return ret;
	}

	public int getEmmcSpreadRatio()
	{
		int ratio = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETEMMCSPREADRATIO);
		Log.i(TAG, "getEmmcSpreadRatio, ratio:" + ratio);
		return ratio;
	}

	public int setEmmcSpreadFreq( int freq )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETEMMCSPREADFREQ, freq);
		Log.i(TAG, "setEmmcSpreadFreq, freq:" + freq + retStatu(ret));
		return ret;
	}

	public int getEmmcSpreadFreq()
	{
		int freq = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETEMMCSPREADFREQ);
		Log.i(TAG, "getEmmcSpreadFreq, freq:" + freq);
		return freq;
	}

	public int enableAgingMode(boolean onoff)
	{
		// Booleans go to the board as 1 for true and 0 for false; unlike the switches below, aging
		// mode has no getter here.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETAGINGMODE, (onoff==true)?1:0);
		Log.i(TAG, "enableAgingMode, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public int enableUart(boolean onoff)
	{
		// UART on or off, sent as 1 or 0; isUartEnable reads the state back.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETUART, (onoff==true)?1:0);
		Log.i(TAG, "enableUart, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isUartEnable()
	{
		// Only an exact 1 reads as enabled, so 0, -1 or any other code all give false and cannot
		// be told apart by the caller.
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETUART);
		Log.i(TAG, "isUartEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableWdt(boolean onoff)
	{
		// Watchdog on or off, sent as 1 or 0; isWdtEnable reads it back.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETWATCHDOG, (onoff==true)?1:0);
		Log.i(TAG, "enableWdt, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isWdtEnable()
	{
		// True only when the board reports exactly 1, as in isUartEnable.
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETWATCHDOG);
		Log.i(TAG, "isWdtEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enablePanelSpread(boolean onoff)
	{
		// Switches the panel spread itself; its ratio and frequency are set with separate
		// commands, setPanelSpreadRatio and setPanelSpreadFreq.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETSPREADENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enablePanelSpread, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isPanelSpreadEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETSPREADENABLE);
		Log.i(TAG, "isPanelSpreadEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableVBOClk(boolean onoff)
	{
		// The VBO clock and the VBO spread are two independent switches, each with its own getter.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETVBOCLKENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableVBOClk, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isVBOClkEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETVBOCLKENABLE);
		Log.i(TAG, "isVBOClkEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableVBOSpread(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETVBOSPREADENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableVBOSpread, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isVBOSpreadEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETVBOSPREADENABLE);
		Log.i(TAG, "isVBOSpreadEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableGmacClk(boolean onoff)
	{
		// The GMAC clock and spread switches work like the VBO pair above.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETGMACCLKENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableGmacClk, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isGmacClkEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETGMACCLKENABLE);
		Log.i(TAG, "isGmacClkEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableGmacSpread(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETGMACSPREADENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableGmacSpread, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isGmacSpreadEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETGMACSPREADENABLE);
		Log.i(TAG, "isGmacSpreadEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableCiClk(boolean onoff)
	{
		// CI clock switch, sent as 1 or 0 and read back with isCiClkEnable.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETCICLKENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableCiClk, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isCiClkEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETCICLKENABLE);
		Log.i(TAG, "isCiClkEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableVDAC(boolean onoff)
	{
		// VDAC switch; like every switch here it returns the command's code, not the new state.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETVDACENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableVDAC, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isVDACEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETVDACENABLE);
		Log.i(TAG, "isVDACEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableLvds(boolean onoff)
	{
		// Enables or disables LVDS output as a whole, separate from enableLvdsSpread below.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETLVDSENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableLvds, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isLvdsEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETLVDSENABLE);
		Log.i(TAG, "isLvdsEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableLvdsSpread(boolean onoff)
	{
		// Spread switches for LVDS, DDR and eMMC pair with the ratio and frequency setters above
		// for the same block.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableLvdsSpread, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isLvdsSpreadEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETLVDSSPREADENABLE);
		Log.i(TAG, "isLvdsSpreadEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableDdrSpread(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETDDRSPREADENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableDdrSpread, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isDdrSpreadEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETDDRSPREADENABLE);
		Log.i(TAG, "isDdrSpreadEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int enableEmmcSpread(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETEMMCSPREADENABLE, (onoff==true)?1:0);
		Log.i(TAG, "enableEmmcSpread, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isEmmcSpreadEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETEMMCSPREADENABLE);
		Log.i(TAG, "isEmmcSpreadEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public String getPanelBinVersionInfo()
	{
		// String getter: excuteCommandGetStr's result is logged and returned as is, with no null
		// handling here.
		String version = HitvManager.getInstance().excuteCommandGetStr(EnumSystemCmd.CMD_FACTORY_GETBINVERSIONINFO);
		Log.i(TAG, "getPanelBinVersionInfo, version:" + version);
		return version;
	}

	public int setMacAddress(String mac)
	{
		// The string is passed to the board as given, with no format check here, and it is also
		// written to the log line.
		int ret = HitvManager.getInstance().excuteCommandSetStr(EnumSystemCmd.CMD_FACTORY_SETMACADDRESS, mac);
		Log.i(TAG, "setMacAddress, mac:" + mac + retStatu(ret));
		return ret;
	}

	public String getMacAddress()
	{
		// Returns the board's string as is; the getter logs no status text.
		String mac = HitvManager.getInstance().excuteCommandGetStr(EnumSystemCmd.CMD_FACTORY_GETMACADDRESS);
		Log.i(TAG, "getMacAddress, mac:" + mac);
		return mac;
	}
}
