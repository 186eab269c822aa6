/*
 * Exercises the picture pages against the board fake reached through HitvManager. Values are set
 * on the board, the page is opened through the host, keys change a row, and both the shown text
 * and the board's stored value are checked. ADC numbers show in lowercase hex, with a minus sign
 * for negatives, and stop at the board's bounds without writing. Edits write back whole records
 * with only the edited field changed. White balance can also rewrite a customer ini file on disk,
 * which the test creates and tearDown removes.
 */
package com.talrarex.factory.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.talrarex.factory.menu.app.TvMenuWindowManagerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * ADC adjust, picture setting, picture mode, white balance and overscan, with the
 * bounds, hex display and read-modify-write rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturePagesTest
{
    /**
     * An absolute path, so the test writes outside any temporary folder and must clean up after
     * itself.
     */
    private static final File CUSDB = new File("/atv/ini/cusdb.ini");
    private Host host;

    @Before
    public void setUp() throws Exception
    {
        host = new Host();
        // Every test starts on the root menu.
        host.command(TvMenuWindowManagerService.COMMAND_FACTORY_MENU);
    }

    @After
    public void tearDown() throws Exception
    {
        // Runs after every test, including those that never wrote the file, hence deleteIfExists.
        Files.deleteIfExists(CUSDB.toPath());
        // The folders too, where the test made them (a folder in use is not empty and stays).
        CUSDB.getParentFile().delete();
        CUSDB.getParentFile().getParentFile().delete();
    }

    @Test
    public void adcTuneShowsResultAndReReadsValues()
    {
        // The board plays HDMI1, which is no ADC source: the row names it, and LEFT selects YPbPr.
        host.open("ADC Adjust");
        // The source row shows the playing source even though it cannot be chosen on this page.
        assertEquals("HDMI1", host.value("ADC Source"));
        host.press("ADC Source", KeyEvent.KEYCODE_DPAD_LEFT, 1);
        assertEquals("YPbPr", host.value("ADC Source"));
        // Choosing a source also switches the board to it, sent as source 7.
        assertTrue(host.boardCommands().contains("set CMD_SOURCE_SELECTSOURCE 7 0"));
        // Gain values show as lowercase hex with a 0x prefix.
        assertEquals("0x1f0", host.value("R Gain"));

        // The board's calibration changes the values; success shows for 3 s, then the label.
        ADCCalibrationInfo calibrated = HitvManager.getInstance().getFactory().getADCGainOffset(7);
        // The gain is changed on the board before tuning, so the page can only show 0x222 if it
        // reads the values again after the tune.
        calibrated.setrGain(0x222);
        HitvManager.getInstance().getFactory().setADCGainOffset(7, calibrated);
        host.open("ADC Tune");
        assertEquals("ADC tune succeeded", host.value("ADC Tune"));
        assertEquals("0x222", host.value("R Gain"));
        // After 3000 ms the result text gives way to the row's own label.
        host.wait(3000);
        assertEquals("ADC Tune", host.value("ADC Tune"));

        // A status of 2 makes the next ENTER report failure.
        HitvManager.getInstance().setAutoCalibrationStatus(2);
        host.key(KeyEvent.KEYCODE_ENTER);
        assertEquals("ADC tune failed", host.value("ADC Tune"));
    }

    @Test
    public void adcValuesStayInTheBoardScopeAndShowNegativesInHex()
    {
        ADCCalibrationInfo info = HitvManager.getInstance().getFactory().getADCGainOffset(6);
        // 0x3ff is the largest gain the page accepts, and -31 shows as -0x1f.
        info.setrGain(0x3ff);
        info.setgOffset(-31);
        HitvManager.getInstance().getFactory().setADCGainOffset(6, info);
        host.open("ADC Adjust");
        host.press("ADC Source", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("VGA", host.value("ADC Source"));
        assertEquals("-0x1f", host.value("G Offset"));

        host.select("R Gain");
        host.boardCommands();
        // At the top of the range RIGHT leaves the value as it is and sends no gain/offset write.
        host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("0x3ff", host.value("R Gain"));
        assertFalse(host.boardCommands().toString().contains("SETADCGAINOFFSET"));
        // One step down writes 0x3fe, and the G offset of -31 survives because the whole record is
        // read, changed in one field and written back.
        host.press("R Gain", KeyEvent.KEYCODE_DPAD_LEFT, 1);
        assertEquals("0x3fe", host.value("R Gain"));
        assertEquals(0x3fe, HitvManager.getInstance().getFactory().getADCGainOffset(6).getrGain());
        assertEquals(-31, HitvManager.getInstance().getFactory().getADCGainOffset(6).getgOffset());
    }

    @Test
    public void curvePointWritesOnlyItsFieldOfTheCurrentItem()
    {
        host.open("Picture Setting");
        // One step right picks curve 1, Contrast, whose points the rows below now edit.
        host.press("Curve Type", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("Contrast", host.value("Curve Type"));
        host.press("OSD 50", KeyEvent.KEYCODE_DPAD_RIGHT, 2);
        // Only X50 of curve 1 changes; its X75 and curve 0's X50 keep their values.
        assertEquals("130", host.value("OSD 50"));
        assertEquals(130, HitvManager.getInstance().getFactory().getNLAPoint(1).getX50());
        assertEquals(192, HitvManager.getInstance().getFactory().getNLAPoint(1).getX75());
        assertEquals(128, HitvManager.getInstance().getFactory().getNLAPoint(0).getX50());
    }

    @Test
    public void pictureModeValuesAreReadBackAfterTheyChange()
    {
        host.open("Picture Setting");
        host.open("Picture Mode");
        // Changing the mode makes the board load that mode's values, which the rows then show.
        host.press("Picture Mode", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("Dynamic", host.value("Picture Mode"));
        host.press("Brightness", KeyEvent.KEYCODE_DPAD_RIGHT, 2);
        // Leaving and reopening the page shows that brightness and mode are read from the board,
        // not from rows kept on screen.
        host.key(KeyEvent.KEYCODE_BACK);
        host.open("Picture Mode");
        assertEquals("52", host.value("Brightness"));
        assertEquals("Dynamic", host.value("Picture Mode"));
    }

    @Test
    public void whiteBalanceEditsTheSelectedColourTemperatureAndWritesAllSources() throws Exception
    {
        host.open("Picture Setting");
        host.open("White Balance");
        assertEquals("FHD", host.value("Definition"));
        // Cool is the second colour temperature, stored at index 1.
        host.press("Color Temperature", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("Cool", host.value("Color Temperature"));
        host.press("R Gain", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        // Only the Cool record takes the step; Nature at index 0 keeps 128.
        assertEquals(121, HitvManager.getInstance().getFactory().getColorTemp(1).getrGain());
        assertEquals(128, HitvManager.getInstance().getFactory().getColorTemp(0).getrGain());

        // With no ini file on disk the write fails and says so in a toast.
        host.open("Write to All Sources");
        assertEquals("Writing to all sources failed", host.toast());

        CUSDB.getParentFile().mkdirs();
        // 6 sources times 3 definitions times 3 temperatures gives 54 keys, each set to 0 and
        // ended with CRLF.
        StringBuilder ini = new StringBuilder("[databasedef]\r\n");
        for (String source : new String[] {"atv", "cvbs", "vga", "ypbpr", "hdmi", "media"})
        {
            for (String definition : new String[] {"SD", "HD", "4K"})
            {
                for (String temp : new String[] {"nature", "cool", "warm"})
                {
                    ini.append("FacColorTemp_").append(source).append('_').append(definition).append('_').append(temp).append(" = 0;\r\n");
                }
            }
        }
        Files.write(CUSDB.toPath(), ini.toString().getBytes());
        // The write row is still selected, so ENTER runs it again, now against the file.
        host.key(KeyEvent.KEYCODE_ENTER);
        assertEquals("Written to all sources", host.toast());
        String written = new String(Files.readAllBytes(CUSDB.toPath()));
        // Each key now holds six comma-separated numbers, with the edited Cool R gain of 121 first
        // and Nature keeping 128 in its first three.
        assertTrue(written.contains("FacColorTemp_hdmi_HD_cool = 121,124,136,0,0,0;"));
        assertTrue(written.contains("FacColorTemp_media_4K_nature = 128,128,128,0,0,0;"));
        // No key keeps its placeholder 0, so every source, definition and temperature was
        // rewritten.
        assertFalse(written.contains(" = 0;"));
    }

    @Test
    public void overscanShowsColourSystemOrDefinitionAndSetsTheSize()
    {
        host.open("Picture Setting");
        host.open("Overscan");
        assertEquals("FHD", host.value("Definition"));
        // One step right writes the new width, 901, to the board's overscan record.
        host.press("H Size", KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals("901", host.value("H Size"));
        assertEquals(901, HitvManager.getInstance().getFactory().getOverscan().getW());

        host.key(KeyEvent.KEYCODE_BACK);
        // Three steps left on the picture page's source row reach AV1.
        host.press("Source", KeyEvent.KEYCODE_DPAD_LEFT, 3);
        assertEquals("AV1", host.value("Source"));
        host.open("Overscan");
        // For an AV source the page shows the colour system in place of the definition shown for
        // HDMI.
        assertEquals("PAL", host.value("ColorSystem"));
    }
}
