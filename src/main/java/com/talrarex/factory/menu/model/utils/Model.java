/*
 * Each model keeps the context, window and factory API it was built with, so rows can call the
 * board and redraw the window without further lookups. The tree is linked both ways: addChild sets
 * mParent and appends to mChildrenList, and the list order is the order of the rows on screen.
 * getView, onItemClick, changeValue and show are left to each page or row type.
 */
package com.talrarex.factory.menu.model.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.ui.FactoryWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every menu row and page. A page (mHasChildView) lists mChildrenList; a row draws itself
 * in getView and reacts to enter (onItemClick) and left/right (changeValue).
 */
public abstract class Model {
    /**
     * Tags of the row layouts, so a recycled view is reused only for the same layout.
     */
    public static final String ViewTagMain = "ViewTagMain";
    public static final String ViewTagRange = "ViewTagRange";
    public static final String ViewTagDisplay = "ViewTagDisplay";
    public static final String ViewTagCommand = "ViewTagCommand";
    public static final String ViewTagChoice = "ViewTagChoice";

    public Context mContext;
    public FactoryWindow mWindow;
    public IFactoryApi mFactory;
    /** Null only for the root, whose title is the app title. */
    public String mName = null;
    /**
     * Stays null until addChild sets it.
     */
    public Model mParent = null;
    public List<Model> mChildrenList = new ArrayList<Model>();
    /**
     * True marks a page and is set by CombinatedModel's constructor; leaf rows keep false.
     */
    public boolean mHasChildView = false;

    public Model(Context context, FactoryWindow window, IFactoryApi factory) {
        mContext = context;
        mWindow = window;
        mFactory = factory;
    }

    /**
     * The child's mParent is set here, since going back climbs through it.
     */
    public void addChild(Model child) {
        child.mParent = this;
        mChildrenList.add(child);
    }

    /**
     * Runs before a page is shown: its rows re-read the board. Branch rows wait until they are
     * opened themselves.
     */
    public void init() {
        for (Model child : mChildrenList) {
            if (!child.mHasChildView) {
                child.init();
            }
        }
    }

    /**
     * position is the row's index in the parent's list.
     */
    public abstract View getView(Context context, int position, View convertView, ViewGroup parent);

    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * A negative direct steps back and a positive one steps forward, as ChoiceModel reads it.
     */
    public abstract void changeValue(int direct, int position, View view);

    public abstract void show();
}
