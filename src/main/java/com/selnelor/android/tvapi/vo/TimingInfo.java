/*
 * Eight fields describing the input signal. Only width and height have getters; the other six are
 * write-only, so code holding an instance can read back only the size. The booleans default to
 * false and the ints to 0, and no setter checks its value.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Timing of the input signal, as the middleware reports it.
 */
public class TimingInfo {
    private int iWidth;
    private int iHeight;
    private int iFrame;
    private boolean bInterlace;
    private int iHDMIFmt;
    private int i3dFmt;
    private int iColorSpace;
    private boolean bMHL;

    public int getiWidth() {
        return iWidth;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getiHeight() {
        return iHeight;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setiFrame(int iFrame) {
        this.iFrame = iFrame;
    }

    public void setbInterlace(boolean bInterlace) {
        this.bInterlace = bInterlace;
    }

    public void setiHDMIFmt(int iHDMIFmt) {
        this.iHDMIFmt = iHDMIFmt;
    }

    public void setI3dFmt(int i3dFmt) {
        this.i3dFmt = i3dFmt;
    }

    public void setiColorSpace(int iColorSpace) {
        this.iColorSpace = iColorSpace;
    }

    public void setbMHL(boolean bMHL) {
        this.bMHL = bMHL;
    }
}
