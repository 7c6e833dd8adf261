// Stand-in for the MPAndroidChart renderer (com.github.mikephil.charting): a plain stand-in written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;

/** The series a BarChart draws, with the bars' width in x units. */
public class BarData {
    private final BarDataSet[] sets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        this.sets = sets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Draws every bar as a plain rectangle, x from minX to maxX and heights from 0 to the tallest bar. */
    public void draw(Canvas canvas, float left, float top, float right, float bottom, float padMin, float padMax) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (BarDataSet set : sets) {
            for (BarEntry e : set.entries) {
                minX = Math.min(minX, e.x - barWidth / 2);
                maxX = Math.max(maxX, e.x + barWidth / 2);
                maxY = Math.max(maxY, e.y);
            }
        }
        if (maxY <= 0) return;
        minX -= padMin;
        maxX += padMax;
        float sx = (right - left) / (maxX - minX), sy = (bottom - top) / maxY;
        Paint paint = new Paint();
        for (BarDataSet set : sets) {
            paint.setColor(set.color);
            for (BarEntry e : set.entries) {
                canvas.drawRect(left + (e.x - barWidth / 2 - minX) * sx, bottom - Math.max(e.y, 0) * sy,
                        left + (e.x + barWidth / 2 - minX) * sx, bottom, paint);
            }
        }
    }
}
