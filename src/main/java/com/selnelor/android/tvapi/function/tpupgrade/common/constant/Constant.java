/*
 * Shared constants for the touch-panel upgrade: message type codes delivered to
 * UiUpgradeLinstener.onChangeUi, system property names, single-byte command codes, the firmware
 * directory and a pair of USB identifiers named TP_VID_HUAXIN and TP_PID_HUAXIN.
 */
package com.selnelor.android.tvapi.function.tpupgrade.common.constant;

public class Constant {

	/**
	 * Only these final int fields are compile-time constants, which is what lets
	 * IFirmwareConvertListener use them as switch case labels.
	 */
	public final static int MSG_TYPE_FILE_NOT_FOUND = 0;
	public final static int MSG_TYPE_UPGRADE_BOOT = 1;
	public final static int MSG_TYPE_UPGRADE_START = 2;
	public final static int MSG_TYPE_UPGRADE_RUNNING = 3;
	public final static int MSG_TYPE_UPGRADE_FINISH = 4;
	public final static int MSG_TYPE_REBOOT = 5;
	public final static int MSG_TYPE_SHOW_VERSION = 6;
	public final static int MSG_TYPE_TP_NOT_FOUND = 7;
	public final static int MSG_TYPE_UPGRADE_FAILED = 8;
	public final static int MSG_TYPE_TP_REBOOT_TO_APP_MODE = 9;
	/**
	 * The fields from here on are not final, so they are not constants and any code can reassign
	 * them at run time.
	 */
	public static String RO_BOARD_TYPE = "ro.product.board.type";
	public static String SYS_TP_UPGRAE_BY_USB = "sys.tpUpgradeByUsb.running";
	public static int CMD_ACK = 0x01;
	public static int CMD_NACK = 0x02;
	public static int CMD_VERSION_PAUSE = 0x03;
	public static int CMD_GET_NEXT_PACKET = 0x04;
	public static int CMD_FINISH = 0x05;
	public static int CMD_IAP_ENABLE = 0x06;
	public static int CMD_DOWNLOAD = 0x07;
	public static int CMD_VERSION = 0x08;
	public static String TP_FIRMWARE_PATH = "/atv/tpfw/";
	
	public static int TP_VID_HUAXIN = 0x1FF7;
	public static int TP_PID_HUAXIN = 0xF0FE;
}
