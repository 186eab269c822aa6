/*
 * Exposes system operations as instance native methods whose bodies live in a JNI library; each
 * call hands its arguments to native code and returns an int.
 */
package com.selnelor.android.hisysmanager;

public class HiSysManager {
    static {
        // Runs once, when the class is initialized; if the library can't be found, this throws
        // UnsatisfiedLinkError and none of the native methods can be used.
        System.loadLibrary("sysmanagerservice_jni");
    }

    public native int getDRMKey(String keyName, int keyOffset, String keyType, int keyLen);

    public native int setDRMKey(String keyName, int keyOffset, String keyType, int keyLen);

    public native int getHDCPKey(String keyName, int keyOffset, String keyType, int keyLen);

    public native int setHDCPKey(String keyName, int keyOffset, String keyType, int keyLen);

    public native int reset();

    public native int isSata();

    public native int updateCAFile(String srcName, String dstName);
    public native int widevineIsEnable();

    public native int setPerformanceMode(int mode);
    public native int upgrade(String binName);

}
