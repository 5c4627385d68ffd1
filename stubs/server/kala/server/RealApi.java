// Stand-in for the app's PHP backend: the "user_real" controller (real-name identification and the
// payout bank card). Reading the name and ID number off ID-card photos is an outside recognition
// service; here it answers what the identity register in data.json holds for the user's phone.
package kala.server;

import java.util.LinkedHashMap;
import java.util.Map;

class RealApi {

    static void register(KalaServer server) {
        server.route("user_real/user_real_card", RealApi::card);
        server.route("user_real/user_real_add", RealApi::add);
        server.route("user_real/user_real_get", RealApi::get);
        server.route("user_real/bank_change", RealApi::bankChange);
    }

    /** key, id_card_front, id_card_back (files) -> the name and id_card_num read off them. */
    private static Object card(Request req) throws ApiException {
        Store.User user = req.user();
        Upload front = req.files.get("id_card_front");
        Upload back = req.files.get("id_card_back");
        if (front == null || front.bytes.length == 0) {
            throw new ApiException(KalaServer.FAIL, "请上传身份证正面照片");
        }
        if (back == null || back.bytes.length == 0) {
            throw new ApiException(KalaServer.FAIL, "请上传身份证反面照片");
        }
        Store store = req.store();
        Store.Identity identity = store.identity(user.mobile);
        if (identity == null) {
            throw new ApiException(KalaServer.FAIL, "身份证信息识别失败，请重新上传");
        }
        store.recognize(user, identity);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("name", identity.name);
        datas.put("id_card_num", identity.id_card_num);
        return datas;
    }

    /** key, bank_num, bank_id -> the user is verified with the recognized name and ID and this card. */
    private static Object add(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        Store.Identity identity = store.recognized(user);
        if (identity == null) {
            throw new ApiException(KalaServer.FAIL, "请先上传身份证照片");
        }
        String bankNum = req.require("bank_num", "请输入银行卡号");
        if (store.bank(req.param("bank_id")) == null) {
            throw new ApiException(KalaServer.FAIL, "请选择开户行");
        }
        store.verify(user, identity, bankNum, req.param("bank_id"));
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("real_type", user.real_type);
        return datas;
    }

    /** key -> the payout card, its bank and the card holder. */
    private static Object get(Request req) throws ApiException {
        Store.User user = req.user();
        Store.Bank bank = req.store().userBank(user);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("bank_num", user.bank_num);
        datas.put("bank_name", bank == null ? "" : bank.bank_name);
        datas.put("id_card_num", user.id_card_num);
        datas.put("user_name", user.name);
        datas.put("user_mobile", user.mobile);
        return datas;
    }

    /** key, bank_num, bank_id, sms (the code sent for type bank_change) -> the payout card is changed. */
    private static Object bankChange(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        String bankNum = req.require("bank_num", "请输入银行卡号");
        // A bank_id that names no bank (the app sends 0 while the shown bank is kept) keeps the current bank.
        Store.Bank bank = store.bank(req.param("bank_id"));
        if (bank == null) bank = store.userBank(user);
        if (bank == null) {
            throw new ApiException(KalaServer.FAIL, "请选择结算银行");
        }
        String sms = req.require("sms", "请输入验证码");
        if (!store.smsMatches(user.mobile, "bank_change", sms)) {
            throw new ApiException(KalaServer.FAIL, "验证码错误");
        }
        store.changeBank(user, bankNum, bank.bank_id);
        return null;
    }
}
