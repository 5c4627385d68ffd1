// Stand-in for the app's PHP backend: the "business" controller (the wallet: balances, settling and
// withdrawing, the income and bill records and the totals by month, all summed from the wallet
// records of the Store, see its wallet block).
package kala.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BusinessApi {
    /** Rows per page of account_page. */
    static final int PAGE = 10;
    /** The SMS purpose the app asks a code for before settling or withdrawing. */
    static final String SMS_TYPE = "change";

    static void register(KalaServer server) {
        server.route("business/index", BusinessApi::index);
        server.route("business/draw", BusinessApi::draw);
        server.route("business/withdraw", BusinessApi::withdraw);
        server.route("business/account_page", BusinessApi::accountPage);
        server.route("business/business_history", BusinessApi::businessHistory);
        server.route("business/bank_card", BusinessApi::bankCard);
        server.route("business/business_total", BusinessApi::businessTotal);
    }

    /**
     * key -> money (income this month), available_predeposit and can_write (what may be settled),
     * bank_info (the payout card: bank_name, bank_num, bank_logo) and list: this month's income by
     * kind (cate, money).
     */
    private static Object index(Request req) throws ApiException {
        Store store = req.store();
        Store.User user = req.user();
        List<Store.WalletRecord> income = store.incomeOf(user.id);
        String month = Figures.thisMonth()[0].substring(0, 7);
        String available = Figures.yuan(store.available(user.id));
        Store.Bank bank = store.userBank(user);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bank_name", bank == null ? "" : bank.bank_name);
        card.put("bank_num", user.bank_num);
        card.put("bank_logo", bank == null ? "" : req.url(bank.bank_logo));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(cate("分润收益", sum(income, Store.SHARE, month)));
        list.add(cate("激活奖励", sum(income, Store.ACTIVATION, month)));
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("money", Figures.yuan(sum(income, null, month)));
        datas.put("available_predeposit", available);
        datas.put("can_write", available);
        datas.put("bank_info", card);
        datas.put("list", list);
        return datas;
    }

    private static Map<String, Object> cate(String cate, BigDecimal money) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("money", Figures.yuan(money));
        row.put("cate", cate);
        return row;
    }

    /** Sum of the records of this type (null: both) dated in the month ("yyyy-MM"; null: ever). */
    static BigDecimal sum(List<Store.WalletRecord> records, String type, String month) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.WalletRecord r : records) {
            if ((type == null || type.equals(r.type)) && (month == null || Figures.within(r.add_time, month, month + "~"))) {
                sum = sum.add(new BigDecimal(r.money));
            }
        }
        return sum;
    }

    /** key, money, sms (the code sent for type change) -> the money is settled. */
    private static Object draw(Request req) throws ApiException {
        Store.User user = req.user();
        BigDecimal money = money(req);
        checkSms(req, user);
        req.store().draw(user, money);
        return null;
    }

    /** key, sms (type change), type (1 分润, 2 activation reward), money -> the money is withdrawn. */
    private static Object withdraw(Request req) throws ApiException {
        Store.User user = req.user();
        BigDecimal money = money(req);
        checkSms(req, user);
        String type = req.param("type");
        if (!Store.SHARE.equals(type) && !Store.ACTIVATION.equals(type)) {
            throw new ApiException(KalaServer.FAIL, "提现类型错误");
        }
        req.store().withdraw(user, type, money);
        return null;
    }

    /** The money param: yuan, more than 0, at most two decimals. */
    private static BigDecimal money(Request req) throws ApiException {
        String text = req.require("money", "请输入提现金额");
        if (!text.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(text).signum() <= 0) {
            throw new ApiException(KalaServer.FAIL, "请输入正确的金额");
        }
        return new BigDecimal(text);
    }

    private static void checkSms(Request req, Store.User user) throws ApiException {
        String sms = req.require("sms", "请输入验证码");
        if (!req.store().smsMatches(user.mobile, SMS_TYPE, sms)) {
            throw new ApiException(KalaServer.FAIL, "验证码错误");
        }
    }

    /**
     * key, type ("1" income, "2" money settled or withdrawn, else both), page (from 1) -> hasmore
     * and list, newest first: type ("1" money going out, "0" coming in), content, money, add_time.
     */
    private static Object accountPage(Request req) throws ApiException {
        Store.User user = req.user();
        String type = req.param("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.WalletRecord r : req.store().walletRecords(user.id)) {
            if ("1".equals(type) && !r.in || "2".equals(type) && r.in) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", r.in ? "0" : "1");
            row.put("content", r.content);
            row.put("money", r.money);
            row.put("add_time", r.add_time);
            rows.add(row);
        }
        int page = req.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(req.param("page"))) : 1;
        int from = Math.min(rows.size(), (page - 1) * PAGE);
        int to = Math.min(rows.size(), from + PAGE);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("hasmore", to < rows.size());
        datas.put("list", new ArrayList<>(rows.subList(from, to)));
        return datas;
    }

    /**
     * key -> money (all income ever) and business_list: the income of each month (months
     * "yyyy-MM", money) from the month of the first income to this one, newest first.
     */
    private static Object businessHistory(Request req) throws ApiException {
        List<Store.WalletRecord> income = req.store().incomeOf(req.user().id);
        String first = null;
        for (Store.WalletRecord r : income) {
            if (first == null || r.add_time.compareTo(first) < 0) first = r.add_time;
        }
        List<Map<String, Object>> months = new ArrayList<>();
        for (int i = 0; first != null; i++) {
            String month = Figures.today().minusMonths(i).toString().substring(0, 7);
            if (month.compareTo(first.substring(0, 7)) < 0) break;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("money", Figures.yuan(sum(income, null, month)));
            row.put("months", month);
            months.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("money", Figures.yuan(sum(income, null, null)));
        datas.put("business_list", months);
        return datas;
    }

    /**
     * key -> predeposit (the 分润 balance), score (the activation reward balance) and the payout
     * card: bank_logo, bank_num, bank_name.
     */
    private static Object bankCard(Request req) throws ApiException {
        Store store = req.store();
        Store.User user = req.user();
        Store.Bank bank = store.userBank(user);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("predeposit", Figures.yuan(store.balance(user.id, Store.SHARE)));
        datas.put("score", Figures.yuan(store.balance(user.id, Store.ACTIVATION)));
        datas.put("bank_logo", bank == null ? "" : req.url(bank.bank_logo));
        datas.put("bank_num", user.bank_num);
        datas.put("bank_name", bank == null ? "" : bank.bank_name);
        return datas;
    }

    /** key -> the income of each of the last months, newest first: months (the month's number), money (yuan, a number). */
    private static Object businessTotal(Request req) throws ApiException {
        List<Store.WalletRecord> income = req.store().incomeOf(req.user().id);
        List<String> periods = Figures.months();
        Collections.reverse(periods);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String month : periods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("months", String.valueOf(Integer.parseInt(month.substring(5))));
            row.put("money", sum(income, null, month).doubleValue());
            rows.add(row);
        }
        return rows;
    }
}
