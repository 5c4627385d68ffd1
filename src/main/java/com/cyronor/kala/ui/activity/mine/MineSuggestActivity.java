/*
 * Feedback screen where the user types text, a counter shows its length, and submitting posts the
 * text to the server. submit checks the network, requires at least 10 characters, then shows a
 * loading dialog and sends the token and text with OkGo. The callback shows a toast and either
 * closes the screen on success or triggers re-login, and it closes the loading dialog in every
 * outcome. The loading dialog is created in initData and reused by submit through the DialogUtils
 * singleton.
 */
package com.cyronor.kala.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.model.Result;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.DialogUtils;
import com.cyronor.kala.utils.DisplayUtils;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;

public class MineSuggestActivity extends BaseActivity {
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
    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_max_num)
    TextView mTvMaxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_suggest);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // The dialog is created once here so submit can later show it with a message.
        DialogUtils.getInstance().createLoadingDialog(this);
        mTitleCenter.setText("意见反馈");
        //tab适配
        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // Title bar height is the status bar height plus 144, e.g. 72 gives 216.
        layoutParams.height = DisplayUtils.getStatusBarHeight(this) + 144;
        mTabRl.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListener()
    {
        super.setListener();
        // The counter is updated on every change, including deletions.
        this.mEdInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200, e.g. 12 characters give 12/200; no limit is
                // applied here.
                mTvMaxNum.setText(String.valueOf(s.length()) + "/" + "200");
            }
        });
    }
    @OnClick({R.id.back_img, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeSelf();
                break;
            case R.id.btn_submit:

                //提交内容-判断字数为10个字以后
                submit();
                break;
        }
    }


    private void submit() {
        // Without a connection, only a network-error toast is shown and nothing is sent.
        if(NetUtils.isConnected(this)){
            String content = mEdInput.getText().toString();
            // Length counts UTF-16 chars, so 9 characters are rejected with a toast and 10 pass.
            if (content.length()>=10){
                DialogUtils.getInstance().showDialog("正在上传...");

                // Tagging the request with the activity lets OkGo cancel it by that tag.
                OkGo.<String>post(Url.feedBack).tag(this)//
                        .params("key", SPUtils.getInstance().getString("token"))//
                        .params("feedback_content", content)//
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // A body that fails to parse throws into the catch below,
                                    // which shows a generic error toast.
                                    Result result = JsonUtil.parse(response.body(), Result.class);
                                    if (result.getCode() == 200) {
                                        Toast.makeText(MineSuggestActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                        closeSelf();
                                    } else if (result.getCode() == Constants.NEED_RELOGIN.intValue()) {
                                        reLogin();
                                    } else {
                                        Toast.makeText(MineSuggestActivity.this, result.getError(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(MineSuggestActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                                }
                                // Runs after every branch of the try, so the loading dialog closes
                                // whether or not parsing succeeded.
                                DialogUtils.getInstance().closeDialog();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Network or HTTP failures land here and also close the dialog.
                                Toast.makeText(MineSuggestActivity.this, DataFactory.error(), Toast.LENGTH_SHORT).show();
                                DialogUtils.getInstance().closeDialog();
                            }
                        });
            }else{
                Toast.makeText(this, "提交内容不得低于10个字符", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, DataFactory.netError(), Toast.LENGTH_SHORT).show();
        }
    }
}
