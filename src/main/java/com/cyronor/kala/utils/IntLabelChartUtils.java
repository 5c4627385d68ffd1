/*
 * Styles MPAndroidChart line charts and labels their y axis with whole numbers by casting each
 * value to int. An init method styles the chart once, and setChartData or setChartData2 creates
 * the single data set on the first call and only replaces its values afterwards. Every
 * notifyDataSetChanged method installs an x-axis formatter and then pushes the entries through one
 * of those two methods. X labels come either from a caller array or from xValuesProcess.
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

import java.util.Calendar;
import java.util.List;

public class IntLabelChartUtils {
    /**
     * Mode codes passed as valueType and compared in xValuesProcess; any other code gives an empty
     * label array.
     */
    public static int dayValue = 0;
    public static int weekValue = 1;
    public static int monthValue = 2;

    /**
     * Hides the legend, description, right axis and zooming, starts the y axis at zero, and
     * returns the same chart for chaining.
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

        final YAxis leftAxis = chart.getAxisLeft();
        // yAxis从0开始
        leftAxis.setStartAtZero(true);
        //Y轴的刻度
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(12f);
        leftAxis.setXOffset(15f);
        leftAxis.setYOffset(-3f);
        chart.setExtraBottomOffset(15f);

        // The count is not forced, so the library picks round steps and may show a different
        // number of labels.
        leftAxis.setLabelCount(5);
        //自定义 label， 不是原始数据
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so 2.8 is shown as 2.
                return "" + (int) value;
            }
        });
        chart.invalidate();
        return chart;
    }

    /**
     * Variant with no grid lines and with axis lines in the color resource text_0f87de.
     * Granularity 1 keeps neighbouring y labels at least one unit apart, so with the axis starting
     * at zero the int cast does not show the same number twice.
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
        xAxis.setAxisLineColor(ContextCompat.getColor(context,R.color.text_0f87de));
        final YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setStartAtZero(true);
        //Y轴的刻度
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(12f);
        leftAxis.setXOffset(15f);
        leftAxis.setYOffset(-3f);

        chart.setExtraBottomOffset(15f);

        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context,R.color.text_0f87de));
        leftAxis.setLabelCount(5);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });
        chart.invalidate();
        return chart;
    }


    /**
     * Creates the single data set on the first call, with the line, circles and circle holes in
     * one color. Later calls replace only the values, so that styling stays, and the data is
     * notified before the chart so the axes recompute from the new values.
     */
    public static void setChartData(LineChart chart, List<Entry> yVals1) {

        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            LineDataSet set1;
            set1 = new LineDataSet(yVals1, "");
            set1.setColor(Color.parseColor("#FE9D04"));//圆点后线的颜色
            set1.setDrawValues(false);// 不显示点值
            // 左击折线不变红色
            set1.setHighlightEnabled(false);
            // 坐标点小圆点的颜色
            set1.setCircleColor(Color.parseColor("#FE9D04"));
            //空心的颜色
            set1.setCircleHoleColor(Color.parseColor("#FE9D04"));
            set1.setLineWidth(2f);
            LineData data = new LineData(set1);
            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * Same logic with a thinner line, larger circles and another color. Refills keep the existing
     * set, so whichever of the two methods first fills a chart decides its style.
     */
    public static void setChartData2(LineChart chart, List<Entry> yVals1) {

        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            LineDataSet set1;
            set1 = new LineDataSet(yVals1, "");
            set1.setColor(Color.parseColor("#0f87de"));//圆点后线的颜色
            set1.setDrawValues(false);// 不显示点值
            // 左击折线不变红色
            set1.setHighlightEnabled(false);
            // 坐标点小圆点的颜色
            set1.setCircleColor(Color.parseColor("#0f87de"));
            //设置半径
            set1.setCircleRadius(5f);
            set1.setLineWidth(1f);
            LineData data = new LineData(set1);
            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * Labels come from xValuesProcess(valueType), which is rebuilt from the current clock on every
     * lookup, so only positions 0 to 6 have a label.
     */
    public static void notifyDataSetChanged(LineChart chart, List<Entry> yVals1, final int valueType) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xValuesProcess(valueType)[(int) value];
            }
        });
        chart.invalidate();
        setChartData(chart, yVals1);
    }

    public static void notifyDataSetChanged(LineChart chart, List<Entry> yVals1, final String[] xShow) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The label position is truncated to an index, e.g. 2.7 shows xShow[2]; positions
                // outside the array throw.
                return xShow[(int) value];
            }
        });
        chart.invalidate();
        setChartData(chart, yVals1);
    }

    public static void notifyDataSetChanged(LineChart chart, List<Entry> yVals1, final String[] xShow, boolean visible) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xShow[(int) value];
            }
        });
        // The left axis is shown or hidden before the entries are pushed, so both changes take
        // effect together.
        chart.getAxisLeft().setEnabled(visible);
        chart.invalidate();
        setChartData(chart, yVals1);
    }

    /**
     * Uses setChartData2, so a chart first filled here gets the thin-line, large-circle style.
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
     * Fills seven labels from index 6 (now) backwards: day mode steps 3 hours, so index 0 is 18
     * hours back, and month mode steps 4 days, so index 0 is 24 days back.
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
            // Wrapping 1 to 7 steps back over Sunday: on a Friday (6), indexes 6 down to 0 read
            // Fri, Thu, Wed, Tue, Mon, Sun, Sat.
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
}
