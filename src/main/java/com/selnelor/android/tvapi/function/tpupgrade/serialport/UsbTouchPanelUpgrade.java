/*
 * Upgrades the firmware of a USB touch panel and reads its version, talking to it through bulk OUT
 * writes and a single queued UsbRequest for IN replies. beginFirmwareUpdate starts a worker thread
 * that, for up to three passes, checks the .bin path, finds the panel by vendor and product id,
 * opens interface 0 and queries the version. It then loads the file as 64-byte packets, sends a
 * reset-to-bootloader command, rescans and reopens the panel, and streams the packets with one
 * reply read per packet. The connection, endpoints, current device and image live in fields shared
 * by every step, so the scan has to run before getUsbPort and getUsbPort before any transfer.
 * Progress and results reach the registered UiUpgradeLinstener as Constant message types.
 */
package com.selnelor.android.tvapi.function.tpupgrade.serialport;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.function.tpupgrade.common.constant.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class UsbTouchPanelUpgrade {

    private String TAG = "UsbTouchPanelUpgrade";

    private Context mContext;

    /**
     * Fetched again and refreshed on each scan of the attached devices.
     */
    private UsbManager manager;
    private HashMap<String, UsbDevice> deviceList;
    private UsbDeviceConnection mDeviceConnection;

    /**
     * Firmware image split into 64-byte rows. setCMD_IAP_ENABLE sends row 0 and setCMD_DOWNLOAD
     * sends the rest; the field is set to null when a load fails.
     */
    private byte[][] mImgData;

    /**
     * Timeout in milliseconds passed to every bulkTransfer.
     */
    private static final int MSG_TIMEOUT = 2000;
    private UsbInterface mInterface = null;
    private UsbEndpoint usbEpIn = null;
    private UsbEndpoint usbEpOut = null;
    /**
     * Each scan loop assigns every device it visits, so after a scan with no match this holds the
     * last device in iteration order.
     */
    private UsbDevice mUsbDevice;
    /**
     * Sized to the IN endpoint's max packet size. Replies are read straight from its backing
     * array, so byte 1 of the array is the reply code.
     */
    private ByteBuffer mByteBuffer;
    /**
     * One request is reused for every read. It is bound to the connection and IN endpoint by
     * initReadUsbData, and a requestWait result is accepted only when it is this same object.
     */
    private UsbRequest mUsbRequest = new UsbRequest();
    public String version = "";

    private int mInMax;
    /**
     * Set by initUsbDevice to TOUCH_IN_BOOT or TOUCH_IN_APP.
     */
    private int touchPanelState;
    private final int TOUCH_IN_APP = 0;
    private final int TOUCH_IN_BOOT = 1;
    /**
     * Cleared by initUsbDevice and set once the bootloader device shows up after the reset
     * command.
     */
    private boolean isSuceessGotoBL = false;
    /**
     * Set by initUsbDevice. getTPVersion and upgradeTouchPanel return early while it is false.
     */
    private boolean hasTp;

    /**
     * Static, so the count is shared by all instances. It goes up once per worker pass and is
     * reset to 0 only when it reaches the limit, which means it carries over from one run to the
     * next.
     */
    public static int upgradeRetryCount = 0;

    /**
     * Upper bound on reply reads for a single version query.
     */
    private final int MAX_GET_TP_VERSION_COUNT = 60;
    private int getTpVersionCount = 0;
    /**
     * Loop condition of the worker thread. beginFirmwareUpdate sets it, and a finished download, a
     * missing file or the retry limit clears it.
     */
    private boolean isTpUpgrade = true;
    private static final int MAX_UPGRADE_RETRY_COUNT = 3;
    /**
     * True from the moment the file is found until the connection is closed after the upgrade;
     * getCurrentFirmwareVersion refuses to touch the device while it is set.
     */
    private boolean isInUpdating = false;
    private Thread mUpgradeThread;

    /**
     * The context is kept only to reach the USB system service.
     */
    public UsbTouchPanelUpgrade(Context context) {
        super();
        mContext = context;
        Log.i(TAG, "UsbTouchPanelUpgrade: ...");
    }

    public UiUpgradeLinstener mUiUpgradeLinster;
    /**
     * msgType is one of the Constant.MSG_TYPE_* values. data is a byte count for the start and
     * running messages, 100 for finish, and 0 for the rest.
     */
    public interface UiUpgradeLinstener{
        public void onChangeUi(int msgType, int data);
    }

    /**
     * Must be called before beginFirmwareUpdate, which throws IllegalStateException if no listener
     * is set.
     */
    public void setUiUpgradeLinster(UiUpgradeLinstener listener) {
        mUiUpgradeLinster = listener;
    }

    /**
     * Runs a full scan, opens the device, queries it and closes it again. The result is "" when no
     * panel is found or no matching reply arrives.
     */
    public String getCurrentFirmwareVersion() {
        if (isInUpdating) {
            Log.e(TAG, "TpUpgrade is inProgress, return!");
            return "updating...";
        }

        initUsbDevice();
        String tpVersion = getTPVersion();
        disconnectTP();
        return tpVersion;
    }

    /**
     * Synchronized, so two calls can't both pass the in-progress check. The path is stored before
     * that check, which means a rejected call still replaces the path a running thread reads on
     * its next pass.
     */
    public synchronized void beginFirmwareUpdate(String pathToBinFile) {
        Constant.TP_FIRMWARE_PATH = pathToBinFile;

        isTpUpgrade = true;

        // The thread counts as in progress from its start, also in its first sleeps and between
        // retries, where isInUpdating is still false.
        if (isInUpdating || (mUpgradeThread != null && mUpgradeThread.isAlive())) {
            Log.e(TAG, "TpUpgrade is inProgress, return!");
            return;
        }

        if (mUiUpgradeLinster == null) {
            throw new IllegalStateException("You must call setUiUpgradeLinster() to register a listener before beginning the update");
        }

        // Set to true here and set back to false only in setCMD_DOWNLOAD, when the panel reports
        // that the download is finished.
        SystemProperties.set("sys.xbh.skip.poweron_status", "true");

        mUpgradeThread = new Thread(new Runnable() {
            public void run() {
                // try to delay
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.d(TAG,
                        "==============================================TpUpgradeThread start=============================================");

                // Each pass of this loop is one upgrade attempt. A successful download clears
                // isTpUpgrade inside setCMD_DOWNLOAD, so the loop ends after that pass.
                while (isTpUpgrade) {

                    // With the count starting at 0, attempts run at counts 0, 1 and 2. Entering
                    // with 3 reports failure and resets the count.
                    if (upgradeRetryCount >= MAX_UPGRADE_RETRY_COUNT) {
                        upgradeRetryCount = 0;
                        isTpUpgrade = false;
                        if (mUiUpgradeLinster != null) {
                            mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_UPGRADE_FAILED, 0);
                        }
                        Log.d(TAG, "[ERROR]startTpUpgrade: retry count is 3,so stop tp upgrade");
                        Log.d(TAG,
                                "==============================================TpUpgradeThread finished=============================================");
                        return;
                    }

                    getTpVersionCount = 0;

                    try {
                        Log.d(TAG, "[STEP]TpUpgradeThread: start TpUpgradeThread");
                        Log.d(TAG, "[STEP]TpUpgradeThread: start sleep 3s");
                        Thread.sleep(3000);
                        Log.d(TAG, "[STEP]TpUpgradeThread: sleep 3s finished");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Only existence and a ".bin" in the path are checked here; the length and
                    // content are checked later in checkUpgradeFile.
                    if (checkUpgradeFileExist(Constant.TP_FIRMWARE_PATH)) {
                        isInUpdating = true;
                        Log.d(TAG, "[STEP]TpUpgradeThread: switchTpToAndroidUsb finished");
                        try {
                            Log.d(TAG, "[STEP]TpUpgradeThread: start sleep 3s");
                            Thread.sleep(3000);
                            Log.d(TAG, "[STEP]TpUpgradeThread: sleep 3s finished");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Any exception from the scan, query or upgrade is caught, so the wait for
                        // app mode and the disconnect below still run.
                        try {
                            initUsbDevice();
                            getTPVersion();
                            upgradeTouchPanel();
                        }
                        catch (Throwable ex) {
                            Log.e(TAG, "Caught exception during TP upgrade process.", ex);
                        }

                        // wait for the touch panel to come back in app mode
                        int count = 10;
                        boolean isFoundAppOfHuaXinTouch;
                        // With count starting at 10, the scan runs up to 11 times with a 3 s sleep
                        // between runs, so about 30 s in all. The loop stops early once a panel in
                        // app mode is seen.
                        while (true) {
                            isFoundAppOfHuaXinTouch = detectAppOfHuaXinTouch();
                            if (isFoundAppOfHuaXinTouch || count <= 0) {
                                break;
                            }

                            Log.i(TAG, "find app of hauxin touch : count = " + count);
                            count--;

                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.i(TAG, "isFoundAppOfHuaXinTouch = " + isFoundAppOfHuaXinTouch);

                        if (isFoundAppOfHuaXinTouch) {
                            if (mUiUpgradeLinster != null) {
                                mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_TP_REBOOT_TO_APP_MODE, 0);
                            }

                            // The app-mode scan leaves mUsbDevice on the panel it found, so this
                            // query reopens that device.
                            getTPVersion(); // update version of TP firmware
                        }

                        // Runs whether the upgrade succeeded or not, so the next pass or caller
                        // starts with no open connection.
                        disconnectTP();
                        isInUpdating = false;
                        Log.d(TAG, "[STEP]TpUpgradeThread: TpUpgradeThread has finished");
                    } else {
                        Log.d(TAG, "[STEP]TpUpgradeThread: tp upgrade file isn't Exist");
                        if (mUiUpgradeLinster != null) {
                            mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_FILE_NOT_FOUND, 0);
                        }
                        isTpUpgrade = false;
                    }

                    upgradeRetryCount += 1;
                }

                Log.d(TAG,
                        "===============================TpUpgradeThread finished=============================================");
            }
        });
        mUpgradeThread.start();
    }

    /**
     * Publishes the persisted version first, then rejects any length below 1, at or above
     * Integer.MAX_VALUE, or not a multiple of 64. For example, a 4096-byte file gives 64 rows.
     */
    private boolean checkUpgradeFile(String path) {
        Log.d(TAG, "~~~~~~checkUpgradeFile, path = " + path);
        version = SystemProperties.get("persist.sys.tp.version", "NULL");
        if (mUiUpgradeLinster != null) {
            mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_SHOW_VERSION, 0);
        }

        if (!checkUpgradeFileExist(path)) {
            Log.e(TAG, "checkUpgradeFile: file is invalid.");
            return false;
        }

        File file = new File(path);
        long fileLength = file.length();
        // the image is sent in 64-byte packets
        if (fileLength < 1 || fileLength >= Integer.MAX_VALUE || (fileLength % 64) != 0) {
            Log.e(TAG, String.format(Locale.ROOT, "checkUpgradeFile: invalid file length: %d, path: %s", fileLength, path));
            return false;
        }

        mImgData = new byte[(int) (fileLength / 64)][64];
        try (FileInputStream fis = new FileInputStream(file)) {

            for (int i = 0; i < mImgData.length; i++) {
                // A read can return fewer than 64 bytes, or -1 at end of file. Either one fails
                // the whole load and clears mImgData.
                int n = fis.read(mImgData[i]);
                if (n != mImgData[i].length) {
                    Log.e(TAG, String.format(Locale.ROOT, "checkUpgradeFile: short read %d != 64 bytes, path: %s", n, path));
                    mImgData = null;
                    return false;
                }
            }

            Log.d(TAG, String.format(Locale.ROOT, "~~~~~~checkUpgradeFile ok, packet count = %d", mImgData.length));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "checkUpgradeFile: IOException ~~~~~~~");
            e.printStackTrace();
            mImgData = null;
        }
        return false;
    }

    /**
     * Resets both flags and then stops at the first device whose vendor id matches, even when its
     * product id fits neither rule. In that case hasTp stays false and TP_NOT_FOUND is sent.
     */
    private void initUsbDevice() {
        Log.d(TAG, "[STEP]initUsbDevice: start initUsbDevice");
        hasTp = false;
        isSuceessGotoBL = false;
        manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        deviceList = manager.getDeviceList();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        while (iterator.hasNext()) {
            mUsbDevice = iterator.next();
            int vid = mUsbDevice.getVendorId();
            int pid = mUsbDevice.getProductId();
            Log.i(TAG, "initUsbDevice: vid = " + vid + ", pid = " + pid);
            if (vid == Constant.TP_VID_HUAXIN || vid == 2956) {
                Log.d(TAG, "find huaxin touch device");
                // bootloader product ids, otherwise app mode
                if (((vid == Constant.TP_VID_HUAXIN) && (pid == Constant.TP_PID_HUAXIN))
                        || ((vid == 2956) && (pid == 65280))) {
                    touchPanelState = TOUCH_IN_BOOT;
                    hasTp = true;
                } else if (pid >= 1 && pid <= 0x7FFF) {
                    touchPanelState = TOUCH_IN_APP;
                    hasTp = true;
                }
                break;
            }
        }
        if (!hasTp) {
            if (mUiUpgradeLinster != null) {
                mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_TP_NOT_FOUND, 0);
            }
            Log.d(TAG, "initUsbDevice: not found tp!!!!!!!");
        } else {
            Log.d(TAG, "[STEP]initUsbDevice: has found tp device");
        }
    }

    /**
     * Unlike initUsbDevice, this keeps scanning past a matching vendor whose product id is outside
     * 1 to 32767. It returns true at the first app-mode panel and leaves mUsbDevice on it.
     */
    private boolean detectAppOfHuaXinTouch() {
        Log.d(TAG, "detectAppOfHuaXinTouch");

        manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        deviceList = manager.getDeviceList();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        while (iterator.hasNext()) {
            mUsbDevice = iterator.next();
            int vid = mUsbDevice.getVendorId();
            int pid = mUsbDevice.getProductId();
            Log.i(TAG, "detectAppOfHuaXinTouch: vid = " + vid + ", pid = " + pid);
            if ((vid == Constant.TP_VID_HUAXIN) || (vid == 2956)) {
                if (pid >= 1 && pid <= 0x7FFF) {
                    Log.i(TAG, "detectAppOfHuaXinTouch: HuaXin touch In App Mode");
                    return true;
                }
            }
        }

        Log.i(TAG, "detectAppOfHuaXinTouch: failed!!!");
        return false;
    }

    /**
     * Sends rows 1 to n-1, each followed by one reply read. GET_NEXT_PACKET reports the bytes
     * still to send: with 64 rows, i = 1 gives (64-1)*64 = 4032. FINISH ends the upgrade. Any
     * other code is logged, and a reply that isn't this request is ignored; in both cases the loop
     * moves on to the next row.
     */
    private void setCMD_DOWNLOAD() {
        Log.d(TAG, "setCMD_DOWNLOAD !!!!!!!!!!!!!!!!! packet count = " + mImgData.length);
        for (int i = 1; i < mImgData.length; i++) {
            // A failed send gets no reply to wait for, so the download stops there.
            if (mDeviceConnection.bulkTransfer(usbEpOut, mImgData[i], mImgData[i].length, MSG_TIMEOUT) <= 0) {
                Log.e(TAG, "[FAILED]setCMD_DOWNLOAD: bulkTransfer failed, packet = " + i);
                return;
            }
            mUsbRequest.queue(mByteBuffer, mInMax);
            if (mDeviceConnection.requestWait() == mUsbRequest) {
                byte[] retData = mByteBuffer.array();
                if (retData[1] == Constant.CMD_GET_NEXT_PACKET) {
                    if (mUiUpgradeLinster != null) {
                        mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_UPGRADE_RUNNING, (mImgData.length - i) * mImgData[i].length);
                    }
                } else if (retData[1] == Constant.CMD_FINISH) {
                    if (mUiUpgradeLinster != null) {
                        mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_UPGRADE_FINISH, 100);
                    }
                    SystemProperties.set("sys.xbh.skip.poweron_status", "false");
                    Log.d(TAG, "download finish !!!!!!!!!!!!!!!!!");
                    // tp upgrade success
                    isTpUpgrade = false;
                    return;
                } else {
                    Log.e(TAG, "[FAILED]setCMD_DOWNLOAD: tp upgrade error code = " + retData[1]);
                }
            }
        }
    }

    /**
     * Safe to call repeatedly, because the field is null after the first close.
     */
    private void disconnectTP() {
        if (mDeviceConnection != null) {
            mDeviceConnection.close();
            mDeviceConnection = null;
        }
        Log.d(TAG, "[STEP]disconnectTP: disconnectTP");
    }

    /**
     * Needs an open mDeviceConnection and usbEpIn. It rebinds the shared request each time a
     * connection is opened.
     */
    private void initReadUsbData() {
        mInMax = usbEpIn.getMaxPacketSize();
        mByteBuffer = ByteBuffer.allocate(mInMax);
        mUsbRequest.initialize(mDeviceConnection, usbEpIn);
    }

    /**
     * Keeps only the low 8 bits, so 0xFC becomes the byte -4.
     */
    private byte[] ConvertIntsToBytes(int[] data) {
        byte[] tmpData = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            tmpData[i] = (byte) data[i];
        }
        return tmpData;
    }

    /**
     * The mask undoes sign extension, so the byte -4 becomes 252.
     */
    private int ConvertByteToInt(byte data) {
        return data & 0xFF;
    }

    private int[] ConvertBytesToInts(byte[] data) {
        int[] tmpData = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            tmpData[i] = ConvertByteToInt(data[i]);
        }
        return tmpData;
    }

    /**
     * Pads to two uppercase hex digits, so 10 gives "0A" and 252 gives "FC".
     */
    private String getHexString(int data) {
        String tmpStr = Integer.toHexString(data);
        if (tmpStr.length() < 2) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Uses interface 0 of mUsbDevice and takes endpoints by index, 1 as OUT and 0 as IN, without
     * checking their direction. An interface with fewer than two endpoints returns false.
     */
    private boolean getUsbPort() {
        Log.d(TAG, "[STEP]getUsbPort: start getUsbPort");
        if (mUsbDevice.getInterfaceCount() > 0) {
            mInterface = mUsbDevice.getInterface(0);
        }
        if (mInterface.getEndpointCount() < 2) {
            Log.d(TAG, "~~~~~~mInterface.getEndpointCount() = " + mInterface.getEndpointCount());
            Log.d(TAG, "[STEP]getUsbPort: mInterface.getEndpointCount() < 2, so return false");
            return false;
        }
        if (mInterface.getEndpoint(1) != null) {
            Log.d(TAG, "~~~~~~usbEpOut");
            usbEpOut = mInterface.getEndpoint(1);
        }
        if (mInterface.getEndpoint(0) != null) {
            Log.d(TAG, "~~~~~~usbEpIn");
            usbEpIn = mInterface.getEndpoint(0);
        }
        if (mInterface != null) {
            // Only a short endpoint list, a null connection or an interface that can't be claimed
            // returns false. Callers that need the connection test mDeviceConnection, as
            // getTPVersion does. An earlier connection is closed before the device is reopened.
            if (manager.hasPermission(mUsbDevice)) {
                disconnectTP();
                mDeviceConnection = manager.openDevice(mUsbDevice);
                if (mDeviceConnection == null) {
                    Log.d(TAG, "[FAILED]getUsbPort: mDeviceConnection == null");
                    return false;
                }
                if (mDeviceConnection.claimInterface(mInterface, true)) {
                    Log.d(TAG, "找到设备接口");
                    Log.d(TAG, "[STEP]getUsbPort: 找到设备接口");
                    initReadUsbData();
                } else {
                    disconnectTP();
                    Log.d(TAG, "[FAILED]getUsbPort: mDeviceConnection.close()");
                    return false;
                }
            } else {
                Log.d(TAG, "没有权限");
                Log.d(TAG, "[FAILED]getUsbPort: 没有权限");
            }
        } else {
            Log.d(TAG, "没有找到设备接口！");
            Log.d(TAG, "[FAILED]getUsbPort: 没有找到设备接口！");
        }
        Log.d(TAG, "[STEP]getUsbPort: return true");
        return true;
    }

    /**
     * Sends the 3-byte query and reads replies until one begins 0xFC 0xA3 0x80. The version is
     * built from bytes 23, 22, 6 and 5 in that order: 0x12, 0x34, 0x56, 0x78 gives "0x1234_5678".
     * It is then persisted and shown through the listener.
     */
    public String getTPVersion() {
        Log.d(TAG, "[STEP]getTPVersion: start get tp version");
        if (!hasTp) {
            Log.d(TAG, "[STEP]getTPVersion: get tp version failed, return tp version null");
            return "";
        }
        getUsbPort();
        int[] verCMD = new int[]{0xFC, 0xA3, 0};
        byte[] data = ConvertIntsToBytes(verCMD);
        getTpVersionCount = 0;
        if (mDeviceConnection != null) {
            try {
                int ret = mDeviceConnection.bulkTransfer(usbEpOut, data, data.length, MSG_TIMEOUT);
                // bulkTransfer returns the bytes sent, or a negative value on failure.
                if (ret > 0) {
                    // The post-increment test runs the body with the count at 1 through 60, so at
                    // most 60 replies are read.
                    for (getTpVersionCount = 0; getTpVersionCount++ < MAX_GET_TP_VERSION_COUNT; ) {
                        mUsbRequest.queue(mByteBuffer, mInMax);
                        Log.d(TAG, "[STEP]getTPVersion: retry time --- " + getTpVersionCount);
                        UsbRequest request = mDeviceConnection.requestWait();
                        // A null result or a different request ends the reads at once and falls
                        // through to the empty result.
                        if (request == mUsbRequest) {
                            byte[] retData = mByteBuffer.array();
                            int[] VERSION_DATA = ConvertBytesToInts(retData);
                            for (int d : VERSION_DATA) {
                                Log.d(TAG, "retData= 0x" + getHexString(d));
                            }
                            if (VERSION_DATA[0] == 0xFC && VERSION_DATA[1] == 0xA3 && VERSION_DATA[2] == 0x80) {
                                version = "0x" + getHexString(VERSION_DATA[23]) + getHexString(VERSION_DATA[22]) + "_" +
                                        getHexString(VERSION_DATA[6]) + getHexString(VERSION_DATA[5]);
                                Log.d(TAG, "VERSION_DATA= " + version);
                                Log.d(TAG, "[STEP]getTPVersion: tp version is " + version);
                                SystemProperties.set("persist.sys.tp.version", version);
                                if (mUiUpgradeLinster != null) {
                                    mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_SHOW_VERSION, 0);
                                }
                                return version;
                            }
                        } else {
                            Log.i(TAG, "error!!! getTPVersion: mDeviceConnection.requestWait() = " + request);
                            break;
                        }
                    }
                } else {
                    Log.i(TAG, "error!!! getTPVersion: bulkTransfer, ret = " + ret);
                }
            }
            catch (Throwable ex) {
                Log.e(TAG, "Caught exception communicating with USB device.", ex);
            }
        } else {
            Log.i(TAG, "error!!! mDeviceConnection is null");
        }

        Log.d(TAG, "[STEP]getTPVersion: get tp version failed, return tp version null");
        return "";
    }

    /**
     * The order matters: the image has to be loaded before the reset, and the reopened bootloader
     * connection has to exist before packet 0 is sent.
     */
    private void upgradeTouchPanel() {
        Log.d(TAG, "[STEP]upgradeTouchPanel: start upgradeTouchPanel");
        if (!hasTp) {
            Log.d(TAG, "[STEP]upgradeTouchPanel: has no tp, start upgradeTouchPanel failed");
            return;
        }

        if (checkUpgradeFile(Constant.TP_FIRMWARE_PATH)) {
            if (gotoBootloaderMode()) {
                setCMD_IAP_ENABLE();
            } else {
                Log.e(TAG, "upgradeTouchPanel: reset tp to boot failed");
            }
        }
    }

    /**
     * Reports the total size first; 64 rows give 64 * 64 = 4096 bytes. Only a GET_NEXT_PACKET
     * reply to row 0 leads on to the remaining rows.
     */
    private void setCMD_IAP_ENABLE() {
        Log.d(TAG, "[STEP]setCMD_IAP_ENABLE: start setCMD_IAP_ENABLE");
        if (mUiUpgradeLinster != null) {
            mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_UPGRADE_START, mImgData.length * 64);
        }
        // Assumes gotoBootloaderMode left mDeviceConnection and the endpoints set for the
        // bootloader device. A failed send gets no reply to wait for.
        if (mDeviceConnection.bulkTransfer(usbEpOut, mImgData[0], 64, MSG_TIMEOUT) <= 0) {
            Log.d(TAG, "[ERROR]setCMD_IAP_ENABLE: bulkTransfer failed");
            return;
        }
        mUsbRequest.queue(mByteBuffer, mInMax);
        if (mDeviceConnection.requestWait() == mUsbRequest) {
            byte[] retData = mByteBuffer.array();
            int[] IAP_DATA = ConvertBytesToInts(retData);
            if (IAP_DATA[1] == Constant.CMD_GET_NEXT_PACKET) {
                Log.d(TAG, "[STEP]setCMD_IAP_ENABLE: IAP_DATA[1] == CMD_GET_NEXT_PACKET");
                setCMD_DOWNLOAD();
            } else {
                Log.d(TAG, "[ERROR]setCMD_IAP_ENABLE: IAP_DATA[1] == " + IAP_DATA[1]);
            }
        } else {
            Log.d(TAG, "[ERROR]setCMD_IAP_ENABLE: ");
        }
    }

    /**
     * Sends the 6-byte reset on the connection opened earlier by getTPVersion, so that connection
     * must exist. After the sleep it rescans for the bootloader ids and returns getUsbPort's
     * result for the device it found.
     */
    private boolean gotoBootloaderMode() {
        Log.d(TAG, "~~~~~~mImgData.length = " + mImgData.length);
        Log.d(TAG, "[STEP]gotoBootloaderMode: start gotoBootloaderMode");
        int[] iData = {0xFC, 0xAA, 0x04, 0x00, 0x00, 0xC0};
        byte[] data = ConvertIntsToBytes(iData);
        int ret = mDeviceConnection.bulkTransfer(usbEpOut, data, data.length, MSG_TIMEOUT);
        // Goes on to the rescan whenever bulkTransfer sent bytes; a negative return is a failure.
        // The 3 s wait gives the device time to reappear.
        if (ret > 0) {
            try {
                Log.d(TAG, "[STEP]gotoBootloaderMode: start sleep 3s");
                Thread.sleep(3000);
                Log.d(TAG, "[STEP]gotoBootloaderMode: sleep 3s finished");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            deviceList = manager.getDeviceList();
            Iterator<UsbDevice> iterator = deviceList.values().iterator();
            while (iterator.hasNext()) {
                mUsbDevice = iterator.next();
                int vid = mUsbDevice.getVendorId();
                int pid = mUsbDevice.getProductId();
                Log.i(TAG, "gotoBootloaderMode: vid = " + vid + ", pid = " + pid);
                // look for the device re-enumerated in bootloader mode
                if (((vid == Constant.TP_VID_HUAXIN) && (pid == Constant.TP_PID_HUAXIN))
                        || ((vid == 2956) && (pid == 65280))) {
                    if (mUiUpgradeLinster != null) {
                        mUiUpgradeLinster.onChangeUi(Constant.MSG_TYPE_UPGRADE_BOOT, 0);
                    }

                    Log.d(TAG, "~~~~~~~~~~~~~~~~~~~~~get bootloader mode~~~~~~~~~~~~~~~~~~~~~~~");
                    isSuceessGotoBL = true;
                    Log.d(TAG, "[STEP]gotoBootloaderMode: PID UID has found");
                    break;
                }
            }
            if (!isSuceessGotoBL) {
                Log.d(TAG, "[STEP]gotoBootloaderMode: PID UID has not found");
                return false;
            }

            return getUsbPort();
        }

        return false;
    }

    /**
     * The ".bin" test is a substring match anywhere in the path, so a path ending in ".bin.bak"
     * also passes.
     */
    private boolean checkUpgradeFileExist(String path) {
        Log.d(TAG, "[STEP]checkUpgradeFileExist: start checkUpgradeFileExist " + path);
        File file = new File(path);
        if (!file.exists() || !path.contains(".bin")) {
            Log.d(TAG, "not found !!!!!!");
            Log.d(TAG, "[FAILED]checkUpgradeFileExist: not found !!!!!!");
            return false;
        }
        return true;
    }
}
