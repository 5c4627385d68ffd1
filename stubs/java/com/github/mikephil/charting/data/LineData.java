// Stand-in for MPAndroidChart's LineData: the data sets a LineChart shows and their joint bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets;
    private float mXMin, mXMax, mYMin, mYMax;

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    /** Recomputes the bounds over all non-empty data sets; call after changing entries. */
    public void notifyDataChanged() {
        boolean any = false;
        // With no non-empty data set, all four bounds stay 0 here; MPAndroidChart starts them at
        // the float extremes and leaves them there.
        mXMin = mXMax = mYMin = mYMax = 0f;
        for (LineDataSet set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            if (!any) {
                mXMin = set.getXMin();
                mXMax = set.getXMax();
                mYMin = set.getYMin();
                mYMax = set.getYMax();
                any = true;
            } else {
                mXMin = Math.min(mXMin, set.getXMin());
                mXMax = Math.max(mXMax, set.getXMax());
                mYMin = Math.min(mYMin, set.getYMin());
                mYMax = Math.max(mYMax, set.getYMax());
            }
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
