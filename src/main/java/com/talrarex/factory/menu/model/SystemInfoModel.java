/*
 * Builds the system information page from seventeen children. Eleven info commands come first:
 * board, panel, software version, upgrade name, wired and Wi-Fi MAC, Android version, serial
 * number, and the HDCP 1.4, HDCP 2.2 and Widevine keys. Five burn commands follow, for MAC, serial
 * number and the three keys. A display row for the panel software version comes last. Every row
 * except the last is a CommandModel, told apart only by its type constant, so adding a row means
 * adding a constant and an addChild call at the place it should appear.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.content.res.Resources;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.CommandModel;
import com.talrarex.factory.menu.model.utils.DisplayModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 系统信息
 */
public class SystemInfoModel extends CombinatedModel {
	/**
	 * Set in the constructor right after super returns; read only by initChildren.
	 */
	private Resources RES;

	public SystemInfoModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi, -1);
		// Must be set before initChildren, which reads every child name from it.
		RES = context.getResources();
		initChildren();
	}

	private void initChildren() {
		// The first six rows take their names from info_* resources. The Android version, serial
		// number and three key rows below use literal names, so those names do not change with the
		// device locale.
		CommandModel boardModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeBoard);
		boardModel.mName = RES.getString(R.string.info_board_type);
		addChild(boardModel);

		CommandModel panelModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypePanel);
		panelModel.mName = RES.getString(R.string.info_panel_type);
		addChild(panelModel);

		CommandModel swVersionModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeSwVersion);
		swVersionModel.mName = RES.getString(R.string.info_sw_version);
		addChild(swVersionModel);

		CommandModel swUpgradeNameModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeSwUpgradeName);
		swUpgradeNameModel.mName = RES.getString(R.string.info_sw_upgrade_name);
		addChild(swUpgradeNameModel);

		CommandModel macAddressModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeMacAddress);
		macAddressModel.mName = RES.getString(R.string.info_mac_address);
		addChild(macAddressModel);

		CommandModel wifiMacAddressModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeWIFIMacAddress);
		wifiMacAddressModel.mName = RES.getString(R.string.info_wifi_mac_address);
		addChild(wifiMacAddressModel);

		// The five rows from here on are named with string literals instead of resources.
		CommandModel androidVerModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeAndroidVer);
		androidVerModel.mName = "Android Version";
		addChild(androidVerModel);

		CommandModel snModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeSN);
		snModel.mName = "Serial Number";
		addChild(snModel);

		CommandModel hdcp14KeyModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeHDCP14Key);
		hdcp14KeyModel.mName = "HDCP 1.4 Key";
		addChild(hdcp14KeyModel);

		CommandModel hdcp22KeyModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeHDCP22Key);
		hdcp22KeyModel.mName = "HDCP 2.2 Key";
		addChild(hdcp22KeyModel);

		CommandModel widevineKeyModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeWidevineKey);
		widevineKeyModel.mName = "Widevine Key";
		addChild(widevineKeyModel);

		// The burn rows follow the same order as the info rows: MAC, serial number, HDCP 1.4, HDCP
		// 2.2, then Widevine. There is no burn row for the Wi-Fi MAC.
		CommandModel burnMacModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeBurnMac);
		burnMacModel.mName = RES.getString(R.string.item_burn_mac);
		addChild(burnMacModel);

		CommandModel burnSnModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeBurnSn);
		burnSnModel.mName = RES.getString(R.string.item_burn_sn);
		addChild(burnSnModel);

		CommandModel burnHdcp14Model = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeBurnHDCP14Key);
		burnHdcp14Model.mName = RES.getString(R.string.item_burn_hdcp14);
		addChild(burnHdcp14Model);

		CommandModel burnHdcp22Model = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeBurnHDCP22Key);
		burnHdcp22Model.mName = RES.getString(R.string.item_burn_hdcp22);
		addChild(burnHdcp22Model);

		CommandModel burnWidevineModel = new CommandModel(mContext, mWindow, mFactory,
				CommandModel.TypeBurnWidevineKey);
		burnWidevineModel.mName = RES.getString(R.string.item_burn_widevine);
		addChild(burnWidevineModel);

		// The display row names itself.
		DisplayModel panelSoftVersionModel = new DisplayModel(mContext, mWindow, mFactory,
				DisplayModel.TypePanelSoftVersion);
		// Added after all the burn rows, so the display row is always the final entry on the page.
		addChild(panelSoftVersionModel);
	}
}
