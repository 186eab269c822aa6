/*
 * Unbound service that creates the factory window manager when it starts, and toggles the factory
 * menu when started with the menu command.
 */
package com.talrarex.factory.menu.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talrarex.factory.menu.utils.LogHelper;

public class TvMenuWindowManagerService extends Service
{
    private static final String TAG = "TvMenuWindowManagerService";

    /**
     * COMMAND is both the extra key and the prefix of its values; for example, the menu value is
     * COMMAND followed by ".factory_menu".
     */
    public static final String COMMAND = "com.talrarex.factory.menu.commmand";
    public static final String COMMAND_START_SERVICE = COMMAND + ".start_service";
    public static final String COMMAND_FACTORY_MENU = COMMAND + ".factory_menu";


    private FactoryWindowManager mFactoryManager = null;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        LogHelper.i(TAG, "===== onCreate =====");
        super.onCreate();
        mFactoryManager = FactoryWindowManager.from(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if(intent != null)
        {
            String command = intent.getStringExtra(COMMAND);
            LogHelper.d(TAG, "onStartCommand command = " + command);
            if(command != null)
            {
                // Only the menu command acts. Any other value, including COMMAND_START_SERVICE,
                // just leaves the service running with the manager built in onCreate.
                if(command.equals(COMMAND_FACTORY_MENU))
                {
                    if(mFactoryManager == null)
                    {
                        mFactoryManager = FactoryWindowManager.from(this);
                    }
                    mFactoryManager.changeFactoryMenuStatus();
                }
            }
        }
        // If the system kills the service, it is not restarted until another start request
        // arrives.
        return START_NOT_STICKY;
    }
}
