/*
 * Holds one server answer whose payload is a list of banner entries, each with ad_id and ad_img as
 * text. The payload and its list are separate levels, so datas and banner_list both need null
 * checks before use.
 */
package com.cyronor.kala.bean;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class Share {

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

        private List<BannerListBean> banner_list;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public static class BannerListBean {

            private String ad_id;
            private String ad_img;

            public String getAd_id() {
                return ad_id;
            }

            public String getAd_img() {
                return ad_img;
            }
        }
    }
}
