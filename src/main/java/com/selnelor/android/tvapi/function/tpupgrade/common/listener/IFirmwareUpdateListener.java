/*
 * Receives upgrade results; IFirmwareConvertListener passes updateStarted a total, updateProgress
 * the raw data value, and updateFailed the failure type as text.
 */
package com.selnelor.android.tvapi.function.tpupgrade.common.listener;

public interface IFirmwareUpdateListener {
	
	public void updateStarted(int max);
	
	public void updateProgress(String progressMessage, int progress);
	
	public void updateCompletedSuccessfully();
	
    public void touchDeviceAppModeDetected();
	
	public void updateFailed(final String message);

}
