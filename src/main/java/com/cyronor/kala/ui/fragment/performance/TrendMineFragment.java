/*
 * Shows four summary numbers and two line charts, all filled from one request to the directionPer
 * endpoint. setData creates a loading dialog. initEChart then selects the week tab for both
 * charts, initializes the charts and starts the request. On code 200 the summary texts are set.
 * The day and month rows are stored in mDayBeans and mMonthBeans, and both charts are drawn in
 * week mode. Tab clicks redraw only their own chart from those stored lists without a new request.
 * onDestroyView cancels requests tagged with this fragment.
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
import com.cyronor.kala.bean.model.TrendMine;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.ChartUtils;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendMineFragment extends BaseFragment {

    @BindView(R.id.tv_month_num)
    TextView mTvMonthNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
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
    @BindView(R.id.chart_1)
    LineChart mChart1;
    @BindView(R.id.tv_week_1)
    TextView mTvWeek1;
    @BindView(R.id.tv_year_1)
    TextView mTvYear1;
    @BindView(R.id.center_line_2)
    View mCenterLine2;
    @BindView(R.id.center_line_1)
    View mCenterLine1;
    Unbinder unbinder;

    /**
     * Day and month rows from the last successful response; both charts read these, and they stay
     * empty until a response arrives.
     */
    private List<TrendMine.DatasBean.DayBean> mDayBeans = new ArrayList<>();
    private List<TrendMine.DatasBean.MonthBean> mMonthBeans = new ArrayList<>();

    public TrendMineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trend_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData() {
        super.setData();
        // The dialog is created here, shown in directionPer and closed in the success and error
        // callbacks.
        DialogUtils.getInstance().createLoadingDialog(getContext());

        initEChart();
    }

    private void initEChart() {
        // Both tab pairs start in week mode: the week tab is selected with white text, the year
        // tab unselected with text_666666.
        checkWeekOrYearService(true, false, R.color.white, R.color.text_666666);
        ChartUtils.initChart(mChart1);
        checkWeekOrYearPrice(true, false, R.color.white, R.color.text_666666);
        ChartUtils.initChart(mChart);

        // The request starts only after both charts are initialized, so the response can draw into
        // them.
        directionPer();
    }

    /**
     * Draws mChart1 from shop_count. Each row becomes an Entry with its index as x and shop_count
     * parsed as a float as y, and its time becomes that x label. For example, day rows with
     * shop_count "3" and "5" give points (0,3) and (1,5). Both lists are built, but only the day
     * list is drawn when isWeek is true, and the month list otherwise.
     */
    private void checkInsertBusiness(boolean isWeek) {
        List<Entry> dayList = new ArrayList<>();
        List<String> dayXList = new ArrayList<>();
        for (int i = 0; i < mDayBeans.size(); i++) {
            // Float.valueOf throws NumberFormatException for a non-numeric count; when called from
            // onSuccess, the try there catches it.
            dayList.add(new Entry(i, Float.valueOf(mDayBeans.get(i).getShop_count())));
            dayXList.add(mDayBeans.get(i).getTime());
        }
        List<Entry> monthList = new ArrayList<>();
        List<String> monthXList = new ArrayList<>();
        for (int i = 0; i < mMonthBeans.size(); i++) {
            monthList.add(new Entry(i, Float.valueOf(mMonthBeans.get(i).getShop_count())));
            monthXList.add(mMonthBeans.get(i).getTime());
        }

        if (isWeek) {
            // Labels go in as an array whose positions match the entries' x indexes.
            ChartUtils.notifyDataSetChanged(getContext(), mChart1, dayList, dayXList.toArray(new String[dayXList.size()]));
        } else {
            ChartUtils.notifyDataSetChanged(getContext(), mChart1, monthList, monthXList.toArray(new String[monthXList.size()]));
        }
    }

    /**
     * Same steps as checkInsertBusiness, but it plots score_all into mChart.
     */
    private void checkChatPrice(boolean isWeek) {
        List<Entry> dayList = new ArrayList<>();
        List<String> dayXList = new ArrayList<>();
        for (int i = 0; i < mDayBeans.size(); i++) {
            dayList.add(new Entry(i, Float.valueOf(mDayBeans.get(i).getScore_all())));
            dayXList.add(mDayBeans.get(i).getTime());
        }
        List<Entry> monthList = new ArrayList<>();
        List<String> monthXList = new ArrayList<>();
        for (int i = 0; i < mMonthBeans.size(); i++) {
            monthList.add(new Entry(i, Float.valueOf(mMonthBeans.get(i).getScore_all())));
            monthXList.add(mMonthBeans.get(i).getTime());
        }

        if (isWeek) {
            ChartUtils.notifyDataSetChanged(getContext(), mChart, dayList, dayXList.toArray(new String[dayXList.size()]));
        } else {
            ChartUtils.notifyDataSetChanged(getContext(), mChart, monthList, monthXList.toArray(new String[monthXList.size()]));
        }
    }

    private void directionPer() {
        // With no connection, no request is sent and only a toast shows; the charts keep what they
        // had.
        if (NetUtils.isConnected(getContext())) {
            DialogUtils.getInstance().showDialog("加载中...");
            // The request is tagged with this fragment so onDestroyView can cancel it; the stored
            // token is sent as key.
            OkGo.<String>post(Url.directionPer).tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                TrendMine trendMine = JsonUtil.parse(response.body(), TrendMine.class);
                                // Code 200 fills the screen, NEED_RELOGIN calls reLogin, and any
                                // other code shows the server's error text.
                                if (trendMine.getCode() == 200) {
                                    mTvMonthNum.setText(trendMine.getDatas().getShop_tr());
                                    mTvTotalNum.setText(trendMine.getDatas().getShop_all());
                                    mTvMonthPrice.setText(trendMine.getDatas().getMoney_tr());
                                    mTvTotalPrice.setText(trendMine.getDatas().getMoney_all());

                                    // Each list is replaced in place and its chart redrawn in week
                                    // mode, matching the tab state set by initEChart.
                                    mDayBeans.clear();
                                    mDayBeans.addAll(trendMine.getDatas().getDay());
                                    checkInsertBusiness(true);

                                    mMonthBeans.clear();
                                    mMonthBeans.addAll(trendMine.getDatas().getMonth());
                                    checkChatPrice(true);

                                } else if (trendMine.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(getContext(), trendMine.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any exception while parsing or drawing, such as a malformed
                                // body, ends in the generic error toast.
                                e.printStackTrace();
                                Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after both the try and the catch, so the dialog closes whether
                            // handling succeeded or failed.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(getContext(), DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(getContext(), DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each tab pair controls one chart. tv_week_1 and tv_year_1 drive mChart1 through
     * checkInsertBusiness; tv_week and tv_year drive mChart through checkChatPrice. Redraws use
     * the stored lists, so a click before the first response draws empty data.
     */
    @OnClick({R.id.tv_week, R.id.tv_year, R.id.tv_week_1, R.id.tv_year_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_week_1:
                checkWeekOrYearService(true, false, R.color.white, R.color.text_666666);
                checkInsertBusiness(true);
                break;
            case R.id.tv_year_1:
                checkWeekOrYearService(false, true, R.color.text_666666, R.color.white);
                checkInsertBusiness(false);
                break;
            case R.id.tv_week:
                checkWeekOrYearPrice(true, false, R.color.white, R.color.text_666666);
                checkChatPrice(true);
                break;
            case R.id.tv_year:
                checkWeekOrYearPrice(false, true, R.color.text_666666, R.color.white);
                checkChatPrice(false);
                break;
        }
    }

    /**
     * Selects one of tv_week_1 and tv_year_1 and colors each from the given color resource ids.
     * Callers pass white for the selected tab and text_666666 for the other.
     */
    private void checkWeekOrYearService(boolean isWeek, boolean isYear, int colorWeek, int colorYear) {
        mTvWeek1.setSelected(isWeek);
        mTvYear1.setSelected(isYear);
        mTvWeek1.setTextColor(ContextCompat.getColor(getContext(), colorWeek));
        mTvYear1.setTextColor(ContextCompat.getColor(getContext(), colorYear));
    }

    /**
     * Same as checkWeekOrYearService, for the tv_week and tv_year pair that belongs to mChart.
     */
    private void checkWeekOrYearPrice(boolean isWeek, boolean isYear, int colorWeek, int colorYear) {
        mTvWeek.setSelected(isWeek);
        mTvYear.setSelected(isYear);
        mTvWeek.setTextColor(ContextCompat.getColor(getContext(), colorWeek));
        mTvYear.setTextColor(ContextCompat.getColor(getContext(), colorYear));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling pending requests keeps their callbacks from touching the views that were just
        // unbound.
        OkGo.getInstance().cancelTag(this);
    }
}
