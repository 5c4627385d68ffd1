// Stand-in for the app's PHP backend: the "public" controller (login, SMS codes).
package kala.server;

import java.util.LinkedHashMap;
import java.util.Map;

class PublicApi {

    static void register(KalaServer server) {
        server.route("public/login", PublicApi::login);
        server.route("public/getsms", PublicApi::getSms);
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
}
