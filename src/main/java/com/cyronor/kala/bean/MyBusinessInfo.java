/*
 * Holds one server answer about a single business entry: a status code and error text on the outer
 * class, and in DatasBean a name, a mobile number, two money figures and two series of time and
 * money pairs, one per day and one per month. Nothing in these classes writes the fields, so every
 * getter returns null, or 0 for code, until the object is filled from outside.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class MyBusinessInfo {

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

        private String mac_name;
        private String mac_mobile;
        /**
         * money_tr and money_all are text, so they must be parsed before any sum, and a null or
         * non-numeric value makes parsing throw.
         */
        private String money_tr;
        private String money_all;
        /**
         * day and month may be null rather than empty, so check them before iterating.
         */
        private List<DayBean> day;
        private List<MonthBean> month;

        public String getMac_name() {
            return mac_name;
        }

        public String getMac_mobile() {
            return mac_mobile;
        }

        public String getMoney_tr() {
            return money_tr;
        }

        public String getMoney_all() {
            return money_all;
        }

        public List<DayBean> getDay() {
            return day;
        }

        public List<MonthBean> getMonth() {
            return month;
        }

        public static class DayBean {

            private String time;
            private String money;

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }
        }

        public static class MonthBean {

            private String time;
            private String money;

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
