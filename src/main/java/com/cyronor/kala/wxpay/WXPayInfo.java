/*
 * Gson model of the server's answer to a WeChat payment request: code and error beside datas,
 * which holds the prepaid-order fields that WXPay copies into a PayReq. Gson fills the fields by
 * their names, so renaming a field breaks the mapping unless a SerializedName is added.
 */
package com.cyronor.kala.wxpay;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a WeChat payment request: the usual code / error wrapper, and in datas the fields of
 * the prepaid order that the app hands to WeChat.
 */
public class WXPayInfo {

    private int code;
    private String error;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Callers can only read it, since it has getters only; Gson writes the private fields
     * directly.
     */
    public static class DatasBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * package is a Java keyword, so the JSON key "package" is mapped to packageValue. WXPay
         * sends Constants.WEIXIN_PACKAGE_VALUE rather than this field.
         */
        @SerializedName("package")
        private String packageValue;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageValue() {
            return packageValue;
        }
    }
}
