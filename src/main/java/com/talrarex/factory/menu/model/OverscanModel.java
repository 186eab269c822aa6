/*
 * Builds the overscan page: a display row for the current source's format, then four ranges for
 * horizontal position, horizontal size, vertical position and vertical size. Each range is named
 * from resources, while the display row gets no name here. No range is wired to the display row or
 * to another range, so a change in one is not passed to the others through this page.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.content.res.Resources;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.DisplayModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * OverScan
 */
public class OverscanModel extends CombinatedModel {
	/**
	 * Set right after super returns and read only by initChildren.
	 */
	private Resources RES;

	public OverscanModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi, -1);
		// Must be set before initChildren, which reads every child name from it.
		RES = context.getResources();
		initChildren();
	}

	private void initChildren() {
		// The display row names itself: colour system or definition, by the current source.
		DisplayModel displayModel = new DisplayModel(mContext, mWindow, mFactory,
				DisplayModel.TypeOverscanDisplay);
		addChild(displayModel);

		// The position and size ranges alternate: horizontal first, then vertical. Their order
		// here is their order on the page.
		RangeModel hPositionModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeOverscanHPosition);
		hPositionModel.mName = RES.getString(R.string.item_overscan_hposition);
		addChild(hPositionModel);

		RangeModel hSizeModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeOverscanHSize);
		hSizeModel.mName = RES.getString(R.string.item_overscan_hsize);
		addChild(hSizeModel);

		RangeModel vPositionModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeOverscanVPosition);
		vPositionModel.mName = RES.getString(R.string.item_overscan_vposition);
		addChild(vPositionModel);

		RangeModel vSizeModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeOverscanVSize);
		vSizeModel.mName = RES.getString(R.string.item_overscan_vsize);
		addChild(vSizeModel);
	}
}
