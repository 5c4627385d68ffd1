/*
 * Models the login reply after parsing: a numeric status, an error text and a payload whose
 * user_info holds the signed-in user's token and profile strings. The classes have private fields
 * and getters only, so values get in by reflection from the response JSON, and each snake_case
 * field name is the key it is matched against.
 */
package com.cyronor.kala.bean.model;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class ResultLogin {

    /**
     * A reply without a code leaves 0 here, which never equals 200, so it counts as a failure.
     */
    private int code;
    private String error;
    /**
     * Null when the reply has no datas object; check it before calling getUser_info.
     */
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
         * Renaming this or any field below breaks the key match and leaves that field null after
         * parsing.
         */
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The signed-in user. real_type "0" means the real-name check is not done yet.
         */
        public static class UserInfoBean {

            private String user_id;
            private String token;
            private String user_name;
            private String user_avatar;
            private String user_mobile;
            private String user_invite_code;
            private String add_time;
            private String user_bind_invte;
            private String invte_mobile;
            private String invte_name;
            private String id_card_num;
            private String bank_num;
            /**
             * Held as text like every user field, so the "0" case is tested with string equality;
             * a missing key gives null, which matches neither "0" nor any other value.
             */
            private String real_type;

            public String getUser_id() {
                return user_id;
            }

            public String getToken() {
                return token;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public String getUser_invite_code() {
                return user_invite_code;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getUser_bind_invte() {
                return user_bind_invte;
            }

            public String getInvte_mobile() {
                return invte_mobile;
            }

            public String getInvte_name() {
                return invte_name;
            }

            public String getId_card_num() {
                return id_card_num;
            }

            public String getBank_num() {
                return bank_num;
            }

            public String getReal_type() {
                return real_type;
            }
        }
    }
}
