/*
 * Walks the sound, general, debug and EMC pages through the host and checks each change where it
 * lands: the board fake reached through HitvManager, the recorded board commands, or Android
 * settings. Several tests call the command recorder before the key under test, then read it again
 * to check which writes happen and in what order.
 */
package com.talrarex.factory.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import com.selnelor.android.tvapi.HitvManager;
import com.talrarex.factory.menu.app.TvMenuWindowManagerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sound, general, debug and EMC pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest
{
    private Host host;

    @Before
    public void setUp() throws Exception
    {
        host = new Host();
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
    }

    @Test
    public void equalizerBandSwitchesToUserModeKeepingTheOtherBands()
    {
        host.open("Sound Setting");
        // Sound Setting has exactly these three rows, in this order.
        assertEquals(Arrays.asList("Source", "Equalizer", "Non-linear Volume"), host.rowNames());
        host.open("Equalizer");
        host.press("Sound Mode", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("Music", host.value("Sound Mode"));
        host.select("500 Hz");
        host.boardCommands();
        // Editing a band while a preset such as Music is active must first move the board to user
        // mode.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);

        assertEquals("User", host.value("Sound Mode"));
        assertEquals("51", host.value("500 Hz"));
        // The switch to user mode, the write-back of the five bands, then the changed band.
        List<String> sets = new ArrayList<>();
        // Only writes matter here; reads sent while the page redraws are filtered out.
        for (String command : host.boardCommands())
        {
            if (command.startsWith("set "))
            {
                sets.add(command);
            }
        }
        // The board gets sound mode 5 while the row shows User; bands 3 to 7 are written back at
        // 50 before band 4, the 500 Hz row, gets 51.
        assertEquals(Arrays.asList("set CMD_AUDIO_SETSOUNDMODE 5", "set CMD_AUDIO_SETEFFECTPARAMETER 3 50",
                "set CMD_AUDIO_SETEFFECTPARAMETER 4 50", "set CMD_AUDIO_SETEFFECTPARAMETER 5 50",
                "set CMD_AUDIO_SETEFFECTPARAMETER 6 50", "set CMD_AUDIO_SETEFFECTPARAMETER 7 50",
                "set CMD_AUDIO_SETEFFECTPARAMETER 4 51"), sets);
    }

    @Test
    public void nonLinearVolumeStepsOnScreenOnly()
    {
        host.open("Sound Setting");
        host.open("Non-linear Volume");
        host.boardCommands();
        // Two steps right show 2 on screen.
        host.press("Vol_Osd_30", KeyEvent.KEYCODE_DPAD_RIGHT, 2);
        assertEquals("2", host.value("Vol_Osd_30"));
        // Reads only: no set, and no invoke of a command that is not a query.
        for (String command : host.boardCommands())
        {
            // A set, or an invoke of a command that is not a query, would mean the table reached
            // the board.
            assertTrue(command, command.startsWith("get ") || command.matches("invoke CMD_\\w*_(GET|IS)\\w* .*"));
        }
    }

    @Test
    public void backlightSetsBoardAndScreenBrightness()
    {
        host.open("General Setting");
        // Two steps left show 98, which also goes to the board.
        host.press("Backlight", KeyEvent.KEYCODE_DPAD_LEFT, 2);
        assertEquals("98", host.value("Backlight"));
        assertEquals(98, HitvManager.getInstance().getPicture().getBacklight());
        // Screen brightness is scaled to 0 to 255 by integer division: 98 * 255 / 100 = 249.
        assertEquals(98 * 255 / 100, Settings.System.getInt(host.app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        // Three steps right stop at 100, the top of the range.
        host.press("Backlight", KeyEvent.KEYCODE_DPAD_RIGHT, 3);
        assertEquals("100", host.value("Backlight"));

        host.press("Power On Mode", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("Last State", host.value("Power On Mode"));
        // One step left shows Black, sent to the board as test pattern 5.
        host.press("Test Pattern", KeyEvent.KEYCODE_DPAD_LEFT, 1);
        assertEquals("Black", host.value("Test Pattern"));
        assertTrue(host.boardCommands().toString().contains("CMD_FACTORY_SETTESTPATTERN 5"));
    }

    @Test
    public void openSettingsClosesTheMenu()
    {
        host.open("General Setting");
        host.open("Open Settings");
        // Opening Settings starts the Settings app and hides the menu.
        Intent started = Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals("com.android.settings", started.getComponent().getPackageName());
        assertFalse(host.showing());
    }

    @Test
    public void debugSwitchesReachBoardAndSettings()
    {
        host.open("Debug");
        assertEquals("255", host.value("PWM"));
        // One step turns UART off, sent to the board as 0.
        host.press("UART", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("Off", host.value("UART"));
        assertTrue(host.boardCommands().toString().contains("CMD_FACTORY_SETUART 0"));
        host.press("ADB", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("On", host.value("ADB"));
        // ADB is stored in the global setting, not on the board.
        assertEquals(1, Settings.Global.getInt(host.app.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
    }

    @Test
    public void emcSwitchesAndPanelInterfaceReachTheBoard()
    {
        host.open("EMC");
        // DDR spread is read back from the board fake to show the switch reached it.
        host.press("DDR Spread", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("On", host.value("DDR Spread"));
        assertTrue(HitvManager.getInstance().getFactory().isDdrSpreadEnable());

        host.open("PanelIntfAttrModel");
        // One step right gives a spread ratio of 21, both on screen and on the board.
        host.press("Spread Ratio", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("21", host.value("Spread Ratio"));
        assertEquals(21, HitvManager.getInstance().getFactory().getPanelSpreadRatio());
    }
}
