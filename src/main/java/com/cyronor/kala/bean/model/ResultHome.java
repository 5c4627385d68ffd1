/*
 * Holds one server answer for a payload of banners, icons, system messages and a performance
 * summary. The three lists and the summary are independent fields, so any of them can be null
 * while the others are set, and each needs its own check. IconBean alone has a constructor, so
 * icon entries can also be built in code and not only read from the answer.
 */
package com.cyronor.kala.bean.model;

import java.util.List;

/**
 * Server answer: code (200 on success), error text and the datas payload.
 */
public class ResultHome {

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
         * banner, icon and msg_system may each be null rather than empty, so guard each list
         * before iterating.
         */
        private List<BannerBean> banner;
        private List<IconBean> icon;
        private List<MsgSystemBean> msg_system;
        private PerformanceBean performance;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<IconBean> getIcon() {
            return icon;
        }

        public List<MsgSystemBean> getMsg_system() {
            return msg_system;
        }

        public PerformanceBean getPerformance() {
            return performance;
        }

        public static class BannerBean {

            private String ad_img;
            private String ad_herf;

            public String getAd_img() {
                return ad_img;
            }

            public String getAd_herf() {
                return ad_herf;
            }
        }

        public static class IconBean {

            private String icon_id;
            private String icon_name;
            private String icon_pic;

            /**
             * The constructor sets icon_id, icon_name and icon_pic; only the last two have
             * getters.
             */
            public IconBean(String icon_id, String icon_name, String icon_pic) {
                this.icon_id = icon_id;
                this.icon_name = icon_name;
                this.icon_pic = icon_pic;
            }

            public String getIcon_name() {
                return icon_name;
            }

            public String getIcon_pic() {
                return icon_pic;
            }
        }

        public static class MsgSystemBean {

            /**
             * msg_id is text, so compare it with equals when matching a message.
             */
            private String msg_id;
            private String title;

            public String getMsg_id() {
                return msg_id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class PerformanceBean {

            /**
             * All four performance figures are text and must be parsed before arithmetic; a null
             * or non-numeric value throws.
             */
            private String score_all;
            private String money;
            private String shop_count;
            private String partner_num;

            public String getScore_all() {
                return score_all;
            }

            public String getMoney() {
                return money;
            }

            public String getShop_count() {
                return shop_count;
            }

            public String getPartner_num() {
                return partner_num;
            }
        }
    }
}
