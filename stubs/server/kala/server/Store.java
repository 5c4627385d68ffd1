// Stand-in for the app's PHP backend: all server state, in memory, seeded from data.json.
package kala.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    /** A user account; every value is a string, as the app reads them. */
    public static class User {
        public String id;
        public String mobile;
        /** MD5 hex of the password, as the app sends it. */
        public String password;
        public String name;
        public String avatar;
        public String invite_code;
        public String inviter_id;
        /** "0" not verified, "1" verified. */
        public String real_type;
        public String id_card_num;
        public String bank_num;
        public String add_time;
    }

    public static class Bank {
        public String bank_id;
        public String bank_name;
        public String bank_logo;
    }

    public static class Banner {
        public String ad_id;
        public String ad_img;
        public String ad_url;
    }

    /** Shape of data.json. */
    private static class Seed {
        List<User> users;
        List<Bank> banks;
        List<Banner> banners;
        List<Identity> identity_register;
        List<UserBank> user_banks;
        List<Merchant> merchants;
        List<Good> goods;
        List<Region> regions;
        List<Address> addresses;
        List<Order> orders;
        Shop shop;
        List<Icon> home_icons;
        List<Notice> notices;
        List<Delivery> deliveries;
        List<Banner> posters;
        List<Article> articles;
        List<Activity> activities;
        List<ChatMessage> chats;
        List<WalletRecord> wallet_out;
    }

    private final List<User> users = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> user id
    private final Map<String, String> smsOutbox = new HashMap<>(); // mobile|type -> latest code
    private final Map<String, Upload> uploads = new HashMap<>(); // path -> file
    private final List<Bank> banks = new ArrayList<>();
    private final List<Banner> banners = new ArrayList<>();
    private final Random random = new Random();

    /** A store seeded from data.json beside this class. */
    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("data.json not found beside " + Store.class.getName());
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Seed seed = new Gson().fromJson(reader, Seed.class);
            if (seed.users != null) users.addAll(seed.users);
            if (seed.banks != null) banks.addAll(seed.banks);
            if (seed.banners != null) banners.addAll(seed.banners);
            seedIdentification(seed);
            seedMerchants(seed);
            seedShop(seed);
            seedMainScreen(seed);
            seedWallet(seed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and tokens ----

    public synchronized User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** Adds a user; fills the id, add_time and empty fields when not set. */
    public synchronized User addUser(User u) {
        if (u.id == null) {
            int max = 0;
            for (User other : users) {
                max = Math.max(max, Integer.parseInt(other.id));
            }
            u.id = String.valueOf(max + 1);
        }
        if (u.add_time == null) u.add_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (u.real_type == null) u.real_type = "0";
        if (u.name == null) u.name = "";
        if (u.avatar == null) u.avatar = "";
        if (u.invite_code == null) u.invite_code = "";
        if (u.inviter_id == null) u.inviter_id = "";
        if (u.id_card_num == null) u.id_card_num = "";
        if (u.bank_num == null) u.bank_num = "";
        users.add(u);
        return u;
    }

    public synchronized String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    /** The user owning this token, or null. */
    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** The user_info the app stores at login (all strings); avatarUrl is the absolute avatar URL. */
    public synchronized Map<String, String> userInfo(User u, String token, String avatarUrl) {
        User inviter = u.inviter_id.isEmpty() ? null : user(u.inviter_id);
        Map<String, String> info = new LinkedHashMap<>();
        info.put("user_id", u.id);
        info.put("token", token);
        info.put("user_name", u.name);
        info.put("user_avatar", avatarUrl);
        info.put("user_mobile", u.mobile);
        info.put("user_invite_code", u.invite_code);
        info.put("add_time", u.add_time);
        info.put("user_bind_invte", inviter == null ? "0" : "1");
        info.put("invte_mobile", inviter == null ? "" : inviter.mobile);
        info.put("invte_name", inviter == null ? "" : inviter.name);
        info.put("id_card_num", u.id_card_num);
        info.put("bank_num", u.bank_num);
        info.put("real_type", u.real_type);
        return info;
    }

    // ---- SMS outbox (stands in for the SMS gateway) ----

    /** Makes a new random 6-digit code for this phone and purpose and logs it. */
    public synchronized String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsOutbox.put(mobile + "|" + type, code);
        System.out.println("[kala-server] SMS to " + mobile + " (" + type + "): " + code);
        return code;
    }

    /** The latest code sent to this phone for this purpose, or null. */
    public synchronized String smsCode(String mobile, String type) {
        return smsOutbox.get(mobile + "|" + type);
    }

    /** True when code is the latest code sent to this phone for this purpose. */
    public synchronized boolean smsMatches(String mobile, String type, String code) {
        String sent = smsCode(mobile, type);
        return sent != null && sent.equals(code);
    }

    // ---- uploaded files ----

    /** Keeps the file and returns its path on this server, e.g. "upload/3-avatar.jpg". */
    public synchronized String saveUpload(Upload file) {
        String name = file.fileName == null || file.fileName.isEmpty() ? "file" : file.fileName;
        String path = "upload/" + (uploads.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, file);
        return path;
    }

    public synchronized Upload upload(String path) {
        return uploads.get(path);
    }

    // ---- seeded lists ----

    public synchronized List<Bank> banks() {
        return new ArrayList<>(banks);
    }

    public synchronized List<Banner> banners() {
        return new ArrayList<>(banners);
    }

    // ---- helpers ----

    /** MD5 hex (lower case) of a plain text, as the app hashes passwords. */
    public static String md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- account: registration, forgotten password, login and pay passwords, phone change ----

    /** Checks passed on the way to a change: "reg|mobile" -> invite code, "forget|mobile",
     *  "pay_pwd|user id", "mobile_change|user id". */
    private final Map<String, String> accountChecks = new HashMap<>();
    private final Map<String, String> payPasswords = new HashMap<>(); // user id -> MD5 hex of the pay password

    public synchronized User userByInviteCode(String code) {
        for (User u : users) {
            if (u.invite_code.equals(code)) return u;
        }
        return null;
    }

    /** Remembers that this phone passed the code and invite check of registration (public/checkmobile). */
    public synchronized void passRegistrationCheck(String mobile, String inviteCode) {
        accountChecks.put("reg|" + mobile, inviteCode);
    }

    /** A new user for a phone that passed the registration check with this invite code; the code's owner invites. */
    public synchronized User register(String mobile, String inviteCode, String password) throws ApiException {
        if (!inviteCode.equals(accountChecks.get("reg|" + mobile))) {
            throw new ApiException(KalaServer.FAIL, "请先验证手机号");
        }
        if (userByMobile(mobile) != null) {
            throw new ApiException(KalaServer.FAIL, "该手机号已注册");
        }
        User inviter = userByInviteCode(inviteCode);
        if (inviter == null) {
            throw new ApiException(KalaServer.FAIL, "邀请码不存在");
        }
        User u = new User();
        u.mobile = mobile;
        u.password = password;
        u.inviter_id = inviter.id;
        addUser(u);
        u.invite_code = String.format("KL%04d", Integer.parseInt(u.id));
        accountChecks.remove("reg|" + mobile);
        return u;
    }

    /** Remembers that this phone passed the code check of a forgotten password (public/checkforget). */
    public synchronized void passForgetCheck(String mobile) {
        accountChecks.put("forget|" + mobile, "");
    }

    /** New password (MD5 hex) for a phone that passed the forgotten-password check. */
    public synchronized void resetPassword(String mobile, String password) throws ApiException {
        User u = userByMobile(mobile);
        if (u == null || accountChecks.remove("forget|" + mobile) == null) {
            throw new ApiException(KalaServer.FAIL, "请先验证手机号");
        }
        setPassword(u, password);
    }

    /** New password (MD5 hex) when the old one is right. */
    public synchronized void changePassword(User u, String oldPassword, String password) throws ApiException {
        if (!u.password.equalsIgnoreCase(oldPassword)) {
            throw new ApiException(KalaServer.FAIL, "原密码错误");
        }
        setPassword(u, password);
    }

    /** Remembers that the user passed the phone, code and ID number check of the pay password (user/pay_pwd). */
    public synchronized void passPayPasswordCheck(User u) {
        accountChecks.put("pay_pwd|" + u.id, "");
    }

    /** Stores the pay password of a user who passed the pay password check. */
    public synchronized void setPayPassword(User u, String payPassword) throws ApiException {
        if (accountChecks.remove("pay_pwd|" + u.id) == null) {
            throw new ApiException(KalaServer.FAIL, "请先验证身份");
        }
        payPasswords.put(u.id, md5(payPassword));
    }

    /** MD5 hex of the user's pay password, or null when none is set. */
    public synchronized String payPassword(String userId) {
        return payPasswords.get(userId);
    }

    /** Remembers that the user passed the old phone, ID number and code check (user/mobile_change). */
    public synchronized void passMobileChangeCheck(User u) {
        accountChecks.put("mobile_change|" + u.id, "");
    }

    /** Moves a user who passed the old phone check to a new phone nobody has; the user signs in again. */
    public synchronized void changeMobile(User u, String mobile) throws ApiException {
        if (!accountChecks.containsKey("mobile_change|" + u.id)) {
            throw new ApiException(KalaServer.FAIL, "请先验证原手机号");
        }
        if (userByMobile(mobile) != null) {
            throw new ApiException(KalaServer.FAIL, "该手机号已注册");
        }
        accountChecks.remove("mobile_change|" + u.id);
        u.mobile = mobile;
        tokens.values().removeIf(u.id::equals);
    }

    /** Sets the password and drops the user's tokens: every session signs in again. */
    private void setPassword(User u, String password) {
        u.password = password;
        tokens.values().removeIf(u.id::equals);
    }

    // ---- real-name identification, payout card, feedback ----

    /**
     * One entry of the identity register (stands in for the recognition service that reads the
     * name and ID number off ID-card photos): what it holds for a phone.
     */
    public static class Identity {
        public String mobile;
        public String name;
        public String id_card_num;
    }

    /** The bank of a user's payout card. */
    public static class UserBank {
        public String user_id;
        public String bank_id;
    }

    public static class Feedback {
        public String user_id;
        public String content;
        public String add_time;
    }

    private final List<Identity> identityRegister = new ArrayList<>();
    private final Map<String, String> userBanks = new HashMap<>(); // user id -> bank id
    private final Map<String, Identity> recognized = new HashMap<>(); // user id -> read off the uploaded ID photos
    private final List<Feedback> feedbacks = new ArrayList<>();

    private void seedIdentification(Seed seed) {
        if (seed.identity_register != null) identityRegister.addAll(seed.identity_register);
        if (seed.user_banks != null) {
            for (UserBank b : seed.user_banks) {
                userBanks.put(b.user_id, b.bank_id);
            }
        }
    }

    /** The register's name and ID number for this phone, or null when it holds none. */
    public synchronized Identity identity(String mobile) {
        for (Identity i : identityRegister) {
            if (i.mobile.equals(mobile)) return i;
        }
        return null;
    }

    /** Keeps what was read off the user's ID photos until the card is added. */
    public synchronized void recognize(User u, Identity identity) {
        recognized.put(u.id, identity);
    }

    /** What was read off the user's ID photos, or null when none were uploaded. */
    public synchronized Identity recognized(User u) {
        return recognized.get(u.id);
    }

    public synchronized Bank bank(String bankId) {
        for (Bank b : banks) {
            if (b.bank_id.equals(bankId)) return b;
        }
        return null;
    }

    /** The bank of the user's payout card, or null. */
    public synchronized Bank userBank(User u) {
        String bankId = userBanks.get(u.id);
        return bankId == null ? null : bank(bankId);
    }

    /** Makes the user verified with the recognized name and ID number and this payout card. */
    public synchronized void verify(User u, Identity identity, String bankNum, String bankId) {
        u.name = identity.name;
        u.id_card_num = identity.id_card_num;
        u.real_type = "1";
        changeBank(u, bankNum, bankId);
        recognized.remove(u.id);
    }

    public synchronized void changeBank(User u, String bankNum, String bankId) {
        u.bank_num = bankNum;
        userBanks.put(u.id, bankId);
    }

    public synchronized void setAvatar(User u, String path) {
        u.avatar = path;
    }

    public synchronized Feedback addFeedback(User u, String content) {
        Feedback f = new Feedback();
        f.user_id = u.id;
        f.content = content;
        f.add_time = now();
        feedbacks.add(f);
        return f;
    }

    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---- merchants and providers ----
    // A merchant (a shop with its card machine, mac_cbc being the machine number) belongs to the
    // user who registered it (user_id). Its transactions are dated records: date "yyyy-MM-dd" and
    // money in yuan as a decimal string ("268.50"); figures sum them as BigDecimal (see Figures).
    // A merchant is activated (the app's stand_type 1, stand_time the date of its first
    // transaction) once it has a transaction, not activated (stand_type 0) before. add_time
    // "yyyy-MM-dd" is the day it was registered. A user's providers are the users he invited
    // (User.inviter_id = his id). In data.json ("merchants", with their "trades") dates are given
    // as days before today (days_ago) and become dates at load, so recent days and months have
    // records whenever the server starts.

    public static class Merchant {
        public String id;
        public String user_id;
        public String mac_cbc;
        public String mac_name;
        public String mac_mobile;
        public String add_time;
        public List<Trade> trades = new ArrayList<>();
        /** Seed only: add_time as days before today. */
        Integer days_ago;

        public boolean activated() {
            return !trades.isEmpty();
        }

        /** Date of the first transaction, "" when not activated. */
        public String standTime() {
            String first = "";
            for (Trade t : trades) {
                if (first.isEmpty() || t.date.compareTo(first) < 0) first = t.date;
            }
            return first;
        }
    }

    public static class Trade {
        public String date;
        public String money;
        /** Seed only: date as days before today. */
        Integer days_ago;
    }

    private final List<Merchant> merchants = new ArrayList<>();

    private void seedMerchants(Seed seed) {
        if (seed.merchants == null) return;
        for (Merchant m : seed.merchants) {
            if (m.add_time == null) m.add_time = Figures.daysAgo(m.days_ago == null ? 0 : m.days_ago);
            for (Trade t : m.trades) {
                if (t.date == null) t.date = Figures.daysAgo(t.days_ago == null ? 0 : t.days_ago);
            }
            merchants.add(m);
        }
    }

    /** The merchants the user registered, in the order they were added. */
    public synchronized List<Merchant> merchantsOf(String userId) {
        List<Merchant> list = new ArrayList<>();
        for (Merchant m : merchants) {
            if (m.user_id.equals(userId)) list.add(m);
        }
        return list;
    }

    /** The user's merchant with this id or machine number, or null. */
    public synchronized Merchant merchantOf(String userId, String id, String macCbc) {
        for (Merchant m : merchantsOf(userId)) {
            if (m.id.equals(id) || m.mac_cbc.equals(macCbc)) return m;
        }
        return null;
    }

    /** The users this user invited. */
    public synchronized List<User> providersOf(String userId) {
        List<User> list = new ArrayList<>();
        for (User u : users) {
            if (userId.equals(u.inviter_id)) list.add(u);
        }
        return list;
    }

    /** The merchants of all these users. */
    public synchronized List<Merchant> merchantsOf(List<User> owners) {
        List<Merchant> list = new ArrayList<>();
        for (User u : owners) {
            list.addAll(merchantsOf(u.id));
        }
        return list;
    }

    /**
     * Registers a merchant for the user (id empty) or changes the user's merchant with this id.
     * A machine number is registered once.
     */
    public synchronized Merchant saveMerchant(User owner, String id, String name, String mobile, String macCbc) throws ApiException {
        Merchant m = null;
        if (!id.isEmpty()) {
            m = merchantOf(owner.id, id, null);
            if (m == null) throw new ApiException(KalaServer.FAIL, "商户不存在");
        }
        for (Merchant other : merchants) {
            if (other != m && other.mac_cbc.equals(macCbc)) throw new ApiException(KalaServer.FAIL, "该机具编号已登记");
        }
        if (m == null) {
            int max = 0;
            for (Merchant other : merchants) {
                max = Math.max(max, Integer.parseInt(other.id));
            }
            m = new Merchant();
            m.id = String.valueOf(max + 1);
            m.user_id = owner.id;
            m.add_time = Figures.daysAgo(0);
            merchants.add(m);
        }
        m.mac_name = name;
        m.mac_mobile = mobile;
        m.mac_cbc = macCbc;
        return m;
    }

    // ---- shop: goods, regions, delivery addresses, carts and orders ----

    /** A good of the shop; cate_id "1" machines, "2" materials; set_num is the order step. */
    public static class Good {
        public String good_id;
        public String cate_id;
        public String good_name;
        public String good_price;
        /** Picture in the list. */
        public String good_image_bg;
        /** Pictures of the detail screen: the good and its description. */
        public String good_image;
        public String good_desc_image;
        public String good_describe;
        public String set_num;
    }

    /** A province, city or district; ids are those of the app's assets/province.json. */
    public static class Region {
        public String area_id;
        public String area_name;
        /** "0" for a province. */
        public String parent_id;
    }

    public static class Address {
        public String address_id;
        public String user_id;
        public String name;
        public String mobile;
        /** The district's region id. */
        public String area_id;
        /** The detail (street, house). */
        public String area_info;
        /** 1 the user's default address, 0 not. */
        public int is_def;
    }

    /** A cart line; a direct line is one good bought at once ("立即购买"), not shown in the cart. */
    public static class CartLine {
        public String cart_id;
        public String user_id;
        public String good_id;
        public int good_num;
        public boolean direct;
    }

    /** A good of an order, as it was ordered. */
    public static class OrderLine {
        public String good_id;
        public String good_name;
        public String good_price;
        public String good_image_bg;
        public int good_num;
    }

    /**
     * An order. type: "1" unpaid, "2" paid (status "1" waiting for shipping, "2" shipped, "3"
     * done), "3" expired, "4" cancelled. pay_type "1" Alipay, "2" WeChat. The delivery address is
     * kept as it was when ordering.
     */
    public static class Order {
        public String score_id;
        public String score_num;
        public String user_id;
        public String type;
        public String status;
        public String pay_type;
        public String postage;
        public String name;
        public String mobile;
        /** Province, city and district names. */
        public String region;
        public String area_info;
        public List<OrderLine> lines = new ArrayList<>();
        public String add_time;
    }

    /** Shop settings: postage of an order and the WeChat Pay merchant the pay data names. */
    public static class Shop {
        public String postage;
        public String wechat_appid;
        public String wechat_mch_id;
    }

    private final List<Good> goods = new ArrayList<>();
    private final List<Region> regions = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<CartLine> cartLines = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private Shop shop = new Shop();
    private int nextAddressId;
    private int nextCartId;
    private int nextOrderId;

    private void seedShop(Seed seed) {
        if (seed.goods != null) goods.addAll(seed.goods);
        if (seed.regions != null) regions.addAll(seed.regions);
        if (seed.addresses != null) addresses.addAll(seed.addresses);
        if (seed.orders != null) orders.addAll(seed.orders);
        if (seed.shop != null) shop = seed.shop;
        for (Address a : addresses) nextAddressId = Math.max(nextAddressId, Integer.parseInt(a.address_id));
        for (Order o : orders) nextOrderId = Math.max(nextOrderId, Integer.parseInt(o.score_id));
    }

    public synchronized Shop shop() {
        return shop;
    }

    /** Goods of a category ("" all) whose name holds the search text, by price: sort "1" up, "2" down. */
    public synchronized List<Good> goods(String cateId, String search, String sort) {
        List<Good> list = new ArrayList<>();
        for (Good g : goods) {
            if ((cateId.isEmpty() || cateId.equals(g.cate_id)) && g.good_name.contains(search)) list.add(g);
        }
        if (sort.equals("1") || sort.equals("2")) {
            list.sort((a, b) -> Double.compare(Double.parseDouble(a.good_price), Double.parseDouble(b.good_price)));
            if (sort.equals("2")) Collections.reverse(list);
        }
        return list;
    }

    public synchronized Good good(String id) {
        for (Good g : goods) {
            if (g.good_id.equals(id)) return g;
        }
        return null;
    }

    public synchronized Region region(String id) {
        for (Region r : regions) {
            if (r.area_id.equals(id)) return r;
        }
        return null;
    }

    /** Province, city and district of a district's id; null when the id is no district. */
    public synchronized Region[] regionPath(String areaId) {
        Region area = region(areaId);
        Region city = area == null ? null : region(area.parent_id);
        Region province = city == null ? null : region(city.parent_id);
        if (province == null || !province.parent_id.equals("0")) return null;
        return new Region[]{province, city, area};
    }

    // addresses

    /** The user's addresses, newest first. */
    public synchronized List<Address> addresses(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.user_id.equals(userId)) list.add(0, a);
        }
        return list;
    }

    public synchronized Address address(String userId, String addressId) {
        for (Address a : addresses) {
            if (a.user_id.equals(userId) && a.address_id.equals(addressId)) return a;
        }
        return null;
    }

    public synchronized Address defaultAddress(String userId) {
        for (Address a : addresses) {
            if (a.user_id.equals(userId) && a.is_def == 1) return a;
        }
        return null;
    }

    /** Adds an address; the user's first one, or one with is_def 1, becomes the default. */
    public synchronized Address addAddress(Address a) {
        a.address_id = String.valueOf(++nextAddressId);
        if (defaultAddress(a.user_id) == null) a.is_def = 1;
        addresses.add(a);
        if (a.is_def == 1) setDefaultAddress(a);
        return a;
    }

    /** Makes this address the user's only default one. */
    public synchronized void setDefaultAddress(Address a) {
        for (Address other : addresses) {
            if (other.user_id.equals(a.user_id)) other.is_def = other == a ? 1 : 0;
        }
    }

    /** Removes an address; when it was the default, the newest remaining one becomes it. */
    public synchronized void deleteAddress(Address a) {
        addresses.remove(a);
        List<Address> rest = addresses(a.user_id);
        if (a.is_def == 1 && !rest.isEmpty()) setDefaultAddress(rest.get(0));
    }

    // carts

    /** The user's cart lines (direct lines left out), oldest first. */
    public synchronized List<CartLine> cart(String userId) {
        List<CartLine> list = new ArrayList<>();
        for (CartLine c : cartLines) {
            if (c.user_id.equals(userId) && !c.direct) list.add(c);
        }
        return list;
    }

    public synchronized CartLine cartLine(String userId, String cartId) {
        for (CartLine c : cartLines) {
            if (c.user_id.equals(userId) && c.cart_id.equals(cartId)) return c;
        }
        return null;
    }

    /** The user's cart line of this good, or null. */
    public synchronized CartLine cartLineOfGood(String userId, String goodId) {
        for (CartLine c : cart(userId)) {
            if (c.good_id.equals(goodId)) return c;
        }
        return null;
    }

    /** Adds the goods to the cart line of this good, or to a new line; a direct line is always new. */
    public synchronized CartLine addToCart(String userId, String goodId, int num, boolean direct) {
        CartLine line = direct ? null : cartLineOfGood(userId, goodId);
        if (line == null) {
            line = new CartLine();
            line.cart_id = String.valueOf(++nextCartId);
            line.user_id = userId;
            line.good_id = goodId;
            line.direct = direct;
            cartLines.add(line);
        }
        line.good_num += num;
        return line;
    }

    public synchronized void removeCartLines(List<CartLine> lines) {
        cartLines.removeAll(lines);
    }

    // orders

    /** An unpaid order of these cart lines to this address; the lines leave the cart. */
    public synchronized Order createOrder(String userId, List<CartLine> lines, Address address, String payType) {
        Order o = new Order();
        o.score_id = String.valueOf(++nextOrderId);
        Date now = new Date();
        o.score_num = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format(Locale.ROOT, "%04d", nextOrderId);
        o.user_id = userId;
        o.type = "1";
        o.status = "0";
        o.pay_type = payType;
        o.postage = shop.postage;
        o.name = address.name;
        o.mobile = address.mobile;
        Region[] path = regionPath(address.area_id);
        o.region = path == null ? "" : path[0].area_name + path[1].area_name + path[2].area_name;
        o.area_info = address.area_info;
        for (CartLine c : lines) {
            Good g = good(c.good_id);
            OrderLine l = new OrderLine();
            l.good_id = g.good_id;
            l.good_name = g.good_name;
            l.good_price = g.good_price;
            l.good_image_bg = g.good_image_bg;
            l.good_num = c.good_num;
            o.lines.add(l);
        }
        o.add_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        orders.add(o);
        removeCartLines(lines);
        return o;
    }

    /** The user's orders, newest first. */
    public synchronized List<Order> orders(String userId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.user_id.equals(userId)) list.add(0, o);
        }
        return list;
    }

    public synchronized Order order(String userId, String scoreId) {
        for (Order o : orders) {
            if (o.user_id.equals(userId) && o.score_id.equals(scoreId)) return o;
        }
        return null;
    }

    /** Price times number of every line. */
    public static double goodsTotal(Order o) {
        double total = 0;
        for (OrderLine l : o.lines) {
            total += Double.parseDouble(l.good_price) * l.good_num;
        }
        return total;
    }

    /** What the order costs: its goods and the postage, e.g. "408.00". */
    public static String orderTotal(Order o) {
        return String.format(Locale.ROOT, "%.2f", goodsTotal(o) + Double.parseDouble(o.postage));
    }

    // ---- main screen: menu, notices, machine deliveries, promotion, articles, hot activity, chat ----
    // The home menu icons, the system notices (title, time, text), the promotion materials
    // ("posters", shown on a user's promotion page) and the hot activities are seeded lists. A
    // delivery is a batch of machines sent to a user: who sent it, when ("yyyy-MM-dd", seeded as
    // days_ago), the machine numbers; a user's deliveries are his service messages. An article
    // keeps the ids of the users who liked it (once each) and one id per share. Chat messages are
    // kept per user, oldest first: cus_type 1 was sent by the user, 0 is a reply of the service.

    public static class Icon {
        public String icon_id;
        public String icon_name;
        public String icon_pic;
    }

    public static class Notice {
        public String msg_id;
        public String title;
        public String add_time;
        public String describe;
    }

    public static class Delivery {
        public String user_id;
        public String send_user;
        public String add_time;
        public List<String> mac_list = new ArrayList<>();
        /** Seed only: add_time as days before today. */
        Integer days_ago;
    }

    public static class Article {
        public String article_id;
        public String article_name;
        public String article_pic;
        public String cate_name;
        public String add_time;
        public String content;
        public List<String> likes = new ArrayList<>();
        public List<String> shares = new ArrayList<>();
    }

    public static class Activity {
        public String id;
        public String title;
        public String content;
    }

    public static class ChatMessage {
        public String user_id;
        public String cus_content;
        public int cus_type;
        public String add_time;
    }

    private final List<Icon> icons = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Delivery> deliveries = new ArrayList<>();
    private final List<Banner> posters = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();
    private final List<ChatMessage> chats = new ArrayList<>();

    private void seedMainScreen(Seed seed) {
        if (seed.home_icons != null) icons.addAll(seed.home_icons);
        if (seed.notices != null) notices.addAll(seed.notices);
        if (seed.deliveries != null) deliveries.addAll(seed.deliveries);
        for (Delivery d : deliveries) {
            if (d.add_time == null) d.add_time = Figures.daysAgo(d.days_ago == null ? 0 : d.days_ago);
        }
        if (seed.posters != null) posters.addAll(seed.posters);
        if (seed.articles != null) articles.addAll(seed.articles);
        if (seed.activities != null) activities.addAll(seed.activities);
        if (seed.chats != null) chats.addAll(seed.chats);
    }

    public synchronized List<Icon> icons() {
        return new ArrayList<>(icons);
    }

    /** The system notices, newest first. */
    public synchronized List<Notice> notices() {
        List<Notice> list = new ArrayList<>(notices);
        list.sort((a, b) -> b.add_time.compareTo(a.add_time));
        return list;
    }

    /** The machine deliveries to this user, newest first. */
    public synchronized List<Delivery> deliveriesOf(String userId) {
        List<Delivery> list = new ArrayList<>();
        for (Delivery d : deliveries) {
            if (d.user_id.equals(userId)) list.add(d);
        }
        list.sort((a, b) -> b.add_time.compareTo(a.add_time));
        return list;
    }

    public synchronized List<Banner> posters() {
        return new ArrayList<>(posters);
    }

    /** The promotion material with this id, or null. */
    public synchronized Banner poster(String adId) {
        for (Banner b : posters) {
            if (b.ad_id.equals(adId)) return b;
        }
        return null;
    }

    public synchronized List<Article> articles() {
        return new ArrayList<>(articles);
    }

    /** The article with this id, or null. */
    public synchronized Article article(String id) {
        for (Article a : articles) {
            if (a.article_id.equals(id)) return a;
        }
        return null;
    }

    public synchronized boolean liked(Article a, User u) {
        return a.likes.contains(u.id);
    }

    public synchronized int likeCount(Article a) {
        return a.likes.size();
    }

    public synchronized int shareCount(Article a) {
        return a.shares.size();
    }

    /** The user likes the article; a user likes an article once. */
    public synchronized void like(User u, String articleId) throws ApiException {
        Article a = article(articleId);
        if (a == null) throw new ApiException(KalaServer.FAIL, "文章不存在");
        if (a.likes.contains(u.id)) throw new ApiException(KalaServer.FAIL, "您已经点过赞了");
        a.likes.add(u.id);
    }

    /** Counts one share of the article by the user. */
    public synchronized void share(User u, String articleId) throws ApiException {
        Article a = article(articleId);
        if (a == null) throw new ApiException(KalaServer.FAIL, "文章不存在");
        a.shares.add(u.id);
    }

    /** The hot activity with this id, or null. */
    public synchronized Activity activity(String id) {
        for (Activity a : activities) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    /** The user's conversation with the service, oldest first. */
    public synchronized List<ChatMessage> chatOf(String userId) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage m : chats) {
            if (m.user_id.equals(userId)) list.add(m);
        }
        return list;
    }

    /** Keeps a message the user sent to the service. */
    public synchronized ChatMessage addChat(User u, String content) {
        ChatMessage m = new ChatMessage();
        m.user_id = u.id;
        m.cus_content = content;
        m.cus_type = 1;
        m.add_time = now();
        chats.add(m);
        return m;
    }

    // ---- wallet: income, settling and withdrawing ----
    // A user's income is a list of dated records derived from his merchants' transactions (see the
    // merchants block above): a share of each transaction's money (分润, type "1") dated on its
    // day, and a reward per activated merchant (激活奖励, type "2") dated on its first
    // transaction; the type is the app's with_draw_type. Settling (business/draw) and withdrawing
    // (business/withdraw) are stored records of money going out, each lowering the balance of its
    // type; a settlement is taken from the 分润 balance first and the rest from the activation
    // balance (one record per type it takes from). Every balance, list and total of the wallet is
    // summed from these records. Money in yuan as decimal strings; add_time "yyyy-MM-dd" for
    // income, "yyyy-MM-dd HH:mm:ss" for money going out. data.json's "wallet_out" seeds a few past
    // records of money gone out, dated as days before today (days_ago).

    /**
     * The income rates, kept here alone: the share of each transaction's money paid to the user
     * who registered the merchant, and the reward for each of his merchants that is activated.
     */
    public static final BigDecimal SHARE_RATE = new BigDecimal("0.005");
    public static final BigDecimal ACTIVATION_REWARD = new BigDecimal("50.00");

    /** The with_draw types: 分润 and activation reward. */
    public static final String SHARE = "1";
    public static final String ACTIVATION = "2";

    public static class WalletRecord {
        public String user_id;
        /** true for income, false for money settled or withdrawn. */
        public boolean in;
        /** SHARE or ACTIVATION. */
        public String type;
        public String content;
        public String money;
        public String add_time;
        /** Seed only: add_time as days before today. */
        Integer days_ago;
    }

    private final List<WalletRecord> walletOut = new ArrayList<>();

    private void seedWallet(Seed seed) {
        if (seed.wallet_out == null) return;
        for (WalletRecord r : seed.wallet_out) {
            if (r.add_time == null) r.add_time = Figures.daysAgo(r.days_ago == null ? 0 : r.days_ago) + " 12:00:00";
            walletOut.add(r);
        }
    }

    /** The user's income, derived from his merchants' transactions. */
    public synchronized List<WalletRecord> incomeOf(String userId) {
        List<WalletRecord> list = new ArrayList<>();
        for (Merchant m : merchantsOf(userId)) {
            for (Trade t : m.trades) {
                BigDecimal share = new BigDecimal(t.money).multiply(SHARE_RATE);
                list.add(walletRecord(userId, true, SHARE, m.mac_name + " 交易分润", share, t.date));
            }
            if (m.activated()) {
                list.add(walletRecord(userId, true, ACTIVATION, m.mac_name + " 激活奖励", ACTIVATION_REWARD, m.standTime()));
            }
        }
        return list;
    }

    /** The user's income and money gone out, newest first. */
    public synchronized List<WalletRecord> walletRecords(String userId) {
        List<WalletRecord> list = incomeOf(userId);
        for (WalletRecord r : walletOut) {
            if (r.user_id.equals(userId)) list.add(r);
        }
        list.sort(Comparator.comparing((WalletRecord r) -> r.add_time).reversed());
        return list;
    }

    /** Income minus money gone out, of one type. */
    public synchronized BigDecimal balance(String userId, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (WalletRecord r : walletRecords(userId)) {
            if (r.type.equals(type)) sum = r.in ? sum.add(new BigDecimal(r.money)) : sum.subtract(new BigDecimal(r.money));
        }
        return sum;
    }

    /** What the user may settle: the balances of both types. */
    public synchronized BigDecimal available(String userId) {
        return balance(userId, SHARE).add(balance(userId, ACTIVATION));
    }

    /** Settles money (yuan), from the 分润 balance first; refused when more than is available. */
    public synchronized void draw(User u, BigDecimal money) throws ApiException {
        if (money.compareTo(available(u.id)) > 0) {
            throw new ApiException(KalaServer.FAIL, "可结算余额不足");
        }
        BigDecimal share = money.min(balance(u.id, SHARE).max(BigDecimal.ZERO));
        if (share.signum() > 0) walletOut.add(walletRecord(u.id, false, SHARE, "收益结算", share, now()));
        if (money.compareTo(share) > 0) walletOut.add(walletRecord(u.id, false, ACTIVATION, "收益结算", money.subtract(share), now()));
    }

    /** Withdraws money (yuan) from the balance of one type; refused when more than that balance. */
    public synchronized void withdraw(User u, String type, BigDecimal money) throws ApiException {
        if (money.compareTo(balance(u.id, type)) > 0) {
            throw new ApiException(KalaServer.FAIL, "可提现余额不足");
        }
        walletOut.add(walletRecord(u.id, false, type, SHARE.equals(type) ? "分润提现" : "激活奖提现", money, now()));
    }

    private static WalletRecord walletRecord(String userId, boolean in, String type, String content, BigDecimal money, String date) {
        WalletRecord r = new WalletRecord();
        r.user_id = userId;
        r.in = in;
        r.type = type;
        r.content = content;
        r.money = Figures.yuan(money);
        r.add_time = date;
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
