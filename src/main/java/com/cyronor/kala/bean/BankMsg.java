/*
 * Holds the answer that carries the user's settlement card: bank number, bank name, ID card
 * number, holder name and mobile, all as text.
 */
package com.cyronor.kala.bean;

/**
 * Server answer with the settlement card. code is boxed here because its caller unboxes it
 * with intValue().
 */
public class BankMsg {

    /**
     * Left null when the answer has no code, and unboxing it with intValue() then throws
     * NullPointerException.
     */
    private Integer code;
    private String error;
    private DatasBean datas;

    public Integer getCode() {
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
         * Kept as a String, so leading zeros and long digit runs stay exactly as the server sent
         * them.
         */
        private String bank_num;
        private String bank_name;
        private String id_card_num;
        private String user_name;
        private String user_mobile;

        public String getBank_num() {
            return bank_num;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getId_card_num() {
            return id_card_num;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }
    }
}
