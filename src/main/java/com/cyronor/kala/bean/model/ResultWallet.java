/*
 * Models the wallet reply: one payload with the predeposit and score values and the bound bank
 * card's logo, number and name, all parsed into strings.
 */
package com.cyronor.kala.bean.model;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class ResultWallet {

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
         * Amounts arrive as text, so they must be parsed before any arithmetic, and a missing key
         * gives null rather than zero.
         */
        private String predeposit;
        private String score;
        private String bank_logo;
        private String bank_num;
        private String bank_name;

        public String getPredeposit() {
            return predeposit;
        }

        public String getScore() {
            return score;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
