/*
 * Assembles the white balance page from generic rows: a colour temperature ChoiceModel, a
 * DisplayModel, six RangeModels for the red, green and blue gains and offsets, and a CommandModel,
 * each labelled from string resources. Nothing here reads or writes the board. Every row does that
 * through its own type constant, and this page only fixes the row order and wires the ranges to
 * the temperature choice.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.content.res.Resources;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.ChoiceModel;
import com.talrarex.factory.menu.model.utils.CommandModel;
import com.talrarex.factory.menu.model.utils.DisplayModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 白平衡
 */
public class WhiteBalanceModel extends CombinatedModel {
	/**
	 * Used only to look up the row names in initChildren.
	 */
	private Resources RES;

	public WhiteBalanceModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		// The super constructor marks this page as a branch, so its parent lists it by name and
		// opens it as a page on enter.
		super(context, factoryWindow, factoryApi, -1);
		// Must be set before initChildren, which reads every child name from it.
		RES = context.getResources();
		initChildren();
	}

	/**
	 * The six ranges listen to the colour temperature choice and show the values stored for it.
	 */
	private void initChildren() {
		// 色温
		ChoiceModel colorTempModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeColorTemp);
		// mName is the text that the row layouts write into tv_name, and Host.select finds rows by
		// that text.
		colorTempModel.mName = RES.getString(R.string.item_whitebalance_colortemp);
		addChild(colorTempModel);

		// 清晰度
		DisplayModel definitionModel = new DisplayModel(mContext, mWindow, mFactory,
				DisplayModel.TypeWhiteBalanceDisplay);
		definitionModel.mName = RES.getString(R.string.item_whitebalance_definition);
		addChild(definitionModel);

		// The gain and offset rows differ only by type constant. ColorTemp has no value array, so
		// ChoiceModel passes the chosen index as the value and each range is told 0, 1 or 2 when
		// the temperature steps.
		RangeModel rGainModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeWhiteBalanceRGain);
		rGainModel.mName = RES.getString(R.string.item_whitebalance_rgain);
		// The ranges are called in the order they register here, and all six run before
		// ChoiceModel.changeValue redraws the window.
		colorTempModel.registeSourceChangeListener(rGainModel
				.getSourceChangeListener());
		addChild(rGainModel);

		RangeModel gGainModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeWhiteBalanceGGain);
		gGainModel.mName = RES.getString(R.string.item_whitebalance_ggain);
		colorTempModel.registeSourceChangeListener(gGainModel
				.getSourceChangeListener());
		addChild(gGainModel);

		RangeModel bGainModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeWhiteBalanceBGain);
		bGainModel.mName = RES.getString(R.string.item_whitebalance_bgain);
		colorTempModel.registeSourceChangeListener(bGainModel
				.getSourceChangeListener());
		addChild(bGainModel);

		RangeModel rOffsetModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeWhiteBalanceROffset);
		rOffsetModel.mName = RES.getString(R.string.item_whitebalance_roffset);
		colorTempModel.registeSourceChangeListener(rOffsetModel
				.getSourceChangeListener());
		addChild(rOffsetModel);

		RangeModel gOffsetModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeWhiteBalanceGOffset);
		gOffsetModel.mName = RES.getString(R.string.item_whitebalance_goffset);
		colorTempModel.registeSourceChangeListener(gOffsetModel
				.getSourceChangeListener());
		addChild(gOffsetModel);

		RangeModel bOffsetModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeWhiteBalanceBOffset);
		bOffsetModel.mName = RES.getString(R.string.item_whitebalance_boffset);
		colorTempModel.registeSourceChangeListener(bOffsetModel
				.getSourceChangeListener());
		addChild(bOffsetModel);

		// 写入所有信号源
		CommandModel writeAllModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeWriteColorTempToAllSource);
		writeAllModel.mName = RES.getString(R.string.item_whitebalance_writeall);
		// Rows appear in the order they are added, so this command row is the last on the page.
		addChild(writeAllModel);
	}
}
