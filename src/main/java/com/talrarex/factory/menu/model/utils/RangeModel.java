/*
 * Shows and edits one integer device setting as a row in a factory menu, with the setting picked
 * by the type code passed to the constructor. init() reads the value from the device through the
 * factory API or the picture and source singletons, and sets the inclusive bounds and whether the
 * value shows in decimal or hex. getView reuses or inflates the row, runs init() again and shows
 * the name and value. changeValue moves the value one step, and only a step that stays in range
 * does a read-modify-write of the matching device record and invalidates the window's views. Two
 * listeners re-read the ADC values on a command status change and swap the source id used by ADC
 * reads and writes.
 */
package com.talrarex.factory.menu.model.utils;

import android.content.Context;
import android.os.IPowerManager;
import android.os.ServiceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selnelor.android.tvapi.impl.PictureImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.listener.CommandChangeListener;
import com.talrarex.factory.menu.model.listener.SourceChangeListener;
import com.talrarex.factory.menu.ui.FactoryWindow;
import com.talrarex.factory.menu.utils.LogHelper;

import java.util.Locale;

/**
 * Each instance handles one setting for its whole life, because mType is set once in the
 * constructor and every switch branches on it.
 */
public class RangeModel extends FunctionModel {

    private static final String TAG = "RangeModel";
    /**
     * These are the type codes passed to the constructor, numbered 0 to 63 with no gaps. The audio
     * prescale and audio OSD codes, TypePwm and the VBO and GMAC codes have no case in init() or
     * changeValue(). For those codes init() reads nothing from the device, takes the range 0 to
     * 100 in decimal, and leaves mCurrentValue as it is (0 for a new instance). changeValue()
     * writes nothing for them.
     */
    public static final int TypeADCRGain = 0;
    public static final int TypeADCGGain = 1;
    public static final int TypeADCBGain = 2;
    public static final int TypeADCROffset = 3;
    public static final int TypeADCGOffset = 4;
    public static final int TypeADCBOffset = 5;
    public static final int TypePictureCurveOSD0 = 6;
    public static final int TypePictureCurveOSD25 = 7;
    public static final int TypePictureCurveOSD50 = 8;
    public static final int TypePictureCurveOSD75 = 9;
    public static final int TypePictureCurveOSD100 = 10;
    public static final int TypePictureBrightness = 11;
    public static final int TypePictureContrast = 12;
    public static final int TypePictureSaturation = 13;
    public static final int TypePictureHue = 14;
    public static final int TypePictureSharpness = 15;
    public static final int TypeWhiteBalanceRGain = 16;
    public static final int TypeWhiteBalanceGGain = 17;
    public static final int TypeWhiteBalanceBGain = 18;
    public static final int TypeWhiteBalanceROffset = 19;
    public static final int TypeWhiteBalanceGOffset = 20;
    public static final int TypeWhiteBalanceBOffset = 21;
    public static final int TypeOverscanHPosition = 22;
    public static final int TypeOverscanHSize = 23;
    public static final int TypeOverscanVPosition = 24;
    public static final int TypeOverscanVSize = 25;
    public static final int TypeAudioPrescale = 26;
    public static final int TypeAudioOsd_0 = 27;
    public static final int TypeAudioOsd_10 = 28;
    public static final int TypeAudioOsd_20 = 29;
    public static final int TypeAudioOsd_30 = 30;
    public static final int TypeAudioOsd_40 = 31;
    public static final int TypeAudioOsd_50 = 32;
    public static final int TypeAudioOsd_60 = 33;
    public static final int TypeAudioOsd_70 = 34;
    public static final int TypeAudioOsd_80 = 35;
    public static final int TypeAudioOsd_90 = 36;
    public static final int TypeAudioOsd_100 = 37;
    public static final int TypeEq1 = 38;
    public static final int TypeEq2 = 39;
    public static final int TypeEq3 = 40;
    public static final int TypeEq4 = 41;
    public static final int TypeEq5 = 42;
    public static final int TypeBacklight = 43;
    public static final int TypePwm = 44;
    public static final int TypePanelIntfAttrSpreadRatio = 45;
    public static final int TypePanelIntfAttrSpreadFrequency = 46;
    public static final int TypePanelIntfAttrSpreadDrvCurrent = 47;
    public static final int TypePanelIntfAttrSpreadComVoltage = 48;
    public static final int TypePanelIntfAttrEmphasis = 49;
    public static final int TypeVBOSpreadRatio = 50;
    public static final int TypeVBOSpreadFreq = 51;
    public static final int TypeVBODrvCurrent = 52;

    public static final int TypeGMACSpreadRatio = 53;
    public static final int TypeGMACSpreadFreq = 54;
    public static final int TypeGMACDrvCurrent = 55;

    public static final int TypeLvdsSpreadRatio = 56;
    public static final int TypeLvdsSpreadFreq = 57;
    public static final int TypeLvdsDrvCurrent = 58;
    public static final int TypeLvdsComVoltage = 59;

    public static final int TypeDdrSpreadRatio = 60;
    public static final int TypeDdrSpreadFreq = 61;
    public static final int TypeEmmcSpreadRatio = 62;
    public static final int TypeEmmcSpreadFreq = 63;

    /**
     * Picks how getValueStr formats the value. Only the six ADC gain and offset types set
     * Hexadecimal, and the default branch of init() sets Decimal. Every other type keeps the
     * field's starting value, Decimal.
     */
    enum NumberSystem {
        Decimal, Hexadecimal
    }

    /**
     * The type code that picks the branch in init(), changeValue() and the command listener. It
     * starts at -1 and the constructor sets it before init() runs.
     */
    private int mType = -1;
    /**
     * The source id used only by the ADC reads and writes. Each init() overwrites it with the
     * current source from SourceManagerImpl. Between init() calls the source change listener can
     * replace it.
     */
    private int mSourceId = 0;
    /**
     * mMaxValue and mMinValue are inclusive bounds that changeValue clamps to. init() sets both on
     * every call, so they always match the current type.
     */
    private int mMaxValue = 0;
    private int mMinValue = 0;
    private int mDigits = 0;
    private NumberSystem mNumber = NumberSystem.Decimal;
    /**
     * The value on screen. init() loads it from the device and changeValue() steps it, so it can
     * briefly differ from the device until the next init() reads the device back.
     */
    private int mCurrentValue = 0;
    /**
     * Holds the value TextView from the most recent getView call. changeValue() does not use this
     * field; it finds the TextView inside the view it is given.
     */
    private TextView mTvValue = null;

    /**
     * Running init() here loads the value and bounds, so changeValue works even before the row has
     * been drawn.
     */
    public RangeModel(Context context, FactoryWindow window, IFactoryApi factory, int type) {
        super(context, window, factory);
        mType = type;
        init();
    }

    /**
     * Builds the row for the list. Every call reads the device again through init(), so the row
     * shows the device's value, not a value held from an earlier step.
     */
    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it carries the range row tag. Any other view is
        // replaced by a freshly inflated range_layout, which gets that tag so later calls can
        // reuse it.
        if (convertView == null || !(convertView.getTag().equals(ViewTagRange))) {
            convertView = LayoutInflater.from(context).inflate(R.layout.range_layout, null);
            convertView.setTag(ViewTagRange);
        }

        // init() runs before the text is set, so both the value and the hex or decimal choice
        // match the current device state and source.
        init();
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(mName);
        mTvValue = (TextView) convertView.findViewById(R.id.tv_value);
        mTvValue.setText(getValueStr(mCurrentValue));

        return convertView;
    }

    /**
     * Clicking the row does nothing. The value changes only through changeValue().
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Moves the value one step up or down, shows it in the given view, and writes it to the device
     * if the step stayed within the bounds. Each write reads the whole record from the factory
     * API, changes one field and writes the record back, so the other fields keep their device
     * values.
     */
    @Override
    public void changeValue(int direct, int position, View view) {
        // Only the sign of direct counts. Both +5 and +1 move the value by one, and 0 moves
        // nothing and writes nothing but still redraws the text.
        boolean changed = false;
        // Read once before the switch for every type. Only the curve cases use it, to pick which
        // nonlinear point record to read and write.
        int nlaItem = mFactory.getNLAItem();
        // Stepping past a bound clamps to it and leaves changed false, so nothing is written.
        // Example: min 800, value 800, step down gives 799, clamped back to 800, no write. A
        // device value already below the minimum is also snapped to the minimum on a down step
        // without a write. The next init() then reads the device value back. A step towards the
        // bounds from a device value outside them goes to the nearer bound and writes it.
        if (direct < 0) {
            mCurrentValue = Math.min(mCurrentValue - 1, mMaxValue);
            if (mCurrentValue < mMinValue) {
                mCurrentValue = mMinValue;
            } else {
                changed = true;
            }
        } else if (direct > 0) {
            mCurrentValue = Math.max(mCurrentValue + 1, mMinValue);
            if (mCurrentValue > mMaxValue) {
                mCurrentValue = mMaxValue;
            } else {
                changed = true;
            }
        }
        // The text is updated even when nothing is written, so a value clamped to a bound shows on
        // screen at once.
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
        if (tvValue != null) {
            tvValue.setText(getValueStr(mCurrentValue));
        }

        // Nothing in this block runs for a clamped step. A failed write only logs, and
        // mCurrentValue keeps the new value until the next init() reads the device back.
        if (changed) {
            int colorTemp = 0;
            switch (mType) {
                // The six ADC cases read the gain and offset record for mSourceId, change one
                // colour's gain or offset, and write the record back. A return of -1 is only
                // logged.
                case TypeADCRGain:
                    ADCCalibrationInfo rGain = mFactory.getADCGainOffset(mSourceId);
                    rGain.setrGain(mCurrentValue);
                    if (mFactory.setADCGainOffset(mSourceId, rGain) == -1) {
                        LogHelper.d(TAG, "setADCGainOffset failed");
                    }
                    break;
                case TypeADCGGain:
                    ADCCalibrationInfo gGain = mFactory.getADCGainOffset(mSourceId);
                    gGain.setgGain(mCurrentValue);
                    if (mFactory.setADCGainOffset(mSourceId, gGain) == -1) {
                        LogHelper.d(TAG, "setADCGainOffset failed");
                    }
                    break;
                case TypeADCBGain:
                    ADCCalibrationInfo bGain = mFactory.getADCGainOffset(mSourceId);
                    bGain.setbGain(mCurrentValue);
                    if (mFactory.setADCGainOffset(mSourceId, bGain) == -1) {
                        LogHelper.d(TAG, "setADCGainOffset failed");
                    }
                    break;
                case TypeADCROffset:
                    ADCCalibrationInfo rOffset = mFactory.getADCGainOffset(mSourceId);
                    rOffset.setrOffset(mCurrentValue);
                    if (mFactory.setADCGainOffset(mSourceId, rOffset) == -1) {
                        LogHelper.d(TAG, "setADCGainOffset failed");
                    }
                    break;
                case TypeADCGOffset:
                    ADCCalibrationInfo gOffset = mFactory.getADCGainOffset(mSourceId);
                    gOffset.setgOffset(mCurrentValue);
                    if (mFactory.setADCGainOffset(mSourceId, gOffset) == -1) {
                        LogHelper.d(TAG, "setADCGainOffset failed");
                    }
                    break;
                case TypeADCBOffset:
                    ADCCalibrationInfo bOffset = mFactory.getADCGainOffset(mSourceId);
                    bOffset.setbOffset(mCurrentValue);
                    if (mFactory.setADCGainOffset(mSourceId, bOffset) == -1) {
                        LogHelper.d(TAG, "setADCGainOffset failed");
                    }
                    break;
                // The five curve cases change one point of the nonlinear record picked by nlaItem.
                // The return value of setNLAPoint is not checked.
                case TypePictureCurveOSD0:
                    NLAPointInfo nonlinear = mFactory.getNLAPoint(nlaItem);
                    nonlinear.setX0(mCurrentValue);
                    mFactory.setNLAPoint(nlaItem, nonlinear);
                    break;
                case TypePictureCurveOSD25:
                    NLAPointInfo nonlinear25 = mFactory.getNLAPoint(nlaItem);
                    nonlinear25.setX25(mCurrentValue);
                    mFactory.setNLAPoint(nlaItem, nonlinear25);
                    break;
                case TypePictureCurveOSD50:
                    NLAPointInfo nonlinear50 = mFactory.getNLAPoint(nlaItem);
                    nonlinear50.setX50(mCurrentValue);
                    mFactory.setNLAPoint(nlaItem, nonlinear50);
                    break;
                case TypePictureCurveOSD75:
                    NLAPointInfo nonlinear75 = mFactory.getNLAPoint(nlaItem);
                    nonlinear75.setX75(mCurrentValue);
                    mFactory.setNLAPoint(nlaItem, nonlinear75);
                    break;
                case TypePictureCurveOSD100:
                    NLAPointInfo nonlinear100 = mFactory.getNLAPoint(nlaItem);
                    nonlinear100.setX100(mCurrentValue);
                    mFactory.setNLAPoint(nlaItem, nonlinear100);
                    break;
                // The basic picture values are written straight through the factory API. A return
                // of -1 only adds a log line.
                case TypePictureBrightness:
                    if (mFactory.setBrightness(mCurrentValue) == -1) {
                        LogHelper.d(TAG, "setBrightness failed");
                    }
                    break;
                case TypePictureContrast:
                    if (mFactory.setContrast(mCurrentValue) == -1) {
                        LogHelper.d(TAG, "setContrast failed");
                    }
                    break;
                case TypePictureSaturation:
                    if (mFactory.setSaturation(mCurrentValue) == -1) {
                        LogHelper.d(TAG, "setSaturation failed");
                    }
                    break;
                case TypePictureHue:
                    if (mFactory.setHue(mCurrentValue) == -1) {
                        LogHelper.d(TAG, "setHue failed");
                    }
                    break;
                case TypePictureSharpness:
                    if (mFactory.setSharpness(mCurrentValue) == -1) {
                        LogHelper.d(TAG, "setSharpness failed");
                    }
                    break;
                // The white balance cases ask PictureImpl for the current colour temperature on
                // each write. They then read that temperature's record, change one field and write
                // it back under the same temperature, so edits apply only to the temperature
                // active at that moment.
                case TypeWhiteBalanceRGain:
                    colorTemp = PictureImpl.getInstance().getColorTemp();
                    ColorTempInfo wbRGainInfo = mFactory.getColorTemp(colorTemp);
                    wbRGainInfo.setrGain(mCurrentValue);
                    if (mFactory.setColorTemp(colorTemp, wbRGainInfo) == -1) {
                        LogHelper.d(TAG, "setColorTemp setrGain failed");
                    }
                    break;
                case TypeWhiteBalanceGGain:
                    colorTemp = PictureImpl.getInstance().getColorTemp();
                    ColorTempInfo wbGGainInfo = mFactory.getColorTemp(colorTemp);
                    wbGGainInfo.setgGain(mCurrentValue);
                    if (mFactory.setColorTemp(colorTemp, wbGGainInfo) == -1) {
                        LogHelper.d(TAG, "setColorTemp setgGain failed");
                    }
                    break;
                case TypeWhiteBalanceBGain:
                    colorTemp = PictureImpl.getInstance().getColorTemp();
                    ColorTempInfo wbBGainInfo = mFactory.getColorTemp(colorTemp);
                    wbBGainInfo.setbGain(mCurrentValue);
                    if (mFactory.setColorTemp(colorTemp, wbBGainInfo) == -1) {
                        LogHelper.d(TAG, "setColorTemp setbGain failed");
                    }
                    break;
                case TypeWhiteBalanceROffset:
                    colorTemp = PictureImpl.getInstance().getColorTemp();
                    ColorTempInfo wbROffsetInfo = mFactory.getColorTemp(colorTemp);
                    wbROffsetInfo.setrOffset(mCurrentValue);
                    if (mFactory.setColorTemp(colorTemp, wbROffsetInfo) == -1) {
                        LogHelper.d(TAG, "setColorTemp setrOffset failed");

                    }
                    break;
                case TypeWhiteBalanceGOffset:
                    colorTemp = PictureImpl.getInstance().getColorTemp();
                    ColorTempInfo wbGOffsetInfo = mFactory.getColorTemp(colorTemp);
                    wbGOffsetInfo.setgOffset(mCurrentValue);
                    if (mFactory.setColorTemp(colorTemp, wbGOffsetInfo) == -1) {
                        LogHelper.d(TAG, "setColorTemp setgOffset failed");

                    }
                    break;
                case TypeWhiteBalanceBOffset:
                    colorTemp = PictureImpl.getInstance().getColorTemp();
                    ColorTempInfo wbBOffsetInfo = mFactory.getColorTemp(colorTemp);
                    wbBOffsetInfo.setbOffset(mCurrentValue);
                    if (mFactory.setColorTemp(colorTemp, wbBOffsetInfo) == -1) {
                        LogHelper.d(TAG, "setColorTemp setbOffset failed");

                    }
                    break;
                // The overscan cases read the whole overscan rectangle, replace one of X, W, Y or
                // H, and write it back. A return of -1 is logged as a no-signal failure.
                case TypeOverscanHPosition:
                    RectInfo hPositionRect = mFactory.getOverscan();
                    hPositionRect.setX(mCurrentValue);
                    if (mFactory.setOverscan(hPositionRect) == -1) {
                        LogHelper.d(TAG, "setOverscan failed,no signal");
                    }
                    break;
                case TypeOverscanHSize:
                    RectInfo hSizeRect = mFactory.getOverscan();
                    hSizeRect.setW(mCurrentValue);
                    if (mFactory.setOverscan(hSizeRect) == -1) {
                        LogHelper.d(TAG, "setOverscan failed,no signal");
                    }
                    break;
                case TypeOverscanVPosition:
                    RectInfo vPositionRect = mFactory.getOverscan();
                    vPositionRect.setY(mCurrentValue);
                    if (mFactory.setOverscan(vPositionRect) == -1) {
                        LogHelper.d(TAG, "setOverscan failed,no signal");
                    }
                    break;
                case TypeOverscanVSize:
                    RectInfo vSizeRect = mFactory.getOverscan();
                    vSizeRect.setH(mCurrentValue);
                    if (mFactory.setOverscan(vSizeRect) == -1) {
                        LogHelper.d(TAG, "setOverscan failed,no signal");
                    }
                    break;
                // Eq1 to Eq5 map to band indices 0 to 4 in setUserMode, the same indices init()
                // passes to getEQ.
                case TypeEq1:
                    mFactory.setUserMode(0, mCurrentValue);
                    break;
                case TypeEq2:
                    mFactory.setUserMode(1, mCurrentValue);
                    break;
                case TypeEq3:
                    mFactory.setUserMode(2, mCurrentValue);
                    break;
                case TypeEq4:
                    mFactory.setUserMode(3, mCurrentValue);
                    break;
                case TypeEq5:
                    mFactory.setUserMode(4, mCurrentValue);
                    break;
                // The backlight goes to the factory API first, then the screen brightness setting
                // and override are kept in step with it.
                case TypeBacklight:
                    mFactory.setBacklight(mCurrentValue);
                    try {
                        IPowerManager power = IPowerManager.Stub.asInterface(
                                ServiceManager.getService("power"));
                        // Converts the backlight read back from the factory API, not
                        // mCurrentValue, from 0 to 100 into 0 to 255 with integer division. For
                        // example, 50 gives 50 * 255 / 100 = 12750 / 100 = 127, and 100 gives 255.
                        final int brightness = mFactory.getBacklight() * 255 / 100;
                        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
                        // The override method is looked up by name with reflection at run time, so
                        // this code builds against an IPowerManager without that method. Any
                        // reflective failure ends in the catch below.
                        IPowerManager.class.getMethod("setTemporaryScreenBrightnessSettingOverride", int.class).invoke(power, brightness);
                    } catch (ReflectiveOperationException doe) {
                        // If the host lacks the vendor's override call or the call fails, only a
                        // log line is written. The backlight set above has already been applied.
                        LogHelper.d(TAG, "toggleBrightness: " + doe);
                    }
                    break;
                // The panel, LVDS, DDR and eMMC cases pass the value straight to their setter. No
                // return value is checked.
                case TypePanelIntfAttrSpreadRatio:
                    mFactory.setPanelSpreadRatio(mCurrentValue);
                    break;
                case TypePanelIntfAttrSpreadFrequency:
                    mFactory.setPanelSpreadFreq(mCurrentValue);
                    break;
                case TypePanelIntfAttrSpreadDrvCurrent:
                    mFactory.setPanelDrvCurrent(mCurrentValue);
                    break;
                case TypePanelIntfAttrSpreadComVoltage:
                    mFactory.setPanelComVoltage(mCurrentValue);
                    break;
                case TypePanelIntfAttrEmphasis:
                    mFactory.setPanelEmphasis(mCurrentValue);
                    break;
                case TypeLvdsSpreadRatio:
                    mFactory.setLvdsSpreadRatio(mCurrentValue);
                    break;
                case TypeLvdsSpreadFreq:
                    mFactory.setLvdsSpreadFreq(mCurrentValue);
                    break;
                case TypeLvdsDrvCurrent:
                    mFactory.setLvdsDrvCurrent(mCurrentValue);
                    break;
                case TypeLvdsComVoltage:
                    mFactory.setLvdsComVoltage(mCurrentValue);
                    break;
                case TypeDdrSpreadRatio:
                    mFactory.setDdrSpreadRatio(mCurrentValue);
                    break;
                case TypeDdrSpreadFreq:
                    mFactory.setDdrSpreadFreq(mCurrentValue);
                    break;
                case TypeEmmcSpreadRatio:
                    mFactory.setEmmcSpreadRatio(mCurrentValue);
                    break;
                case TypeEmmcSpreadFreq:
                    mFactory.setEmmcSpreadFreq(mCurrentValue);
                    break;
                // Types with no case reach here, so a step changes only the value on screen.
                default:
                    break;
            }
            // Runs after every attempted write, whether it succeeded or not, and only when the
            // step was in range.
            mWindow.invalidateViews();
        }
    }

    /**
     * Has no body, so showing this model does nothing beyond what getView draws.
     */
    @Override
    public void show() {

    }

    /**
     * Loads the current value, the bounds and the number format for mType from the device. It is
     * final, so the call from the constructor always runs this body and a subclass cannot replace
     * it.
     */
    @Override
    public final void init() {
        // Takes the current source from SourceManagerImpl (argument 0), replacing any id set
        // earlier by the source change listener.
        mSourceId = SourceManagerImpl.getInstance().getCurSourceId(0);
        // The nonlinear point and the ADC scope are fetched for every type, though only the curve
        // and ADC cases use them.
        int nlaItem = mFactory.getNLAItem();
        NLAPointInfo nonLinear = mFactory.getNLAPoint(nlaItem);

        // The ADC bounds come from the device scope, so they can differ between hardware. Gain
        // types use the gain limits and offset types use the offset limits.
        ADCGainOffsetScope adcScope = mFactory.getADCGainOffsetScope();
        int gainMax = adcScope.getGainMax();
        int gainMin = adcScope.getGainMin();
        int offsetMax = adcScope.getOffsetMax();
        int offsetMin = adcScope.getOffsetMin();

        int colorTemp;
        // Every case sets mCurrentValue, mMaxValue and mMinValue together, so changeValue never
        // clamps a new value against bounds left over from another type.
        switch (mType) {
            // The ADC values are logged in hex, the same radix the row uses to show them.
            case TypeADCRGain:
                ADCCalibrationInfo rGain = mFactory.getADCGainOffset(mSourceId);
                mCurrentValue = rGain.getrGain();
                LogHelper.d(TAG, "init() ADC RGain:" + Integer.toHexString(mCurrentValue) + "    SourceID:"
                        + mSourceId);
                mMaxValue = gainMax;
                mMinValue = gainMin;
                mDigits = 0;
                mNumber = NumberSystem.Hexadecimal;
                break;
            case TypeADCGGain:
                ADCCalibrationInfo gGain = mFactory.getADCGainOffset(mSourceId);
                mCurrentValue = gGain.getgGain();
                LogHelper.d(TAG, "init() ADC GGain:" + Integer.toHexString(mCurrentValue) + "    SourceID:"
                        + mSourceId);
                mMaxValue = gainMax;
                mMinValue = gainMin;
                mDigits = 0;
                mNumber = NumberSystem.Hexadecimal;
                break;
            case TypeADCBGain:
                ADCCalibrationInfo bGain = mFactory.getADCGainOffset(mSourceId);
                mCurrentValue = bGain.getbGain();
                LogHelper.d(TAG, "init() ADC BGain:" + Integer.toHexString(mCurrentValue) + "    SourceID:"
                        + mSourceId);
                mMaxValue = gainMax;
                mMinValue = gainMin;
                mDigits = 0;
                mNumber = NumberSystem.Hexadecimal;
                break;
            case TypeADCROffset:
                ADCCalibrationInfo rOffset = mFactory.getADCGainOffset(mSourceId);
                mCurrentValue = rOffset.getrOffset();
                LogHelper.d(TAG, "init() ADC ROffset:" + Integer.toHexString(mCurrentValue) + "    SourceID:"
                        + mSourceId);
                mMaxValue = offsetMax;
                mMinValue = offsetMin;
                mDigits = 0;
                mNumber = NumberSystem.Hexadecimal;
                break;
            case TypeADCGOffset:
                ADCCalibrationInfo gOffset = mFactory.getADCGainOffset(mSourceId);
                mCurrentValue = gOffset.getgOffset();
                LogHelper.d(TAG, "init() ADC GOffset:" + Integer.toHexString(mCurrentValue) + "    SourceID:"
                        + mSourceId);
                mMaxValue = offsetMax;
                mMinValue = offsetMin;
                mDigits = 0;
                mNumber = NumberSystem.Hexadecimal;
                break;
            case TypeADCBOffset:
                ADCCalibrationInfo bOffset = mFactory.getADCGainOffset(mSourceId);
                mCurrentValue = bOffset.getbOffset();
                LogHelper.d(TAG, "init() ADC BOffset:" + Integer.toHexString(mCurrentValue) + "    SourceID:"
                        + mSourceId);
                mMaxValue = offsetMax;
                mMinValue = offsetMin;
                mDigits = 0;
                mNumber = NumberSystem.Hexadecimal;
                break;
            // Each curve point is limited to 0 to 255.
            case TypePictureCurveOSD0:
                mCurrentValue = nonLinear.getX0();
                mMaxValue = 255;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureCurveOSD25:
                mCurrentValue = nonLinear.getX25();
                mMaxValue = 255;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureCurveOSD50:
                mCurrentValue = nonLinear.getX50();
                mMaxValue = 255;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureCurveOSD75:
                mCurrentValue = nonLinear.getX75();
                mMaxValue = 255;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureCurveOSD100:
                mCurrentValue = nonLinear.getX100();
                mMaxValue = 255;
                mMinValue = 0;
                mDigits = 0;
                break;
            // Brightness, contrast, saturation, hue and sharpness all use 0 to 100.
            case TypePictureBrightness:
                mCurrentValue = mFactory.getBrightness();
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureContrast:
                mCurrentValue = mFactory.getContrast();
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureSaturation:
                mCurrentValue = mFactory.getSaturation();
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureHue:
                mCurrentValue = mFactory.getHue();
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypePictureSharpness:
                mCurrentValue = mFactory.getSharpness();
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            // White balance gains and offsets all use 0 to 511 and are read for the colour
            // temperature active at the time of the call.
            case TypeWhiteBalanceRGain:
                colorTemp = PictureImpl.getInstance().getColorTemp();
                ColorTempInfo rGainInfo = mFactory.getColorTemp(colorTemp);
                mCurrentValue = rGainInfo.getrGain();
                mMaxValue = 511;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeWhiteBalanceGGain:
                colorTemp = PictureImpl.getInstance().getColorTemp();
                ColorTempInfo gGainInfo = mFactory.getColorTemp(colorTemp);
                mCurrentValue = gGainInfo.getgGain();
                mMaxValue = 511;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeWhiteBalanceBGain:
                colorTemp = PictureImpl.getInstance().getColorTemp();
                ColorTempInfo bGainInfo = mFactory.getColorTemp(colorTemp);
                mCurrentValue = bGainInfo.getbGain();
                mMaxValue = 511;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeWhiteBalanceROffset:
                colorTemp = PictureImpl.getInstance().getColorTemp();
                ColorTempInfo rOffsetInfo = mFactory.getColorTemp(colorTemp);
                mCurrentValue = rOffsetInfo.getrOffset();
                mMaxValue = 511;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeWhiteBalanceGOffset:
                colorTemp = PictureImpl.getInstance().getColorTemp();
                ColorTempInfo gOffsetInfo = mFactory.getColorTemp(colorTemp);
                mCurrentValue = gOffsetInfo.getgOffset();
                mMaxValue = 511;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeWhiteBalanceBOffset:
                colorTemp = PictureImpl.getInstance().getColorTemp();
                ColorTempInfo bOffsetInfo = mFactory.getColorTemp(colorTemp);
                mCurrentValue = bOffsetInfo.getbOffset();
                mMaxValue = 511;
                mMinValue = 0;
                mDigits = 0;
                break;
            // The overscan logs ask SourceManagerImpl for the source again instead of using
            // mSourceId. The positions use 0 to 200.
            case TypeOverscanHPosition:
                RectInfo hPositionRect = mFactory.getOverscan();
                mCurrentValue = hPositionRect.getX();
                LogHelper.d(TAG, "init() OverscanHPosition:" + mCurrentValue + "    SourceID:"
                        + SourceManagerImpl.getInstance().getCurSourceId(0));
                mMaxValue = 200;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeOverscanHSize:
                RectInfo hSizeRect = mFactory.getOverscan();
                mCurrentValue = hSizeRect.getW();
                LogHelper.d(TAG, "init() OverscanHSize:" + mCurrentValue + "    SourceID:"
                        + SourceManagerImpl.getInstance().getCurSourceId(0));
                // Both the horizontal and vertical sizes are limited to 800 to 1000, so a down
                // step from 800 stays at 800.
                mMaxValue = 1000;
                mMinValue = 800;
                mDigits = 0;
                break;
            case TypeOverscanVPosition:
                RectInfo vPositionRect = mFactory.getOverscan();
                mCurrentValue = vPositionRect.getY();
                LogHelper.d(TAG, "init() OverscanVSize:" + mCurrentValue + "    SourceID:"
                        + SourceManagerImpl.getInstance().getCurSourceId(0));
                mMaxValue = 200;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeOverscanVSize:
                RectInfo vSizeRect = mFactory.getOverscan();
                mCurrentValue = vSizeRect.getH();
                LogHelper.d(TAG, "init() OverscanVSize:" + mCurrentValue + "    SourceID:"
                        + SourceManagerImpl.getInstance().getCurSourceId(0));
                mMaxValue = 1000;
                mMinValue = 800;
                mDigits = 0;
                break;
            // EQ bands 0 to 4 are read with the same indices that changeValue writes through
            // setUserMode, each limited to 0 to 100.
            case TypeEq1:
                mCurrentValue = mFactory.getEQ(0);
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeEq2:
                mCurrentValue = mFactory.getEQ(1);
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeEq3:
                mCurrentValue = mFactory.getEQ(2);
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeEq4:
                mCurrentValue = mFactory.getEQ(3);
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            case TypeEq5:
                mCurrentValue = mFactory.getEQ(4);
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            // The backlight range 0 to 100 is the same scale that changeValue maps to 0 to 255 for
            // the screen brightness setting.
            case TypeBacklight:
                mCurrentValue = mFactory.getBacklight();
                mMaxValue = 100;
                mMinValue = 0;
                mDigits = 0;
                break;
            // The panel interface values all use 0 to 100. These cases do not set mDigits.
            case TypePanelIntfAttrSpreadRatio:
                mCurrentValue = mFactory.getPanelSpreadRatio();
                mMaxValue = 100;
                mMinValue = 0;
                break;
            case TypePanelIntfAttrSpreadFrequency:
                mCurrentValue = mFactory.getPanelSpreadFreq();
                mMaxValue = 100;
                mMinValue = 0;
                break;
            case TypePanelIntfAttrSpreadDrvCurrent:
                mCurrentValue = mFactory.getPanelDrvCurrent();
                mMaxValue = 100;
                mMinValue = 0;
                break;
            case TypePanelIntfAttrSpreadComVoltage:
                mCurrentValue = mFactory.getPanelComVoltage();
                mMaxValue = 100;
                mMinValue = 0;
                break;
            case TypePanelIntfAttrEmphasis:
                mCurrentValue = mFactory.getPanelEmphasis();
                mMaxValue = 100;
                mMinValue = 0;
                break;
            // The LVDS limits differ per field: spread ratio 0 to 31, spread frequency 2 to 5,
            // drive current 0 to 6, com voltage 0 to 16.
            case TypeLvdsSpreadRatio:
                mCurrentValue = mFactory.getLvdsSpreadRatio();
                mMaxValue = 31;
                mMinValue = 0;
                break;
            case TypeLvdsSpreadFreq:
                mCurrentValue = mFactory.getLvdsSpreadFreq();
                mMaxValue = 5;
                mMinValue = 2;
                break;
            case TypeLvdsDrvCurrent:
                mCurrentValue = mFactory.getLvdsDrvCurrent();
                mMaxValue = 6;
                mMinValue = 0;
                break;
            case TypeLvdsComVoltage:
                mCurrentValue = mFactory.getLvdsComVoltage();
                mMaxValue = 16;
                mMinValue = 0;
                break;
            // DDR uses spread ratio 0 to 31 and frequency 2 to 5. eMMC uses ratio 0 to 31 and
            // frequency 0 to 255.
            case TypeDdrSpreadRatio:
                mCurrentValue = mFactory.getDdrSpreadRatio();
                mMaxValue = 31;
                mMinValue = 0;
                break;
            case TypeDdrSpreadFreq:
                mCurrentValue = mFactory.getDdrSpreadFreq();
                mMaxValue = 5;
                mMinValue = 2;
                break;
            case TypeEmmcSpreadRatio:
                mCurrentValue = mFactory.getEmmcSpreadRatio();
                mMaxValue = 31;
                mMinValue = 0;
                break;
            case TypeEmmcSpreadFreq:
                mCurrentValue = mFactory.getEmmcSpreadFreq();
                mMaxValue = 255;
                mMinValue = 0;
                break;
            // Types with no case keep their previous mCurrentValue and are shown in decimal within
            // 0 to 100.
            default:
                mMaxValue = 100;
                mMinValue = 0;
                mNumber = NumberSystem.Decimal;
                break;
        }
    }

    /**
     * Formats a value for the row as plain decimal, or as hex with a 0x prefix. For example, 255
     * shows as 0xff in hex mode and 255 in decimal.
     */
    private String getValueStr(int currentValue) {
        String result = "0";
        if (mNumber == NumberSystem.Decimal) {
            result = String.format(Locale.getDefault(), "%d", currentValue);
        } else if (mNumber == NumberSystem.Hexadecimal) {
            // In hex mode a negative value is printed as a minus sign followed by the hex of its
            // magnitude, so -16 shows as -0x10.
            if (currentValue < 0) {
                result = String.format(Locale.getDefault(), "-%#x", Math.abs(currentValue));
            } else {

                result = String.format(Locale.getDefault(), "%#x", Math.abs(currentValue));
            }
        }
        return result;
    }

    /**
     * Returns the one command listener this model creates, so that other code can register it.
     */
    public CommandChangeListener getCommandChangeListener() {
        return mCommandChangeListener;
    }

    /**
     * When a command status changes, re-reads the selected ADC field for mSourceId and invalidates
     * the window's views. The status argument is ignored.
     */
    private CommandChangeListener mCommandChangeListener = new CommandChangeListener() {

        @Override
        public void onStatusChanged(int status) {
            // Only the six ADC types are refreshed here. Every other type keeps its current value
            // until the next init().
            switch (mType) {
                case TypeADCRGain:
                    ADCCalibrationInfo rGain = mFactory.getADCGainOffset(mSourceId);
                    mCurrentValue = rGain.getrGain();
                    break;

                case TypeADCGGain:
                    ADCCalibrationInfo gGain = mFactory.getADCGainOffset(mSourceId);
                    mCurrentValue = gGain.getgGain();
                    break;

                case TypeADCBGain:
                    ADCCalibrationInfo bGain = mFactory.getADCGainOffset(mSourceId);
                    mCurrentValue = bGain.getbGain();
                    break;

                case TypeADCROffset:
                    ADCCalibrationInfo rOffset = mFactory.getADCGainOffset(mSourceId);
                    mCurrentValue = rOffset.getrOffset();
                    break;

                case TypeADCGOffset:
                    ADCCalibrationInfo gOffset = mFactory.getADCGainOffset(mSourceId);
                    mCurrentValue = gOffset.getgOffset();
                    break;

                case TypeADCBOffset:
                    ADCCalibrationInfo bOffset = mFactory.getADCGainOffset(mSourceId);
                    mCurrentValue = bOffset.getbOffset();
                    break;

                default:
                    break;
            }
            // Runs for every type, even when no value was re-read.
            mWindow.invalidateViews();
        }

    };

    /**
     * Returns the one source change listener this model creates.
     */
    public SourceChangeListener getSourceChangeListener() {
        return mSourceChangeListener;
    }

    /**
     * Stores the new source id for the ADC reads and writes. It stays in effect only until the
     * next init(), which reads the source from SourceManagerImpl again.
     */
    private SourceChangeListener mSourceChangeListener = new SourceChangeListener() {

        @Override
        public void onSourceChanged(int srcId) {
            mSourceId = srcId;
        }
    };
}
