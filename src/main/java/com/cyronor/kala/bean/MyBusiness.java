/*
 * Holds the business summary: two int counts plus the count field, two money values as text, and a
 * per-entry user_list.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class MyBusiness {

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
         * count, shop_all and shop_tr arrive as numbers, while the money fields below arrive as
         * strings.
         */
        private int count;
        /**
         * money_tr and money_all stay as text, so totals or comparisons need parsing first.
         */
        private String money_tr;
        private String money_all;
        private int shop_all;
        private int shop_tr;
        /**
         * Each entry carries mac_cbc, mac_name and money, all kept as strings.
         */
        private List<UserListBean> user_list;

        public int getCount() {
            return count;
        }

        public String getMoney_tr() {
            return money_tr;
        }

        public String getMoney_all() {
            return money_all;
        }

        public int getShop_all() {
            return shop_all;
        }

        public int getShop_tr() {
            return shop_tr;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public static class UserListBean {

            private String mac_cbc;
            private String mac_name;
            /**
             * The amount for this entry, as text.
             */
            private String money;

            public String getMac_cbc() {
                return mac_cbc;
            }

            public String getMac_name() {
                return mac_name;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
