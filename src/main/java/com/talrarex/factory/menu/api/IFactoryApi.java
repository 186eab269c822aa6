/*
 * Declares the factory menu's operations on the device: feature switches for debug ports, clocks
 * and spread spectrum, panel and LVDS drive settings, picture, sound and colour-temperature
 * values, ADC calibration, identity data such as serial number and MAC addresses, and actions such
 * as factory reset and firmware update. Structured values travel as ColorTempInfo,
 * ADCCalibrationInfo, ADCGainOffsetScope, NLAPointInfo and RectInfo objects. Most setters have a
 * matching getter taking no argument or the same key, so a caller can write a value and read it
 * back.
 */
package com.talrarex.factory.menu.api;

import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;

public interface IFactoryApi {
    int autoCalibration();
    String checkUSBDiskBinFile(int type);

    /**
     * Each enable call in this group has an is...Enable query further down that reads the same
     * switch back.
     */
    int enableADB(boolean enable);
    int enableCiClk(boolean enable);
    int enableDdrSpread(boolean enable);
    int enableEmmcSpread(boolean enable);
    int enableGmacClk(boolean enable);
    int enableGmacSpread(boolean enable);
    int enableLvds(boolean enable);
    int enableLvdsSpread(boolean enable);
    int enablePanelSpread(boolean enable);
    int enableUart(boolean enable);
    int enableVBOClk(boolean enable);
    int enableVBOSpread(boolean enable);
    int enableVDAC(boolean enable);
    int enableWdt(boolean enable);

    String getBoardType();

    /**
     * getColorTemp and setColorTemp take the same mode key; writeColorTempToAllSource is a
     * separate call with no arguments.
     */
    ColorTempInfo getColorTemp(int mode);

    /**
     * Spread spectrum has frequency and ratio pairs only for DDR, eMMC, LVDS and panel, with
     * setters further down; the GMAC and VBO spreads have only an on/off switch.
     */
    int getDdrSpreadFreq();
    int getDdrSpreadRatio();
    int getEmmcSpreadFreq();
    int getEmmcSpreadRatio();
    String getEthernetMacAddress();
    int getLvdsSpreadFreq();
    int getLvdsSpreadRatio();
    String getPWMValue();
    int getPanelSpreadFreq();
    int getPanelSpreadRatio();
    String getPanelType();
    int getPoweronMode();

    String getSWVersion();

    String getSerialNumber();
    int getSoundMode();
    String getSwUpgradeName();
    int getVBOEmphasis();

    String getWifiMacAddress();

    boolean isADBEnable();
    boolean isCiClkEnable();
    boolean isDdrSpreadEnable();
    boolean isEmmcSpreadEnable();
    boolean isGmacClkEnable();
    boolean isGmacSpreadEnable();
    boolean isLvdsEnable();
    boolean isLvdsSpreadEnable();
    boolean isPanelSpreadEnable();
    boolean isUartEnable();
    boolean isVBOClkEnable();
    boolean isVBOSpreadEnable();
    boolean isVDACEnable();
    boolean isWdtEnable();

    /**
     * ADC gain and offset are read and written per source, while getADCGainOffsetScope takes no
     * source.
     */
    int setADCGainOffset(int source, ADCCalibrationInfo adcInfo);

    int setBacklight(int value);

    int setBrightness(int value);

    void setBurnInMode(boolean enable);

    int setColorTemp(int mode, ColorTempInfo colorTempInfo);

    int setContrast(int value);
    int setDdrSpreadFreq(int freq);
    int setDdrSpreadRatio(int ratio);
    int setEmmcSpreadFreq(int freq);
    int setEmmcSpreadRatio(int ratio);

    int setEthernetMacAddress(String macAddress);

    void setFactoryReset();

    /**
     * Takes a path and returns nothing, unlike FirmwareUpdate.updateSystem, which reports whether
     * the request was accepted.
     */
    void setFirmwareUpdate(String path);

    /**
     * HDCP and Widevine data are loaded from the key file of that name on a USB disk and report
     * only true or false.
     */
    boolean setHdcpData(String keyName, int type);

    int setHue(int value);

    int setLvdsSpreadFreq(int freq);

    int setLvdsSpreadRatio(int ratio);

    int setOverscan(RectInfo rectInfo);

    int setPanelSpreadFreq(int freq);

    int setPanelSpreadRatio(int ratio);

    int setPictureMode(int mode);
    int setPoweronMode(int mode);
    int setSaturation(int value);

    int setSerialNumber(String serialNumber);

    int setSoundMode(int mode);

    int setTestPattern(int pattern);

    int setUserMode(int band, int value);

    int setVBOEmphasis(int emphasis);

    /**
     * Takes only a key name, whereas setHdcpData also takes a type, the same type getHDCPKeyName
     * is asked with.
     */
    boolean setWidevineData(String keyName);

    boolean writeColorTempToAllSource();

    ADCCalibrationInfo getADCGainOffset(int source);

    ADCGainOffsetScope getADCGainOffsetScope();
    int getBacklight();
    int getBrightness();
    int getContrast();
    /**
     * getEQ takes a band index, as does setUserMode along with the value to set.
     */
    int getEQ(int band);

    String getHDCPKeyName(int type);
    int getHue();
    int getLvdsComVoltage();
    int getLvdsDrvCurrent();
    int getNLAItem();
    /**
     * NLA points are addressed by index, as in setNLAPoint; getNLAItem and setNLAItem handle a
     * single item number.
     */
    NLAPointInfo getNLAPoint(int index);
    RectInfo getOverscan();
    String getPanelBinVersionInfo();
    int getPanelComVoltage();
    int getPanelDrvCurrent();
    int getPanelEmphasis();
    int getPanelFlipMirror();
    int getSaturation();
    int getSharpness();
    int getTestPattern();

    String getWidevinekey();
    boolean getLightSensorEnable();
    void setLightSensorEnable(boolean b);
    int setSharpness(int value);
    int setNLAItem(int item);
    int setLvdsComVoltage(int voltage);
    int setLvdsDrvCurrent(int current);
    int setNLAPoint(int index, NLAPointInfo info);
    int setPanelComVoltage(int voltage);
    int setPanelDrvCurrent(int current);
    int setPanelEmphasis(int emphasis);
    int setPanelFlipMirror(int status);
    /**
     * The microphone and light-sensor switches are set through void methods, so unlike the enable
     * group above they return no status.
     */
    boolean getMicEnable();
    void setMicEnable(boolean b);
}
