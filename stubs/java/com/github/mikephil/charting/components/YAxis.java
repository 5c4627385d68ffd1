// Stand-in for MPAndroidChart's YAxis: a vertical axis; may be pinned to start at zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Pins the axis minimum at 0 (true) or lets it follow the data (false). */
    public void setStartAtZero(boolean startAtZero) {
        mCustomAxisMin = startAtZero;
        if (startAtZero) {
            mAxisMinimum = 0f;
        }
    }
}
