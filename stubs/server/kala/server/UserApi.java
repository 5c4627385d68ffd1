// Stand-in for the app's PHP backend: the "user" controller, account part (profile, login password, pay password, phone change).
package kala.server;

import java.util.LinkedHashMap;
import java.util.Map;

class UserApi {

    static void register(KalaServer server) {
        server.route("user/user_info", UserApi::userInfo);
        server.route("user/pwd_change", UserApi::pwdChange);
        server.route("user/pay_pwd", UserApi::payPwd);
        server.route("user/pay_pwd_over", UserApi::payPwdOver);
        server.route("user/mobile_change", UserApi::mobileChange);
        server.route("user/mobile_change_over", UserApi::mobileChangeOver);
    }

    /** key -> the user_info as public/login answers it, with the same token. */
    private static Object userInfo(Request req) throws ApiException {
        Store.User user = req.user();
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("user_info", req.store().userInfo(user, req.param("key"), req.url(user.avatar)));
        return datas;
    }

    /** key, old_password, password, repassword (MD5 hex) -> the new password; the user signs in again. */
    private static Object pwdChange(Request req) throws ApiException {
        Store.User user = req.user();
        String oldPassword = req.require("old_password", "请输入旧密码");
        String password = req.require("password", "请输入新密码");
        String repassword = req.require("repassword", "请确认新密码");
        if (!password.equalsIgnoreCase(repassword)) {
            throw new ApiException(KalaServer.FAIL, "两次新密码不一致");
        }
        req.store().changePassword(user, oldPassword, password);
        return null;
    }

    /** key, user_mobile, sms (type pwd), id_card_num (last six characters of the ID number) -> may set the pay password. */
    private static Object payPwd(Request req) throws ApiException {
        Store.User user = req.user();
        String mobile = req.require("user_mobile", "请输入手机号");
        String sms = req.require("sms", "请输入验证码");
        String lastSix = req.require("id_card_num", "请输入身份证号后六位");
        Store store = req.store();
        if (!mobile.equals(user.mobile)) {
            throw new ApiException(KalaServer.FAIL, "手机号与当前账号不符");
        }
        if (!store.smsMatches(mobile, "pwd", sms)) {
            throw new ApiException(KalaServer.FAIL, "验证码错误");
        }
        if (!"1".equals(user.real_type) || user.id_card_num.length() < 6) {
            throw new ApiException(KalaServer.FAIL, "请认证并审核通过再进行此次操作");
        }
        if (!user.id_card_num.substring(user.id_card_num.length() - 6).equalsIgnoreCase(lastSix)) {
            throw new ApiException(KalaServer.FAIL, "身份证号后六位不正确");
        }
        store.passPayPasswordCheck(user);
        return null;
    }

    /** key, user_mobile, user_pay_pwd (six digits) -> the pay password, after user/pay_pwd. */
    private static Object payPwdOver(Request req) throws ApiException {
        Store.User user = req.user();
        String mobile = req.require("user_mobile", "请输入手机号");
        String payPassword = req.require("user_pay_pwd", "请输入支付密码");
        if (!mobile.equals(user.mobile)) {
            throw new ApiException(KalaServer.FAIL, "手机号与当前账号不符");
        }
        if (!payPassword.matches("\\d{6}")) {
            throw new ApiException(KalaServer.FAIL, "支付密码为6位数字");
        }
        req.store().setPayPassword(user, payPassword);
        return null;
    }

    /** key, user_mobile (the old phone), id_number, sms (type change) -> may move to a new phone. */
    private static Object mobileChange(Request req) throws ApiException {
        Store.User user = req.user();
        String mobile = req.require("user_mobile", "请输入旧手机号");
        String idNumber = req.require("id_number", "请输入身份证号");
        String sms = req.require("sms", "请输入验证码");
        Store store = req.store();
        if (!mobile.equals(user.mobile)) {
            throw new ApiException(KalaServer.FAIL, "旧手机号不正确");
        }
        if (user.id_card_num.isEmpty() || !user.id_card_num.equalsIgnoreCase(idNumber)) {
            throw new ApiException(KalaServer.FAIL, "身份证号与实名信息不符");
        }
        if (!store.smsMatches(mobile, "change", sms)) {
            throw new ApiException(KalaServer.FAIL, "验证码错误");
        }
        store.passMobileChangeCheck(user);
        return null;
    }

    /** key, user_mobile (the new phone), sms (type change) -> the new phone, after user/mobile_change; the user signs in again. */
    private static Object mobileChangeOver(Request req) throws ApiException {
        Store.User user = req.user();
        String mobile = req.require("user_mobile", "请输入新手机号");
        String sms = req.require("sms", "请输入验证码");
        Store store = req.store();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(KalaServer.FAIL, "手机号码格式不正确");
        }
        if (!store.smsMatches(mobile, "change", sms)) {
            throw new ApiException(KalaServer.FAIL, "验证码错误");
        }
        store.changeMobile(user, mobile);
        return null;
    }
}
