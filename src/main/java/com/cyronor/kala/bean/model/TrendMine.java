/*
 * Models the performance trend reply: four summary values and two series, one per day and one per
 * month, each point holding a time label, a shop count and a score total. DayBean and MonthBean
 * have the same fields but are separate types, so code that draws either series has to handle
 * both.
 */
package com.cyronor.kala.bean.model;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class TrendMine {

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
         * All summary values are text, so they need parsing before comparison or charting, and any
         * missing key gives null.
         */
        private String shop_tr;
        private String shop_all;
        private String money_tr;
        private String money_all;
        /**
         * Either series is null when its key is absent; points keep the order the reply sends.
         */
        private List<DayBean> day;
        private List<MonthBean> month;

        public String getShop_tr() {
            return shop_tr;
        }

        public String getShop_all() {
            return shop_all;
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
            private String shop_count;
            private String score_all;

            public String getTime() {
                return time;
            }

            public String getShop_count() {
                return shop_count;
            }

            public String getScore_all() {
                return score_all;
            }
        }

        public static class MonthBean {

            private String time;
            private String shop_count;
            private String score_all;

            public String getTime() {
                return time;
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
