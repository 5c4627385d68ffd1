/*
 * Models the reply to settling several cart lines: the payload carries the postage, the user's
 * default address and a list of order lines, one per cart item. Its nested types mirror those of
 * the direct purchase reply but are separate classes, so an object of one cannot be passed where
 * the other is expected.
 */
package com.cyronor.kala.bean.model;

import java.util.List;

/**
 * Server answer to settling cart lines: the lines, the default address and the postage.
 */
public class ScoreBalance {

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
         * Text, so it must be parsed before it is added to the line totals.
         */
        private String postage;
        private AddressinfoBean addressinfo;
        /**
         * Null when the key is missing and empty when the reply sends no lines; code summing lines
         * has to handle both.
         */
        private List<CartinfoBean> cartinfo;

        public String getPostage() {
            return postage;
        }

        public AddressinfoBean getAddressinfo() {
            return addressinfo;
        }

        public List<CartinfoBean> getCartinfo() {
            return cartinfo;
        }

        /**
         * The user's default address; null when the user has none.
         */
        public static class AddressinfoBean {

            /**
             * Each part of the address is a separate string; a screen showing one address line
             * must join province, city, area and area_info itself.
             */
            private String address_id;
            private String name;
            private String mobile;
            private String province_name;
            private String city_name;
            private String area_name;
            private String area_info;

            public String getAddress_id() {
                return address_id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getArea_info() {
                return area_info;
            }
        }

        /**
         * One line: cart id, name, quantity, price and image, all strings, so quantity and price
         * are parsed before any multiplication.
         */
        public static class CartinfoBean {

            private String cart_id;
            private String good_name;
            private String good_num;
            private String good_price;
            private String good_image_bg;

            public String getCart_id() {
                return cart_id;
            }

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
