/*
 * Turns a list of child models into one page. getView, onItemClick and changeValue all use the row
 * position as an index into mChildrenList, so rows appear in addChild order. Branch children show
 * only their names and open as the next page through FactoryWindow.updateItems. Leaf children draw
 * their own rows and get the clicks and value steps.
 */
package com.talrarex.factory.menu.model.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.ui.FactoryWindow;

/**
 * A page made of whatever children are added to it: the root of the menu, the blank page shown
 * while the root loads, and the pages that extend it. Leaf rows draw themselves; enter opens a
 * branch row as its own page or passes to a leaf; left/right reach leaf rows only.
 */
public class CombinatedModel extends Model {
    public CombinatedModel(Context context, FactoryWindow window, IFactoryApi factory, int type) {
        super(context, window, factory);
        // Every caller passes -1 as the type; no field keeps it and the page does not use it.
        mHasChildView = true;
    }

    @Override
    public View getView(Context c, int position, View convertView, ViewGroup parent) {
        // The base layout is reused only when its tag shows it came from here. A leaf child may
        // still replace it in its own getView, as ChoiceModel does whenever the tag is not
        // ViewTagChoice.
        if (convertView == null || !convertView.getTag().equals(ViewTagMain)) {
            convertView = LayoutInflater.from(c).inflate(R.layout.factory_menu_list_item, null);
            convertView.setTag(ViewTagMain);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(mChildrenList.get(position).mName);

        // Leaf children draw the final row; branch rows show the name only.
        if (!mChildrenList.get(position).mHasChildView) {
            return mChildrenList.get(position).getView(c, position, convertView, parent);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Branch children open as their own page; leaf children handle the click themselves.
        if (mChildrenList.get(position).mHasChildView) {
            // updateItems hands the child to the window callback, which shows it as the next page.
            mWindow.updateItems(mChildrenList.get(position));
        } else {
            mChildrenList.get(position).onItemClick(parent, view, position, id);
        }
    }

    @Override
    public void changeValue(int direct, int position, View view) {
        // Value changes reach leaf children only.
        if (!mChildrenList.get(position).mHasChildView) {
            // position is passed on unchanged; ChoiceModel ignores it and works on the given view.
            mChildrenList.get(position).changeValue(direct, position, view);
        }
    }

    @Override
    public void show() {

    }
}
