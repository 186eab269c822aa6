/*
 * Builds the picture mode sub-menu: a ChoiceModel for the mode, then five RangeModel sliders for
 * brightness, contrast, saturation, hue and sharpness, all labelled from string resources. Each
 * slider's source-change listener is handed to the mode choice, so the choice keeps a reference to
 * every slider made here. When the list is shown, getView prepares a name row for each child.
 * onItemClick either opens a child's list through the window or forwards the click to the child.
 * changeValue forwards value changes only to children that report no child view.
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
 * 图像模式
 */
public class PictureModeModel extends Model {
	/**
	 * Set in the constructor before initChildren, which reads every label through it.
	 */
	private Resources RES;

	public PictureModeModel(Context context,
							FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi);
		mHasChildView = true;
		RES = context.getResources();
		initChildren();
	}

	private void initChildren() {
		ChoiceModel pictureMode = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypePictureMode);
		pictureMode.mName = RES.getString(R.string.item_pic_mode);
		addChild(pictureMode);
		
		RangeModel brightnessModel = new RangeModel(mContext, mWindow,
				mFactory, RangeModel.TypePictureBrightness);
		brightnessModel.mName = RES.getString(R.string.item_pic_brightness);
		// The listener is taken from the slider and registered on the mode choice, so the slider
		// must exist before this call. The same pairing repeats for each slider below.
		pictureMode.registeSourceChangeListener(brightnessModel
				.getSourceChangeListener());
		addChild(brightnessModel);

		RangeModel contrastModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureContrast);
		contrastModel.mName = RES.getString(R.string.item_pic_contrast);
		pictureMode.registeSourceChangeListener(contrastModel
				.getSourceChangeListener());
		addChild(contrastModel);

		RangeModel saturationModel = new RangeModel(mContext, mWindow,
				mFactory, RangeModel.TypePictureSaturation);
		saturationModel.mName = RES.getString(R.string.item_pic_saturation);
		pictureMode.registeSourceChangeListener(saturationModel
				.getSourceChangeListener());
		addChild(saturationModel);

		RangeModel hueModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureHue);
		hueModel.mName = RES.getString(R.string.item_pic_hue);
		pictureMode.registeSourceChangeListener(hueModel
				.getSourceChangeListener());
		addChild(hueModel);

		RangeModel sharpnessModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypePictureSharpness);
		sharpnessModel.mName = RES.getString(R.string.item_pic_sharpness);
		pictureMode.registeSourceChangeListener(sharpnessModel
				.getSourceChangeListener());
		addChild(sharpnessModel);
		
	}

	@Override
	public void show() {

	}

	@Override
	public View getView(Context c, int position, View convertView,
			ViewGroup parent) {
		// A recycled row is reused only if it carries the ViewTagMain tag. A missing row or one
		// with another tag is replaced by a newly inflated list item, which is then tagged so the
		// next call can reuse it.
		if (convertView == null || !convertView.getTag().equals(ViewTagMain)) {
			LayoutInflater layoutInflater = LayoutInflater.from(c);
			convertView = layoutInflater.inflate(R.layout.factory_menu_list_item, null);
			convertView.setTag(ViewTagMain);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
		textView.setText(this.mChildrenList.get(position).mName);
		
		// A child with no child view gets the prepared row and returns its own view built from it.
		// A child that has sub-items is shown as the bare name row.
		if(!mChildrenList.get(position).mHasChildView){
			return mChildrenList.get(position).getView(c, position, convertView, parent);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(mChildrenList.get(position).mHasChildView){
			mWindow.updateItems(mChildrenList.get(position));
		}else{
			mChildrenList.get(position).onItemClick(parent, view, position, id);
		}
	}
	

	@Override
	public void changeValue(int opt, int position, View view) {
		if(!mChildrenList.get(position).mHasChildView){
			mChildrenList.get(position).changeValue(opt, position, view);
		}
	}
}
