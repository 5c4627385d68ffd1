/*
 * Holds the article page answer: a banner list and an article list under datas. Each article
 * carries its link, category, time and like and share counts. Only the like state and like count
 * can be changed after parsing.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class Leaning {

    private int code;
    private String error;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * The banner entries and the article entries are separate lists under datas.
         */
        private List<ArticleBannerBean> article_banner;
        private List<ArticleListBean> article_list;

        public List<ArticleBannerBean> getArticle_banner() {
            return article_banner;
        }

        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        public static class ArticleBannerBean {

            private String ad_img;
            /**
             * The address opened for this banner. The spelling matches the answer's key.
             */
            private String ad_herf;

            public String getAd_img() {
                return ad_img;
            }

            public String getAd_herf() {
                return ad_herf;
            }
        }

        /**
         * like is "1" when the user has liked the article, "0" otherwise.
         */
        public static class ArticleListBean {

            private String article_id;
            private String article_name;
            private String article_pic;
            /**
             * The address opened for this article, spelled like the answer's key.
             */
            private String article_herf;
            private String cate_name;
            private String add_time;
            private String like;
            private String like_num;
            private String share_num;

            public String getArticle_id() {
                return article_id;
            }

            public String getArticle_name() {
                return article_name;
            }

            public String getArticle_pic() {
                return article_pic;
            }

            public String getArticle_herf() {
                return article_herf;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getLike() {
                return like;
            }

            /**
             * This and setLike_num are the only setters in the answer, so a row's like state can
             * be changed in place.
             */
            public void setLike(String like) {
                this.like = like;
            }

            public String getLike_num() {
                return like_num;
            }

            /**
             * A String, so raising or lowering the count means parsing it, for example "12" to 12,
             * then 13, and writing back "13".
             */
            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            /**
             * Read-only, unlike the like fields.
             */
            public String getShare_num() {
                return share_num;
            }
        }
    }
}
