/*
 * Holds the cart answer as a list of lines. Each line can change its quantity and selection
 * locally, while the other fields stay as the server sent them.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class Cart {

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
     * One cart line. good_num changes in steps of set_num; checked is the local selection.
     */
    public static class DatasBean {

        private String cart_id;
        private String good_id;
        private String good_name;
        private String good_price;
        private String good_image_bg;
        /**
         * Quantity has one of the only two setters here, so a screen can change it in place
         * without building a new line.
         */
        private int good_num;
        /**
         * A String, so it must be parsed to a number before it can serve as the quantity step, for
         * example "5" giving 5, 10, 15.
         */
        private String set_num;
        /**
         * False unless the answer sets it. The second setter, below, lets the screen toggle it.
         */
        private boolean checked;

        public String getCart_id() {
            return cart_id;
        }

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

        public int getGood_num() {
            return good_num;
        }

        public void setGood_num(int good_num) {
            this.good_num = good_num;
        }

        public String getSet_num() {
            return set_num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
