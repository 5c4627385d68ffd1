package com.cyronor.kala.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class Chat {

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

        /**
         * One message. cus_type 1 is a message the user sent (right side), 0 a reply from the
         * service (left side); it is the item type of the chat adapter.
         */
        public static class ListBean implements MultiItemEntity {

            private String cus_content;
            private int cus_type;

            public String getCus_content() {
                return cus_content;
            }

            @Override
            public int getItemType() {
                return cus_type;
            }
        }
    }
}
