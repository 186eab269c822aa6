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
import com.talrarex.factory.menu.model.utils.Model;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 通用设置
 */
public class GeneralSettingModel extends Model {
	private Resources RES;

	public GeneralSettingModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi);
		// Marks this model as a branch, so a parent's onItemClick opens it as a page.
		mHasChildView = true;
		// Must be set before initChildren, which reads every child name from it.
		RES = context.getResources();
		initChildren();
	}

	private void initChildren() {
		// 开机模式
		ChoiceModel powerOnModeModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypePowerOnMode);
		powerOnModeModel.mName = RES.getString(R.string.item_general_poweronmode);
		addChild(powerOnModeModel);

		// 测试图
		ChoiceModel testPatternModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeTestPattern);
		testPatternModel.mName = RES.getString(R.string.item_general_testpattern);
		addChild(testPatternModel);

		// 背光
		RangeModel backlightModel = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeBacklight);
		backlightModel.mName = RES.getString(R.string.item_general_backlight);
		addChild(backlightModel);

		// 屏翻转/镜像
		ChoiceModel flipMirrorModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypePanelFlipMirror);
		flipMirrorModel.mName = RES.getString(R.string.item_general_mirror);
		addChild(flipMirrorModel);

		// 打开系统设置
		CommandModel openSettingModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeOpenSetting);
		openSettingModel.mName = RES.getString(R.string.item_general_open_setting);
		addChild(openSettingModel);

		// 麦克风
		ChoiceModel micModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeMic);
		micModel.mName = RES.getString(R.string.item_general_mic_switch);
		addChild(micModel);

		// 光感
		ChoiceModel lightSensorModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeLightSensor);
		lightSensorModel.mName = RES.getString(R.string.item_general_light_sensor);
		addChild(lightSensorModel);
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
