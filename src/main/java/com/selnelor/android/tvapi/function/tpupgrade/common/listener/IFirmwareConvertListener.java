/*
 * Turns the numeric events of UsbTouchPanelUpgrade.UiUpgradeLinstener into calls on an
 * IFirmwareUpdateListener. onChangeUi switches on a message type from Constant: start, progress,
 * finish and app-mode events become the matching callbacks, the three failure types become
 * updateFailed, and boot and reboot are only logged. The data argument is passed through unchanged
 * to updateStarted and updateProgress.
 */
package com.selnelor.android.tvapi.function.tpupgrade.common.listener;

import android.util.Log;

import com.selnelor.android.tvapi.function.tpupgrade.common.constant.Constant;
import com.selnelor.android.tvapi.function.tpupgrade.serialport.UsbTouchPanelUpgrade;

public class IFirmwareConvertListener implements UsbTouchPanelUpgrade.UiUpgradeLinstener {

	private static final String TAG = "IFirmwareConvert";
	private IFirmwareUpdateListener firmwareUpdateListener;

	/**
	 * A null listener is accepted; onChangeUi then returns at once and every event is dropped.
	 */
	public IFirmwareConvertListener(IFirmwareUpdateListener firmwareUpdateListener) {
		this.firmwareUpdateListener = firmwareUpdateListener;
	}

	@Override
	public void onChangeUi(int msgType, int data) {
		if(firmwareUpdateListener == null){
			return;
		}

		// Types with no case, such as MSG_TYPE_SHOW_VERSION, fall out of the switch with no log
		// and no callback.
		switch (msgType) {
		case Constant.MSG_TYPE_FILE_NOT_FOUND:
			Log.d(TAG, "msg: MSG_TYPE_FILE_NOT_FOUND");
			// Failures pass the message type itself as text, so this case reports "0", a missing
			// panel "7" and a failed upgrade "8".
			firmwareUpdateListener.updateFailed(String.valueOf(msgType));
			break;
		case Constant.MSG_TYPE_UPGRADE_BOOT:
			Log.d(TAG, "msg: MSG_TYPE_UPGRADE_BOOT");
			break;
		case Constant.MSG_TYPE_UPGRADE_START:
			Log.d(TAG, "msg: MSG_TYPE_UPGRADE_START"+" totalBytesToSend: " + data);
			firmwareUpdateListener.updateStarted(data);
			break;
		case Constant.MSG_TYPE_UPGRADE_RUNNING:
			// The progress text is always "3"; data goes through unchanged and is the value the
			// log below labels byteLeftToSend.
			firmwareUpdateListener.updateProgress(String.valueOf(msgType), data);
			Log.d(TAG, "msg: debugMessage:" + msgType + " byteLeftToSend:" + data);
			break;
		case Constant.MSG_TYPE_UPGRADE_FINISH:
			Log.d(TAG, "msg: MSG_TYPE_UPGRADE_FINISH");
			firmwareUpdateListener.updateCompletedSuccessfully();
			break;
		case Constant.MSG_TYPE_REBOOT:
			Log.d(TAG, "msg: MSG_TYPE_REBOOT");
			break;
		case Constant.MSG_TYPE_TP_NOT_FOUND:
			firmwareUpdateListener.updateFailed(String.valueOf(msgType));
			Log.d(TAG, "msg: MSG_TYPE_TP_NOT_FOUND");
			break;
		case Constant.MSG_TYPE_UPGRADE_FAILED:
			Log.d(TAG, "msg: MSG_TYPE_UPGRADE_FAILED");
			firmwareUpdateListener.updateFailed(String.valueOf(msgType));
			break;
		case Constant.MSG_TYPE_TP_REBOOT_TO_APP_MODE:
			Log.d(TAG, "msg: MSG_TYPE_TP_REBOOT_TO_APP_MODE");
			firmwareUpdateListener.touchDeviceAppModeDetected();
			break;
		}
	}
}
