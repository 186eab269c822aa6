/*
 * Seven plain int fields for one clock reading, each set and read on its own. No field has a range
 * check, so a month of 13 or a minute of 60 is stored as given. Every field defaults to 0. There
 * is no toString, so logging an instance prints only the default Object form.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Time of the HYM8563 real-time clock.
 */
public class CusRtcTime {
    private int rtcYear;
    private int rtcMonth;
    private int rtcDate;
    private int rtcWeek;
    private int rtcHour;
    private int rtcMinute;
    private int rtcSec;

    public int getRtcYear() {
        return rtcYear;
    }

    public void setRtcYear(int rtcYear) {
        this.rtcYear = rtcYear;
    }

    public int getRtcMonth() {
        return rtcMonth;
    }

    public void setRtcMonth(int rtcMonth) {
        this.rtcMonth = rtcMonth;
    }

    public int getRtcDate() {
        return rtcDate;
    }

    public void setRtcDate(int rtcDate) {
        this.rtcDate = rtcDate;
    }

    public int getRtcWeek() {
        return rtcWeek;
    }

    public void setRtcWeek(int rtcWeek) {
        this.rtcWeek = rtcWeek;
    }

    public int getRtcHour() {
        return rtcHour;
    }

    public void setRtcHour(int rtcHour) {
        this.rtcHour = rtcHour;
    }

    public int getRtcMinute() {
        return rtcMinute;
    }

    public void setRtcMinute(int rtcMinute) {
        this.rtcMinute = rtcMinute;
    }

    public int getRtcSec() {
        return rtcSec;
    }

    public void setRtcSec(int rtcSec) {
        this.rtcSec = rtcSec;
    }
}
