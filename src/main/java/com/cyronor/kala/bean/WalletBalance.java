/*
 * Holds one server answer about a wallet: money, available_predeposit and can_write figures as
 * text, the linked bank details, and a list of money and cate pairs. Each nested level can be null
 * on its own, so bank_info and list need their own checks before their fields are read.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class WalletBalance {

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
         * Money figures are text; parse them before comparing, since comparing the text orders
         * "100" before "20".
         */
        private String money;
        private String available_predeposit;
        private String can_write;
        /**
         * bank_info may be null, so read bank_name and the rest only after a check.
         */
        private BankInfoBean bank_info;
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public String getAvailable_predeposit() {
            return available_predeposit;
        }

        public String getCan_write() {
            return can_write;
        }

        public BankInfoBean getBank_info() {
            return bank_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BankInfoBean {

            private String bank_name;
            private String bank_num;
            private String bank_logo;

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_num() {
                return bank_num;
            }

            public String getBank_logo() {
                return bank_logo;
            }
        }

        public static class ListBean {

            private String money;
            private String cate;

            public String getMoney() {
                return money;
            }

            public String getCate() {
                return cate;
            }
        }
    }
}
