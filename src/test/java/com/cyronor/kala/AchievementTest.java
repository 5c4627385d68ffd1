/*
 * Checks the performance screens against the sample data held by the test server's Store: the
 * personal daily and monthly lists, the providers' totals and both of their tab pages, and the
 * trend charts for both tabs. Each test opens a screen with MerchantTest.open, calls answered()
 * before reading views, and finds a tab's page with page(). It then compares rows or chart points
 * with fixed sums or with figures worked out from the Store. Day lists run newest first while the
 * charts run oldest first, so the same seven values appear in reverse order.
 */
package com.cyronor.kala;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyronor.kala.ui.activity.home.HomeAchieveTrendActivity;
import com.cyronor.kala.ui.activity.home.HomeMyBusinessOneActivity;
import com.cyronor.kala.ui.activity.home.HomeMyServiceOneActivity;
import com.cyronor.kala.ui.activity.home.HomeSelfAchieveActivity;
import com.cyronor.kala.ui.activity.home.HomeServiceAchieveActivity;
import com.cyronor.kala.ui.fragment.performance.DailyDimensionFragment;
import com.cyronor.kala.ui.fragment.performance.MonthDimensionFragment;
import com.cyronor.kala.ui.fragment.performance.SelfDailyDimensionFragment;
import com.cyronor.kala.ui.fragment.performance.SelfMonthDimensionFragment;
import com.cyronor.kala.ui.fragment.performance.TrendMineFragment;
import com.cyronor.kala.ui.fragment.performance.TrendServiceFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kala.server.Store;

import static com.cyronor.kala.MerchantTest.addedThisMonth;
import static com.cyronor.kala.MerchantTest.answered;
import static com.cyronor.kala.MerchantTest.idle;
import static com.cyronor.kala.MerchantTest.monthMoney;
import static com.cyronor.kala.MerchantTest.open;
import static com.cyronor.kala.MerchantTest.rows;
import static com.cyronor.kala.MerchantTest.ys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J15 personal achievement, J16 providers' achievement, J17 trends. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    @Before
    public void signIn() {
        Backend.signIn("13800000001");
    }

    /**
     * Runs after every test so the screens opened by one test are shut before the next signs in
     * again.
     */
    @After
    public void close() {
        MerchantTest.closeAll();
    }

    /**
     * Returns the first attached fragment of the given type in the activity's support fragment
     * manager, and fails the test with "no <Name>" when none is present, for example before a
     * pager has created that page.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Reads from the fragment's view, so the fragment must already have created it, or getView()
     * returns null and this throws.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The last seven days, newest first, as "yyyy-MM-dd". */
    private static List<String> lastDays() {
        List<String> days = new ArrayList<>();
        // The calendar starts at the current moment, so index 0 is today and index 6 is six days
        // earlier; adding -1 to DAY_OF_MONTH rolls back across month and year ends, so run on the
        // 2nd it gives the 2nd, the 1st and then the last five days of the previous month.
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return days;
    }

    /** Sum of "123.45元" rows. */
    private static String total(List<String> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        // Adding BigDecimals keeps the rows' two decimal places and avoids float rounding, so
        // "1.50元" and "2.25元" give "3.75", and a sum ending in zero keeps it, as in "7507.30".
        for (String row : rows) sum = sum.add(new BigDecimal(row.replace("元", "")));
        return sum.toPlainString();
    }

    /**
     * Adds the y values of the chart's first data set in float, so callers compare the result with
     * a tolerance.
     */
    private static float sum(LineChart chart) {
        float sum = 0;
        for (float y : ys(chart.getData().getDataSetByIndex(0))) sum += y;
        return sum;
    }

    private static List<Float> days(LineChart chart) {
        LineDataSet set = chart.getData().getDataSetByIndex(0);
        // Checks first that the chart holds exactly one point per day of the week, then returns
        // the points in chart order, oldest day first.
        assertEquals(7, set.getEntryCount());
        return ys(set);
    }

    @Test
    public void personalAchievementByDayAndMonth() {
        HomeMyBusinessOneActivity merchants = open(HomeMyBusinessOneActivity.class, null);
        answered();
        merchants.findViewById(R.id.ll_next).performClick();
        idle();
        merchants.findViewById(R.id.ll_next).performClick(); // a double tap opens the screen twice
        // Both started intents are taken in order, so first is the screen from the first tap and a
        // is the one from the second.
        HomeSelfAchieveActivity first = open(HomeSelfAchieveActivity.class, shadowOf(merchants).getNextStartedActivity());
        HomeSelfAchieveActivity a = open(HomeSelfAchieveActivity.class, shadowOf(merchants).getNextStartedActivity());
        answered();
        // The first copy must still fill seven day rows and six month rows, so a second open does
        // not leave the earlier screen empty.
        assertEquals(7, list(page(first, SelfDailyDimensionFragment.class)).getAdapter().getItemCount());
        assertEquals(6, list(page(first, SelfMonthDimensionFragment.class)).getAdapter().getItemCount());
        assertNotNull(a.mDatasBean);
        RecyclerView day = list(page(a, SelfDailyDimensionFragment.class));
        // Day rows are labelled with the same newest-first dates that lastDays() builds, so the
        // price list below starts with today's 1468.00元.
        assertEquals(lastDays(), rows(day, R.id.item_tv_time));
        assertEquals(Arrays.asList("1468.00元", "234.50元", "470.00元", "450.00元", "88.00元", "76.80元", "410.00元"),
                rows(day, R.id.item_tv_price));
        assertEquals(Arrays.asList("0户", "1户", "0户", "1户", "0户", "0户", "0户"), rows(day, R.id.item_tv_business_num));
        RecyclerView month = list(page(a, SelfMonthDimensionFragment.class));
        assertEquals(6, month.getAdapter().getItemCount());
        // The first month row is the current month, and its amount must match monthMoney over
        // merchant "1"'s merchants.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime()), rows(month, R.id.item_tv_time).get(0));
        assertEquals(monthMoney(Backend.server().store().merchantsOf("1")) + "元", rows(month, R.id.item_tv_price).get(0));
        // The six month rows add up to the same 7507.30 shown as the total price on the trend
        // screen below.
        assertEquals("7507.30", total(rows(month, R.id.item_tv_price)));
    }

    @Test
    public void providersAchievementTotalsAndBothPages() {
        // Collects the merchants of every provider under user "1" before any screen opens, so the
        // month figure can be checked against the Store.
        List<Store.Merchant> theirs = Backend.server().store().merchantsOf(Backend.server().store().providersOf("1"));
        HomeMyServiceOneActivity providers = open(HomeMyServiceOneActivity.class, null);
        answered();
        providers.findViewById(R.id.ll_next).performClick();
        HomeServiceAchieveActivity a = open(HomeServiceAchieveActivity.class, shadowOf(providers).getNextStartedActivity());
        answered();
        // Totals are read as shown text: three providers, four merchants, this month's money and
        // 3851.00 in all.
        assertEquals("3", MerchantTest.text(a, R.id.tv_total_service));
        assertEquals("4", MerchantTest.text(a, R.id.tv_total_business));
        assertEquals(monthMoney(theirs), MerchantTest.text(a, R.id.tv_month_price));
        assertEquals("3851.00", MerchantTest.text(a, R.id.tv_total_price));
        RecyclerView day = list(page(a, DailyDimensionFragment.class));
        assertEquals(lastDays(), rows(day, R.id.item_tv_time));
        // The last two days have no sales and show "0.00元" rather than being left out, which keeps
        // seven rows.
        assertEquals(Arrays.asList("500.00元", "45.00元", "320.00元", "780.00元", "66.00元", "0.00元", "0.00元"),
                rows(day, R.id.item_tv_price));
        assertEquals(Arrays.asList("0户", "0户", "1户", "0户", "0户", "0户", "0户"), rows(day, R.id.item_tv_business_num));

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        // Selecting the second tab must also move the pager to item 1 and leave the month page
        // visible, not only mark the tab.
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        View monthPage = page(a, MonthDimensionFragment.class).getView();
        assertEquals(View.VISIBLE, monthPage.getVisibility());
        RecyclerView month = list(page(a, MonthDimensionFragment.class));
        assertEquals(6, month.getAdapter().getItemCount());
        // The six month rows add up to the all-time 3851.00 shown in tv_total_price above.
        assertEquals("3851.00", total(rows(month, R.id.item_tv_price)));
    }

    @Test
    public void trendsOfMineAndOfMyProviders() {
        Store store = Backend.server().store();
        List<Store.Merchant> mine = store.merchantsOf("1");
        List<Store.Merchant> theirs = store.merchantsOf(store.providersOf("1"));
        // The first screen goes through setup, pause, stop and destroy while the store's monitor
        // is held, and answered() is called only after that. A second screen is then opened and
        // must still load normally.
        synchronized (store) { // the server answers only once the screen is left
            Robolectric.buildActivity(HomeAchieveTrendActivity.class).setup().pause().stop().destroy();
        }
        answered();
        HomeAchieveTrendActivity a = open(HomeAchieveTrendActivity.class, null);
        answered();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("我的业绩", tabs.getTabAt(0).getText());
        assertEquals("服务商业绩", tabs.getTabAt(1).getText());

        TrendMineFragment me = page(a, TrendMineFragment.class);
        // The month count comes from addedThisMonth over the user's merchants, while the all-time
        // count is fixed at 5.
        assertEquals(String.valueOf(addedThisMonth(mine)), text(me, R.id.tv_month_num));
        assertEquals("5", text(me, R.id.tv_total_num));
        assertEquals(monthMoney(mine), text(me, R.id.tv_month_price));
        assertEquals("7507.30", text(me, R.id.tv_total_price));
        LineChart money = me.getView().findViewById(R.id.chart);
        LineChart shops = me.getView().findViewById(R.id.chart_1);
        // These are the day prices checked in the personal test, reversed, because the chart puts
        // the oldest day at the left.
        assertEquals(Arrays.asList(410f, 76.8f, 88f, 450f, 470f, 234.5f, 1468f), days(money));
        assertEquals(Arrays.asList(0f, 0f, 0f, 1f, 0f, 1f, 0f), days(shops));
        // The year toggle replaces the money chart's data with six points whose sum matches the
        // 7507.30 all-time total within 0.01.
        me.getView().findViewById(R.id.tv_year).performClick();
        idle();
        assertEquals(6, money.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(7507.3f, sum(money), 0.01f);

        // The providers' tab is checked after selecting it and idling, so its fragment has created
        // its view.
        tabs.getTabAt(1).select();
        idle();
        TrendServiceFragment them = page(a, TrendServiceFragment.class);
        assertEquals(String.valueOf(addedThisMonth(theirs)), text(them, R.id.tv_month_num));
        assertEquals("4", text(them, R.id.tv_total_num));
        assertEquals(monthMoney(theirs), text(them, R.id.tv_month_price));
        assertEquals("3851.00", text(them, R.id.tv_total_price));
        money = them.getView().findViewById(R.id.chart);
        shops = them.getView().findViewById(R.id.chart_1);
        // The providers' day prices, reversed into chart order: the two empty days come first as
        // zeros.
        assertEquals(Arrays.asList(0f, 0f, 66f, 780f, 320f, 45f, 500f), days(money));
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 1f, 0f, 0f), days(shops));
        // The second tab's year toggle acts on its merchant chart; the six monthly counts add up
        // to the 4 shown in tv_total_num.
        them.getView().findViewById(R.id.tv_year_1).performClick();
        idle();
        assertEquals(6, shops.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(4f, sum(shops), 0f);
    }
}
