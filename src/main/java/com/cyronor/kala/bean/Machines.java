/*
 * Holds the answer listing goods, each with an id, name, price and background image address, all
 * as text.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class Machines {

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

        private String good_id;
        private String good_name;
        /**
         * The price is text, so any arithmetic needs it parsed first.
         */
        private String good_price;
        /**
         * An image address as sent by the server, ready to hand to an image loader.
         */
        private String good_image_bg;

        public String getGood_id() {
            return good_id;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getGood_price() {
            return good_price;
        }

        public String getGood_image_bg() {
            return good_image_bg;
        }
    }
}
