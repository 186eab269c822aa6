/*
 * Wraps the middleware's source commands in one lazily built instance shared by the whole process.
 * Each set or get method sends a command id and its int arguments through HitvManager's
 * excuteCommandSet or excuteCommandGet. It then logs the call, adding the retStatu suffix or the
 * value read, and returns that int unchanged. Only the available-source list goes through invoke,
 * with a pair of pooled Parcels, because its reply has a variable length.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;

import java.util.ArrayList;

/**
 * Source manager: which input source plays in which window, and its signal.
 */
public class SourceManagerImpl
{
    private final static String TAG = "HiMW@SourceManagerImpl";
	private long mNativeContext = 0;
	/**
	 * volatile lets the double-checked lock in getInstance publish the instance only after the
	 * constructor's writes are visible to other threads.
	 */
	private static volatile SourceManagerImpl instance = null;

	public static SourceManagerImpl getInstance() {
		// The outer check skips the lock once the instance exists. The inner check stops a second
		// thread that waited on the lock from building another instance.
		if (instance == null) {
			synchronized(SourceManagerImpl.class) {
				if (instance == null) {
					instance = new SourceManagerImpl();
				}
			}
		}
		return instance;
	}

	private SourceManagerImpl(){
		// The first getInstance call of this class also calls HitvManager.getInstance, so the
		// native context is copied once per process.
		mNativeContext = HitvManager.getInstance().getNativeContext();
	}

	/**
	 * Builds the log suffix, as AudioImpl does: 0 means success and anything else means failure.
	 */
	private String retStatu(int ret)
	{
		// For example, ret 0 gives ", execute successed   ret = 0" and ret -3 gives ", execute
		// failed   ret = -3".
		return (", execute " + ( ret ==  0 ? "successed" : "failed" ) + "   ret = " + ret);
	}

	public int selectSource( int source, int window )
	{
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SELECTSOURCE, source, window);
		Log.i(TAG, "selectSource, source:" + source + ", window:" + window + retStatu(ret));
		return ret;
	}

	public int deselectSource( int source, boolean destroy )
	{
		// The boolean is sent as an int: true becomes 1 and false becomes 0.
		int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_DESELECTSOURCE, source, destroy ? 1 : 0);
		Log.i(TAG, "deselectSource, source:" + source + ", destroy:" + destroy + retStatu(ret));
		return ret;
	}

	public int getCurSourceId( int window )
	{
		// The value is logged and returned as is. No separate status shows whether the read itself
		// worked.
		int source = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETCURSOURCEID, window);
		Log.i(TAG, "getCurSourceId, window:" + window + ", source:" + source);
		return source;
	}

	public int getVideoDefinition()
	{
		int definition = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETVIDEODEFINITION);
		Log.i(TAG, "getVideoDefinition, definition:" + definition);
		return definition;
	}

	public int getSignalStatus()
	{
		int status = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETSIGNALSTATUS);
		Log.i(TAG, "getSignalStatus, status:" + status);
		return status;
	}

	public ArrayList<Integer> getAvailSourceList()
	{
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		request.writeInt(EnumSystemCmd.CMD_SOURCE_GETAVAILSOURCELIST);
		int ret = HitvManager.getInstance().invoke(request, reply);
		// The reply holds the count first, then that many source ids.
		ArrayList<Integer> list = new ArrayList<Integer>();
		// A count of zero or less means the loop never runs, so the list comes back empty.
		int count = reply.readInt();
		for (int i = 0; i < count; i++) {
			list.add(reply.readInt());
		}
		Log.i(TAG, "getAvailSourceList, list:" + list + retStatu(ret));

		// Both parcels are recycled only after every id has been copied out. The list holds its
		// own Integers, so it stays valid once the parcels return to the pool.
		request.recycle();
		reply.recycle();

		return list;
	}
}
