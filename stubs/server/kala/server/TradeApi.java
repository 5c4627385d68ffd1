// Stand-in for the app's PHP backend: the "Trade" controller (the transactions of the merchants a
// user registered: totals, the ranked list, one merchant's day and month series).
package kala.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TradeApi {

    static void register(KalaServer server) {
        server.route("Trade/my_business", TradeApi::myBusiness);
        server.route("Trade/all_business", TradeApi::allBusiness);
        server.route("Trade/business_detail", TradeApi::businessDetail);
    }

    /**
     * key -> count (merchants), money_tr / money_all (their transactions this month / ever),
     * shop_all (activated merchants), shop_tr (merchants registered this month) and user_list
     * (mac_cbc, mac_name, money this month), most money first.
     */
    private static Object myBusiness(Request req) throws ApiException {
        List<Store.Merchant> merchants = req.store().merchantsOf(req.user().id);
        int activated = 0;
        for (Store.Merchant m : merchants) {
            if (m.activated()) activated++;
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("count", merchants.size());
        datas.put("money_tr", Figures.yuan(Figures.money(merchants, Figures.thisMonth())));
        datas.put("money_all", Figures.yuan(Figures.money(merchants, Figures.period(""))));
        datas.put("shop_all", activated);
        datas.put("shop_tr", Figures.added(merchants, Figures.thisMonth()));
        datas.put("user_list", ranked(merchants, Figures.thisMonth(), false));
        return datas;
    }

    /**
     * key, type ("" all time, "1" this month, "2" last month), name (in the merchant's name or
     * mobile), reorer ("0" most money first, "1" least first) -> mac_cbc, mac_name, money, avatar.
     */
    private static Object allBusiness(Request req) throws ApiException {
        List<Store.Merchant> merchants = new ArrayList<>();
        String name = req.param("name");
        for (Store.Merchant m : req.store().merchantsOf(req.user().id)) {
            if (m.mac_name.contains(name) || m.mac_mobile.contains(name)) merchants.add(m);
        }
        return ranked(merchants, Figures.period(req.param("type")), "1".equals(req.param("reorer")));
    }

    private static List<Map<String, Object>> ranked(List<Store.Merchant> merchants, String[] period, boolean ascending) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Merchant m : merchants) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mac_cbc", m.mac_cbc);
            row.put("mac_name", m.mac_name);
            row.put("money", Figures.yuan(Figures.money(single(m), period)));
            row.put("avatar", "");
            rows.add(row);
        }
        Comparator<Map<String, Object>> byMoney = Comparator.comparing(row -> new BigDecimal((String) row.get("money")));
        rows.sort(ascending ? byMoney : byMoney.reversed());
        return rows;
    }

    /**
     * key, mac_cbc (one of the user's merchants) -> mac_name, mac_mobile, money_tr, money_all,
     * day (the last days: time "MM-dd", money) and month (the last months: time "yyyy-MM", money),
     * oldest first.
     */
    private static Object businessDetail(Request req) throws ApiException {
        Store.Merchant m = req.store().merchantOf(req.user().id, null, req.param("mac_cbc"));
        if (m == null) {
            throw new ApiException(KalaServer.FAIL, "商户不存在");
        }
        List<Store.Merchant> one = single(m);
        List<Map<String, Object>> days = new ArrayList<>();
        for (String day : Figures.days()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", Figures.dayLabel(day));
            row.put("money", Figures.yuan(Figures.money(one, day)));
            days.add(row);
        }
        List<Map<String, Object>> months = new ArrayList<>();
        for (String month : Figures.months()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", month);
            row.put("money", Figures.yuan(Figures.money(one, month)));
            months.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("mac_name", m.mac_name);
        datas.put("mac_mobile", m.mac_mobile);
        datas.put("money_tr", Figures.yuan(Figures.money(one, Figures.thisMonth())));
        datas.put("money_all", Figures.yuan(Figures.money(one, Figures.period(""))));
        datas.put("day", days);
        datas.put("month", months);
        return datas;
    }

    private static List<Store.Merchant> single(Store.Merchant m) {
        List<Store.Merchant> one = new ArrayList<>();
        one.add(m);
        return one;
    }
}
