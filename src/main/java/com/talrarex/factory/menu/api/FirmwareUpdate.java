/*
 * Starts a firmware install from a payload path. updateSystem checks the path, maps a /storage/
 * path to its /mnt/media_rw/ form, splits off the directory and file name, and hands the directory
 * to HiSysManager. For a path outside sdcard, it asks the storage service for mounted volumes and
 * has writeUuid record the matching volume's UUID and type before the install is queued. The
 * install is made by reflection on a background thread, so callers learn only whether the request
 * was accepted.
 */
package com.talrarex.factory.menu.api;

import android.content.Context;
import android.os.IBinder;
import android.os.RecoverySystem;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.storage.IStorageManager;
import android.os.storage.VolumeInfo;
import android.util.Log;

import com.selnelor.android.hisysmanager.HiSysManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirmwareUpdate {
    private static final String TAG = "FirmwareUpdate";
    private Context mContext;
    /**
     * Filled lazily by getStorageManager; stays null while the mount service cannot be found.
     */
    private IStorageManager mStorageManager;

    public FirmwareUpdate(Context context) {
        this.mContext = context;
    }

    /**
     * Returns false only for a null, empty or trailing-slash path; every other path returns true,
     * whether or not the install later succeeds.
     */
    public boolean updateSystem(String absolutePayloadPath) {
        if (absolutePayloadPath == null || absolutePayloadPath.equals("")) {
            Log.d(TAG, "updateSystem Error!!! absolutePayloadPath is invalid.");
            return false;
        } else if (absolutePayloadPath.endsWith("/")) {
            Log.d(TAG, "updateSystem Error!!! absolutePayloadPath is invalid. it is not a file.");
            return false;
        } else {
            String devicePath = absolutePayloadPath;
            // For /storage/ABCD-1234/update.zip the device path becomes
            // /mnt/media_rw/ABCD-1234/update.zip, so mntPoint is /mnt/media_rw/ABCD-1234, while
            // updateFileName, update.zip, is taken from the unmapped path.
            if (absolutePayloadPath.contains("/storage/")) {
                devicePath = "/mnt/media_rw/" + absolutePayloadPath.substring("/storage/".length());
                Log.d(TAG, "updateSystem update mntPoint to[" + devicePath + "]");
            }
            // A path with no slash makes lastIndexOf return -1, and substring(0, -1) then throws
            // StringIndexOutOfBoundsException.
            final String mntPoint = devicePath.substring(0, devicePath.lastIndexOf("/"));
            final String updateFileName = absolutePayloadPath.substring(absolutePayloadPath.lastIndexOf("/") + 1);
            Log.d(TAG, "updateSystem mntPoint[" + mntPoint + "] updateFileName [" + updateFileName + "]");
            new HiSysManager().upgrade(mntPoint);
            // Sdcard paths skip the UUID file; any other mount point has it written first, before
            // the install is queued.
            if (mntPoint.contains("sdcard") || mntPoint.contains("/storage/emulated/0")) {
                Log.d(TAG, "updateSystem is sdcard.");
            } else {
                Log.d(TAG, "updateSystem is not sdcard.");
                writeUuid(mntPoint);
            }
            // Install runs on a background executor, so true only means the request was queued; an
            // IOException there, or a host without the vendor's install call, is only logged. The
            // executor is shut down once the install is queued, so its thread ends after it.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Thread() {
                public void run() {
                    try {
                        // The payload File is always built under /sdcard/ from the bare file name,
                        // while the real directory goes along separately as the mntPoint string.
                        RecoverySystem.class.getMethod("installPackageWithSdcard", Context.class, File.class, String.class).invoke(null, FirmwareUpdate.this.mContext, new File("/sdcard/" + updateFileName), mntPoint);
                    } catch (ReflectiveOperationException e) {
                        Log.e(FirmwareUpdate.TAG, "factory reset error.");
                    }
                }
            });
            executor.shutdown();
            return true;
        }
    }

    /**
     * Writes nothing unless some mounted volume's internalPath equals mntPoint exactly, so a
     * payload in a subfolder leaves the file alone. On a match the content reads UUID="ABCD-1234";
     * TYPE="vfat", replacing any earlier contents.
     */
    private void writeUuid(String mntPoint) {
        File updatePoint = new File(mntPoint);
        Log.d(TAG, "writeUuid updatePoint[" + updatePoint + "]");
        StringBuilder builder = new StringBuilder();
        Map<String, ArrayList<String>> siMap = getUuidList(this.mContext);
        Log.d(TAG, "uuidlist size =" + siMap.size());
        if (siMap.size() != 0) {
            ArrayList<String> deviceInfoList = siMap.get(mntPoint);
            if (deviceInfoList == null) {
                Log.d(TAG, "deviceInfoList is null");
                return;
            }
            // Indexes 0 and 1 always exist, because getUuidList stores only two-element lists of
            // uuid then type.
            String uuid = deviceInfoList.get(0);
            String type = deviceInfoList.get(1);
            builder.append("UUID=\"").append(uuid).append("\"");
            builder.append("; TYPE=\"").append(type).append("\"");
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream("/cache/recovery/uuid");
                outputStream.write(builder.toString().getBytes());
                Log.d(TAG, "write success");
            } catch (FileNotFoundException e) {
                Log.d(TAG, "fileNotFound");
            } catch (IOException e) {
                Log.d(TAG, "IOException");
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        Log.e(TAG, "close outputStream failed: ");
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Maps each mounted volume's internalPath to its filesystem UUID and type; volumes lacking
     * either are left out, and a later volume with the same internalPath replaces an earlier one.
     * Without the storage service the map is empty.
     */
    private Map<String, ArrayList<String>> getUuidList(Context mContext) {
        IStorageManager storageService = getStorageManager();
        Map<String, ArrayList<String>> resultList = new HashMap<>();
        if (storageService == null) {
            return resultList;
        }
        try {
            VolumeInfo[] volList = storageService.getVolumes(0);
            List<VolumeInfo> mountList = new ArrayList<>();
            for (int i = 0; i < volList.length; i++) {
                Log.d(TAG, "getUuidList list[i].path=" + volList[i].internalPath);
                // 2 is VolumeInfo.STATE_MOUNTED, so only mounted volumes are kept.
                if (2 == volList[i].state) {
                    mountList.add(volList[i]);
                }
            }
            for (int i = 0; i < mountList.size(); i++) {
                ArrayList<String> deviceInfoList = new ArrayList<>();
                VolumeInfo volInfo = mountList.get(i);
                String uuid = volInfo.fsUuid;
                String type = volInfo.fsType;
                String internalPath = volInfo.internalPath;
                Log.d(TAG, "uuid =" + uuid + "  type =" + type);
                if (!(uuid == null || type == null)) {
                    Log.d(TAG, "internalPath =" + internalPath);
                    deviceInfoList.add(uuid);
                    deviceInfoList.add(type);
                    resultList.put(internalPath, deviceInfoList);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Looks up the mount service binder on first use and caches the proxy; if the lookup fails it
     * returns null and tries again on the next call.
     */
    public IStorageManager getStorageManager() {
        if (this.mStorageManager == null) {
            IBinder service = ServiceManager.getService("mount");
            if (service != null) {
                this.mStorageManager = IStorageManager.Stub.asInterface(service);
            }
        }
        return this.mStorageManager;
    }
}
