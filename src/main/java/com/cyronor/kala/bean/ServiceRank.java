/*
 * Holds one server answer listing entries with a user name and life_count, both as text. A caller
 * sorting by life_count must parse it first, since comparing the text orders "10" before "9".
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class ServiceRank {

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

        private String user_name;
        private String life_count;

        public String getUser_name() {
            return user_name;
        }

        public String getLife_count() {
            return life_count;
        }
    }
}
