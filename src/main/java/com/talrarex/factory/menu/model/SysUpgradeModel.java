/*
 * Builds the system upgrade page from two commands, local firmware update and then online update.
 * Each is typed by a CommandModel constant and named from string resources. The page holds no
 * state of its own besides RES, and what each command does when chosen depends on its type inside
 * CommandModel.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.content.res.Resources;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.CommandModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 系统升级
 */
public class SysUpgradeModel extends CombinatedModel {
	/**
	 * Set in the constructor once super returns; null before that.
	 */
	private Resources RES;

	public SysUpgradeModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi, -1);
		// Must be set before initChildren, which reads every child name from it.
		RES = context.getResources();
		initChildren();
	}

	private void initChildren() {
		// 本地升级
		CommandModel firmwareUpdateModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeFirmwareUpdate);
		firmwareUpdateModel.mName = RES.getString(R.string.item_update);
		addChild(firmwareUpdateModel);

		// 在线升级
		CommandModel onlineUpdateModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeOnlineUpdate);
		onlineUpdateModel.mName = RES.getString(R.string.item_online_update);
		addChild(onlineUpdateModel);
	}
}
