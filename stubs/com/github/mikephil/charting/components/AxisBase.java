// Stand-in for the MPAndroidChart renderer (com.github.mikephil.charting): a plain stand-in written from the app's calls.
package com.github.mikephil.charting.components;

/** An axis; its styling is accepted, and the x axis's spaces widen the drawn range. */
public abstract class AxisBase extends ComponentBase {
    float spaceMin, spaceMax;

    public void setDrawLabels(boolean draw) { }
    public void setDrawAxisLine(boolean draw) { }
    public void setDrawGridLines(boolean draw) { }
    public void setAxisLineColor(int color) { }
    public void setAxisLineWidth(float width) { }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public float getSpaceMax() {
        return spaceMax;
    }
}
