/*
 * Drives the provider screens under Robolectric for a signed-in user: the summary, one provider's
 * detail, the full filterable list and the rank. Each step opens a screen, calls answered() so its
 * requests are handled, then compares the shown texts with fixed figures or with figures
 * MerchantTest's helpers derive from the store's merchants of user "2". The detail, list and rank
 * screens are each opened from the intent the summary screen recorded when tapped. The second test
 * checks that an unknown provider id is refused and that an expired token leads to the login
 * screen.
 */
package com.cyronor.kala;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.cyronor.kala.ui.activity.home.HomeMyServiceActivity;
import com.cyronor.kala.ui.activity.home.HomeMyServiceInfoActivity;
import com.cyronor.kala.ui.activity.home.HomeMyServiceOneActivity;
import com.cyronor.kala.ui.activity.home.HomeServiceRankActivity;
import com.cyronor.kala.utils.SPUtils;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import kala.server.Store;

import static com.cyronor.kala.MerchantTest.addedThisMonth;
import static com.cyronor.kala.MerchantTest.answered;
import static com.cyronor.kala.MerchantTest.idle;
import static com.cyronor.kala.MerchantTest.monthMoney;
import static com.cyronor.kala.MerchantTest.open;
import static com.cyronor.kala.MerchantTest.pull;
import static com.cyronor.kala.MerchantTest.rows;
import static com.cyronor.kala.MerchantTest.text;
import static com.cyronor.kala.MerchantTest.ys;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J14 my providers: the users I invited, their merchants and the rank. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    @Before
    public void signIn() {
        // Every test here starts signed in as the same account, so the fixed counts and totals
        // below refer to that account's invited users.
        Backend.signIn("13800000001");
    }

    @After
    public void close() {
        // Closes the screens the test opened, so one test's activities cannot affect the next.
        MerchantTest.closeAll();
    }

    @Test
    public void myProvidersTheirDetailTheFullListAndTheRank() {
        Store store = Backend.server().store();
        // The first provider's merchants; monthMoney and addedThisMonth compute the expected month
        // figures from them, so the assertions stay correct whatever date the test runs on.
        List<Store.Merchant> hers = store.merchantsOf("2");
        HomeMyServiceOneActivity one = open(HomeMyServiceOneActivity.class, null);
        answered();
        // The total 3851.00 is the sum of the three providers' amounts that the list later shows:
        // 0.00 + 1751.00 + 2100.00.
        assertEquals("3人", text(one, R.id.tv_service_num));
        assertEquals("3851.00", text(one, R.id.tv_total_price));
        assertEquals("3", text(one, R.id.tv_total_service));
        assertEquals("4", text(one, R.id.tv_total_business));
        RecyclerView rv = one.findViewById(R.id.rv);
        assertEquals(Arrays.asList("李娜", "王芳", "赵磊"), rows(rv, R.id.item_tv_name));
        assertEquals(monthMoney(hers), rows(rv, R.id.item_tv_price_d).get(0));
        assertEquals("本月新增商户:" + addedThisMonth(hers) + "(户)", rows(rv, R.id.item_month_business).get(0));

        // Tapping the first row records an intent instead of starting it; its user_id extra
        // identifies that provider, and the detail screen is then opened from it.
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(one).getNextStartedActivity();
        assertEquals("2", detail.getStringExtra("user_id"));
        HomeMyServiceInfoActivity info = open(HomeMyServiceInfoActivity.class, detail);
        answered();
        assertEquals("李娜", text(info, R.id.tv_name));
        assertEquals("13800000002", text(info, R.id.tv_phone));
        assertEquals(String.valueOf(addedThisMonth(hers)), text(info, R.id.tv_month_num));
        assertEquals("2", text(info, R.id.tv_total_num));
        assertEquals(monthMoney(hers), text(info, R.id.tv_month_price));
        assertEquals("1751.00", text(info, R.id.tv_total_price));
        LineChart money = info.findViewById(R.id.chart);
        LineChart shops = info.findViewById(R.id.chart_1);
        // Seven points in the money chart, while the merchant chart stays flat because none of
        // this provider's merchants fall within those points.
        assertEquals(Arrays.asList(0f, 0f, 66f, 0f, 320f, 45f, 500f), ys(money.getData().getDataSetByIndex(0)));
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f), ys(shops.getData().getDataSetByIndex(0)));
        // Switching the merchant chart to the other period gives six points whose sum, 2, equals
        // the provider's total merchant count shown above.
        info.findViewById(R.id.tv_year_1).performClick();
        idle();
        // Adds up the y values so the check does not depend on which point holds the merchants.
        float added = 0;
        for (float y : ys(shops.getData().getDataSetByIndex(0))) added += y;
        assertEquals(6, shops.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(2f, added, 0f);

        // Opens the full list from the summary screen; its third row is the same provider the
        // detail screen showed.
        one.findViewById(R.id.rl_service).performClick();
        HomeMyServiceActivity all = open(HomeMyServiceActivity.class, shadowOf(one).getNextStartedActivity());
        answered();
        RecyclerView list = all.findViewById(R.id.rv);
        assertEquals("李娜", rows(list, R.id.item_tv_name).get(2));
        assertEquals("本月商户交易额", rows(list, R.id.item_tv_price).get(2));
        assertEquals(monthMoney(hers), rows(list, R.id.item_tv_price_d).get(2));
        ((Spinner) all.findViewById(R.id.spinner_left)).setSelection(2, false);
        // Selecting the third option of the left spinner (passing false skips the animation) sends
        // a new request, and the rows come back in ascending order of month amount: 0.00, 1751.00,
        // 2100.00.
        answered();
        assertEquals(Arrays.asList("赵磊", "李娜", "王芳"), rows(list, R.id.item_tv_name));
        assertEquals(Arrays.asList("0.00", "1751.00", "2100.00"), rows(list, R.id.item_tv_price_d));
        // pull drags the refresh layout down by 300 so the list reloads with the current filters.
        pull(all.findViewById(R.id.refresh_layout), 300);
        pull(all.findViewById(R.id.refresh_layout), 300); // a second pull while the first answer is under way
        answered();
        // The order matches the order before the pulls and the list still holds three rows, so the
        // two overlapping answers did not add rows twice.
        assertEquals(Arrays.asList("赵磊", "李娜", "王芳"), rows(list, R.id.item_tv_name));
        assertEquals("累计新增商户:2(户)", rows(list, R.id.item_month_business).get(1));
        // cb_right alone sends nothing; the search button applies it, and the list comes back in
        // the reverse of the earlier order.
        all.findViewById(R.id.cb_right).performClick();
        idle();
        all.findViewById(R.id.img_search).performClick();
        answered();
        assertEquals(Arrays.asList("王芳", "李娜", "赵磊"), rows(list, R.id.item_tv_name));
        ((Spinner) all.findViewById(R.id.spinner_center)).setSelection(1, false);
        answered();
        assertEquals(Arrays.asList("李娜", "王芳", "赵磊"), rows(list, R.id.item_tv_name));
        ((EditText) all.findViewById(R.id.ed_partner)).setText("赵");
        // Searching with a name fragment in ed_partner leaves only the one provider whose name
        // matches.
        all.findViewById(R.id.img_search).performClick();
        answered();
        assertEquals(Arrays.asList("赵磊"), rows(list, R.id.item_tv_name));

        one.findViewById(R.id.right_img).performClick();
        HomeServiceRankActivity rank = open(HomeServiceRankActivity.class, shadowOf(one).getNextStartedActivity());
        answered();
        RecyclerView ranked = rank.findViewById(R.id.rv);
        // The rank lists the providers by the counts shown next to them, highest first: 2, 1, 0.
        assertEquals(Arrays.asList("李娜", "王芳", "赵磊"), rows(ranked, R.id.item_tv_name));
        assertEquals(Arrays.asList("2", "1", "0"), rows(ranked, R.id.item_tv_num));
    }

    @Test
    public void anotherUsersProviderIsRefusedAndAnExpiredKeyAsksForANewLogin() {
        // User id 5 does not belong to this account, so the server refuses it.
        HomeMyServiceInfoActivity info = open(HomeMyServiceInfoActivity.class, new Intent().putExtra("user_id", "5"));
        answered();
        assertEquals("服务商不存在", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen keeps its empty fields and shows none of that user's data.
        assertEquals("", text(info, R.id.tv_name));

        // Replacing the saved token makes the next request fail as an expired session.
        SPUtils.getInstance().put("token", "expired");
        HomeServiceRankActivity rank = open(HomeServiceRankActivity.class, null);
        answered();
        assertEquals("账号信息过期,需要重新登录", ShadowToast.getTextOfLatestToast());
        // The expired session shows a toast and starts the login screen, and the rank list stays
        // empty.
        assertEquals(LoginActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((RecyclerView) rank.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
