/*
 * Drives the factory menu under Robolectric through Host to check the System Info rows, with their
 * MAC, serial, HDCP and Widevine burns, and the System Upgrade rows. Each test opens pages by row
 * title, types into dialogs, presses buttons or keys, and then checks the toast, the dialog
 * message, a row's value or the recorded system manager calls. USB disks are real folders under
 * /storage that a test fills and hands to host.mount. setUp opens the factory menu before every
 * test, and tearDown removes the disks so that a key or update.zip left by one test cannot change
 * another's result.
 */
package com.talrarex.factory.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.talrarex.factory.menu.app.TvMenuWindowManagerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

/**
 * System info with its burn commands, and system upgrade. USB disks are folders
 * under /storage, as the code expects, made here and removed after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemPagesTest
{
    /**
     * Fixed folder names rather than a temporary folder: the firmware test expects the upgrade
     * call to carry this folder's name under /mnt/media_rw.
     */
    private final File usb = new File("/storage/factory_test_usb0");
    private final File usb2 = new File("/storage/factory_test_usb1");
    private Host host;

    @Before
    public void setUp() throws Exception
    {
        host = new Host();
        // Every test starts from the top page of the factory menu, and host.open goes down from
        // there by row title.
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
    }

    @After
    public void tearDown() throws Exception
    {
        // Both disks are removed even when a test failed midway, because the "no file found"
        // checks at the start of other tests need empty storage.
        delete(usb);
        delete(usb2);
        // /storage too, where the test made it (one in use is not empty and stays).
        usb.getParentFile().delete();
    }

    /**
     * Removes depth-first, children before their folder, because File.delete does nothing to a
     * folder that is not empty. listFiles gives null for a plain file or a missing path, so both
     * go straight to the final delete, whose result is ignored.
     */
    private static void delete(File file)
    {
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Creates any missing parent folders, then writes size zero bytes, since only the name and
     * size matter to the checks. Returns the file so that a test can later check whether the burn
     * removed it.
     */
    private static File write(File file, int size) throws Exception
    {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * The message of the dialog the host is showing, read through its Robolectric shadow.
     */
    private String dialogMessage()
    {
        return Shadows.shadowOf(host.dialog()).getMessage().toString();
    }

    /**
     * Opens the burn row, types text into its input dialog and confirms with the positive button;
     * the test reads the outcome afterwards from the toast or from the row's value.
     */
    private void burn(String row, String text)
    {
        host.open(row);
        host.text(text);
        host.button(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void burnMacAndSerialCheckTheirInput()
    {
        host.open("System Info");
        host.select("PanelSoftVersion");
        assertEquals("PANEL_BIN_V1.02", host.value("PanelSoftVersion"));
        // Five octets instead of six, so the burn is refused with a toast.
        burn("Burn MAC", "00:11:22:33:44");
        assertEquals("Error! Invalid MAC address.", host.toast());
        burn("Burn MAC", "AA:BB:CC:DD:EE:FF");
        assertEquals("AA:BB:CC:DD:EE:FF", host.value("MAC Address"));

        // Fifteen characters, one short of the sixteen a serial needs, so it is refused; the next
        // burn adds one character and passes.
        burn("Burn Serial Number", "SN123456789ABCD");
        assertEquals("Error! Serial number less than 16 letter.", host.toast());
        burn("Burn Serial Number", "SN123456789ABCDE");
        assertEquals("SN123456789ABCDE", host.value("Serial Number"));
    }

    @Test
    public void burnHdcpKeyFromUsbChecksTheFileSize() throws Exception
    {
        host.open("System Info");
        host.open("Burn HDCP 1.4 Key");
        // No disk is mounted yet, so the search finds nothing and shows a message dialog, which
        // the positive button closes.
        assertEquals("No HDCP 1.4 key file found on the USB disk.", dialogMessage());
        host.button(DialogInterface.BUTTON_POSITIVE);

        // 300 bytes rather than the 320 of the key accepted later, so the burn fails and the file
        // stays on the disk.
        File wrongSize = write(new File(usb, "HDCP14/short.bin"), 300);
        host.mount(usb);
        host.open("Burn HDCP 1.4 Key");
        assertEquals("Burn HDCP14 key fail!", host.toast());
        assertTrue(wrongSize.exists());

        wrongSize.delete();
        File key = write(new File(usb, "HDCP14/tv0001.bin"), 320);
        // ENTER burns again from the same row, which now finds the 320-byte file. A successful
        // burn removes the file, and System Info then shows the file's name as the HDCP 1.4 key.
        host.key(android.view.KeyEvent.KEYCODE_ENTER);
        assertEquals("Burn HDCP14 key success!", host.toast());
        assertFalse(key.exists());
        // BACK goes up one page so that System Info can be opened again and its row read.
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        host.open("System Info");
        assertEquals("tv0001.bin", host.value("HDCP 1.4 Key"));
    }

    @Test
    public void burnWidevineKeyReachesTheSystemManager() throws Exception
    {
        // A .bin that is no keybox is no key file.
        write(new File(usb, "widevine/wv.bin"), 16);
        write(new File(usb, "widevine/key.bin"), 16);
        host.mount(usb);
        host.open("System Info");
        host.open("Burn Widevine Key");
        assertEquals("No Widevine key file found on the USB disk.", dialogMessage());
        host.button(DialogInterface.BUTTON_POSITIVE);

        // A name ending in _enc.bin is taken as a keybox. The row later shows 1234567, the part
        // between the last hyphen and _enc.
        File keybox = write(new File(usb, "widevine/SMART-IQ811-1234567_enc.bin"), 128);
        // Read and thrown away so that the later check sees only the calls made by this burn.
        host.systemManagerCalls();
        host.open("Burn Widevine Key");

        assertEquals("Burn widevine key success!", host.toast());
        assertTrue(host.systemManagerCalls().toString().contains("widevineIsEnable"));
        assertFalse(keybox.exists());
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        host.open("System Info");
        assertEquals("1234567", host.value("Widevine Key"));
    }

    @Test
    public void firmwareUpdateFromUsbDependsOnHowManyFilesThereAre() throws Exception
    {
        host.open("System Upgrade");
        host.open("Firmware Update");
        assertEquals("No update.zip found on the USB disk.", dialogMessage());
        host.button(DialogInterface.BUTTON_POSITIVE);

        // With exactly one update.zip on the mounted disks, the row asks for confirmation. The
        // positive button then starts the upgrade with the disk's /mnt/media_rw path, not its
        // /storage path.
        write(new File(usb, "update.zip"), 10);
        host.mount(usb);
        host.systemManagerCalls();
        host.open("Firmware Update");
        assertEquals("Update the firmware from update.zip?", dialogMessage());
        host.button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.systemManagerCalls().toString().contains("upgrade(/mnt/media_rw/factory_test_usb0)"));

        // A second disk with its own update.zip makes the choice ambiguous: an error dialog
        // appears instead of a confirmation, and no system manager call follows once it is closed.
        write(new File(usb2, "update.zip"), 10);
        host.mount(usb2);
        host.open("Firmware Update");
        assertEquals("More than one update.zip found. Keep only one on the USB disks.", dialogMessage());
        host.button(DialogInterface.BUTTON_POSITIVE);
        assertNull(host.dialog());
        assertTrue(host.systemManagerCalls().isEmpty());
    }

    @Test
    public void onlineUpdateStartsTheOtaActivityWhereThereIsOne()
    {
        host.open("System Upgrade");
        host.open("Online Update");
        // With no activity for the OTA action, a toast is shown and the menu stays up.
        assertEquals("Online update is not supported", host.toast());
        assertTrue(host.showing());

        // Once an activity answers android.intent.action.OTA_MAIN_UI, the row starts it and the
        // menu is no longer shown.
        host.installActivity("com.example.ota", "OtaActivity", "android.intent.action.OTA_MAIN_UI", null);
        host.open("Online Update");
        Intent started = Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals("android.intent.action.OTA_MAIN_UI", started.getAction());
        assertFalse(host.showing());
    }
}
