/*
 * Holds the income summary: one overall money value plus a list of per-month entries. Every amount
 * is kept as text.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class IncomeDetail {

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
         * The overall amount. The per-month amounts sit separately in business_list.
         */
        private String money;
        private List<BusinessListBean> business_list;

        public String getMoney() {
            return money;
        }

        public List<BusinessListBean> getBusiness_list() {
            return business_list;
        }

        public static class BusinessListBean {

            /**
             * The amount for the month named in months, kept as the server's text.
             */
            private String money;
            private String months;

            public String getMoney() {
                return money;
            }

            public String getMonths() {
                return months;
            }
        }
    }
}
