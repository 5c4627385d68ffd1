/*
 * Holds the server endpoint addresses as public static String fields, each made by appending a
 * fixed path under index.php/Api to one base address. The base is read once from the kala.base_url
 * system property, with a built-in default, and every field is computed from it when the class is
 * initialised. Callers read the fields directly; the class has no methods and keeps no other
 * state. Only extendEwm ends in its own slash, so a query added to it reads
 * extendewm/?user_invite_code= while inviteQr reads invite_qr?user_invite_code=.
 */
package com.cyronor.kala.constants;

/**
 * 网址大全
 */
public class Url {
    /**
     * System.getProperty runs during class initialisation, so setting kala.base_url after Url is
     * first touched changes nothing. Paths are appended with no separator, so the base must end in
     * a slash, or the host would run straight into "index.php". Because this value is not a
     * compile-time constant, the fields below are not inlined into other classes and are read from
     * Url at run time.
     */
    private static final String mBaseUrl = System.getProperty("kala.base_url", "https://app.example/");
    /**
     * 获取短信验证码
     */
    public static final String getSms = mBaseUrl + "index.php/Api/public/getsms";
    /**
     * 用户注册的时候判断手机号码是否已经被注册
     */
    public static final String checkMobile = mBaseUrl + "index.php/Api/public/checkmobile";
    /**
     * 用户注册
     */
    public static final String register = mBaseUrl + "index.php/Api/public/reg";
    /**
     * 登录
     */
    public static final String login = mBaseUrl + "index.php/Api/public/login";
    /**
     * 个人信息
     */
    public static final String userInfo = mBaseUrl + "index.php/Api/user/user_info";
    /**
     * 修改头像
     */
    public static final String avatarUpload = mBaseUrl + "index.php/Api/user/avatar_upload";
    /**
     * 找回密码提交手机验证码
     */
    public static final String checkForget = mBaseUrl + "index.php/Api/public/checkforget";
    /**
     * 修改密码
     */
    public static final String pwdChange = mBaseUrl + "index.php/Api/user/pwd_change";
    /**
     * 更换手机号
     */
    public static final String mobileChang1 = mBaseUrl + "index.php/Api/user/mobile_change";
    /**
     * 新手机验证码验证
     */
    public static final String mobileChang2 = mBaseUrl + "index.php/Api/user/mobile_change_over";
    /**
     * 修改支付密码第一步
     */
    public static final String payPwd = mBaseUrl + "index.php/Api/user/pay_pwd";
    /**
     * 修改支付密码验证码验证
     */
    public static final String payPwdOver = mBaseUrl + "index.php/Api/user/pay_pwd_over";
    /**
     * 查看实名认证信息
     */
    public static final String userRealGet = mBaseUrl + "index.php/Api/user_real/user_real_get";
    /**
     * 添加实名认证
     */
    public static final String userRealAdd = mBaseUrl + "index.php/Api/user_real/user_real_add";
    /**
     * 实名认证银行卡
     */
    public static final String userRealCard = mBaseUrl + "index.php/Api/user_real/user_real_card";
    /**
     * 更换银行卡
     */
    public static final String bankChange = mBaseUrl + "index.php/Api/user_real/bank_change";
    /**
     * 银行列表
     */
    public static final String bankList = mBaseUrl + "index.php/Api/public/bank_list";
    /**
     * 地址管理
     */
    public static final String addressList = mBaseUrl + "index.php/Api/address/address_list";
    /**
     * 添加地址
     */
    public static final String addressAdd = mBaseUrl + "index.php/Api/address/address_add";
    /**
     * 修改地址
     */
    public static final String addressEdit = mBaseUrl + "index.php/Api/address/address_edit";
    /**
     * 删除地址
     */
    public static final String addressDelete = mBaseUrl + "index.php/Api/address/address_delete";
    /**
     * 设置默认地址
     */
    public static final String addressDefSet = mBaseUrl + "index.php/Api/address/address_def_set";
    /**
     * 意见反馈
     */
    public static final String feedBack = mBaseUrl + "index.php/Api/userSet/feedback_add";

    /**
     * 协议模板
     */
    public static final String agreement = mBaseUrl + "index.php/Api/Article/agreement";
    /**
     * 首页
     */
    public static final String index = mBaseUrl + "index.php/Api/home/index";
    /**
     * 首页分享语、下载图
     */
    public static final String share = mBaseUrl + "index.php/Api/share/share";
    /**
     * 推广链接（后接 ?user_invite_code=）
     */
    public static final String extendEwm = mBaseUrl + "index.php/Api/share/extendewm/";
    /**
     * 推广链接二维码图片（后接 ?user_invite_code=）
     */
    public static final String inviteQr = mBaseUrl + "index.php/Api/share/invite_qr";
    /**
     * 个人业绩
     */
    public static final String performance = mBaseUrl + "index.php/Api/home/performance";
    /**
     * 积分商城列表
     */
    public static final String scoreList = mBaseUrl + "index.php/Api/score/score_list";
    /**
     * 积分添加
     */
    public static final String scoreAdd = mBaseUrl + "index.php/Api/score/score_add";
    /**
     * 加入、减少购物车
     */
    public static final String scoreCartAddOrReduce = mBaseUrl + "index.php/Api/score/score_cart_add";
    /**
     *  购物车
     */
    public static final String scoreCart = mBaseUrl + "index.php/Api/score/score_cart";
    /**
     *  积分信息/完善信息
     */
    public static final String scoreInfo = mBaseUrl + "index.php/Api/score/score_info";
    /**
     *  余额查询
     */
    public static final String scoreBalance = mBaseUrl + "index.php/Api/score/score_balance";
    /**
     *  认领
     */
    public static final String scoreApply = mBaseUrl + "index.php/Api/score/score_apply";
    /**
     *  切换
     */
    public static final String scoreChange = mBaseUrl + "index.php/Api/score/score_now";
    /**
     *  机具申请
     */
    public static final String macApply = mBaseUrl + "index.php/Api/mac/mac_apply";
    /**
     * 机具列表
     */
    public static final String macList = mBaseUrl + "index.php/Api/mac/mac_list";
    /**
     * 机具管理
     */
    public static final String macManage = mBaseUrl + "index.php/Api/mac/mac_manage";
    /**
     *取消积分申请
     */
    public static final String scoreCancel = mBaseUrl + "index.php/Api/score/score_cancel";

    /**
     *等级业绩
     */
    public static final String chart = mBaseUrl + "index.php/Api/Seller/chart";

    /**
     * 付款购买下单
     */
    public static final String scorePay = mBaseUrl + "index.php/Api/score/score_pay";

    /**
     * 积分商品详情
     */
    public static final String goodInfo = mBaseUrl + "index.php/Api/good/good_info";

    /**
     * 积分商品列表
     */
    public static final String goodList= mBaseUrl + "index.php/Api/good/good_list";
    /**
     * 修改手机号 发短信
     */
    public static final String change = mBaseUrl + "index.php/Api/public/change";
    /**
     * 首页分享
     */
    public static final String homeShare = mBaseUrl + "index.php/Api/public/share";
    /**
     * 活动页1
     */
    public static final String act1 = mBaseUrl + "index.php/Api/activity/act1";
    /**
     * 销售个人业绩
     */
    public static final String personalAch = mBaseUrl + "index.php/Api/Achievement/personal_ach";
    /**
     * 销售（服务商）业绩
     */
    public static final String sellerAch = mBaseUrl + "index.php/Api/Achievement/seller_ach";

    /**
     * The controller segment is Trade with a capital T here and in businessInfo and allBusiness,
     * while groups such as user, score and mac are lower case; each string keeps its casing
     * exactly as written.
     */
    public static final String myBusiness = mBaseUrl + "index.php/Api/Trade/my_business";
    /**
     * Seller is capitalised here, as in chart and sellerInfo, whereas allSeller further down
     * spells it seller.
     */
    public static final String mySeller = mBaseUrl + "index.php/Api/Seller/my_seller";
    public static final String sellerInfo = mBaseUrl + "index.php/Api/Seller/seller_info";
    /**
     * The field name businessInfo maps to the business_detail action, so a search by path has to
     * use the action name, not the field name.
     */
    public static final String businessInfo = mBaseUrl + "index.php/Api/Trade/business_detail";

    // 消息中心
    public static final String msg = mBaseUrl + "index.php/Api/msg/msg";

//    扫描发送数据
    public static final String cusSend = mBaseUrl + "index.php/Api/custom/cus_send";
//    扫描后即时通讯
    public static final String cusTalk = mBaseUrl + "index.php/Api/custom/cus_talk";

    /**
     * The three article endpoints use the UserSet controller, while feedBack above spells it
     * userSet.
     */
    public static final String articleList = mBaseUrl + "index.php/Api/UserSet/article_list";
    public static final String articleLike = mBaseUrl + "index.php/Api/UserSet/article_like";
    /**
     * articleLike and articleShare differ from articleList only in the final action segment.
     */
    public static final String articleShare = mBaseUrl + "index.php/Api/UserSet/article_share";

    //  银行卡
    public static final String bankCard = mBaseUrl + "index.php/Api/business/bank_card";
    //  账户页面
    public static final String accountPage = mBaseUrl + "index.php/Api/business/account_page";
    //  账户页面（同 accountPage）
    public static final String businessPage = mBaseUrl + "index.php/Api/business/account_page";
    // 子列表
    public static final String businessHistory = mBaseUrl + "index.php/Api/business/business_history";
    //  总金额
    public static final String businessTotal = mBaseUrl + "index.php/Api/business/business_total";
//  业绩统计
    public static final String directionSel = mBaseUrl + "index.php/Api/Achievement/direction_sel";
    /**
     * Pairs with directionSel just above: both use the Achievement controller and differ only in
     * the action, direction_per versus direction_sel.
     */
    public static final String directionPer = mBaseUrl + "index.php/Api/Achievement/direction_per";

//    新钱包页面
    public static final String newWalletIndex = mBaseUrl + "index.php/Api/business/index";
//    提现
    public static final String withDraw = mBaseUrl + "index.php/Api/business/withdraw";
//提现记录
    public static final String draw = mBaseUrl + "index.php/Api/business/draw";
//    所有商家
    public static final String allSeller = mBaseUrl + "index.php/Api/seller/all_seller";
//    所有商户
    public static final String allBusiness = mBaseUrl + "index.php/Api/Trade/all_business";

}
