/*
 * Defines the integer event codes carried by the TV middleware messages and turns a code back into
 * its constant name for logging. Each code is a module base, a multiple of 0x10000, plus a small
 * offset, so the top hex digit names the module; for example, 0x60000 + 1 = 0x60001 is
 * HI_TV_EVT_VOLUME_CHANGE. On its first call, format uses reflection on this class to build a
 * reverse map from the value of every public int constant whose name starts with HI_TV_EVT_ to
 * that name. It then keeps the map in an AtomicReference for later calls.
 */
package com.selnelor.android.tvapi.listener;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TVMessage {
    

    /**
     * These module bases never appear in format's output, because they lack the HI_TV_EVT_ prefix.
     */
    public static final int HI_MW_ATV_PLAYER = 0x10000;
    public static final int HI_MW_ATV_SCAN = 0x20000;
    public static final int HI_MW_SRCDETECT = 0x40000;
    public static final int HI_MW_VOLUME = 0x60000;
    public static final int HI_MW_3DSIGNAL = 0x50000;
    public static final int HI_MW_FACTOY = 0x30000;
    public static final int HI_MW_HDMIARC = 0x70000;
    public static final int HI_MW_HDMICEC = 0x80000;

    //0X1XXXX add for player
    public static final int HI_TV_EVT_START_PLAYER = HI_MW_ATV_PLAYER + 1;
    public static final int HI_TV_EVT_SIGNAL_STATUS = HI_MW_ATV_PLAYER + 2;
    public static final int HI_TV_EVT_PLAYER_START = HI_MW_ATV_PLAYER + 3;
    public static final int HI_TV_EVT_PLAYER_STOP = HI_MW_ATV_PLAYER + 4;
    /**
     * Its value is 0x10000 + 5 = 0x10005; OnPlayerListener decodes this event's payload into a
     * TimingInfo.
     */
    public static final int HI_TV_EVT_TIMMING_CHANGED = HI_MW_ATV_PLAYER + 5;
    public static final int HI_TV_EVT_PC_ADJ_STATUS = HI_MW_ATV_PLAYER + 6;
    public static final int HI_TV_EVT_SELECT_SOURCE_COMPLETE = HI_MW_ATV_PLAYER + 7;
    public static final int HI_TV_EVT_PLAYER_LOCK_CHANGED = HI_MW_ATV_PLAYER + 8;
    public static final int HI_TV_EVT_PLAYER_WIN_CHANGED = HI_MW_ATV_PLAYER + 9;

    public static final int HI_TV_EVT_STATE = HI_MW_ATV_PLAYER + 10;

     //0X2XXXX add for atv scan
    public static final int HI_TV_EVT_SCAN_BEGIN = HI_MW_ATV_SCAN + 2;
    public static final int HI_TV_EVT_SCAN_PROGRESS = HI_MW_ATV_SCAN + 3;
    public static final int HI_TV_EVT_SCAN_LOCK = HI_MW_ATV_SCAN + 4;
    public static final int HI_TV_EVT_SCAN_FINISH = HI_MW_ATV_SCAN + 5;

    
     //0X3XXXX add for factory
    public static final int HI_TV_EVT_ADC_ADJ_STATUS = HI_MW_FACTOY + 2;
    public static final int HI_TV_EVT_COLORTEMP_ADJ_STATUS = HI_MW_FACTOY + 3;


    // 0X4XXXX add for sourceDetect
    public static final int HI_TV_EVT_PLUGIN = HI_MW_SRCDETECT + 1;
    public static final int HI_TV_EVT_PLUGOUT = HI_MW_SRCDETECT + 2;
    
     //0X5XXXX add for 3dsignal
    public static final int HI_TV_EVT_3DSIGNAL = HI_MW_3DSIGNAL + 1;
    

    // 0X6XXXX add for audio
    public static final int HI_TV_EVT_VOLUME_CHANGE = HI_MW_VOLUME + 1;
    /**
     * Its value is 0x60002; the payload is one int, where 1 means muted.
     */
    public static final int HI_TV_EVT_MUTE_CHANGE = HI_MW_VOLUME + 2;
    public static final int HI_TV_EVT_AUDIO_STREAM_TYPE_CHANGE = HI_MW_VOLUME + 3;
    public static final int HI_TV_EVT_AUDIO_OUTPUT_STATE_CHANGE = HI_MW_VOLUME + 4;
    public static final int HI_TV_EVT_SFT_TEST = HI_MW_VOLUME + 5;

    //0X7XXXX
     public static final int HI_TV_EVT_PLUGIN_HDMIARC = HI_MW_HDMIARC + 2;
    public static final int HI_TV_EVT_PLUGOUT_HDMIARC = HI_MW_HDMIARC + 3;
    public static final int HI_TV_EVT_ENABLE_HDMIARC = HI_MW_HDMIARC + 4;

     //0X8XXXX
    public static final int HI_TV_EVT_CEC_SELECT_SOURCE = HI_MW_HDMICEC + 2;
    public static final int HI_TV_EVT_CEC_STANDBY = HI_MW_HDMICEC + 3;
    public static final int HI_TV_EVT_CEC_IMAGE_VIEW_ON = HI_MW_HDMICEC + 4;
    public static final int HI_TV_EVT_CEC_TEXT_VIEW_ON = HI_MW_HDMICEC + 5;
    public static final int HI_TV_EVT_CEC_MUTE_CHANGE = HI_MW_HDMICEC + 6;
    public static final int HI_TV_EVT_CEC_DEVICE_MENU_STATE = HI_MW_HDMICEC + 7;
    public static final int HI_TV_EVT_CEC_OSD_NAME_CHANGE = HI_MW_HDMICEC + 9;
    public static final int HI_TV_EVT_CEC_USER_CONTROL_PRESSED = HI_MW_HDMICEC + 10;

    static final String TAG = "TVMessage";

    /**
     * Null until the first format call; after that it holds the code-to-name map.
     */
    private static AtomicReference<ConcurrentHashMap<Integer, String>> gDebugStringTable 
        = new AtomicReference<ConcurrentHashMap<Integer, String>>(null);

    /**
     * Every HI_TV_EVT_ value is distinct, so each key maps to exactly one name and the order in
     * which getFields returns the fields does not matter.
     */
    private static ConcurrentHashMap<Integer, String> createDebugStringTable() {
        ConcurrentHashMap<Integer, String> stringTable = new ConcurrentHashMap<Integer, String>();

        try {
            Class<?> clazz;

            clazz = Class.forName("com.selnelor.android.tvapi.listener.TVMessage");

            if (clazz != null) {
                Field[] fields = clazz.getFields();
                if (fields != null && fields.length > 0) {

                    Field field;
                    Field[] fieldlist = clazz.getFields();
                    int count = fieldlist.length;
                    for (int i = 0; i < count; i++) {
                        field = fieldlist[i];

                        String fieldName = field.getName();

                        // The int type check keeps out any prefixed field of another type, on
                        // which getInt would throw.
                        if (fieldName.startsWith("HI_TV_EVT_") 
                                && int.class.equals(field.getType())) {
                            // A null receiver works because every public field here is static.
                            int value = field.getInt(null);
                            stringTable.put(value, fieldName);
                        }
                    }

                }
            }

        } catch (Exception e) {
            // After a reflection failure, the table holds whatever was added before it, and that
            // partial table is still returned and then cached by format.
            Log.e(TAG, "Failed to load debug string table", e);
        }

        return stringTable;
    }


    /**
     * For example, format(0x60002) returns HI_TV_EVT_MUTE_CHANGE, format(0x12345) returns 0x12345,
     * and format(-1) returns 0xffffffff.
     */
    public static String format(int msg) {
        ConcurrentHashMap<Integer, String> stringTable = gDebugStringTable.get();
        // Two threads may both see null and both build a table; the tables hold the same entries,
        // so whichever set runs last gives the same answers.
        if (stringTable == null) {
            stringTable = createDebugStringTable();
            gDebugStringTable.set(stringTable);
        }

        if (stringTable.containsKey(msg)) {  
            return stringTable.get(msg);
        }

        // toHexString gives lowercase digits with no padding, so 10 prints as 0xa.
        return "0x" + Integer.toHexString(msg);


    }

}
