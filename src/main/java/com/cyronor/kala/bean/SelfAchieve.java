/*
 * Holds one server answer with two series of results, one per day and one per month. Each entry
 * has a time label, partner_num, shop_count and score_all, all as text, so any sum over a series
 * has to parse each value; a null or non-numeric value makes parsing throw.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class SelfAchieve {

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
         * Either series may be null, so check each before iterating.
         */
        private List<DayBean> day;
        private List<MonthBean> month;

        public List<DayBean> getDay() {
            return day;
        }

        public List<MonthBean> getMonth() {
            return month;
        }

        /**
         * DayBean and MonthBean have the same fields yet are distinct types, so a method that
         * takes one cannot take the other; code serving both series reads them separately.
         */
        public static class DayBean {

            private String time;
            private String partner_num;
            private String shop_count;
            private String score_all;

            public String getTime() {
                return time;
            }

            public String getPartner_num() {
                return partner_num;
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
            private String partner_num;
            private String shop_count;
            private String score_all;

            public String getTime() {
                return time;
            }

            public String getPartner_num() {
                return partner_num;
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
