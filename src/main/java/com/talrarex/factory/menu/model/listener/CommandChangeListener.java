/*
 * Callback for the status codes that command rows report to their observers.
 */
package com.talrarex.factory.menu.model.listener;

/**
 * Told the status a command row reports, e.g. 1 after a successful ADC calibration.
 */
public interface CommandChangeListener
{
    void onStatusChanged(int status);
}
