/*
 * Presents the children of one model as list rows and delegates each row's view to that model.
 * FactoryWindowManager swaps the current model through updateItems and reads it back with
 * getCurrentModel.
 */
package com.talrarex.factory.menu.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.model.utils.Model;
import com.talrarex.factory.menu.utils.LogHelper;

public class MyListAdapter extends BaseAdapter
{
    private static final String TAG = "MyListAdapter";

    private Context mContext = null;
    private Model mModel = null;

    public MyListAdapter(Context context, CombinatedModel root)
    {
        mContext = context;
        mModel = root;
    }

    public void updateItems(Model m)
    {
        LogHelper.d(TAG, "updateItems()");
        // The model is initialised before it becomes current, so the getView calls triggered by
        // notifyDataSetChanged see it ready.
        m.init();
        mModel = m;
        notifyDataSetChanged();
    }

    public void showItems()
    {
        LogHelper.d(TAG, "show Items");
        mModel.show();
    }


    public Model getCurrentModel()
    {
        return mModel;
    }

    @Override
    public int getCount()
    {
        return mModel.mChildrenList.size();
    }

    @Override
    public Object getItem(int position)
    {
        LogHelper.d(TAG, "getItem position:" + position);
        // Positions outside the child list return null instead of throwing.
        if(position >= 0 && position < mModel.mChildrenList.size())
        {
            return mModel.mChildrenList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        LogHelper.d(TAG, "getItemId position:" + position);
        return position;
    }

    /**
     * Time of the previous getView call, used only to log the gap between calls. It starts at 0,
     * so the first log shows the full clock value.
     */
    private long lastTime = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        long now = System.currentTimeMillis();
        LogHelper.d(TAG, "getView position:" + position + "    view:" + convertView + "     " + (now -lastTime));
        lastTime = now;
        LogHelper.d(TAG, "mModel.mName:" + mModel.mName);
        return mModel.getView(mContext, position, convertView, parent);
    }
}
