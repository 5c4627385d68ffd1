/*
 * Tests the withdrawal screens opened by intent: the wallet with its share and activation tabs,
 * the confirmation screen that sends an SMS-checked withdrawal, the six-month total income list,
 * and the path for a user with no card. Most tests seed their user with WalletTest.earner(), so
 * balances start at 6.00 of share and 50.00 of activation reward. Tab views are found by fragment
 * class and driven with tap(), which idles the main looper after each click. Confirmation screens
 * are reached with next() from the screen that started them.
 */
package com.cyronor.kala;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyronor.kala.ui.activity.mine.MineIdentifyActivity;
import com.cyronor.kala.ui.activity.mine.MineTotalIncomeActivity;
import com.cyronor.kala.ui.activity.mine.MineWalletActivity;
import com.cyronor.kala.ui.activity.mine.MineWithDrawActivity;
import com.cyronor.kala.ui.activity.mine.WithDrawConfirmationActivity;
import com.cyronor.kala.ui.fragment.withdraw.WithDrawActiveFragment;
import com.cyronor.kala.ui.fragment.withdraw.WithDrawShareFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kala.server.ApiException;
import kala.server.Store;

import static com.cyronor.kala.AccountTest.click;
import static com.cyronor.kala.AccountTest.text;
import static com.cyronor.kala.AccountTest.type;
import static com.cyronor.kala.MerchantTest.answered;
import static com.cyronor.kala.MerchantTest.closeAll;
import static com.cyronor.kala.MerchantTest.idle;
import static com.cyronor.kala.MerchantTest.open;
import static com.cyronor.kala.MerchantTest.rows;
import static com.cyronor.kala.WalletTest.earner;
import static com.cyronor.kala.WalletTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J32 the withdrawal screens (reached by intent): balances, withdrawing, total income. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Store read back for SMS codes, balances and wallet records.
     */
    private final Store store = Backend.server().store();

    @After
    public void close() {
        closeAll();
    }

    /** The view of the wallet's tab of this class. */
    private static View tab(MineWalletActivity wallet, Class<? extends Fragment> cls) {
        // Returns the view of the first attached fragment of the class, and fails when that tab is
        // not attached.
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void tap(View tab, int id) {
        tab.findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the test reads the tab.
        idle();
    }

    private static String shown(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    // ---- J32 withdrawal screens ----

    @Test
    public void walletWithdrawsTheShareAndShowsTheTotalIncome() throws ApiException {
        Store.User u = earner();
        MineWalletActivity wallet = open(MineWalletActivity.class, null);
        answered();
        // The share is 1.00 + 5.00 from the seeded trades, and the activation balance is the 50.00
        // reward.
        assertEquals("分润余额 6.00", text(wallet, R.id.tv_fenrun_balance));
        assertEquals("激活奖金余额 50.00", text(wallet, R.id.tv_jihuo_balance));
        assertEquals("50.00", text(wallet, R.id.tv_balance));
        View share = tab(wallet, WithDrawShareFragment.class);
        assertEquals("中国建设银行", shown(share, R.id.withdraw_bankname));
        assertEquals("尾号7890储蓄卡", shown(share, R.id.withdraw_banknum));
        // Withdraw-all fills in the full share balance; the agreement row is tapped before the
        // button so the form accepts it.
        tap(share, R.id.withdraw_allwithdraw);
        assertEquals("6.00", shown(share, R.id.withdraw_edit));
        tap(share, R.id.ll_xieyi);
        tap(share, R.id.withdraw_button);
        // Submitting finishes the wallet and hands type "1" and the shown amount to the
        // confirmation screen.
        assertTrue(wallet.isFinishing());

        WithDrawConfirmationActivity confirm = next(wallet, WithDrawConfirmationActivity.class);
        assertEquals("1", confirm.getIntent().getStringExtra("with_draw_type"));
        assertEquals("6.00", confirm.getIntent().getStringExtra("with_draw_money"));
        click(confirm, R.id.tv_get_code);
        TextView getCode = confirm.findViewById(R.id.tv_get_code);
        assertEquals("60s后重新获取", getCode.getText().toString());
        // During the countdown the code button turns grey as well as showing the seconds left.
        assertEquals(Color.parseColor("#999999"), getCode.getCurrentTextColor());
        answered();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.ed_code, store.smsCode(u.mobile, "change"));
        click(confirm, R.id.btn_over_with_draw);
        answered();
        assertTrue(confirm.isFinishing());
        // The newest wallet record is the withdrawal, and it must empty the share balance.
        Store.WalletRecord withdrawn = store.walletRecords(u.id).get(0);
        assertEquals("分润提现", withdrawn.content);
        assertEquals("6.00", withdrawn.money);
        assertEquals(BigDecimal.ZERO.setScale(2), store.balance(u.id, Store.SHARE));

        MineWalletActivity after = open(MineWalletActivity.class, null);
        answered();
        assertEquals("分润余额 0.00", text(after, R.id.tv_fenrun_balance));
        click(after, R.id.tv_total_income);
        MineTotalIncomeActivity total = next(after, MineTotalIncomeActivity.class);
        answered();
        RecyclerView rv = total.findViewById(R.id.rv);
        List<String> months = new ArrayList<>();
        List<String> money = new ArrayList<>();
        // Months between forty days ago and now, 1 or 2. That month's 51.00 (1.00 share plus the
        // 50.00 reward) therefore falls within the six listed months; all the others read 0.0.
        int earlier = (int) ChronoUnit.MONTHS.between(YearMonth.from(LocalDate.now().minusDays(40)), YearMonth.now());
        for (int i = 0; i < 6; i++) {
            months.add(YearMonth.now().minusMonths(i).getMonthValue() + "月");
            money.add(i == 0 ? "5.0元" : i == earlier ? "51.0元" : "0.0元");
        }
        assertEquals(months, rows(rv, R.id.tv_month));
        assertEquals(money, rows(rv, R.id.tv_price));

        // The single-type withdrawal screen forwards the amount exactly as typed, "3" rather than
        // "3.00", and finishes.
        MineWithDrawActivity single = open(MineWithDrawActivity.class, new Intent().putExtra("with_draw_type", "1"));
        type(single, R.id.withdraw_edit, "3");
        click(single, R.id.withdraw_button);
        WithDrawConfirmationActivity again = next(single, WithDrawConfirmationActivity.class);
        assertEquals("1", again.getIntent().getStringExtra("with_draw_type"));
        assertEquals("3", again.getIntent().getStringExtra("with_draw_money"));
        assertTrue(single.isFinishing());
    }

    // ---- the checks it rests on ----

    @Test
    public void withdrawalsAreRefusedAsTheFormsAndTheServerCheck() throws ApiException {
        Store.User u = earner();
        MineWalletActivity wallet = open(MineWalletActivity.class, null);
        answered();
        View share = tab(wallet, WithDrawShareFragment.class);
        tap(share, R.id.withdraw_button);
        // On the share tab, an empty amount and then "." and "0" are refused on the form. A valid
        // 3 still needs the agreement, which this new wallet has not been given.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) share.findViewById(R.id.withdraw_edit)).setText(".");
        tap(share, R.id.withdraw_button);
        assertEquals("提现金额不得低于￥0.00", ShadowToast.getTextOfLatestToast());
        ((EditText) share.findViewById(R.id.withdraw_edit)).setText("0");
        tap(share, R.id.withdraw_button);
        assertEquals("提现金额不得低于￥0.00", ShadowToast.getTextOfLatestToast());
        ((EditText) share.findViewById(R.id.withdraw_edit)).setText("3");
        tap(share, R.id.withdraw_button);
        assertEquals("请表示同意共享经济伙伴协议", ShadowToast.getTextOfLatestToast());

        View active = tab(wallet, WithDrawActiveFragment.class);
        // Toasts are cleared first, so each check sees only the message that this tap raised.
        ShadowToast.reset();
        tap(active, R.id.withdraw_button);
        // Unlike the share tab, an empty amount here gives the minimum-amount message.
        assertEquals("提现金额不得低于￥0.00", ShadowToast.getTextOfLatestToast());
        ((EditText) active.findViewById(R.id.withdraw_edit)).setText(".");
        ShadowToast.reset();
        tap(active, R.id.withdraw_button);
        assertEquals("提现金额不得低于￥0.00", ShadowToast.getTextOfLatestToast());
        tap(active, R.id.withdraw_allwithdraw);
        assertEquals("50.00", shown(active, R.id.withdraw_edit));
        ((EditText) active.findViewById(R.id.withdraw_edit)).setText("60");
        tap(active, R.id.ll_xieyi);
        tap(active, R.id.withdraw_button);
        WithDrawConfirmationActivity confirm = next(wallet, WithDrawConfirmationActivity.class);
        assertEquals("2", confirm.getIntent().getStringExtra("with_draw_type"));
        assertEquals("60", confirm.getIntent().getStringExtra("with_draw_money"));
        click(confirm, R.id.btn_over_with_draw);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A code that was never issued is refused. A valid code then lets the server refuse the
        // amount, which leaves the confirmation open and the activation balance at 50.00.
        type(confirm, R.id.ed_code, "000000");
        click(confirm, R.id.btn_over_with_draw);
        answered();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.tv_get_code);
        answered();
        type(confirm, R.id.ed_code, store.smsCode(u.mobile, "change"));
        click(confirm, R.id.btn_over_with_draw);
        answered();
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertEquals(new BigDecimal("50.00"), store.balance(u.id, Store.ACTIVATION));
    }

    @Test
    public void theTotalIncomeBarsStayOnTheScreenInALocaleWithADecimalComma() throws ApiException {
        Store.User u = earner();
        // A 100000.00 trade today adds 500.00 of share to today's 5.00, so the current month reads
        // 505.0.
        Store.Trade big = new Store.Trade();
        big.date = LocalDate.now().toString();
        big.money = "100000.00";
        store.merchantsOf(u.id).get(0).trades.add(big);
        Locale locale = Locale.getDefault();
        // The default locale is switched to one that writes decimals with a comma, then restored
        // in finally so later tests keep theirs. The amount must still use a point, and the
        // month's bar must fit within the list's width.
        Locale.setDefault(Locale.GERMANY);
        try {
            MineTotalIncomeActivity total = open(MineTotalIncomeActivity.class, null);
            answered();
            RecyclerView rv = total.findViewById(R.id.rv);
            assertEquals("505.0元", rows(rv, R.id.tv_price).get(0));
            View bar = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl);
            assertTrue(bar.getLayoutParams().width <= rv.getWidth());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aUserNotVerifiedIsAskedToAddACard() {
        Backend.signIn("13800000002");
        MineWalletActivity wallet = open(MineWalletActivity.class, null);
        answered();
        // Without verification the wallet shows the no-card panel, and its button leads to the
        // verification screen.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_no_bank).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_have_bank).getVisibility());
        click(wallet, R.id.btn_add_bank_card);
        next(wallet, MineIdentifyActivity.class);
    }
}
