package com.cyronor.kala.bean;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class IDentify {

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

        private String real_type;

        public String getReal_type() {
            return real_type;
        }
    }
}
