/*
 * Holds one server answer describing a single good: its name, price, two image strings, a
 * description and set_num. The good sits two levels down, under datas and good_info, so both
 * levels need a null check before any field is read.
 */
package com.cyronor.kala.bean.model;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class MachinesInfo {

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

        private GoodInfoBean good_info;

        public GoodInfoBean getGood_info() {
            return good_info;
        }

        /**
         * set_num is the step in which the good is sold (and its smallest amount).
         */
        public static class GoodInfoBean {

            private String good_name;
            /**
             * good_price is a double that reads 0.0 when unset, while set_num is text and has to
             * be parsed before it can be used as a step; a null or non-numeric value makes parsing
             * throw.
             */
            private double good_price;
            private String good_image;
            private String good_desc_image;
            private String good_describe;
            private String set_num;

            public String getGood_name() {
                return good_name;
            }

            public double getGood_price() {
                return good_price;
            }

            public String getGood_image() {
                return good_image;
            }

            public String getGood_desc_image() {
                return good_desc_image;
            }

            public String getGood_describe() {
                return good_describe;
            }

            public String getSet_num() {
                return set_num;
            }
        }
    }
}
