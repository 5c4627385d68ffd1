/*
 * Holds the address-list answer. The fields have only getters, so the JSON parser fills them
 * directly, and screens read code, error and the list nested under datas.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class Address {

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
         * The addresses sit one level down, under datas.address_list, not directly under datas.
         */
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        /**
         * One delivery address. is_def is 1 for the default address, 0 otherwise. prefix is the
         * full address text the server composes for display.
         */
        public static class AddressListBean {

            private String address_id;
            private String name;
            private String mobile;
            /**
             * Held as an int, so the default address is the entry where this equals 1.
             */
            private int is_def;
            /**
             * A region id of the same kind as the ids in JsonBean, the ones the server takes as
             * area_id.
             */
            private String area_id;
            /**
             * area_info and the three region names are kept as separate text fields beside
             * area_id.
             */
            private String area_info;
            private String province_name;
            private String city_name;
            private String area_name;
            private String prefix;

            public String getAddress_id() {
                return address_id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public int getIs_def() {
                return is_def;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getArea_info() {
                return area_info;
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

            public String getPrefix() {
                return prefix;
            }
        }
    }
}
