/*
 * Shows the user's current settlement bank details and lets them submit a new card number, bank
 * and SMS code. initData loads the saved details, builds the bank-choice popup and fetches the
 * bank list into mData, which backs that popup. It also posts a handler message that parses a
 * bundled province/city/area file on a worker thread. The address picker opens only after that
 * worker reports success. submit checks the inputs, posts them with the stored token, and on
 * success posts an EventBus string and closes the screen.
 */
package com.cyronor.kala.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.adapter.BankPopAdapter;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Bank;
import com.cyronor.kala.bean.BankMsg;
import com.cyronor.kala.bean.JsonBean;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.PopUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.TimeCountGray;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 结算信息
 */
public class MineBillingMsgActivity extends BaseActivity {


    /**
     * Message codes for mHandler: LOAD_DATA starts the parsing thread, LOAD_SUCCESS is posted by
     * initJsonData when the lists are built, and LOAD_FAILED is posted by parseData when reading
     * the JSON throws.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_card_code)
    TextView mTvCardCode;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_bank_name_info)
    TextView mTvBankNameInfo;
    @BindView(R.id.tv_bank_no)
    TextView mTvBankNo;
    @BindView(R.id.ed_bank_num)
    EditText mEdBankNum;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.back_img)
    ImageView mBackImg;



    /**
     * Worker that runs initJsonData. Keeping the reference lets MSG_LOAD_DATA skip creating a
     * second thread if the message arrives again.
     */
    private Thread thread;
    /**
     * Set only inside handleMessage on MSG_LOAD_SUCCESS. It gates showPickerView so the picker
     * never reads option lists the worker is still filling.
     */
    private boolean isLoaded = false;
    /**
     * Picker data kept as parallel lists indexed by picker position: options1Items[i] is province
     * i, options2Items[i] holds its city names, and options3Items[i][j] holds the area names of
     * city j.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Bean versions of the city and area lists, at the same indexes as options2Items and
     * options3Items, so the picker's selected positions can be mapped back to ids.
     */
    private ArrayList<ArrayList<JsonBean.CityBean>> options2ItemsTemp = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>> options3ItemsTemp = new ArrayList<>();
    @BindView(R.id.img_bank)
    ImageView mImgBank;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tv_bank_name_new)
    TextView mTvBankNameNew;
    @BindView(R.id.tv_bank_num_new)
    TextView mTvBankNumNew;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    /**
     * bank_id of the row last tapped in the bank popup and sent by submit. It stays 0 until a row
     * is tapped.
     */
    private int mBankId;

    /**
     * Ids of the province, city and area last chosen in the address picker, written by the
     * picker's select callback.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;


    private PopUtils popUtils;
    private TimeCountGray mTimeCount;
    private BankPopAdapter mAdapter;
    /**
     * Single list shared with BankPopAdapter. request() refills it in place and the click listener
     * edits its items, so the adapter and the listener always see the same objects.
     */
    private List<Bank.DatasBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_billing_msg);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleCenter.setText("结算信息");

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Header height is the status bar height plus 144 px. For example, a 72 px status bar
        // gives 216, which keeps the title row below the status bar.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);

        // Creates the loading dialog once. getDefaultMsg and submit later show and close this same
        // instance.
        DialogUtils.getInstance().createLoadingDialog(this);

        //  异步解析地址
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


        // This placeholder also marks "no bank chosen": submit compares the label against this
        // exact text.
        mTvBankName.setText("请选择结算银行");
        mTvBankName.setTextColor(ContextCompat.getColor(MineBillingMsgActivity.this, R.color.text_999999));

        // May replace the placeholder with the saved bank name when the response arrives.
        getDefaultMsg();//获取个人信息

        // Must run before request(), because the bank-list callback calls mAdapter.setNewData and
        // mAdapter is created inside initPop.
        initPop();

        request();
    }

    /**
     * tv_bank_no and tv_bank_name_info are bound here but fall through to the default branch and
     * do nothing.
     */
    @OnClick({R.id.back_img, R.id.tv_bank_no, R.id.tv_bank_name_info, R.id.tv_bank_name, R.id.tv_get_code, R.id.btn_submit, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.tv_bank_name:
                //打开popupwindow，选择银行
                popUtils.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_get_code:
                getCode();

                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_address:
                //地址选择器
                hideSoft();//隐藏软键盘
                // isLoaded becomes true only after the worker thread posts MSG_LOAD_SUCCESS. Until
                // then a toast is shown and the picker is not opened.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /*
     获取验证码
     */

    private void getCode() {
        // The mobile number comes from SPUtils, not from any field on this screen. An empty stored
        // value stops the method before any countdown or request starts.
        if (NetUtils.isConnected(MineBillingMsgActivity.this)) {
            String mobile = SPUtils.getInstance().getString("user_mobile");
            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Each tap creates a new countdown on mTvGetCode, built with a 60 000 ms span and a 1
            // 000 ms step. It starts before the request is sent, whatever the response turns out
            // to be.
            mTimeCount = new TimeCountGray(1000 * 60, 1000, mTvGetCode, R.color.white);
            mTimeCount.start();
            OkGo.<String>post(Url.getSms)
                    .tag(this)
                    .params("mobile", mobile)
                    .params("type", "bank_change")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result dto = JsonUtil.parse(response.body(), Result.class);
                                // Only code 200 counts as sent. Any other code shows the server's
                                // error text.
                                if (dto.getCode() == 200) {
                                    Toast.makeText(MineBillingMsgActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MineBillingMsgActivity.this, dto.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Toast.makeText(MineBillingMsgActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
        }

    }


    /*
     获取当前结算信息
      */

    private void getDefaultMsg() {


        // The dialog shown here is closed in both onSuccess and onError.
        if (NetUtils.isConnected(MineBillingMsgActivity.this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            OkGo.<String>post(Url.userRealGet)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                BankMsg dto = JsonUtil.parse(response.body(), BankMsg.class);
                                if (dto.getCode() == 200) {
                                    String bankNum = dto.getDatas().getBank_num();//银行号码
                                    String bankName = dto.getDatas().getBank_name();//银行名字
                                    String userCode = dto.getDatas().getId_card_num();
                                    // With no saved card number, only the hint and the "未设置"
                                    // status are set. The name, ID, mobile and current-card views
                                    // keep their layout defaults.
                                    if (TextUtils.isEmpty(bankNum)) {
                                        mTvBankNo.setHint("请输入结算卡号");
                                        mTvStatus.setText("未设置");
                                    } else {
                                        // Keeps the first six and last six characters with nine
                                        // stars between them. For example, 6222021234567890123
                                        // becomes "结算卡号:622202*********890123". A number shorter
                                        // than six characters makes substring throw, which the
                                        // catch below turns into the generic error toast.
                                        String newBankNum = "结算卡号:" + bankNum.substring(0, 6) + "*********" + bankNum.substring(bankNum.length() - 6, bankNum.length());
                                        // The ID number is masked the same way, but only on this
                                        // branch, where a card number exists.
                                        String newUserCode = userCode.substring(0, 6) + "*********" + userCode.substring(userCode.length() - 6, userCode.length());
                                        mTvName.setText(dto.getDatas().getUser_name());
                                        mTvCardCode.setText(newUserCode);
                                        mTvMobile.setText(dto.getDatas().getUser_mobile() + "");
                                        mTvBankNameNew.setText(bankName);
                                        mTvBankNumNew.setText(newBankNum);
                                    }

                                    //银行名称
                                    if (TextUtils.isEmpty(bankName)) {
                                        mTvBankName.setText("请选择结算银行");
                                        mTvBankName.setTextColor(ContextCompat.getColor(MineBillingMsgActivity.this, R.color.text_999999));
                                    } else {
                                        mTvBankName.setTextColor(ContextCompat.getColor(MineBillingMsgActivity.this, R.color.text_2D2D2D));
                                        mTvBankName.setText(bankName);
                                    }

                                } else if (dto.getCode().intValue() == Constants.NEED_RELOGIN.intValue()) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineBillingMsgActivity.this, dto.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            // Placed after the try/catch so the dialog also closes when parsing
                            // fails.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            DialogUtils.getInstance().closeDialog();
                            Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Toast.makeText(MineBillingMsgActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Checks the inputs in order: card number, bank, then SMS code. The first empty one shows its
     * toast and returns, so no request is sent.
     */
    private void submit() {
        String bankNum = mEdBankNum.getText().toString();
        String code = mEdCode.getText().toString();
        String bankName = mTvBankName.getText().toString();
        if (TextUtils.isEmpty(bankNum)) {
            Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The label is compared with the placeholder text, which must match the strings set in
        // initData and getDefaultMsg exactly.
        if (TextUtils.isEmpty(bankName) || bankName.equals("请选择结算银行")) {
            Toast.makeText(this, "请选择结算银行!", Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");

            // Sends the typed card number, mBankId from the popup and the SMS code, keyed by the
            // token stored in SPUtils.
            OkGo.<String>post(Url.bankChange)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("bank_num", bankNum)
                    .params("bank_id", mBankId)
                    .params("sms", code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result dto = JsonUtil.parse(response.body(), Result.class);
                                if (dto.getCode() == 200) {
                                    Toast.makeText(MineBillingMsgActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    // Posts the plain string "update_bank_num" on the default bus
                                    // before closing, so any String subscriber can react to the
                                    // change.
                                    EventBus.getDefault().post("update_bank_num");
                                    closeSelf();
                                } else if (dto.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineBillingMsgActivity.this, dto.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                                Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            DialogUtils.getInstance().closeDialog();
                            Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // Reached without showDialog having been called on this path. The user sees the
            // net-error toast.
            DialogUtils.getInstance().closeDialog();
            Toast.makeText(MineBillingMsgActivity.this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The popup is sized from the screen in pixels, dividing before multiplying. For example,
     * 1080×1920 gives 1080/6*5 = 900 wide and 1920/4*3 = 1440 high.
     */
    private void initPop() {
        popUtils = new PopUtils(this, R.layout.item_bank_pop);
        View view = popUtils.init();
        int width = DisplayUtils.getWidthPx();
        int height = DisplayUtils.getHeightPx();
        popUtils.setPopWidthAndHeight(width / 6 * 5, height / 4 * 3);
        RecyclerView rv = view.findViewById(R.id.rv);

        mAdapter = new BankPopAdapter(R.layout.item_bank_pop_inner, mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Single choice: every row is unchecked, then the tapped row is checked. setNewData
        // redraws the list so the check mark moves.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setChecked(false);
            }
            mData.get(position).setChecked(true);
            // The tapped bank's id and name are taken together, so the label and the id sent by
            // submit describe the same row.
            mBankId = mData.get(position).getBank_id();
            mTvBankName.setText(mData.get(position).getBank_name());
            mTvBankName.setTextColor(ContextCompat.getColor(MineBillingMsgActivity.this, R.color.text_2D2D2D));
            mAdapter.setNewData(mData);
            popUtils.dismiss();
        });
    }

    /*
        请求开户银行列表
         */
    private void request() {
        // Loads the bank list into mData for the popup. The token is sent as "key", the same as in
        // the other requests.
        if (NetUtils.isConnected(MineBillingMsgActivity.this)) {
            OkGo.<String>post(Url.bankList)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Bank bank = JsonUtil.parse(response.body(), Bank.class);
                                if (bank.getCode() == 200) {
                                    // Clearing first means a repeated response replaces the rows
                                    // instead of adding duplicates.
                                    mData.clear();
                                    for (int i = 0; i < bank.getDatas().size(); i++) {
                                        // Every row starts unchecked, so no bank looks selected
                                        // before a tap.
                                        bank.getDatas().get(i).setChecked(false);
                                        mData.add(bank.getDatas().get(i));

                                    }
                                    mAdapter.setNewData(mData);


                                } else if (bank.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineBillingMsgActivity.this, bank.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                            Toast.makeText(MineBillingMsgActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Toast.makeText(MineBillingMsgActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 隐藏软键盘
     */

    private void hideSoft() {
        // Uses mTvAddress's window token, so it hides whichever soft keyboard is open in this
        // window.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(mTvAddress.getWindowToken(), 0);
    }

    /**
     * Builds a new picker on each call. It reads the option lists filled by initJsonData, so it
     * should only run after isLoaded is true.
     */
    public void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                //省市区
                mTvAddress.setText(address);
                mTvAddress.setTextColor(ContextCompat.getColor(MineBillingMsgActivity.this, R.color.text_2D2D2D));

                //分别赋id
                mProvinceId = MineBillingMsgActivity.this.options1Items.get(options1).getId();
                mCityId = MineBillingMsgActivity.this.options2ItemsTemp.get(options1).get(option2).getId();
                mAreaId = MineBillingMsgActivity.this.options3ItemsTemp.get(options1).get(option2).get(options3).getId();

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setTitleColor(ContextCompat.getColor(MineBillingMsgActivity.this, R.color.text_999999))
                .setTitleSize(20)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists share their indexes, so the second and third wheels follow the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads the asset "province.json" through JsonUtil.getJson and
     * builds the name lists and the bean lists side by side. If parseData hit an error, it returns
     * an empty list, the loops add nothing, and success is still posted.
     */
    public void initJsonData() {
        //解析数据,省,市,区联动

        ArrayList<JsonBean> jsonBean = parseData(JsonUtil.getJson(this, "province.json"));
        // Replaces the field's reference with the parsed list rather than copying into the old
        // one.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<JsonBean.CityBean> citylist = new ArrayList<>();
            ArrayList<ArrayList<JsonBean.CityBean.AreaBean>> provinceAreaList = new ArrayList<>();
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaNames = new ArrayList<>();
            // One pass per city of province i. City j's names and beans are added at the same
            // index j in both lists.
            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {
                citylist.add(jsonBean.get(i).getCity().get(j));
                cityNames.add(jsonBean.get(i).getCity().get(j).getName());
                ArrayList<JsonBean.CityBean.AreaBean> cityAreaList = new ArrayList<>();
                ArrayList<String> cityAreaNames = new ArrayList<>();
                // Adds each area's bean and name at the same position c, so the name lists and
                // bean lists stay aligned.
                for (int c = 0; c < jsonBean.get(i).getCity().get(j).getArea().size(); c++) {
                    if (jsonBean.get(i).getCity().get(j).getArea() == null
                            || jsonBean.get(i).getCity().get(j).getArea().size() == 0) {
                        cityAreaNames.add("");
                    } else {
                        cityAreaList.add(jsonBean.get(i).getCity().get(j).getArea().get(c));
                        cityAreaNames.add(jsonBean.get(i).getCity().get(j).getArea().get(c).getName());
                    }
                }
                // Added once per city, keeping provinceAreaList[j] aligned with city j.
                provinceAreaList.add(cityAreaList);
                provinceAreaNames.add(cityAreaNames);
            }

            // Added once per province, so the outer index of all four lists matches options1Items.
            options2Items.add(cityNames);
            options2ItemsTemp.add(citylist);
            options3Items.add(provinceAreaNames);
            options3ItemsTemp.add(provinceAreaList);
        }
        // Hands completion back to mHandler, whose handleMessage sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage runs there even when the worker thread sends the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A thread that already exists is not replaced, so the file is parsed at most
                    // once per activity.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Setting the flag here, on the main thread, is what lets the tv_address click
                // open the picker.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Converts each element of the JSON array back into a string and maps it onto JsonBean with
     * Gson. On any exception it posts MSG_LOAD_FAILED and returns the entries parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object. The following
                // toString then throws, which the catch below handles.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Clears pending handler messages so none is handled after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }
}
