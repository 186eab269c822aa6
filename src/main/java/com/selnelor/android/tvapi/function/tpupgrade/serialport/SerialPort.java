/*
 * Opens the touch-panel serial device through native code and exposes the resulting descriptor as
 * a pair of Java streams. The static block must load the native library before openTpPort calls
 * openCmd. getmOpsInputStream and getmOpsOutputStream return null until openTpPort has succeeded.
 */
package com.selnelor.android.tvapi.function.tpupgrade.serialport;

import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SerialPort {
	private static final String TAG = "SerialPort";
	private FileDescriptor mOpsFd;
	private FileInputStream mOpsInputStream;
	private FileOutputStream mOpsOutputStream;

	private static final String SERIAL_PATH = "/dev/ttyAMA1";
	private static final String SERIAL_PATH_OPS = "/dev/ttyAMA2";
	private static final String SERIAL_PATH_TP = "/dev/ttyAMA4";
	private static final int BAUDRATE_115200 = 115200;
	private static final int BAUDRATE_9600 = 9600;

	static {
		// Runs once when the class initialises; if the library cannot be loaded, class
		// initialisation throws and no native method is usable.
		System.loadLibrary("serial_port_1");
	}
	
	public void openTpPort() throws SecurityException, IOException {
		Log.e(TAG, "serial port openTpPort");
		File device = new File(SERIAL_PATH_TP);

		// A failed read or write check is only logged; opening still goes ahead, and any real
		// access failure surfaces from the native call.
		if (!device.canRead() || !device.canWrite()) {
			Log.e(TAG, "serial port permission is not 777");
		}
		mOpsFd = openCmd(device.getAbsolutePath(), BAUDRATE_115200, 0);
		if (mOpsFd == null) {
			Log.e(TAG, "native open returns null");
			// A null descriptor from native code becomes an IOException, so the stream fields are
			// not assigned.
			throw new IOException();
		}
		// Both streams wrap the same descriptor, so reads and writes go to one open device.
		mOpsInputStream = new FileInputStream(mOpsFd);
		mOpsOutputStream = new FileOutputStream(mOpsFd);
	}

	
	public void closeSerialPort() {
		// close takes no descriptor argument, so which port it closes is decided entirely in
		// native code.
		close();
	}
	
	private static native FileDescriptor openTp(String path, int baudrate, int flags);

	private static native FileDescriptor openCmd(String path, int baudrate, int flags);

	private static native void close();

	public FileInputStream getmOpsInputStream() {
		return mOpsInputStream;
	}

	public FileOutputStream getmOpsOutputStream() {
		return mOpsOutputStream;
	}

}
