/*
 * Loads trend figures from the server and shows them in two line charts, each with its own
 * week/year tab pair. setData styles both charts with the week tab selected, then posts a
 * token-keyed request. On code 200 the handler fills four total fields, replaces the cached day
 * and month lists, and redraws both charts in week mode. The cached lists are shared state: a tab
 * click rebuilds its chart from them without a new request, so before the response arrives a click
 * rebuilds from empty lists. Other codes lead to re-login or a toast of the server error, and
 * onDestroyView unbinds the views and cancels requests tagged with this fragment.
 */
package com.cyronor.kala.ui.fragment.performance;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseFragment;
import com.cyronor.kala.bean.TrendService;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.ChartUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The upper chart (mChart1) plots shop counts and is switched by tv_week_1/tv_year_1; the lower
 * chart (mChart) plots score_all and is switched by tv_week/tv_year.
 */
public class TrendServiceFragment extends BaseFragment {


    @BindView(R.id.center_line_1)
    View mCenterLine1;
    @BindView(R.id.tv_month_num)
    TextView mTvMonthNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.chart_1)
    LineChart mChart1;
    @BindView(R.id.center_line_2)
    View mCenterLine2;
    @BindView(R.id.tv_month_price)
    TextView mTvMonthPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_week_1)
    TextView mTvWeek1;
    @BindView(R.id.tv_year_1)
    TextView mTvYear1;
    Unbinder unbinder;

    /**
     * The day series backs the week view of both charts and the month series backs the year view;
     * each successful response clears and refills both lists rather than appending to them.
     */
    private List<TrendService.DatasBean.DayBean> mDayBeans = new ArrayList<>();
    private List<TrendService.DatasBean.MonthBean> mMonthBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // Tabs and chart styling are set before the request is sent, so the charts are already
        // styled when data arrives, and the week tab is highlighted to match the week-mode redraw
        // in the response handler.
        initEChart();
        directionSel();
    }

    private void initEChart() {
        // White text marks the selected tab and text_666666 the unselected one; the first pair of
        // flags and colors belongs to the week tab.
        checkWeekOrYearService(true, false, R.color.white, R.color.text_666666);
        ChartUtils.initChart(mChart1);
        checkWeekOrYearPrice(true, false, R.color.white, R.color.text_666666);
        ChartUtils.initChart(mChart);
    }

    private void directionSel() {
        // When offline, no request is sent: only a toast is shown and the charts keep whatever
        // data they already hold.
        if (NetUtils.isConnected(getContext())) {
            // The token read from SPUtils is sent as the key parameter, and tag(this) ties the
            // call to this fragment so cancelTag in onDestroyView can drop it.
            OkGo.<String>post(Url.directionSel)
                    .tag(this)// 请求的 tag, 主要用于取消对应的请求
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A parse failure, or any exception thrown while filling the
                                // views, lands in the catch below, which shows the generic error
                                // toast.
                                final TrendService trendService = JsonUtil.parse(response.body(), TrendService.class);
                                if (trendService.getCode() == 200) {

                                    // Totals are shown exactly as returned: shop_tr and shop_all
                                    // fill the upper block, score_tr and score_all the lower one.
                                    mTvMonthNum.setText(trendService.getDatas().getShop_tr());
                                    mTvTotalNum.setText(trendService.getDatas().getShop_all());
                                    mTvMonthPrice.setText(trendService.getDatas().getScore_tr());
                                    mTvTotalPrice.setText(trendService.getDatas().getScore_all());

                                    mDayBeans.clear();
                                    mDayBeans.addAll(trendService.getDatas().getDay());

                                    // The upper chart is drawn from the day series, matching the
                                    // week tab that initEChart selected.
                                    checkInsertBusiness(true);

                                    mMonthBeans.clear();
                                    mMonthBeans.addAll(trendService.getDatas().getMonth());

                                    checkChatPrice(true);

                                } else if (trendService.getCode() == Constants.NEED_RELOGIN) {
                                    // reLogin comes from BaseFragment and is called only for the
                                    // NEED_RELOGIN code; every other non-200 code shows the
                                    // server's error text.
                                    reLogin();
                                } else {
                                    Toast.makeText(getContext(), trendService.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.tv_week, R.id.tv_week_1, R.id.tv_year, R.id.tv_year_1})
    public void onViewClicked(View view) {
        // Each case changes only one chart and its own tab pair, with no server call; the color
        // arguments swap so the newly selected tab gets white text.
        switch (view.getId()) {
            case R.id.tv_week:
                checkWeekOrYearPrice(true, false, R.color.white, R.color.text_666666);
                checkChatPrice(true);
                break;
            case R.id.tv_week_1:
                checkWeekOrYearService(true, false, R.color.white, R.color.text_666666);
                checkInsertBusiness(true);
                break;
            case R.id.tv_year:
                checkWeekOrYearPrice(false, true, R.color.text_666666, R.color.white);
                checkChatPrice(false);
                break;
            case R.id.tv_year_1:
                checkWeekOrYearService(false, true, R.color.text_666666, R.color.white);
                checkInsertBusiness(false);
                break;
        }
    }

    /**
     * 开业情况
     *
     * @param isWeek true==按周比较  false==按年比较
     */
    private void checkInsertBusiness(boolean isWeek) {
        // Both series are rebuilt on every call though only one is drawn. The x value is the list
        // index, so entry i pairs with label date[i]; for example, three day beans with shop
        // counts 2, 5 and 1 give the points (0,2), (1,5) and (2,1).
        List<Entry> values = new ArrayList<>();
        List<String> date = new ArrayList<>();
        for (int i = 0; i < mDayBeans.size(); i++) {
            values.add(new Entry(i, Float.valueOf(mDayBeans.get(i).getShop_count())));
            date.add(mDayBeans.get(i).getTime());
        }

        List<Entry> valuesY = new ArrayList<>();
        List<String> dateY = new ArrayList<>();
        for (int i = 0; i < mMonthBeans.size(); i++) {
            valuesY.add(new Entry(i, Float.valueOf(mMonthBeans.get(i).getShop_count())));
            dateY.add(mMonthBeans.get(i).getTime());
        }

        // true draws the day series and false the month series, both onto mChart1.
        if (isWeek) {
            ChartUtils.notifyDataSetChanged(getContext(), mChart1, values, date.toArray(new String[date.size()]));
        } else {
            ChartUtils.notifyDataSetChanged(getContext(), mChart1, valuesY, dateY.toArray(new String[dateY.size()]));
        }
    }

    /**
     * 收入情况
     *
     * @param isWeek true==按周比较  false==按年比较
     */
    private void checkChatPrice(boolean isWeek) {
        // Same index-as-x scheme as checkInsertBusiness, but the y value comes from each bean's
        // score_all and the target is the lower chart.
        List<Entry> values = new ArrayList<>();
        List<String> date = new ArrayList<>();
        for (int i = 0; i < mDayBeans.size(); i++) {
            values.add(new Entry(i, Float.valueOf(mDayBeans.get(i).getScore_all())));
            date.add(mDayBeans.get(i).getTime());
        }

        List<Entry> valuesY = new ArrayList<>();
        List<String> date1 = new ArrayList<>();
        for (int i = 0; i < mMonthBeans.size(); i++) {
            valuesY.add(new Entry(i, Float.valueOf(mMonthBeans.get(i).getScore_all())));
            date1.add(mMonthBeans.get(i).getTime());
        }
        if (isWeek) {
            ChartUtils.notifyDataSetChanged(getContext(), mChart, values, date.toArray(new String[date.size()]));
        } else {
            ChartUtils.notifyDataSetChanged(getContext(), mChart, valuesY, date1.toArray(new String[date1.size()]));
        }
    }

    /**
     * @param isWeek1    是否是周,
     * @param isMonth1   是否是年
     * @param colorWeek  周的文字颜色
     * @param colorMonth 年的文字颜色
     */
    private void checkWeekOrYearService(boolean isWeek1, boolean isMonth1, int colorWeek, int colorMonth) {
        // Selection state and text color are set together; every call passes the two flags as
        // opposites, so exactly one tab of the pair ends up selected.
        mTvWeek1.setSelected(isWeek1);
        mTvYear1.setSelected(isMonth1);
        mTvWeek1.setTextColor(ContextCompat.getColor(getContext(), colorWeek));
        mTvYear1.setTextColor(ContextCompat.getColor(getContext(), colorMonth));
    }

    /**
     * @param isWeek     是否是周,
     * @param isMonth    是否是年
     * @param colorWeek  周的文字颜色
     * @param colorMonth 年的文字颜色
     */
    private void checkWeekOrYearPrice(boolean isWeek, boolean isMonth, int colorWeek, int colorMonth) {
        // Same as checkWeekOrYearService, but for the tab pair above the lower score chart.
        mTvWeek.setSelected(isWeek);
        mTvYear.setSelected(isMonth);
        mTvWeek.setTextColor(ContextCompat.getColor(getContext(), colorWeek));
        mTvYear.setTextColor(ContextCompat.getColor(getContext(), colorMonth));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no view may be touched after this point.
        unbinder.unbind();
        // Drops the trend request still under way, so its answer does not reach the unbound views.
        OkGo.getInstance().cancelTag(this);
    }
}
