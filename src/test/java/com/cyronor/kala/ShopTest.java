/*
 * Tests the shop flow under Robolectric: browsing and filtering the catalogue, the add-to-cart
 * dialog, the cart and its totals, buying at once, choosing an address and paying by Alipay or
 * WeChat. Each test drives the screens by clicks, waits on Backend for requests to finish, and
 * then compares the shown texts with the data the store holds for the signed-in user or checks the
 * orders and cart lines it recorded. Screens are chained through next(), which waits for the
 * intent a screen starts and builds the target activity from it. The static helpers give lists of
 * row views and texts, read texts from screens and dialogs, and open a good or a buy-now order
 * screen.
 */
package com.cyronor.kala;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyronor.kala.bean.model.ScoreApply;
import com.cyronor.kala.ui.activity.home.HomeMachinesActivity;
import com.cyronor.kala.ui.activity.home.HomeMachinesInfoActivity;
import com.cyronor.kala.ui.activity.home.HomeShopCartActivity;
import com.cyronor.kala.ui.activity.home.HomeSubmitOrderActivity;
import com.cyronor.kala.ui.activity.mine.MineAddressActivity;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kala.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18 catalogue, J19 cart, J20 buy now and pay, against the server stand-in's goods, carts and
 * orders. The helpers here are shared with OrderTest and AddressTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * The server's data, read directly to set up carts and addresses and to check what a screen's
     * requests changed.
     */
    private Store store;
    private Store.User user;

    @Before
    public void signIn() {
        store = Backend.server().store();
        user = Backend.signIn("13800000001");
        // Empties the user's cart first, so cart tests see only the lines they add.
        store.removeCartLines(store.cart(user.id));
    }

    @After
    public void idle() {
        // Drains the main looper after each test so no queued callback carries over into the next
        // one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- shared helpers ----

    /** The list's rows, all laid out (however long the list is), in list order. */
    static List<View> rows(RecyclerView rv) {
        // A RecyclerView only creates the children that fit its laid-out size; laying it out at an
        // exact 1080 by 20000 makes it bind rows down to that height, and the loop then reads them
        // in order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** The text of this view in each row. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(rv)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    static String text(View parent, int id) {
        // Throws if the view with this id is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searching the decor view also finds views in the screen's title and toolbar, not only
        // its content.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    static void click(View view) {
        view.performClick();
        // Idling right after the click runs the posted work, such as opening a dialog or updating
        // a total, before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request sent has been answered and its answer handled. */
    static void answered() {
        Backend.answered();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start another one and opens that one as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Peeks without consuming, so the wait does not lose the intent; getNextStartedActivity
        // then takes it, leaving later intents for later calls.
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the screen opened something other than the expected class.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The detail screen of a good, loaded. */
    static HomeMachinesInfoActivity good(String goodId) {
        HomeMachinesInfoActivity info = Robolectric.buildActivity(HomeMachinesInfoActivity.class,
                new Intent().putExtra("good_id", goodId)).setup().get();
        // The name stays empty until the good's details arrive, so a non-empty name means the
        // screen has loaded.
        Backend.await(() -> text(info, R.id.item_machines_name).length() > 0);
        return info;
    }

    /** The order screen of 立即购买 with the good's smallest amount. */
    static HomeSubmitOrderActivity buyNow(String goodId) {
        HomeMachinesInfoActivity info = good(goodId);
        // btn_apply opens the amount dialog; item_btn_sure accepts the amount it starts with,
        // which is the good's smallest.
        click(info.findViewById(R.id.btn_apply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item_btn_sure));
        return next(info, HomeSubmitOrderActivity.class);
    }

    /** Taps a row of the payment dialog the order screen opened. */
    static void payBy(HomeSubmitOrderActivity submit, int row) {
        // Submitting opens the payment dialog; the row then chooses the payment way and starts the
        // order request.
        click(submit.findViewById(R.id.btn_submit));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        click(pay.findViewById(row));
    }

    // ---- J18 ----

    @Test
    public void catalogueFiltersSearchesSortsAndOpensAGood() {
        HomeMachinesActivity machines = Robolectric.buildActivity(HomeMachinesActivity.class).setup().get();
        RecyclerView rv = machines.findViewById(R.id.rv);
        // The list starts with all four goods; waiting on the count avoids reading rows before the
        // first answer.
        Backend.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("智能POS机 K8", "电签POS机 M3", "热敏打印纸（50卷）", "收款码立牌"),
                texts(rv, R.id.item_machines_name));
        assertEquals("￥199.00", texts(rv, R.id.item_machines_price).get(0));

        click(machines.findViewById(R.id.tv_jiju));
        // tv_jiju keeps the two machines, and tv_price then orders them by price from low to high:
        // 99.00 before 199.00.
        Backend.await(() -> texts(rv, R.id.item_machines_name).equals(Arrays.asList("智能POS机 K8", "电签POS机 M3")));
        click(machines.findViewById(R.id.tv_price));
        Backend.await(() -> texts(rv, R.id.item_machines_name).equals(Arrays.asList("电签POS机 M3", "智能POS机 K8")));
        click(machines.findViewById(R.id.tv_all)); // two tabs tapped at once: the last one's goods alone show
        // Only the answer to the last tab tapped may fill the list; an earlier, slower answer must
        // not replace it.
        click(machines.findViewById(R.id.tv_wuliao));
        answered();
        assertEquals(Arrays.asList("收款码立牌", "热敏打印纸（50卷）"), texts(rv, R.id.item_machines_name));
        ((EditText) machines.findViewById(R.id.ed_search)).setText("打印");
        click(machines.findViewById(R.id.img_search));
        // The search text narrows the filtered list to the one matching good.
        Backend.await(() -> texts(rv, R.id.item_machines_name).equals(Arrays.asList("热敏打印纸（50卷）")));

        click(rows(rv).get(0));
        HomeMachinesInfoActivity info = next(machines, HomeMachinesInfoActivity.class);
        Backend.await(() -> text(info, R.id.item_machines_name).equals("热敏打印纸（50卷）"));
        assertEquals("￥45.0", text(info, R.id.item_machines_price));
        // The description shown is the store's text for good 3, so the detail was loaded for the
        // row tapped.
        assertEquals(store.good("3").good_describe, text(info, R.id.tv_explain_info));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_explain).getVisibility());

        click(info.findViewById(R.id.btn_insert_2_order));
        Dialog cart = ShadowDialog.getLatestDialog();
        // The dialog starts at the good's minimum of 2, and each add steps by that same number: 2,
        // 4, 6.
        assertEquals("2", text(cart, R.id.item_num_tv));
        assertEquals("起订2台，且是2的倍数", text(cart, R.id.tv_remind));
        click(cart.findViewById(R.id.item_num_add));
        click(cart.findViewById(R.id.item_num_add));
        assertEquals("6", text(cart, R.id.item_num_tv));
    }

    // ---- J19 ----

    @Test
    public void addedGoodsAreCheckedAndSettledFromTheCart() {
        HomeMachinesInfoActivity info = good("2");
        click(info.findViewById(R.id.btn_insert_2_order));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.item_num_add));
        // Good 2 starts at 5 and one add raises it to 10, which the store then holds for the cart
        // line.
        click(dialog.findViewById(R.id.item_btn_sure));
        Backend.await(() -> "加入成功".equals(toast()));
        assertEquals(10, store.cartLineOfGood(user.id, "2").good_num);
        // Added straight to the store, so the cart screen must load both this line and the one
        // added through the dialog.
        store.addToCart(user.id, "4", 10, false);

        HomeShopCartActivity cart = Robolectric.buildActivity(HomeShopCartActivity.class).setup().get();
        RecyclerView rv = cart.findViewById(R.id.cart_rv);
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("电签POS机 M3", "收款码立牌"), texts(rv, R.id.item_product_name));
        assertEquals(Arrays.asList("10", "10"), texts(rv, R.id.item_num_tv));
        assertEquals(Arrays.asList("￥99.00", "￥12.50"), texts(rv, R.id.item_promote_price));

        // With no line checked the cart refuses to settle.
        click(cart.findViewById(R.id.pay));
        assertEquals("请选择至少一件商品", toast());

        // One add moves the first line from 10 to 15, and the change is sent to the store, as the
        // wait below shows.
        click(rows(rv).get(0).findViewById(R.id.item_num_add));
        assertEquals("15", texts(rv, R.id.item_num_tv).get(0));
        Backend.await(() -> store.cartLineOfGood(user.id, "2").good_num == 15);
        click(rows(rv).get(0).findViewById(R.id.img_child));
        // Only the first line is checked: 15 × 99.00 = 1485.00.
        assertEquals("￥1485.00", text(cart, R.id.tv_total_price_info));
        assertEquals("全选(15件)", text(cart, R.id.tv_check_all));
        assertFalse(cart.findViewById(R.id.img_check_all).isSelected());
        click(cart.findViewById(R.id.img_check_all));
        // Checking all adds the second line: 1485.00 + 10 × 12.50 = 1610.00, over 25 items.
        assertEquals("￥1610.00", text(cart, R.id.tv_total_price_info));
        assertEquals("全选(25件)", text(cart, R.id.tv_check_all));

        click(cart.findViewById(R.id.pay));
        HomeSubmitOrderActivity submit = next(cart, HomeSubmitOrderActivity.class);
        assertEquals("from_cart", submit.getIntent().getStringExtra("from"));
        RecyclerView goods = submit.findViewById(R.id.rv);
        assertEquals(Arrays.asList("电签POS机 M3", "收款码立牌"), texts(goods, R.id.item_tv_order_title));
        assertEquals(Arrays.asList("×15", "×10"), texts(goods, R.id.item_tv_order_num));
        // The order screen's 1620.00 is the goods' 1610.00 plus the 10.00 fee shown below it.
        assertEquals("￥1620.00", text(submit, R.id.tv_toltal_price));
        assertEquals("￥10.00", text(submit, R.id.tv_fee));
    }

    @Test
    public void quantitiesMoveInStepsOfSetNumAndNotBelowIt() {
        HomeMachinesInfoActivity info = good("2");
        click(info.findViewById(R.id.btn_insert_2_order));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reducing at the minimum of 5 leaves 5, and adding then reducing twice also ends at 5.
        click(dialog.findViewById(R.id.item_num_reduce));
        assertEquals("5", text(dialog, R.id.item_num_tv));
        click(dialog.findViewById(R.id.item_num_add));
        click(dialog.findViewById(R.id.item_num_reduce));
        click(dialog.findViewById(R.id.item_num_reduce));
        assertEquals("5", text(dialog, R.id.item_num_tv));

        store.addToCart(user.id, "2", 10, false);
        HomeShopCartActivity cart = Robolectric.buildActivity(HomeShopCartActivity.class).setup().get();
        RecyclerView rv = cart.findViewById(R.id.cart_rv);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        // From 10 one reduce reaches the minimum of 5 and is saved; the second reduce changes
        // nothing, shows no toast and sends no smaller amount.
        click(rows(rv).get(0).findViewById(R.id.item_num_reduce));
        Backend.await(() -> store.cartLineOfGood(user.id, "2").good_num == 5);
        click(rows(rv).get(0).findViewById(R.id.item_num_reduce));
        answered();
        assertEquals("5", texts(rv, R.id.item_num_tv).get(0));
        assertEquals(5, store.cartLineOfGood(user.id, "2").good_num);
        assertEquals(0, ShadowToast.shownToastCount());

        click(rows(rv).get(0).findViewById(R.id.img_child));
        // A long press asks to delete the checked line; once it is deleted, the total and the
        // check-all label drop back to their empty state.
        rows(rv).get(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pos));
        assertEquals("￥0.00", text(cart, R.id.tv_total_price_info)); // the deleted line no longer counts
        assertEquals("全选", text(cart, R.id.tv_check_all));
    }

    // ---- J20 ----

    @Test
    public void buyingNowWithAPickedAddressLeavesAnUnpaidOrderWhenAlipayFails() {
        HomeSubmitOrderActivity submit = buyNow("1");
        assertEquals("from_order", submit.getIntent().getStringExtra("from"));
        // The order screen starts with the user's default address.
        Store.Address def = store.defaultAddress(user.id);
        assertEquals(def.name, text(submit, R.id.tv_name));
        assertTrue(text(submit, R.id.tv_address_info).endsWith(def.area_info));
        assertEquals("￥10.00", text(submit, R.id.tv_fee));
        assertEquals("￥199.00", text(submit, R.id.tv_toltal_price));
        // 199.00 for one machine plus the 10.00 fee gives 209.00.
        assertEquals("￥209.00", text(submit, R.id.tv_total_info));

        click(submit.findViewById(R.id.rl_address));
        MineAddressActivity pick = next(submit, MineAddressActivity.class);
        // The address screen is opened in select mode, so tapping a row returns it instead of
        // editing it.
        assertEquals(1, pick.getIntent().getIntExtra("is_select_address", -1));
        RecyclerView rv = pick.findViewById(R.id.rv);
        Backend.await(() -> rv.getAdapter().getItemCount() == store.addresses(user.id).size());
        List<Store.Address> addresses = store.addresses(user.id);
        int row = 0;
        // Finds the first address that is not the default; the test expects the user to have one,
        // or get() throws.
        while (addresses.get(row).is_def == 1) {
            row++;
        }
        Store.Address other = addresses.get(row);
        // Tapping the row finishes the address screen and the order screen shows the chosen
        // address.
        click(rows(rv).get(row));
        assertTrue(pick.isFinishing());
        assertEquals(other.name, text(submit, R.id.tv_name));
        assertEquals(other.mobile, text(submit, R.id.tv_mobile));

        payBy(submit, R.id.rl_ali_pay);
        // Alipay fails here, so the order screen closes with a toast while the order stays stored
        // as unpaid.
        Backend.await(() -> submit.isFinishing() && "支付失败".equals(toast()));
        Store.Order order = store.orders(user.id).get(0);
        // Type "1" means not yet paid, and pay_type "1" records Alipay as the chosen way.
        assertEquals("1", order.type);
        assertEquals("1", order.pay_type);
        assertEquals(other.name, order.name);
        assertEquals(other.area_info, order.area_info);
        assertEquals("智能POS机 K8", order.lines.get(0).good_name);
        assertEquals(1, order.lines.get(0).good_num);
        assertEquals("209.00", Store.orderTotal(order));
        // Buying at once also makes a cart line, whose id comes back in the score_apply extra;
        // placing the order removes it.
        String cartId = JsonUtil.parse(submit.getIntent().getStringExtra("score_apply"), ScoreApply.class)
                .getDatas().getCartinfo().getCart_id();
        assertNull(store.cartLine(user.id, cartId));
    }

    @Test
    public void weChatPayIsHandedToTheSdkAndItsCancelReachesTheOrderScreen() {
        HomeSubmitOrderActivity submit = buyNow("4");
        int orders = store.orders(user.id).size();
        payBy(submit, R.id.rl_weChat_pay);
        // Choosing WeChat creates the order before the payment is handed on, so the test waits for
        // the order count to grow.
        Backend.await(() -> store.orders(user.id).size() == orders + 1);
        Store.Order order = store.orders(user.id).get(0);
        assertEquals("2", order.pay_type);
        answered();
        // Handing the payment to WeChat leaves the order screen open until WeChat answers.
        assertFalse(submit.isFinishing());

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The entry activity finishes as soon as it starts; onResp is called directly on it
        // afterwards to deliver WeChat's answer.
        assertTrue(entry.isFinishing());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // A cancel finishes the order screen with a toast pointing to the user's orders, and the
        // order stays unpaid (type "1").
        assertEquals("已为您生成订单，请尽快去个人中心付款", toast());
        assertTrue(submit.isFinishing());
        assertEquals("1", order.type);
    }

    @Test
    public void weChatSuccessAndFailureCloseTheOrderScreen() {
        HomeSubmitOrderActivity failed = buyNow("1");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        // A failed WeChat answer also finishes the order screen, without the order having been
        // submitted.
        entry.onResp(resp);
        assertTrue(failed.isFinishing());

        HomeSubmitOrderActivity paid = buyNow("1");
        int orders = store.orders(user.id).size();
        payBy(paid, R.id.rl_weChat_pay);
        Backend.await(() -> store.orders(user.id).size() == orders + 1);
        // WeChat's server tells the shop the order is paid; here the test does.
        Store.Order order = store.orders(user.id).get(0);
        // Marks the order paid in the store before ERR_OK arrives, so anything the success path
        // reads from the server sees it paid.
        order.type = "2";
        order.status = "1";
        resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertTrue(paid.isFinishing());
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() {
        // Signs in as a second user and deletes all of that user's addresses so the order screen
        // has none to show.
        Store.User other = Backend.signIn("13800000002");
        for (Store.Address a : store.addresses(other.id)) {
            store.deleteAddress(a);
        }
        HomeSubmitOrderActivity submit = buyNow("1");
        // With no address the address block is hidden and ll_submit_order remains visible.
        assertEquals(View.GONE, submit.findViewById(R.id.rl_address).getVisibility());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_submit_order).getVisibility());
        click(submit.findViewById(R.id.btn_submit));
        // Submitting without an address shows a toast and creates no order.
        assertEquals("请选择收货地址", toast());
        assertTrue(store.orders(other.id).isEmpty());

        // btn_insert_address opens the address screen in select mode so the new address can be
        // chosen for this order.
        click(submit.findViewById(R.id.btn_insert_address));
        MineAddressActivity pick = next(submit, MineAddressActivity.class);
        assertEquals(1, pick.getIntent().getIntExtra("is_select_address", -1));
    }
}
