/*
 * Builds the EMC page from twenty children. LVDS, DDR and eMMC each get a spread switch with its
 * own ranges. VBO, GMAC and CI get clock and spread choices. VDAC and VBO emphasis follow, and a
 * nested output-signal page comes last. ChoiceModel rows switch between options and RangeModel
 * rows step through numbers, and the type constant of each row decides which setting it edits.
 * Unlike the other pages, it keeps no Resources field. No listener is registered between any two
 * children here, so each row reads and writes its own setting on its own.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;

import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.ChoiceModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * EMC
 */
public class EmcSettingModel extends CombinatedModel {

	public EmcSettingModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		// -1 is the same value every page in this package passes to CombinatedModel.
		super(context, factoryWindow, factoryApi, -1);
		initChildren();
	}

	/**
	 * Each spread switch is followed by the ranges it governs. Names are literal strings, as no
	 * resources exist for them.
	 */
	private void initChildren() {
		// The LVDS group has an output switch, then a spread switch, then four ranges for spread
		// ratio, spread frequency, drive current and common voltage.
		ChoiceModel lvdsModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeLvds);
		lvdsModel.mName = "LVDS";
		addChild(lvdsModel);

		ChoiceModel lvdsSpreadModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeLvdsSpread);
		lvdsSpreadModel.mName = "LVDS Spread";
		addChild(lvdsSpreadModel);

		RangeModel lvdsSpreadRatioModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeLvdsSpreadRatio);
		lvdsSpreadRatioModel.mName = "LVDS Spread Ratio";
		addChild(lvdsSpreadRatioModel);

		RangeModel lvdsSpreadFreqModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeLvdsSpreadFreq);
		lvdsSpreadFreqModel.mName = "LVDS Spread Freq";
		addChild(lvdsSpreadFreqModel);

		RangeModel lvdsDrvCurrentModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeLvdsDrvCurrent);
		lvdsDrvCurrentModel.mName = "LVDS Drv Current";
		addChild(lvdsDrvCurrentModel);

		RangeModel lvdsComVoltageModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeLvdsComVoltage);
		lvdsComVoltageModel.mName = "LVDS Com Voltage";
		addChild(lvdsComVoltageModel);

		// The DDR and eMMC groups each have a spread switch followed by one ratio range and one
		// frequency range, and nothing else.
		ChoiceModel ddrSpreadModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeDdrSpread);
		ddrSpreadModel.mName = "DDR Spread";
		addChild(ddrSpreadModel);

		RangeModel ddrSpreadRatioModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeDdrSpreadRatio);
		ddrSpreadRatioModel.mName = "DDR Spread Ratio";
		addChild(ddrSpreadRatioModel);

		RangeModel ddrSpreadFreqModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeDdrSpreadFreq);
		ddrSpreadFreqModel.mName = "DDR Spread Freq";
		addChild(ddrSpreadFreqModel);

		ChoiceModel emmcSpreadModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeEmmcSpread);
		emmcSpreadModel.mName = "eMMC Spread";
		addChild(emmcSpreadModel);

		RangeModel emmcSpreadRatioModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeEmmcSpreadRatio);
		emmcSpreadRatioModel.mName = "eMMC Spread Ratio";
		addChild(emmcSpreadRatioModel);

		RangeModel emmcSpreadFreqModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeEmmcSpreadFreq);
		emmcSpreadFreqModel.mName = "eMMC Spread Freq";
		addChild(emmcSpreadFreqModel);

		// VBO and GMAC each have a clock choice and a spread choice but no spread ranges. CI,
		// further below, has a clock choice only.
		ChoiceModel vboClkModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeVBOClk);
		vboClkModel.mName = "VBO Clock";
		addChild(vboClkModel);

		ChoiceModel vboSpreadModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeVBOSpread);
		vboSpreadModel.mName = "VBO Spread";
		addChild(vboSpreadModel);

		ChoiceModel gmacClkModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeGmacClk);
		gmacClkModel.mName = "GMAC Clock";
		addChild(gmacClkModel);

		ChoiceModel gmacSpreadModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeGmacSpread);
		gmacSpreadModel.mName = "GMAC Spread";
		addChild(gmacSpreadModel);

		ChoiceModel ciClkModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeCiClk);
		ciClkModel.mName = "CI Clock";
		addChild(ciClkModel);

		// VDAC and VBO emphasis stand alone, each as a single choice with no related ranges.
		ChoiceModel vdacModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeVDAC);
		vdacModel.mName = "VDAC";
		addChild(vdacModel);

		ChoiceModel vboEmphasisModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeVBOEmphasis);
		vboEmphasisModel.mName = "VBO Emphasis";
		addChild(vboEmphasisModel);

		// 输出信号; the page names itself.
		PanelIntfAttrModel panelIntfAttrModel = new PanelIntfAttrModel(mContext,
				mWindow, mFactory);
		// Added last, so the nested page is the final row. It takes no type constant, and no mName
		// is set for it here.
		addChild(panelIntfAttrModel);
	}
}
