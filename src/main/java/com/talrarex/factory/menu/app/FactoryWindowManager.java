/*
 * Builds, shows and hides a system overlay window that holds a tree of factory-menu models, and
 * routes the window's key actions to whichever model the list adapter currently displays. A single
 * shared instance holds the window, its window parameters, the adapter and the root model. Each
 * time the menu opens, it creates a fresh window and adapter and reloads the model tree on a
 * background thread. Window callbacks and item clicks post messages to one Handler, so adapter
 * swaps, value changes and title updates all run in order on the thread that created the manager.
 * Closing the menu removes the window and queues a reset of the adapter to the root model.
 */
package com.talrarex.factory.menu.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.HisiApi;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.ADCAdjustModel;
import com.talrarex.factory.menu.model.DebugModel;
import com.talrarex.factory.menu.model.EmcSettingModel;
import com.talrarex.factory.menu.model.GeneralSettingModel;
import com.talrarex.factory.menu.model.PictureSettingModel;
import com.talrarex.factory.menu.model.SoundSettingModel;
import com.talrarex.factory.menu.model.SysUpgradeModel;
import com.talrarex.factory.menu.model.SystemInfoModel;
import com.talrarex.factory.menu.model.utils.CombinatedModel;
import com.talrarex.factory.menu.model.utils.CommandModel;
import com.talrarex.factory.menu.model.utils.Model;
import com.talrarex.factory.menu.ui.FactoryWindow;
import com.talrarex.factory.menu.utils.LogHelper;

@SuppressLint("HandlerLeak")
public class FactoryWindowManager
{
    private static final String TAG = "FactoryWindowManager";
    /**
     * Single instance created by from. mContext is static because the private constructor reads
     * it, so from must set it before constructing.
     */
    private static FactoryWindowManager mManager = null;
    private static Context mContext = null;

    private Resources RES = null;

    /**
     * Replaced by initViews on every open, so the window that callbacks and models refer to is
     * whichever one was built last.
     */
    private FactoryWindow mFactoryWindow = null;
    private IFactoryApi mFactoryApi = null;
    private WindowManager mWindowManager = null;
    private WindowManager.LayoutParams mFactoryLayoutParams = null;

    private MyListAdapter mAdapter = null;
    /**
     * Root of the model tree, set only when the background load finishes. It stays null until
     * then, and the handler ignores a null update.
     */
    private CombinatedModel mRootModel = null;

    /**
     * Receives actions from the window; all of them except dismiss go through mHandler rather than
     * acting directly.
     */
    private FactoryWindow.WindowCallback mFactoryCallback = new FactoryWindow.WindowCallback()
    {
        @Override
        public void show()
        {

        }

        @Override
        public void dismiss()
        {
            dismissFactory();
        }

        @Override
        public void update(Model model)
        {
            mHandler.sendMessage(mHandler.obtainMessage(MsgUpdateItems, model));
        }

        @Override
        public void changeValue(int action)
        {
            // Coalesces repeated value changes: while one change is pending, further calls inside
            // its 20 ms delay are dropped, so a held key applies at most about one change every 20
            // ms.
            if(!mHandler.hasMessages(MsgChangeValue))
            {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MsgChangeValue, action), 20);
            }
        }

        @Override
        public void gotoUpperLevel()
        {
            // At the root there is no level to go up to, so going back closes the menu instead.
            if(mAdapter.getCurrentModel().mParent != null)
            {
                mHandler.sendEmptyMessage(MsgGoUpperLevel);
            }
            else
            {
                dismissFactory();
            }
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            LogHelper.d(TAG, "adapter onItemClick = " + position);
            // The model shown before the click; its child at position decides whether a new list
            // of items follows.
            Model m = mAdapter.getCurrentModel();
            m.onItemClick(parent, view, position, id);
            // Only children with their own view reset the selection to the top and ask the current
            // model to show its items. The show is posted, so any message queued earlier is
            // handled first, such as an update sent through the callback during onItemClick.
            if(m.mChildrenList.get(position).mHasChildView)
            {
                mFactoryWindow.setSelection(0);
                mHandler.sendMessage(mHandler.obtainMessage(MsgShowItems));
            }
        }
    };

    /**
     * Message codes for mHandler. MsgChangeValue is also the key for the pending-change check in
     * changeValue.
     */
    private static final int MsgUpdateItems = 1;
    private static final int MsgChangeValue = 2;
    private static final int MsgGoUpperLevel = 3;
    private static final int MsgShowItems = 4;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager, so
     * every case below touches the adapter and window on that thread.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MsgUpdateItems:
                    // 更新各项数据
                    Model model = (Model) msg.obj;
                    // A null model leaves the list and title unchanged, for example a reset sent
                    // before the root has finished loading.
                    if(model != null)
                    {
                        mAdapter.updateItems(model);
                        // The root is given no name, so it shows the app title string.
                        mFactoryWindow.updateTitle((model.mName == null ? mContext.getResources().getString(R.string.iv_app_title) : model.mName));
                    }
                    break;

                case MsgChangeValue:
                    Object o = msg.obj;
                    if(o != null)
                    {
                        // The action, selected position and selected view go to the model now
                        // shown, which decides what the change means for that row.
                        mAdapter.getCurrentModel().changeValue(
                                (Integer) o,
                                mFactoryWindow.getSelectedItemPosition(),
                                mFactoryWindow.getSelectedView());
                    }
                    break;

                case MsgGoUpperLevel:
                    // Sent only when the current model had a parent at the time. A second one
                    // queued before the first ran finds the root, and goes no higher.
                    model = mAdapter.getCurrentModel().mParent;
                    if(model == null)
                    {
                        break;
                    }
                    mAdapter.updateItems(model);

                    // Selection returns to the first row of the parent list, not to the row that
                    // was entered.
                    mFactoryWindow.setSelection(0);
                    mFactoryWindow.updateTitle((model.mName == null ? mContext.getResources().getString(R.string.iv_app_title) : model.mName));
                    break;

                case MsgShowItems:  // 显示Model的View
                    mAdapter.showItems();
                    break;
            }
        }
    };

    /**
     * Each call replaces the stored context, even when the instance already exists. Only the first
     * call builds the manager; later contexts reach only code that reads mContext afterwards, such
     * as initViews.
     */
    public static FactoryWindowManager from(Context context)
    {
        mContext = context;
        if(mManager == null)
        {
            mManager = new FactoryWindowManager();
        }

        return mManager;
    }

    private FactoryWindowManager()
    {
        // RES is fixed from the context present at construction and is used to name the models in
        // initItems.
        RES = mContext.getResources();

        mFactoryApi = HisiApi.getHisiApi(mContext);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mFactoryLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it.
        // FLAG_WATCH_OUTSIDE_TOUCH still reports such touches to this window as outside events.
        mFactoryLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        mFactoryLayoutParams.gravity = Gravity.TOP | Gravity.START;
        // The window type depends on the API level: system dialog on O and later, phone type
        // before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            mFactoryLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
        }
        else
        {
            mFactoryLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Fixed width from the dimension resource and a height that follows the content, anchored
        // at the top-left corner by the gravity above.
        mFactoryLayoutParams.width = (int) mContext.getResources().getDimension(R.dimen.window_width);
        mFactoryLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Builds the first window and starts the first model load; the window is not added to the
        // screen until changeFactoryMenuStatus.
        initViews();
    }

    // 显示或隐藏FactoryMenu
    public void changeFactoryMenuStatus()
    {
        // Toggles on the window's own showing flag, which showFactory and dismissFactory keep in
        // step with addView and removeView.
        if(mFactoryWindow.isShowing())
        {
            dismissFactory();
            // Queues a return to the root model for the next open. If the root has not loaded yet,
            // this is null and the handler ignores it.
            mHandler.sendMessage(mHandler.obtainMessage(MsgUpdateItems, mRootModel));
        }
        else
        {
            // Each open builds a new window, adapter and model tree, so state left in the previous
            // window is discarded. The list shows the empty placeholder model until the background
            // load posts the new root.
            initViews();
            showFactory();

            DisplayMetrics dm = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(dm);
            LogHelper.d(TAG, "current display ScreenWidth:" + dm.widthPixels + "  ScreenHeight:" + dm.heightPixels + "  WindowWidth:" + mFactoryWindow.getWidth() + "  WindowHeight:" + mFactoryWindow.getHeight());
        }
    }

    // 显示FactoryMenu
    private void showFactory()
    {
        LogHelper.d(TAG, "showFactory()");
        mWindowManager.addView(mFactoryWindow, mFactoryLayoutParams);
        mFactoryWindow.setShowing(true);
    }

    // 隐藏FactoryMenu
    public void dismissFactory()
    {
        LogHelper.d(TAG, "dismissFactory()");
        mWindowManager.removeView(mFactoryWindow);
        mFactoryWindow.setShowing(false);
        mFactoryWindow.init();
    }

    private void initViews()
    {
        // Created before initItems, because the models built in the background read mFactoryWindow
        // to get the window they work with.
        mFactoryWindow = new FactoryWindow(mContext);
        initItems();

        // Placeholder with nothing added, so the adapter has a model to count and draw before the
        // real root arrives.
        CombinatedModel blankModel = new CombinatedModel(mContext, mFactoryWindow, mFactoryApi, -1);
        mAdapter = new MyListAdapter(mContext, blankModel);

        mFactoryWindow.setAdapter(mAdapter);
        mFactoryWindow.setOnItemClick(mOnItemClickListener);
        mFactoryWindow.setCallback(mFactoryCallback);
    }

    // 读取各项数据
    @SuppressLint("StaticFieldLeak")
    private void initItems()
    {
        // The model tree is built off the main thread, and onPostExecute hands it back on the main
        // thread.
        new AsyncTask<Void, Void, CombinatedModel>()
        {
            @Override
            protected CombinatedModel doInBackground(Void... params)
            {
                // Children appear in the order they are added, so the eleven addChild calls below
                // fix the menu order, from ship init first to board init last.
                CombinatedModel rootModel            = new CombinatedModel(mContext, mFactoryWindow, mFactoryApi, -1);

                CommandModel             shipInitModel       = new CommandModel          (mContext, mFactoryWindow, mFactoryApi, CommandModel.TypeShipInit);
                shipInitModel.mName = RES.getString(R.string.item_main_shippinginit);
                rootModel.addChild(shipInitModel);

                CommandModel             agingModeModel      = new CommandModel          (mContext, mFactoryWindow, mFactoryApi, CommandModel.TypeAgingMode);
                agingModeModel.mName = RES.getString(R.string.item_main_agingmode);
                rootModel.addChild(agingModeModel);

                ADCAdjustModel adcAdjustModel = new ADCAdjustModel(mContext, mFactoryWindow, mFactoryApi);
                adcAdjustModel.mName = RES.getString(R.string.item_main_adcadjust);
                rootModel.addChild(adcAdjustModel);

                PictureSettingModel pictureSettingModel = new PictureSettingModel(mContext, mFactoryWindow, mFactoryApi);
                pictureSettingModel.mName = RES.getString(R.string.item_main_picturesetting);
                rootModel.addChild(pictureSettingModel);

                SoundSettingModel soundSettingModel  = new SoundSettingModel(mContext, mFactoryWindow, mFactoryApi);
                soundSettingModel.mName = RES.getString(R.string.item_main_soundsetting);
                rootModel.addChild(soundSettingModel);

                GeneralSettingModel generalSettingModel = new GeneralSettingModel(mContext, mFactoryWindow, mFactoryApi);
                generalSettingModel.mName = RES.getString(R.string.item_main_generalsetting);
                rootModel.addChild(generalSettingModel);

                DebugModel debugModel = new DebugModel(mContext, mFactoryWindow, mFactoryApi);
                debugModel.mName = RES.getString(R.string.item_main_debug);
                rootModel.addChild(debugModel);

                EmcSettingModel emcSettingModel = new EmcSettingModel(mContext, mFactoryWindow, mFactoryApi);
                emcSettingModel.mName = RES.getString(R.string.item_main_emc);
                rootModel.addChild(emcSettingModel);

                SystemInfoModel systemInfoModel = new SystemInfoModel(mContext, mFactoryWindow, mFactoryApi);
                systemInfoModel.mName = RES.getString(R.string.item_main_systeminfo);
                rootModel.addChild(systemInfoModel);

                SysUpgradeModel sysUpgradeModel = new SysUpgradeModel(mContext, mFactoryWindow, mFactoryApi);
                sysUpgradeModel.mName = RES.getString(R.string.item_main_sysupgrade);
                rootModel.addChild(sysUpgradeModel);

                CommandModel             boardInitModel      = new CommandModel          (mContext, mFactoryWindow, mFactoryApi, CommandModel.TypeBoardInit);
                boardInitModel.mName = RES.getString(R.string.item_main_boardinit);
                rootModel.addChild(boardInitModel);

                return rootModel;
            }

            @Override
            protected void onPostExecute(CombinatedModel result)
            {
                mRootModel = result;
                // Posting instead of calling updateItems directly keeps every adapter swap on
                // mHandler, after any messages already queued.
                mHandler.sendMessage(mHandler.obtainMessage(MsgUpdateItems, result));
            }
        }.execute();
    }
}
