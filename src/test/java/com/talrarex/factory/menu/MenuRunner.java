/*
 * Drives the menu service by hand under Robolectric, with a Host standing in for the device. Each
 * step from the "steps" property becomes a command, key, dialog button, text entry, storage mount,
 * pause or board calibration status, and after every step the step name and the host's rendered
 * screen are printed. Steps run in the given order on one Host, so each step sees the state the
 * earlier ones left.
 */
package com.talrarex.factory.menu;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.selnelor.android.tvapi.HitvManager;
import com.talrarex.factory.menu.app.TvMenuWindowManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command: runs the real service under Robolectric and plays the host's part with the
 * steps given in the system property "steps" (space separated), printing what a person would see
 * after each step. Steps: MENU, START, UP, DOWN, LEFT, RIGHT, ENTER, BACK, OK, CANCEL, TEXT=abc,
 * USB=/path/with/storage/in/it, WAIT=ms, ADC=status (what the board's next calibration reports).
 * Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRunner
{
    @Test
    public void run() throws Exception
    {
        Host host = new Host();
        // The returned list is not used; only the call matters, before the first step runs.
        host.boardCommands();
        // An unset or blank property yields a single empty string, which the check below skips, so
        // the run then prints nothing.
        for (String step : System.getProperty("steps", "").trim().split("\\s+"))
        {
            if (step.isEmpty())
            {
                continue;
            }
            // The argument is everything after the first '=', so "TEXT=a=b" passes "a=b", and a
            // step without '=' gets "".
            String arg = step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
            switch (step.contains("=") ? step.substring(0, step.indexOf('=')) : step)
            {
                case "MENU": host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU); break;
                case "START": host.command(TvMenuWindowManagerService.COMMAND_START_SERVICE); break;
                case "UP": host.key(KeyEvent.KEYCODE_DPAD_UP); break;
                case "DOWN": host.key(KeyEvent.KEYCODE_DPAD_DOWN); break;
                case "LEFT": host.key(KeyEvent.KEYCODE_DPAD_LEFT); break;
                case "RIGHT": host.key(KeyEvent.KEYCODE_DPAD_RIGHT); break;
                case "ENTER": host.key(KeyEvent.KEYCODE_ENTER); break;
                case "BACK": host.key(KeyEvent.KEYCODE_BACK); break;
                case "OK": host.button(DialogInterface.BUTTON_POSITIVE); break;
                case "CANCEL": host.button(DialogInterface.BUTTON_NEGATIVE); break;
                case "TEXT": host.text(arg); break;
                case "USB": host.mount(new File(arg)); break;
                // A WAIT or ADC argument that is not a number throws NumberFormatException and
                // ends the run.
                case "WAIT": host.wait(Integer.parseInt(arg)); break;
                // Goes straight to the board singleton rather than through the host, so it only
                // changes what a later calibration reports; the screen printed after it is
                // unchanged.
                case "ADC": HitvManager.getInstance().setAutoCalibrationStatus(Integer.parseInt(arg)); break;
                // Step names are matched as exact upper-case text, so a misspelt or lower-case
                // step stops the run here.
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println("== " + step);
            System.out.print(host.screen());
        }
    }
}
