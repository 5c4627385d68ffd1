// Stand-in for the app's PHP backend: the "good" controller (the shop's machines and materials).
package kala.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GoodApi {

    static void register(KalaServer server) {
        server.route("good/good_list", GoodApi::goodList);
        server.route("good/good_info", GoodApi::goodInfo);
    }

    /** cate_id ("" all, "1" machines, "2" materials), search, sort ("1" price up, "2" down). */
    private static Object goodList(Request req) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Store.Good g : req.store().goods(req.param("cate_id"), req.param("search"), req.param("sort"))) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("good_id", g.good_id);
            item.put("good_name", g.good_name);
            item.put("good_price", g.good_price);
            item.put("good_image_bg", req.url(g.good_image_bg));
            list.add(item);
        }
        return list;
    }

    /** good_id -> good_info: pictures, name, price, description and set_num. */
    private static Object goodInfo(Request req) throws ApiException {
        Store.Good g = req.store().good(req.param("good_id"));
        if (g == null) {
            throw new ApiException(KalaServer.FAIL, "商品不存在");
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("good_id", g.good_id);
        info.put("good_name", g.good_name);
        info.put("good_price", g.good_price);
        info.put("good_image", req.url(g.good_image));
        info.put("good_desc_image", req.url(g.good_desc_image));
        info.put("good_describe", g.good_describe);
        info.put("set_num", g.set_num);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("good_info", info);
        return datas;
    }
}
