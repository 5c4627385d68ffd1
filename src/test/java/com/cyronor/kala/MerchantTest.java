/*
 * Robolectric tests that drive the merchant screens against an in-process backend and compare what
 * they render with fixed values or with the backend's Store. Each test signs a user in, opens
 * activities through open(), and calls answered() so that requests have come back before it reads
 * views. The static helpers here (open, closeAll, answered, rows, text, pull) are also imported by
 * other test classes. open() records every controller in the static opened list, and closeAll()
 * tears that list down after each test. Figures that depend on the current month are recomputed
 * with monthMoney and addedThisMonth, so the assertions follow the clock.
 */
package com.cyronor.kala;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyronor.kala.ui.activity.home.HomeBusinessRegisterActivity;
import com.cyronor.kala.ui.activity.home.HomeBusinessRegisterNewActivity;
import com.cyronor.kala.ui.activity.home.HomeBusinessSubmitActivity;
import com.cyronor.kala.ui.activity.home.HomeMyBusinessActivity;
import com.cyronor.kala.ui.activity.home.HomeMyBusinessInfoActivity;
import com.cyronor.kala.ui.activity.home.HomeMyBusinessOneActivity;
import com.cyronor.kala.ui.fragment.businessregister.BusinessRegisterFragment;
import com.cyronor.kala.utils.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kala.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 activation counts, J12 registered merchants, J13 my merchants. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    /**
     * Holds the controllers of every activity open() started. It is static so that the static
     * helpers can reach it, and closeAll empties it so that the next test starts with no screens.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        // Every test starts signed in with this mobile. Tests that need another user call signIn
        // again at their start.
        Backend.signIn("13800000001");
    }

    @After
    public void close() {
        closeAll();
    }

    static void idle() {
        // Runs the tasks already due on the main looper, so posted UI work such as adapter updates
        // and finish calls has taken effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen by this intent (null: by its class), as far as visible. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // views exist and work started in those callbacks has begun when this returns. With a null
        // intent, Robolectric builds a default one for the class.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Destroys the screens opened by the test, so their subscribers leave the event bus. */
    static void closeAll() {
        // The first idle runs tasks the test left queued while the screens are still alive. The
        // second idle runs what the pause, stop and destroy calls posted, which are issued in
        // lifecycle order.
        idle();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        idle();
    }

    /** Waits until every request sent has been answered and the answer delivered. */
    static void answered() {
        Backend.answered();
    }

    /** The text of this view in each row of the list (as shown when scrolled to it). */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView rv, int textId) {
        // Binds every adapter position into a new holder instead of reading the RecyclerView's
        // children, so rows outside the laid-out area are read too. For example, a 5-item adapter
        // yields 5 strings even if only 3 rows fit. The unchecked cast lets createViewHolder and
        // bindViewHolder accept the adapter's own holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for each position, so no text from an earlier binding can carry over.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return rows;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger dragged down over the layout (dy > 0, pull to refresh) or up (dy < 0, load more). */
    static void pull(View layout, float dy) {
        // Touches at the horizontal middle. A downward drag starts 10 px below the top edge and an
        // upward drag starts 10 px above the bottom, so the stroke stays inside the view. For
        // example, dy = -300 on a 400 px high layout runs from y 390 to y 90.
        float x = layout.getWidth() / 2f;
        float y = dy > 0 ? 10 : layout.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        // Sends down, a move at half the distance, a move at the full distance, then up, with
        // rising event times. The events are dispatched directly, so callers must still wait for
        // any request the gesture sends.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void activationCountsAndTheTwoListsRefreshAndLoadMore() {
        HomeBusinessRegisterNewActivity a = open(HomeBusinessRegisterNewActivity.class, null);
        answered();
        assertEquals("5", text(a, R.id.tv_num));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("激活数(3)", tabs.getTabAt(0).getText());
        assertEquals("未激活数(2)", tabs.getTabAt(1).getText());
        // Checks both tab fragments. BusinessRegisterFragment must show the three machines counted
        // in the first tab and the other fragment the two counted in the second, together the 5
        // shown as the total.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            RecyclerView rv = f.getView().findViewById(R.id.rv);
            List<String> shown = f instanceof BusinessRegisterFragment
                    ? Arrays.asList("KL8800000001", "KL8800000002", "KL8800000003")
                    : Arrays.asList("KL8800000004", "KL8800000005");
            assertEquals(shown, rows(rv, R.id.tv_num));
            // The rows must be unchanged after a pull-to-refresh and after a load-more. A refresh
            // therefore may not append a second copy, and loading past the end may add nothing.
            pull(f.getView().findViewById(R.id.refresh_layout), 300);
            answered();
            assertEquals(shown, rows(rv, R.id.tv_num));
            pull(f.getView().findViewById(R.id.refresh_layout), -300);
            answered();
            assertEquals(shown, rows(rv, R.id.tv_num));
        }
    }

    @Test
    public void registeredMerchantsAreAddedAndChanged() {
        // Switches to another user. The merchants checked below are read from the store under "5".
        Backend.signIn("13600000005");
        // Kept so the test can check what the server actually stored after the screen submits.
        Store store = Backend.server().store();
        HomeBusinessRegisterActivity list = open(HomeBusinessRegisterActivity.class, null);
        answered();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(Arrays.asList("钱记早点"), rows(rv, R.id.item_tv_name));
        assertEquals(Arrays.asList("15000000010"), rows(rv, R.id.item_tv_phone));
        assertEquals(Arrays.asList("KL8800000010"), rows(rv, R.id.item_tv_no));
        assertEquals(Arrays.asList("否"), rows(rv, R.id.item_tv_first));

        // The header's right image starts the submit screen in add mode. Robolectric only records
        // the started intent, so the test opens it by hand.
        list.findViewById(R.id.right_img).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeBusinessSubmitActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("key"));
        assertEquals("提交信息", add.getStringExtra("web_title"));
        HomeBusinessSubmitActivity submit = open(HomeBusinessSubmitActivity.class, add);
        assertEquals("提交信息", text(submit, R.id.title_center));
        ((EditText) submit.findViewById(R.id.ed_name)).setText("周记包子");
        ((EditText) submit.findViewById(R.id.ed_mobile)).setText("15000000020");
        ((EditText) submit.findViewById(R.id.ed_cbc)).setText("KL8800000020");
        submit.findViewById(R.id.btn_submit).performClick();
        answered();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isFinishing());
        // Waits again so the list's reload has arrived before its rows are read.
        answered();
        assertEquals(Arrays.asList("钱记早点", "周记包子"), rows(rv, R.id.item_tv_name));
        // The new merchant is the second entry under "5", after the existing one, matching its
        // place in the list.
        Store.Merchant added = store.merchantsOf("5").get(1);
        assertEquals(Arrays.asList("周记包子", "15000000020", "KL8800000020"),
                Arrays.asList(added.mac_name, added.mac_mobile, added.mac_cbc));

        // A long press shows a popup whose edit entry starts the submit screen with key "EDIT" and
        // the merchant's id as good_id.
        rv.getChildAt(1).performLongClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_pop_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("EDIT", edit.getStringExtra("key"));
        assertEquals(added.id, edit.getStringExtra("good_id"));
        submit = open(HomeBusinessSubmitActivity.class, edit);
        assertEquals("修改信息", text(submit, R.id.title_center));
        assertEquals("周记包子", text(submit, R.id.ed_name));
        assertEquals("15000000020", text(submit, R.id.ed_mobile));
        assertEquals("KL8800000020", text(submit, R.id.ed_cbc));
        ((EditText) submit.findViewById(R.id.ed_name)).setText("周记早餐");
        submit.findViewById(R.id.btn_submit).performClick();
        answered();
        answered();
        assertEquals(Arrays.asList("钱记早点", "周记早餐"), rows(rv, R.id.item_tv_name));
        // Still two merchants, so editing changed the entry in place, and the object fetched
        // earlier now carries the new name.
        assertEquals(2, store.merchantsOf("5").size());
        assertEquals("周记早餐", added.mac_name);
        assertFalse(list.isFinishing());

        // With the backend offline the refresh fails, and the list is then expected to hold no
        // rows.
        Backend.online(false);
        pull(list.findViewById(R.id.refresh_layout), 300);
        idle();
        assertEquals(0, rv.getChildCount()); // no row is left to long-press for an entry the list no longer holds
    }

    /** Money of these merchants' transactions this month, as the server adds it up. */
    static String monthMoney(List<Store.Merchant> merchants) {
        // A trade counts when its date string starts with the current yyyy-MM, so stored dates
        // must begin with year and month.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Merchant m : merchants) {
            for (Store.Trade t : m.trades) {
                // Summed as BigDecimal so decimal amounts add exactly. For example, "76.8" + "450"
                // gives 526.8, which setScale(2) prints as "526.80".
                if (t.date.startsWith(month)) sum = sum.add(new BigDecimal(t.money));
            }
        }
        // setScale(2) without a rounding mode throws ArithmeticException for an amount with more
        // than two decimals. toPlainString keeps the result out of exponent form.
        return sum.setScale(2).toPlainString();
    }

    /**
     * Counts merchants whose add_time starts with the current yyyy-MM, by the same prefix rule as
     * monthMoney.
     */
    static int addedThisMonth(List<Store.Merchant> merchants) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int n = 0;
        for (Store.Merchant m : merchants) {
            if (m.add_time.startsWith(month)) n++;
        }
        return n;
    }

    @Test
    public void myMerchantsTheirDetailAndTheFullList() {
        // Merchants of the user signed in by signIn(), read before the screen opens. They feed the
        // month-dependent expectations.
        List<Store.Merchant> mine = Backend.server().store().merchantsOf("1");
        HomeMyBusinessOneActivity one = open(HomeMyBusinessOneActivity.class, null);
        answered();
        assertEquals("5人", text(one, R.id.tv_business_num));
        assertEquals(monthMoney(mine), text(one, R.id.tv_month_price));
        assertEquals("7507.30", text(one, R.id.tv_total_price_info));
        assertEquals("3", text(one, R.id.tv_total_business));
        assertEquals(String.valueOf(addedThisMonth(mine)), text(one, R.id.tv_total_service_info));
        RecyclerView rv = one.findViewById(R.id.rv);
        assertEquals(Arrays.asList("李家超市", "王记面馆", "张姐水果店", "陈记烧烤", "刘家便利店"), rows(rv, R.id.item_tv_name));
        // The first row shows the store's second merchant under "1" (index 1, machine
        // KL8800000002), so the screen orders merchants differently from the store.
        assertEquals(monthMoney(mine.subList(1, 2)), rows(rv, R.id.item_tv_price_d).get(0));
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // Binding position 0 and then position 3 into one holder imitates recycling. The fourth
        // entry's level image must end up cleared, so a bind may not keep the previous row's
        // drawable.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 3); // the first row's view, scrolled away, comes back for the fourth entry
        assertNull(((ImageView) row.itemView.findViewById(R.id.item_level)).getDrawable());

        // Tapping a row passes its machine number as mac_cbc to the detail screen.
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(one).getNextStartedActivity();
        assertEquals("KL8800000002", detail.getStringExtra("mac_cbc"));
        HomeMyBusinessInfoActivity info = open(HomeMyBusinessInfoActivity.class, detail);
        answered();
        assertEquals("李家超市", text(info, R.id.tv_name));
        assertEquals("15000000002", text(info, R.id.tv_phone));
        assertEquals(monthMoney(mine.subList(1, 2)), text(info, R.id.tv_month_price));
        assertEquals("3526.80", text(info, R.id.tv_total_price));
        LineChart chart = info.findViewById(R.id.chart);
        LineDataSet days = chart.getData().getDataSetByIndex(0);
        // The day view has seven points, and the last is labelled with today's MM-dd, so the
        // window ends today.
        assertEquals(7, days.getEntryCount());
        assertEquals(Arrays.asList(0f, 76.8f, 0f, 450f, 0f, 0f, 1200f), ys(days));
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), chart.getXAxis().getFormattedLabel(6));
        // The month view has six points ending at the current yyyy-MM. Its last value equals this
        // month's money, and the six add up to the total 3526.80.
        info.findViewById(R.id.tv_year).performClick();
        idle();
        LineDataSet months = chart.getData().getDataSetByIndex(0);
        assertEquals(6, months.getEntryCount());
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), chart.getXAxis().getFormattedLabel(5));
        assertEquals(Float.parseFloat(monthMoney(mine.subList(1, 2))), months.getEntryForIndex(5).getY(), 0.01f);
        float sum = 0;
        for (float y : ys(months)) sum += y;
        assertEquals(3526.8f, sum, 0.01f);

        one.findViewById(R.id.rl_business).performClick();
        HomeMyBusinessActivity all = open(HomeMyBusinessActivity.class, shadowOf(one).getNextStartedActivity());
        answered();
        RecyclerView list = all.findViewById(R.id.rv);
        assertEquals(Arrays.asList("李家超市", "王记面馆", "张姐水果店", "陈记烧烤", "刘家便利店"), rows(list, R.id.item_tv_name));
        ((Spinner) all.findViewById(R.id.spinner_left)).setSelection(2, false);
        answered();
        assertEquals(Arrays.asList("3526.80", "3431.50", "549.00", "0.00", "0.00"), rows(list, R.id.item_tv_price_d));
        pull(all.findViewById(R.id.refresh_layout), 300);
        // Position 0 must still open KL8800000002 while the refresh is pending.
        list.getChildAt(0).performClick(); // a row tapped while the refresh is under way
        assertEquals("KL8800000002", shadowOf(all).getNextStartedActivity().getStringExtra("mac_cbc"));
        pull(all.findViewById(R.id.refresh_layout), 300);
        answered();
        assertEquals(Arrays.asList("3526.80", "3431.50", "549.00", "0.00", "0.00"), rows(list, R.id.item_tv_price_d));
        ((EditText) all.findViewById(R.id.ed_partner)).setText("王");
        all.findViewById(R.id.img_search).performClick();
        answered();
        assertEquals(Arrays.asList("王记面馆"), rows(list, R.id.item_tv_name));
        ((EditText) all.findViewById(R.id.ed_partner)).setText("");
        // cb_right is toggled and the filter is empty, so the search returns all five merchants in
        // the reverse of the earlier order.
        all.findViewById(R.id.cb_right).performClick();
        idle();
        all.findViewById(R.id.img_search).performClick();
        answered();
        assertEquals(Arrays.asList("陈记烧烤", "刘家便利店", "张姐水果店", "王记面馆", "李家超市"), rows(list, R.id.item_tv_name));
    }

    static List<Float> ys(LineDataSet set) {
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            ys.add(set.getEntryForIndex(i).getY());
        }
        return ys;
    }

    /**
     * Opens a new submit screen with the given intent, fills the three fields, taps submit and
     * waits for the answer. It returns the screen so callers can check whether it finished.
     */
    private static HomeBusinessSubmitActivity submit(Intent intent, String name, String mobile, String cbc) {
        HomeBusinessSubmitActivity submit = open(HomeBusinessSubmitActivity.class, intent);
        ((EditText) submit.findViewById(R.id.ed_name)).setText(name);
        ((EditText) submit.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) submit.findViewById(R.id.ed_cbc)).setText(cbc);
        submit.findViewById(R.id.btn_submit).performClick();
        answered();
        return submit;
    }

    @Test
    public void submitRefusesEmptyFieldsABadMobileATakenMachineAndAnotherUsersMerchant() {
        Backend.signIn("13600000005");
        Store store = Backend.server().store();
        // None of the refused submissions below may add a merchant. The size is compared after
        // them.
        int before = store.merchantsOf("5").size();
        Intent add = new Intent().putExtra("key", "add").putExtra("web_title", "提交信息");
        submit(add, "", "15000000030", "KL8800000030");
        assertEquals("请输入商户姓名", ShadowToast.getTextOfLatestToast());
        submit(add, "吴记米线", "", "KL8800000030");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A single space is rejected as empty, so the machine number is trimmed before it is
        // checked.
        submit(add, "吴记米线", "15000000030", " ");
        assertEquals("请输入机具编号", ShadowToast.getTextOfLatestToast());
        // Seven digits, which fails the mobile format check.
        submit(add, "吴记米线", "1500000", "KL8800000030");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        HomeBusinessSubmitActivity taken = submit(add, "吴记米线", "15000000030", "KL8800000001");
        assertEquals("该机具编号已登记", ShadowToast.getTextOfLatestToast());
        assertFalse(taken.isFinishing());
        assertEquals(before, store.merchantsOf("5").size());

        // The edit targets merchant id "1", the first merchant of user "1", while user "5" is
        // signed in. The server answers that it does not exist, and the stored name is unchanged.
        Intent edit = new Intent().putExtra("key", "EDIT").putExtra("good_id", "1")
                .putExtra("user_name", "王记面馆").putExtra("MOBILE", "15000000001").putExtra("mac_cbc", "KL8800000001");
        submit(edit, "改名", "15000000001", "KL8800000001");
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("王记面馆", store.merchantsOf("1").get(0).mac_name);
    }

    @Test
    public void anExpiredKeyAsksForANewLoginAndAnotherUsersMerchantIsRefused() {
        // Runs as the user from signIn(). KL8800000006 is not that user's machine, so the server
        // refuses it and the name view stays empty.
        HomeMyBusinessInfoActivity info = open(HomeMyBusinessInfoActivity.class,
                new Intent().putExtra("mac_cbc", "KL8800000006"));
        answered();
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(info, R.id.tv_name));

        // With an unknown token, the next request fails as expired. The test expects a toast, a
        // start of LoginActivity, a cleared token and no count shown.
        SPUtils.getInstance().put("token", "expired");
        HomeBusinessRegisterNewActivity counts = open(HomeBusinessRegisterNewActivity.class, null);
        answered();
        assertEquals("账号信息过期,需要重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(counts).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", text(counts, R.id.tv_num));
    }
}
