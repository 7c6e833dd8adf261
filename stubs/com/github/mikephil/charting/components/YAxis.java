// Stand-in for the MPAndroidChart renderer (com.github.mikephil.charting): a plain stand-in written from the app's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setDrawZeroLine(boolean draw) { }
    public void setZeroLineColor(int color) { }
    public void setZeroLineWidth(float width) { }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { }
    public void setGridColor(int color) { }
    public void setGridLineWidth(float width) { }
}
