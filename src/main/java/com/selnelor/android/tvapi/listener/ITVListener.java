/*
 * The single callback for every middleware event. An implementation switches on messageID and
 * reads obj itself, as OnFactoryListener does.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

/**
 * Receives middleware events registered through HitvManager.registerListener. The parcel holds the
 * event's fields, read in the order the middleware wrote them.
 */
public interface ITVListener {
    void notifyMessage(int messageID, int arg1, int arg2, Parcel obj);
}
