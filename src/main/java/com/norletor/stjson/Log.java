/*
 * Minimal logging helpers that print "TAG: msg" to standard error. The overloads that take a
 * Throwable also print its stack trace, and w and e behave identically.
 */
package com.norletor.stjson;

import javax.annotation.Nonnull;

final class Log {
    public static void w(@Nonnull final String TAG, @Nonnull final String msg) {
        System.err.println(TAG + ": " + msg);
    }

    public static void w(@Nonnull final String TAG,
                         @Nonnull final String msg,
                         @Nonnull final Throwable error) {
        System.err.println(TAG + ": " + msg);
        error.printStackTrace();
    }

    public static void e(@Nonnull final String TAG,
                         @Nonnull final String msg,
                         @Nonnull final Throwable error) {
        System.err.println(TAG + ": " + msg);
        error.printStackTrace();
    }
}
