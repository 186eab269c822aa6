package com.talrarex.factory.menu.model;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.ChoiceModel;
import com.talrarex.factory.menu.model.utils.CommandModel;
import com.talrarex.factory.menu.model.utils.DisplayModel;
import com.talrarex.factory.menu.model.utils.Model;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 白平衡
 */
public class WhiteBalanceModel extends Model {
	private Resources RES;

	public WhiteBalanceModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi);
		// Marks this model as a branch, so a parent's onItemClick opens it as a page.
		mHasChildView = true;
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
		colorTempModel.mName = RES.getString(R.string.item_whitebalance_colortemp);
		addChild(colorTempModel);

		// 清晰度
		DisplayModel definitionModel = new DisplayModel(mContext, mWindow, mFactory,
				DisplayModel.TypeWhiteBalanceDisplay);
		definitionModel.mName = RES.getString(R.string.item_whitebalance_definition);
		addChild(definitionModel);

		RangeModel rGainModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeWhiteBalanceRGain);
		rGainModel.mName = RES.getString(R.string.item_whitebalance_rgain);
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
		addChild(writeAllModel);
	}

	@Override
	public void show() {

	}

	@Override
	public View getView(Context c, int position, View convertView,
			ViewGroup parent) {
		// A recycled row is kept only when tagged ViewTagMain; otherwise a fresh name row is
		// inflated and tagged.
		if (convertView == null || !convertView.getTag().equals(ViewTagMain)) {
			LayoutInflater layoutInflater = LayoutInflater.from(c);
			convertView = layoutInflater.inflate(R.layout.factory_menu_list_item, null);
			convertView.setTag(ViewTagMain);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
		textView.setText(this.mChildrenList.get(position).mName);
		
		// Leaf children get the row with the name already set and return the final view; branch
		// rows show the name only.
		if(!mChildrenList.get(position).mHasChildView){
			return mChildrenList.get(position).getView(c, position, convertView, parent);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Branch children open as their own page; leaf children handle the click themselves.
		if(mChildrenList.get(position).mHasChildView){
			mWindow.updateItems(mChildrenList.get(position));
		}else{
			mChildrenList.get(position).onItemClick(parent, view, position, id);
		}
	}

	@Override
	public void changeValue(int opt, int position, View view) {
		// Value changes reach leaf children only; a branch row ignores them.
		if(!mChildrenList.get(position).mHasChildView){
			mChildrenList.get(position).changeValue(opt, position, view);
		}
	}
}
