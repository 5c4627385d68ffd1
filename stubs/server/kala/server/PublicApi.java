// Stand-in for the app's PHP backend: the "public" controller (login, SMS codes, registration,
// forgotten password) and the agreement page.
package kala.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

class PublicApi {

    static void register(KalaServer server) {
        server.route("public/login", PublicApi::login);
        server.route("public/getsms", PublicApi::getSms);
        server.route("public/checkmobile", PublicApi::checkMobile);
        server.route("public/reg", PublicApi::reg);
        server.route("public/checkforget", PublicApi::checkForget);
        server.route("public/change", PublicApi::change);
        server.route("Article/agreement", PublicApi::agreement);
    }

    /** mobile, password (MD5 hex) -> a new token and the user_info. */
    private static Object login(Request req) throws ApiException {
        String mobile = req.require("mobile", "请输入账号");
        String password = req.require("password", "请输入密码");
        Store store = req.store();
        Store.User user = store.userByMobile(mobile);
        if (user == null || !user.password.equalsIgnoreCase(password)) {
            throw new ApiException(KalaServer.FAIL, "账号或密码错误");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("user_info", store.userInfo(user, store.newToken(user), req.url(user.avatar)));
        return datas;
    }

    /** mobile, type (reg, change, pwd, bank_change...) -> a new code in the SMS outbox. */
    private static Object getSms(Request req) throws ApiException {
        String mobile = req.require("mobile", "请输入手机号");
        String type = req.require("type", "验证码类型不能为空");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(KalaServer.FAIL, "手机号码格式不正确");
        }
        req.store().sendSms(mobile, type);
        return null;
    }

    /** invte, mobile, sms (type reg) -> the phone may register with this invite code. */
    private static Object checkMobile(Request req) throws ApiException {
        String invite = req.require("invte", "请输入邀请码");
        String mobile = req.require("mobile", "请输入手机号");
        String sms = req.require("sms", "请输入验证码");
        Store store = req.store();
        if (!store.smsMatches(mobile, "reg", sms)) {
            throw new ApiException(KalaServer.FAIL, "验证码错误");
        }
        if (store.userByMobile(mobile) != null) {
            throw new ApiException(KalaServer.FAIL, "该手机号已注册");
        }
        if (store.userByInviteCode(invite) == null) {
            throw new ApiException(KalaServer.FAIL, "邀请码不存在");
        }
        store.passRegistrationCheck(mobile, invite);
        return null;
    }

    /** invte, mobile, password, repassword (MD5 hex) -> a new user, after public/checkmobile. */
    private static Object reg(Request req) throws ApiException {
        String invite = req.require("invte", "请输入邀请码");
        String mobile = req.require("mobile", "请输入手机号");
        String password = req.require("password", "请输入密码");
        String repassword = req.require("repassword", "请输入确认密码");
        if (!password.equalsIgnoreCase(repassword)) {
            throw new ApiException(KalaServer.FAIL, "两次密码不一致");
        }
        req.store().register(mobile, invite, password);
        return null;
    }

    /** mobile, sms (type forget) -> the phone may set a new password. */
    private static Object checkForget(Request req) throws ApiException {
        String mobile = req.require("mobile", "请输入手机号");
        String sms = req.require("sms", "请输入验证码");
        Store store = req.store();
        if (store.userByMobile(mobile) == null) {
            throw new ApiException(KalaServer.FAIL, "该手机号未注册");
        }
        if (!store.smsMatches(mobile, "forget", sms)) {
            throw new ApiException(KalaServer.FAIL, "验证码错误");
        }
        store.passForgetCheck(mobile);
        return null;
    }

    /** mobile, password, repassword (MD5 hex) -> the new password, after public/checkforget. */
    private static Object change(Request req) throws ApiException {
        String mobile = req.require("mobile", "请输入手机号");
        String password = req.require("password", "请输入新密码");
        String repassword = req.require("repassword", "请输入确认密码");
        if (!password.equalsIgnoreCase(repassword)) {
            throw new ApiException(KalaServer.FAIL, "两次密码不一致");
        }
        req.store().resetPassword(mobile, password);
        return null;
    }

    /** The agreement the register screen shows: agreement.html beside this class, as an HTML page. */
    private static Object agreement(Request req) {
        try (InputStream in = PublicApi.class.getResourceAsStream("agreement.html")) {
            ByteArrayOutputStream html = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                html.write(buffer, 0, n);
            }
            return new Page("text/html; charset=utf-8", html.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
