/*
 * Checks the factory menu service end to end through a Host. Commands open and close the menu,
 * D-pad keys move between rows and enter them, and BACK climbs the page stack. The confirm dialogs
 * on Shipping Init, Board Init and Aging Mode either fire or skip their board commands, system
 * manager calls and broadcasts. Each test gets a new Host, and tests that check side effects first
 * call the recorders so the checks concern the action under test.
 */
package com.talrarex.factory.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.talrarex.factory.menu.app.TvMenuWindowManagerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The service command, navigation, shipping/board init and aging mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
    private Host host;

    @Before
    public void setUp() throws Exception
    {
        // A new Host per test keeps menu state, recorded commands and broadcasts from leaking
        // between tests.
        host = new Host();
    }

    @Test
    public void menuCommandTogglesAndKeysNavigate()
    {
        // Starting the service alone must not show the menu.
        host.command(TvMenuWindowManagerService.COMMAND_START_SERVICE);
        assertFalse(host.showing());

        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
        assertTrue(host.showing());
        assertEquals("Factory Menu", host.title());
        assertEquals(Arrays.asList("Shipping Init", "Aging Mode", "ADC Adjust", "Picture Setting", "Sound Setting",
                "General Setting", "Debug", "EMC", "System Info", "System Upgrade", "Board Init"), host.rowNames());

        // From row 0 the moves go to 1, 2, 3, back to 2, then to 3, so ENTER opens the fourth row,
        // Picture Setting.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_DPAD_UP);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.key(KeyEvent.KEYCODE_ENTER);
        assertEquals("Picture Setting", host.title());
        assertEquals("Source", host.rowNames().get(0));

        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("Factory Menu", host.title());
        host.open("Picture Setting");
        // Two BACKs before the menu redraws: the second finds the root and goes no higher.
        host.window().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("Factory Menu", host.title());
        // At the root, BACK hides the menu instead of going up.
        host.key(KeyEvent.KEYCODE_BACK);
        assertFalse(host.showing());

        // The menu command toggles: a second one hides the menu it has just shown.
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
        assertTrue(host.showing());
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
        assertFalse(host.showing());
    }

    @Test
    public void shippingInitOkResetsAndWipes() throws Exception
    {
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
        host.boardCommands();
        // The root opens on its first row, so ENTER here opens the Shipping Init confirmation.
        host.key(KeyEvent.KEYCODE_ENTER);
        // Reads the dialog title from the rendered screen: the text after "dialog: " up to the end
        // of that line.
        assertEquals("Shipping Init", host.screen().split("dialog: ")[1].split("\n")[0]);
        host.button(DialogInterface.BUTTON_POSITIVE);

        // The wipe is requested from a background thread.
        assertTrue(host.until(() -> actions(org.robolectric.Shadows.shadowOf(host.app).getBroadcastIntents())
                .contains(Intent.ACTION_MASTER_CLEAR_NOTIFICATION)));
        // These checks run only after the wipe broadcast is seen, so they come after the
        // background work that sends it.
        assertTrue(host.boardCommands().toString().contains("CMD_SYSTEM_RESTOREDEFAULT"));
        assertTrue(host.systemManagerCalls().toString().contains("reset"));
    }

    @Test
    public void boardInitCancelDoesNothing() throws Exception
    {
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
        host.open("Board Init");
        // The returned lists are not used, so the empty checks below cover only what follows the
        // Cancel press.
        host.boardCommands();
        host.broadcasts();
        host.button(DialogInterface.BUTTON_NEGATIVE);
        // The pause gives any work started by the button time to show up before the empty checks.
        host.wait(100);

        assertNull(host.dialog());
        assertTrue(host.boardCommands().isEmpty());
        assertTrue(host.systemManagerCalls().isEmpty());
        assertTrue(host.broadcasts().isEmpty());
    }

    @Test
    public void agingModeOkStartsAgingAndCloses()
    {
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
        host.open("Aging Mode");
        host.boardCommands();
        // Confirming Aging Mode should set aging mode 1 on the board, broadcast the start, launch
        // the aging activity and hide the menu.
        host.button(DialogInterface.BUTTON_POSITIVE);

        assertTrue(host.boardCommands().toString().contains("CMD_FACTORY_SETAGINGMODE 1"));
        assertTrue(actions(host.broadcasts()).contains("com.talrarex.start.agingmode"));
        // getNextStartedActivity returns the earliest activity start not yet taken, here the one
        // made by the OK press.
        Intent started = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals("com.talrarex.middleware.action.agingmode", started.getAction());
        assertFalse(host.showing());
    }

    /**
     * Joins the actions with a space after each, so callers match them by substring; a null action
     * appears as "null".
     */
    private static String actions(List<Intent> intents)
    {
        StringBuilder out = new StringBuilder();
        for (Intent intent : intents)
        {
            out.append(intent.getAction()).append(' ');
        }
        return out.toString();
    }
}
