/*
 * Holds one server answer for a summary of providers: totals in DatasBean and the list of
 * providers in ListBean, each with id, name, avatar, shop count and score_all. The totals mix
 * types: count, panter_all and shop_all are ints that read 0 when unset, while score_all is text
 * that reads null.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class MyServiceIndex {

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
         * The int totals cannot tell a missing value from a real zero, since both read as 0.
         */
        private int count;
        private String score_all;
        private int panter_all;
        private int shop_all;
        /**
         * list may be null rather than empty, so guard it before building any entries from it.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public String getScore_all() {
            return score_all;
        }

        public int getPanter_all() {
            return panter_all;
        }

        public int getShop_all() {
            return shop_all;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String user_id;
            private String user_name;
            private String avatar;
            private String shop_count;
            private String score_all;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getShop_count() {
                return shop_count;
            }

            public String getScore_all() {
                return score_all;
            }
        }
    }
}
