/*
 * Models the notice reply: besides the status and error text, datas holds two separate lists,
 * business notices in msg_service and system messages in msg_system, each filled from the matching
 * snake_case key.
 */
package com.cyronor.kala.bean.model;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class ResultNotice {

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

        /**
         * Either list is null, not empty, when its key is missing from the reply, so code that
         * iterates them needs a null check.
         */
        private List<MsgServiceBean> msg_service;
        private List<MsgSystemBean> msg_system;

        public List<MsgServiceBean> getMsg_service() {
            return msg_service;
        }

        public List<MsgSystemBean> getMsg_system() {
            return msg_system;
        }

        /**
         * A business notice: machines sent to the user, mac_list holding their serial numbers.
         */
        public static class MsgServiceBean {

            private String send_user;
            private String add_time;
            /**
             * A count sent as text next to mac_list; nothing here keeps the two in step, so only
             * the list size is tied to the numbers actually shown.
             */
            private String mac_count;
            private List<String> mac_list;

            public String getSend_user() {
                return send_user;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getMac_count() {
                return mac_count;
            }

            public List<String> getMac_list() {
                return mac_list;
            }
        }

        /**
         * A system message: id, title, time and body text, all kept as strings.
         */
        public static class MsgSystemBean {

            private String msg_id;
            private String title;
            private String add_time;
            private String describe;

            public String getMsg_id() {
                return msg_id;
            }

            public String getTitle() {
                return title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getDescribe() {
                return describe;
            }
        }
    }
}
