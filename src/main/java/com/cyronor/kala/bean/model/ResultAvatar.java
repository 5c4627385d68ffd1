package com.cyronor.kala.bean.model;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class ResultAvatar {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * result is the URL of the stored avatar; error the text shown when the upload failed.
     */
    public static class DatasBean {

        private String result;
        private String error;

        public String getResult() {
            return result;
        }

        public String getError() {
            return error;
        }
    }
}
