// Stands in for MPAndroidChart's RadarChart (com.github.PhilJay:MPAndroidChart), which is not served
// here: a plain View that draws nothing, with only the members the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RadarChart extends View {
    // the constructor layout inflation calls
    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float[] values = new float[0];

    // the values of the chart's corners, in order; the real chart draws them as one filled web
    public void setValues(float... values) {
        this.values = values.clone();
        invalidate();
    }

    public float[] getValues() {
        return values.clone();
    }
}
