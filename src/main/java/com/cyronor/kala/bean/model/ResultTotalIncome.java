/*
 * Models the income history reply, where datas is a list of month entries rather than one object;
 * each entry pairs a months label with an amount parsed as a double.
 */
package com.cyronor.kala.bean.model;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class ResultTotalIncome {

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

    public static class DatasBean {

        private String months;
        /**
         * A missing amount reads as 0.0.
         */
        private double money;

        public String getMonths() {
            return months;
        }

        public double getMoney() {
            return money;
        }
    }
}
