// Stand-in for the MPAndroidChart renderer (com.github.mikephil.charting): a plain stand-in written from the app's calls.
package com.github.mikephil.charting.components;

/** A part of the chart that can be turned off; its styling is accepted and not drawn. */
public abstract class ComponentBase {
    public void setEnabled(boolean enabled) { }
    public void setTextColor(int color) { }
    public void setTextSize(float size) { }
}
