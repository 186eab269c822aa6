/*
 * Turns one board setting into a row that shows a named choice and steps through the choices on
 * left and right. init loads the name and value arrays for mType, reads the board through
 * readValue and finds the matching index. getView calls init on each bind, so the text follows the
 * board. changeValue moves the index, writes through writeValue and notifies the listeners added
 * with registeSourceChangeListener. readValue and writeValue must handle the same type constants,
 * since init maps the value it reads back through mValues.
 */
package com.talrarex.factory.menu.model.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.impl.PictureImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.listener.SourceChangeListener;
import com.talrarex.factory.menu.ui.FactoryWindow;
import com.talrarex.factory.menu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that cycles through named choices. mType picks the board setting; mValues holds the board
 * value of each choice and mChoices its name. Switch types use 0 for off and 1 for on.
 */
public class ChoiceModel extends FunctionModel {
    /**
     * Type constants only pick branches in init, readValue and writeValue. An int that none of
     * them handles acts as an off/on row that always reads 0 and writes nothing.
     */
    public static final int TypeSource = 0;
    public static final int TypePictureCurve = 1;
    public static final int TypePictureMode = 2;
    public static final int TypeADCSource = 3;
    public static final int TypeSoundMode = 4;
    public static final int TypeColorTemp = 5;
    public static final int TypePowerOnMode = 6;
    public static final int TypeTestPattern = 7;
    public static final int TypePanelFlipMirror = 8;
    public static final int TypeMic = 9;
    public static final int TypeLightSensor = 10;
    public static final int TypeUart = 11;
    public static final int TypeWatchdog = 12;
    public static final int TypeADB = 13;
    public static final int TypePictureSource = 15;
    public static final int TypePanelSpread = 16;
    public static final int TypeLvds = 17;
    public static final int TypeLvdsSpread = 18;
    public static final int TypeDdrSpread = 19;
    public static final int TypeEmmcSpread = 20;
    public static final int TypeVBOClk = 21;
    public static final int TypeVBOSpread = 22;
    public static final int TypeGmacClk = 23;
    public static final int TypeGmacSpread = 24;
    public static final int TypeCiClk = 25;
    public static final int TypeVDAC = 26;
    public static final int TypeVBOEmphasis = 27;

    /**
     * Set once in the constructor, before the first init, which depends on it.
     */
    private int mType;
    /**
     * Both arrays are always the same length, because setChoices and the source branch build them
     * together, and changeValue indexes both with one index. The defaults hold until init replaces
     * them.
     */
    private String[] mChoices = Utils.Switch;
    private int[] mValues = {0, 1};
    /** -1 while an ADC source row's board source is none of its choices. */
    private int mCurrentIndex = 0;
    /**
     * The raw value last read from the board, kept so getView can name a source that is none of
     * the choices.
     */
    private int mBoardValue = 0;
    /**
     * Called in registration order on every changeValue. init never touches this list and nothing
     * removes from it.
     */
    private List<SourceChangeListener> mSourceChangeListenerList = new ArrayList<SourceChangeListener>();

    /**
     * Lets this row follow another choice: it re-reads its own value and redraws.
     */
    private SourceChangeListener mSourceChangeListener = new SourceChangeListener() {
        @Override
        public void onSourceChanged(int srcId) {
            init();
            mWindow.invalidateViews();
        }
    };

    public ChoiceModel(Context context, FactoryWindow window, IFactoryApi factory, int type) {
        super(context, window, factory);
        mType = type;
        // init runs here so the row has its arrays and index before the first getView.
        init();
    }

    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent) {
        if (convertView == null || !convertView.getTag().equals(ViewTagChoice)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.choice_layout, null);
            convertView.setTag(ViewTagChoice);
        }
        // Re-read on every bind, as RangeModel does, so the row shows what the board holds.
        init();
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(mName);
        TextView tvValue = (TextView) convertView.findViewById(R.id.tv_value);
        // Index -1 comes only from the ADC source row. For example, with board source 9 the row
        // shows SourceNames[9], HDMI1, even though its only choices are VGA and YPbPr.
        tvValue.setText(mCurrentIndex < 0 ? sourceName(mBoardValue) : mChoices[mCurrentIndex]);
        return convertView;
    }

    /**
     * Enter does nothing on a choice row; only left and right change it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Steps to the previous (direct < 0) or next choice, wrapping at both ends, writes it to the
     * board and tells every registered listener the new value. From a source that is none of the
     * choices, the next choice is the first and the previous the last.
     */
    @Override
    public void changeValue(int direct, int position, View view) {
        // A direct of 0 is no step, and an empty source list leaves nothing to step to, so both
        // return before anything is written.
        if (direct == 0 || mChoices.length == 0) {
            return;
        }
        // Worked example with the two ADC choices: going right from -1 gives (-1 + 1 + 2) % 2 = 0,
        // which is VGA. Going left, from is set to 2, so (2 - 1 + 2) % 2 = 1, which is YPbPr.
        int from = mCurrentIndex < 0 && direct < 0 ? mChoices.length : mCurrentIndex;
        // Adding the length before the modulus keeps the result non-negative. With three choices,
        // index 0 going left gives (0 - 1 + 3) % 3 = 2, and index 2 going right gives (2 + 1 + 3)
        // % 3 = 0.
        mCurrentIndex = (from + (direct < 0 ? -1 : 1) + mChoices.length) % mChoices.length;
        int value = mValues[mCurrentIndex];
        // The board write comes before the listeners, so a ChoiceModel that follows this row reads
        // the new value in its init.
        writeValue(value);
        // The row on screen is updated at once; the invalidateViews call below redraws the other
        // rows.
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
        if (tvValue != null) {
            tvValue.setText(mChoices[mCurrentIndex]);
        }
        // Listeners get the board value, not the index. For the source rows that value is a source
        // id.
        for (SourceChangeListener listener : mSourceChangeListenerList) {
            listener.onSourceChanged(value);
        }
        mWindow.invalidateViews();
    }

    /**
     * A row has no page of its own, so show does nothing.
     */
    @Override
    public void show() {
    }

    /**
     * Loads the choices for mType and selects the one the board holds. An unknown value selects the
     * first choice, except on the ADC source row, which then names the source that plays.
     */
    @Override
    public final void init() {
        // Runs the base loop over children, which does nothing unless children were added to this
        // row.
        super.init();
        switch (mType) {
            case TypeSource:
            case TypePictureSource:
                // Source rows list whatever the source manager reports as available at this
                // moment, so the choices can differ between binds. The values are source ids, and
                // the names come from sourceName.
                List<Integer> sources = SourceManagerImpl.getInstance().getAvailSourceList();
                mValues = new int[sources.size()];
                mChoices = new String[sources.size()];
                for (int i = 0; i < mValues.length; i++) {
                    mValues[i] = sources.get(i);
                    mChoices[i] = sourceName(mValues[i]);
                }
                break;
            case TypeADCSource:
                // The ADC row's values are source ids, not indexes, so the board source matches a
                // choice only when it is 6 or 7.
                setChoices(Utils.ADCSourceNames, Utils.ADCSourceIds);
                break;
            case TypePictureCurve:
                // A null value array makes setChoices use each index as its board value.
                setChoices(Utils.PictureCurve, null);
                break;
            case TypePictureMode:
                setChoices(Utils.PictureMode, null);
                break;
            case TypeSoundMode:
                setChoices(Utils.SoundMode, null);
                break;
            case TypeColorTemp:
                setChoices(Utils.ColorTemp, null);
                break;
            case TypePowerOnMode:
                setChoices(Utils.PowerOnMode, null);
                break;
            case TypeTestPattern:
                setChoices(Utils.TestPattern, null);
                break;
            case TypePanelFlipMirror:
                setChoices(Utils.FlipMirror, null);
                break;
            case TypeVBOEmphasis:
                setChoices(Utils.VBOEmphasis, null);
                break;
            // Every on/off type lands here: choice 0 (Off) is board value 0 and choice 1 (On) is
            // board value 1.
            default:
                setChoices(Utils.Switch, null);
                break;
        }
        // The board is read after the arrays are set, so the match below compares against this
        // type's values.
        mBoardValue = readValue();
        mCurrentIndex = mType == TypeADCSource ? -1 : 0;
        // The loop does not break, so if two entries held the same value the last of them would be
        // selected.
        for (int i = 0; i < mValues.length; i++) {
            if (mValues[i] == mBoardValue) {
                mCurrentIndex = i;
            }
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per change.
     */
    public void registeSourceChangeListener(SourceChangeListener listener) {
        mSourceChangeListenerList.add(listener);
    }

    /**
     * Hands out this row's follower listener, so another choice row can register it and re-read
     * itself when that row changes.
     */
    public SourceChangeListener getSourceChangeListener() {
        return mSourceChangeListener;
    }

    private static String sourceName(int sourceId) {
        // Ids past the end of SourceNames get a generated name; for example, 20 gives "Source 20".
        return sourceId < Utils.SourceNames.length ? Utils.SourceNames[sourceId] : "Source " + sourceId;
    }

    /**
     * Without values, choice i stands for board value i.
     */
    private void setChoices(String[] choices, int[] values) {
        // The arrays are assigned as they are, so the row shares the Utils arrays rather than
        // copying them.
        mChoices = choices;
        if (values == null) {
            // For example, the three ColorTemp names get the values 0, 1 and 2.
            values = new int[choices.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = i;
            }
        }
        mValues = values;
    }

    /**
     * Maps each type to its getter. Boolean getters become 1 or 0 to match the Switch choices, and
     * unhandled types read 0.
     */
    private int readValue() {
        switch (mType) {
            case TypeSource:
            case TypePictureSource:
            case TypeADCSource:
                // All three source types read the same current source id.
                return SourceManagerImpl.getInstance().getCurSourceId(0);
            case TypePictureCurve:
                return mFactory.getNLAItem();
            case TypePictureMode:
                return PictureImpl.getInstance().getPictureMode();
            case TypeSoundMode:
                return mFactory.getSoundMode();
            case TypeColorTemp:
                return PictureImpl.getInstance().getColorTemp();
            case TypePowerOnMode:
                return mFactory.getPoweronMode();
            case TypeTestPattern:
                return mFactory.getTestPattern();
            case TypePanelFlipMirror:
                return mFactory.getPanelFlipMirror();
            case TypeMic:
                return mFactory.getMicEnable() ? 1 : 0;
            case TypeLightSensor:
                return mFactory.getLightSensorEnable() ? 1 : 0;
            case TypeUart:
                return mFactory.isUartEnable() ? 1 : 0;
            case TypeWatchdog:
                return mFactory.isWdtEnable() ? 1 : 0;
            case TypeADB:
                return mFactory.isADBEnable() ? 1 : 0;
            case TypePanelSpread:
                return mFactory.isPanelSpreadEnable() ? 1 : 0;
            case TypeLvds:
                return mFactory.isLvdsEnable() ? 1 : 0;
            case TypeLvdsSpread:
                return mFactory.isLvdsSpreadEnable() ? 1 : 0;
            case TypeDdrSpread:
                return mFactory.isDdrSpreadEnable() ? 1 : 0;
            case TypeEmmcSpread:
                return mFactory.isEmmcSpreadEnable() ? 1 : 0;
            case TypeVBOClk:
                return mFactory.isVBOClkEnable() ? 1 : 0;
            case TypeVBOSpread:
                return mFactory.isVBOSpreadEnable() ? 1 : 0;
            case TypeGmacClk:
                return mFactory.isGmacClkEnable() ? 1 : 0;
            case TypeGmacSpread:
                return mFactory.isGmacSpreadEnable() ? 1 : 0;
            case TypeCiClk:
                return mFactory.isCiClkEnable() ? 1 : 0;
            case TypeVDAC:
                return mFactory.isVDACEnable() ? 1 : 0;
            case TypeVBOEmphasis:
                return mFactory.getVBOEmphasis();
            default:
                return 0;
        }
    }

    private void writeValue(int value) {
        // on is true only for value 1, so the on/off types treat any other value as off.
        boolean on = value == 1;
        switch (mType) {
            case TypeSource:
            case TypePictureSource:
            case TypeADCSource:
                // Source changes go through HitvManager, while most other types write through
                // mFactory.
                HitvManager.getInstance().getCusEx().changeSource(value);
                break;
            case TypePictureCurve:
                mFactory.setNLAItem(value);
                break;
            case TypePictureMode:
                // Picture mode is read from PictureImpl but written through mFactory.
                mFactory.setPictureMode(value);
                break;
            case TypeSoundMode:
                mFactory.setSoundMode(value);
                break;
            case TypeColorTemp:
                // Colour temperature is both read and written through PictureImpl.
                PictureImpl.getInstance().setColorTemp(value);
                break;
            case TypePowerOnMode:
                mFactory.setPoweronMode(value);
                break;
            case TypeTestPattern:
                mFactory.setTestPattern(value);
                break;
            case TypePanelFlipMirror:
                mFactory.setPanelFlipMirror(value);
                break;
            case TypeMic:
                mFactory.setMicEnable(on);
                break;
            case TypeLightSensor:
                mFactory.setLightSensorEnable(on);
                break;
            case TypeUart:
                mFactory.enableUart(on);
                break;
            case TypeWatchdog:
                mFactory.enableWdt(on);
                break;
            case TypeADB:
                mFactory.enableADB(on);
                break;
            case TypePanelSpread:
                mFactory.enablePanelSpread(on);
                break;
            case TypeLvds:
                mFactory.enableLvds(on);
                break;
            case TypeLvdsSpread:
                mFactory.enableLvdsSpread(on);
                break;
            case TypeDdrSpread:
                mFactory.enableDdrSpread(on);
                break;
            case TypeEmmcSpread:
                mFactory.enableEmmcSpread(on);
                break;
            case TypeVBOClk:
                mFactory.enableVBOClk(on);
                break;
            case TypeVBOSpread:
                mFactory.enableVBOSpread(on);
                break;
            case TypeGmacClk:
                mFactory.enableGmacClk(on);
                break;
            case TypeGmacSpread:
                mFactory.enableGmacSpread(on);
                break;
            case TypeCiClk:
                mFactory.enableCiClk(on);
                break;
            case TypeVDAC:
                mFactory.enableVDAC(on);
                break;
            case TypeVBOEmphasis:
                mFactory.setVBOEmphasis(value);
                break;
            default:
                break;
        }
    }
}
