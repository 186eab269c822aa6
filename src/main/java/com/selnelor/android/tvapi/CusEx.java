package com.selnelor.android.tvapi;

import android.content.Context;
import android.graphics.Rect;

import com.selnelor.android.tvapi.constant.PowerState;
import com.selnelor.android.tvapi.function.tpupgrade.common.listener.IFirmwareUpdateListener;
import com.selnelor.android.tvapi.listener.AudioListener;
import com.selnelor.android.tvapi.listener.PowerStateNotifyListener;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.CusRtcTime;
import com.selnelor.android.tvapi.vo.PictureModeInfo;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class CusEx {
  /**
   * Each constant carries a fixed lowercase string in value, separate from its enum name.
   */
  public enum CusLed {
    POWER("power"),
    MUTE("mute"),
    CURTAIN("curtain"),
    FREEZE("freeze"),
    HOME("home");

    private CusLed(String attr) {
      value = attr;
    }

    public final String value;
  }

  /**
   * Like CusLed, each color keeps its lowercase string in value.
   */
  public enum CusLedColor {
    RED("red"),
    WHITE("white");

    private CusLedColor(String attr) {
      value = attr;
    }

    public final String value;
  }


  /**
   * Unlike CusLed and CusLedColor, these states carry no string attribute.
   */
  public enum CusLedState {
    ON,
    OFF,
    ALL_OFF,
    ALL_ON,
  }

  /**
   * One write-then-read exchange. The write side and the read length are fixed at construction.
   * The fields after len_to_read stay mutable so they can be filled in after construction.
   */
  public static class CusProcfsXfer {
    public CusProcfsXfer(@Nullable byte data[], int delay, int len) {
      // A null array gives a write length of 0. That value is not positive, so the other
      // constructor stores data as given and never reads data.length.
      this(data != null ? data.length : 0, data, delay, len);
    }

    /**
     * Only the first len_write bytes are kept. For example, len_write 4 with a 10-byte array
     * stores a 4-byte copy.
     */
    public CusProcfsXfer(int len_write, @Nullable byte data[], int delay, int len) {
      len_to_write = len_write;
      // A copy is made only when the array is longer than a positive len_write. In every other
      // case the caller's array reference is stored as is.
      if (len_write > 0 && data.length > len_write) {
        data_to_write = Arrays.copyOfRange(data, 0, len_write);
      } else {
        // The caller's array is kept here without copying, so later changes to it show through.
        // This also covers a null array when len_write is 0 or negative.
        data_to_write = data;
      }
      delay_after_write_microsec = delay;
      len_to_read = len;
    }

    /**
     * This must be static because it runs inside the this(...) argument list, where no instance
     * members can be used. It returns null for null input, and also returns null if the "UTF8"
     * charset name is rejected.
     */
    static @Nullable
    byte[] safeEncodeUTF8(@Nullable String str) {
      if (str != null) {
        try {
          return str.getBytes("UTF8");
        } catch (UnsupportedEncodingException ignored) {
        }
      }
      return null;
    }

    /**
     * A null or unencodable string ends up as null data with a write length of 0.
     */
    public CusProcfsXfer(@Nullable String str, int delay, int len) {
      this(safeEncodeUTF8(str), delay, len);
    }

    /**
     * Uses the default delay of 0 and the default read length of -1.
     */
    public CusProcfsXfer(@Nullable String str) {
      this(str, DEFAULT_DELAY_AFTER_WRITE_MICROSEC, DEFAULT_LEN_TO_READ);
    }

    /**
     * The full array length is passed as len_write, so the truncating copy is never taken. The
     * array itself is stored.
     */
    public CusProcfsXfer(@Nonnull byte[] data) {
      this(data.length, data, DEFAULT_DELAY_AFTER_WRITE_MICROSEC, DEFAULT_LEN_TO_READ);
    }

    @Nonnull
    @Override
    public String toString() {
      // Only the first len_actually_read bytes of data_to_read are decoded. When that count is
      // zero or negative, the result is the empty string and data_to_read is never touched.
      if (len_actually_read > 0) {
        return StandardCharsets.UTF_8.decode(ByteBuffer.wrap(data_to_read, 0, len_actually_read))
            .toString();
      }
      return "";
    }

    /**
     * These defaults are used by the single-argument constructors.
     */
    public static final int DEFAULT_DELAY_AFTER_WRITE_MICROSEC = 0;
    public static final int DEFAULT_LEN_TO_READ = -1;

    public final int len_to_write;
    public final @Nullable
    byte[] data_to_write;
    public final int delay_after_write_microsec;
    public final int len_to_read;
    /**
     * These three fields are not final so they can be assigned after the exchange. toString reads
     * only data_to_read and len_actually_read.
     */
    public int len_actually_written;
    public @Nullable
    byte[] data_to_read;
    public int len_actually_read;
  }

  public CusEx() {
  }

  /**
   * get hdmi in select
   *
   * @return hdmi in select
   */
  abstract public int getCurrSource();

  abstract public int getBacklightLevel();

  /**
   * set backlight level
   *
   * @param value The range is 0～2048
   *              (current value minus 1 if set value is 0)
   * @return 0
   */
  abstract public int setBacklightLevel(int value);

  abstract public int setBacklightLevel2Zero(int value);

  /**
   * set bass
   *
   * @param value The range is 0～255
   * @return true:succeed false:failed
   */
  abstract public boolean setBass(int value);

  /**
   * get bass value
   *
   * @return bass value The range is 0～255
   */
  abstract public int getBass();

  /**
   * set treble
   *
   * @param value The range is 0～511
   * @return true:succeed false:failed
   */
  abstract public boolean setTreble(int value);

  /**
   * get treble value
   *
   * @return treble value The range is 0～511
   */
  abstract public int getTreble();

  /**
   * set balance
   *
   * @param value The range is 0～1(value = 0 left channel
   *              value = 1 right channel)
   * @return true:succeed false:failed
   */
  abstract public boolean setBalance(int value);

  abstract public int getBalance();

  /**
   * set contrast
   *
   * @param value The range is 0~100
   */
  abstract public int setContrast(int value);

  abstract public int getContrast();

  abstract public void setVideoFreezeState(Context context, boolean state);

  abstract public boolean getVideoFreezeState();

  /**
   * the device is switched on
   *
   * @param state true:on false:off
   */
  abstract public void setCurtainState(Context context, boolean state);

  /**
   * get the device switched state
   *
   * @return true:on false:off
   */
  abstract public boolean getCurtainState();

  /**
   * set mute
   *
   * @param mute true:mute false:not mute
   * @return true:succeed false:failed
   */
  abstract public boolean setSystemMute(boolean mute);

  /**
   * set mute
   *
   * @param mute true:mute false:not mute
   * @return true:succeed false:failed
   */
  abstract public boolean setMute(boolean mute);

  /**
   * get mute states
   *
   * @return true:mute false:not mute
   */
  abstract public boolean getMute();

  /**
   * set volume
   *
   * @param volume The range is 0~100
   * @return true:succeed false:failed
   */
  abstract public boolean setVolume(int volume);

  abstract public int getVolume();

  /**
   * Immutable holder for one CEC device entry. The name may be null.
   */
  public static class HdmiCecDeviceInfo {
    public @Nullable
    final String name;
    public final int vendorId;
    public final int sourceIndex;

    /**
     * The arguments come in the order source, name, vendor id, which differs from the order in
     * which the fields are declared.
     */
    public HdmiCecDeviceInfo(int src, @Nullable String dev_name, int vid) {
      sourceIndex = src;
      name = dev_name;
      vendorId = vid;
    }
  }

  /**
   * Declared non-null, so an implementation returns an empty list rather than null when there are
   * no devices.
   */
  @Nonnull
  abstract public List<HdmiCecDeviceInfo> cus_get_hdmi_cec_device_list();

  /**
   * May return null, so callers must check the result before reading its fields.
   */
  abstract public @Nullable
  HdmiCecDeviceInfo cus_get_hdmi_cec_device_info(int device_index);

  abstract public void registerAudioListener(AudioListener l);

  abstract public void unregisterAudioListener(AudioListener l);

  abstract public void registerPowerStateListener(PowerStateNotifyListener l);

  abstract public void unregisterPowerStateListener(PowerStateNotifyListener l);

  /**
   * set the audio port output state
   */
  abstract public void setAudioOutputState(int outputstate);

  /**
   * set spdif mute
   *
   * @return true:succeed false:failed
   */
  abstract public boolean forceMuteAll(boolean mute);

  /**
   * get the current audio outport state
   */
  abstract public int getAudioOutputState(Context context);

  /**
   * get the mcu's action
   *
   * @return true：man|false：user
   */
  abstract public boolean getMcuAction();

  abstract public boolean setMcuAction(boolean action);

  abstract public PowerState getPowerState(Context context);

  abstract public boolean requestPowerState(PowerState ctl, Context context);

  abstract public void setListener(Context context, IFirmwareUpdateListener listener);

  abstract public void beginFirmwareUpdate(Context context, String upgradeFile);

  abstract public void onStateChange(int type, int data);

  /**
   * get min pwm
   */
  abstract public int cus_get_pwm_min();

  /**
   * get max pwm
   */
  abstract public int cus_get_pwm_max();

  /**
   * get current source signal status
   *
   * @return -1:Invalid source 0:source no signal, 1:source have signal
   */
  abstract public int getCurrSourceStatus();

  /**
   * set the audio output
   *
   * @return true:succeed false:failed
   */
  abstract public boolean setSPDIFOutEnabled(boolean enabled);

  /**
   * get the audio output
   *
   * @return true:is disable false:is enable
   */
  abstract public boolean isSPDIFOutEnabled();

  /**
   * get audio on/off
   *
   * @return true:is on false:is off
   */
  abstract public boolean IsInternalSpeakersEnabled();

  /**
   * set the audio on/off
   *
   * @return true:enable off success
   */
  abstract public boolean enableInternalSpeakers(boolean enable);

  /**
   * get automatic audio switch on/off
   *
   * @return true is on false is off
   */
  abstract public boolean isAutomaticAudioSwitchingEnabled();

  /**
   * set automatic audio switch on/off
   *
   * @param enabled true is on false is off
   * @return true set success
   */
  abstract public boolean setAutomaticAudioSwitchingEnabled(boolean enabled);

  /**
   * get external audio switch on/off
   *
   * @return true is on false is off
   */
  abstract public boolean IsExternalSpeakersEnabled();

  /**
   * set external audio switch on/off
   *
   * @param enabled true or false
   * @return true set success
   */
  abstract public boolean enableExternalSpeakers(boolean enabled);

  /**
   * get audiomixing on/off
   */
  abstract public boolean IsAudioMixingEnabled();

  /**
   * set audiomixing on/off
   *
   * @param enabled true or false
   * @return set sucess
   */
  abstract public boolean enableAudioMixing(boolean enabled);

  /**
   * get line out switch on/off
   *
   * @return true is on false is off
   */
  abstract public boolean isAudioLineOutEnabled();

  /**
   * set line out switch on/off
   *
   * @param enabled true or false
   * @return true set success
   */
  abstract public boolean setAudioLineOutEnabled(boolean enabled);
  /**
   * check if lineout connected or not
   *
   * @return true is connected, false not.
   */
  abstract public boolean IsLineoutConnected();

  /**
   * set all audio open/close sound
   *
   * @param enable true is on false is off
   */
  abstract public boolean setAudioPathInternalEnabled(boolean enable);

  abstract public boolean isAudioPathInternalEnabled();

  /**
   * current soft version
   */
  abstract public String getCurrentFirmwareVersion(Context context);

  /**
   * Clear bootinfo,let bootsource to be default.
   */
  abstract public void cus_boot_completed();

  abstract public int cus_query_irq_bit_value(int group, int bitNum);

  /**
   * set external eth state
   *
   * @param port 1: external 1 eth, 2: external 2 eth
   * @return 0 success  1 os_eth2_set_powerctrl failed  2 switchMode failed
   */
  abstract public int cus_set_ethernet_power_status(int port);

  /**
   * get external eth state
   *
   * @param port 1: external 1 eth, 2: external 2 eth
   */
  abstract public boolean cus_get_eth_status(int port);

  /**
   * get ops power state
   *
   * @return 0(off)、1(on )、-1(no found)
   */
  abstract public int cus_get_ops_power_status();

  /**
   * get ops hdmi det state
   *
   * @return 0(连)、1(断)、-1(no found)
   */
  abstract public int cus_get_ops_det_status();

  /**
   * get usb status
   *
   * @return 1 Parameter acquisition failed ,0 success
   */
  abstract public int cus_get_usb_status();

  /**
   * set usb status
   *
   * @return 1:init failed,2:switch mode failed;0:success
   */
  abstract public int cus_set_usb_status(int value);

  abstract public int cus_get_iic_data(int bus, int add, int reg, int reg_len, int len, int value[]);

  abstract public int cus_set_iic_data(int bus, int add, int reg, int reg_len, int len, int value[]);


  abstract public boolean cus_reset_front_usb_status();

  abstract public boolean cus_get_front_usb_rst_status();

  /**
   * user detect status
   */
  abstract public boolean cus_get_f_usb3_detect();

  abstract public void cus_set_f_usb3_disable(boolean disable);

  /**
   * get hym8563 rtc time
   */
  abstract public int cus_get_hym8563_rtc_time(CusRtcTime cusTime);

  abstract public int cus_set_usb_to_ops();

  abstract public int cus_set_usb_to_front();

  /**
   * This overload takes a port, while the no-argument version above leaves the port choice to the
   * implementation.
   */
  abstract public int cus_set_usb_to_front(int port);

  abstract public int cus_set_usb_to_hdmi1();

  abstract public int cus_set_usb_to_hdmi2();

  abstract public int cus_set_usb_to_vga();

  abstract public boolean cus_usbfabric_getFastSwitching(int port);

  abstract public void cus_usbfabric_setFastSwitching(int port, boolean enable);

  /**
   * get vga usb decect status
   */
  abstract public boolean cus_get_vga_usb3_detect();

  /**
   * set vga edid infofatt
   *
   * @return 1:set edid failed，0:set success
   */
  abstract public int cus_set_vga_edid_info_fatt();

  /**
   * get vga edid infofatt
   *
   * @return  -1:get edid failed
   */
  abstract public int cus_get_vga_edid_info_fatt();

  /**
   * set serialnumber to emmc
   */
  abstract public int cus_set_serialnumber(String serialnumber);

  /**
   * get serialnumber from emmc
   *
   */
  abstract public String cus_get_serialnumber();

  /**
   * get H1USB DECT
   */
  abstract public boolean cus_get_h1_usb3_detect();

  /**
   * get H2USB DECT
   */
  abstract public boolean cus_get_h2_usb3_detect();

  abstract public String cus_get_partnumber();

  abstract public int cus_set_partnumber(String partnumber);

  abstract public boolean cus_set_persistent(String value, int len, int position);

  abstract public String cus_get_persistent(int len, int position);

  /**
   * This is the byte-array counterpart of cus_get_persistent and takes the same position and
   * length arguments.
   */
  abstract public byte[] cus_get_persistent_bytes(int len, int position);

  /**
   * This is the byte-array counterpart of cus_set_persistent and takes the same position and
   * length arguments.
   */
  abstract public boolean cus_set_persistent_bytes(byte[] value, int len, int position);


  abstract public boolean cus_get_backlight_power_status();

  abstract public byte[] cus_get_hdcp_key(int type);

  abstract public int cus_set_hdcp_key(byte[] key, int type);

  abstract public String cus_get_hdcp_key_name(int type);

  abstract public int cus_set_hdcp_key_name(String key_name, int type);

  /**
   * set extra shellexcute
   */
  abstract public int cus_set_extra_shellexcute(String cmd);

  /**
   * set extra shellexcute with output
   */
  abstract public String cus_set_extra_shellexcute_res(String cmd);

  /**
   * high active continue
   */
  abstract public int cus_write_frontio_endpoint(String epname, int data);

  /**
   * low active trig
   */
  abstract public int cus_write_frontio_endpoint(String epname, byte data[]);

  /**
   * read ep
   */
  abstract public int cus_read_frontio_endpoint(String name);

  /**
   * tell ddm it's ready
   */
  abstract public int cus_reply_api_fifo(String epname, int code, byte msg[]);

  abstract public void cus_set_spdif_to_gpio();

  abstract public void cus_frontio_init_ver();

  abstract public String cus_get_frontio_status();

  /**
   * get global gpio value
   */
  abstract public int cus_get_gpio_value(int group, int bit);

  /**
   * set global gpio value
   */
  abstract public int cus_set_gpio_value(int group, int bit, int value);

  abstract public int cus_get_gpio_in_value(int group, int bit);

  abstract public boolean cus_init_persistent();
  abstract public boolean cus_set_widevine_key(String key);
  abstract public String cus_get_widevine_key();

  abstract public byte[] cus_rtc_format(long ms, boolean alarm);

  abstract public long cus_rtc_parse(byte[] time, boolean alarm);

  abstract public String cus_rtc_format_iso_time_string(long ms);

  abstract public long cus_rtc_parse_iso_time_string(String str);

  /**
   * out_enabled is a mutable holder passed in next to the long return value.
   */
  abstract public long cus_rtc_get(boolean alarm, AtomicBoolean out_enabled);

  abstract public boolean cus_rtc_set(long tm, boolean alarm);

  abstract public String cus_rtc_id();

  abstract public boolean cus_rtc_disable_alarm();

  abstract public int cus_rtc_status();

  /**
   * Takes any number of transfers, including none, against the named procfs entry. Each
   * CusProcfsXfer carries its own write data, delay and read length.
   */
  abstract public int cus_procfs_xfer(@Nonnull String procfs, CusProcfsXfer... xfers);

  abstract public int cus_set_edid_1_4_info(int manufacturer[], int product[], int serial[],
                                            int year, int week, int size, String monitorName,
                                            String pSn);

  abstract public int cus_set_edid_2_0_info(int manufacturer[], int product[], int serial[],
                                            int year, int week, int size, String monitorName,
                                            String pSn);

  abstract public boolean cus_clear_selected_front_source(int slot);

  abstract public int cus_get_selected_front_source();

  abstract public boolean openPwm();

  abstract public boolean closePwm();

  abstract public int cus_set_pwm_value(int pwm_chl, int period, int duty_cycle);


  abstract public boolean cus_get_ops_dc_status();

  abstract public int cus_set_hym8563_rtc_time(CusRtcTime cusTime);

  abstract public int cus_set_hym8563_rtc_alarm_time(int week, int date, int hour, int minute, int alarmOn);

  /**
   * The three flags are distinct powers of two, so they can be combined and tested with a bitwise
   * AND. For example, 1 | 4 = 5 has the low-voltage and alarm-fired bits set but not
   * alarm-enabled.
   */
  public static final int CUS_RTC_STATUS_FLAG_LOW_VOLTAGE = 1;
  public static final int CUS_RTC_STATUS_FLAG_ALARM_ENABLED = 2;
  public static final int CUS_RTC_STATUS_FLAG_ALARM_FIRED = 4;


  abstract public void cus_frontio_suspend();

  abstract public void cus_frontio_resume();
  abstract public int cus_get_gamma_num();

  abstract public int cus_set_gamma_index(int index);

  abstract public int cus_get_global_motion_value();

  abstract public boolean cus_get_globaldimming_state();

  abstract public int cus_set_globaldimming_brightness(int value);

  abstract public void setEthernetSwitchEnabledInStandbyPowerSave(boolean enabled);
  abstract public boolean getEthernetSwitchEnabledInStandbyPowerSave();

  abstract public boolean setInactiveTimeout(int timeout);
  abstract public void changeSource(int source);
  abstract public boolean getSourcePlugIn(int source);

  abstract public boolean setHdmiRxHotPlug(int source, int value);

  abstract public void setPresenceTimer(int timer);
  abstract public int getPresenceTimer();

  abstract public boolean getTOWPAN();
  abstract public void setTOWPAN(boolean enable);

  abstract public boolean isSelectedSourceReportToRoomControl();
  abstract public void enableSelectedSourceReportToRoomControl(boolean enable);
  abstract public void RoomControlEnable(Context context, boolean enabled);

  abstract public boolean setUsbOnSource(int value);

  abstract public int cus_set_vga_edid_info(int manufacturer[], int product[], int serial[],
                                                int year, int week, int size,
                                                String monitorName, String pSn);
  abstract public boolean setHdmi14EdidInfo(int inputSrc, int manufacturer[], int product[],
                                                int serial[], int year, int week,
                                                int size, String monitorName,
                                                String pSn);
  abstract public boolean setHdmi20EdidInfo(int inputSrc, int manufacturer[], int product[],
                                                int serial[], int year, int week,
                                                int size, String monitorName,
                                                String pSn);

  abstract public Rect getActiveDisplayWindow();

  abstract public Rect getActiveTiming();

  abstract public Rect getActiveVideoRect();

  abstract public boolean setPanelSize(String panelSize);
  abstract public String getPanelSize();

  abstract public int getAntennaRssi(int index);

  abstract public boolean cus_get_bl_power_supply();
  abstract public boolean cus_get_24v_power_status();
  abstract public boolean cus_get_12v_power_status();
  abstract public void cus_set_bl_power_supply(boolean bl_supply);
  abstract public void cus_set_24v_power_supply(boolean vcc_supply);
  abstract public void cus_set_ops_power_supply(boolean v1_supply);
  abstract public int cus_set_ops_power_ctrl();
  /**
   * This overload takes a time in milliseconds, while the no-argument version above uses 700.
   */
  abstract public int cus_set_ops_power_ctrl(int iTimeMS);
  abstract public int cus_set_led_pwr_ctrl(int led_mode);
  abstract public boolean setHdmi20Edid(int inputSrc, String edidString);
  abstract public boolean setHdmi14Edid(int inputSrc, String edidString);
  abstract public boolean setVgaEdid(String edidString);
  abstract public boolean setVgaEdidInfo(int[] bManufacturerName, int[] bProductIDCode,
                                         int[] bSerialNumber, int bYearOfManu,
                                         int bWeekOfManu, int bMaxHorzImageSizeCm,
                                         String cMonitorName, String cSerialNumber);
  abstract public boolean reloadEdid();
  abstract public void requestVolume(int value);
  abstract public void requestMute(boolean value);
  abstract public int getVideoCapture();
  abstract public void getScreenCapture();
  abstract public int cus_set_capture_video();
  abstract public String getTopActivity(Context context);
  abstract public int getPowerState();
  abstract public boolean setPowerState(int value);
  abstract public void cus_set_connection_polling(boolean enabled);
  abstract public boolean cus_get_connection_polling(); 
  abstract public int cus_get_wol_status();
  abstract public int cus_set_wol_status(int value);
  abstract public int resetUsbException();
  abstract public int setPanelInfoFromBarcode(String barcode);
  /*xxx autodownload */
  abstract public int cus_get_xxx();
  abstract public int cus_set_xxx(int index);
  abstract public int cus_set_usb_to_android();
  /*get Wifi MAC address*/
  abstract public String cus_get_wifi_macaddress();
  abstract public String cus_get_soc_serialnumber();
  abstract public int cus_set_soc_serialnumber(String soc_serialnumberr);
  abstract public boolean cus_get_presence_value();
  abstract public boolean cus_get_presence_1_value();
  abstract public boolean cus_get_presence_2_value();
  abstract public boolean cus_popen_fifo(String id, String enable); 

  /*get/set disaply mode parameter*/
  abstract public int cus_set_displaymode_para(int displaymode, PictureModeInfo mPictureModeInfo);
  abstract public int cus_get_displaymode_para(int displaymode, PictureModeInfo mPictureModeInfo);
  /*get/set temperature parameter*/
  abstract public int cus_set_temperature_para( int temperature, ColorTempInfo mColorTempInfo);
  abstract public int cus_get_temperature_para( int temperature, ColorTempInfo mColorTempInfo);
  abstract public void cus_set_led_state(CusLed led_name, CusLedState led_state);
  /**
   * This overload takes a plain on/off flag instead of a CusLedState.
   */
  abstract public void cus_set_led_state(CusLed led_name , boolean is_on);
  /**
   * The color is chosen per call through CusLedColor, together with an on/off flag.
   */
  abstract public void cus_set_led_color_state(CusLed led_name, CusLedColor led_color , boolean is_on);
  abstract public double cus_get_brightness_dynamic_Qu();
  abstract public double cus_get_brightness_dynamic_Qv();
  abstract public double cus_get_brightness_dynamic_Tj();
  abstract public int cus_get_brightness_static_Qu();
  abstract public int cus_get_brightness_static_Qv();
  abstract public int cus_get_brightness_static_Tj();
  /**
   * Installs the file at path, found on a USB disk, as the boot logo, boot animation or boot video.
   */
  abstract public int cus_set_boot_logo(String path);
  abstract public int cus_set_boot_animation(String path);
  abstract public int cus_set_boot_video(String path);
}
