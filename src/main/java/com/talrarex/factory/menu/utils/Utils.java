/*
 * Constant tables shared by the rows. ChoiceModel takes one name array per type and, for the ADC
 * row, the id array beside it, and it names source ids through SourceNames. Moving an entry
 * changes which board value a name stands for.
 */
package com.talrarex.factory.menu.utils;

/**
 * Display names of the values that the menu rows show. An array is indexed by the board's value,
 * except where a row maps the value first (DisplayModel's colour system).
 */
public class Utils
{
    public static final String[] DisplayVideoDefinition = {"SD", "HD", "FHD", "4K"};
    public static final String[] DisplayColorSystem = {"PAL", "NTSC", "SECAM"};
    public static final String[] ItemsPanelIntfAttr = {"Spread Enable", "Spread Ratio", "Spread Freq",
            "Drive Current", "Com Voltage", "Emphasis"};

    /** Indexed by source id. */
    public static final String[] SourceNames = {"ATV", "DTV", "DTMB", "AV1", "AV2", "AV3", "VGA",
            "YPbPr1", "YPbPr2", "HDMI1", "HDMI2", "HDMI3", "HDMI4", "Media"};
    /** The sources that ADC calibration applies to, and their names. */
    public static final int[] ADCSourceIds = {6, 7};
    public static final String[] ADCSourceNames = {"VGA", "YPbPr"};
    public static final String[] PictureCurve = {"Brightness", "Contrast", "Saturation", "Hue", "Sharpness"};
    public static final String[] PictureMode = {"Standard", "Dynamic", "Soft", "User"};
    /** Index 5 is the user mode that an equalizer change switches to. */
    public static final String[] SoundMode = {"Standard", "Music", "Movie", "Sports", "News", "User"};
    /** 0 normal, 1 cool, 2 warm, as HisiApi writes them to cusdb.ini. */
    public static final String[] ColorTemp = {"Normal", "Cool", "Warm"};
    public static final String[] PowerOnMode = {"Standby", "Power On", "Last State"};
    public static final String[] TestPattern = {"Off", "White", "Red", "Green", "Blue", "Black"};
    public static final String[] FlipMirror = {"Normal", "Mirror", "Flip", "Flip and Mirror"};
    /**
     * The default choice list for every on/off row: index 0 is off and index 1 is on.
     */
    public static final String[] Switch = {"Off", "On"};
    /**
     * Emphasis levels 0 to 3, so each name equals its own index.
     */
    public static final String[] VBOEmphasis = {"0", "1", "2", "3"};
}
