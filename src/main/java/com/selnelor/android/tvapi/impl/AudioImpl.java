package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.Audio;
import com.selnelor.android.tvapi.HitvManager;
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
	 * volatile is required for the double-checked locking in getInstance, so other threads never
	 * see a partly built instance.
	 */
	private static volatile AudioImpl audioImplinstance = null;
	  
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
		// The native context is read once, when the singleton is built.
		mNativeContext = HitvManager.getInstance().getNativeContext();
    }
    
	/**
	 * Builds the log suffix. 0 means success and anything else means failure, e.g. ret -1 gives ",
	 * execute failed   ret = -1".
	 */
	private String retStatu(int ret)
	{
		return (", execute " + ( ret ==  0 ? "successed" : "failed" ) + "   ret = " + ret);
	}
	
	/**
	 * Most pairs use an even id for set and the next odd id for get, e.g. 8192/8193. enableARC
	 * 8219 with isARCEnable 8220 breaks this pattern, so check each id on its own.
	 */
	public int getSoundMode()
	{
		// Getters return the command result directly, with no separate status value.
		int mode = HitvManager.getInstance().excuteCommandGet(8193);
        Log.i(TAG, "getSoundMode, mode:" + mode );
		return mode;
	}

	public int setSoundMode( int sndmode )
	{
	    int res = HitvManager.getInstance().excuteCommandSet(8192, sndmode);
	    Log.i(TAG, "setSoundMode, mode:" + sndmode + retStatu(res));
	    return res;
	}

	public int getHangMode()
	{
		int mode = HitvManager.getInstance().excuteCommandGet(8195);
        Log.i(TAG, "getHangMode, mode:" + mode );
		return mode;
	}

	public int setHangMode( int hangmode )
	{
	    int res = HitvManager.getInstance().excuteCommandSet(8194, hangmode);
	    Log.i(TAG, "setHangMode, mode:" + hangmode + retStatu(res));
	    return res;
	}

	public int getInputVolume()
	{
		int volume = HitvManager.getInstance().excuteCommandGet(8197);
        Log.i(TAG, "getInputVolume, volume:" + volume );
		return volume;
	}

	public int setInputVolume( int vol )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8196,vol);
        Log.i(TAG, "setInputVolume, volume:" + vol + retStatu(ret));
        return ret;
	}

	public int getVolume( int channel )
	{
		int volume = HitvManager.getInstance().excuteCommandGet(8199,channel);
        Log.i(TAG, "getVolume, channel:" + channel + ", volume:" + volume );
		return volume;
	}

	public int setVolume( int channel, int vol )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8198,channel,vol);
        Log.i(TAG, "setVolume, channel:" + channel + ", volume:" + vol + retStatu(ret));
        return ret;
	}

	public int setArcVolume(boolean up) {		
		int ret = HitvManager.getInstance().excuteCommandSet(8221, up?1:0);
	    Log.i(TAG, "set Arc Volume, up:" + up +", " + retStatu(ret));	
	    return ret;
	}
	
	public boolean getMute( int channel )
	{
	    int ret = HitvManager.getInstance().excuteCommandGet(8207,channel);
	    // Only exactly 1 counts as muted. Any other value, including a negative result, reads as
	    // not muted.
	    boolean bMute = (1 == ret) ? true : false;
	    Log.i(TAG, "getMute, channel:" + channel + ", mute:" + bMute);
	    return bMute;
	}
	
	public int setUsrAudioMute( int source, boolean onoff )
	{
		// Sends only source and 0/1, with no fourth argument, unlike setMute. The log still prints
		// type:0.
		int ret = HitvManager.getInstance().excuteCommandSet(8257,source,(onoff==true) ? 1 : 0);
		Log.i(TAG, "setMute, source:" + source + ", mute:" + onoff + ", type:" + 0 +retStatu(ret));	    
		return ret;
	}


	public int setMute( int channel, boolean onoff )
	{
		// The trailing 0 is the type argument that the log also prints.
		int ret = HitvManager.getInstance().excuteCommandSet(8206,channel,(onoff==true)?1:0,0);
			Log.i(TAG, "setMute, channel:" + channel + ", mute:" + onoff + ", type:" + 0 +retStatu(ret));	    
			return ret;

	}

	public int getStereoMode()
	{
		int mode = HitvManager.getInstance().excuteCommandGet(8201);
        Log.i(TAG, "getStereoMode, mode:" + mode );
		return mode;
	}

	public int setStereoMode( int stereo )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8200,stereo);
		Log.i(TAG, "setStereoMode, mode:" + stereo + retStatu(ret));
		return ret;
	}

	public int setAVsync( int ms )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8202,ms);
        Log.i(TAG, "setAVsync, AVsync:" + ms + retStatu(ret));
		return ret;
	}

	public int getAVsync()
	{
		int ms = HitvManager.getInstance().excuteCommandGet(8203);
        Log.i(TAG, "getAVsync, AVsync:" + ms );
		return ms;
	}

	public int getSpeakerOutput() {
        int out = HitvManager.getInstance().excuteCommandGet(8205);
        Log.i(TAG, "getSpeakerOutput, output:" + out );		
		return out;
	}

	public int setSpeakerOutput(int out) {
		int ret = HitvManager.getInstance().excuteCommandSet(8204,out);
		Log.i(TAG, "setSpeakerOutput, output:" + out + retStatu(ret));
		return ret;
	}

	/**
	 * Enable or disable the spdif hardware module
	 * @param onoff	true:on	false:off
	 */
	public int enableSpdif(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8210,(onoff==true)?1:0);
		Log.i(TAG, "enableSpdif, enable:" + onoff + retStatu(ret));
		return ret;
	}

	/**
	 * is spdif hardware module enabled ?
	 * @return true:enabled false:disabled
	 */
	public boolean isSpdifEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8211);
		Log.i(TAG, "isSpdifEnable, enable:" + (ret==1? true : false));
		// Only exactly 1 means enabled. The other boolean getters below use the same rule.
		return (ret==1? true : false);
	}

	public int setSpdifMode( int spdifMode )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8212,spdifMode);
		Log.i(TAG, "setSpdifMode, mode:" + spdifMode + retStatu(ret));
		return ret;
	}

	public int getSpdifMode()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8213);
		Log.i(TAG, "getSpdifMode, mode:" + ret);
		return ret;
	}

	public int enableARC(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8219,(onoff==true)?1:0);
		Log.i(TAG, "enableARC, enable:" + onoff + retStatu(ret));
		return ret;
	}

	public boolean isARCEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8220);
		Log.i(TAG, "isARCEnable, enable:"+(ret==1? true : false));
		return ret==1? true : false;
	}

	public int setARCMode( int arcMode )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8216,arcMode);
		Log.i(TAG, "setARCMode, mode:" + arcMode + retStatu(ret));
		return ret;
	}

	public int getARCMode()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8217);
		Log.i(TAG, "getARCMode, mode:" + ret);
		return ret;
	}	

	public boolean isArcSupported()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8218);
		Log.i(TAG, "isArcSupported, " + (ret==1? "yes" : "no"));
		return (ret==1? true : false);
	}

	/**
	 * Enable or disable sub woofer
	 * @param onoff	true:on	false:off
	 */
	public int enableSubWoofer(boolean onoff)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8222,(onoff==true)?1:0);
		Log.i(TAG, "enableSubWoofer, enable:" + onoff + retStatu(ret));
		return ret;
	}
	
	public boolean isSubWooferEnable()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8223);
		Log.i(TAG, "isSubWooferEnable, enable:" + (ret==1? true : false));
        return ret==1? true : false;
	}
	
	public int setSubWooferVolume(int value)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8224,value);
		Log.i(TAG, "setSubWooferVolume, volume:" + value + retStatu(ret));
		return ret;
	}

	public int getSubWooferVolume()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8225);
		Log.i(TAG, "getSubWooferVolume, volume:" + ret);
		return ret;
	}

	public int setPreScaler(int channel, AudioPreScalerInfo PreScaler)
	{
		// Parcel commands put the command id first and then the arguments in the order the native
		// side reads them. Both parcels are recycled after invoke.
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(8226);
		request.writeInt(channel);
		// The gain is split into an integer part and a decimal part, written integer first.
		request.writeInt(PreScaler.getIntegerGain());
		request.writeInt(PreScaler.getDecimalGain());
		int ret = HitvManager.getInstance().invoke(request, reply);
		Log.i(TAG, "setPreScaler, channel:" + channel + "  " + PreScaler.toString() + retStatu(ret));

		request.recycle();
        reply.recycle();

        return ret;
	}

	public AudioPreScalerInfo getPreScaler(int channel)
	{
		Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

		request.writeInt(8227);
		request.writeInt(channel);
        // The reply is read whether or not ret reports failure.
        int ret = HitvManager.getInstance().invoke(request, reply);
        AudioPreScalerInfo PreScaler = new AudioPreScalerInfo(0, 0);
		// The read order must match the native write order: integer gain, then decimal gain.
		PreScaler.setIntegerGain(reply.readInt());
		PreScaler.setDecimalGain(reply.readInt());
		Log.i(TAG, "getPreScaler, " + PreScaler.toString() + retStatu(ret));
		
	    request.recycle();
        reply.recycle();
        
        return PreScaler;	
	}

	public int enableAmplifierMute(boolean bmute)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8228,(bmute==true)?1:0);
		Log.i(TAG, "enableAmplifierMute, mute:" + bmute + retStatu(ret));
		return ret;
	}

	public boolean isAmplifierMute()
	{
		 int ret = HitvManager.getInstance().excuteCommandGet(8229);
		 Log.i(TAG, "isAmplifierMute, mute:" + (ret==1? true : false));
		 return ret==1? true : false;
	}

	public int setEffectParameter(int type, int value)
	{
		Log.i(TAG, "setEffectParameter enter, type:" + type + ", value:" + value);
		int ret = HitvManager.getInstance().excuteCommandSet(8230, type,value);
		Log.i(TAG, "setEffectParameter" + retStatu(ret));
		return ret;
	}

	public int getEffectParameter(int type)
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8231, type);
		Log.i(TAG, "getEffectParameter, type:" + type + ", value:"+ret);
		return ret;
	}

	public int setAdvancedEffectParameter(int type, int value)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8232, type,value);
		Log.i(TAG, "setAdvancedEffectParameter, type:" + type + ", value:" + value + retStatu(ret));
		return ret;
	}

	public int getAdvancedEffectParameter(int type)
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8233, type);
		Log.i(TAG, "getAdvancedEffectParameter, type:" + type + ", value:"+ret);
		return ret;
	}

	public int setAvcAttr(AVCInfo avcInfo)
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

        request.writeInt(8236);
		// Field order is attack, release, threshold, gain, limiter. getAvcAttr reads the reply in
		// this same order.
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

		request.writeInt(8237);
		
        int ret = HitvManager.getInstance().invoke(request, reply);
        
        AVCInfo info = new AVCInfo();
		// Read in the same order setAvcAttr writes: attack, release, threshold, gain, limiter.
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
		int ret = HitvManager.getInstance().excuteCommandSet(8214,dolbymode);
		Log.i(TAG, "setDolbyMode, mode:" + dolbymode + retStatu(ret));
		return ret;
	}

	public int getDolbyMode()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8215);
		Log.i(TAG, "getDolbyMode, mode:" + ret);
		return ret;
	}

	public int setAudioDev(int AudioDev)
	{
		int ret = HitvManager.getInstance().excuteCommandSet(8234,AudioDev);
		Log.i(TAG, "setAudioDev, AudioDev:" + AudioDev + retStatu(ret));
		return ret;
	}

	public int getAudioDev()
	{
		int ret = HitvManager.getInstance().excuteCommandGet(8235);
		Log.i(TAG, "getAudioDev, AudioDev:" + ret);
		return ret;
	}
	
	public AudioStreamInfo getAudioStreamInfo()
	{
		Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(8256);
		int ret = HitvManager.getInstance().invoke(request, reply);
		AudioStreamInfo info =new AudioStreamInfo();
		// The reply holds type first, then value.
		info.setType(reply.readInt());
		info.setValue(reply.readInt());
		Log.i(TAG, "getAudioStreamInfo, " +info.toString()+retStatu(ret));
		request.recycle();
        reply.recycle();
		return info;
	}
}
