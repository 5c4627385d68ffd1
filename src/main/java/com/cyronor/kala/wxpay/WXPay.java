package com.cyronor.kala.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.cyronor.kala.constants.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid order to the WeChat app for payment. A request sent is not a payment made:
 * the order stays unpaid until WeChat reports a successful payment.
 */
public class WXPay {

    /**
     * Builds the PayReq from the order data and sends it through WeChat's API.
     *
     * @param appId used when the order data carries no app id
     * @return true when WeChat took the request; false when it was not sent (no WeChat installed,
     * no order data, or fields missing)
     */
    public static boolean pay(Context context, String appId, WXPayInfo info) {
        if (info == null || info.getDatas() == null) {
            return false;
        }
        WXPayInfo.DatasBean data = info.getDatas();
        String id = TextUtils.isEmpty(data.getAppid()) ? appId : data.getAppid();

        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), id);
        api.registerApp(id);

        PayReq req = new PayReq();
        req.appId = id;
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = Constants.WEIXIN_PACKAGE_VALUE;
        req.sign = data.getSign();
        return api.sendReq(req);
    }
}
