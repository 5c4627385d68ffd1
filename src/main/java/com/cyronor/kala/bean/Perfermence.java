/*
 * Holds one response: an int code, an error string and a datas object with two nested records,
 * person and fac. All of their values, counts and scores included, are kept as strings. Nothing is
 * computed here, and each getter returns what was last set.
 */
package com.cyronor.kala.bean;

public class Perfermence {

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

    /**
     * Fields and accessors are interleaved. person and fac are both null until set, so check them
     * before reading their fields.
     */
    public static class DatasBean {

        private PersonBean person;
        public PersonBean getPerson() {
            return person;
        }

        public void setPerson(PersonBean person) {
            this.person = person;
        }
        /**
         * The same name is used at two levels: DatasBean.getFac() returns a FacBean, while
         * FacBean.getFac() returns a String.
         */
        private FacBean fac;
        public FacBean getFac() {
            return fac;
        }

        public void setFac(FacBean fac) {
            this.fac = fac;
        }

        public static class FacBean {

            private String fac;
            private String fac_ten;
            /**
             * FacBean and PersonBean each have their own score_all, so setting one record's value
             * does not affect the other.
             */
            private String score_all;

            public String getFac() {
                return fac;
            }

            public void setFac(String fac) {
                this.fac = fac;
            }

            public String getFac_ten() {
                return fac_ten;
            }

            public void setFac_ten(String fac_ten) {
                this.fac_ten = fac_ten;
            }

            public String getScore_all() {
                return score_all;
            }

            public void setScore_all(String score_all) {
                this.score_all = score_all;
            }
        }

        public static class PersonBean {

            /**
             * Counts are strings, so arithmetic needs parsing first, and Integer.parseInt throws
             * on null or non-numeric text.
             */
            private String count;
            private String count_today;
            private String score_all;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getCount_today() {
                return count_today;
            }

            public void setCount_today(String count_today) {
                this.count_today = count_today;
            }

            public String getScore_all() {
                return score_all;
            }

            public void setScore_all(String score_all) {
                this.score_all = score_all;
            }
        }
    }
}
