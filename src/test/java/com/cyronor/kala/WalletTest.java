/*
 * Tests the wallet screens against the in-process server store: the balance and this month's
 * income by kind, settling income to the payout card with an SMS code, and the bill, history and
 * income or settlement lists. earner() seeds a verified user whose merchants' trades yield known
 * amounts. Each test then opens screens, either by clicking through, with next() taking the intent
 * the previous screen started, or directly with open(). The checks compare shown text with values
 * read back from the store, and close() calls closeAll() after every test.
 */
package com.cyronor.kala;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyronor.kala.ui.activity.mine.MineIncomeBalanceActivity;
import com.cyronor.kala.ui.activity.mine.MineIncomeDetailActivity;
import com.cyronor.kala.ui.activity.mine.MineIncomeInfoActivity;
import com.cyronor.kala.ui.activity.mine.MineIncomeRecordActivity;
import com.cyronor.kala.ui.activity.mine.MineWalletRecordActivity;
import com.cyronor.kala.ui.fragment.income.MineIncomeGetFragment;
import com.cyronor.kala.ui.fragment.income.MineIncomeOutFragment;
import com.cyronor.kala.ui.fragment.main.MineFragment;
import com.cyronor.kala.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kala.server.ApiException;
import kala.server.Store;

import static com.cyronor.kala.AccountTest.click;
import static com.cyronor.kala.AccountTest.text;
import static com.cyronor.kala.AccountTest.type;
import static com.cyronor.kala.MerchantTest.answered;
import static com.cyronor.kala.MerchantTest.closeAll;
import static com.cyronor.kala.MerchantTest.open;
import static com.cyronor.kala.MerchantTest.pull;
import static com.cyronor.kala.MerchantTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J31 the wallet: balance, settling income, income and bill records. The helpers earner() and
 * next() are shared with WithdrawTest.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The server's store, used to seed data and to read balances, SMS codes and records back after
     * a screen acts.
     */
    private final Store store = Backend.server().store();

    @After
    public void close() {
        closeAll();
    }

    // ---- helpers ----

    /**
     * A new verified user with a payout card (中国建设银行 6217001234567890), signed in. His merchant
     * 周记面馆 had transactions of 200.00 forty days ago and 1000.00 today; his merchant 周记茶铺 none.
     * At the server's rates that is income of 1.00 and 5.00 (分润) and 50.00 (激活奖励, forty days ago).
     */
    static Store.User earner() throws ApiException {
        Store store = Backend.server().store();
        Store.User u = new Store.User();
        u.mobile = AccountTest.newPhone(store);
        u.password = Store.md5("123456");
        u.name = "周强";
        u.real_type = "1";
        u.id_card_num = "110101199003071233";
        store.addUser(u);
        store.changeBank(u, "6217001234567890", "2");
        Store.Merchant m = store.saveMerchant(u, "", "周记面馆", "15100000001", "W" + u.mobile);
        // Only the first merchant trades; the 200.00 trade forty days back falls in an earlier
        // month, which the history and total-income checks rely on.
        m.trades.add(trade(40, "200.00"));
        m.trades.add(trade(0, "1000.00"));
        // The second merchant has no trades, so it earns no activation reward until a test adds
        // one.
        store.saveMerchant(u, "", "周记茶铺", "15100000002", "V" + u.mobile);
        // Signing in last makes the new user the one every following screen asks about.
        Backend.signIn(u.mobile);
        return u;
    }

    private static Store.Trade trade(int daysAgo, String money) {
        Store.Trade t = new Store.Trade();
        // ISO date of the day daysAgo before today; for example, 0 gives today and 40 gives a date
        // in an earlier month.
        t.date = LocalDate.now().minusDays(daysAgo).toString();
        t.money = money;
        return t;
    }

    /** Opens the screen the given one started last, checked to be of that class, with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Fails if nothing was started, because the null intent throws, or if a screen of another
        // class was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** The text of this view in each item row of a list whose adapter has a header row. */
    @SuppressWarnings("unchecked")
    private static List<String> listed(RecyclerView rv, int textId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Builds and binds a holder for each position through the adapter itself, so rows that
            // are not laid out are read too; rows without the view, such as the header, are
            // skipped.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView view = row.itemView.findViewById(textId);
            if (view != null) rows.add(view.getText().toString());
        }
        return rows;
    }

    /** Scrolls the list to its end and pulls up there, as a user loads the next page. */
    private static void loadMore(View refreshLayout, RecyclerView rv) {
        // The negative distance pulls up; the list is first scrolled to its last item and idled so
        // the pull happens at its laid-out end.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        MerchantTest.idle();
        pull(refreshLayout, -300);
        answered();
    }

    /** Pulls the list down at its top while offline, then scrolls it as the user reads on. */
    private static void refreshOffline(View refreshLayout, RecyclerView rv) {
        rv.scrollToPosition(0);
        MerchantTest.idle();
        // Only the pull itself runs offline; the connection comes back before the looper is idled,
        // and the scroll then reads on through whatever the list still holds.
        Backend.online(false);
        pull(refreshLayout, 300);
        Backend.online(true);
        MerchantTest.idle();
        rv.scrollBy(0, 200);
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of the class, and fails the test when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The Mine tab of a new main screen. */
    private static MineFragment mine(MainActivity main) {
        // Switching to the Mine tab attaches its fragment, which fragment() then finds.
        click(main, R.id.tv_mine);
        return fragment(main, MineFragment.class);
    }

    // ---- J31 wallet ----

    @Test
    public void walletShowsTheIncomeSettlesPartOfItAndListsTheRecords() throws ApiException {
        Store.User u = earner();
        MainActivity main = open(MainActivity.class, null);
        mine(main).getView().findViewById(R.id.tv_mine_balance).performClick();
        // Tapping the balance opens the wallet detail; answered() lets its requests complete
        // before any field is read.
        MineIncomeDetailActivity wallet = next(main, MineIncomeDetailActivity.class);
        answered();
        // 56.00 is all income so far: 1.00 + 5.00 of share and the 50.00 activation reward. This
        // month holds only the 5.00 share from today's 1000.00 trade, so the reward row reads
        // 0.00.
        assertEquals("56.00", text(wallet, R.id.tv_price));
        assertEquals("本月收益  +5.00", text(wallet, R.id.tv_pre_income));
        RecyclerView kinds = wallet.findViewById(R.id.rv);
        assertEquals(Arrays.asList("分润收益", "激活奖励"), rows(kinds, R.id.item_tv_type));
        assertEquals(Arrays.asList("5.00", "0.00"), rows(kinds, R.id.item_tv_num));

        click(wallet, R.id.btn_income);
        MineIncomeBalanceActivity settle = next(wallet, MineIncomeBalanceActivity.class);
        assertEquals("56.00", text(settle, R.id.tv_income));
        assertEquals("中国建设银行", text(settle, R.id.tv_bank_name));
        assertEquals("卡号:6217**********7890", text(settle, R.id.tv_bank_num));
        click(settle, R.id.tv_get_code);
        // The code button counts down from 60 and is disabled as soon as it is clicked, before the
        // request is answered.
        assertEquals("60s后重新获取", text(settle, R.id.tv_get_code));
        assertFalse(settle.findViewById(R.id.tv_get_code).isEnabled());
        answered();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        click(settle, R.id.tv_income_min);
        // The minimum link fills in the whole 56.00; the test then types its own amount over it.
        assertEquals("56.00", text(settle, R.id.ed_income_total));
        type(settle, R.id.ed_income_total, "20.50");
        // The code the store issued for this phone under the "change" purpose, so the server
        // accepts it.
        type(settle, R.id.ed_code, store.smsCode(u.mobile, "change"));
        click(settle, R.id.btn_submit);
        answered();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settle.isFinishing());
        // Settling 20.50 of 56.00 leaves 35.50. The whole 6.00 share is taken and the other 14.50
        // comes from the reward, as the bill's two lines show.
        assertEquals(new BigDecimal("35.50"), store.available(u.id));
        assertEquals(BigDecimal.ZERO.setScale(2), store.balance(u.id, Store.SHARE));

        click(wallet, R.id.ll_zhangdan);
        MineWalletRecordActivity bill = next(wallet, MineWalletRecordActivity.class);
        answered();
        // Newest first: the two settlement lines, then today's 5.00 share, the 1.00 share and the
        // 50.00 reward from forty days ago.
        assertEquals(Arrays.asList("-6.00", "-14.50", "+5.00", "+1.00", "+50.00"),
                rows(bill.findViewById(R.id.rv), R.id.item_wallet_record_price));
        assertEquals(Arrays.asList("收益结算", "收益结算", "周记面馆 交易分润", "周记面馆 交易分润", "周记面馆 激活奖励"),
                rows(bill.findViewById(R.id.rv), R.id.item_wallet_record_type));

        click(wallet, R.id.ll_lishi);
        MineIncomeRecordActivity history = next(wallet, MineIncomeRecordActivity.class);
        answered();
        assertEquals("56.00", text(history, R.id.tv_total_income_info));
        List<String> months = rows(history.findViewById(R.id.rv), R.id.item_tv_type);
        List<String> money = rows(history.findViewById(R.id.rv), R.id.item_tv_num);
        // Months are labelled by the yyyy-MM prefix of a date, newest first. This month holds
        // 5.00, and the month forty days back holds 1.00 + 50.00 = 51.00.
        assertEquals(LocalDate.now().toString().substring(0, 7), months.get(0));
        assertEquals(LocalDate.now().minusDays(40).toString().substring(0, 7), months.get(months.size() - 1));
        assertEquals("5.00", money.get(0));
        assertEquals("51.00", money.get(money.size() - 1));

        click(history, R.id.btn_income);
        MineIncomeBalanceActivity again = next(history, MineIncomeBalanceActivity.class);
        // The right-hand link of the settle screen opens the income detail, whose two tab
        // fragments list income and settlements.
        click(again, R.id.tv_right);
        MineIncomeInfoActivity info = next(again, MineIncomeInfoActivity.class);
        answered();
        RecyclerView in = fragment(info, MineIncomeGetFragment.class).getView().findViewById(R.id.rv);
        RecyclerView out = fragment(info, MineIncomeOutFragment.class).getView().findViewById(R.id.rv);
        // Read with listed() because these adapters carry a header row: income lists 5.00, 1.00
        // and 50.00, and settlements list 6.00 and 14.50 without a sign.
        assertEquals(Arrays.asList("5.00", "1.00", "50.00"), listed(in, R.id.item_tv_num));
        assertEquals(Arrays.asList("收益结算", "收益结算"), listed(out, R.id.item_tv_type));
        assertEquals(Arrays.asList("6.00", "14.50"), listed(out, R.id.item_tv_num));
    }

    // ---- the rules and checks it rests on ----

    @Test
    public void settlingIsRefusedWithoutAmountOrCodeWithAWrongCodeAndBeyondTheBalance() throws ApiException {
        Store.User u = earner();
        // Opened directly with the extras the wallet would send: the maximum amount and the card
        // as JSON.
        MineIncomeBalanceActivity settle = open(MineIncomeBalanceActivity.class, new Intent()
                .putExtra("max_money", "56.00")
                .putExtra("bank_msg", "{\"bank_name\":\"中国建设银行\",\"bank_num\":\"6217001234567890\",\"bank_logo\":\"\"}"));
        click(settle, R.id.btn_submit);
        // Each missing field is caught on the screen before any request is made: first the amount,
        // then the code.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(settle, R.id.ed_income_total, "10");
        click(settle, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A code that was never issued is refused after the request, even though none has been
        // asked for yet.
        type(settle, R.id.ed_code, "000000");
        click(settle, R.id.btn_submit);
        answered();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        click(settle, R.id.tv_get_code);
        answered();
        // 56.01 is one cent above the 56.00 balance; even with a valid code the refusal keeps the
        // screen open and the store's available amount at 56.00.
        type(settle, R.id.ed_income_total, "56.01");
        type(settle, R.id.ed_code, store.smsCode(u.mobile, "change"));
        click(settle, R.id.btn_submit);
        answered();
        assertEquals("可结算余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(settle.isFinishing());
        assertEquals(new BigDecimal("56.00"), store.available(u.id));
    }

    @Test
    public void incomeFollowsTheMerchantsTransactions() throws ApiException {
        Store.User u = earner();
        List<Store.Merchant> merchants = store.merchantsOf(u.id);
        // Adds 300.00 to the first merchant and a first trade of 20.00 to the second. At the rate
        // that turns 1000.00 into 5.00, this month's share is 5.00 + 1.50 + 0.10 = 6.60. The
        // second merchant's first trade earns a 50.00 reward, so this month shows 56.60 and the
        // total is 56.00 + 51.60 = 107.60.
        merchants.get(0).trades.add(trade(0, "300.00"));
        merchants.get(1).trades.add(trade(0, "20.00"));
        MineIncomeDetailActivity wallet = open(MineIncomeDetailActivity.class, null);
        answered();
        assertEquals("本月收益  +56.60", text(wallet, R.id.tv_pre_income));
        assertEquals(Arrays.asList("6.60", "50.00"), rows(wallet.findViewById(R.id.rv), R.id.item_tv_num));
        assertEquals("107.60", text(wallet, R.id.tv_price));
    }

    @Test
    public void billsAndIncomeComePageByPage() {
        Backend.signIn("13800000001");
        // Count of all bill records stored for account 1, which the screen shows ten at a time.
        int records = store.walletRecords("1").size();
        MineWalletRecordActivity bill = open(MineWalletRecordActivity.class, null);
        answered();
        RecyclerView rv = bill.findViewById(R.id.rv);
        assertEquals(10, rows(rv, R.id.item_wallet_record_price).size());
        // A load-more made offline fetches nothing; the next one fetches the page it missed.
        Backend.online(false);
        loadMore(bill.findViewById(R.id.refresh_layout), rv);
        Backend.online(true);
        // Each load-more adds up to ten rows; for example, 23 records show 10, then 20, then 23.
        for (int shown = 10; shown < records; shown += 10) {
            loadMore(bill.findViewById(R.id.refresh_layout), rv);
            assertEquals(Math.min(records, shown + 10), rows(rv, R.id.item_wallet_record_price).size());
        }
        // One more load-more past the end must add nothing.
        loadMore(bill.findViewById(R.id.refresh_layout), rv);
        List<String> prices = rows(rv, R.id.item_wallet_record_price);
        assertEquals(records, prices.size());
        // Once incoming entries are removed, only two outgoing ones remain for this account.
        prices.removeIf(p -> p.startsWith("+"));
        assertEquals(Arrays.asList("-10.00", "-50.00"), prices);
        // An offline refresh clears the rows instead of keeping the old ones.
        refreshOffline(bill.findViewById(R.id.refresh_layout), rv);
        assertEquals(0, rv.getChildCount());

        MineIncomeInfoActivity info = open(MineIncomeInfoActivity.class, null);
        answered();
        MineIncomeGetFragment income = fragment(info, MineIncomeGetFragment.class);
        RecyclerView in = income.getView().findViewById(R.id.rv);
        assertEquals(10, listed(in, R.id.item_tv_num).size());
        Backend.online(false);
        loadMore(income.getView().findViewById(R.id.refresh_layout), in);
        Backend.online(true);
        loadMore(income.getView().findViewById(R.id.refresh_layout), in);
        // The offline load-more fetched nothing, so one page later there are exactly twenty income
        // rows, and the first matches the store's first income record.
        assertEquals(20, listed(in, R.id.item_tv_num).size());
        assertEquals(store.incomeOf("1").get(0).content, listed(in, R.id.item_tv_type).get(0));
        refreshOffline(income.getView().findViewById(R.id.refresh_layout), in);
        // After the offline refresh, the income list keeps just one child.
        assertEquals(1, in.getChildCount());
    }

    @Test
    public void theWalletNeedsAVerifiedUserAndAValidKey() {
        Backend.signIn("13800000002");
        MainActivity main = open(MainActivity.class, null);
        mine(main).getView().findViewById(R.id.tv_mine_balance).performClick();
        // A user who is not verified gets a dialog asking for verification, and no screen is
        // started.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("请先进行实名认证～", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        Backend.signIn("13800000001");
        // The server does not accept this key, so the wallet toasts that the login expired, starts
        // the login screen and leaves the balance at 0.00.
        SPUtils.getInstance().put("token", "expired");
        MineIncomeDetailActivity wallet = open(MineIncomeDetailActivity.class, null);
        answered();
        assertEquals("账号信息过期,需要重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0.00", text(wallet, R.id.tv_price));
    }
}
