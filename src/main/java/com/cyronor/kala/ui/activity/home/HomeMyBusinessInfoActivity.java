/*
 * Shows one merchant's details, fetched by the mac_cbc identifier that arrives in the launching
 * intent. initData sizes the header, prepares the loading dialog and the chart, then posts the
 * request. On a 200 reply getBusinessInfo fills the name, phone and money views, replaces the day
 * and month lists and draws the daily series. The week and year tabs later redraw the chart from
 * those same lists through checkBusiness. The phone from the reply is kept in mPhone for the
 * message and call buttons, which hand it to the system SMS app or dialer.
 */
package com.cyronor.kala.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.MyBusinessInfo;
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

public class HomeMyBusinessInfoActivity extends BaseActivity {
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
    @BindView(R.id.img_msg)
    ImageView mImgMsg;
    @BindView(R.id.img_phone)
    ImageView mImgPhone;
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
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_t0_price)
    TextView mTvT0Price;
    @BindView(R.id.tv_t1_price)
    TextView mTvT1Price;
    @BindView(R.id.tv_fast_price)
    TextView mTvFastPrice;
    @BindView(R.id.tv_other_price)
    TextView mTvOtherPrice;

    /**
     * Merchant phone from the latest successful reply; it is null until one arrives, so tapping
     * call before then dials "tel:null".
     */
    private String mPhone;
    /**
     * Chart points for the daily and monthly series, cleared and refilled on each 200 reply and
     * read again on every tab tap, so switching tabs never sends a new request.
     */
    private List<MyBusinessInfo.DatasBean.DayBean> mDayBeans = new ArrayList<>();
    private List<MyBusinessInfo.DatasBean.MonthBean> mMonthBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_my_business_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Null if the launching intent lacks the extra; it is still stored under temp_cbc and sent
        // as the request parameter.
        String mac_cbc = getIntent().getStringExtra("mac_cbc");
        SPUtils.getInstance().put("temp_cbc", mac_cbc);
        mTitleCenter.setText("商户详情");

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Layout heights are in pixels, so the header is the status bar height plus 144 pixels; a
        // 63-pixel status bar gives a 207-pixel header.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        // The dialog must exist before getBusinessInfo, which shows it and closes it from the
        // callbacks.
        DialogUtils.getInstance().createLoadingDialog(this);
        // Chart setup runs before the request so the week tab is already selected when the reply's
        // daily series is drawn.
        initEChart();
        getBusinessInfo(mac_cbc);
    }

    private void initEChart() {
        // Week tab selected with white text and year tab unselected with grey text, matching the
        // daily series drawn after loading.
        checkWeekOrYear(true, false, R.color.white, R.color.text_666666);
        ChartUtils.initChart(mChart);
    }

    @OnClick({R.id.back_img, R.id.img_msg, R.id.img_phone, R.id.tv_week, R.id.tv_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.img_msg:
                doSendSMSTo(mPhone, "");
                break;
            case R.id.img_phone:
                callPhone(mPhone);
                break;
            // Tab taps only restyle the tabs and redraw from the cached lists; before any reply
            // both lists are empty and an empty series goes to the chart.
            case R.id.tv_week:
                checkWeekOrYear(true, false, R.color.white, R.color.text_666666);
                checkBusiness(true);
                break;
            case R.id.tv_year:
                checkWeekOrYear(false, true, R.color.text_666666, R.color.white);
                checkBusiness(false);
                break;
        }
    }

    // Shows the daily data when week is true, otherwise the monthly data
    private void checkBusiness(boolean week) {
        // Each point's x is its index and y is its money string parsed as a float; day beans
        // ("05-01", "12.5") and ("05-02", "3") give points (0, 12.5) and (1, 3) with labels
        // "05-01" and "05-02". A money value that is not a number makes parseFloat throw
        // NumberFormatException.
        List<Entry> weekList = new ArrayList<>();
        List<String> labelList = new ArrayList<>();

        for (int i = 0; i < mDayBeans.size(); i++) {
            weekList.add(new Entry(i, Float.parseFloat(mDayBeans.get(i).getMoney())));
            labelList.add(mDayBeans.get(i).getTime());
        }

        // Both series are built on every call, but only the one chosen by week reaches the chart.
        List<Entry> monthList = new ArrayList<>();
        List<String> labelList2 = new ArrayList<>();
        for (int i = 0; i < mMonthBeans.size(); i++) {
            monthList.add(new Entry(i, Float.parseFloat(mMonthBeans.get(i).getMoney())));
            labelList2.add(mMonthBeans.get(i).getTime());
        }
        if (week) {
            ChartUtils.notifyDataSetChanged(this, mChart, weekList, labelList.toArray(new String[labelList.size()]));
        } else {
            ChartUtils.notifyDataSetChanged(this, mChart, monthList, labelList2.toArray(new String[labelList2.size()]));
        }

    }

    private void getBusinessInfo(String mac_cbc) {
        // When offline only a toast appears; no request is sent and the dialog is never shown.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            // Tagged with this activity so OkGo can address the request by that tag; the stored
            // token goes as key alongside mac_cbc.
            OkGo.<String>post(Url.businessInfo)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("mac_cbc", mac_cbc)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                // A body that fails to parse, or a reply without datas, throws
                                // here or below and lands in the catch, as does a
                                // NumberFormatException from checkBusiness.
                                MyBusinessInfo myBusinessInfo = JsonUtil.parse(response.body(), MyBusinessInfo.class);
                                if (myBusinessInfo.getCode() == 200) {
                                    mPhone = myBusinessInfo.getDatas().getMac_mobile();
                                    mTvName.setText(myBusinessInfo.getDatas().getMac_name());
                                    mTvPhone.setText(mPhone);
                                    mTvMonthPrice.setText(myBusinessInfo.getDatas().getMoney_tr());

                                    mTvTotalPrice.setText(myBusinessInfo.getDatas().getMoney_all());
                                    mTvT0Price.setText("￥" + myBusinessInfo.getDatas().getMoney_all());

                                    // Clearing first replaces the previous reply's points instead
                                    // of appending; a null list in the reply makes addAll throw
                                    // into the catch.
                                    mDayBeans.clear();
                                    mDayBeans.addAll(myBusinessInfo.getDatas().getDay());
                                    mImgUserIcon.setVisibility(View.GONE);
                                    mMonthBeans.clear();
                                    mMonthBeans.addAll(myBusinessInfo.getDatas().getMonth());

                                    checkBusiness(true);
                                } else if (myBusinessInfo.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(HomeMyBusinessInfoActivity.this, myBusinessInfo.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(HomeMyBusinessInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Placed after the try/catch so the dialog closes on success, relogin,
                            // server error and parse failure alike.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Transport failures also close the dialog, so it does not stay open
                            // after a failed request.
                            DialogUtils.getInstance().closeDialog();
                            Toast.makeText(HomeMyBusinessInfoActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each caller passes exactly one of week and year as true and gives white to that tab, so the
     * two tabs always show opposite states.
     */
    private void checkWeekOrYear(boolean week, boolean year, int colorWeek, int colorYear) {
        mTvWeek.setSelected(week);
        mTvYear.setSelected(year);
        mTvWeek.setTextColor(ContextCompat.getColor(this, colorWeek));
        mTvYear.setTextColor(ContextCompat.getColor(this, colorYear));
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public void doSendSMSTo(String phoneNumber,String message){
        // Numbers failing the global phone-number check get a toast instead of opening the SMS
        // app.
        if(PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)){
            Intent intent=new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+phoneNumber));
            // sms_body prefills the message text; the only caller passes an empty string, so the
            // composer opens blank.
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
        else {
            Toast.makeText(this,"手机号不合法!",Toast.LENGTH_SHORT).show();
        }
    }

}
