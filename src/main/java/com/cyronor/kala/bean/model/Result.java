package com.cyronor.kala.bean.model;

/**
 * Plain server answer: code (200 on success) and the error text.
 */
public class Result {

    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
