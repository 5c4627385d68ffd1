// Stand-in for the app's PHP backend: the "Achievement" controller (a user's own performance and
// that of his providers, by day and by month, from the stored merchants and their transactions).
package kala.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AchievementApi {

    static void register(KalaServer server) {
        server.route("Achievement/personal_ach", AchievementApi::personalAch);
        server.route("Achievement/seller_ach", AchievementApi::sellerAch);
        server.route("Achievement/direction_per", AchievementApi::directionPer);
        server.route("Achievement/direction_sel", AchievementApi::directionSel);
    }

    /**
     * key -> day and month rows, newest first: time, partner_num (users the user invited who
     * joined then), shop_count (merchants he registered then), score_all (their transactions).
     */
    private static Object personalAch(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        return rows(store.providersOf(user.id), store.merchantsOf(user.id));
    }

    /**
     * key -> panter_all (providers), shop_all (their merchants), score_tr / score_all (those
     * merchants' transactions this month / ever) and the day and month rows as personal_ach, of
     * the providers: partners they invited, merchants they registered, those merchants' money.
     */
    private static Object sellerAch(Request req) throws ApiException {
        Store store = req.store();
        List<Store.User> providers = store.providersOf(req.user().id);
        List<Store.User> partners = new ArrayList<>();
        for (Store.User p : providers) {
            partners.addAll(store.providersOf(p.id));
        }
        List<Store.Merchant> merchants = store.merchantsOf(providers);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("panter_all", providers.size());
        datas.put("shop_all", merchants.size());
        datas.put("score_tr", Figures.yuan(Figures.money(merchants, Figures.thisMonth())));
        datas.put("score_all", Figures.yuan(Figures.money(merchants, Figures.period(""))));
        datas.putAll(rows(partners, merchants));
        return datas;
    }

    private static Map<String, Object> rows(List<Store.User> partners, List<Store.Merchant> merchants) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("day", rows(partners, merchants, Figures.days()));
        datas.put("month", rows(partners, merchants, Figures.months()));
        return datas;
    }

    private static List<Map<String, Object>> rows(List<Store.User> partners, List<Store.Merchant> merchants, List<String> periods) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String p : periods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", p);
            row.put("partner_num", String.valueOf(Figures.joined(partners, p)));
            row.put("shop_count", String.valueOf(Figures.added(merchants, p)));
            row.put("score_all", Figures.yuan(Figures.money(merchants, p)));
            rows.add(row);
        }
        Collections.reverse(rows);
        return rows;
    }

    /**
     * key -> shop_tr / shop_all (merchants the user registered this month / ever), money_tr /
     * money_all (their transactions) and the day and month series (time, shop_count, score_all),
     * oldest first.
     */
    private static Object directionPer(Request req) throws ApiException {
        List<Store.Merchant> merchants = req.store().merchantsOf(req.user().id);
        return trend(merchants, "money_tr", "money_all");
    }

    /** key -> as direction_per, of the providers' merchants, with score_tr / score_all. */
    private static Object directionSel(Request req) throws ApiException {
        Store store = req.store();
        List<Store.Merchant> merchants = store.merchantsOf(store.providersOf(req.user().id));
        return trend(merchants, "score_tr", "score_all");
    }

    private static Object trend(List<Store.Merchant> merchants, String moneyTr, String moneyAll) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("shop_tr", String.valueOf(Figures.added(merchants, Figures.thisMonth())));
        datas.put("shop_all", String.valueOf(merchants.size()));
        datas.put(moneyTr, Figures.yuan(Figures.money(merchants, Figures.thisMonth())));
        datas.put(moneyAll, Figures.yuan(Figures.money(merchants, Figures.period(""))));
        datas.put("day", series(merchants, Figures.days(), true));
        datas.put("month", series(merchants, Figures.months(), false));
        return datas;
    }

    private static List<Map<String, Object>> series(List<Store.Merchant> merchants, List<String> periods, boolean days) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : SellerApi.series(merchants, periods, days)) {
            row.put("score_all", row.remove("money"));
            rows.add(row);
        }
        return rows;
    }
}
