/*
 * Builds the sound settings menu from three children: a source ChoiceModel, the sound mode
 * sub-menu with its equalizer sliders, and the non-linear volume sub-menu. Both sub-menus set
 * mHasChildView in their constructors, so clicking their rows makes the window list their
 * children, and value changes on those rows are ignored. Unlike the picture settings menu, no
 * listener is registered on the source choice here.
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
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * 主页面
 */
public class SoundSettingModel extends Model {
    private Resources RES;

    public SoundSettingModel(Context context,
                             FactoryWindow factoryWindow, IFactoryApi factoryApi) {
        super(context, factoryWindow, factoryApi);
        mHasChildView = true;
        RES = context.getResources();

        initChildren();
    }

    private void initChildren() {
        // 信号源
        ChoiceModel sourceModel = new ChoiceModel(mContext, mWindow, mFactory,
                ChoiceModel.TypeSource);
        sourceModel.mName = RES.getString(R.string.item_source);
        addChild(sourceModel);

        SoundModeModel soundModeModel = new SoundModeModel(mContext, mWindow,
                mFactory);
        // The sub-menus set no name of their own, so these labels are what their rows show.
        soundModeModel.mName = RES.getString(R.string.item_sound_eq);
        addChild(soundModeModel);

        SoundNonLinearModel soundNonLinearModel = new SoundNonLinearModel(mContext, mWindow,
                mFactory);
        soundNonLinearModel.mName = RES.getString(R.string.item_sound_nonlinear);
        addChild(soundNonLinearModel);
    }

    @Override
    public void show() {

    }

    @Override
    public View getView(Context c, int position, View convertView,
                        ViewGroup parent) {
        // A recycled row is kept only when it is tagged ViewTagMain. Otherwise a new list item is
        // inflated and tagged.
        if (convertView == null || !convertView.getTag().equals(ViewTagMain)) {
            LayoutInflater layoutInflater = LayoutInflater.from(c);
            convertView = layoutInflater.inflate(R.layout.factory_menu_list_item, null);
            convertView.setTag(ViewTagMain);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(this.mChildrenList.get(position).mName);

        // A child without sub-items returns its own view built from the prepared row. The two
        // sub-menu rows show only their names.
        if (!mChildrenList.get(position).mHasChildView) {
            return mChildrenList.get(position).getView(c, position, convertView, parent);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (mChildrenList.get(position).mHasChildView) {
            mWindow.updateItems(mChildrenList.get(position));
        } else {
            mChildrenList.get(position).onItemClick(parent, view, position, id);
        }
    }

    @Override
    public void changeValue(int opt, int position, View view) {
        if (!mChildrenList.get(position).mHasChildView) {
            mChildrenList.get(position).changeValue(opt, position, view);
        }
    }
}
