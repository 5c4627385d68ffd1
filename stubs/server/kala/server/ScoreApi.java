// Stand-in for the app's PHP backend: the "score" controller (cart, orders and their payment).
// No payment is made here: score_pay and score_now answer the data the app hands to Alipay or
// WeChat, and the order stays unpaid.
package kala.server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ScoreApi {

    /** The stand-in's WeChat Pay merchant key, for the sign of the pay data. */
    private static final String MCH_KEY = "kala-server-stand-in-key";

    static void register(KalaServer server) {
        server.route("score/score_add", ScoreApi::add);
        server.route("score/score_cart", ScoreApi::cart);
        server.route("score/score_cart_add", ScoreApi::cartAdd);
        server.route("score/score_balance", ScoreApi::balance);
        server.route("score/score_apply", ScoreApi::apply);
        server.route("score/score_pay", ScoreApi::pay);
        server.route("score/score_list", ScoreApi::list);
        server.route("score/score_cancel", ScoreApi::cancel);
        server.route("score/score_now", ScoreApi::now);
        server.route("score/score_info", ScoreApi::info);
    }

    /** key, good_id, good_num (set_num or a multiple of it) -> added to the cart. */
    private static Object add(Request req) throws ApiException {
        Store.User user = req.user();
        Store.Good good = good(req);
        req.store().addToCart(user.id, good.good_id, goodNum(req, good), false);
        return null;
    }

    /** key -> the cart lines. */
    private static Object cart(Request req) throws ApiException {
        Store.User user = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.CartLine c : req.store().cart(user.id)) {
            Store.Good g = req.store().good(c.good_id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cart_id", c.cart_id);
            item.put("good_id", g.good_id);
            item.put("good_name", g.good_name);
            item.put("good_price", g.good_price);
            item.put("good_image_bg", req.url(g.good_image_bg));
            item.put("good_num", c.good_num);
            item.put("set_num", g.set_num);
            list.add(item);
        }
        return list;
    }

    /** key, good_id, type ("1" one set_num more, "0" one less, not below set_num). */
    private static Object cartAdd(Request req) throws ApiException {
        Store.User user = req.user();
        String type = req.param("type");
        if (!type.equals("1") && !type.equals("0")) {
            throw new ApiException(KalaServer.FAIL, "参数错误");
        }
        synchronized (req.store()) {
            Store.CartLine line = req.store().cartLineOfGood(user.id, req.param("good_id"));
            if (line == null) {
                throw new ApiException(KalaServer.FAIL, "购物车中没有该商品");
            }
            int step = Integer.parseInt(req.store().good(line.good_id).set_num);
            if (type.equals("1")) {
                line.good_num += step;
            } else if (line.good_num > step) {
                line.good_num -= step;
            }
        }
        return null;
    }

    /** key, cart_id (ids joined by commas) -> the lines, the default address and the postage. */
    private static Object balance(Request req) throws ApiException {
        Store.User user = req.user();
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Store.CartLine c : lines(req, user, false)) {
            lines.add(cartInfo(req, c));
        }
        return settle(req, user, lines);
    }

    /** key, good_id, good_num -> one line bought at once, the default address and the postage. */
    private static Object apply(Request req) throws ApiException {
        Store.User user = req.user();
        Store.Good good = good(req);
        Store.CartLine line = req.store().addToCart(user.id, good.good_id, goodNum(req, good), true);
        return settle(req, user, cartInfo(req, line));
    }

    /** key, cart_id, address_id, pay_type ("1" Alipay, "2" WeChat) -> an unpaid order's pay data. */
    private static Object pay(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        synchronized (store) {
            List<Store.CartLine> lines = lines(req, user, true);
            Store.Address address = store.address(user.id, req.param("address_id"));
            if (address == null) {
                throw new ApiException(KalaServer.FAIL, "请选择收货地址");
            }
            String payType = payType(req);
            return payData(req, store.createOrder(user.id, lines, address, payType));
        }
    }

    /** key, type ("" every order), status ("" any) -> the orders, newest first. */
    private static Object list(Request req) throws ApiException {
        Store.User user = req.user();
        String type = req.param("type");
        String status = req.param("status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Order o : req.store().orders(user.id)) {
            if ((type.isEmpty() || type.equals(o.type)) && (status.isEmpty() || status.equals(o.status))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("score_id", o.score_id);
                item.put("score_num", o.score_num);
                item.put("score", Store.orderTotal(o));
                item.put("type", o.type);
                item.put("status", o.status);
                item.put("pay_type", o.pay_type);
                item.put("info", goods(req, o));
                list.add(item);
            }
        }
        return list;
    }

    /** key, score_id -> an unpaid order is cancelled. */
    private static Object cancel(Request req) throws ApiException {
        Store.Order o = order(req);
        synchronized (req.store()) {
            if (!o.type.equals("1")) {
                throw new ApiException(KalaServer.FAIL, "该订单无法取消");
            }
            o.type = "4";
        }
        return null;
    }

    /** key, score_id, pay_type -> the pay data of an unpaid order. */
    private static Object now(Request req) throws ApiException {
        Store.Order o = order(req);
        synchronized (req.store()) {
            if (!o.type.equals("1")) {
                throw new ApiException(KalaServer.FAIL, "该订单无法付款");
            }
            o.pay_type = payType(req);
            return payData(req, o);
        }
    }

    /** key, score_id -> the goods, the delivery address, the total and the postage. */
    private static Object info(Request req) throws ApiException {
        Store.Order o = order(req);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("name", o.name);
        address.put("mobile", o.mobile);
        address.put("area_info", o.region);
        address.put("prefix", o.area_info);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("score", Store.orderTotal(o));
        datas.put("postage", o.postage);
        datas.put("address_info", address);
        datas.put("info", goods(req, o));
        return datas;
    }

    // ---- helpers ----

    private static Store.Good good(Request req) throws ApiException {
        Store.Good good = req.store().good(req.param("good_id"));
        if (good == null) {
            throw new ApiException(KalaServer.FAIL, "商品不存在");
        }
        return good;
    }

    /** good_num: at least set_num and a multiple of it. */
    private static int goodNum(Request req, Store.Good good) throws ApiException {
        int step = Integer.parseInt(good.set_num);
        int num;
        try {
            num = Integer.parseInt(req.param("good_num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < step || num % step != 0) {
            throw new ApiException(KalaServer.FAIL, "起订" + step + "台，且是" + step + "的倍数");
        }
        return num;
    }

    /** The user's cart lines named by cart_id; withDirect also takes lines bought at once. */
    private static List<Store.CartLine> lines(Request req, Store.User user, boolean withDirect) throws ApiException {
        String ids = req.param("cart_id");
        if (ids.isEmpty()) {
            throw new ApiException(KalaServer.FAIL, "请选择至少一件商品");
        }
        List<Store.CartLine> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            Store.CartLine line = req.store().cartLine(user.id, id.trim());
            if (line == null || (line.direct && !withDirect)) {
                throw new ApiException(KalaServer.FAIL, "购物车商品不存在");
            }
            lines.add(line);
        }
        return lines;
    }

    private static Map<String, Object> cartInfo(Request req, Store.CartLine c) {
        Store.Good g = req.store().good(c.good_id);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("cart_id", c.cart_id);
        item.put("good_name", g.good_name);
        item.put("good_num", String.valueOf(c.good_num));
        item.put("good_price", g.good_price);
        item.put("good_image_bg", req.url(g.good_image_bg));
        return item;
    }

    /** What the order screen starts from: the postage, the default address (if any) and the lines. */
    private static Object settle(Request req, Store.User user, Object cartinfo) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("postage", req.store().shop().postage);
        Store.Address a = req.store().defaultAddress(user.id);
        if (a != null) {
            Store.Region[] path = req.store().regionPath(a.area_id);
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("address_id", a.address_id);
            address.put("name", a.name);
            address.put("mobile", a.mobile);
            address.put("province_name", path[0].area_name);
            address.put("city_name", path[1].area_name);
            address.put("area_name", path[2].area_name);
            address.put("area_info", a.area_info);
            datas.put("addressinfo", address);
        }
        datas.put("cartinfo", cartinfo);
        return datas;
    }

    private static String payType(Request req) throws ApiException {
        String payType = req.param("pay_type");
        if (!payType.equals("1") && !payType.equals("2")) {
            throw new ApiException(KalaServer.FAIL, "请选择支付方式");
        }
        return payType;
    }

    private static Store.Order order(Request req) throws ApiException {
        Store.Order o = req.store().order(req.user().id, req.param("score_id"));
        if (o == null) {
            throw new ApiException(KalaServer.FAIL, "订单不存在");
        }
        return o;
    }

    private static List<Map<String, Object>> goods(Request req, Store.Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("good_name", l.good_name);
            item.put("good_num", String.valueOf(l.good_num));
            item.put("good_price", l.good_price);
            item.put("good_image_bg", req.url(l.good_image_bg));
            list.add(item);
        }
        return list;
    }

    /**
     * What the app hands to the payment service for this order: Alipay's order string as
     * "content", or WeChat's prepaid order fields, signed with the merchant key.
     */
    private static Map<String, Object> payData(Request req, Store.Order o) {
        Map<String, Object> datas = new LinkedHashMap<>();
        String total = Store.orderTotal(o);
        if (o.pay_type.equals("1")) {
            try {
                // The content carries only out_trade_no, total_amount and subject, with no app_id,
                // method or RSA sign. A real Alipay app-pay order string holds those fields and is
                // signed by the merchant's server, so this string cannot start an actual Alipay
                // payment.
                datas.put("content", "out_trade_no=" + o.score_num + "&total_amount=" + total
                        + "&subject=" + URLEncoder.encode("机具物料订单", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return datas;
        }
        Store.Shop shop = req.store().shop();
        datas.put("appid", shop.wechat_appid);
        datas.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        datas.put("package", "Sign=WXPay");
        datas.put("partnerid", shop.wechat_mch_id);
        // The prepayid is built here from the order number plus eight random hex digits. A real
        // prepay id is issued by WeChat Pay's unified-order call, so the WeChat SDK cannot
        // complete a payment with this one.
        datas.put("prepayid", "wx" + o.score_num + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        datas.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : datas.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        datas.put("sign", Store.md5(signed + "key=" + MCH_KEY).toUpperCase());
        return datas;
    }
}
