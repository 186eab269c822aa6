/*
 * Four ints with plain accessors. Nothing checks for negative sizes or ties w and h to x and y, so
 * with x 10 and w 100 the right edge at 110 is never computed or checked here.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Overscan rectangle: position x/y and size w/h.
 */
public class RectInfo {
    private int x;
    private int y;
    private int w;
    private int h;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    @Override
    public String toString() {
        return "RectInfo[x=" + x + ", y=" + y + ", w=" + w + ", h=" + h + "]";
    }
}
