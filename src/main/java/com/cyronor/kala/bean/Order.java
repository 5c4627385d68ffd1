/*
 * Holds one server answer listing orders, each with ids, a score figure, type, status, pay type
 * and the goods it contains. Each order is also a row item for a multi-type list: it implements
 * the BaseRecyclerViewAdapterHelper MultiItemEntity interface, whose getItemType picks the row
 * layout, and here that value comes from localType rather than from any server field.
 */
package com.cyronor.kala.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class Order {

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
     * One order. type: 1 waiting for payment, 2 paid (status 1 waiting for shipping, 2 shipped,
     * 3 done), 3 expired, 4 cancelled. localType is the list row kind (OrderAdapter.TYPE_HEADER,
     * TYPE_CONTENT, TYPE_FOOTER) the screen sets; it is not server data.
     */
    public static class DatasBean implements MultiItemEntity {

        private String score_id;
        private String score_num;
        private String score;
        /**
         * type and status are text, so compare them with equals, for example
         * "2".equals(getType()); comparing with == checks identity and can miss a matching value.
         */
        private String type;
        private String status;
        private String pay_type;
        private List<InfoBean> info;
        /**
         * localType is 0 until setLocalType is called, so every bean read from the server reports
         * item type 0 until a caller tags it.
         */
        private int localType;

        public String getScore_id() {
            return score_id;
        }

        /**
         * Unlike most other answer classes these fields have setters, so a caller can build or
         * copy order beans in code; info has no setter and can only come from the filled object.
         */
        public void setScore_id(String score_id) {
            this.score_id = score_id;
        }

        public String getScore_num() {
            return score_num;
        }

        public void setScore_num(String score_num) {
            this.score_num = score_num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setLocalType(int localType) {
            this.localType = localType;
        }

        @Override
        public int getItemType() {
            return localType;
        }

        public static class InfoBean {

            private String good_name;
            private String good_num;
            private String good_price;
            private String good_image_bg;

            public String getGood_name() {
                return good_name;
            }

            public String getGood_num() {
                return good_num;
            }

            public String getGood_price() {
                return good_price;
            }

            public String getGood_image_bg() {
                return good_image_bg;
            }
        }
    }
}
