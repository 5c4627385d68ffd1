/*
 * Receives the WeChat pay result. initData creates the API with Constants.WECHAT_APP_ID and passes
 * the launching intent to it, and onNewIntent does the same for later intents. The API calls
 * onResp, which turns a pay response into one of three EventBus string events and then closes the
 * activity. Other error codes and other response types post nothing but still close it.
 */
package com.cyronor.kala.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.cyronor.kala.R;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.constants.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：把支付结果以 EventBus 字符串事件发出后关闭
 * (wechat_pay_success / wechat_pay_failed / wechat_pay_cancel).
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the new one.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent that does not come from WeChat carries no result: nothing to report.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are not handled; only responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(Constants.WECHAT_PAY_SUCCESS);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.getDefault().post(Constants.WECHAT_PAY_FAILED);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(Constants.WECHAT_PAY_CANCEL);
                    break;
            }
        }
        // Reached for every response, so the screen always closes once WeChat has answered.
        finish();
    }
}
