/*
 * Drives the first step of sign-up: the user enters or scans an invite code, enters a phone
 * number, requests an SMS code and submits all three. Submit proceeds only when the agreement
 * image is selected and every field holds text. A reply with code 200 opens RegisterSetPwdActivity
 * with the invite and phone. Invite codes arrive either from the scanner's activity result or from
 * a String posted on the default EventBus, which initData registers for and onDestroy unregisters.
 * Server calls go through OkGo, and each reply is parsed into Result.
 */
package com.cyronor.kala;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.ui.activity.home.HomeScanActivity;
import com.cyronor.kala.utils.BarUtils;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.StringUtils;
import com.cyronor.kala.widget.TimeCount;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.icon_tuijianma)
    ImageView mIconTuijianma;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.img_scan)
    ImageView mImgScan;
    @BindView(R.id.ed_invite_code)
    EditText mEdInviteCode;
    @BindView(R.id.tv_pwd)
    ImageView mTvPwd;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.ed_account)
    EditText mEdAccount;
    @BindView(R.id.tv_confirm_code)
    ImageView mTvConfirmCode;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.img_proxy)
    ImageView mImgProxy;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_proxy)
    TextView mTvProxy;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.register_root)
    LinearLayout mRegisterRoot;
    /**
     * Holds the countdown tied to the get-code button mTvCode, and each getCodePoint call replaces
     * it.
     */
    private TimeCount timeCount;
    /**
     * Request code for the scanner activity; onActivityResult reads scan extras only when this
     * value comes back.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * A returning request with this code only shows a toast in onActivityResult.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * Passed to requestPermissions for the camera and storage pair, and matched again in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 5;
    public static final int REQUEST_IMAGE = 112;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the bindings look up views in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; while registered, any String posted to the
        // default bus reaches eventBus().
        EventBus.getDefault().register(this);
        mTitleCenter.setText("注册");
        BarUtils.addMarginTopEqualStatusBarHeight(mTabRl);
        // Creates the shared loading dialog up front, so submit can later show and close it
        // through the same singleton.
        DialogUtils.getInstance().createLoadingDialog(this);
    }

    /**
     * One handler serves all seven clickable views; the binding class routes each click here, and
     * the switch picks the branch by view id.
     */
    @OnClick({R.id.back_img, R.id.btn_submit, R.id.img_proxy, R.id.img_scan, R.id.tv_agree, R.id.tv_code,R.id.tv_proxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            // Submission needs the agreement image in its selected state; while it is unselected,
            // the click only shows a toast and go() is not called. For example, one tap on
            // img_proxy or tv_agree flips false to true, so the next submit reaches go().
            case R.id.btn_submit:
                // 提交
                if (mImgProxy.isSelected()) {
                    // 已同意协议
                    go();
                } else {
                    Toast.makeText(RegisterActivity.this, "请先阅读支付协议", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.img_proxy:
                // 阅读代理协议
                mImgProxy.setSelected(!mImgProxy.isSelected());
                break;
            // Camera and external storage must both be granted already for the scanner to open
            // directly; if either is missing, both are requested together under
            // CAMERA_PERMISSIONS_REQUEST_CODE.
            case R.id.img_scan:
                // 扫描邀请码
                if (ContextCompat.checkSelfPermission(RegisterActivity.this, android.Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(RegisterActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, HomeScanActivity.class), REQUEST_CODE);
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
                }
                break;
            // Uses the same toggle as img_proxy, so the text and the image share one agreement
            // state; a tap on each restores the previous state.
            case R.id.tv_agree:
                // 阅读代理协议
                mImgProxy.setSelected(!mImgProxy.isSelected());
                break;
            // Sends the phone field's text with the type value reg; getCode checks connectivity
            // and emptiness before it sends any request.
            case R.id.tv_code:
                // 获取验证码
                getCode(mEdAccount.getText().toString(), "reg");
                break;
            case R.id.tv_proxy:
                // 协议详情
                Bundle bundle = new Bundle();
                // The keys web_url and web_title carry the agreement address and the page title to
                // CommonWebActivity.
                bundle.putString("web_url",Url.agreement);
                bundle.putString("web_title","协议详情");
                openActivity(CommonWebActivity.class,bundle);
                break;
        }
    }

    /**
     * 进行注册操作
     */
    private void go() {
        // key值
        // invte(提交验证时的邀请码),mobile(提交验证时的手机号),sms(提交验证时的验证码)
        String account = mEdAccount.getText().toString();
        String invite = mEdInviteCode.getText().toString();
        String code = mEdCode.getText().toString();
        // The checks run in the order invite, account, code and stop at the first empty field, so
        // with all three empty only the invite prompt appears. TextUtils.isEmpty counts a string
        // of spaces as non-empty, so such input goes on to the server.
        if (TextUtils.isEmpty(invite)) {
            Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when all three fields hold text.
        submit(invite, account, code);

    }

    /**
     * 提交验证
     *
     * @param invite  用户输入的邀请码
     * @param account 用户输入的手机号
     * @param code    用户输入的验证码
     */
    private void submit(String invite, String account, String code) {
        // When offline, no dialog is shown and no request is sent; the user sees only a toast.
        if (NetUtils.isConnected(this)) {
            // The dialog opened here is closed in both onSuccess and onError.
            DialogUtils.getInstance().showDialog("加载中...");
            // Posts the three values as the form fields invte, mobile and sms, and tags the
            // request with this activity.
            OkGo.<String>post(Url.checkMobile)
                    .tag(this)
                    .params("invte", invite)
                    .params("mobile", account)
                    .params("sms", code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // A body that fails to parse throws into the catch below, which
                                // shows the generic error text from DataFactory.error() instead.
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // Only code 200 counts as success; any other code shows the
                                // server's error message and keeps the user on this screen.
                                if (result.getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    // The next screen receives the invite and phone under the
                                    // upper-case keys INVTE and MOBILE; the SMS code is not put in
                                    // the bundle.
                                    bundle.putString("INVTE", invite);
                                    bundle.putString("MOBILE", account);
                                    openActivityAndCloseThis(RegisterSetPwdActivity.class, bundle);
                                } else {
                                    Toast.makeText(RegisterActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(RegisterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                                Log.d("checkMobile", "onError:" + e);
                            }
                            // Placed after the try/catch, so the dialog closes whether the reply
                            // parsed or threw.
                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A request failure lands here, and the dialog is closed just as in
                            // onSuccess.
                            super.onError(response);
                            Toast.makeText(RegisterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开始验证码倒计时
     */
    public void getCodePoint() {
        // Each call creates a fresh TimeCount with 60000, 1000 and mTvCode, and replaces the one
        // held in timeCount.
        timeCount = new TimeCount(60000, 1000, mTvCode);
        timeCount.start();
    }

    /**
     * 获取验证码
     *
     * @param account 手机号
     */
    private void getCode(String account, String codeType) {
        // Connectivity is checked before the phone field, so a user who is offline with an empty
        // field sees only the network toast.
        if (NetUtils.isConnected(this)) {
            // Reads mEdAccount directly rather than the account argument; the only caller passes
            // that same field's text, so the two agree.
            if (TextUtils.isEmpty(mEdAccount.getText().toString())) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The countdown starts before the request is sent and runs whatever the server
            // answers.
            getCodePoint();
            // Posts the mobile and type fields; this call shows no loading dialog.
            OkGo.<String>post(Url.getSms)
                    .tag(this)
                    .params("mobile", account)
                    .params("type", codeType)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // Code 200 means the SMS request was accepted; other codes show
                                // the server's error text.
                                if (result.getCode() == 200) {
                                    Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(RegisterActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Parse failures fall back to the generic error text from
                                // DataFactory.error().
                                e.printStackTrace();
                                Toast.makeText(RegisterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(RegisterActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    //---------------------------------------------------------------------------------------------------------------
    // ----------------------------------------------以下为扫一扫功能-------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for REQUEST_CODE carry scan data.
        if (requestCode == REQUEST_CODE) {
            // 处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    // A null Intent or missing extras end here without any message; a Bundle
                    // without result_type reads as 0 and matches neither branch below.
                    return;
                }
                // result_type: 1 为解析成功, 2 为解析失败
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // 首先判断扫描的结果是否包含邀请码
                    if (result.contains("user_invite_code")) {
                        // Only a result containing the text user_invite_code is accepted, and
                        // StringUtils.getValueByName takes the value stored under that name into
                        // the invite field.
                        mEdInviteCode.setText(StringUtils.getValueByName(result, "user_invite_code"));
                    } else {
                        Toast.makeText(this, "没有获取到邀请码", Toast.LENGTH_SHORT).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(RegisterActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PERM) {
            Toast.makeText(this, "从设置页面返回...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives every String posted to the default bus while registered and treats it like a scan
     * result: text containing user_invite_code fills the invite field, and anything else shows the
     * no-invite-code toast.
     */
    @Subscribe
    public void eventBus(String data) {
        if (data.contains("user_invite_code")) {
            mEdInviteCode.setText(StringUtils.getValueByName(data, "user_invite_code"));
        } else {
            Toast.makeText(this, "没有获取到邀请码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the requested array, so index 0 is the camera
        // permission; an empty array means the request was cancelled and falls to the toast.
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The same launch as the direct path in onViewClicked, so the scan result comes
                // back through onActivityResult under REQUEST_CODE.
                startActivityForResult(new Intent(this, HomeScanActivity.class), REQUEST_CODE);
            } else {
                Toast.makeText(this, "请允许打开相机！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initData, so the bus stops delivering Strings to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
