/*
 * Holds the answer with the verified identity, a name and an ID card number, both as text.
 */
package com.cyronor.kala.bean;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class IDentifyCard {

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

    /**
     * Both values arrive as strings, so an ID card number keeps any letters or leading zeros.
     */
    public static class DatasBean {

        private String name;
        private String id_card_num;

        public String getName() {
            return name;
        }

        public String getId_card_num() {
            return id_card_num;
        }
    }
}
