/*
 * Declares the contract for picture control on a TV platform, mostly as paired set/get or
 * enable/is methods covering basic adjustments, colour temperature, aspect, noise and motion
 * processing, backlight and dimming, HDR, ambient lighting, image statistics and capture. Every
 * member is abstract and the class holds no state, so value ranges, side effects and the meaning
 * of each int result come only from a concrete subclass. Multi-field settings travel in value
 * objects from the vo and capture packages, passed in to setters and returned by getters.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.capture.CaptureInfo;
import com.selnelor.android.tvapi.vo.AmbiLightInfo;
import com.selnelor.android.tvapi.vo.ColorRGBInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DimStrengthInfo;
import com.selnelor.android.tvapi.vo.DisplayInkAttr;
import com.selnelor.android.tvapi.vo.EuropeAmbiLightInfo;
import com.selnelor.android.tvapi.vo.EuropeColorRGBInfo;
import com.selnelor.android.tvapi.vo.HdrFixModeInfo;
import com.selnelor.android.tvapi.vo.HdrInfo;
import com.selnelor.android.tvapi.vo.ScopeInfo;

import java.util.ArrayList;

/**
 * Subclasses must implement every method listed here; there is no default behavior to fall back
 * on.
 */
public abstract class Picture {
    public abstract int setBrightness(int value);

    public abstract int getBrightness();

    public abstract int setSaturation(int value);

    public abstract int getSaturation();

    public abstract int setContrast(int value);

    public abstract int getContrast();

    public abstract int setHue(int value);

    public abstract int getHue();

    public abstract int setSharpness(int value);

    public abstract int getSharpness();


    public abstract int setPictureMode(int value);

    public abstract int getPictureMode();

    public abstract int setColorSystem(int colorSys);

    public abstract int getColorSystem();

    public abstract int getRealColorSystem();

    public abstract int setColorTemp(int colorTemp);

    public abstract int getColorTemp();

    /**
     * Takes and returns the whole ColorTempInfo object, unlike setColorTemp, which selects by an
     * int value.
     */
    public abstract int setColorTempPara(ColorTempInfo colorTempInfo);

    public abstract ColorTempInfo getColorTempPara();


    /**
     * Unlike the other single-value setters, this one takes a second boolean argument, ischg,
     * whose effect is left to the implementation.
     */
    public abstract int setAspect(int aspect, boolean ischg);

    public abstract int getAspect();

    /**
     * Elements are boxed Integer values, so callers comparing them with getAspect should unbox or
     * use equals rather than ==.
     */
    public abstract ArrayList<Integer> getAvailAspectList();

    public abstract int setDeBlocking(int num);

    public abstract int setDeRinging(int num);

    public abstract int getDeBlocking();

    public abstract int getDeRinging();

    public abstract int setColorGain(int level);

    public abstract int getColorGain();

    public abstract int setFilmMode(int mode);

    public abstract int getFilmMode();

    public abstract int setFleshTone(int mode);

    public abstract int getFleshTone();

    /**
     * The pixel to read is chosen through a DisplayInkAttr object, not a plain index, despite the
     * parameter name.
     */
    public abstract ColorRGBInfo getPixelRgbInfo(DisplayInkAttr pixelIndex);

    public abstract int enableBacklight(boolean isEnable);

    public abstract boolean isBacklightEnable();

    public abstract int setBacklight(int nLightValue);

    public abstract int getBacklight();

    public abstract boolean getUseCustomGammaTable();

    public abstract int setUseCustomGammaTable(boolean enable);


    public abstract int setScope(ScopeInfo scopeInfo);

    public abstract ScopeInfo getScope();

    public abstract int enableFreeze(boolean isFreeze);

    public abstract boolean isFreezeEnable();

    public abstract int setPcMode(int pcMode);

    public abstract int getPcMode();

    public abstract int setMEMCLevel(int level);

    public abstract int getMEMCLevel();

    public abstract ArrayList<Integer> getDciCfHeBsCurve();

    public abstract int enableDCI(boolean isEnable);

    public abstract boolean isDCIEnable();

    public abstract int getNR();

    public abstract int setNR(int colorParam);

    public abstract int enableBlueExtend(boolean isEnable);

    public abstract boolean isBlueExtendEnable();

    public abstract int enableOverscan(boolean isTurnOn);

    public abstract boolean isOverscanEnable();

    public abstract int setInputCscType(int value);

    public abstract int enableWss(boolean isSwitchOn);

    public abstract boolean isWssEnable();

    public abstract boolean isGraphicsMode();

    public abstract int setGraphicsMode(boolean graphicsMode);

    public abstract int setSRLevel(int level);

    public abstract int getSRLevel();

    /**
     * Demo modes are addressed by an int id, so each one is switched and queried separately
     * through this pair.
     */
    public abstract int setDemoMode(int demo, boolean on);

    public abstract boolean getDemoMode(int demo);

    public abstract int setMatrixBacklight(boolean matrixBacklight);

    public abstract boolean getMatrixBacklight();

    public abstract int enableDynamicBL(boolean on);

    public abstract boolean isDynamicBLEnable();

    public abstract ArrayList<Integer> getDynamicCurveData();

    public abstract int enableGameMode(boolean on);

    public abstract boolean isGameModeEnable();

    public abstract int enableOd(boolean on);

    public abstract boolean isOdEnable();

    public abstract DimStrengthInfo getDimStrengthInfo();

    public abstract int enableLocalDimming(boolean enable);

    public abstract boolean isLocalDimmingEnable();

    public abstract ArrayList<Integer> getLocalDimmingData();

    /**
     * The caller supplies the grid size, xcnt by ycnt, on each request.
     */
    public abstract ArrayList<Integer> getMicroDimmingData(int xcnt, int ycnt);

    public abstract int setLocalDimmingDemoMode(int mode);

    public abstract int getLocalDimmingDemoMode();

    /**
     * Ambient-light entries are addressed by index num; the Europe variants below use their own
     * value types rather than AmbiLightInfo and ColorRGBInfo.
     */
    public abstract int setAmbiLight(int num, AmbiLightInfo pLightInfo);

    public abstract AmbiLightInfo getAmbiLight(int num);

    /**
     * Picture-quality modules are identified by an int and toggled one at a time with setPQModule.
     */
    public abstract boolean getPQModule(int moduleName);

    public abstract int setPQModule(int moduleName, boolean isOn);

    public abstract int setHDMIColorRange(int colorRange);

    public abstract int getHDMIColorRange();

    public abstract int getHdrType();

    public abstract boolean getHdrEnable();

    public abstract int setHdrEnable(boolean isOn);

    public abstract HdrInfo getSrcHdrInfo();

    /**
     * The fix mode is written and read back as a whole HdrFixModeInfo object.
     */
    public abstract int setHdrFixMode(HdrFixModeInfo hdrFixModeInfo);

    public abstract HdrFixModeInfo getHdrFixMode();

    public abstract int setDimStrengthLevel(int level);

    public abstract int getDimStrengthLevel();

    public abstract int setMemcDelay(int MemcDelayVlaue);

    public abstract int getMemcDelay();

    public abstract int getAvrBrightness();

    public abstract ArrayList<Integer> getHistgram();

    public abstract ArrayList<Integer> getBrightnessHistogram();

    public abstract ArrayList<Integer> getPixNumDistr();

    public abstract int getLSADCChannelValue(int channel);

    /**
     * Returns the average colour for one region chosen by index.
     */
    public abstract ColorRGBInfo getRegionAvrRgb(int region);


    public abstract int setCaptureEn(boolean enable);

    public abstract int setEuropeAmbiLight(int num, EuropeAmbiLightInfo pLightInfo);

    public abstract EuropeAmbiLightInfo getEuropeAmbiLight(int num);

    public abstract EuropeColorRGBInfo getEuropeRegionAvrRgb(int region);

    /**
     * The enable flag and the rectangle's position and size arrive together in one call.
     */
    public abstract int setPixelPicture(boolean enable, int x, int y, int width, int height);

    /**
     * Capture settings are passed as one CaptureInfo object, separately from the boolean
     * setCaptureEn.
     */
    public abstract int setCapture(CaptureInfo captureInfo);

    public abstract int setDisplayOffset(int x, int y);
}
