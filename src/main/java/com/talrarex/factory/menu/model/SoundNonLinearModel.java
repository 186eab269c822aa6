/*
 * Builds a flat sub-menu of RangeModel sliders for audio prescale and for volume points, with
 * labels written as literal strings instead of read from resources. Unlike the picture mode and
 * sound mode menus, no slider here is registered as a listener on any choice. Rows are drawn, and
 * clicks and value changes are routed, by the same position-based rule as the other menus: a child
 * with sub-items opens in the window, and any other child handles the event itself.
 */
package com.talrarex.factory.menu.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.utils.Model;
import com.talrarex.factory.menu.model.utils.RangeModel;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 声音非线性
 */
public class SoundNonLinearModel extends Model {

	public SoundNonLinearModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi);
		// SoundSettingModel reads this flag to open this menu as its own list instead of
		// forwarding events to it.
		mHasChildView = true;
		initChildren();
	}

	/**
	 * Twelve sliders: prescale at position 0, then volume points at positions 1 to 11. Position n
	 * is named Vol_Osd_ followed by 10 times (n - 1), so position 4 is Vol_Osd_30. The type
	 * constants rise by one per position, from TypeAudioPrescale (26) to TypeAudioOsd_100 (37).
	 */
	private void initChildren() {
		RangeModel audioPrescaleModel = new RangeModel(mContext, mWindow,
                mFactory, RangeModel.TypeAudioPrescale);
		// These labels are fixed English strings, so they do not follow the device language the
		// way the resource-based labels in the other menus do.
		audioPrescaleModel.mName = "Audio Prescale";
		addChild(audioPrescaleModel);
		RangeModel audioOsd0 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_0);
		audioOsd0.mName = "Vol_Osd_0";
		addChild(audioOsd0);

		RangeModel audioOsd10 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_10);
		audioOsd10.mName = "Vol_Osd_10";
		addChild(audioOsd10);

		RangeModel audioOsd20 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_20);
		audioOsd20.mName = "Vol_Osd_20";
		addChild(audioOsd20);

		RangeModel audioOsd30 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_30);
		audioOsd30.mName = "Vol_Osd_30";
		addChild(audioOsd30);

		RangeModel audioOsd40 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_40);
		audioOsd40.mName = "Vol_Osd_40";
		addChild(audioOsd40);

		RangeModel audioOsd50 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_50);
		audioOsd50.mName = "Vol_Osd_50";
		addChild(audioOsd50);

		RangeModel audioOsd60 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_60);
		audioOsd60.mName = "Vol_Osd_60";
		addChild(audioOsd60);

		RangeModel audioOsd70 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_70);
		audioOsd70.mName = "Vol_Osd_70";
		addChild(audioOsd70);

		RangeModel audioOsd80 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_80);
		audioOsd80.mName = "Vol_Osd_80";
		addChild(audioOsd80);

		RangeModel audioOsd90 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_90);
		audioOsd90.mName = "Vol_Osd_90";
		addChild(audioOsd90);

		RangeModel audioOsd100 = new RangeModel(mContext, mWindow, mFactory,
                RangeModel.TypeAudioOsd_100);
		audioOsd100.mName = "Vol_Osd_100";
		addChild(audioOsd100);
	}

	@Override
	public View getView(Context c, int position, View convertView,
			ViewGroup parent) {
		// Only a row already tagged ViewTagMain is recycled. Any other row is discarded, and a new
		// list item is inflated and tagged.
		if (convertView == null || !convertView.getTag().equals(ViewTagMain)) {
			LayoutInflater layoutInflater = LayoutInflater.from(c);
			convertView = layoutInflater.inflate(R.layout.factory_menu_list_item, null);
			convertView.setTag(ViewTagMain);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
		// The name is written before the child is asked for its view, so a child that builds on
		// the passed row starts with its label already set.
		textView.setText(this.mChildrenList.get(position).mName);
		
		if(!mChildrenList.get(position).mHasChildView){
			return mChildrenList.get(position).getView(c, position, convertView, parent);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For example, a click on the Audio Prescale row reaches that slider's own onItemClick,
		// unless the slider reports sub-items, in which case the window shows its children
		// instead.
		if(mChildrenList.get(position).mHasChildView){
			mWindow.updateItems(mChildrenList.get(position));
		}else{
			mChildrenList.get(position).onItemClick(parent, view, position, id);
		}
	}
	

	@Override
	public void changeValue(int opt, int position, View view) {
		// A child with sub-items never receives the change, so the change is dropped for such
		// rows.
		if(!mChildrenList.get(position).mHasChildView){
			mChildrenList.get(position).changeValue(opt, position, view);
		}
	}
	
	@Override
	public void show() {

	}
}
