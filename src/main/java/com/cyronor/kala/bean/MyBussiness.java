/*
 * Holds one server answer whose payload is a list of entries, each with mac_cbc, a name, a money
 * figure kept as text and an avatar string. code reads 0 and datas reads null until the object is
 * filled from outside, so check datas before iterating.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class MyBussiness {

    private int code;
    private String error;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String mac_cbc;
        private String mac_name;
        private String money;
        private String avatar;

        public String getMac_cbc() {
            return mac_cbc;
        }

        public String getMac_name() {
            return mac_name;
        }

        public String getMoney() {
            return money;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
