/*
 * Collects a delivery address (name, phone, picked region, street detail, default flag) and posts
 * it to the server, either as a new address or as an edit of an existing one, chosen by the
 * "address_type" intent extra. The region picker depends on province.json, which a worker thread
 * started through mHandler parses into parallel lists; the picker opens only after the handler has
 * set isLoaded on the main thread. In edit mode the form is prefilled from the "address_info_json"
 * extra, and the old area id stands in until the user picks a new region. Success closes the
 * screen and posts a string event on EventBus.
 */
package com.cyronor.kala.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.Address;
import com.cyronor.kala.bean.JsonBean;
import com.cyronor.kala.bean.JsonBean.CityBean;
import com.cyronor.kala.bean.JsonBean.CityBean.AreaBean;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class MineAddressManageActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_phone)
    EditText mEdPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ed_address_detail)
    EditText mEdAddressDetail;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_default)
    TextView mTvDefault;
    @BindView(R.id.ll_default)
    RelativeLayout mLlDefault;

    /**
     * Mode from the intent: save() calls insertAddress only for "address_insert" and calls
     * editAddress for any other value.
     */
    private String type;
    private String mAddressJson;
    /**
     * Sent only by editAddress, as the "address_id" parameter that identifies the record being
     * changed.
     */
    private String mAddressId;
    private String mProvinceId;
    private String mCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Creates the shared loading dialog that insertAddress and editAddress show later;
        // onDestroy closes it.
        DialogUtils.getInstance().createLoadingDialog(this);
        // Starts the background parse of the region data, so the picker lists fill while the user
        // types.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        mTitleCenter.setText("地址管理");
        ViewGroup.LayoutParams params = mTabRl.getLayoutParams();
        // Makes the title bar as tall as the status bar plus 144 px, so its content sits below the
        // status bar; a 72 px status bar gives 216.
        params.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(params);

        type = getIntent().getStringExtra("address_type");
        mAddressJson = getIntent().getStringExtra("address_info_json");
        mAddressId = getIntent().getStringExtra("address_id");
        // Insert mode keeps the form empty.
        if (type.equals("address_insert")) {

        } else if (type.equals("address_edit")) {
            // Without JSON the form stays blank, but save() still takes the edit path because type
            // is not "address_insert".
            if (TextUtils.isEmpty(mAddressJson)) {
                Toast.makeText(this, "没有接收到上一个界面传过来的地址数据", Toast.LENGTH_SHORT).show();
                return;
            }
            Address.DatasBean.AddressListBean addressListBean = JsonUtil.parse(mAddressJson, Address.DatasBean.AddressListBean.class);
            // Holds the saved area id so save() accepts the form and editAddress can resend it
            // when no new region is picked.
            mEditDefaultAreaId = addressListBean.getArea_id();
            mEdName.setText(addressListBean.getName());
            mEdPhone.setText(addressListBean.getMobile());
            mEdAddressDetail.setText(addressListBean.getArea_info());
            // Names are joined with no separator, in the same style as the picker's result text.
            mTvAddress.setText(addressListBean.getProvince_name() + addressListBean.getCity_name() + addressListBean.getArea_name());
            mTvAddress.setTextColor(ContextCompat.getColor(this, R.color.text_2D2D2D));
            // An is_def of 1 preselects the default toggle; any other value leaves it off.
            mTvDefault.setSelected(addressListBean.getIs_def() == 1);
        }
    }

    /**
     * Validates the fields in order and stops at the first empty one with its own toast, so only
     * one message shows at a time.
     */
    private void save() {
        String name = mEdName.getText().toString();
        String phone = mEdPhone.getText().toString();
        String detail = mEdAddressDetail.getText().toString();
        boolean isDef = mTvDefault.isSelected();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请填写收货人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes if the picker set mAreaId or edit mode loaded an old id; in insert mode
        // mEditDefaultAreaId stays "", so a region must be picked.
        if (TextUtils.isEmpty(mAreaId) && TextUtils.isEmpty(mEditDefaultAreaId)) {
            Toast.makeText(this, "请选择收货区域", Toast.LENGTH_SHORT).show();
            return;
        }

        if (type.equals("address_insert")) {
            insertAddress(name, phone, detail, isDef);
        } else {
            editAddress(name, phone, detail, isDef);
        }

    }

    @OnClick({R.id.back_img, R.id.tv_address, R.id.btn_save, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.tv_address:
                // Hides the keyboard first so it does not cover the picker.
                hideSoft();
                // isLoaded turns true only after initJsonData has filled every list, so the picker
                // never sees half-built data.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.ll_default:
                // The selected state is the only store for the default flag; save() reads it back
                // through isSelected.
                mTvDefault.setSelected(!mTvDefault.isSelected());
                break;
        }
    }

    /**
     * Set only when the picker is confirmed; stays "" otherwise.
     */
    private String mAreaId = "";//收货区域id
    private String mEditDefaultAreaId = "";
    /**
     * Non-null once the parse thread exists, which stops a second MSG_LOAD_DATA from starting
     * another parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private boolean isLoaded = false;

    /**
     * Provinces; the next four lists are indexed in step with it: [province][city] for cities and
     * [province][city][area] for areas.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Names for display; the Temp lists hold the matching bean objects at the same indices, so ids
     * can be read after a pick.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2ItemsTemp = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3ItemsTemp = new
            ArrayList<>();


    /**
     * Created on the main thread without a Looper argument, so messages from the worker thread are
     * handled on the main thread; MSG_LOAD_FAILED falls to the default branch and changes nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Written here, on the main thread, rather than in the worker thread, so the
                    // click handler reads it on the thread that set it.
                    isLoaded = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a new three-level picker on each call and feeds it the name lists.
     */
    public void showPickerView() {//弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(option2)
                    + options3Items.get(options1).get(option2).get(options3);
            mTvAddress.setText(tx);
            mTvAddress.setTextColor(ContextCompat.getColor(this, R.color.text_2D2D2D));

            // Ids come from the bean lists at the same indices as the names, which holds only
            // while both lists were built in step.
            mProvinceId = options1Items.get(options1).getId();
            mCityId = options2ItemsTemp.get(options1).get(option2).getId();
            mAreaId = options3ItemsTemp.get(options1).get(option2).get(options3).getId();


        }).setTitleText("城市选择")
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(ContextCompat.getColor(this, R.color.text_999999))
                .setTitleSize(20)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread: it reads province.json through JsonUtil.getJson, fills the city
     * and area lists province by province, then reports success to mHandler.
     */
    public void initJsonData() {//解析数据

        String JsonData = JsonUtil.getJson(this, "province.json");//读取province.json数据
        // Replaces the province list, while the lists below are appended to; the single-thread
        // guard in mHandler keeps this from running twice.
        options1Items = parseData(JsonData);

        for (int i = 0; i < options1Items.size(); i++) {//遍历省份


            ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaBean>> province_AreaBeanList = new ArrayList<>
                    ();//该省的所有地区列表（第三级）

            ArrayList<String> City_String_List = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {//遍历该省份的所有城市

                String cityName = options1Items.get(i).getCity().get(c).getName();
                cityList.add(options1Items.get(i).getCity().get(c));
                City_String_List.add(cityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                ArrayList<AreaBean> City_AreaList_bean = new ArrayList<>();

                // A city with an empty area list skips this loop, leaving both of its area lists
                // empty.
                for (int d = 0; d < options1Items.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                    if (options1Items.get(i).getCity().get(c).getArea() == null || options1Items.get(i).getCity().get(c).getArea().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        City_AreaList_bean.add(options1Items.get(i).getCity().get(c).getArea().get(d));
                        String AreaName = options1Items.get(i).getCity().get(c).getArea().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Added even when empty, so each area list keeps the same index as its city.
                province_AreaBeanList.add(City_AreaList_bean);
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(City_String_List);
            // Name list and bean list are added together, keeping one entry per province in each.
            options2ItemsTemp.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
            options3ItemsTemp.add(province_AreaBeanList);
        }

        // Posts to the main thread instead of setting isLoaded here.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array element by element with Gson; on any exception it posts MSG_LOAD_FAILED
     * and returns the entries parsed before the failure, which is empty if the text is not an
     * array.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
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
     * Posts a new address; does nothing but show a network toast when offline, so the dialog is
     * shown only when a request is sent.
     */
    private void insertAddress(String name, String mobile, String areaInfo, boolean isDef) {
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            // Tagging with the activity ties the request to this screen in OkGo's request
            // registry.
            OkGo.<String>post(Url.addressAdd)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("name", name)
                    .params("mobile", mobile)
                    .params("area_id", mAreaId)
                    .params("area_info", areaInfo)
                    .params("is_def", isDef ? "1" : "0")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // Code 200 closes the screen and notifies listeners, the relogin
                                // code starts reLogin, and any other code shows the server's error
                                // text.
                                if (result.getCode() == 200) {
                                    Toast.makeText(MineAddressManageActivity.this, "添加收货地址成功", Toast.LENGTH_SHORT).show();
                                    closeSelf();
                                    EventBus.getDefault().post("address_insert_success");
                                } else if (result.getCode() == Constants.NEED_RELOGIN) {
                                    reLogin();
                                } else {
                                    Toast.makeText(MineAddressManageActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MineAddressManageActivity.this, DataFactory.error(),
                                        Toast.LENGTH_SHORT).show();
                            }

                            // Reached after every branch of onSuccess, so the dialog never stays
                            // open after a response.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(MineAddressManageActivity.this, DataFactory.error(), Toast
                                    .LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as insertAddress, but sends address_id and falls back to the stored area id.
     */
    private void editAddress(String name, String mobile, String areaInfo, boolean isDef) {
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            PostRequest<String> request = OkGo.<String>post(Url.addressEdit)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("name", name)
                    .params("mobile", mobile)
                    .params("address_id", mAddressId)
                    .params("area_info", areaInfo)
                    .params("is_def", isDef ? "1" : "0");
            // If the user never opened the picker, mAreaId is "" and the old id goes out, e.g. an
            // address loaded with area 37 keeps 37; after a pick the new id wins.
            if (TextUtils.isEmpty(mAreaId)) {
                request.params("area_id", mEditDefaultAreaId);
            } else {
                request.params("area_id", mAreaId);
            }
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        Result result = JsonUtil.parse(response.body(), Result.class);
                        if (result.getCode() == 200) {
                            closeSelf();
                            // Posts "address_edit", a different event string from the one insert
                            // posts, so listeners can tell the two apart.
                            EventBus.getDefault().post("address_edit");
                        } else if (result.getCode() == Constants.NEED_RELOGIN) {
                            reLogin();
                        } else {
                            Toast.makeText(MineAddressManageActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineAddressManageActivity.this, DataFactory.error(),
                                Toast.LENGTH_SHORT).show();
                    }

                    DialogUtils.getInstance().closeDialog();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Toast.makeText(MineAddressManageActivity.this, DataFactory.error(), Toast
                            .LENGTH_SHORT).show();
                    DialogUtils.getInstance().closeDialog();
                }
            });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the address view's window token, since that view had focus on its window when it was
     * clicked.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvAddress.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued handler messages so none are handled after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        DialogUtils.getInstance().closeDialog();
    }
}
