/*
 * Builds the debug menu node as a combined model with four children: three choice items and one
 * command item, each labelled from string resources.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.content.res.Resources;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.ChoiceModel;
import com.talrarex.factory.menu.model.utils.CommandModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 调试
 */
public class DebugModel extends CombinatedModel {
	private Resources RES;

	public DebugModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi, -1);
		// RES has to be assigned before initChildren runs, because every child's label is read
		// through it.
		RES = context.getResources();
		initChildren();
	}

	/**
	 * Children are added in a fixed order (UART, watchdog, PWM, ADB), each created with its type
	 * constant and named right after construction.
	 */
	private void initChildren() {
		ChoiceModel uartModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeUart);
		uartModel.mName = RES.getString(R.string.item_debug_uart);
		addChild(uartModel);

		ChoiceModel watchdogModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeWatchdog);
		watchdogModel.mName = RES.getString(R.string.item_debug_watchdog);
		addChild(watchdogModel);

		CommandModel pwmModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypePWM);
		pwmModel.mName = RES.getString(R.string.item_debug_pwm);
		addChild(pwmModel);

		ChoiceModel adbModel = new ChoiceModel(mContext, mWindow, mFactory,
				ChoiceModel.TypeADB);
		adbModel.mName = RES.getString(R.string.item_debug_adb);
		addChild(adbModel);
	}
}
