/*
 * Collects a merchant's name, mobile number and machine number and posts them to the machine-apply
 * endpoint, as a new entry or as an edit of an existing one. initData picks the mode from the key
 * extra and, in edit mode, fills the fields and keeps the id; a tap on submit runs go, which
 * checks the three fields, then submit, which sends the request and handles the reply. The loading
 * dialog made in initData is shown while the request runs and closed in both callbacks.
 */
package com.cyronor.kala.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 商户登记提交：key = "add" 新增，key = "EDIT" 修改（带 good_id、user_name、MOBILE、mac_cbc）。
 * On success it posts "business_submit" and closes.
 */
public class HomeBusinessSubmitActivity extends BaseActivity {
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
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_mobile)
    EditText mEdMobile;
    @BindView(R.id.ed_cbc)
    EditText mEdCbc;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Set once in initData and read again when the request is built.
     */
    private boolean mEdit;
    /**
     * Id of the entry being edited; stays null in add mode and is sent only in edit mode.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_business_submit);
    }

    @Override
    protected void initData() {
        // The comparison is case-sensitive and a missing extra is not equal, so any key other than
        // "EDIT", "add" included, means a new entry.
        mEdit = TextUtils.equals(getIntent().getStringExtra("key"), "EDIT");
        String title = getIntent().getStringExtra("web_title");
        // An empty or missing web_title falls back to the default title.
        mTitleCenter.setText(TextUtils.isEmpty(title) ? "提交信息" : title);
        setTabBar(mTabRl);
        // Created here so the dialog exists before submit calls showDialog.
        DialogUtils.getInstance().createLoadingDialog(this);

        if (mEdit) {
            mId = getIntent().getStringExtra("good_id");
            mEdName.setText(getIntent().getStringExtra("user_name"));
            mEdMobile.setText(getIntent().getStringExtra("MOBILE"));
            mEdCbc.setText(getIntent().getStringExtra("mac_cbc"));
        }
    }

    @OnClick({R.id.back_img, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_submit:
                go();
                break;
        }
    }

    private void go() {
        // Values are trimmed, so input of only spaces counts as empty.
        String name = mEdName.getText().toString().trim();
        String mobile = mEdMobile.getText().toString().trim();
        String cbc = mEdCbc.getText().toString().trim();
        // Checks run in field order and stop at the first empty one, so one tap shows one toast;
        // with the name filled and the mobile blank, only the mobile prompt shows and no request
        // is made.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入商户姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(cbc)) {
            Toast.makeText(this, "请输入机具编号", Toast.LENGTH_SHORT).show();
            return;
        }
        submit(name, mobile, cbc);
    }

    /**
     * 机具申请：新增或修改商户信息（修改时带 id）
     */
    private void submit(String name, String mobile, String cbc) {
        // Offline, only the network error toast shows and nothing is sent.
        if (NetUtils.isConnected(this)) {
            DialogUtils.getInstance().showDialog("加载中...");
            PostRequest<String> request = OkGo.<String>post(Url.macApply)
                    .tag(this)
                    .params("key", SPUtils.getInstance().getString("token"))
                    .params("mac_name", name)
                    .params("mac_mobile", mobile)
                    .params("mac_cbc", cbc);
            // The id parameter is what marks the request as an edit; without it the endpoint gets
            // only the token and three fields.
            if (mEdit) {
                request.params("id", mId);
            }
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Closed before parsing, so the dialog also goes away when parsing throws.
                    DialogUtils.getInstance().closeDialog();
                    try {
                        Result result = JsonUtil.parse(response.body(), Result.class);
                        // On 200 the event is posted before closeSelf, so subscribers hear of the
                        // change as this screen closes.
                        if (result.getCode() == 200) {
                            Toast.makeText(HomeBusinessSubmitActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(Constants.BUSINESS_SUBMIT);
                            closeSelf();
                        } else if (result.getCode() == Constants.NEED_RELOGIN) {
                            reLogin();
                        } else {
                            Toast.makeText(HomeBusinessSubmitActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HomeBusinessSubmitActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Toast.makeText(HomeBusinessSubmitActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                    DialogUtils.getInstance().closeDialog();
                }
            });
        } else {
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }
}
