/*
 * Builds the general settings page from seven children in a fixed order: power-on mode, test
 * pattern, backlight, panel flip and mirror, an open-settings command, microphone and light
 * sensor. Five are choices, backlight is the only range and opening the settings is the only
 * command. Each child's type constant decides what it reads and writes through the shared factory
 * API. No child listens to another, so changing one row never refreshes another through this page.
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
 * 通用设置
 */
public class GeneralSettingModel extends CombinatedModel {
	/**
	 * Set in the constructor right after super returns. initChildren is the only code that reads
	 * it.
	 */
	private Resources RES;

	public GeneralSettingModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi, -1);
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
}
