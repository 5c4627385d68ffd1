// Stand-in for the app's PHP backend: the "custom" controller (the user's conversation with the
// service: listing it page by page and sending a message).
package kala.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ChatApi {
    /** Messages per page. */
    static final int PAGE = 10;

    static void register(KalaServer server) {
        server.route("custom/cus_talk", ChatApi::cusTalk);
        server.route("custom/cus_send", ChatApi::cusSend);
    }

    /**
     * key, page (from 1; page 1 holds the newest messages, each further page older ones) -> list
     * of that page, oldest first: cus_content, cus_type (1 sent by the user, 0 a reply).
     */
    private static Object cusTalk(Request req) throws ApiException {
        Store.User user = req.user();
        int page = req.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(req.param("page"))) : 1;
        List<Store.ChatMessage> all = req.store().chatOf(user.id);
        int to = Math.max(0, all.size() - (page - 1) * PAGE);
        int from = Math.max(0, to - PAGE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ChatMessage m : all.subList(from, to)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cus_content", m.cus_content);
            row.put("cus_type", m.cus_type);
            list.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("list", list);
        return datas;
    }

    /** key, content -> the message is kept as sent by the user. */
    private static Object cusSend(Request req) throws ApiException {
        Store.User user = req.user();
        String content = req.require("content", "请输入消息内容");
        req.store().addChat(user, content);
        return null;
    }
}
