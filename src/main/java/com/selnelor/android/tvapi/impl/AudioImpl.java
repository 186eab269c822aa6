/*
 * Exposes audio settings as one process-wide object that forwards each call to
 * HitvManager.getInstance(). Scalar settings go through excuteCommandGet or excuteCommandSet with
 * an EnumSystemCmd code and up to three int arguments. Structured settings build a request Parcel
 * whose first int is the command code, call invoke, and read fields back from the reply Parcel in
 * a fixed order. retStatu treats only a status of 0 as success, and boolean getters map a reply of
 * 1 to true; every call logs its arguments and result under TAG.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.Audio;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.vo.AVCInfo;
import com.selnelor.android.tvapi.vo.AudioPreScalerInfo;
import com.selnelor.android.tvapi.vo.AudioStreamInfo;

/**
 * Audio
 */
public class AudioImpl extends Audio 
{
    private final static boolean DEBUG     = false;
    private final static String TAG = "HiMW@AudioImpl";
	private long mNativeContext = 0;
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance to other threads.
	 */
	private static volatile AudioImpl audioImplinstance = null;
	  
	/**
	 * The first null check skips the class lock once the instance exists; the second, inside the
	 * lock, stops two threads that both saw null from each creating an instance.
	 */
	public static AudioImpl getInstance() {	
		if (audioImplinstance == null) {
			synchronized(AudioImpl.class) {
				if (audioImplinstance == null) {
					audioImplinstance = new AudioImpl();
				}
			}
		}
		return audioImplinstance;
	}

	private AudioImpl(){
		// The native context is read once here at construction and not refreshed afterwards.
		mNativeContext = HitvManager.getInstance().getNativeContext();
    }
    
	/**
	 * Builds the status suffix for set logs: ret 0 gives ", execute successed   ret = 0" and ret
	 * -1 gives ", execute failed   ret = -1".
	 */
	private String retStatu(int ret)
	{
		return (", execute " + ( ret ==  0 ? "successed" : "failed" ) + "   ret = " + ret);
	}
	
	/**
	 * Getters like this one return the reply unchanged, so nothing here separates an error value
	 * from a real mode value.
	 */
	public int getSoundMode()
	{
		int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSOUNDMODE);
        Log.i(TAG, "getSoundMode, mode:" + mode );
		return mode;
	}

	public int setSoundMode( int sndmode )
	{
	    // Setters return the status from excuteCommandSet without acting on it; callers must test
	    // for 0 themselves.
	    int res = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSOUNDMODE, sndmode);
	    Log.i(TAG, "setSoundMode, mode:" + sndmode + retStatu(res));
	    return res;
	}

	public int getHangMode()
	{
		int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETHANGMODE);
        Log.i(TAG, "getHangMode, mode:" + mode );
		return mode;
	}

	public int setHangMode( int hangmode )
	{
	    int res = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETHANGMODE, hangmode);
	    Log.i(TAG, "setHangMode, mode:" + hangmode + retStatu(res));
	    return res;
	}

	public int getInputVolume()
	{
		int volume = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETINPUTVOLUME);
        Log.i(TAG, "getInputVolume, volume:" + volume );
		return volume;
	}

	public int setInputVolume( int vol )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETINPUTVOLUME,vol);
        Log.i(TAG, "setInputVolume, volume:" + vol + retStatu(ret));
        return ret;
	}

	public int getVolume( int channel )
	{
		// The channel is forwarded as the extra argument to the get command, so each channel
		// reports its own volume.
		int volume = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETVOLUME,channel);
        Log.i(TAG, "getVolume, channel:" + channel + ", volume:" + volume );
		return volume;
	}

	public int setVolume( int channel, int vol )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETVOLUME,channel,vol);
        Log.i(TAG, "setVolume, channel:" + channel + ", volume:" + vol + retStatu(ret));
        return ret;
	}

	public int setArcVolume(boolean up) {		
		// The direction is sent as 1 for up and 0 for down; no step size is passed.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCVOLUME, up?1:0);
	    Log.i(TAG, "set Arc Volume, up:" + up +", " + retStatu(ret));	
	    return ret;
	}
	
	public boolean getMute( int channel )
	{
	    int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETMUTE,channel);
	    // Only a reply of exactly 1 counts as muted; 0, 2 or a negative value all give false.
	    boolean bMute = (1 == ret) ? true : false;
	    Log.i(TAG, "getMute, channel:" + channel + ", mute:" + bMute);
	    return bMute;
	}
	
	public int setUsrAudioMute( int source, boolean onoff )
	{
		// onoff becomes 1 or 0 and is sent with the source as two arguments, unlike setMute, which
		// adds a third argument fixed at 0; the logged type 0 is a literal, not a value read back.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETUSRAUDIOMUTE,source,(onoff==true) ? 1 : 0);
		Log.i(TAG, "setMute, source:" + source + ", mute:" + onoff + ", type:" + 0 +retStatu(ret));	    
		return ret;
	}


	public int setMute( int channel, boolean onoff )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETMUTE,channel,(onoff==true)?1:0,0);
			Log.i(TAG, "setMute, channel:" + channel + ", mute:" + onoff + ", type:" + 0 +retStatu(ret));	    
			return ret;

	}

	public int getStereoMode()
	{
		int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSTEREOMODE);
        Log.i(TAG, "getStereoMode, mode:" + mode );
		return mode;
	}

	public int setStereoMode( int stereo )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSTEREOMODE,stereo);
		Log.i(TAG, "setStereoMode, mode:" + stereo + retStatu(ret));
		return ret;
	}

	public int setAVsync( int ms )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAVSYNC,ms);
        Log.i(TAG, "setAVsync, AVsync:" + ms + retStatu(ret));
		return ret;
	}

	public int getAVsync()
	{
		int ms = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAVSYNC);
        Log.i(TAG, "getAVsync, AVsync:" + ms );
		return ms;
	}

	public int getSpeakerOutput() {
        int out = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPEAKEROUTPUT);
        Log.i(TAG, "getSpeakerOutput, output:" + out );		
		return out;
	}

	public int setSpeakerOutput(int out) {
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPEAKEROUTPUT,out);
		Log.i(TAG, "setSpeakerOutput, output:" + out + retStatu(ret));
		return ret;
	}

	/**
	 * Enable or disable the spdif hardware module
	 * @param onoff	true:on	false:off
	 */
	public int enableSpdif(boolean onoff)
	{
		// true becomes 1 and false 0, the same encoding isSpdifEnable expects back when it treats
		// 1 as enabled.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPDIFENABLE,(onoff==true)?1:0);
		Log.i(TAG, "enableSpdif, enable:" + onoff + retStatu(ret));
		return ret;
	}

	/**
	 * is spdif hardware module enabled ?
	 * @return true:enabled false:disabled
	 */
	public boolean isSpdifEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFENABLE);
		Log.i(TAG, "isSpdifEnable, enable:" + (ret==1? true : false));
		return (ret==1? true : false);
	}

	public int setSpdifMode( int spdifMode )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSPDIFMODE,spdifMode);
		Log.i(TAG, "setSpdifMode, mode:" + spdifMode + retStatu(ret));
		return ret;
	}

	public int getSpdifMode()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFMODE);
		Log.i(TAG, "getSpdifMode, mode:" + ret);
		return ret;
	}

	public int enableARC(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCENABLE,(onoff==true)?1:0);
		Log.i(TAG, "enableARC, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isARCEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCENABLE);
		Log.i(TAG, "isARCEnable, enable:"+(ret==1? true : false));
		return ret==1? true : false;
	}

	public int setARCMode( int arcMode )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETARCMODE,arcMode);
		Log.i(TAG, "setARCMode, mode:" + arcMode + retStatu(ret));
		return ret;
	}

	public int getARCMode()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCMODE);
		Log.i(TAG, "getARCMode, mode:" + ret);
		return ret;
	}	

	public boolean isArcSupported()
	{
		// Any reply other than 1, including an error value, reads as not supported.
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETARCSUPPORTED);
		Log.i(TAG, "isArcSupported, " + (ret==1? "yes" : "no"));
		return (ret==1? true : false);
	}

	/**
	 * Enable or disable sub woofer
	 * @param onoff	true:on	false:off
	 */
	public int enableSubWoofer(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSUBWOOFERENABLE,(onoff==true)?1:0);
		Log.i(TAG, "enableSubWoofer, enable:" + onoff + retStatu(ret));
		return ret;
	}
	
	public boolean isSubWooferEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSUBWOOFERENABLE);
		Log.i(TAG, "isSubWooferEnable, enable:" + (ret==1? true : false));
        return ret==1? true : false;
	}
	
	public int setSubWooferVolume(int value)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETSUBWOOFERVOL,value);
		Log.i(TAG, "setSubWooferVolume, volume:" + value + retStatu(ret));
		return ret;
	}

	public int getSubWooferVolume()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSUBWOOFERVOL);
		Log.i(TAG, "getSubWooferVolume, volume:" + ret);
		return ret;
	}

	public int setPreScaler(int channel, AudioPreScalerInfo PreScaler)
	{
		// A custom Parcel is used because the gain is two ints; a Parcel carries no field names,
		// so command, channel, integer gain and decimal gain are told apart only by their
		// position.
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_AUDIO_SETPRESCALE);
		request.writeInt(channel);
		request.writeInt(PreScaler.getIntegerGain());
		request.writeInt(PreScaler.getDecimalGain());
		int ret = HitvManager.getInstance().invoke(request, reply);
		Log.i(TAG, "setPreScaler, channel:" + channel + "  " + PreScaler.toString() + retStatu(ret));

		// Both parcels come from Parcel.obtain's pool and are handed back with recycle once the
		// reply has been read; they must not be used afterwards.
		request.recycle();
        reply.recycle();

        return ret;
	}

	public AudioPreScalerInfo getPreScaler(int channel)
	{
		Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_AUDIO_GETPRESCALE);
		request.writeInt(channel);
        // ret is only logged; the reply is read whether or not invoke returned 0.
        int ret = HitvManager.getInstance().invoke(request, reply);
        // Starts from gains 0 and 0, then overwrites both from the reply in the same
        // integer-then-decimal order setPreScaler writes them.
        AudioPreScalerInfo PreScaler = new AudioPreScalerInfo(0, 0);
		PreScaler.setIntegerGain(reply.readInt());
		PreScaler.setDecimalGain(reply.readInt());
		Log.i(TAG, "getPreScaler, " + PreScaler.toString() + retStatu(ret));
		
	    request.recycle();
        reply.recycle();
        
        return PreScaler;	
	}

	public int enableAmplifierMute(boolean bmute)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAMPMUTE,(bmute==true)?1:0);
		Log.i(TAG, "enableAmplifierMute, mute:" + bmute + retStatu(ret));
		return ret;
	}

	public boolean isAmplifierMute()
	{
		 int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAMPMUTE);
		 Log.i(TAG, "isAmplifierMute, mute:" + (ret==1? true : false));
		 return ret==1? true : false;
	}

	public int setEffectParameter(int type, int value)
	{
		// Logging once before and once after the call means a call that never returns shows an
		// enter line with no status line.
		Log.i(TAG, "setEffectParameter enter, type:" + type + ", value:" + value);
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETEFFECTPARAMETER, type,value);
		Log.i(TAG, "setEffectParameter" + retStatu(ret));
		return ret;
	}

	public int getEffectParameter(int type)
	{
		// type selects which effect parameter is read and is forwarded as the single extra
		// argument.
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETEFFECTPARAMETER, type);
		Log.i(TAG, "getEffectParameter, type:" + type + ", value:"+ret);
		return ret;
	}

	public int setAdvancedEffectParameter(int type, int value)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETADVANCEDEFFECTPARAMETER, type,value);
		Log.i(TAG, "setAdvancedEffectParameter, type:" + type + ", value:" + value + retStatu(ret));
		return ret;
	}

	public int getAdvancedEffectParameter(int type)
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETADVANCEDEFFECTPARAMETER, type);
		Log.i(TAG, "getAdvancedEffectParameter, type:" + type + ", value:"+ret);
		return ret;
	}

	public int setAvcAttr(AVCInfo avcInfo)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

        // Five AVC fields follow the command code in the order attack, release, threshold, gain,
        // limiter; getAvcAttr reads its reply in that same order.
        request.writeInt(EnumSystemCmd.CMD_AUDIO_SETAVCATTR);
		request.writeInt(avcInfo.getAttackTime());
		request.writeInt(avcInfo.getReleaseTime());
		request.writeInt(avcInfo.getThresholdLevel());
		request.writeInt(avcInfo.getGain());
		request.writeInt(avcInfo.getLimiterLevel());	
		
		int ret = HitvManager.getInstance().invoke(request, reply);
		
		Log.i(TAG, "setAvcAttr, " + avcInfo + ret);

        request.recycle();
        reply.recycle();

        return ret;
	}

	public AVCInfo getAvcAttr()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_AUDIO_GETAVCATTR);
		
        int ret = HitvManager.getInstance().invoke(request, reply);
        
        // Each setter consumes the next int of the reply, so these calls must stay in this order
        // to land on the right fields.
        AVCInfo info = new AVCInfo();
		info.setAttackTime(reply.readInt());
		info.setReleaseTime(reply.readInt());
		info.setThresholdLevel(reply.readInt());
		info.setGain(reply.readInt());
		info.setLimiterLevel(reply.readInt());
		Log.i(TAG, "getAvcAttr, " + info.toString() + retStatu(ret));		
	   
	   	request.recycle();
       	reply.recycle();
       	
       	return info;
	}

	public int setDolbyMode(int dolbymode)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETDOLBYMODE,dolbymode);
		Log.i(TAG, "setDolbyMode, mode:" + dolbymode + retStatu(ret));
		return ret;
	}

	public int getDolbyMode()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETDOLBYMODE);
		Log.i(TAG, "getDolbyMode, mode:" + ret);
		return ret;
	}

	public int setAudioDev(int AudioDev)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_AUDIO_SETAUDIODEV,AudioDev);
		Log.i(TAG, "setAudioDev, AudioDev:" + AudioDev + retStatu(ret));
		return ret;
	}

	public int getAudioDev()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETAUDIODEV);
		Log.i(TAG, "getAudioDev, AudioDev:" + ret);
		return ret;
	}
	
	public AudioStreamInfo getAudioStreamInfo()
	{
		Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_AUDIO_GETAUDIOSTREAMINFO);
		int ret = HitvManager.getInstance().invoke(request, reply);
		// The reply carries the stream type first and its value second; both are read even if ret
		// is not 0.
		AudioStreamInfo info =new AudioStreamInfo();
		info.setType(reply.readInt());
		info.setValue(reply.readInt());
		Log.i(TAG, "getAudioStreamInfo, " +info.toString()+retStatu(ret));
		request.recycle();
        reply.recycle();
		return info;
	}
}
