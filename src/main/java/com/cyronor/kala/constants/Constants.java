/*
 * Collects shared constants: string keys and event names passed between parts of the app, and
 * small numeric codes for order types, add-to-cart or buy, and NEED_RELOGIN. The class has no
 * state or methods, and every field is public static final.
 */
package com.cyronor.kala.constants;

public class Constants {
    /**
     * Each String constant here is a literal, so it is inlined into the classes that use it at
     * compile time. Changing a value means rebuilding those classes too.
     */
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String IMG_ID = "img_id";
    public static final String IMG_URL = "img_url";
    /**
     * ORDER_ALL to ORDER_REFUND take the distinct values 0 to 5 in declaration order, so a new
     * order type needs an unused number.
     */
    public static final int ORDER_ALL = 0;//用于区分订单类型；
    public static final int ORDER_WAIT_PAY = 1;
    public static final int ORDER_WAIT_SEND = 2;
    public static final int ORDER_HAVE_SEND = 3;
    public static final int ORDER_WAIT_RECOMMEND = 4;
    public static final int ORDER_REFUND = 5;

    /**
     * Most key values are the field name in lower case. Keys stored together must stay distinct,
     * or one value overwrites another under the same key.
     */
    public static final String UPDATE_BANK_NUM = "update_bank_num";

    
    //广播常量；--------------------------------------
    public static final String REG = "reg";//注册广播
    public static final String FROM = "from";
    public static final String LOVE = "love";//收藏广播

    public static final String LOGOUT_SUCCESS = "logout_success";//退出登录后广播
    public static final String ORDER_STATUS = "order_status";
    public static final String PAY_SUCCESS = "pay_success";
    public static final String FROM_ORDER = "from_order";//用于区分订单页面 启动呢 登录类型；
    public static final String USER_AVATAR = "user_avatar";//保存用户头像
    public static final String USER_AVATAR_UPDATE = "user_avatar_update";//修改用户头像
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_NAME = "user_name";
    public static final String ID_CARD_NUM = "id_card_num";
    public static final String BANK_NUM = "bank_num";

    public static final String USER_BIND_INVTE = "user_bind_invte";
    public static final String LOGIN_ED = "login_ed";
    public static final String USER_INVITE_CODE = "user_invite_code";

    public static final String ORDER_ID = "order_id";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WEIXIN_PACKAGE_VALUE = "Sign=WXPay";
    public static final String WECHAT_PAY_APP_ID = "YOUR_WECHAT_PAY_APP_ID";
    
    public static final String KEY = "key";

    /**
     * Success, failure and cancel use three distinct strings, so each outcome can be told apart by
     * plain string equality.
     */
    public static final String WECHAT_PAY_SUCCESS = "wechat_pay_success";
    public static final String WECHAT_PAY_FAILED = "wechat_pay_failed";
    public static final String WECHAT_PAY_CANCEL = "wechat_pay_cancel";

    public static final String ADDRESS_INSERT_SUCCESS = "address_insert_success";
    public static final String ADDRESS_INFO_JSON = "address_info_json";
    public static final String IS_SELECT_ADDRESS = "is_select_address";
    public static final String ADDRESS_TYPE = "address_type";//邮寄方式
    public static final String NEED_REFRESH = "need_refresh";
    public static final String SUBMIT_ORDER  = "submit_order";


    public static final String ARTICAL_ID  = "artical_id";
    public static final String ARTICAL_URL = "artical_url";
    public static final String BANNER_URL = "banner_url";
    public static final String SCAN_URL = "scan_url";

    public static final String SYSTEM_NOTICE  = "system_notice";
    public static final String SCORE_APPLY  = "score_apply";
    public static final String SYSTEM_ID  = "system_id";
    public static final String COMMON_URL  = "common_url";
    public static final String INVTE_NAME  = "invte_name";
    public static final String INVTE_MOBILE  = "invte_mobile";

    public static final String IDENTY_TIME  = "identy_time";
    public static final String IDENTIFY_SUCCESS  = "identify_success";
    public static final String NOTICE_INFO  = "notice_info";
    public static final String NOTICE_TYPE  = "notice_type";
    public static final String NOTICE_TIME  = "notice_time";
    public static final String NOTICE_ID  = "notice_id";
    public static final String MSG_JSON  = "msg_json";
    public static final String ADD  = "add";
    public static final String REAL_TYPE  = "real_type";


    public static final String PERSONAL_ACH  = "personal_ach";
    public static final String PERSONAL_ACH2  = "personal_ach2";
    public static final String SERVICE_ACH  = "service_ach";
    public static final String SERVICE_ACH2  = "service_ach2";
    public static final String PERFORMANCE_NOTICE  = "performance_notice";
    public static final String BUSINESS_SUBMIT  = "business_submit";
    public static final String MAC_CBC  = "mac_cbc";
    public static final String TEMP_CBC  = "temp_cbc";
    public static final String BANK_MSG  = "bank_msg";


    /**
     * These three values are upper case, unlike the lower-case keys elsewhere. Matching is
     * case-sensitive, so "EDIT" does not equal "edit".
     */
    public static final String EDIT  = "EDIT";
    public static final String INVTE  = "INVTE";
    public static final String CHANGE  = "change";
    public static final String BANK_CHANGE  = "bank_change";
    public static final String MOBILE  = "MOBILE";



    /**
     * An Integer rather than an int, so it is not a compile-time constant and is read at run time.
     * Compared with an int, it unboxes and compares by value.
     */
    public static  final Integer NEED_RELOGIN = 100;

    public static final String PWD = "pwd";
    public static final String MIN_MONEY  = "min_money";
    public static final String WITH_DRAW_MONEY  = "with_draw_money";
    public static final String FEE  = "fee";

    /**
     * This holds the key. WITH_DRAW_FENRUN and WITH_DRAW_JIHUO below hold the values "1" and "2"
     * as strings, so they must be compared with equals, not as numbers.
     */
    public static final String WITH_DRAW_TYPE = "with_draw_type";
    /**
     * 分润提现
     */
    public static final String WITH_DRAW_FENRUN = "1";
    /**
     * 机活提现
     */
    public static final String WITH_DRAW_JIHUO = "2";
    public static final String WEB_URL  = "web_url";
    public static final String WEB_TITLE  = "web_title";

    /**
     * 判断商品详情的类型；
     * 购物车；
     * 直接购买
     */
    public static final String FROM_CART = "from_cart";

    public static final String FROM_PIC = "from_pic";


    /**
     * TYPE_ADD_CART is 0 and TYPE_BUY is 1, the same numbers as ORDER_ALL and ORDER_WAIT_PAY, so
     * values from the two groups must not be mixed. Both are boxed Integers, like NEED_RELOGIN.
     */
    public static final Integer TYPE_ADD_CART = 0;
    public static final Integer TYPE_BUY = 1;

    public static final String GOOD_ID = "good_id";
    public static final String MAX_MONEY = "max_money";
    
    
    //判断是否收藏了本店铺；
    public static final String IS_LOVE = "is_love";
    /**
     * LOGIN and LOGIN_STATUS are different keys, and LOGIN_ED is a third, so each value must be
     * read under the same name it was written with.
     */
    public static final String LOGIN = "login";
    public static final String SHARE = "share";
    public static final String LOGIN_STATUS = "login_status";

    public static final String ADDRESS_EDIT = "address_edit";
    public static final String ADDRESS_INSERT = "address_insert";
    public static final String ADDRESS_ID = "address_id";
    /**
     * Like most keys here, its value is its own field name in lower case, which keeps values
     * unique as long as the names are.
     */
    public static final String CANCEL_ORDER = "cancel_order";




}
