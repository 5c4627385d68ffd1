/*
 * Robolectric tests of the order screens. Each test signs in, places one unpaid order of four of
 * item "3" through the Store, then builds MineOrderActivity and reads its tab pages through the
 * ViewPager's V2pAdapter. The expected lists are built from the Store itself by filtering the
 * user's orders on type and status. They are compared with the order number and state texts that
 * the list headers show. The helpers assume every order takes exactly three adapter rows, so an
 * order's place times three gives its header row.
 */
package com.cyronor.kala;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyronor.kala.adapter.V2pAdapter;
import com.cyronor.kala.ui.activity.mine.MineOrderActivity;
import com.cyronor.kala.ui.fragment.order.OrderInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kala.server.Store;

import static com.cyronor.kala.ShopTest.answered;
import static com.cyronor.kala.ShopTest.click;
import static com.cyronor.kala.ShopTest.next;
import static com.cyronor.kala.ShopTest.rows;
import static com.cyronor.kala.ShopTest.text;
import static com.cyronor.kala.ShopTest.texts;
import static com.cyronor.kala.ShopTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J21 orders: the five tabs of MineOrderActivity, cancelling, paying again and the detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The Store the tests hold is the one the app's requests reach, so fields of orders created
     * here are read after the app acts on them, as the cancel test does with unpaid.type.
     */
    private Store store;
    private Store.User user;
    /** An unpaid order of four boxes of paper, paid by Alipay. */
    private Store.Order unpaid;
    /**
     * Set only by open(), so list() and footer() lookups need open() to have run first.
     */
    private MineOrderActivity orders;
    private ViewPager pager;

    /**
     * The order of these steps matters: the user must exist before the order is placed for them.
     */
    @Before
    public void signInWithAnUnpaidOrder() {
        store = Backend.server().store();
        user = Backend.signIn("13800000001");
        unpaid = order("1");
    }

    private void open() {
        // Built after any extra orders are placed, so the pages find every order the test expects
        // when they load.
        orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        pager = orders.findViewById(R.id.view_pager);
    }

    @After
    public void idle() {
        // Drains queued main-thread work so nothing scheduled by one test runs during the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Carts four of item "3" and orders just that line, to the user's default address; payType "1"
     * gives the unpaid order in setup, and "2" gives the second one the pay-again test expects to
     * keep pay_type "2".
     */
    private Store.Order order(String payType) {
        Store.CartLine line = store.addToCart(user.id, "3", 4, true);
        return store.createOrder(user.id, Collections.singletonList(line), store.defaultAddress(user.id), payType);
    }

    /** The list of a tab, once its orders arrived: three rows (header, goods, footer) each. */
    private RecyclerView list(int tab, int orderCount) {
        // Takes the fragment the adapter holds for this tab position; its view exists only once
        // the pager has created the page, hence the first wait.
        Fragment page = ((V2pAdapter) pager.getAdapter()).getItem(tab);
        Backend.await(() -> page.getView() != null);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // The wait is for the exact row count, not for any rows, so a partly loaded list is never
        // read; three orders, for example, must give nine rows.
        Backend.await(() -> rv.getAdapter().getItemCount() == 3 * orderCount);
        return rv;
    }

    /**
     * An empty type or status matches anything: stored("", "") is every order, stored("2", "1")
     * keeps type "2" with status "1". The Store's order is kept, which the list comparisons rely
     * on.
     */
    private List<Store.Order> stored(String type, String status) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders(user.id)) {
            if ((type.isEmpty() || o.type.equals(type)) && (status.isEmpty() || o.status.equals(status))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The order numbers and states the headers of a list show. */
    private static List<String> headers(RecyclerView rv) {
        List<String> headers = new ArrayList<>();
        List<View> rows = rows(rv);
        // Steps by three to visit only header rows, at 0, 3, 6 and so on.
        for (int i = 0; i < rows.size(); i += 3) {
            headers.add(text(rows.get(i), R.id.item_tv_order_no) + " " + text(rows.get(i), R.id.item_tv_order_status));
        }
        return headers;
    }

    /** The footer row of this order in the list. */
    private static View footer(RecyclerView rv, Store.Order o) {
        // Finds the order's place by its header text and moves to the third row of its block: an
        // order in second place has its header at 3 and its footer at 5.
        return rows(rv).get(3 * headers(rv).indexOf(header(o)) + 2);
    }

    private static String header(Store.Order o) {
        // Types "1", "3" and "4" each get their own label whatever the status; only for other
        // types does the status choose, with "1", "2" and any other value giving the three
        // shipping labels.
        String state = o.type.equals("1") ? "待付款" : o.type.equals("3") ? "已失效" : o.type.equals("4") ? "已取消"
                : o.status.equals("1") ? "待发货" : o.status.equals("2") ? "已发货" : "已完成";
        return "订单号" + o.score_num + " " + state;
    }

    private static List<String> headers(List<Store.Order> orders) {
        List<String> headers = new ArrayList<>();
        for (Store.Order o : orders) {
            headers.add(header(o));
        }
        return headers;
    }

    @Test
    public void tabsListTheOrdersOfTheirStateAndAnOrderOpensItsDetail() {
        open();
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        // The activity must show five tabs; the label of the third is checked by its text.
        assertEquals(5, tabs.getTabCount());
        assertEquals("待发货", tabs.getTabAt(2).getText().toString());

        // Tab 0 lists every order with no filter.
        RecyclerView all = list(0, stored("", "").size());
        assertEquals(headers(stored("", "")), headers(all));
        View footer = footer(all, unpaid);
        assertEquals(Store.orderTotal(unpaid), text(footer, R.id.item_tv_total_price));
        assertEquals("取消订单", text(footer, R.id.item_tv_cancel));
        assertEquals("去付款", text(footer, R.id.item_tv_go_pay));

        // Selecting a tab must move the pager, and later setting the pager must select the tab, so
        // the link is checked both ways.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        RecyclerView waitSend = list(2, stored("2", "1").size());
        assertEquals(headers(stored("2", "1")), headers(waitSend));
        pager.setCurrentItem(4);
        idle();
        assertEquals(4, tabs.getSelectedTabPosition());
        RecyclerView expired = list(4, stored("3", "").size());
        assertEquals(headers(stored("3", "")), headers(expired));

        // Row 1 of the first block is the goods row with its own RecyclerView of lines; clicking
        // its first line opens the detail of the first type "3" order, which the next lines take
        // from the Store.
        RecyclerView goods = rows(expired).get(1).findViewById(R.id.item_order_rv);
        click(rows(goods).get(0));
        OrderInfoActivity info = next(orders, OrderInfoActivity.class);
        Store.Order order = stored("3", "").get(0);
        // The detail fills in after a request, so the name is awaited before the other fields are
        // read.
        Backend.await(() -> text(info, R.id.tv_name).equals(order.name));
        assertEquals(order.mobile, text(info, R.id.tv_mobile));
        assertEquals(order.region + order.area_info, text(info, R.id.tv_address_info));
        RecyclerView lines = info.findViewById(R.id.rv);
        assertEquals(order.lines.get(0).good_name, texts(lines, R.id.item_tv_order_title).get(0));
        assertEquals("×" + order.lines.get(0).good_num, texts(lines, R.id.item_tv_order_num).get(0));
        assertEquals("￥" + Store.goodsTotal(order), text(info, R.id.tv_toltal_price));
        // The fee is shown as 10.0; the grand total is parsed to a double so its text matches,
        // e.g. a total "58" shows as "￥58.0".
        assertEquals("￥10.0", text(info, R.id.tv_fee));
        assertEquals("￥" + Double.parseDouble(Store.orderTotal(order)), text(info, R.id.tv_tt_fee));
    }

    @Test
    public void aCancelledOrderLeavesTheUnpaidTabAndTheOtherOrdersKeepTheirButtons() {
        open();
        RecyclerView all = list(0, stored("", "").size());
        // Tab 1 is loaded before the cancel so the last check sees that list after the change,
        // without the cancelled order.
        list(1, stored("1", "").size());
        click(footer(all, unpaid).findViewById(R.id.item_tv_cancel));
        // First the Store record turns to type "4", then tab 0 reloads with the new header.
        Backend.await(() -> unpaid.type.equals("4"));
        Backend.await(() -> headers(all).contains(header(unpaid)));
        assertEquals("订单号" + unpaid.score_num + " 已取消", header(unpaid));
        // the reloaded rows are reused: an order that is still open shows its buttons again
        for (Store.Order o : stored("", "")) {
            // Unpaid orders and type "2" orders whose status isn't "3" keep the button bar; the
            // rest hide it. Each assertion carries the order's header so a failure names the row.
            boolean hasButtons = o.type.equals("1") || o.type.equals("2") && !o.status.equals("3");
            assertEquals(header(o), hasButtons, footer(all, o).findViewById(R.id.ll_order).getVisibility() == View.VISIBLE);
        }
        RecyclerView waitPay = list(1, stored("1", "").size());
        assertEquals(headers(stored("1", "")), headers(waitPay));
    }

    @Test
    public void payingAgainGoesToThePaymentServicesAndTheOrderStaysUnpaid() {
        // Placed before open() so the unpaid tab loads it with the first order.
        Store.Order byWeChat = order("2");
        open();
        RecyclerView waitPay = list(1, stored("1", "").size());
        click(footer(waitPay, unpaid).findViewById(R.id.item_tv_go_pay));
        // The Alipay attempt must end in the expected failure toast and leave the order at type
        // "1".
        Backend.await(() -> "支付失败".equals(toast()));
        assertEquals("1", unpaid.type);

        // Counting toasts before and after the WeChat click shows that attempt shows none; the
        // order stays unpaid with pay type "2".
        int toasts = ShadowToast.shownToastCount();
        click(footer(waitPay, byWeChat).findViewById(R.id.item_tv_go_pay));
        answered();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("1", byWeChat.type);
        assertEquals("2", byWeChat.pay_type);
    }
}
