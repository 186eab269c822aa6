/*
 * Checks that mounting a USB disk makes the receiver send the board each customisation file it
 * finds in the fixed folders under lango_customer, with one progress toast per kind and a final
 * "Update complete" toast. A disk without those folders must leave the board untouched and show no
 * toast. Disks are folders inside a JUnit temporary folder, so they go away after each test. setUp
 * reads the board command log once and ignores it, so that later reads cover only the commands the
 * test causes.
 */
package com.talrarex.factory.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Boot logo, animation and video customisation from a mounted USB disk.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbReceiverTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;

    @Before
    public void setUp() throws Exception
    {
        host = new Host();
        host.boardCommands();
    }

    @Test
    public void diskWithLogoAndVideoUpdatesBoth() throws Exception
    {
        // Named like a storage mount. The board commands expected below quote each file by its
        // full path under this folder.
        File disk = folder.newFolder("storage", "usb0");
        for (String path : new String[] {"lango_customer/boot_logo/bootlogo.jpg", "lango_customer/boot_video/bootvideo.mp4"})
        {
            File file = new File(disk, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1, 2, 3});
        }
        host.mount(disk);
        // The files are handed on from the receiver's own threads.
        assertTrue(host.until(() -> "Update complete".equals(host.toast())));

        String commands = host.boardCommands().toString();
        assertTrue(commands.contains("CMD_ID_EX_CUS_SET_BOOT_LOGO \"" + disk + "/lango_customer/boot_logo/bootlogo.jpg\""));
        assertTrue(commands.contains("CMD_ID_EX_CUS_SET_BOOT_VIDEO \"" + disk + "/lango_customer/boot_video/bootvideo.mp4\""));
        // Only the logo and video folders were filled, so there must be no animation command and
        // no animation toast: each kind is sent only when its own folder holds a file.
        assertFalse(commands.contains("BOOT_ANIMATION"));
        assertTrue(ShadowToast.showedToast("Updating boot logo..."));
        assertTrue(ShadowToast.showedToast("Updating boot video..."));
        assertFalse(ShadowToast.showedToast("Updating boot animation..."));
        assertEquals("Update complete", host.toast());
    }

    @Test
    public void diskWithoutCustomisationChangesNothing() throws Exception
    {
        // A disk with no customisation folders: neither a board command nor any toast may follow.
        host.mount(folder.newFolder("storage", "usb1"));
        assertTrue(host.boardCommands().isEmpty());
        assertNull(host.toast());
    }
}
