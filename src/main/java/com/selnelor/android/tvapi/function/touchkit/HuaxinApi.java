/*
 * Sends text commands to a touch device through the procfs entry /proc/zmsg_proc using the
 * platform CusEx transfer call, and splits each reply into lines. A shared instance, created on
 * the first synchronized getInstance call, wraps commands for no-touch areas (query, add, remove,
 * clear), coordinate scaling, touch source switching and raw HID touch reports. UI rectangles in
 * 1920x1080 are converted into the 0..32767 touch range before sending, while scale rectangles are
 * only clamped to 3840x2160 pixels. Success is judged by a positive transfer result plus a
 * non-empty reply.
 */
package com.selnelor.android.tvapi.function.touchkit;

import android.graphics.Rect;
import android.util.Log;

import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.HitvManager;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HuaxinApi {

  /**
   * Every command and reply goes through this procfs entry via the platform CusEx transfer.
   */
  private static final String UART_TOUCH_PATH = "/proc/zmsg_proc";

  public static final int MAX_NO_TOUCH_AREA = 10;

  public static final int UI_WIDTH = 1920;
  public static final int UI_HEIGHT = 1080;

  /**
   * Touch coordinates span 32768 units per axis, but the highest value actually sent is 32767.
   */
  public static final int TOUCH_WIDTH = 32768;
  public static final int TOUCH_HEIGHT = 32768;

  public static final int TOUCH_MAX_X = 32767;
  public static final int TOUCH_MAX_Y = 32767;

  public static final int SCREEN_WIDTH = 3840;
  public static final int SCREEN_HEIGHT = 2160;

  private static final String TAG = "HuaxinApi";

  private static HuaxinApi mHuaxinApi;

  public static synchronized HuaxinApi getInstance() {
    if (mHuaxinApi == null) {
      mHuaxinApi = new HuaxinApi();
    }
    return mHuaxinApi;
  }

  /**
   * Example: X_RATIO is 32768/1920, about 17.07, so UI x 960 maps to 16384; UI x 1920 gives 32768,
   * which scaleUiToTouch caps at 32767.
   */
  public static final double X_RATIO = (double) TOUCH_WIDTH / UI_WIDTH;
  public static final double Y_RATIO = (double) TOUCH_HEIGHT / UI_HEIGHT;

  /**
   * Each edge is first clamped to the UI bounds, then scaled, then capped at the touch maximum;
   * edges keep their left/top/right/bottom roles with no reordering.
   */
  static Rect scaleUiToTouch(Rect r) {
    return new Rect(
      (int) Math.min(TOUCH_MAX_X, Math.max(0, Math.min(UI_WIDTH, r.left)) * X_RATIO),
      (int) Math.min(TOUCH_MAX_Y, Math.max(0, Math.min(UI_HEIGHT, r.top)) * Y_RATIO),
      (int) Math.min(TOUCH_MAX_X, Math.max(0, Math.min(UI_WIDTH, r.right)) * X_RATIO),
      (int) Math.min(TOUCH_MAX_Y, Math.max(0, Math.min(UI_HEIGHT, r.bottom)) * Y_RATIO));
  }

  /**
   * Clamps each edge to the 3840x2160 screen without scaling, so SetScale receives screen pixels,
   * not touch units.
   */
  static Rect clampToScreen(Rect r) {
    return new Rect(
      Math.max(0, Math.min(SCREEN_WIDTH, r.left)),
      Math.max(0, Math.min(SCREEN_HEIGHT, r.top)),
      Math.max(0, Math.min(SCREEN_WIDTH, r.right)),
      Math.max(0, Math.min(SCREEN_HEIGHT, r.bottom)));
  }

  /**
   * Success means only that some reply line came back; the reply text itself is not inspected.
   */
  private boolean xferOk(@Nullable String[] res) {
    return res != null && res.length > 0;
  }

  @Nonnull
  private String[] xfer(@Nonnull String str) {
    return xfer(new CusEx.CusProcfsXfer(str + "\n"));
  }

  @Nonnull
  private String[] xfer(@Nonnull byte[] data) {
    return xfer(new CusEx.CusProcfsXfer(data));
  }

  @Nonnull
  private String[] xfer(@Nonnull CusEx.CusProcfsXfer xfer) {
    // A positive return means a reply was produced, which is split on LF or CRLF; any other result
    // yields an empty array, so xferOk reports failure.
    if (HitvManager.getInstance().getCusEx().cus_procfs_xfer(UART_TOUCH_PATH, xfer) > 0) {
      return xfer.toString().split("\\r?\\n");
    }
    return new String[] {};
  }

  /**
   * Returns the lowest ID in [0, MAX_NO_TOUCH_AREA) not found among the collected IDs, or -1 when
   * none is free. The first reply line is the number of IDs in use, and the IDs follow it. A
   * non-numeric reply line throws NumberFormatException.
   */
  public int getNoTouchAreaId() {
    boolean received = false;
    // At most MAX_NO_TOUCH_AREA entries are ever stored, because the loop below stops at that
    // count.
    int[] rids = new int[MAX_NO_TOUCH_AREA + 1];
    int nRid = 0;
    int count = 0;
    for (String res : xfer("QuePR")) {
      if (res.isEmpty()) continue;

      int rid = Integer.parseInt(res);
      if (!received) {
        received = true;
        count = rid;
        continue;
      }

      rids[nRid++] = rid;
      if (nRid >= count || nRid >= MAX_NO_TOUCH_AREA) break;
    }

    for (int i = 0; i < MAX_NO_TOUCH_AREA; i++) {
      boolean got = false;
      for (int j = 0; j < nRid && !got; j++) {
        if (i == rids[j]) {
          got = true;
        }
      }
      if (!got) {
        return i;
      }
    }

    Log.e(TAG, "getNoTouchAreaId: we have run out of IDs");
    return -1;
  }

  public synchronized boolean addNoTouchArea(int rid, Rect r) {
    Rect scaledRect = scaleUiToTouch(r);

    Log.d(TAG, String.format(
      Locale.ROOT,
      "addNoTouchArea: id: %d, ui: (%d,%d,%d,%d), scaled: (%d,%d,%d,%d)",
      rid,
      r.left, r.top, r.right, r.bottom,
      scaledRect.left, scaledRect.top, scaledRect.right, scaledRect.bottom));
    return xferOk(xfer(String.format(
      Locale.ROOT,
      "NewPR %d %d %d %d %d",
      rid, scaledRect.left, scaledRect.top, scaledRect.right, scaledRect.bottom)));
  }

  public synchronized boolean removeNoTouchArea(int rid) {
    // Ids outside 0 to 9 are rejected locally without sending DelPR.
    if (rid < 0 || rid >= MAX_NO_TOUCH_AREA) {
      Log.e(TAG, String.format(
        Locale.ROOT,
        "removeNoTouchArea: invalid id: %d, must be in [0,%d)", rid, MAX_NO_TOUCH_AREA));
      return false;
    }
    return xferOk(xfer(String.format(Locale.ROOT, "DelPR %d", rid)));
  }

  public synchronized void sendSingleHidTouchReport(byte[] report) {
    // Only reports of 2 to 12 bytes whose first byte is 6 are sent; other reports are dropped
    // silently, and the reply is ignored.
    if (report.length < 2 || report.length > 12) {
      return;
    }


    if (report[0] == 6) {
      xfer(new CusEx.CusProcfsXfer(report, 0, 0));
    }
  }

  public synchronized boolean setCoordScale(Rect whiteArea) {
    Rect screenRect = clampToScreen(whiteArea);
    Log.d(TAG, String.format(Locale.ROOT, "setCoordScale: %d,%d,%d,%d",
      screenRect.left, screenRect.top, screenRect.right, screenRect.bottom));
    return xferOk(xfer(String.format(
      Locale.ROOT, "SetScale %d %d %d %d",
      screenRect.left, screenRect.top, screenRect.right, screenRect.bottom)));
  }

  public boolean sourceTouchOnOff(boolean isSource) {
    return xferOk(xfer(isSource ? "Start_Usb_Touch" : "Stop_Usb_Touch"));
  }

  private boolean androidTouchOnOff(boolean isAndroid) {
    return xferOk(xfer(isAndroid ? "Start_Uart_Touch" : "Stop_Uart_Touch"));
  }

  public boolean clearAllNoTouchAreas() {
    return xferOk(xfer("ClearPR"));
  }
}
