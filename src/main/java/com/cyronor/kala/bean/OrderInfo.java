/*
 * Holds one server answer for the details of a single order: a score figure and postage as text,
 * the delivery address, and the goods in the order. The address and the goods are nested beans, so
 * each level can be null and must be checked before its fields are read.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class OrderInfo {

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

        private String score;
        private String postage;
        /**
         * address_info is a single object, not a list; when absent the getter returns null, so
         * address fields need a null check first.
         */
        private AddressInfoBean address_info;
        private List<InfoBean> info;

        public String getScore() {
            return score;
        }

        public String getPostage() {
            return postage;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class AddressInfoBean {

            private String name;
            private String mobile;
            private String area_info;
            private String prefix;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getArea_info() {
                return area_info;
            }

            public String getPrefix() {
                return prefix;
            }
        }

        /**
         * InfoBean has the same four fields as Order.DatasBean.InfoBean but is a separate type, so
         * a value of one cannot be passed where the other is expected.
         */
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
