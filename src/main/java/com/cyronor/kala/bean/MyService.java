/*
 * Holds one server answer listing providers, each with an id, a name, an avatar, a shop count and
 * score_all, all as text. Besides those server fields each entry carries two writable text fields,
 * so a caller can attach its own values to each entry after reading the list.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class MyService {

    private int code;
    private String error;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One provider. shop_count_info and hint_info are display texts the screen sets, not
     * server data.
     */
    public static class DatasBean {

        private String user_id;
        private String user_name;
        private String avatar;
        /**
         * shop_count and score_all are text, so a caller that formats or compares them must parse
         * first; parsing a null or non-numeric value throws.
         */
        private String shop_count;
        private String score_all;
        private String shop_count_info;
        private String hint_info;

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

        public String getShop_count_info() {
            return shop_count_info;
        }

        /**
         * A freshly read answer has these two fields null, so a caller must set them again on each
         * new list it receives.
         */
        public void setShop_count_info(String shop_count_info) {
            this.shop_count_info = shop_count_info;
        }

        public String getHint_info() {
            return hint_info;
        }

        public void setHint_info(String hint_info) {
            this.hint_info = hint_info;
        }
    }
}
