/*
 * Builds a sub-menu of panel interface settings: one ChoiceModel and five RangeModels, each
 * created with a type constant and named from Utils.ItemsPanelIntfAttr by index. Unlike the other
 * menus here, it draws no name row of its own. getView and changeValue hand the whole row and
 * every value change straight to the child at the given position, and a click only asks the window
 * to redraw this same menu.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.ChoiceModel;
import com.talrarex.factory.menu.model.utils.Model;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;
import com.talrarex.factory.menu.utils.Utils;

/**
 * 输出信号
 */
public class PanelIntfAttrModel extends Model {
	public String mDisplayName = "PanelIntfAttrModel";
	/**
	 * initChildren reads indices 0 to 5, so the array needs at least six entries or construction
	 * throws ArrayIndexOutOfBoundsException. Field initializers run after super(...) returns, so
	 * both fields are set before the constructor body reads them.
	 */
	public String mItemNames[] = Utils.ItemsPanelIntfAttr;

	public PanelIntfAttrModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi);
		mHasChildView = true;
		this.mName = mDisplayName;
		initChildren();
	}

	private void initChildren() {
		ChoiceModel spreadEnable = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypePanelSpread);
		spreadEnable.mName = mItemNames[0];
		addChild(spreadEnable);
		
		RangeModel ssc = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePanelIntfAttrSpreadRatio);
		ssc.mName = mItemNames[1];
		addChild(ssc);

		RangeModel spreadFreq = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePanelIntfAttrSpreadFrequency);
		spreadFreq.mName = mItemNames[2];
		addChild(spreadFreq);

		RangeModel drvCurrent = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePanelIntfAttrSpreadDrvCurrent);
		drvCurrent.mName = mItemNames[3];
		addChild(drvCurrent);

		RangeModel vcom = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePanelIntfAttrSpreadComVoltage);
		vcom.mName = mItemNames[4];
		addChild(vcom);

		RangeModel txEmphasis = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePanelIntfAttrEmphasis);
		txEmphasis.mName = mItemNames[5];
		addChild(txEmphasis);
	}

	@Override
	public void show() {

	}

	@Override
	public View getView(Context c, int position, View convertView,
			ViewGroup parent) {
		return mChildrenList.get(position).getView(c, position, convertView,
				parent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position is ignored and the window is refreshed with this model itself, so a
		// click never opens a child.
		mWindow.updateItems(this);
	}
	
	@Override
	public void changeValue(int opt, int position, View view) {
		mChildrenList.get(position).changeValue(opt, position, view);
	}

}
