// Stand-in for the MPAndroidChart renderer (com.github.mikephil.charting): a plain stand-in written from the app's calls.
package com.github.mikephil.charting.data;

/** One bar: its position on the x axis and its height. */
public class BarEntry {
    final float x, y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
