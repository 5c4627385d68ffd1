// Stand-in for the app's PHP backend: the main screen (home and performance figures from the
// stored merchants and providers, the notices), the promotion materials and a user's promotion
// page, and the hot-activity page.
package kala.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeApi {
    /** Days counted by the "new providers" figure of the performance tab, today included. */
    static final int RECENT_DAYS = 10;

    static void register(KalaServer server) {
        server.route("home/index", HomeApi::index);
        server.route("home/performance", HomeApi::performance);
        server.route("msg/msg", HomeApi::msg);
        server.route("public/share", HomeApi::share);
        server.route("share/extendewm/", HomeApi::extendEwm);
        server.route("activity/act1", HomeApi::act1);
    }

    /** The banners as the app lists them: ad_img and ad_herf (the page it opens). */
    static List<Map<String, Object>> banners(Request req) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Store.Banner b : req.store().banners()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ad_img", req.url(b.ad_img));
            row.put("ad_herf", req.url(b.ad_url));
            banners.add(row);
        }
        return banners;
    }

    /**
     * key -> banner (ad_img, ad_herf: the page it opens), icon (the menu), msg_system (the
     * notices, newest first) and performance of this month: score_all (transactions of the user's
     * merchants), money (the user's income), shop_count (merchants he registered), partner_num
     * (users he invited who joined).
     */
    private static Object index(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        List<Map<String, Object>> banners = banners(req);
        List<Map<String, Object>> icons = new ArrayList<>();
        for (Store.Icon i : store.icons()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("icon_id", i.icon_id);
            row.put("icon_name", i.icon_name);
            row.put("icon_pic", req.url(i.icon_pic));
            icons.add(row);
        }
        List<Store.Merchant> merchants = store.merchantsOf(user.id);
        String month = Figures.today().toString().substring(0, 7);
        Map<String, Object> performance = new LinkedHashMap<>();
        performance.put("score_all", Figures.yuan(Figures.money(merchants, Figures.thisMonth())));
        performance.put("money", Figures.yuan(BusinessApi.sum(store.incomeOf(user.id), null, month)));
        performance.put("shop_count", String.valueOf(Figures.added(merchants, Figures.thisMonth())));
        performance.put("partner_num", String.valueOf(Figures.joined(store.providersOf(user.id), month)));

        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("banner", banners);
        datas.put("icon", icons);
        datas.put("msg_system", store.notices());
        datas.put("performance", performance);
        return datas;
    }

    /**
     * key -> person: score_all (this month's transactions of the user's merchants), count_today
     * (merchants he registered today), count (all his merchants); fac: score_all (this month's
     * transactions of his providers' merchants), fac (his providers), fac_ten (those who joined in
     * the last RECENT_DAYS days).
     */
    private static Object performance(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        List<Store.Merchant> merchants = store.merchantsOf(user.id);
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("score_all", Figures.yuan(Figures.money(merchants, Figures.thisMonth())));
        person.put("count_today", String.valueOf(Figures.added(merchants, Figures.daysAgo(0))));
        person.put("count", String.valueOf(merchants.size()));

        List<Store.User> providers = store.providersOf(user.id);
        int recent = 0;
        for (Store.User p : providers) {
            if (p.add_time != null && Figures.within(p.add_time, Figures.daysAgo(RECENT_DAYS - 1), Figures.daysAgo(0))) recent++;
        }
        Map<String, Object> fac = new LinkedHashMap<>();
        fac.put("score_all", Figures.yuan(Figures.money(store.merchantsOf(providers), Figures.thisMonth())));
        fac.put("fac", String.valueOf(providers.size()));
        fac.put("fac_ten", String.valueOf(recent));

        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("person", person);
        datas.put("fac", fac);
        return datas;
    }

    /**
     * key -> msg_service (the machine deliveries to the user, newest first: send_user, add_time,
     * mac_count, mac_list) and msg_system (the notices, newest first).
     */
    private static Object msg(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        List<Map<String, Object>> service = new ArrayList<>();
        for (Store.Delivery d : store.deliveriesOf(user.id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("send_user", d.send_user);
            row.put("add_time", d.add_time);
            row.put("mac_count", String.valueOf(d.mac_list.size()));
            row.put("mac_list", d.mac_list);
            service.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("msg_service", service);
        datas.put("msg_system", store.notices());
        return datas;
    }

    /** -> banner_list: the promotion materials (ad_id, ad_img). */
    private static Object share(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Banner b : req.store().posters()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ad_id", b.ad_id);
            row.put("ad_img", req.url(b.ad_img));
            list.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("banner_list", list);
        return datas;
    }

    /**
     * user_invite_code, ad_id -> the user's promotion page as HTML: the promotion material with
     * that id (when there is one), the QR code of this page's link and the invite code.
     */
    private static Object extendEwm(Request req) throws ApiException {
        String code = req.require("user_invite_code", "邀请码不能为空");
        Store store = req.store();
        Store.User promoter = store.userByInviteCode(code);
        if (promoter == null) {
            throw new ApiException(KalaServer.FAIL, "邀请码不存在");
        }
        Store.Banner poster = store.poster(req.param("ad_id"));
        StringBuilder body = new StringBuilder();
        if (poster != null) {
            body.append("<img src=\"").append(escape(req.url(poster.ad_img))).append("\" style=\"width:100%\">\n");
        }
        body.append("<p>").append(escape(promoter.name)).append(" 邀请您加入卡拉联盟</p>\n");
        body.append("<img src=\"").append(escape(req.url("index.php/Api/share/invite_qr?user_invite_code=" + code)))
                .append("\" width=\"180\" height=\"180\">\n");
        body.append("<p>邀请码：").append(escape(code)).append("</p>\n");
        return page("专属推广码", body.toString());
    }

    /** -> the page of the hot activity as HTML. */
    private static Object act1(Request req) throws ApiException {
        Store.Activity activity = req.store().activity("1");
        if (activity == null) {
            throw new ApiException(KalaServer.FAIL, "活动不存在");
        }
        return page(activity.title, "<h3>" + escape(activity.title) + "</h3>\n<p>" + escape(activity.content) + "</p>\n");
    }

    /** An HTML page with this title and body. */
    static Page page(String title, String body) {
        String html = "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title>" + escape(title) + "</title>\n</head>\n<body>\n" + body + "</body>\n</html>\n";
        return new Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
