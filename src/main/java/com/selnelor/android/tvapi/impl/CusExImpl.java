/*
 * Implements the customer-extension API for a display board as a lazily created singleton. Each
 * call becomes a numbered command for the native TV layer, reached through HitvManager. Simple
 * getters and setters go through excuteCommandGet and excuteCommandSet. Calls with structured data
 * build a request Parcel that starts with a command id in the 0xF1xx range, invoke it, read the
 * reply in a fixed order only on success, and recycle both parcels. Native power-state, volume and
 * mute events arrive through one OnPlayerListener and are passed on to the registered power and
 * audio listener lists, while a main-looper Handler retries HDMI hotplug pulses after USB is
 * routed to a front source.
 */
package com.selnelor.android.tvapi.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.PowerState;
import com.selnelor.android.tvapi.function.touchkit.HuaxinApi;
import com.selnelor.android.tvapi.function.tpupgrade.common.listener.IFirmwareConvertListener;
import com.selnelor.android.tvapi.function.tpupgrade.common.listener.IFirmwareUpdateListener;
import com.selnelor.android.tvapi.function.tpupgrade.serialport.UsbTouchPanelUpgrade;
import com.selnelor.android.tvapi.listener.AudioListener;
import com.selnelor.android.tvapi.listener.OnPlayerListener;
import com.selnelor.android.tvapi.listener.PowerStateNotifyListener;
import com.selnelor.android.tvapi.listener.TVMessage;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.CusRtcTime;
import com.selnelor.android.tvapi.vo.PictureModeInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.norletor.stjson.Hardware;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CusExImpl extends CusEx{
    private static final String TAG = "CusExImpl";
    private static final boolean DEBUG = false;
    /**
     * System property keys behind cus_set/get_serialnumber and cus_set/get_partnumber. These
     * values live in persist.* properties, which survive a reboot, and are never sent to the
     * native layer.
     */
    private static final String SERIALNUM_PROPERTY = "persist.product.serialnum";
    private static final String PARTNUM_PROPERTY = "persist.product.hw.partnum";
    private static final int RESULT_SUCCESS = 0; /**< Result Success : The value shall be 0 */
    /**
     * Native return codes. Some readers below test for == HI_SUCCESS and others only for !=
     * HI_FAILURE, so a reply code other than 0 and -1 counts as failure in the first group and as
     * success in the second.
     */
    private static final int HI_SUCCESS = (0);
    private static final int HI_FAILURE = (-1);

    /**
     * Intent actions broadcast by setCurtainState, setVideoFreezeState and RoomControlEnable;
     * receivers match on these exact strings.
     */
    private String XBH_SET_CURTAIN_STATE = "xbh.intent.action.curtain.state";
    private String XBH_SET_VIDEO_FREEZE = "xbh.intent.action.video.freeze";
    private String XBH_SET_SERIAL_CONTROL = "com.talrarex.interface.serialControl";
    /**
     * Receiver port numbers for setHdmiRxHotPlug; setUsbOnSource and the hotplug retry in
     * mHotplugHandler only ever use HDMI_HDMI3_PORT, which is 1.
     */
    private static final int HDMI_HDMI1_PORT = 3;
    private static final int HDMI_HDMI2_PORT = 0;
    private static final int HDMI_HDMI3_PORT = 1;
    private static final int HDMI_HDMI4_PORT = 2;
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile CusExImpl CusExImplInstance = null;
    /**
     * Copied from HitvManager once, when the singleton is built.
     */
    private long mNativeContext;

    /**
     * Touch-panel firmware helper. The first of getCurrentFirmwareVersion, setListener or
     * beginFirmwareUpdate to run creates it, using the Context that call supplies.
     */
    private UsbTouchPanelUpgrade mTPUpdateImpl;

    /**
     * Private, so getInstance is the only way to get the object; HitvManager must already be
     * usable here because its native context is read during construction.
     */
    private CusExImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * The first, unsynchronized null check keeps the common path lock-free. The second check
     * inside the lock stops two threads that both saw null from building two instances.
     */
    public static CusExImpl getInstance() {
        if (CusExImplInstance == null) {
            // synchronized keyword's implicit lock is class
            synchronized (CusExImpl.class) {
                if (CusExImplInstance == null) {
                    CusExImplInstance = new CusExImpl();
                }
            }
        }
        return CusExImplInstance;
    }

    /**
     * Command ids shared with the native layer, each CMD_CUSTOMER_START plus an offset:
     * CMD_ID_EX_CUS_SET_XXX is 0xF101 and CMD_ID_EX_CUS_SET_BOOT_VIDEO is 0xF1A4. The numeric
     * values must match the native side, not the order of the declarations, as GET_GAMMA_NUM
     * (0x7B) declared before SET_GAMMA_INDEX (0x7A) shows.
     */
    private static final int CMD_CUSTOMER_START = 0xF100;
    private static final int CMD_ID_EX_CUS_SET_XXX               = (CMD_CUSTOMER_START + 0x01);
    private static final int CMD_ID_EX_CUS_GET_XXX               = (CMD_CUSTOMER_START + 0x02);
    private static final int CMD_ID_EX_CUS_SET_GPIO_VALUE        = (CMD_CUSTOMER_START + 0x03);
    private static final int CMD_ID_EX_CUS_GET_GPIO_VALUE        = (CMD_CUSTOMER_START + 0x04);
    private static final int CMD_ID_EX_CUS_GET_GPIO_IN_VALUE     = (CMD_CUSTOMER_START + 0x05);
    private static final int CMD_ID_EX_CUS_SET_USB_TO_ANDROID    = (CMD_CUSTOMER_START + 0x06);
    private static final int CMD_ID_EX_CUS_SET_USB_TO_OPS        = (CMD_CUSTOMER_START + 0x07);
    private static final int CMD_ID_EX_CUS_SET_USB_TO_FRONT      = (CMD_CUSTOMER_START + 0x08);
    private static final int CMD_ID_EX_CUS_SET_USB_TO_HDMI1      = (CMD_CUSTOMER_START + 0x09);
    private static final int CMD_ID_EX_CUS_SET_USB_TO_HDMI2      = (CMD_CUSTOMER_START + 0x0A);
    private static final int CMD_ID_EX_CUS_SET_USB_TO_VGA        = (CMD_CUSTOMER_START + 0x0B);
    private static final int CMD_ID_EX_CUS_SET_ETH_POWER_CTRL    = (CMD_CUSTOMER_START + 0x0C);
    private static final int CMD_ID_EX_CUS_SET_OPS_POWER_CTRL    = (CMD_CUSTOMER_START + 0x0D);
    private static final int CMD_ID_EX_CUS_GET_OPS_POWER_STATUS  = (CMD_CUSTOMER_START + 0x0E);
    private static final int CMD_ID_EX_CUS_GET_OPS_DET_STATUS    = (CMD_CUSTOMER_START + 0x0F);
    private static final int CMD_ID_EX_CUS_SET_SERIAL_NUMBER     = (CMD_CUSTOMER_START + 0x10);
    private static final int CMD_ID_EX_CUS_GET_SERIAL_NUMBER     = (CMD_CUSTOMER_START + 0x11);
    private static final int CMD_ID_EX_CUS_SET_HYM8563RTC_TIME         = (CMD_CUSTOMER_START + 0x12);
    private static final int CMD_ID_EX_CUS_GET_HYM8563RTC_TIME         = (CMD_CUSTOMER_START + 0x13);
    private static final int CMD_ID_EX_CUS_GET_HYM8563RTC_ALARM_TIME   = (CMD_CUSTOMER_START + 0x14);
    private static final int CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE_RES = (CMD_CUSTOMER_START + 0x15);
    private static final int CMD_ID_EX_CUS_SET_WOL_STATUS = (CMD_CUSTOMER_START + 0x16);
    private static final int CMD_ID_EX_CUS_GET_WOL_STATUS = (CMD_CUSTOMER_START + 0x17);
    private static final int CMD_ID_EX_CUS_SET_LED_PWR_CTRL = (CMD_CUSTOMER_START + 0x18);
    private static final int CMD_ID_EX_CUS_GET_WIFI_MACADDRESS = (CMD_CUSTOMER_START + 0x19);
    private static final int CMD_ID_EX_CUS_GET_PRESENCE_VALUE = (CMD_CUSTOMER_START + 0x1A);
    private static final int CMD_ID_EX_CUS_GET_PRESENCE_1_VALUE = (CMD_CUSTOMER_START + 0x1B);
    private static final int CMD_ID_EX_CUS_GET_PRESENCE_2_VALUE = (CMD_CUSTOMER_START + 0x1C);
    private static final int CMD_ID_EX_CUS_GET_H1_USB3_DETECT = (CMD_CUSTOMER_START + 0x1D);
    private static final int CMD_ID_EX_CUS_GET_H2_USB3_DETECT = (CMD_CUSTOMER_START + 0x1E);
    private static final int CMD_ID_EX_CUS_GET_VGA_USB3_DETECT = (CMD_CUSTOMER_START + 0x1F);
    private static final int CMD_ID_EX_CUS_SET_F_USB3_DISABLE = (CMD_CUSTOMER_START + 0x20);
    private static final int CMD_ID_EX_CUS_GET_F_USB3_DETECT = (CMD_CUSTOMER_START + 0x21);
    private static final int CMD_ID_EX_CUS_SET_OPS_POWER_SUPPLY = (CMD_CUSTOMER_START + 0x22);
    private static final int CMD_ID_EX_CUS_SET_24V_POWER_SUPPLY = (CMD_CUSTOMER_START + 0x23);
    private static final int CMD_ID_EX_CUS_GET_12V_POWER_STATUS = (CMD_CUSTOMER_START + 0x24);
    private static final int CMD_ID_EX_CUS_GET_24V_POWER_STATUS = (CMD_CUSTOMER_START + 0x25);
    private static final int CMD_ID_EX_CUS_GET_BL_POWER_STATUS = (CMD_CUSTOMER_START + 0x26);
    private static final int CMD_ID_EX_CUS_GET_OPS_DC_STATUS = (CMD_CUSTOMER_START + 0x27);
    private static final int CMD_ID_EX_CUS_GET_ETH_STATUS = (CMD_CUSTOMER_START + 0x28);
    private static final int CMD_ID_EX_CUS_SET_TEMPERATURE_PARA = (CMD_CUSTOMER_START + 0x29);
    private static final int CMD_ID_EX_CUS_GET_TEMPERATURE_PARA = (CMD_CUSTOMER_START + 0x2A);
    private static final int CMD_ID_EX_CUS_SET_DISPLAYMODE_PARA = (CMD_CUSTOMER_START + 0x2B);
    private static final int CMD_ID_EX_CUS_GET_DISPLAYMODE_PARA = (CMD_CUSTOMER_START + 0x2C);
    private static final int CMD_ID_EX_CUS_SET_EDID_1_4_INFO = (CMD_CUSTOMER_START + 0x2D);
    private static final int CMD_ID_EX_CUS_SET_EDID_2_0_INFO = (CMD_CUSTOMER_START + 0x2E);
    private static final int CMD_ID_EX_CUS_SET_CAPTURE_VIDEO = (CMD_CUSTOMER_START + 0x2F);
    private static final int CMD_ID_EX_CUS_SET_SPDIF_TO_GPIO = (CMD_CUSTOMER_START + 0x30);
    private static final int CMD_ID_EX_CUS_SET_PERSISTENT = (CMD_CUSTOMER_START + 0x31);
    private static final int CMD_ID_EX_CUS_GET_PERSISTENT = (CMD_CUSTOMER_START + 0x32);
    private static final int CMD_ID_EX_CUS_INIT_PERSISTENT = (CMD_CUSTOMER_START + 0x33);
    private static final int CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE = (CMD_CUSTOMER_START + 0x34);
    private static final int CMD_ID_EX_CUS_SET_HDCP_KEY= (CMD_CUSTOMER_START + 0x35);
    private static final int CMD_ID_EX_CUS_GET_HDCP_KEY= (CMD_CUSTOMER_START + 0x36);
    private static final int CMD_ID_EX_CUS_SET_HDCP_KEY_NAME = (CMD_CUSTOMER_START + 0x37);
    private static final int CMD_ID_EX_CUS_GET_HDCP_KEY_NAME = (CMD_CUSTOMER_START + 0x38);
    private static final int CMD_ID_EX_CUS_GET_IIC_DATA = (CMD_CUSTOMER_START + 0x39);
    private static final int CMD_ID_EX_CUS_SET_IIC_DATA = (CMD_CUSTOMER_START + 0x3A);
    private static final int CMD_ID_EX_CUS_SET_VGA_EDID = (CMD_CUSTOMER_START + 0x3B);
    private static final int CMD_ID_EX_CUS_SET_USB_STATUS = (CMD_CUSTOMER_START + 0x3C);
    private static final int CMD_ID_EX_CUS_GET_USB_STATUS = (CMD_CUSTOMER_START + 0x3D);
    private static final int CMD_ID_EX_CUS_SET_VGA_EDID_FATT = (CMD_CUSTOMER_START + 0x3E);
    private static final int CMD_ID_EX_CUS_GET_VGA_EDID_FATT = (CMD_CUSTOMER_START + 0x3F);
    private static final int CMD_ID_EX_CUS_ENABLE_AUDIO_MIXING = (CMD_CUSTOMER_START + 0x40);
    private static final int CMD_ID_EX_CUS_IS_AUDIO_MIXING_ENABLED = (CMD_CUSTOMER_START + 0x41);
    private static final int CMD_ID_EX_CUS_ENABLE_INTERNAL_SPEAKERS = (CMD_CUSTOMER_START + 0x42);
    private static final int CMD_ID_EX_CUS_IS_INTERNAL_SPEAKERS_ENABLED = (CMD_CUSTOMER_START + 0x43);
    private static final int CMD_ID_EX_CUS_IS_LINEOUT_CONNECTED = (CMD_CUSTOMER_START + 0x44);
    private static final int CMD_ID_EX_CUS_SET_WIDEVINE_KEY = (CMD_CUSTOMER_START + 0x45);
    private static final int CMD_ID_EX_CUS_GET_WIDEVINE_KEY = (CMD_CUSTOMER_START + 0x46);
    private static final int CMD_ID_EX_CUS_SET_TOWPAN= (CMD_CUSTOMER_START + 0x47);
    private static final int CMD_ID_EX_CUS_GET_TOWPAN= (CMD_CUSTOMER_START + 0x48);
    private static final int CMD_ID_EX_CUS_SET_WOL_POWERSAVE = (CMD_CUSTOMER_START + 0x49);
    private static final int CMD_ID_EX_CUS_GET_WOL_POWERSAVE = (CMD_CUSTOMER_START + 0x4A);
    private static final int CMD_ID_EX_CUS_SET_STATE = (CMD_CUSTOMER_START + 0x4B);
    private static final int CMD_ID_EX_CUS_SET_PERSISTENT_BYTES = (CMD_CUSTOMER_START + 0x4C);
    private static final int CMD_ID_EX_CUS_GET_PERSISTENT_BYTES = (CMD_CUSTOMER_START + 0x4D);
    private static final int CMD_ID_EX_CUS_SET_VGA_EDIDEX = (CMD_CUSTOMER_START + 0x4E);
    private static final int CMD_ID_EX_CUS_SET_VGA_EDID_INFO = (CMD_CUSTOMER_START + 0x4F);
    private static final int CMD_ID_EX_CUS_SET_HDMI_EDID14 = (CMD_CUSTOMER_START + 0x50);
    private static final int CMD_ID_EX_CUS_SET_HDMI_EDID14_INFO = (CMD_CUSTOMER_START + 0x51);
    private static final int CMD_ID_EX_CUS_SET_HDMI_EDID20 = (CMD_CUSTOMER_START + 0x52);
    private static final int CMD_ID_EX_CUS_SET_HDMI_EDID20_INFO = (CMD_CUSTOMER_START + 0x53);
    private static final int CMD_ID_EX_CUS_GET_ACT_DISPLAY_WINDOW = (CMD_CUSTOMER_START + 0x54);
    private static final int CMD_ID_EX_CUS_SET_POWER_STATE = (CMD_CUSTOMER_START + 0x55);
    private static final int CMD_ID_EX_CUS_GET_POWER_STATE = (CMD_CUSTOMER_START + 0x56);
    private static final int CMD_ID_EX_CUS_GET_BL_POWER_SUPPLY = (CMD_CUSTOMER_START + 0x57);
    private static final int CMD_ID_EX_CUS_SET_BL_POWER_SUPPLY = (CMD_CUSTOMER_START + 0x58);
    private static final int CMD_ID_EX_CUS_GET_MCU_ACTION = (CMD_CUSTOMER_START + 0x59);
    private static final int CMD_ID_EX_CUS_SET_MCU_ACTION = (CMD_CUSTOMER_START + 0x5A);
    private static final int CMD_ID_EX_CUS_ENABLE_EXTERNAL_SPEAKERS = (CMD_CUSTOMER_START + 0x5B);
    private static final int CMD_ID_EX_CUS_IS_EXTERNAL_SPEAKERS_ENABLED = (CMD_CUSTOMER_START + 0x5C);
    private static final int CMD_ID_EX_CUS_GET_SYSTEM_MUTE_STATE = (CMD_CUSTOMER_START + 0x5D);
    private static final int CMD_ID_EX_CUS_SET_SYSTEM_MUTE_STATE = (CMD_CUSTOMER_START + 0x5E);
    private static final int CMD_ID_EX_CUS_SET_BACKLIGHT_2_ZERO = (CMD_CUSTOMER_START + 0x5F);
    private static final int CMD_ID_EX_CUS_REQUEST_VOLUME = (CMD_CUSTOMER_START + 0x60);
    private static final int CMD_ID_EX_CUS_REQUEST_MUTE = (CMD_CUSTOMER_START + 0x61);
    private static final int CMD_ID_EX_CUS_RELOADEDID = (CMD_CUSTOMER_START + 0x62);
    private static final int CMD_ID_EX_CUS_SET_HOTPLUG = (CMD_CUSTOMER_START + 0x63);
    private static final int CMD_ID_EX_CUS_SET_PANELSIZE = (CMD_CUSTOMER_START + 0x64);
    private static final int CMD_ID_EX_CUS_GET_PANELSIZE = (CMD_CUSTOMER_START + 0x65);
    private static final int CMD_ID_EX_CUS_SET_PWMSTATUS = (CMD_CUSTOMER_START + 0x66);
    private static final int CMD_ID_EX_CUS_SET_REPORT_VIDEO_CHANGE = (CMD_CUSTOMER_START + 0x67);
    private static final int CMD_ID_EX_CUS_IS_REPORT_VIDEO_CHANGE = (CMD_CUSTOMER_START + 0x68);
    private static final int CMD_ID_EX_CUS_SET_PRESENCE_TIMER = (CMD_CUSTOMER_START + 0x69);
    private static final int CMD_ID_EX_CUS_GET_PRESENCE_TIMER = (CMD_CUSTOMER_START + 0x6A);
    private static final int CMD_ID_EX_CUS_USB_EXCEPTION_RESET = (CMD_CUSTOMER_START + 0x6B);
    private static final int CMD_ID_EX_CUS_SET_PANELINFO_FROM_BARCODE = (CMD_CUSTOMER_START + 0x6C);
    private static final int CMD_ID_EX_CUS_GET_GLOBAL_MOTION_VALUE = (CMD_CUSTOMER_START + 0x6D);
    private static final int CMD_ID_EX_CUS_GET_GLOBALDIMMING_STATE = (CMD_CUSTOMER_START + 0x6E);
    private static final int CMD_ID_EX_CUS_GET_BRIGHTNESS_STATIC_TJ = (CMD_CUSTOMER_START + 0x6F);
    private static final int CMD_ID_EX_CUS_GET_BRIGHTNESS_DYNAMIC_TJ = (CMD_CUSTOMER_START + 0x70);
    private static final int CMD_ID_EX_CUS_GET_BRIGHTNESS_STATIC_QV = (CMD_CUSTOMER_START + 0x71);
    private static final int CMD_ID_EX_CUS_GET_BRIGHTNESS_DYNAMIC_QV = (CMD_CUSTOMER_START + 0x72);
    private static final int CMD_ID_EX_CUS_GET_BRIGHTNESS_STATIC_QU = (CMD_CUSTOMER_START + 0x73);
    private static final int CMD_ID_EX_CUS_GET_BRIGHTNESS_DYNAMIC_QU = (CMD_CUSTOMER_START + 0x74);
    private static final int CMD_ID_EX_CUS_GET_PWM_MAX = (CMD_CUSTOMER_START + 0x75);
    private static final int CMD_ID_EX_CUS_GET_PWM_MIN = (CMD_CUSTOMER_START + 0x76);
    private static final int CMD_ID_EX_CUS_SET_GLOBALDIMMING_BRIGHTNESS = (CMD_CUSTOMER_START + 0x77);
    private static final int CMD_ID_EX_CUS_SET_PWM_VALUE = (CMD_CUSTOMER_START + 0x78);
    private static final int CMD_ID_EX_CUS_QUERY_IRQ_BIT_VALUE = (CMD_CUSTOMER_START + 0x79);
    private static final int CMD_ID_EX_CUS_GET_GAMMA_NUM = (CMD_CUSTOMER_START + 0x7B);
    private static final int CMD_ID_EX_CUS_SET_GAMMA_INDEX = (CMD_CUSTOMER_START + 0x7A);
    private static final int CMD_ID_EX_CUS_GET_FRONT_USB_RST_STATUS = (CMD_CUSTOMER_START + 0x7C);
    private static final int CMD_ID_EX_CUS_RESET_FRONT_USB_STATUS = (CMD_CUSTOMER_START + 0x7D);
    private static final int CMD_ID_EX_CUS_IS_AUTOMATIC_AUDIO_SWITCHING_ENABLED = (CMD_CUSTOMER_START + 0x7E);
    private static final int CMD_ID_EX_CUS_SET_AUTOMATIC_AUDIO_SWITCHING_ENABLED = (CMD_CUSTOMER_START + 0x7F);
    private static final int CMD_ID_EX_CUS_IS_AUDIO_PATH_INTERNAL_ENABLED = (CMD_CUSTOMER_START + 0x80);
    private static final int CMD_ID_EX_CUS_SET_AUDIO_PATH_INTERNAL_ENABLED = (CMD_CUSTOMER_START + 0x81);
    private static final int CMD_ID_EX_CUS_IS_AUDIO_LINE_OUT_ENABLED = (CMD_CUSTOMER_START + 0x82);
    private static final int CMD_ID_EX_CUS_SET_AUDIO_LINE_OUT_ENABLED = (CMD_CUSTOMER_START + 0x83);
    private static final int CMD_ID_EX_CUS_IS_SPDIF_OUT_ENABLED = (CMD_CUSTOMER_START + 0x84);
    private static final int CMD_ID_EX_CUS_SET_SPDIF_OUT_ENABLED = (CMD_CUSTOMER_START + 0x85);
    private static final int CMD_ID_EX_CUS_READ_FRONTIO_ENDPOINT = (CMD_CUSTOMER_START + 0x86);
    private static final int CMD_ID_EX_CUS_WRITE_FRONTIO_ENDPOINT = (CMD_CUSTOMER_START + 0x87);
    private static final int CMD_ID_EX_CUS_GET_CONNECTION_POLLING = (CMD_CUSTOMER_START + 0x88);
    private static final int CMD_ID_EX_CUS_SET_CONNECTION_POLLING = (CMD_CUSTOMER_START + 0x89);
    private static final int CMD_ID_EX_CUS_GET_SELECTED_FRONT_SOURCE = (CMD_CUSTOMER_START + 0x8A);
    private static final int CMD_ID_EX_CUS_GET_FRONTIO_STATUS = (CMD_CUSTOMER_START + 0x8B);
    private static final int CMD_ID_EX_CUS_CLEAR_SELECTED_FRONT_SOURCE = (CMD_CUSTOMER_START + 0x8C);
    private static final int CMD_ID_EX_CUS_SUSPEND_FRONTIO = (CMD_CUSTOMER_START + 0x8D);
    private static final int CMD_ID_EX_CUS_RESUME_FRONTIO = (CMD_CUSTOMER_START + 0x8E);
    private static final int CMD_ID_EX_CUS_INIT_VER_FRONTIO = (CMD_CUSTOMER_START + 0x8F);
    private static final int CMD_ID_EX_CUS_POPEN_FIFO = (CMD_CUSTOMER_START + 0x90);
    private static final int CMD_ID_EX_CUS_RTC_PARSE_ISO_TIME_STRING = (CMD_CUSTOMER_START + 0x91);
    private static final int CMD_ID_EX_CUS_RTC_FORMAT_ISO_TIME_STRING = (CMD_CUSTOMER_START + 0x92);
    private static final int CMD_ID_EX_CUS_RTC_ID = (CMD_CUSTOMER_START + 0x93);
    private static final int CMD_ID_EX_CUS_RTC_PARSE = (CMD_CUSTOMER_START + 0x94);
    private static final int CMD_ID_EX_CUS_RTC_FORMAT = (CMD_CUSTOMER_START + 0x95);
    private static final int CMD_ID_EX_CUS_RTC_GET = (CMD_CUSTOMER_START + 0x96);
    private static final int CMD_ID_EX_CUS_RTC_SET = (CMD_CUSTOMER_START + 0x97);
    private static final int CMD_ID_EX_CUS_RTC_DISABLE_ALARM = (CMD_CUSTOMER_START + 0x98);
    private static final int CMD_ID_EX_CUS_RTC_STATUS = (CMD_CUSTOMER_START + 0x99);
    private static final int CMD_ID_EX_CUS_REPLY_API_FIFO = (CMD_CUSTOMER_START + 0x9A);
    private static final int CMD_ID_EX_CUS_PROCFS_XFER = (CMD_CUSTOMER_START + 0x9B);
    private static final int CMD_ID_EX_CUS_GET_FAST_USB_SWITCHING = (CMD_CUSTOMER_START + 0x9C);
    private static final int CMD_ID_EX_CUS_SET_FAST_USB_SWITCHING = (CMD_CUSTOMER_START + 0x9D);
    private static final int CMD_ID_EX_CUS_BOOT_COMPLETED = (CMD_CUSTOMER_START + 0x9E);
    private static final int CMD_ID_EX_CUS_SET_ENABLE_HDMI_CEC = (CMD_CUSTOMER_START + 0x9F);
    private static final int CMD_ID_EX_CUS_GET_HDMI_CEC_DEVICE_LIST = (CMD_CUSTOMER_START + 0xA0);
    private static final int CMD_ID_EX_CUS_GET_HDMI_CEC_DEVICE_INFO = (CMD_CUSTOMER_START + 0xA1);
    private static final int CMD_ID_EX_CUS_SET_BOOT_LOGO = (CMD_CUSTOMER_START + 0xA2);
    private static final int CMD_ID_EX_CUS_SET_BOOT_ANIMATION = (CMD_CUSTOMER_START + 0xA3);
    private static final int CMD_ID_EX_CUS_SET_BOOT_VIDEO = (CMD_CUSTOMER_START + 0xA4);
    /**
     * Message codes for mHotplugHandler. CHECK pulses the port while the retry count allows;
     * CHECKSIG pulses later, depending on signal status and the current source.
     */
    private static final int MSG_HOTPLUG_CHECK = 0;
    private static final int MSG_HOTPLUG_CHECKSIG = 1;
    /**
     * Track whether mOnPowerStateListener is registered with HitvManager for state events and,
     * separately, for volume and mute events, so native registration happens once per kind however
     * many client listeners are added.
     */
    private boolean mRegListener = false;
    private boolean mAudioRegListener = false;

    /**
     * Client listeners that receive the converted events. add does no duplicate check, so a
     * listener added twice is called twice; each removal takes out only one copy.
     */
    private ArrayList<PowerStateNotifyListener> psListeners = new ArrayList<PowerStateNotifyListener>();
    private ArrayList<AudioListener> psAudioListeners = new ArrayList<AudioListener>();

    /* convert native power state to PowerState */
    private PowerState getConvertPowerState(int state) {
        // Codes 0 to 7 and 9 map one-to-one to PowerState values. Code 8, and any other value,
        // falls to the default and comes back as ON, so an unknown native code reads as powered
        // on. getPowerState(Context) repeats the same table.
        PowerState ps = PowerState.ON;

        switch (state) {
            case 0:
                ps = PowerState.ON;
                break;

            case 1:
                ps = PowerState.READY;
                break;

            case 2:
                ps = PowerState.STANDBY_CHARGING;
                break;

            case 3:
                ps = PowerState.STANDBY_S3;
                break;

            case 4:
                ps = PowerState.POWERSAVE_CHARGING;
                break;

            case 5:
                ps = PowerState.POWERSAVE_S5;
                break;

            case 6:
                ps = PowerState.UPDATE_ON;
                break;

            case 7:
                ps = PowerState.UPDATE_READY;
                break;

            case 9:
                ps = PowerState.STANDBY_S5;
                break;

            default:
                break;
        }

        return ps;
    }
    /**
    * Set power next status notification
    * @return no return value
    */
    private void setNextPowerState(int state, int type) {
        // The native code is converted first, so listeners always see a PowerState, with unknown
        // codes reported as ON; type is passed through unchanged.
        PowerState ps = getConvertPowerState(state);
        Log.d(TAG, "setNextPowerState");

        // Listeners are called in registration order, on whichever thread delivered the native
        // event.
        for (PowerStateNotifyListener l : psListeners) {
            l.onNextPowerState(ps, type);
        }
    }

    /**
    * Set power status modification notification
    * @return no return value
    */
    private void setPowerStateChange(int state) {
        // Receives current_status from onStatus for next_status 0, 1 or 2, converted by
        // getConvertPowerState.
        PowerState ps = getConvertPowerState(state);
        Log.d(TAG, "onPowerStateChange");
        for (PowerStateNotifyListener l : psListeners) {
            l.onPowerStateChange(ps);
        }
    }
    /**
    * Inform power status detection
    * @return no return value
    */
    private void setPresenceDetected(){
        // Reached when onStatus gets next_status 3; the event carries no data.
        Log.d(TAG, "onPresenceDetected");
        for (PowerStateNotifyListener l : psListeners) {
            l.onPresenceDetected();
        }
    }
    /**
    * Inform about the power on/off information
    * @return no return value
    */
    private void setPowerButtonPressed4Seconds(){
        // Reached when onStatus gets next_status 4; the event carries no data.
        Log.d(TAG, "onPowerButtonPressed4Seconds");

        for (PowerStateNotifyListener l : psListeners) {
            l.onPowerButtonPressed4Seconds();
        }
    }
    /**
    * Event reporting volume changed
    * @return no return value
    */
    private void setVolumeStateChange(int volume){
        // Reached from the native volume event through mOnPowerStateListener; AudioListener
        // clients get the volume value unchanged.
        Log.d(TAG, "setVolumeStateChange volume:"+ volume);
        for (AudioListener l : psAudioListeners) {
            l.onVolumeChange(volume);
        }
    }
    /**
    * Event reporting mute changed
    * @return no return value
    */
    private void setMuteStateChange(boolean mute){
        // Reached from the native mute event through mOnPowerStateListener; AudioListener clients
        // get the flag unchanged.
        Log.d(TAG, "setMuteStateChange mute:"+ mute);
        for (AudioListener l : psAudioListeners) {
            l.onMuteChange(mute);
        }
    }

    /**
     * One listener object serves three native event kinds. registerPowerStateListener registers it
     * for HI_TV_EVT_STATE, and registerAudioListener registers it for volume and mute changes.
     * Only onVolumeChange, onStatus and onMuteChange pass anything on; the other callbacks are
     * empty.
     */
    OnPlayerListener mOnPowerStateListener = new OnPlayerListener() {
        /**
        * Source switch information report
        */
        @Override
        public void onSelectSource(int srcId) {
        }

        /**
        * Switch source message report
        */
        @Override
        public void onSelectSourceComplete(int srcId, int winId, int srcState) {
        }

        /**
        * Notification of audio stream changes
        */
        @Override
        public void onAudioStreamChanged(int type, int value) {
        }

        /**
        * Reported audio output status change
        */
        @Override
        public void onAudioOutputStateChange() {
        }

        /**
        * Volume change
        */
        @Override
        public void onVolumeChange(int volume) {
           setVolumeStateChange(volume);
        }

        @Override
        public void onSignalStatus(int status) {
        }

        @Override
        public void onStatus(int next_status, int current_status) {
            // next_status selects the event kind. Values 0, 1 and 2 all report a power-state
            // change using current_status, so they are not told apart here. 3 means presence
            // detected, 4 means the long power-button press, and any other value is ignored.
            switch (next_status) {
                case 0:
                case 1:
                case 2:
                    setPowerStateChange(current_status);
                    break;
                case 3:
                   setPresenceDetected();
                    break;
                case 4:
                    setPowerButtonPressed4Seconds();
                    break;
                default:
                    break;
            }
        }

        /**
        * Mute state toggle notification
        */
        @Override
        public void onMuteChange(boolean bIsMute) {
            setMuteStateChange(bIsMute);
        }

        @Override
        public void onTimmingChanged(TimingInfo timingInfo) {
        }

        @Override
        public void onSrcDetectPlugin(ArrayList<Integer> srcList) {

        }
        @Override
        public void onSrcDetectPlugout(ArrayList<Integer> srcList) {

        }

        /**
        * Reported the result of the automatic adjustment
        */
        @Override
        public void onPCAutoAdjustStatus(int status) {

        }

        /**
        * Reported information source locking
        */
        @Override
        public void onPlayLock(ArrayList<Integer> srcList) {

        }

        @Override
        public void onActiveVideoSignalResolutionChange(int horizontalResolution, int verticalResolution) {

        }

        @Override
        public void onActiveDisplayWindowChange(Rect mValue) {

        }
    };

    /**
     * Bound to the main looper, so the retry steps run on the main thread after their delays; arg1
     * of each message carries the hotplug port.
     */
    private Handler mHotplugHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        super.handleMessage(msg);
            Log.d(TAG, "mHotplugHandler mSourceId:" + msg.arg1);
            switch (msg.what) {
                case MSG_HOTPLUG_CHECK:{
                        // CHECK step: at most two pulses, counted in mHotplugCount, which
                        // setUsbOnSource resets to 0. Trace for setUsbOnSource(11): CHECK for port
                        // 1 arrives after 6000 ms with count 0. The count becomes 1 and, if signal
                        // status is nonzero, the port is pulsed with interval 600 and CHECK is
                        // queued again after 100 ms. The second CHECK does the same and makes the
                        // count 2. The third finds count 2 and queues CHECKSIG after 3000 ms.
                        if ((mHotplugCount < 2)) {
                            // Only ports 0 to 3 are acted on; any other port ends the chain
                            // without changing the count.
                            if (msg.arg1 >= 0 && msg.arg1 <= 3) {
                            mHotplugCount ++;
                                // A signal status of 0 sends no pulse and queues nothing, so the
                                // retry chain stops here.
                                if (HitvManager.getInstance().getSourceManager().getSignalStatus() != 0){
                                    setHdmiRxHotPlug(msg.arg1,600);
                                    sendMessageToHotplugHandler(msg.what, msg.arg1, 100);
                                }
                            }
                        }else{
                            sendMessageToHotplugHandler(MSG_HOTPLUG_CHECKSIG, msg.arg1, 3000);
                    }
                }break;
                case MSG_HOTPLUG_CHECKSIG:
                    {
                        // CHECKSIG step: pulses again only when signal status is 2 or 3, source 11
                        // or 24 is selected on window 0, and the port is HDMI_HDMI3_PORT. It then
                        // queues itself again every 6000 ms while those conditions hold. It stops
                        // when any condition fails or when setUsbOnSource clears the queue.
                        int signalStatus = HitvManager.getInstance().getSourceManager().getSignalStatus();
                        if (signalStatus == 3 || signalStatus == 2) {
                            switch (HitvManager.getInstance().getSourceManager().getCurSourceId(0)) {
                                case 11:
                                case 24:
                                {
                                    if (msg.arg1 == HDMI_HDMI3_PORT) {
                                        //force to unplug
                                        setHdmiRxHotPlug(msg.arg1,600);
                                        //delay 6S to plug in
                                        sendMessageToHotplugHandler(MSG_HOTPLUG_CHECKSIG, msg.arg1, 6000);
                                    }
                                    break;
                                }
                                default:
                                break;
                            }
                        }
                    }break;
                default:
                break;
            }
        }
    };

    /**
     * Any pending message with the same what is removed before sending. At most one CHECK and one
     * CHECKSIG are ever pending, and a new request replaces the delay and port of an older one.
     */
    private void sendMessageToHotplugHandler(int msgId, int mPortId, int delayms){
        Message message = mHotplugHandler.obtainMessage();
        message.what = msgId;
        message.arg1 = mPortId;
        mHotplugHandler.removeMessages(msgId);
        mHotplugHandler.sendMessageDelayed(message, delayms);
        Log.d(TAG, "sendMessageToHotplugHandler mPortId:" + mPortId);
    }
    /**
     * Pulse counter for the CHECK step. It is static, and both setUsbOnSource and the handler on
     * the main thread write it.
     */
    private static int mHotplugCount = 0;

    @Override
    public int cus_set_xxx(int data)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_XXX, data);
    }

    @Override
    public int cus_get_xxx()
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_XXX);
    }

    /**
     * group and bit select the GPIO line and data is the level written; set_led_gpio drives LEDs
     * through this method.
     */
    @Override
    public int cus_set_gpio_value(int group, int bit, int data)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_GPIO_VALUE, group, bit, data);
    }

    @Override
    public int cus_get_gpio_value(int group, int bit)
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_GPIO_VALUE, group, bit);
    }

    /**
     * Uses its own command id, separate from cus_get_gpio_value, but takes the same group and bit.
     */
    @Override
    public int cus_get_gpio_in_value(int group, int bit)
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_GPIO_IN_VALUE, group, bit);
    }

    @Override
    public int cus_set_pwm_value(int id,int period,int duty_cycle)
    {
        // id selects the PWM output; period and duty_cycle are sent as given, with no range check
        // here.
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PWM_VALUE, id, period, duty_cycle);
    }

    @Override
    public int cus_query_irq_bit_value(int group, int bitNum)
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_QUERY_IRQ_BIT_VALUE, group, bitNum);
    }

    @Override
    public int cus_get_gamma_num()
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_GAMMA_NUM);
    }

    @Override
    public int cus_set_gamma_index(int gammaIndex)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_GAMMA_INDEX, gammaIndex);
    }

    @Override
    public int cus_set_usb_to_android()
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USB_TO_ANDROID);
    }

    @Override
    public int cus_set_usb_to_ops()
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USB_TO_OPS);
    }

    @Override
    public int cus_set_usb_to_front()
    {
        // Defaults to source 11, the value setUsbOnSource passes for HDMI3; the one-argument form
        // lets source 24 be sent instead.
        return cus_set_usb_to_front(11);
    }

    @Override
    public int cus_set_usb_to_front(int source)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USB_TO_FRONT, source);
    }

    @Override
    public int cus_set_usb_to_hdmi1()
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USB_TO_HDMI1);
    }

    @Override
    public int cus_set_usb_to_hdmi2()
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USB_TO_HDMI2);
    }

    @Override
    public int cus_set_usb_to_vga()
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USB_TO_VGA);
    }

    @Override
    public int cus_set_ethernet_power_status(int bOn)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_ETH_POWER_CTRL, bOn);
    }

    @Override
    public int cus_set_ops_power_ctrl()
    {
        // Defaults the time argument to 700, which the overload below names iTimeMS.
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_OPS_POWER_CTRL,700);
    }

    @Override
    public int cus_set_ops_power_ctrl(int iTimeMS)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_OPS_POWER_CTRL, iTimeMS);
    }

    @Override
    public int cus_get_ops_power_status()
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_OPS_POWER_STATUS);
    }

    @Override
    public int cus_get_ops_det_status()
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_OPS_DET_STATUS);
    }

    @Override
    public int cus_set_extra_shellexcute(String shellcmd)
    {
        // Returns only the native status code. cus_set_extra_shellexcute_res uses a separate
        // command id that returns a string, and getScreenCapture goes through that one.
        return HitvManager.getInstance().excuteCommandSetStr(CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE, shellcmd);
    }

    @Override
    public String cus_set_extra_shellexcute_res(String shellcmd)
    {
        return HitvManager.getInstance().excuteCommandGetStr(CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE_RES, shellcmd);
    }

    @Override
    public int cus_set_serialnumber(String serialNum)
    {
        // Always returns RESULT_SUCCESS; nothing here checks that the property write took effect.
        SystemProperties.set(SERIALNUM_PROPERTY, serialNum);
        return RESULT_SUCCESS;
    }
    @Override
    public String cus_get_serialnumber()
    {
        // A fresh 16-character candidate is made on every call and used as the default. An equal
        // result therefore means the property was unset, because a stored value matching a new
        // random string is very unlikely among 62^16 possibilities.
        String defaultVal = getRandomString(16);
        String serialNum = SystemProperties.get(SERIALNUM_PROPERTY, defaultVal);
        // A serial made up on the first read is kept, so later reads give the same one.
        if (serialNum.equals(defaultVal)) {
            cus_set_serialnumber(serialNum);
        }
        return serialNum;
    }

    @Override
    public int cus_set_soc_serialnumber(String serialNum)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        // Request layout: command id, byte count, then one int per byte. Each byte is masked with
        // 0xff, so it is sent as 0 to 255 rather than a negative Java byte. getBytes uses the
        // platform default charset. cus_get_soc_serialnumber reads the same length-then-ints
        // layout back.
        request.writeInt(CMD_ID_EX_CUS_SET_SERIAL_NUMBER);
        byte[] szMsg = serialNum.getBytes();
        request.writeInt(szMsg.length);
        for(int i = 0;i < szMsg.length;i++)
        {
            request.writeInt(szMsg[i] &0xff);
        }
        int result = HitvManager.getInstance().invoke(request, reply);

        request.recycle();
        reply.recycle();

        return result;
    }

    @Override
    public String cus_get_soc_serialnumber()
    {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_SERIAL_NUMBER);
        int result = HitvManager.getInstance().invoke(request, response);
        String str_res = "";
        // Any result other than HI_FAILURE counts as success; on failure the method returns the
        // empty string, not null. Each int is narrowed back to a byte, undoing the masking done
        // when writing.
        if(result != HI_FAILURE){
            int nLen = response.readInt();
            byte[] szMsg = new byte[nLen];
            for(int i = 0; i< nLen; i++)
                szMsg[i] = (byte)(response.readInt());
            str_res = new String(szMsg, 0, nLen);
        }
        request.recycle();
        response.recycle();

        return str_res;
    }

    @Override
    public int cus_set_partnumber(String partNum)
    {
        SystemProperties.set(PARTNUM_PROPERTY, partNum);
        return RESULT_SUCCESS;
    }
    @Override
    public String cus_get_partnumber()
    {
        // Unlike the serial number, this default is not written back, so the property stays unset
        // until cus_set_partnumber is called.
        String defaultVal = "UNPROGRAMMED";
        return SystemProperties.get(PARTNUM_PROPERTY, defaultVal);
    }


    /**
     * Each character is drawn uniformly from the 62 letters and digits in str; nextInt(62) returns
     * 0 to 61, which covers every index of that string exactly once.
     */
    private static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    @Override
    public int cus_set_hym8563_rtc_time(CusRtcTime time)
    {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        // Seven ints in the order year, month, date, week, hour, minute, second.
        // cus_get_hym8563_rtc_time reads them back in that same order.
        request.writeInt(CMD_ID_EX_CUS_SET_HYM8563RTC_TIME);
        request.writeInt(time.getRtcYear());
        request.writeInt(time.getRtcMonth());
        request.writeInt(time.getRtcDate());
        request.writeInt(time.getRtcWeek());
        request.writeInt(time.getRtcHour());
        request.writeInt(time.getRtcMinute());
        request.writeInt(time.getRtcSec());

        int result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public int cus_get_hym8563_rtc_time(CusRtcTime time)
    {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_HYM8563RTC_TIME);
        int result = HitvManager.getInstance().invoke(request, response);

        // time is filled only on HI_SUCCESS; for any other result its fields keep whatever the
        // caller put there.
        if(result == HI_SUCCESS) {
            time.setRtcYear(response.readInt());
            time.setRtcMonth(response.readInt());
            time.setRtcDate(response.readInt());
            time.setRtcWeek(response.readInt());
            time.setRtcHour(response.readInt());
            time.setRtcMinute(response.readInt());
            time.setRtcSec(response.readInt());
        }

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public int cus_set_hym8563_rtc_alarm_time(int week, int date, int hour, int minute, int alarmOn)
    {
        int result;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_GET_HYM8563RTC_ALARM_TIME);

        request.writeInt(week);
        request.writeInt(date);
        request.writeInt(hour);
        request.writeInt(minute);
        request.writeInt(alarmOn);
        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public int cus_set_wol_status(int status)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_WOL_STATUS, status);
    }
    @Override
    public int cus_get_wol_status()
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_WOL_STATUS);
    }
    @Override
    public int cus_set_led_pwr_ctrl(int LedSatus)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_LED_PWR_CTRL,LedSatus);
    }
    @Override
    public String cus_get_wifi_macaddress() {
        return HitvManager.getInstance().excuteCommandGetStr(CMD_ID_EX_CUS_GET_WIFI_MACADDRESS);
    }

    @Override
    public boolean cus_get_presence_value() {
        // Only a native 1 counts as present here. The _1 and _2 variants and the detect getters
        // below treat 0 as true instead.
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PRESENCE_VALUE);
        return (value == 1) ? true : false;
    }

    @Override
    public int cus_set_vga_edid_info_fatt()
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_SET_VGA_EDID_FATT);
    }

    @Override
    public int cus_get_vga_edid_info_fatt()
    {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_VGA_EDID_FATT);
    }

    @Override
    public int cus_set_edid_1_4_info (int[] iManuName, int[] iPcode, int[] isn, int year, int week, int size,
            String monitorName,String pSn) {
    // Writes two manufacturer ints, four product-code ints and four serial ints, so iManuName
    // needs at least 2 elements and iPcode and isn at least 4. The two strings come after year,
    // week and size. The VGA and HDMI info setters write only two product-code ints.
    int result;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_EDID_1_4_INFO);

        request.writeInt(iManuName[0]);
        request.writeInt(iManuName[1]);
        request.writeInt(iPcode[0]);
        request.writeInt(iPcode[1]);
        request.writeInt(iPcode[2]);
        request.writeInt(iPcode[3]);
        request.writeInt(isn[0]);
        request.writeInt(isn[1]);
        request.writeInt(isn[2]);
        request.writeInt(isn[3]);
        request.writeInt(year);
        request.writeInt(week);
        request.writeInt(size);
        request.writeString(monitorName);
        request.writeString(pSn);

        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public int cus_set_edid_2_0_info (int[] iManuName, int[] iPcode, int[] isn, int year, int week, int size,
            String monitorName,String pSn) {
        // Same field layout as cus_set_edid_1_4_info, under its own command id.
        int result;

            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            request.writeInt(CMD_ID_EX_CUS_SET_EDID_2_0_INFO);

            request.writeInt(iManuName[0]);
            request.writeInt(iManuName[1]);
            request.writeInt(iPcode[0]);
            request.writeInt(iPcode[1]);
            request.writeInt(iPcode[2]);
            request.writeInt(iPcode[3]);
            request.writeInt(isn[0]);
            request.writeInt(isn[1]);
            request.writeInt(isn[2]);
            request.writeInt(isn[3]);
            request.writeInt(year);
            request.writeInt(week);
            request.writeInt(size);
            request.writeString(monitorName);
            request.writeString(pSn);

            result = HitvManager.getInstance().invoke(request, response);

            request.recycle();
            response.recycle();

            return result;

        }

    @Override
    public int cus_set_vga_edid_info (int[] iManuName, int[] iPcode, int[] isn, int year, int week, int size,
                    String monitorName,String pSn) {
        // Unlike the EDID 1.4 and 2.0 setters, writes only iPcode[0] and iPcode[1]; the serial
        // still takes four ints.
        int result;

                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                request.writeInt(CMD_ID_EX_CUS_SET_VGA_EDID);

                request.writeInt(iManuName[0]);
                request.writeInt(iManuName[1]);
                request.writeInt(iPcode[0]);
                request.writeInt(iPcode[1]);
                request.writeInt(isn[0]);
                request.writeInt(isn[1]);
                request.writeInt(isn[2]);
                request.writeInt(isn[3]);
                request.writeInt(year);
                request.writeInt(week);
                request.writeInt(size);
                request.writeString(monitorName);
                request.writeString(pSn);

                result = HitvManager.getInstance().invoke(request, response);

                request.recycle();
                response.recycle();

                return result;

            }


    @Override
    public boolean cus_get_presence_1_value() {
        // A native 0 maps to true here and in the detect and power-status getters that follow;
        // cus_get_f_usb3_detect and cus_get_eth_status map 1 to true instead.
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PRESENCE_1_VALUE);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_presence_2_value() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PRESENCE_2_VALUE);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_h1_usb3_detect() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_H1_USB3_DETECT);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_h2_usb3_detect() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_H2_USB3_DETECT);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_vga_usb3_detect() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_VGA_USB3_DETECT);
        return (value == 0) ? true : false;
    }

    @Override
    public void cus_set_f_usb3_disable(boolean value) {
        // The boolean is sent as 1 or 0, and the native return code is dropped; the other void
        // power-supply setters below follow the same pattern.
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_F_USB3_DISABLE, (value) ? 1 : 0);
    }

    @Override
    public boolean cus_get_f_usb3_detect() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_F_USB3_DETECT);
        return (value == 1) ? true : false;
    }

    @Override
    public void cus_set_ops_power_supply(boolean value) {
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_OPS_POWER_SUPPLY, (value) ? 1 : 0);
    }

    @Override
    public void cus_set_24v_power_supply(boolean value) {
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_24V_POWER_SUPPLY, (value) ? 1 : 0);
    }

    @Override
    public void cus_set_bl_power_supply(boolean value) {
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_BL_POWER_SUPPLY, (value) ? 1 : 0);
     }

     @Override
     public boolean cus_get_bl_power_supply() {
        // A native 0 means true, the same convention as the power-status getters further down.
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BL_POWER_SUPPLY);
	    return (value == 0) ? true : false;
     }

    @Override
    public int cus_get_iic_data (int u32I2cNum, int u8DevAddress, int u32RegAddr, int u32RegAddrCount, int u32Length, int[] pu8Data) {
        // On HI_SUCCESS, pu8Data receives u32Length ints, so it must hold at least that many
        // elements; on failure it is left untouched. Each element is one int from the reply, not
        // packed bytes.
        int result;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_GET_IIC_DATA);

        request.writeInt(u32I2cNum);
        request.writeInt(u8DevAddress);
        request.writeInt(u32RegAddr);
        request.writeInt(u32RegAddrCount);
        request.writeInt(u32Length);

        result = HitvManager.getInstance().invoke(request, response);

        if(result == HI_SUCCESS) {
            for(int i=0; i<u32Length; i++)
            {
                pu8Data[i] = response.readInt();
            }
        }

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public int cus_set_iic_data (int u32I2cNum, int u8DevAddress, int u32RegAddr, int u32RegAddrCount, int u32Length, int[] pu8Data) {
        // Sends the five addressing ints, then exactly u32Length elements of pu8Data, so the array
        // must be at least that long.
        int result;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_IIC_DATA);

        request.writeInt(u32I2cNum);
        request.writeInt(u8DevAddress);
        request.writeInt(u32RegAddr);
        request.writeInt(u32RegAddrCount);
        request.writeInt(u32Length);

        for(int i=0; i<u32Length; i++)
        {
            request.writeInt(pu8Data[i]);
        }

        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public int cus_set_hdcp_key(byte[] hadcpkey,int type) {
        int result;

        // Key sizes by type: type 0 needs 320 bytes and type 1 needs 864. Any other type, or a
        // shorter array, returns -1 without calling the native layer. Only the first length bytes
        // are sent, so a longer array is accepted and its tail ignored.
        int HDCP_1_4_LENGTH =320;
        int HDCP_2_2_LENGTH =864;
        int length = 0;
        if(type == 0)
            length = HDCP_1_4_LENGTH;
        else if(type == 1)
            length = HDCP_2_2_LENGTH;
        else
           return -1;

        if(hadcpkey.length < length)
            return -1;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_HDCP_KEY);

        request.writeInt(type);
        for(int i=0; i< length; i++)
        {
            // Masking keeps each byte in 0 to 255; for example, byte -1 is sent as 255.
            request.writeInt(hadcpkey[i]&0xff);
        }


        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public byte[] cus_get_hdcp_key(int type) {
        // Returns null on failure, and also for a type other than 0 or 1, since then no array is
        // allocated and length stays 0. On success the reply is read as 320 or 864 ints, each cut
        // back to a byte.
        byte [] hadcpkey = null;
        int result;
        int length = 0;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_HDCP_KEY);
        request.writeInt(type);
        result = HitvManager.getInstance().invoke(request, response);
        if(result != HI_SUCCESS){
            length = 0;
        }
        else
        {
            if(type == 0)
            {
               length = 320;
               hadcpkey = new byte[320];
            }
            else if(type == 1)
            {
                length = 864;
                hadcpkey = new byte[864];
            }
            for(int i=0; i<length; i++)
                hadcpkey[i] = (byte)((response.readInt()&0xff));

        }

        request.recycle();
        response.recycle();
        return hadcpkey;
    }

    @Override
    public int cus_set_temperature_para (int mPQLayerId, ColorTempInfo stColorTemp) {
        int result;

            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            // Sends the layer id, then red, green and blue gains, then red, green and blue
            // offsets; cus_get_temperature_para reads them back in that order.
            request.writeInt(CMD_ID_EX_CUS_SET_TEMPERATURE_PARA);

            request.writeInt(mPQLayerId);
            request.writeInt(stColorTemp.getrGain());
            request.writeInt(stColorTemp.getgGain());
            request.writeInt(stColorTemp.getbGain());
            request.writeInt(stColorTemp.getrOffset());
            request.writeInt(stColorTemp.getgOffset());
            request.writeInt(stColorTemp.getbOffset());


            result = HitvManager.getInstance().invoke(request, response);

            request.recycle();
            response.recycle();

            return result;
        }

    @Override
    public int cus_get_temperature_para (int mPQLayerId, ColorTempInfo stColorTemp) {
        int result;

            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            request.writeInt(CMD_ID_EX_CUS_GET_TEMPERATURE_PARA);

            request.writeInt(mPQLayerId);

            result = HitvManager.getInstance().invoke(request, response);

            // stColorTemp is changed only on HI_SUCCESS.
            if(result == HI_SUCCESS) {
                stColorTemp.setrGain(response.readInt());
                stColorTemp.setgGain(response.readInt());
                stColorTemp.setbGain(response.readInt());
                stColorTemp.setrOffset(response.readInt());
                stColorTemp.setgOffset(response.readInt());
                stColorTemp.setbOffset(response.readInt());
                }

            request.recycle();
            response.recycle();

            return result;
        }

    @Override
    public int cus_set_displaymode_para (int mPQLayerId, PictureModeInfo stPictureModeInfo) {
        int result;

            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            // Layer id, then brightness, contrast, saturation and hue, the order
            // cus_get_displaymode_para reads back.
            request.writeInt(CMD_ID_EX_CUS_SET_DISPLAYMODE_PARA);
            request.writeInt(mPQLayerId);
            request.writeInt(stPictureModeInfo.getBrightness());
            request.writeInt(stPictureModeInfo.getContrast());
            request.writeInt(stPictureModeInfo.getSaturation());
            request.writeInt(stPictureModeInfo.getHue());

            result = HitvManager.getInstance().invoke(request, response);

            request.recycle();
            response.recycle();

            return result;
       }

    @Override
    public int cus_get_displaymode_para (int mPQLayerId, PictureModeInfo stPictureModeInfo) {
        int result;

            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            request.writeInt(CMD_ID_EX_CUS_GET_DISPLAYMODE_PARA);
            request.writeInt(mPQLayerId);

            result = HitvManager.getInstance().invoke(request, response);

            // stPictureModeInfo is written only on HI_SUCCESS.
            if(result == HI_SUCCESS) {
                stPictureModeInfo.setBrightness(response.readInt());
                stPictureModeInfo.setContrast(response.readInt());
                stPictureModeInfo.setSaturation(response.readInt());
                stPictureModeInfo.setHue(response.readInt());
                }
            request.recycle();
            response.recycle();

            return result;
       }

    @Override
    public boolean cus_get_12v_power_status() {
        // Power-status reads map a native 0 to true.
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_12V_POWER_STATUS);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_24v_power_status() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_24V_POWER_STATUS);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_backlight_power_status() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BL_POWER_STATUS);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_ops_dc_status() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_OPS_DC_STATUS);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean cus_get_eth_status(int portId) {
        // portId selects the port, and only a native 1 is reported as true.
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_ETH_STATUS, portId);
        return (value == 1) ? true : false;
    }

    @Override
    public int cus_set_capture_video() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_SET_CAPTURE_VIDEO);
    }

    @Override
    public void cus_set_spdif_to_gpio() {
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SPDIF_TO_GPIO);
     }

    @Override
    public boolean cus_set_persistent(String input,int lenth, int offset) {
        // Uses an excuteCommandSet overload that takes the string with its length and offset, and
        // returns true only when the native side returns 0. cus_get_persistent reads a string back
        // by the same length and offset.
        int retVal = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PERSISTENT, input,lenth,offset);
        return (retVal == 0) ? true : false;
    }

    @Override
    public String cus_get_persistent(int lenth, int offset) {
        return  HitvManager.getInstance().excuteCommandGetStr(CMD_ID_EX_CUS_GET_PERSISTENT,lenth,offset);
    }

    @Override
    public boolean cus_set_persistent_bytes(byte[] input, int lenth, int offset) {
        int result;
        // An input shorter than lenth returns false before anything is sent. A longer input is
        // accepted, but only its first lenth bytes go out, each as an int from 0 to 255, after the
        // length and offset.
        if (input.length < lenth) return false;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_PERSISTENT_BYTES);
        request.writeInt(lenth);
        request.writeInt(offset);
        for(int i = 0;i < lenth;i++)
        {
            request.writeInt(input[i] & 0xff);
        }
        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        if (result == HI_SUCCESS)
            return true;
        else
            return false;
    }

    @Override
    public byte[] cus_get_persistent_bytes(int lenth, int offset) {
        int result;
        byte[] output = null;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_PERSISTENT_BYTES);
        request.writeInt(lenth);
        request.writeInt(offset);
        result = HitvManager.getInstance().invoke(request, response);
        // Returns null on failure. On success it allocates exactly lenth bytes and reads that many
        // ints, each cut back to a byte.
        if (result == HI_SUCCESS) {
            output = new byte [lenth];
            for(int i=0; i<lenth; i++)
               output[i] = (byte)((response.readInt()&0xff));
           }
        request.recycle();
        response.recycle();
        return output;
    }

    @Override
    public boolean cus_init_persistent() {
        // True when the native side returns 0.
        int value = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_INIT_PERSISTENT);
        return (value == 0) ? true : false;
    }

    @Override
    public int cus_set_hdcp_key_name(String hdcpkey_name,int type) {
        int result;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_HDCP_KEY_NAME);

        request.writeInt(type);

        // Same byte encoding as cus_set_soc_serialnumber, sent after the key type;
        // cus_get_hdcp_key_name reads the length-then-ints layout back.
        byte[] szMsg = hdcpkey_name.getBytes();
        request.writeInt(szMsg.length);
        for(int i = 0;i < szMsg.length;i++)
        {
            request.writeInt(szMsg[i] &0xff);
        }
        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        return result;
    }

    @Override
    public boolean cus_get_globaldimming_state() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_GLOBALDIMMING_STATE);
        return (value == 1) ? true : false;
    }

    @Override
    public int cus_get_brightness_static_Tj() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BRIGHTNESS_STATIC_TJ);
     }

    @Override
    public double cus_get_brightness_dynamic_Tj() {
      double value = 0.0;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_BRIGHTNESS_DYNAMIC_TJ);
        // Reads one double from the reply after invoke. The Qv and Qu dynamic variants use the
        // same layout, while the static variants return an int through excuteCommandGet.
        HitvManager.getInstance().invoke(request, response);
        value = response.readDouble();
        request.recycle();
        response.recycle();
        return value;
     }

    @Override
    public int cus_get_brightness_static_Qv() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BRIGHTNESS_STATIC_QV);
     }

    @Override
    public double cus_get_brightness_dynamic_Qv() {
      double value = 0.0;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_BRIGHTNESS_DYNAMIC_QV);
        HitvManager.getInstance().invoke(request, response);
        value = response.readDouble();
        request.recycle();
        response.recycle();
        return value;
    }

    @Override
    public int cus_get_brightness_static_Qu() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_BRIGHTNESS_STATIC_QU);
    }

    @Override
    public double cus_get_brightness_dynamic_Qu() {
      double value = 0.0;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_BRIGHTNESS_DYNAMIC_QU);
        HitvManager.getInstance().invoke(request, response);
        value = response.readDouble();
        request.recycle();
        response.recycle();
        return value;
     }

    @Override
    public int cus_get_pwm_max() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PWM_MAX);
     }

    @Override
    public int cus_get_pwm_min() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PWM_MIN);
     }

    @Override
    public int cus_set_globaldimming_brightness(int DImodule) {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_GLOBALDIMMING_BRIGHTNESS, DImodule);

    }

    @Override
    public int cus_get_global_motion_value() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_GLOBAL_MOTION_VALUE);
    }

    @Override
    public String cus_get_hdcp_key_name(int type) {
        int result;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_HDCP_KEY_NAME);
        request.writeInt(type);
        result = HitvManager.getInstance().invoke(request, response);
        String str_res = "";
        // As in the serial-number reader, any result other than HI_FAILURE counts as success, and
        // failure gives the empty string.
        if(result != HI_FAILURE){
            int nLen = response.readInt();
            byte[] szMsg = new byte[nLen];
            for(int i = 0; i< nLen; i++)
                szMsg[i] = (byte)(response.readInt());
            str_res = new String(szMsg, 0, nLen);
        }

        request.recycle();
        response.recycle();
        return str_res;
    }

    @Override
    public int cus_set_usb_status(int num) {
        return  HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_USB_STATUS, num);
    }

    @Override
    public int cus_get_usb_status() {
        return  HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_USB_STATUS);
    }

    @Override
    public boolean cus_get_front_usb_rst_status() {
        int value = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_FRONT_USB_RST_STATUS);
        return (value == 1) ? true : false;
    }

    @Override
    public boolean cus_reset_front_usb_status() {
        // True when the reset command returns 0, whereas cus_get_front_usb_rst_status above treats
        // a native 1 as true.
        int value = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_RESET_FRONT_USB_STATUS);
        return (value == 0) ? true : false;
    }

    @Override
    public boolean enableAudioMixing(boolean enable) {
        int ret = -1;

       // In this audio group, setters report success as a native 0, while the matching Is...
       // getters treat only a native 1 as enabled.
       ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_ENABLE_AUDIO_MIXING, enable ? 1 : 0);

        return (ret == 0) ? true : false;
    }

    @Override
    public boolean IsAudioMixingEnabled() {
        int ret = -1;

       ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_AUDIO_MIXING_ENABLED);

        return (ret == 1) ? true : false;
    }

    @Override
    public boolean enableInternalSpeakers(boolean enable) {
        int ret = -1;

       ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_ENABLE_INTERNAL_SPEAKERS, enable ? 1 : 0);

        return (ret == 0) ? true : false;
    }

    @Override
    public boolean IsInternalSpeakersEnabled() {

    int ret = -1;

        ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_INTERNAL_SPEAKERS_ENABLED);

        return (ret == 1) ? true : false;

    }

    @Override
    public boolean enableExternalSpeakers(boolean enable) {
        // Always returns false and sends nothing, although IsExternalSpeakersEnabled still queries
        // the native side.
        Log.d(TAG, "enableExternalSpeakers not support");
        return false;
    }
    @Override
   public boolean IsExternalSpeakersEnabled() {
       int ret = -1;

       ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_EXTERNAL_SPEAKERS_ENABLED);

       return (ret == 1) ? true : false;
   }
    @Override
    public boolean IsLineoutConnected() {

        int ret = -1;

        ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_LINEOUT_CONNECTED);

        return (ret == 1) ? true : false;

    }

    // 0: internal speakers, 1: external speakers, 2: none
    @Override
    public int getAudioOutputState(Context context) {
        int ret;
        // With a Context, getMediaOutDevice must return 2 before the speaker checks run; any other
        // value, including the -1 left by a failed reflective call, gives 2. Without a Context,
        // the device check is skipped. In both branches external beats internal: line-out
        // connected and external speakers enabled gives 1; otherwise internal speakers enabled
        // gives 0.
        if(context != null){
            AudioManager mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            int outDevice = -1;
            try {
                outDevice = (Integer) AudioManager.class.getMethod("getMediaOutDevice").invoke(mAudioManager);
            } catch (ReflectiveOperationException e) {
                // A host without the vendor's getMediaOutDevice reads as no device, so ret is 2.
            }
            if((outDevice == 2)){
                if(IsLineoutConnected() && IsExternalSpeakersEnabled())
                    ret = 1;
                else if(IsInternalSpeakersEnabled())
                    ret = 0;
                else
                    ret = 2;
            }else{
                ret = 2;
            }
        }else{
            if(IsLineoutConnected() && IsExternalSpeakersEnabled())
                ret = 1;
            else if(IsInternalSpeakersEnabled())
                ret = 0;
            else
                ret = 2;
        }
        return ret;
    }

    @Override
    public void setAudioOutputState(int output){
        // Only logs; no output is changed.
        Log.d(TAG, "setAudioOutputState not support output:" + output);
    }

    @Override
    public boolean cus_set_widevine_key(String input) {
        int result;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_WIDEVINE_KEY);
        // Same length-then-masked-ints layout as the other string setters; returns true only on
        // HI_SUCCESS and logs the native code either way.
        byte[] szMsg = input.getBytes();
        request.writeInt(szMsg.length);
        for(int i = 0;i < szMsg.length;i++)
        {
            request.writeInt(szMsg[i] &0xff);
        }
        result = HitvManager.getInstance().invoke(request, response);
        request.recycle();
        response.recycle();
        Log.d(TAG, "cus_set_widevine_key ret:" + result);
        if (result == HI_SUCCESS) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public String cus_get_widevine_key() {
        int result;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_WIDEVINE_KEY);
        result = HitvManager.getInstance().invoke(request, response);
        String str_res = "";
        // Any result other than HI_FAILURE is read as success, and the empty string signals
        // failure.
        if(result != HI_FAILURE){
            int nLen = response.readInt();
            byte[] szMsg = new byte[nLen];
            for(int i = 0; i< nLen; i++)
                szMsg[i] = (byte)(response.readInt());
            str_res = new String(szMsg, 0, nLen);
        }
        request.recycle();
        response.recycle();
        return str_res;
    }

    @Override
    public int getVolume() {
        int HAL_ATTR_GETVOLUME = 0x00002007;
        // Reads channel 1 when line-out is connected and channel 0 otherwise. setVolume uses the
        // same test to choose which of those two channels it skips.
        int tv_channel = 0;
        if(IsLineoutConnected())
           tv_channel = 1;
        int ret = HitvManager.getInstance().excuteCommandGet(HAL_ATTR_GETVOLUME,tv_channel);
        Log.i(TAG, "getVolume, channel:"+ tv_channel + ", volume:"+ ret);
        return ret;
    }

    @Override
    public boolean setVolume (int value) {
        int HAL_ATTR_SETVOLUME = 0x00002006;
        int result = 0;
        // Writes channels 0 to 8 except 4 and 8, and of channels 0 and 1 only the one matching the
        // line-out state. Trace with line-out connected: channels 1, 2, 3, 5, 6 and 7 are written.
        // The codes of 1, 2, 3 and 5 are OR-ed into result, so any nonzero code makes the method
        // return false, while codes from 6 and 7 do not count. IsLineoutConnected is queried again
        // on each pass.
        for(int i=0; i<=8; i++) {
            if((i == 4) ||(i == 8)) {
                continue;
            }

            int tv_channel = i;
            if(IsLineoutConnected() && (tv_channel == 0)){
                Log.w(TAG, "LineoutConnected not set speaker");
                continue;
            }else if(!IsLineoutConnected() && (tv_channel == 1)) {
                  Log.w(TAG, "Lineout disconnected not set lineout");
                  continue;
            }

            if(tv_channel == 6 || tv_channel == 7) {
                 HitvManager.getInstance().excuteCommandSet(HAL_ATTR_SETVOLUME, tv_channel, value);
             } else {
                 result |= HitvManager.getInstance().excuteCommandSet(HAL_ATTR_SETVOLUME, tv_channel, value);
             }
             Log.i(TAG, "setVolume, channel:" + tv_channel + ", volume:" + value + ",ret:" + result);
        }
        // Reports the value as state type 11 after all channels are written, whether or not any
        // write failed.
        onStateChange(11, value);
        return result == 0;
    }

    @Override
    public boolean getMute() {
        boolean bIsMute = false;
        // Reads the flag stored through CMD_ID_EX_CUS_SET_SYSTEM_MUTE_STATE by setSystemMute or
        // setMute; only a native 1 counts as muted.
        int result = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_SYSTEM_MUTE_STATE);

        if( result == 1 ){
            bIsMute = true;
        }

        return bIsMute;
    }

    @Override
    public boolean setSystemMute(boolean mute)
    {
        // Only stores the system mute flag; unlike setMute it mutes no channel and reports no
        // state change.
        int result = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SYSTEM_MUTE_STATE, mute ? 1 : 0);
        return result == 0;
    }

    @Override
    public boolean setMute(boolean bIsMute) {
        int HAL_CMD_AUDIO_MUTE = 0x0000200E;
        int result = 0;
        // Same channel walk as setVolume, but keyed on the internal speakers instead of line-out.
        // Channel 0 is skipped when they are disabled, 4 and 8 are always skipped, and 6 and 7 are
        // written without affecting result. The last argument is 1 here, where forceMuteAll passes
        // 14.
        for(int i=0; i<=8; i++) {
            if((i == 4) ||
                    (i == 8)) {
                continue;
            }

            if(!this.IsInternalSpeakersEnabled() && (i == 0)) {
                 Log.w(TAG, "setMute internal speakers disabled");
                 continue;
            }

            int tv_channel = i;
            if((tv_channel == 6) || (tv_channel == 7)) {
                 HitvManager.getInstance().excuteCommandSet(HAL_CMD_AUDIO_MUTE, tv_channel, bIsMute ? 1 : 0, 1);
             } else {
                 result |= HitvManager.getInstance().excuteCommandSet(HAL_CMD_AUDIO_MUTE, tv_channel, bIsMute ? 1 : 0, 1);
             }
            Log.i(TAG, "setMute, channel:" + tv_channel + ",ret:" + result);
        }
        // After the channel writes, the mute is reported as state type 12 and stored as the system
        // mute flag that getMute reads. The return value reflects only the channel writes.
        onStateChange(12, bIsMute ? 1 : 0);//sync cache
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SYSTEM_MUTE_STATE, bIsMute ? 1 : 0);
        return result == 0;
    }

    @Override
    public boolean forceMuteAll(boolean bIsMute) {
        int HAL_CMD_AUDIO_MUTE = 0x0000200E;
        int result = 0;
        // Unlike setMute, writes all nine channels 0 to 8 with no skip or speaker check, and
        // reports or stores no state afterwards.
        for(int i=0; i<=8; i++) {

            int tv_channel = i;
            if((tv_channel == 6) || (tv_channel == 7)) {
                 HitvManager.getInstance().excuteCommandSet(HAL_CMD_AUDIO_MUTE, tv_channel, bIsMute ? 1 : 0, 14);
             } else {
                 result |= HitvManager.getInstance().excuteCommandSet(HAL_CMD_AUDIO_MUTE, tv_channel, bIsMute ? 1 : 0, 14);
             }
            Log.i(TAG, "forceMuteAll, channel:" + tv_channel + ",ret:" + result);
        }
        return result == 0;
    }

    /**
     * Worked numbers for userToEq and eqToUser: a user value of 0 or 100 moves a main band 20 away
     * from 50, and an adjacent band a quarter of that, which is 5.
     */
    static final double EQ_MAX_RANGE = 20;     // how far should we set EQ from 50 when balance/bass/treble is at max/min
    static final double EQ_ADJACENT_WEIGHT = 0.25; // this % goes to adjacent EQ setting (0.0 < n < 0.5)
    /**
     * getBalance adds this and setBalance subtracts it, so the user scale centres on 50 while
     * effect parameter 2 centres on 0; for example, user 75 is stored as 25.
     */
    private static final int BALANCE_OFFSET = 50;

    @Override
    public int getBalance(){
        // Effect parameter 2 holds balance; the EQ bands are parameters 3 to 7 through getEQ and
        // setEQ.
        int ret = HitvManager.getInstance().getAudio().getEffectParameter(2);

        //add BALANCE_OFFSET for balance bar
        ret += BALANCE_OFFSET;

        Log.d(TAG, "getBalance value="+ ret);
        return ret;
    }

    @Override
    public boolean setBalance(int value){
        //remove BALANCE_OFFSET here for balance bar
        value -= BALANCE_OFFSET;

        // The offset is removed before this check; with internal speakers disabled nothing is
        // written and false is returned.
        if(!this.IsInternalSpeakersEnabled()) {
             Log.w(TAG, "setBalance internal speakers disabled");
             return false;
        }
        int result = HitvManager.getInstance().getAudio().setEffectParameter(2, value);
        return result == 0;
    }

    private int setEQ(int band, int value){
        // Writes effect parameter band + 3, so bands 0 to 4 map to parameters 3 to 7. With
        // internal speakers disabled it writes nothing and returns the stored band value instead,
        // so the result is a status code in one case and a band value in the other.
        int ret = 0;
        if(!this.IsInternalSpeakersEnabled()) {
            ret = HitvManager.getInstance().getAudio().getEffectParameter(band + 3);
             Log.w(TAG, "setEQ internal speakers disabled");
             return ret;
        }else{
        ret = HitvManager.getInstance().getAudio().setEffectParameter(band + 3, value);
        }
        return ret;
        }

     // convert user value in [0, 100] to EQ range [50-EQ_MAX_RANGE, 50+EQ_MAX_RANGE]
     static private int userToEq(int userValue, boolean adjacent){
        // Trace: user 100 gives recenter 50 and persist 1.0; times 20 is 20, plus 50 is 70. With
        // adjacent set, the 1.0 is first scaled by 0.25, giving 5 and so 55. User 0 gives 30, or
        // 45 for an adjacent band, and user 50 gives 50 either way.
        double recenter = userValue - 50;
        double persist = recenter/50;

        if (adjacent)
            persist *= EQ_ADJACENT_WEIGHT;

        persist *= EQ_MAX_RANGE;
        long persisti = Math.round(persist);
        return (int) (persisti += 50);
    }

    // convert EQ range from [50-EQ_MAX_RANGE, 50+EQ_MAX_RANGE] to [0,100] and re-center to 50
    static private int eqToUser(int eqValue){
        // Inverse for a main band: EQ 70 gives 20 / 20 = 1.0, times 50 is 50, plus 50 is 100. An
        // adjacent value such as 55 gives 0.25 times 50 = 12.5, which Math.round takes to 13,
        // giving 63, so only main-band values map back to the user value.
        double recenter = eqValue - 50;
        double persist = recenter / EQ_MAX_RANGE;
        persist *= 50;
        long persisti = Math.round(persist);
        return (int) (persisti += 50);
    }

    // get EQ value in [50-EQ_MAX_RANGE, 50+EQ_MAX_RANGE]
    private int getEQ(int band){
        return HitvManager.getInstance().getAudio().getEffectParameter(band + 3);
    }

    // re-apply all EQ bands, then set the given band
    private void setEqMode(int band, int value) {
        if (!this.IsInternalSpeakersEnabled()) {
            Log.w(TAG, "setEqMode internal speakers disabled");
            return;
        }
        // All five bands are read, then written back, before the target band is set, so the band
        // being changed is written twice: first with its old value, then with the new one.
        int mEQBAND_120HZ = getEQ(0);
        int mEQBAND_500HZ = getEQ(1);
        int mEQBAND_1d5kHZ = getEQ(2);
        int mEQBAND_5kHZ = getEQ(3);
        int mEQBAND_10kHZ = getEQ(4);
        setEQ(0, mEQBAND_120HZ);
        setEQ(1, mEQBAND_500HZ);
        setEQ(2, mEQBAND_1d5kHZ);
        setEQ(3, mEQBAND_5kHZ);
        setEQ(4, mEQBAND_10kHZ);
        setEQ(band, value);
    }

    // user value in [0, 100]
    @Override
    public int getBass() {
        // Reads band 0 only, so a bass set by setBass(v) reads back as v, up to rounding.
        return eqToUser(getEQ(0));
    }

    @Override
    public boolean setBass(int value) {
        if (!this.IsInternalSpeakersEnabled()) {
            Log.w(TAG, "setBass internal speakers disabled");
            return false;
        }
        // Bass gives band 0 the full offset and band 1 the adjacent offset, and each setEqMode
        // call rewrites all five bands; for value 100, band 0 becomes 70 and band 1 becomes 55.
        setEqMode(0, userToEq(value, false));
        setEqMode(1,userToEq(value, true));
        return true;
    }

    // user value in [0, 100]
    @Override
    public int getTreble() {
        // Reads band 4 only, the band setTreble moves by the full offset.
        return eqToUser( getEQ(4));
    }

    @Override
    public boolean setTreble(int value) {
        if(!this.IsInternalSpeakersEnabled()) {
            Log.w(TAG, "setTreble internal speakers disabled");
            return false;
        }
        // Mirrors setBass at the other end: band 4 gets the full offset and band 3 the adjacent
        // one.
        setEqMode(4, userToEq(value, false));
        setEqMode(3,userToEq(value, true));
        return true;
    }

    @Override
    public int getVideoCapture()
    {
		// Goes through the CusEx instance that HitvManager returns instead of calling this object
		// directly, and returns the native capture code.
		return HitvManager.getInstance().getCusEx().cus_set_capture_video();
    }

    @Override
    public void getScreenCapture()
    {
        // Runs screencap through the string-returning shell command and discards the output; the
        // shell redirect to a fixed path overwrites the previous file on each call.
        HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute_res("screencap -p > /sdcard/Pictures/screencap.png");
   }

   @Override
   public int getBacklightLevel() {
       return HitvManager.getInstance().getPicture().getBacklight();
   }

   @Override
   public int setBacklightLevel(int value) {
       return HitvManager.getInstance().getPicture().setBacklight(value);
   }

   @Override
   public int setBacklightLevel2Zero(int value) {
       return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_BACKLIGHT_2_ZERO, value);
   }

   @Override
   public int getContrast() {
       return HitvManager.getInstance().getPicture().getContrast();
   }

   @Override
   public int setContrast(int value) {
       return HitvManager.getInstance().getPicture().setContrast(value);
   }

   @Override
   public Rect getActiveDisplayWindow()
   {
		// The argument selects what the native side returns: 0 here, 1 for getActiveTiming and 2
		// for getActiveVideoRect, all through cus_get_act_display_window.
		return cus_get_act_display_window(0);
   }

   @Override
   public Rect getActiveTiming()
   {
		return cus_get_act_display_window(1);
   }

   @Override
   public Rect getActiveVideoRect()
   {
		return cus_get_act_display_window(2);
   }

   private Rect cus_get_act_display_window(int what_to_get) {
       Rect mRect = new Rect();

       int l;
       int t;
       int r;
       int b;

       Parcel request = Parcel.obtain();
       Parcel response = Parcel.obtain();

       request.writeInt(CMD_ID_EX_CUS_GET_ACT_DISPLAY_WINDOW);
       request.writeInt(what_to_get);

       int result = HitvManager.getInstance().invoke(request, response);
       // On HI_SUCCESS, left, top, right and bottom are read in that order into the Rect. Any
       // other result returns null, so callers of the three public getters must handle null. Both
       // parcels are recycled on either path.
       if(result == HI_SUCCESS) {

           l = response.readInt();
           t = response.readInt();
           r = response.readInt();
           b = response.readInt();

           mRect.set(l, t, r, b);

           request.recycle();
            response.recycle();
            return mRect;

       }

       request.recycle();
       response.recycle();
       return null;
   }

    @Override
    public int getCurrSource() {
        return HitvManager.getInstance().getSourceManager().getCurSourceId(0);
    }

    @Override
    public void changeSource(int sourceIdx) {
        // Window 0 is always used. The current source is deselected only when switching to a
        // different one; the target is then selected even if it is already current.
        int currentSrcId = HitvManager.getInstance().getSourceManager().getCurSourceId(0);
        if (sourceIdx != currentSrcId)
            HitvManager.getInstance().getSourceManager().deselectSource(currentSrcId, true);
        HitvManager.getInstance().getSourceManager().selectSource(sourceIdx, 0);

        // Reports the new source as state type 7, but only when room-control reporting is enabled
        // on the native side.
        if (isSelectedSourceReportToRoomControl()) {
            onStateChange(7, sourceIdx);
        }
    }

    @Override
    public boolean getSourcePlugIn(int sourceIdx) {
        // Linear search of the available-source list; a null list counts as not plugged in.
        ArrayList<Integer> availsourcelist = HitvManager.getInstance().getSourceManager().getAvailSourceList();
        if (availsourcelist == null) {
            return false;
        }
        else {
            for (int i = 0; i < availsourcelist.size(); i++) {
                int availSourceIdx = availsourcelist.get(i);
                if (availSourceIdx == sourceIdx) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean setUsbOnSource(int sourceIdx) {
        boolean mRet = true;
        // Pending hotplug retries from an earlier switch are dropped first, so they cannot pulse a
        // port after the source has changed.
        mHotplugHandler.removeMessages(MSG_HOTPLUG_CHECK);
        mHotplugHandler.removeMessages(MSG_HOTPLUG_CHECKSIG);

        switchUsbTouchReportsForSource(sourceIdx);

        // Returns true for sources whose USB is routed to an external input. Sources 13 and 14
        // still route USB to Android but return false, and unknown sources change nothing and
        // return false. Sources 0 and 12 both route to OPS.
        switch (sourceIdx) {
            case 0:
                HitvManager.getInstance().getCusEx().cus_set_usb_to_ops();
                break;
            case 6: // VGA
                HitvManager.getInstance().getCusEx().cus_set_usb_to_vga();
                break;
            case 9: // HDMI1
                HitvManager.getInstance().getCusEx().cus_set_usb_to_hdmi1();
                break;
            case 10: // HDMI2
                HitvManager.getInstance().getCusEx().cus_set_usb_to_hdmi2();
                break;
            case 11: // HDMI3
            case 24: // USBC1
                // For these front sources, the counter is reset and a CHECK for HDMI_HDMI3_PORT is
                // queued 6000 ms out, starting the retry chain handled in mHotplugHandler.
                HitvManager.getInstance().getCusEx().cus_set_usb_to_front(sourceIdx);
                mHotplugCount = 0;
                sendMessageToHotplugHandler(MSG_HOTPLUG_CHECK, HDMI_HDMI3_PORT, 6000);
                break;
           case 12: // HDMI4
                HitvManager.getInstance().getCusEx().cus_set_usb_to_ops();
                break;
           case 13: // MEDIA
           case 14: // MEDIA2, mapped to android usb
                mRet = false;
                HitvManager.getInstance().getCusEx().cus_set_usb_to_android();
                break;
           default:
                mRet = false;
                break;
            }
        return mRet;
    }

    private void switchUsbTouchReportsForSource(int sourceIdx) {
        // Source 0 is named and handled as 12, matching setUsbOnSource, which routes both to OPS;
        // the name is used only for logging.
        if (sourceIdx == 0) {
            sourceIdx = 12;
        }

        String sourceStr;
        switch(sourceIdx) {
            case 0: sourceStr = "ATV"; break;
            case 1: sourceStr = "DVBC"; break;
            case 2: sourceStr = "DTMB"; break;
            case 3: sourceStr = "CVBS1"; break;
            case 4: sourceStr = "CVBS2"; break;
            case 5: sourceStr = "CVBS3"; break;
            case 6: sourceStr = "VGA"; break;
            case 7: sourceStr = "YPBPR1"; break;
            case 8: sourceStr = "YPBPR2"; break;
            case 9: sourceStr = "HDMI1"; break;
            case 10: sourceStr = "HDMI2"; break;
            case 11: sourceStr = "HDMI3"; break;
            case 12: sourceStr = "HDMI4"; break;
            case 13: sourceStr = "MEDIA"; break;
            case 14: sourceStr = "MEDIA2"; break;
            case 15: sourceStr = "SCART1"; break;
            case 16: sourceStr = "SCART2"; break;
            case 17: sourceStr = "AUTO"; break;
            case 18: sourceStr = "DVBT"; break;
            case 19: sourceStr = "ATSC"; break;
            case 20: sourceStr = "DVBS"; break;
            case 21: sourceStr = "ISDBT"; break;
            case 24: sourceStr = "USBC1"; break;
            default: sourceStr = Integer.toString(sourceIdx); break;
        }

        Log.d(TAG, String.format(Locale.ROOT, "switchUsbTouchReportsForSource: source = %s", sourceStr));

        // Read from the board's hardware description; when it is false, touch reports are left as
        // they are.
        boolean switchable = Hardware.boolValue("touchscreen.usb_switch");

        Log.d(TAG, String.format(Locale.ROOT, "switchUsbTouchReportsForSource: switchable = %s", switchable ? "true" : "false"));

        if (switchable) {
            // Touch reports are turned on for every source except 13 and 14 and off for those two,
            // the same pair that setUsbOnSource routes to Android.
            boolean start = (sourceIdx != 13 && sourceIdx != 14);

            Log.d(TAG, String.format(Locale.ROOT, "switchUsbTouchReportsForSource: start = %s", start ? "true" : "false"));

            HuaxinApi.getInstance().sourceTouchOnOff(start);
        }
    }

    @Override
    public int getCurrSourceStatus() {
        return HitvManager.getInstance().getSourceManager().getSignalStatus();
    }

    @Override
    public boolean requestPowerState(PowerState ps, Context context) {
        // Maps each PowerState to a reason code from 20 to 28 and passes it to a PowerManager
        // method looked up by reflection. Returns false for a missing PowerManager, an unmapped
        // state or a reflection failure.
        int reason;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (null == pm) return false;

        switch(ps) {
            case ON:
                reason = 20;
                break;
            case READY:
                reason =  21;
                break;
            case UPDATE_ON:
                reason =  22;
                break;
            case UPDATE_READY:
                reason =  23;
                break;
          case STANDBY_CHARGING:
                reason =  24;
                break;
          case STANDBY_S3:
                reason =  25;
                break;
          case STANDBY_S5:
                reason =  26;
                break;
          case POWERSAVE_CHARGING:
                reason =  27;
                break;
          case POWERSAVE_S5:
                reason =  28;
                break;
          default:
          return false;
        }

        // ReflectiveOperationException covers a missing method as well as access and invocation
        // failures, so on such hosts the method returns false instead of throwing.
        try {
            PowerManager.class.getMethod("updateStatus", int.class).invoke(pm, reason);
        } catch (ReflectiveOperationException e) {
            return false;
        }

        return true;
    }

    @Override
    public PowerState getPowerState(Context context) {
        // ON is returned whenever the status cannot be read, and also for codes with no case, such
        // as 8. The code-to-state table matches getConvertPowerState, and the Integer from the
        // reflective getStatus call is unboxed into status.
        PowerState ps = PowerState.ON;
        int status;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (null == pm) return ps;
        try {
            status = (Integer) PowerManager.class.getMethod("getStatus").invoke(pm);
        } catch (ReflectiveOperationException e) {
            return ps;
        }

        switch (status) {
            case 0:
                    ps = PowerState.ON;
                    break;

            case 1:
                    ps = PowerState.READY;
                    break;

            case 6:
                    ps = PowerState.UPDATE_ON;
                    break;

            case 7:
                    ps = PowerState.UPDATE_READY;
                    break;

            case 3:
                   ps = PowerState.STANDBY_S3;
                   break;
            case 9:
                   ps = PowerState.STANDBY_S5;
                   break;
            case 5:
                   ps = PowerState.POWERSAVE_S5;
                   break;
            case 2:
                   ps = PowerState.STANDBY_CHARGING;
                   break;
            case 4:
                   ps = PowerState.POWERSAVE_CHARGING;
                   break;

            default: {
                break;
            }
        }

        return ps;
    }

    @Override
    public void setTOWPAN(boolean enable) {
           HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_TOWPAN, enable ? 1 : 0);
    }

    @Override
    public boolean getTOWPAN() {
        // Only a native 1 counts as enabled; the setter above sends 1 or 0 and drops the native
        // code.
        int ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_TOWPAN);
        return ret == 1;
    }

    @Override
    public void setEthernetSwitchEnabledInStandbyPowerSave(boolean enabled) {
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_WOL_POWERSAVE, (enabled) ? 1 : 0);
    }

    @Override
    public boolean getEthernetSwitchEnabledInStandbyPowerSave() {
        int ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_WOL_POWERSAVE);
         return ret == 1;
    }

    /**
    * Register power state notification
    * @param[out] listener : PowerStateNotifyListener listener
    * @return no return value
    */
    @Override
    public void registerPowerStateListener(PowerStateNotifyListener listener){
        // Registers with HitvManager only on the first call; later calls just add to psListeners.
        if( mRegListener == false )
        {
            HitvManager.getInstance().registerListener(TVMessage.HI_TV_EVT_STATE, mOnPowerStateListener);
            mRegListener = true;
        }

        psListeners.add(listener);
    }

    /**
    * Cancel power state notification
    * @param[out] listener : PowerStateNotifyListener listener
    * @return no return value
    */
    @Override
    public void unregisterPowerStateListener(PowerStateNotifyListener listener) {

        // Removes one copy of the listener. Once the list is empty, the native registration is
        // dropped and mRegListener reset, so a later register starts over. Removing a listener
        // that was never added still runs that cleanup if the list is already empty.
        psListeners.remove(listener);

        if( mRegListener && psListeners.size() <= 0 ){
            mRegListener = false;

            HitvManager.getInstance().unregisterListener(TVMessage.HI_TV_EVT_STATE, mOnPowerStateListener);
        }
    }

    /**
    * Register audio event monitoring notification
    * @param[out] listener : AudioListener listener
    * @return no return value
    */
    @Override
    public void registerAudioListener(AudioListener listener){
        if( mAudioRegListener == false )
        {
            // The same object is registered for two event types; unregisterAudioListener undoes
            // both together.
            HitvManager.getInstance().registerListener(TVMessage.HI_TV_EVT_VOLUME_CHANGE, mOnPowerStateListener);
            HitvManager.getInstance().registerListener(TVMessage.HI_TV_EVT_MUTE_CHANGE, mOnPowerStateListener);

           mAudioRegListener = true;
        }

        psAudioListeners.add(listener);
    }
    /**
    * Remove audio event monitoring notification
    * @param[out] listener : AudioListener listener
    * @return no return value
    */
    @Override
    public void unregisterAudioListener(AudioListener listener){
        psAudioListeners.remove(listener);

        if( mAudioRegListener && psAudioListeners.size() <= 0 ){
            mAudioRegListener = false;

            HitvManager.getInstance().unregisterListener(TVMessage.HI_TV_EVT_VOLUME_CHANGE, mOnPowerStateListener);
            HitvManager.getInstance().unregisterListener(TVMessage.HI_TV_EVT_MUTE_CHANGE, mOnPowerStateListener);
        }
    }

    @Override
   public void onStateChange(int type, int data)
   {
        Log.d(TAG, "onStateChange type:"+ type + " state:" + data );
       // Reports a state change to the native side as a type and value. The types used in this
       // class are 6 for the inactive timeout, 7 for source, 9 for curtain, 10 for video freeze,
       // 11 for volume and 12 for mute.
       HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_STATE, type, data);
   }

    @Override
    public void requestVolume(int volume) {
        Log.d(TAG, "requestVolume volume:" + volume);
        // Sent under its own request command, separate from setVolume's channel writes and from
        // the type-11 state report.
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_REQUEST_VOLUME, volume);
    }

    @Override
    public void requestMute(boolean mute) {
        Log.d(TAG, "requestMute mute:" + mute);
        // Sent under its own request command as 1 or 0, separate from setMute and setSystemMute.
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_REQUEST_MUTE, mute ? 1 : 0);
    }

    @Override
    public void setCurtainState(Context context, boolean state) {
        // The property is written before the Context check, so getCurtainState reflects the
        // request even when no broadcast goes out. With a null Context only setMcuAction(false) is
        // called; otherwise the state is broadcast and reported as type 9.
        SystemProperties.set("sys.curtain.state", state ? "1" : "0");
        if (context == null) {
            Log.d(TAG, "setCurtainState context null state:" + state);
            this.setMcuAction(false);
        }else{
            Intent intent = new Intent(XBH_SET_CURTAIN_STATE);
            intent.putExtra("state", state);
            context.sendBroadcast(intent);
            onStateChange(9, state ? 1 : 0);
        }
    }

    @Override
    public void setVideoFreezeState(Context context, boolean state) {
        // Same pattern as setCurtainState: the property is written first, a null Context only
        // calls setMcuAction(false), and otherwise the state is broadcast and reported as type 10.
        SystemProperties.set("sys.videofreeze.state", state ? "1" : "0");
            if (context == null) {
                Log.d(TAG, "setVideoFreezeState context null state:" + state);
                this.setMcuAction(false);
            } else {
                Intent intent = new Intent(XBH_SET_VIDEO_FREEZE);
                intent.putExtra("state", state);
                context.sendBroadcast(intent);
                onStateChange(10, state ? 1 : 0);
            }
    }

    @Override
    public boolean getCurtainState() {
        // SystemProperties.getBoolean reads the 1 or 0 written by setCurtainState as true or
        // false, and gives false when the property is unset.
        return SystemProperties.getBoolean("sys.curtain.state", false);
    }

    @Override
    public boolean getVideoFreezeState() {
        return SystemProperties.getBoolean("sys.videofreeze.state", false);
    }

    @Override
    public void RoomControlEnable(Context context, boolean enable) {
        // Without a Context nothing is sent; the extra is an int, 1 or 0, not a boolean.
        if (context == null) {
            Log.d(TAG, "RoomControlEnable context null enable:" + enable);
            return ;
        }
        Intent intent = new Intent(XBH_SET_SERIAL_CONTROL);
        intent.putExtra("serialState", enable ? 1 : 0);
        context.sendBroadcast(intent);
    }


    @Override
    public boolean setVgaEdid(String VGAFilePath){

        int result;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        // Sends the file path as a string, not EDID bytes; true only on HI_SUCCESS.
        request.writeInt(CMD_ID_EX_CUS_SET_VGA_EDIDEX);
        request.writeString(VGAFilePath);

        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();
        if (result == HI_SUCCESS) {
                return true;
            }
            else {
                return false;
            }

    }

    @Override
    public boolean setHdmi14Edid(int hmdiNo, String HdmiFilePath){

        int result;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_HDMI_EDID14);
        // hmdiNo comes before the path; setHdmi20Edid uses the same layout under its own command
        // id.
        request.writeInt(hmdiNo);
        request.writeString(HdmiFilePath);

        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();
        if (result == HI_SUCCESS) {
                return true;
            }
            else {
                return false;
            }

    }

    @Override
    public boolean setHdmi20Edid(int hmdiNo, String HdmiFilePath){

        int result;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_HDMI_EDID20);
        request.writeInt(hmdiNo);
        request.writeString(HdmiFilePath);

        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();
        if (result == HI_SUCCESS) {
                return true;
            }
            else {
                return false;
            }

    }

    @Override
    public boolean setHdmi14EdidInfo (int hmdiNo, int[] iManuName, int[] iPcode, int[] isn, int year, int week, int size,
            String monitorName,String pSn) {
        int result;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_HDMI_EDID14_INFO);

        // hmdiNo first, then the same fields as setVgaEdidInfo: two manufacturer ints, two
        // product-code ints, four serial ints, year, week, size and the two strings.
        request.writeInt(hmdiNo);
        request.writeInt(iManuName[0]);
        request.writeInt(iManuName[1]);
        request.writeInt(iPcode[0]);
        request.writeInt(iPcode[1]);
        request.writeInt(isn[0]);
        request.writeInt(isn[1]);
        request.writeInt(isn[2]);
        request.writeInt(isn[3]);
        request.writeInt(year);
        request.writeInt(week);
        request.writeInt(size);
        request.writeString(monitorName);
        request.writeString(pSn);

        result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        if (result == HI_SUCCESS) {
                return true;
            }
            else {
                return false;
            }

    }

    @Override
    public boolean setHdmi20EdidInfo (int hmdiNo, int[] iManuName, int[] iPcode, int[] isn, int year, int week, int size,
            String monitorName,String pSn) {
        int result;

            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            request.writeInt(CMD_ID_EX_CUS_SET_HDMI_EDID20_INFO);

            request.writeInt(hmdiNo);
            request.writeInt(iManuName[0]);
            request.writeInt(iManuName[1]);
            request.writeInt(iPcode[0]);
            request.writeInt(iPcode[1]);
            request.writeInt(isn[0]);
            request.writeInt(isn[1]);
            request.writeInt(isn[2]);
            request.writeInt(isn[3]);
            request.writeInt(year);
            request.writeInt(week);
            request.writeInt(size);
            request.writeString(monitorName);
            request.writeString(pSn);

            result = HitvManager.getInstance().invoke(request, response);

            request.recycle();
            response.recycle();

            if (result == HI_SUCCESS) {
                return true;
                }
                else {
                    return false;
                }

        }

    @Override
    public boolean setVgaEdidInfo (int[] iManuName, int[] iPcode, int[] isn, int year, int week, int size,
                    String monitorName,String pSn) {
        int result;

                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                request.writeInt(CMD_ID_EX_CUS_SET_VGA_EDID_INFO);

                request.writeInt(iManuName[0]);
                request.writeInt(iManuName[1]);
                request.writeInt(iPcode[0]);
                request.writeInt(iPcode[1]);
                request.writeInt(isn[0]);
                request.writeInt(isn[1]);
                request.writeInt(isn[2]);
                request.writeInt(isn[3]);
                request.writeInt(year);
                request.writeInt(week);
                request.writeInt(size);
                request.writeString(monitorName);
                request.writeString(pSn);

                result = HitvManager.getInstance().invoke(request, response);

                request.recycle();
                response.recycle();

                if (result == HI_SUCCESS) {
                    return true;
                    }
                    else {
                        return false;
                    }

            }

    @Override
    public boolean setPowerState(int state) {
        Log.d(TAG, "setPowerState state:" + state);
        int ret;

        // Sends the raw int state without the PowerState mapping used elsewhere; true only on
        // HI_SUCCESS.
        ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_POWER_STATE,state);
        return (ret == HI_SUCCESS);
    }

    @Override
    public int getPowerState() {
    int state;
        // Returns the raw native value; unlike getPowerState(Context), it is not mapped to a
        // PowerState.
        state = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_POWER_STATE);
        Log.d(TAG, "getPowerState state:" + state);
        return state;
    }

    @Override
    public boolean setPanelSize(String panel_size){

        Log.d(TAG, String.format(Locale.ROOT, "setPanelSize size: %s", panel_size));

        int ret = -1;

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_PANELSIZE);
        request.writeString(panel_size);
        ret = HitvManager.getInstance().invoke(request, response);
        request.recycle();
        response.recycle();

        return (ret == HI_SUCCESS);
    }

    @Override
    public String getPanelSize(){
        Log.d(TAG, "getPanelSize ");

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_GET_PANELSIZE);
        int result = HitvManager.getInstance().invoke(request, response);
        // Falls back to "75" when the call returns HI_FAILURE; any other result reads a string
        // from the reply, and that string can be null.
        String str_res = "75";
        if(result != HI_FAILURE){
            str_res = response.readString();
            Log.d(TAG, "getPanelSize str_res:"+ str_res);
         }

         request.recycle();
         response.recycle();

         return str_res;
    }

    @Override
    public boolean closePwm(){
        // Sends PWM status 0 here and 1 in openPwm; both return true only on HI_SUCCESS.
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PWMSTATUS,0) == HI_SUCCESS;
    }

    @Override
    public boolean openPwm(){
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PWMSTATUS,1) == HI_SUCCESS;
    }

    @Override
    public boolean setMcuAction(boolean enable){
        // The flag is sent as 1 or 0. setCurtainState and setVideoFreezeState call this with false
        // when they get no Context.
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_MCU_ACTION, enable ? 1 : 0) == HI_SUCCESS;
    }

    @Override
    public boolean getMcuAction(){
        int state = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_MCU_ACTION);
        return state == 1;
    }

    @Override
    public boolean setInactiveTimeout(int seconds) {
        // The timeout is first persisted as a decimal string. It is reported to the native side as
        // type 6 only while getMcuAction is false. Always returns true.
        SystemProperties.set("persist.smart.proximity_timeout", "" + seconds);
        if (!getMcuAction()) {
            onStateChange(6, seconds);
        }
        return true;
    }

    @Override
    public boolean reloadEdid(){

        int value = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_RELOADEDID);

        return (value == 0) ? true : false;
    }

    @Override
    public boolean setHdmiRxHotPlug(int portId,int interval){
        // portId and interval go straight to the native hotplug command; mHotplugHandler calls
        // this with interval 600.
        int value = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_HOTPLUG,portId,interval);
        return (value == 0) ? true : false;
    }

    private int getAntennal2Rssi() {

        // Scans the procfs file it opens for the first line containing "RSSI_A =", matched after
        // upper-casing so letter case does not matter. Returns 0 when the file cannot be read or
        // no line matches. getAntennaRssi calls this for type 2.
        BufferedReader bfr = null;
        String tempLine = "";
        String line = "";
        int rssi = 0;
        int start;
        int end;
        String StrRssi ;

        try {
            bfr = new BufferedReader(new FileReader("/proc/net/rtl88x2be/wlan0/trx_info_debug"));
            while ((tempLine = bfr.readLine()) != null) {
                Log.d(TAG, "getAntennal2Rssi tempLine:" + tempLine);
                line = tempLine.toUpperCase();
                Log.d(TAG, "getAntennal2Rssi line:" + line);
                if (line.contains("RSSI_A =")){

                    // Parsing trace for the upper-cased line "RSSI_A = -40(X)": start is just past
                    // the 8-character marker and end drops the last character, giving " -40(X".
                    // Cutting at the first '(' and trimming leaves "-40", which parses to -40.
                    end = line.length() -1;
                    start = line.indexOf("RSSI_A =") + 8 ;
                    StrRssi = line.substring(start, end);
                    Log.d(TAG, "getAntennal2Rssi StrRssi:" + StrRssi);

                    end = StrRssi.indexOf("(");
                    StrRssi = StrRssi.substring(0, end).trim();
                    Log.d(TAG, "getAntennal2Rssi StrRssi:" + StrRssi);
                    rssi  = Integer.parseInt(StrRssi);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The reader is closed after the loop whether or not an IOException occurred, provided it
        // was opened.
        if (bfr != null) {
            try {
                 bfr.close();
            } catch (IOException e) {
                 e.printStackTrace();
            }
        }
        return rssi;
    }

    private int getAntennal1Rssi() {

        // Same parsing as getAntennal2Rssi, but for the "RSSI_B =" marker; getAntennaRssi calls
        // this for type 1.
        BufferedReader bfr = null;
        String tempLine = "";
        String line = "";
        int rssi = 0;
        int start;
        int end;
        String StrRssi ;
        try {
            bfr = new BufferedReader(new FileReader("/proc/net/rtl88x2be/wlan0/trx_info_debug"));
            while ((tempLine = bfr.readLine()) != null) {
                Log.d(TAG, "getAntennal1Rssi tempLine:" + tempLine);
                line = tempLine.toUpperCase();
                Log.d(TAG, "getAntennal1Rssi line:" + line);
                if (line.contains("RSSI_B =")){
                    end = line.length() -1;
                    start = line.indexOf("RSSI_B =") + 8 ;
                    StrRssi = line.substring(start, end);
                    Log.d(TAG, "getAntennal1Rssi StrRssi:" + StrRssi);

                    end = StrRssi.indexOf("(");
                    StrRssi = StrRssi.substring(0, end).trim();
                    Log.d(TAG, "getAntennal1Rssi StrRssi:" + StrRssi);

                    rssi  = Integer.parseInt(StrRssi);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bfr != null) {
            try {
                 bfr.close();
            } catch (IOException e) {
                 e.printStackTrace();
            }
        }
        return rssi;
    }

    @Override
    public int getAntennaRssi(int AntennaType) {
        int ret = 0;
        // Type 1 reads RSSI_B and type 2 reads RSSI_A; any other type returns 0 without reading
        // the file.
        switch (AntennaType) {
            case 1:
                ret = getAntennal1Rssi();
            break;
            case 2:
                ret = getAntennal2Rssi();
            break;
            default:
            break;
        }

        return ret;
    }

    @Override
    public void enableSelectedSourceReportToRoomControl(boolean bEnableReporting) {
        HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_REPORT_VIDEO_CHANGE, bEnableReporting ? 1 : 0);
    }

    @Override
    public boolean isSelectedSourceReportToRoomControl() {
       // changeSource checks this before reporting a source change; only a native 1 enables
       // reporting.
       int state = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_REPORT_VIDEO_CHANGE);
       return state == 1;
    }

    @Override
    public void setPresenceTimer(int presenceTimer) {
       HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_PRESENCE_TIMER, presenceTimer);
    }

    @Override
    public int getPresenceTimer() {
        return HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_GET_PRESENCE_TIMER);
    }

    @Override
    public int resetUsbException() {
        return HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_USB_EXCEPTION_RESET);
    }

    @Override
    public int setPanelInfoFromBarcode(String strBarCode){
            int rv;
            Parcel request = Parcel.obtain();
            Parcel response = Parcel.obtain();

            // The barcode goes to the native side as one string, and the raw native return code is
            // passed back.
            request.writeInt(CMD_ID_EX_CUS_SET_PANELINFO_FROM_BARCODE);
            request.writeString(strBarCode);

            rv = HitvManager.getInstance().invoke(request, response);

            request.recycle();
            response.recycle();

            return rv;
    }

    @Override
    public String getTopActivity(Context context) {
        // Calls an ActivityManager method looked up by reflection. A null Context, a missing
        // service or any exception gives the empty string.
        if(context != null){
            try{
                ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                if(am != null){
                    return (String) ActivityManager.class.getMethod("getTopActivity").invoke(am);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public String getCurrentFirmwareVersion(Context context){
        // Creates the touch-panel helper on first use with this Context; once it exists, the
        // Contexts passed to later calls here, to setListener or to beginFirmwareUpdate go unused.
        if( mTPUpdateImpl == null ){
            mTPUpdateImpl = new UsbTouchPanelUpgrade(context);
        }

        return mTPUpdateImpl.getCurrentFirmwareVersion();
    }

    @Override
    public boolean isAutomaticAudioSwitchingEnabled() {
        int ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_AUTOMATIC_AUDIO_SWITCHING_ENABLED);
        return ret == 1;
    }

    @Override
    public boolean setAutomaticAudioSwitchingEnabled(boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AUTOMATIC_AUDIO_SWITCHING_ENABLED, (bEnable)?1:0);
        return ret == 0;
    }

    @Override
    public boolean isAudioPathInternalEnabled() {
        int ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_AUDIO_PATH_INTERNAL_ENABLED);
        return ret == 1;
    }

    @Override
    public boolean setAudioPathInternalEnabled(boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AUDIO_PATH_INTERNAL_ENABLED, (bEnable)?1:0);
        return ret == 0;
    }

    @Override
    public boolean isAudioLineOutEnabled() {
        int ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_AUDIO_LINE_OUT_ENABLED);
        return ret == 1;
    }

    @Override
    public boolean setAudioLineOutEnabled(boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_AUDIO_LINE_OUT_ENABLED, (bEnable)?1:0);
        return ret == 0;
    }

    @Override
    public boolean isSPDIFOutEnabled() {
        int ret = HitvManager.getInstance().excuteCommandGet(CMD_ID_EX_CUS_IS_SPDIF_OUT_ENABLED);
        return ret == 1;
    }

    @Override
    public boolean setSPDIFOutEnabled(boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(CMD_ID_EX_CUS_SET_SPDIF_OUT_ENABLED, (bEnable)?1:0);
        return ret == 0;
    }
    @Override
    public void setListener(Context context, IFirmwareUpdateListener listener) {
        if (mTPUpdateImpl == null) {
            mTPUpdateImpl = new UsbTouchPanelUpgrade(context);
        }

        // The caller's listener is wrapped in an IFirmwareConvertListener before it is handed to
        // the helper.
        mTPUpdateImpl.setUiUpgradeLinster(new IFirmwareConvertListener(listener));
    }
    @Override
    public void beginFirmwareUpdate(Context context,String pathToBinFile) {
        if (mTPUpdateImpl == null) {
            mTPUpdateImpl = new UsbTouchPanelUpgrade(context);
        }
        // Creates the helper here too if needed, so an update can start without setListener having
        // been called first.
        mTPUpdateImpl.beginFirmwareUpdate(pathToBinFile);
    }

    private void set_led_gpio(Hardware.JsonObject jo, boolean on) {
        // jo holds g for the GPIO group, p for the pin and the level to drive: i when turning on,
        // o when turning off. A null JSON object is skipped, so a missing entry does nothing.
        if (!jo.isNull()) {
            int group = jo.select("g").asInt();
            int pin = jo.select("p").asInt();
            int value = jo.select(on ? "i" : "o").asInt();
            cus_set_gpio_value(group, pin, value);
        }
    }

    @Override
    public void cus_set_led_state(CusLed which, CusLedState state) {
        // Looks up the LED by which.value under "leds", then follows its "$on" and "$off" keys to
        // two GPIO entries. ON drives the $on entry with its i level and the $off entry with its o
        // level, and OFF does the reverse. ALL_ON drives both with i, and any other state drives
        // both with o.
        Hardware.JsonObject leds = Hardware.objectValue("leds");
        Hardware.JsonObject led = leds.select(which.value).asObject();
        String onKey = led.select("$on").asNonNullString();
        String offKey = led.select("$off").asNonNullString();
        Hardware.JsonObject ledOn = led.select(onKey).asObject();
        Hardware.JsonObject ledOff = led.select(offKey).asObject();
        set_led_gpio(ledOn, state == CusLedState.ON || state == CusLedState.ALL_ON);
        set_led_gpio(ledOff, state == CusLedState.OFF || state == CusLedState.ALL_ON);
    }

    @Override
    public void cus_set_led_state(CusLed which, boolean on) {
        // true maps to CusLedState.ON and false to CusLedState.OFF.
        cus_set_led_state(which, on ? CusLedState.ON : CusLedState.OFF);
    }

    @Override
    public void cus_set_led_color_state(CusLed which, CusLedColor color, boolean on) {
        Hardware.JsonObject leds = Hardware.objectValue("leds");
        Hardware.JsonObject led = leds.select(which.value).asObject();
        // Selects the per-colour GPIO entry by color.value under the LED; a missing colour entry
        // is skipped by set_led_gpio.
        Hardware.JsonObject ledColor = led.select(color.value).asObject();
        set_led_gpio(ledColor, on);
    }

    @Override
    public boolean cus_get_connection_polling() {
        // Defaults to true, so a failed call reports polling as on; on success, any nonzero reply
        // means on.
        boolean polling = true;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_GET_CONNECTION_POLLING);
        final int result = HitvManager.getInstance().invoke(request, response);
        if (result == 0) {
            final int data = response.readInt();
            polling = (data != 0);
        } else {
            Log.e(TAG, "cus_get_connection_polling failed, ret=" + Integer.toString(result));
        }

        request.recycle();
        response.recycle();
        return polling;
    }

    @Override
    public void cus_set_connection_polling(boolean polling) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_SET_CONNECTION_POLLING);
        request.writeInt(polling ? 1 : 0);
        final int result = HitvManager.getInstance().invoke(request, response);
        // Failure is only logged; callers get no status back.
        if (result != 0) {
            Log.e(TAG, "cus_set_connection_polling failed, ret=" + Integer.toString(result));
        }

        request.recycle();
        response.recycle();
    }

    @Override
    public int cus_write_frontio_endpoint(String path, int value) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_WRITE_FRONTIO_ENDPOINT);
        request.writeString(path);
        // The int form sends a length of 0 followed by the value. The byte form sends a positive
        // length and then a length-prefixed array, so the length field is what tells the two
        // layouts apart.
        request.writeInt(0);
        request.writeInt(value);

        final int result = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();
        return result;
    }

    @Override
    public int cus_write_frontio_endpoint(String path, byte[] bytes) {
        // An empty array is refused, because a length of 0 is the marker the int overload sends.
        if (bytes.length == 0) {
            throw new IllegalArgumentException("bytes");
        }

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_WRITE_FRONTIO_ENDPOINT);
        request.writeString(path);
        request.writeInt(bytes.length);
        request.writeByteArray(bytes);
        final int result = HitvManager.getInstance().invoke(request, response);
        if (result != 0) {
            Log.e(TAG, "Failed to write frontio endpoint " + path + ", bytes: " + Integer.toString(bytes.length) + ", ret = " + Integer.toString(result));
        }

        request.recycle();
        response.recycle();
        return result;
    }

    @Override
    public int cus_read_frontio_endpoint(String path) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_READ_FRONTIO_ENDPOINT);
        request.writeString(path);

        HitvManager.getInstance().invoke(request, response);
        // Returns the first int of the reply, not the invoke status.
        final int result = response.readInt();

        request.recycle();
        response.recycle();
        return result;
    }

    @Override
    public int cus_get_selected_front_source() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        int result;

        request.writeInt(CMD_ID_EX_CUS_GET_SELECTED_FRONT_SOURCE);
        final int ret = HitvManager.getInstance().invoke(request, response);
        // A reply of 2 or more maps to source 24 and anything else to 11; failure also gives 11,
        // so this always returns one of those two. cus_clear_selected_front_source uses the
        // inverse mapping, 11 to 1 and 24 to 2.
        if (ret == 0) {
            final int r = response.readInt();
            result = r > 1 ? 24 : 11;
        } else {
            result = 11;
            Log.e(TAG, "Failed to get front source, ret = " + Integer.toString(ret));
        }

        request.recycle();
        response.recycle();
        return result;
    }

    @Override
    public String cus_get_frontio_status() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        String status;
        request.writeInt(CMD_ID_EX_CUS_GET_FRONTIO_STATUS);
        final int ret = HitvManager.getInstance().invoke(request, response);
        if (ret == 0) {
            // null signals failure; on success the reply string is returned as read.
            status = response.readString();
        } else {
            status = null;
        }
        request.recycle();
        response.recycle();
        return status;
    }

    @Override
    public boolean cus_clear_selected_front_source(int source) {
        int r = 0;
        // Sources other than 11 and 24 are sent as 0. Returns true only when the call succeeds and
        // the reply int is nonzero.
        switch (source) {
            case 11:
                r = 1;
                break;
            case 24:
                r = 2;
                break;
            default:
                break;
        }

        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        final int retval;

        request.writeInt(CMD_ID_EX_CUS_CLEAR_SELECTED_FRONT_SOURCE);
        request.writeInt(r);

        final int ret = HitvManager.getInstance().invoke(request, response);
        if (ret == 0) {
            retval = response.readInt();
        } else {
            retval = 0;
        }

        request.recycle();
        response.recycle();
        return retval != 0;
    }

    @Override
    public void cus_frontio_suspend() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        // No status is read or returned; suspend, resume and init_ver differ only in their command
        // id.
        request.writeInt(CMD_ID_EX_CUS_SUSPEND_FRONTIO);
        HitvManager.getInstance().invoke(request, response);
        request.recycle();
        response.recycle();
    }

    @Override
    public void cus_frontio_resume() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_RESUME_FRONTIO);
        HitvManager.getInstance().invoke(request, response);
        request.recycle();
        response.recycle();
    }

    @Override
    public void cus_frontio_init_ver() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_INIT_VER_FRONTIO);
        HitvManager.getInstance().invoke(request, response);
        request.recycle();
        response.recycle();
    }

    @Override
    public boolean cus_popen_fifo(String fifo, String cmd) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        // Sends fifo, then cmd; true only when the call returns 0.
        request.writeInt(CMD_ID_EX_CUS_POPEN_FIFO);
        request.writeString(fifo);
        request.writeString(cmd);

        final int rv = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();
        return rv == 0;
    }

    @Override
    public long cus_rtc_parse_iso_time_string(String time) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_RTC_PARSE_ISO_TIME_STRING);
        request.writeString(time);
        // Times cross the native boundary as int seconds, and the current time is sent along with
        // the string. The reply seconds are multiplied by 1000L as a long multiply, so 2000000000
        // becomes 2000000000000 ms without int overflow. -1 signals failure.
        request.writeInt((int) (System.currentTimeMillis() / 1000));

        final long rv =
                HitvManager.getInstance().invoke(request, response) == 0
                        ? response.readInt() * 1000L
                        : -1;

        request.recycle();
        response.recycle();
        return rv;
    }

    @Override
    public String cus_rtc_format_iso_time_string(long time) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_RTC_FORMAT_ISO_TIME_STRING);
        // time is in milliseconds and is cut to whole seconds before the int cast; null signals
        // failure.
        request.writeInt((int) (time / 1000));

        final String ret =
                HitvManager.getInstance().invoke(request, response) == 0
                        ? response.readString()
                        : null;

        request.recycle();
        response.recycle();

        return ret;
    }

    @Override
    public String cus_rtc_id() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_RTC_ID);

        // Returns the reply string on success and null on failure.
        final String ret =
                HitvManager.getInstance().invoke(request, response) == 0
                        ? response.readString()
                        : null;

        request.recycle();
        response.recycle();

        return ret;
    }

    @Override
    public byte[] cus_rtc_format(long target_time, boolean alarm) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        // Sends the current time and the target in seconds, plus the alarm flag. The reply holds
        // an explicit length, then a length-prefixed array. Parcel.readByteArray(byte[]) throws
        // unless that prefix equals the array size, so the two lengths must agree. Returns null on
        // failure.
        request.writeInt(CMD_ID_EX_CUS_RTC_FORMAT);
        request.writeInt((int) (System.currentTimeMillis() / 1000));
        request.writeInt((int) (target_time / 1000));
        request.writeInt(alarm ? 1 : 0);

        byte[] ret = null;
        if (HitvManager.getInstance().invoke(request, response) == 0) {
            int len = response.readInt();
            ret = new byte[len];
            response.readByteArray(ret);
        }

        request.recycle();
        response.recycle();

        return ret;
    }

    @Override
    public long cus_rtc_parse(byte[] time, boolean alarm) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        // Takes the byte form produced by cus_rtc_format. The current time and alarm flag come
        // before the length-prefixed array, and the result is milliseconds, or -1 on failure.
        request.writeInt(CMD_ID_EX_CUS_RTC_PARSE);
        request.writeInt((int) (System.currentTimeMillis() / 1000));
        request.writeInt(alarm ? 1 : 0);
        request.writeByteArray(time);

        final long ret =
                HitvManager.getInstance().invoke(request, response) == 0
                        ? response.readInt() * 1000L
                        : -1L;

        request.recycle();
        response.recycle();

        return ret;
    }

    @Override
    public long cus_rtc_get(boolean alarm, final AtomicBoolean out_enabled) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_RTC_GET);
        request.writeInt((int) (System.currentTimeMillis() / 1000));
        request.writeInt(alarm ? 1 : 0);

        // On success the reply holds the time in seconds, then an enabled flag; out_enabled is set
        // only then. On failure -1 is returned and out_enabled is left untouched.
        long ret;
        if (HitvManager.getInstance().invoke(request, response) != 0) {
            ret = -1L;
        } else {
            ret = response.readInt() * 1000L;
            out_enabled.set(response.readInt() != 0);
        }

        request.recycle();
        response.recycle();

        return ret;
    }

    @Override
    public boolean cus_rtc_set(long time, boolean alarm) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_RTC_SET);
        // Now and the target time are both cut to whole seconds; true only when invoke returns 0.
        long now = System.currentTimeMillis();
        request.writeInt((int) (now / 1000));
        request.writeInt((int) (time / 1000));
        request.writeInt(alarm ? 1 : 0);

        boolean rv = HitvManager.getInstance().invoke(request, response) == 0;

        request.recycle();
        response.recycle();

        return rv;
    }

    @Override
    public boolean cus_rtc_disable_alarm() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_RTC_DISABLE_ALARM);

        boolean rv = HitvManager.getInstance().invoke(request, response) == 0;

        request.recycle();
        response.recycle();

        return rv;
    }

    @Override
    public int cus_rtc_status() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_RTC_STATUS);

        int rv;
        // Returns the reply int on success and -1 on failure.
        if (HitvManager.getInstance().invoke(request, response) == 0) {
            rv = response.readInt();
        } else {
            rv = -1;
        }

        request.recycle();
        response.recycle();

        return rv;
    }

    @Override
    public int cus_reply_api_fifo(String fifo, int offset, byte[] data) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_REPLY_API_FIFO);
        request.writeString(fifo);
        request.writeInt(offset);
        // writeByteArray adds its own length prefix, so offset and data arrive as an int followed
        // by a counted array; a null data is written as length -1.
        request.writeByteArray(data);

        int rv = HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();

        return rv;
    }

    @Override
    public int cus_procfs_xfer(@Nonnull String procfs, CusProcfsXfer... xfers) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        request.writeInt(CMD_ID_EX_CUS_PROCFS_XFER);
        request.writeString(procfs);
        request.writeInt(xfers.length);

        // For each transfer, the request holds either a length-prefixed slice of data_to_write,
        // when len_to_write is positive, or the non-positive len_to_write alone in the slot the
        // prefix would take. The post-write delay in microseconds and the read length follow.
        // Example: len_to_write 3 writes 3 and three bytes; len_to_write 0 writes just 0.
        for (final CusProcfsXfer x : xfers) {
            if (x.len_to_write > 0) {
                request.writeByteArray(x.data_to_write, 0, x.len_to_write);
            } else {
                request.writeInt(x.len_to_write);
            }

            request.writeInt(x.delay_after_write_microsec);
            request.writeInt(x.len_to_read);
        }

        int rv = HitvManager.getInstance().invoke(request, response);

        // A failed call counts as zero completed transfers; otherwise the reply starts with the
        // number of results.
        int ret = rv != 0 ? 0 : response.readInt();

        // Results fill xfers in order. Each gives the length actually written and a byte array of
        // the data read, and a null array, sent as length -1, becomes an empty one, so a filled
        // entry never has null data_to_read. The return value is the number of entries filled.
        for (int i = 0; i < ret; i++) {
            CusProcfsXfer x = xfers[i];
            x.len_actually_written = response.readInt();
            byte[] buf = response.createByteArray();
            if (buf == null) buf = new byte[0];
            x.data_to_read = buf;
            x.len_actually_read = buf.length;
        }

        request.recycle();
        response.recycle();

        return ret;
    }

    @Override
    public boolean cus_usbfabric_getFastSwitching(int source_index) {
        Parcel request = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_FAST_USB_SWITCHING);
        request.writeInt(source_index);

        Parcel response = Parcel.obtain();
        HitvManager.getInstance().invoke(request, response);

        // The answer is the first reply int, with nonzero meaning fast switching is on for that
        // source.
        boolean rv = response.readInt() != 0;

        request.recycle();
        response.recycle();

        return rv;
    }

    @Override
    public void cus_usbfabric_setFastSwitching(int source_index, boolean enable) {
        Parcel request = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_SET_FAST_USB_SWITCHING);
        request.writeInt(source_index);
        request.writeInt(enable ? 1 : 0);

        Parcel response = Parcel.obtain();
        HitvManager.getInstance().invoke(request, response);

        request.recycle();
        response.recycle();
    }

    @Override
    public void cus_boot_completed() {
        Parcel request = Parcel.obtain();
        // Only notifies the native side; nothing is read back.
        request.writeInt(CMD_ID_EX_CUS_BOOT_COMPLETED);
        Parcel response = Parcel.obtain();
        HitvManager.getInstance().invoke(request, response);
        request.recycle();
        response.recycle();
    }

    @Nonnull
    @Override
    public List<HdmiCecDeviceInfo> cus_get_hdmi_cec_device_list() {
        Parcel request = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_HDMI_CEC_DEVICE_LIST);
        ArrayList<HdmiCecDeviceInfo> list = new ArrayList<>();
        Parcel response = Parcel.obtain();
        // Never returns null: on failure the list is empty. On success, a count is followed by
        // that many records of source index, OSD name and vendor id.
        if (HitvManager.getInstance().invoke(request, response) == 0) {
            int n = response.readInt();
            for (int i = 0; i < n; i++) {
                int sourceIndex = response.readInt();
                String osdName = response.readString();
                int vendorID = response.readInt();

                list.add(new HdmiCecDeviceInfo(sourceIndex, osdName, vendorID));
            }
        }
        request.recycle();
        response.recycle();
        return list;
    }

    @Nullable
    @Override
    public HdmiCecDeviceInfo cus_get_hdmi_cec_device_info(int sourceIndex) {
        HdmiCecDeviceInfo info = null;
        Parcel request = Parcel.obtain();
        request.writeInt(CMD_ID_EX_CUS_GET_HDMI_CEC_DEVICE_INFO);
        request.writeInt(sourceIndex);
        Parcel response = Parcel.obtain();
        if (HitvManager.getInstance().invoke(request, response) == 0) {
            // A leading int greater than 0 means a device record follows; otherwise, or on
            // failure, null is returned.
            boolean has = response.readInt() > 0;
            if (has) {
                int si = response.readInt();
                String osdName = response.readString();
                int vendorID = response.readInt();

                info = new HdmiCecDeviceInfo(si, osdName, vendorID);
            }
        }
        request.recycle();
        response.recycle();
        return info;
    }

    @Override
    public int cus_set_boot_logo(String path) {
        // Each of the three boot-media setters sends one path string under its own command id and
        // returns the native code.
        return HitvManager.getInstance().excuteCommandSetStr(CMD_ID_EX_CUS_SET_BOOT_LOGO, path);
    }

    @Override
    public int cus_set_boot_animation(String path) {
        return HitvManager.getInstance().excuteCommandSetStr(CMD_ID_EX_CUS_SET_BOOT_ANIMATION, path);
    }

    @Override
    public int cus_set_boot_video(String path) {
        return HitvManager.getInstance().excuteCommandSetStr(CMD_ID_EX_CUS_SET_BOOT_VIDEO, path);
    }
}
