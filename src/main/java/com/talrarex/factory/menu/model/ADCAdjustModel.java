/*
 * Builds the ADC calibration page from eight children in a fixed order: the source choice, the
 * tune command, then gain and offset ranges for red, green and blue. The choice and the command
 * are created before any range, so each range can be wired to both as soon as it exists. Every
 * child shares the page's context, window and factory API, and only its type constant decides
 * which value it reads and writes.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.content.res.Resources;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.ChoiceModel;
import com.talrarex.factory.menu.model.utils.CommandModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * ADC 校正
 */
public class ADCAdjustModel extends CombinatedModel {
	/**
	 * Holds the string resources. It is set in the constructor right after super returns and stays
	 * null before that.
	 */
	private Resources RES;

	public ADCAdjustModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		// Java requires the super call to come first, so RES and the children can only be set up
		// after it.
		super(context, factoryWindow, factoryApi, -1);
		// Must be set before initChildren, which reads every child name from it.
		RES = context.getResources();
		initChildren();
	}

	/**
	 * The six ranges listen to the ADC source choice and to the ADC tune command, which re-reads
	 * them after a successful calibration.
	 */
	private void initChildren() {
		// ADC 信号源
		ChoiceModel sourceModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeADCSource);
		sourceModel.mName = RES.getString(R.string.item_adc_source);
		addChild(sourceModel);

		// ADC 校正
		CommandModel adcTuneModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeSetADC);
		adcTuneModel.mName = RES.getString(R.string.item_adc_tune);
		addChild(adcTuneModel);

		// This is the first of six ranges that are built the same way. Each differs only in its
		// type constant and its resource name.
		RangeModel rGainModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeADCRGain);
		rGainModel.mName = RES.getString(R.string.item_adc_rgain);
		// Wired before addChild, so the range already receives source changes when it joins the
		// page.
		sourceModel.registeSourceChangeListener(rGainModel
				.getSourceChangeListener());
		// A new range needs this registration as well as the source one above, or it will miss
		// updates from the tune command.
		adcTuneModel.registerStatusChangeListener(rGainModel
				.getCommandChangeListener());
		addChild(rGainModel);

		RangeModel gGainModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeADCGGain);
		gGainModel.mName = RES.getString(R.string.item_adc_ggain);
		sourceModel.registeSourceChangeListener(gGainModel
				.getSourceChangeListener());
		adcTuneModel.registerStatusChangeListener(gGainModel
				.getCommandChangeListener());
		addChild(gGainModel);

		RangeModel bGainModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeADCBGain);
		bGainModel.mName = RES.getString(R.string.item_adc_bgain);
		sourceModel.registeSourceChangeListener(bGainModel
				.getSourceChangeListener());
		adcTuneModel.registerStatusChangeListener(bGainModel
				.getCommandChangeListener());
		addChild(bGainModel);

		RangeModel rOffsetModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeADCROffset);
		rOffsetModel.mName = RES.getString(R.string.item_adc_roffset);
		sourceModel.registeSourceChangeListener(rOffsetModel
				.getSourceChangeListener());
		adcTuneModel.registerStatusChangeListener(rOffsetModel
				.getCommandChangeListener());
		addChild(rOffsetModel);

		RangeModel gOffsetModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeADCGOffset);
		gOffsetModel.mName = RES.getString(R.string.item_adc_goffset);
		sourceModel.registeSourceChangeListener(gOffsetModel
				.getSourceChangeListener());
		adcTuneModel.registerStatusChangeListener(gOffsetModel
				.getCommandChangeListener());
		addChild(gOffsetModel);

		RangeModel bOffsetModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeADCBOffset);
		bOffsetModel.mName = RES.getString(R.string.item_adc_boffset);
		sourceModel.registeSourceChangeListener(bOffsetModel
				.getSourceChangeListener());
		adcTuneModel.registerStatusChangeListener(bOffsetModel
				.getCommandChangeListener());
		addChild(bOffsetModel);
	}
}
