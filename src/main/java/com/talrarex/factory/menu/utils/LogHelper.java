/*
 * Each method passes the tag and message unchanged to the Log call of the same letter, with no
 * filtering or formatting.
 */
package com.talrarex.factory.menu.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log, so every class of the menu logs the same way.
 */
public class LogHelper
{
    public static void d(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg)
    {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        Log.e(tag, msg);
    }
}
