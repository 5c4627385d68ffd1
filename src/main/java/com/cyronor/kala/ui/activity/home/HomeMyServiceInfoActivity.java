/*
 * Shows one service provider's profile and activity. initData reads a user_id from the launching
 * Intent, prepares the two line charts, and posts that id with the stored token to the seller-info
 * endpoint. A successful reply fills the name, phone, count and amount views, loads the avatar,
 * and copies the day and month series into mDayBeans and mMonthBeans. The two chart builders read
 * those shared lists. The tab clicks switch each chart between the day series and the month series
 * by rebuilding its points from those lists. The stored phone number backs the message and call
 * buttons.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.MyServiceInfo;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.ChartUtils;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are injected by ButterKnife.bind in onCreate and stay null until then, so every
 * method that touches a view depends on that bind having run.
 */
public class HomeMyServiceInfoActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.img_user_icon)
    ImageView mImgUserIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.img_msg)
    ImageView mImgMsg;
    @BindView(R.id.img_phone)
    ImageView mImgPhone;
    @BindView(R.id.center_line_1)
    View mCenterLine1;
    @BindView(R.id.tv_month_num)
    TextView mTvMonthNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_week_1)
    TextView mTvWeek1;
    @BindView(R.id.tv_year_1)
    TextView mTvYear1;
    @BindView(R.id.chart_1)
    LineChart mChart1;
    @BindView(R.id.center_line_2)
    View mCenterLine2;
    @BindView(R.id.tv_month_price)
    TextView mTvMonthPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.chart)
    LineChart mChart;

    /**
     * Holds the mobile number from the last successful reply and is null until then. The message
     * and call buttons read it as it stands.
     */
    private String mPhone;
    /**
     * Holds the day series from the reply and is cleared and refilled on each success. It is empty
     * until the first success, so a chart built before then gets no points.
     */
    private List<MyServiceInfo.DatasBean.DayBean> mDayBeans = new ArrayList<>();
    private List<MyServiceInfo.DatasBean.MonthBean> mMonthBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_my_service_info);
        // Must follow setContentView, because the fields and the click handler are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Is null if the launching Intent lacks the extra, and is then sent to the server as it
        // is.
        String userId = getIntent().getStringExtra("user_id");

        mTitleCenter.setText("服务商详情");

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The title bar height becomes 144 plus the status bar height, in pixels. For example, 144
        // + 72 = 216 when the status bar is 72 pixels tall.
        layoutParams.height = 144 + DisplayUtils.getStatusBarHeight(this);
        mTabRl.setLayoutParams(layoutParams);

        // The loading dialog is created once here and is only shown and closed later by
        // getServiceInfo and its callbacks.
        DialogUtils.getInstance().createLoadingDialog(this);

        // Styles the charts and selects both day tabs before the request, so the first reply draws
        // into ready charts in day mode.
        initEChart();

        getServiceInfo(userId);
    }

    private void initEChart() {
        // The day tab starts selected with white text and the month tab unselected in text_666666.
        // This matches the true flag that onSuccess passes to both chart builders.
        checkWeekOrYearService(true, false, R.color.white, R.color.text_666666);
        ChartUtils.initChart(mChart1);
        checkWeekOrYearPrice(true, false, R.color.white, R.color.text_666666);
        ChartUtils.initChart(mChart);
    }

    private void getServiceInfo(String userId) {
        // When offline, only a toast appears: no dialog is shown, no request is sent, and the
        // views keep their layout values.
        if (NetUtils.isConnected(this)){
            DialogUtils.getInstance().showDialog("加载中...");
            // Sends the saved token and the user id. tag(this) labels the request with this
            // activity, so OkGo can cancel it by that tag.
            OkGo.<String>post(Url.sellerInfo)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("user_id", userId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Any exception thrown while parsing or reading the reply skips
                                // the rest of the block. It lands in the catch below, which shows
                                // the generic error toast.
                                MyServiceInfo myServiceInfo = JsonUtil.parse(response.body(), MyServiceInfo.class);
                                // Code 200 fills the screen, NEED_RELOGIN hands off to reLogin,
                                // and any other code shows the server's error text.
                                if (myServiceInfo.getCode() == 200) {
                                    mPhone = myServiceInfo.getDatas().getUser_mobile();

                                    mTvName.setText(myServiceInfo.getDatas().getUser_name());
                                    mTvPhone.setText(mPhone);
                                    mTvMonthNum.setText(myServiceInfo.getDatas().getShop_count_tr());
                                    mTvTotalNum.setText(myServiceInfo.getDatas().getShop_count());
                                    mTvMonthPrice.setText(myServiceInfo.getDatas().getTransaction_amount_tr());
                                    mTvTotalPrice.setText(myServiceInfo.getDatas().getTransaction_amount_all());

                                    // Clearing before addAll makes a repeated load replace the
                                    // series rather than append to it.
                                    mDayBeans.clear();
                                    mDayBeans.addAll(myServiceInfo.getDatas().getDay());
                                    // Redraws the shop-count chart from the day series, in step
                                    // with the day tab chosen in initEChart.
                                    checkInsertBusiness(true);

                                    // Glide is called only for a non-empty avatar URL; otherwise
                                    // the layout's image stays.
                                    if (!TextUtils.isEmpty(myServiceInfo.getDatas().getUser_avatar())) {
                                        Glide.with(HomeMyServiceInfoActivity.this).load(myServiceInfo.getDatas().getUser_avatar()).into(mImgUserIcon);
                                    }

                                    mMonthBeans.clear();
                                    mMonthBeans.addAll(myServiceInfo.getDatas().getMonth());
                                    checkChatPrice(true);

                                } else if (myServiceInfo.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeMyServiceInfoActivity.this, myServiceInfo.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeMyServiceInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after every branch and after the catch, so the dialog closes
                            // whatever the reply holds.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a network or HTTP failure, the dialog closes and the generic
                            // error shows, while the text views and charts keep their earlier
                            // contents.
                            super.onError(response);
                            DialogUtils.getInstance().closeDialog();
                            Toast.makeText(HomeMyServiceInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.back_img, R.id.img_msg, R.id.img_phone, R.id.tv_week, R.id.tv_week_1, R.id.tv_year, R.id.tv_year_1})
    public void onViewClicked(View view) {
        // Each tab click restyles its tab pair and redraws the matching chart. The day and month
        // buttons call the same helpers with the flags and colors swapped.
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.img_msg:
                // Passes the number from the last load. doSendSMSTo checks it before opening the
                // SMS screen.
                doSendSMSTo(mPhone,"");
                break;
            case R.id.img_phone:
                callPhone(mPhone);
                break;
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
     * 商户数
     *
     * @param isWeek true表示按日数据显示，false表示按月数据显示
     */
    private void checkInsertBusiness(boolean isWeek) {
        // Builds both the day series and the month series on every call, but passes on only the
        // one isWeek picks. Point i has index i as x, the shop count parsed by Float.valueOf as y,
        // and that bean's time as its label. For example, counts 2, 5 and 0 give the points (0,2),
        // (1,5) and (2,0).
        List<Entry> entries1 = new ArrayList<>();
        List<String> labels1 = new ArrayList<>();
        for (int i = 0; i < mDayBeans.size(); i++) {
            entries1.add(new Entry(i, Float.valueOf(mDayBeans.get(i).getShop_count())));
            labels1.add(mDayBeans.get(i).getTime());
        }
        List<Entry> entries2 = new ArrayList<>();
        List<String> labels2 = new ArrayList<>();
        for (int i = 0; i < mMonthBeans.size(); i++) {
            entries2.add(new Entry(i, Float.valueOf(mMonthBeans.get(i).getShop_count())));
            labels2.add(mMonthBeans.get(i).getTime());
        }
        if (isWeek) {
            // The label list becomes an array of the same size, so label i lines up with point i
            // on the x axis.
            ChartUtils.notifyDataSetChanged(this, mChart1, entries1, labels1.toArray(new String[labels1.size()]));
        } else {
            ChartUtils.notifyDataSetChanged(this, mChart1, entries2, labels2.toArray(new String[labels2.size()]));
        }
    }

    /**
     * 交易额
     *
     * @param isWeek true表示按日数据显示，false表示按月数据显示
     */
    private void checkChatPrice(boolean isWeek) {
        // Builds points the same way as checkInsertBusiness, but takes each bean's money value for
        // y and draws into mChart instead of mChart1.
        List<Entry> entries1 = new ArrayList<>();
        List<String> labels1 = new ArrayList<>();
        for (int i = 0; i < mDayBeans.size(); i++) {
            entries1.add(new Entry(i, Float.valueOf(mDayBeans.get(i).getMoney())));
            labels1.add(mDayBeans.get(i).getTime());
        }
        List<Entry> entries2 = new ArrayList<>();
        List<String> labels2 = new ArrayList<>();
        for (int i = 0; i < mMonthBeans.size(); i++) {
            entries2.add(new Entry(i, Float.valueOf(mMonthBeans.get(i).getMoney())));
            labels2.add(mMonthBeans.get(i).getTime());
        }
        if (isWeek) {
            ChartUtils.notifyDataSetChanged(this, mChart, entries1, labels1.toArray(new String[labels1.size()]));
        } else {
            ChartUtils.notifyDataSetChanged(this, mChart, entries2, labels2.toArray(new String[labels2.size()]));
        }
    }

    private void checkWeekOrYearService(boolean isWeek, boolean isYear, int weekColor, int yearColor) {
        // Changes only the selected state and text colors; the caller redraws the chart. Every
        // caller passes opposite flags, so one tab of the pair is selected, and that selected tab
        // gets white text.
        mTvWeek1.setSelected(isWeek);
        mTvYear1.setSelected(isYear);
        mTvWeek1.setTextColor(ContextCompat.getColor(this, weekColor));
        mTvYear1.setTextColor(ContextCompat.getColor(this,yearColor));
    }

    private void checkWeekOrYearPrice(boolean isWeek, boolean isYear, int weekColor, int yearColor) {
        // Does the same as checkWeekOrYearService for the amount chart's tabs, mTvWeek and
        // mTvYear.
        mTvWeek.setSelected(isWeek);
        mTvYear.setSelected(isYear);
        mTvWeek.setTextColor(ContextCompat.getColor(this, weekColor));
        mTvYear.setTextColor(ContextCompat.getColor(this,yearColor));
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to press
        // call. For example, the number 13800000000 becomes the URI tel:13800000000.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 跳到发送短信界面
     */
    public void doSendSMSTo(String phoneNumber, String message) {
        // Opens the SMS app only for a number that PhoneNumberUtils accepts as a global phone
        // number; otherwise a toast reports the number as invalid.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            // sms_body fills in the message text. The click handler passes an empty string, so the
            // composer opens blank.
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }else{
            Toast.makeText(this, "手机号不合法!", Toast.LENGTH_SHORT).show();
        }
    }
}
