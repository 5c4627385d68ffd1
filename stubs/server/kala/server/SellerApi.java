// Stand-in for the app's PHP backend: the "Seller" controller (a user's providers, i.e. the users
// he invited, with the merchants they registered and those merchants' transactions).
package kala.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SellerApi {

    static void register(KalaServer server) {
        server.route("Seller/my_seller", SellerApi::mySeller);
        server.route("seller/all_seller", SellerApi::allSeller);
        server.route("Seller/seller_info", SellerApi::sellerInfo);
        server.route("Seller/chart", SellerApi::chart);
    }

    /**
     * key -> count and panter_all (providers), shop_all (their merchants), score_all (those
     * merchants' transactions ever) and list: each provider's merchants registered and
     * transactions this month, most money first.
     */
    private static Object mySeller(Request req) throws ApiException {
        Store store = req.store();
        List<Store.User> providers = store.providersOf(req.user().id);
        List<Store.Merchant> merchants = store.merchantsOf(providers);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("count", providers.size());
        datas.put("score_all", Figures.yuan(Figures.money(merchants, Figures.period(""))));
        datas.put("panter_all", providers.size());
        datas.put("shop_all", merchants.size());
        datas.put("list", rows(req, providers, Figures.thisMonth(), false, false));
        return datas;
    }

    /**
     * key, type ("" all time, "1" this month, "2" last month), name (in the provider's name or
     * mobile), sort ("0" by money, "1" by merchants registered), reorer ("0" most first, "1" least
     * first) -> user_id, user_name, avatar, shop_count, score_all within that period.
     */
    private static Object allSeller(Request req) throws ApiException {
        List<Store.User> providers = new ArrayList<>();
        String name = req.param("name");
        for (Store.User u : req.store().providersOf(req.user().id)) {
            if (u.name.contains(name) || u.mobile.contains(name)) providers.add(u);
        }
        return rows(req, providers, Figures.period(req.param("type")), "1".equals(req.param("sort")), "1".equals(req.param("reorer")));
    }

    private static List<Map<String, Object>> rows(Request req, List<Store.User> providers, String[] period, boolean byShops, boolean ascending) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : providers) {
            List<Store.Merchant> merchants = req.store().merchantsOf(u.id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", u.id);
            row.put("user_name", u.name);
            row.put("avatar", req.url(u.avatar));
            row.put("shop_count", String.valueOf(Figures.added(merchants, period)));
            row.put("score_all", Figures.yuan(Figures.money(merchants, period)));
            rows.add(row);
        }
        Comparator<Map<String, Object>> order = byShops
                ? Comparator.comparing(row -> Integer.valueOf((String) row.get("shop_count")))
                : Comparator.comparing(row -> new BigDecimal((String) row.get("score_all")));
        rows.sort(ascending ? order : order.reversed());
        return rows;
    }

    /**
     * key, user_id (one of the user's providers) -> his name, mobile, avatar, merchants registered
     * this month / ever, their transactions this month / ever, and the day and month series
     * (time, shop_count registered, money), oldest first.
     */
    private static Object sellerInfo(Request req) throws ApiException {
        Store store = req.store();
        Store.User provider = null;
        for (Store.User u : store.providersOf(req.user().id)) {
            if (u.id.equals(req.param("user_id"))) provider = u;
        }
        if (provider == null) {
            throw new ApiException(KalaServer.FAIL, "服务商不存在");
        }
        List<Store.Merchant> merchants = store.merchantsOf(provider.id);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("user_name", provider.name);
        datas.put("user_mobile", provider.mobile);
        datas.put("user_avatar", req.url(provider.avatar));
        datas.put("shop_count_tr", String.valueOf(Figures.added(merchants, Figures.thisMonth())));
        datas.put("shop_count", String.valueOf(merchants.size()));
        datas.put("transaction_amount_tr", Figures.yuan(Figures.money(merchants, Figures.thisMonth())));
        datas.put("transaction_amount_all", Figures.yuan(Figures.money(merchants, Figures.period(""))));
        datas.put("day", series(merchants, Figures.days(), true));
        datas.put("month", series(merchants, Figures.months(), false));
        return datas;
    }

    /** time ("MM-dd" for days, "yyyy-MM" for months), shop_count registered and money of each. */
    static List<Map<String, Object>> series(List<Store.Merchant> merchants, List<String> periods, boolean days) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String p : periods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", days ? Figures.dayLabel(p) : p);
            row.put("shop_count", String.valueOf(Figures.added(merchants, p)));
            row.put("money", Figures.yuan(Figures.money(merchants, p)));
            rows.add(row);
        }
        return rows;
    }

    /** key -> the user's providers ranked by their activated merchants (user_name, life_count), most first. */
    private static Object chart(Request req) throws ApiException {
        Store store = req.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : store.providersOf(req.user().id)) {
            int activated = 0;
            for (Store.Merchant m : store.merchantsOf(u.id)) {
                if (m.activated()) activated++;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_name", u.name);
            row.put("life_count", String.valueOf(activated));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> Integer.valueOf((String) row.get("life_count"))).reversed());
        return rows;
    }
}
