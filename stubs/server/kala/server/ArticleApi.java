// Stand-in for the app's PHP backend: the articles of the learning screen (list, likes, shares)
// and the page of an article.
package kala.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ArticleApi {
    /** The page of an article, after the base URL; the article id follows. */
    static final String PAGE = "index.php/Api/UserSet/article?article_id=";

    static void register(KalaServer server) {
        server.route("UserSet/article_list", ArticleApi::articleList);
        server.route("UserSet/article_like", ArticleApi::articleLike);
        server.route("UserSet/article_share", ArticleApi::articleShare);
        server.route("UserSet/article", ArticleApi::article);
    }

    /**
     * key -> article_banner (the banners: ad_img, ad_herf) and article_list: article_id,
     * article_name, article_pic, article_herf (its page), cate_name, add_time, like ("1" when this
     * user liked it), like_num and share_num.
     */
    private static Object articleList(Request req) throws ApiException {
        Store.User user = req.user();
        Store store = req.store();
        List<Map<String, Object>> banners = HomeApi.banners(req);
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Store.Article a : store.articles()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("article_id", a.article_id);
            row.put("article_name", a.article_name);
            row.put("article_pic", req.url(a.article_pic));
            row.put("article_herf", req.url(PAGE + a.article_id));
            row.put("cate_name", a.cate_name);
            row.put("add_time", a.add_time);
            row.put("like", store.liked(a, user) ? "1" : "0");
            row.put("like_num", String.valueOf(store.likeCount(a)));
            row.put("share_num", String.valueOf(store.shareCount(a)));
            articles.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("article_banner", banners);
        datas.put("article_list", articles);
        return datas;
    }

    /** key, article_id -> the user likes the article (once). */
    private static Object articleLike(Request req) throws ApiException {
        Store.User user = req.user();
        req.store().like(user, req.require("article_id", "文章不存在"));
        return null;
    }

    /** key, article_id -> one more share of the article. */
    private static Object articleShare(Request req) throws ApiException {
        Store.User user = req.user();
        req.store().share(user, req.require("article_id", "文章不存在"));
        return null;
    }

    /** article_id -> the article as an HTML page: title, category and date, text. */
    private static Object article(Request req) throws ApiException {
        Store.Article a = req.store().article(req.param("article_id"));
        if (a == null) {
            throw new ApiException(KalaServer.FAIL, "文章不存在");
        }
        return HomeApi.page(a.article_name, "<h3>" + HomeApi.escape(a.article_name) + "</h3>\n<p>"
                + HomeApi.escape(a.cate_name + " " + a.add_time) + "</p>\n<p>" + HomeApi.escape(a.content) + "</p>\n");
    }
}
