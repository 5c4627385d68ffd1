/*
 * Holds an outgoing list answer: entries under datas.list, each with a description, an amount and
 * a time, all as text. Its shape matches IncomeGet field for field.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class IncomeOut {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Amount and time stay as server strings, so formatting or sums need parsing first.
             */
            private String content;
            private String money;
            private String add_time;

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
