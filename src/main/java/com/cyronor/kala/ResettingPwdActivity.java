/*
 * Lets a user set a new password for the mobile number passed in the launching intent. The two
 * entries are checked locally and then posted to Url.change. initData stores the number and
 * prepares the loading dialog; the confirm button runs go, which validates and calls ressetingPwd,
 * and the back image closes the screen. A reply with code 200 shows a success toast and closes the
 * screen, and any other code shows the server's error text. An unparsable body or a failed request
 * shows the generic DataFactory.error() message.
 */
package com.cyronor.kala;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.BarUtils;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.MD5Utils;
import com.cyronor.kala.utils.NetUtils;

/**
 * 重改密码 - ResettingPwdActivity
 *
 */

public class ResettingPwdActivity extends BaseActivity {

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
    @BindView(R.id.ed_new_pwd)
    EditText mEdNewPwd;
    @BindView(R.id.ed_confirm_new_pwd)
    EditText mEdConfirmNewPwd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Holds the mobile number from the "MOBILE" extra, read in initData and sent unchanged. It is
     * null if the extra is absent.
     */
    private String mMobile;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetting_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        mMobile = getIntent().getStringExtra("MOBILE");

        mTitleCenter.setText(R.string.resetting);
        // Offsets the title bar by the status bar height. The dialog created next is the one
        // ressetingPwd shows and closes.
        BarUtils.addMarginTopEqualStatusBarHeight(mTabRl);

        DialogUtils.getInstance().createLoadingDialog(this);
    }

    @OnClick({R.id.back_img, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_confirm:
                go();
                break;
        }
    }

    /**
     * Stops at the first failing check with a toast: empty new password, empty confirmation, then
     * a mismatch. For example, "" and "x" stop at the first check before the confirmation is
     * looked at.
     */
    private void go() {

        String newPwd = mEdNewPwd.getText().toString();
        String confirmNewPwd = mEdConfirmNewPwd.getText().toString();

        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmNewPwd)) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.equals(newPwd, confirmNewPwd)) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both values are equal at this point. Each is hashed separately in ressetingPwd and sent
        // as its own field.
        ressetingPwd(newPwd, confirmNewPwd);

    }

    /**
     * Shows the dialog before checking connectivity, so each exit path below closes it: after the
     * try in onSuccess, in onError, and in the offline branch.
     */
    private void ressetingPwd(String newPwd, String confirmNewPwd) {
        DialogUtils.getInstance().showDialog("加载中...");

        if(NetUtils.isConnected(this)){
            // Passwords go through MD5Utils.md5 before being added as params. tag(this) ties the
            // request to this activity in OkGo.
            OkGo.<String>post(Url.change)
                    .tag(this)
                    .params("mobile", mMobile)
                    .params("password", MD5Utils.md5(newPwd))
                    .params("repassword", MD5Utils.md5(confirmNewPwd))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // If parsing throws or yields null, the exception is caught below
                                // and the user still gets the generic error toast.
                                Result result = JsonUtil.parse(response.body(), Result.class);
                                // Only code 200 counts as success. Other codes show
                                // result.getError() and leave the screen open.
                                if(result.getCode() == 200){
                                    Toast.makeText(ResettingPwdActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                                    closeSelf();

                                }else {
                                    Toast.makeText(ResettingPwdActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                                Toast.makeText(ResettingPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            }

                            DialogUtils.getInstance().closeDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                            // A failed request shows the same generic message as a parse failure.
                            Toast.makeText(ResettingPwdActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                            DialogUtils.getInstance().closeDialog();

                        }
                    });
        }else {
            // No request is sent while offline, so the dialog opened above is closed here.
            Toast.makeText(this,DataFactory.netError(), Toast.LENGTH_SHORT).show();
            DialogUtils.getInstance().closeDialog();
        }


    }
}
