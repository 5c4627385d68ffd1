// Stand-in for the app's PHP backend: the "mac" controller (the merchants a user registered,
// their activation counts, registering and changing one).
package kala.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MacApi {
    /** Rows per page of the activation lists. */
    static final int PAGE = 10;

    static void register(KalaServer server) {
        server.route("mac/mac_manage", MacApi::macManage);
        server.route("mac/mac_list", MacApi::macList);
        server.route("mac/mac_apply", MacApi::macApply);
    }

    /**
     * key, type ("1" the counts, "0" also the lists), page (from 1) -> count_all, mac_count_l
     * (activated), mac_count_nl (not activated), mac_list_l and mac_list_nl (that page of each).
     */
    private static Object macManage(Request req) throws ApiException {
        Store.User user = req.user();
        List<Map<String, Object>> activated = new ArrayList<>();
        List<Map<String, Object>> waiting = new ArrayList<>();
        for (Store.Merchant m : req.store().merchantsOf(user.id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mac_cbc", m.mac_cbc);
            (m.activated() ? activated : waiting).add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("count_all", activated.size() + waiting.size());
        datas.put("mac_count_l", activated.size());
        datas.put("mac_count_nl", waiting.size());
        boolean lists = "0".equals(req.param("type"));
        int page = req.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(req.param("page"))) : 1;
        datas.put("mac_list_l", lists ? page(activated, page) : new ArrayList<>());
        datas.put("mac_list_nl", lists ? page(waiting, page) : new ArrayList<>());
        return datas;
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    /** key, search (in name, mobile or machine number) -> mac_list of the user's merchants. */
    private static Object macList(Request req) throws ApiException {
        Store.User user = req.user();
        String search = req.param("search");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Merchant m : req.store().merchantsOf(user.id)) {
            if (!search.isEmpty() && !m.mac_name.contains(search) && !m.mac_mobile.contains(search) && !m.mac_cbc.contains(search)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("mac_cbc", m.mac_cbc);
            row.put("user_id", m.user_id);
            row.put("mac_name", m.mac_name);
            row.put("mac_mobile", m.mac_mobile);
            row.put("stand_time", m.standTime());
            row.put("add_time", m.add_time);
            row.put("stand_type", m.activated() ? 1 : 0);
            list.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("mac_list", list);
        return datas;
    }

    /** key, mac_name, mac_mobile, mac_cbc, id (to change that merchant) -> the merchant's id. */
    private static Object macApply(Request req) throws ApiException {
        Store.User user = req.user();
        String name = req.require("mac_name", "请输入商户姓名");
        String mobile = req.require("mac_mobile", "请输入手机号");
        String macCbc = req.require("mac_cbc", "请输入机具编号");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(KalaServer.FAIL, "手机号码格式不正确");
        }
        Store.Merchant m = req.store().saveMerchant(user, req.param("id"), name, mobile, macCbc);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("id", m.id);
        return datas;
    }
}
