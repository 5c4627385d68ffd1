/*
 * Holds one server answer describing a single user: name, mobile, avatar, shop counts and
 * transaction amounts, each as text, plus two series of per-period figures. DayBean and MonthBean
 * carry the same three fields, time, shop_count and money, but are separate types, so code that
 * handles both series has to read each one on its own or copy them into a common form.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class MyServiceInfo {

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

        private String user_name;
        private String user_mobile;
        private String user_avatar;
        /**
         * shop_count_tr and shop_count, and likewise transaction_amount_tr and
         * transaction_amount_all, come as pairs of text values; parse each before arithmetic,
         * since a null or non-numeric value throws.
         */
        private String shop_count_tr;
        private String shop_count;
        private String transaction_amount_tr;
        private String transaction_amount_all;
        /**
         * day and month may be null, and an absent or empty series yields no entries at all.
         */
        private List<DayBean> day;
        private List<MonthBean> month;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getShop_count_tr() {
            return shop_count_tr;
        }

        public String getShop_count() {
            return shop_count;
        }

        public String getTransaction_amount_tr() {
            return transaction_amount_tr;
        }

        public String getTransaction_amount_all() {
            return transaction_amount_all;
        }

        public List<DayBean> getDay() {
            return day;
        }

        public List<MonthBean> getMonth() {
            return month;
        }

        public static class DayBean {

            private String time;
            private String shop_count;
            private String money;

            public String getTime() {
                return time;
            }

            public String getShop_count() {
                return shop_count;
            }

            public String getMoney() {
                return money;
            }
        }

        public static class MonthBean {

            private String time;
            private String shop_count;
            private String money;

            public String getTime() {
                return time;
            }

            public String getShop_count() {
                return shop_count;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
