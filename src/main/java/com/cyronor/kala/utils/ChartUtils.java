/*
 * Styles MPAndroidChart line charts and fills them with one data set. An init method styles the
 * chart and its axes once, setChartData or setChartData2 then creates the single line data set or
 * refills it, and the notifyDataSetChanged methods install an x-axis formatter that turns each
 * label position into an array index. Time-based labels come from xValuesProcess, and the y-axis
 * top is chosen by setYMax from the rounded-up peak.
 */
package com.cyronor.kala.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.cyronor.kala.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartUtils {
    /**
     * Mode codes passed as valueType and compared in xValuesProcess: dayValue gives labels three
     * hours apart, weekValue gives weekday names and monthValue gives dates four days apart; any
     * other code gives an empty label array.
     */
    public static int dayValue = 0;
    public static int weekValue = 1;
    public static int monthValue = 2;

    /**
     * Hides the legend, description, right axis and zooming, starts the y axis at zero, and
     * returns the same chart so the call can be chained.
     */
    public static LineChart initChart(final LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        // 不接受缩放
        chart.setScaleEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // 隐藏图例说明
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        // 设置x轴，y轴的样式
        final XAxis xAxis = chart.getXAxis();
        // X轴的轴线
        xAxis.setDrawAxisLine(true);
        // x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setGridColor(Color.parseColor("#30FFFFFF"));
        xAxis.setXOffset(12f);
        xAxis.setYOffset(15f);
        xAxis.setTextColor(Color.parseColor("#999999"));

        final YAxis leftAxis = chart.getAxisLeft();
        // yAxis从0开始
        leftAxis.setStartAtZero(true);
        //Y轴的刻度
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#cacaca"));
        leftAxis.setAxisLineColor(Color.parseColor("#f2f2f2"));
//设置Y轴坐标Label字体
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setXOffset(15f);
//设置Y轴刻度的偏移，负数是往上偏移  正数向下偏移
        leftAxis.setYOffset(-3f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineWidth(0.5f);
        chart.setExtraBottomOffset(15f);
        // Forcing six labels spaces them evenly from axis minimum to maximum, so when setYMax
        // picks 5 the labels are 0,1,2,3,4,5 and when it picks 10 they are 0,2,4,6,8,10.
        leftAxis.setLabelCount(6, true);
        leftAxis.setGranularity(1f);
        chart.invalidate();
        return chart;
    }

    /**
     * Variant with no grid lines and with both axis lines drawn in the color resource text_0f87de;
     * unlike initChart it does not force the label count.
     */
    public static LineChart initChart2(Context context, LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // 设置x轴，y轴的样式
        final XAxis xAxis = chart.getXAxis();
        // X轴的轴线
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.text_0f87de));
        xAxis.setXOffset(12f);
        xAxis.setYOffset(15f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.text_0f87de));
        final YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setStartAtZero(true);

        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(12f);
        leftAxis.setXOffset(15f);
        leftAxis.setYOffset(-3f);

        chart.setExtraBottomOffset(15f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.text_0f87de));
        leftAxis.setGranularity(1f);
        chart.invalidate();
        return chart;
    }

    /**
     * Creates the chart's single data set on the first call and reuses it afterwards. When a set
     * exists only its values are replaced, so the styling from the else branch stays from the
     * first call. The data is notified before the chart so the chart recomputes its bounds from
     * the updated data.
     */
    public static void setChartData(LineChart chart, List<Entry> yVals1, Context context) {
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(yVals1/*Y轴的数据*/, "");
            set1.setColor(Color.parseColor("#458ae9"));
            set1.setDrawValues(false);// 不显示点值
            set1.setDrawFilled(true);//填充背景
            set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.gradient_chat_shadow));
            // 左击折线不变红色
            set1.setHighlightEnabled(false);
            // 坐标点小圆点的颜色
            set1.setCircleColor(Color.parseColor("#458ae9"));
            //空心圆点
            set1.setCircleHoleColor(Color.parseColor("#458ae9"));
            set1.setLineWidth(2f);
            LineData data = new LineData(set1);
            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * Same create-or-refill logic with a thinner line, larger circles and no fill. The refill
     * branch keeps whatever set already exists, so on a chart first filled by setChartData the
     * filled style stays.
     */
    public static void setChartData2(LineChart chart, List<Entry> yVals1) {
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(yVals1/*Y轴的数据*/, "");
            set1.setColor(Color.parseColor("#458ae9"));//圆点后线的颜色
            set1.setDrawValues(false);// 不显示点值
            // 左击折线不变红色
            set1.setHighlightEnabled(false);
            // 坐标点小圆点的颜色
            set1.setCircleColor(Color.parseColor("#458ae9"));
            set1.setCircleRadius(5f);
            set1.setLineWidth(1f);
            LineData data = new LineData(set1);
            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * Labels come from xValuesProcess(valueType), which is rebuilt from the current clock on every
     * label lookup, so only positions 0 to 6 have a label.
     */
    public static void notifyDataSetChanged(LineChart chart, List<Entry> yVals1, final int valueType) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xValuesProcess(valueType)[(int) value];
            }
        });
        chart.invalidate();
    }

    /**
     * Full refresh with caller-supplied labels. setYMax reads yVals1 directly rather than the
     * chart's data, so it can run before setChartData; an empty list throws there, before any data
     * reaches the chart.
     */
    public static void notifyDataSetChanged(Context context, LineChart chart, List<Entry> yVals1, final String[] xShow) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The label position is truncated to an index, e.g. 2.7 shows xShow[2]; positions
                // outside the array throw.
                return xShow[(int) value];
            }
        });
        setYMax(chart, yVals1);
        chart.invalidate();
        setChartData(chart, yVals1, context);
    }

    /**
     * Small data keeps a fixed top of 5 or 10. Above 10 the library picks the maximum. Y values
     * are rounded up first, e.g. a peak of 5.4 counts as 6 and gets the 0..10 axis. An empty list
     * throws from getMax.
     */
    private static void setYMax(LineChart chart, List<Entry> yVals1) {
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < yVals1.size(); i++) {
            values.add((int) Math.ceil(yVals1.get(i).getY()));
        }
        int max = getMax(values);
        if (max <= 5) {
            chart.getAxisLeft().setAxisMaximum(5);
        } else if (max > 5 && max <= 10) {
            chart.getAxisLeft().setAxisMaximum(10);
        } else {
            chart.getAxisLeft().resetAxisMaximum();
        }
    }

    /**
     * Sets the label formatter and shows or hides the left axis; the data set is left as it is.
     */
    public static void setYVisible(LineChart chart, List<Entry> yVals1, final String[] xShow, boolean isVisible) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xShow[(int) value];
            }
        });
        chart.getAxisLeft().setEnabled(isVisible);
        chart.invalidate();
    }

    /**
     * Uses setChartData2, so a chart first filled here gets the unfilled, thin-line style.
     */
    public static void notifyDataSetChanged2(LineChart chart, List<Entry> yVals1, final String[] xShow) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xShow[(int) value];
            }
        });
        chart.invalidate();
        setChartData2(chart, yVals1);
    }

    /**
     * Fills seven labels from index 6 (now) backwards. Day mode steps 3 hours (10,800,000 ms), so
     * index 0 is 18 hours back; month mode steps 4 days (345,600,000 ms, within int range), so
     * index 0 is 24 days back.
     */
    private static String[] xValuesProcess(int i) {
        String[] xValues = {};
        String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // 1代表周日、2代表周一、3代表周二、4代表周三、5代表周四
        int week = 1;
        long now = System.currentTimeMillis();
        if (i == dayValue) {
            xValues = new String[7];
            for (int index = 6; index >= 0; index--) {
                xValues[index] = TimeUtils.dateToString(now, TimeUtils.dateFormat_day);
                now = now - 3 * 3600 * 1000;
            }
        } else if (i == weekValue) {
            xValues = new String[7];
            Calendar c = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which matches weeks[week - 1].
            // Wrapping 1 to 7 steps back over Sunday: on a Wednesday (4), indexes 6 down to 0 read
            // Wed, Tue, Mon, Sun, Sat, Fri, Thu.
            week = c.get(Calendar.DAY_OF_WEEK);
            for (int index = 6; index >= 0; index--) {
                xValues[index] = weeks[week - 1];
                week = (week == 1) ? 7 : week - 1;
            }
        } else if (i == monthValue) {
            xValues = new String[7];
            for (int index = 6; index >= 0; index--) {
                xValues[index] = TimeUtils.dateToString(now, TimeUtils.dateFormat_month);
                now = now - 4 * 24 * 3600 * 1000;

            }
        }
        return xValues;
    }

    /**
     * Linear scan for the largest element, e.g. [3, 7, 2] returns 7; an empty list throws from
     * get(0).
     */
    public static int getMax(List<Integer> list) {
        int max = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) > max) {
                max = list.get(i);
            }
        }
        return max;
    }
}
