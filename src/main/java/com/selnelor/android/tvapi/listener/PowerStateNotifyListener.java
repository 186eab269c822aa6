/*
 * Callbacks for power events: presence, a long power-button press, and current and next PowerState
 * values.
 */
package com.selnelor.android.tvapi.listener;

import com.selnelor.android.tvapi.constant.PowerState;

public interface PowerStateNotifyListener {
	void onPresenceDetected();
	void onPowerButtonPressed4Seconds();
	void onPowerStateChange(PowerState newState);
	void onNextPowerState(PowerState state, int timeout);
}
