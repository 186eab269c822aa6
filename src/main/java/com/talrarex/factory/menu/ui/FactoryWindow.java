/*
 * Routes remote keys to the menu. dispatchKeyEvent acts only on key-down events, and only once a
 * callback is set. It moves mSelection itself on up and down, clicks the row at mSelection on
 * enter, and hands left and right (-1 or 1) and back to the WindowCallback. Page changes go
 * through updateItems to the same callback. The owner must call setAdapter, setOnItemClick and
 * setCallback before keys do anything. mShowing is only stored for the owner.
 */
package com.talrarex.factory.menu.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.model.utils.Model;

/**
 * The overlay view of the factory menu: a title and the list of rows. Remote keys are handled
 * here: up/down move the selection, enter clicks the selected row, left/right change its value
 * and back goes one level up. Page changes and closing go through the WindowCallback.
 */
public class FactoryWindow extends LinearLayout
{
    private TextView mTvHeader;
    private ListView mListView;
    private WindowCallback mCallback = null;
    private boolean mShowing = false;
    /**
     * Kept here as well as in the list, since the list only applies a selection once laid out.
     */
    private int mSelection = 0;

    public interface WindowCallback
    {
        void show();

        void dismiss();

        void update(Model model);

        void changeValue(int action);

        void gotoUpperLevel();
    }

    public FactoryWindow(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.factory_window_layout, this);
        mTvHeader = (TextView) findViewById(R.id.tv_header);
        mListView = (ListView) findViewById(R.id.lv_main);
    }

    public void setAdapter(ListAdapter adapter)
    {
        mListView.setAdapter(adapter);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener)
    {
        mListView.setOnItemClickListener(listener);
    }

    public void setCallback(WindowCallback callback)
    {
        mCallback = callback;
    }

    public void updateTitle(String title)
    {
        mTvHeader.setText(title);
    }

    public void setSelection(int position)
    {
        mSelection = position;
        mListView.setSelection(position);
    }

    public int getSelectedItemPosition()
    {
        return mSelection;
    }

    /**
     * The row view on screen at the selection; null when it is not laid out.
     */
    public View getSelectedView()
    {
        // Converts the adapter position to a child index. For example, with the first visible
        // position 4 and the selection 6, child 2 is returned.
        return mListView.getChildAt(mSelection - mListView.getFirstVisiblePosition());
    }

    public boolean isShowing()
    {
        return mShowing;
    }

    public void setShowing(boolean showing)
    {
        mShowing = showing;
    }

    /**
     * Back to a fresh state after the window was removed.
     */
    public void init()
    {
        // Only the selection is reset; the title, adapter and callback stay.
        setSelection(0);
    }

    public void invalidateViews()
    {
        mListView.invalidateViews();
    }

    public void updateItems(Model model)
    {
        // setCallback must have run first, since mCallback starts as null.
        mCallback.update(model);
    }

    public void finishFactoryMenu()
    {
        mCallback.dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Key-up events and any key before setCallback go to the normal dispatch, so each press
        // acts once, on its key-down.
        if (event.getAction() != KeyEvent.ACTION_DOWN || mCallback == null)
        {
            return super.dispatchKeyEvent(event);
        }
        // count is the adapter's row count, including rows that are off screen.
        int count = mListView.getCount();
        switch (event.getKeyCode())
        {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (mSelection > 0)
                {
                    setSelection(mSelection - 1);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // The selection stops at the last row and does not wrap.
                if (mSelection < count - 1)
                {
                    setSelection(mSelection + 1);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // With an empty list, count is 0, so no click is made.
                if (mSelection < count)
                {
                    // The position is passed as the id too, and the listener set with
                    // setOnItemClick receives both.
                    mListView.performItemClick(getSelectedView(), mSelection, mSelection);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left and right pass only a direction to the callback; no row or view is sent
                // from here.
                mCallback.changeValue(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                mCallback.changeValue(1);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed even at the top level; what happens there is up to the
                // callback.
                mCallback.gotoUpperLevel();
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }
}
