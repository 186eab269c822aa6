/*
 * Backs one factory menu row whose display and click action are both chosen by an integer kind
 * passed to the constructor. getView binds the name and, for information rows, a value read from
 * the factory API, and keeps the value TextView so later callbacks can rewrite it. onItemClick
 * dispatches on the same kind to confirmation and input dialogs, USB scans for firmware and key
 * files, activity launches, or ADC auto calibration. The calibration status arrives through a
 * HitvManager listener. That listener writes the result to the row, posts a main-looper message
 * that restores the tune label after three seconds, and forwards success to registered
 * CommandChangeListeners.
 */
package com.talrarex.factory.menu.model.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.storage.StorageManager;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.listener.OnFactoryListener;
import com.selnelor.android.tvapi.listener.TVMessage;
import com.talrarex.factory.menu.R;
import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.model.listener.CommandChangeListener;
import com.talrarex.factory.menu.ui.FactoryWindow;
import com.talrarex.factory.menu.utils.LogHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommandModel extends FunctionModel {

    private static final String TAG = "CommandModel";

    /**
     * Delay in milliseconds before an ADC result is replaced by the tune label again; 3000 gives
     * three seconds.
     */
    private static final int MilliDelay = 3000;
    /**
     * Handler codes: date and time follow the command code at 10002 and 10003, so the three stay
     * distinct.
     */
    private static final int MsgUpdateCommand = 10001;
    private static final int MsgUpdateDate = MsgUpdateCommand + 1;
    private static final int MsgUpdateTime = MsgUpdateCommand + 2;

    /**
     * Row kinds given to the constructor. getView and onItemClick each switch on them, and a kind
     * missing from a switch does nothing there, so TypeAgingMode sets no value text and TypeBoard
     * ignores clicks.
     */
    public static final int TypeShipInit = 0;
    public static final int TypeAgingMode = 1;
    public static final int TypeBoardInit = 2;
    public static final int TypeSetADC = 3;
    public static final int TypeBoard = 4;
    public static final int TypePanel = 5;
    public static final int TypeSwVersion = 6;
    public static final int TypeSwUpgradeName = 7;
    public static final int TypeMacAddress = 8;
    public static final int TypeBurnMac = 9;
    public static final int TypeWIFIMacAddress = 10;
    public static final int TypeBurnSn = 11;
    public static final int TypePWM = 12;
    public static final int TypeAndroidVer = 13;
    public static final int TypeSN = 14;
    public static final int TypeFirmwareUpdate = 15;
    public static final int TypeOpenSetting = 16;
    public static final int TypeOnlineUpdate = 17;
    public static final int TypeWriteColorTempToAllSource = 18;
    public static final int TypeHDCP14Key = 19;
    public static final int TypeHDCP22Key = 20;
    public static final int TypeWidevineKey = 21;
    public static final int TypeBurnHDCP14Key = 22;
    public static final int TypeBurnHDCP22Key = 23;
    public static final int TypeBurnWidevineKey = 24;

    /**
     * Told of ADC calibration success only. Add and remove use the list directly, so a listener
     * registered twice is called twice per success.
     */
    private List<CommandChangeListener> mCommandListenerList = new ArrayList<CommandChangeListener>();
    /**
     * The constructor always replaces this default with its type argument.
     */
    private int mType = TypeShipInit;
    /**
     * Value view of the row as last bound by getView, and null until then. The ADC click, the
     * calibration callback and the handler all write to it, so getView must have run first.
     */
    private TextView mCommandText = null;

    public CommandModel(Context context, FactoryWindow window, IFactoryApi factory, int type) {
        super(context, window, factory);
        mType = type;
    }

    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when its tag marks it as a command row; a view from
        // another row layout is replaced by a fresh, tagged inflation.
        if (convertView == null || !convertView.getTag().equals(ViewTagCommand)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.command_layout, null);
            convertView.setTag(ViewTagCommand);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(mName);
        // The old text is read before mCommandText moves to the new view, which is what lets the
        // ADC case carry a pending result over.
        CharSequence shownText = mCommandText == null ? null : mCommandText.getText();
        mCommandText = (TextView) convertView.findViewById(R.id.tv_command);
        // Information rows re-read the factory API on each bind, so a burned MAC or serial appears
        // once invalidateViews redraws the list.
        switch (mType) {
            case TypeSetADC:
                // A redraw while an ADC result shows (its revert is pending) keeps the result.
                mCommandText.setText(mHandler.hasMessages(MsgUpdateCommand) ? shownText : context.getString(R.string.item_adc_tune));
                break;
            case TypeBoard:
                mCommandText.setText(mFactory.getBoardType());
                break;
            case TypePanel:
                mCommandText.setText(mFactory.getPanelType());
                break;
            case TypeSwVersion:
                mCommandText.setText(mFactory.getSWVersion());
                break;
            case TypeSwUpgradeName:
                mCommandText.setText(mFactory.getSwUpgradeName());
                break;
            case TypeMacAddress:
                mCommandText.setText(mFactory.getEthernetMacAddress());
                break;
            case TypeWIFIMacAddress:
                mCommandText.setText(mFactory.getWifiMacAddress());
                break;
            case TypeSN:
                mCommandText.setText(mFactory.getSerialNumber());
                break;
            case TypePWM:
                mCommandText.setText(mFactory.getPWMValue());
                break;
            // The burn rows show the current value that their input dialog would replace.
            case TypeBurnMac:
                mCommandText.setText(mFactory.getEthernetMacAddress());
                break;
            case TypeBurnSn:
                mCommandText.setText(mFactory.getSerialNumber());
                break;
            case TypeAndroidVer:
                // A fixed label, not read from the running system.
                mCommandText.setText("8.0");
                break;
                // Arguments 0 and 1 match the indices the burn rows pass for HDCP 1.4 and 2.2 to
                // checkUSBDiskBinFile and setHdcpData.
                case TypeHDCP14Key:
                mCommandText.setText(mFactory.getHDCPKeyName(0));
                break;
            case TypeHDCP22Key:
                mCommandText.setText(mFactory.getHDCPKeyName(1));
                break;
            case TypeWidevineKey:
                mCommandText.setText(mFactory.getWidevinekey());
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows that only show a value, such as board, panel or version, fall to default and ignore
        // clicks.
        switch (mType) {
            case TypeShipInit:
            case TypeBoardInit:
                // Both reset kinds share one dialog; the kind chooses only its title.
                showResetCofirmDialog(mType);
                break;
            case TypeAgingMode:
                showBurnInCofirmDialog();
                break;
            case TypeSetADC:
                // The label is set before calibration so that a result left from an earlier run
                // does not stay on screen during the new one.
                mCommandText.setText(mContext.getString(R.string.item_adc_tune));
                // Registering before autoCalibration is called means the listener is already in
                // place whenever calibration starts and reports.
                HitvManager.getInstance().registerListener(TVMessage.HI_TV_EVT_ADC_ADJ_STATUS,
                        mFactoryListener);
                // A return of -1 means calibration did not start. No status callback follows, so
                // the listener is unregistered at once, and the row keeps the tune label.
                if (mFactory.autoCalibration() == -1) {
                    LogHelper.d(TAG, "autoCalibration failed,no signal");
                    HitvManager.getInstance().unregisterListener(TVMessage.HI_TV_EVT_ADC_ADJ_STATUS, mFactoryListener);
                }
                break;
            case TypeBurnMac:
                showMACInputWindow();
                break;
            case TypeBurnSn:
                showSNInputWindow();
                break;
            case TypeFirmwareUpdate:{
                // load usb upgrade file
                List<String> updateFileList = checkUSBDiskUpdateFile();
                // Zero files show a notice, and exactly one is offered for install with its path.
                // Two or more give a dialog with a null path, whose OK installs nothing.
                if (updateFileList == null || updateFileList.size() == 0) {
                    noUpdateFileConfirm();
                } else if (updateFileList.size() == 1) {
                    firmwareUpdateMenu(updateFileList.get(0), mContext.getString(R.string.dlg_firmware_update_message1));
                } else {
                    firmwareUpdateMenu(null, mContext.getString(R.string.dlg_firmware_update_message2));
                }
                break;
            }
            case TypeOpenSetting: {
                // Settings starts only when a launch intent exists for its package; without one
                // the click does nothing and the menu stays open.
                PackageManager packageManager = mContext.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.android.settings");
                if (intent != null) {
                    try {
                        // The menu closes before the start, so if startActivity throws it is
                        // already gone and only a log line remains.
                        mWindow.finishFactoryMenu();
                        mContext.startActivity(intent);
                        Log.e(TAG, "Start system setting success.");
                    } catch (Exception e) {
                        Log.e(TAG, "Start system setting error.");
                    }
                }
                break;
            }
            case TypeOnlineUpdate:
                // Here the order is reversed: the activity starts first. If no activity handles
                // the action, the exception skips closing the menu and a toast reports that OTA is
                // unsupported.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.OTA_MAIN_UI");
                    // The service is no activity, so the OTA activity needs a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    mWindow.finishFactoryMenu();
                } catch (Exception e) {
                    Toast.makeText(
                            mContext,
                            mContext.getResources().getString(R.string.ota_not_support),
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case TypeWriteColorTempToAllSource:
                // The boolean result only picks the toast text; a failure is not retried.
                if (mFactory.writeColorTempToAllSource()) {
                    Toast.makeText(mContext, mContext.getString(R.string.item_whitebalance_writesuccess),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.item_whitebalance_writefailed),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case TypeBurnHDCP14Key: {
                // Index 0, 1 or 2 names the key kind for both the USB lookup and noBinFileConfirm.
                // A null name means no file was found and shows a notice. Otherwise the file is
                // burned at once, with no confirmation, and a toast gives the outcome.
                String usb14BinName = mFactory.checkUSBDiskBinFile(0);
                if (usb14BinName == null)
                    noBinFileConfirm(0);
                else {
                    boolean bHdcp14Rst = mFactory.setHdcpData(usb14BinName, 0);
                    showTextToast(bHdcp14Rst ? "Burn HDCP14 key success!" : "Burn HDCP14 key fail!");
                }
                break;
            }
            case TypeBurnHDCP22Key: {
                String usb22BinName = mFactory.checkUSBDiskBinFile(1);
                if (usb22BinName == null)
                    noBinFileConfirm(1);
                else {
                    boolean bHdcp22Rst = mFactory.setHdcpData(usb22BinName, 1);
                    showTextToast(bHdcp22Rst ? "Burn HDCP22 key success!" : "Burn HDCP22 key fail!");
                }
                break;
            }
            case TypeBurnWidevineKey: {
                String usbWidevineBinName = mFactory.checkUSBDiskBinFile(2);
                if (usbWidevineBinName == null)
                    noBinFileConfirm(2);
                else {
                    // Widevine uses its own setter in place of setHdcpData, after the same lookup
                    // with index 2.
                    boolean bWidevineRst = mFactory.setWidevineData(usbWidevineBinName);
                    showTextToast(bWidevineRst ? "Burn widevine key success!" : "Burn widevine key fail!");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Command rows have no value to step, so direction input is ignored.
     */
    @Override
    public void changeValue(int direct, int position, View view) {

    }

    @Override
    public void init() {
      super.init();
    }

    @Override
    public void show() {

    }

    /**
     * OK calls setFactoryReset for both kinds, with the same message; cancel has no listener and
     * only closes the dialog.
     */
    private void showResetCofirmDialog(int type) {
        String title = mContext.getString(R.string.item_main_shippinginit);
        if (type == TypeBoardInit) {
            title = mContext.getString(R.string.item_main_boardinit);
        }
        Dialog dlg = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(mContext.getString(R.string.dlg_shipping_init_message))
                .setPositiveButton(mContext.getString(R.string.text_ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFactory.setFactoryReset();
                            }
                        }).setNegativeButton(mContext.getString(R.string.text_cancel), null).create();
                // The window type is set between create and show, since create makes the window
                // and show adds it with the type it has then.
                dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
                dlg.show();
    }

    /**
     * OK turns burn-in mode on and then closes the factory menu; cancel leaves both unchanged.
     */
    private void showBurnInCofirmDialog() {
        Dialog dlg = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.dlg_burnin_mode_title))
                .setMessage(mContext.getString(R.string.dlg_burnin_mode_message))
                .setPositiveButton(mContext.getString(R.string.text_ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFactory.setBurnInMode(true);
                                mWindow.finishFactoryMenu();
                            }
                        }).setNegativeButton(mContext.getString(R.string.text_cancel), null).create();
                dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
                dlg.show();
    }

    /**
     * Date for the MsgUpdateDate refresh, built from the device calendar. Calendar.MONTH counts
     * from 0, so index 2 becomes month 3, padded to 03, and day 9 is likewise padded to 09. The
     * command_date resource sets their order and separators.
     */
    private String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        String year_string = "" + year;
        int month = c.get(Calendar.MONTH) + 1;
        String month_string = "";
        int day = c.get(Calendar.DAY_OF_MONTH);
        String day_string = "";
        if (month < 10) {
            month_string = "0" + month;
        } else {
            month_string = "" + month;
        }
        if (day < 10) {
            day_string = "0" + day;
        } else {
            day_string = "" + day;
        }
        return mContext.getString(R.string.command_date, year_string, month_string, day_string);
    }

    /**
     * Time for the MsgUpdateTime refresh on a 24-hour clock: hour 7, minute 5 and second 30 become
     * 07, 05 and 30, placed by the command_time resource.
     */
    private String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String hour_string = "";
        int min = c.get(Calendar.MINUTE);
        String min_string = "";
        int second = c.get(Calendar.SECOND);
        String second_string = "";
        if (hour < 10) {
            hour_string = "0" + hour;
        } else {
            hour_string = "" + hour;
        }
        if (min < 10) {
            min_string = "0" + min;
        } else {
            min_string = "" + min;
        }
        if (second < 10) {
            second_string = "0" + second;
        } else {
            second_string = "" + second;
        }
        return mContext.getString(R.string.command_time, hour_string, min_string, second_string);
    }

    /** Callback for the ADC auto calibration status */
    private OnFactoryListener mFactoryListener = new OnFactoryListener() {

        // Status 1 is success: it shows the message, schedules the 3 s revert and notifies
        // listeners. Statuses 2 and 3 are both shown as failure and notify no one. The one status
        // ends the calibration that registered this listener, so it is unregistered.
        public void onAutoCalibrationAdjustStatus(int status) {
            HitvManager.getInstance().unregisterListener(TVMessage.HI_TV_EVT_ADC_ADJ_STATUS, this);
            String statusStr;
            switch (status) {
                case 1:
                    statusStr = mContext.getString(R.string.command_setted_adc_tune_successfully);
                    mCommandText.setText(statusStr);
                    // arg1 carries the string the handler restores. While this delayed message
                    // waits, getView's hasMessages check keeps the result through redraws.
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MsgUpdateCommand, R.string.item_adc_tune, 0, null),
                            MilliDelay);

                    // Listeners receive the raw status, which is always 1 here.
                    for (CommandChangeListener commandListener : mCommandListenerList) {
                        commandListener.onStatusChanged(status);
                    }
                    break;
                case 2:
                    statusStr = mContext.getString(R.string.command_setted_adc_tune_failed);
                    mCommandText.setText(statusStr);
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MsgUpdateCommand, R.string.item_adc_tune, 0, null),
                            MilliDelay);
                    break;
                case 3:
                    statusStr = mContext.getString(R.string.command_setted_adc_tune_failed);
                    mCommandText.setText(statusStr);
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MsgUpdateCommand, R.string.item_adc_tune, 0, null),
                            MilliDelay);
                    break;
                // Any other status changes no text and posts no revert, yet the listener is
                // already gone, so no later status of this run is seen.
                default:
                    break;
            }
        }
    };

    /**
     * Bound to the main looper, so text updates run on the UI thread whatever thread posts to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            LogHelper.d(TAG, "handleMessage :" + msg.what);
            switch (msg.what) {
                case MsgUpdateCommand:
                    // arg1 is a string resource id; every message posted in this class sets it to
                    // item_adc_tune.
                    mCommandText.setText(mContext.getResources().getString(msg.arg1));
                    break;
                case MsgUpdateDate:
                    mCommandText.setText(getCurrentDate());
                    // Date and time messages post themselves again every 500 ms, so once sent they
                    // keep refreshing the row until they are removed from the handler.
                    mHandler.sendEmptyMessageDelayed(MsgUpdateDate, 500);
                    break;
                case MsgUpdateTime:
                    mCommandText.setText(getCurrentTime());
                    mHandler.sendEmptyMessageDelayed(MsgUpdateTime, 500);
                    break;
                default:
                    break;
            }
        }
    };

    public void registerStatusChangeListener(CommandChangeListener statusListener) {
        mCommandListenerList.add(statusListener);
    }

    /**
     * Removes the first equal entry; a listener that was never added is ignored.
     */
    public void unregisterStatusChangeListener(CommandChangeListener statusListener) {
        mCommandListenerList.remove(statusListener);
    }

    /**
     * Accepts letters and digits only, capped at 24 by the filter. OK with fewer than 16
     * characters after trimming shows an error and writes nothing, so accepted serials are 16 to
     * 24 long. The dialog closes either way, so a rejected entry must be typed again.
     */
    private void showSNInputWindow() {
        final EditText editText = new EditText(mContext);
        editText.setSingleLine();
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(24) });
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.item_burn_sn);
        builder.setView(editText);
        builder.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String resultStr = editText.getText().toString().trim();
                if (resultStr.length() < 16) {
                    showTextToast("Error! Serial number less than 16 letter.");
                    return;
                }
                mFactory.setSerialNumber(resultStr);
                // Redraws the list so the serial rows read the new value back.
                mWindow.invalidateViews();
            }
        });
        builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        Dialog dlg = builder.create();
        dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
        dlg.show();
    }

    /**
     * Accepts hex digits and colons, capped at 17 by the filter. OK needs exactly 17 characters
     * with at least one colon: AA:BB:CC:DD:EE:FF passes, while 17 hex digits with no colon, or a
     * shorter entry, show an error and write nothing.
     */
    private void showMACInputWindow() {
        final EditText editText = new EditText(mContext);
        editText.setSingleLine();
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefABCDEF:"));
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(17) });
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.item_burn_mac);
        builder.setView(editText);
        builder.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String resultStr = editText.getText().toString().trim();
                if (resultStr == null || resultStr.equals("") || resultStr.length() != 17 || !resultStr.contains(":")) {
                    showTextToast("Error! Invalid MAC address.");
                    return;
                }
                mFactory.setEthernetMacAddress(resultStr);
                // Redraws the list so the MAC rows read the new address back.
                mWindow.invalidateViews();
            }
        });
        builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        Dialog dlg = builder.create();
        dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
        dlg.show();
    }

    /**
     * One toast shared by all messages, created on first use.
     */
    private Toast mToast = null;

    /**
     * Later messages change the text of that toast and show it again, so no new toast is made.
     */
    private void showTextToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Volume paths come from StorageManager's getVolumePaths through reflection. Each path
     * containing /storage, apart from /storage/emulated/0, is checked for update.zip at its root,
     * e.g. /storage/ABCD-1234/update.zip. A reflection failure is logged and ends the scan,
     * returning the paths found so far, so the result is never null.
     */
    private List<String> checkUSBDiskUpdateFile() {
        List<String> updateFilePathList = new ArrayList<>();

        Log.d(TAG, "checkUSBDiskUpdateFile");

        StorageManager sm = (StorageManager)mContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            String paths[] = (String[])sm.getClass().getMethod("getVolumePaths").invoke(sm);
            Log.d(TAG, "checkUSBDiskUpdateFile paths:" + paths.length);
            for (int i = 0; i < paths.length; i++) {
                String s = (String)sm.getClass().getMethod("getVolumeState", String.class).invoke(sm, paths[i]);
                if (paths[i].contains("/storage") && !paths[i].contains("/storage/emulated/0")) {
                    String updateFilePath = paths[i] + "/update.zip";
                    Log.d(TAG, updateFilePath);
                    File updateFile = new File(updateFilePath);
                    if (updateFile.exists()) {
                        Log.d(TAG, "Get update file[" + updateFilePath + "]");
                        updateFilePathList.add(updateFilePath);
                    }
                }
            }
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }

        return updateFilePathList;
    }

    /**
     * Notice with an OK button only; dismissing it does nothing else.
     */
    private void noUpdateFileConfirm() {
        Dialog dlg = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.dlg_firmware_update_title))
                .setMessage(mContext.getString(R.string.dlg_firmware_update_confirm))
                .setPositiveButton(mContext.getString(R.string.text_ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // nothing
                            }
                        }).create();
            dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dlg.show();
    }

    /**
     * 0, 1 and 2 pick the HDCP 1.4, HDCP 2.2 and Widevine texts; any other value leaves title and
     * message unset.
     */
    private void noBinFileConfirm(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        switch (type) {
            case 0: // hdcp14
                builder.setTitle(mContext.getString(R.string.dlg_burn_hdcp14_title));
                builder.setMessage(mContext.getString(R.string.dlg_burn_hdcp14_confirm));
                break;
            case 1: // hdcp22
                builder.setTitle(mContext.getString(R.string.dlg_burn_hdcp22_title));
                builder.setMessage(mContext.getString(R.string.dlg_burn_hdcp22_confirm));
                break;
            case 2:
                builder.setTitle(mContext.getString(R.string.dlg_burn_widevine_title));
                builder.setMessage(mContext.getString(R.string.dlg_burn_widevine_confirm));
                break;
            default:
                break;
        }

        builder.setPositiveButton(mContext.getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing
                    }
                });
        Dialog dlg = builder.create();
        dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dlg.show();
    }

    /**
     * OK passes updateFilePath to setFirmwareUpdate; when it is null, as for several found files,
     * OK only closes the dialog.
     */
    private void firmwareUpdateMenu(final String updateFilePath, String msg) {
        Dialog dlg = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.dlg_firmware_update_title))
                .setMessage(msg)
                .setPositiveButton(mContext.getString(R.string.text_ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (updateFilePath != null) {
                                    mFactory.setFirmwareUpdate(updateFilePath);
                                }
                            }
                        }).setNegativeButton(mContext.getString(R.string.text_cancel), null).create();
        dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dlg.show();
    }
}
