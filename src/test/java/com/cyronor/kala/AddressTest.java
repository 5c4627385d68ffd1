/*
 * Drives the delivery-address screens of the signed-in user and checks each result against the
 * test server's Store: the list's text, adding and editing through the form and its region picker,
 * setting a default, deleting, refusing bad input, and replies for an address the server no longer
 * holds. Helpers build the text a row should show from the Store's region path, open the picker
 * and choose rows by column index, and search a view tree by type. Backend.await is used wherever
 * the screen updates after a server reply.
 */
package com.cyronor.kala;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.cyronor.kala.ui.activity.mine.MineAddressActivity;
import com.cyronor.kala.ui.activity.mine.MineAddressManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kala.server.Store;

import static com.cyronor.kala.ShopTest.click;
import static com.cyronor.kala.ShopTest.next;
import static com.cyronor.kala.ShopTest.rows;
import static com.cyronor.kala.ShopTest.text;
import static com.cyronor.kala.ShopTest.texts;
import static com.cyronor.kala.ShopTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 delivery addresses: the list, set default, delete, add and edit with the region picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Set again before every test; a test may replace user by signing in as someone else, while
     * store stays shared.
     */
    private Store store;
    private Store.User user;

    @Before
    public void signIn() {
        store = Backend.server().store();
        user = Backend.signIn("13800000001");
    }

    /**
     * Runs tasks still posted on the main looper after each test, so they do not run during the
     * next one.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only after the list shows one row per stored address, so callers can read rows
     * straight away.
     */
    private MineAddressActivity list() {
        MineAddressActivity list = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        Backend.await(() -> rv.getAdapter().getItemCount() == store.addresses(user.id).size());
        return list;
    }

    /** What a row shows of an address: province, city, district and detail. */
    private String full(Store.Address a) {
        // Assumes the region path has at least province, city and district, joined with no
        // separators, e.g. "浙江省"+"杭州市"+"西湖区"+"文三路90号".
        Store.Region[] path = store.regionPath(a.area_id);
        return path[0].area_name + path[1].area_name + path[2].area_name + a.area_info;
    }

    private List<String> stored() {
        List<String> texts = new ArrayList<>();
        for (Store.Address a : store.addresses(user.id)) {
            texts.add(full(a));
        }
        return texts;
    }

    private static void type(MineAddressManageActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Opens the region picker (once province.json is read) and confirms these columns' rows. */
    private static void pickRegion(MineAddressManageActivity form, int province, int city, int area) {
        // The click is repeated inside await because the picker needs data loaded first. It counts
        // as open only when the latest dialog is showing and holds a ListView.
        Backend.await(() -> {
            click(form.findViewById(R.id.tv_address));
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && !views(latest.getWindow().getDecorView(), ListView.class).isEmpty();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> columns = views(picker, ListView.class);
        // Picks are row positions, not region codes, and each is passed as both position and id.
        // In the first test, 1, 0, 1 ends in area "330106".
        int[] picks = {province, city, area};
        for (int i = 0; i < 3; i++) {
            columns.get(i).performItemClick(null, picks[i], picks[i]);
        }
        // Every button whose text is "确定" is clicked, which confirms the three choices made above.
        for (Button button : views(picker, Button.class)) {
            if (button.getText().toString().equals("确定")) {
                click(button);
            }
        }
    }

    /**
     * Walks the tree depth first, root before children, so the picker's columns come back in
     * layout order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        MineAddressActivity list = list();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Counted before the add, so after the delete the list must return to this size.
        int count = store.addresses(user.id).size();
        assertEquals(stored(), texts(rv, R.id.item_address_detail));
        assertEquals(store.addresses(user.id).get(0).name, texts(rv, R.id.item_address_name).get(0));

        click(list.findViewById(R.id.btn_insert_address));
        MineAddressManageActivity add = next(list, MineAddressManageActivity.class);
        type(add, R.id.ed_name, "赵敏");
        type(add, R.id.ed_phone, "13700000004");
        type(add, R.id.ed_address_detail, "文三路90号");
        pickRegion(add, 1, 0, 1);
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_address));
        click(add.findViewById(R.id.btn_save));
        Backend.await(() -> add.isFinishing());
        assertEquals("添加收货地址成功", toast());
        // A new address is expected at the head of the user's list.
        Store.Address added = store.addresses(user.id).get(0);
        assertEquals("330106", added.area_id);
        assertEquals("赵敏", added.name);
        Backend.await(() -> texts(rv, R.id.item_address_detail).equals(stored()));
        assertEquals("浙江省杭州市西湖区文三路90号", texts(rv, R.id.item_address_detail).get(0));

        click(rows(rv).get(0).findViewById(R.id.tv_edit));
        MineAddressManageActivity edit = next(list, MineAddressManageActivity.class);
        assertEquals("赵敏", text(edit, R.id.ed_name));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_address));
        type(edit, R.id.ed_address_detail, "文三路100号");
        click(edit.findViewById(R.id.btn_save));
        Backend.await(() -> edit.isFinishing());
        // These checks read the same Address object held in added, so the edit must change that
        // stored object.
        assertEquals("文三路100号", added.area_info);
        assertEquals("330106", added.area_id);
        Backend.await(() -> texts(rv, R.id.item_address_detail).get(0).equals("浙江省杭州市西湖区文三路100号"));

        click(rows(rv).get(0).findViewById(R.id.tv_default));
        // The Store must record the default before the row's default control is expected to show
        // as selected.
        Backend.await(() -> added.is_def == 1);
        Backend.await(() -> rows(rv).get(0).findViewById(R.id.tv_default).isSelected());
        assertEquals(added, store.defaultAddress(user.id));

        click(rows(rv).get(0).findViewById(R.id.tv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pos));
        Backend.await(() -> rv.getAdapter().getItemCount() == count);
        assertFalse(store.addresses(user.id).contains(added));
        assertEquals(stored(), texts(rv, R.id.item_address_detail));
        // After the default is deleted, the default falls to the first address left.
        assertEquals(store.addresses(user.id).get(0), store.defaultAddress(user.id));
    }

    @Test
    public void emptyFieldsAndABadPhoneAreRefused() {
        int count = store.addresses(user.id).size();
        MineAddressManageActivity form = Robolectric.buildActivity(MineAddressManageActivity.class,
                new Intent().putExtra("address_type", "address_insert")).setup().get();
        click(form.findViewById(R.id.btn_save));
        assertEquals("请填写收货人姓名", toast());
        type(form, R.id.ed_name, "赵敏");
        click(form.findViewById(R.id.btn_save));
        assertEquals("请填写收货人手机号", toast());
        // A seven-digit phone passes the empty-field check, so the format error only appears once
        // a region is picked and the form is sent.
        type(form, R.id.ed_phone, "1370000");
        click(form.findViewById(R.id.btn_save));
        assertEquals("请填写详细地址", toast());
        type(form, R.id.ed_address_detail, "文三路90号");
        click(form.findViewById(R.id.btn_save));
        assertEquals("请选择收货区域", toast());

        pickRegion(form, 0, 0, 0);
        click(form.findViewById(R.id.btn_save));
        Backend.await(() -> "手机号码格式不正确".equals(toast()));
        assertFalse(form.isFinishing());
        // The refused save leaves the form open and the Store's address count unchanged.
        assertEquals(count, store.addresses(user.id).size());
    }

    @Test
    public void theOnlyAddressStaysTheDefaultAndIsNotDeleted() {
        user = Backend.signIn("13800000002");
        for (Store.Address a : store.addresses(user.id)) {
            store.deleteAddress(a);
        }
        Store.Address only = new Store.Address();
        only.user_id = user.id;
        only.name = "李娜";
        only.mobile = "13800000002";
        only.area_id = "440106";
        only.area_info = "天河路385号";
        store.addAddress(only);

        MineAddressActivity list = list();
        RecyclerView rv = list.findViewById(R.id.rv);
        View row = rows(rv).get(0);
        assertTrue(row.findViewById(R.id.tv_default).isSelected());
        assertEquals("广东省广州市天河区天河路385号", text(row, R.id.item_address_detail));
        click(row.findViewById(R.id.tv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pos));
        assertEquals("默认地址无法删除", toast());
        assertEquals(1, store.addresses(user.id).size());
        assertEquals(1, only.is_def);
    }

    @Test
    public void anAddressGoneFromTheServerIsRefusedAndTheLoadingDialogCloses() {
        user = Backend.signIn("13800000002");
        for (String detail : new String[]{"天河路385号", "天河路386号"}) {
            Store.Address a = new Store.Address();
            a.user_id = user.id;
            a.name = "李娜";
            a.mobile = "13800000002";
            a.area_id = "440106";
            a.area_info = detail;
            store.addAddress(a);
        }
        MineAddressActivity list = list();
        RecyclerView rv = list.findViewById(R.id.rv);
        store.deleteAddress(store.addresses(user.id).get(0));

        click(rows(rv).get(0).findViewById(R.id.tv_default));
        Backend.await(() -> "收货地址不存在".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing toasts makes the second await wait for a new toast instead of matching the one
        // from setting the default.
        ShadowToast.reset();
        click(rows(rv).get(0).findViewById(R.id.tv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pos));
        Backend.await(() -> "收货地址不存在".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
