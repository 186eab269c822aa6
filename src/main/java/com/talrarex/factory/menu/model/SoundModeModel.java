/*
 * Builds the sound mode sub-menu: a ChoiceModel for the sound mode, then five RangeModel equalizer
 * sliders labelled from string resources named for the 120 Hz, 500 Hz, 1.5 kHz, 5 kHz and 10 kHz
 * bands. Each slider's source-change listener is registered on the mode choice. The list handlers
 * look up the row's child by position and either open it as a sub-menu or let it draw and handle
 * its own row.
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
 * 声音模式
 */
public class SoundModeModel extends Model {
	private Resources RES;

	public SoundModeModel(Context context,
			FactoryWindow factoryWindow, IFactoryApi factoryApi) {
		super(context, factoryWindow, factoryApi);
		// Marks this model as having sub-items, so the parent sound settings menu opens it as its
		// own list instead of forwarding clicks and value changes to it.
		mHasChildView = true;
		RES = context.getResources();

		initChildren();
	}

	private void initChildren() {
		ChoiceModel soundModeModel = new ChoiceModel(mContext, mWindow,
				mFactory, ChoiceModel.TypeSoundMode);
		soundModeModel.mName = RES.getString(R.string.item_snd_soundmode);
		addChild(soundModeModel);

		RangeModel eq1Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeEq1);
		eq1Model.mName = RES.getString(R.string.item_snd_EQ_120Hz);
		// The slider is created before its listener is requested. Registering it on the mode
		// choice leaves the choice holding a reference to all five sliders.
		soundModeModel.registeSourceChangeListener(eq1Model
				.getSourceChangeListener());
		addChild(eq1Model);

		RangeModel eq2Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeEq2);
		eq2Model.mName = RES.getString(R.string.item_snd_EQ_500Hz);
		soundModeModel.registeSourceChangeListener(eq2Model
				.getSourceChangeListener());
		addChild(eq2Model);

		RangeModel eq3Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeEq3);
		eq3Model.mName = RES.getString(R.string.item_snd_EQ_1_5KHz);
		soundModeModel.registeSourceChangeListener(eq3Model
				.getSourceChangeListener());
		addChild(eq3Model);

		RangeModel eq4Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeEq4);
		eq4Model.mName = RES.getString(R.string.item_snd_EQ_5KHz);
		soundModeModel.registeSourceChangeListener(eq4Model
				.getSourceChangeListener());
		addChild(eq4Model);

		RangeModel eq5Model = new RangeModel(mContext, mWindow, mFactory,
				RangeModel.TypeEq5);
		eq5Model.mName = RES.getString(R.string.item_snd_EQ_10KHz);
		soundModeModel.registeSourceChangeListener(eq5Model
				.getSourceChangeListener());
		addChild(eq5Model);
	}

	@Override
	public View getView(Context c, int position, View convertView,
			ViewGroup parent) {
		// Only rows tagged ViewTagMain are recycled. A null or differently tagged row is replaced
		// by a new factory_menu_list_item.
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
		// For a child with sub-items the window switches to that child's list. Any other child
		// receives the click with the same arguments.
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

	/**
	 * The body is empty, so a call has no effect.
	 */
	@Override
	public void show() {

	}

}
