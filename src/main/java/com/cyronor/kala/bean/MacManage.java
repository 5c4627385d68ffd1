/*
 * Holds one response: an int code, an error string and a datas object with three int counts and
 * two lists, one of MacListLBean and one of MacListNlBean. Each list element carries just a
 * mac_cbc string. Values are stored as given, and nothing here derives the counts from the lists.
 */
package com.cyronor.kala.bean;

import java.util.List;

public class MacManage {

    private int code;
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
         * The count fields default to 0 and are set separately from the lists, so count_all,
         * mac_count_l and mac_count_nl need not match the list sizes or add up.
         */
        private int count_all;
        private int mac_count_l;
        private int mac_count_nl;
        /**
         * Both lists are null until set, and each is kept as the same object passed to its setter.
         */
        private List<MacListLBean> mac_list_l;
        private List<MacListNlBean> mac_list_nl;

        public int getCount_all() {
            return count_all;
        }

        public void setCount_all(int count_all) {
            this.count_all = count_all;
        }

        public int getMac_count_l() {
            return mac_count_l;
        }

        public void setMac_count_l(int mac_count_l) {
            this.mac_count_l = mac_count_l;
        }

        public int getMac_count_nl() {
            return mac_count_nl;
        }

        public void setMac_count_nl(int mac_count_nl) {
            this.mac_count_nl = mac_count_nl;
        }

        public List<MacListLBean> getMac_list_l() {
            return mac_list_l;
        }

        public void setMac_list_l(List<MacListLBean> mac_list_l) {
            this.mac_list_l = mac_list_l;
        }

        public List<MacListNlBean> getMac_list_nl() {
            return mac_list_nl;
        }

        public void setMac_list_nl(List<MacListNlBean> mac_list_nl) {
            this.mac_list_nl = mac_list_nl;
        }

        /**
         * MacListLBean and MacListNlBean have the same single field but are separate types, so an
         * element of one list cannot go into the other.
         */
        public static class MacListLBean {

            private String mac_cbc;

            public String getMac_cbc() {
                return mac_cbc;
            }

            public void setMac_cbc(String mac_cbc) {
                this.mac_cbc = mac_cbc;
            }
        }

        public static class MacListNlBean {

            private String mac_cbc;

            public String getMac_cbc() {
                return mac_cbc;
            }

            public void setMac_cbc(String mac_cbc) {
                this.mac_cbc = mac_cbc;
            }
        }
    }
}
