/*
 * Gives the factory menu one shared object behind IFactoryApi: most methods pass straight to the
 * TV middleware's Factory, picture, audio or CusEx objects and return their status codes
 * unchanged. Beyond that, it restores defaults and wipes user data, drives burn-in mode through
 * intents, reads system properties for board, panel and version strings, and toggles ADB through
 * global settings. The white-balance path reads three color temperatures and formats each as six
 * comma-separated numbers. It rewrites the matching cusdb.ini keys for every source and
 * resolution, then removes the files under /atv/db. Key installation scans non-emulated storage
 * volumes for HDCP and Widevine files, hands them to CusEx and deletes the source file once the
 * middleware accepts it.
 */
package com.talrarex.factory.menu.api;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.RecoverySystem;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.util.Log;

import com.selnelor.android.hisysmanager.HiSysManager;
import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.Factory;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.impl.AudioImpl;
import com.selnelor.android.tvapi.impl.CusExImpl;
import com.selnelor.android.tvapi.impl.PictureImpl;
import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.talrarex.factory.menu.utils.LogHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Singleton facade that hands factory-menu calls to the SelneLor Factory, picture, audio and
 * CusEx services, and also edits the cusdb.ini defaults and installs keys from external volumes.
 */
public class HisiApi implements IFactoryApi{
	private static final String TAG = "api";
	private Context mContext = null;
	private Factory mFactory;
	private PictureImpl mPicture;
	private AudioImpl mAudio;
	private FirmwareUpdate mFirmwareUpdate;
	private ContentResolver mContentResolver = null;
	/**
	 * Single shared instance, created by the first getHisiApi call and never cleared in this
	 * class.
	 */
	private static HisiApi mFactoryApi = null;
	private StorageManager mStorageManager;
    private CusEx mCusEx;
	private HiSysManager hisys;
	/**
	 * Absolute path of the ini file edited by writeConfigFile; updateColorTempData returns false
	 * at once when it does not exist.
	 */
	private static final String CUSDB_INI = "/atv/ini/cusdb.ini";
	/**
	 * Keys are built as HEAD_WORD + source + resolution tag + temperature name, e.g. atv, _SD_ and
	 * nature give FacColorTemp_atv_SD_nature; writeConfigFile also only considers lines that start
	 * with this prefix.
	 */
	private static final String HEAD_WORD = "FacColorTemp_";
	private static final String _SD_ = "_SD_";
	private static final String _HD_ = "_HD_";
	private static final String _4K_ = "_4K_";
	private static final String endCool = "cool";
	private static final String endWarm = "warm";
	private static final String endNormal = "nature";
	/**
	 * Matched as the header line [databasedef]; key replacement only becomes possible after this
	 * line has been seen.
	 */
	private static final String section_db = "databasedef";
    /**
     * Sources written by updateColorTempData in this order; each gets nine keys (three resolutions
     * by three temperatures), so a full run rewrites 54 keys.
     */
    private static final String[] SOURCE_KEY = {"atv", "cvbs", "vga", "ypbpr", "hdmi", "media"};

	/**
	 * Filled lazily by getWifiMacAddress; the WifiInfo is taken once and not refreshed on later
	 * calls.
	 */
	private WifiManager mWifiManager;
	private WifiInfo mWifiInfo;

	/**
	 * Fetches the middleware handles once for the pass-through methods, though setBurnInMode,
	 * setEQ, getEQ and writeRGBToConfig fetch HitvManager objects again on each call.
	 */
	private HisiApi(Context context){
		mContext = context;
		mFactory = HitvManager.getInstance().getFactory();
		mPicture = PictureImpl.getInstance();
		mAudio = AudioImpl.getInstance();
		mFirmwareUpdate = new FirmwareUpdate(context);
		mContentResolver = mContext.getContentResolver();
		mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
		hisys = new HiSysManager();
		mCusEx = HitvManager.getInstance().getCusEx();
	}

	/**
	 * Only the context passed on the first call is stored; contexts given on later calls are
	 * ignored.
	 */
	public static HisiApi getHisiApi(Context context){
		if (mFactoryApi == null){
			mFactoryApi = new HisiApi(context);
		}
		
		return mFactoryApi;
	}
	
	/**
	 * Settings defaults are restored and the system reset runs before the wipe, because
	 * rebootWipeUserData reboots the device and nothing after it would run. The wipe runs on an
	 * executor, so this method returns at once; the executor is shut down once the wipe is queued,
	 * so its thread ends after it. The Thread is never started itself; the executor only calls its
	 * run body. An IOException from the wipe is logged and the device keeps running.
	 */
	public void setFactoryReset(){
		HitvManager.getInstance().getSystemSetting().restoreDefault();
		new HiSysManager().reset();
		Thread t = new Thread(){
			public void run(){
	            try {
	            	RecoverySystem.rebootWipeUserData(mContext);
	            } catch (IOException e) {
	            	LogHelper.e(TAG, "factory reset error.");
	            }   	
			}
		};
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.submit(t);		
		executorService.shutdown();
	}

	/**
	 * Hands the path to FirmwareUpdate.updateSystem; no result comes back to the caller.
	 */
	public void setFirmwareUpdate(String updateFilePath){
		if (mFirmwareUpdate != null){
			mFirmwareUpdate.updateSystem(updateFilePath);
		}
	}

	/**
	 * Aging mode is switched in the Factory first, in both branches, before any intent is sent.
	 */
	public void setBurnInMode(boolean enable){
		HitvManager.getInstance().getFactory().enableAgingMode(enable);
		if (enable) {
			LogHelper.d(TAG, "Start aging mode activity.");
			Intent agingBroadcast = new Intent();
			// This broadcast goes to all users, while the disable broadcast below goes only to the
			// middleware package.
			agingBroadcast.setAction("com.talrarex.start.agingmode");
			mContext.sendBroadcastAsUser(agingBroadcast, UserHandle.ALL);

			Intent intent1 = new Intent();
			intent1.setAction("com.talrarex.middleware.action.agingmode");
			intent1.setPackage("xbh.platform.middleware");
			// NEW_TASK is required to start an activity from a non-Activity context, and mContext
			// may be any Context.
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent1);
		}else{
			Intent intent = new Intent("com.android.lango.killAgingActivity");
			intent.setPackage("xbh.platform.middleware");
			mContext.sendBroadcast(intent);
		}
	}

	/**
	 * These Factory pass-throughs return the middleware's status code unchanged; this class adds
	 * no range checks to the values.
	 */
	public int autoCalibration(){
		return mFactory.autoCalibration();
	}		

	public ADCGainOffsetScope getADCGainOffsetScope(){
		return mFactory.getADCGainOffsetScope();
	}
	
	public int setADCGainOffset(int srcId, ADCCalibrationInfo adcInfo){
		return mFactory.setADCGainOffset(srcId, adcInfo);
	}
	
	public ADCCalibrationInfo getADCGainOffset(int srcId){
		return mFactory.getADCGainOffset(srcId);
	}
	
	public RectInfo getOverscan(){
		return mFactory.getOverscan();
	}
	
	public int setOverscan(RectInfo rect){
		return mFactory.setOverscan(rect);
	}

	public int setNLAItem(int value){
		return mFactory.setNLAItem(value);
	}

	public int getNLAItem(){
		return mFactory.getNLAItem();
	}

	public int setNLAPoint(int index, NLAPointInfo info){
		return mFactory.setNLAPoint(index,info);
	}

	public NLAPointInfo getNLAPoint(int index){
		return mFactory.getNLAPoint(index);
	}

	/**
	 * Picture calls go to the PictureImpl instance taken in the constructor; values are passed
	 * through without clamping.
	 */
	public int setPictureMode(int mode){
	    return mPicture.setPictureMode(mode);
	}

	public int setBrightness(int value){
		return mPicture.setBrightness(value);
	}

	public int getBrightness(){
		return mPicture.getBrightness();
	}

	public int setContrast(int value){
		return mPicture.setContrast(value);
	}

	public int getContrast(){
		return mPicture.getContrast();
	}

	public int setSaturation(int value){
		return mPicture.setSaturation(value);
	}

	public int getSaturation(){
		return mPicture.getSaturation();
	}

	public int setSharpness(int value){
		return mPicture.setSharpness(value);
	}

	public int getSharpness(){
		return mPicture.getSharpness();
	}

	public int setHue(int value){
		return mPicture.setHue(value);
	}

	public int getHue(){
		return mPicture.getHue();
	}

	public int setBacklight(int value){
		return mPicture.setBacklight(value);
	}

	public int getBacklight(){
		return mPicture.getBacklight();
	}

	public String getPanelBinVersionInfo(){
		return mFactory.getPanelBinVersionInfo();
	}
	
	public ColorTempInfo getColorTemp(int temp){
		return mFactory.getColorTemp(temp);
	}

	public int setColorTemp(int temp, ColorTempInfo wbInfo){
		return mFactory.setColorTemp(temp, wbInfo);
	}
	
	public int setPoweronMode(int value){
		return mFactory.setPoweronMode(value);
	}

	public int getPoweronMode(){
		return mFactory.getPoweronMode();
	}

	public int setTestPattern(int value){
		return mFactory.setTestPattern(value);
	}

	public int getTestPattern(){
		return mFactory.getTestPattern();
	}

	public int getPanelFlipMirror(){
		return mFactory.getPanelFlipMirror();
	}

	public int setPanelFlipMirror(int value){
		return mFactory.setPanelFlipMirror(value);
	}

	public boolean isUartEnable(){
		return mFactory.isUartEnable();
	}

	public int enableUart(boolean enable){
		return mFactory.enableUart(enable);
	}

	public boolean isWdtEnable(){
		return mFactory.isWdtEnable();
	}

	public int enableWdt(boolean enable){
		return mFactory.enableWdt(enable);
	}

	public int getSoundMode() {
	         return mAudio.getSoundMode();
	}

	public int setSoundMode(int snmode){
	    return mAudio.setSoundMode(snmode);
	}

	// EQ bands map to audio effect parameters starting at index 3
	private int setEQ(int band, int gain){
		// Bands 0 to 4 used by setUserMode become parameters 3 to 7; the status of
		// setEffectParameter is returned.
		return HitvManager.getInstance().getAudio().setEffectParameter(band+3, gain);
	}

	/**
	 * Reads the same slot that setEQ writes, e.g. band 4 reads parameter 7.
	 */
	public int getEQ(int band){
		return HitvManager.getInstance().getAudio().getEffectParameter(band+3);
	}

	public boolean isPanelSpreadEnable(){
		return mFactory.isPanelSpreadEnable();
	}

	public int enablePanelSpread(boolean enable){
		return mFactory.enablePanelSpread(enable);
	}

	public int getPanelSpreadRatio(){
		return mFactory.getPanelSpreadRatio();
	}

	public int setPanelSpreadRatio(int value){
		return mFactory.setPanelSpreadRatio(value);
	}

	public int getPanelSpreadFreq(){
		return mFactory.getPanelSpreadFreq();
	}

	public int setPanelSpreadFreq(int value){
		return mFactory.setPanelSpreadFreq(value);
	}

	public int getPanelDrvCurrent(){
		return mFactory.getPanelDrvCurrent();
	}

	public int setPanelDrvCurrent(int value){
		return mFactory.setPanelDrvCurrent(value);
	}

	public int getPanelComVoltage(){
		return mFactory.getPanelComVoltage();
	}

	public int setPanelComVoltage(int value){
		return mFactory.setPanelComVoltage(value);
	}
	
	public int getPanelEmphasis(){
		return mFactory.getPanelEmphasis();
	}

	public int setPanelEmphasis(int value){
		return mFactory.setPanelEmphasis(value);
	}

	public int enableVBOClk(boolean enable){
		return mFactory.enableVBOClk(enable);
	}

	public boolean isVBOClkEnable(){
		return mFactory.isVBOClkEnable();
	}

	public int enableVBOSpread(boolean value){
		return mFactory.enableVBOSpread(value);
	}

	public boolean isVBOSpreadEnable(){
		return mFactory.isVBOSpreadEnable();
	}

	public int enableGmacClk(boolean enable){
		return mFactory.enableGmacClk(enable);
	}

	public boolean isGmacClkEnable(){
		return mFactory.isGmacClkEnable();
	}

	public int enableGmacSpread(boolean value){
		return mFactory.enableGmacSpread(value);
	}

	public boolean isGmacSpreadEnable(){
		return mFactory.isGmacSpreadEnable();
	}

	public int enableCiClk(boolean enable){
		return mFactory.enableCiClk(enable);
	}

	public boolean isCiClkEnable(){
		return mFactory.isCiClkEnable();
	}

	public int enableVDAC(boolean enable){
		return mFactory.enableVDAC(enable);
	}

	public boolean isVDACEnable(){
		return mFactory.isVDACEnable();
	}
	
	public int getVBOEmphasis(){
		return mFactory.getVBOEmphasis();
	}

	public int setVBOEmphasis(int value){
		return mFactory.setVBOEmphasis(value);
	}

	public int enableLvds(boolean enable){
		return mFactory.enableLvds(enable);
	}

	public boolean isLvdsEnable(){
		return mFactory.isLvdsEnable();
	}

	public int enableLvdsSpread(boolean value){
		return mFactory.enableLvdsSpread(value);
	}

	public boolean isLvdsSpreadEnable(){
		return mFactory.isLvdsSpreadEnable();
	}

	public int enableDdrSpread(boolean enable){
		return mFactory.enableDdrSpread(enable);
	}

	public boolean isDdrSpreadEnable(){
		return mFactory.isDdrSpreadEnable();
	}

	public int getLvdsSpreadRatio(){
		return mFactory.getLvdsSpreadRatio();
	}

	public int setLvdsSpreadRatio(int value){
		return mFactory.setLvdsSpreadRatio(value);
	}

	public int getLvdsSpreadFreq(){
		return mFactory.getLvdsSpreadFreq();
	}

	public int setLvdsSpreadFreq(int value){
		return mFactory.setLvdsSpreadFreq(value);
	}

	public int getLvdsDrvCurrent(){
		return mFactory.getLvdsDrvCurrent();
	}

	public int setLvdsDrvCurrent(int value){
		return mFactory.setLvdsDrvCurrent(value);
	}

	public int getLvdsComVoltage(){
		return mFactory.getLvdsComVoltage();
	}

	public int setLvdsComVoltage(int value){
		return mFactory.setLvdsComVoltage(value);
	}

	public int getDdrSpreadRatio(){
		return mFactory.getDdrSpreadRatio();
	}

	public int setDdrSpreadRatio(int value){
		return mFactory.setDdrSpreadRatio(value);
	}

	public int getDdrSpreadFreq(){
		return mFactory.getDdrSpreadFreq();
	}

	public int setDdrSpreadFreq(int value){
		return mFactory.setDdrSpreadFreq(value);
	}

	public int enableEmmcSpread(boolean enable){
		return mFactory.enableEmmcSpread(enable);
	}

	public boolean isEmmcSpreadEnable(){
		return mFactory.isEmmcSpreadEnable();
	}

	public int getEmmcSpreadRatio(){
		return mFactory.getEmmcSpreadRatio();
	}

	public int setEmmcSpreadRatio(int value){
		return mFactory.setEmmcSpreadRatio(value);
	}

	public int getEmmcSpreadFreq(){
		return mFactory.getEmmcSpreadFreq();
	}

	public int setEmmcSpreadFreq(int value){
		return mFactory.setEmmcSpreadFreq(value);
	}

	// Switches to the user sound mode, keeping the current EQ bands, then applies the new band gain
	public int setUserMode(int band, int value) {
	    LogHelper.d(TAG, "setUserMode");
		// All five bands are read before the mode change, so the values in place before the switch
		// are the ones written back after it.
		int mEQBAND_120HZ = getEQ(0);
		int mEQBAND_500HZ = getEQ(1);
		int mEQBAND_1d5kHZ = getEQ(2);
		int mEQBAND_5kHZ = getEQ(3);
		int mEQBAND_10kHZ = getEQ(4);
	    // Its return value is the only status this method reports; the results of the setEQ calls
	    // are dropped.
	    int retValue = setSoundMode(5);
		setEQ(0, mEQBAND_120HZ);
		setEQ(1, mEQBAND_500HZ);
		setEQ(2, mEQBAND_1d5kHZ);
		setEQ(3, mEQBAND_5kHZ);
		setEQ(4, mEQBAND_10kHZ);
		// Applied last, so the requested band overrides the value just restored for it; no range
		// check is made on band.
		setEQ(band, value);
	    return retValue;
	}
	
	public int setEthernetMacAddress(String macAddr){
		return mFactory.setMacAddress(macAddr);
	}
	
	public String getEthernetMacAddress(){
		return mFactory.getMacAddress();
	}
	
	/**
	 * The first call fetches WifiManager and the current connection info; if the manager comes
	 * back null, mWifiManager stays null and the next call tries again.
	 */
	public String getWifiMacAddress(){
		if(mWifiManager == null){
			mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			if(mWifiManager != null){
				mWifiInfo = mWifiManager.getConnectionInfo();
			}
		}
		if(mWifiInfo != null){
			return mWifiInfo.getMacAddress();
		}else{
			// Fallback when no WifiInfo was obtained.
			return "00:00:00:00:00:00";
		}
	}
	
	/**
	 * Serial number calls go through the shared CusExImpl instance rather than the mCusEx field.
	 */
	public int setSerialNumber(String sn){
		return CusExImpl.getInstance().cus_set_soc_serialnumber(sn);	
	}
	
	public String getSerialNumber(){
		return CusExImpl.getInstance().cus_get_soc_serialnumber();
	}

	public String getBoardType(){
		String boardType = SystemProperties.get("ro.product.customer.model", "Capser_811C");
		if (boardType.contains("_")){
			String[] tmp = boardType.split("_");
			// Only names with four or more underscore-separated parts are shortened: A_B_C_D gives
			// C, while the default Capser_811C splits into two parts and is returned whole.
			if (tmp.length > 3){
				boardType = tmp[2];
			}
		}
		return boardType;
	}
	
	public String getPanelType(){
		return SystemProperties.get("ro.product.customer.panel", "PANEL_4K");
	}
	
	public String getSWVersion(){
		return SystemProperties.get("ro.build.date.ver", "20188888888888");
	}
	@Override
	public String getSwUpgradeName() {
		// Reads the same property as getBoardType but returns it unsplit.
		return SystemProperties.get("ro.product.customer.model", "20188888888888");
	}

	@Override
	public String getPWMValue() {
		return "255";
	}

	public boolean getMicEnable() {
		return false;
	}
	
	public void setMicEnable(boolean enable) {
	}
	
	public boolean getLightSensorEnable() {
		return false;
	}
	
	public void setLightSensorEnable(boolean enable) {
	}

	public boolean isADBEnable(){
		// An unset setting reads as 0, which counts as disabled.
		return Settings.Global.getInt(mContentResolver,Settings.Global.ADB_ENABLED,0)==1;
	}
	
	public int enableADB(boolean enable){
		Log.d(TAG, "enableADB enable : "+enable);
		if(enable){
			Settings.Global.putInt(mContentResolver,Settings.Global.ADB_ENABLED,1);
		}else{
			Settings.Global.putInt(mContentResolver,Settings.Global.ADB_ENABLED,0);
		}
		
		// Always 1, whatever putInt reported.
		return 1;
	}
	
	public boolean writeColorTempToAllSource(){
		// True only when every cusdb.ini key was rewritten.
		return writeRGBToConfig();
	}
	
	// Writes the current color temperature gains/offsets into cusdb.ini and clears the database
	private boolean writeRGBToConfig(){
		int CoolR;
		int CoolG;
		int CoolB;
		int NormalR;
		int NormalG;
		int NormalB;
		int WarmR;
		int WarmG;
		int WarmB;
		String CoolRGBData;
		String NormalRGBData;
		String WarmRGBData;
		
		ColorTempInfo wbInfo = mFactory.getColorTemp(1);	//COOL
		// Each string holds red, green and blue gain, then red, green and blue offset, ended by a
		// semicolon, e.g. 128,128,128,0,0,0;.
		CoolR = wbInfo.getrGain();
		CoolG = wbInfo.getgGain();
		CoolB = wbInfo.getbGain();
		CoolRGBData = CoolR+","+CoolG+","+CoolB+","+wbInfo.getrOffset()+","+wbInfo.getgOffset()+","+wbInfo.getbOffset()+";";
		Log.d(TAG, "Cool    : "+CoolRGBData);

		wbInfo = mFactory.getColorTemp(0);	//NORMAL
		NormalR = wbInfo.getrGain();
		NormalG = wbInfo.getgGain();
		NormalB = wbInfo.getbGain();
		NormalRGBData = NormalR+","+NormalG+","+NormalB+","+wbInfo.getrOffset()+","+wbInfo.getgOffset()+","+wbInfo.getbOffset()+";";
		Log.d(TAG, "NormalB : "+NormalRGBData);
		
		wbInfo = mFactory.getColorTemp(2);	//WARM
		WarmR = wbInfo.getrGain();
		WarmG = wbInfo.getgGain();
		WarmB = wbInfo.getbGain();
		WarmRGBData = WarmR+","+WarmG+","+WarmB+","+wbInfo.getrOffset()+","+wbInfo.getgOffset()+","+wbInfo.getbOffset()+";";
		Log.d(TAG, "WarmB   : "+WarmRGBData);
				
		// The shell commands run only after every key is written; their results are not checked,
		// so success depends on the ini update alone.
		if(updateColorTempData(CoolRGBData, NormalRGBData, WarmRGBData)){
			Log.d(TAG, "updateColorTempData success.");
			
			// su is issued first, then the removal of the /atv/db files and a sync, each through
			// CusEx.
			HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute("su");
			HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute_res("rm /atv/db/*");
			HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute_res("sync");
			
			return true;
		}else{
			Log.d(TAG, "updateColorTempData failed.");
			return false;
		}
	}

	private boolean updateColorTempData(String CoolData, String normalData, String warmData){
 		File iniFile = new File(CUSDB_INI);
		if(!iniFile.exists()){
			return false;
		}
		
		String source = "atv";
		String SDnormalStr;
		String HDnormalStr;
		String FHDnormalStr;
		// Stops at the first failed key, so keys already written for earlier sources or
		// temperatures stay changed; failures for the normal temperature are not logged, while
		// cool and warm failures are.
		for(int i = 0; i<SOURCE_KEY.length; i++){
			source = SOURCE_KEY[i];
			SDnormalStr = HEAD_WORD+source+_SD_+endNormal;
			HDnormalStr = HEAD_WORD+source+_HD_+endNormal;
			FHDnormalStr = HEAD_WORD+source+_4K_+endNormal;
			// Each call reopens, scans and rewrites the whole file for a single key.
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, SDnormalStr, normalData)){
				return false;
			}
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, HDnormalStr, normalData)){
				return false;
			}
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, FHDnormalStr, normalData)){
				return false;
			}
			
			String SDcoolStr = HEAD_WORD+source+_SD_+endCool;
			String HDcoolStr = HEAD_WORD+source+_HD_+endCool;
			String FHDcoolStr = HEAD_WORD+source+_4K_+endCool;
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, SDcoolStr, CoolData)){
				Log.d(TAG, "Write "+SDcoolStr+" = "+CoolData+" failed.");
				return false;
			}
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, HDcoolStr, CoolData)){
				Log.d(TAG, "Write "+HDcoolStr+" = "+CoolData+" failed.");
				return false;
			}
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, FHDcoolStr, CoolData)){
				Log.d(TAG, "Write "+FHDcoolStr+" = "+CoolData+" failed.");
				return false;
			}
			
			String SDwarmStr = HEAD_WORD+source+_SD_+endWarm;
			String HDwarmStr = HEAD_WORD+source+_HD_+endWarm;
			String FHDwarmStr = HEAD_WORD+source+_4K_+endWarm;
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, SDwarmStr, warmData)){
				Log.d(TAG, "Write "+SDwarmStr+" = "+warmData+" failed.");
				return false;
			}
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, HDwarmStr, warmData)){
				Log.d(TAG, "Write "+HDwarmStr+" = "+warmData+" failed.");
				return false;
			}
			if(!writeConfigFile(CUSDB_INI, HEAD_WORD, FHDwarmStr, warmData)){
				Log.d(TAG, "Write "+FHDwarmStr+" = "+warmData+" failed.");
				return false;
			}
		}
		
		return true;
	}
	
	// Replaces the value of the given key inside the [databasedef] section and rewrites the file
	private boolean writeConfigFile(String file, String startWith, String variable, String value){
		// Builds the new file text in memory line by line and writes it only once the target key
		// is found.
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
			String strLine;
			String newLine;
			String fileText = "";
			String key;
			boolean isInSection = false;
			while((strLine = bufferedReader.readLine()) != null){
				// Lines before the match are stored trimmed and blank ones are dropped, so the
				// rewrite changes their formatting; lines after the match are copied verbatim.
				strLine = strLine.trim();
				if(strLine != null && !strLine.equals("")){
					Pattern p = Pattern.compile("\\["+section_db+"\\]"); 
					Matcher m = p.matcher(strLine); 
					// isInSection is never cleared, so keys in any section after [databasedef]
					// also qualify.
					if(m.matches()){
				        isInSection = true;
				    }
					if(isInSection){
						boolean isStart = false;
						if(strLine.startsWith(startWith)){
							isStart = true;
						}
						if(isStart){
							// The key is the text before the first '='; the comparison ignores
							// case, and the written key keeps its spelling from the file.
							key = strLine.split("=")[0].trim();
							if(key.equalsIgnoreCase(variable)){
								// E.g. key FacColorTemp_hdmi_HD_cool with value 128,128,128,0,0,0;
								// becomes FacColorTemp_hdmi_HD_cool = 128,128,128,0,0,0; with a
								// trailing space, and each line ends in CRLF.
								newLine = key+" = "+value+" ";
								Log.i(TAG, "databasedef newLine > "+newLine);
								fileText += newLine+"\r\n";
								while ((strLine = bufferedReader.readLine()) != null){
				                    fileText += strLine+"\r\n";
				                }
								bufferedReader.close();
								// FileWriter with append false truncates the file, so the full
								// text must already be in fileText at this point.
								BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, false));
								bufferedWriter.write(fileText);
								bufferedWriter.flush();
								bufferedWriter.close();
								return true;
							}
						}
					}
					
					fileText += strLine+"\r\n";
				}
			}
		} catch (IOException ex)  {
			Log.i(TAG, "Error: writeConfigFile failed.");
			ex.printStackTrace();
		}
		
		// Reached when the key is not found, in which case nothing is written, or after an
		// IOException.
		return false;
	}
	
	@Override
	public String getHDCPKeyName(int type) {
		return CusExImpl.getInstance().cus_get_hdcp_key_name(type);
	}
	
	@Override
	public String getWidevinekey() {
		return CusExImpl.getInstance().cus_get_widevine_key();
	}
	
	/**
	 * Looks in the HDCP14 folder for type 0 and HDCP22 for type 1 on each external volume, and
	 * returns true at the first key the middleware accepts.
	 */
	@Override
	public boolean setHdcpData(String keyName, int type) {
		LogHelper.d(TAG, "setHdcpData keyName: " + keyName +" type: "+ type);
		if(type!=0&&type!=1)
			return false;
		try {
			// getVolumePaths is called by reflection; a missing method or failed call is caught
			// below and gives false.
			String[] paths = (String[]) mStorageManager.getClass().getMethod("getVolumePaths").invoke(mStorageManager);
			for(String path:paths){
				// Internal emulated storage is skipped; any other path containing /storage is
				// searched, in the order returned.
				if (path.contains("/storage") && !path.contains("/storage/emulated/0")){
					File keyFile;
					if(type==0)
						keyFile = new File(path+"/HDCP14/"+keyName);
					else
						keyFile = new File(path+"/HDCP22/"+keyName);
					if(keyFile!=null && keyFile.exists() && keyFile.canRead()){
						int length = 0;
						// A single read into 1024 bytes; on a read error length stays 0 and the
						// file fails the size check.
						byte[] data = new byte[1024];
						try {
							InputStream is = new FileInputStream(keyFile.getAbsolutePath());
							BufferedInputStream bis = new BufferedInputStream(is);
							length = bis.read(data);
							bis.close();
							is.close();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						LogHelper.d(TAG, "setHdcpData length: " + length);
						// Only 320- or 864-byte reads are passed on; any other size moves on to
						// the next volume.
						if(length==320 || length==864){
							int ret = CusExImpl.getInstance().cus_set_hdcp_key(data, type);
							// The name is stored only when the key write returned 0, and the
							// source file is deleted only when both calls returned 0.
							if(ret==0)
								ret=CusExImpl.getInstance().cus_set_hdcp_key_name(keyName, type);
							if(ret==0){
								keyFile.delete();
								return true;
							}
						}
					}
				}
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Installs a Widevine keybox named prefix + keyName + suffix from the first external volume
	 * that also holds key.bin.
	 */
	@Override
	public boolean setWidevineData(String keyName) {
		if(keyName == null)
			return false;
		String name = mCusEx.cus_get_widevine_key();
		String prefixWvStr = SystemProperties.get("ro.test.prefix.widevine", "SMART-IQ811-");
		String suffixWvStr = SystemProperties.get("ro.test.suffix.widevine", "_enc.bin");
		LogHelper.d(TAG, "setWidevineData keyName: "+ keyName + " name: "+ name);
		// Returns true early when the stored key name already equals keyName and widevineIsEnable
		// reports 0.
		if(keyName.equals(name)&& hisys.widevineIsEnable()==0)
			return true;
		try {
			String[] paths = (String[]) mStorageManager.getClass().getMethod("getVolumePaths").invoke(mStorageManager);		
			for(String path:paths){
				if (path.contains("/storage") && !path.contains("/storage/emulated/0")){
					// With the default properties and keyName X this is
					// widevine/SMART-IQ811-X_enc.bin on the volume.
					File keyboxFile = new File(path+"/widevine/"+prefixWvStr+keyName+suffixWvStr);
					File wvKeyFile = new File(path+"/widevine/key.bin");
					LogHelper.d(TAG, "setWidevineData full keyName: "+ prefixWvStr+keyName+suffixWvStr);
					if(keyboxFile!=null && keyboxFile.exists() && keyboxFile.canRead()&&
							wvKeyFile.exists()&&wvKeyFile.canRead()){
						// The keybox is copied as /sdcard/wv.keys and key.bin keeps its name in
						// /sdcard; both paths are quoted so spaces or quotes in them reach cp
						// intact.
						CusExImpl.getInstance().cus_set_extra_shellexcute("cp "+shellQuote(keyboxFile.getAbsolutePath())+" /sdcard/wv.keys");
						CusExImpl.getInstance().cus_set_extra_shellexcute("cp "+shellQuote(wvKeyFile.getAbsolutePath())+ " /sdcard");
						boolean bRst = mCusEx.cus_set_widevine_key(keyName);
						int mRst = hisys.widevineIsEnable();
						// Success needs the middleware call to return true and widevineIsEnable to
						// report 0; only then is the keybox deleted, and key.bin is left in place.
						boolean bRst1 = bRst&&mRst==0?true:false;
						if(bRst1)
							keyboxFile.delete();
						// Returns on the first volume that holds both files, even on failure, so
						// later volumes are not tried.
						return bRst1;
					}
				}
		    }
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}		
		return false;
	}

	private static String shellQuote(String arg){
		// Wraps arg in single quotes and turns each embedded quote into '\'', e.g. a'b becomes
		// 'a'\''b'.
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	/**
	 * Returns the first key name found: type 0 or 1 gives the first .bin file in HDCP14 or HDCP22,
	 * type 2 gives the keyName part of a Widevine keybox; null for no match, any other type, or a
	 * failed reflective call.
	 */
	@Override
	public String checkUSBDiskBinFile(int type)
	{
		LogHelper.d(TAG, "checkUSBDiskBinFile");
		String keyName = null;
		try {
			String paths[] = (String[])mStorageManager.getClass().getMethod("getVolumePaths").invoke(mStorageManager);
			LogHelper.d(TAG, "checkUSBDiskBinFile paths:" + paths.length);
			for(String path:paths){
				if(path.contains("/storage") && !path.contains("/storage/emulated/0")){
					// break only leaves the switch, so a volume without a match moves on to the
					// next volume.
					switch(type){
						case 0:
							File mFile_hdcp14 = new File(path+"/HDCP14");
							if(mFile_hdcp14.exists()){
								File [] mFileList = mFile_hdcp14.listFiles();
								if(mFileList!=null){
									for(File file:mFileList){
										if(file.getName().endsWith(".bin")){
											keyName = file.getName();
											LogHelper.d(TAG, "-----HDCP14---keyName = " + keyName);
											return keyName;
									    }
									}
								}
							}
							break;
						case 1:
							File mFile_hdcp22 = new File(path+"/HDCP22");
							if(mFile_hdcp22.exists()){
								File [] mFileList = mFile_hdcp22.listFiles();
								if(mFileList!=null){
									for(File file:mFileList){
										if(file.getName().endsWith(".bin")){
											keyName = file.getName();
											LogHelper.d(TAG, "-----HDCP22---keyName = " + keyName);
											return keyName;
									    }
									}
								}
							}
							break;	
						case 2:
							File wvKeyFile = new File(path+"/widevine/key.bin");
							File keyboxFile=new File(path+"/widevine");
							// Both key.bin and the widevine folder must exist, matching what
							// setWidevineData later requires.
							if(wvKeyFile.exists()&&keyboxFile.exists()){
								File [] mFileList = keyboxFile.listFiles();
								if(mFileList!=null){
									// The keybox name is prefix + keyName + suffix, as setWidevineData
									// looks for it. For example, "SMART-IQ811-", then "ABCD1234", then
									// "_enc.bin" gives "ABCD1234". Other .bin files are skipped.
									String prefixWvStr = SystemProperties.get("ro.test.prefix.widevine", "SMART-IQ811-");
									String suffixWvStr = SystemProperties.get("ro.test.suffix.widevine", "_enc.bin");
									for(File file:mFileList){
										// key.bin is excluded by name; the listing order decides
										// which keybox is returned when several match.
										if(file.getName().startsWith(prefixWvStr)&&file.getName().endsWith(suffixWvStr)&&!file.getName().equals("key.bin")){
											keyName = file.getName().substring(prefixWvStr.length(), file.getName().length()-suffixWvStr.length());
											LogHelper.d(TAG, "-----widevine---keyName = " + keyName);
											return keyName;
									    }
									}
								}
							}
							break;
					}
				}
			}
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Still null here, since every match returns inside the loop.
		return keyName;
	}
}
