/*
 * Builds the picture settings menu: a source choice, three nested sub-menus for picture mode,
 * white balance and overscan, a curve type choice, and five RangeModel sliders for points on the
 * picture curve. The source choice receives the listeners of the curve type choice and of all five
 * sliders, and the curve type choice also receives the listeners of the five sliders, so each
 * slider is wired to both choices. getView, onItemClick and changeValue share one rule keyed on
 * the row child's mHasChildView. Children with sub-items open as a new list in the window, and the
 * others draw and handle their own row.
 */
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
import com.talrarex.factory.menu.model.utils.Model;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 主页面
 */
public class PictureSettingModel extends Model {
	private Resources RES;

	public PictureSettingModel(Context context,
							   FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi);
		mHasChildView = true;
		// Must be set before initChildren, which reads every label through it.
		RES = context.getResources();
		initChildren();
	}

	private void initChildren() {

		// 信号源
		ChoiceModel sourceModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypePictureSource);
		sourceModel.mName = RES.getString(R.string.item_source);
		addChild(sourceModel);

		// 图像模式
		PictureModeModel pictureModeModel = new PictureModeModel(mContext,
				mWindow, mFactory);
		// PictureModeModel sets no name of its own, so this label is the one its row shows. Its
		// own first child is a choice with this same label.
		pictureModeModel.mName = RES.getString(R.string.item_pic_mode);
		addChild(pictureModeModel);

		// 白平衡
		WhiteBalanceModel whiteBalanceModel = new WhiteBalanceModel(mContext,
				mWindow, mFactory);
		whiteBalanceModel.mName = RES.getString(R.string.item_pic_whitebalance);
		addChild(whiteBalanceModel);

		// OverScan
		OverscanModel overscanModel = new OverscanModel(mContext, mWindow,
				mFactory);
		overscanModel.mName = RES.getString(R.string.item_pic_overscan);
		addChild(overscanModel);

		// 曲线类型
		ChoiceModel pictureCurveType = new ChoiceModel(mContext, mWindow,
				mFactory, ChoiceModel.TypePictureCurve);
		pictureCurveType.mName = RES.getString(R.string.item_pic_cure_type);
		// Only the curve type choice and the OSD sliders are registered on the source choice. The
		// picture mode, white balance and overscan sub-menus are not.
		sourceModel.registeSourceChangeListener(pictureCurveType
				.getSourceChangeListener());
		addChild(pictureCurveType);

		RangeModel osd0Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureCurveOSD0);
		osd0Model.mName = RES.getString(R.string.item_pic_osd0);
		sourceModel.registeSourceChangeListener(osd0Model
				.getSourceChangeListener());
		// Each OSD slider's listener goes to both the source choice and the curve type choice. A
		// slider added here without both calls would be wired to only one of them.
		pictureCurveType.registeSourceChangeListener(osd0Model
				.getSourceChangeListener());
		addChild(osd0Model);

		RangeModel osd25Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureCurveOSD25);
		osd25Model.mName = RES.getString(R.string.item_pic_osd25);
		sourceModel.registeSourceChangeListener(osd25Model
				.getSourceChangeListener());
		pictureCurveType.registeSourceChangeListener(osd25Model
				.getSourceChangeListener());
		addChild(osd25Model);

		RangeModel osd50Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureCurveOSD50);
		osd50Model.mName = RES.getString(R.string.item_pic_osd50);
		sourceModel.registeSourceChangeListener(osd50Model
				.getSourceChangeListener());
		pictureCurveType.registeSourceChangeListener(osd50Model
				.getSourceChangeListener());
		addChild(osd50Model);

		RangeModel osd75Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureCurveOSD75);
		osd75Model.mName = RES.getString(R.string.item_pic_osd75);
		sourceModel.registeSourceChangeListener(osd75Model
				.getSourceChangeListener());
		pictureCurveType.registeSourceChangeListener(osd75Model
				.getSourceChangeListener());
		addChild(osd75Model);

		RangeModel osd100Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureCurveOSD100);
		osd100Model.mName = RES.getString(R.string.item_pic_osd100);
		sourceModel.registeSourceChangeListener(osd100Model
				.getSourceChangeListener());
		pictureCurveType.registeSourceChangeListener(osd100Model
				.getSourceChangeListener());
		addChild(osd100Model);
	}

	@Override
	public void show() {

	}

	@Override
	public View getView(Context c, int position, View convertView,
			ViewGroup parent) {
		// A recycled row is reused only when it is tagged ViewTagMain. Otherwise
		// factory_menu_list_item is inflated without a parent, so the root layout params from the
		// XML are not applied, and the new row is tagged for reuse.
		if (convertView == null || !convertView.getTag().equals(ViewTagMain)) {
			LayoutInflater layoutInflater = LayoutInflater.from(c);
			convertView = layoutInflater.inflate(R.layout.factory_menu_list_item, null);
			convertView.setTag(ViewTagMain);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
		textView.setText(this.mChildrenList.get(position).mName);
		
		if(!mChildrenList.get(position).mHasChildView){
			return mChildrenList.get(position).getView(c, position, convertView, parent);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// PictureModeModel sets mHasChildView in its constructor, so clicking its row makes the
		// window show its children. A child without sub-items handles the click itself.
		if(mChildrenList.get(position).mHasChildView){
			mWindow.updateItems(mChildrenList.get(position));
		}else{
			mChildrenList.get(position).onItemClick(parent, view, position, id);
		}
	}

	@Override
	public void changeValue(int opt, int position, View view) {
		// Value changes reach only children without sub-items. On a sub-menu row they are ignored.
		if(!mChildrenList.get(position).mHasChildView){
			mChildrenList.get(position).changeValue(opt, position, view);
		}
	}
}
