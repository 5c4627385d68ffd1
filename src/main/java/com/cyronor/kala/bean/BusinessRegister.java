/*
 * Holds one response: an int code, an error string and a datas object that wraps a list of
 * MacListBean records, each made of string fields plus one int. It only stores and returns values.
 * Nothing here checks, copies or derives them, so callers fill it through setters or a binder and
 * read it back through getters.
 */
package com.cyronor.kala.bean;

import java.util.List;

public class BusinessRegister {

    /**
     * Stays 0 until set, so a missing code reads the same as a code of 0.
     */
    private int code;
    /**
     * Null until setDatas is called. Check getDatas() before calling getMac_list(), because
     * calling it on a null result throws NullPointerException.
     */
    private DatasBean datas;
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        /**
         * The setter keeps the caller's list itself rather than a copy, so later changes to that
         * list show through getMac_list(). The list may also be null.
         */
        private List<MacListBean> mac_list;

        public List<MacListBean> getMac_list() {
            return mac_list;
        }

        public void setMac_list(List<MacListBean> mac_list) {
            this.mac_list = mac_list;
        }

        public static class MacListBean {

            private String id;
            private String mac_cbc;
            private String user_id;
            private String mac_name;
            private String mac_mobile;
            private String stand_time;
            private String lower_time;
            /**
             * The only int in the record, so an absent value reads as 0, while the String fields
             * read as null.
             */
            private int stand_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMac_cbc() {
                return mac_cbc;
            }

            public void setMac_cbc(String mac_cbc) {
                this.mac_cbc = mac_cbc;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getMac_name() {
                return mac_name;
            }

            public void setMac_name(String mac_name) {
                this.mac_name = mac_name;
            }

            public String getMac_mobile() {
                return mac_mobile;
            }

            public void setMac_mobile(String mac_mobile) {
                this.mac_mobile = mac_mobile;
            }

            public String getStand_time() {
                return stand_time;
            }

            public void setStand_time(String stand_time) {
                this.stand_time = stand_time;
            }

            public String getLower_time() {
                return lower_time;
            }

            public void setLower_time(String lower_time) {
                this.lower_time = lower_time;
            }

            public int getStand_type() {
                return stand_type;
            }

            public void setStand_type(int stand_type) {
                this.stand_type = stand_type;
            }
        }
    }
}
