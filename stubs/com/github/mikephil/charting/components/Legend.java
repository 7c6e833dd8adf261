// Stand-in for the MPAndroidChart renderer (com.github.mikephil.charting): a plain stand-in written from the app's calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
